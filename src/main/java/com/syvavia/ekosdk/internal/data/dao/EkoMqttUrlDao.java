/*
 * Declares Room access to the stored MQTT URL: an insert that replaces on conflict and a lazy read
 * of one row.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.EkoMqttUrl;

import io.reactivex.Maybe;

/**
 * Room DAO for the single-row mqtt_url table.
 */
@Dao
public abstract class EkoMqttUrlDao {

    /**
     * A row whose key conflicts with an existing one replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(EkoMqttUrl url);

    /**
     * Completes empty when no URL is stored.
     */
    @Query("SELECT * from mqtt_url LIMIT 1")
    public abstract Maybe<EkoMqttUrl> getCurrentMqttUrl();
}
