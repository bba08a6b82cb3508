/*
 * Both directions pass null through unchanged, so a null column stays a null AmityFlagType; a
 * non-null key is resolved by AmityFlagType.mapTypeByValue, and writing stores apiKey.
 */
package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.syvavia.ekosdk.internal.report.AmityFlagType

/**
 * Stores a flag reason by its API key; an unknown key reads back as SPAM.
 */
internal class EkoFlagTypeConverter {

    @TypeConverter
    fun stringToFlagType(apiKey: String?): AmityFlagType? {
        return apiKey?.let { AmityFlagType.mapTypeByValue(it) }
    }

    @TypeConverter
    fun flagTypeToString(flagType: AmityFlagType?): String? {
        return flagType?.apiKey
    }
}
