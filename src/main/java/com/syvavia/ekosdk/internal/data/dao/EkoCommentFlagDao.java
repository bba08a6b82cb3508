/*
 * Room DAO over the comment_flag table, looked up by commentId. getByIdNow reads one row
 * synchronously and returns null when none exists, getByCommentId observes the same row as a
 * Flowable that stays silent until it exists, and deleteAll clears the table.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.EkoCommentFlagEntity;

import io.reactivex.Flowable;

@Dao
public abstract class EkoCommentFlagDao extends EkoObjectDao<EkoCommentFlagEntity> {

    @Override
    @Query("DELETE from comment_flag")
    public abstract void deleteAll();

    @Query("SELECT * from comment_flag where commentId = :commentId LIMIT 1")
    abstract EkoCommentFlagEntity getByIdNowImpl(String commentId);

    @Override
    public EkoCommentFlagEntity getByIdNow(@NonNull String commentId) {
        return getByIdNowImpl(commentId);
    }

    @Query("SELECT * from comment_flag where comment_flag.commentId = :commentId LIMIT 1")
    abstract Flowable<EkoCommentFlagEntity> getByCommentIdImpl(String commentId);

    public Flowable<EkoCommentFlagEntity> getByCommentId(String commentId) {
        return getByCommentIdImpl(commentId);
    }

}
