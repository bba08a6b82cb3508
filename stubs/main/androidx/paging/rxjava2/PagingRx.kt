// Stand-in for the androidx.paging:paging-rxjava2 library, which is not served: the RxJava 2 form
// of a Pager's PagingData stream, through kotlinx-coroutines-rx2.
package androidx.paging.rxjava2

import androidx.paging.Pager
import androidx.paging.PagingData
import io.reactivex.Flowable
import kotlinx.coroutines.rx2.asFlowable

object PagingRx {

    /**
     * The [Pager.flow] of [pager] as a Flowable: each subscription collects the flow.
     */
    @JvmStatic
    fun <Key : Any, Value : Any> getFlowable(pager: Pager<Key, Value>): Flowable<PagingData<Value>> =
        pager.flow.asFlowable()
}
