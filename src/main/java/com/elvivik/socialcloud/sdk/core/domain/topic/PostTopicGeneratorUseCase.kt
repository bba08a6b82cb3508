/*
 * Gives the topic for a post event: the post's own path for POST, or that path followed by
 * /comment/+ for COMMENTS, emitted as a Single.
 */
package com.elvivik.socialcloud.sdk.core.domain.topic

import com.elvivik.socialcloud.sdk.core.events.post.AmityPostEvents
import com.elvivik.socialcloud.sdk.social.feed.AmityPost
import io.reactivex.Single

internal class PostTopicGeneratorUseCase {
    fun execute(post: AmityPost, events: AmityPostEvents): Single<String> {
        val topic = when (events) {
            AmityPostEvents.POST -> "${post.path}"
            AmityPostEvents.COMMENTS -> "${post.path}/comment/+"
        }
        return Single.just(topic)
    }
}
