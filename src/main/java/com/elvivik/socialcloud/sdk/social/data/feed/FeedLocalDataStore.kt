/*
 * saveFeeds defers writing the feeds to the user database's feed DAO until the Completable is
 * subscribed. A DAO exception arrives as onError.
 */
package com.elvivik.socialcloud.sdk.social.data.feed

import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.FeedEntity
import io.reactivex.rxjava3.core.Completable

class FeedLocalDataStore {

    fun saveFeeds(feeds: List<FeedEntity>) =
        Completable.fromAction {
            UserDatabase.get().feedDao().save(feeds)
        }
}
