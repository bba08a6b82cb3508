/*
 * Loads a post by id from the repository and, when it exists, returns it enriched by the post
 * composer; a missing post yields null.
 */
package com.elvivik.socialcloud.sdk.social.domain.post

import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.feed.AmityPost

internal class PostGetUseCase {

    fun execute(postId: String): AmityPost? {
        return PostRepository().getPost(postId)?.let { post ->
            PostComposerUseCase().execute(post)
        }
    }
}
