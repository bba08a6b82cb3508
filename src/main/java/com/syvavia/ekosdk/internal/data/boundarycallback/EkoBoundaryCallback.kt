/*
 * Base for paging callbacks that also serve as their own CompletableObserver: errors from
 * subscribed loads are logged under the current class and method names, and subscription and
 * completion are ignored. The current user's id is read once at construction.
 */
package com.syvavia.ekosdk.internal.data.boundarycallback

import androidx.paging.PagedList
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.syvavia.core.utils.getCurrentClassAndMethodNames
import com.syvavia.ekosdk.internal.data.model.EkoAccountCache
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

abstract class EkoBoundaryCallback<EKO_OBJECT : Any> (val pageSize : Int) : PagedList.BoundaryCallback<EKO_OBJECT>(),
        CompletableObserver {
    val userId: String = EkoAccountCache.getMyUserId().get()

    /**
     * Subclasses place the initial fetch here.
     */
    abstract fun onFirstLoaded()
    override fun onSubscribe(d: Disposable) {}
    override fun onError(e: Throwable) {
        AmityLog.tag(getCurrentClassAndMethodNames()).e(e)
    }

    override fun onComplete() {}
}
