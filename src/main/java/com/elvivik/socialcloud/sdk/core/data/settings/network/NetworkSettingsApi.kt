/*
 * Retrofit interface that fetches the network's chat settings with a single GET request and emits
 * the parsed ChatSettingsDto once.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network

import com.syvavia.ekosdk.internal.api.dto.ChatSettingsDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface NetworkSettingsApi {

    @GET("api/v3/network-settings/chat")
    fun getChatSettings(): Single<ChatSettingsDto>

}
