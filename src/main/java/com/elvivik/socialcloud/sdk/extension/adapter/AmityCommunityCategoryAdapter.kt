/*
 * Base paged adapter for community categories. Its diff callback identifies categories by ID and
 * rebinds them when the name, metadata, avatar or update time changes. Unlike the callbacks in the
 * other adapters, this DIFF_CALLBACK is public, so code outside the class can reuse it.
 */
package com.elvivik.socialcloud.sdk.extension.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityCategory

abstract class AmityCommunityCategoryAdapter<VH : RecyclerView.ViewHolder> : AmityPagedListAdapter<AmityCommunityCategory, VH> {

    companion object {

        val DIFF_CALLBACK: DiffUtil.ItemCallback<AmityCommunityCategory> = object : DiffUtil.ItemCallback<AmityCommunityCategory>() {
            override fun areItemsTheSame(oldAmityCommunityCategory: AmityCommunityCategory, newAmityCommunityCategory: AmityCommunityCategory): Boolean {
                // Kotlin == is null-safe here, so two categories whose IDs are both null are
                // matched as the same item.
                return oldAmityCommunityCategory.getCategoryId() == newAmityCommunityCategory.getCategoryId()
            }

            // All five fields must be equal for contents to match. For example, a category whose
            // updatedAt moves forward is rebound even when its name and avatar are unchanged.
            override fun areContentsTheSame(
                oldAmityCommunityCategory: AmityCommunityCategory,
                newAmityCommunityCategory: AmityCommunityCategory
            ): Boolean {
                return com.google.common.base.Objects.equal(
                    oldAmityCommunityCategory.getCategoryId(),
                    newAmityCommunityCategory.getCategoryId()
                ) && com.google.common.base.Objects.equal(
                    oldAmityCommunityCategory.getName(),
                    newAmityCommunityCategory.getName()
                ) && com.google.common.base.Objects.equal(
                    oldAmityCommunityCategory.getMetadata(),
                    newAmityCommunityCategory.getMetadata()
                ) && com.google.common.base.Objects.equal(
                    oldAmityCommunityCategory.getAvatar(),
                    newAmityCommunityCategory.getAvatar()
                ) && com.google.common.base.Objects.equal(
                    oldAmityCommunityCategory.getUpdatedAt(),
                    newAmityCommunityCategory.getUpdatedAt()
                )
            }

        }
    }

    constructor() : super(DIFF_CALLBACK)

    /**
     * Lets a subclass supply its own callback in place of DIFF_CALLBACK.
     */
    constructor(diffUtil: DiffUtil.ItemCallback<AmityCommunityCategory>) : super(diffUtil)
}
