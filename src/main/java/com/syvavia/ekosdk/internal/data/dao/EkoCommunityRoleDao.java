/*
 * Declares how role rows of community members are cleared, removing every role one user holds in
 * one community.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.CommunityMembershipRoleEntity;

/**
 * Role rows of community members, keyed by communityId, userId and roleName.
 */
@Dao
public abstract class EkoCommunityRoleDao extends EkoRoleDao<CommunityMembershipRoleEntity> {

    /**
     * referenceId fills the communityId column.
     */
    @Override
    @Query("DELETE from community_role where communityId = :referenceId and userId = :userId")
    abstract void deleteRoles(String referenceId, String userId);
}
