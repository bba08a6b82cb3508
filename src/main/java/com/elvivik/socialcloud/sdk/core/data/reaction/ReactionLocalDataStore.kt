/*
 * Reads and writes cached reaction rows through the reaction DAOs of UserDatabase. Writes are
 * wrapped in Completable.fromAction, so nothing touches the database until a caller subscribes,
 * and a DAO exception becomes the Completable's error. Reads return the DAO's Maybe, Flowable or
 * PagingSource directly. createReaction only builds an entity in memory, which a caller then
 * passes to addReaction.
 */
package com.elvivik.socialcloud.sdk.core.data.reaction

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.core.data.session.SessionLocalDataStore
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import org.bson.types.ObjectId
import org.joda.time.DateTime

internal class ReactionLocalDataStore {

    /**
     * All given reactions are inserted in one DAO call; an empty list still reaches the DAO.
     */
    fun saveReactions(reactions: List<EkoReactionEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().reactionDao().insert(reactions)
        }
    }

    /**
     * The reactions of the active user on every reference in previousIds are deleted before the
     * given ones are inserted, in one transaction, so a reaction removed on the server does not
     * stay in the cache.
     */
    fun saveReactionsAndDeletePrevious(
        referenceType: ReactionReferenceType,
        previousIds: List<String>,
        reactions: List<EkoReactionEntity>
    ): Completable {
        return Completable.fromAction {
            // Read inside the action, so the user is the one active at subscription time. Only
            // that user's rows are deleted, and other users' reactions on the same references
            // stay.
            val userId = SessionLocalDataStore().getActiveUserId()
            val database = UserDatabase.get()
            database.runInTransaction {
                val dao = database.reactionDao()
                // Example: with previousIds [m1, m2] and reactions holding only m1-like, every row
                // of this user on m1 and m2 is deleted and then m1-like is inserted, so m2 ends
                // with none. An empty previousIds makes this a plain insert.
                previousIds.forEach { referenceId ->
                    dao.deleteByReferenceIdAndUserId(referenceId, referenceType.value, userId)
                }
                // The insert must come after the deletes; in the other order, the new rows on
                // those references would be deleted too.
                dao.insert(reactions)
            }
        }
    }

    fun addReaction(reaction: EkoReactionEntity): Completable {
        return Completable.fromAction {
            UserDatabase.get().reactionDao().insert(reaction)
        }
    }

    /**
     * Builds the entity from separate fields and delegates to the entity overload, so the insert
     * runs under that overload's Completable.
     */
    fun addReaction(
        id: String,
        referenceType: ReactionReferenceType,
        referenceId: String,
        reactionType: String,
        userId: String,
        displayName: String?,
        createdAt: DateTime?,
        updatedAt: DateTime?
    ): Completable {
        return addReaction(
            EkoReactionEntity.create(
                id,
                referenceType,
                referenceId,
                reactionType,
                userId,
                displayName,
                createdAt,
                updatedAt
            )
        )
    }

    fun removeReaction(reaction: EkoReactionEntity): Completable {
        return Completable.fromAction {
            UserDatabase.get().reactionDao().delete(reaction)
        }
    }

    /**
     * Removal is matched by reference, reaction name and user, not by reaction id.
     */
    fun removeReaction(
        referenceType: ReactionReferenceType,
        referenceId: String,
        reactionType: String,
        userId: String
    ): Completable {
        return Completable.fromAction {
            // The DAO's argument order is reference type, reference id, user, then reaction name,
            // which differs from this method's parameter order.
            UserDatabase.get().reactionDao()
                .deleteByPrimaryKey(referenceType.value, referenceId, userId, reactionType)
        }
    }

    /**
     * Completes empty when the user has no reaction of this name on the reference.
     */
    fun getReaction(
        referenceType: ReactionReferenceType,
        referenceId: String,
        reactionName: String,
        userId: String
    ): Maybe<EkoReactionEntity> {
        return UserDatabase.get().reactionDao()
            .getReactionByReferenceAndReactionName(referenceType.value, referenceId, reactionName, userId)
    }

    /**
     * Builds, without saving, a reaction of the given user stamped now, with a new id. The display
     * name is left unset; the composer fills it from the cached user.
     */
    fun createReaction(
        referenceType: ReactionReferenceType,
        referenceId: String,
        reactionName: String,
        userId: String
    ): EkoReactionEntity {
        // One timestamp is used for both createdAt and updatedAt, so a new reaction shows them
        // equal. The id is a fresh BSON ObjectId in 24-character hex.
        val now = DateTime.now()
        return EkoReactionEntity.create(
            ObjectId.get().toHexString(),
            referenceType,
            referenceId,
            reactionName,
            userId,
            null,
            now,
            now
        )
    }

    /**
     * Emits only reactions created after this call; a null or empty reactionName matches any
     * reaction name.
     */
    fun getLatestReaction(
        referenceType: ReactionReferenceType,
        referenceId: String,
        reactionName: String?
    ): Flowable<EkoReactionEntity> {
        // The cut-off time is taken when this method is called, not when the Flowable is
        // subscribed.
        return UserDatabase.get().reactionDao()
            .getLatestReaction(referenceType.value, referenceId, reactionName, DateTime.now())
    }

    fun getReactionsPagingSource(
        referenceType: ReactionReferenceType,
        referenceId: String,
        reactionName: String?
    ): PagingSource<Int, EkoReactionEntity> {
        // Unlike the other queries, this passes the enum itself instead of referenceType.value. A
        // null reactionName is handed to the DAO as it is.
        return UserDatabase.get().reactionPagingDao()
            .getReactionPagingSource(referenceType, referenceId, reactionName)
    }
}
