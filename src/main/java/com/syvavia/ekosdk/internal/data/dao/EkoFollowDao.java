/*
 * Reads and writes follow records in the user_follow table, each linking a source user to a target
 * user with a status. The paging factories join user_follow with per-user token tables
 * (follower_query_token, following_query_token). A list then shows the rows named by the page-1
 * token plus any row updated after that token was saved. The latest-follow streams take the
 * current time when called and emit the newest matching row changed after it. The public wrappers
 * turn an AmityFollowStatusFilter into its status list and API key before calling the query
 * methods.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Query;

import com.elvivik.socialcloud.sdk.core.user.AmityFollowStatusFilter;
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import org.joda.time.DateTime;

@Dao
public abstract class EkoFollowDao extends EkoObjectDao<EkoUserFollowStatusEntity> implements AmityPagingDao<EkoUserFollowStatusEntity> {

    /**
     * Sets the status on every row whose target is userId, so it changes every record of someone
     * following that user, not a single follow.
     */
    @Query("UPDATE user_follow set status = :status where targetUserId = :userId")
    public abstract void updateFollowing(String status, final String userId);

    /**
     * Same as updateFollowing but matches on sourceUserId, so it changes every record in which
     * userId follows someone.
     */
    @Query("UPDATE user_follow set status = :status where sourceUserId = :userId")
    public abstract void updateFollower(String status, final String userId);

    @Override
    @Query("DELETE from user_follow")
    public abstract void deleteAll();

    @Query("SELECT * from user_follow where id = :id LIMIT 1")
    abstract EkoUserFollowStatusEntity getByIdNowImpl(String id);

    @Override
    public EkoUserFollowStatusEntity getByIdNow(String id) {
        return getByIdNowImpl(id);
    }

    @Query("SELECT * from user_follow where id IN (:ids)")
    abstract List<EkoUserFollowStatusEntity> getByIdsNowImpl(List<String> ids);


    @Override
    public List<EkoUserFollowStatusEntity> getByIdsNow(List<String> ids) {
        return getByIdsNowImpl(ids);
    }

    @Query("SELECT * from user_follow where sourceUserId = :sourceUserId and targetUserId = :targetUserId LIMIT 1")
    abstract Flowable<EkoUserFollowStatusEntity> getAllByIdImpl(String sourceUserId, String targetUserId);

    public Flowable<EkoUserFollowStatusEntity> getUserFollowById(String sourceUserId, String targetUserId) {
        return getAllByIdImpl(sourceUserId, targetUserId);
    }

    /**
     * A row qualifies when the token's ids text contains the row id as a substring (LIKE '%' || id
     * || '%') or when the row changed after the token was saved. Only the page-1 token row for
     * this user and filter key is joined.
     */
    @Query("SELECT * from user_follow, follower_query_token where user_follow.targetUserId = :userId and user_follow.status in (:statuses) and follower_query_token.userId = :userId and follower_query_token.filter = :statusFilter and follower_query_token.pageNumber = 1 " +
            "and ((follower_query_token.ids like '%' || user_follow.id || '%') or (user_follow.updatedAt > follower_query_token.updatedAt))")
    abstract DataSource.Factory<Integer, EkoUserFollowStatusEntity> getFollowersDataSourceImpl(String userId, List<String> statuses, String statusFilter);

    /**
     * statusFilter must not be null: its status list narrows user_follow.status, and its API key
     * selects the matching token row.
     */
    public DataSource.Factory<Integer, EkoUserFollowStatusEntity> getFollowersDataSource(String userId, AmityFollowStatusFilter statusFilter) {
        return getFollowersDataSourceImpl(userId, statusFilter.getStatuses(), statusFilter.getApiKey());
    }

    @Query("SELECT * from user_follow, following_query_token where user_follow.sourceUserId = :userId and user_follow.status in (:statuses) and following_query_token.userId = :userId and following_query_token.filter = :statusFilter and following_query_token.pageNumber = 1 " +
            "and ((following_query_token.ids like '%' || user_follow.id || '%') or (user_follow.updatedAt > following_query_token.updatedAt))")
    abstract DataSource.Factory<Integer, EkoUserFollowStatusEntity> getFollowingsDataSourceImpl(String userId, List<String> statuses, String statusFilter);

    public DataSource.Factory<Integer, EkoUserFollowStatusEntity> getFollowingsDataSource(String userId, AmityFollowStatusFilter statusFilter) {
        return getFollowingsDataSourceImpl(userId, statusFilter.getStatuses(), statusFilter.getApiKey());
    }

    /**
     * The cutoff is taken once, when this is called, so the stream only reports follows updated
     * after that moment. Each re-query after a table change still uses the same cutoff.
     */
    public Flowable<EkoUserFollowStatusEntity> getLatestFollowing(String userId, List<String> statuses) {
        return getLatestFollowingImpl(userId, statuses, DateTime.now());
    }

    @Query("SELECT * from user_follow where user_follow.sourceUserId = :userId and user_follow.status in (:statuses) " +
            "and user_follow.updatedAt > :now order by user_follow.updatedAt  desc limit 1")
    abstract Flowable<EkoUserFollowStatusEntity> getLatestFollowingImpl(String userId, List<String> statuses, DateTime now);

    public Flowable<EkoUserFollowStatusEntity> getLatestFollower(String userId, List<String> statuses) {
        return getLatestFollowerImpl(userId, statuses, DateTime.now());
    }

    @Query("SELECT * from user_follow where user_follow.targetUserId = :userId and user_follow.status in (:statuses) " +
            "and user_follow.updatedAt > :now order by user_follow.updatedAt  desc limit 1")
    abstract Flowable<EkoUserFollowStatusEntity> getLatestFollowerImpl(String userId, List<String> statuses, DateTime now);

}
