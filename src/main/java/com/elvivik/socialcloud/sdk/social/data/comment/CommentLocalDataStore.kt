/*
 * Wraps the comment DAOs of UserDatabase behind one store, and fetches the database singleton
 * afresh on every call instead of holding it. Writes and deletes come back as lazy Completables
 * that do nothing until subscribed. The one-shot getters run their query on Schedulers.io() and
 * block the calling thread until it finishes, copying the result out through a captured local
 * variable. Live views come back as Flowables and as a PagingSource, and rows handed to callers
 * outside the data layer are turned into AmityComment through CommentModelMapper.
 */
package com.elvivik.socialcloud.sdk.social.data.comment

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.comment.AmityCommentSortOption
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.CommentEntity
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class CommentLocalDataStore {

    /**
     * Completable.fromAction defers the save, so nothing is written until a caller subscribes, and
     * it runs on whatever scheduler that subscriber picks.
     */
    fun saveComments(comments: List<CommentEntity>): Completable {
        return Completable.fromAction { UserDatabase.get().commentDao().save(comments) }
    }

    fun getComment(commentId: String): CommentEntity? {
        // The callable writes into this captured variable, and blockingAwait makes sure it has run
        // before the return, so the caller gets null when no row matches the id.
        var comment: CommentEntity? = null
        Completable
            .fromCallable {
                val entity = UserDatabase.get().commentDao().getByIdNow(commentId)
                if (entity != null) {
                    comment = entity
                }
            }
            .subscribeOn(Schedulers.io())
            .blockingAwait()

        return comment
    }

    /**
     * Unlike the blocking getters, this method and the two mark methods below call the DAO
     * directly on the caller's thread, with no switch to Schedulers.io().
     */
    fun notifyParentComment(parentId: String) {
        UserDatabase.get().commentDao().updateComment(parentId)
    }

    fun getLatestComments(referenceType: String, referenceId: String): List<AmityComment> {
        var comments = listOf<AmityComment>()
        Completable
            .fromCallable {
                val entities = UserDatabase.get().commentDao()
                    .getLatestComments(referenceType, referenceId)
                // If the query finds nothing, the default empty list stays in place; otherwise
                // each entity is mapped with a new CommentModelMapper.
                if (entities.isNotEmpty()) {
                    comments = entities.map { entity -> CommentModelMapper().map(entity) }
                }
            }
            .subscribeOn(Schedulers.io())
            .blockingAwait()

        return comments
    }

    fun getLatestReplies(
        referenceType: String,
        referenceId: String,
        parentId: String
    ): List<AmityComment> {
        var replies = listOf<AmityComment>()
        Completable
            .fromCallable {
                // The DAO takes parentId first and then the reference pair, and the sort here is
                // always LAST_CREATED.
                val entities = UserDatabase.get().commentDao()
                    .getLatestReplies(
                        parentId,
                        referenceType,
                        referenceId,
                        AmityCommentSortOption.LAST_CREATED
                    )
                if (entities.isNotEmpty()) {
                    replies = entities.map { entity -> CommentModelMapper().map(entity) }
                }
            }
            .subscribeOn(Schedulers.io())
            .blockingAwait()
        return replies
    }

    fun observeComment(commentId: String): Flowable<CommentEntity> {
        return UserDatabase.get().commentDao().getById(commentId)
    }

    fun markDeletedAfterCommentId(commentId: String) {
        UserDatabase.get().commentDao().markAllDeletedAfterCommentId(commentId)
    }

    fun markDeletedBeforeCommentId(commentId: String) {
        UserDatabase.get().commentDao().markAllDeletedBeforeCommentId(commentId)
    }

    fun hardDelete(commentId: String): Completable {
        return UserDatabase.get().commentDao().deleteById(commentId)
    }

    fun softDelete(commentId: String): Completable {
        return UserDatabase.get().commentDao().softDeleteById(commentId)
    }

    /**
     * This is the same blocking read as getComment, reduced to whether a row exists: the whole
     * entity is fetched only to test it for null.
     */
    fun hasInLocal(commentId: String): Boolean {
        var isHasInLocal = false
        Completable
            .fromCallable {
                val entity = UserDatabase.get().commentDao().getByIdNow(commentId)
                if (entity != null) {
                    isHasInLocal = true
                }
            }
            .subscribeOn(Schedulers.io())
            .blockingAwait()

        return isHasInLocal
    }

    fun deleteByReferenceId(referenceId: String): Completable {
        return UserDatabase.get().commentDao().deleteByReferenceId(referenceId)
    }
    fun getCommentPagingSource(referenceId: String, referenceType: String, isFilterByParentId: Boolean, parentId: String?, isDeleted: Boolean?, sortOption: AmityCommentSortOption): PagingSource<Int, CommentEntity> {
        return UserDatabase.get().commentPagingDao().getCommentPagingSource(referenceId = referenceId, referenceType =  referenceType, isFilterByParentId = isFilterByParentId, parentId =  parentId, isDeleted =  isDeleted, sortOption =  sortOption)
    }

    /**
     * Only the hash code of the key creator reaches the DAO, alongside the nonce, so two creators
     * with equal hashes are passed identically.
     */
    fun getLatestComment(referenceId: String, referenceType: String, parentId: String?, isDeleted: Boolean?, dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator, nonce: Int): Flowable<CommentEntity> {
        return UserDatabase.get().commentDao().getLatestComment(referenceType, referenceId, parentId, isDeleted, dynamicQueryStreamKeyCreator.hashCode(), nonce)
    }
}
