/*
 * Builds rxupload FileProperties from a file entity by serializing it with the shared Gson
 * instance and reading size, name and mimeType from its attributes object.
 */
package com.syvavia.ekosdk.internal.mapper

import android.net.Uri
import co.amity.rxupload.FileProperties
import com.elvivik.socialcloud.sdk.socket.util.EkoGson
import com.syvavia.ekosdk.internal.EkoFileEntity
import com.google.gson.JsonElement
import com.google.gson.JsonParser

internal class AmityFilePropertiesMapper {

    fun map(data: EkoFileEntity?): FileProperties? {

        if (data == null) return null

        val jsonString = EkoGson.get().toJson(data)
        val parsedJsonElement = JsonParser.parseString(jsonString)
        // A missing attributes object or field falls back to 0 or an empty string. The URI is
        // always Uri.EMPTY, and the whole parsed JSON is kept as originalObject.
        return FileProperties(
            fileUri = Uri.EMPTY,
            fileSize = parsedJsonElement.takeUnless(JsonElement::isJsonNull)?.asJsonObject?.getAsJsonObject("attributes")
                ?.get("size")?.asLong ?: 0L,
            fileName = parsedJsonElement.takeUnless(JsonElement::isJsonNull)?.asJsonObject?.getAsJsonObject("attributes")
                ?.get("name")?.asString ?: "",
            mimeType = parsedJsonElement.takeUnless(JsonElement::isJsonNull)?.asJsonObject?.getAsJsonObject("attributes")
                ?.get("mimeType")?.asString ?: "",
            originalObject = parsedJsonElement
        )

    }
}
