/*
 * Collects a user id, plus an optional display name and auth token set through the chained Builder
 * setters. submit then passes all three to LoginUseCase and converts its result to an RxJava 2
 * Completable.
 */
package com.elvivik.socialcloud.sdk.core.authen

import com.elvivik.socialcloud.sdk.core.domain.session.LoginUseCase
import com.syvavia.core.utils.toV2
import io.reactivex.Completable

class UserRegistration private constructor(private val userId: String, private val displayName: String?, private val authToken: String?) {

    fun submit(): Completable {
        return LoginUseCase().execute(userId, displayName, authToken)
            .toV2()
    }

    class Builder constructor(private val userId: String){

        private var displayName: String? = null
        private var authToken: String? = null

        fun displayName(displayName: String) = apply {
            this.displayName = displayName
        }

        fun authToken(authToken: String) = apply {
            this.authToken = authToken
        }

        fun build() = UserRegistration(userId, displayName, authToken)
    }
}
