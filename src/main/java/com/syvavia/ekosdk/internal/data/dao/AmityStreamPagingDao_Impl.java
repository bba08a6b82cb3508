/*
 * Turns a caller-built SQL query over the stream table into a Room-backed PagingSource of
 * EkoStreamEntity rows. The query-building methods and the status-filtered list are handed to the
 * interface's DefaultImpls helpers, with this instance passed as the receiver. queryPagingData
 * wraps the query in a LimitOffsetDataSource that loads pages with LIMIT/OFFSET. It maps each
 * page's cursor through __entityFromCursor, which reads columns by name and runs the JSON and date
 * strings through the shared converter fields.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.elvivik.socialcloud.sdk.socket.util.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.entity.EkoStreamEntity;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

/**
 * Suppresses unchecked and deprecation warnings raised by the DataSource-based paging types and
 * raw generic use below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AmityStreamPagingDao_Impl implements AmityStreamPagingDao {
  // Database supplied at construction; every data source built by queryPagingData queries it and
  // watches its tables for invalidation.
  private final RoomDatabase __db;

  // A single converter instance is reused for every row mapped, so it turns metadata, watcherData
  // and broadcasterData text into JsonObject values without allocating per row.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Converts the recordings column text into a JsonArray, despite its method being called
  // stringToJsonObject.
  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  // Parses the createdAt, updatedAt and expiresAt text columns into joda DateTime values.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public AmityStreamPagingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // The anonymous DataSource.Factory is converted to a PagingSource factory and invoked once, so
  // each call yields one PagingSource. Paging asks the factory for a new LimitOffsetDataSource
  // after invalidation. The two false flags mean page loads are not wrapped in a transaction and
  // the table observer is not registered immediately. Changes to the "stream" or "amity_paging_id"
  // tables invalidate the source.
  @Override
  public PagingSource<Integer, EkoStreamEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    final SupportSQLiteQuery _internalQuery = sqlQuery;
    return new DataSource.Factory<Integer, EkoStreamEntity>() {
      @Override
      public LimitOffsetDataSource<EkoStreamEntity> create() {
        return new LimitOffsetDataSource<EkoStreamEntity>(__db, _internalQuery, false, false, "stream", "amity_paging_id") {
          @Override
          protected List<EkoStreamEntity> convertRows(Cursor cursor) {
            // Capacity is the page cursor's row count, which is at most the LIMIT that
            // LimitOffsetDataSource applied for this page.
            final List<EkoStreamEntity> _result = new ArrayList<EkoStreamEntity>(cursor.getCount());
            // The cursor starts before its first row, so this loop visits each row of the page
            // exactly once, in query order.
            while(cursor.moveToNext()) {
              final EkoStreamEntity _item;
              _item = __entityFromCursor(cursor);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  // Returns a PagingSource for streams whose status is in the given list, built entirely by the
  // interface's default implementation.
  @NotNull
  @Override
  public PagingSource<Integer, EkoStreamEntity> queryStreamList(
      final List<String> statuses) {
    // Passing this instance lets the default implementation call back into this DAO's methods.
    return AmityStreamPagingDao.DefaultImpls.queryStreamList(AmityStreamPagingDao_Impl.this, statuses);
  }

  // Builds the paging SQL for a stream query by delegating every argument unchanged to the
  // interface default, including the nonce, order and optional sort column.
  @NotNull
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(@NotNull String tableName,
      @NotNull String primaryKeyColumnName, @NotNull Map<String, ?> additionalPrimaryKeys,
      @NotNull DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, int nonce,
      @NotNull co.amity.rxremotemediator.AmityPagingDao.Order order, String sortColumn) {
    return AmityStreamPagingDao.DefaultImpls.generateQueryStreamSQL(AmityStreamPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  // Builds a general paging query from table, key and parameter maps plus an optional extra
  // filter, again delegating unchanged to the interface default.
  @NotNull
  @Override
  public SimpleSQLiteQuery generateSqlQuery(@NotNull String tableName,
      @NotNull String primaryKeyColumnName, @NotNull Map<String, ?> additionalPrimaryKeys,
      @NotNull Map<String, ?> queryParameters, int nonce,
      @NotNull co.amity.rxremotemediator.AmityPagingDao.Order order,
      String sortColumn, String additionalFilter) {
    return AmityStreamPagingDao.DefaultImpls.generateSqlQuery(AmityStreamPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Reports that this DAO needs no type converters supplied from outside; its converters are the
  // instances created in the fields above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Looks up each column by name rather than by fixed position. getColumnIndex returns -1 for a
  // column the query did not select, and that field is then left at the EkoStreamEntity default.
  // For example, a query selecting only streamId and title sets just those two fields. This is
  // what lets arbitrary SELECTs from generateSqlQuery map safely onto the entity.
  private EkoStreamEntity __entityFromCursor(Cursor _cursor) {
    final int _cursorIndexOfStreamId = _cursor.getColumnIndex("streamId");
    final int _cursorIndexOfTitle = _cursor.getColumnIndex("title");
    final int _cursorIndexOfDescription = _cursor.getColumnIndex("description");
    final int _cursorIndexOfMetadata = _cursor.getColumnIndex("metadata");
    final int _cursorIndexOfIsDeleted = _cursor.getColumnIndex("isDeleted");
    final int _cursorIndexOfThumbnailFileId = _cursor.getColumnIndex("thumbnailFileId");
    final int _cursorIndexOfUserId = _cursor.getColumnIndex("userId");
    final int _cursorIndexOfWatcherData = _cursor.getColumnIndex("watcherData");
    final int _cursorIndexOfBroadcasterData = _cursor.getColumnIndex("broadcasterData");
    final int _cursorIndexOfRecordings = _cursor.getColumnIndex("recordings");
    final int _cursorIndexOfStatus = _cursor.getColumnIndex("status");
    final int _cursorIndexOfIsReconnecting = _cursor.getColumnIndex("isReconnecting");
    final int _cursorIndexOfResolution = _cursor.getColumnIndex("resolution");
    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndex("createdAt");
    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndex("updatedAt");
    final int _cursorIndexOfExpiresAt = _cursor.getColumnIndex("expiresAt");
    // A fresh entity is created per row and filled only through setters, so fields absent from the
    // result keep their default values.
    final EkoStreamEntity _entity = new EkoStreamEntity();
    // Nullable text columns check isNull first so that SQL NULL becomes Java null explicitly.
    if (_cursorIndexOfStreamId != -1) {
      final String _tmpStreamId;
      if (_cursor.isNull(_cursorIndexOfStreamId)) {
        _tmpStreamId = null;
      } else {
        _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId);
      }
      _entity.setStreamId(_tmpStreamId);
    }
    if (_cursorIndexOfTitle != -1) {
      final String _tmpTitle;
      if (_cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
      }
      _entity.setTitle(_tmpTitle);
    }
    if (_cursorIndexOfDescription != -1) {
      final String _tmpDescription;
      if (_cursor.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
      }
      _entity.setDescription(_tmpDescription);
    }
    // A NULL metadata column still goes through the converter as a null string; what it returns
    // for null is up to JsonObjectTypeConverter.
    if (_cursorIndexOfMetadata != -1) {
      final JsonObject _tmpMetadata;
      final String _tmp;
      if (_cursor.isNull(_cursorIndexOfMetadata)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getString(_cursorIndexOfMetadata);
      }
      _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
      _entity.setMetadata(_tmpMetadata);
    }
    // Booleans are stored as integers and read without a null check: 0 maps to false and any other
    // value to true, so 1 or 2 both give true.
    if (_cursorIndexOfIsDeleted != -1) {
      final boolean _tmpIsDeleted;
      final int _tmp_1;
      _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
      _tmpIsDeleted = _tmp_1 != 0;
      _entity.setDeleted(_tmpIsDeleted);
    }
    if (_cursorIndexOfThumbnailFileId != -1) {
      final String _tmpThumbnailFileId;
      if (_cursor.isNull(_cursorIndexOfThumbnailFileId)) {
        _tmpThumbnailFileId = null;
      } else {
        _tmpThumbnailFileId = _cursor.getString(_cursorIndexOfThumbnailFileId);
      }
      _entity.setThumbnailFileId(_tmpThumbnailFileId);
    }
    if (_cursorIndexOfUserId != -1) {
      final String _tmpUserId;
      if (_cursor.isNull(_cursorIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
      }
      _entity.setUserId(_tmpUserId);
    }
    // watcherData and broadcasterData follow the same text-to-JsonObject path as metadata.
    if (_cursorIndexOfWatcherData != -1) {
      final JsonObject _tmpWatcherData;
      final String _tmp_2;
      if (_cursor.isNull(_cursorIndexOfWatcherData)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _cursor.getString(_cursorIndexOfWatcherData);
      }
      _tmpWatcherData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_2);
      _entity.setWatcherData(_tmpWatcherData);
    }
    if (_cursorIndexOfBroadcasterData != -1) {
      final JsonObject _tmpBroadcasterData;
      final String _tmp_3;
      if (_cursor.isNull(_cursorIndexOfBroadcasterData)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _cursor.getString(_cursorIndexOfBroadcasterData);
      }
      _tmpBroadcasterData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
      _entity.setBroadcasterData(_tmpBroadcasterData);
    }
    // Recordings text is parsed into a JsonArray, passing null through when the column is NULL.
    if (_cursorIndexOfRecordings != -1) {
      final JsonArray _tmpRecordings;
      final String _tmp_4;
      if (_cursor.isNull(_cursorIndexOfRecordings)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _cursor.getString(_cursorIndexOfRecordings);
      }
      _tmpRecordings = __jsonArrayTypeConverter.stringToJsonObject(_tmp_4);
      _entity.setRecordings(_tmpRecordings);
    }
    if (_cursorIndexOfStatus != -1) {
      final String _tmpStatus;
      if (_cursor.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
      }
      _entity.setStatus(_tmpStatus);
    }
    // isReconnecting uses the same integer-to-boolean rule as isDeleted.
    if (_cursorIndexOfIsReconnecting != -1) {
      final boolean _tmpIsReconnecting;
      final int _tmp_5;
      _tmp_5 = _cursor.getInt(_cursorIndexOfIsReconnecting);
      _tmpIsReconnecting = _tmp_5 != 0;
      _entity.setReconnecting(_tmpIsReconnecting);
    }
    if (_cursorIndexOfResolution != -1) {
      final String _tmpResolution;
      if (_cursor.isNull(_cursorIndexOfResolution)) {
        _tmpResolution = null;
      } else {
        _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
      }
      _entity.setResolution(_tmpResolution);
    }
    // Timestamps are stored as text, and each of the three date columns is parsed by the shared
    // DateTimeTypeConverter, with NULL passed in as null.
    if (_cursorIndexOfCreatedAt != -1) {
      final DateTime _tmpCreatedAt;
      final String _tmp_6;
      if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _cursor.getString(_cursorIndexOfCreatedAt);
      }
      _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      final DateTime _tmpUpdatedAt;
      final String _tmp_7;
      if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = _cursor.getString(_cursorIndexOfUpdatedAt);
      }
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_cursorIndexOfExpiresAt != -1) {
      final DateTime _tmpExpiresAt;
      final String _tmp_8;
      if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = _cursor.getString(_cursorIndexOfExpiresAt);
      }
      _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    // The entity holds every column the cursor carried and defaults for the rest; convertRows adds
    // it to the page list.
    return _entity;
  }
}
