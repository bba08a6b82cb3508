/*
 * Declares how a community's category links are cleared: all rows of one communityId at once,
 * whatever their categoryId.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.EkoCategoryEntity;

/**
 * Links between communities and their categories (table category), keyed by communityId and categoryId.
 */
@Dao
public abstract class EkoCommunityWithCategoryDao extends EkoCategoryDao<EkoCategoryEntity> {

    /**
     * objectId is matched against the communityId column.
     */
    @Override
    @Query("DELETE from category where communityId = :objectId")
    abstract void deleteByObjectId(String objectId);
}
