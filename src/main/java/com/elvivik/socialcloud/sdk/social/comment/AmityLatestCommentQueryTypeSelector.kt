/*
 * Starts a latest-comment query for a post or a content item by creating a Builder with the
 * matching CommentType value and the given ID already set.
 */
package com.elvivik.socialcloud.sdk.social.comment

import com.syvavia.ekosdk.comment.CommentType

class AmityLatestCommentQueryTypeSelector {
    fun post(postId: String): AmityLatestCommentQuery.Builder {
        return AmityLatestCommentQuery.Builder()
            .referenceType(CommentType.POST.value)
            .referenceId(postId)
    }
    
    fun content(contentId: String): AmityLatestCommentQuery.Builder {
        return AmityLatestCommentQuery.Builder()
            .referenceType(CommentType.CONTENT.value)
            .referenceId(contentId)
    }
}
