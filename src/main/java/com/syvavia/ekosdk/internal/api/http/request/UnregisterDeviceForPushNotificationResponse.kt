package com.syvavia.ekosdk.internal.api.http.request

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a push unregistration; callers only log it.
 */
class UnregisterDeviceForPushNotificationResponse(
    @SerializedName("status")
    val status: String? = null
)
