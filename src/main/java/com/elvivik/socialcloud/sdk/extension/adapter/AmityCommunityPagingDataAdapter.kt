package com.elvivik.socialcloud.sdk.extension.adapter

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvivik.socialcloud.sdk.social.community.AmityCommunity

/**
 *
 *
 * AmityCommunityPagingDataAdapter extends the functionality of {@link PagingDataAdapter<>}.
 *
 * This is an abstract PagingDataAdapter for {@link AmityCommunity}, developers need to create an adapter
 * which extends {@link AmityCommunityPagingDataAdapter} to display list of {@link AmityCommunity} with RecyclerView.
 *
 */
abstract class AmityCommunityPagingDataAdapter<VH : RecyclerView.ViewHolder>(
    diffUtil: DiffUtil.ItemCallback<AmityCommunity> = DIFF_CALLBACK
) : PagingDataAdapter<AmityCommunity, VH>(diffUtil) {

    /**
     * Subclasses can pass their own callback to the constructor in place of this default.
     */
    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<AmityCommunity> =
            object : DiffUtil.ItemCallback<AmityCommunity>() {

                // Communities are matched by community id, so a refreshed community keeps its row
                // position.
                override fun areItemsTheSame(
                    oldAmityCommunity: AmityCommunity,
                    newAmityCommunity: AmityCommunity
                ): Boolean {
                    return oldAmityCommunity.getCommunityId() == newAmityCommunity.getCommunityId()
                }

                override fun areContentsTheSame(
                    oldAmityCommunity: AmityCommunity,
                    newAmityCommunity: AmityCommunity
                ): Boolean {
                    // Always false, so every matched community is rebound on each update, even
                    // when nothing changed.
                    return false
                }
            }
    }
}
