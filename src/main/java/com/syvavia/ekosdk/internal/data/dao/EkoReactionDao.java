/*
 * Declares Room queries over the reaction table: deletes, paged and plain lists by reference,
 * single lookups, id-range windows and a watch for the newest reaction after a given time. Several
 * queries are package-private abstract Impl methods behind public wrappers that pass their
 * arguments straight through. Two wrappers fill in the current user's id themselves, and
 * getLatestReaction chooses between two queries depending on whether a reaction name is given.
 * Reactive results use RxJava 3 types, paged results use Paging's DataSource.Factory, and methods
 * returning a plain List run on the calling thread.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.Nullable;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

import com.elvivik.socialcloud.sdk.AmityCoreClient;
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Room supplies bodies for the abstract annotated methods; the concrete wrapper methods run
 * exactly as written here.
 */
@Dao
public abstract class EkoReactionDao extends EkoObjectDao<EkoReactionEntity> {

    /**
     * Removes every reaction of every reference and user.
     */
    @Override
    @Query("DELETE from reaction")
    public abstract void deleteAll();
    /**
     * Deletes the row whose primary key matches the given entity; if no row matches, nothing is
     * removed and no error is raised.
     */
    @Override
    @Delete
    public abstract void delete(EkoReactionEntity item);

    /**
     * Removes all of one user's reactions, whatever their name, on one reference.
     */
    @Query("DELETE from reaction where referenceId = :referenceId and userId = :userId and referenceType = :referenceType")
    abstract void deleteByReferenceIdAndUserIdImpl(String referenceId, String referenceType, String userId);
    public void deleteByReferenceIdAndUserId(String referenceId, String referenceType, String userId) {

        deleteByReferenceIdAndUserIdImpl(referenceId, referenceType, userId);
    }

    /**
     * Matches on type, reference id, user and reaction name together, so only that one named
     * reaction of that one user is removed.
     */
    @Query("DELETE from reaction where referenceType = :referenceType and referenceId = :referenceId and userId = :userId and reactionName = :reactionName")
    abstract void deleteByPrimaryKeyImpl(String referenceType, String referenceId, String userId, String reactionName);
    public void deleteByPrimaryKey(String referenceType, String referenceId, String userId, String reactionName) {
        deleteByPrimaryKeyImpl(referenceType, referenceId, userId, reactionName);
    }

    /**
     * Clears the reactions of all users on the given reference.
     */
    @Query("DELETE from reaction where referenceId = :referenceId and referenceType = :referenceType")
    public abstract void deleteByReferenceId(String referenceId, String referenceType);

    /**
     * Newest first by createdAt; the factory produces paged data sources over this query.
     */
    @Query("SELECT * from reaction where reaction.referenceId = :referenceId and reaction.referenceType = :referenceType order by reaction.createdAt DESC")
    abstract DataSource.Factory<Integer, EkoReactionEntity> getAllByReferenceIdImpl(String referenceId, String referenceType);
    public DataSource.Factory<Integer, EkoReactionEntity> getAllByReferenceId(String referenceId, String referenceType) {
        return getAllByReferenceIdImpl(referenceId, referenceType);
    }

    @Query("SELECT * from reaction where reaction.referenceId = :referenceId and reaction.reactionName = :reactionName and reaction.referenceType = :referenceType order by reaction.createdAt DESC")
    abstract DataSource.Factory<Integer, EkoReactionEntity> getAllByReferenceIdAndReactionNameImpl(String referenceId, String referenceType, String reactionName);
    public DataSource.Factory<Integer, EkoReactionEntity> getAllByReferenceIdAndReactionName(String referenceId, String referenceType, String reactionName) {
        return getAllByReferenceIdAndReactionNameImpl(referenceId, referenceType, reactionName);
    }

    /**
     * Room binds arguments by placeholder name, so reactionName and userId need not appear in the
     * signature in the same order as in the SQL. The Maybe completes empty when no row matches.
     */
    @Query("SELECT * from reaction where reaction.referenceType = :referenceType and reaction.referenceId = :referenceId and reaction.userId = :userId and reaction.reactionName = :reactionName LIMIT 1")
    abstract Maybe<EkoReactionEntity> getReactionByReferenceAndReactionNameImpl(String referenceType, String referenceId, String reactionName, String userId);
    public Maybe<EkoReactionEntity>  getReactionByReferenceAndReactionName( String referenceType, String referenceId, String reactionName, String userId) {
        return getReactionByReferenceAndReactionNameImpl(referenceType, referenceId, reactionName, userId);
    }

