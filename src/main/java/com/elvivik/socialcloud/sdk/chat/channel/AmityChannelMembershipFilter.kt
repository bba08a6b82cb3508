/*
 * Turns a caller's member-list filter into the membership states and mute flag that a channel
 * member query reads. It also restores a filter from the key stored with the query token.
 */
package com.elvivik.socialcloud.sdk.chat.channel

import com.elvivik.socialcloud.sdk.core.user.AmityMembershipType

/**
 * Filter of a channel member query, stored with the query token by its [apiKey].
 */
enum class AmityChannelMembershipFilter(val apiKey: String) {
    ALL("all"),
    MEMBER("member"),
    BANNED("banned"),
    MUTED("muted");

    /**
     * Membership states the filter reads; muted members are members, so MUTED reads MEMBER rows.
     */
    internal fun getMemberships(): List<AmityMembershipType> {
        return when (this) {
            // ALL is the only filter that reads two states, and its mute flag stays null.
            ALL -> listOf(AmityMembershipType.MEMBER, AmityMembershipType.BANNED)
            MEMBER, MUTED -> listOf(AmityMembershipType.MEMBER)
            BANNED -> listOf(AmityMembershipType.BANNED)
        }
    }

    /**
     * Only MUTED filters on the mute flag; the other filters leave it unset.
     */
    internal fun isMuted(): Boolean? {
        return if (this == MUTED) true else null
    }

    companion object {
        /**
         * An unknown or null key falls back to ALL.
         */
        fun enumOf(apiKey: String?): AmityChannelMembershipFilter {
            // The key must match exactly, case included. For example "muted" gives MUTED, while
            // "Muted" or null gives ALL.
            return values().find { it.apiKey == apiKey } ?: ALL
        }
    }
}
