/*
 * Fetches a community's posts page by page from the remote store, saves each response, and turns
 * its paging cursors and post IDs into a query token. It also exposes a stream of post changes for
 * the same query. A first-page request carries only a limit, and a token request carries only a
 * token. One key creator, built from every constructor filter, keys both the tokens and the change
 * stream.
 */
package com.syvavia.ekosdk.internal.repository.post

import androidx.paging.ExperimentalPagingApi
import com.elvivik.socialcloud.sdk.social.data.post.PostQueryPersister
import com.elvivik.socialcloud.sdk.social.data.post.PostRemoteDataStore
import com.elvivik.socialcloud.sdk.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.social.feed.AmityPost
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import com.syvavia.ekosdk.internal.keycreator.CommunityPostKeyCreator
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.syvavia.ekosdk.internal.usecase.post.PostReactorUseCase
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * isDeleted is passed unchanged, including null, to both the remote query and the change stream.
 */
@ExperimentalPagingApi
internal class CommunityPostMediator(private val communityId: String,
                                     private val sortBy: String,
                                     private val isDeleted: Boolean?,
                                     private val feedType: AmityFeedType,
                                     private val postTypes: List<AmityPost.DataType>)
    : DynamicQueryStreamMediator<PostEntity, EkoPostQueryDto, AmityPost>(
        107,
        CommunityPostKeyCreator(communityId, sortBy, isDeleted, feedType, postTypes)
) {

    override fun forceRefresh() = true

    /**
     * The change stream takes the same filters and key creator as the paged query, so its updates
     * land under the same key. Its nonce is the same value given to the base constructor.
     */
    override fun provideReactorPublisher(): Flowable<AmityPost> {
        return PostReactorUseCase().execute(
            targetType = AmityPost.TargetType.COMMUNITY,
            targetId = communityId,
            includeDeleted = isDeleted,
            postTypes = postTypes,
            dynamicQueryStreamKeyCreator = dynamicQueryStreamKeyCreator,
            nonce = 107,
            feedType = feedType).toV2()
    }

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
     * The primary keys are the returned post IDs, kept in response order. A null post list gives
     * an empty key list.
     */
    override fun convertResponseToQueryToken(dto: EkoPostQueryDto): DynamicQueryStreamQueryToken {
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator = dynamicQueryStreamKeyCreator,
            next = dto.paging.next,
            previous = dto.paging?.previous,
            primaryKeys = dto.posts?.map { it.postId } ?: emptyList()
        )
    }


    /**
     * Each caller sets exactly one of limit or token, so the other reaches the remote store as
     * null.
     */
    private fun getRequest(limit: Int? = null, token: String? = null): Single<EkoPostQueryDto> {
        // Without a data type filter only parent posts are matched
        val matchingOnlyParentPost = getDataTypes()?.isEmpty() ?: true
        // matchingOnlyParentPost is true exactly when postTypes is empty, because getDataTypes
        // then returns null and the elvis falls back to true. With one post type, getDataTypes
        // returns a one-item list, so the flag is false.
        return PostRemoteDataStore().getCommunityPosts(
            communityId,
            sortBy,
            isDeleted,
            feedType.apiKey,
            getDataTypes(),
            matchingOnlyParentPost,
            limit,
            token
        ).toV2()
    }

    /**
     * Maps each post type to its API key in order. An empty filter becomes null rather than an
     * empty list.
     */
    private fun getDataTypes(): List<String>? {
        return if (postTypes.isNotEmpty()) postTypes.map { it.apiKey } else null
    }
}
