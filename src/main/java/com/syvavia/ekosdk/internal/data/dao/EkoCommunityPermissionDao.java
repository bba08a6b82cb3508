/*
 * Declares how permission rows of community members are cleared: all rows for one user in one
 * community go together.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.CommunityMembershipPermissionEntity;

/**
 * Permission rows of community members, keyed by communityId, userId and permission.
 */
@Dao
public abstract class EkoCommunityPermissionDao extends EkoPermissionDao<CommunityMembershipPermissionEntity> {

    /**
     * referenceId is matched against the communityId column.
     */
    @Override
    @Query("DELETE from community_permission where communityId = :referenceId and userId = :userId")
    abstract void deletePermissions(String referenceId, String userId);
}
