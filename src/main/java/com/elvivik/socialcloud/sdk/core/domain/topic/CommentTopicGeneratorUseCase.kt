/*
 * Turns a comment into a topic string, which is simply the comment's path, emitted at once as a
 * Single.
 */
package com.elvivik.socialcloud.sdk.core.domain.topic

import com.elvivik.socialcloud.sdk.core.events.comment.AmityCommentEvents
import com.elvivik.socialcloud.sdk.social.comment.AmityComment
import io.reactivex.Single

internal class CommentTopicGeneratorUseCase {
    fun execute(comment: AmityComment, events: AmityCommentEvents): Single<String> {
        // The when is used as a value, so every AmityCommentEvents value needs its own branch
        // here.
        return when (events) {
            AmityCommentEvents.COMMENT -> {
                val topic = "${comment.path}"
                Single.just(topic)
            }
        }
    }
}
