/*
 * Gives Room access to the http_url table: a replacing insert and two reads of the first row, one
 * that streams changes and one single lookup.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.EkoHttpUrl;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

/**
 * Room DAO for the single-row http_url table.
 */
@Dao
public abstract class EkoHttpUrlDao {

    /**
     * A row that collides on a key is overwritten instead of raising a conflict, so saving again
     * never fails.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(EkoHttpUrl ekoHttpUrl);

    @Query("SELECT * from http_url LIMIT 1")
    public abstract Flowable<EkoHttpUrl> observeCurrentHttpUrl();

    /**
     * Completes empty when no URL is stored.
     */
    @Query("SELECT * from http_url LIMIT 1")
    public abstract Maybe<EkoHttpUrl> getCurrentHttpUrl();
}
