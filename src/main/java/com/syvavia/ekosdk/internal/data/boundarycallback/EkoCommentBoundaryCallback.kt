/*
 * Loads comments for one reference page by page into the local store. The first page is requested
 * at construction and clears stored comments for the reference before it is saved. Each saved page
 * stores its next-page token under its last comment that matches the deleted filter, and that page
 * is requested once the comment passes through apply. Requests run on one shared thread and retry
 * with back-off, and delaySubject completes when the first request ends.
 */
package com.syvavia.ekosdk.internal.data.boundarycallback

import androidx.arch.core.util.Function
import androidx.core.util.Pair
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.comment.AmityCommentSortOption
import com.elvivik.socialcloud.sdk.social.data.comment.CommentLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.comment.CommentQueryPersister
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRemoteDataStore
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.api.socket.request.CommentQueryRequest
import com.github.davidmoten.rx2.RetryWhen
import com.google.common.collect.Maps
import com.google.common.collect.Sets
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * apply gets comments one at a time, and those calls are what move pagination forward.
 */
class EkoCommentBoundaryCallback(
        private val referenceId: String,
        private val referenceType: String,
        private val isFilterByParentId: Boolean,
        private val parentId: String?,
        //flag to fetch deleted or non-deleted comments, null fetches both.
        private val isDeleted: Boolean?,
        private val sortBy: AmityCommentSortOption,
        pageSize: Int,
        //completed once the first page load finishes.
        private val delaySubject: Subject<Boolean>)
    : EkoBoundaryCallback<AmityComment>(pageSize), Function<AmityComment, AmityComment> {

    companion object {
        /**
         * This executor is shared by every instance, so subscriptions from all callbacks start one
         * at a time on the same thread.
         */
        private val SINGLE_THREAD_EXECUTOR: Executor = Executors.newSingleThreadExecutor()
    }

    /**
     * Maps a comment id to its next-page token and an in-flight flag. The flag stays true after a
     * successful load, so that page is not requested twice.
     */
    private val commentIdAndTokenMap: MutableMap<String, Pair<String, Boolean>> = Maps.newConcurrentMap()
    /**
     * Holds the ids already seen by apply, so a page that arrives after its last comment was seen
     * can still start the next load.
     */
    private val commentIdSet: MutableSet<String> = Sets.newConcurrentHashSet()

    init {
        onFirstLoaded()
    }

    /**
     * These boundary hooks are left empty because apply drives pagination.
     */
    override fun onItemAtFrontLoaded(itemAtFront: AmityComment) {

    }

    override fun onItemAtEndLoaded(itemAtEnd: AmityComment) {

    }

    override fun onZeroItemsLoaded() {

    }

    override fun onFirstLoaded() {
        val options = CommentQueryRequest.CommentQueryRequestOptions().apply {
            limit = pageSize
            type = "pagination"
        }

        AmityLog.tag(EkoCommentBoundaryCallback::class.java.name)
                .i("onFirstLoaded")

        // Retries happen inside call, so delaySubject completes only after success or after the
        // last retry fails.
        call(options)
                .doOnComplete { delaySubject.onComplete() }
                .doOnError { delaySubject.onComplete() }
                .subscribeOn(Schedulers.from(SINGLE_THREAD_EXECUTOR))
                .subscribe(this)
    }

    override fun apply(input: AmityComment): AmityComment {
        commentIdSet.add(input.getCommentId())
        mapByComment(input.getCommentId())
        return input
    }

    // Loads the next page once the comment that ends the current page has been bound.
    private fun mapByComment(commentId: String) {
        val pair = commentIdAndTokenMap[commentId]
        if (pair != null) {
            // Skips the load when there is no token or a request for it has already started.
            if (pair.first.isNullOrEmpty() || pair.second) return
            val options = CommentQueryRequest.CommentQueryRequestOptions(token = pair.first).apply {
                type = "pagination"
            }

            // The flag is set on subscribe and cleared only on error, so a failed page can be
            // requested again the next time this comment passes through apply.
            call(options)
                    .doOnSubscribe { commentIdAndTokenMap[commentId] = Pair.create(pair.first, true) }
                    .doOnError {
                        commentIdAndTokenMap[commentId] = Pair.create(pair.first, false)
                    }
                    .subscribeOn(Schedulers.from(SINGLE_THREAD_EXECUTOR))
                    .subscribe(this)
        }
    }

    /**
     * Builds a query from this callback's fixed filters and the given page options. Failures are
     * retried up to three times, with delays of about 1 s, 1.5 s and 2.25 s (capped at 10 s), and
     * each error is logged.
     */
    private fun call(options: CommentQueryRequest.CommentQueryRequestOptions): Completable {
        val request = CommentQueryRequest(
                referenceId = referenceId,
                referenceType = referenceType,
                filterByParentId = isFilterByParentId,
                parentId = parentId,
                sortBy = sortBy.apiKey,
                options = options
        )

        // The steps run in this order: fetch, clear on a first page, persist, then record the next
        // token. The response is then dropped, so only completion or an error reaches the
        // subscriber.
        return CommentRemoteDataStore().queryComments(request)
                .toV2()
                .flatMap {
                    if (options.token.isNullOrEmpty()) {
                        // Defer re-emits the response only after the local delete finishes, so the
                        // old comments are gone before the fresh page is persisted.
                        clearComments().andThen(Single.defer { Single.just(it) })
                    }else {
                        Single.just(it)
                    }
                }
                .flatMap {
                    Single.defer {
                        CommentQueryPersister().persist(it).toV2().andThen(Single.just(it))
                    }
                }
                .doOnSuccess {
                    val comments = it.comments
                    // An empty page records no token, so no further page is requested from it.
                    if (comments.isNullOrEmpty()) {
                        return@doOnSuccess
                    }

                    // For example, with isDeleted = false and a page ending [a, b] where b is
                    // deleted, a is chosen; with isDeleted = null, b is chosen.
                    val lastComment = comments
                            .lastOrNull { it.deleted == isDeleted || isDeleted == null }

                    val lastCommentId = lastComment?.commentId
                    val lastCommentNext = it.token.next
                    if (!lastCommentNext.isNullOrEmpty()) {
                        if (!lastCommentId.isNullOrEmpty()) {
                            commentIdAndTokenMap[lastCommentId] = Pair.create(lastCommentNext, false)
                            // If apply has already seen this comment, the next page starts right
                            // away instead of waiting for another apply call.
                            if (commentIdSet.contains(lastCommentId))
                                mapByComment(lastCommentId)
                        } else {
                            // No comment in this page passes the filter, so no apply call can
                            // start the next page. The next page is therefore fetched at once.
                            val nextOptions = CommentQueryRequest.CommentQueryRequestOptions(
                                    type = "pagination",
                                    token = lastCommentNext
                            )
                            call(nextOptions)
                                    .subscribeOn(Schedulers.from(SINGLE_THREAD_EXECUTOR))
                                    .subscribe(this)
                        }
                    }
                }
                .retryWhen(
                        RetryWhen
                                .maxRetries(3)
                                .exponentialBackoff(1, 10, TimeUnit.SECONDS, 1.5)
                                .action { errorAndDuration ->
                                    AmityLog.tag(EkoCommentBoundaryCallback::class.java.name)
                                            .e(
                                                    errorAndDuration.throwable(),
                                                    "an error occurred, back-off for durationMs:%s",
                                                    errorAndDuration.durationMs())
                                }
                                .build()
                )
                .ignoreElement()
    }

    @Deprecated("hack before moving to paging data")
    private fun clearComments(): Completable {
        // Deletes every stored comment with this reference id, whatever its parent, on the io
        // scheduler.
        return CommentLocalDataStore()
                .deleteByReferenceId(referenceId)
                .toV2()
                .subscribeOn(Schedulers.io())
    }
}
