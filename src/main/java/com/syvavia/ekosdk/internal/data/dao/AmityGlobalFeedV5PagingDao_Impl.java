/*
 * Exposes the post table to Android Paging as a PagingSource built from whatever SQL the caller
 * hands in, and maps each cursor row to a PostEntity. queryPagingData wraps that query in a Room
 * LimitOffsetDataSource, which loads one LIMIT/OFFSET window at a time and passes each window's
 * cursor to convertRows. The factory is then adapted into a PagingSource. The other interface
 * methods hold no logic of their own; they forward their arguments, together with this DAO, to the
 * interface's DefaultImpls. The converter fields are shared by every data source this DAO creates,
 * so the JSON, list and date columns decode the same way on every page.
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
import com.syvavia.ekosdk.internal.PostEntity;
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.MentioneesConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.syvavia.ekosdk.internal.data.model.AmityReactionMap;
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Unchecked and deprecation warnings are silenced because the anonymous DataSource.Factory and
 * LimitOffsetDataSource below come from the part of the paging API that the library marks
 * deprecated.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AmityGlobalFeedV5PagingDao_Impl implements AmityGlobalFeedV5PagingDao {
  // Database that each data source runs its count and page queries against, and whose invalidation
  // tracker it watches for the tables named in queryPagingData.
  private final RoomDatabase db;

  // One JSON converter decodes both the metadata column and the data column. Like the other
  // converter fields, it lives as long as this DAO and is reused by every page load.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Turns the stored reactions text back into an AmityReactionMap.
  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  // Decodes all four timestamp columns: editedAt, createdAt, updatedAt and expiresAt.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Turns the single childPostIds text column back into a List of String.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Turns the mentionees text column into a List of EkoMentioneesDto.
  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  // Only keeps a reference to the database and runs no query, so construction is cheap. Every read
  // happens later, inside a data source.
  public AmityGlobalFeedV5PagingDao_Impl(RoomDatabase __db) {
    this.db = __db;
  }

  // Returns a new PagingSource for one caller-built query. After a write to post or
  // amity_paging_id invalidates that source, the caller must call this again, because an
  // invalidated PagingSource cannot be reused.
  @Override
  public PagingSource<Integer, PostEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // Widened to the SupportSQLiteQuery interface that LimitOffsetDataSource takes, and captured
    // by the anonymous factory below.
    final SupportSQLiteQuery internalQuery = sqlQuery;
    // The factory is adapted by asPagingSourceFactory and invoked once at the end, so each call
    // yields exactly one PagingSource wrapping one LimitOffsetDataSource.
    return new DataSource.Factory<Integer, PostEntity>() {
      @Override
      public LimitOffsetDataSource<PostEntity> create() {
        // The two false flags run the count and page queries outside a transaction and delay
        // registering the table observer until the first load. The trailing names are the tables
        // whose changes invalidate this source, so a write to either post or amity_paging_id
        // forces a reload.
        return new LimitOffsetDataSource<PostEntity>(db, internalQuery, false, false, "post", "amity_paging_id") {
          @Override
          protected List<PostEntity> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per page, not once per row.
            // getColumnIndex gives -1 for a column absent from the result, so a query that selects
            // only some columns still maps. The missing fields keep whatever the PostEntity
            // no-argument constructor left in them.
            final int _cursorIndexOfPostId = cursor.getColumnIndex("postId");
            final int _cursorIndexOfPath = cursor.getColumnIndex("path");
            final int _cursorIndexOfParentPostId = cursor.getColumnIndex("parentPostId");
            final int _cursorIndexOfPostedUserId = cursor.getColumnIndex("postedUserId");
            final int _cursorIndexOfSharedUserId = cursor.getColumnIndex("sharedUserId");
            final int _cursorIndexOfMetadata = cursor.getColumnIndex("metadata");
            final int _cursorIndexOfSharedCount = cursor.getColumnIndex("sharedCount");
            final int _cursorIndexOfReactions = cursor.getColumnIndex("reactions");
            final int _cursorIndexOfReactionCount = cursor.getColumnIndex("reactionCount");
            final int _cursorIndexOfCommentCount = cursor.getColumnIndex("commentCount");
            final int _cursorIndexOfFlagCount = cursor.getColumnIndex("flagCount");
            final int _cursorIndexOfEditedAt = cursor.getColumnIndex("editedAt");
            final int _cursorIndexOfIsDeleted = cursor.getColumnIndex("isDeleted");
            final int _cursorIndexOfTargetType = cursor.getColumnIndex("targetType");
            final int _cursorIndexOfTargetId = cursor.getColumnIndex("targetId");
            final int _cursorIndexOfPostDataType = cursor.getColumnIndex("postDataType");
            final int _cursorIndexOfData = cursor.getColumnIndex("data");
            final int _cursorIndexOfChildPostIds = cursor.getColumnIndex("childPostIds");
            final int _cursorIndexOfFeedType = cursor.getColumnIndex("feedType");
            final int _cursorIndexOfMentionees = cursor.getColumnIndex("mentionees");
            final int _cursorIndexOfCreatedAt = cursor.getColumnIndex("createdAt");
            final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updatedAt");
            final int _cursorIndexOfExpiresAt = cursor.getColumnIndex("expiresAt");
            // Sized to the cursor's row count, which here is one LIMIT/OFFSET window rather than
            // the whole table.
            final List<PostEntity> _result = new java.util.ArrayList<PostEntity>(cursor.getCount());
            // Each row becomes one new PostEntity in cursor order, so the list keeps the ORDER BY
            // of the supplied SQL.
            while(cursor.moveToNext()) {
              final PostEntity _item;
              _item = new PostEntity();
              if (_cursorIndexOfPostId != -1) {
                final String _tmpPostId;
                // SQL NULL is turned into a Java null explicitly instead of calling getString on a
                // NULL cell. Every nullable text column below follows this same pattern.
                if (cursor.isNull(_cursorIndexOfPostId)) {
                  _tmpPostId = null;
                } else {
                  _tmpPostId = cursor.getString(_cursorIndexOfPostId);
                }
                _item.setPostId(_tmpPostId);
              }
              if (_cursorIndexOfPath != -1) {
                final String _tmpPath;
                if (cursor.isNull(_cursorIndexOfPath)) {
                  _tmpPath = null;
                } else {
                  _tmpPath = cursor.getString(_cursorIndexOfPath);
                }
                _item.setPath(_tmpPath);
              }
              if (_cursorIndexOfParentPostId != -1) {
                final String _tmpParentPostId;
                if (cursor.isNull(_cursorIndexOfParentPostId)) {
                  _tmpParentPostId = null;
                } else {
                  _tmpParentPostId = cursor.getString(_cursorIndexOfParentPostId);
                }
                _item.setParentPostId(_tmpParentPostId);
              }
              if (_cursorIndexOfPostedUserId != -1) {
                final String _tmpPostedUserId;
                if (cursor.isNull(_cursorIndexOfPostedUserId)) {
                  _tmpPostedUserId = null;
                } else {
                  _tmpPostedUserId = cursor.getString(_cursorIndexOfPostedUserId);
                }
                _item.setPostedUserId(_tmpPostedUserId);
              }
              if (_cursorIndexOfSharedUserId != -1) {
                final String _tmpSharedUserId;
                if (cursor.isNull(_cursorIndexOfSharedUserId)) {
                  _tmpSharedUserId = null;
                } else {
                  _tmpSharedUserId = cursor.getString(_cursorIndexOfSharedUserId);
                }
                _item.setSharedUserId(_tmpSharedUserId);
              }
              if (_cursorIndexOfMetadata != -1) {
                final com.google.gson.JsonObject  _tmpMetadata;
                final String _tmp;
                if (cursor.isNull(_cursorIndexOfMetadata)) {
                  _tmp = null;
                } else {
                  _tmp = cursor.getString(_cursorIndexOfMetadata);
                }
                // The raw text, or null for SQL NULL, goes to the JSON converter. That converter
                // alone decides how null, empty or malformed text is handled, and its result is
                // stored as metadata unchanged.
                _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
                _item.setMetadata(_tmpMetadata);
              }
              // Count columns are read with getInt and no null check because their setters take a
              // primitive int. reactionCount, commentCount and flagCount below are read the same
              // way.
              if (_cursorIndexOfSharedCount != -1) {
                final int _tmpSharedCount;
                _tmpSharedCount = cursor.getInt(_cursorIndexOfSharedCount);
                _item.setSharedCount(_tmpSharedCount);
              }
              if (_cursorIndexOfReactions != -1) {
                final AmityReactionMap _tmpReactions;
                final String _tmp_1;
                if (cursor.isNull(_cursorIndexOfReactions)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = cursor.getString(_cursorIndexOfReactions);
                }
                // Reactions are kept as one text value and rebuilt into a map on every read, so
                // the stored format must stay readable by this converter for rows already in the
                // table.
                _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_1);
                _item.setReactions(_tmpReactions);
              }
              if (_cursorIndexOfReactionCount != -1) {
                final int _tmpReactionCount;
                _tmpReactionCount = cursor.getInt(_cursorIndexOfReactionCount);
                _item.setReactionCount(_tmpReactionCount);
              }
              if (_cursorIndexOfCommentCount != -1) {
                final int _tmpCommentCount;
                _tmpCommentCount = cursor.getInt(_cursorIndexOfCommentCount);
                _item.setCommentCount(_tmpCommentCount);
              }
              if (_cursorIndexOfFlagCount != -1) {
                final int _tmpFlagCount;
                _tmpFlagCount = cursor.getInt(_cursorIndexOfFlagCount);
                _item.setFlagCount(_tmpFlagCount);
              }
              if (_cursorIndexOfEditedAt != -1) {
                final DateTime _tmpEditedAt;
                final String _tmp_2;
                if (cursor.isNull(_cursorIndexOfEditedAt)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = cursor.getString(_cursorIndexOfEditedAt);
                }
                _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
                _item.setEditedAt(_tmpEditedAt);
              }
              if (_cursorIndexOfIsDeleted != -1) {
                final boolean _tmpIsDeleted;
                final int _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfIsDeleted);
                // The flag is stored as an integer and any nonzero value counts as deleted. For
                // example, 1 and 2 both become true, and only 0 becomes false.
                _tmpIsDeleted = _tmp_3 != 0;
                _item.setDeleted(_tmpIsDeleted);
              }
              if (_cursorIndexOfTargetType != -1) {
                final String _tmpTargetType;
                if (cursor.isNull(_cursorIndexOfTargetType)) {
                  _tmpTargetType = null;
                } else {
                  _tmpTargetType = cursor.getString(_cursorIndexOfTargetType);
                }
                _item.setTargetType(_tmpTargetType);
              }
              if (_cursorIndexOfTargetId != -1) {
                final String _tmpTargetId;
                if (cursor.isNull(_cursorIndexOfTargetId)) {
                  _tmpTargetId = null;
                } else {
                  _tmpTargetId = cursor.getString(_cursorIndexOfTargetId);
                }
                _item.setTargetId(_tmpTargetId);
              }
              if (_cursorIndexOfPostDataType != -1) {
                final String _tmpPostDataType;
                if (cursor.isNull(_cursorIndexOfPostDataType)) {
                  _tmpPostDataType = null;
                } else {
                  _tmpPostDataType = cursor.getString(_cursorIndexOfPostDataType);
                }
                _item.setPostDataType(_tmpPostDataType);
              }
              // The post body goes through the same JSON converter as metadata, so both columns
              // must hold text that this one converter can read.
              if (_cursorIndexOfData != -1) {
                final com.google.gson.JsonObject  _tmpData;
                final String _tmp_4;
                if (cursor.isNull(_cursorIndexOfData)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = cursor.getString(_cursorIndexOfData);
                }
                _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
                _item.setData(_tmpData);
              }
              // The whole child id list lives in one text column and is decoded on each row read.
              // No join to child rows happens here.
              if (_cursorIndexOfChildPostIds != -1) {
                final List<String> _tmpChildPostIds;
                final String _tmp_5;
                if (cursor.isNull(_cursorIndexOfChildPostIds)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = cursor.getString(_cursorIndexOfChildPostIds);
                }
                _tmpChildPostIds = __stringListConverter.stringToStringList(_tmp_5);
                _item.setChildPostIds(_tmpChildPostIds);
              }
              if (_cursorIndexOfFeedType != -1) {
                final String _tmpFeedType;
                if (cursor.isNull(_cursorIndexOfFeedType)) {
                  _tmpFeedType = null;
                } else {
                  _tmpFeedType = cursor.getString(_cursorIndexOfFeedType);
                }
                _item.setFeedType(_tmpFeedType);
              }
              // Mentionees are stored as one text value and expanded into a list on every read.
              if (_cursorIndexOfMentionees != -1) {
                final List<EkoMentioneesDto> _tmpMentionees;
                final String _tmp_6;
                if (cursor.isNull(_cursorIndexOfMentionees)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = cursor.getString(_cursorIndexOfMentionees);
                }
                _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_6);
                _item.setMentionees(_tmpMentionees);
              }
              // createdAt, updatedAt and expiresAt follow the same path as editedAt: the text, or
              // null, goes through stringToDateTime, and the result is set as is.
              if (_cursorIndexOfCreatedAt != -1) {
                final DateTime _tmpCreatedAt;
                final String _tmp_7;
                if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = cursor.getString(_cursorIndexOfCreatedAt);
                }
                _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
                _item.setCreatedAt(_tmpCreatedAt);
              }
              if (_cursorIndexOfUpdatedAt != -1) {
                final DateTime _tmpUpdatedAt;
                final String _tmp_8;
                if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = cursor.getString(_cursorIndexOfUpdatedAt);
                }
                _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
                _item.setUpdatedAt(_tmpUpdatedAt);
              }
              if (_cursorIndexOfExpiresAt != -1) {
                final DateTime _tmpExpiresAt;
                final String _tmp_9;
                if (cursor.isNull(_cursorIndexOfExpiresAt)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = cursor.getString(_cursorIndexOfExpiresAt);
                }
                _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
                _item.setExpiresAt(_tmpExpiresAt);
              }
              // A row is appended even when every column was absent, so the list holds one entity
              // per cursor row.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  // Calls the interface's DefaultImpls body with this DAO as the receiver, so that shared body
  // runs against this instance.
  @Override
  public PagingSource<Integer, PostEntity> queryGlobalFeedPost() {
    return AmityGlobalFeedV5PagingDao.DefaultImpls.queryGlobalFeedPost(this);
  }

  // Forwards every argument, including the nonce and order, unchanged and in the same order to the
  // DefaultImpls body.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final QueryStreamKeyCreator queryStreamKeyCreator,
      final int nonce, final co.amity.rxremotemediator.AmityPagingDao.Order order) {
    return AmityGlobalFeedV5PagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryStreamKeyCreator, nonce, order);
  }

  // Forwards the same way as generateQueryStreamSQL, adding the query parameters, sort column and
  // extra filter. The SimpleSQLiteQuery it returns is the type queryPagingData accepts.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final co.amity.rxremotemediator.AmityPagingDao.Order order, final String sortColumn,
      final String additionalFilter) {
    return AmityGlobalFeedV5PagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Empty because every converter this DAO uses is created as a field above, so none has to be
  // supplied through the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
