/*
 * Base ListAdapter for communities. Its default diff callback matches rows by community ID but
 * never reports their contents as equal.
 */
package com.elvivik.socialcloud.sdk.extension.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elvivik.socialcloud.sdk.social.community.AmityCommunity

abstract class AmityCommunityAdapter<VH : RecyclerView.ViewHolder> : ListAdapter<AmityCommunity, VH> {

    companion object {

        // The diffUtility uses this to check and update the changes to the list
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<AmityCommunity> = object : DiffUtil.ItemCallback<AmityCommunity>() {
            // Items with equal IDs, including two null IDs, are matched as the same community
            // across submitted lists.
            override fun areItemsTheSame(oldAmityCommunity: AmityCommunity, newAmityCommunity: AmityCommunity): Boolean {
                return com.google.common.base.Objects.equal(
                    oldAmityCommunity.getCommunityId(),
                    newAmityCommunity.getCommunityId()
                )
            }

            override fun areContentsTheSame(
                oldAmityCommunity: AmityCommunity,
                newAmityCommunity: AmityCommunity
            ): Boolean {
                // Returning false means every matched community is reported as changed on each new
                // list, so its row is rebound even when no field differs.
                return false
            }
        }
    }

    constructor() : super(DIFF_CALLBACK)

    constructor(diffUtil: DiffUtil.ItemCallback<AmityCommunity>) : super(diffUtil)
}
