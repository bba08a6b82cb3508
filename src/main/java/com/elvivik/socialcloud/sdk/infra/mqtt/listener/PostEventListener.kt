package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.social.data.post.PostEventPersister
import com.elvivik.socialcloud.sdk.social.data.post.PostLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Provides common implementation for a class that has a
 * [com.syvavia.ekosdk.internal.data.model.PostEntity] event.
 * Each implementation is defined in a class / file.
 * By extending this class, type has already been provided with Post.
 */
abstract class PostEventListener : MqttEventListener<EkoPostQueryDto>() {

    override fun getType() = EkoPostQueryDto::class

    /**
     * Persistence runs on the io scheduler and is not awaited, so this returns before the post is
     * stored. Errors are only logged.
     */
    override fun processEvent(dto: EkoPostQueryDto) {
        PostEventPersister()
            .persist(dto)
            .subscribeOn(Schedulers.io())
            .doOnError { AmityLog.e(it) }
            .subscribe()
    }

    override fun shouldProcessEvent(dto: EkoPostQueryDto): Boolean {
        var shouldProcessEvent = false
        // Only the first post decides the result. A null list or id gives false, but an empty list
        // makes first() throw.
        dto.posts?.first()?.postId?.let { postId ->
            // Process only if this post is cached locally.
            shouldProcessEvent = PostLocalDataStore().hasInLocal(postId)
        }
        return shouldProcessEvent
    }
}
