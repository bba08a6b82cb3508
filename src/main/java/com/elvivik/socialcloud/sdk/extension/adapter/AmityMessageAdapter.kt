/*
 * Supplies a default diffing rule for Paging 3 lists of chat messages. It is built on
 * PagingDataAdapter rather than AmityPagedListAdapter, so the executor swap in that class does not
 * apply here. Subclasses may pass their own ItemCallback through the constructor, otherwise
 * DIFF_CALLBACK is used. DiffUtil matches rows by message ID and then compares seventeen message
 * fields to decide whether a matched row needs rebinding.
 */
package com.elvivik.socialcloud.sdk.extension.adapter

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvivik.socialcloud.sdk.chat.message.AmityMessage

/**
 *
 *
 * AmityMessageAdapter extends the functionality of {@link PagingDataAdapter<>}.
 *
 * This is an abstract PagingDataAdapter for {@link AmityMessage}, developers need to create an adapter
 * which extends {@link AmityMessageAdapter} to display list of {@link AmityMessage} with RecyclerView.
 *
 */
abstract class AmityMessageAdapter<VH : RecyclerView.ViewHolder>(
    diffUtil: DiffUtil.ItemCallback<AmityMessage> = DIFF_CALLBACK
) : PagingDataAdapter<AmityMessage, VH>(diffUtil) {

    companion object {
        /**
         * Used only as the constructor's default value. A subclass that passes its own callback
         * bypasses it entirely.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<AmityMessage> =
            object : DiffUtil.ItemCallback<AmityMessage>() {

                override fun areItemsTheSame(
                    oldAmityMessage: AmityMessage,
                    newAmityMessage: AmityMessage
                ): Boolean {
                    // Identity is the message ID, so edits, deletions, reactions and read counts
                    // on the same message update its row instead of moving it.
                    return oldAmityMessage.getMessageId() == newAmityMessage.getMessageId()
                }

                override fun areContentsTheSame(
                    oldAmityMessage: AmityMessage,
                    newAmityMessage: AmityMessage
                ): Boolean {
                    // Any single differing field makes the row rebind. For example, a read count
                    // going from 2 to 3 with everything else equal returns false. A change
                    // confined to anything this chain does not compare leaves the row as it was
                    // last bound.
                    return oldAmityMessage.getMessageId() == newAmityMessage.getMessageId()
                            && oldAmityMessage.getChannelId() == newAmityMessage.getChannelId()
                            && oldAmityMessage.getUserId() == newAmityMessage.getUserId()
                            && oldAmityMessage.getParentId() == newAmityMessage.getParentId()
                            && oldAmityMessage.dataType == newAmityMessage.dataType
                            && oldAmityMessage.getChannelSegment() == newAmityMessage.getChannelSegment()
                            && oldAmityMessage.getChildrenNumber() == newAmityMessage.getChildrenNumber()
                            && oldAmityMessage.getEditedAt() == newAmityMessage.getEditedAt()
                            && oldAmityMessage.getData() == newAmityMessage.getData()
                            && oldAmityMessage.isDeleted() == newAmityMessage.isDeleted()
                            && oldAmityMessage.getReadByCount() == newAmityMessage.getReadByCount()
                            && oldAmityMessage.getFlagCount() == newAmityMessage.getFlagCount()
                            && oldAmityMessage.getTags() == newAmityMessage.getTags()
                            && oldAmityMessage.getUser() == newAmityMessage.getUser()
                            && oldAmityMessage.state == newAmityMessage.state
                            && oldAmityMessage.getReactionMap() == newAmityMessage.getReactionMap()
                            && oldAmityMessage.getReactionCount() == newAmityMessage.getReactionCount()
                }
            }
    }
}
