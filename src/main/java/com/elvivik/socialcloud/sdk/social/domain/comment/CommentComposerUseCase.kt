/*
 * Enriches a comment in place and returns the same object. Its latest replies, the current user's
 * reactions and flag state, its author, and each mentioned user are each looked up through a
 * separate use case that writes one field.
 */
package com.elvivik.socialcloud.sdk.social.domain.comment

import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.reaction.MyReactionsGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.core.mention.AmityMentionee
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType
import com.elvivik.socialcloud.sdk.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.domain.comment.flag.IsCommentFlaggedByMeUseCase

internal class CommentComposerUseCase : ComposerUseCase() {

    fun execute(comment: AmityComment): AmityComment {
        // LatestRepliesGetUseCase runs each reply back through this composer, so replies get the
        // same enrichment, repeating for each level of nested replies.
        addLatestReplies(comment)
        addMyReactions(comment)
        addMyFlag(comment)
        addCommentUser(comment)
        addMentioneeUser(comment)
        return comment
    }

    private fun addMyReactions(comment: AmityComment) {
        comment.myReactions = MyReactionsGetUseCase().execute(ReactionReferenceType.COMMENT, comment.getCommentId())
    }

    private fun addMyFlag(comment: AmityComment) {
        comment.isFlaggedByMe = IsCommentFlaggedByMeUseCase().execute(comment.getCommentId())
    }

    private fun addCommentUser(comment: AmityComment) {
        comment.user = UserGetUseCase().execute(comment.getUserId())
    }

    private fun addMentioneeUser(comment: AmityComment) {
        // Non-user mentionees pass through unchanged. User mentionees get their user set on the
        // same object, so the list keeps its order and length.
        comment.mentionees = comment.mentionees.map { mentionee ->
            (mentionee as? AmityMentionee.USER)?.apply {
                user = UserGetUseCase().execute(userId)
            }
            return@map mentionee
        }
    }

    private fun addLatestReplies(comment: AmityComment) {
        comment.latestReplies = LatestRepliesGetUseCase().execute(comment.referenceType, comment.referenceId, comment.getCommentId())
    }
}
