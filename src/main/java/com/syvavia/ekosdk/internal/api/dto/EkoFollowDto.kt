/*
 * Gson target for one follow relation between two users; id derives a single string key from the
 * pair.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * One follow relation: from follows to, with status such as "accepted" or "pending".
 */
class EkoFollowDto : EkoObjectDto() {
    /**
     * Both ids default to empty, so a missing from or to leaves id as just the other id.
     */
    @SerializedName("from")
    var from: String = ""
    @SerializedName("to")
    var to: String = ""
    @SerializedName("status")
    var status: String = ""

    /**
     * The key is the two user ids joined with no separator, as for community memberships: "u1"
     * following "u2" gives "u1u2".
     */
    val id: String
        get() = "$from$to"
}
