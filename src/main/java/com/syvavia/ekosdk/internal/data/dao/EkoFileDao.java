/*
 * Declares the file table's queries for a DAO that inherits its insert, update and delete methods
 * from EkoObjectDao.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.EkoFileEntity;

import java.util.List;

/**
 * Room DAO for uploaded and fetched file rows, keyed by fileId.
 */
@Dao
public abstract class EkoFileDao extends EkoObjectDao<EkoFileEntity> {

    @Override
    @Query("DELETE from file")
    public abstract void deleteAll();

    /**
     * Returns null when no row has this fileId.
     */
    @Nullable
    @Override
    @Query("SELECT * from file where fileId = :fileId LIMIT 1")
    public abstract EkoFileEntity getByIdNow(@NonNull String fileId);

    /**
     * Ids with no stored row are left out of the result.
     */
    @NonNull
    @Override
    @Query("SELECT * from file where fileId IN (:ids)")
    public abstract List<EkoFileEntity> getByIdsNow(@NonNull List<String> ids);
}
