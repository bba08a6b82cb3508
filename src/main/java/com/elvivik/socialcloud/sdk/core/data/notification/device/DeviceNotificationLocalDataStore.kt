/*
 * Stores the push-notification state of the current device in the local database. register and
 * unregister look up an account and insert a push config holding its userId and deviceId, marked
 * REGISTERED or UNREGISTERED. unregisterAll passes a bulk update to the push-config DAO. Each
 * Completable writes nothing until it is subscribed, and the database work runs on the IO
 * scheduler.
 */
package com.elvivik.socialcloud.sdk.core.data.notification.device

import com.syvavia.core.utils.toV3
import com.syvavia.ekosdk.internal.data.EkoDatabase
import com.syvavia.ekosdk.internal.data.model.EkoPushConfig
import io.reactivex.Maybe
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * This class is local data store for process notification.
 */
class DeviceNotificationLocalDataStore {

    /**
     * The account lookup uses RxJava 2 types, and toV3 turns the chain into the RxJava 3
     * Completable this method returns.
     */
    fun register(): Completable {
        return EkoDatabase
            .get()
            .accountDao()
            .currentAccountSingle
            .flatMapCompletable {
                // fromAction defers the insert until subscription and builds the config from the
                // emitted account.
                io.reactivex.Completable.fromAction {
                    EkoDatabase
                        .get()
                        .pushConfigDao()
                        .insert(
                            EkoPushConfig(
                                it.userId,
                                it.deviceId,
                                EkoPushConfig.State.REGISTERED
                            )
                        )
                }
            }.toV3()
            .subscribeOn(Schedulers.io())
    }

    /**
     * If no stored account has this userId, the lookup is replaced by a Maybe that never signals,
     * so no config is written and the returned Completable neither completes nor errors.
     */
    fun unregister(userId: String): Completable {
        return EkoDatabase
            .get()
            .accountDao()
            .getByIdMaybe(userId)
            .switchIfEmpty(Maybe.never()) // avoid emit null
            .flatMapCompletable { account ->
                io.reactivex.Completable.fromAction {
                    EkoDatabase
                        .get()
                        .pushConfigDao()
                        .insert(
                            EkoPushConfig(
                                account.userId,
                                account.deviceId,
                                EkoPushConfig.State.UNREGISTERED
                            )
                        )
                }
            }.toV3()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Unlike the other two methods, this one reads no account.
     */
    fun unregisterAll(): Completable {
        return Completable.fromAction {
            EkoDatabase
                .get()
                .pushConfigDao()
                .unregisterAll()
        }.subscribeOn(Schedulers.io())
    }
}
