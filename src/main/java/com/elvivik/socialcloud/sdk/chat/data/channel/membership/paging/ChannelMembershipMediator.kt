/*
 * Loads one channel member list from the server into the cache for the paging library. The first
 * page is requested with a page size and later pages by token. Each response is both persisted and
 * turned into a query token that holds the next and previous tokens plus the user ids of that
 * page. The key creator, built from channel, roles, memberships, mute flag and sort option, tags
 * every token, so different filters keep separate streams. Changes after loading come through
 * provideReactorPublisher.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMember
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMembership
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMembershipSortOption
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipQueryPersister
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRemoteDataStore
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.elvivik.socialcloud.sdk.core.user.AmityMembershipType
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.api.dto.ChannelMembershipQueryDto
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Pages the members of one channel from the server into the local cache; the nonce 103 and the key
 * creator must match ChannelMembershipPagingDao so both read the same stream.
 */
internal class ChannelMembershipMediator(
    private val channelId: String,
    private val memberships: List<AmityMembershipType>,
    private val isMuted: Boolean?,
    private val roles: AmityRoles,
    private val sortOption: AmityChannelMembershipSortOption
) : DynamicQueryStreamMediator<ChannelMembershipEntity, ChannelMembershipQueryDto, AmityChannelMember>(
    // nonce of the channel member list stream
    103,
    ChannelMembershipKeyCreator(
        channelId = channelId,
        roles = roles,
        memberships = memberships,
        isMuted = isMuted,
        sortOption = sortOption
    )
) {

    /**
     * Always answers true to the base class's refresh check.
     */
    override fun forceRefresh(): Boolean = true

    /**
     * Members that change after the first page are inserted into the list as they are cached.
     */
    override fun provideReactorPublisher(): Flowable<AmityChannelMember> {
        // Passes the same key creator and nonce the tokens use, so updates are matched to this
        // stream only.
        return ChannelMembershipRepository().getLatestChannelMembership(
            channelId,
            roles,
            memberships,
            isMuted,
            dynamicQueryStreamKeyCreator,
            nonce
        ).toV2()
    }

    override fun getFirstPageRequest(pageSize: Int): Single<ChannelMembershipQueryDto> {
        // Only the page size is sent, so the server starts from the first page for this sort
        // order.
        return getRequest(limit = pageSize)
    }

    override fun getFetchByTokenRequest(token: String): Single<ChannelMembershipQueryDto> {
        // The token from a stored query token selects the page; no limit is sent with it.
        return getRequest(token = token)
    }

    override fun persistResponse(dto: ChannelMembershipQueryDto): Completable {
        // Writes the members of the response into the cache, where the paging DAO reads them.
        return ChannelMembershipQueryPersister().persist(dto).toV2()
    }

    /**
     * The stored item ids are user ids, which together with the channel id identify rows in
     * channel_membership.
     */
    override fun convertResponseToQueryToken(dto: ChannelMembershipQueryDto): DynamicQueryStreamQueryToken {
        // A missing token gives null next and previous values, and a missing member list gives an
        // empty id list.
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            dto.token?.next,
            dto.token?.previous,
            dto.channelMembershipDtoList?.map { it.userId }.orEmpty()
        )
    }

    /**
     * The first page sends only a limit and later pages only a token.
     */
    private fun getRequest(limit: Int? = null, token: String? = null): Single<ChannelMembershipQueryDto> {
        // Every request carries the full filter: roles, membership keys and sort key, plus the
        // page options.
        return ChannelMembershipRemoteDataStore().queryChannelMembers(
            channelId = channelId,
            roles = roles.get(),
            memberships = generateMembershipParams(),
            sortBy = sortOption.apiKey,
            options = QueryOptionsRequestParams(limit, token)
        ).toV2()
    }

    /**
     * Only a true mute filter adds the muted type, as in the member search; the local SQL filter
     * then keeps the muted members.
     */
    private fun generateMembershipParams(): List<String> {
        // For example, with memberships [MEMBER] and isMuted true, the list is MEMBER's key
        // followed by "muted". With isMuted null or false it holds only MEMBER's key, and with
        // [MEMBER, BANNED] and null it holds both keys.
        return memberships.map { it.apiKey } + listOfNotNull(
            if (isMuted == true) AmityChannelMembership.MUTED.apiKey else null
        )
    }
}
