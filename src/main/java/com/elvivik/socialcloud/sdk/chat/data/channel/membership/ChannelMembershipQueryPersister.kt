/*
 * Saves one channel-membership query response to local storage. Files, users, memberships and
 * channels go into their own local stores, each after the one before it. The steps are linked with
 * andThen, so each store write waits for the previous one to complete, and an error stops the
 * chain.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelEntityMapper
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelLocalDataStore
import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.ChannelMembershipQueryDto
import io.reactivex.rxjava3.core.Completable

internal class ChannelMembershipQueryPersister : QueryPersister<ChannelMembershipQueryDto>() {

    override fun persist(dto: ChannelMembershipQueryDto): Completable {
        // The order is files, users, memberships, then channels. If saving files fails, the users,
        // memberships and channels in the same response are not written. Each mapper and store is
        // created fresh per call, so no state is shared between calls.
        return FileLocalDataStore().saveFiles(FileEntityMapper().map(dto.files))
            .andThen(
                UserLocalDataStore()
                    .saveUsers(UserEntityMapper().map(dto.users))
            )
            .andThen(
                ChannelMembershipLocalDataStore().saveChannelMembers(
                    ChannelMembershipEntityMapper().map(dto.channelMembershipDtoList),
                    dto.channelDtoList.map { it.channelId }
                )
            )
            .andThen(
                ChannelLocalDataStore().saveChannels(
                    ChannelEntityMapper().map(dto.channelDtoList)
                )
            )
    }
}
