/*
 * Saves post flag records to the user database, first copying the stored local flag of any post
 * already present into the incoming record so that value survives the save.
 */
package com.elvivik.socialcloud.sdk.social.data.post.flag

import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoPostFlag

import io.reactivex.rxjava3.core.Completable

class PostFlagLocalDataStore {

    fun saveFlags(flags: List<EkoPostFlag>): Completable {
        // Nothing runs until the Completable is subscribed, and lookup or save errors reach the
        // subscriber.
        return Completable.fromAction {
            val dao = UserDatabase.get().postFlagDao()

            // keep the local flag state of posts that are already stored
            for (flag in flags) {
                val postFlag = dao.getByIdNow(flag.postId)
                if (postFlag != null)
                    // This changes the caller's flag objects in place.
                    flag.localFlag = postFlag.localFlag
            }

            dao.save(flags)
        }
    }
}
