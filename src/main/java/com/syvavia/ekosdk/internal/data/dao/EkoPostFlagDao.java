/*
 * Declares the post_flag queries that EkoObjectDao<EkoPostFlag> expects, with rows looked up by
 * postId.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.EkoPostFlag;

import java.util.List;

/**
 * Access to post_flag rows, which are keyed by postId.
 */
@Dao
public abstract class EkoPostFlagDao extends EkoObjectDao<EkoPostFlag> {

    @Override
    @Query("DELETE from post_flag")
    public abstract void deleteAll();

    /**
     * Returns null when no row has this postId.
     */
    @Nullable
    @Override
    @Query("SELECT * from post_flag where postId = :postId LIMIT 1")
    public abstract EkoPostFlag getByIdNow(@NonNull String postId);

    /**
     * Rows come back in database order, not the order of ids. Ids without a row are simply absent.
     */
    @NonNull
    @Override
    @Query("SELECT * from post_flag where postId IN (:ids)")
    public abstract List<EkoPostFlag> getByIdsNow(@NonNull List<String> ids);
}
