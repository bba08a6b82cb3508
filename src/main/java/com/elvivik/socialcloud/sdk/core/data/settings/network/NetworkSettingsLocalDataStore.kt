/*
 * Writes chat setting entities to the user database through its chat settings DAO.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network

import com.syvavia.ekosdk.internal.ChatSettingsEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable

class NetworkSettingsLocalDataStore {

    fun saveChatSettings(entities: List<ChatSettingsEntity>): Completable {
        // fromAction defers the save until the Completable is subscribed, so nothing is written
        // without a subscriber.
        return Completable.fromAction {
            UserDatabase.get().chatSettingsDao().save(entities)
        }
    }
}
