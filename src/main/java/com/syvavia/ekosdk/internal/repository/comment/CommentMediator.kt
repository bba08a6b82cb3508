/*
 * Supplies the hooks a dynamic query stream mediator calls to page comments for one reference,
 * optionally narrowed to a parent comment. First-page and token requests go to the remote comment
 * store, and each response is persisted locally. Its tokens and comment ids then become a query
 * token under the shared key creator. The reactor publisher provides the comment stream for the
 * same reference, key creator and nonce.
 */
package com.syvavia.ekosdk.internal.repository.comment

import com.elvivik.socialcloud.sdk.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.comment.AmityCommentSortOption
import com.elvivik.socialcloud.sdk.social.data.comment.CommentQueryPersister
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRemoteDataStore
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto
import com.syvavia.ekosdk.internal.api.socket.request.CommentQueryRequest
import com.syvavia.ekosdk.internal.api.socket.request.CommentQueryRequest.CommentQueryRequestOptions
import com.syvavia.ekosdk.internal.entity.CommentEntity
import com.syvavia.ekosdk.internal.keycreator.CommentKeyCreator
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import com.syvavia.ekosdk.internal.usecase.comment.CommentReactorUseCase
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * This value fills the same option slot in every request built here, for both first-page and token
 * fetches.
 */
private const val scrollable = "scrollable"

internal class CommentMediator(
        val referenceId: String,
        val referenceType: String,
        val isFilterByParentId: Boolean,
        val parentId: String?,
        val isDeleted: Boolean?,
        val sortOption: AmityCommentSortOption
) : DynamicQueryStreamMediator<CommentEntity, EkoCommentAndUserListDto, AmityComment>(
        nonce = 110,
        dynamicQueryStreamKeyCreator = CommentKeyCreator(referenceId, referenceType, isFilterByParentId, parentId, isDeleted, sortOption)
) {
    /**
     * The nonce 110 here matches the nonce passed to the superclass; changing one without the
     * other makes the reactor read rows saved under another nonce.
     */
    override fun provideReactorPublisher(): Flowable<AmityComment> {
        return CommentReactorUseCase()
                .execute(referenceId, referenceType, parentId, isDeleted, dynamicQueryStreamKeyCreator, 110)
    }



    override fun getFirstPageRequest(pageSize: Int): Single<EkoCommentAndUserListDto> {
        // With FIRST_CREATED the page size is the third option argument; every other sort passes
        // it as the fourth and leaves the third null.
        val requestOption = if (sortOption == AmityCommentSortOption.FIRST_CREATED)
            CommentQueryRequestOptions(null, null, pageSize, null, null, null, scrollable, null)
        else CommentQueryRequestOptions(null, null, null, pageSize, null, null, scrollable, null)

        return getRequest(requestOption)
    }

    override fun getFetchByTokenRequest(token: String): Single<EkoCommentAndUserListDto> {
        // Only the scrollable value and the token are set here, and no page size is sent.
        return getRequest(CommentQueryRequestOptions(null, null, null, null, null, null, scrollable, token))
    }

    override fun persistResponse(dto: EkoCommentAndUserListDto): Completable {
        // The response is saved through the persister and converted to an RxJava 2 Completable for
        // the mediator.
        return CommentQueryPersister().persist(dto).toV2()
    }

    override fun convertResponseToQueryToken(dto: EkoCommentAndUserListDto): QueryStreamQueryToken {
        val isFirstCreated = sortOption == AmityCommentSortOption.FIRST_CREATED

        // Paging direction is reversed unless sorted by first created
        val next = if (isFirstCreated) dto.token.next else dto.token.previous
        // For example, a response with next = A and previous = B is stored as next = B and
        // previous = A unless the sort is FIRST_CREATED.
        val previous = if (isFirstCreated) dto.token.previous else dto.token.next

        // Ids keep the response order, and a response with null comments yields an empty id list.
        return DynamicQueryStreamQueryToken(
                dynamicQueryStreamKeyCreator,
                next,
                previous,
                dto.comments?.map { comment -> comment.commentId } ?: emptyList()
        )
    }

    /**
     * Combines this mediator's fixed filters with the given options, so the two request kinds
     * differ only in their options.
     */
    private fun getRequest(options: CommentQueryRequestOptions): Single<EkoCommentAndUserListDto> {

        val dataSource = CommentRemoteDataStore()
        val commentRequest = CommentQueryRequest(
                referenceId = referenceId,
                referenceType = referenceType,
                isDeleted = isDeleted,
                filterByParentId = isFilterByParentId,
                parentId = parentId,
                options = options
        )
        return dataSource.getComments(commentRequest).toV2()
    }
}
