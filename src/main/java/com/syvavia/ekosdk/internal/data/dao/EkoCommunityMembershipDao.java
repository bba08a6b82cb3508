/*
 * Room data access for community_membership rows, built on EkoObjectDao. Inserts and updates store
 * each membership through the base class, then pass it to EkoRoleDao and EkoPermissionDao for its
 * role and permission rows. If the row belongs to the signed-in client user, they then touch the
 * matching community row through EkoCommunityDao so community observers refresh. The constructor
 * takes the three helper DAOs from UserDatabase. Reads are blocking lookups, a Flowable stream,
 * and paged member lists whose contents are gated by a stored query token; getMembers picks the
 * roles-aware or roles-free query.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;
import androidx.room.Transaction;

import com.elvivik.socialcloud.sdk.AmityCoreClient;
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityMembershipSortOption;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.model.CommunityMembershipPermissionEntity;
import com.syvavia.ekosdk.internal.data.model.CommunityMembershipRoleEntity;
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity;
import com.google.common.base.Objects;

import io.reactivex.Flowable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public abstract class EkoCommunityMembershipDao extends EkoObjectDao<CommunityMembershipEntity> {

    /**
     * Removes the row matching this entity's primary key. Role and permission rows are not part of
     * this statement.
     */
    @Override
    @Delete
    public abstract void delete(CommunityMembershipEntity membershipEntity);

    @Override
    @Query("DELETE from community_membership")
    public abstract void deleteAll();

    /**
     * Clears every membership of one community in a single statement. The public wrapper runs it
     * in a transaction.
     */
    @Query("DELETE from community_membership where community_membership.communityId = :communityId")
    abstract void deleteByCommunityIdImpl(String communityId);

    @Query("SELECT * from community_membership where communityId = :communityId and userId = :userId LIMIT 1")
    abstract CommunityMembershipEntity getByCommunityIdAndUserIdNowImpl(String communityId, String userId);

    public CommunityMembershipEntity getByCommunityIdAndUserIdNow(String communityId, String userId) {
        return getByCommunityIdAndUserIdNowImpl(communityId, userId);
    }

    /**
     * Keyed on the row's own id column, whereas the other single lookups use the community and
     * user pair.
     */
    @Query("SELECT * from community_membership where id = :id LIMIT 1")
    abstract CommunityMembershipEntity getByIdNowImpl(String id);

    @Override
    public CommunityMembershipEntity getByIdNow(String id) {
        return getByIdNowImpl(id);
    }

    /**
     * Same match as getByCommunityIdAndUserIdNowImpl, but returns an RxJava 2 Flowable
     * (io.reactivex package) that re-emits whenever community_membership changes.
     */
    @Query("SELECT * from community_membership where communityId = :communityId and userId = :userId LIMIT 1")
    abstract Flowable<CommunityMembershipEntity> getByIdImpl(String communityId, String userId);

    public Flowable<CommunityMembershipEntity> getById(String communityId, String userId) {
        return getByIdImpl(communityId, userId);
    }

    /**
     * Despite taking ids, this matches the userId column, so ids [u1, u2] return every membership
     * of those two users across all communities.
     */
    @Override
    public List<CommunityMembershipEntity> getByIdsNow(@NotNull List<String> ids) {
        return getByIdsNowImpl(ids);
    }

    @Query("SELECT * from community_membership where userId in (:ids)")
    abstract List<CommunityMembershipEntity> getByIdsNowImpl(@NotNull List<String> ids);

    @Transaction
    public void deleteByCommunityId(String communityId) {
        deleteByCommunityIdImpl(communityId);
    }

    /**
     * A membership row is listed only when a query-token row exists for the same community, roles
     * string, memberships string and sort key at page 1, and that token's ids text contains the
     * membership id. The roles filter keeps users holding any listed roleName in this community's
     * community_role rows. isSortByCreatedACS true sorts by createdAt ascending, otherwise
     * descending.
     */
    @Query("SELECT * from community_membership, community_member_query_token" +
            " where community_membership.communityId = :communityId" +
            " and community_membership.communityMembership in (:memberships)" +
            " and userId in (SELECT userId from community_role where communityId = :communityId and roleName in (:role))" +
            " and (community_member_query_token.communityId = :communityId" +
            " and community_member_query_token.roles = :queryRoles" +
            " and community_member_query_token.memberships = :queryMemberships" +
            " and community_member_query_token.sortOption = :querySortOption" +
            " and community_member_query_token.pageNumber = 1" +
            " and community_member_query_token.ids like '%' || community_membership.id || '%') " +
            "order by case when :isSortByCreatedACS = 1 then community_membership.createdAt end asc, case when :isSortByCreatedACS = 0 then community_membership.createdAt end desc")
    abstract DataSource.Factory<Integer, CommunityMembershipEntity> getByMembershipsAndRolesImpl(String communityId, List<String> role, List<String> memberships, boolean isSortByCreatedACS, String queryRoles, String queryMemberships, String querySortOption);

    /**
     * Roles-free form of the query above. getMembers passes an empty roles string, so only a token
     * whose roles column is the empty string can match.
     */
    @Query("SELECT * from community_membership, community_member_query_token" +
            " where community_membership.communityId = :communityId" +
            " and community_membership.communityMembership in (:memberships)" +
            " and (community_member_query_token.communityId = :communityId" +
            " and community_member_query_token.roles = :queryRoles" +
            " and community_member_query_token.memberships = :queryMemberships" +
            " and community_member_query_token.sortOption = :querySortOption" +
            " and community_member_query_token.pageNumber = 1" +
            " and community_member_query_token.ids like '%' || community_membership.id || '%') " +
            "order by case when :isSortByCreatedACS = 1 then community_membership.createdAt end asc, case when :isSortByCreatedACS = 0 then community_membership.createdAt end desc")
    abstract DataSource.Factory<Integer, CommunityMembershipEntity> getByMembershipsImpl(String communityId, List<String> memberships, boolean isSortByCreatedACS, String queryRoles, String queryMemberships, String querySortOption);

    /**
     * Example: roles [moderator], memberships [member] and FIRST_CREATED give the token strings
     * "[moderator]" and "[member]", ascending order, and sortBy.getApiKey(). These must equal what
     * the token row holds. A null or empty roles list takes the roles-free query. Both paths
     * dereference memberships and sortBy, so neither may be null.
     */
    public DataSource.Factory<Integer, CommunityMembershipEntity> getMembers(String communityId, List<String> roles, List<String> memberships, AmityCommunityMembershipSortOption sortBy) {
        DataSource.Factory<Integer, CommunityMembershipEntity> membershipFactory;
        if (roles != null && !roles.isEmpty()) {
            membershipFactory = getByMembershipsAndRolesImpl(communityId, roles, memberships, isSortByCreatedACS(sortBy), roles.toString(), memberships.toString(), sortBy.getApiKey());
        } else {
            membershipFactory = getByMembershipsImpl(communityId, memberships, isSortByCreatedACS(sortBy), "", memberships.toString(), sortBy.getApiKey());
        }
        return membershipFactory;
    }

    /**
     * Helper DAOs fetched from UserDatabase.get() in the constructor and used by the write paths
     * below.
     */
    private final EkoCommunityRoleDao communityRoleDao;
    private final EkoCommunityPermissionDao communityPermissionDao;
    private final EkoCommunityDao communityDao;

    public EkoCommunityMembershipDao() {
        communityRoleDao = UserDatabase.get().communityRoleDao();
        communityPermissionDao = UserDatabase.get().communityPermissionDao();
        communityDao = UserDatabase.get().communityDao();
    }

    /**
     * True only for FIRST_CREATED; every other option gives descending createdAt order.
     */
    private Boolean isSortByCreatedACS(AmityCommunityMembershipSortOption sortBy) {
        return sortBy == AmityCommunityMembershipSortOption.FIRST_CREATED;
    }

    /**
     * Runs the self-assignment below in a transaction; no stored value changes.
     */
    @Transaction
    public void updateUser(String userId) {
        updateUserImpl(userId);
    }

    /**
     * This rewrites rows in community_membership with their own values so
     * that observers of that table are notified.
     */
    @Query("UPDATE community_membership set userId = :userId where userId = :userId")
    abstract void updateUserImpl(String userId);


    /**
     * Order inside one transaction: membership row, role rows, permission rows, then the community
     * touch. An exception in any step rolls back the earlier writes.
     */
    @Override
    @Transaction
    public void insert(CommunityMembershipEntity membershipEntity) {
        super.insert(membershipEntity);
        EkoRoleDao.update(membershipEntity, communityRoleDao, CommunityMembershipRoleEntity::create);
        EkoPermissionDao.update(membershipEntity, communityPermissionDao, CommunityMembershipPermissionEntity::create);
        updateIsJoined(membershipEntity);
    }

    /**
     * The role and permission helpers take the whole list, but the community touch runs per
     * entity. A community is therefore touched once for each of the current user's rows in the
     * batch.
     */
    @Override
    @Transaction
    public void insert(List<? extends CommunityMembershipEntity> communityMembershipEntities) {
        super.insert(communityMembershipEntities);
        EkoRoleDao.update(communityMembershipEntities, communityRoleDao, CommunityMembershipRoleEntity::create);
        EkoPermissionDao.update(communityMembershipEntities, communityPermissionDao, CommunityMembershipPermissionEntity::create);
        for (CommunityMembershipEntity communityMembershipEntity : communityMembershipEntities) {
            updateIsJoined(communityMembershipEntity);
        }
    }

    @Override
    public void update(CommunityMembershipEntity membershipEntity) {
        super.update(membershipEntity);
        EkoRoleDao.update(membershipEntity, communityRoleDao, CommunityMembershipRoleEntity::create);
        EkoPermissionDao.update(membershipEntity, communityPermissionDao, CommunityMembershipPermissionEntity::create);
        updateIsJoined(membershipEntity);
    }

    /**
     * Guava Objects.equal is null-safe, so two null user ids count as equal and trigger the touch.
     * The touch does not write isJoined; it only rewrites the community row so its observers
     * re-query.
     */
    private void updateIsJoined(CommunityMembershipEntity membershipEntity) {
        if (Objects.equal(membershipEntity.getUserId(), AmityCoreClient.INSTANCE.getUserId())) {
            communityDao.updateIsJoined(membershipEntity.getCommunityId());
        }

    }
}
