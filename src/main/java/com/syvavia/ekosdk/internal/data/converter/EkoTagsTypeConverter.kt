/*
 * Delegates both directions to a new StringListConverter, treating AmityTags as a string list;
 * writing a null AmityTags stores [] instead of SQL NULL, which reads back as empty.
 */
package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.elvivik.socialcloud.sdk.core.AmityTags

/**
 * Tags are stored as a JSON array of strings; a null column reads back as no tags.
 */
class EkoTagsTypeConverter {

    @TypeConverter
    fun stringToEkoTags(json: String?): AmityTags {
        return AmityTags(StringListConverter().stringToStringList(json) ?: emptyList())
    }

    @TypeConverter
    fun ekoTagsToString(tags: AmityTags?): String {
        return StringListConverter().stringListToString(tags)
    }
}
