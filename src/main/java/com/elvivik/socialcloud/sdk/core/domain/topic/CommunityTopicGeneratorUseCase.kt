/*
 * Maps a community and an event kind to a topic pattern built under the community's path, emitted
 * immediately as a Single.
 */
package com.elvivik.socialcloud.sdk.core.domain.topic

import com.elvivik.socialcloud.sdk.core.events.community.AmityCommunityEvents
import com.elvivik.socialcloud.sdk.social.community.AmityCommunity
import io.reactivex.Single

internal class CommunityTopicGeneratorUseCase {
    fun execute(community: AmityCommunity, events: AmityCommunityEvents): Single<String> {
        val topic = when (events) {
            AmityCommunityEvents.COMMUNITY -> "${community.path}"
            // For a path of net/com, COMMENTS yields net/com/post/+/comment/+ and
            // POSTS_AND_COMMENTS yields net/com/post/#.
            AmityCommunityEvents.POSTS -> "${community.path}/post/+"
            AmityCommunityEvents.COMMENTS -> "${community.path}/post/+/comment/+"
            AmityCommunityEvents.POSTS_AND_COMMENTS -> "${community.path}/post/#"
        }
        return Single.just(topic)
    }
}
