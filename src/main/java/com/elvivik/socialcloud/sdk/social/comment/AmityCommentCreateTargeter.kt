/*
 * Starts comment creation by fixing what the comment attaches to. post() or content() records the
 * reference type and id along with the optional commentId, the Builder may add a parentId, and
 * with() hands all four values to AmityCommentCreateTypeSelector.
 */
package com.elvivik.socialcloud.sdk.social.comment

import com.syvavia.ekosdk.comment.CommentType

class AmityCommentCreateTargeter internal constructor(private val commentId: String? = null) {

    fun post(postId: String): Builder {
        return Builder(CommentType.POST.value, postId, commentId)
    }

    fun content(contentId: String): Builder {
        return Builder(CommentType.CONTENT.value, contentId, commentId)
    }


    class Builder internal constructor(
        private val referenceType: String,
        private val referenceId: String,
        private val commentId: String? = null) {

        /**
         * Stays null unless parentId() is called before with(), and a later call overwrites an
         * earlier one.
         */
        private var parentId: String? = null


        fun parentId(parentId: String?): Builder {
            this.parentId = parentId
            return this
        }

        fun with(): AmityCommentCreateTypeSelector {
            return AmityCommentCreateTypeSelector(referenceType, referenceId, parentId, commentId)
        }
    }

}
