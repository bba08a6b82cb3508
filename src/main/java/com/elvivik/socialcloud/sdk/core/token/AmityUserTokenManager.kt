/*
 * Creates user auth tokens by handing the stored API key and endpoint, together with the caller's
 * user ID, optional display name and optional secure token, to CreateAmityTokenUseCase. The use
 * case's result is converted with toV2 into an io.reactivex Single.
 */
package com.elvivik.socialcloud.sdk.core.token

import com.elvivik.socialcloud.sdk.AmityEndpoint
import com.elvivik.socialcloud.sdk.core.data.auth.AmityUserToken
import com.elvivik.socialcloud.sdk.core.domain.token.CreateAmityTokenUseCase
import com.syvavia.core.utils.toV2
import io.reactivex.Single

/**
 * Utility that manages the user auth tokens.
 * See [AmityCoreClient.userTokenManager] for configuration
 */
class AmityUserTokenManager(private val apiKey: String, private val endpoint: AmityEndpoint) {

    @Deprecated(
        message = "use createUserToken instead",
        replaceWith = ReplaceWith("createUserToken(        userId: String,        displayName: String?,        secureToken: String? )")
    )
    /**
     * This takes the same arguments and defaults as createUserToken and returns that method's
     * Single unchanged, so callers can switch without other edits.
     */
    fun createAuthToken(
        userId: String,
        displayName: String? = null,
        secureToken: String? = null
    ): Single<AmityUserToken> {
        return createUserToken(userId, displayName, secureToken)
    }

    fun createUserToken(
        userId: String,
        displayName: String? = null,
        secureToken: String? = null
    ): Single<AmityUserToken> {
        // A new use case instance is built on every call, and this class keeps no token between
        // calls.
        return CreateAmityTokenUseCase()
            .execute(endpoint, apiKey, userId, displayName, secureToken)
            .toV2()
    }

    private fun refreshToken() {
    }

    private fun revokeToken() {
    }

}
