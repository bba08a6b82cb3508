/*
 * Tells whether one content type is allowed for a feed type, with optional duration limits and
 * transcoding.
 */
package com.syvavia.ekosdk.internal.api.dto

data class ContentSettingDto(
        var feedType: String = "",
        val contentType: String,
        val allowed: Boolean,
        val minDurationSeconds: Int?,
        val maxDurationSeconds: Int?,
        val transcodeConfig: TranscodeConfigDto?
) : EkoObjectDto()
