/*
 * Creates a channel under an id chosen by the caller and composes the one channel that the
 * repository emits. It follows the same path as CreateChannelUseCase, except that the id is set.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelCreator
import com.elvivik.socialcloud.sdk.chat.channel.ChannelCreateOption
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.chat.domain.channel.ChannelComposerUseCase
import io.reactivex.rxjava3.core.Single

class CreateChannelWithChannelIdUseCase {

    fun execute(channelId: String, creationType: AmityChannelCreator.CreationType, option: ChannelCreateOption)
            : Single<AmityChannel> {
        // The id is forwarded unchanged; any check on its format or on duplicates rests with the
        // repository.
        return ChannelRepository()
                .createChannel(channelId = channelId, creationType = creationType, option = option)
                .map {
                    ChannelComposerUseCase().execute(it)
                }
    }
}
