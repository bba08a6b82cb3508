/*
 * Keeps the Baidu push registration in one row: insertOrUpdate writes the whole row, updateToken
 * later fills in the three token fields without touching apiKey, and getBaiduToken streams the row
 * as it changes.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.EkoBaiduToken;

import io.reactivex.Flowable;

/**
 * Room DAO for the single-row baidu_token table: the Baidu API key, and the push token, user id
 * and channel id that Baidu hands out later.
 */
@Dao
public abstract class EkoBaiduTokenDao {

    /**
     * REPLACE overwrites the stored row with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertOrUpdate(EkoBaiduToken token);

    /**
     * No WHERE clause: the table holds a single row.
     */
    @Query("UPDATE baidu_token set token = :token, userId = :userId, channelId = :channelId")
    public abstract void updateToken(String token, String userId, String channelId);

    /**
     * Re-emits after every write to baidu_token, so subscribers see the values set by updateToken.
     */
    @Query("SELECT * from baidu_token LIMIT 1")
    public abstract Flowable<EkoBaiduToken> getBaiduToken();
}
