/*
 * Keeps the cached follow data of users in step with the server, pairing a local store for reads
 * and a remote store for writes and refreshes. Reads observe the cache, and remote results reach
 * callers only by being persisted and then re-emitted from those cache streams. Each write sets
 * the cached relationship status first, then calls the server, then adjusts the cached counts, and
 * on failure sets the status again. Lists are offered both as legacy PagedList with boundary
 * callbacks and as Paging 3 PagingData with mediators. The class declares no fields; every call
 * builds new store instances, so shared state lives only in the database.
 */
package com.elvivik.socialcloud.sdk.core.data.follow

import androidx.paging.PagedList
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.data.follow.info.MyFollowInfoModelMapper
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.user.AmityFollowRelationship
import com.elvivik.socialcloud.sdk.core.user.AmityFollowStatus
import com.elvivik.socialcloud.sdk.core.user.AmityFollowStatusFilter
import com.elvivik.socialcloud.sdk.core.user.AmityMyFollowInfo
import com.elvivik.socialcloud.sdk.core.user.AmityUserFollowInfo
import com.elvivik.socialcloud.sdk.social.data.follow.FollowRelationshipModelMapper
import com.syvavia.core.utils.toV3
import com.syvavia.ekosdk.AmityObjectRepository
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.boundarycallback.FollowersBoundaryCallback
import com.syvavia.ekosdk.internal.data.boundarycallback.FollowingsBoundaryCallback
import com.syvavia.ekosdk.internal.data.model.EkoFollowCountEntity
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import com.syvavia.ekosdk.internal.repository.user.FollowerMediator
import com.syvavia.ekosdk.internal.repository.user.FollowingMediator
import com.syvavia.ekosdk.internal.repository.user.helper.MapToUserFollowStatusModelHelper
import com.syvavia.ekosdk.internal.repository.user.helper.UserRepositoryHelper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers

class FollowRepository : AmityObjectRepository<EkoFollowCountEntity, AmityMyFollowInfo>() {

    /**
     * Used by the base repository to turn the cached count entity into the public
     * AmityMyFollowInfo.
     */
    override fun mapper(): ModelMapper<EkoFollowCountEntity, AmityMyFollowInfo> {
        return MyFollowInfoModelMapper()
    }

    /**
     * objectId is not passed on: the "my" follow info is always fetched, and the persister writes
     * it to the cache, where observeFromCache picks it up.
     */
    override fun fetchAndSave(objectId: String): Completable {
        return FollowRemoteDataStore().getMyFollowInfo()
            .flatMapCompletable {
                FollowQueryPersister().persist(it)
            }
    }

    /**
     * Blocking one-shot read of the cached counts; null when nothing is cached for the id.
     */
    override fun queryFromCache(objectId: String): EkoFollowCountEntity? {
        return FollowLocalDataStore().getFollowCount(objectId)
    }

    override fun observeFromCache(objectId: String): Flowable<EkoFollowCountEntity> {
        return FollowLocalDataStore().observeFollowCount(objectId)
    }

    /**
     * combineLatest waits until both cache streams have emitted once, then emits again whenever
     * either changes. The remote fetch is merged in as a Completable: it emits no items, so its
     * data shows up only after it is persisted and the local streams re-emit. An error in that
     * fetch ends the whole merged stream.
     */
    fun getUserFollowInfo(userId: String): Flowable<AmityUserFollowInfo> {
        val userFollowStatus = FollowLocalDataStore().observeUserFollow(AmityCoreClient.getUserId(), userId)
        val followCountStatus = FollowLocalDataStore().observeFollowCount(userId)
        return Flowable
            .combineLatest(userFollowStatus, followCountStatus, BiFunction {
                    followEntity, followCountEntity ->
                val mapFollow = UserRepositoryHelper().attachDataAndMapToExternal(followEntity)
                UserRepositoryHelper().attachUserFollowInfoDataAndMapToExternal(mapFollow, followCountEntity)
            })
            .mergeWith(
                FollowRemoteDataStore()
                    .getUserFollowInfo(userId)
                    .flatMapCompletable {
                        FollowQueryPersister().persist(it)
                    }
            )
    }

    fun requestFollow(userId: String): Single<AmityFollowStatus>{
        return FollowRemoteDataStore()
            .requestFollow(userId)
            .map {
                // blockingAwait inside map makes sure the cache holds the response before the
                // status is emitted. The status comes from the first entry of follows; an empty
                // list makes first() throw, and that becomes the Single's error.
                FollowQueryPersister().persist(it).blockingAwait()
                AmityFollowStatus.enumOf(it.follows.first().status)
            }
    }

