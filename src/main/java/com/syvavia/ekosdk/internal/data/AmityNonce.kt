/*
 * Groups named integer constants under one object so callers refer to them by name. Each value is
 * distinct and lies between 101 and 120, with 113 to 115 not assigned.
 */
package com.syvavia.ekosdk.internal.data

object AmityNonce {
    const val USER_FOLLOW = 101
    const val COMMUNITY_MEMBERSHIP = 102
    const val CHANNEL_MEMBERSHIP = 103
    const val GLOBAL_FEED = 104
    const val USER_FEED = 105
    const val GLOBAL_FEED_V5 = 106
    const val COMMUNITY_FEED = 107
    const val USER_LIST = 108
    const val COMMUNITY_LIST = 109
    const val COMMENT_LIST = 110
    const val REACTION_LIST = 111
    const val FOLLOWING_LIST = 112
    const val FOLLOWER_LIST = 116
    const val CHANNEL_LIST = 117
    const val MESSAGE_LIST = 118
    const val CHANNEL_MEMBERSHIP_SEARCH = 119
    const val STREAM_LIST = 120
}
