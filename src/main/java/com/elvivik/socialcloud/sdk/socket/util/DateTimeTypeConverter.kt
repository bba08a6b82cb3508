/*
 * Gives one pair of text conversions for Joda DateTime, used by both Room and EkoGson, so values
 * stored and values sent share one format. The Room methods do the real work, and the Gson methods
 * wrap them, turning null into JSON null on the way out. An empty string turns into null on the
 * way in.
 */
package com.elvivik.socialcloud.sdk.socket.util

import androidx.room.TypeConverter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat
import java.lang.reflect.Type

/**
 * Converts [DateTime] to and from ISO 8601 text, for Room columns and for Gson.
 *
 * Stored and sent text is always UTC with milliseconds ("2020-01-02T03:04:05.006Z"), so it has one
 * width and text order is time order, which the `createdAt > :now` style queries rely on. Parsed
 * values come back in the default time zone.
 */
class DateTimeTypeConverter : JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

    @TypeConverter
    fun stringToDateTime(value: String?): DateTime? {
        // The text is reduced to epoch millis, so "2020-01-02T10:04:05+07:00" and
        // "2020-01-02T03:04:05Z" give the same instant. A null value gives null without parsing.
        return value?.let { DateTime(PARSER.parseMillis(it)) }
    }

    @TypeConverter
    fun dateTimeToString(dateTime: DateTime?): String? {
        // The printer converts to UTC first, so any zone held by the input never shows in the
        // output text.
        return dateTime?.let { PRINTER.print(it) }
    }

    override fun serialize(src: DateTime?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // A null DateTime becomes JsonNull, not a string.
        return dateTimeToString(src)?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE
    }

    /**
     * An empty string reads as null, like a missing value.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): DateTime? {
        if (json == null || json.isJsonNull) {
            return null
        }
        // The value is read with asString, so the JSON value must be a primitive.
        val value = json.asString
        return if (value.isEmpty()) null else stringToDateTime(value)
    }

    companion object {
        private val PRINTER: DateTimeFormatter = ISODateTimeFormat.dateTime().withZoneUTC()
        /**
         * withOffsetParsed keeps the offset found in the text instead of the default zone, but
         * stringToDateTime keeps only the millis.
         */
        private val PARSER: DateTimeFormatter = ISODateTimeFormat.dateTimeParser().withOffsetParsed()
    }
}
