/*
 * Stores a Gson JsonObject as its JSON text with the shared EkoGson instance; writing leaves a
 * null object as SQL NULL, and malformed stored text makes Gson throw on read.
 */
package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.elvivik.socialcloud.sdk.socket.util.EkoGson
import com.google.gson.JsonObject

class JsonObjectTypeConverter {

    /**
     * A null column or a stored JSON null reads back as null.
     */
    @TypeConverter
    fun stringToJsonObject(json: String?): JsonObject? {
        return json?.let { EkoGson.get().fromJson(it, JsonObject::class.java) }
    }

    @TypeConverter
    fun jsonObjectToString(jsonObject: JsonObject?): String? {
        return jsonObject?.let { EkoGson.get().toJson(it) }
    }
}
