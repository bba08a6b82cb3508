/*
 * Reads and deletes cached users in the `user` table. Keyword searches join user_query_token, so
 * they return only users whose ids appear in the stored token row for that keyword and sort key.
 * The public methods turn an AmityUserSortOption into the plain strings and flags the abstract
 * queries take, and otherwise pass their arguments straight through.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Query;

import com.elvivik.socialcloud.sdk.core.user.AmityUserSortOption;
import com.elvivik.socialcloud.sdk.social.community.AmityQuerySortingOrder;
import com.syvavia.ekosdk.UserEntity;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

@Dao
public abstract class UserDao extends EkoObjectDao<UserEntity>
    implements AmityPagingDao<UserEntity> {

  /** Impl functions */
  @Query(
      "SELECT * from user, user_query_token "
          // MATCH KEYWORD AGAINST DISPLAY NAME OR USER ID
          + "where "
          + "(user.displayName like '%' || :keyword || '%' "
          + "or "
          + "user.userId like '%' || :keyword || '%') "
          + "and "
          + "(user_query_token.keyword = :keyword and user_query_token.sortBy = :sortBy "
          + "and user_query_token.pageNumber = 1 "
          // IDS ARE A JSON ARRAY: THE QUOTES KEEP ONE ID FROM MATCHING INSIDE ANOTHER
          + "and user_query_token.ids like '%\"' || user.userId || '\"%') "
          + "order by  "
          // TIME RELATED COLUMN SORTS BY CREATED AT IN THE REQUESTED ORDER
          + "case when :isTimeRelatedColumn = 1 and :isSortedAsc = 1 then user.createdAt end asc, "
          + "case when :isTimeRelatedColumn = 1 and :isSortedAsc = 0 then user.createdAt end desc, "
          // ELSE USE DISPLAY NAME EVALUATE TO SORTING
          + "case when :isTimeRelatedColumn = 0 then user.displayName end asc")
  abstract DataSource.Factory<Integer, UserEntity> getDataSourceImpl(
      String keyword,
      String sortBy,
      Boolean isTimeRelatedColumn,
      Boolean isSortedAsc);

  /**
   * The keyword goes into LIKE unescaped, so % or _ in it act as wildcards, and a user matches
   * when the keyword is a substring of its displayName or userId.
   */
  public DataSource.Factory<Integer, UserEntity> getDataSource(String keyword,
      AmityUserSortOption sortBy) {
    // isTimeRelatedColumn is true when the option's sorting column equals that of FIRST_CREATED or
    // LAST_CREATED. For example, such an option whose sorting order equals ASC's SQL order sorts
    // by createdAt ascending, while any other column falls back to displayName ascending whatever
    // its order. The CASE branches that do not apply yield NULL for every row, so only one ORDER
    // BY term takes effect.
    Boolean isTimeRelatedColumn = sortBy.getSortingColumn().equals
        (AmityUserSortOption.FIRST_CREATED.getSortingColumn())
        || sortBy.getSortingColumn().equals(AmityUserSortOption.LAST_CREATED.getSortingColumn());
    return getDataSourceImpl(keyword, sortBy.getApiKey(), isTimeRelatedColumn, sortBy.getSortingOrder().equals(AmityQuerySortingOrder.ASC.getSqlOrder()));
  }

  /**
   * Unlike the DataSource query, this query does not restrict tokens to page 1 and always orders
   * by displayName ascending, so the sort option only picks which token rows are joined.
   */
  @Query(
      "SELECT * from user, user_query_token "
          // MATCH KEYWORD AGAINST DISPLAY NAME OR USER ID
          + "where "
          + "(user.displayName like '%' || :keyword || '%' "
          + "or "
          + "user.userId like '%' || :keyword || '%') "
          + "and "
          + "(user_query_token.keyword = :keyword and user_query_token.sortBy = :sortBy "
          + "and user_query_token.ids like '%\"' || user.userId || '\"%') "
          + "order by user.displayName asc")
  abstract PagingSource<Integer, UserEntity> getPagingSourceImpl(
          String keyword,
          String sortBy);

  public PagingSource<Integer, UserEntity> getPagingSource(String keyword,
      AmityUserSortOption sortBy) {
    return getPagingSourceImpl(keyword, sortBy.getApiKey());
  }

  @Query(
      "SELECT * from user where user.userId = :userId LIMIT 1")
  abstract Flowable<UserEntity> getByIdImpl(String userId);

  public Flowable<UserEntity> getById(String userId) {
    return getByIdImpl(userId);
  }

  /**
   * A single id is bound into IN, so this observes the users whose userId equals that one value,
   * as a list that is empty when there are none.
   */
  @Query(
      "SELECT * from user where user.userId IN (:userId)")
  abstract Flowable<List<UserEntity>> observeUserImpl(String userId);


  public Flowable<List<UserEntity>> observeUser(String userId) {
    return observeUserImpl(userId);
  }

  @Query("DELETE from user where userId = :userId")
  public abstract void deleteById(String userId);

  @Query("SELECT * from user where user.userId = :userId LIMIT 1")
  abstract UserEntity getByIdNowImpl(String userId);

  @Override
  public UserEntity getByIdNow(String userId) {
    return getByIdNowImpl(userId);
  }

  /**
   * An empty id list gives an empty result.
   */
  @Query("SELECT * from user where user.userId IN (:userIds)")
  abstract List<UserEntity> getByIdsNowImpl(List<String> userIds);

  @Override
  public List<UserEntity> getByIdsNow(List<String> ids) {
    return getByIdsNowImpl(ids);
  }

  /**
   * Removes every user row and leaves the user_query_token rows as they are.
   */
  @Override
  @Query("DELETE from user")
  public abstract void deleteAll();

}
