/*
 * Lets the caller pick the comment body: text() seeds a new AmityTextCommentCreator.Builder with
 * the reference type and id, parentId and commentId carried over from the targeter, then sets the
 * text.
 */
package com.elvivik.socialcloud.sdk.social.comment

class AmityCommentCreateTypeSelector internal constructor(
        private val referenceType: String,
        private val referenceId: String,
        private val parentId: String? = null,
        private val commentId: String? = null
) {

    fun text(text: String): AmityTextCommentCreator.Builder {
        return AmityTextCommentCreator.Builder()
                .referenceType(referenceType)
                .referenceId(referenceId)
                .parentId(parentId)
                .commentId(commentId)
                .text(text)
    }
}
