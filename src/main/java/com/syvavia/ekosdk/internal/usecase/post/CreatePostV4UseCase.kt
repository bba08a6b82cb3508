/*
 * Creates a post and returns the full stored post rather than only its id. createPostV4 yields the
 * new post id, and flatMap then looks the post up through PostGetUseCase, turning a missing result
 * into an AmityException with ITEM_NOT_FOUND.
 */
package com.syvavia.ekosdk.internal.usecase.post

import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.error.AmityException
import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.PostGetUseCase
import com.elvivik.socialcloud.sdk.social.feed.AmityPost
import com.syvavia.ekosdk.internal.AmityPostAttachment
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

/**
 * Use Case to create new post v4
 *
 */
class CreatePostV4UseCase {
    fun execute(
        targetType: String,
        targetId: String,
        data: JsonObject,
        dataType: AmityPost.DataType? = null,
        attachments: List<AmityPostAttachment>?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?
    ): Single<AmityPost> {
        // The arguments are passed by name, so the parameter order here does not need to match the
        // repository's order.
        return PostRepository().createPostV4(
            targetType = targetType,
            targetId = targetId,
            data = data,
            attachments = attachments,
            dataType = dataType,
            metadata = metadata,
            mentionees = mentionees
        ).flatMap { postId ->
            val pguc = PostGetUseCase()
            // If creation fails, this flatMap body never runs and the creation error reaches the
            // caller unchanged.
            pguc.execute(postId)?.let {
                Single.just(it)
            } ?: Single.error(
                AmityException.create(
                    "Post not found",
                    null,
                    AmityError.ITEM_NOT_FOUND
                )
            )
        }
    }

}
