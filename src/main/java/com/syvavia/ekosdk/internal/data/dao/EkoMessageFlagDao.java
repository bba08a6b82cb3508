/*
 * Declares the Room queries for message flags on top of the operations inherited from
 * EkoObjectDao: one-shot lookups by one or many message ids, a wipe of the whole table and a
 * lookup that can be observed. EkoMessageFlagDao_Impl supplies the method bodies.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.EkoMessageFlag;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * Access to message_flag rows, which are keyed by messageId.
 */
@Dao
public abstract class EkoMessageFlagDao extends EkoObjectDao<EkoMessageFlag> {

    @Override
    @Query("DELETE from message_flag")
    public abstract void deleteAll();

    /**
     * Returns null when no row has this messageId, and the LIMIT 1 means at most one row is read.
     */
    @Nullable
    @Override
    @Query("SELECT * from message_flag where messageId = :messageId LIMIT 1")
    public abstract EkoMessageFlag getByIdNow(@NonNull String messageId);

    @NonNull
    @Override
    @Query("SELECT * from message_flag where messageId IN (:ids)")
    public abstract List<EkoMessageFlag> getByIdsNow(@NonNull List<String> ids);

    /**
     * Unlike getByIdNow, this returns a stream that emits again when message_flag changes.
     */
    @Query("SELECT * from message_flag where messageId = :messageId LIMIT 1")
    public abstract Flowable<EkoMessageFlag> getByMessageId(String messageId);
}
