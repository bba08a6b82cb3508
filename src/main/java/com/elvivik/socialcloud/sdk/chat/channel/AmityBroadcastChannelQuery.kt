/*
 * Builds a channel query limited to broadcast channels. The Builder collects the deletion flag,
 * filter and tag sets, and build passes them to the private constructor. The constructor fixes the
 * type set to BROADCAST alone before handing everything to AmityChannelQuery.
 */
package com.elvivik.socialcloud.sdk.chat.channel

import com.elvivik.socialcloud.sdk.core.AmityTags
import com.google.common.collect.Sets

class AmityBroadcastChannelQuery private constructor(
        isDeleted: Boolean?,
        filter: AmityChannelFilter,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        sortBy: AmityChannelSortOption
) : AmityChannelQuery(isDeleted, Sets.newHashSet(AmityChannel.Type.BROADCAST), filter, includingTags, excludingTags) {


    class Builder {
        private var isDeleted: Boolean? = null
        private var filter: AmityChannelFilter = AmityChannelFilter.ALL
        /**
         * Both tag fields start as new empty AmityTags. The setters replace them rather than merge
         * into them.
         */
        private var includingTags: AmityTags = AmityTags()
        private var excludingTags: AmityTags = AmityTags()
        private var sortBy: AmityChannelSortOption = AmityChannelSortOption.LAST_ACTIVITY

        /**
         * Passing false sets isDeleted to false, while passing true leaves it unchanged, which is
         * null unless it was set earlier.
         */
        fun includeDeleted(includeDeleted: Boolean): Builder = apply {
            if (!includeDeleted) {
                isDeleted = false
            }
        }

        fun filter(filter: AmityChannelFilter): Builder = apply {
            this.filter = filter
        }

        fun includingTags(includingTags: AmityTags): Builder = apply {
            this.includingTags = includingTags
        }

        fun excludingTags(excludingTags: AmityTags): Builder = apply {
            this.excludingTags = excludingTags
        }

        fun build(): AmityBroadcastChannelQuery {
            return AmityBroadcastChannelQuery(isDeleted, filter, includingTags, excludingTags, sortBy)
        }
    }

}
