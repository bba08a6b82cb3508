/*
 * Room DAO for channel member roles: it inherits the shared role operations and adds only the
 * query that deletes one user's roles in one channel.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.ChannelMembershipRoleEntity;

/**
 * Role rows of channel members, keyed by channelId, userId and roleName.
 */
@Dao
public abstract class EkoChannelRoleDao extends EkoRoleDao<ChannelMembershipRoleEntity> {

    /**
     * Clears all role rows of a user in a channel, reading referenceId as channelId; a null
     * argument matches nothing.
     */
    @Override
    @Query("DELETE from channel_role where channelId = :referenceId and userId = :userId")
    abstract void deleteRoles(String referenceId, String userId);
}
