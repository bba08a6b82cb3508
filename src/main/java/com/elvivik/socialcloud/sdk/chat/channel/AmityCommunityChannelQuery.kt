/*
 * Builds a channel query fixed to the COMMUNITY type. Builder gathers the deletion flag, filter
 * and tags, and the constructor always passes AmityChannelQuery a one-element type set, so callers
 * cannot choose types here.
 */
package com.elvivik.socialcloud.sdk.chat.channel

import com.elvivik.socialcloud.sdk.core.AmityTags
import com.google.common.collect.Sets

class AmityCommunityChannelQuery private constructor(
    isDeleted: Boolean?,
    filter: AmityChannelFilter,
    includingTags: AmityTags,
    excludingTags: AmityTags
) :
    AmityChannelQuery(
        isDeleted,
        Sets.newHashSet(AmityChannel.Type.COMMUNITY),
        filter,
        includingTags,
        excludingTags,
    ) {

    class Builder {
        /**
         * Stays null unless includeDeleted(false) is called. Passing true does not reset an
         * earlier false.
         */
        private var isDeleted: Boolean? = null
        /**
         * Unless overridden, the query uses the ALL filter and empty include and exclude tag sets.
         */
        private var filter: AmityChannelFilter = AmityChannelFilter.ALL
        private var includingTags: AmityTags = AmityTags()
        private var excludingTags: AmityTags = AmityTags()

        fun includeDeleted(includeDeleted: Boolean): Builder {
            if (!includeDeleted) this.isDeleted = false
            return this
        }

        fun filter(filter: AmityChannelFilter) = apply { this.filter = filter }

        fun includingTags(includingTags: AmityTags) = apply { this.includingTags = includingTags }

        fun excludingTags(excludingTags: AmityTags) = apply { this.excludingTags = excludingTags }

        /**
         * Each call creates a new query from the current builder values.
         */
        fun build() =
            AmityCommunityChannelQuery(isDeleted, filter, includingTags, excludingTags)
    }
}
