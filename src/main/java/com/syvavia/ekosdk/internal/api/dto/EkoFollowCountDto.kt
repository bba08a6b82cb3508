/*
 * Gson target for one user's follow counters, which EkoFollowCountMapper copies unchanged, nulls
 * included, into an EkoFollowCountEntity.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Follow counters of one user; a count left out of the response stays null.
 */
class EkoFollowCountDto : EkoObjectDto() {
    /**
     * Stays empty when the key is absent.
     */
    @SerializedName("userId")
    var userId: String = ""
    @SerializedName("followerCount")
    var followerCount: Int? = null
    @SerializedName("followingCount")
    var followingCount: Int? = null
    @SerializedName("pendingCount")
    var pendingCount: Int? = null
}
