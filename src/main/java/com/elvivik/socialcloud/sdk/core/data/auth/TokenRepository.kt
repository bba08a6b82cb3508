/*
 * Wraps TokenRemoteDataStore's device registration and maps the returned dto to an AmityUserToken.
 */
package com.elvivik.socialcloud.sdk.core.data.auth

import com.elvivik.socialcloud.sdk.AmityEndpoint
import io.reactivex.rxjava3.core.Single

class TokenRepository {

    fun createToken(endpoint: AmityEndpoint, apiKey: String, userId: String, displayName: String? = null, secureToken: String? = null): Single<AmityUserToken> {
        return TokenRemoteDataStore()
            .createToken(endpoint, apiKey, userId, displayName, secureToken)
            .map {
                // A missing access token is not an error here; it maps to an empty token string.
                AmityUserToken(it.accessToken ?: "")
            }
    }

    private fun refreshToken() {

    }

    private fun revokeToken() {

    }

}
