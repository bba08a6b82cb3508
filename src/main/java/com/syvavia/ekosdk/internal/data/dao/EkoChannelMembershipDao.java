/*
 * Stores per-user channel memberships in Room and rebuilds their role and permission rows on every
 * insert or update. Readers get lookups by id, live or blocking lookups by channel and user, a
 * deprecated paging factory filtered by membership state, mute flag and roles, and a latest-change
 * query that skips ids already recorded in amity_paging_id. Segment updates only move positions
 * forward.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMembershipSortOption;
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.model.ChannelMembershipPermissionEntity;
import com.syvavia.ekosdk.internal.data.model.ChannelMembershipRoleEntity;
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Rows are keyed by id for the generic lookups and by channelId plus userId for the pair lookups
 * below.
 */
@Dao
public abstract class EkoChannelMembershipDao extends EkoObjectDao<ChannelMembershipEntity>
        implements AmityPagingDao<ChannelMembershipEntity> {

    private final EkoChannelRoleDao channelRoleDao;
    private final EkoChannelPermissionDao channelPermissionDao;

    {
        // Runs for every instance built, so UserDatabase.get() must already return the database;
        // these DAOs are used by insert and update.
        UserDatabase db = UserDatabase.get();
        channelRoleDao = db.channelRoleDao();
        channelPermissionDao = db.channelPermissionDao();
    }

    @Nullable
    @Override
    @Query("SELECT * from channel_membership where id = :id LIMIT 1")
    public abstract ChannelMembershipEntity getByIdNow(@NonNull String id);

    @Override
    @Query("SELECT * from channel_membership where id IN (:ids)")
    @NonNull
    public abstract List<ChannelMembershipEntity> getByIdsNow(@NonNull List<String> ids);

    /**
     * Besides setting the given membership value, this sets isBanned to whether that value is
     * banned.
     */
    @Query("UPDATE channel_membership set membership = :membership, isBanned = (:membership = 'banned') where channelId = :channelId and userId = :userId")
    public abstract void updateMembership(String membership, String channelId, String userId);

    /**
     * Moves readToSegment forward only: with 20 stored, passing 15 leaves 20 and passing 25 stores
     * 25. A missing row is left alone.
     */
    @Query("UPDATE channel_membership set readToSegment = :readToSegment where channelId = :channelId and userId = :userId and readToSegment < :readToSegment")
    public abstract void updateReadToSegment(String channelId, String userId, int readToSegment);

    /**
     * Applies the same forward-only rule to the mention position: with 12 stored, passing 9 leaves
     * 12.
     */
    @Query("UPDATE channel_membership set lastMentionedSegment = :lastMentionedSegment where channelId = :channelId and userId = :userId and lastMentionedSegment < :lastMentionedSegment")
    public abstract void updateLastMentionedSegment(String channelId, String userId, int lastMentionedSegment);


    @Override
    @Query("DELETE from channel_membership")
    public abstract void deleteAll();

    /**
     * EkoChannelDao.deleteById calls this inside its transaction.
     */
    @Query("DELETE from channel_membership where channelId = :channelId")
    public abstract void deleteAllFromChannel(String channelId);


    @Query("SELECT * from channel_membership where channelId = :channelId and userId = :userId LIMIT 1")
    abstract Flowable<ChannelMembershipEntity> getByChannelIdAndUserIdImpl(String channelId, String userId);

    public Flowable<ChannelMembershipEntity> getByChannelIdAndUserId(
            String channelId, String userId) {
        return getByChannelIdAndUserIdImpl(channelId, userId);
    }

    @Query("SELECT * from channel_membership where channelId = :channelId and userId = :userId LIMIT 1")
    public abstract ChannelMembershipEntity getByChannelIdAndUserIdNow(
            String channelId, String userId);


    @Deprecated
    public DataSource.Factory<Integer, ChannelMembershipEntity> getDataSource(
            String channelId, AmityRoles roles, List<String> memberships, Boolean isMuted, AmityChannelMembershipSortOption sortBy) {
        // An empty roles set or a null isMuted switches that filter off. Any sort option other
        // than FIRST_CREATED, including null, sorts newest first.
        return getDataSource(
                channelId, !roles.isEmpty(), roles, memberships, isMuted != null, isMuted, isSortByCreatedACS(sortBy)).map(
                input -> input);
    }

    /**
     * Only one ORDER BY key takes effect, because the CASE not chosen yields NULL for every row
     * and so does not reorder. memberships has no flag, so it always restricts the result.
     */
    @Deprecated
    @Query("SELECT * from channel_membership"
            + " where channelId = :channelId and membership in (:memberships)"
            + " and case when :isFilterMuted then channel_membership.isMuted = :isMuted else isMuted is not null end"
            + " and case when :isFilterByRoles then userId in (SELECT userId from channel_role where channelId = :channelId and roleName in (:roles)) else userId is not null end"
            + " order by "
            + " case when :isSortByCreatedACS = 1 then channel_membership.createdAt end asc,"
            + " case when :isSortByCreatedACS = 0 then channel_membership.createdAt end desc")
    abstract DataSource.Factory<Integer, ChannelMembershipEntity> getDataSource(
            String channelId,
            Boolean isFilterByRoles,
            List<String> roles,
            List<String> memberships,
            Boolean isFilterMuted,
            Boolean isMuted,
            Boolean isSortByCreatedACS);

    private Boolean isSortByCreatedACS(AmityChannelMembershipSortOption sortBy) {
        return sortBy == AmityChannelMembershipSortOption.FIRST_CREATED;
    }

    /**
     * The roles filter is active only for a non-empty role list, as in getDataSource.
     */
    @Query("SELECT * from channel_membership where channel_membership.channelId = :channelId and "
            + " channel_membership.membership in (:memberships)"
            + " and case when :isFilterMuted then channel_membership.isMuted = :isMuted else isMuted is not null end "
            + " and case when :isFilterByRoles then channel_membership.userId in (SELECT userId from channel_role where channelId = :channelId and roleName in (:roles)) else channel_membership.userId is not null end "
            + " and channel_membership.updatedAt > :now "
            + "and channel_membership.userId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce) )"
            + " order by channel_membership.updatedAt"
            + " " + " desc limit 1")
    abstract Flowable<ChannelMembershipEntity> getLatestChannelMembershipImpl(
            String channelId,
            String[] memberships,
            Boolean isFilterMuted,
            Boolean isMuted,
            Boolean isFilterByRoles,
            String[] roles,
            int hash,
            int nonce,
            DateTime now);

    /**
     * Returns the most recently updated membership newer than now, skipping users whose ids are
     * recorded in amity_paging_id for this hash and nonce. memberships is always applied, and a
     * null isMuted disables the mute check.
     */
    public Flowable<ChannelMembershipEntity> getLatestChannelMembership(String channelId,
                                                                        List<String> memberships,
                                                                        Boolean isMuted,
                                                                        AmityRoles roles,
                                                                        int hash,
                                                                        int nonce,
                                                                        DateTime now) {
        // roles.get() must be non-null; an empty AmityRoles turns the roles filter off.
        return getLatestChannelMembershipImpl(channelId, memberships.toArray(new String[0]), isMuted != null, isMuted, !roles.isEmpty(), roles.get().toArray(new String[0]),
                hash, nonce, now);
    }

    @Override
    @Transaction
    public void insert(ChannelMembershipEntity membership) {
        // Writes the membership row, then rebuilds its role and permission rows from the same
        // entity, all in one transaction.
        super.insert(membership);
        EkoRoleDao.update(membership, channelRoleDao, ChannelMembershipRoleEntity::create);
        EkoPermissionDao.update(membership, channelPermissionDao, ChannelMembershipPermissionEntity::create);
    }

    @Override
    @Transaction
    public void insert(List<? extends ChannelMembershipEntity> memberships) {
        // In the batch form, one transaction covers the rows and every role and permission update.
        super.insert(memberships);
        EkoRoleDao.update(memberships, channelRoleDao, ChannelMembershipRoleEntity::create);
        EkoPermissionDao.update(memberships, channelPermissionDao, ChannelMembershipPermissionEntity::create);
    }

    @Override
    public void update(ChannelMembershipEntity membership) {
        // Follows the same three steps as the single insert.
        super.update(membership);
        EkoRoleDao.update(membership, channelRoleDao, ChannelMembershipRoleEntity::create);
        EkoPermissionDao.update(membership, channelPermissionDao, ChannelMembershipPermissionEntity::create);
    }

    @Transaction
    public void updateUser(String userId) {
        // Sets userId to itself for that user's rows, so stored values stay the same; the
        // statement is only a write on channel_membership.
        updateUserImpl(userId);
    }

    @Query("UPDATE channel_membership set userId = :userId where userId = :userId")
    abstract void updateUserImpl(String userId);

}
