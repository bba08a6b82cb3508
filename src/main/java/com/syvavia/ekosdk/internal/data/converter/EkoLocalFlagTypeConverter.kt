/*
 * Reading parses the column with StringListConverter and resolves each key with
 * AmityFlagType.mapTypeByValue, keeping order and duplicates; a null column gives an empty list,
 * and a null list is written as [].
 */
package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.syvavia.ekosdk.internal.report.AmityFlagType

/**
 * Stores the flag reasons chosen on this device as a JSON array of their API keys.
 */
internal class EkoLocalFlagTypeConverter {

    @TypeConverter
    fun stringToFlagTypes(json: String?): List<AmityFlagType> {
        return StringListConverter().stringToStringList(json)
            ?.map { AmityFlagType.mapTypeByValue(it) }
            ?: emptyList()
    }

    @TypeConverter
    fun flagTypesToString(flagTypes: List<AmityFlagType>?): String {
        return StringListConverter().stringListToString(flagTypes?.map { it.apiKey })
    }
}
