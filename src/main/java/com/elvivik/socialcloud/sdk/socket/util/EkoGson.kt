/*
 * Holds one shared Gson that has the DateTime adapter registered.
 */
package com.elvivik.socialcloud.sdk.socket.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.joda.time.DateTime

/**
 * The one Gson the SDK uses for socket, HTTP and MQTT payloads and for JSON kept in the database.
 */
object EkoGson {

    /**
     * Built once, when the object is first used. Gson is thread-safe, so every caller can share
     * this one instance.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(DateTime::class.java, DateTimeTypeConverter())
        .create()

    @JvmStatic
    fun get(): Gson {
        return gson
    }
}
