/*
 * Sends reaction calls to the server through the reaction API obtained from EkoApi and returns
 * RxJava 3 Singles of the raw response DTOs. Listing takes optional filter and paging arguments,
 * while adding and removing each build a request object for one reaction name on one reference.
 */
package com.elvivik.socialcloud.sdk.core.data.reaction

import com.elvivik.socialcloud.sdk.core.data.reaction.dto.ReactionAddedDto
import com.elvivik.socialcloud.sdk.core.data.reaction.dto.ReactionRemovedDto
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType
import com.syvavia.ekosdk.internal.api.EkoApi
import com.syvavia.ekosdk.internal.api.dto.EkoReactionAndUserListDto
import com.syvavia.ekosdk.internal.api.socket.request.AddReactionRequest
import com.syvavia.ekosdk.internal.api.socket.request.RemoveReactionRequest

import io.reactivex.rxjava3.core.Single

internal class ReactionRemoteDataStore {

    fun getReactions(
        referenceType: ReactionReferenceType,
        referenceId: String,
        reactionName: String? = null,
        limit: Int? = null,
        token: String? = null
    ): Single<EkoReactionAndUserListDto> {
        // An empty reactionName is sent as null, the same as leaving it out; limit and token pass
        // through unchanged, null included.
        return EkoApi.get(ReactionApi::class)
            .queryReactions(
                referenceType = referenceType.value,
                referenceId = referenceId,
                reactionName = if (reactionName.isNullOrEmpty()) null else reactionName,
                limit = limit,
                token = token
            )
    }

    fun addReaction(
        referenceType: ReactionReferenceType,
        referenceId: String,
        reactionName: String
    ): Single<ReactionAddedDto> {
        // fromCallable builds the request only when the Single is subscribed, and an exception
        // while building it is delivered as an error instead of being thrown here.
        return Single.fromCallable {
            AddReactionRequest(
                referenceType = referenceType.value,
                referenceId = referenceId,
                reactionName = reactionName
            )
        }.flatMap {
            EkoApi.get(ReactionApi::class)
                .addReaction(it)
        }
    }

    fun removeReaction(
        referenceType: ReactionReferenceType,
        referenceId: String,
        reactionName: String
    ): Single<ReactionRemovedDto> {
        // The removal request is built lazily in the same way as in addReaction.
        return Single.fromCallable {
            RemoveReactionRequest(
                referenceType = referenceType.value,
                referenceId = referenceId,
                reactionName = reactionName
            )
        }.flatMap {
            EkoApi.get(ReactionApi::class)
                .removeReaction(it)
        }
    }

}
