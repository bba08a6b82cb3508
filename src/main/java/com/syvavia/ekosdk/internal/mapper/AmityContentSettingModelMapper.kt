/*
 * Turns a content-check DTO into an AmityContentCheck by walking each feed setting, resolving its
 * feed type, and keeping at most one text rule and one video rule from its content settings. map
 * is the only public entry point. Feed settings whose type does not resolve, or that carry no
 * content settings, are dropped, so the result can hold fewer feed types than the DTO.
 */
package com.syvavia.ekosdk.internal.mapper

import com.syvavia.ekosdk.AmityContentCheck
import com.syvavia.ekosdk.AmityContentFeedType
import com.syvavia.ekosdk.AmityContentType
import com.syvavia.ekosdk.AmityVideoResolution
import com.syvavia.ekosdk.internal.api.dto.ContentCheckListDto
import com.syvavia.ekosdk.internal.api.dto.ContentSettingDto

internal class AmityContentSettingModelMapper {

    private fun mapper(
        dto: ContentCheckListDto
    ): AmityContentCheck {
        val feedTypes = mutableListOf<AmityContentCheck.FeedType>()

        // An unresolved feed type returns from this lambda only, which skips that entry and moves
        // on to the next one.
        dto.feedSettings.forEach { contentFeedType ->
            val feedType = AmityContentFeedType.enumOf(contentFeedType.feedType)
            getFeedTypeContentSettings(
                feedType ?: return@forEach,
                contentFeedType.contentSettings
            )?.let {
                feedTypes.add(it)
            }
        }
        return AmityContentCheck(feedTypes)
    }

    fun map(entity: ContentCheckListDto): AmityContentCheck {
        return mapper(entity)
    }

    private fun getFeedTypeContentSettings(
        feedType: AmityContentFeedType,
        contentSettings: List<ContentSettingDto>
    ): AmityContentCheck.FeedType? {
        // An empty list yields null, so no FeedType is added for it. A non-empty list with neither
        // a text nor a video entry still produces a FeedType whose two contents are null.
        return if (contentSettings.isNotEmpty()) {
            val text = getTextContentSettings(contentSettings)
            val video = getVideoContentSettings(contentSettings)
            AmityContentCheck.FeedType(feedType, text, video)
        } else null
    }

    /**
     * Only the first TEXT entry counts and later duplicates are ignored. The safe cast gives null
     * when no entry matches.
     */
    private fun getTextContentSettings(contentSettings: List<ContentSettingDto>) =
        contentSettings.firstOrNull { it.contentType == AmityContentType.TEXT.apiKey }?.let {
            getContentSettings(it)
        } as? AmityContentCheck.FeedType.Content.TEXT

    private fun getVideoContentSettings(contentSettings: List<ContentSettingDto>) =
        contentSettings.firstOrNull { it.contentType == AmityContentType.VIDEO.apiKey }?.let {
            getContentSettings(it)
        } as? AmityContentCheck.FeedType.Content.VIDEO

    /**
     * Unknown content types return null, and so do known types other than VIDEO and TEXT, through
     * the else branch.
     */
    private fun getContentSettings(contentSetting: ContentSettingDto): AmityContentCheck.FeedType.Content? =
        when (AmityContentType.enumOf(contentSetting.contentType) ?: return null) {
            AmityContentType.VIDEO -> AmityContentCheck.FeedType.Content.VIDEO(
                contentSetting.allowed,
                AmityVideoResolution.enumOf(contentSetting.transcodeConfig?.minResolution),
                AmityVideoResolution.enumOf(contentSetting.transcodeConfig?.maxResolution),
                contentSetting.minDurationSeconds,
                contentSetting.maxDurationSeconds
            )
            AmityContentType.TEXT -> AmityContentCheck.FeedType.Content.TEXT(
                allowed = contentSetting.allowed
            )
            else -> null
        }
}
