/*
 * Writes a nullable JsonArray into a Parcel as its JSON text and parses it back; null is written
 * as a null string.
 */
package com.syvavia.ekosdk

import android.os.Parcel
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import kotlinx.parcelize.Parceler

object JsonArrayParceler : Parceler<JsonArray?> {

    override fun create(parcel: Parcel): JsonArray? {
        // asJsonArray throws if the stored text does not parse to an array.
        return parcel.readString()?.let { JsonParser().parse(it).asJsonArray }
    }

    override fun JsonArray?.write(parcel: Parcel, flags: Int) {
        this?.let {
            parcel.writeString(it.toString())
        } ?: parcel.writeString(null)
    }

}
