package com.syvavia.ekosdk.internal.data.model

/**
 * Paging tokens of a follower or following list response.
 */
class FollowQueryToken : EkoQueryToken()
