/*
 * Serves community data by calling the remote store, saving each response into the local database
 * through CommunityQueryPersister, and then reading communities back from the local store and
 * mapping them to AmityCommunity. Single-object lookups go through the base repository overrides.
 * Lists come in two paging styles: a legacy PagedList backed by a DataSource.Factory and boundary
 * callback, and a Paging 3 Pager whose remote mediator fills the local paging source. Create and
 * update calls persist the server payload before reading it back, so their results reflect what
 * the cache now holds.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import androidx.paging.DataSource
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagedList
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import androidx.paging.rxjava3.PagingRx

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.error.AmityException
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityFilter
import com.elvivik.socialcloud.sdk.social.community.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityComposerUseCase
import com.elvivik.socialcloud.sdk.social.feed.AmityFeedType
import com.syvavia.core.utils.toV3
import com.syvavia.ekosdk.AmityObjectRepository
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.boundarycallback.EkoCommunityBoundaryCallback
import com.syvavia.ekosdk.internal.entity.CommunityEntity
import com.syvavia.ekosdk.internal.repository.community.CommunityPageKeyedRxRemoteMediator
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.Executors

/**
 * Single-thread executors for the two PagingData.map stages in getCommunityPagingData, so mapping
 * and composing each run on their own background thread rather than on the collecting thread.
 */
private val communityMappingExecutor = Executors.newSingleThreadExecutor()
private val communityComposingExecutor = Executors.newSingleThreadExecutor()

/**
 * The four overrides give the base repository its remote fetch, synchronous cache read, cache
 * observation and entity-to-model mapping for one community.
 */
class CommunityRepository : AmityObjectRepository<CommunityEntity, AmityCommunity>() {

    // Completes only after the fetched payload has been persisted; an error from either the
    // request or the persist step fails the Completable.
    override fun fetchAndSave(objectId: String): Completable {
        return CommunityRemoteDataStore().getCommunity(objectId)
            .flatMapCompletable {
                CommunityQueryPersister().persist(it)
            }
    }

    // Returns null when the community is not in the local database.
    override fun queryFromCache(objectId: String): CommunityEntity? {
        return CommunityLocalDataStore().getCommunityById(objectId)
    }

    override fun observeFromCache(objectId: String): Flowable<CommunityEntity> {
        return CommunityLocalDataStore().observeCommunity(objectId)
    }

    override fun mapper(): ModelMapper<CommunityEntity, AmityCommunity> {
        return CommunityModelMapper()
    }

    // Builds a legacy PagedList over the local query that getFactory selects; the boundary
    // callback pages in more data from the server with the same parameters.
    fun getCommunityCollection(
        keyword: String,
        categoryId: String,
        filter: AmityCommunityFilter,
        sortBy: AmityCommunitySortOption,
        isDeleted: Boolean?
    ): Flowable<PagedList<AmityCommunity>> {

        // Each page item passes through two steps: the entity is mapped to AmityCommunity, then
        // CommunityComposerUseCase is applied to the model.
        val factory = getFactory(
            keyword,
            categoryId,
            filter,
            sortBy,
            isDeleted
        ).map {
            CommunityModelMapper().map(it)
        }.map {
            CommunityComposerUseCase().execute(it)
        }

        // A new subject is created for each collection and passed only to this collection's
        // boundary callback.
        val delaySubject = PublishSubject.create<Boolean>()
        // The callback receives the same keyword, category, filter, sort and deletion flag as the
        // local query, so the pages it loads match the rows the factory reads, using the same page
        // size of 15.
        val boundaryCallback = EkoCommunityBoundaryCallback(keyword, categoryId, filter, sortBy, isDeleted, getDefaultPageSize(), delaySubject)
        // The factory is mapped through the boundary callback before the collection is built, and
        // toV3 turns the result into an RxJava 3 Flowable.
        val collection = createRxCollectionWithBoundaryCallback(factory.map(boundaryCallback), boundaryCallback).toV3()

        return collection
    }

