/*
 * Wraps the stream HTTP endpoints. Each call becomes an RxJava 3 Single of the raw response DTO,
 * with no caching or storing here. StreamRepository and StreamMediator store the results
 * themselves.
 */
package com.elvivik.socialcloud.sdk.video.data.stream

import com.syvavia.ekosdk.internal.api.EkoApi
import com.syvavia.ekosdk.internal.api.dto.EkoStreamListDto
import com.syvavia.ekosdk.internal.api.dto.EkoStreamQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.CreateStreamRequest
import io.reactivex.rxjava3.core.Single

internal class StreamRemoteDataStore {

    /**
     * The first page passes only a limit and later pages only a token.
     */
    fun queryStreams(
        statuses: List<String>,
        limit: Int? = null,
        token: String? = null
    ): Single<EkoStreamQueryDto> {
        // The API instance is fetched from EkoApi on every call. A null limit or token is passed
        // on as given.
        return EkoApi.get(StreamApi::class)
            .queryVideoStreaming(statuses = statuses, limit = limit, token = token)
    }

    fun createStream(
        title: String,
        description: String,
        resolution: String,
        thumbnailFileId: String?
    ): Single<EkoStreamListDto> {
        // A null thumbnailFileId is passed into the request as is.
        val request = CreateStreamRequest(title, description, resolution, thumbnailFileId)
        return EkoApi.get(StreamApi::class).createVideoStreaming(request)
    }

    fun getStream(streamId: String): Single<EkoStreamListDto> {
        return EkoApi.get(StreamApi::class).getVideoStreaming(streamId)
    }

    fun disposeStream(streamId: String): Single<EkoStreamListDto> {
        // The reply carries the stream in its new state, which StreamRepository then stores.
        return EkoApi.get(StreamApi::class).disposeVideoStreaming(streamId)
    }
}
