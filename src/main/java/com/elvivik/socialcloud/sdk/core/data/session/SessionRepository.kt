/*
 * Logs a user in, out or disconnects them by combining local account storage with remote session
 * calls. Login first switches the active local account on the io scheduler, then tries the stored
 * access token, and falls back to registering the device when that fails for any reason except a
 * global ban. After a successful login, a detached subscription updates the display name. Logout
 * unregisters device notifications before clearing the active account locally. Each method creates
 * new store and repository instances instead of keeping fields.
 */
package com.elvivik.socialcloud.sdk.core.data.session

import com.elvivik.socialcloud.sdk.core.data.notification.device.DeviceNotificationRepository
import com.elvivik.socialcloud.sdk.core.data.user.UserQueryPersister
import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.error.AmityException
import com.syvavia.core.utils.toV2
import com.syvavia.core.utils.toV3
import com.syvavia.ekosdk.EkoObjectRepository
import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import com.syvavia.ekosdk.internal.repository.user.UserUpdateOption
import com.github.davidmoten.rx2.RetryWhen
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SessionRepository : EkoObjectRepository() {

    fun getActiveUserId(): String {
        return SessionLocalDataStore().getActiveUserId()
    }

    fun login(userId: String, displayName: String?, authToken: String?): Completable {
        // The display name step in doOnComplete runs only after activation and the token refresh
        // both succeed, so a failed login never triggers it.
        return activateAccount(userId)
            .flatMapCompletable { refreshToken(it, displayName, authToken) }
            .doOnComplete { updateDisplayNameIfNeeded(userId, displayName) }
    }

    fun logout(): Completable {
        // If unregistering fails, andThen never subscribes to the local logout, so the account
        // stays active.
        return DeviceNotificationRepository().unregisterAll()
            .andThen(
                Completable.fromAction {
                    // The active user id is read when the action runs on the io scheduler, not
                    // when logout() is called.
                    SessionLocalDataStore().logoutAccount(SessionLocalDataStore().getActiveUserId())
                }.subscribeOn(Schedulers.io())
            )
    }

    fun disconnect(): Completable {
        return SessionLocalDataStore().disconnectAccount()
    }

    private fun activateAccount(userId: String): Single<EkoAccount> =
        Single
            .fromCallable {
                // The previous active user is compared with the incoming one to choose between the
                // two branches below.
                val lastUser = getActiveUserId()

                // the same user is only deactivated, a different one is logged out first
                if (lastUser == userId) {
                    SessionLocalDataStore().deactivateAccount(userId)
                } else {
                    SessionLocalDataStore().logoutAccount(userId)
                }

                // The account returned here is the one refreshToken verifies and whose tokens
                // registerDevice overwrites.
                return@fromCallable SessionLocalDataStore().activateAccount(userId)
            }
            .subscribeOn(Schedulers.io())

    private fun refreshToken(account: EkoAccount, displayName: String?, authToken: String?): Completable {
        return verifyCurrentAccessToken(account)
            .onErrorResumeNext {
                // A global ban is passed on unchanged. Any other error, including the UNAUTHORIZED
                // error for a missing token, leads to a new device registration.
                if (AmityError.from(it) == AmityError.USER_IS_GLOBAL_BANNED) {
                    Completable.error(it)
                } else {
                    registerDevice(account, displayName, authToken)
                }
            }
    }

    private fun verifyCurrentAccessToken(account: EkoAccount): Completable {
        return SessionLocalDataStore().getApiKey()
            .flatMapCompletable {
                // A null token fails at once without a network call, and refreshToken then turns
                // that failure into a registration.
                if (account.accessToken == null) {
                    Completable.error(
                        AmityException.create(
                            "accessToken not found",
                            null,
                            AmityError.UNAUTHORIZED_ERROR
                        )
                    )
                } else {
                    SessionRemoteDataStore().verifyAccessToken(it.apiKey)
                }
            }
    }

    /**
     * The retry policy covers the whole register-and-persist chain, converted to the RxJava 2 type
     * for the retry helper and back. It allows up to three retries with delays of 1, 1.5 and 2.25
     * seconds, with the delay capped at 10 seconds, and it never retries a global ban.
     */
    private fun registerDevice(account: EkoAccount, displayName: String?, authToken: String?): Completable {
        return SessionLocalDataStore().getApiKey()
            .flatMapCompletable { apiKey ->
                SessionRemoteDataStore()
                    .registerDevice(
                        apiKey = apiKey.apiKey,
                        userId = account.userId,
                        displayName = displayName,
                        deviceId = account.deviceId,
                        authToken = authToken
                    )
                    .flatMapCompletable {
                        // The new tokens are set on the in-memory account before updateAccount
                        // stores it. The users are persisted only if that update succeeds.
                        account.refreshToken = it.refreshToken
                        account.accessToken = it.accessToken
                        EkoUserListDto().apply {
                            // Missing users or files in the response become empty lists.
                            users = it.users ?: listOf()
                            files = it.files ?: listOf()
                        }.let { userList ->
                            SessionLocalDataStore().updateAccount(account).andThen(UserQueryPersister().persist(userList))
                        }
                    }
                    .toV2()
                    .retryWhen(
                        RetryWhen
                            .retryIf { AmityError.from(it) != AmityError.USER_IS_GLOBAL_BANNED }
                            .maxRetries(3)
                            .exponentialBackoff(
                                1, 10, TimeUnit.SECONDS, 1.5
                            )
                            .build()
                    )
                    .toV3()
            }
    }

    /**
     * A null displayName skips the update entirely. The subscription is detached from the login
     * Completable, so its result never changes the outcome of login.
     */
    private fun updateDisplayNameIfNeeded(userId: String, displayName: String?) {
        displayName?.let {
            UserRepository().observe(userId).firstOrError().flatMapCompletable { amityUser ->
                if (amityUser.displayName == it) {
                    return@flatMapCompletable Completable.complete()
                } else {
                    return@flatMapCompletable UserRepository()
                        .updateUser(userId, UserUpdateOption(it))
                        .ignoreElement()
                }
            }
            .subscribeOn(Schedulers.io())
            .doOnError { }
            .subscribe()
        }

    }
}
