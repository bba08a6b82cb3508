/*
 * Stores a Gson JsonArray as its JSON text through the shared EkoGson instance; null passes
 * through both ways as SQL NULL, and malformed stored text makes Gson throw on read.
 */
package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.elvivik.socialcloud.sdk.socket.util.EkoGson
import com.google.gson.JsonArray

class JsonArrayTypeConverter {

    /**
     * Reads a stored JSON array; the name follows the object converter beside it.
     */
    @TypeConverter
    fun stringToJsonObject(json: String?): JsonArray? {
        return json?.let { EkoGson.get().fromJson(it, JsonArray::class.java) }
    }

    @TypeConverter
    fun jsonArrayToString(jsonArray: JsonArray?): String? {
        return jsonArray?.let { EkoGson.get().toJson(it) }
    }
}
