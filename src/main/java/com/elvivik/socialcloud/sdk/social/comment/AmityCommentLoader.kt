/*
 * Loads comments page by page on demand: load() fetches the next page and appends its ids, and
 * result turns every id list pushed through idPublisher into a fresh query for those comments.
 * ids, token and isLoading are shared between the two paths. A null token means nothing has been
 * fetched yet, a non-empty one points to the next page, and an empty one marks the end.
 */
package com.elvivik.socialcloud.sdk.social.comment

import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.comment.CommentManualFirstPageLoadUseCase
import com.syvavia.ekosdk.internal.usecase.comment.CommentManualLoadWithTokenUsecase
import com.syvavia.ekosdk.internal.usecase.comment.CommentManualQueryUseCase

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

class AmityCommentLoader internal constructor(
        private val referenceId: String,
        private val referenceType: String,
        private val isFilterByParentId: Boolean,
        private val parentId: String?,
        private val isDeleted: Boolean?,
        private val sortOption: AmityCommentSortOption) {

    private var ids: MutableList<String> = arrayListOf()
    private val idPublisher = BehaviorSubject.create<List<String>>()
    private var token: String? = null
    private var isLoading = false
    private val pageSize = 15

    /**
     * True until a load ends with an empty token, including before the first page, when token is
     * still null.
     */
    fun hasMore(): Boolean = token?.isNotEmpty() ?: true

    val result: Flowable<List<AmityComment>>
        get() = getResultV3().toV2()

    private fun getResultV3(): io.reactivex.rxjava3.core.Flowable<List<AmityComment>> {
        // switchMap drops the query for an older id list once a newer one arrives, and subscribing
        // pushes the current ids so results start at once.
        return idPublisher.toFlowable(BackpressureStrategy.BUFFER)
                .switchMap { CommentManualQueryUseCase().execute(referenceType, referenceId, isFilterByParentId, parentId, isDeleted, sortOption, ids, hasMore()) }
                .map {
                    // Reassigns ids from the returned comments, so later pages are appended to the
                    // list the query actually produced.
                    ids = it.map { comment -> comment.getCommentId() }.toMutableList()
                    return@map it
                }
                .doOnSubscribe { idPublisher.onNext(ids) }
    }

    fun load(): Completable {
        return makeRequest().toV2()
    }

    private fun makeRequest(): io.reactivex.rxjava3.core.Completable {
        if (isLoading) {
            // An overlapping load() gets a Completable that never finishes, so only the call
            // already running reports completion or errors.
            return io.reactivex.rxjava3.core.Completable.never()
        }
        isLoading = true
        return (if (token == null) {
            CommentManualFirstPageLoadUseCase().execute(referenceId, referenceType, isFilterByParentId, parentId, isDeleted, sortOption, pageSize).subscribeOn(Schedulers.io())
                    .doOnSuccess {
                        token = it.token
                        ids.addAll(it.ids)
                        idPublisher.onNext(ids)
                    }.ignoreElement()
        } else if (token?.isNotEmpty() == true) {
            CommentManualLoadWithTokenUsecase().execute(referenceId, referenceType, isFilterByParentId, parentId, isDeleted, token!!).subscribeOn(Schedulers.io())
                    .doOnSuccess {
                        token = it.token
                        ids.addAll(it.ids)
                        idPublisher.onNext(ids)
                    }.ignoreElement()
        } else {
            io.reactivex.rxjava3.core.Completable.complete()
        })
                .doOnTerminate { isLoading = false }
                .doOnDispose { isLoading = false }
    }
}
