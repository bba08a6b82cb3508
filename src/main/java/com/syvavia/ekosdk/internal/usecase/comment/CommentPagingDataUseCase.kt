/*
 * Streams paging data of comments for one reference and runs each comment through
 * CommentComposerUseCase before it reaches the collector. The repository stream is mapped one
 * PagingData at a time. toV2 then converts the result into the RxJava 2 Flowable that the
 * signature declares.
 */
package com.syvavia.ekosdk.internal.usecase.comment

import androidx.paging.PagingData
import androidx.paging.map

import com.elvivik.socialcloud.sdk.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.comment.AmityCommentSortOption
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.elvivik.socialcloud.sdk.social.domain.comment.CommentComposerUseCase
import com.syvavia.core.utils.toV2

import io.reactivex.Flowable

import java.util.concurrent.Executors

internal class CommentPagingDataUseCase {

    fun execute(
        referenceId: String,
        referenceType: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        isDeleted: Boolean?,
        sortOption: AmityCommentSortOption,
    ): Flowable<PagingData<AmityComment>> {
        // Each emitted PagingData is mapped on a shared single-thread executor, so comment composing
        // runs off the caller's thread and the same executor is reused for every emission.
        return CommentRepository().getCommentPagingData(
            referenceId,
            referenceType,
            isFilterByParentId,
            parentId,
            isDeleted,
            sortOption,
        ).map { pageData ->
            pageData.map(composeExecutor) { comment ->
                return@map CommentComposerUseCase().execute(comment)
            }
        }.toV2()
    }

    private companion object {
        /**
         * It is created once for the class and shared by every instance. Composing for all open
         * streams therefore queues on this one thread, in the order the work is submitted.
         */
        private val composeExecutor = Executors.newSingleThreadExecutor()
    }
}
