/*
 * Pages EkoUserFollowStatusEntity rows out of a RoomDatabase for a SQL query that the caller
 * builds. queryPagingData wraps the query in a LimitOffsetDataSource that watches the user_follow
 * and amity_paging_id tables. Each cursor row becomes one entity, and a single shared
 * DateTimeTypeConverter fills the three timestamp columns. The following, follower and
 * query-building methods forward to AmityFollowPagingDao.DefaultImpls and pass this DAO as the
 * receiver.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.elvivik.socialcloud.sdk.core.user.AmityFollowStatusFilter;
import com.elvivik.socialcloud.sdk.socket.util.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * The unchecked suppression covers the raw cast to PagingSource that queryPagingData returns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AmityFollowPagingDao_Impl implements AmityFollowPagingDao {
  // Every data source built by queryPagingData reads from and observes this database.
  private final RoomDatabase __db;

  // Created once per DAO and reused for createdAt, updatedAt and expiresAt on every row.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public AmityFollowPagingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Each call yields one new PagingSource; once it is invalidated, the caller must call again. The
  // query is wrapped as a subquery for counting and LIMIT/OFFSET paging, so it must be a plain
  // SELECT.
  @Override
  public PagingSource<Integer, EkoUserFollowStatusEntity> queryPagingData(
      final SimpleSQLiteQuery sqlQuery) {
    final SupportSQLiteQuery _internalQuery = sqlQuery;
    return (PagingSource)
        (new DataSource.Factory<Integer, EkoUserFollowStatusEntity>() {
          @Override
          public LimitOffsetDataSource<EkoUserFollowStatusEntity> create() {
            // A change to either listed table invalidates the source. The false flags mean no
            // surrounding transaction and lazy observer registration.
            return new LimitOffsetDataSource<EkoUserFollowStatusEntity>(__db, _internalQuery, false, false, new String[]{"user_follow","amity_paging_id"}) {
              @Override
              protected List<EkoUserFollowStatusEntity> convertRows(Cursor cursor) {
                final List<EkoUserFollowStatusEntity> _res = new ArrayList<EkoUserFollowStatusEntity>(cursor.getCount());
                while(cursor.moveToNext()) {
                  final EkoUserFollowStatusEntity _item;
                  // A column that the query did not select yields -1, and the code below treats it
                  // like NULL. The lookups repeat per row with the same result for one cursor.
                  final int _cursorIndexOfId = cursor.getColumnIndex("id");
                  final int _cursorIndexOfSourceUserId = cursor.getColumnIndex("sourceUserId");
                  final int _cursorIndexOfTargetUserId = cursor.getColumnIndex("targetUserId");
                  final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
                  final int _cursorIndexOfCreatedAt = cursor.getColumnIndex("createdAt");
                  final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updatedAt");
                  final int _cursorIndexOfExpiresAt = cursor.getColumnIndex("expiresAt");

                  // These four values feed the constructor, so an absent column and a NULL column
                  // both pass null. For example, a query selecting only id and status builds an
                  // entity whose sourceUserId and targetUserId are null.
                  final String _tmpId;
                  if (_cursorIndexOfId == -1) {
                    _tmpId = null;
                  } else if (cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                  } else {
                    _tmpId = cursor.getString(_cursorIndexOfId);
                  }
                  final String _tmpSourceUserId;
                  if (_cursorIndexOfSourceUserId == -1) {
                    _tmpSourceUserId = null;
                  } else if (cursor.isNull(_cursorIndexOfSourceUserId)) {
                    _tmpSourceUserId = null;
                  } else {
                    _tmpSourceUserId = cursor.getString(_cursorIndexOfSourceUserId);
                  }
                  final String _tmpTargetUserId;
                  if (_cursorIndexOfTargetUserId == -1) {
                    _tmpTargetUserId = null;
                  } else if (cursor.isNull(_cursorIndexOfTargetUserId)) {
                    _tmpTargetUserId = null;
                  } else {
                    _tmpTargetUserId = cursor.getString(_cursorIndexOfTargetUserId);
                  }
                  final String _tmpStatus;
                  if (_cursorIndexOfStatus == -1) {
                    _tmpStatus = null;
                  } else if (cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                  } else {
                    _tmpStatus = cursor.getString(_cursorIndexOfStatus);
                  }
                  // The entity must be constructed from the four identifying values before the
                  // timestamps can be applied through setters.
                  _item = new EkoUserFollowStatusEntity(_tmpId,_tmpSourceUserId,_tmpTargetUserId,_tmpStatus);
                  // A timestamp column is set only when it is present in the result. If it is
                  // absent, the setter is never called and the entity keeps its own default.
                  if (_cursorIndexOfCreatedAt != -1) {
                    final String _tmp;
                    if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                      _tmp = null;
                    } else {
                      _tmp = cursor.getString(_cursorIndexOfCreatedAt);
                    }
                    // A NULL createdAt reaches the converter as null, and the converter decides
                    // what DateTime results.
                    final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
                    _item.setCreatedAt(_tmpCreatedAt);
                  }
                  if (_cursorIndexOfUpdatedAt != -1) {
                    final String _tmp_1;
                    if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                      _tmp_1 = null;
                    } else {
                      _tmp_1 = cursor.getString(_cursorIndexOfUpdatedAt);
                    }
                    final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
                    _item.setUpdatedAt(_tmpUpdatedAt);
                  }
                  if (_cursorIndexOfExpiresAt != -1) {
                    final String _tmp_2;
                    if (cursor.isNull(_cursorIndexOfExpiresAt)) {
                      _tmp_2 = null;
                    } else {
                      _tmp_2 = cursor.getString(_cursorIndexOfExpiresAt);
                    }
                    final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
                    _item.setExpiresAt(_tmpExpiresAt);
                  }
                  // Entities are appended in cursor order, so page order follows the ORDER BY of
                  // the caller's query.
                  _res.add(_item);
                }
                return _res;
              }
            };
          }
        }).asPagingSourceFactory().invoke();
  }

  // Delegates to DefaultImpls with this DAO as receiver and passes userId and followStatusFilter
  // unchanged.
  @Override
  public PagingSource<Integer, EkoUserFollowStatusEntity> getFollowingPagingSource(final String userId,
      final AmityFollowStatusFilter followStatusFilter) {
    return AmityFollowPagingDao.DefaultImpls.getFollowingPagingSource(this, userId, followStatusFilter);
  }

  // Same delegation as the following variant, but through the follower entry point of
  // DefaultImpls.
  @Override
  public PagingSource<Integer, EkoUserFollowStatusEntity> getFollowerPagingSource(final String userId,
      final AmityFollowStatusFilter followStatusFilter) {
    return AmityFollowPagingDao.DefaultImpls.getFollowerPagingSource(this, userId, followStatusFilter);
  }

  // Forwards the query-stream SQL request, including nonce, order and sortColumn, unchanged to
  // DefaultImpls.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final co.amity.rxremotemediator.AmityPagingDao.Order order, final String sortColumn) {
    return AmityFollowPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  // Forwards the generic SQL-building request, including queryParameters and additionalFilter,
  // unchanged to DefaultImpls.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final co.amity.rxremotemediator.AmityPagingDao.Order order, final String sortColumn,
      final String additionalFilter) {
    return AmityFollowPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // The list is empty because the only converter used here is created directly as a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
