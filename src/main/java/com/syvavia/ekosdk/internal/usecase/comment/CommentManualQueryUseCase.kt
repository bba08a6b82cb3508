/*
 * Combines two comment streams from CommentRepository: the comments of the loaded ids, and the
 * comments created after the newest of them. Each time either stream emits, the new comments that
 * are not already loaded and that match the deletion filter are joined on at the end the sort
 * order calls for.
 */
package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.comment.AmityCommentSortOption
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

class CommentManualQueryUseCase {

    /**
     * Observes the comments with the given ids, ordered by [sortOption].
     *
     * Comments created after the newest loaded one are added where that order puts them: at the
     * head for newest first, and for oldest first at the tail once [hasMore] is false (until then
     * they belong to a page not loaded yet).
     */
    fun execute(
        referenceType: String,
        referenceId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        isDeleted: Boolean?,
        sortOption: AmityCommentSortOption,
        ids: List<String>,
        hasMore: Boolean
    ): Flowable<List<AmityComment>> {
        val repository = CommentRepository()
        // The loaded list keeps the order of sortOption, and new comments are only joined on at
        // one end of it.
        val loadedComments = repository.getCommentCollection(ids, sortOption)
        val isOldestFirst = sortOption == AmityCommentSortOption.FIRST_CREATED
        if (isOldestFirst && hasMore) {
            return loadedComments
        }
        // A null id (nothing loaded yet) means comments created from now on.
        val newestId = if (isOldestFirst) ids.lastOrNull() else ids.firstOrNull()
        // The offset comment's time is read from the database when subscribed, so off the
        // caller's thread.
        val newComments = Flowable.defer {
            repository.observeCommentAfter(
                referenceType,
                referenceId,
                parentId,
                isFilterByParentId,
                sortOption,
                newestId
            )
        }.subscribeOn(Schedulers.io())
        // combineLatest emits nothing until both streams have emitted once, then emits again on
        // each update from either.
        return Flowable.combineLatest(loadedComments, newComments) { loaded, created ->
            val loadedIds = loaded.map { it.getCommentId() }.toSet()
            val added = created.filter {
                // Only new comments are checked against isDeleted, and a null filter keeps them
                // all.
                it.getCommentId() !in loadedIds && (isDeleted == null || it.isDeleted() == isDeleted)
            }
            // Example: oldest first with loaded [a, b] and new [c] gives [a, b, c]; newest first
            // with loaded [b, a] and new [c] gives [c, b, a].
            if (isOldestFirst) loaded + added else added + loaded
        }
    }
}
