/*
 * Wraps the post DAOs of the per-user database, fetching them through UserDatabase.get() on every
 * call, so the class keeps no state of its own. Single-post reads come in two kinds: lookups that
 * block the caller until the query finishes, and Flowable streams that emit again as rows change.
 * Feed queries hand back either legacy DataSource.Factory objects or PagingSource objects from
 * separate paging DAOs. Bulk saves are deferred Completables, while feed-type and comment-count
 * updates run at once on the calling thread.
 */
package com.elvivik.socialcloud.sdk.social.data.post

import androidx.paging.DataSource
import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.error.AmityException
import com.elvivik.socialcloud.sdk.social.feed.AmityCommunityFeedSortOption
import com.elvivik.socialcloud.sdk.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.social.feed.AmityPost
import com.elvivik.socialcloud.sdk.social.feed.AmityUserFeedSortOption
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.dao.PostDao
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class PostLocalDataStore {


    /**
     * Runs getByIdNow on the calling thread, whereas getPost moves the same lookup onto the io
     * scheduler.
     */
    fun hasInLocal(postId: String): Boolean {
        val postDao: PostDao = UserDatabase.get().postDao()
        return postDao.getByIdNow(postId) != null
    }

    fun savePosts(posts: List<PostEntity>): Completable {
        // fromAction defers the write until subscription, so nothing is saved if the caller never
        // subscribes.
        return Completable.fromAction {
            val postDao: PostDao = UserDatabase.get().postDao()
            postDao.save(posts)
        }
    }

    /**
     * Stores the apiKey, which getFeedType later turns back into the enum with enumOf.
     */
    fun updateFeedType(postId: String, feedType: AmityFeedType) {
        UserDatabase.get()
            .postDao()
            .updateFeedType(postId, feedType.apiKey)
    }

    fun getFeedType(postId: String): AmityFeedType {
        // The lambda assigns this captured variable, and blockingAwait makes sure that assignment
        // finishes before the return. A missing post yields NONE.
        var type: AmityFeedType = AmityFeedType.NONE
        Completable.fromCallable {
            type = UserDatabase.get().postDao().getByIdNow(postId)
                ?.let { AmityFeedType.enumOf(it.feedType) }
                ?: AmityFeedType.NONE
        }
            .subscribeOn(Schedulers.io())
            .blockingAwait()
        return type
    }


    fun observe(postId: String): Flowable<PostEntity> {
        return UserDatabase.get().postDao()
            .observePost(postId)
            .map { list ->
                if (list.isEmpty()) {
                    // Throwing inside map ends the stream with onError, so subscribers see a
                    // missing post as an error, not as an empty emission.
                    val exception = AmityException.create("item not found", null, AmityError.ITEM_NOT_FOUND)
                    throw exception
                }

                // Only the first row is emitted when the query returns more than one.
                list.first()
            }
    }

    fun hardDelete(postId: String): Completable {
        return UserDatabase.get().postDao().deleteById(postId)
    }

    fun softDelete(postId: String): Completable {
        return UserDatabase.get().postDao().softDeleteById(postId)
    }

    fun getPost(postId: String): PostEntity? {
        var result: PostEntity? = null
        Completable.fromCallable {
            result = UserDatabase.get().postDao().getByIdNow(postId)
        }
            .subscribeOn(Schedulers.io())
            .blockingAwait()
        return result
    }

    fun getPosts(postIds: List<String>): List<PostEntity> {
        // Stays empty when none of the ids exist locally.
        var result: List<PostEntity> = listOf()
        Completable.fromCallable {
            val postDao = UserDatabase.get().postDao()
            val rawPosts = postDao.getByIdsNow(postIds)

            // keep the order of the requested postIds.
            if (rawPosts.isNotEmpty()) {
                // Maps each requested id to its position, for example [b, a, c] gives {b:0, a:1,
                // c:2}, so rows fetched as a, c, b are sorted back to b, a, c. If an id is
                // repeated, associate keeps its last index.
                val order = postIds.withIndex().associate { postId -> postId.value to postId.index }
                result = rawPosts.sortedBy { order[it.postId] }
            }
        }
            .subscribeOn(Schedulers.io())
            .blockingAwait()
        return result
    }

    fun getGlobalPostsDataSourceFactory(): DataSource.Factory<Int, PostEntity> {
        return UserDatabase.get().postDao().getGlobalPostDataSource()
    }

    fun getCommunityPostsDataSourceFactory(
        communityId: String,
        sortOption: AmityCommunityFeedSortOption,
        isDeleted: Boolean?,
        feedType: AmityFeedType
    ): DataSource.Factory<Int, PostEntity> {
        // This legacy query receives feedType as its apiKey and sortOption as the enum, while the
        // PagingSource version below does the reverse.
        return UserDatabase.get().postDao().getCommunityFeedDataSource(communityId, feedType.apiKey, isDeleted, sortOption)
    }

    fun getUserPostsDataSourceFactory(
        userId: String,
        sortOption: AmityUserFeedSortOption,
        isDeleted: Boolean?
    ): DataSource.Factory<Int, PostEntity> {
        return UserDatabase.get().postDao().getUserFeedDataSource(userId, isDeleted, sortOption)
    }

    fun getCommunityPostsPagingSource(
        communityId: String,
        sortOption: AmityCommunityFeedSortOption,
        feedType: AmityFeedType,
        isDeleted: Boolean?,
        postTypes: List<AmityPost.DataType> = emptyList()
    ): PagingSource<Int, PostEntity> {
        // Unlike the DataSource.Factory methods, the PagingSource methods use dedicated paging
        // DAOs and not postDao.
        return UserDatabase.get().communityPostPagingDao()
            .getCommunityPostPagingSource(communityId, feedType, isDeleted, sortOption.apiKey, postTypes)
    }

    fun getUserPostsPagingSource(
        userId: String,
        sortOption: AmityUserFeedSortOption,
        isDeleted: Boolean?,
        postTypes: List<AmityPost.DataType> = emptyList()
    ): PagingSource<Int, PostEntity> {
        return UserDatabase.get().userPostPagingDao()
            .getUserFeedPagingSource(userId, isDeleted, sortOption.apiKey, postTypes)
    }

    fun getGlobalPostsPagingSource(): PagingSource<Int, PostEntity> {
        return UserDatabase.get().globalFeedPagingDao().queryGlobalFeedPost()
    }

    fun getGlobalPostsV5PagingSource(): PagingSource<Int, PostEntity> {
        return UserDatabase.get().globalFeedV5PagingDao().queryGlobalFeedPost()
    }

    /**
     * Both counter updates run synchronously on whatever thread calls them.
     */
    fun incrementCommentCount(postId: String) {
        return UserDatabase.get().postDao().incrementCommentCount(postId)
    }

    fun decrementCommentCount(postId: String) {
        return UserDatabase.get().postDao().decrementCommentCount(postId)
    }


    fun notifyPost(postId: String): Unit = UserDatabase.get().postDao().updatePost(postId)

    fun getLatestPosts(
        targetId: String,
        targetType: String,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int,
        includeDeleted: Boolean?,
        postTypes: List<String>,
        feedType: AmityFeedType?
    ): Flowable<PostEntity> {
        // The query-stream key map is reduced to its hashCode, so creators with equal maps produce
        // the same key, and nonce is passed on unchanged next to it.
        return UserDatabase.get()
            .postDao()
            .getLatestPost(
                targetId,
                targetType,
                includeDeleted,
                postTypes,
                dynamicQueryStreamKeyCreator.toMap().hashCode(),
                nonce,
                feedType
            )
    }

}
