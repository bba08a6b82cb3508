/*
 * Drives paging of a community's post feed. Construction fires an opening query sized by pageSize.
 * Each time the pager reaches the last item, the stored next-page token for the same community,
 * sort, deleted flag and feed type is read and, if present, used to fetch more. Every successful
 * response is saved as a token row with page number 1: a response without a previous token is
 * inserted as is, while a later page first has the ids already stored put in front of its own. All
 * network and database work is started on the io scheduler and its Disposable is dropped.
 */
package com.syvavia.ekosdk.internal.data.boundarycallback

import androidx.paging.PagedList
import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.social.feed.AmityPost
import com.syvavia.ekosdk.internal.api.EkoSocket
import com.syvavia.ekosdk.internal.api.socket.call.Call
import com.syvavia.ekosdk.internal.api.socket.call.PostQueryConverter
import com.syvavia.ekosdk.internal.api.socket.request.CommunityFeedQueryRequest
import com.syvavia.ekosdk.internal.api.socket.request.FeedQueryOptions
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.dao.CommunityFeedQueryTokenDao
import com.syvavia.ekosdk.internal.data.model.CommunityFeedQueryTokenEntity
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class CommunityFeedBoundaryCallback(
    private val communityId: String,
    private val sortOption: String,
    private val isDeleted: Boolean?,
    private val feedType: String,
    val pageSize : Int
) : PagedList.BoundaryCallback<AmityPost>() {

    private val tokenDao: CommunityFeedQueryTokenDao

    init {
        onFirstLoaded()
        tokenDao = UserDatabase.get().communityFeedQueryTokenDao()
    }

    /**
     * Sends the opening query with only a limit of pageSize and no token.
     */
    private fun onFirstLoaded() {
        CommunityFeedQueryRequest(
            targetId = communityId,
            sortBy = sortOption,
            isDeleted = isDeleted,
            targetType = "community",
            feedType = feedType,
            options = FeedQueryOptions(
                limit = pageSize
            )
        ).run {
            call(this)
                    .subscribeOn(Schedulers.io())
                    .subscribe()
        }
    }

    override fun onItemAtEndLoaded(itemAtEnd: AmityPost) {
        // Reads the row stored under page number 1 for this filter combination; a null isDeleted
        // is keyed as an empty string, the same way call() stores it.
        tokenDao.getQueryTokenByPageNumber(
                mapOf(
                        "communityId" to communityId,
                        "sortBy" to sortOption,
                        "isDeleted" to (isDeleted?.toString() ?: ""),
                        "feedType" to feedType
                ),
                1
        ).filter {
            // Ends the chain when no next token remains, so reaching the end of the last page
            // sends no request.
            !it.next.isNullOrEmpty()
        }
                .flatMapCompletable {
                    // Follow-up queries carry the stored token instead of a limit.
                    call(CommunityFeedQueryRequest(
                            targetId = communityId,
                            sortBy = sortOption,
                            isDeleted = isDeleted,
                            targetType = "community",
                            feedType = feedType,
                            options = FeedQueryOptions(
                                    token = it.next!!
                            )
                    ))
                }
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

    /**
     * Wraps the socket call with PostQueryConverter and reduces it to a Completable, saving the
     * paging state as a side effect of each successful response.
     */
    private fun call(request: CommunityFeedQueryRequest): Completable {
        return EkoSocket
                .call(Call.create(request, PostQueryConverter()))
                .doOnSuccess {
                    val token = CommunityFeedQueryTokenEntity().apply {
                        this.communityId = this@CommunityFeedBoundaryCallback.communityId
                        this.isDeleted = this@CommunityFeedBoundaryCallback.isDeleted?.toString() ?: ""
                        this.sortBy = this@CommunityFeedBoundaryCallback.sortOption
                        this.feedType = this@CommunityFeedBoundaryCallback.feedType
                        // Every page is written as page 1, so a single row per filter combination
                        // holds the latest next token and the accumulated ids.
                        this.pageNumber = 1
                        this.next = it.paging?.next
                        this.previous = it.paging.previous
                        this.ids = it.posts?.map { post -> post.postId }?.toMutableList() ?: mutableListOf()
                        this.updatedAt = AmityCoreClient.getServerTime()
                    }

                    // A missing previous token marks the first page, whose row is written without
                    // merging; for example, a first page with ids [a, b] is stored alone, and a
                    // later page [c, d] becomes [a, b, c, d].
                    if (it.paging?.previous == null) {
                        tokenDao
                                .insertToken(token)
                                .subscribeOn(Schedulers.io())
                                .subscribe()
                    } else {
                        updateQueryToken(token)
                    }
                }
                .ignoreElement()
    }

    private fun updateQueryToken(token: CommunityFeedQueryTokenEntity) {
        tokenDao.getQueryTokenByPageNumber(
                mapOf(
                        "communityId" to communityId,
                        "sortBy" to sortOption,
                        "isDeleted" to (isDeleted?.toString() ?: ""),
                        "feedType" to feedType
                ),
                1
        )
                .flatMapCompletable {
                    // Put the ids already stored for the first page in front of the new ones
                    token.ids.addAll(0, it.ids)
                    // The merged row keeps the new page's next token, so the following end-of-list
                    // load continues after this page.
                    tokenDao.insertToken(token)
                }
                .subscribeOn(Schedulers.io())
                .subscribe()
    }
}
