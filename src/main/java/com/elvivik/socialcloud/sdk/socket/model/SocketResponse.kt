/*
 * Holds a parsed server reply and lets callers test for success and read the payload as a chosen
 * type.
 */
package com.elvivik.socialcloud.sdk.socket.model

import com.elvivik.socialcloud.sdk.socket.util.EkoGson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The server's acknowledgement of a socket request, also the form of an HTTP error body. A
 * success has status "success" and its payload in data; an error has a code and a message.
 */
class SocketResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    private val data: JsonElement? = null
) {

    fun isSuccess(): Boolean {
        // Only the exact lowercase "success" counts. A null status or any other text reads as
        // failure, whatever the code holds.
        return STATUS_SUCCESS == status
    }

    /**
     * Parses the payload with EkoGson; a response without data gives null.
     */
    fun <T> getData(clazz: Class<T>): T {
        // Gson throws when data has the wrong shape for clazz, and the declared non-null T is not
        // checked against a null result.
        return EkoGson.get().fromJson(data, clazz)
    }

    companion object {
        private const val STATUS_SUCCESS = "success"
    }
}
