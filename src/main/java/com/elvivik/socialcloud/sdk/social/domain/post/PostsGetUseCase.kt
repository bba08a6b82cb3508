/*
 * Loads cached posts by id and composes each into the public post model.
 */
package com.elvivik.socialcloud.sdk.social.domain.post

import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.feed.AmityPost

internal class PostsGetUseCase {

    /**
     * Returns the cached posts among the given ids, each composed; ids not in the cache are left
     * out.
     */
    fun execute(postIds: List<String>): List<AmityPost> {
        // The output keeps the order the repository returns, and one composer is made per post.
        return PostRepository().getPosts(postIds).map { post ->
            PostComposerUseCase().execute(post)
        }
    }
}
