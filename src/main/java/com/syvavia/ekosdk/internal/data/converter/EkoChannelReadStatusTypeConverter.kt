/*
 * Reading scans every EkoChannelReadStatus constant for one whose name equals the stored text
 * exactly, case included; writing stores the constant's name and leaves a null status as SQL NULL.
 */
package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.syvavia.ekosdk.EkoChannelReadStatus

/**
 * Stores a channel read status by its name; a null or unknown name reads back as NOT_READING.
 */
class EkoChannelReadStatusTypeConverter {

    @TypeConverter
    fun stringToEkoChannelReadStatus(name: String?): EkoChannelReadStatus {
        return EkoChannelReadStatus.values().find { it.name == name } ?: EkoChannelReadStatus.NOT_READING
    }

    @TypeConverter
    fun ekoChannelReadStatusToString(readStatus: EkoChannelReadStatus?): String? {
        return readStatus?.name
    }
}
