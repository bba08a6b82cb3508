// Stand-in for the androidx.paging:paging-rxjava3 library, which is not served: the `flowable`
// extension of Pager.
package androidx.paging.rxjava3

import androidx.paging.Pager
import androidx.paging.PagingData
import io.reactivex.rxjava3.core.Flowable

/**
 * The PagingData stream of this pager as an RxJava 3 Flowable, as [PagingRx.getFlowable] gives it.
 */
val <Key : Any, Value : Any> Pager<Key, Value>.flowable: Flowable<PagingData<Value>>
    get() = PagingRx.getFlowable(this)
