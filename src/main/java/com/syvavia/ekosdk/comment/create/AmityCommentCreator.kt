/*
 * Base for creating a comment: a subclass supplies the comment body as JSON through getData, and
 * send passes that body, with the stored reference, parent, id, metadata and mentionees, to
 * CreateCommentUseCase.
 */
package com.syvavia.ekosdk.comment.create

import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.social.comment.AmityComment
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.comment.CreateCommentUseCase
import com.google.gson.JsonObject
import io.reactivex.Single

abstract class AmityCommentCreator internal constructor(
        val referenceType: String,
        val referenceId: String,
        val parentId: String?,
        val commentId: String?,
        val metadata: JsonObject?,
        internal val mentionees: List<AmityMentioneeTarget>?) {

    abstract fun getData(): JsonObject

    /**
     * getData is called anew on every send, so each call builds a fresh body; the use case result
     * is passed through toV2 before it is returned.
     */
    fun send(): Single<AmityComment> {
        return CreateCommentUseCase()
                .execute(referenceType, referenceId, parentId, commentId, this.getData(), metadata, mentionees)
                .toV2()
    }
}
