/*
 * Approves a post by id, building a new PostRepository on each call and returning its Completable
 * unchanged.
 */
package com.syvavia.ekosdk.internal.usecase.post

import com.elvivik.socialcloud.sdk.social.data.post.PostRepository

import io.reactivex.rxjava3.core.Completable

class PostApproveUseCase {

    fun execute(postId: String): Completable {
        return PostRepository().approvePost(postId)
    }

}
