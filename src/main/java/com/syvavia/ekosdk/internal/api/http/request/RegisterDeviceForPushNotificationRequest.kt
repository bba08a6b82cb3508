/*
 * Gson body for push registration, built only through create since the constructor is private; all
 * ids may be null but platform is required.
 */
package com.syvavia.ekosdk.internal.api.http.request

import com.google.gson.annotations.SerializedName

/**
 * Registers a device's push token for a user. The platform names the push provider ("fcm" or
 * "baidu"); a Baidu token is sent as the JSON of [BaiduToken].
 */
class RegisterDeviceForPushNotificationRequest private constructor(
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("deviceId")
    val deviceId: String?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("platform")
    val platform: String
) {

    /**
     * Baidu needs its channel id and user id along with the token.
     */
    class BaiduToken(
        @SerializedName("token")
        val token: String?,
        @SerializedName("userId")
        val userId: String?,
        @SerializedName("channelId")
        val channelId: String?
    )

    /**
     * create is JvmStatic, so Java callers write RegisterDeviceForPushNotificationRequest.create
     * and the values pass through unchanged.
     */
    companion object {
        @JvmStatic
        fun create(userId: String?, deviceId: String?, token: String?, platform: String): RegisterDeviceForPushNotificationRequest {
            return RegisterDeviceForPushNotificationRequest(userId, deviceId, token, platform)
        }
    }
}
