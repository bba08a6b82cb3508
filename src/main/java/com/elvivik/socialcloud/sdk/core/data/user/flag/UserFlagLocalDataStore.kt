/*
 * Writes user flags to the local database inside a Completable, so the lookups and the save run
 * only when the Completable is subscribed.
 */
package com.elvivik.socialcloud.sdk.core.data.user.flag

import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoUserFlag

import io.reactivex.rxjava3.core.Completable

class UserFlagLocalDataStore {

    fun saveFlags(flags: List<EkoUserFlag>): Completable {
        return Completable.fromAction {
            val dao = UserDatabase.get().userFlagDao()

            //keep the local flag of users that are already stored
            flags.forEach { userFlag ->
                dao.getByIdNow(userFlag.userId).also { localFlag ->
                    if(localFlag != null){
                        userFlag.localFlag = localFlag.localFlag
                    }
                }
            }

            // By this point each flag already carries the stored localFlag, so saving keeps that
            // value for users who were already stored.
            dao.save(flags)
        }
    }
}
