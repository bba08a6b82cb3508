/*
 * Provides user storage through UserDatabase.get(): saving entities, a blocking single-user read,
 * a Flowable tracking one user, and a paging source filtered by keyword and sort option.
 */
package com.elvivik.socialcloud.sdk.core.data.user

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.error.AmityException
import com.elvivik.socialcloud.sdk.core.user.AmityUserSortOption
import com.syvavia.ekosdk.UserEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

class UserLocalDataStore {

    fun saveUsers(users: List<UserEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().userDao().save(users)
        }
    }

    /**
     * Blocks the calling thread until the lookup finishes on the io scheduler, and returns null
     * when no row matches userId.
     */
    fun getUser(userId: String): UserEntity? {
        var user: UserEntity? = null
        Completable.fromCallable {
            val entity = UserDatabase.get().userDao().getByIdNow(userId)
            entity?.let {
                user = entity
            }
        }.subscribeOn(Schedulers.io()).blockingAwait()
        return user
    }

    fun observeUser(userId: String): Flowable<UserEntity> {
        return UserDatabase.get().userDao()
            .observeUser(userId)
            .map {
                // An empty result becomes an AmityException with ITEM_NOT_FOUND, which ends the
                // Flowable with an error instead of emitting.
                if (it.isEmpty()) {
                    throw AmityException.create("item not found", null, AmityError.ITEM_NOT_FOUND)
                }
                // Only the first row is emitted, and any further rows for the same id are ignored.
                return@map it[0]
            }
    }

    fun getUserPagingSource(keyword: String?, sortBy: AmityUserSortOption): PagingSource<Int, UserEntity> {
        return UserDatabase.get().userPagingDao().getUserPagingSource(keyword, sortBy)
    }
}
