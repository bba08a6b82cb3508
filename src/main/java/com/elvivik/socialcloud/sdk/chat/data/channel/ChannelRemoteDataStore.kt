/*
 * Turns channel operations into calls on the ChannelApi service, which is looked up through
 * EkoApi.get on each call rather than held in a field. Each method returns the resulting
 * Single<ChannelQueryDto> unchanged. The class keeps no state, so its methods can be called in any
 * order, and nothing runs until a caller subscribes to the Single. The create and query methods
 * replace empty lists and empty tags with null before building the request, while update passes
 * tags as given.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelCreator
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.syvavia.ekosdk.internal.api.EkoApi
import com.syvavia.ekosdk.internal.api.dto.ChannelQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.ChannelUpdateRequest
import com.syvavia.ekosdk.internal.api.socket.request.CreateChannelRequest
import com.syvavia.ekosdk.internal.api.socket.request.CreateConversationWithUserIdsRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

internal class ChannelRemoteDataStore {

    fun createChannel(
        channelId: String? = null,
        creationType: AmityChannelCreator.CreationType,
        displayName: String? = null,
        avatarFileId: String? = null,
        metadata: JsonObject? = null,
        tags: AmityTags? = null,
        userIds: List<String>? = null,
    ): Single<ChannelQueryDto> {
        // The request's type comes from creationType.apiKey. Passing userIds = emptyList() reaches
        // CreateChannelRequest as null, the same as leaving it out.
        return EkoApi.get(ChannelApi::class)
            .createChannel(
                CreateChannelRequest(
                    type = creationType.apiKey,
                    channelId = channelId,
                    displayName = displayName,
                    tags = tags?.takeIf { it.isNotEmpty() },
                    avatarFileId = avatarFileId,
                    userIds = userIds?.takeIf { it.isNotEmpty() },
                    metadata = metadata
                )
            )
    }

    fun createConversationChannel(
        displayName: String? = null,
        avatarFileId: String? = null,
        metadata: JsonObject? = null,
        tags: AmityTags? = null,
        userIds: List<String>? = null,
    ): Single<ChannelQueryDto> {
        // isDistinct is always true here, so callers cannot ask for a non-distinct conversation
        // through this method.
        return EkoApi.get(ChannelApi::class)
            .createConversationChannel(
                CreateConversationWithUserIdsRequest(
                    displayName = displayName,
                    avatarFileId = avatarFileId,
                    userIds = userIds?.takeIf { it.isNotEmpty() },
                    tags = tags?.takeIf { it.isNotEmpty() },
                    metadata = metadata,
                    isDistinct = true
                )
            )
    }

    fun updateChannel(
        channelId: String,
        displayName: String? = null,
        avatarFileId: String? = null,
        metadata: JsonObject? = null,
        tags: AmityTags? = null,
    ): Single<ChannelQueryDto> {
        // The channel id goes into both the call's first argument and the request body. Unlike in
        // the create methods, tags are not checked for emptiness, so an empty tag set is passed on
        // as it is rather than as null.
        return EkoApi.get(ChannelApi::class).updateChannel(
            channelId,
            ChannelUpdateRequest(
                channelId = channelId,
                displayName = displayName,
                tags = tags,
                metadata = metadata,
                avatarFileId = avatarFileId
            )
        )
    }

    /**
     * getChannel, joinChannel and leaveChannel pass the channel id straight to the service with no
     * checks of their own.
     */
    fun getChannel(channelId: String): Single<ChannelQueryDto> {
        return EkoApi.get(ChannelApi::class).getChannel(channelId)
    }

    fun joinChannel(channelId: String): Single<ChannelQueryDto> {
        return EkoApi.get(ChannelApi::class).joinChannel(channelId)
    }

    fun leaveChannel(channelId: String): Single<ChannelQueryDto> {
        return EkoApi.get(ChannelApi::class).leaveChannel(channelId)
    }

    fun queryChannels(
        types: List<String>? = null,
        filter: String? = null,
        includingTags: List<String>? = null,
        excludingTags: List<String>? = null,
        isDeleted: Boolean? = null,
        sortBy: String? = null,
        options: QueryOptionsRequestParams
    ): Single<ChannelQueryDto> {
        // As in the create calls, empty type and tag lists become null. Paging comes only from
        // options, whose limit and token fill the last two arguments.
        return EkoApi.get(ChannelApi::class).queryChannels(
            includingTags = includingTags?.takeIf { it.isNotEmpty() },
            excludingTags = excludingTags?.takeIf { it.isNotEmpty() },
            types = types?.takeIf { it.isNotEmpty() },
            filter = filter,
            sortBy = sortBy,
            isDeleted = isDeleted,
            limit = options.limit,
            token = options.token
        )
    }

}
