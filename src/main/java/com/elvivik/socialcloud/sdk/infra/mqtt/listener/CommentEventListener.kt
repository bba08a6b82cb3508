/*
 * Base for comment MQTT events: it acts only on comments already cached locally and hands the
 * whole payload to the comment persister.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.social.data.comment.CommentEventPersister
import com.elvivik.socialcloud.sdk.social.data.comment.CommentLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto

import io.reactivex.rxjava3.schedulers.Schedulers

abstract class CommentEventListener : MqttEventListener<EkoCommentAndUserListDto>() {
    override fun getType() = EkoCommentAndUserListDto::class

    override fun shouldProcessEvent(dto: EkoCommentAndUserListDto): Boolean {
        // Only the first comment's id is checked, and a null comment list or id yields false, so
        // the event is dropped.
        return dto.getComments()?.first()?.commentId?.let {
            CommentLocalDataStore().hasInLocal(it)
        }?: false
    }

    override fun processEvent(dto: EkoCommentAndUserListDto) {
        // Persisting runs on the IO scheduler without blocking the caller, and failures are only
        // logged.
        CommentEventPersister()
            .persist(dto)
            .subscribeOn(Schedulers.io())
            .doOnError{ AmityLog.e(it) }
            .subscribe()
    }
}
