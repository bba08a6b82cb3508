/*
 * Base RecyclerView adapter for channels, built on AmityPagedListAdapter. Its default diff
 * callback treats channels with the same ID as one item and rebinds them when any compared field
 * differs. Subclasses can pass their own callback through the second constructor instead.
 */
package com.elvivik.socialcloud.sdk.extension.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel

abstract class AmityChannelAdapter<VH : RecyclerView.ViewHolder> : AmityPagedListAdapter<AmityChannel, VH> {

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<AmityChannel> = object : DiffUtil.ItemCallback<AmityChannel>() {
            // Identity is the channel ID alone, compared null-safely, so two channels whose IDs
            // are both null count as the same item.
            override fun areItemsTheSame(oldAmityChannel: AmityChannel, newAmityChannel: AmityChannel): Boolean {
                return com.google.common.base.Objects.equal(
                    oldAmityChannel.getChannelId(),
                    newAmityChannel.getChannelId()
                )
            }

            // Contents match only when all of these are equal: ID, type, display name, metadata,
            // message count, rate-limit flag, mute flag, last activity, member count, tags, unread
            // count and deleted flag. A single change, such as the unread count going from 3 to 4,
            // marks the row as changed. A field not listed here changes nothing on its own.
            override fun areContentsTheSame(oldAmityChannel: AmityChannel, newAmityChannel: AmityChannel): Boolean {
                return com.google.common.base.Objects.equal(
                    oldAmityChannel.getChannelId(),
                    newAmityChannel.getChannelId()
                ) && com.google.common.base.Objects.equal(oldAmityChannel.getType(), newAmityChannel.getType()) && com.google.common.base.Objects.equal(
                    oldAmityChannel.getDisplayName(),
                    newAmityChannel.getDisplayName()
                ) && com.google.common.base.Objects.equal(oldAmityChannel.getMetadata(), newAmityChannel.getMetadata()) && com.google.common.base.Objects.equal(
                    oldAmityChannel.getMessageCount(),
                    newAmityChannel.getMessageCount()
                ) && com.google.common.base.Objects.equal(oldAmityChannel.isRateLimited(), newAmityChannel.isRateLimited()) && com.google.common.base.Objects.equal(
                    oldAmityChannel.isMuted(),
                    newAmityChannel.isMuted()
                ) && com.google.common.base.Objects.equal(oldAmityChannel.getLastActivity(), newAmityChannel.getLastActivity()) && com.google.common.base.Objects.equal(
                    oldAmityChannel.getMemberCount(),
                    newAmityChannel.getMemberCount()
                ) && com.google.common.base.Objects.equal(oldAmityChannel.getTags(), newAmityChannel.getTags()) && com.google.common.base.Objects.equal(
                    oldAmityChannel.getUnreadCount(),
                    newAmityChannel.getUnreadCount()
                ) && com.google.common.base.Objects.equal(oldAmityChannel.isDeleted(), newAmityChannel.isDeleted())
            }
        }
    }

    /**
     * Without an argument, the adapter uses the callback defined above.
     */
    constructor() : super(DIFF_CALLBACK)

    constructor(diffUtil: DiffUtil.ItemCallback<AmityChannel>) : super(diffUtil)
}
