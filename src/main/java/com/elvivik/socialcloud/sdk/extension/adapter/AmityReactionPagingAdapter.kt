/*
 * Applies the same reaction diffing rule as AmityReactionAdapter, but for Paging 3 through
 * PagingDataAdapter, so it does not get AmityPagedListAdapter's executor swap. Subclasses may pass
 * their own ItemCallback, otherwise DIFF_CALLBACK is used.
 */
package com.elvivik.socialcloud.sdk.extension.adapter

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvivik.socialcloud.sdk.core.reaction.AmityReaction

abstract class AmityReactionPagingAdapter<VM : RecyclerView.ViewHolder>(
        diffUtil: DiffUtil.ItemCallback<AmityReaction> = DIFF_CALLBACK
) : PagingDataAdapter<AmityReaction, VM>(diffUtil) {

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<AmityReaction> =
                object : DiffUtil.ItemCallback<AmityReaction>() {

                    override fun areItemsTheSame(
                        oldItem: AmityReaction,
                        newItem: AmityReaction
                    ): Boolean {

                        // Reference, user ID and reaction name together identify a row. Changing
                        // any of them, such as the reaction name, counts as removing one row and
                        // inserting another.
                        return oldItem.getReference() == newItem.getReference()
                            && oldItem.getUserId() == newItem.getUserId()
                            && oldItem.getReactionName() == newItem.getReactionName()
                    }

                    override fun areContentsTheSame(
                        oldItem: AmityReaction,
                        newItem: AmityReaction
                    ): Boolean {

                        // Called only after identity matched, so only the display name can
                        // actually differ here. A changed display name returns false and the row
                        // rebinds.
                        return oldItem.getReference() == newItem.getReference()
                                && oldItem.getUserId() == newItem.getUserId()
                                && oldItem.getReactionName() == newItem.getReactionName()
                                && oldItem.getUserDisplayName() == newItem.getUserDisplayName()
                    }
                }
    }
}
