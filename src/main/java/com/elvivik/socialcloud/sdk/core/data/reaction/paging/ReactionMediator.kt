/*
 * Pages the reactions on one referenced object, optionally narrowed to one reaction name, by
 * supplying request, persistence and token logic to DynamicQueryStreamMediator. The first page is
 * requested by page size and later pages by a server token. Both go through getRequest to
 * ReactionRemoteDataStore, and the result is converted to RxJava 2 types. Each response is stored
 * by ReactionQueryPersister and then reduced to a query token of cursors and reaction ids. Live
 * updates come separately from ReactionReactorUseCase.
 */
package com.elvivik.socialcloud.sdk.core.data.reaction.paging

import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionQueryPersister
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionRemoteDataStore
import com.elvivik.socialcloud.sdk.core.reaction.AmityReaction
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.api.dto.EkoReactionAndUserListDto
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity
import com.syvavia.ekosdk.internal.keycreator.ReactionKeyCreator
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import com.syvavia.ekosdk.internal.usecase.reaction.ReactionReactorUseCase

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The key creator is built from the same three values that scope requests, persistence and reactor
 * updates, so those parts agree on which query they serve.
 */
class ReactionMediator(
        val referenceType: ReactionReferenceType,
        val referenceId: String,
        val reactionName: String?)
    : DynamicQueryStreamMediator<EkoReactionEntity, EkoReactionAndUserListDto, AmityReaction>(
        111,
        ReactionKeyCreator(referenceType, referenceId, reactionName)
) {

    override fun provideReactorPublisher(): Flowable<AmityReaction> {
        return ReactionReactorUseCase().execute(referenceType, referenceId, reactionName).toV2()
    }

    override fun getFirstPageRequest(pageSize: Int): Single<EkoReactionAndUserListDto> {
        return getRequest(reactionName = reactionName, limit = pageSize)
    }

    override fun getFetchByTokenRequest(token: String): Single<EkoReactionAndUserListDto> {
        return getRequest(reactionName = reactionName, token = token)
    }

    override fun persistResponse(dto: EkoReactionAndUserListDto): io.reactivex.Completable {
        return ReactionQueryPersister(referenceType, referenceId).persist(dto)
    }

    /**
     * Reaction ids are flattened in response order, group by group. For example, groups holding 2
     * and 1 reactors yield three ids.
     */
    override fun convertResponseToQueryToken(dto: EkoReactionAndUserListDto): QueryStreamQueryToken {
        val ids = mutableListOf<String>()
        dto.reactions.forEach { reactionR ->
            reactionR.reactors.forEach { reactor ->
                ids.add(reactor.reactionId)
            }
        }

        // Absent token fields give null next or previous cursors.
        return DynamicQueryStreamQueryToken(dynamicQueryStreamKeyCreator, dto.token?.next, dto.token?.previous, ids)
    }

    /**
     * The first page sends only a limit and later pages send only a token, because the unused
     * argument keeps its null default.
     */
    private fun getRequest(reactionName: String?, limit: Int? = null, token: String? = null): Single<EkoReactionAndUserListDto> {
        val dataStore = ReactionRemoteDataStore()

        return dataStore.getReactions(
                referenceType = referenceType,
                referenceId = referenceId,
                reactionName = reactionName,
                limit = limit,
                token = token
        ).toV2()
    }
}
