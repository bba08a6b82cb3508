/*
 * Entry point for comment queries: post() or content() returns a fresh AmityCommentQuery.Builder
 * with its required reference type and id already set, leaving the optional filters to the caller.
 */
package com.elvivik.socialcloud.sdk.social.comment

import com.syvavia.ekosdk.comment.CommentType

class AmityCommentQueryTypeSelector internal constructor() {

    fun post(postId: String): AmityCommentQuery.Builder {
        return AmityCommentQuery.Builder()
                .referenceType(CommentType.POST.value)
                .referenceId(postId)
    }

    fun content(contentId: String): AmityCommentQuery.Builder {
        return AmityCommentQuery.Builder()
                .referenceType(CommentType.CONTENT.value)
                .referenceId(contentId)
    }
}
