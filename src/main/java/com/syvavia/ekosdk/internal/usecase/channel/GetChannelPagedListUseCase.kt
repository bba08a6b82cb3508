/*
 * Returns a Flowable of paged channel lists. Every query option is passed to a new channel
 * repository unchanged, and the channels are not composed first.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import androidx.paging.PagedList
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelSortOption
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.core.AmityTags
import io.reactivex.rxjava3.core.Flowable

class GetChannelPagedListUseCase {

    /**
     * isDeleted is nullable, and an empty types set is also forwarded as is; how null or empty
     * narrows the query is up to the repository.
     */
    fun execute(isDeleted: Boolean?,
                types: Set<AmityChannel.Type>,
                filter: AmityChannelFilter,
                includingTags: AmityTags,
                excludingTags: AmityTags,
                sortBy: AmityChannelSortOption): Flowable<PagedList<AmityChannel>> {
        return ChannelRepository().getChannelPagedList(
                isDeleted = isDeleted,
                types = types,
                filter = filter,
                includingTags = includingTags,
                excludingTags = excludingTags,
                sortBy = sortBy
        )
    }
}
