/*
 * Feeds a paged list of channel members from the server and a local store. On construction it
 * clears the channel's stored memberships and fetches the first page. When the list reaches its
 * last item, it looks up the saved next-page token and fetches that page. Each page is persisted,
 * and its token is saved under the channel, roles, filter and sort key. All work runs on the io
 * scheduler without observing results.
 */
package com.syvavia.ekosdk.internal.data.boundarycallback

import androidx.paging.PagedList
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMember
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMembership
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMembershipFilter
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMembershipSortOption
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipQueryPersister
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRemoteDataStore
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.elvivik.socialcloud.sdk.core.user.AmityMembershipType
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class EkoChannelMembershipBoundaryCallback(
    private val channelId: String,
    private val memberships: List<AmityMembershipType>,
    private val isMuted: Boolean?,
    private val roles: AmityRoles,
    private val sortOption: AmityChannelMembershipSortOption,
    private val pageSize: Int
) : PagedList.BoundaryCallback<AmityChannelMember>() {

    /**
     * Shared by the end-of-list lookup, which reads tokens, and call(), which writes them.
     */
    private val tokenDao = UserDatabase.get().channelMembershipQueryTokenDao()

    init {
        // Starts the first fetch at construction, before the paged list reports any boundary
        // event.
        onFirstLoaded()
    }

    private fun onFirstLoaded() {
        // The delete finishes before the first request, so the channel's rows from earlier queries
        // are removed before the new first page is stored.
        Completable.fromAction { deleteMembershipByChannelId() }
            .andThen(call(QueryOptionsRequestParams(pageSize, null)))
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    private fun deleteMembershipByChannelId() {
        UserDatabase.get().channelMembershipDao().deleteAllFromChannel(channelId)
    }

    override fun onItemAtEndLoaded(itemAtEnd: AmityChannelMember) {
        // The lookup keys and page number -1 match what call() writes on the token, so the latest
        // saved token is found here.
        tokenDao.getQueryTokenByPageNumber(
            mapOf(
                Pair<String, Any?>("channelId", channelId),
                Pair<String, Any?>("roles", roles),
                Pair<String, Any?>("filter", getFilter(memberships, isMuted)),
                Pair<String, Any?>("sortBy", sortOption.apiKey)
            ), -1
        )
            .filter { !it.next.isNullOrEmpty() }
            .flatMapCompletable { token ->
                call(QueryOptionsRequestParams(null, token.next))
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    private fun call(options: QueryOptionsRequestParams): Completable {
        return ChannelMembershipRemoteDataStore()
            .queryChannelMembers(
                channelId = channelId,
                roles = roles.ifEmpty { null },
                memberships = memberships.map { it.apiKey } + (if (isMuted == true) listOf(
                    AmityChannelMembership.MUTED.apiKey
                ) else emptyList()),
                sortBy = sortOption.apiKey,
                options = options
            )
            .toV2()
            .flatMap { channelMembershipQuery ->
                ChannelMembershipQueryPersister().persist(channelMembershipQuery)
                    .toV2()
                    .andThen(Single.just(channelMembershipQuery))
            }
            .doOnSuccess {
                // The token is saved only after the page has been persisted, and every token is
                // stored with page number -1.
                it.token?.apply {
                    this.channelId = this@EkoChannelMembershipBoundaryCallback.channelId
                    this.roles = this@EkoChannelMembershipBoundaryCallback.roles
                    this.filter = getFilter(memberships, isMuted)
                    this.sortBy = sortOption.apiKey
                    this.pageNumber = -1

                    tokenDao.insertToken(this)
                }
            }
            .ignoreElement()
    }

    private fun getFilter(
        memberships: List<AmityMembershipType>,
        isMuted: Boolean?
    ): AmityChannelMembershipFilter {
        // A non-null isMuted decides the filter alone: true gives MUTED, and false gives ALL
        // whatever the memberships. When isMuted is null, [MEMBER, BANNED] gives ALL, [BANNED]
        // gives BANNED, and an empty list gives ALL.
        return if (isMuted == null) {
            when {
                memberships.contains(AmityMembershipType.MEMBER) &&
                        memberships.contains(AmityMembershipType.BANNED) -> AmityChannelMembershipFilter.ALL
                memberships.contains(AmityMembershipType.MEMBER) -> AmityChannelMembershipFilter.MEMBER
                memberships.contains(AmityMembershipType.BANNED) -> AmityChannelMembershipFilter.BANNED
                else -> AmityChannelMembershipFilter.ALL
            }
        } else {
            if (isMuted) AmityChannelMembershipFilter.MUTED else AmityChannelMembershipFilter.ALL
        }
    }
}
