/*
 * Room DAO for the post table, extending EkoObjectDao for PostEntity. Room runs the abstract
 * methods. The public wrappers turn SDK types such as feed types and sort options into the
 * strings, flags and timestamps those queries bind. Reads take three forms: immediate lookups,
 * Flowable streams that re-emit when the queried tables change, and paging DataSource factories.
 * The paging factories join posts with the community or user query-token tables or with
 * global_post. Writes cover hard delete, soft delete, comment-count changes and feed-type updates.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

import com.elvivik.socialcloud.sdk.social.feed.AmityCommunityFeedSortOption;
import com.elvivik.socialcloud.sdk.social.feed.AmityFeedType;
import com.elvivik.socialcloud.sdk.social.feed.AmityUserFeedSortOption;
import com.syvavia.ekosdk.internal.PostEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import javax.annotation.Nullable;

import org.joda.time.DateTime;

@Dao
public abstract class PostDao extends EkoObjectDao<PostEntity> {


    @Override
    @Delete
    public abstract void delete(PostEntity entity);

    @Override
    @Query("DELETE from post")
    abstract public void deleteAll();

    /**
     * Removes the post and its direct children (rows whose parentPostId equals it) in one
     * statement. As a Completable it runs only when subscribed.
     */
    @Query("DELETE from post where parentPostId = :postId or postId = :postId")
    abstract public Completable deleteById(String postId);

    /**
     * The count is changed inside SQL rather than read and written back, so concurrent calls do
     * not overwrite each other; an unknown id changes nothing.
     */
    @Query("UPDATE post set commentCount = commentCount + 1 where postId = :postId")
    abstract public void incrementCommentCount(String postId);

    @Query("UPDATE post set commentCount = commentCount - 1 where postId = :postId")
    abstract public void decrementCommentCount(String postId);


    /**
     * Writes each column back to its own value, changing no data but counting as a write to post,
     * so Room observers of that table re-query.
     */
    @Query("UPDATE post set postId = postId where postId = :postId")
    abstract public void updatePost(String postId);

    /**
     * Rows come back in no set order; ids with no stored post are simply missing from the result.
     */
    @Query("SELECT * from post where post.postId IN (:postIds)")
    abstract List<PostEntity> getByIdsNowImpl(List<String> postIds);

    @Override
    public List<PostEntity> getByIdsNow(List<String> postIds) {
        return getByIdsNowImpl(postIds);
    }

    /**
     * A single id bound into IN behaves like equality; LIMIT 1 returns one entity, or null when
     * none matches.
     */
    @Query("SELECT * from post where post.postId IN (:postIds) LIMIT 1")
    abstract PostEntity getByIdNowImpl(String postIds);

    @Override
    public PostEntity getByIdNow(String postId) {
        return getByIdNowImpl(postId);
    }


    /**
     * Used when post types are given: it filters postDataType and, unlike the parent query, does
     * not require parentPostId to be null. A null includeDeleted or feedType makes the CASE
     * compare the column with itself, turning that filter off. Only posts updated after :now
     * qualify. Ids already recorded in amity_paging_id under the same hash and nonce are excluded,
     * and the newest remaining post is emitted.
     */
    @Query("SELECT * from post where " +
            "post.targetType = :targetType and " +
            "post.targetId = :targetId  and " +
            "post.isDeleted = (case when :includeDeleted is null then post.isDeleted else :includeDeleted end) and " +
            "post.feedType = (case when :feedType is null then post.feedType else :feedType end) and " +
            "post.postDataType in (:postTypes) " +
            " and post.updatedAt > :now " +
            "and post.postId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce) ) " +
            "order by post.updatedAt  desc limit 1")
    abstract Flowable<PostEntity> getLatestChildrenPostImpl(String targetId, String targetType, List<String> postTypes, int hash, int nonce,  DateTime now, @Nullable Boolean includeDeleted, @Nullable String feedType);

    /**
     * Same as the children query, but limited to top-level posts (null parentPostId) and with no
     * post-type filter.
     */
    @Query("SELECT * from post where " +
            "post.targetType = :targetType and " +
            "post.targetId = :targetId  and " +
            "post.parentPostId is null and " +
            "post.isDeleted = (case when :includeDeleted is null then post.isDeleted else :includeDeleted end) and " +
            "post.feedType = (case when :feedType is null then post.feedType else :feedType end) " +
            "and post.updatedAt > :now " +
            "and post.postId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce) ) " +
            "order by post.updatedAt  desc limit 1"
    )
    abstract Flowable<PostEntity> getLatestParentPostImpl(String targetId, String targetType, int hash, int nonce, DateTime now, @Nullable Boolean includeDeleted, @Nullable String feedType);


    /**
     * Streams the newest post for a target that changes after the moment of the call and that
     * paging has not yet listed. For example, postTypes ["image"] routes to the children query,
     * and null or [] routes to the parent query.
     */
    public Flowable<PostEntity> getLatestPost(String targetId, String targetType, Boolean includeDeleted, List<String> postTypes, int hash, int nonce, @Nullable AmityFeedType feedType) {
        // A null feedType becomes a null key, which disables the feed-type condition in either
        // query.
        String feedTypeKey = feedType != null ? feedType.getApiKey() : null;
        // DateTime.now() is taken once per call, so only posts updated after subscription time can
        // be emitted.
        if (postTypes != null && !postTypes.isEmpty())
            return getLatestChildrenPostImpl(targetId, targetType, postTypes, hash, nonce, DateTime.now(), includeDeleted, feedTypeKey);
        else
            return getLatestParentPostImpl(targetId, targetType, hash, nonce, DateTime.now(), includeDeleted, feedTypeKey);
    }

    @Query("UPDATE post SET isDeleted = :isDeleted WHERE postId LIKE :postId ")
    abstract Completable updateDeletedImpl(String postId, boolean isDeleted);

    /**
     * Keeps the row but flags it deleted; feeds queried with includeDeleted false stop returning
     * it.
     */
    public Completable softDeleteById(String postId) {
        return updateDeletedImpl(postId, true);
    }

    @Query("UPDATE post SET feedType = :feedType WHERE postId = :postId ")
    abstract void updateFeedTypeImpl(String postId, String feedType);

    public void updateFeedType(String postId, String feedType) {
        updateFeedTypeImpl(postId, feedType);
    }

    @Query("SELECT * from post where post.postId IN (:postIds) LIMIT 1")
    abstract Flowable<PostEntity> getPostImpl(String postIds);

    public Flowable<PostEntity> getPost(String postId) {
        return getPostImpl(postId);
    }

    /**
     * The list form emits an empty list when the post is absent, so subscribers see its removal.
     * The single-entity getPost stream emits nothing in that case.
     */
    @Query("SELECT * from post where post.postId IN (:postId)")
    abstract Flowable<List<PostEntity>> observePostImpl(String postId);

    public Flowable<List<PostEntity>> observePost(String postId) {
        return observePostImpl(postId);
    }

    /**
     * A post is returned only if it belongs to the community and feed type and is top-level. Its
     * id must also appear as a substring of the ids text in the page-1 token row matching
     * communityId, feedType, deleted status and sortBy. Exactly one CASE term is non-null per
     * call, so createdAt sorts ascending when isSortedAsc is 1 and descending when it is 0.
     */
    @Query(
            "SELECT * from post, community_feed_query_token where " +
                    "post.targetType = 'community' and " +
                    "post.targetId = :communityId  and " +
                    "post.feedType = :feedType and " +
                    "post.parentPostId is null and " +
                    "post.isDeleted = (case when :isDeleted is null then post.isDeleted else :isDeleted end) and " +
                    "(community_feed_query_token.communityId = :communityId and community_feed_query_token.feedType = :feedType and community_feed_query_token.isDeleted = :deletedStatus and community_feed_query_token.sortBy = :sortBy and community_feed_query_token.pageNumber = 1 and community_feed_query_token.ids like '%' || post.postId || '%') " +
                    "order by case when :isSortedAsc = 1 " +
                    "then post.createdAt end asc, " +
                    "case when :isSortedAsc = 0 " +
                    "then post.createdAt end desc"
    )
    abstract DataSource.Factory<Integer, PostEntity> getCommunityFeedDataSourceImpl(String communityId, String feedType, Boolean isDeleted, String deletedStatus, Boolean isSortedAsc, String sortBy);

    /**
     * sortOption must be non-null because its API key is read. Every option other than
     * LAST_CREATED sorts oldest first; LAST_CREATED gives newest first.
     */
    public DataSource.Factory<Integer, PostEntity> getCommunityFeedDataSource(String communityId, String feedType, Boolean isDeleted, AmityCommunityFeedSortOption sortOption) {
        // The token table stores the deleted filter as text, so Boolean true or false becomes
        // "true" or "false". A null filter leaves the empty default.
        String deletedStatus = "";
        if (isDeleted != null) {
            deletedStatus = isDeleted.toString();
        }
        return getCommunityFeedDataSourceImpl(communityId, feedType, isDeleted, deletedStatus, sortOption != AmityCommunityFeedSortOption.LAST_CREATED, sortOption.getApiKey());
    }

    /**
     * Same token join as the community feed, keyed on userId instead and with no feed-type
     * condition.
     */
    @Query(
            "SELECT * from post, user_feed_query_token where " +
                    "post.targetType = 'user' and " +
                    "post.targetId = :userId  and " +
                    "post.parentPostId is null and " +
                    "post.isDeleted = (case when :isDeleted is null then post.isDeleted else :isDeleted end) and " +
                    "(user_feed_query_token.userId = :userId and user_feed_query_token.isDeleted = :deletedStatus and user_feed_query_token.sortBy = :sortBy and user_feed_query_token.pageNumber = 1 and user_feed_query_token.ids like '%' || post.postId || '%') " +
                    "order by case when :isSortedAsc = 1 " +
                    "then post.createdAt end asc, " +
                    "case when :isSortedAsc = 0 " +
                    "then post.createdAt end desc"
    )
    abstract DataSource.Factory<Integer, PostEntity> getUserFeedDataSourceImpl(String userId, Boolean isDeleted, String deletedStatus, Boolean isSortedAsc, String sortBy);

    public DataSource.Factory<Integer, PostEntity> getUserFeedDataSource(String userId, Boolean isDeleted, AmityUserFeedSortOption sortOption) {
        String deletedStatus = "";
        if (isDeleted != null) {
            deletedStatus = isDeleted.toString();
        }
        // The direction test is inverted compared with the community feed: only FIRST_CREATED
        // sorts ascending, and any other option sorts newest first.
        return getUserFeedDataSourceImpl(userId, isDeleted, deletedStatus, sortOption == AmityUserFeedSortOption.FIRST_CREATED, sortOption.getApiKey());
    }


    /**
     * Returns non-deleted posts whose ids are listed in global_post; a global_post entry with no
     * matching post row yields nothing.
     */
    @Query(
            "SELECT * from post, global_post where " +
                    "post.isDeleted = 0 and " +
                    "post.postId = global_post.postId"
    )
    abstract DataSource.Factory<Integer, PostEntity> getGlobalPostDataSourceImpl();

    public DataSource.Factory<Integer, PostEntity> getGlobalPostDataSource() {
        return  getGlobalPostDataSourceImpl();
    }

}
