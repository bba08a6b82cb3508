/*
 * Wraps the message endpoints of MessageApi, obtained through EkoApi.get. Each method packs its
 * arguments into a request object or passes them straight through, and returns the server's
 * MessageQueryDto as a Single. Delete is the exception and returns a Completable. Nothing here
 * writes to local storage, so callers that want the result cached pass the DTO to a persister such
 * as MessageQueryPersister.
 */
package com.elvivik.socialcloud.sdk.chat.data.message

import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.syvavia.ekosdk.internal.api.EkoApi
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.CreateMessageRequest
import com.syvavia.ekosdk.internal.api.socket.request.MessageUpdateDataRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class MessageRemoteDataStore {

    fun createMessage(
        messageId: String,
        parentId: String?,
        channelId: String,
        fileId: String?,
        type: String,
        data: JsonObject,
        tags: AmityTags,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?,
    ): Single<MessageQueryDto> {
        // The caller supplies messageId, so the id is known before the server replies. The
        // nullable parentId, fileId, metadata and mentionees are forwarded unchanged.
        val params = CreateMessageRequest(
            messageId = messageId,
            channelId = channelId,
            parentId = parentId,
            fileId = fileId,
            type = type,
            data = data,
            tags = tags,
            metadata = metadata,
            mentionees = mentionees,
        )
        return EkoApi.get<MessageApi>().createMessage(params)
    }

    fun updateMessage(
        messageId: String,
        data: JsonObject?,
        tags: AmityTags?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?,
    ): Single<MessageQueryDto> {
        // Every field is nullable, so one call can carry any subset of data, tags, metadata and
        // mentionees.
        val params = MessageUpdateDataRequest(data = data, tags = tags, metadata = metadata, mentionees = mentionees)
        return EkoApi.get<MessageApi>().updateMessage(messageId, params)
    }

    /**
     * ignoreElement drops the response body, so the Completable completes when the request
     * succeeds and errors when it fails.
     */
    fun deleteMessage(messageId: String): Completable =
        EkoApi.get<MessageApi>().deleteMessage(messageId).ignoreElement()

    fun getMessage(messageId: String): Single<MessageQueryDto> {
        return EkoApi.get<MessageApi>().getMessage(messageId)
    }

    fun queryMessages(
        channelId: String,
        filterByParentId: Boolean? = null,
        parentId: String? = null,
        isDeleted: Boolean? = null,
        includingTags: AmityTags? = null,
        excludingTags: AmityTags? = null,
        dataType: String? = null,
        skip: Int? = null,
        limit: Int? = null,
        first: Int? = null,
        last: Int? = null,
        type: String? = null,
        token: String? = null,
    ): Single<MessageQueryDto> {
        // The arguments are passed by position, so their order must match the parameter order of
        // MessageApi.queryMessages. Every filter and paging value defaults to null.
        return EkoApi.get<MessageApi>().queryMessages(channelId,filterByParentId, parentId, isDeleted,includingTags, excludingTags, dataType,
            skip, limit, first, last, type, token)
    }

}
