/*
 * Loads a channel's messages on demand, one page per load() call, and exposes them as one growing
 * list. Each page's token is stored, and its IDs are appended to ids and pushed to idPublisher,
 * which getResult() turns into a message query. The token is null before the first page, non-empty
 * while more pages remain, and empty at the end.
 */
package com.elvivik.socialcloud.sdk.chat.message

import com.elvivik.socialcloud.sdk.core.AmityTags
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.message.MessageManualFirstPageLoadUseCase
import com.syvavia.ekosdk.internal.usecase.message.MessageManualLoadWithTokenUsecase
import com.syvavia.ekosdk.internal.usecase.message.MessageManualQueryUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

private const val MESSAGE_LOADER_PAGE_SIZE = 20

class AmityMessageLoader internal constructor(
    private val channelId: String,
    private val stackFromEnd: Boolean,
    private val parentId: String?,
    private val isFilterByParentId: Boolean,
    private var isDeleted: Boolean?,
    private val includingTags: AmityTags,
    private val excludingTags: AmityTags,
    private val type: AmityMessage.DataType?,
) {
    private var ids = mutableListOf<String>()
    private val idPublisher = BehaviorSubject.create<List<String>>()
    private var token: String? = null
    private var isLoading = false

    fun hasMore(): Boolean {
        // Elvis binds tighter than >, so this reads (token?.length ?: 1) > 0: it is true before
        // any load and false only once an empty token has come back.
        return token?.length ?: 1 > 0
    }

    fun getResult(): Flowable<List<AmityMessage>> {
        return idPublisher
            .toFlowable(BackpressureStrategy.BUFFER)
            .switchMap {
                return@switchMap MessageManualQueryUseCase().execute(
                    channelId, parentId, isFilterByParentId, isDeleted, includingTags, excludingTags, type, ids, hasMore()
                ).toV2()
            }.map { list ->
                ids = list.map { it.getMessageId() }.toMutableList()
                return@map list
            }
            .doOnSubscribe { idPublisher.onNext(ids) }
    }

    fun load(): Completable {
        return makeRequest()
    }

    private fun makeRequest(): Completable {
        // While a request is in flight, a further call gets a Completable that never completes.
        if (isLoading) return Completable.never()
        isLoading = true

        val completable = if (token == null) {
            MessageManualFirstPageLoadUseCase().execute(
                channelId, stackFromEnd, parentId, isFilterByParentId, isDeleted, includingTags, excludingTags, type, pageSize
            ).toV2()
                .subscribeOn(Schedulers.io())
                .doOnSuccess {
                    token = it.token
                    ids.addAll(it.ids)
                    idPublisher.onNext(ids)
                }
                .ignoreElement()

        } else if (token!!.isNotEmpty()) {
            MessageManualLoadWithTokenUsecase().execute(
                channelId, stackFromEnd, parentId, isFilterByParentId, isDeleted, includingTags, excludingTags, type, token!!,
            ).toV2()
                .subscribeOn(Schedulers.io())
                .doOnSuccess {
                    token = it.token
                    ids.addAll(it.ids)
                    idPublisher.onNext(ids)
                }
                .ignoreElement()

        } else Completable.complete()

        return completable
            .doOnTerminate { isLoading = false }
            .doOnDispose { isLoading = false }
    }

    private val pageSize: Int
        get() = MESSAGE_LOADER_PAGE_SIZE
}
