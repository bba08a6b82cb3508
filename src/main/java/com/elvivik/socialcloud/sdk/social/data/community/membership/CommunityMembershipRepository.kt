/*
 * Manages community membership. Each change is sent through CommunityMembershipRemoteDataStore,
 * and the response is then written locally by CommunityQueryPersister. Reads come from local
 * storage. There is a single-member lookup and three paged streams. Each stream pairs a local
 * source with a remote mediator or boundary callback that fetches more pages. One stream uses the
 * older PagedList API and two use PagingData. The class keeps no fields, and each call creates its
 * own data store, persister and mapper instances.
 */
package com.elvivik.socialcloud.sdk.social.data.community.membership

import androidx.paging.PagedList
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import androidx.paging.rxjava3.flowable
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityMember
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityMembershipFilter
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityMembershipSortOption
import com.elvivik.socialcloud.sdk.social.data.community.CommunityQueryPersister
import com.elvivik.socialcloud.sdk.social.domain.community.member.CommunityMemberComposerUseCase
import com.syvavia.core.utils.toV3
import com.syvavia.ekosdk.EkoObjectRepository
import com.syvavia.ekosdk.community.membership.query.AmityCommunityMembership
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.boundarycallback.EkoCommunityMembershipBoundaryCallback
import com.syvavia.ekosdk.internal.paging.QueryStreamPagerCreator
import com.syvavia.ekosdk.internal.repository.community.CommunityMembershipMediator
import com.syvavia.ekosdk.internal.repository.community.SearchMembershipRxRemoteMediator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

internal class CommunityMembershipRepository : EkoObjectRepository() {
    /**
     * The returned Completable finishes only after the server response has been persisted. A
     * failure in either the request or the write ends it with that error.
     */
    fun addUsers(communityId: String, userIds: List<String>): Completable {
        return CommunityMembershipRemoteDataStore().addUsers(communityId, userIds)
            .flatMapCompletable {
                CommunityQueryPersister().persist(it)
            }
    }

    /**
     * Same request-then-persist chain as addUsers, so local membership data reflects the removal
     * once this completes.
     */
    fun removeUsers(communityId: String, userIds: List<String>): Completable {
        return CommunityMembershipRemoteDataStore().removeUsers(communityId, userIds)
            .flatMapCompletable {
                CommunityQueryPersister().persist(it)
            }
    }

    /**
     * Both lists go in one request. The persisted response is the server's result, not a local
     * edit built from these arguments.
     */
    fun addRoles(communityId: String, roles: List<String>, userIds: List<String>): Completable {
        return CommunityMembershipRemoteDataStore().addRoles(communityId, roles, userIds)
            .flatMapCompletable {
                CommunityQueryPersister().persist(it)
            }
    }

    fun removeRoles(
        communityId: String,
        roles: List<String>,
        userIds: List<String>
    ): Completable {
        return CommunityMembershipRemoteDataStore().removeRoles(communityId, roles, userIds)
            .flatMapCompletable {
                CommunityQueryPersister().persist(it)
            }
    }

    /**
     * Like the other mutations, nothing runs until the Completable is subscribed.
     */
    fun banUsers(communityId: String, userIds: List<String>): Completable {
        return CommunityMembershipRemoteDataStore().banUsers(communityId, userIds)
            .flatMapCompletable {
                CommunityQueryPersister().persist(it)
            }
    }

    fun unbanUsers(communityId: String, userIds: List<String>): Completable {
        return CommunityMembershipRemoteDataStore().unbanUsers(communityId, userIds)
            .flatMapCompletable {
                CommunityQueryPersister().persist(it)
            }
    }

    /**
     * Reads local storage only and makes no network call. It returns null when no stored record
     * exists for this community and user pair.
     */
    fun getMembership(communityId: String, userId: String): AmityCommunityMember? {
        return CommunityMembershipLocalDataStore().getMembership(communityId, userId)
            ?.let {
                CommunityMembershipModelMapper().map(it)
            }
    }


