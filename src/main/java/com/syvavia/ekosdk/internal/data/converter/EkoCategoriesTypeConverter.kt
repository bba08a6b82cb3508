/*
 * Both directions delegate to a new StringListConverter, treating EkoCategoryIds as a string list;
 * for example, ids a and b round-trip through ["a","b"], and a null value is written as [].
 */
package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.syvavia.ekosdk.EkoCategoryIds

/**
 * Category ids are stored as a JSON array of strings; a null column reads back as no categories.
 */
class EkoCategoriesTypeConverter {

    @TypeConverter
    fun stringToEkoCategories(json: String?): EkoCategoryIds {
        return EkoCategoryIds(StringListConverter().stringToStringList(json) ?: emptyList())
    }

    @TypeConverter
    fun ekoCategoriesToString(categoryIds: EkoCategoryIds?): String {
        return StringListConverter().stringListToString(categoryIds)
    }
}
