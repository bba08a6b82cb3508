/*
 * Room DAO for cached comments. Most queries are package-private abstract methods ending in Impl,
 * wrapped by public methods. The wrappers reduce AmityCommentSortOption to a boolean ascending
 * flag, and some pick a query variant depending on whether parentId is null, since SQL equality
 * never matches NULL. Queries that select the flag_ columns join comment_flag through a WHERE
 * equality, so they return only comments that have a flag row; the other reads return comment rows
 * alone. Live results come back as Flowable or DataSource.Factory, and the rest run synchronously
 * on the calling thread.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Query;

import com.elvivik.socialcloud.sdk.social.comment.AmityCommentSortOption;
import com.syvavia.ekosdk.internal.entity.CommentEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import org.joda.time.DateTime;

@Dao
public abstract class EkoCommentDao extends EkoObjectDao<CommentEntity> {

    /**
     * comment_flag.commentId is aliased with a flag_ prefix so it does not collide with comment's
     * own commentId. With isDeleted null, the CASE compares isDeleted with itself, so deleted and
     * non-deleted rows both match. When the flag is 1, only the first ORDER BY term carries
     * createdAt, giving oldest first; when it is 0, only the second does, giving newest first.
     */
    @Query("SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag " +
            "from comment, comment_flag where comment.referenceType = :referenceType " +
            " and comment.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end) " +
            "and comment.referenceId = :referenceId and comment.commentId = comment_flag.commentId order by case when :isSortByCreatedACS = 1 then comment.createdAt end asc, case when :isSortByCreatedACS = 0 then comment.createdAt end desc")
    abstract DataSource.Factory<Integer, CommentEntity> getAllImpl(String referenceType, String referenceId, Boolean isDeleted, Boolean isSortByCreatedACS);

    /**
     * isSortByCreatedACS never returns null, so exactly one of the two ORDER BY terms is active in
     * the query.
     */
    public DataSource.Factory<Integer, CommentEntity> getAll(String referenceType, String referenceId, Boolean isDeleted, @NonNull AmityCommentSortOption sortBy) {
        return getAllImpl(referenceType, referenceId, isDeleted, isSortByCreatedACS(sortBy));
    }


    /**
     * This read does not join comment_flag, so comments without a flag row are still returned, and
     * no flag_ columns are selected.
     */
    @Query("SELECT comment.* " +
            "from comment where comment.commentId in (:commentIds)  order by case when :isSortByCreatedACS = 1 then comment.createdAt end asc, case when :isSortByCreatedACS = 0 then comment.createdAt end desc")
    abstract Flowable<List<CommentEntity>> getAllByIdsImpl(List<String> commentIds, Boolean isSortByCreatedACS);

    public Flowable<List<CommentEntity>> getAllByIds(List<String> commentIds, @NonNull AmityCommentSortOption sortBy) {
        return getAllByIdsImpl(commentIds, isSortByCreatedACS(sortBy));
    }


    /**
     * Used only when parentId is non-null, because parentId = NULL is never true in SQL; the
     * overload below handles top-level comments with "is null".
     */
    @Query("SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag " +
            "from comment, comment_flag where comment.referenceType = :referenceType and comment.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end) and comment.referenceId = :referenceId and comment.parentId = :parentId and comment.commentId = comment_flag.commentId " +
            "order by case when :isSortByCreatedACS = 1 then comment.createdAt end asc, case when :isSortByCreatedACS = 0 then comment.createdAt end desc")
    abstract DataSource.Factory<Integer, CommentEntity> getAllByParentIdImpl(String referenceType, String referenceId, String parentId, Boolean isDeleted, Boolean isSortByCreatedACS);

    @Query("SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag " +
            "from comment, comment_flag where comment.referenceType = :referenceType and comment.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end) and comment.referenceId = :referenceId and comment.parentId is null and comment.commentId = comment_flag.commentId " +
            "order by case when :isSortByCreatedACS = 1 then comment.createdAt end asc, case when :isSortByCreatedACS = 0 then comment.createdAt end desc")
    abstract DataSource.Factory<Integer, CommentEntity> getAllByParentIdImpl(String referenceType, String referenceId, Boolean isDeleted, Boolean isSortByCreatedACS);

    /**
     * Returns at most one comment: the most recently updated top-level comment changed after :now
     * whose id is not among the paging ids stored for this hash and nonce. The result is ordered
     * by updatedAt.
     */
    @Query("SELECT * from comment, amity_paging_id " +
            "where comment.referenceType = :referenceType and comment.referenceId = :referenceId and comment.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end) and comment.parentId is null " +
            "and comment.updatedAt > :now and comment.commentId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce) ) order by comment.updatedAt  desc limit 1")
    abstract Flowable<CommentEntity> getLatestParentCommentImpl(String referenceType, String referenceId, Boolean isDeleted, int hash, int nonce, DateTime now);

    /**
     * Child variant of the query above; it filters on parentId and orders by createdAt rather than
     * updatedAt.
     */
    @Query("SELECT * from comment, amity_paging_id " +
            "where comment.referenceType = :referenceType and comment.referenceId = :referenceId and comment.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end) and comment.parentId = :parentId " +
            "and comment.updatedAt > :now and comment.commentId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce) ) order by comment.createdAt  desc limit 1")
    abstract Flowable<CommentEntity> getLatestChildCommentImpl(String referenceType, String referenceId, String parentId, Boolean isDeleted, int hash, int nonce, DateTime now);

    /**
     * DateTime.now() is evaluated once, when the Flowable is built, so the cutoff stays fixed for
     * every later emission; only comments updated after subscription time qualify.
     */
    public Flowable<CommentEntity> getLatestComment(String referenceType, String referenceId, @Nullable String parentId, Boolean isDeleted, int hash, int nonce) {
        if (parentId != null) {
            return getLatestChildCommentImpl(referenceType, referenceId, parentId, isDeleted, hash, nonce, DateTime.now());
        } else {
            return getLatestParentCommentImpl(referenceType, referenceId, isDeleted, hash, nonce, DateTime.now());
        }
    }

    /**
     * Same null dispatch as getLatestComment: a null parentId selects top-level comments and does
     * not mean "any parent".
     */
    public DataSource.Factory<Integer, CommentEntity> getAllByParentId(String referenceType, String referenceId, String parentId, Boolean isDeleted, @NonNull AmityCommentSortOption sortBy) {
        if (parentId != null) {
            return getAllByParentIdImpl(referenceType, referenceId, parentId, isDeleted, isSortByCreatedACS(sortBy));
        } else {
            return getAllByParentIdImpl(referenceType, referenceId, isDeleted, isSortByCreatedACS(sortBy));
        }
    }

    /**
     * Returns up to five of the newest non-deleted top-level comments that have a flag row, newest
     * first, regardless of any sort option.
     */
    @Query("SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag " +
            "from comment, comment_flag where comment.referenceType = :referenceType and comment.referenceId = :referenceId and comment.commentId = comment_flag.commentId and comment.isDeleted = 0 and comment.parentId is null order by createdAt DESC LIMIT 5")
    abstract List<CommentEntity> getLatestCommentsImpl(@NonNull String referenceType, @NonNull String referenceId);

    public List<CommentEntity> getLatestComments(@NonNull String referenceType, @NonNull String referenceId) {
        return getLatestCommentsImpl(referenceType, referenceId);
    }

    /**
     * There is no isDeleted filter here, so deleted replies count toward the five. LIMIT applies
     * after sorting, so ascending order returns the five oldest replies and descending order
     * returns the five newest.
     */
    @Query("SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag " +
            "from comment, comment_flag " +
            "where comment.parentId = :parentId and comment.referenceId = :referenceId and comment.referenceType = :referenceType and comment.commentId = comment_flag.commentId " +
            "order by case when :isSortByCreatedACS = 1 then comment.createdAt end asc, case when :isSortByCreatedACS = 0 then comment.createdAt end desc LIMIT 5")
    abstract List<CommentEntity> getLatestRepliesImpl(@NonNull String parentId, @NonNull String referenceType, @NonNull String referenceId, boolean isSortByCreatedACS);

    public List<CommentEntity> getLatestReplies(@NonNull String parentId, @NonNull String referenceType, @NonNull String referenceId, @NonNull AmityCommentSortOption sortBy) {
        return getLatestRepliesImpl(parentId, referenceType, referenceId, isSortByCreatedACS(sortBy));
    }

    /**
     * This query has no parent, isDeleted or flag filter; it covers every comment under the
     * reference created strictly after the offset time.
     */
    @Query("SELECT * from comment " +
            "where comment.referenceType = :referenceType and comment.referenceId = :referenceId and comment.createdAt > :offsetCommentTime " +
            "order by case when :isSortByCreatedACS = 1 then comment.createdAt end asc, case when :isSortByCreatedACS = 0 then comment.createdAt end desc")
    abstract Flowable<List<CommentEntity>> observeCommentAfterImpl(@NonNull String referenceType,
                                                                   @NonNull String referenceId,
                                                                   boolean isSortByCreatedACS,
                                                                   @NonNull DateTime offsetCommentTime);

    @Query("SELECT * from comment " +
            "where comment.referenceType = :referenceType and comment.referenceId = :referenceId and comment.parentId = :parentId and comment.createdAt > :offsetCommentTime " +
            "order by case when :isSortByCreatedACS = 1 then comment.createdAt end asc, case when :isSortByCreatedACS = 0 then comment.createdAt end desc")
    abstract Flowable<List<CommentEntity>> observeCommentAfterFilterByParentImpl(@NonNull String referenceType,
                                                                   @NonNull String referenceId,
                                                                   @NonNull String parentId,
                                                                   boolean isSortByCreatedACS,
                                                                   @NonNull DateTime offsetCommentTime);

    /**
     * The branch is chosen by filterByParentId, not by whether parentId is null; with true and a
     * null parentId, the equality in the filtered query matches no rows. The offset time is
     * resolved synchronously before the Flowable is returned, which runs a query on the calling
     * thread when offsetCommentId is given.
     */
    public Flowable<List<CommentEntity>> observeCommentAfter(@NonNull String referenceType,
                                                             @NonNull String referenceId,
                                                             @Nullable String parentId,
                                                             boolean filterByParentId,
                                                             @NonNull AmityCommentSortOption sortBy,
                                                             @Nullable String offsetCommentId) {
        if (filterByParentId) {
            return observeCommentAfterFilterByParentImpl(referenceType,
                    referenceId,
                    parentId,
                    isSortByCreatedACS(sortBy),
                    getCommentOffsetTime(offsetCommentId));
        }
        return observeCommentAfterImpl(referenceType,
                referenceId,
                isSortByCreatedACS(sortBy),
                getCommentOffsetTime(offsetCommentId));
    }

    @Deprecated
    @Query("SELECT createdAt from comment where commentId = :commentId")
    public abstract DateTime getCommentCreatedTime(String commentId);

    /**
     * A null id uses the current time, so only comments created after this call are observed.
     * Otherwise the cutoff is the offset comment's own createdAt, and the comment itself is
     * excluded because the comparison is strict.
     */
    private DateTime getCommentOffsetTime(@Nullable String commentId) {
        if (commentId == null) return DateTime.now();
        return getCommentCreatedTime(commentId);
    }

    /**
     * Reads the comment row alone without the flag join, so it finds comments that have no
     * comment_flag row.
     */
    @Query("SELECT * from comment where comment.commentId = :id LIMIT 1")
    abstract CommentEntity getByIdNowImpl(String id);

    @Override
    public CommentEntity getByIdNow(@NonNull String id) {
        return getByIdNowImpl(id);
    }

    @Query("SELECT * from comment where comment.commentId IN (:ids)")
    abstract List<CommentEntity> getByIdsNowImpl(List<String> ids);

    @Override
    public @NonNull List<CommentEntity> getByIdsNow(@NonNull List<String> ids) {
        return getByIdsNowImpl(ids);
    }

    /**
     * Emits only while both the comment and its flag row exist; Room's single-object Flowable
     * emits nothing while the query has no row.
     */
    @Query("SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag " +
            "from comment, comment_flag where comment.commentId = :commentId and comment.commentId = comment_flag.commentId LIMIT 1")
    abstract Flowable<CommentEntity> getByIdImpl(String commentId);

    public Flowable<CommentEntity> getById(String commentId) {
        return getByIdImpl(commentId);
    }

    /**
     * Any comment left in 'syncing' from an earlier run is set to 'failed'. This must run before
     * new syncs start, or comments being synced at that moment would also be marked failed.
     */
    @Query("UPDATE comment set syncState = 'failed' where syncState = 'syncing'")
    public abstract void initSyncStateOnStartup();

    @Override
    @Query("DELETE from comment")
    public abstract void deleteAll();

    /**
     * The row is kept and only flagged, so queries filtering on isDeleted hide it while getByIdNow
     * and getAllByIds still return it.
     */
    @Query("UPDATE comment set isDeleted = 1 where commentId = :commentId")
    public abstract Completable softDeleteById(String commentId);

    @Query("DELETE from comment where commentId = :commentId")
    public abstract Completable deleteById(String commentId);

    /**
     * Matches on referenceId alone, so rows with the same referenceId under any referenceType are
     * removed.
     */
    @Query("DELETE from comment where referenceId = :referenceId")
    public abstract Completable deleteByReferenceId(String referenceId);


    /**
     * FIRST_CREATED maps to true (ascending createdAt), and every other option maps to false
     * (descending).
     */
    private Boolean isSortByCreatedACS(@NonNull AmityCommentSortOption sortBy) {
        if (sortBy == AmityCommentSortOption.FIRST_CREATED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets commentId to its own value, so no data changes, but the write on the comment table
     * makes Room re-run the queries that observe that table.
     */
    @Query("UPDATE comment set commentId = commentId where commentId = :commentId")
    public abstract void updateComment(String commentId);

    /**
     * The comment's createdAt is the cutoff. An unknown id does nothing. The update is limited to
     * the comment's own reference and parent, and the comment itself is not marked because the
     * comparison is strict.
     */
    public void markAllDeletedBeforeCommentId(String commentId) {
        CommentEntity commentEntity = getByIdNow(commentId);
        if (commentEntity != null) {
            markAllDeletedBeforeCreatedAt(commentEntity.getReferenceType(), commentEntity.getReferenceId(),
                    commentEntity.getParentId(), commentEntity.getCreatedAt());
        }
    }

    /**
     * Mirrors markAllDeletedBeforeCommentId: comments under the same reference and parent that
     * were created strictly after this comment are marked deleted; an unknown id does nothing.
     */
    public void markAllDeletedAfterCommentId(String commentId) {
        CommentEntity commentEntity = getByIdNow(commentId);
        if (commentEntity != null) {
            markAllDeletedAfterCreatedAt(commentEntity.getReferenceType(), commentEntity.getReferenceId(),
                    commentEntity.getParentId(), commentEntity.getCreatedAt());
        }
    }

    /**
     * A null parentId matches top-level comments, through IS.
     */
    @Query("UPDATE comment set isDeleted = 1 where referenceType = :referenceType and referenceId = :referenceId and parentId is :parentId and createdAt < :createdAt")
    public abstract void markAllDeletedBeforeCreatedAt(String referenceType, String referenceId, String parentId, DateTime createdAt);

    /**
     * Like the "before" query, "parentId is :parentId" lets a null parentId match top-level
     * comments; only rows with createdAt strictly greater than the cutoff are marked.
     */
    @Query("UPDATE comment set isDeleted = 1 where referenceType = :referenceType and referenceId = :referenceId and parentId is :parentId and createdAt > :createdAt")
    public abstract void markAllDeletedAfterCreatedAt(String referenceType, String referenceId, String parentId, DateTime createdAt);
}
