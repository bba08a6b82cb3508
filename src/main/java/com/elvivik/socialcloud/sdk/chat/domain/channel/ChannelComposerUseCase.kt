/*
 * Completes a channel model in place before it is handed out. Its avatar image comes from
 * ImageGetUseCase, and its unread count and unread-mention flag come from ChannelReaderRepository.
 * Every step writes to the object that was passed in, so callers keep the same reference.
 */
package com.elvivik.socialcloud.sdk.chat.domain.channel

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.chat.data.channel.reader.ChannelReaderRepository
import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.ImageGetUseCase

internal class ChannelComposerUseCase : ComposerUseCase() {

    /**
     * Mutates and returns the same channel: its avatar, unread count and unread mention flag are
     * read from the local cache.
     */
    fun execute(channel: AmityChannel): AmityChannel {
        addAvatar(channel)
        // The unread fields are always overwritten. The avatar, by contrast, changes only when an
        // avatar file id exists.
        addUnreadInfo(channel)
        return channel
    }

    private fun addAvatar(channel: AmityChannel) {
        // A channel without an avatar file id keeps its current avatar.
        channel.avatarFileId?.let { avatarFileId ->
            channel.avatar = ImageGetUseCase().execute(avatarFileId)
        }
    }

    private fun addUnreadInfo(channel: AmityChannel) {
        // One repository serves both reads below, and both reads are keyed by the same channel id.
        val readerRepository = ChannelReaderRepository()
        channel.unreadCount = readerRepository.getUnreadCount(channel.getChannelId())
        channel.hasUnreadMention = readerRepository.hasUnreadMention(channel.getChannelId())
    }
}
