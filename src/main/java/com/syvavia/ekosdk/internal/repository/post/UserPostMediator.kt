/*
 * Pages through a user's posts from the remote store for a query stream mediator. The first page
 * is requested by page size and later pages by token. Each response is persisted through
 * PostQueryPersister and turned into a query token that holds the next and previous tokens and the
 * returned post ids. The same userId, sortBy, isDeleted and postTypes feed the key creator, the
 * remote request and the reactor publisher, so all three describe one query.
 */
package com.syvavia.ekosdk.internal.repository.post

import androidx.paging.ExperimentalPagingApi
import com.elvivik.socialcloud.sdk.social.data.post.PostQueryPersister
import com.elvivik.socialcloud.sdk.social.data.post.PostRemoteDataStore
import com.elvivik.socialcloud.sdk.social.feed.AmityPost
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import com.syvavia.ekosdk.internal.keycreator.UserPostKeyCreator
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.syvavia.ekosdk.internal.usecase.post.PostReactorUseCase
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

@ExperimentalPagingApi
internal class UserPostMediator(
    private val userId: String,
    private val sortBy: String,
    private val isDeleted: Boolean?,
    private val postTypes: List<AmityPost.DataType>
) : DynamicQueryStreamMediator<PostEntity, EkoPostQueryDto, AmityPost>(
    105,
    UserPostKeyCreator(userId, sortBy, isDeleted, postTypes)
) {

    override fun forceRefresh(): Boolean {
        return true
    }

    /**
     * Supplies the publisher built by PostReactorUseCase for USER-targeted posts, using the same
     * filters and key creator as the remote query.
     */
    override fun provideReactorPublisher(): Flowable<AmityPost> {
        return PostReactorUseCase().execute(
            AmityPost.TargetType.USER,
            userId,
            isDeleted,
            postTypes,
            dynamicQueryStreamKeyCreator,
            105
        ).toV2()
    }

    /**
     * The first page sends a limit and no token; later pages send a token and no limit.
     */
    override fun getFirstPageRequest(pageSize: Int): Single<EkoPostQueryDto> = getRequest(pageSize, null)

    override fun getFetchByTokenRequest(token: String): Single<EkoPostQueryDto> = getRequest(null, token)

    override fun persistResponse(dto: EkoPostQueryDto): Completable = PostQueryPersister().persist(dto).toV2()

    /**
     * A response whose posts list is null gives an empty id list.
     */
    override fun convertResponseToQueryToken(dto: EkoPostQueryDto) = DynamicQueryStreamQueryToken(
        dynamicQueryStreamKeyCreator,
        dto.paging.next,
        dto.paging?.previous,
        dto.posts?.map { it.postId } ?: emptyList()
    )

    // Only parent posts are matched when no data type filter is given
    private fun getRequest(limit: Int?, token: String?) = PostRemoteDataStore().getUserPosts(
        userId = userId,
        isDeleted = isDeleted,
        dataTypes = getDataTypes(),
        sortBy = sortBy,
        limit = limit,
        token = token,
        matchingOnlyParentPost = getDataTypes()?.isEmpty() ?: true
    ).toV2()

    /**
     * Maps each post type to its apiKey, so two types give a two-element list. An empty postTypes
     * gives null, never an empty list, so the request's isEmpty check evaluates to true only in
     * the null case.
     */
    private fun getDataTypes() = if(postTypes.isNotEmpty()) {
        mutableListOf<String>().apply {
            postTypes.forEach {
                add(it.apiKey)
            }
        }
    } else {
        null
    }
}
