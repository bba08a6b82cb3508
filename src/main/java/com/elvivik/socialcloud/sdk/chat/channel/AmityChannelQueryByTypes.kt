/*
 * Builds a channel query limited to a chosen set of channel types. The constructor is private, so
 * instances come only from Builder. Builder holds the deletion flag, types, filter and tags, and
 * build passes them unchanged to AmityChannelQuery.
 */
package com.elvivik.socialcloud.sdk.chat.channel

import com.elvivik.socialcloud.sdk.core.AmityTags
import com.google.common.collect.FluentIterable

class AmityChannelQueryByTypes private constructor(
    isDeleted: Boolean?,
    types: Set<AmityChannel.Type>,
    filter: AmityChannelFilter,
    includingTags: AmityTags,
    excludingTags: AmityTags
) : AmityChannelQuery(isDeleted, types, filter, includingTags, excludingTags) {
    class Builder {
        /**
         * Stays null unless includeDeleted(false) is called. Passing true leaves it as it is, so a
         * false set earlier is kept.
         */
        private var isDeleted: Boolean? = null
        private var types: Set<AmityChannel.Type> = HashSet()
        private var filter: AmityChannelFilter = AmityChannelFilter.ALL
        private var includingTags: AmityTags = AmityTags()
        private var excludingTags: AmityTags = AmityTags()

        fun includeDeleted(includeDeleted: Boolean): Builder {
            if (!includeDeleted) this.isDeleted = false
            return this
        }

        fun types(types: List<AmityChannel.Type>): Builder {
            // Duplicates collapse, so [COMMUNITY, COMMUNITY] becomes a one-element set. If this is
            // never called, the empty default set is passed.
            this.types = FluentIterable.from(types).toSet()
            return this
        }

        fun filter(filter: AmityChannelFilter) = apply { this.filter = filter }

        fun includingTags(includingTags: AmityTags) = apply { this.includingTags = includingTags }

        fun excludingTags(excludingTags: AmityTags) = apply { this.excludingTags = excludingTags }

        fun build() = AmityChannelQueryByTypes(isDeleted, types, filter, includingTags, excludingTags)
    }
}
