package com.elvivik.socialcloud.sdk.core

import android.os.Parcel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.parcelize.Parceler

object JsonObjectParceler : Parceler<JsonObject?> {
    /**
     * A null string means write skipped a null object, so null is returned.
     */
    override fun create(parcel: Parcel): JsonObject? {
        val jsonObject = parcel.readString()
        return if (jsonObject != null) JsonParser().parse(jsonObject).asJsonObject else null
    }

    override fun JsonObject?.write(parcel: Parcel, flags: Int) {
        // Nothing is written for null, and create then reads null back.
        if (this != null) parcel.writeString(this.toString())
    }
}
