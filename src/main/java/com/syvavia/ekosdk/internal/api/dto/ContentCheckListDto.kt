/*
 * Wraps the content settings of every feed type in one list.
 */
package com.syvavia.ekosdk.internal.api.dto

data class ContentCheckListDto(
        val feedSettings: List<ContentCheckDto>
) : EkoObjectDto()
