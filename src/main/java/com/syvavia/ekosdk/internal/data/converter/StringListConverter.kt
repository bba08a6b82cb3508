/*
 * Each direction is one EkoGson call; the TypeToken tells Gson the elements are Strings, so
 * ["a","b"] reads back as a two-item list.
 */
package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.elvivik.socialcloud.sdk.socket.util.EkoGson
import com.google.gson.reflect.TypeToken

/**
 * Stores a list of strings as one JSON array column, e.g. ["a","b"].
 */
class StringListConverter {

    @TypeConverter
    fun stringToStringList(json: String?): List<String>? {
        // A null column returns null, so callers add their own empty default.
        return json?.let { EkoGson.get().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) }
    }

    /**
     * A null list is stored as an empty array, so reading it back gives an empty list.
     */
    @TypeConverter
    fun stringListToString(list: List<String>?): String {
        return EkoGson.get().toJson(list ?: emptyList<String>())
    }
}
