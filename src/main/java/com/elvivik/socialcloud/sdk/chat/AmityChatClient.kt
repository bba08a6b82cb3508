package com.elvivik.socialcloud.sdk.chat

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelRepository
import com.elvivik.socialcloud.sdk.chat.channel.AmityChatSettings
import com.syvavia.ekosdk.internal.usecase.user.GetChatSettingsUseCase
import io.reactivex.Flowable

/**
 * Each call builds a new repository, so callers can hold their own instances without sharing
 * state.
 */
object AmityChatClient {

    /**
     * Provide a repository instance to support the following methods:
     *
     * 1) Get channels
     * 2) Get a specific channel
     *
     * Also, to create, update, and delete a channel, you need to get a channel object.
     */
    fun newChannelRepository(): AmityChannelRepository = AmityChannelRepository()

    /**
     * Provide a repository instance to support the following methods:
     *
     * 1) Get messages
     * 2) Get a specific message
     */
    fun newMessageRepository(): AmityMessageRepository = AmityMessageRepository()

    /**
     * Retrieve information about chat settings from the server.
     */
    fun getSettings(): Flowable<AmityChatSettings> =
            GetChatSettingsUseCase().execute()

}
