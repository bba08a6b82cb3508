/*
 * Updates one channel with a prepared ChannelUpdateOption. update runs UpdateChannelUseCase with
 * the stored id and option, and converts its result to an RxJava 2 Single.
 */
package com.syvavia.ekosdk.channel.update

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.repository.channel.ChannelUpdateOption
import com.syvavia.ekosdk.internal.usecase.channel.UpdateChannelUseCase

import io.reactivex.Single

class AmityChannelUpdate internal constructor(
    private var channelId: String,
    private var option: ChannelUpdateOption,

    ) {

    fun update(): Single<AmityChannel> {
        return updateChannel()
    }

    private fun updateChannel(): Single<AmityChannel> {
        // A new use case is created on every update call.
        return UpdateChannelUseCase()
            .execute(channelId = channelId, option = option)
            .toV2()
    }

}
