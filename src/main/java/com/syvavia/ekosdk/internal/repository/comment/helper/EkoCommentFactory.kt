/*
 * Picks one of two comment DAO queries, then maps each row through CommentModelMapper and then
 * CommentComposerUseCase, which yields a paged factory of AmityComment. The deletion filter and
 * sort order go to the DAO unchanged, and a null isDeleted is passed on as null.
 */
package com.syvavia.ekosdk.internal.repository.comment.helper

import androidx.paging.DataSource
import com.elvivik.socialcloud.sdk.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.comment.AmityCommentSortOption
import com.elvivik.socialcloud.sdk.social.data.comment.CommentModelMapper
import com.elvivik.socialcloud.sdk.social.domain.comment.CommentComposerUseCase
import com.syvavia.ekosdk.internal.data.UserDatabase

/**
 * Builds the local data source of a PagedList comment collection; each row is mapped to a model
 * and composed.
 */
internal class EkoCommentFactory {

    /**
     * With isFilterByParentId, only replies of parentId are read (top-level comments when parentId
     * is null); otherwise every comment of the reference is read.
     */
    fun getFactory(
        referenceId: String,
        referenceType: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        isDeleted: Boolean?,
        sortOption: AmityCommentSortOption
    ): DataSource.Factory<Int, AmityComment> {
        val commentDao = UserDatabase.get().commentDao()
        // Example: isFilterByParentId true with parentId null reads only top-level comments, while
        // false reads replies and top-level comments alike.
        val factory = if (isFilterByParentId) {
            commentDao.getAllByParentId(referenceType, referenceId, parentId, isDeleted, sortOption)
        } else {
            // parentId is not used on this path.
            commentDao.getAll(referenceType, referenceId, isDeleted, sortOption)
        }
        // A new mapper and a new composer are built for every row mapped.
        return factory.map { CommentComposerUseCase().execute(CommentModelMapper().map(it)) }
    }
}
