/*
 * Exposes the conversion from PostEntity to AmityPost as an androidx Function.
 */
package com.syvavia.ekosdk.internal.repository.post.helper

import androidx.arch.core.util.Function
import com.elvivik.socialcloud.sdk.social.data.post.PostModelMapper
import com.elvivik.socialcloud.sdk.social.domain.post.PostComposerUseCase
import com.elvivik.socialcloud.sdk.social.feed.AmityPost
import com.syvavia.ekosdk.internal.PostEntity

@Deprecated(message = "To be removed along with PagedList")
internal class PostComposerFunction : Function<PostEntity, AmityPost> {

    /**
     * Maps the entity to a model with PostModelMapper, then passes that model through
     * PostComposerUseCase to build the returned post.
     */
    override fun apply(input: PostEntity): AmityPost {
        return PostComposerUseCase().execute(PostModelMapper().map(input))
    }
}
