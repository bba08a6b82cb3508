/*
 * Drives paged channel loading from the server into local storage for one query. Pages are fetched
 * through ChannelRemoteDataStore and stored by ChannelQueryPersister. Each response becomes a
 * query token that holds its next and previous cursors and returned channel ids under the
 * ChannelKeyCreator key. The same five criteria feed the remote request, the key and the live
 * publisher, so all three describe one query. Results from the data stores are converted with toV2
 * into the io.reactivex types the base class works with.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.paging

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelHelper
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelQueryPersister
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRemoteDataStore
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.EkoChannelEntity
import com.syvavia.ekosdk.internal.api.dto.ChannelQueryDto
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

internal class ChannelMediator(
    private val types: Set<AmityChannel.Type>,
    private val filter: AmityChannelFilter,
    private val includingTags: AmityTags,
    private val excludingTags: AmityTags,
    private val isDeleted : Boolean?
) : DynamicQueryStreamMediator<EkoChannelEntity, ChannelQueryDto, AmityChannel>(
    117,
    ChannelKeyCreator(types, filter, includingTags, excludingTags, isDeleted)
) {

    override fun forceRefresh(): Boolean = true

    /**
     * Hands the repository the query criteria together with this mediator's key creator and nonce,
     * and streams the channels it emits.
     */
    override fun provideReactorPublisher(): Flowable<AmityChannel> {
        return ChannelRepository().getLatestChannel(
            types,
            filter,
            includingTags,
            excludingTags,
            isDeleted,
            dynamicQueryStreamKeyCreator,
            nonce
        ).toV2()
    }

    /**
     * Both page requests go through getRequest. The first page sends only a limit, and later pages
     * send only the cursor token.
     */
    override fun getFirstPageRequest(pageSize: Int): Single<ChannelQueryDto> {
        return getRequest(limit = pageSize)
    }

    override fun getFetchByTokenRequest(token: String): Single<ChannelQueryDto> {
        return getRequest(token = token)
    }

    override fun persistResponse(dto: ChannelQueryDto): Completable {
        return ChannelQueryPersister().persist(dto).toV2()
    }

    /**
     * Missing token fields become null cursors, and a null channel list becomes an empty id list,
     * so an empty response still yields a token.
     */
    override fun convertResponseToQueryToken(dto: ChannelQueryDto): DynamicQueryStreamQueryToken {
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            dto.token?.next,
            dto.token?.previous,
            dto.channelDtoList?.map { it.channelId }.orEmpty()
        )
    }

    /**
     * Types are expanded through ChannelHelper and the filter is sent by apiKey, the same values
     * ChannelKeyCreator uses, so the server and the local SQL select the same channels.
     */
    private fun getRequest(limit: Int? = null, token: String? = null): Single<ChannelQueryDto> {
        return ChannelRemoteDataStore().queryChannels(
            ChannelHelper.getChannelTypes(types),
            filter.apiKey,
            includingTags,
            excludingTags,
            isDeleted,
            options = QueryOptionsRequestParams(limit, token)
        ).toV2()
    }
}
