/*
 * Serves reactions attached to a reference, given as a type plus an id, and applies the active
 * user's own add and remove actions. Reads come from the local database, either as legacy
 * PagedList streams that fetch more pages through a boundary callback or as PagingData built from
 * a local paging source and a mediator, both with a page size of 15. Writes are optimistic: the
 * local row changes first, then the server is called, and a server failure undoes the local change
 * before the error reaches the caller. The active session user id selects which row counts as "my"
 * reaction.
 */
package com.elvivik.socialcloud.sdk.core.data.reaction

import androidx.paging.PagedList
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.core.data.reaction.paging.ReactionMediator
import com.elvivik.socialcloud.sdk.core.data.session.SessionLocalDataStore
import com.elvivik.socialcloud.sdk.core.reaction.AmityReaction
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType
import com.syvavia.core.utils.toV3
import com.syvavia.ekosdk.EkoObjectRepository
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.boundarycallback.AmityReactionBoundaryCallback
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

internal class ReactionRepository : EkoObjectRepository() {

    /**
     * A getter, so each read returns 15; every pager and boundary callback here shares this size.
     */
    private val DEFAULT_PAGE_SIZE: Int
        get() = 15

    /**
     * Builds a stream of local rows mapped to AmityReaction, with the boundary callback loading
     * further pages from the server as the list nears its end.
     */
    fun getReactionCollection(
        referenceType: ReactionReferenceType,
        referenceId: String,
        reactionName: String?
    ): Flowable<PagedList<AmityReaction>> {
        val reactionDao = UserDatabase.get().reactionDao()
        // Both null and "" list every reaction on the reference; a name such as "like" narrows the
        // query to that name only.
        val localFactory = if (reactionName.isNullOrEmpty()) {
            reactionDao.getAllByReferenceId(
                referenceId,
                referenceType.value,
            )
        } else {
            reactionDao.getAllByReferenceIdAndReactionName(
                referenceId,
                referenceType.value,
                reactionName,
            )
        }

        // Database rows are first converted into composed models, then wrapped by the boundary
        // callback, so the callback sees each mapped item.
        val mapModeledFactory = localFactory.map(ReactionComposerFunction())
        // Handed to the boundary callback, which receives it at construction.
        val delaySubject = PublishSubject.create<Boolean>()
        val boundaryCallback = AmityReactionBoundaryCallback(
            referenceId,
            referenceType,
            DEFAULT_PAGE_SIZE,
            delaySubject,
        )

        val dataSourceFactory = mapModeledFactory
            .map(boundaryCallback)
        return createRxCollectionWithBoundaryCallback(dataSourceFactory, boundaryCallback)
            .toV3()
    }

    /**
     * The mediator fills the database from the server, while the factory lambda builds a new local
     * paging source each time the pager asks for one, so invalidated sources can be replaced.
     */
    fun getReactionPagingData(
        referenceType: ReactionReferenceType,
        referenceId: String,
        reactionName: String?
    ): Flowable<PagingData<AmityReaction>> {
        val builder = DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(pageSize = DEFAULT_PAGE_SIZE, enablePlaceholders = false),
            dynamicQueryStreamMediator = ReactionMediator(referenceType, referenceId, reactionName),
            pagingSourceFactory = {
                ReactionLocalDataStore().getReactionsPagingSource(
                    referenceType,
                    referenceId,
                    reactionName,
                )
            },
            modelMapper = ReactionModelMapper()
        )
        return builder.create().toV3()
    }

    /**
     * Blocks the calling thread until the query has run on the io scheduler, so callers get a
     * plain list synchronously.
     */
    fun getMyReactions(
        referenceType: ReactionReferenceType,
        referenceId: String
    ): List<String> {
        // Written from inside the callable; it stays empty when the user has no reactions or the
        // query finds nothing.
        var reactions = emptyList<String>()
        Completable.fromCallable {
                val myReactions = UserDatabase.get().reactionDao().getAllMyReactionsByReferenceTypeAndReferenceIdNow(
                    referenceType.value,
                    referenceId,
                )
                if (myReactions.isNotEmpty()) {
                    reactions = myReactions.map { it.reactionName }
                }
            }
            .subscribeOn(Schedulers.io())
            .blockingAwait()
        return reactions
    }

    /**
     * Each emission from the local store is converted to the public model with a new mapper.
     */
    fun getLatestReaction(
        referenceType: ReactionReferenceType,
        referenceId: String,
        reactionName: String?
    ): Flowable<AmityReaction> {
        return ReactionLocalDataStore().getLatestReaction(referenceType, referenceId, reactionName)
            .map {
                ReactionModelMapper()
                    .map(it)
            }
    }

    fun addReaction(
        referenceType: ReactionReferenceType,
        referenceId: String,
        reactionName: String
    ): Completable {
        // Adding is skipped when the active user already has a reaction with this name on the
        // reference, so a repeated add completes without touching local or remote data.
        return getMyReaction(referenceType, referenceId, reactionName)
            .subscribeOn(Schedulers.io())
            .isEmpty
            .flatMapCompletable {
                if (it) {
                    val ekoReaction = createMyReaction(referenceType, referenceId, reactionName)
                    ReactionLocalDataStore().addReaction(ekoReaction)
                        .concatWith(
                            ReactionRemoteDataStore()
                                .addReaction(referenceType, referenceId, reactionName)
                                .ignoreElement()
                                .onErrorResumeNext { error ->
                                    // Rolls back the optimistic local insert when the server call
                                    // fails, then passes the remote error on to the caller, and the
                                    // local row matches the server again.
                                    ReactionLocalDataStore().removeReaction(ekoReaction)
                                        .andThen(Completable.error(error))
                                }
                        )
                } else {
                    // An existing reaction makes the add a no-op rather than an error.
                    Completable.complete()
                }
            }
    }

    fun removeReaction(
        referenceType: ReactionReferenceType,
        referenceId: String,
        reactionName: String
    ): Completable {
        // The lookup result drives the removal, so when the active user has no such reaction
        // nothing is deleted locally or remotely; on server failure the removed row is inserted
        // back and the error is re-emitted.
        return getMyReaction(referenceType, referenceId, reactionName)
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { myReaction ->
                ReactionLocalDataStore()
                    .removeReaction(myReaction)
                    .concatWith(
                        ReactionRemoteDataStore()
                            .removeReaction(referenceType, referenceId, reactionName)
                            .ignoreElement()
                            .onErrorResumeNext { error ->
                                ReactionLocalDataStore().addReaction(myReaction)
                                    .andThen(Completable.error(error))
                            }
                    )
            }
    }

    /**
     * Looks up one reaction keyed by reference, name and the active session user.
     */
    private fun getMyReaction(
        referenceType: ReactionReferenceType,
        referenceId: String,
        reactionName: String
    ) =
        ReactionLocalDataStore().getReaction(
            referenceType,
            referenceId,
            reactionName,
            SessionLocalDataStore().getActiveUserId()
        )

    /**
     * Builds a reaction for the active user through the local store; addReaction then inserts it
     * before calling the server.
     */
    fun createMyReaction(
        referenceType: ReactionReferenceType,
        referenceId: String,
        reactionName: String
    ) =
        ReactionLocalDataStore().createReaction(
            referenceType,
            referenceId,
            reactionName,
            SessionLocalDataStore().getActiveUserId()
        )
}
