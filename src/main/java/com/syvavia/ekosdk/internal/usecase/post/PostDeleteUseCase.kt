/*
 * Deletes a post by id. The hardDelete flag is forwarded untouched, and the repository's
 * Completable is returned as is.
 */
package com.syvavia.ekosdk.internal.usecase.post

import com.elvivik.socialcloud.sdk.social.data.post.PostRepository

import io.reactivex.rxjava3.core.Completable

class PostDeleteUseCase {

    fun execute(postId: String, hardDelete: Boolean): Completable {
        return PostRepository().deletePost(postId, hardDelete)
    }

}
