/*
 * Gson body for push unregistration, built only through create; both ids may be null.
 */
package com.syvavia.ekosdk.internal.api.http.request

import com.google.gson.annotations.SerializedName

/**
 * Removes a user's push registration for one device, whatever its provider.
 */
class UnregisterDeviceForPushNotificationRequest private constructor(
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("deviceId")
    val deviceId: String?
) {

    companion object {
        /**
         * JvmStatic so Java callers reach create without going through Companion.
         */
        @JvmStatic
        fun create(userId: String?, deviceId: String?): UnregisterDeviceForPushNotificationRequest {
            return UnregisterDeviceForPushNotificationRequest(userId, deviceId)
        }
    }
}
