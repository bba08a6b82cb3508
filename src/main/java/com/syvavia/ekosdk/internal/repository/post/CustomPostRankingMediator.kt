/*
 * Pages posts from the remote store's custom-ranking endpoint. The first page is requested with a
 * page size and later pages with a token. Each response is saved and reduced to a query token
 * holding its paging cursors and post IDs. No filters are taken, and queries are keyed with the
 * parameterless GlobalFeedKeyCreator.
 */
package com.syvavia.ekosdk.internal.repository.post

import androidx.paging.ExperimentalPagingApi
import com.elvivik.socialcloud.sdk.social.data.post.PostQueryPersister
import com.elvivik.socialcloud.sdk.social.data.post.PostRemoteDataStore
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import com.syvavia.ekosdk.internal.keycreator.GlobalFeedKeyCreator
import com.syvavia.ekosdk.internal.mediator.QueryStreamMediator
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Single

@ExperimentalPagingApi
internal class CustomPostRankingMediator : QueryStreamMediator<PostEntity, EkoPostQueryDto>(
    106,
    GlobalFeedKeyCreator()
) {

    override fun forceRefresh() = true

    override fun getFirstPageRequest(pageSize: Int): Single<EkoPostQueryDto> {
        return getRequest(limit = pageSize)
    }

    override fun getFetchByTokenRequest(token: String): Single<EkoPostQueryDto> {
        return getRequest(token = token)
    }

    override fun persistResponse(dto: EkoPostQueryDto): Completable {
        return PostQueryPersister().persist(dto).toV2()
    }

    /**
     * A new GlobalFeedKeyCreator is built for each token instead of reusing the one given to the
     * base constructor. It takes no arguments, so every instance is built the same way. Post IDs
     * keep response order, and a null post list gives no keys.
     */
    override fun convertResponseToQueryToken(dto: EkoPostQueryDto): QueryStreamQueryToken {
        return QueryStreamQueryToken(
            queryStreamKeyCreator = GlobalFeedKeyCreator(),
            next = dto.paging.next,
            previous = dto.paging?.previous,
            primaryKeys = dto.posts?.map { it.postId } ?: emptyList()
        )
    }

    /**
     * Callers set either limit or token, never both. No other parameter reaches the endpoint.
     */
    private fun getRequest(limit: Int? = null, token: String? = null): Single<EkoPostQueryDto> {
        return PostRemoteDataStore().getCustomRankingPosts(
            limit,
            token
        ).toV2()
    }
}
