/*
 * Wraps the approve and decline use cases for a post id that is fixed at construction; the
 * constructor is internal, so only SDK code can create a reviewer. Each result is converted with
 * toV2 into the io.reactivex Completable that is returned.
 */
package com.syvavia.ekosdk.feed.review

import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.post.PostApproveUseCase
import com.syvavia.ekosdk.internal.usecase.post.PostDeclineUseCase
import io.reactivex.Completable

/**
 * Approves or declines one post under review. Each call creates its own use case for this post id.
 */
class AmityPostReviewer internal constructor(
    private val postId: String
) {

    fun approve(): Completable = PostApproveUseCase().execute(postId).toV2()

    fun decline(): Completable = PostDeclineUseCase().execute(postId).toV2()

}
