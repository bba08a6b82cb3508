/*
 * Hands out repository instances for feeds, communities, comments, posts and polls.
 */
package com.elvivik.socialcloud.sdk.social

import com.elvivik.socialcloud.sdk.social.comment.AmityCommentRepository
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityRepository
import com.elvivik.socialcloud.sdk.social.feed.AmityFeedRepository
import com.elvivik.socialcloud.sdk.social.post.AmityPollRepository
import com.elvivik.socialcloud.sdk.social.post.AmityPostRepository

object AmitySocialClient {
    /**
     * Every factory method here constructs a new instance on each call and caches nothing, so
     * callers that need one shared repository must keep their own reference.
     */
    fun newFeedRepository(): AmityFeedRepository {
        return AmityFeedRepository()
    }

    fun newCommunityRepository(): AmityCommunityRepository {
        return AmityCommunityRepository()
    }

    fun newCommentRepository(): AmityCommentRepository {
        return AmityCommentRepository()
    }

    fun newPostRepository(): AmityPostRepository {
        return AmityPostRepository()
    }

    fun newPollRepository(): AmityPollRepository {
        return AmityPollRepository()
    }
}
