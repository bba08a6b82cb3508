/*
 * Joins the remote stream API and the local stream cache. Every write goes to the server, its
 * reply is stored through StreamListQueryPersister, and callers read AmityStream values mapped
 * from the cache. Single streams are observed by row, and a new stream is read back only after its
 * store finishes. Lists come either as a legacy PagedList or as PagingData driven by
 * StreamMediator. Nothing is held between calls, and each method makes fresh stores and mappers.
 */
package com.elvivik.socialcloud.sdk.video.data.stream

import androidx.paging.PagedList
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.video.data.stream.paging.StreamMediator
import com.elvivik.socialcloud.sdk.video.model.AmityBroadcastResolution
import com.elvivik.socialcloud.sdk.video.stream.AmityStream
import com.syvavia.core.utils.toV3
import com.syvavia.ekosdk.EkoObjectRepository
import com.syvavia.ekosdk.internal.api.dto.EkoStreamListDto
import com.syvavia.ekosdk.internal.api.dto.EkoStreamQueryDto
import com.syvavia.ekosdk.internal.data.boundarycallback.EkoStreamBoundaryCallback
import com.syvavia.ekosdk.internal.mapper.EkoStreamMapper
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.subjects.PublishSubject

/**
 * Reads streams from the local cache and maps each stored entity to AmityStream; server calls
 * store their response before anything is read back.
 */
internal class StreamRepository : EkoObjectRepository() {

    /**
     * Emits the cached stream and again on every change of its row.
     */
    fun observeStream(streamId: String): Flowable<AmityStream> {
        // Each emission is mapped afresh, so callers receive a new AmityStream for every change of
        // the row.
        return StreamLocalDataStore()
            .observeStream(streamId)
            .map { EkoStreamMapper().map(it) }
    }

    fun fetchStream(streamId: String): Completable {
        // Completes once the reply is stored, and readers of observeStream then see the new value
        // through the cache.
        return StreamRemoteDataStore()
            .getStream(streamId)
            .flatMapCompletable { persist(it) }
    }

    /**
     * Emits the created stream as stored locally.
     */
    fun createStream(
        title: String,
        description: String,
        resolution: AmityBroadcastResolution,
        thumbnailFileId: String?
    ): Single<AmityStream> {
        // andThen starts the read only after persist completes, so the first value read is the
        // stream that was just stored. first() throws when the reply holds no stream, and that
        // exception fails the Single.
        return StreamRemoteDataStore()
            .createStream(title, description, resolution.apiKey, thumbnailFileId)
            .flatMap { dto ->
                persist(dto).andThen(observeStream(dto.streams.first().streamId).firstOrError())
            }
    }

    /**
     * Emits the created stream's id and the URL to broadcast to; the URL is empty when the
     * server gave none.
     */
    fun createStreamBroadcaster(
        title: String,
        description: String,
        resolution: AmityBroadcastResolution,
        thumbnailFileId: String?
    ): Single<Pair<String, String>> {
        // For example, a stream whose broadcaster data is {"url": null}, or a stream with no
        // broadcaster data, gives the pair (streamId, "").
        return createStream(title, description, resolution, thumbnailFileId)
            .map { Pair(it.streamId, it.broadcasterData?.url ?: "") }
    }

    fun disposeVideoStreaming(streamId: String): Completable {
        // The reply is stored, so cached readers see the disposed state of the stream.
        return StreamRemoteDataStore()
            .disposeStream(streamId)
            .flatMapCompletable { persist(it) }
    }

    @Deprecated(message = "Already moved to paging data, delete once breaking change is possible")
    fun getStreamCollection(statuses: Array<AmityStream.Status>): Flowable<PagedList<AmityStream>> {
        // The boundary callback takes the status keys as an array, while the paging path below
        // takes a list.
        val statusKeys = statuses.map { it.apiKey }.toTypedArray()
        // Each collection gets its own callback and its own new PublishSubject. The false flag and
        // the page size are passed as the callback's settings.
        val boundaryCallback = EkoStreamBoundaryCallback(
            statusKeys,
            false,
            DEFAULT_PAGE_SIZE,
            PublishSubject.create<Boolean>()
        )
        // boundaryCallback is also used as a mapping function, so every mapped stream passes
        // through it before it reaches the pager.
        val dataSourceFactory = StreamLocalDataStore()
            .getStreams(statusKeys)
            .map { EkoStreamMapper().map(it) }
            .map(boundaryCallback)
        // toV3 converts the result to the RxJava 3 Flowable this class returns.
        return createRxCollectionWithBoundaryCallback(dataSourceFactory, boundaryCallback)
            .toV3()
    }

    fun getStreamCollectionPagingData(statuses: Array<AmityStream.Status>): Flowable<PagingData<AmityStream>> {
        // StreamMediator is built from this same list of keys, so the mediator and the paging
        // source work on the same statuses.
        val statusKeys = statuses.map { it.apiKey }
        // Placeholders are off. The factory builds a new paging source each time Paging asks,
        // which Paging 3 needs because an invalidated source cannot be reused.
        val pagerCreator = DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(pageSize = DEFAULT_PAGE_SIZE, enablePlaceholders = false),
            dynamicQueryStreamMediator = StreamMediator(statusKeys),
            pagingSourceFactory = { StreamLocalDataStore().getStreamsPagingSource(statusKeys) },
            modelMapper = EkoStreamMapper()
        )
        return pagerCreator.create().toV3()
    }

    /**
     * The name getLatestSteam is the one its caller uses.
     */
    fun getLatestSteam(statuses: List<String>): Flowable<AmityStream> {
        // Each value the store emits is mapped to AmityStream.
        return StreamLocalDataStore()
            .getLatestStream(statuses)
            .map { EkoStreamMapper().map(it) }
    }

    private fun persist(dto: EkoStreamListDto): Completable {
        // Wraps a reply about one stream as a query DTO, so the persister used for paged lists can
        // store it.
        return StreamListQueryPersister().persist(EkoStreamQueryDto(dto))
    }
}
