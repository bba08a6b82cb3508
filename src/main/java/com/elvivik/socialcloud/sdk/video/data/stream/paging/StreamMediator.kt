/*
 * Drives Paging 3 loads of streams for one fixed set of statuses. The base mediator asks for a
 * first page by size or a later page by token. This class fetches that page from
 * StreamRemoteDataStore and stores it through StreamListQueryPersister. It then turns the reply
 * into a query token that holds the page's stream ids. It also supplies a publisher of the latest
 * matching stream, so that stream can enter the list as it changes.
 */
package com.elvivik.socialcloud.sdk.video.data.stream.paging

import com.elvivik.socialcloud.sdk.video.data.stream.StreamListQueryPersister
import com.elvivik.socialcloud.sdk.video.data.stream.StreamRemoteDataStore
import com.elvivik.socialcloud.sdk.video.stream.AmityStream
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.api.dto.EkoStreamQueryDto
import com.syvavia.ekosdk.internal.entity.EkoStreamEntity
import com.syvavia.ekosdk.internal.keycreator.StreamKeyCreator
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.syvavia.ekosdk.internal.usecase.stream.StreamReactorUseCase

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Pages streams in the given statuses; the nonce and key creator are those the stream paging DAO
 * reads with.
 */
internal class StreamMediator(
    private val statuses: List<String>
) : DynamicQueryStreamMediator<EkoStreamEntity, EkoStreamQueryDto, AmityStream>(
    120,
    StreamKeyCreator(statuses)
) {

    /**
     * The latest stream in the statuses is inserted into the list as it changes.
     */
    override fun provideReactorPublisher(): Flowable<AmityStream> {
        // toV2 turns the use case's stream into the RxJava 2 Flowable that the base class expects.
        return StreamReactorUseCase().execute(statuses).toV2()
    }

    override fun getFirstPageRequest(pageSize: Int): Single<EkoStreamQueryDto> {
        // No token is sent, so the request starts from the beginning with pageSize as its limit.
        return getRequest(limit = pageSize)
    }

    override fun getFetchByTokenRequest(token: String): Single<EkoStreamQueryDto> {
        // Only the token is sent; no limit is passed with it.
        return getRequest(token = token)
    }

    override fun persistResponse(dto: EkoStreamQueryDto): Completable {
        return StreamListQueryPersister().persist(dto).toV2()
    }

    override fun convertResponseToQueryToken(dto: EkoStreamQueryDto): DynamicQueryStreamQueryToken {
        // For example, a reply with next "n1", no previous token and streams s1 and s2 gives a
        // token with next "n1", previous null and primary keys [s1, s2], using the same key
        // creator that was passed to the constructor.
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator = dynamicQueryStreamKeyCreator,
            next = dto.token.next,
            previous = dto.token.previous,
            primaryKeys = dto.result.streams.map { it.streamId }
        )
    }

    /**
     * Both arguments default to null, so each caller sets only one of them. The statuses always
     * come from the constructor.
     */
    private fun getRequest(limit: Int? = null, token: String? = null): Single<EkoStreamQueryDto> {
        return StreamRemoteDataStore()
            .queryStreams(statuses = statuses, limit = limit, token = token)
            .toV2()
    }
}
