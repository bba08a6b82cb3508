/*
 * Reads and writes the user_follow_count table, one row per userId, holding three counts. It
 * offers whole-row lookups that return at once, a stream that re-reads on change, single-column
 * count updates and a full wipe. Whole-entity insert, update and delete come from EkoObjectDao.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.EkoFollowCountEntity;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * Room DAO for the follower, following and pending counts of users, one row per userId.
 */
@Dao
public abstract class EkoFollowCountDao extends EkoObjectDao<EkoFollowCountEntity> {

    @Override
    @Query("DELETE from user_follow_count")
    public abstract void deleteAll();

    /**
     * Returns null when no row has this userId.
     */
    @Nullable
    @Override
    @Query("SELECT * from user_follow_count where userId = :userId LIMIT 1")
    public abstract EkoFollowCountEntity getByIdNow(@NonNull String userId);

    /**
     * Rows come back in the order SQLite yields them, not in the order of ids; ids with no row are
     * simply absent from the result.
     */
    @NonNull
    @Override
    @Query("SELECT * from user_follow_count where userId IN (:ids)")
    public abstract List<EkoFollowCountEntity> getByIdsNow(@NonNull List<String> ids);

    /**
     * Emits again whenever user_follow_count changes.
     */
    @Query("SELECT * from user_follow_count where userId = :userId LIMIT 1")
    public abstract Flowable<EkoFollowCountEntity> getById(String userId);

    /**
     * Touches only one column and changes nothing when no row has this userId, so it never creates
     * a missing row; the two updates below behave the same way.
     */
    @Query("UPDATE user_follow_count set followerCount = :followerCount where userId = :userId")
    public abstract void updateFollowerCount(String userId, int followerCount);

    @Query("UPDATE user_follow_count set followingCount = :followingCount where userId = :userId")
    public abstract void updateFollowingCount(String userId, int followingCount);

    @Query("UPDATE user_follow_count set pendingCount = :pendingCount where userId = :userId")
    public abstract void updatePendingCount(String userId, int pendingCount);
}