    @Query("SELECT * from reaction where reaction.referenceType = :referenceType and reaction.referenceId = :referenceId and reaction.userId = :userId")
    abstract Flowable<List<EkoReactionEntity>> getAllMyReactionsByReferenceTypeAndReferenceIdImpl(String referenceType, String referenceId, String userId);
    /**
     * The user id is read from the core client when this method is called, and the returned
     * Flowable keeps using that id even if the signed-in user changes later.
     */
    public Flowable<List<EkoReactionEntity>> getAllMyReactionsByReferenceTypeAndReferenceId(String referenceType, String referenceId) {
        return getAllMyReactionsByReferenceTypeAndReferenceIdImpl(referenceType, referenceId, AmityCoreClient.INSTANCE.getUserId());
    }

    @Query("SELECT * from reaction where reaction.referenceType = :referenceType and reaction.referenceId = :referenceId and reaction.userId = :userId")
    abstract List<EkoReactionEntity> getAllMyReactionsByReferenceTypeAndReferenceIdNowImpl(String referenceType, String referenceId, String userId);
    /**
     * Blocking variant of the query above: it runs on the calling thread and returns the rows at
     * once.
     */
    public List<EkoReactionEntity> getAllMyReactionsByReferenceTypeAndReferenceIdNow(String referenceType, String referenceId) {
        return getAllMyReactionsByReferenceTypeAndReferenceIdNowImpl(referenceType, referenceId, AmityCoreClient.INSTANCE.getUserId());
    }

    /**
     * Takes referenceId before referenceType even though its name lists type first; it returns the
     * same rows as getAllByReferenceId, but as one list.
     */
    @Query("SELECT * from reaction where reaction.referenceId = :referenceId and reaction.referenceType = :referenceType order by reaction.createdAt DESC")
    public abstract List<EkoReactionEntity> getAllByReferenceTypeAndReferenceId(String referenceId, String referenceType);

    /**
     * The comparison is on reactionId values, and the given id itself is included, while results
     * are ordered by createdAt, so the output order can differ from id order.
     */
    @Query("SELECT * from reaction where reaction.reactionId >= :reactionId order by reaction.createdAt DESC")
    public abstract List<EkoReactionEntity> getAllAfterReactionId(String reactionId);

    /**
     * Strictly below the given id, so the boundary id is excluded, unlike the >= query above.
     */
    @Query("SELECT * from reaction where reaction.reactionId < :reactionId order by reaction.createdAt DESC")
    public abstract List<EkoReactionEntity> getAllBeforeReactionId(String reactionId);

    /**
     * BETWEEN includes both ends and the != removes the upper one: with ids ordered a < b < c,
     * from a till c returns a and b. If from sorts after till, nothing matches.
     */
    @Query("SELECT * from reaction where reaction.reactionId BETWEEN :fromReactionId and :tillReactionId and reaction.reactionId != :tillReactionId order by reaction.createdAt DESC")
    public abstract List<EkoReactionEntity> getAllBetweenReactionId(String fromReactionId, String tillReactionId);

    /**
     * createdAt must be strictly after now, so a reaction stamped exactly at now is left out; DESC
     * with LIMIT 1 yields only the newest match.
     */
    @Query("SELECT * from reaction where reaction.referenceId = :referenceId and reaction.referenceType = :referenceType and reaction.reactionName = :reactionName and reaction.createdAt > :now order by reaction.createdAt DESC limit 1")
    public abstract Flowable<EkoReactionEntity> getLatestReactionImpl(String referenceType, String referenceId, String reactionName, DateTime now);

    @Query("SELECT * from reaction where reaction.referenceId = :referenceId and reaction.referenceType = :referenceType and reaction.createdAt > :now order by reaction.createdAt DESC limit 1")
    public abstract Flowable<EkoReactionEntity> getLatestReactionWithoutReactionNameImpl(String referenceType, String referenceId, DateTime now);

    /**
     * A null or empty name uses the query without the name filter; for example "" or null watches
     * any reaction, while "like" watches only reactions with that name.
     */
    public Flowable<EkoReactionEntity> getLatestReaction(String referenceType, String referenceId, @Nullable String reactionName, DateTime now) {
        if (reactionName != null && !reactionName.isEmpty()) {
            return getLatestReactionImpl(referenceType, referenceId, reactionName, now);
        } else {
            return getLatestReactionWithoutReactionNameImpl(referenceType, referenceId, now);
        }

    }
}
