/*
 * Gson target for one feed, with timestamps from EkoObjectDto; EkoFeedMapper copies every field
 * into a FeedEntity.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Feed payload; feedId and feedType may be null, and persisters skip such feeds when resolving a
 * post's feed type.
 */
class EkoFeedDto : EkoObjectDto() {
    @SerializedName("feedId")
    val feedId: String? = null
    @SerializedName("feedType")
    val feedType: String? = null
    @SerializedName("targetId")
    val targetId: String? = null
    @SerializedName("targetType")
    val targetType: String? = null
    /**
     * A postCount missing from the JSON reads as 0.
     */
    @SerializedName("postCount")
    val postCount: Int = 0
}
