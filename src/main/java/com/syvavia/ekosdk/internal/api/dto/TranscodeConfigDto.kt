/*
 * Holds optional minimum and maximum transcoding resolutions, either of which may be null.
 */
package com.syvavia.ekosdk.internal.api.dto

data class TranscodeConfigDto(
    val minResolution: String?,
    val maxResolution: String?
) : EkoObjectDto()
