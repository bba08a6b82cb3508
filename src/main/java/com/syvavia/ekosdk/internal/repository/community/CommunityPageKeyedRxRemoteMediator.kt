/*
 * Pages a community query (keyword, category, filter, sort, deleted flag) for a page-keyed Rx
 * remote mediator. The first page and token pages each build a CommunityQueryRequest, send it
 * through CommunityRemoteDataStore and store the response with CommunityQueryPersister before
 * emitting it. That response then becomes a CommunityQueryToken holding the page's community ids
 * and its next and previous tokens. The query values are fixed per instance, and isDeleted goes to
 * the base-class map as false when null.
 */
package com.syvavia.ekosdk.internal.repository.community

import co.amity.rxremotemediator.AmityQueryTokenDao
import co.amity.rxremotemediator.PageKeyedRxRemoteMediator
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityFilter
import com.elvivik.socialcloud.sdk.social.community.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.social.data.community.CommunityQueryPersister
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRemoteDataStore
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.api.dto.CommunityListQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.CommunityQueryRequest
import com.syvavia.ekosdk.internal.data.model.CommunityQueryToken
import com.syvavia.ekosdk.internal.entity.CommunityEntity
import io.reactivex.Single

class CommunityPageKeyedRxRemoteMediator(
    private val keyword: String,
    private val categoryId: String,
    private val filter: AmityCommunityFilter,
    private val sortBy: AmityCommunitySortOption,
    private val isDeleted: Boolean?,
    tokenDao: AmityQueryTokenDao
) : PageKeyedRxRemoteMediator<CommunityEntity, CommunityQueryToken>(
    109,
    mapOf(
        "keyword" to keyword,
        "categoryId" to categoryId,
        "filter" to filter.value,
        "sortBy" to sortBy.apiKey,
        "isDeleted" to (isDeleted ?: false)
    ),
    tokenDao
) {
    /**
     * Returns true for every instance, whatever the query values.
     */
    override fun forceRefresh(): Boolean = true

    override fun fetchByToken(token: String): Single<CommunityQueryToken> {
        return fetchDataByToken(token).map(::toQueryToken)
    }

    override fun fetchFirstPage(pageSize: Int): Single<CommunityQueryToken> {
        // The first page is sized by pageSize alone, while later pages at fetchDataByToken are
        // chosen by the server token alone.
        val request = getRequest(CommunityQueryRequest.CommunityQueryOptions(pageSize))
        return call(request).map(::toQueryToken)
    }

    private fun fetchDataByToken(token: String): Single<CommunityListQueryDto> {
        val request = getRequest(CommunityQueryRequest.CommunityQueryOptions(token = token))
        return call(request)
    }

    private fun getRequest(options: CommunityQueryRequest.CommunityQueryOptions): CommunityQueryRequest {
        // an empty category means no category filter
        val categoryIdFinal = if (categoryId.isEmpty()) null else categoryId
        return CommunityQueryRequest(
            keyword = keyword,
            categoryId = categoryIdFinal,
            filter = filter.value,
            sortBy = sortBy.apiKey,
            isDeleted = isDeleted,
            options = options
        )
    }

    /**
     * Only limit and token are read from the request; the other query fields come from the
     * constructor values, with an empty keyword or categoryId sent as null.
     */
    private fun call(request: CommunityQueryRequest): Single<CommunityListQueryDto> {
        return CommunityRemoteDataStore().queryCommunities(
            keyword = keyword.ifEmpty { null },
            categoryId = categoryId.ifEmpty { null },
            filter = filter.value,
            sortBy = sortBy.apiKey,
            isDeleted = isDeleted,
            options = QueryOptionsRequestParams(
                limit = request.options.limit,
                token = request.options.token
            )
        ).toV2().flatMap {
            // Persisting completes before the same DTO is re-emitted, so a persist error fails the
            // page and no token is built.
            CommunityQueryPersister().persist(it).toV2().andThen(Single.just(it))
        }
    }

    /**
     * categoryId is kept as given, even when empty. Communities without an id are dropped, so ids
     * can be shorter than the list. Missing paging gives null next and previous.
     */
    private fun toQueryToken(dto: CommunityListQueryDto) = CommunityQueryToken(
        keyword = keyword,
        categoryId = categoryId,
        filter = filter.value,
        sortBy = sortBy.apiKey,
        isDeleted = isDeleted ?: false,
        next = dto.paging?.next,
        previous = dto.paging?.previous,
        ids = dto.communities.mapNotNull { communityDto -> communityDto.communityId }
    )
}
