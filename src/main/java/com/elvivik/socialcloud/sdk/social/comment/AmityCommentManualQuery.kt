/*
 * Returns fixed values with no work done: a single empty list, no more pages, and a load() that
 * completes immediately.
 */
package com.elvivik.socialcloud.sdk.social.comment

import io.reactivex.Completable
import io.reactivex.Flowable

class AmityCommentManualQuery internal constructor(){
    fun getResult(): Flowable<List<AmityComment>> = Flowable.just(listOf())
    fun hasMore(): Boolean = false

    fun load(): Completable {
        return Completable.complete()
    }
}
