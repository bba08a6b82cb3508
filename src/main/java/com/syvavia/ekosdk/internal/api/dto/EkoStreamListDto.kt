/*
 * Bundles stream entries with user and file lists, each defaulting to empty.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

internal open class EkoStreamListDto(
    streams: List<EkoStreamDto> = emptyList(),
    users: List<EkoUserDto> = emptyList(),
    val files: List<EkoFileDto> = emptyList()
) {
    /**
     * Streams are read from the JSON key videoStreamings.
     */
    @SerializedName("videoStreamings")
    val streams: List<EkoStreamDto> = streams
    val users: List<EkoUserDto> = users
}
