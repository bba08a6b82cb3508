/*
 * Maps rows of the post table to PostEntity objects for paged feed queries. queryPagingData wraps
 * a caller-built SQL query in a LimitOffsetDataSource that watches the "post" and
 * "amity_paging_id" tables. It converts each loaded page through __entityFromCursor and adapts the
 * data source into a PagingSource. The other three interface methods hand their work to
 * AmityGlobalFeedPagingDao.DefaultImpls, passing this instance. The five converter fields are
 * created once per DAO and reused for every row the mapper reads.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import co.amity.rxremotemediator.AmityPagingDao.Order;

import com.elvivik.socialcloud.sdk.socket.util.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.PostEntity;
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.MentioneesConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.syvavia.ekosdk.internal.data.model.AmityReactionMap;
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public final class AmityGlobalFeedPagingDao_Impl implements AmityGlobalFeedPagingDao {
  /**
   * Database that every data source built by queryPagingData runs its queries against; it also
   * supplies the table observer that invalidates a page source when "post" or "amity_paging_id"
   * changes.
   */
  private final RoomDatabase db;

  /**
   * One instance serves both the metadata and data columns, which are each stored as JSON text.
   */
  private final JsonObjectTypeConverter jsonObjectConverter = new JsonObjectTypeConverter();

  private final EkoReactionMapConverter reactionMapConverter = new EkoReactionMapConverter();

  /**
   * Shared by the four timestamp columns editedAt, createdAt, updatedAt and expiresAt, all stored
   * as text and parsed back to DateTime.
   */
  private final DateTimeTypeConverter dateTimeConverter = new DateTimeTypeConverter();

  private final StringListConverter stringListConverter = new StringListConverter();

  private final MentioneesConverter mentioneesConverter = new MentioneesConverter();

  /**
   * The database passed in must hold the tables and columns that __entityFromCursor and the data
   * source name.
   */
  public AmityGlobalFeedPagingDao_Impl(RoomDatabase __db) {
    this.db = __db;
  }

  @Override
  @NonNull
  public PagingSource<Integer, PostEntity> queryPagingData(
      SimpleSQLiteQuery sqlQuery) {
    // The same query object, with its bound arguments, is held by every data source the factory
    // creates, so each reload runs identical SQL.
    final SupportSQLiteQuery _internalQuery = sqlQuery;
    // The raw cast narrows the factory's output to PagingSource<Integer, PostEntity>. invoke()
    // runs once here, so each call of this method builds one new PagingSource over a fresh data
    // source.
    return (PagingSource) new DataSource.Factory<Integer, PostEntity>() {
      @Override
      public LimitOffsetDataSource<PostEntity> create() {
        // The first false runs the count and page queries outside a transaction. The second false
        // delays registering the table observer until the source is first used. The table names
        // are the ones whose writes invalidate this source.
        return new LimitOffsetDataSource<PostEntity>(db, _internalQuery, false, false,
            "post","amity_paging_id") {
          @Override
          @NonNull
          protected List<PostEntity> convertRows(@NonNull Cursor cursor) {
            // The list is sized to the page's row count. The cursor starts before its first row,
            // so the loop visits each row exactly once, and an empty page gives an empty list.
            final List<PostEntity> _result = new ArrayList<PostEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final PostEntity _item;
              // Column indexes are looked up again by name for every row inside
              // __entityFromCursor, so the column order of the query does not matter.
              _item = __entityFromCursor(cursor);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  @Override
  @NonNull
  public PagingSource<Integer, PostEntity> queryGlobalFeedPost() {
    // The body lives in the interface's DefaultImpls. Passing this lets that shared code work on
    // this instance.
    return AmityGlobalFeedPagingDao.DefaultImpls.queryGlobalFeedPost(AmityGlobalFeedPagingDao_Impl.this);
  }

  @Override
  @NonNull
  public SimpleSQLiteQuery generateQueryStreamSQL(@NonNull String tableName,
      @NonNull String primaryKeyColumnName, @NonNull Map<String, ? extends Object> queryParameters,
      @NonNull QueryStreamKeyCreator queryStreamKeyCreator, int limit, @NonNull Order order) {
    // Same delegation; every argument is forwarded unchanged, and the interface code builds the
    // SQL.
    return AmityGlobalFeedPagingDao.DefaultImpls.generateQueryStreamSQL(AmityGlobalFeedPagingDao_Impl.this, tableName, primaryKeyColumnName, queryParameters, queryStreamKeyCreator, limit, order);
  }

  @Override
  @NonNull
  public SimpleSQLiteQuery generateSqlQuery(@NonNull String tableName,
      @NonNull String primaryKeyColumnName, @NonNull Map<String, ? extends Object> primaryKeys,
      @NonNull Map<String, ? extends Object> coreQueryParameters, int limit, @NonNull Order order,
      @Nullable String sortByFirstColumn, @Nullable String customWhereClause) {
    // The nullable sortByFirstColumn and customWhereClause are forwarded as given, including null.
    return AmityGlobalFeedPagingDao.DefaultImpls.generateSqlQuery(AmityGlobalFeedPagingDao_Impl.this, tableName, primaryKeyColumnName, primaryKeys, coreQueryParameters, limit, order, sortByFirstColumn, customWhereClause);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters are supplied from outside, because all five are built as fields of this class.
    return Collections.emptyList();
  }

  /**
   * Builds one PostEntity from the cursor's current row. A column index of -1 means the query did
   * not select that column, so its setter is skipped and the field keeps whatever the no-argument
   * constructor gave it. This lets narrower SELECTs from generateSqlQuery still map rows.
   */
  private PostEntity __entityFromCursor(@NonNull final Cursor _cursor) {
    final PostEntity _entity;
    final int _columnIndexOfPostId = _cursor.getColumnIndex("postId");
    final int _columnIndexOfPath = _cursor.getColumnIndex("path");
    final int _columnIndexOfParentPostId = _cursor.getColumnIndex("parentPostId");
    final int _columnIndexOfPostedUserId = _cursor.getColumnIndex("postedUserId");
    final int _columnIndexOfSharedUserId = _cursor.getColumnIndex("sharedUserId");
    final int _columnIndexOfMetadata = _cursor.getColumnIndex("metadata");
    final int _columnIndexOfSharedCount = _cursor.getColumnIndex("sharedCount");
    final int _columnIndexOfReactions = _cursor.getColumnIndex("reactions");
    final int _columnIndexOfReactionCount = _cursor.getColumnIndex("reactionCount");
    final int _columnIndexOfCommentCount = _cursor.getColumnIndex("commentCount");
    final int _columnIndexOfFlagCount = _cursor.getColumnIndex("flagCount");
    final int _columnIndexOfEditedAt = _cursor.getColumnIndex("editedAt");
    final int _columnIndexOfIsDeleted = _cursor.getColumnIndex("isDeleted");
    final int _columnIndexOfTargetType = _cursor.getColumnIndex("targetType");
    final int _columnIndexOfTargetId = _cursor.getColumnIndex("targetId");
    final int _columnIndexOfPostDataType = _cursor.getColumnIndex("postDataType");
    final int _columnIndexOfData = _cursor.getColumnIndex("data");
    final int _columnIndexOfChildPostIds = _cursor.getColumnIndex("childPostIds");
    final int _columnIndexOfFeedType = _cursor.getColumnIndex("feedType");
    final int _columnIndexOfMentionees = _cursor.getColumnIndex("mentionees");
    final int _columnIndexOfCreatedAt = _cursor.getColumnIndex("createdAt");
    final int _columnIndexOfUpdatedAt = _cursor.getColumnIndex("updatedAt");
    final int _columnIndexOfExpiresAt = _cursor.getColumnIndex("expiresAt");
    _entity = new PostEntity();
    if (_columnIndexOfPostId != -1) {
      final String _tmpPostId;
      // Text columns are checked for SQL NULL first, so a null cell reaches the setter as null
      // rather than as a string.
      if (_cursor.isNull(_columnIndexOfPostId)) {
        _tmpPostId = null;
      } else {
        _tmpPostId = _cursor.getString(_columnIndexOfPostId);
      }
      _entity.setPostId(_tmpPostId);
    }
    if (_columnIndexOfPath != -1) {
      final String _tmpPath;
      if (_cursor.isNull(_columnIndexOfPath)) {
        _tmpPath = null;
      } else {
        _tmpPath = _cursor.getString(_columnIndexOfPath);
      }
      _entity.setPath(_tmpPath);
    }
    if (_columnIndexOfParentPostId != -1) {
      final String _tmpParentPostId;
      if (_cursor.isNull(_columnIndexOfParentPostId)) {
        _tmpParentPostId = null;
      } else {
        _tmpParentPostId = _cursor.getString(_columnIndexOfParentPostId);
      }
      _entity.setParentPostId(_tmpParentPostId);
    }
    if (_columnIndexOfPostedUserId != -1) {
      final String _tmpPostedUserId;
      if (_cursor.isNull(_columnIndexOfPostedUserId)) {
        _tmpPostedUserId = null;
      } else {
        _tmpPostedUserId = _cursor.getString(_columnIndexOfPostedUserId);
      }
      _entity.setPostedUserId(_tmpPostedUserId);
    }
    if (_columnIndexOfSharedUserId != -1) {
      final String _tmpSharedUserId;
      if (_cursor.isNull(_columnIndexOfSharedUserId)) {
        _tmpSharedUserId = null;
      } else {
        _tmpSharedUserId = _cursor.getString(_columnIndexOfSharedUserId);
      }
      _entity.setSharedUserId(_tmpSharedUserId);
    }
    if (_columnIndexOfMetadata != -1) {
      final JsonObject _tmpMetadata;
      final String _tmp;
      if (_cursor.isNull(_columnIndexOfMetadata)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getString(_columnIndexOfMetadata);
      }
      // A null string still goes to the converter, which decides what a missing metadata value
      // becomes.
      _tmpMetadata = jsonObjectConverter.stringToJsonObject(_tmp);
      _entity.setMetadata(_tmpMetadata);
    }
    if (_columnIndexOfSharedCount != -1) {
      final int _tmpSharedCount;
      // Integer count columns are read with getInt and have no null check, unlike the text
      // columns.
      _tmpSharedCount = _cursor.getInt(_columnIndexOfSharedCount);
      _entity.setSharedCount(_tmpSharedCount);
    }
    if (_columnIndexOfReactions != -1) {
      final AmityReactionMap _tmpReactions;
      final String _tmp_1;
      if (_cursor.isNull(_columnIndexOfReactions)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getString(_columnIndexOfReactions);
      }
      // The reactions text is parsed into an AmityReactionMap by the converter's
      // stringToStringIntMap method.
      _tmpReactions = reactionMapConverter.stringToStringIntMap(_tmp_1);
      _entity.setReactions(_tmpReactions);
    }
    if (_columnIndexOfReactionCount != -1) {
      final int _tmpReactionCount;
      _tmpReactionCount = _cursor.getInt(_columnIndexOfReactionCount);
      _entity.setReactionCount(_tmpReactionCount);
    }
    if (_columnIndexOfCommentCount != -1) {
      final int _tmpCommentCount;
      _tmpCommentCount = _cursor.getInt(_columnIndexOfCommentCount);
      _entity.setCommentCount(_tmpCommentCount);
    }
    if (_columnIndexOfFlagCount != -1) {
      final int _tmpFlagCount;
      _tmpFlagCount = _cursor.getInt(_columnIndexOfFlagCount);
      _entity.setFlagCount(_tmpFlagCount);
    }
    if (_columnIndexOfEditedAt != -1) {
      final DateTime _tmpEditedAt;
      final String _tmp_2;
      if (_cursor.isNull(_columnIndexOfEditedAt)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _cursor.getString(_columnIndexOfEditedAt);
      }
      // editedAt is stored as text and parsed into a DateTime; a null cell is passed on as null
      // for the converter to handle.
      _tmpEditedAt = dateTimeConverter.stringToDateTime(_tmp_2);
      _entity.setEditedAt(_tmpEditedAt);
    }
    if (_columnIndexOfIsDeleted != -1) {
      final boolean _tmpIsDeleted;
      final int _tmp_3;
      _tmp_3 = _cursor.getInt(_columnIndexOfIsDeleted);
      // The flag is stored as an integer, and any non-zero value counts as true. For example, 1
      // gives true, 0 gives false and 2 also gives true.
      _tmpIsDeleted = _tmp_3 != 0;
      _entity.setDeleted(_tmpIsDeleted);
    }
    if (_columnIndexOfTargetType != -1) {
      final String _tmpTargetType;
      if (_cursor.isNull(_columnIndexOfTargetType)) {
        _tmpTargetType = null;
      } else {
        _tmpTargetType = _cursor.getString(_columnIndexOfTargetType);
      }
      _entity.setTargetType(_tmpTargetType);
    }
    if (_columnIndexOfTargetId != -1) {
      final String _tmpTargetId;
      if (_cursor.isNull(_columnIndexOfTargetId)) {
        _tmpTargetId = null;
      } else {
        _tmpTargetId = _cursor.getString(_columnIndexOfTargetId);
      }
      _entity.setTargetId(_tmpTargetId);
    }
    if (_columnIndexOfPostDataType != -1) {
      final String _tmpPostDataType;
      if (_cursor.isNull(_columnIndexOfPostDataType)) {
        _tmpPostDataType = null;
      } else {
        _tmpPostDataType = _cursor.getString(_columnIndexOfPostDataType);
      }
      _entity.setPostDataType(_tmpPostDataType);
    }
    if (_columnIndexOfData != -1) {
      final JsonObject _tmpData;
      final String _tmp_4;
      if (_cursor.isNull(_columnIndexOfData)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _cursor.getString(_columnIndexOfData);
      }
      // The data column uses the same JSON converter as metadata, so both follow the same rules
      // for null and malformed text.
      _tmpData = jsonObjectConverter.stringToJsonObject(_tmp_4);
      _entity.setData(_tmpData);
    }
    if (_columnIndexOfChildPostIds != -1) {
      final List<String> _tmpChildPostIds;
      final String _tmp_5;
      if (_cursor.isNull(_columnIndexOfChildPostIds)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _cursor.getString(_columnIndexOfChildPostIds);
      }
      // childPostIds is stored as a single text value and split back into a List<String> by the
      // converter.
      _tmpChildPostIds = stringListConverter.stringToStringList(_tmp_5);
      _entity.setChildPostIds(_tmpChildPostIds);
    }
    if (_columnIndexOfFeedType != -1) {
      final String _tmpFeedType;
      if (_cursor.isNull(_columnIndexOfFeedType)) {
        _tmpFeedType = null;
      } else {
        _tmpFeedType = _cursor.getString(_columnIndexOfFeedType);
      }
      _entity.setFeedType(_tmpFeedType);
    }
    if (_columnIndexOfMentionees != -1) {
      final List<EkoMentioneesDto> _tmpMentionees;
      final String _tmp_6;
      if (_cursor.isNull(_columnIndexOfMentionees)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _cursor.getString(_columnIndexOfMentionees);
      }
      // The mentionees JSON text becomes a list of EkoMentioneesDto through the converter's
      // jsonToMentionees method.
      _tmpMentionees = mentioneesConverter.jsonToMentionees(_tmp_6);
      _entity.setMentionees(_tmpMentionees);
    }
    if (_columnIndexOfCreatedAt != -1) {
      final DateTime _tmpCreatedAt;
      final String _tmp_7;
      if (_cursor.isNull(_columnIndexOfCreatedAt)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = _cursor.getString(_columnIndexOfCreatedAt);
      }
      // createdAt, updatedAt and expiresAt follow the same path as editedAt, each through the
      // shared dateTimeConverter.
      _tmpCreatedAt = dateTimeConverter.stringToDateTime(_tmp_7);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final DateTime _tmpUpdatedAt;
      final String _tmp_8;
      if (_cursor.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = _cursor.getString(_columnIndexOfUpdatedAt);
      }
      _tmpUpdatedAt = dateTimeConverter.stringToDateTime(_tmp_8);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_columnIndexOfExpiresAt != -1) {
      final DateTime _tmpExpiresAt;
      final String _tmp_9;
      if (_cursor.isNull(_columnIndexOfExpiresAt)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = _cursor.getString(_columnIndexOfExpiresAt);
      }
      _tmpExpiresAt = dateTimeConverter.stringToDateTime(_tmp_9);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    // The returned entity has a field set only for each column the query selected; columns that
    // were not selected leave their fields untouched.
    return _entity;
  }
}
