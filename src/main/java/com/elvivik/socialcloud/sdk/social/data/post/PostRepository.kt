/*
 * Serves posts to the SDK by reading a local post store, fetching from a remote store, and writing
 * each remote response back through PostQueryPersister so that local observers see the change.
 * Feeds are offered two ways: the deprecated PagedList methods pair a local data source factory
 * with a boundary callback, while the PagingData methods pair a mediator that loads remote pages
 * with a local paging source, and both map entities to AmityPost. Writes go to the remote store
 * first and then update the cache, except approve and decline, which change the local feed type
 * before the remote call and roll it back on error. The class holds no fields, and each method
 * builds fresh store, persister and mapper instances.
 */
package com.elvivik.socialcloud.sdk.social.data.post

import androidx.paging.PagedList
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.data.tombstone.TombstoneRepository
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.social.feed.AmityCommunityFeedSortOption
import com.elvivik.socialcloud.sdk.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.social.feed.AmityPost
import com.elvivik.socialcloud.sdk.social.feed.AmityUserFeedSortOption
import com.syvavia.ekosdk.AmityObjectRepository
import com.syvavia.ekosdk.internal.AmityPostAttachment
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.TombstoneModelType
import com.syvavia.ekosdk.internal.data.boundarycallback.CommunityFeedBoundaryCallback
import com.syvavia.ekosdk.internal.data.boundarycallback.GlobalFeedBoundaryCallback
import com.syvavia.ekosdk.internal.data.boundarycallback.UserFeedBoundaryCallback
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import com.syvavia.ekosdk.internal.paging.QueryStreamPagerCreator
import com.syvavia.ekosdk.internal.repository.post.CommunityPostMediator
import com.syvavia.ekosdk.internal.repository.post.CustomPostRankingMediator
import com.syvavia.ekosdk.internal.repository.post.GlobalFeedMediator
import com.syvavia.ekosdk.internal.repository.post.UserPostMediator
import com.syvavia.ekosdk.internal.repository.post.helper.PostComposerFunction
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The four overrides give the AmityObjectRepository base class its mapper, its cache reads for one
 * post, and its remote fetch for one post id.
 */
class PostRepository : AmityObjectRepository<PostEntity, AmityPost>() {
    override fun mapper(): ModelMapper<PostEntity, AmityPost> {
        return PostModelMapper()
    }

    override fun observeFromCache(objectId: String): Flowable<PostEntity> {
        return PostLocalDataStore().observe(objectId)
    }

    override fun queryFromCache(objectId: String): PostEntity? {
        return PostLocalDataStore().getPost(objectId)
    }

    /**
     * The remote post is persisted before the Completable finishes, so a later queryFromCache or
     * observeFromCache returns the fresh copy.
     */
    override fun fetchAndSave(objectId: String): Completable {
        return PostRemoteDataStore().fetchPost(objectId).flatMapCompletable {
            PostQueryPersister().persist(it)
        }.onErrorResumeNext {
            // When the server reports ITEM_NOT_FOUND, the local copy is hard-deleted and then the
            // same error is re-emitted, so the caller still sees the failure but the cache no
            // longer holds the post. Any other error passes through and leaves the cache
            // untouched.
            if (AmityError.from(it) == AmityError.ITEM_NOT_FOUND) {
                PostLocalDataStore().hardDelete(objectId)
                    .andThen(Completable.error(it))
            } else {
                Completable.error(it)
            }
        }
    }

    @Deprecated("pagedList will be unsupported soon")
    fun getGlobalFeedPagedList(): io.reactivex.Flowable<PagedList<AmityPost>> {
        // The local factory is mapped through PostComposerFunction before it is paged, and the
        // boundary callback is given the same page size of 15 that the pager uses.
        val dataSourceFactory = PostLocalDataStore().getGlobalPostsDataSourceFactory()
        return getDefaultPageSize().let { pageSize ->
            GlobalFeedBoundaryCallback(pageSize).let { boundaryCallback ->
                createRxCollectionWithBoundaryCallback(
                    dataSourceFactory.map(
                        PostComposerFunction()
                    ), boundaryCallback
                )
            }
        }
    }

