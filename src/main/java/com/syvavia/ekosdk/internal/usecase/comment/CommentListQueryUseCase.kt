/*
 * Builds a paged list of comments for one reference by passing the parent, deletion and sort
 * filters to a new CommentRepository. The result is an RxJava 2 Flowable of PagedList, not the
 * rxjava3 type the other use cases return.
 */
package com.syvavia.ekosdk.internal.usecase.comment

import androidx.paging.PagedList

import com.elvivik.socialcloud.sdk.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.comment.AmityCommentSortOption
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository

import io.reactivex.Flowable

internal class CommentListQueryUseCase {

    fun execute(
        referenceId: String,
        referenceType: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        isDeleted: Boolean?,
        sortOption: AmityCommentSortOption,
    ): Flowable<PagedList<AmityComment>> {
        // referenceId goes before referenceType here, in the same order as this method's
        // parameters.
        return CommentRepository().getCommentCollection(
            referenceId,
            referenceType,
            isFilterByParentId,
            parentId,
            isDeleted,
            sortOption
        )
    }
}
