/*
 * Builds session requests and sends them through the SessionApi obtained from EkoApi.
 */
package com.elvivik.socialcloud.sdk.core.data.session

import com.syvavia.ekosdk.internal.api.EkoApi
import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceDto
import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceRequest

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class SessionRemoteDataStore {

    fun registerDevice(apiKey: String, userId: String, displayName: String?, deviceId: String, authToken: String?): Single<RegisterDeviceDto> {
        // Building the request inside fromCallable defers it to subscription time. Any exception
        // from create then arrives as an error of the Single instead of being thrown to the
        // caller.
        return Single.fromCallable { RegisterDeviceRequest.create(userId, displayName, deviceId, authToken) }
            .flatMap {
                val api = EkoApi.get(SessionApi::class)

                return@flatMap api.registerDevice(apiKey, it)
            }
    }

    fun verifyAccessToken(apiKey: String): Completable {
        // Here the API is fetched when the method is called, not when the result is subscribed.
        val api = EkoApi.get(SessionApi::class)

        return api.verifyAccessToken(apiKey)
    }
}
