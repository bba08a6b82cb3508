/*
 * Copies each feed setting's feedType onto every content setting it holds, changing the DTOs in
 * place. MAPPER walks the list's feedSettings and calls the companion helper for each one.
 */
package com.syvavia.ekosdk.internal.api.mapper

import com.syvavia.ekosdk.internal.api.dto.ContentCheckDto
import com.syvavia.ekosdk.internal.api.dto.ContentCheckListDto
import com.syvavia.ekosdk.internal.api.dto.ContentSettingDto

internal interface AmityContentCheckListMapper : EkoObjectMapper<ContentCheckListDto, Any> {

    companion object {

        fun applyFeedTypeToContentSettings(contentCheckDto: ContentCheckDto): List<ContentSettingDto> {
            return contentCheckDto.contentSettings.map {
                // apply changes the existing object, so the returned list holds the same instances
                // as contentSettings, now tagged with the parent feedType.
                it.apply {
                    feedType = contentCheckDto.feedType
                }
            }
        }

        val MAPPER = object : AmityContentCheckListMapper {
            override fun map(dto: ContentCheckListDto) {
                dto.feedSettings.map {
                    applyFeedTypeToContentSettings(it)
                }
            }
        }
    }
}
