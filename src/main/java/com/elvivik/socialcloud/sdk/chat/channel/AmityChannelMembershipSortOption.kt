/*
 * Lists the join-time orders a member list can ask for; the paging DAO reads FIRST_CREATED as
 * oldest first.
 */
package com.elvivik.socialcloud.sdk.chat.channel

/**
 * Order of a channel member list by the member's join time; [apiKey] is the server's sortBy value.
 */
enum class AmityChannelMembershipSortOption(val apiKey: String) {
    FIRST_CREATED("firstCreated"),
    LAST_CREATED("lastCreated")
}
