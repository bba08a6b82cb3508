/*
 * Pages channel member search results from the server into local storage for the query stream.
 * getFirstPageRequest sends a page size and getFetchByTokenRequest sends a token, both through
 * getRequest to the remote store. persistResponse saves each response, and
 * convertResponseToQueryToken records its next and previous tokens and returned user ids under the
 * key creator built from the same arguments. The reactor publisher is empty, so this class
 * supplies no live change events.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMember
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMembership
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipQueryPersister
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRemoteDataStore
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
 * The nonce 119 and these key-creator arguments match what ChannelMemberSearchPagingDao passes to
 * generateQueryStreamSQL.
 */
class ChannelMemberSearchMediator(
    private val channelId: String,
    private val keyword: String,
    private val memberships: List<AmityMembershipType>,
    private val isMuted: Boolean?,
    private val roles: AmityRoles
) : DynamicQueryStreamMediator<ChannelMembershipEntity, ChannelMembershipQueryDto, AmityChannelMember>(
    // nonce of the channel member query stream
    119,
    ChannelMemberSearchKeyCreator(
        channelId = channelId,
        keyword = keyword,
        roles = roles,
        memberships = memberships,
        isMuted = isMuted
    )
) {

    override fun forceRefresh(): Boolean {
        return true
    }

    override fun provideReactorPublisher(): Flowable<AmityChannelMember> {
        return Flowable.empty()
    }

    /**
     * The first page sends only a limit and later pages send only a token; getRequest leaves the
     * other parameter null.
     */
    override fun getFirstPageRequest(pageSize: Int): Single<ChannelMembershipQueryDto> {
        return getRequest(
            limit = pageSize
        )
    }

    override fun getFetchByTokenRequest(token: String): Single<ChannelMembershipQueryDto> {
        return getRequest(
            token = token
        )
    }

    override fun persistResponse(dto: ChannelMembershipQueryDto): Completable {
        return ChannelMembershipQueryPersister().persist(dto).toV2()
    }

    override fun convertResponseToQueryToken(dto: ChannelMembershipQueryDto): DynamicQueryStreamQueryToken {
        // A null user list is stored as no primary keys, and null token fields become null next or
        // previous values.
        return DynamicQueryStreamQueryToken(dynamicQueryStreamKeyCreator,
            next = dto.token?.next, previous = dto.token?.previous,
            primaryKeys = dto.channelMembershipDtoList?.map { it.userId } ?: emptyList())
    }

    private fun getRequest(
        limit: Int? = null,
        token: String? = null
    ): Single<ChannelMembershipQueryDto> {
        // Roles are sent as their plain list, and memberships are sent as API keys built by
        // generateMembershipParams.
        return ChannelMembershipRemoteDataStore().queryChannelMembers(
            channelId = channelId,
            keyword = keyword,
            roles = roles.get(),
            memberships = generateMembershipParams(
                memberships = memberships,
                isMuted = isMuted
            ),
            options = QueryOptionsRequestParams(
                limit = limit,
                token = token
            )
        ).toV2()
    }

    /**
     * For example, [MEMBER, BANNED] with isMuted true sends three keys with the muted key last,
     * while with isMuted null it sends the two keys alone.
     */
    private fun generateMembershipParams(
        memberships: List<AmityMembershipType>,
        isMuted: Boolean?
    ): List<String> {
        // Only a true mute filter adds the muted type; the local SQL filter then keeps the muted
        // members. For example, members with isMuted false sends the member key alone.
        return memberships.map { it.apiKey } + listOfNotNull(
            if (isMuted == true) AmityChannelMembership.MUTED.apiKey else null
        )
    }
}