    @Deprecated("pagedList will be unsupported soon")
    fun getUserFeedPagedList(
        userId: String,
        sortOption: AmityUserFeedSortOption,
        isDeleted: Boolean?
    ): io.reactivex.Flowable<PagedList<AmityPost>> {
        val dataSourceFactory = PostLocalDataStore()
            .getUserPostsDataSourceFactory(userId, sortOption, isDeleted)
        return getDefaultPageSize().let { pageSize ->
            UserFeedBoundaryCallback(userId, sortOption.apiKey, isDeleted, pageSize).let { boundaryCallback ->
                createRxCollectionWithBoundaryCallback(
                    dataSourceFactory.map(
                        PostComposerFunction()
                    ), boundaryCallback
                )
            }
        }
    }

    fun getUserPostPagingData(
        userId: String,
        sortOption: AmityUserFeedSortOption,
        isDeleted: Boolean?,
        postTypes: List<AmityPost.DataType> = emptyList(),
    ): io.reactivex.Flowable<PagingData<AmityPost>> {
        // The lambda builds a new local paging source each time it is called, which Paging 3 needs
        // after every invalidation. Placeholders are off, so the list holds only loaded posts. An
        // empty postTypes list is passed unchanged to both the mediator and the local query.
        return DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(getDefaultPageSize(), enablePlaceholders = false),
            dynamicQueryStreamMediator = UserPostMediator(userId, sortOption.apiKey, isDeleted, postTypes),
            pagingSourceFactory = {
                PostLocalDataStore()
                    .getUserPostsPagingSource(userId, sortOption, isDeleted, postTypes)
            },
            modelMapper = PostModelMapper()
        ).create()
    }

    @Deprecated("pagedList will be unsupported soon")
    fun getCommunityFeedPagedList(
        communityId: String,
        sortOption: AmityCommunityFeedSortOption,
        isDeleted: Boolean?,
        feedType: AmityFeedType
    ): io.reactivex.Flowable<PagedList<AmityPost>> {
        val dataSourceFactory = PostLocalDataStore()
            .getCommunityPostsDataSourceFactory(communityId, sortOption, isDeleted, feedType)
        return getDefaultPageSize().let { pageSize ->
            CommunityFeedBoundaryCallback(
                communityId, sortOption.apiKey, isDeleted, feedType.apiKey, pageSize
            ).let { boundaryCallback ->
                createRxCollectionWithBoundaryCallback(
                    dataSourceFactory.map(
                        PostComposerFunction()
                    ), boundaryCallback
                )
            }
        }
    }

    fun getCommunityPostPagingData(
        communityId: String,
        sortOption: AmityCommunityFeedSortOption,
        feedType: AmityFeedType,
        isDeleted: Boolean?,
        postTypes: List<AmityPost.DataType> = emptyList()
    ): io.reactivex.Flowable<PagingData<AmityPost>> {
        // The argument order differs here: the mediator takes isDeleted before feedType, but the
        // local paging source takes feedType before isDeleted. Keep both in step when adding
        // filters.
        return DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(getDefaultPageSize(), enablePlaceholders = false),
            dynamicQueryStreamMediator = CommunityPostMediator(
                communityId,
                sortOption.apiKey,
                isDeleted,
                feedType,
                postTypes
            ),
            pagingSourceFactory = {
                PostLocalDataStore().getCommunityPostsPagingSource(
                    communityId,
                    sortOption,
                    feedType,
                    isDeleted,
                    postTypes
                )
            },
            modelMapper = PostModelMapper()
        ).create()
    }

    fun getGlobalFeedPagingData(): io.reactivex.Flowable<PagingData<AmityPost>> {
        // No initial key is given, and no filters are given either. GlobalFeedMediator loads
        // remote pages and the local global posts source supplies what is shown.
        return QueryStreamPagerCreator(
            pagingConfig = PagingConfig(getDefaultPageSize(), enablePlaceholders = false),
            initialKey = null,
            queryStreamMediator = GlobalFeedMediator(),
            pagingSourceFactory = { PostLocalDataStore().getGlobalPostsPagingSource() },
            modelMapper = PostModelMapper()
        ).create()
    }

    fun getCustomPostRankingPagingData(): io.reactivex.Flowable<PagingData<AmityPost>> {
        // Uses the same setup as the global feed, but with CustomPostRankingMediator and the V5
        // local paging source instead of the plain global one.
        return QueryStreamPagerCreator(
            pagingConfig = PagingConfig(getDefaultPageSize(), enablePlaceholders = false),
            initialKey = null,
            queryStreamMediator = CustomPostRankingMediator(),
            pagingSourceFactory = { PostLocalDataStore().getGlobalPostsV5PagingSource() },
            modelMapper = PostModelMapper()
        ).create()
    }

    /**
     * Reads the cache only, with no network call, and returns null when the post is not stored
     * locally.
     */
    fun getPost(postId: String): AmityPost? {
        return PostLocalDataStore().getPost(postId)
            ?.let { PostModelMapper().map(it) }
    }

    fun getPosts(postIds: List<String>): List<AmityPost> {
        // An empty id list returns an empty list at once, without querying the local store.
        return if (postIds.isNotEmpty()) {
            PostLocalDataStore().getPosts(postIds)
                .map { PostModelMapper().map(it) }
        } else {
            emptyList()
        }
    }

    fun createPostV4(
        targetType: String,
        targetId: String,
        data: JsonObject,
        attachments: List<AmityPostAttachment>?,
        dataType: AmityPost.DataType? = null,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?
    ): Single<String> {
        return PostRemoteDataStore().createPost(
            targetType,
            targetId,
            data,
            attachments,
            dataType,
            metadata,
            mentionees
        )
            .flatMap {
                // The response is persisted before the id is emitted, so the new post is already
                // in the cache when the caller gets its id. A null first post gives an empty
                // string.
                PostQueryPersister().persist(it)
                    .andThen(Single.just(it.posts.first()?.postId ?: ""))
            }
    }

    fun deletePost(postId: String, hardDelete: Boolean): Completable {
        return PostRemoteDataStore().deletePost(postId, hardDelete)
            .flatMapCompletable {
                // A response that is not a success completes normally and leaves the cache as it
                // was.
                if (!it.isSuccess) {
                    Completable.complete()
                } else if (hardDelete) {
                    // The local row is removed first. The deferred block builds the tombstone call
                    // only after that removal completes, and records the post id with
                    // ITEM_NOT_FOUND under TombstoneModelType.POST.
                    PostLocalDataStore().hardDelete(postId)
                        .andThen(Completable.defer {
                            TombstoneRepository().saveTombstone(
                                objectId = postId,
                                tombstoneModelType = TombstoneModelType.POST,
                                amityError = AmityError.ITEM_NOT_FOUND
                            )
                        })
                } else {
                    // A soft delete leaves the row in the local store and marks it through
                    // softDelete instead of removing it.
                    PostLocalDataStore().softDelete(postId)
                }
            }
    }

    fun approvePost(postId: String): Completable {
        // This holds the feed type read before the optimistic change, so doOnError can restore it.
        // It stays NONE if the local read itself fails.
        var initialFeedType = AmityFeedType.NONE
        // On the io scheduler, the current feed type is recorded and the post is set to PUBLISHED
        // locally before the remote approve runs, so observers see the new state at once.
        return Flowable.fromCallable {
            initialFeedType = PostLocalDataStore().getFeedType(postId)
            PostLocalDataStore().updateFeedType(postId, AmityFeedType.PUBLISHED)
        }
            .subscribeOn(Schedulers.io())
            .flatMapCompletable {
                PostRemoteDataStore().approvePost(postId).ignoreElement()
            }
            .doOnError {
                // Rollback rule: a FORBIDDEN_ERROR sets the feed type to NONE, and any other error
                // restores the recorded value. For example, a post read as A and set to PUBLISHED
                // goes back to A after a network error, but becomes NONE if the server forbids the
                // action.
                if (AmityError.from(it) == AmityError.FORBIDDEN_ERROR) {
                    PostLocalDataStore().updateFeedType(postId, AmityFeedType.NONE)
                } else {
                    PostLocalDataStore().updateFeedType(postId, initialFeedType)
                }
            }
    }

    /**
     * Works like approvePost, but the optimistic local value is DECLINED, with the same recording
     * step and the same rollback rules on error.
     */
    fun declinePost(postId: String): Completable {
        var initialFeedType = AmityFeedType.NONE
        return Flowable.fromCallable {
            initialFeedType = PostLocalDataStore().getFeedType(postId)
            PostLocalDataStore().updateFeedType(postId, AmityFeedType.DECLINED)
        }
            .subscribeOn(Schedulers.io())
            .flatMapCompletable {
                PostRemoteDataStore().declinePost(postId).ignoreElement()
            }
            .doOnError {
                if (AmityError.from(it) == AmityError.FORBIDDEN_ERROR) {
                    PostLocalDataStore().updateFeedType(postId, AmityFeedType.NONE)
                } else {
                    PostLocalDataStore().updateFeedType(postId, initialFeedType)
                }
            }
    }

    fun editPost(
        postId: String,
        data: JsonObject,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?,
        attachments: List<AmityPostAttachment>?
    ): Completable {
        return PostRemoteDataStore().editPost(
            postId,
            data,
            metadata,
            mentionees,
            attachments
        ).flatMapCompletable {
            // The cache changes only after the server accepts the edit, and it is written from the
            // server's returned post, not from the arguments passed in.
            PostQueryPersister().persist(it)
        }
    }

    fun flagPost(postId: String): Completable {
        // The returned post is persisted so that the cached copy matches the server after
        // flagging. unFlagPost below does the same.
        return PostRemoteDataStore().flagPost(postId).flatMapCompletable {
            PostQueryPersister().persist(it)
        }
    }

    fun unFlagPost(postId: String): Completable {
        return PostRemoteDataStore().unFlagPost(postId).flatMapCompletable {
            PostQueryPersister().persist(it)
        }
    }

    fun getLatestPost(
        targetId: String,
        targetType: String,
        includeDeleted: Boolean?,
        postTypes: List<AmityPost.DataType>,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int,
        feedType: AmityFeedType? = null
    ): Flowable<AmityPost> {
        // Reads the local store only. The post types are converted to their apiKey strings, and
        // the key creator and nonce are passed through unchanged. Each entity the stream emits is
        // mapped to an AmityPost.
        return PostLocalDataStore().getLatestPosts(
            targetId = targetId,
            targetType = targetType,
            dynamicQueryStreamKeyCreator = dynamicQueryStreamKeyCreator,
            nonce = nonce,
            includeDeleted = includeDeleted,
            postTypes = postTypes.map { it.apiKey },
            feedType = feedType
        ).map {
            PostModelMapper().map(it)
        }
    }

    fun isFlaggedByMe(postId: String): Single<JsonObject> {
        // Returns the server's raw JSON answer without changing the cache.
        return PostRemoteDataStore().isFlaggedByMe(postId)
    }

    /**
     * A single fixed page size of 15 is shared by every pager, PagingConfig and boundary callback
     * in this class.
     */
    private fun getDefaultPageSize(): Int {
        return 15
    }
}
