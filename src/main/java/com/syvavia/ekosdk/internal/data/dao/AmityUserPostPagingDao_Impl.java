/*
 * Pages a user's post feed out of a Room database. A caller hands queryPagingData a ready-built
 * SQLite query, which is wrapped in a LimitOffsetDataSource that reads pages of rows, watches the
 * "post" and "amity_paging_id" tables for changes, and turns each row into a PostEntity through
 * the private cursor mapper at the end. The feed-source and SQL-building methods forward to the
 * interface's DefaultImpls, passing this instance as the receiver. The mapper reads only the
 * columns the query actually returned. It relies on five converter fields, shared by every row, to
 * rebuild JSON objects, reaction maps, string lists, mentionee lists and DateTime values from
 * stored strings.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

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

@SuppressWarnings("unchecked")
public final class AmityUserPostPagingDao_Impl implements AmityUserPostPagingDao {
  /**
   * Database that every data source made here queries, and whose invalidation tracker tells those
   * sources when "post" or "amity_paging_id" rows change.
   */
  private final RoomDatabase __db;

  /**
   * Turns stored JSON text back into JsonObject values; the mapper uses this one instance for both
   * the metadata and the data columns.
   */
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  /**
   * Rebuilds the reactions column into an AmityReactionMap through its stringToStringIntMap
   * method.
   */
  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  /**
   * Shared by the four timestamp columns (editedAt, createdAt, updatedAt, expiresAt), each stored
   * as a string and parsed into a DateTime.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  /**
   * Rebuilds the childPostIds column from its stored string into a List of String.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  /**
   * Rebuilds the mentionees column from its stored JSON into a list of EkoMentioneesDto.
   */
  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  public AmityUserPostPagingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * The query is used as given, so its WHERE and ORDER BY clauses decide which posts appear and in
   * what order. The anonymous DataSource.Factory is adapted with asPagingSourceFactory() and
   * invoked right away, so each call yields a single PagingSource; the raw cast lets that result
   * be returned under the declared type.
   */
  @Override
  public PagingSource<Integer, PostEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    final SupportSQLiteQuery _internalQuery = sqlQuery;
    return (PagingSource) new DataSource.Factory<Integer, PostEntity>() {
      @Override
      public LimitOffsetDataSource<PostEntity> create() {
        // LimitOffsetDataSource pages by adding LIMIT and OFFSET to the supplied query. Listing
        // "post" and "amity_paging_id" makes the source invalidate when either table changes, so a
        // pager has to request a fresh source to see new data.
        return new LimitOffsetDataSource<PostEntity>(__db, _internalQuery, false, false, "post","amity_paging_id") {
          @Override
          protected List<PostEntity> convertRows(Cursor cursor) {
            // The list is sized to the cursor's row count, and the loop starts before the first
            // row, so an empty page gives back an empty list. Rows keep the cursor's order.
            final List<PostEntity> _res = new ArrayList<PostEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final PostEntity _item;
              _item = __entityCursorConverter_comSyvaviaEkosdkInternalPostEntity(cursor);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  /**
   * No query logic lives here; the interface's default implementation builds the feed source, and
   * this DAO is passed in as its receiver.
   */
  @Override
  public PagingSource<Integer, PostEntity> getUserFeedPagingSource(String userId, Boolean includeDeleted,
      String sortBy, List<? extends AmityPost.DataType> postTypes) {
    return AmityUserPostPagingDao.DefaultImpls.getUserFeedPagingSource(AmityUserPostPagingDao_Impl.this, userId, includeDeleted, sortBy, postTypes);
  }

  /**
   * Forwards every argument, including nonce, order and sortColumn, unchanged to the interface's
   * default implementation.
   */
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(String tableName, String primaryKeyColumnName,
      Map<String, ?> additionalPrimaryKeys, DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      int nonce, co.amity.rxremotemediator.AmityPagingDao.Order order, String sortColumn) {
    return AmityUserPostPagingDao.DefaultImpls.generateQueryStreamSQL(AmityUserPostPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  /**
   * Same forwarding as above, with the extra queryParameters map and additionalFilter string
   * passed through untouched.
   */
  @Override
  public SimpleSQLiteQuery generateSqlQuery(String tableName, String primaryKeyColumnName,
      Map<String, ?> additionalPrimaryKeys, Map<String, ?> queryParameters, int nonce,
      co.amity.rxremotemediator.AmityPagingDao.Order order, String sortColumn,
      String additionalFilter) {
    return AmityUserPostPagingDao.DefaultImpls.generateSqlQuery(AmityUserPostPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  /**
   * The list is empty because this DAO creates its converters itself in the fields above and needs
   * none supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Each column is looked up by name, and getColumnIndex returns -1 when the query did not select
   * it; that field's setter is then skipped and keeps whatever PostEntity starts with. For
   * example, a query returning only postId and data runs just setPostId and setData. Because of
   * this, projections holding a subset of columns, or extra columns, still map without failing.
   */
  private PostEntity __entityCursorConverter_comSyvaviaEkosdkInternalPostEntity(Cursor cursor) {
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
    final PostEntity _entity;
    _entity = new PostEntity();
    if (_cursorIndexOfPostId != -1) {
      final String _tmpPostId;
      // A SQL NULL is turned into a Java null explicitly instead of relying on getString; the same
      // pattern holds for every text column below.
      if (cursor.isNull(_cursorIndexOfPostId)) {
        _tmpPostId = null;
      } else {
        _tmpPostId = cursor.getString(_cursorIndexOfPostId);
      }
      _entity.setPostId(_tmpPostId);
    }
    if (_cursorIndexOfPath != -1) {
      final String _tmpPath;
      if (cursor.isNull(_cursorIndexOfPath)) {
        _tmpPath = null;
      } else {
        _tmpPath = cursor.getString(_cursorIndexOfPath);
      }
      _entity.setPath(_tmpPath);
    }
    if (_cursorIndexOfParentPostId != -1) {
      final String _tmpParentPostId;
      if (cursor.isNull(_cursorIndexOfParentPostId)) {
        _tmpParentPostId = null;
      } else {
        _tmpParentPostId = cursor.getString(_cursorIndexOfParentPostId);
      }
      _entity.setParentPostId(_tmpParentPostId);
    }
    if (_cursorIndexOfPostedUserId != -1) {
      final String _tmpPostedUserId;
      if (cursor.isNull(_cursorIndexOfPostedUserId)) {
        _tmpPostedUserId = null;
      } else {
        _tmpPostedUserId = cursor.getString(_cursorIndexOfPostedUserId);
      }
      _entity.setPostedUserId(_tmpPostedUserId);
    }
    if (_cursorIndexOfSharedUserId != -1) {
      final String _tmpSharedUserId;
      if (cursor.isNull(_cursorIndexOfSharedUserId)) {
        _tmpSharedUserId = null;
      } else {
        _tmpSharedUserId = cursor.getString(_cursorIndexOfSharedUserId);
      }
      _entity.setSharedUserId(_tmpSharedUserId);
    }
    if (_cursorIndexOfMetadata != -1) {
      final String _tmpMetadataString;
      if (cursor.isNull(_cursorIndexOfMetadata)) {
        _tmpMetadataString = null;
      } else {
        _tmpMetadataString = cursor.getString(_cursorIndexOfMetadata);
      }
      final JsonObject _tmpMetadata;
      // A NULL metadata column reaches the converter as null, so the converter decides what the
      // entity gets in that case.
      _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmpMetadataString);
      _entity.setMetadata(_tmpMetadata);
    }
    if (_cursorIndexOfSharedCount != -1) {
      final int _tmpSharedCount;
      // Counts are read with getInt straight into a primitive int, with no null check, unlike the
      // text columns.
      _tmpSharedCount = cursor.getInt(_cursorIndexOfSharedCount);
      _entity.setSharedCount(_tmpSharedCount);
    }
    if (_cursorIndexOfReactions != -1) {
      final String _tmpReactionsString;
      if (cursor.isNull(_cursorIndexOfReactions)) {
        _tmpReactionsString = null;
      } else {
        _tmpReactionsString = cursor.getString(_cursorIndexOfReactions);
      }
      final AmityReactionMap _tmpReactions;
      // The stored reactions string becomes an AmityReactionMap; as with metadata, a NULL column
      // is handed to the converter as null.
      _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmpReactionsString);
      _entity.setReactions(_tmpReactions);
    }
    if (_cursorIndexOfReactionCount != -1) {
      final int _tmpReactionCount;
      _tmpReactionCount = cursor.getInt(_cursorIndexOfReactionCount);
      _entity.setReactionCount(_tmpReactionCount);
    }
    if (_cursorIndexOfCommentCount != -1) {
      final int _tmpCommentCount;
      _tmpCommentCount = cursor.getInt(_cursorIndexOfCommentCount);
      _entity.setCommentCount(_tmpCommentCount);
    }
    if (_cursorIndexOfFlagCount != -1) {
      final int _tmpFlagCount;
      _tmpFlagCount = cursor.getInt(_cursorIndexOfFlagCount);
      _entity.setFlagCount(_tmpFlagCount);
    }
    if (_cursorIndexOfEditedAt != -1) {
      final String _tmpEditedAtString;
      if (cursor.isNull(_cursorIndexOfEditedAt)) {
        _tmpEditedAtString = null;
      } else {
        _tmpEditedAtString = cursor.getString(_cursorIndexOfEditedAt);
      }
      final DateTime _tmpEditedAt;
      // editedAt is stored as text and parsed by the shared DateTime converter; a NULL column
      // reaches the converter as null.
      _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmpEditedAtString);
      _entity.setEditedAt(_tmpEditedAt);
    }
    if (_cursorIndexOfIsDeleted != -1) {
      final boolean _tmpIsDeleted;
      final int _tmp;
      // The flag is stored as an integer, and any nonzero value counts as deleted: 1 gives true
      // and 0 gives false.
      _tmp = cursor.getInt(_cursorIndexOfIsDeleted);
      _tmpIsDeleted = _tmp != 0;
      _entity.setDeleted(_tmpIsDeleted);
    }
    if (_cursorIndexOfTargetType != -1) {
      final String _tmpTargetType;
      if (cursor.isNull(_cursorIndexOfTargetType)) {
        _tmpTargetType = null;
      } else {
        _tmpTargetType = cursor.getString(_cursorIndexOfTargetType);
      }
      _entity.setTargetType(_tmpTargetType);
    }
    if (_cursorIndexOfTargetId != -1) {
      final String _tmpTargetId;
      if (cursor.isNull(_cursorIndexOfTargetId)) {
        _tmpTargetId = null;
      } else {
        _tmpTargetId = cursor.getString(_cursorIndexOfTargetId);
      }
      _entity.setTargetId(_tmpTargetId);
    }
    if (_cursorIndexOfPostDataType != -1) {
      final String _tmpPostDataType;
      if (cursor.isNull(_cursorIndexOfPostDataType)) {
        _tmpPostDataType = null;
      } else {
        _tmpPostDataType = cursor.getString(_cursorIndexOfPostDataType);
      }
      _entity.setPostDataType(_tmpPostDataType);
    }
    if (_cursorIndexOfData != -1) {
      final String _tmpDataString;
      if (cursor.isNull(_cursorIndexOfData)) {
        _tmpDataString = null;
      } else {
        _tmpDataString = cursor.getString(_cursorIndexOfData);
      }
      final JsonObject _tmpData;
      // The data column goes through the same JSON converter instance as metadata.
      _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmpDataString);
      _entity.setData(_tmpData);
    }
    if (_cursorIndexOfChildPostIds != -1) {
      final String _tmpChildPostIdsString;
      if (cursor.isNull(_cursorIndexOfChildPostIds)) {
        _tmpChildPostIdsString = null;
      } else {
        _tmpChildPostIdsString = cursor.getString(_cursorIndexOfChildPostIds);
      }
      final List<String> _tmpChildPostIds;
      // childPostIds is stored as one string and rebuilt into a list by the string-list converter.
      _tmpChildPostIds = __stringListConverter.stringToStringList(_tmpChildPostIdsString);
      _entity.setChildPostIds(_tmpChildPostIds);
    }
    if (_cursorIndexOfFeedType != -1) {
      final String _tmpFeedType;
      if (cursor.isNull(_cursorIndexOfFeedType)) {
        _tmpFeedType = null;
      } else {
        _tmpFeedType = cursor.getString(_cursorIndexOfFeedType);
      }
      _entity.setFeedType(_tmpFeedType);
    }
    if (_cursorIndexOfMentionees != -1) {
      final String _tmpMentioneesString;
      if (cursor.isNull(_cursorIndexOfMentionees)) {
        _tmpMentioneesString = null;
      } else {
        _tmpMentioneesString = cursor.getString(_cursorIndexOfMentionees);
      }
      final List<EkoMentioneesDto> _tmpMentionees;
      // mentionees is stored as a JSON string and rebuilt into a list of EkoMentioneesDto; NULL is
      // passed through as null.
      _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmpMentioneesString);
      _entity.setMentionees(_tmpMentionees);
    }
    if (_cursorIndexOfCreatedAt != -1) {
      final String _tmpCreatedAtString;
      if (cursor.isNull(_cursorIndexOfCreatedAt)) {
        _tmpCreatedAtString = null;
      } else {
        _tmpCreatedAtString = cursor.getString(_cursorIndexOfCreatedAt);
      }
      final DateTime _tmpCreatedAt;
      // createdAt, updatedAt and expiresAt are each read and parsed the same way as editedAt.
      _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmpCreatedAtString);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      final String _tmpUpdatedAtString;
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmpUpdatedAtString = null;
      } else {
        _tmpUpdatedAtString = cursor.getString(_cursorIndexOfUpdatedAt);
      }
      final DateTime _tmpUpdatedAt;
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmpUpdatedAtString);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_cursorIndexOfExpiresAt != -1) {
      final String _tmpExpiresAtString;
      if (cursor.isNull(_cursorIndexOfExpiresAt)) {
        _tmpExpiresAtString = null;
      } else {
        _tmpExpiresAtString = cursor.getString(_cursorIndexOfExpiresAt);
      }
      final DateTime _tmpExpiresAt;
      _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmpExpiresAtString);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    // The entity comes back with only the selected columns applied; any column the query omitted
    // keeps PostEntity's initial value.
    return _entity;
  }
}