    @OptIn(ExperimentalPagingApi::class)
    fun getCommunityPagingData(
        keyword: String,
        categoryId: String,
        filter: AmityCommunityFilter,
        sortBy: AmityCommunitySortOption,
        isDeleted: Boolean?
    ): Flowable<PagingData<AmityCommunity>> {

        // Same page size of 15 as the legacy path; placeholders are disabled, so the list only
        // contains rows that have loaded.
        val pageSize = getDefaultPageSize()
        val dao = UserDatabase.get().queryTokenDao()
        val config = PagingConfig(pageSize = pageSize, enablePlaceholders = false)
        // The mediator gets the query token DAO together with the full query, so its remote paging
        // state is tied to these parameters.
        val remoteMediator = CommunityPageKeyedRxRemoteMediator(
            keyword,
            categoryId,
            filter,
            sortBy,
            isDeleted,
            dao
        )

        // A null initial key makes the first load start at the paging source's default key; the
        // lambda builds a new PagingSource each time Paging asks for one after invalidation.
        val flowable = PagingRx.getFlowable(
            Pager(config, null, remoteMediator) {
                CommunityLocalDataStore().getCommunityPagingSource(
                    keyword,
                    categoryId,
                    filter,
                    sortBy,
                    isDeleted
                )
            }
        ).map { data ->
            data.map(communityMappingExecutor) {
                // Mapping runs on communityMappingExecutor and composing runs on
                // communityComposingExecutor, keeping both off the collecting thread.
                CommunityModelMapper().map(it)
            }.map(communityComposingExecutor) {
                CommunityComposerUseCase().execute(it)
            }
        }

        return flowable
    }

    // Fetches one page of 15, persists it, and then keeps observing the local rows for the
    // returned ids, so later cache changes to those communities are emitted again. Models are
    // mapped here but not passed through CommunityComposerUseCase.
    fun getRecommendedCommunities(): Flowable<List<AmityCommunity>> {
        val flowable = CommunityRemoteDataStore().getRecommendedCommunities(
            QueryOptionsRequestParams(getDefaultPageSize())
        ).flatMap {
            CommunityQueryPersister().persist(it)
                .andThen(Single.just(it).map {
                    // A community with a null id throws here, which fails the Single and the
                    // stream.
                    it.communities.map { it.communityId!! }
                })
        }.flatMapPublisher { communityIds ->
            CommunityLocalDataStore().getCommunities(communityIds)
                .map { communityEntities ->
                    communityEntities.map { CommunityModelMapper().map(it) }
                }
        }

        return flowable
    }

    // Same fetch, persist and observe pipeline as getRecommendedCommunities, using the trending
    // endpoint.
    fun getTrendingCommunities(): Flowable<List<AmityCommunity>> {
        val flowable = CommunityRemoteDataStore().getTrendingCommunities(
            QueryOptionsRequestParams(getDefaultPageSize())
        ).flatMap {
            CommunityQueryPersister().persist(it)
                .andThen(Single.just(it).map {
                    it.communities.map { it.communityId!! }
                })
        }.flatMapPublisher { communityIds ->
            CommunityLocalDataStore().getCommunities(communityIds)
                .map { communityEntities ->
                    communityEntities.map { CommunityModelMapper().map(it) }
                }
        }
        return flowable
    }

    // An empty categoryId means no category restriction. Any filter other than MEMBER or
    // NOT_MEMBER uses the unfiltered queries. For example, MEMBER with categoryId "" resolves to
    // getAllByKeywordForMember.
    private fun getFactory(
        keyword: String,
        categoryId: String,
        filter: AmityCommunityFilter,
        sortBy: AmityCommunitySortOption,
        isDeleted: Boolean?
    ): DataSource.Factory<Int, CommunityEntity> = UserDatabase.get().communityDao().run {
        when (filter) {
            AmityCommunityFilter.MEMBER -> {
                if (categoryId.isEmpty()) getAllByKeywordForMember(keyword, sortBy, isDeleted)
                else getAllByCategoryIdForMember(keyword, categoryId, sortBy, isDeleted)
            }
            AmityCommunityFilter.NOT_MEMBER -> {
                if (categoryId.isEmpty()) getAllByKeywordForNonMember(keyword, sortBy, isDeleted)
                else getAllByCategoryIdForNonMember(keyword, categoryId, sortBy, isDeleted)
            }
            else -> {
                if (categoryId.isEmpty()) getAllByKeyword(keyword, sortBy, isDeleted)
                else getAllByCategoryId(keyword, categoryId, sortBy, isDeleted)
            }
        }
    }

