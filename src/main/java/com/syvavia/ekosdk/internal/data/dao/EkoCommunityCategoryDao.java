/*
 * Reads community_category rows for paging and by id, and clears the table. getAll and
 * getPagingSource first turn a sort option into two flags with isSortByName and
 * isSortByCreatedACS. They then pass those flags and the isDeleted filter to abstract queries that
 * share the same SQL and differ only in the paging type they return. getByIdsNow passes an id list
 * straight to an IN query.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Query;

import com.elvivik.socialcloud.sdk.social.community.AmityCommunityCategorySortOption;
import com.syvavia.ekosdk.community.category.CommunityCategoryEntity;

import java.util.List;

/**
 * Room DAO for community_category rows, keyed by categoryId. The list queries filter by isDeleted
 * (null means no filter) and sort by name or by createdAt.
 */
@Dao
public abstract class EkoCommunityCategoryDao extends EkoObjectDao<CommunityCategoryEntity> {

    /**
     * Removes every category row, since the DELETE has no WHERE clause.
     */
    @Override
    @Query("DELETE from community_category")
    public abstract void deleteAll();

    /**
     * When isDeleted is null each row is compared with its own isDeleted, so every row passes.
     * Only one ORDER BY term is non-null for a given pair of flags.
     */
    @Query("SELECT * from community_category"
            + " where community_category.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end)"
            + " order by case when :isSortByName = 1 then community_category.name end asc,"
            + " case when :isSortByName = 0 and :isSortByCreatedACS = 1 then community_category.createdAt end asc,"
            + " case when :isSortByName = 0 and :isSortByCreatedACS = 0 then community_category.createdAt end desc")
    abstract DataSource.Factory<Integer, CommunityCategoryEntity> getAllImpl(boolean isSortByName, boolean isSortByCreatedACS, Boolean isDeleted);

    /**
     * NAME sorts by name ascending whatever the second flag says, FIRST_CREATED sorts by createdAt
     * ascending, and any other option, null included, sorts by createdAt descending. Example: NAME
     * gives the flags (true, false), so the first ORDER BY term holds the name and the other two
     * are NULL for every row.
     */
    public DataSource.Factory<Integer, CommunityCategoryEntity> getAll(AmityCommunityCategorySortOption sortOption, Boolean isDeleted) {
        return getAllImpl(isSortByName(sortOption), isSortByCreatedACS(sortOption), isDeleted);
    }

    /**
     * The SQL matches getAllImpl word for word; only the return type differs, so this path serves
     * a PagingSource instead of a DataSource.Factory.
     */
    @Query("SELECT * from community_category"
            + " where community_category.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end)"
            + " order by case when :isSortByName = 1 then community_category.name end asc,"
            + " case when :isSortByName = 0 and :isSortByCreatedACS = 1 then community_category.createdAt end asc,"
            + " case when :isSortByName = 0 and :isSortByCreatedACS = 0 then community_category.createdAt end desc")
    abstract PagingSource<Integer, CommunityCategoryEntity> getPagingSourceImpl(boolean isSortByName, boolean isSortByCreatedACS, Boolean isDeleted);

    /**
     * Keep this query and getAllImpl in step: if only one of them is changed, the two paging paths
     * will list categories differently.
     */
    public PagingSource<Integer, CommunityCategoryEntity> getPagingSource(AmityCommunityCategorySortOption sortOption, Boolean isDeleted) {
        return getPagingSourceImpl(isSortByName(sortOption), isSortByCreatedACS(sortOption), isDeleted);
    }

    /**
     * Rows come back in the order SQLite returns them, not in the order of ids, and an id with no
     * row simply has no entry in the result.
     */
    @Query("SELECT * from community_category where community_category.categoryId IN (:ids)")
    abstract List<CommunityCategoryEntity> getByIdsNowImpl(List<String> ids);

    @NonNull
    @Override
    public List<CommunityCategoryEntity> getByIdsNow(@NonNull List<String> ids) {
        return getByIdsNowImpl(ids);
    }

    private boolean isSortByName(AmityCommunityCategorySortOption sortOption) {
        // Compares by identity, so a null option is not NAME and falls through to the createdAt
        // ordering.
        return sortOption == AmityCommunityCategorySortOption.NAME;
    }

    /**
     * Read only when the name sort is off; FIRST_CREATED gives oldest first, any other value
     * newest first.
     */
    private boolean isSortByCreatedACS(AmityCommunityCategorySortOption sortOption) {
        return sortOption == AmityCommunityCategorySortOption.FIRST_CREATED;
    }
}
