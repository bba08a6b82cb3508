/*
 * Fetches chat settings from the remote store and passes the result to ChatSettingsQueryPersister,
 * exposing fetch-then-persist as one Completable.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network

import com.elvivik.socialcloud.sdk.core.data.settings.network.chat.ChatSettingsQueryPersister
import com.syvavia.ekosdk.EkoObjectRepository
import io.reactivex.rxjava3.core.Completable

class NetworkSettingsRepository : EkoObjectRepository() {
    fun getChatSettings(): Completable {
        return NetworkSettingsRemoteDataStore().getChatSettings()
            .flatMapCompletable {
                ChatSettingsQueryPersister().persist(it)
            }
    }
}
