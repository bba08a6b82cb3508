/*
 * Base for comment editors: apply() reads the subclass payload and sends it with the comment ID,
 * metadata and mentions to the edit use case, returning the result as an RxJava 2 Single.
 */
package com.elvivik.socialcloud.sdk.social.comment

import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.comment.EditCommentUseCase
import com.google.gson.JsonObject
import io.reactivex.Single

abstract class CommentEditor(
    private val commentId: String,
    private val metadata: JsonObject?,
    private val mentionees: List<AmityMentioneeTarget>?
) {

    internal abstract val data: JsonObject

    fun apply(): Single<AmityComment> {
        return EditCommentUseCase()
            .execute(
                commentId,
                data,
                metadata,
                mentionees
            ).toV2()
    }
}