    /**
     * Sets the cached status to ACCEPTED on the io scheduler before the server call. concatWith
     * subscribes to the remote call only after that local write completes.
     */
    fun acceptFollow(userId: String): Completable {
        return Completable.fromAction {
            FollowLocalDataStore().updateFollower(userId, AmityFollowStatus.ACCEPTED)
        }.subscribeOn(Schedulers.io()).concatWith(
            FollowRemoteDataStore().acceptFollow(userId)
                .flatMapCompletable {
                    val followLocalDataStore = FollowLocalDataStore()
                    val currentUserId = AmityCoreClient.getUserId()
                    // Synchronous read of the current user's counts, used as a base for the
                    // adjustments below.
                    val currentFollowCount = followLocalDataStore.getFollowCountByIdNow(currentUserId)
                    currentFollowCount.followerCount?.let {
                        // Accepting moves a request from pending to follower. For example,
                        // followerCount 10 and pendingCount 3 become 11 and 2. A null or negative
                        // count is left as it is.
                        if (it >= 0) followLocalDataStore.updateFollowerCount(currentUserId, it + 1)
                    }
                    currentFollowCount.pendingCount?.let {
                        if (it >= 0) followLocalDataStore.updatePendingCount(currentUserId, it - 1)
                    }
                    return@flatMapCompletable Completable.complete()
                }.doOnError{ throwable ->
                    when (AmityError.from(throwable)) {
                        // ITEM_NOT_FOUND means the request is gone on the server, so NONE is kept.
                        // Any other error puts PENDING back. doOnError only reacts; the error
                        // still reaches the subscriber.
                        AmityError.ITEM_NOT_FOUND -> {
                            FollowLocalDataStore().updateFollower(userId, AmityFollowStatus.NONE)
                        }
                        else -> {
                            FollowLocalDataStore().updateFollower(userId, AmityFollowStatus.PENDING)
                        }
                    }
                }
        )
    }

    /**
     * Same order as acceptFollow: first NONE locally, then the server call. Only the pending count
     * changes, since no follower is added.
     */
    fun declineFollow(userId: String): Completable {
        return Completable.fromAction {
            FollowLocalDataStore().updateFollower(userId, AmityFollowStatus.NONE)
        }.subscribeOn(Schedulers.io()).concatWith(
            FollowRemoteDataStore().declineFollow(userId)
                .flatMapCompletable {
                    val followLocalDataStore = FollowLocalDataStore()
                    val currentUserId = AmityCoreClient.getUserId()
                    val currentFollowCount = followLocalDataStore.getFollowCountByIdNow(currentUserId)
                    currentFollowCount.pendingCount?.let {
                        // For example, pendingCount 3 becomes 2; a null or negative count is
                        // skipped.
                        if (it >= 0) followLocalDataStore.updatePendingCount(currentUserId, it - 1)
                    }
                    return@flatMapCompletable Completable.complete()
                }.doOnError{ throwable ->
                    when (AmityError.from(throwable)) {
                        AmityError.ITEM_NOT_FOUND -> {
                            FollowLocalDataStore().updateFollower(userId, AmityFollowStatus.NONE)
                        }
                        else -> {
                            // Any error other than ITEM_NOT_FOUND puts the request back to PENDING
                            // in the cache.
                            FollowLocalDataStore().updateFollower(userId, AmityFollowStatus.PENDING)
                        }
                    }
                }
        )
    }

    /**
     * Calls the same remote declineFollow as declineFollow, but counts the change against
     * followerCount rather than pendingCount.
     */
    fun removeFollower(userId: String): Completable {
        return Completable.fromAction {
            FollowLocalDataStore().updateFollower(userId, AmityFollowStatus.NONE)
        }.subscribeOn(Schedulers.io()).concatWith(
            FollowRemoteDataStore().declineFollow(userId)
                .flatMapCompletable {
                    val followLocalDataStore = FollowLocalDataStore()
                    val currentUserId = AmityCoreClient.getUserId()
                    val currentFollowCount = followLocalDataStore.getFollowCountByIdNow(currentUserId)
                    currentFollowCount.followerCount?.let {
                        // For example, followerCount 11 becomes 10, with the same null and
                        // negative guard.
                        if (it >= 0) followLocalDataStore.updateFollowerCount(currentUserId, it - 1)
                    }
                    return@flatMapCompletable Completable.complete()
                }.doOnError{ throwable ->
                    when (AmityError.from(throwable)) {
                        AmityError.ITEM_NOT_FOUND -> {
                            FollowLocalDataStore().updateFollower(userId, AmityFollowStatus.NONE)
                        }
                        else -> {
                            // On other errors the relationship is put back to ACCEPTED, because
                            // the follower was accepted before this call.
                            FollowLocalDataStore().updateFollower(userId, AmityFollowStatus.ACCEPTED)
                        }
                    }
                }
        )
    }

