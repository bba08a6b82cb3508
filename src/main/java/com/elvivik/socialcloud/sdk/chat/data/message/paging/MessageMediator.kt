/*
 * Fetches a channel's messages from the server page by page and keeps the local store and paging
 * cursors in step with them. The base mediator calls getFirstPageRequest or
 * getFetchByTokenRequest, saves each response through persistResponse, then turns it into a query
 * token that holds the next and previous cursors and the ids of the returned messages.
 * provideReactorPublisher separately streams the newest matching message. All of these steps use
 * the constructor's filters and the one MessageKeyCreator built from them.
 */
package com.elvivik.socialcloud.sdk.chat.data.message.paging

import com.elvivik.socialcloud.sdk.chat.data.message.MessageQueryPersister
import com.elvivik.socialcloud.sdk.chat.data.message.MessageRemoteDataStore
import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.EkoMessageEntity
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The value 118 given to the base class is also the nonce in MessagePagingDao, which builds an
 * equal MessageKeyCreator from the same filters, so the two sides must change together.
 */
class MessageMediator(
    private val channelId: String,
    private val isFilterByParentId: Boolean,
    private val parentId: String?,
    private val includingTags: AmityTags,
    private val excludingTags: AmityTags,
    private val isDeleted: Boolean?,
    private val stackFromEnd: Boolean,
    private val type: String?
) : DynamicQueryStreamMediator<EkoMessageEntity, MessageQueryDto, AmityMessage>(
    118,
    MessageKeyCreator(
        channelId,
        isFilterByParentId,
        parentId,
        includingTags,
        excludingTags,
        isDeleted,
        stackFromEnd,
        type
    )
) {
    /**
     * Always returns true, whatever data is already cached.
     */
    override fun forceRefresh(): Boolean {
        return true
    }

    /**
     * Passes the shared key creator and nonce so that the latest message is looked up under the
     * same query as the pages.
     */
    override fun provideReactorPublisher(): Flowable<AmityMessage> {
        return MessageRepository().getLatestMessage(
            channelId,
            isFilterByParentId,
            parentId,
            includingTags,
            excludingTags,
            isDeleted,
            type,
            dynamicQueryStreamKeyCreator,
            nonce
        )
            .toV2()
    }

    override fun getFirstPageRequest(pageSize: Int): Single<MessageQueryDto> {
        return getRequest(pageSize, null)
    }

    /**
     * Requests after the first page send only the cursor; limit, first and last are all null.
     */
    override fun getFetchByTokenRequest(token: String): Single<MessageQueryDto> {
        return getRequest(null, token)
    }

    override fun persistResponse(dto: MessageQueryDto): Completable {
        return MessageQueryPersister().persist(dto)
            .toV2()
    }

    /**
     * A response with no messages list yields an empty id list, and either cursor stays null when
     * the server omits it.
     */
    override fun convertResponseToQueryToken(dto: MessageQueryDto): DynamicQueryStreamQueryToken {
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            dto.token?.next,
            dto.token?.previous,
            dto.messages?.map { it.messageId } ?: emptyList()
        )
    }

    override fun stackFromEnd(): Boolean {
        return stackFromEnd
    }

    /**
     * On the first page the limit doubles as the count from one end: first when reading from the
     * start, last when stacking from the end. For example, with pageSize 20 and stackFromEnd
     * false the call sends limit 20 and first 20.
     */
    private fun getRequest(limit: Int?, token: String?): Single<MessageQueryDto> {
        return MessageRemoteDataStore().queryMessages(
            channelId,
            isFilterByParentId,
            parentId,
            isDeleted,
            includingTags,
            excludingTags,
            type,
            limit = limit,
            first = if (token == null && !stackFromEnd) limit else null,
            last = if (token == null && stackFromEnd) limit else null,
            token = token
        ).toV2()
    }
}
