/*
 * After init is called, watches the current account and reacts to each emission that carries a
 * non-empty access token. For each one it sends a socket user lookup for that user and fetches
 * chat settings. All three subscriptions are fire-and-forget, their disposables are dropped, and
 * their results are discarded.
 */
package com.elvivik.socialcloud.sdk.core.data.session

import com.elvivik.socialcloud.sdk.core.data.settings.network.NetworkSettingsRepository
import com.syvavia.core.utils.toV3
import com.syvavia.ekosdk.internal.api.EkoSocket
import com.syvavia.ekosdk.internal.api.socket.request.UserGetRequest
import com.syvavia.ekosdk.internal.data.EkoDatabase
import com.google.common.base.Strings

import io.reactivex.rxjava3.schedulers.Schedulers

object SessionObserver {

    /**
     * Each call adds another subscription, so calling init twice doubles the work done per account
     * emission.
     */
    fun init() {
        // Accounts with a null or empty access token are dropped here and trigger neither request.
        EkoDatabase.get().accountDao().currentAccountFlowable
            .filter { !Strings.isNullOrEmpty(it.accessToken) }
            .toV3()
            .doOnNext {
                dummySocketJumpStart(it.userId)
                fetchChatSettings()
            }
            .doOnError {}
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    @Deprecated("To be removed along with socket")
    private fun dummySocketJumpStart(userId: String) {
        EkoSocket.rpc(UserGetRequest(listOf(userId)))
            .toV3()
            .subscribeOn(Schedulers.io())
            .doOnError { }
            .subscribe()
    }

    private fun fetchChatSettings() {
        NetworkSettingsRepository().getChatSettings()
            .subscribeOn(Schedulers.io())
            .doOnError {  }
            .subscribe()
    }
}
