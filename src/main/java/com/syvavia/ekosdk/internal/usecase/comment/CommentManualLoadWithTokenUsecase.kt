package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.syvavia.ekosdk.internal.repository.comment.CommentLoadResult

import io.reactivex.rxjava3.core.Single

/**
 * Loads a subsequent page; unlike the first-page load, no deletion marking is applied to the
 * result.
 */
class CommentManualLoadWithTokenUsecase {

    /**
     * @param token The token used to get next page.
     *
     * @return [CommentLoadResult.getIds] the ids of the comments on this page.
     */
    fun execute(
        referenceId: String,
        referenceType: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        isDeleted: Boolean?,
        token: String
    ): Single<CommentLoadResult> {
        // The token is forwarded as given; paging position comes only from it, not from a sort
        // option or limit.
        return CommentRepository().loadComments(
            referenceId, referenceType, isFilterByParentId, parentId, isDeleted,token
        )
    }
}
