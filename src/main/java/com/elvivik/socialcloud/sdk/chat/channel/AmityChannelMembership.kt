/*
 * Lists the membership states of a channel member query, each with the string it is sent as in a
 * request.
 */
package com.elvivik.socialcloud.sdk.chat.channel

/**
 * Membership states a channel member list can be filtered on. [MUTED] is no membership type of its
 * own: it is sent beside the membership types as a mute filter.
 */
enum class AmityChannelMembership(val apiKey: String) {
    MEMBER("member"),
    BANNED("banned"),
    MUTED("muted")
}
