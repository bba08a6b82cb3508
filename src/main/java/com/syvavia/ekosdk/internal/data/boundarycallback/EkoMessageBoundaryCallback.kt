/*
 * Loads one channel's messages page by page from the remote store into local persistence, paced by
 * which messages get mapped. The constructor requests the first page. Each page response stores
 * its boundary message id with the token for the following page. When apply later sees that
 * message, the following page is fetched. All fetches are subscribed on one shared single-thread
 * executor, and delaySubject completes once the first fetch ends, whether it succeeds or fails.
 */
package com.syvavia.ekosdk.internal.data.boundarycallback

import androidx.arch.core.util.Function
import androidx.core.util.Pair
import com.elvivik.socialcloud.sdk.chat.data.message.MessageQueryPersister
import com.elvivik.socialcloud.sdk.chat.data.message.MessageRemoteDataStore
import com.elvivik.socialcloud.sdk.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.syvavia.core.utils.getCurrentClassAndMethodNames
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.api.socket.request.MessageQueryRequest
import com.google.common.collect.Maps
import com.google.common.collect.Sets
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.rxjava3.core.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import com.github.davidmoten.rx2.RetryWhen

class EkoMessageBoundaryCallback(private val channelId: String,
                                 private val parentId: String?,
                                 private val isFilterByParentId: Boolean,
                                 private val isDeleted: Boolean?,
                                 includingTags: AmityTags,
                                 excludingTags: AmityTags,
                                 private val type: AmityMessage.DataType?,
                                 private val stackFromEnd: Boolean,
                                 pageSize: Int,
                                 private val delaySubject: Subject<Boolean>) : EkoMessageWithTagBoundaryCallback(includingTags, excludingTags, pageSize), Function<AmityMessage, AmityMessage> {

    // Maps the boundary message id of each loaded page to the token of the following page and whether it is being loaded
    private val messageIdAndTokenMap : MutableMap<String?, Pair<String?, Boolean>> = ConcurrentHashMap()
    /**
     * Ids of every message passed through apply, so a token that arrives after its message was
     * mapped can still start the next load.
     */
    private val messageIdSet : MutableSet<String?> = ConcurrentHashMap.newKeySet()

    init {
        // The first page is requested as soon as the callback is built, without waiting for a
        // paging event.
        onFirstLoaded()
    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onComplete() {

    }

    /**
     * Only logs; call has already spent its retries before an error reaches here.
     */
    override fun onError(e: Throwable) {
        AmityLog.tag(getCurrentClassAndMethodNames()).e(e)
    }

    fun onFirstLoaded() {
        val options = MessageQueryRequest.MessageQueryOptions()
        // For example, pageSize 20 with stackFromEnd asks for the last 20 messages, otherwise the
        // first 20.
        if (stackFromEnd) {
            options.last = pageSize
        } else {
            options.first = pageSize
        }

        AmityLog.tag(javaClass.name).i("onFirstLoaded")
        // Both outcomes complete delaySubject, so anything waiting on it is released even when the
        // first page fails.
        call(options)
                .doOnComplete{delaySubject.onComplete()}
                .doOnError {delaySubject.onComplete()}
                .subscribeOn(Schedulers.from(SINGLE_THREAD_EXECUTOR))
                .subscribe(this)
    }

    companion object{
        /**
         * Shared by every instance, so all their queries are subscribed on this one thread in
         * submission order.
         */
        private val SINGLE_THREAD_EXECUTOR: Executor = Executors.newSingleThreadExecutor()
    }

    /**
     * Returns the message unchanged; mapping it records its id and may start loading the page that
     * follows it.
     */
    override fun apply(input: AmityMessage) = input.also {
        messageIdSet.add(it.getMessageId())
        mapByMessage(it.getMessageId())
    }

    private fun mapByMessage(messageId: String?) {
        messageIdAndTokenMap[messageId]?.let {
            // A load starts only when a token is known and none is in flight; the flag set on
            // subscribe stays true after success, so each token is fetched once from here, while
            // an error clears it so a later apply can retry.
            if(it.first.isNullOrEmpty() || it.second == true){

            }else {
                val options = MessageQueryRequest.MessageQueryOptions()
                options.token = it.first
                call(options)
                    .doOnSubscribe { _ -> messageIdAndTokenMap[messageId] = Pair.create(it.first, true) }
                    .doOnError { _ -> messageIdAndTokenMap[messageId] = Pair.create(it.first, false) }
                    .subscribeOn(Schedulers.from(SINGLE_THREAD_EXECUTOR))
                    .subscribe(this)
            }
        }
    }

    /**
     * Fetches one page and persists it before the boundary handling runs. Failures are retried up
     * to 3 times with delays of 1s, 1.5s and 2.25s (factor 1.5, capped at 10s).
     */
    private fun call(options: MessageQueryRequest.MessageQueryOptions): Completable {
        return MessageRemoteDataStore()
            .run {
                queryMessages(channelId, isFilterByParentId,
                    parentId, isDeleted, includingTags, excludingTags, type?.apiKey,
                    first = options.first, last = options.last, token = options.token)
            }
            .toV2()
            .flatMap {
                MessageQueryPersister()
                    .persist(it)
                    .andThen(Single.just(it))
                    .toV2()
            }
            .doOnSuccess {
                if(!it.messages.isNullOrEmpty()){

                    var messageId: String?
                    if(stackFromEnd){
                        // The boundary is the first listed message that passes the isDeleted
                        // filter (any message when isDeleted is null); otherwise it is the last
                        // such message.
                        messageId = it.messages.firstOrNull {  isDeleted === null || isDeleted == it.isDeleted }?.messageId
                    }else {
                        messageId = it.messages.lastOrNull {  isDeleted === null || isDeleted == it.isDeleted  }?.messageId
                    }

                    // The token direction follows the paging direction: previous when stacking
                    // from the end, next otherwise.
                    val nextPage = if (stackFromEnd) it.token.previous else it.token.next
                    // A missing token means there are no more pages, so nothing is recorded.
                    if(nextPage.isNullOrEmpty()){
                        return@doOnSuccess
                    }

                    if (!messageId.isNullOrEmpty()) {
                        messageIdAndTokenMap[messageId] = Pair.create<String, Boolean>(nextPage, false)
                        // The boundary message may already have been mapped before its token
                        // arrived, so the load starts now instead of waiting for another apply.
                        if(messageIdSet.contains(messageId)) mapByMessage(messageId)
                    } else{
                        // No message in the page passes the filter, so none can trigger the load;
                        // the next page is fetched straight away.
                        val options = MessageQueryRequest.MessageQueryOptions()
                        options.token = nextPage
                        call(options)
                            .subscribeOn(Schedulers.from(SINGLE_THREAD_EXECUTOR))
                            .subscribe(this)
                    }
                }
            }
            .retryWhen (RetryWhen.maxRetries(3)
                .exponentialBackoff(1, 10, TimeUnit.SECONDS, 1.5)
                .action { errorAndDuration -> AmityLog.tag(javaClass.name).e(errorAndDuration.throwable(), "an error occurred, back-off for durationMs:%s", errorAndDuration.durationMs()) }
                .build())
            .ignoreElement()
    }

}
