/*
 * Gives paged lists of reactions a default diffing rule on top of AmityPagedListAdapter, which a
 * subclass can override through the constructor. A row is identified by reference, user ID and
 * reaction name together, and the display name is the only extra field checked for rebinding.
 */
package com.elvivik.socialcloud.sdk.extension.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvivik.socialcloud.sdk.core.reaction.AmityReaction

abstract class AmityReactionAdapter<VM : RecyclerView.ViewHolder>(
        diffUtil: DiffUtil.ItemCallback<AmityReaction> = DIFF_CALLBACK
) : AmityPagedListAdapter<AmityReaction, VM>(diffUtil) {

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<AmityReaction> =
                object : DiffUtil.ItemCallback<AmityReaction>() {

                    override fun areItemsTheSame(
                        oldItem: AmityReaction,
                        newItem: AmityReaction
                    ): Boolean {

                        // All three must match, so the same user giving a second reaction name on
                        // the same reference forms a separate row.
                        return oldItem.getReference() == newItem.getReference()
                            && oldItem.getUserId() == newItem.getUserId()
                            && oldItem.getReactionName() == newItem.getReactionName()
                    }

                    override fun areContentsTheSame(
                        oldItem: AmityReaction,
                        newItem: AmityReaction
                    ): Boolean {

                        // Repeats the identity check and adds the display name. A user who renames
                        // themselves returns false here and the row rebinds.
                        return oldItem.getReference() == newItem.getReference()
                                && oldItem.getUserId() == newItem.getUserId()
                                && oldItem.getReactionName() == newItem.getReactionName()
                                && oldItem.getUserDisplayName() == newItem.getUserDisplayName()
                    }
                }
    }
}
