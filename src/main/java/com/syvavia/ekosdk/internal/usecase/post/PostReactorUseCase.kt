/*
 * Observes the latest post for a target by forwarding every filter to
 * PostRepository.getLatestPost. The target type enum is first converted to its apiKey string.
 */
package com.syvavia.ekosdk.internal.usecase.post

import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.social.feed.AmityPost
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

import io.reactivex.rxjava3.core.Flowable

class PostReactorUseCase {

    /**
     * nonce defaults to 0 and feedType to null, so callers may omit them. Both are forwarded
     * unchanged, as is the key creator.
     */
    fun execute(
	    targetType: AmityPost.TargetType,
	    targetId: String,
	    includeDeleted: Boolean?,
	    postTypes: List<AmityPost.DataType>,
	    dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
	    nonce: Int = 0,
	    feedType: AmityFeedType? = null
    ): Flowable<AmityPost> {
        return PostRepository().getLatestPost(targetId, targetType.apiKey, includeDeleted, postTypes, dynamicQueryStreamKeyCreator, nonce, feedType)
    }
}
