package com.syvavia.ekosdk.internal.api.http.request

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a push registration; callers only log it.
 */
class RegisterDeviceForPushNotificationResponse(
    @SerializedName("status")
    val status: String? = null
)
