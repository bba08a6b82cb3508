/*
 * Fetches chat settings over the network by asking EkoApi for a NetworkSettingsApi instance on
 * each call and returning its request.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network

import com.syvavia.ekosdk.internal.api.EkoApi
import com.syvavia.ekosdk.internal.api.dto.ChatSettingsDto
import io.reactivex.rxjava3.core.Single

class NetworkSettingsRemoteDataStore {
    fun getChatSettings(): Single<ChatSettingsDto> {
        return EkoApi.get(NetworkSettingsApi::class).getChatSettings()
    }
}
