/*
 * Entry point for post operations: reading, querying, creating, deleting and reviewing posts, and
 * listing a post's reactions and comments. Reads and deletes create a new use case on each call
 * and convert its result to RxJava 2. The other methods return selectors or builders that the
 * caller completes.
 */
package com.elvivik.socialcloud.sdk.social.post

import com.elvivik.socialcloud.sdk.core.reaction.AmityPostReactionQuery
import com.elvivik.socialcloud.sdk.social.AmitySocialClient
import com.elvivik.socialcloud.sdk.social.comment.AmityCommentQuery
import com.elvivik.socialcloud.sdk.social.feed.AmityPost
import com.elvivik.socialcloud.sdk.social.feed.AmityPostCreateTargetSelector
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.feed.review.AmityPostReviewer
import com.syvavia.ekosdk.internal.usecase.post.PostDeleteUseCase
import com.syvavia.ekosdk.internal.usecase.post.PostLiveObjectUseCase
import io.reactivex.Completable
import io.reactivex.Flowable

class AmityPostRepository internal constructor() {

    fun getPost(postId: String): Flowable<AmityPost> =
        PostLiveObjectUseCase().execute(postId).toV2()

    fun getPosts(): AmityPostQueryTargetSelector =
        AmityPostQueryTargetSelector()

    fun createPost(): AmityPostCreateTargetSelector =
        AmityPostCreateTargetSelector()

    /**
     * Generates a one-argument overload for Java callers, which uses hardDelete false.
     */
    @JvmOverloads
    fun deletePost(postId: String, hardDelete: Boolean = false): Completable =
        PostDeleteUseCase().execute(postId, hardDelete).toV2()

    fun reviewPost(postId: String): AmityPostReviewer = AmityPostReviewer(postId)

    fun getReactions(postId: String): AmityPostReactionQuery.Builder =
        AmityPostReactionQuery.Builder(postId)

    /**
     * Goes through a new comment repository and returns its comment builder, already scoped to
     * this post.
     */
    fun getComments(postId: String): AmityCommentQuery.Builder =
        AmitySocialClient.newCommentRepository().getComments().post(postId)

}
