/*
 * Carries channel search criteria for the socket call named by method(); every filter is optional,
 * and paging sits in a nested options object.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest
import com.google.gson.annotations.SerializedName

/**
 * JvmOverloads lets Java callers omit trailing arguments and take these defaults.
 */
data class ChannelQueryRequest @JvmOverloads constructor(
    @SerializedName("keyword") val keyword: String? = null,
    val isDeleted: Boolean? = null,
    val types: List<String>? = null,
    val filter: String? = null,
    val tags: List<String>? = null,
    val excludeTags: List<String>? = null,
    val sortBy: String? = null,
    val options: ChannelQueryOptions = ChannelQueryOptions()
) : SocketRequest {

    override fun method(): String {
        return "v3/channel.query"
    }

    data class ChannelQueryOptions(
        var skip: Int? = null,
        var limit: Int? = null,
        var token: String? = null
    )
}