    /**
     * Works on the current user's outgoing relationship, so it uses updateFollowing rather than
     * updateFollower.
     */
    fun unfollow(userId: String): Completable {
        return Completable.fromAction {
            FollowLocalDataStore().updateFollowing(userId, AmityFollowStatus.NONE)
        }.subscribeOn(Schedulers.io()).concatWith(
            FollowRemoteDataStore().unfollow(userId)
                .flatMapCompletable {
                    val followLocalDataStore = FollowLocalDataStore()
                    val currentUserId = AmityCoreClient.getUserId()
                    val currentFollowCount = followLocalDataStore.getFollowCountByIdNow(
                        currentUserId
                    )
                    // The current user follows one user fewer; the count is skipped when null or
                    // negative.
                    currentFollowCount.followingCount?.let {
                        if (it >= 0) followLocalDataStore.updateFollowingCount(
                            currentUserId,
                            it - 1
                        )
                    }
                    return@flatMapCompletable Completable.complete()
                }.doOnError{ throwable ->
                    when (AmityError.from(throwable)) {
                        AmityError.ITEM_NOT_FOUND -> {
                            FollowLocalDataStore().updateFollowing(userId, AmityFollowStatus.NONE)
                        }
                        else -> {
                            // Any error other than ITEM_NOT_FOUND puts the following relationship
                            // back to ACCEPTED.
                            FollowLocalDataStore().updateFollowing(userId, AmityFollowStatus.ACCEPTED)
                        }
                    }
                }
        )
    }

    /**
     * The DAO data source is mapped to public models, and the boundary callback loads further
     * pages of getDefaultPageSize() items for the same userId and filter. toV3 turns the result
     * into the RxJava 3 Flowable that is returned.
     */
    fun getFollowingsPagedList(userId: String, filter: AmityFollowStatusFilter): Flowable<PagedList<AmityFollowRelationship>> {
        val follows = UserDatabase.get().followDao().getFollowingsDataSource(userId, filter)
            .map(MapToUserFollowStatusModelHelper())
        val boundaryCallback = FollowingsBoundaryCallback(userId, filter, getDefaultPageSize())

        return createRxCollectionWithBoundaryCallback(follows, boundaryCallback).toV3()
    }

    fun getFollowingsPagingData(userId: String, filter: AmityFollowStatusFilter): Flowable<PagingData<AmityFollowRelationship>> {
        // A factory rather than one instance, because Paging 3 needs a fresh PagingSource each
        // time the data is invalidated.
        val pagingSourceFactory = {
            FollowLocalDataStore().getFollowingsPagingSource(userId, filter)
        }

        // Placeholders are off, so the list holds only loaded items. The mediator fetches remote
        // pages into the cache for this userId and filter, and the mapper turns each cached row
        // into an AmityFollowRelationship.
        return DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(pageSize = getDefaultPageSize(), enablePlaceholders = false),
            dynamicQueryStreamMediator = FollowingMediator(
                userId = userId,
                filter = filter
            ),
            pagingSourceFactory = pagingSourceFactory,
            modelMapper = FollowRelationshipModelMapper()
        ).create().toV3()
    }

    /**
     * Follower counterpart of getFollowingsPagedList, reading followers of userId through their
     * own data source and boundary callback.
     */
    fun getFollowersPagedList(userId: String, filter: AmityFollowStatusFilter): Flowable<PagedList<AmityFollowRelationship>> {
        val followers = UserDatabase.get().followDao().getFollowersDataSource(userId, filter)
            .map(MapToUserFollowStatusModelHelper())
        val boundaryCallback = FollowersBoundaryCallback(userId, filter, getDefaultPageSize())

        return createRxCollectionWithBoundaryCallback(followers, boundaryCallback).toV3()
    }

    /**
     * Follower counterpart of getFollowingsPagingData, using FollowerMediator and the followers
     * paging source.
     */
    fun getFollowersPagingData(userId: String, filter: AmityFollowStatusFilter): Flowable<PagingData<AmityFollowRelationship>> {
        val pagingSourceFactory = {
            FollowLocalDataStore().getFollowersPagingSource(userId, filter)
        }

        return DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(pageSize = getDefaultPageSize(), enablePlaceholders = false),
            dynamicQueryStreamMediator = FollowerMediator(
                userId = userId,
                filter = filter
            ),
            pagingSourceFactory = pagingSourceFactory,
            modelMapper = FollowRelationshipModelMapper()
        ).create().toV3()
    }

    /**
     * Cache only: emits a mapped relationship whenever the local store emits, and starts no remote
     * fetch.
     */
    fun getLatestFollowing(userId: String, filter: AmityFollowStatusFilter): Flowable<AmityFollowRelationship> {
        return FollowLocalDataStore()
            .getLatestFollowing(userId, filter)
            .map {
                FollowRelationshipModelMapper().map(it)
            }
    }

    /**
     * Follower counterpart of getLatestFollowing, also read from the cache alone.
     */
    fun getLatestFollower(userId: String, filter: AmityFollowStatusFilter): Flowable<AmityFollowRelationship> {
        return FollowLocalDataStore()
            .getLatestFollower(userId, filter)
            .map {
                FollowRelationshipModelMapper().map(it)
            }
    }

    /**
     * One page size shared by both boundary callbacks and both PagingConfigs.
     */
    private fun getDefaultPageSize() = 15
}
