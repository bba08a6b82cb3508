/*
 * Reads and clears the feed table through Room. It looks up feeds by feedId, one at a time or as a
 * list, and streams the feed matching a target and feed type. Each public method forwards to an
 * abstract package-private method that carries the query.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.entity.FeedEntity;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

@Dao
public abstract class EkoFeedDao extends EkoObjectDao<FeedEntity> {

  @Override
  @Query("DELETE from feed")
  public abstract void deleteAll();

  /**
   * LIMIT 1 keeps only the first matching row.
   */
  @Query("SELECT * from feed where feed.feedId = :feedId LIMIT 1")
  abstract FeedEntity getByIdNowImpl(String feedId);

  @NonNull
  @Override
  public FeedEntity getByIdNow(@NonNull String feedId) {
    return getByIdNowImpl(feedId);
  }

  /**
   * Room expands :ids into one bound placeholder per list element.
   */
  @Query("SELECT * from feed where feed.feedId IN (:ids)")
  abstract List<FeedEntity> getByIdsNowImpl(List<String> ids);

  @NonNull
  @Override
  public List<FeedEntity> getByIdsNow(@NonNull List<String> ids) {
    return getByIdsNowImpl(ids);
  }

  /**
   * Room reruns this query and emits again after writes to the feed table.
   */
  @Query("SELECT * from feed where feed.targetId = :targetId and feed.feedType = :feedType")
  abstract Flowable<FeedEntity> getCommunityFeedImpl(String targetId, String feedType);

  public Flowable<FeedEntity> getCommunityFeed(String targetId, String feedType) {
    return getCommunityFeedImpl(targetId,feedType);
  }

}