    fun searchCommunityMembershipPagingData(
        communityId: String,
        roles: AmityRoles,
        communityMembership: List<AmityCommunityMembership>?,
        keyword: String
    ): Flowable<PagingData<AmityCommunityMember>> {
        // The page size is a literal 15 rather than a call to getDefaultPageSize, so changing that
        // method does not affect search.
        val pageConfig = PagingConfig(pageSize = 15, enablePlaceholders = false)
        // The query-token DAO is passed to the search mediator together with the same community,
        // roles, memberships and keyword that the local search receives.
        val apiClient = UserDatabase.get().queryTokenDao()
        // Pager calls pagingSourceFactory again each time a source is invalidated, so the DAO
        // query is rebuilt each time with the same arguments.
        return Pager(pageConfig,
            remoteMediator = SearchMembershipRxRemoteMediator(
                communityId,
                roles,
                communityMembership,
                keyword,
                apiClient
            ),
            pagingSourceFactory = {
                UserDatabase.get().communityMembersPagingDao()
                    .searchCommunityMembership(communityId, roles, communityMembership, keyword)
            })
            .flowable
            .map { pagingList ->
                pagingList.map {
                    // This is PagingData.map, applied to each item of every emitted page and not
                    // to the stream itself.
                    CommunityMembershipModelMapper().map(it)
                }
            }
    }

    fun getCommunityMembershipCollection(
        communityId: String,
        roles: List<String>?,
        filter: AmityCommunityMembershipFilter,
        sortBy: AmityCommunityMembershipSortOption,
    ): Flowable<PagedList<AmityCommunityMember>> {
        // Builds a local data source factory from the raw membership strings in the filter and
        // from roles, which may be null.
        val dataSourceFactory = UserDatabase.get().communityMembershipDao()
            .getMembers(communityId, roles, filter.memberships, sortBy)
        // The callback receives the same community, memberships and roles as the local query, plus
        // the sort's API key and a page size of 15. It fetches remote pages when the local list
        // reaches its ends.
        val boundaryCallback = EkoCommunityMembershipBoundaryCallback(
            communityId,
            filter.memberships,
            roles,
            sortBy.apiKey,
            getDefaultPageSize()
        )
        // Each local entity is first mapped to AmityCommunityMember and then passed through
        // CommunityMemberComposerUseCase. The resulting RxJava stream is converted to RxJava 3
        // with toV3.
        return createRxCollectionWithBoundaryCallback(
            dataSourceFactory.map { CommunityMembershipModelMapper().map(it) }
                .map { CommunityMemberComposerUseCase().execute(it) },
            boundaryCallback
        ).toV3()
    }

    fun getCommunityMembershipPagingData(
        communityId: String,
        roles: List<String>?,
        filters: AmityCommunityMembershipFilter,
        sortBy: AmityCommunityMembershipSortOption
    ): Flowable<PagingData<AmityCommunityMember>> {
        // A null roles list becomes the no-argument AmityRoles, so the mediator and the local
        // source always receive a non-null value.
        val amityRoles = if (roles != null) AmityRoles(roles) else AmityRoles()
        // Filter memberships are API key strings, and each one is converted with fromApiKey before
        // reaching the mediator and the local source.
        val memberships = filters.memberships.map { AmityCommunityMembership.fromApiKey(it) }

        // The mediator gets the sort enum, while the local paging source gets sortBy.apiKey. Both
        // share amityRoles and memberships, so both are built from the same query arguments.
        return QueryStreamPagerCreator(
            pagingConfig = PagingConfig(pageSize = getDefaultPageSize(), enablePlaceholders = false),
            initialKey = null,
            queryStreamMediator = CommunityMembershipMediator(
                communityId = communityId,
                roles = amityRoles,
                memberships = memberships,
                sortBy = sortBy
            ),
            pagingSourceFactory = {
                CommunityMembershipLocalDataStore().getMembershipPagingSource(
                    communityId = communityId,
                    roles = amityRoles,
                    filters = memberships,
                    sortBy = sortBy.apiKey
                )
            },
            modelMapper = CommunityMembershipModelMapper()
        ).create()
            .toV3()
    }

    /**
     * Shared by getCommunityMembershipCollection and getCommunityMembershipPagingData.
     */
    private fun getDefaultPageSize(): Int {
        return 15
    }
}
