/*
 * Stores and reads the SDK's api key through Room, with one insert and four readers that run the
 * same first-row query and differ only in how the result is delivered: a stream, an Rx Maybe or
 * Single, or a blocking value.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.EkoApiKey;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Room DAO for the api_key table; every read takes the first row only, so the table is treated as
 * holding a single key.
 */
@Dao
public abstract class EkoApiKeyDao {

    /**
     * REPLACE makes a second insert with the same primary key overwrite the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(EkoApiKey apiKey);

    /**
     * Emits the key again whenever the api_key table changes.
     */
    @Query("SELECT * from api_key LIMIT 1")
    public abstract Flowable<EkoApiKey> getCurrentApiKeyFlowable();

    /**
     * Completes empty when no key is stored.
     */
    @Query("SELECT * from api_key LIMIT 1")
    public abstract Maybe<EkoApiKey> getCurrentApiKey();

    /**
     * Fails with EmptyResultSetException when no key is stored.
     */
    @Query("SELECT * from api_key LIMIT 1")
    public abstract Single<EkoApiKey> getCurrentApiKeySingle();

    /**
     * Blocking read on the calling thread; returns null when the table is empty.
     */
    @Query("SELECT * from api_key LIMIT 1")
    public abstract EkoApiKey getCurrentApiKeyNow();
}
