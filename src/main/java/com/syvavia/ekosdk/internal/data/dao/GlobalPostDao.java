/*
 * Declares the global_post queries: clearing every row and reading the top rank on page 1.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.entity.GlobalPostEntity;

/**
 * Room DAO for global_post, the rank and page of each post in the global feed.
 */
@Dao
public abstract class GlobalPostDao extends EkoObjectDao<GlobalPostEntity> {

    /**
     * Clears all pages, not only the first one.
     */
    @Override
    @Query("DELETE from global_post")
    public abstract void deleteAll();

    /**
     * The highest rank stored on the first page; 0 when the first page is empty.
     */
    @Query("SELECT rank from global_post where pageNumber = 1 order by rank DESC LIMIT 1")
    public abstract int getHighestRank();
}
