/*
 * Writes the socket URL into the socket_url table and reads back its first row, either as a
 * Flowable that follows later changes or as a Maybe for a one-off read.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.EkoSocketUrl;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

/**
 * Room DAO for the single-row socket_url table.
 */
@Dao
public abstract class EkoSocketUrlDao {

    /**
     * REPLACE overwrites a row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(EkoSocketUrl url);

    @Query("SELECT * from socket_url LIMIT 1")
    public abstract Flowable<EkoSocketUrl> getCurrentSocketUrlFlowable();

    /**
     * Completes empty when no URL is stored.
     */
    @Query("SELECT * from socket_url LIMIT 1")
    public abstract Maybe<EkoSocketUrl> getCurrentSocketUrl();
}
