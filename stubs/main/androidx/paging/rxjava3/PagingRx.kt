// Stand-in for the androidx.paging:paging-rxjava3 library, which is not served: the RxJava 3 form
// of a Pager's PagingData stream, through kotlinx-coroutines-rx3.
package androidx.paging.rxjava3

import androidx.paging.Pager
import androidx.paging.PagingData
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.asFlowable

object PagingRx {

    /**
     * The [Pager.flow] of [pager] as a Flowable: each subscription collects the flow.
     */
    @JvmStatic
    fun <Key : Any, Value : Any> getFlowable(pager: Pager<Key, Value>): Flowable<PagingData<Value>> =
        pager.flow.asFlowable()
}
