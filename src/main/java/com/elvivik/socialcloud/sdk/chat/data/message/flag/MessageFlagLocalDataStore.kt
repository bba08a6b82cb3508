/*
 * Reads and writes message flag records in UserDatabase. Server flags are saved in a way that
 * keeps any locally stored localFlag, and an empty record can be created for a message.
 */
package com.elvivik.socialcloud.sdk.chat.data.message.flag

import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoMessageFlag
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

class MessageFlagLocalDataStore {

    fun getMessageFlag(messageId: String): Flowable<EkoMessageFlag> {
        return UserDatabase.get().messageFlagDao().getByMessageId(messageId)
    }

    fun saveFlags(flags: List<EkoMessageFlag>) : Completable =
        Completable.fromAction {
            val dao = UserDatabase.get().messageFlagDao()
            flags.forEach {
                // The localFlag of each existing record is copied onto the incoming flag before
                // saving, so a server refresh never overwrites it. Messages without a stored row
                // keep the new object's default.
                dao.getByIdNow(it.messageId)?.let { existing -> it.localFlag = existing.localFlag }
            }
            dao.save(flags)
        }

    /**
     * Unlike saveFlags, this method subscribes on the io scheduler itself. The inserted record has
     * only messageId set.
     */
    fun createFlag(messageId: String): Completable =
        Completable
            .fromCallable {
                val flag: EkoMessageFlag = EkoMessageFlag().apply {
                    this.messageId = messageId
                }
                UserDatabase.get().messageFlagDao().insert(flag)
            }
            .subscribeOn(Schedulers.io())

}
