/*
 * Declares Room access to the fcm_token table: one write that replaces on conflict, and one live
 * read of its first row.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.EkoFcmToken;

import io.reactivex.Flowable;

/**
 * Room DAO for the single-row fcm_token table.
 */
@Dao
public abstract class EkoFcmTokenDao {

    /**
     * A conflicting row is replaced rather than kept, so repeated inserts never fail on a
     * constraint.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(EkoFcmToken token);

    /**
     * Emits the stored token and again whenever it is replaced.
     */
    @Query("SELECT * from fcm_token LIMIT 1")
    public abstract Flowable<EkoFcmToken> getFcmToken();
}
