/*
 * Declares Room queries over push_config that store configs, mark them unregistered, clear them
 * per user and observe registration.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.EkoPushConfig;

import io.reactivex.Flowable;

/**
 * Room DAO for push_config, one row per user with the device id and its push registration state.
 */
@Dao
public abstract class EkoPushConfigDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(EkoPushConfig pushConfig);

    /**
     * Affects every row, whatever its user.
     */
    @Query("UPDATE push_config set state = 'unregistered'")
    public abstract void unregisterAll();

    /**
     * Removes only this user's rows already marked unregistered; registered rows stay.
     */
    @Query("DELETE FROM push_config WHERE userId = :userId and state = 'unregistered'")
    public abstract void clearUnregisteredPushConfigForUser(String userId);

    @Query("SELECT count(*) from push_config where state = 'registered'")
    abstract Flowable<Integer> countRegisteredConfig();

    /**
     * Emits true while at least one stored config is registered, again on every table change.
     */
    public Flowable<Boolean> hasRegisteredConfig() {
        // Maps each emitted count through count > 0, so 0 gives false and 2 gives true.
        return countRegisteredConfig().map(count -> count > 0);
    }

    /**
     * Takes the first matching row; with none, that query run emits nothing.
     */
    @Query("SELECT * from push_config where userId = :userId LIMIT 1")
    public abstract Flowable<EkoPushConfig> getPushConfig(String userId);
}
