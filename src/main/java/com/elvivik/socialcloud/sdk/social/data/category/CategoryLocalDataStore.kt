/*
 * Reads and writes community category rows in the user database, once as a deferred save and once
 * as a blocking lookup by ID.
 */
package com.elvivik.socialcloud.sdk.social.data.category

import com.syvavia.ekosdk.community.category.CommunityCategoryEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class CategoryLocalDataStore {

    fun saveCategories(categories: List<CommunityCategoryEntity>): Completable {
        // Nothing is written until the returned Completable is subscribed, as
        // CategoryQueryPersister does after saving files.
        return Completable.fromAction {
            UserDatabase.get().communityCategoryDao().save(categories)
        }
    }

    // Reads on the io scheduler and blocks until the lookup is done
    fun getCategories(categoryIds: List<String>): List<CommunityCategoryEntity> {
        // The lambda writes this captured variable, and the method returns it after blockingAwait.
        var categories: List<CommunityCategoryEntity> = emptyList()
        Completable.fromCallable {
            val dao = UserDatabase.get().communityCategoryDao()
            dao.getByIdsNow(categoryIds).also {
                // An empty lookup keeps the empty default, so the result is never null.
                if (it.isNotEmpty()) categories = it
            }
        }.subscribeOn(Schedulers.io())
            .blockingAwait()
        return categories
    }

}
