/*
 * Forwards each comment operation to the CommentApi service from EkoApi.get and returns its Single
 * as is, with no mapping, caching or retry. Most calls yield an EkoCommentAndUserListDto, the type
 * CommentQueryPersister writes to the local stores; deletion yields an EkoDeletionDto and the flag
 * check a raw JsonObject. The service is looked up again on every call rather than held in a
 * field.
 */
package com.elvivik.socialcloud.sdk.social.data.comment

import com.syvavia.ekosdk.internal.api.EkoApi
import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto
import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.syvavia.ekosdk.internal.api.socket.request.CommentQueryRequest
import com.syvavia.ekosdk.internal.api.socket.request.CommentUpdateRequest
import com.syvavia.ekosdk.internal.api.socket.request.CreateCommentRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

internal class CommentRemoteDataStore {

    fun createComment(request: CreateCommentRequest): Single<EkoCommentAndUserListDto> {
        return EkoApi.get(CommentApi::class)
                .createComment(request)
    }

    fun updateComment(commentId: String, request: CommentUpdateRequest): Single<EkoCommentAndUserListDto> {
        return EkoApi.get(CommentApi::class)
                .updateComment(commentId, request)
    }

    /**
     * hardDelete is passed straight through; this class does not choose between soft and hard
     * deletion.
     */
    fun deleteComment(commentId: String, hardDelete : Boolean): Single<EkoDeletionDto> {
        return EkoApi.get(CommentApi::class)
                .deleteComment(commentId, hardDelete)
    }

    /**
     * Passes limit and skip by position, then type and token by name, so no values are given for
     * first and last, which getComments sends in between.
     */
    fun queryComments(request: CommentQueryRequest): Single<EkoCommentAndUserListDto> {
        return EkoApi.get(CommentApi::class)
                .queryComments(
                        request.referenceId,
                        request.referenceType,
                        request.filterByParentId,
                        request.parentId,
                        request.isDeleted,
                        request.sortBy,
                        request.options.limit,
                        request.options.skip,
                        type = request.options.type,
                        token = request.options.token)
    }

    fun flagComment(commentId:String): Single<EkoCommentAndUserListDto> {
        return EkoApi.get(CommentApi::class)
                .flagComment(commentId)
    }

    fun unflagComment(commentId:String): Single<EkoCommentAndUserListDto> {
        return EkoApi.get(CommentApi::class)
                .unflagComment(commentId)
    }

    /**
     * Returns the raw JsonObject, leaving any parsing of the flag result to the caller.
     */
    fun isFlaggedByMe(commentId: String): Single<JsonObject> {
        return EkoApi.get(CommentApi::class)
                .isFlaggedByMe(commentId)
    }

    /**
     * Sends the same request fields as queryComments plus first and last, all by position, so the
     * argument order here must match the parameter order of CommentApi.queryComments.
     */
    fun getComments(request: CommentQueryRequest): Single<EkoCommentAndUserListDto> {
        return EkoApi.get(CommentApi::class)
                .queryComments(
                        request.referenceId,
                        request.referenceType,
                        request.filterByParentId,
                        request.parentId,
                        request.isDeleted,
                        request.sortBy,
                        request.options.limit,
                        request.options.skip,
                        request.options.first,
                        request.options.last,
                        request.options.type,
                        request.options.token
                )
    }
}