    fun createCommunity(
        displayName: String,
        description: String?,
        categoryIds: List<String>?,
        isPublic: Boolean?,
        metadata: JsonObject?,
        userIds: List<String>?,
        avatarFileId: String?,
        needApprovalOnPostCreation: Boolean?
    ): Single<AmityCommunity> {
        return CommunityRemoteDataStore().createCommunity(
            displayName,
            description,
            categoryIds,
            isPublic,
            metadata,
            userIds,
            avatarFileId,
            needApprovalOnPostCreation
        )
            .flatMap {
                // After persisting, the first community in the payload is read back from the
                // cache, and firstOrError takes its first emitted row. An empty community list or
                // a null id fails the call with a "corrupted payload" AmityException instead.
                CommunityQueryPersister().persist(it)
                    .andThen(
                        it.communities.firstOrNull()?.communityId?.let { id ->
                            CommunityLocalDataStore().observeCommunity(id)
                                .firstOrError()
                                .map { entity -> CommunityModelMapper().map(entity) }
                        } ?: Single.error(
                            AmityException.create(
                                "corrupted payload",
                                null,
                                AmityError.UNKNOWN
                            )
                        )
                    )
            }
    }

    fun updateCommunity(
        communityId: String,
        displayName: String?,
        description: String?,
        categoryIds: List<String>?,
        isPublic: Boolean?,
        metadata: JsonObject?,
        avatarFileId: String?,
        needApprovalOnPostCreation: Boolean?,
        onlyAdminCanPost: Boolean?
    ): Single<AmityCommunity> {
        return CommunityRemoteDataStore().updateCommunity(
            communityId,
            displayName,
            description,
            categoryIds,
            isPublic,
            metadata,
            avatarFileId,
            needApprovalOnPostCreation,
            onlyAdminCanPost
        )
            .flatMap {
                // Same persist-then-read-back step as createCommunity, with the same "corrupted
                // payload" error when the payload has no usable first community.
                CommunityQueryPersister().persist(it)
                    .andThen(
                        it.communities.firstOrNull()?.communityId?.let { id ->
                            CommunityLocalDataStore().observeCommunity(id)
                                .firstOrError()
                                .map { entity -> CommunityModelMapper().map(entity) }
                        } ?: Single.error(
                            AmityException.create(
                                "corrupted payload",
                                null,
                                AmityError.UNKNOWN
                            )
                        )
                    )
            }
    }

    // Synchronous cache read that does no network call; it returns null if the community has not
    // been stored.
    fun getCommunityById(communityId: String): AmityCommunity? {
        val entity = CommunityLocalDataStore().getCommunityById(communityId) ?: return null
        return CommunityModelMapper().map(entity)
    }

    fun joinCommunity(
        communityId: String
    ): Completable {
        // The server response is persisted so the membership change reaches the local cache before
        // the Completable finishes.
        return CommunityRemoteDataStore().joinCommunity(communityId).flatMapCompletable {
            CommunityQueryPersister().persist(it)
        }
    }

    fun leaveCommunity(
        communityId: String
    ): Completable {
        return CommunityRemoteDataStore().leaveCommunity(communityId).flatMapCompletable {
            CommunityQueryPersister().persist(it)
        }
    }

    fun deleteCommunity(
        communityId: String
    ): Completable {
        // The local row is removed only if the server reports success. Otherwise the call
        // completes normally and leaves the cache unchanged.
        return CommunityRemoteDataStore().deleteCommunity(communityId).flatMapCompletable {
            if (it.isSuccess) {
                CommunityLocalDataStore().deleteCommunity(communityId)
            } else {
                Completable.complete()
            }
        }
    }

    fun getPostCount(
        targetId: String,
        feedType: AmityFeedType
    ): Flowable<Int> {
        // The count comes only from the local cache, with no remote fetch.
        return CommunityLocalDataStore().getPostCount(targetId, feedType)
    }

    // Fixed page size shared by both paging paths and by the recommended and trending requests.
    private fun getDefaultPageSize(): Int {
        return 15
    }
}
