/*
 * Adapts the generic live-object use case to channels. The base class is given three hooks: where
 * channel entities come from, how each emitted channel model is turned into its final form, and
 * which tombstone category applies to deleted channels.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.chat.domain.channel.ChannelComposerUseCase
import com.syvavia.ekosdk.AmityObjectRepository
import com.syvavia.ekosdk.internal.EkoChannelEntity
import com.syvavia.ekosdk.internal.TombstoneModelType
import com.syvavia.ekosdk.internal.usecase.LiveObjectUseCase

class ChannelLiveObjectUseCase : LiveObjectUseCase<EkoChannelEntity, AmityChannel>() {

    override fun createRepository(): AmityObjectRepository<EkoChannelEntity, AmityChannel> =
            ChannelRepository()

    /**
     * The result is whatever the composer returns, so callers may receive a different instance
     * from the one passed in.
     */
    override fun composeModel(model: AmityChannel): AmityChannel {
        return ChannelComposerUseCase().execute(model)
    }

    /**
     * This category ties deleted-object markers to channels rather than to other model kinds.
     */
    override fun tombstoneModelType() = TombstoneModelType.CHANNEL
}
