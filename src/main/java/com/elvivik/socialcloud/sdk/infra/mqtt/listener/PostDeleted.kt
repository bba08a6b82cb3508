/*
 * Handles post deletion events by hard-deleting every listed post from the local store, each in
 * its own IO-scheduled subscription.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.social.data.post.PostLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto

import io.reactivex.rxjava3.schedulers.Schedulers

class PostDeleted : PostEventListener() {

    override fun getEventName() = "post.deleted"

    override fun processEvent(dto: EkoPostQueryDto) {
        // An empty post list deletes nothing.
        dto.posts.forEach {
            PostLocalDataStore()
                .hardDelete(it.postId)
                .subscribeOn(Schedulers.io())
                .subscribe()
        }
    }

}
