package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.social.comment.AmityCommentSortOption
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.syvavia.ekosdk.internal.repository.comment.CommentLoadResult

import io.reactivex.rxjava3.core.Single

class CommentManualFirstPageLoadUseCase {

    /**
     * Load the first page of comments.
     *
     * @return [CommentLoadResult.getIds] the ids of the comments on first page.
     */
    fun execute(
        referenceId: String,
        referenceType: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        isDeleted: Boolean?,
        sortOption: AmityCommentSortOption,
        limit: Int
    ): Single<CommentLoadResult> {
        // The repository takes referenceType before referenceId, the reverse of this method's own
        // parameter order.
        return CommentRepository().loadFirstPageComments(
            referenceType, referenceId,
            isFilterByParentId, parentId, isDeleted, sortOption,limit
        )
            .map {
                // Runs as a side effect inside map, so the marking happens only when the Single
                // succeeds, and the result passes through unchanged.
                markOutDatedIsDeletedStatus(isDeleted, sortOption, it)
                return@map it
            }
    }

    /**
     * When [isDeleted] is `false` and [commentResult] is not empty, marks comments as deleted
     * relative to its first comment: before it for [AmityCommentSortOption.FIRST_CREATED],
     * after it for any other [sortOption].
     */
    private fun markOutDatedIsDeletedStatus(
        isDeleted: Boolean?,
        sortOption: AmityCommentSortOption,
        commentResult: CommentLoadResult
    ) {
        // A null isDeleted means no deletion filter, so nothing is marked; an empty page has no
        // anchor comment.
        if(commentResult.ids.isNotEmpty() && isDeleted!= null){
            // Only a query for non-deleted comments triggers marking; a true filter leaves local
            // state untouched.
            if (!isDeleted){
                if (sortOption == AmityCommentSortOption.FIRST_CREATED) {
                    // With oldest-first order the first id is the earliest on the page, so the
                    // repository is called to mark comments before it.
                    CommentRepository().markDeletedBeforeCommentId(commentResult.ids.first())
                } else {
                    // Every other sort option calls the repository to mark comments after the
                    // first id instead.
                    CommentRepository().markDeletedAfterCommentId(commentResult.ids.first())
                }
            }
        }

    }
}
