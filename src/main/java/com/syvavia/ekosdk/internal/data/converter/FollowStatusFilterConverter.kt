/*
 * Reading hands the stored text, null included, straight to AmityFollowStatusFilter.enumOf;
 * writing stores apiKey and leaves a null filter as SQL NULL.
 */
package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.elvivik.socialcloud.sdk.core.user.AmityFollowStatusFilter

/**
 * Stores a follow status filter as its API key.
 */
class FollowStatusFilterConverter {

    @TypeConverter
    fun stringToAmityFollowStatusQuery(apiKey: String?): AmityFollowStatusFilter {
        return AmityFollowStatusFilter.enumOf(apiKey)
    }

    @TypeConverter
    fun amityFollowStatusQueryToString(filter: AmityFollowStatusFilter?): String? {
        return filter?.apiKey
    }
}
