/*
 * A null state is stored as SQL NULL, and a null column reads back as null; other values go
 * through apiKey on write and EkoPushConfig.State.enumOf on read.
 */
package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.syvavia.ekosdk.internal.data.model.EkoPushConfig

/**
 * Stores a push config state by its API key, e.g. "registered".
 */
class EkoPushConfigStateConverter {

    @TypeConverter
    fun stringToEkoPushConfigState(apiKey: String?): EkoPushConfig.State? {
        return apiKey?.let { EkoPushConfig.State.enumOf(it) }
    }

    @TypeConverter
    fun ekoPushConfigStateToString(state: EkoPushConfig.State?): String? {
        return state?.apiKey
    }
}
