package com.elvivik.socialcloud.sdk.core.domain.topic

import com.elvivik.socialcloud.sdk.core.events.user.AmityUserEvents
import com.elvivik.socialcloud.sdk.core.user.AmityUser
import io.reactivex.Single

/**
 * Holds no state; the topic depends only on the user's path and the chosen event scope.
 */
internal class UserTopicGeneratorUseCase {
    /**
     * Builds the real-time subscription topic for one user from the user's path and the event
     * scope.
     */
    fun execute(user: AmityUser, events: AmityUserEvents): Single<String> {
        val topic = when (events) {
            AmityUserEvents.USER -> "${user.path}"
            // "+" matches one topic level, so this covers each post directly under the user;
            // "#" below matches every deeper level, covering posts and their comments.
            AmityUserEvents.POSTS -> "${user.path}/post/+"
            // With path P this is P/post/+/comment/+, so only comments directly under each post
            // match.
            AmityUserEvents.COMMENTS -> "${user.path}/post/+/comment/+"
            AmityUserEvents.POSTS_AND_COMMENTS -> "${user.path}/post/#"
        }
        // The topic is computed at once; Single.just only wraps it.
        return Single.just(topic)
    }
}
