/*
 * Gives the community layer its read and write access to the local user database through the
 * community, feed and community-paging DAOs. getCommunityById blocks the calling thread for one
 * read on the io scheduler. The stream readers hand back DAO Flowables, and getCommunities
 * re-sorts each emission. Saves and deletes come back as Completables that do nothing until
 * subscribed.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityFilter
import com.elvivik.socialcloud.sdk.social.community.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.social.feed.AmityFeedType
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.CommunityEntity
import com.syvavia.ekosdk.internal.entity.FeedEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class CommunityLocalDataStore {

    /**
     * The callable stores its result in the local var, and blockingAwait waits for the io-thread
     * read to finish before the return, so the caller gets the row or null when none exists.
     */
    fun getCommunityById(communityId: String): CommunityEntity? {
        var community: CommunityEntity? = null
        Completable.fromCallable {
            community = UserDatabase.get().communityDao().getByIdNow(communityId)
        }
            .subscribeOn(Schedulers.io())
            .blockingAwait()
        return community
    }

    fun getCommunities(ids: List<String>): Flowable<List<CommunityEntity>> {
        return UserDatabase.get().communityDao().observeByCommunityIds(ids)
            .map { entities ->
                // keep the order of the requested ids
                val orderById = ids.withIndex().associate { it.value to it.index }
                // With ids [b, a] and entities [a, b], the keys are b→0 and a→1, so the result is
                // [b, a]; duplicate ids keep their last index, and an entity whose id is not in
                // ids gets a null key, which sortedBy puts first.
                entities.sortedBy { orderById[it.communityId] }
            }
    }

    fun observeCommunity(communityId: String): Flowable<CommunityEntity> {
        return UserDatabase.get().communityDao().getByCommunityId(communityId)
    }

    fun saveCommunities(communities: List<CommunityEntity>): Completable {
        // fromAction defers the DAO save until subscription, so calling this alone writes nothing.
        return Completable.fromAction {
            UserDatabase.get().communityDao().save(communities)
        }
    }

    fun deleteCommunity(communityId: String): Completable {
        return UserDatabase.get().communityDao().deleteByCommunityId(communityId)
    }

    /**
     * feedType.apiKey picks the feed row for the target, and each emission of that row becomes its
     * postCount.
     */
    fun getPostCount(targetId: String, feedType: AmityFeedType): Flowable<Int> {
        return UserDatabase.get().feedDao()
            .getCommunityFeed(targetId, feedType.apiKey)
            .map(FeedEntity::postCount)
    }

    /**
     * Unlike getCommunityById, this runs the DAO read on whatever thread calls it.
     */
    fun hasInLocal(communityId: String) =
        UserDatabase.get().communityDao().getByIdNow(communityId) != null

    fun getCommunityPagingSource(keyword: String, categoryId: String, filter: AmityCommunityFilter, sortBy: AmityCommunitySortOption, isDeleted: Boolean?): PagingSource<Int, CommunityEntity> =
        UserDatabase.get().communityPagingDao()
            .queryCommunities(keyword, categoryId, filter, sortBy, isDeleted)
}
