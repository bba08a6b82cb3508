/*
 * Writes a nullable FileProperties into a Parcel as one JSON string using EkoGson, and reads it
 * back the same way. Null is written as a null string and read back as null.
 */
package com.syvavia.ekosdk

import android.os.Parcel
import co.amity.rxupload.FileProperties
import com.elvivik.socialcloud.sdk.socket.util.EkoGson
import kotlinx.parcelize.Parceler

object FilePropertiesParceler : Parceler<FileProperties?> {
    override fun create(parcel: Parcel): FileProperties? {
        val json = parcel.readString()
        return json?.let { EkoGson.get().fromJson(json, FileProperties::class.java) }
    }

    override fun FileProperties?.write(parcel: Parcel, flags: Int) {
        this?.let {
            parcel.writeString(EkoGson.get().toJson(it))
        } ?: parcel.writeString(null)
    }
}
