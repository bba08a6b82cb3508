/*
 * Returns a stream of the latest comment for one reference. It passes the parent, the deletion
 * filter, the key creator and the nonce unchanged to CommentRepository.getLatestComment, and toV2
 * converts the result to an RxJava 2 Flowable.
 */
package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

import io.reactivex.Flowable

class CommentReactorUseCase {
    fun execute(
        referenceId: String,
        referenceType: String,
        parentId: String?,
        isDeleted: Boolean?,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int
    ): Flowable<AmityComment> = CommentRepository().getLatestComment(
        referenceId,
        referenceType,
        parentId,
        isDeleted,
        dynamicQueryStreamKeyCreator,
        nonce
    ).toV2()

}
