/*
 * Creates a conversation channel from the given options, then composes the emitted channel before
 * it reaches the subscriber. This matches the other create use cases, but it calls the separate
 * conversation path on the repository.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.chat.channel.ChannelCreateOption
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.chat.domain.channel.ChannelComposerUseCase
import io.reactivex.rxjava3.core.Single

class CreateConversationWithUserIdsUseCase {

    fun execute(option: ChannelCreateOption)
            : Single<AmityChannel> {
        // No id or creation type is passed, so only the option shapes the request.
        return ChannelRepository()
                .createConversationChannel(option = option)
                .map {
                    ChannelComposerUseCase().execute(it)
                }
    }
}
