/*
 * Keeps one channel_extra row per channel. insertOrUpdate creates default rows without overwriting
 * existing ones, the targeted UPDATE queries then change single columns of those rows, and getById
 * or getByIdNow read a row back as a stream or as a blocking value. The column updates and
 * update() only affect rows that already exist, so insertOrUpdate must run for a channel first.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.syvavia.ekosdk.EkoChannelExtra;
import com.syvavia.ekosdk.EkoChannelReadStatus;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for channel_extra, the local-only state of a channel (read status, local read-to and
 * last-mentioned segments), one row per channelId.
 */
@Dao
public abstract class EkoChannelExtraDao {

    /**
     * Emits the row again after each change to channel_extra.
     */
    @Query("SELECT * from channel_extra where channelId = :channelId LIMIT 1")
    public abstract Flowable<EkoChannelExtra> getById(String channelId);

    @Nullable
    @Query("SELECT * from channel_extra where channelId = :channelId LIMIT 1")
    public abstract EkoChannelExtra getByIdNow(String channelId);

    /**
     * IGNORE keeps a stored row, so its local state survives.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract void insertIfAbsent(List<EkoChannelExtra> extras);

    /**
     * Matches the row by channelId and rewrites all its columns; does nothing if no row has that
     * id.
     */
    @Update
    public abstract void update(EkoChannelExtra extra);

    /**
     * Makes sure the channel has an extra row; a new row starts from EkoChannelExtra's defaults.
     */
    public void insertOrUpdate(String channelId) {
        // Wraps the id in a one-element list so both forms share the transactional batch path.
        insertOrUpdate(Collections.singletonList(channelId));
    }

    /**
     * Runs as one transaction. Example: for ids ["c1", "c2"] with c1 already stored, only c2 is
     * inserted, and c1's segments and status stay as they were.
     */
    @Transaction
    public void insertOrUpdate(List<String> channelIds) {
        List<EkoChannelExtra> extras = new ArrayList<>();
        for (String channelId : channelIds) {
            extras.add(new EkoChannelExtra(channelId));
        }
        insertIfAbsent(extras);
    }

    /**
     * Changes nothing when the channel has no row.
     */
    @Query("UPDATE channel_extra set readStatus = :readStatus where channelId = :channelId")
    public abstract void updateReadStatus(String channelId, EkoChannelReadStatus readStatus);

    /**
     * No WHERE clause: sets the status on every row.
     */
    @Query("UPDATE channel_extra set readStatus = :readStatus")
    public abstract void updateAllReadStatuses(EkoChannelReadStatus readStatus);

    @Query("UPDATE channel_extra set localReadToSegment = :localReadToSegment where channelId = :channelId")
    public abstract void updateLocalReadToSegment(String channelId, int localReadToSegment);

    /**
     * Removes the channel's row; a later insertOrUpdate recreates it with defaults.
     */
    @Query("DELETE from channel_extra where channelId = :channelId")
    public abstract void deleteAllFromChannel(String channelId);
}
