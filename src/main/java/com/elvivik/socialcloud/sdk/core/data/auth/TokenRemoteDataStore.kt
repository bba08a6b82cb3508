/*
 * Registers a device for a user through the token api, with retries, and returns the resulting dto
 * as an RxJava 3 Single.
 */
package com.elvivik.socialcloud.sdk.core.data.auth

import com.elvivik.socialcloud.sdk.AmityEndpoint
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.syvavia.core.utils.toV2
import com.syvavia.core.utils.toV3
import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceDto
import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceRequest
import com.github.davidmoten.rx2.RetryWhen
import io.reactivex.rxjava3.core.Single
import java.util.UUID
import java.util.concurrent.TimeUnit

class TokenRemoteDataStore {
    fun createToken(endpoint: AmityEndpoint, apiKey: String, userId: String, displayName: String? = null, secureToken: String? = null)
            : Single<RegisterDeviceDto> {
        // A new random device id is generated on every call.
        val deviceId = UUID.randomUUID().toString()
        val request = RegisterDeviceRequest.create(userId, displayName, deviceId, secureToken)
        return TokenApi.token(endpoint)
            .registerDevice(apiKey, request)
            .toV2()
            .retryWhen(
                RetryWhen
                    .retryIf { AmityError.from(it) != AmityError.USER_IS_GLOBAL_BANNED }
                    .maxRetries(3)
                    .exponentialBackoff(1, 10, TimeUnit.SECONDS, 1.5)
                    .build()
            )
            .toV3()
    }
}
