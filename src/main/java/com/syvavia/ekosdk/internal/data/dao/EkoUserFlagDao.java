/*
 * Declares the user_flag queries that fill in the EkoObjectDao contract: clearing the table and
 * looking up flags by user id, one at a time or in bulk.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.EkoUserFlag;

import java.util.List;

/**
 * Access to user_flag rows, which are keyed by userId.
 */
@Dao
public abstract class EkoUserFlagDao extends EkoObjectDao<EkoUserFlag> {

    @Override
    @Query("DELETE from user_flag")
    public abstract void deleteAll();

    @Nullable
    @Override
    @Query("SELECT * from user_flag where userId = :userId LIMIT 1")
    public abstract EkoUserFlag getByIdNow(@NonNull String userId);

    /**
     * Ids without a stored row are left out, so the result can be shorter than ids.
     */
    @NonNull
    @Override
    @Query("SELECT * from user_flag where userId IN (:ids)")
    public abstract List<EkoUserFlag> getByIdsNow(@NonNull List<String> ids);
}
