/*
 * Declares the queries on the stream table, which an implementing class fills in: lookups by
 * streamId, either immediately or as a Flowable, a paged list filtered by status, and the latest
 * stream among the given statuses.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.entity.EkoStreamEntity;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * Room DAO for video stream rows, keyed by streamId and filtered by their status string.
 */
@Dao
public abstract class EkoStreamDao extends EkoObjectDao<EkoStreamEntity> {

    @Override
    @Query("DELETE from stream")
    public abstract void deleteAll();

    @Nullable
    @Override
    @Query("SELECT * from stream where streamId = :streamId LIMIT 1")
    public abstract EkoStreamEntity getByIdNow(@NonNull String streamId);

    /**
     * Ids with no row are left out, and rows come back in the database's order rather than the
     * order of ids.
     */
    @NonNull
    @Override
    @Query("SELECT * from stream where streamId IN (:ids)")
    public abstract List<EkoStreamEntity> getByIdsNow(@NonNull List<String> ids);

    /**
     * Re-emits the row whenever the stream table changes; emits nothing while no row has this id.
     */
    @Query("SELECT * from stream where streamId = :streamId LIMIT 1")
    public abstract Flowable<EkoStreamEntity> getById(String streamId);

    /**
     * Streams in any of the given statuses, newest first.
     */
    @Query("SELECT * from stream where status IN (:statuses) order by createdAt DESC")
    public abstract DataSource.Factory<Integer, EkoStreamEntity> getAll(String[] statuses);

    /**
     * The most recently updated stream in any of the given statuses; emits again when the stream
     * table changes.
     */
    @Query("SELECT * from stream where status IN (:statuses) order by updatedAt DESC LIMIT 1")
    public abstract Flowable<EkoStreamEntity> getLatestStream(List<String> statuses);
}
