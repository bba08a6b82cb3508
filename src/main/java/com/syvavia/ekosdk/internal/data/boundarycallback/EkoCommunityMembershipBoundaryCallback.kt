/*
 * Loads community members for one community and filter set from the remote store into local
 * storage, a page at a time, as a paging list reaches its end. It keeps a token row holding the
 * next-page token and the member ids loaded so far. Building the callback fetches the first page
 * at once. Each end-of-list event reads the stored row and fetches the page its next token points
 * to. Every response is persisted first, then its token row is written. Only the row with
 * pageNumber 1 is ever read or written.
 */
package com.syvavia.ekosdk.internal.data.boundarycallback

import androidx.paging.PagedList
import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityMember
import com.elvivik.socialcloud.sdk.social.data.community.CommunityQueryPersister
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRemoteDataStore
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.api.socket.request.CommunityMembershipQueryRequest
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.dao.CommunityMemberQueryTokenDao
import com.syvavia.ekosdk.internal.data.model.CommunityMemberQueryTokenEntity
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class EkoCommunityMembershipBoundaryCallback(
    private val communityId: String,
    private val memberships: List<String>?,
    private val roles: List<String>?,
    private val sortOption: String,
    val pageSize: Int
) : PagedList.BoundaryCallback<AmityCommunityMember>() {
    private val tokenDao: CommunityMemberQueryTokenDao

    init {
        onFirstLoaded()
        tokenDao = UserDatabase.get().communityMemberQueryTokenDao()
    }

    /**
     * The first request carries only a limit of pageSize and no token, so the server returns the
     * first page.
     */
    private fun onFirstLoaded() {
        call(
            CommunityMembershipQueryRequest(
                communityId,
                memberships,
                roles,
                sortOption,
                CommunityMembershipQueryRequest.CommunityMembershipQueryOptions(pageSize)
            )
        ).subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * The filter key turns lists into strings with toString and nulls into "", so listOf("member")
     * is stored as "[member]". Rows whose next token is null or empty are dropped, so the end of
     * the last page sends no request.
     */
    override fun onItemAtEndLoaded(itemAtEnd: AmityCommunityMember) {
        tokenDao.getQueryTokenByPageNumber(
            mapOf(
                "communityId" to communityId,
                "memberships" to (memberships?.toString() ?: ""),
                "roles" to (roles?.toString() ?: ""),
                "sortOption" to sortOption
            ), 1
        )
            .filter { it.next.isNullOrEmpty().not() }
            .flatMapCompletable {
                call(
                    CommunityMembershipQueryRequest(
                        communityId,
                        memberships,
                        roles,
                        sortOption,
                        CommunityMembershipQueryRequest.CommunityMembershipQueryOptions(
                            token = it.next!!)
                    )
                )
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Only the request's limit and token are used here; the community, filters and sort come from
     * the constructor fields. The response is persisted before it reaches doOnSuccess. The
     * returned Completable does not wait for the token write, which runs in its own subscription.
     */
    private fun call(request: CommunityMembershipQueryRequest): Completable {
        return CommunityMembershipRemoteDataStore().queryCommunityUsers(
            communityId,
            memberships,
            roles,
            null,
            sortOption,
            QueryOptionsRequestParams(request.options?.limit, request.options?.token))
            .toV2()
            .flatMap {
                CommunityQueryPersister().persist(it)
                    .toV2()
                    .andThen(Single.just(it))
            }
            .doOnSuccess {
                val queryToken = CommunityMemberQueryTokenEntity()
                queryToken.communityId = communityId
                queryToken.memberships = memberships?.toString() ?: ""
                queryToken.roles = roles?.toString() ?: ""
                queryToken.sortOption = sortOption
                queryToken.pageNumber = 1
                queryToken.next = it.paging?.next
                queryToken.previous = it.paging?.previous
                queryToken.ids = it.communityUsers?.map { member ->
                    member.getId()
                }?.toMutableList() ?: mutableListOf()
                // The timestamp uses server time from the core client, not the device clock.
                queryToken.updatedAt = AmityCoreClient.getServerTime()
                // A response with no previous token is treated as a first page, so its row is
                // written holding only this page's ids. Later pages are merged with the stored ids
                // instead.
                if (it.paging?.previous == null) {
                    tokenDao.insertToken(queryToken)
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                } else {
                    updateQueryToken(queryToken)
                }
            }
            .ignoreElement()
    }

    /**
     * Merges a later page into the stored row by putting the stored ids in front of the new ones.
     * For example, stored [a, b] plus a new page [c, d] is saved as [a, b, c, d].
     */
    private fun updateQueryToken(queryToken: CommunityMemberQueryTokenEntity) {
        tokenDao.getQueryTokenByPageNumber(
            mapOf(
                "communityId" to communityId,
                "memberships" to (memberships?.toString() ?: ""),
                "roles" to (roles?.toString() ?: ""),
                "sortOption" to sortOption
            ), 1
        )
            .flatMapCompletable { token ->
                // keep the ids already stored ahead of the newly loaded page
                queryToken.ids.addAll(0, token.ids)
                tokenDao.insertToken(queryToken)
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
}
