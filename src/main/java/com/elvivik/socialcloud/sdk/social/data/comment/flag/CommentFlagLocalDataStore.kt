/*
 * Saves flag entities to the user database. Before saving, it copies each stored row's localFlag
 * onto the incoming entity, so a server refresh keeps the device-side flag.
 */
package com.elvivik.socialcloud.sdk.social.data.comment.flag

import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoCommentFlagEntity

import io.reactivex.rxjava3.core.Completable

class CommentFlagLocalDataStore {

    fun saveFlags(flags: List<EkoCommentFlagEntity>): Completable {
        return Completable.fromAction {
            val commentFlagDao = UserDatabase.get().commentFlagDao()
            flags.forEach {
                // An entity whose comment has no stored row keeps the localFlag it came with.
                val localEntity = commentFlagDao.getByIdNow(it.commentId)
                if(localEntity != null) it.localFlag = localEntity.localFlag
            }
            commentFlagDao.save(flags)
        }
    }
}
