/*
 * Declares the poll queries on top of EkoObjectDao: a full clear, blocking lookups by pollId, a
 * stream that follows one poll, and a deferred delete of a single poll.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.entity.PollEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * Room DAO for poll rows, keyed by pollId.
 */
@Dao
public abstract class PollDao extends EkoObjectDao<PollEntity> {

    @Override
    @Query("DELETE from poll")
    public abstract void deleteAll();

    /**
     * Blocking; returns null when no poll has this id.
     */
    @Nullable
    @Override
    @Query("SELECT * from poll where pollId = :pollId LIMIT 1")
    public abstract PollEntity getByIdNow(@NonNull String pollId);

    @NonNull
    @Override
    @Query("SELECT * from poll where pollId IN (:ids)")
    public abstract List<PollEntity> getByIdsNow(@NonNull List<String> ids);

    /**
     * Emits the stored poll and again whenever the poll table changes.
     */
    @Query("SELECT * from poll where pollId = :pollId LIMIT 1")
    public abstract Flowable<PollEntity> getPoll(String pollId);

    /**
     * Nothing is deleted until the Completable is subscribed, and a pollId with no row still
     * completes without error.
     */
    @Query("DELETE from poll where pollId = :pollId")
    public abstract Completable deletePoll(String pollId);
}
