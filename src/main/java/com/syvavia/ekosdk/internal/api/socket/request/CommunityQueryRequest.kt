/*
 * Holds the keyword, category, filter, sort and paging options of a community query.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmOverloads

data class CommunityQueryRequest @JvmOverloads constructor(
    @SerializedName("keyword")
    val keyword: String? = null,

    @SerializedName("categoryId")
    val categoryId: String? = null,
    val filter: String? = null,
    val sortBy: String? = null,
    val isDeleted: Boolean? = null,
    val options: CommunityQueryOptions = CommunityQueryOptions()
) {
    /**
     * Both fields default to null, so the default options carry no paging values.
     */
    data class CommunityQueryOptions(val limit: Int? = null, val token: String? = null)
}
