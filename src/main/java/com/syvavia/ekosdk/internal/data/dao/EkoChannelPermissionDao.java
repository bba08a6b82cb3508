/*
 * Room DAO for channel member permissions: it takes insertion and the other shared operations from
 * the generic permission DAO and adds only the delete query for one member of one channel.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.ChannelMembershipPermissionEntity;

/**
 * Permission rows of channel members, keyed by channelId, userId and permission.
 */
@Dao
public abstract class EkoChannelPermissionDao extends EkoPermissionDao<ChannelMembershipPermissionEntity> {

    /**
     * Removes every permission row of one user in one channel; the generic referenceId parameter
     * is matched against channelId, and a null argument matches no row.
     */
    @Override
    @Query("DELETE from channel_permission where channelId = :referenceId and userId = :userId")
    abstract void deletePermissions(String referenceId, String userId);
}
