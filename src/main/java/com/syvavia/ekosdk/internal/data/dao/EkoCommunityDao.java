/*
 * Room data access for the community table, built on EkoObjectDao for the shared storage calls.
 * Each insert and update writes the community rows through the base class and then passes them to
 * EkoCategoryDao.update to sync the community-to-category link rows, all inside one transaction.
 * Reads come as blocking lookups, Flowable streams that re-emit when the table changes, and paged
 * DataSource factories. The paged factories filter by display-name prefix, category, joined state
 * and deleted flag. Two private helpers reduce a sort option to two booleans, so one ORDER BY
 * clause serves every option.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.elvivik.socialcloud.sdk.social.community.AmityCommunitySortOption;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.model.EkoCategoryEntity;
import com.syvavia.ekosdk.internal.entity.CommunityEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

@Dao
public abstract class EkoCommunityDao extends EkoObjectDao<CommunityEntity> {

    @Override
    @Query("DELETE from community")
    public abstract void deleteAll();

    // Rewrites the row with its own id so that observers of the community table are notified
    @Query("UPDATE community set communityId = :communityId where communityId = :communityId")
    abstract void updateIsJoinedImpl(String communityId);

    /**
     * Link-table DAO that every insert and update uses to keep category rows in step with
     * community rows. The constructor fetches it from UserDatabase.get().
     */
    private final EkoCommunityWithCategoryDao communityWithCategoryDao;

    public EkoCommunityDao() {
        communityWithCategoryDao = UserDatabase.get().communityWithCategoryDao();
    }

    @Override
    @Transaction
    public void insert(CommunityEntity community) {
        super.insert(community);
        EkoCategoryDao.update(community, communityWithCategoryDao, EkoCategoryEntity::create);
    }

    /**
     * Batch form of the insert above: all rows are written first, then the category links for the
     * whole list, still in one transaction.
     */
    @Override
    @Transaction
    public void insert(@NonNull List<? extends CommunityEntity> communities) {
        super.insert(communities);
        EkoCategoryDao.update(communities, communityWithCategoryDao, EkoCategoryEntity::create);
    }

    /**
     * Same two-step write as insert, so an updated community's category links also go through the
     * sync step.
     */
    @Override
    @Transaction
    public void update(CommunityEntity community) {
        super.update(community);
        EkoCategoryDao.update(community, communityWithCategoryDao, EkoCategoryEntity::create);
    }

    @Override
    @Transaction
    public void update(@NonNull List<? extends CommunityEntity> communities) {
        super.update(communities);
        EkoCategoryDao.update(communities, communityWithCategoryDao, EkoCategoryEntity::create);
    }

    /**
     * Returns null when no row has this id, as Room does for a single-entity query with no result.
     */
    @Query("SELECT * from community where communityId = :communityId LIMIT 1")
    abstract CommunityEntity getByIdNowImpl(String communityId);

    @Override
    public CommunityEntity getByIdNow(String communityId) {
        return getByIdNowImpl(communityId);
    }

    /**
     * Room expands the list into one bound parameter per id. Ids with no row are simply absent,
     * and with no ORDER BY the result order is not tied to the input order.
     */
    @Query("SELECT * from community where community.communityId IN (:ids)")
    abstract List<CommunityEntity> getByIdsNowImpl(List<String> ids);

    public List<CommunityEntity> getByIdNow(List<String> ids) {
        return getByIdsNowImpl(ids);
    }

    /**
     * Soft delete: the row stays and only isDeleted is set, so the paged queries can still return
     * it when their isDeleted argument is 1 or null. The Completable performs the write only when
     * subscribed.
     */
    @Query("UPDATE community set isDeleted = 1 where communityId = :communityId")
    abstract Completable deleteByCommunityIdImpl(String communityId);

    public Completable deleteByCommunityId(String communityId) {
        return deleteByCommunityIdImpl(communityId);
    }

    /**
     * Room re-runs this query and emits again whenever the community table changes, which is how
     * updateIsJoined(String) reaches observers.
     */
    @Query("SELECT * from community where community.communityId = :communityId LIMIT 1")
    abstract Flowable<CommunityEntity> getByCommunityIdImpl(String communityId);

    public Flowable<CommunityEntity> getByCommunityId(String communityId) {
        return getByCommunityIdImpl(communityId);
    }

    @Query("SELECT * from community where community.communityId in (:communityIds)")
    abstract Flowable<List<CommunityEntity>> observeByCommunityIdsImpl(List<String> communityIds);

    public Flowable<List<CommunityEntity>> observeByCommunityIds(List<String> communityIds) {
        return observeByCommunityIdsImpl(communityIds);
    }

    /**
     * Case-insensitive prefix match on displayName: keyword "ga" matches "Gamers" and "GAME", and
     * an empty keyword matches every non-null name. Only communities linked to categoryId pass. A
     * null isDeleted compares the column with itself, so rows of either state pass, while 0 or 1
     * keeps only that state. Public communities pass whatever isJoined holds; other communities
     * pass only when it is 1. In ORDER BY only one CASE yields values, the others being NULL for
     * every row: flags (1,0) sort by name ascending, (0,1) by createdAt ascending, (0,0) by
     * createdAt descending.
     */
    @Query("SELECT * from community where community.displayName LIKE :keyword || '%' COLLATE NOCASE and community.communityId in (SELECT communityId from category where categoryId = :categoryId) " +
            "and community.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end) " +
            "and community.isJoined = (case when community.isPublic is 1 then isJoined else 1 end) " +
            "order by " +
            "case when :isSortByDisplayName = 1 then community.displayName end asc, " +
            "case when :isSortByDisplayName = 0 and :isSortByCreatedACS = 1 then community.createdAt end asc, " +
            "case when :isSortByDisplayName = 0 and :isSortByCreatedACS = 0 then community.createdAt end desc")
    abstract DataSource.Factory<Integer, CommunityEntity> getAllByCategoryIdImpl(String keyword, String categoryId, boolean isSortByDisplayName, boolean isSortByCreatedACS, Boolean isDeleted);

    /**
     * Converts the sort option to the two flags, e.g. FIRST_CREATED gives (false, true). The
     * identity map returns a new factory that passes each item through unchanged.
     */
    public DataSource.Factory<Integer, CommunityEntity> getAllByCategoryId(String keyword, String categoryId, AmityCommunitySortOption sortBy, Boolean isDeleted) {
        return getAllByCategoryIdImpl(keyword, categoryId, isSortByDisplayName(sortBy), isSortByCreatedACS(sortBy), isDeleted)
                .map(input -> input);
    }

    /**
     * Member variant with the same prefix, category, deleted-flag and sort rules, except that
     * isJoined must be 1 for every community, public or not.
     */
    @Query("SELECT * from community where community.displayName LIKE :keyword || '%' COLLATE NOCASE and community.isJoined = 1 and community.communityId in (SELECT communityId from category where categoryId = :categoryId) " +
            "and community.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end) " +
            "order by " +
            "case when :isSortByDisplayName = 1 then community.displayName end asc, " +
            "case when :isSortByDisplayName = 0 and :isSortByCreatedACS = 1 then community.createdAt end asc, " +
            "case when :isSortByDisplayName = 0 and :isSortByCreatedACS = 0 then community.createdAt end desc")
    abstract DataSource.Factory<Integer, CommunityEntity> getAllByCategoryIdForMemberImpl(String keyword, String categoryId, boolean isSortByDisplayName, boolean isSortByCreatedACS, Boolean isDeleted);

    public DataSource.Factory<Integer, CommunityEntity> getAllByCategoryIdForMember(String keyword, String categoryId, AmityCommunitySortOption sortBy, Boolean isDeleted) {
        return getAllByCategoryIdForMemberImpl(keyword, categoryId, isSortByDisplayName(sortBy), isSortByCreatedACS(sortBy), isDeleted)
                .map(input -> input);
    }

    /**
     * Non-member variant: isJoined must be 0 and there is no isPublic condition, so unjoined
     * communities of any visibility are listed.
     */
    @Query("SELECT * from community where community.displayName LIKE :keyword || '%' COLLATE NOCASE and community.isJoined = 0 and community.communityId in (SELECT communityId from category where categoryId = :categoryId) " +
            "and community.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end) " +
            "order by " +
            "case when :isSortByDisplayName = 1 then community.displayName end asc, " +
            "case when :isSortByDisplayName = 0 and :isSortByCreatedACS = 1 then community.createdAt end asc, " +
            "case when :isSortByDisplayName = 0 and :isSortByCreatedACS = 0 then community.createdAt end desc")
    abstract DataSource.Factory<Integer, CommunityEntity> getAllByCategoryIdForNonMemberImpl(String keyword, String categoryId, boolean isSortByDisplayName, boolean isSortByCreatedACS, Boolean isDeleted);

    public DataSource.Factory<Integer, CommunityEntity> getAllByCategoryIdForNonMember(String keyword, String categoryId, AmityCommunitySortOption sortBy, Boolean isDeleted) {
        return getAllByCategoryIdForNonMemberImpl(keyword, categoryId, isSortByDisplayName(sortBy), isSortByCreatedACS(sortBy), isDeleted)
                .map(input -> input);
    }

    /**
     * Same filters as getAllByCategoryIdImpl, including the public/joined rule, but across all
     * categories.
     */
    @Query("SELECT * from community where community.displayName LIKE :keyword || '%' COLLATE NOCASE " +
            "and community.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end) " +
            "and community.isJoined = (case when community.isPublic is 1 then isJoined else 1 end) " +
            "order by " +
            "case when :isSortByDisplayName = 1 then community.displayName end asc, " +
            "case when :isSortByDisplayName = 0 and :isSortByCreatedACS = 1 then community.createdAt end asc, " +
            "case when :isSortByDisplayName = 0 and :isSortByCreatedACS = 0 then community.createdAt end desc")
    abstract DataSource.Factory<Integer, CommunityEntity> getAllByKeywordImpl(String keyword, boolean isSortByDisplayName, boolean isSortByCreatedACS, Boolean isDeleted);

    public DataSource.Factory<Integer, CommunityEntity> getAllByKeyword(String keyword, AmityCommunitySortOption sortBy, Boolean isDeleted) {
        return getAllByKeywordImpl(keyword, isSortByDisplayName(sortBy), isSortByCreatedACS(sortBy), isDeleted)
                .map(input -> input);
    }

    /**
     * Member list by keyword only: isJoined must be 1, with no category condition.
     */
    @Query("SELECT * from community where community.displayName LIKE :keyword || '%' COLLATE NOCASE and community.isJoined = 1 " +
            "and community.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end) " +
            "order by " +
            "case when :isSortByDisplayName = 1 then community.displayName end asc, " +
            "case when :isSortByDisplayName = 0 and :isSortByCreatedACS = 1 then community.createdAt end asc, " +
            "case when :isSortByDisplayName = 0 and :isSortByCreatedACS = 0 then community.createdAt end desc")
    abstract DataSource.Factory<Integer, CommunityEntity> getAllByKeywordForMemberImpl(String keyword, boolean isSortByDisplayName, boolean isSortByCreatedACS, Boolean isDeleted);

    public DataSource.Factory<Integer, CommunityEntity> getAllByKeywordForMember(String keyword, AmityCommunitySortOption sortBy, Boolean isDeleted) {
        return getAllByKeywordForMemberImpl(keyword, isSortByDisplayName(sortBy), isSortByCreatedACS(sortBy), isDeleted)
                .map(input -> input);
    }

    /**
     * Non-member list by keyword only: isJoined must be 0, with no category or isPublic condition.
     */
    @Query("SELECT * from community where community.displayName LIKE :keyword || '%' COLLATE NOCASE and community.isJoined = 0 " +
            "and community.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end) " +
            "order by " +
            "case when :isSortByDisplayName = 1 then community.displayName end asc, " +
            "case when :isSortByDisplayName = 0 and :isSortByCreatedACS = 1 then community.createdAt end asc, " +
            "case when :isSortByDisplayName = 0 and :isSortByCreatedACS = 0 then community.createdAt end desc")
    abstract DataSource.Factory<Integer, CommunityEntity> getAllByKeywordForNonMemberImpl(String keyword, boolean isSortByDisplayName, boolean isSortByCreatedACS, Boolean isDeleted);

    public DataSource.Factory<Integer, CommunityEntity> getAllByKeywordForNonMember(String keyword, AmityCommunitySortOption sortBy, Boolean isDeleted) {
        return getAllByKeywordForNonMemberImpl(keyword, isSortByDisplayName(sortBy), isSortByCreatedACS(sortBy), isDeleted)
                .map(input -> input);
    }

    /**
     * True only for DISPLAY_NAME. A null option gives false here and in isSortByCreatedACS, which
     * selects createdAt descending. The Boolean result is unboxed when passed to the boolean query
     * parameters.
     */
    private Boolean isSortByDisplayName(AmityCommunitySortOption sortBy) {
        return sortBy == AmityCommunitySortOption.DISPLAY_NAME;
    }

    /**
     * True only for FIRST_CREATED. The queries read this flag only when isSortByDisplayName is
     * false.
     */
    private Boolean isSortByCreatedACS(AmityCommunitySortOption sortBy) {
        return sortBy == AmityCommunitySortOption.FIRST_CREATED;
    }

    /**
     * Inner join with trending_community: only communities with a trending entry are paged. They
     * are ordered by when that entry was created, not by the community's own createdAt.
     */
    @Transaction
    @Query("SELECT community.*, trending_community.* from community, trending_community where community.communityId = trending_community.communityId order by trending_community.createdAt ASC")
    abstract DataSource.Factory<Integer, CommunityEntity> getTrendingCommunityCollectionImpl();

    public DataSource.Factory<Integer, CommunityEntity> getTrendingCommunityCollection() {
        return getTrendingCommunityCollectionImpl();
    }

    /**
     * Same shape as the trending query, joined with recommended_community instead.
     */
    @Transaction
    @Query("SELECT community.*, recommended_community.* from community, recommended_community where community.communityId = recommended_community.communityId order by recommended_community.createdAt ASC")
    abstract DataSource.Factory<Integer, CommunityEntity> getRecommendedCommunityCollectionImpl();

    public DataSource.Factory<Integer, CommunityEntity> getRecommendedCommunityCollection() {
        return getRecommendedCommunityCollectionImpl();
    }

    /**
     * Writes the flag directly. A null isJoined stores NULL, which matches neither the isJoined =
     * 1 nor the isJoined = 0 filters above.
     */
    @Query("UPDATE community set isJoined = :isJoined where communityId = :communityId")
    abstract void updateIsJoinedImpl(String communityId, Boolean isJoined);

    public void updateIsJoined(String communityId, Boolean isJoined) {
        updateIsJoinedImpl(communityId, isJoined);
    }

    /**
     * EkoCommunityMembershipDao calls this when a membership of the current user is written. It
     * leaves isJoined as it is and only touches the row, so queries observing the community table
     * run again.
     */
    @Transaction
    public void updateIsJoined(String communityId) {
        updateIsJoinedImpl(communityId);
    }
}
