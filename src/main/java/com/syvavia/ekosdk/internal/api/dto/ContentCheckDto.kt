/*
 * Lists the content settings configured for one feed type.
 */
package com.syvavia.ekosdk.internal.api.dto

data class ContentCheckDto(
        val feedType: String,
        val contentSettings: List<ContentSettingDto>
) : EkoObjectDto()
