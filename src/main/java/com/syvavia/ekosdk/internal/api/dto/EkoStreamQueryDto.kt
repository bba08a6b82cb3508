package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.annotations.SerializedName

/**
 * One page of a stream query: the streams with their users and files, and the paging token for
 * the next page.
 */
internal class EkoStreamQueryDto(
    @SerializedName("results")
    val result: EkoStreamListDto = EkoStreamListDto(),
    @SerializedName("paging")
    val token: EkoQueryToken = EkoQueryToken()
)
