/*
 * Requests a user token for an endpoint and API key from a new TokenRepository, emitting it as a
 * Single.
 */
package com.elvivik.socialcloud.sdk.core.domain.token

import com.elvivik.socialcloud.sdk.AmityEndpoint
import com.elvivik.socialcloud.sdk.core.data.auth.AmityUserToken
import com.elvivik.socialcloud.sdk.core.data.auth.TokenRepository
import io.reactivex.rxjava3.core.Single

internal class CreateAmityTokenUseCase {

    /**
     * Display name and secure token default to null, so callers may pass only endpoint, key and
     * user id; secureToken is passed to the repository by name.
     */
    fun execute(
        endpoint: AmityEndpoint,
        apiKey: String,
        userId: String,
        displayName: String? = null,
        secureToken: String? = null
    ): Single<AmityUserToken> {
        val tokenRepository = TokenRepository()
        val createToken = tokenRepository.createToken(endpoint, apiKey, userId, displayName, secureToken = secureToken)
        return createToken
    }
}
