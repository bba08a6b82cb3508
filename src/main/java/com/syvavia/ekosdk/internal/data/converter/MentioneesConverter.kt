/*
 * Lets Room keep mention records in one text column as a JSON array, written and read with the
 * shared Gson instance.
 */
package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.elvivik.socialcloud.sdk.socket.util.EkoGson
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto
import com.google.gson.reflect.TypeToken

internal class MentioneesConverter {
    @TypeConverter
    fun jsonToMentionees(json: String): List<EkoMentioneesDto> {
        // The TypeToken keeps the element type, which erasure would otherwise lose.
        return EkoGson.get().fromJson(json, object : TypeToken<List<EkoMentioneesDto>>() {}.type)
    }

    @TypeConverter
    fun mentioneesToJson(list: List<EkoMentioneesDto>): String {
        return EkoGson.get().toJson(list)
    }
}
