/*
 * Pages a user's post feed into a local token row for a paged list. The first page is requested
 * when the callback is built, and each end-of-list event uses the stored next token to fetch the
 * following page. Each response is saved as a page-1 row keyed by user id, sort option and the
 * deleted filter. A response without a previous token is inserted as it is, while later pages get
 * the stored ids prepended so the row holds every fetched post id in order. All work is subscribed
 * on the IO scheduler and runs without blocking the caller.
 */
package com.syvavia.ekosdk.internal.data.boundarycallback

import androidx.paging.PagedList
import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.social.feed.AmityPost
import com.syvavia.ekosdk.internal.api.EkoSocket
import com.syvavia.ekosdk.internal.api.socket.call.Call
import com.syvavia.ekosdk.internal.api.socket.call.PostQueryConverter
import com.syvavia.ekosdk.internal.api.socket.request.FeedQueryOptions
import com.syvavia.ekosdk.internal.api.socket.request.UserFeedQueryRequest
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.dao.UserFeedQueryTokenDao
import com.syvavia.ekosdk.internal.data.model.UserFeedQueryTokenEntity
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

internal class UserFeedBoundaryCallback(
        private val userId: String,
        private val sortOption: String,
        private val isDeleted: Boolean?,
        val pageSize: Int
) : PagedList.BoundaryCallback<AmityPost>() {

    init {
        onFirstLoaded()
    }

    private val tokenDao: UserFeedQueryTokenDao = UserDatabase.get().userFeedQueryTokenDao()

    private fun onFirstLoaded() {
        // The deleted filter is passed through unchanged, so null sends no preference while true
        // or false narrows the feed.
        val builder = UserFeedQueryRequest(
                userId = userId,
                sortBy = sortOption,
                options = FeedQueryOptions(
                        limit = pageSize
                ),
                isDeleted = isDeleted
        )

        call(builder)
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

    override fun onItemAtEndLoaded(itemAtEnd: AmityPost) {
        // The isDeleted key uses the same null-to-empty-string conversion that call() writes into
        // the row, so the lookup finds the stored row. For example, false becomes "false" and null
        // becomes "". The filter skips the request when there is no further page.
        tokenDao.getQueryTokenByPageNumber(mapOf("userId" to userId, "sortBy" to sortOption, "isDeleted" to (isDeleted?.toString() ?: "")), pageNumber = 1)
                .filter { !it.next.isNullOrEmpty() }
                .flatMapCompletable {
                    // Follow-up requests carry only the next token and the same deleted filter,
                    // with no limit.
                    val builder = UserFeedQueryRequest(
                            userId = userId,
                            sortBy = sortOption,
                            options = FeedQueryOptions(
                                    token = it.next!!
                            ),
                            isDeleted = isDeleted
                    )
                    call(builder)
                }
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

    private fun call(request: UserFeedQueryRequest): Completable {
        // ignoreElement drops the response, so subscribers see only completion or error, and the
        // row is stored as a side effect in doOnSuccess.
        return EkoSocket.call(Call.create(request, PostQueryConverter()))
                .doOnSuccess {
                    val token = UserFeedQueryTokenEntity().apply {
                        userId = this@UserFeedBoundaryCallback.userId
                        // This must match the key strings built in onItemAtEndLoaded and
                        // updateQueryToken, or those lookups would miss this row.
                        isDeleted = this@UserFeedBoundaryCallback.isDeleted?.toString() ?: ""
                        sortBy = sortOption
                        pageNumber = 1
                        next = it.paging?.next
                        previous = it.paging?.previous
                        // Post ids keep the server's order, and a response without posts stores an
                        // empty list.
                        ids = it.posts?.map { post -> post.postId }?.toMutableList() ?: mutableListOf()
                        updatedAt = AmityCoreClient.getServerTime()
                    }

                    // A response without a previous token is the first page; later pages are merged into it
                    when {
                        it.paging?.previous == null -> {
                            tokenDao.insertToken(token)
                                    .subscribeOn(Schedulers.io())
                                    .subscribe()
                        }
                        else -> {
                            updateQueryToken(token)
                        }
                    }
                }
                .ignoreElement()
    }

    /**
     * Reads the row under the same three-part key and prepends its ids to the new page. For
     * example, stored [p1, p2] plus new [p3] gives [p1, p2, p3] with the newest page's paging
     * tokens.
     */
    private fun updateQueryToken(token: UserFeedQueryTokenEntity) {
        tokenDao.getQueryTokenByPageNumber(mapOf(
                "userId" to userId,
                "sortBy" to sortOption,
                "isDeleted" to (isDeleted?.toString() ?: "")
        ), pageNumber = 1)
                .flatMapCompletable {
                    token.ids.addAll(0, it.ids)
                    tokenDao.insertToken(token)
                }
                .subscribeOn(Schedulers.io())
                .subscribe()
    }
}
