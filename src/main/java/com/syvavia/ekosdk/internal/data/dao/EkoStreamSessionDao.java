/*
 * Stores and queries stream sessions in the stream_session table through Room-generated SQL. The
 * synchronous lookups serve the EkoObjectDao contract, while the Flowable queries re-run and emit
 * again whenever the table changes. updateSyncState turns typed states into their stored keys
 * before the bulk update.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Query;

import com.syvavia.ekosdk.stream.StreamSessionSyncState;
import com.syvavia.ekosdk.stream.entity.EkoStreamSessionEntity;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * Room DAO for locally recorded stream watch sessions, keyed by sessionId; syncState holds the key
 * of a StreamSessionSyncState.
 */
@Dao
public abstract class EkoStreamSessionDao extends EkoObjectDao<EkoStreamSessionEntity> {

    /**
     * Removes every session, whatever its syncState.
     */
    @Override
    @Query("DELETE from stream_session")
    public abstract void deleteAll();

    /**
     * Returns null when no session has this id.
     */
    @Nullable
    @Override
    @Query("SELECT * from stream_session where sessionId = :sessionId LIMIT 1")
    public abstract EkoStreamSessionEntity getByIdNow(@NonNull String sessionId);

    /**
     * Ids without a stored session are simply missing from the result, and the SQL sets no row
     * order.
     */
    @NonNull
    @Override
    @Query("SELECT * from stream_session where sessionId IN (:ids)")
    public abstract List<EkoStreamSessionEntity> getByIdsNow(@NonNull List<String> ids);

    @Query("SELECT * from stream_session where sessionId = :sessionId LIMIT 1")
    public abstract Flowable<EkoStreamSessionEntity> getById(String sessionId);

    /**
     * Sessions whose syncState is one of the given keys, oldest start first.
     */
    @Query("SELECT * from stream_session where syncState IN (:syncStates) order by startTime ASC")
    public abstract Flowable<List<EkoStreamSessionEntity>> getAll(String[] syncStates);

    /**
     * Package-private so callers pass typed states through updateSyncState, and does nothing when
     * no row holds the old key.
     */
    @Query("UPDATE stream_session set syncState = :newSyncState where syncState = :oldSyncState")
    abstract void updateSyncStateImpl(String oldSyncState, String newSyncState);

    /**
     * Moves every session in the old state to the new one, e.g. SYNCING back to PENDING.
     */
    public void updateSyncState(StreamSessionSyncState oldSyncState, StreamSessionSyncState newSyncState) {
        // Both states must be non-null, since their keys are read before the query runs.
        updateSyncStateImpl(oldSyncState.getKey(), newSyncState.getKey());
    }
}
