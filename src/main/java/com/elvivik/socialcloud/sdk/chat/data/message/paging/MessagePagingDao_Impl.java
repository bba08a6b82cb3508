/*
 * Turns chat message rows from a Room database into EkoMessageEntity objects for paged loading.
 * queryPagingData wraps a query built by the caller in a limit/offset data source, and each page's
 * cursor rows are mapped by entityFromCursor. The three query-building and source-building methods
 * hand off to MessagePagingDao.DefaultImpls and pass this DAO along, so that SQL construction
 * lives there. The converter fields belong to the DAO instance and are reused by every source and
 * every row it creates. Columns are looked up by name, so a projection that omits columns still
 * maps and leaves those fields at their defaults.
 */
package com.elvivik.socialcloud.sdk.chat.data.message.paging;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import co.amity.rxremotemediator.AmityPagingDao;

import com.elvivik.socialcloud.sdk.core.AmityTags;
import com.elvivik.socialcloud.sdk.socket.util.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.EkoMessageEntity;
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoTagsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.MentioneesConverter;
import com.syvavia.ekosdk.internal.data.model.AmityReactionMap;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * The unchecked warnings come from the raw DataSource.Factory and the raw PagingSource cast in
 * queryPagingData.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessagePagingDao_Impl implements MessagePagingDao {
  // The database that every data source created here queries, and whose invalidation tracker tells
  // those sources when the watched tables change.
  private final RoomDatabase db;

  // Shared by the editedAt, createdAt, updatedAt and expiresAt columns, which are all stored as
  // strings and decoded into DateTime.
  private final DateTimeTypeConverter dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EkoTagsTypeConverter ekoTagsTypeConverter = new EkoTagsTypeConverter();

  private final EkoReactionMapConverter ekoReactionMapConverter = new EkoReactionMapConverter();

  // Used for both the data and metadata columns.
  private final JsonObjectTypeConverter jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final MentioneesConverter mentioneesConverter = new MentioneesConverter();

  // Only stores the database; nothing is queried until a paging source is loaded.
  public MessagePagingDao_Impl(RoomDatabase __db) {
    this.db = __db;
  }

  @Override
  public PagingSource<Integer, EkoMessageEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // The same query object is reused by every data source the factory creates, so its SQL and
    // bind arguments must not change afterwards.
    SupportSQLiteQuery internalQuery = sqlQuery;
    DataSource.Factory pagingSourceFactory = new DataSource.Factory<Integer, EkoMessageEntity>() {
        @Override
        public LimitOffsetDataSource<EkoMessageEntity> create() {
          // The first false means page queries are not wrapped in a transaction, and the second
          // false means the invalidation observer is not registered immediately. A write to either
          // "message" or "amity_paging_id" invalidates the source. The data source adds its own
          // count and LIMIT/OFFSET around internalQuery.
          return new LimitOffsetDataSource<EkoMessageEntity>(db, internalQuery, false, false, "message", "amity_paging_id") {
            @Override
            protected List<EkoMessageEntity> convertRows(Cursor cursor) {
              // The cursor holds just one page of rows, so its count is exactly the size the list
              // needs.
              final List<EkoMessageEntity> _result = new ArrayList<EkoMessageEntity>(cursor.getCount());
              // The cursor starts before the first row, so an empty page gives an empty list.
              while(cursor.moveToNext()) {
                final EkoMessageEntity _item;
                // Column indexes are resolved again for every row, because entityFromCursor looks
                // them up on each call.
                _item = entityFromCursor(cursor);
                _result.add(_item);
              }
              return _result;
            }
          };
        }
    };
    // asPagingSourceFactory adapts the legacy data source, and invoke creates it once. The raw
    // cast restores the key and value types, which are Integer positions and EkoMessageEntity.
    return (PagingSource) pagingSourceFactory.asPagingSourceFactory().invoke();
  }

  @Override
  public PagingSource<Integer, EkoMessageEntity> getMessagePagingSource(final String channelId,
      final boolean isFilterByParentId, final String parentId, final AmityTags includingTags,
      final AmityTags excludingTags, final Boolean isDeleted, final boolean stackFromEnd,
      final String type) {
    // Filtering by channel, parent, tags, deletion state and type is done by the default
    // implementation, which receives this DAO as its receiver.
    return MessagePagingDao.DefaultImpls.getMessagePagingSource(MessagePagingDao_Impl.this, channelId, isFilterByParentId, parentId, includingTags, excludingTags, isDeleted, stackFromEnd, type);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final AmityPagingDao.Order order, final String sortColumn) {
    // Passing this DAO lets the default implementation call back into its members while building
    // the stream query.
    return MessagePagingDao.DefaultImpls.generateQueryStreamSQL(MessagePagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn, final String additionalFilter) {
    // The SQL text, including the additional filter and the sort order, is assembled by the
    // default implementation.
    return MessagePagingDao.DefaultImpls.generateSqlQuery(MessagePagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Returns an empty list because each converter this DAO needs is created in its own fields, so
  // the database has to supply none.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Reads the row the cursor is currently on and never moves the cursor, so the caller must
  // position it first. A column whose index is -1 is skipped, and the entity keeps that field's
  // default value.
  private EkoMessageEntity entityFromCursor(Cursor _cursor) {
    // A name that is absent from the query's projection gives -1, and every block below checks for
    // that.
    final int _cursorIndexOfMessageId = _cursor.getColumnIndex("messageId");
    final int _cursorIndexOfChannelId = _cursor.getColumnIndex("channelId");
    final int _cursorIndexOfUserId = _cursor.getColumnIndex("userId");
    final int _cursorIndexOfParentId = _cursor.getColumnIndex("parentId");
    final int _cursorIndexOfChannelSegment = _cursor.getColumnIndex("channelSegment");
    final int _cursorIndexOfChildrenNumber = _cursor.getColumnIndex("childrenNumber");
    final int _cursorIndexOfEditedAt = _cursor.getColumnIndex("editedAt");
    final int _cursorIndexOfIsDeleted = _cursor.getColumnIndex("isDeleted");
    final int _cursorIndexOfReadByCount = _cursor.getColumnIndex("readByCount");
    final int _cursorIndexOfFlagCount = _cursor.getColumnIndex("flagCount");
    final int _cursorIndexOfTags = _cursor.getColumnIndex("tags");
    final int _cursorIndexOfReactions = _cursor.getColumnIndex("reactions");
    final int _cursorIndexOfReactionCount = _cursor.getColumnIndex("reactionCount");
    final int _cursorIndexOfType = _cursor.getColumnIndex("type");
    final int _cursorIndexOfData = _cursor.getColumnIndex("data");
    final int _cursorIndexOfFileId = _cursor.getColumnIndex("fileId");
    final int _cursorIndexOfMetadata = _cursor.getColumnIndex("metadata");
    final int _cursorIndexOfMentionees = _cursor.getColumnIndex("mentionees");
    final int _cursorIndexOfSyncState = _cursor.getColumnIndex("syncState");
    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndex("createdAt");
    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndex("updatedAt");
    final int _cursorIndexOfExpiresAt = _cursor.getColumnIndex("expiresAt");
    final EkoMessageEntity _item;
    // A fresh entity for each row; fields not present in the cursor keep the values set by its
    // constructor.
    _item = new EkoMessageEntity();
    if (_cursorIndexOfMessageId != -1) {
      final String _tmpMessageId;
      // SQL NULL is mapped explicitly to a Java null for string columns.
      if (_cursor.isNull(_cursorIndexOfMessageId)) {
        _tmpMessageId = null;
      } else {
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
      }
      _item.setMessageId(_tmpMessageId);
    }
    if (_cursorIndexOfChannelId != -1) {
      final String _tmpChannelId;
      if (_cursor.isNull(_cursorIndexOfChannelId)) {
        _tmpChannelId = null;
      } else {
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
      }
      _item.setChannelId(_tmpChannelId);
    }
    if (_cursorIndexOfUserId != -1) {
      final String _tmpUserId;
      if (_cursor.isNull(_cursorIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
      }
      _item.setUserId(_tmpUserId);
    }
    if (_cursorIndexOfParentId != -1) {
      final String _tmpParentId;
      if (_cursor.isNull(_cursorIndexOfParentId)) {
        _tmpParentId = null;
      } else {
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
      }
      _item.setParentId(_tmpParentId);
    }
    // Integer columns have no null check, and on Android's SQLite cursor getInt reads SQL NULL as
    // 0.
    if (_cursorIndexOfChannelSegment != -1) {
      final int _tmpChannelSegment;
      _tmpChannelSegment = _cursor.getInt(_cursorIndexOfChannelSegment);
      _item.setChannelSegment(_tmpChannelSegment);
    }
    if (_cursorIndexOfChildrenNumber != -1) {
      final int _tmpChildrenNumber;
      _tmpChildrenNumber = _cursor.getInt(_cursorIndexOfChildrenNumber);
      _item.setChildrenNumber(_tmpChildrenNumber);
    }
    if (_cursorIndexOfEditedAt != -1) {
      final String _tmpEditedAt;
      if (_cursor.isNull(_cursorIndexOfEditedAt)) {
        _tmpEditedAt = null;
      } else {
        _tmpEditedAt = _cursor.getString(_cursorIndexOfEditedAt);
      }
      final DateTime _tmpEditedAt_1;
      // The raw string, which may be null, is passed straight to the converter, so how a missing
      // timestamp becomes a DateTime depends on that converter.
      _tmpEditedAt_1 = dateTimeTypeConverter.stringToDateTime(_tmpEditedAt);
      _item.setEditedAt(_tmpEditedAt_1);
    }
    if (_cursorIndexOfIsDeleted != -1) {
      final int _tmpIsDeleted;
      _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
      final boolean _tmpIsDeleted_1;
      // The flag is stored as an integer, and any nonzero value means deleted. For example 1 gives
      // true, 0 gives false, and SQL NULL reads as 0 and so gives false.
      _tmpIsDeleted_1 = _tmpIsDeleted != 0;
      _item.setDeleted(_tmpIsDeleted_1);
    }
    if (_cursorIndexOfReadByCount != -1) {
      final int _tmpReadByCount;
      _tmpReadByCount = _cursor.getInt(_cursorIndexOfReadByCount);
      _item.setReadByCount(_tmpReadByCount);
    }
    if (_cursorIndexOfFlagCount != -1) {
      final int _tmpFlagCount;
      _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
      _item.setFlagCount(_tmpFlagCount);
    }
    if (_cursorIndexOfTags != -1) {
      final String _tmpTags;
      if (_cursor.isNull(_cursorIndexOfTags)) {
        _tmpTags = null;
      } else {
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
      }
      final AmityTags _tmpTags_1;
      // Tags are stored as a single string and decoded into AmityTags by the converter.
      _tmpTags_1 = ekoTagsTypeConverter.stringToEkoTags(_tmpTags);
      _item.setTags(_tmpTags_1);
    }
    if (_cursorIndexOfReactions != -1) {
      final String _tmpReactions;
      if (_cursor.isNull(_cursorIndexOfReactions)) {
        _tmpReactions = null;
      } else {
        _tmpReactions = _cursor.getString(_cursorIndexOfReactions);
      }
      final AmityReactionMap _tmpReactions_1;
      // Reactions are stored as a string and decoded by the converter into an AmityReactionMap.
      _tmpReactions_1 = ekoReactionMapConverter.stringToStringIntMap(_tmpReactions);
      _item.setReactions(_tmpReactions_1);
    }
    if (_cursorIndexOfReactionCount != -1) {
      final int _tmpReactionCount;
      _tmpReactionCount = _cursor.getInt(_cursorIndexOfReactionCount);
      _item.setReactionCount(_tmpReactionCount);
    }
    if (_cursorIndexOfType != -1) {
      final String _tmpType;
      if (_cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = _cursor.getString(_cursorIndexOfType);
      }
      _item.setType(_tmpType);
    }
    if (_cursorIndexOfData != -1) {
      final String _tmpData;
      if (_cursor.isNull(_cursorIndexOfData)) {
        _tmpData = null;
      } else {
        _tmpData = _cursor.getString(_cursorIndexOfData);
      }
      final JsonObject _tmpData_1;
      // The stored string is parsed into a JsonObject, and metadata goes through the same
      // converter below.
      _tmpData_1 = jsonObjectTypeConverter.stringToJsonObject(_tmpData);
      _item.setData(_tmpData_1);
    }
    if (_cursorIndexOfFileId != -1) {
      final String _tmpFileId;
      if (_cursor.isNull(_cursorIndexOfFileId)) {
        _tmpFileId = null;
      } else {
        _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
      }
      _item.setFileId(_tmpFileId);
    }
    if (_cursorIndexOfMetadata != -1) {
      final String _tmpMetadata;
      if (_cursor.isNull(_cursorIndexOfMetadata)) {
        _tmpMetadata = null;
      } else {
        _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
      }
      final JsonObject _tmpMetadata_1;
      _tmpMetadata_1 = jsonObjectTypeConverter.stringToJsonObject(_tmpMetadata);
      _item.setMetadata(_tmpMetadata_1);
    }
    if (_cursorIndexOfMentionees != -1) {
      final String _tmpMentionees;
      if (_cursor.isNull(_cursorIndexOfMentionees)) {
        _tmpMentionees = null;
      } else {
        _tmpMentionees = _cursor.getString(_cursorIndexOfMentionees);
      }
      final List<EkoMentioneesDto> _tmpMentionees_1;
      // The mentionees column holds JSON that the converter turns into a list of mentionee DTOs.
      _tmpMentionees_1 = mentioneesConverter.jsonToMentionees(_tmpMentionees);
      _item.setMentionees(_tmpMentionees_1);
    }
    if (_cursorIndexOfSyncState != -1) {
      final String _tmpSyncState;
      if (_cursor.isNull(_cursorIndexOfSyncState)) {
        _tmpSyncState = null;
      } else {
        _tmpSyncState = _cursor.getString(_cursorIndexOfSyncState);
      }
      // The sync state is kept as its raw string, with no conversion.
      _item.setSyncState(_tmpSyncState);
    }
    if (_cursorIndexOfCreatedAt != -1) {
      final String _tmpCreatedAt;
      if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
        _tmpCreatedAt = null;
      } else {
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
      }
      final DateTime _tmpCreatedAt_1;
      // createdAt, updatedAt and expiresAt go through the same string-to-DateTime conversion as
      // editedAt.
      _tmpCreatedAt_1 = dateTimeTypeConverter.stringToDateTime(_tmpCreatedAt);
      _item.setCreatedAt(_tmpCreatedAt_1);
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      final String _tmpUpdatedAt;
      if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmpUpdatedAt = null;
      } else {
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
      }
      final DateTime _tmpUpdatedAt_1;
      _tmpUpdatedAt_1 = dateTimeTypeConverter.stringToDateTime(_tmpUpdatedAt);
      _item.setUpdatedAt(_tmpUpdatedAt_1);
    }
    if (_cursorIndexOfExpiresAt != -1) {
      final String _tmpExpiresAt;
      if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
        _tmpExpiresAt = null;
      } else {
        _tmpExpiresAt = _cursor.getString(_cursorIndexOfExpiresAt);
      }
      final DateTime _tmpExpiresAt_1;
      _tmpExpiresAt_1 = dateTimeTypeConverter.stringToDateTime(_tmpExpiresAt);
      _item.setExpiresAt(_tmpExpiresAt_1);
    }
    // The entity is returned with every mapped column set.
    return _item;
  }
}
