package com.elvivik.socialcloud.sdk.core

import android.os.Parcel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.parcelize.Parceler

object JsonObjectParceler : Parceler<JsonObject?> {
    /**
     * A null string means write was given a null object, so null is returned.
     */
    override fun create(parcel: Parcel): JsonObject? {
        val jsonObject = parcel.readString()
        return if (jsonObject != null) JsonParser().parse(jsonObject).asJsonObject else null
    }

    override fun JsonObject?.write(parcel: Parcel, flags: Int) {
        // A null string is written for null, and create then reads null back.
        parcel.writeString(this?.toString())
    }
}
