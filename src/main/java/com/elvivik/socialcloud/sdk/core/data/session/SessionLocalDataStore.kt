/*
 * Wraps the local API key and account tables, plus the cached user id, behind one class.
 * updateAccount and disconnectAccount return Completables that run on the io scheduler once
 * subscribed. activateAccount, deactivateAccount, logoutAccount and getActiveUserId run on the
 * caller's thread at the moment they are called.
 */
package com.elvivik.socialcloud.sdk.core.data.session

import com.syvavia.core.utils.toV3
import com.syvavia.ekosdk.internal.data.EkoDatabase
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import com.syvavia.ekosdk.internal.data.model.EkoAccountCache
import com.syvavia.ekosdk.internal.data.model.EkoApiKey

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class SessionLocalDataStore {

    fun getApiKey(): Single<EkoApiKey> {
        // Converts the DAO's current API key Single to an RxJava 3 type.
        return EkoDatabase.get().apiKeyDao().currentApiKeySingle.toV3()
    }

    /**
     * This blocking call returns the account itself rather than a reactive type.
     */
    fun activateAccount(userId: String): EkoAccount {
        return EkoDatabase.get().accountDao().activateAccount(userId)
    }

    fun updateAccount(account: EkoAccount): Completable {
        // The update is deferred until subscription, so nothing is written if the Completable is
        // never subscribed.
        return Completable.fromAction {
            EkoDatabase.get().accountDao().update(account)
        }.subscribeOn(Schedulers.io())
    }

    fun deactivateAccount(userId: String) {
        EkoDatabase.get().accountDao().deactivateAccount(userId)
    }

    fun logoutAccount(userId: String) {
        EkoDatabase.get().accountDao().logoutAccount(userId)
    }

    fun disconnectAccount(): Completable {
        return Completable.fromAction {
            // This pauses every account, not only the active one, which is why no user id is
            // taken.
            EkoDatabase.get().accountDao().pauseAllAccount()
        }.subscribeOn(Schedulers.io())
    }

    fun getActiveUserId(): String {
        return EkoAccountCache.getMyUserId().get()
    }
}
