/*
 * Query for conversation channels. The superclass call fixes the type set to CONVERSATION alone
 * and the filter to MEMBER, so callers can vary only the deleted state and the tag sets. The
 * constructor is private, so instances come from Builder.build, which passes the builder's current
 * fields.
 */
package com.elvivik.socialcloud.sdk.chat.channel

import com.elvivik.socialcloud.sdk.core.AmityTags
import com.google.common.collect.Sets

class AmityConversationQuery private constructor(
        isDeleted: Boolean?,
        includingTags: AmityTags,
        excludingTags: AmityTags
) : AmityChannelQuery(
        isDeleted,
        Sets.newHashSet(AmityChannel.Type.CONVERSATION),
        AmityChannelFilter.MEMBER,
        includingTags,
        excludingTags
) {

    class Builder constructor() {

        /**
         * null leaves deleted state unconstrained by this builder; only includeDeleted(false)
         * changes it, and only to false.
         */
        private var isDeleted: Boolean? = null
        /**
         * Tag sets default to empty AmityTags, so build never passes null for them.
         */
        private var includingTags: AmityTags = AmityTags()
        private var excludingTags: AmityTags = AmityTags()
        private var sortBy: AmityChannelSortOption = AmityChannelSortOption.LAST_ACTIVITY

        fun includeDeleted(includeDeleted: Boolean): Builder {
            // Passing true changes nothing, so includeDeleted(false) followed by
            // includeDeleted(true) still leaves isDeleted false.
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

        fun build(): AmityConversationQuery = AmityConversationQuery(
            isDeleted,
            includingTags,
            excludingTags
        )

    }
}
