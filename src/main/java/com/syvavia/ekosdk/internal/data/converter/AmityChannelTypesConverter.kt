/*
 * Lets Room keep a list of channel types in one text column, storing each type's API key through
 * the string-list converter and reading keys back with enumOf.
 */
package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel

internal class AmityChannelTypesConverter {

    @TypeConverter
    fun jsonToType(json: String): List<AmityChannel.Type> {
        // A null parse result becomes an empty list.
        return StringListConverter()
            .stringToStringList(json)?.map {
                AmityChannel.Type.enumOf(it)
            } ?: emptyList()
    }

    @TypeConverter
    fun typeToJson(types: List<AmityChannel.Type>): String {
        return StringListConverter()
            .stringListToString(
                types.map {
                    it.apiKey
                }
            )
    }
}
