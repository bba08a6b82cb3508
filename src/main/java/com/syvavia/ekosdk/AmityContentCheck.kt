/*
 * Holds parcelable content-check rules grouped by feed type, where each FeedType entry may carry
 * text and video limits. Callers read the entry for one feed through post() or message().
 */
package com.syvavia.ekosdk

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AmityContentCheck(private val feedTypes: List<FeedType> = emptyList()) : Parcelable {
    /**
     * Returns the first entry whose feedType is POST, so any later duplicates are ignored, and
     * null when the list is empty or has no such entry.
     */
    fun post(): FeedType? = feedTypes.find { it.feedType == AmityContentFeedType.POST }
    fun message(): FeedType? = feedTypes.find { it.feedType == AmityContentFeedType.MESSAGE }

    @Parcelize
    data class FeedType(
        /** Feed type of the content check. */
        val feedType: AmityContentFeedType,
        /** Text, if applicable, default is there is none. */
        val text: Content.TEXT? = null,
        /** Video, if applicable, default is there is none. */
        val video: Content.VIDEO? = null

    ) : Parcelable {
        /**
         * Sealed, so TEXT and VIDEO are the only subclasses, and each is parcelized on its own.
         */
        sealed class Content : Parcelable {
            @Parcelize
            data class VIDEO(
                val allowed: Boolean,
                val minResolution: AmityVideoResolution? = null,
                val maxResolution: AmityVideoResolution? = null,
                val minDurationSeconds: Int? = null,
                val maxDurationSeconds: Int? = null
            ) : Content()

            @Parcelize
            data class TEXT(
                val allowed: Boolean
            ) : Content()
        }
    }
}
