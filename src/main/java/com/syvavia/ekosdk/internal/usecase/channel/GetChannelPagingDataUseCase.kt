/*
 * Turns the repository's paged channel stream into channels ready for callers. Each emitted
 * PagingData is remapped so that every item goes through ChannelComposerUseCase, on one background
 * thread that all instances share.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.chat.domain.channel.ChannelComposerUseCase
import com.elvivik.socialcloud.sdk.core.AmityTags
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

internal class GetChannelPagingDataUseCase {
    fun execute(
        isDeleted: Boolean?,
        types: Set<AmityChannel.Type>,
        filter: AmityChannelFilter,
        includingTags: AmityTags,
        excludingTags: AmityTags
    ): Flowable<PagingData<AmityChannel>> {
        // A new ChannelRepository is built on every call. The arguments are passed on with
        // isDeleted moved to the end, and a null isDeleted goes through unchanged.
        return ChannelRepository().getChannelPagingData(types, filter, includingTags, excludingTags, isDeleted)
            .map { pagingData ->
                pagingData.map(composeExecutor) { channelObject ->
                    ChannelComposerUseCase().execute(channelObject)
                }
            }
    }

    private companion object {
        /**
         * Because this executor lives in the companion object, every instance and every page use
         * the same thread, so items are composed one at a time.
         */
        private val composeExecutor = Executors.newSingleThreadExecutor()
    }
}
