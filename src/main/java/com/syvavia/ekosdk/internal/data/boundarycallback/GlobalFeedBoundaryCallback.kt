package com.syvavia.ekosdk.internal.data.boundarycallback

import androidx.paging.PagedList
import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.social.feed.AmityPost
import com.syvavia.ekosdk.internal.api.EkoSocket
import com.syvavia.ekosdk.internal.api.socket.call.Call
import com.syvavia.ekosdk.internal.api.socket.call.GlobalPostQueryConverter
import com.syvavia.ekosdk.internal.api.socket.request.FeedQueryOptions
import com.syvavia.ekosdk.internal.api.socket.request.GlobalFeedQueryRequest
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.dao.GlobalFeedQueryTokenDao
import com.syvavia.ekosdk.internal.data.model.GlobalFeedQueryTokenEntity
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Paging library boundary callback used to perform global feed queries over realtime socket.
 * The first page is requested when the callback is created. Query tokens are stored along with
 * the ids of the posts that just got loaded, and the stored tokens are used to load the next
 * page via [onItemAtEndLoaded].
 */

internal class GlobalFeedBoundaryCallback(val pageSize: Int)
    : PagedList.BoundaryCallback<AmityPost>() {

    init {
        onFirstLoaded()
    }

    private val tokenDao: GlobalFeedQueryTokenDao = UserDatabase.get().globalFeedQueryTokenDao()

    /**
     * Makes the api call to retrieve the first page of global feed posts.
     * This is called when the boundary callback is instantiated.
     */
    private fun onFirstLoaded() {
        // The first page sets the page size; later requests pass only the token returned by the
        // previous page.
        call(GlobalFeedQueryRequest(FeedQueryOptions(limit = pageSize)))
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Called when it is determined that bottom part of the dataset has been loaded.
     * Loads the next page of posts.
     *
     * @param itemAtEnd the item at the end of the list
     */
    override fun onItemAtEndLoaded(itemAtEnd: AmityPost) {
        // All feed pages share a single token row at page number 1, so the next token stored there
        // always belongs to the most recently loaded page.
        tokenDao.getQueryTokenByPageNumber(primaryKeys(), 1)
            .filter { it.next?.isNotEmpty() ?: false }
            .flatMapCompletable {
                // The preceding filter lets through only a non-empty next token, so this assertion
                // holds; with no next token the end of the feed has been reached and no call is
                // made.
                call(GlobalFeedQueryRequest(FeedQueryOptions(token = it.next!!)))
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Makes the paginated api call and stores the received response.
     * The query token for the page request is cached into the local data store to
     * be used for determining if next page can be loaded.
     *
     * @return [Completable]
     */
    private fun call(request: GlobalFeedQueryRequest): Completable {
        return EkoSocket.call(Call.create(request, GlobalPostQueryConverter())).doOnSuccess {
                val queryTokenEntity = GlobalFeedQueryTokenEntity()
                // Each page is written under page 1 and merged into that row, rather than kept as
                // a separate row per page.
                queryTokenEntity.pageNumber = 1
                queryTokenEntity.next = it.paging?.next
                queryTokenEntity.previous = it.paging?.previous
                queryTokenEntity.ids = it.posts?.map { post -> post.postId }?.toMutableList() ?: mutableListOf()
                queryTokenEntity.updatedAt = AmityCoreClient.getServerTime()

                // A missing previous token marks the first page, which replaces the stored row
                // outright; any later page is appended to the ids already cached.
                if (it.paging?.previous == null) {
                    tokenDao.insertToken(queryTokenEntity)
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                } else {
                    updateQueryToken(queryTokenEntity)
                }
            }.ignoreElement()
    }

    /**
     * Fetches the cached query token and prepends its ids to the ids of [token].
     * Then used to update the query token cached into the store.
     *
     * @param token [GlobalFeedQueryTokenEntity] containing paging information with next and previous token
     * values.
     */
    private fun updateQueryToken(token: GlobalFeedQueryTokenEntity) {
        tokenDao.getQueryTokenByPageNumber(primaryKeys(), 1)
            .flatMapCompletable {
                // A new list is built so that cached ids come first and the new page follows:
                // cached [p1, p2] plus new [p3] gives [p1, p2, p3].
                val ids = ArrayList<String>()
                ids.addAll(it.ids)
                ids.addAll(token.ids)
                token.ids = ids
                tokenDao.insertToken(token)
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Primary keys used to identify the query token unique.
     */
    private fun primaryKeys(): Map<String, Any> {
        // The global feed takes no user or filter parameters, so this constant key identifies its
        // single token row.
        return mapOf("isDeleted" to false)
    }
}
