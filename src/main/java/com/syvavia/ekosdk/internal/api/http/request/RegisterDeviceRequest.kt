/*
 * Gson body for session registration; userId and deviceId are non-null while displayName and
 * authToken are optional, and the private constructor leaves create as the only way to build one.
 */
package com.syvavia.ekosdk.internal.api.http.request

import com.google.gson.annotations.SerializedName

/**
 * Body of a session registration: the user, the device it signs in from and, when the network
 * requires one, the secure auth token. Null fields are left out of the JSON.
 */
class RegisterDeviceRequest private constructor(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("authToken")
    val authToken: String?
) {

    companion object {
        /**
         * JvmStatic so Java can call RegisterDeviceRequest.create directly.
         */
        @JvmStatic
        fun create(userId: String, displayName: String?, deviceId: String, authToken: String?): RegisterDeviceRequest {
            return RegisterDeviceRequest(userId, displayName, deviceId, authToken)
        }
    }
}
