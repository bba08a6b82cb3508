/*
 * Query for live channels that mirrors the other channel queries. The superclass gets a type set
 * holding only LIVE and the MEMBER filter, so just the deleted state and the including and
 * excluding tag sets come from the caller. The private constructor means Builder.build is the way
 * to get an instance.
 */
package com.elvivik.socialcloud.sdk.chat.channel

import com.elvivik.socialcloud.sdk.core.AmityTags
import com.google.common.collect.Sets

class AmityLiveChannelQuery private constructor(
        isDeleted: Boolean?,
        includingTags: AmityTags,
        excludingTags: AmityTags
) : AmityChannelQuery(
        isDeleted,
        Sets.newHashSet(AmityChannel.Type.LIVE),
        AmityChannelFilter.MEMBER,
        includingTags,
        excludingTags
) {

    class Builder constructor() {

        /**
         * null means no deleted-state condition is set here; the value can become false but never
         * true through this builder.
         */
        private var isDeleted: Boolean? = null
        private var includingTags: AmityTags = AmityTags()
        /**
         * Empty AmityTags by default, so the excluding set passed to the superclass is never null.
         */
        private var excludingTags: AmityTags = AmityTags()
        private var sortBy: AmityChannelSortOption = AmityChannelSortOption.LAST_ACTIVITY

        fun includeDeleted(includeDeleted: Boolean): Builder {
            // A true argument leaves the field as it was, e.g. false then true still yields false.
            if (!includeDeleted) isDeleted = false
            return this
        }

        fun includingTags(includingTags: AmityTags): Builder {
            this.includingTags = includingTags
            return this
        }

        fun excludingTags(excludingTags: AmityTags): Builder {
            this.excludingTags = excludingTags
            return this
        }

        fun build(): AmityLiveChannelQuery = AmityLiveChannelQuery(
            isDeleted,
            includingTags,
            excludingTags
        )

    }
}
