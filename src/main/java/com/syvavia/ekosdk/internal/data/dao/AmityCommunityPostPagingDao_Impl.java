/*
 * Pages PostEntity rows out of a RoomDatabase for a SQL query that the caller builds.
 * queryPagingData wraps that query in a LimitOffsetDataSource factory and turns it into a
 * PagingSource. Each cursor row becomes one PostEntity through five converter instances held as
 * fields and shared by every row. The data source watches the post and amity_paging_id tables, so
 * a write to either one invalidates the current source. The other three interface methods forward
 * to AmityCommunityPostPagingDao.DefaultImpls and pass this instance as the receiver.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.elvivik.socialcloud.sdk.social.feed.AmityFeedType;
import com.elvivik.socialcloud.sdk.social.feed.AmityPost;
import com.elvivik.socialcloud.sdk.socket.util.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.PostEntity;
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.MentioneesConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.syvavia.ekosdk.internal.data.model.AmityReactionMap;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * The unchecked suppression covers the raw cast to PagingSource that queryPagingData returns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AmityCommunityPostPagingDao_Impl implements AmityCommunityPostPagingDao {
  // Every LimitOffsetDataSource that the factory creates reads from and observes this same
  // database.
  private final RoomDatabase __db;

  // One instance is built per DAO and reused for every row; it parses both the metadata and the
  // data text columns into JsonObject values.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Turns the stored reactions text into an AmityReactionMap for each row.
  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  // Shared by all four timestamp columns (editedAt, createdAt, updatedAt, expiresAt), which are
  // stored as text.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Turns the stored childPostIds text back into a List of String.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Turns the stored mentionees text into a list of EkoMentioneesDto.
  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  // Only the database is injected; the converters come from field initializers, so they are ready
  // before any query runs.
  public AmityCommunityPostPagingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Each call builds a new factory and invokes its PagingSource factory once, so each call yields
  // exactly one new PagingSource. An invalidated PagingSource cannot be reused, so the caller must
  // call this again after invalidation. The query runs as a subquery for counting and for
  // LIMIT/OFFSET windows. It must therefore be a plain SELECT; for example, a page of 20 at offset
  // 40 reads rows 41 to 60 of its result.
  @Override
  public PagingSource<Integer, PostEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // LimitOffsetDataSource takes a SupportSQLiteQuery, and this final local is what the anonymous
    // classes capture.
    final SupportSQLiteQuery _internalQuery = sqlQuery;
    return (PagingSource)
        (new DataSource.Factory<Integer, PostEntity>() {
          @Override
          public LimitOffsetDataSource<PostEntity> create() {
            // The false flags mean no surrounding transaction and no observer registered before
            // the first load. Listing both tables means a change to either one invalidates the
            // source, not only a change to post.
            return new LimitOffsetDataSource<PostEntity>(__db, _internalQuery, false, false, new String[]{"post","amity_paging_id"}) {
              @Override
              protected List<PostEntity> convertRows(Cursor cursor) {
                final List<PostEntity> _res = new ArrayList<PostEntity>(cursor.getCount());
                while(cursor.moveToNext()) {
                  final PostEntity _item;
                  // getColumnIndex returns -1 for a column that the query did not select, so a
                  // query may project any subset of columns. The lookups repeat on each row and
                  // give the same indices for every row of one cursor.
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

                  // The entity starts from its no-argument constructor and is filled through
                  // setters. A column missing from the query therefore leaves that field at
                  // whatever PostEntity initialises it to.
                  _item = new PostEntity();
                  // Each text column follows the same pattern: skip it when it is absent, map SQL
                  // NULL to Java null explicitly, and otherwise copy the string.
                  if (_cursorIndexOfPostId != -1) {
                    final String _tmpPostId;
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
                    final String _tmp;
                    if (cursor.isNull(_cursorIndexOfMetadata)) {
                      _tmp = null;
                    } else {
                      _tmp = cursor.getString(_cursorIndexOfMetadata);
                    }
                    // Null text is passed on to the converter unchanged, so the converter decides
                    // whether a NULL metadata column becomes null or an empty object.
                    final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
                    _item.setMetadata(_tmpMetadata);
                  }
                  // Integer columns skip the null check, so a NULL sharedCount is stored as
                  // whatever getInt returns for NULL, which is 0 on Android's SQLite cursor.
                  if (_cursorIndexOfSharedCount != -1) {
                    final int _tmpSharedCount;
                    _tmpSharedCount = cursor.getInt(_cursorIndexOfSharedCount);
                    _item.setSharedCount(_tmpSharedCount);
                  }
                  if (_cursorIndexOfReactions != -1) {
                    final String _tmp_1;
                    if (cursor.isNull(_cursorIndexOfReactions)) {
                      _tmp_1 = null;
                    } else {
                      _tmp_1 = cursor.getString(_cursorIndexOfReactions);
                    }
                    // The reactions map is rebuilt from its stored text on every row; no map
                    // instance is shared between entities.
                    final AmityReactionMap _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_1);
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
                    final String _tmp_2;
                    if (cursor.isNull(_cursorIndexOfEditedAt)) {
                      _tmp_2 = null;
                    } else {
                      _tmp_2 = cursor.getString(_cursorIndexOfEditedAt);
                    }
                    // A NULL editedAt reaches the converter as null, and the converter's handling
                    // of null decides the DateTime that is set.
                    final DateTime _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
                    _item.setEditedAt(_tmpEditedAt);
                  }
                  // The flag is stored as an integer, and any nonzero value means deleted. For
                  // example, 1 gives true, while 0 or a NULL read as 0 gives false.
                  if (_cursorIndexOfIsDeleted != -1) {
                    final boolean _tmpIsDeleted;
                    final int _tmp_3;
                    _tmp_3 = cursor.getInt(_cursorIndexOfIsDeleted);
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
                  if (_cursorIndexOfData != -1) {
                    final String _tmp_4;
                    if (cursor.isNull(_cursorIndexOfData)) {
                      _tmp_4 = null;
                    } else {
                      _tmp_4 = cursor.getString(_cursorIndexOfData);
                    }
                    // The data column reuses the same JSON converter as metadata, so both columns
                    // must hold JSON object text for parsing to produce a JsonObject.
                    final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
                    _item.setData(_tmpData);
                  }
                  if (_cursorIndexOfChildPostIds != -1) {
                    final String _tmp_5;
                    if (cursor.isNull(_cursorIndexOfChildPostIds)) {
                      _tmp_5 = null;
                    } else {
                      _tmp_5 = cursor.getString(_cursorIndexOfChildPostIds);
                    }
                    // childPostIds is kept in one text column and expanded into a list here, so
                    // each entity gets its own list.
                    final List<String> _tmpChildPostIds = __stringListConverter.stringToStringList(_tmp_5);
                    _item.setChildPostIds(_tmpChildPostIds);
                  }
                  if (_cursorIndexOfFeedType != -1) {
                    final String _tmpFeedType;
                    if (cursor.isNull(_cursorIndexOfFeedType)) {
                      _tmpFeedType = null;
                    } else {
                      _tmpFeedType = cursor.getString(_cursorIndexOfFeedType);
                    }
                    // feedType is set as the raw stored string and is not converted to
                    // AmityFeedType here.
                    _item.setFeedType(_tmpFeedType);
                  }
                  if (_cursorIndexOfMentionees != -1) {
                    final String _tmp_6;
                    if (cursor.isNull(_cursorIndexOfMentionees)) {
                      _tmp_6 = null;
                    } else {
                      _tmp_6 = cursor.getString(_cursorIndexOfMentionees);
                    }
                    // Mentionees are rebuilt from stored JSON text into DTOs.
                    final List<EkoMentioneesDto> _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_6);
                    _item.setMentionees(_tmpMentionees);
                  }
                  if (_cursorIndexOfCreatedAt != -1) {
                    final String _tmp_7;
                    if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                      _tmp_7 = null;
                    } else {
                      _tmp_7 = cursor.getString(_cursorIndexOfCreatedAt);
                    }
                    // createdAt, updatedAt and expiresAt all go through the same
                    // DateTimeTypeConverter as editedAt.
                    final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
                    _item.setCreatedAt(_tmpCreatedAt);
                  }
                  if (_cursorIndexOfUpdatedAt != -1) {
                    final String _tmp_8;
                    if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                      _tmp_8 = null;
                    } else {
                      _tmp_8 = cursor.getString(_cursorIndexOfUpdatedAt);
                    }
                    final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
                    _item.setUpdatedAt(_tmpUpdatedAt);
                  }
                  if (_cursorIndexOfExpiresAt != -1) {
                    final String _tmp_9;
                    if (cursor.isNull(_cursorIndexOfExpiresAt)) {
                      _tmp_9 = null;
                    } else {
                      _tmp_9 = cursor.getString(_cursorIndexOfExpiresAt);
                    }
                    final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
                    _item.setExpiresAt(_tmpExpiresAt);
                  }
                  // Rows are appended in cursor order, so the order within a page follows whatever
                  // ORDER BY the caller's query used.
                  _res.add(_item);
                }
                return _res;
              }
            };
          }
        }).asPagingSourceFactory().invoke();
  }

  // Delegates to the interface's DefaultImpls body and passes this DAO as the receiver together
  // with every filter argument unchanged.
  @Override
  public PagingSource<Integer, PostEntity> getCommunityPostPagingSource(final String communityId,
      final AmityFeedType feedType, final Boolean isDeleted, final String sortBy,
      final List<? extends AmityPost.DataType> postTypes) {
    return AmityCommunityPostPagingDao.DefaultImpls.getCommunityPostPagingSource(this, communityId, feedType, isDeleted, sortBy, postTypes);
  }

  // Forwards the query-stream SQL request, including nonce, order and sortColumn, unchanged to
  // DefaultImpls with this DAO as receiver.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final co.amity.rxremotemediator.AmityPagingDao.Order order, final String sortColumn) {
    return AmityCommunityPostPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  // Forwards the generic SQL-building request, including additionalFilter, unchanged to
  // DefaultImpls with this DAO as receiver.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final co.amity.rxremotemediator.AmityPagingDao.Order order, final String sortColumn,
      final String additionalFilter) {
    return AmityCommunityPostPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // The list is empty because the converters this DAO uses are created directly as fields rather
  // than supplied by the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
