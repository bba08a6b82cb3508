/*
 * Loads comment rows page by page and maps each row into a CommentEntity. queryPagingData takes a
 * SQL query that the caller has already built. It wraps the query in a limit/offset data source
 * over the "comment" table and turns each cursor row into an entity through the private row
 * converter. The other three public methods pass this DAO, together with their arguments, to the
 * interface's DefaultImpls, so their bodies live in the interface. The row converter finds each
 * column by name, so a query that selects only some columns still produces an entity; the missing
 * fields are null, zero or false, or are left as the constructor set them. Instances of the five
 * converters are created once per DAO and reused for every row.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.elvivik.socialcloud.sdk.social.comment.AmityCommentSortOption;
import com.elvivik.socialcloud.sdk.socket.util.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.MentioneesConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.syvavia.ekosdk.internal.data.model.AmityReactionMap;
import com.syvavia.ekosdk.internal.entity.CommentEntity;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmityCommentPagingDao_Impl implements AmityCommentPagingDao {
  // Database that every paging source built here reads from. The tables it watches decide when a
  // source becomes invalid.
  private final RoomDatabase __db;

  // One instance of each converter is kept per DAO, and every row this DAO reads uses these same
  // instances.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  private final StringListConverter __stringListConverter = new StringListConverter();

  public AmityCommentPagingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PagingSource<Integer, CommentEntity> queryPagingData(
      final SimpleSQLiteQuery sqlQuery) {
    // SimpleSQLiteQuery is itself a SupportSQLiteQuery, so the caller's SQL and bound arguments
    // are passed on unchanged.
    final SupportSQLiteQuery _internalQuery = sqlQuery;
    // The legacy DataSource.Factory is turned into a PagingSource factory and invoked once, so
    // each call to this method returns a single new PagingSource. After that source is
    // invalidated, the caller must call queryPagingData again to get a fresh one.
    return new DataSource.Factory<Integer, CommentEntity>() {
      @Override
      public LimitOffsetDataSource<CommentEntity> create() {
        // The strings after the two flags name the tables whose changes invalidate this source: a
        // write to "comment" or to "amity_paging_id" forces a reload.
        return new LimitOffsetDataSource<CommentEntity>(__db, _internalQuery, false, false, "comment",
            "amity_paging_id") {
          @Override
          protected List<CommentEntity> convertRows(Cursor cursor) {
            // The list is sized to the number of rows in this page's cursor, so it is not resized
            // while it fills.
            final List<CommentEntity> _res = new ArrayList<CommentEntity>(cursor.getCount());
            // The cursor starts before its first row, so moveToNext visits every row exactly once,
            // in the order the query sorted them.
            while(cursor.moveToNext()) {
              final CommentEntity _item;
              _item = __entityCursorConverter_comSyvaviaEkosdkInternalEntityCommentEntity(cursor);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  // Delegates to the interface's default body and passes this DAO as the receiver, so the default
  // code works with this implementation.
  public PagingSource<Integer, CommentEntity> getCommentPagingSource(String referenceId,
      String referenceType, boolean isFilterByParentId, String parentId, Boolean isDeleted,
      AmityCommentSortOption sortOption) {
    return AmityCommentPagingDao.DefaultImpls.getCommentPagingSource(this,referenceId,referenceType,isFilterByParentId,parentId,isDeleted,sortOption);
  }

  // Also delegates to the default implementation. The nonce, order and sort column are passed
  // through untouched, and the SQL is built there.
  public SimpleSQLiteQuery generateQueryStreamSQL(String tableName, String primaryKeyColumnName,
      Map<String, ?> additionalPrimaryKeys, DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      int nonce, co.amity.rxremotemediator.AmityPagingDao.Order order, String sortColumn) {
    return AmityCommentPagingDao.DefaultImpls.generateQueryStreamSQL(this,tableName,primaryKeyColumnName,additionalPrimaryKeys,dynamicQueryStreamKeyCreator,nonce,order,sortColumn);
  }

  // Same delegation as above, with extra query parameters and an additional filter string handed
  // on to the default body.
  public SimpleSQLiteQuery generateSqlQuery(String tableName, String primaryKeyColumnName,
      Map<String, ?> additionalPrimaryKeys, Map<String, ?> queryParameters, int nonce,
      co.amity.rxremotemediator.AmityPagingDao.Order order,
      String sortColumn, String additionalFilter) {
    return AmityCommentPagingDao.DefaultImpls.generateSqlQuery(this,tableName,primaryKeyColumnName,additionalPrimaryKeys,queryParameters,nonce,order,sortColumn,additionalFilter);
  }

  // Returns an empty list because every converter this DAO needs is created in its own fields;
  // none has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds one CommentEntity from the cursor's current row; it does not move the cursor. The
  // caller must already have positioned it on a row.
  private CommentEntity __entityCursorConverter_comSyvaviaEkosdkInternalEntityCommentEntity(
      Cursor cursor) {
    // getColumnIndex returns -1 when the query did not select that column. Every block below
    // checks for -1 before reading, so a narrow projection does not throw.
    final int _cursorIndexOfMyReactions = cursor.getColumnIndex("myReactions");
    final int _cursorIndexOfCommentId = cursor.getColumnIndex("commentId");
    final int _cursorIndexOfPath = cursor.getColumnIndex("path");
    final int _cursorIndexOfReferenceType = cursor.getColumnIndex("referenceType");
    final int _cursorIndexOfReferenceId = cursor.getColumnIndex("referenceId");
    final int _cursorIndexOfUserId = cursor.getColumnIndex("userId");
    final int _cursorIndexOfParentId = cursor.getColumnIndex("parentId");
    final int _cursorIndexOfRootId = cursor.getColumnIndex("rootId");
    final int _cursorIndexOfDataType = cursor.getColumnIndex("dataType");
    final int _cursorIndexOfData = cursor.getColumnIndex("data");
    final int _cursorIndexOfMetadata = cursor.getColumnIndex("metadata");
    final int _cursorIndexOfChildrenNumber = cursor.getColumnIndex("childrenNumber");
    final int _cursorIndexOfFlagCount = cursor.getColumnIndex("flagCount");
    final int _cursorIndexOfReactions = cursor.getColumnIndex("reactions");
    final int _cursorIndexOfReactionCount = cursor.getColumnIndex("reactionCount");
    final int _cursorIndexOfIsDeleted = cursor.getColumnIndex("isDeleted");
    final int _cursorIndexOfEditedAt = cursor.getColumnIndex("editedAt");
    final int _cursorIndexOfSyncState = cursor.getColumnIndex("syncState");
    final int _cursorIndexOfSegmentNumber = cursor.getColumnIndex("segmentNumber");
    final int _cursorIndexOfMentionees = cursor.getColumnIndex("mentionees");
    final int _cursorIndexOfCreatedAt = cursor.getColumnIndex("createdAt");
    final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updatedAt");
    final int _cursorIndexOfExpiresAt = cursor.getColumnIndex("expiresAt");

    // For string columns, a column that is absent and a column that holds SQL NULL both give null.
    // A string is read only when the value is present.
    final String _tmpCommentId;
    if (_cursorIndexOfCommentId == -1) {
      _tmpCommentId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCommentId)) {
        _tmpCommentId = null;
      }
      else {
        _tmpCommentId = cursor.getString(_cursorIndexOfCommentId);
      }
    }

    final String _tmpPath;
    if (_cursorIndexOfPath == -1) {
      _tmpPath = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPath)) {
        _tmpPath = null;
      }
      else {
        _tmpPath = cursor.getString(_cursorIndexOfPath);
      }
    }

    final String _tmpReferenceType;
    if (_cursorIndexOfReferenceType == -1) {
      _tmpReferenceType = null;
    } else {
      if (cursor.isNull(_cursorIndexOfReferenceType)) {
        _tmpReferenceType = null;
      }
      else {
        _tmpReferenceType = cursor.getString(_cursorIndexOfReferenceType);
      }
    }

    final String _tmpReferenceId;
    if (_cursorIndexOfReferenceId == -1) {
      _tmpReferenceId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfReferenceId)) {
        _tmpReferenceId = null;
      }
      else {
        _tmpReferenceId = cursor.getString(_cursorIndexOfReferenceId);
      }
    }

    final String _tmpUserId;
    if (_cursorIndexOfUserId == -1) {
      _tmpUserId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfUserId)) {
        _tmpUserId = null;
      }
      else {
        _tmpUserId = cursor.getString(_cursorIndexOfUserId);
      }
    }

    final String _tmpParentId;
    if (_cursorIndexOfParentId == -1) {
      _tmpParentId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfParentId)) {
        _tmpParentId = null;
      }
      else {
        _tmpParentId = cursor.getString(_cursorIndexOfParentId);
      }
    }

    final String _tmpRootId;
    if (_cursorIndexOfRootId == -1) {
      _tmpRootId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfRootId)) {
        _tmpRootId = null;
      }
      else {
        _tmpRootId = cursor.getString(_cursorIndexOfRootId);
      }
    }

    final String _tmpDataType;
    if (_cursorIndexOfDataType == -1) {
      _tmpDataType = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDataType)) {
        _tmpDataType = null;
      }
      else {
        _tmpDataType = cursor.getString(_cursorIndexOfDataType);
      }
    }

    // JSON columns: if the column is absent, the field is null and the converter is never called.
    // If the column is present, its text, or null when the cell is SQL NULL, goes through
    // stringToJsonObject, and whatever that returns is stored.
    final JsonObject _tmpData;
    if (_cursorIndexOfData == -1) {
      _tmpData = null;
    } else {
      final String _tmpDataString;
      if (cursor.isNull(_cursorIndexOfData)) {
        _tmpDataString = null;
      }
      else {
        _tmpDataString = cursor.getString(_cursorIndexOfData);
      }
      _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmpDataString);
    }

    final JsonObject _tmpMetadata;
    if (_cursorIndexOfMetadata == -1) {
      _tmpMetadata = null;
    } else {
      final String _tmpMetadataString;
      if (cursor.isNull(_cursorIndexOfMetadata)) {
        _tmpMetadataString = null;
      }
      else {
        _tmpMetadataString = cursor.getString(_cursorIndexOfMetadata);
      }
      _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmpMetadataString);
    }

    // Int columns are read with getInt and no isNull check. Only an absent column gives the
    // default of 0.
    final int _tmpChildrenNumber;
    if (_cursorIndexOfChildrenNumber == -1) {
      _tmpChildrenNumber = 0;
    } else {
      _tmpChildrenNumber = cursor.getInt(_cursorIndexOfChildrenNumber);
    }

    final int _tmpFlagCount;
    if (_cursorIndexOfFlagCount == -1) {
      _tmpFlagCount = 0;
    } else {
      _tmpFlagCount = cursor.getInt(_cursorIndexOfFlagCount);
    }

    // The reactions text becomes an AmityReactionMap through the reaction-map converter. It goes
    // through the same steps as the JSON columns: absent gives null, otherwise the converter's
    // result is kept.
    final AmityReactionMap _tmpReactions;
    if (_cursorIndexOfReactions == -1) {
      _tmpReactions = null;
    } else {
      final String _tmpReactionsString;
      if (cursor.isNull(_cursorIndexOfReactions)) {
        _tmpReactionsString = null;
      }
      else {
        _tmpReactionsString = cursor.getString(_cursorIndexOfReactions);
      }
      _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmpReactionsString);
    }

    final int _tmpReactionCount;
    if (_cursorIndexOfReactionCount == -1) {
      _tmpReactionCount = 0;
    } else {
      _tmpReactionCount = cursor.getInt(_cursorIndexOfReactionCount);
    }

    // isDeleted is stored as an integer. Any value other than 0 counts as true, so 1 gives true
    // and 0 gives false. An absent column gives false.
    final boolean _tmpIsDeleted;
    if (_cursorIndexOfIsDeleted == -1) {
      _tmpIsDeleted = false;
    } else {
      final int _tmpIsDeletedInt;
      _tmpIsDeletedInt = cursor.getInt(_cursorIndexOfIsDeleted);
      _tmpIsDeleted = _tmpIsDeletedInt != 0;
    }

    // editedAt is stored as text and parsed into a Joda DateTime by DateTimeTypeConverter.
    final DateTime _tmpEditedAt;
    if (_cursorIndexOfEditedAt == -1) {
      _tmpEditedAt = null;
    } else {
      final String _tmpEditedAtString;
      if (cursor.isNull(_cursorIndexOfEditedAt)) {
        _tmpEditedAtString = null;
      }
      else {
        _tmpEditedAtString = cursor.getString(_cursorIndexOfEditedAt);
      }
      _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmpEditedAtString);
    }

    final String _tmpSyncState;
    if (_cursorIndexOfSyncState == -1) {
      _tmpSyncState = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSyncState)) {
        _tmpSyncState = null;
      }
      else {
        _tmpSyncState = cursor.getString(_cursorIndexOfSyncState);
      }
    }

    // segmentNumber follows the same rule as the other int columns: 0 when the column was not
    // selected.
    final int _tmpSegmentNumber;
    if (_cursorIndexOfSegmentNumber == -1) {
      _tmpSegmentNumber = 0;
    } else {
      _tmpSegmentNumber = cursor.getInt(_cursorIndexOfSegmentNumber);
    }

    // mentionees is stored as a JSON string and turned into a list of EkoMentioneesDto by
    // MentioneesConverter.
    final List<EkoMentioneesDto> _tmpMentionees;
    if (_cursorIndexOfMentionees == -1) {
      _tmpMentionees = null;
    } else {
      final String _tmpMentioneesString;
      if (cursor.isNull(_cursorIndexOfMentionees)) {
        _tmpMentioneesString = null;
      }
      else {
        _tmpMentioneesString = cursor.getString(_cursorIndexOfMentionees);
      }
      _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmpMentioneesString);
    }

    // Passes the 19 values in the order of CommentEntity's constructor parameters. When that
    // constructor changes, this argument list must change to match, or values land in the wrong
    // fields.
    final CommentEntity _entity = new CommentEntity(
        _tmpCommentId,
        _tmpPath,
        _tmpReferenceType,
        _tmpReferenceId,
        _tmpUserId,
        _tmpParentId,
        _tmpRootId,
        _tmpDataType,
        _tmpData,
        _tmpMetadata,
        _tmpChildrenNumber,
        _tmpFlagCount,
        _tmpReactions,
        _tmpReactionCount,
        _tmpIsDeleted,
        _tmpEditedAt,
        _tmpSyncState,
        _tmpSegmentNumber,
        _tmpMentionees
    );
    // myReactions, createdAt, updatedAt and expiresAt are not constructor parameters, so they are
    // set through setters afterwards. Each one is set only when its column was selected; otherwise
    // the entity keeps the value the constructor gave it.
    if (_cursorIndexOfMyReactions != -1) {
      final List<String> _tmpMyReactions;
      final String _tmpMyReactionsString;
      if (cursor.isNull(_cursorIndexOfMyReactions)) {
        _tmpMyReactionsString = null;
      } else {
        _tmpMyReactionsString = cursor.getString(_cursorIndexOfMyReactions);
      }
      // myReactions is stored as one string and split back into a list of strings by
      // StringListConverter.
      _tmpMyReactions = __stringListConverter.stringToStringList(_tmpMyReactionsString);
      _entity.setMyReactions(_tmpMyReactions);
    }

    // The three timestamps below are each parsed by the shared DateTimeTypeConverter; the parsing
    // is the same as for editedAt.
    if (_cursorIndexOfCreatedAt != -1) {
      final DateTime _tmpCreatedAt;
      final String _tmpCreatedAtString;
      if (cursor.isNull(_cursorIndexOfCreatedAt)) {
        _tmpCreatedAtString = null;
      } else {
        _tmpCreatedAtString = cursor.getString(_cursorIndexOfCreatedAt);
      }
      _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmpCreatedAtString);
      _entity.setCreatedAt(_tmpCreatedAt);
    }

    if (_cursorIndexOfUpdatedAt != -1) {
      final DateTime _tmpUpdatedAt;
      final String _tmpUpdatedAtString;
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmpUpdatedAtString = null;
      } else {
        _tmpUpdatedAtString = cursor.getString(_cursorIndexOfUpdatedAt);
      }
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmpUpdatedAtString);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }

    if (_cursorIndexOfExpiresAt != -1) {
      final DateTime _tmpExpiresAt;
      final String _tmpExpiresAtString;
      if (cursor.isNull(_cursorIndexOfExpiresAt)) {
        _tmpExpiresAtString = null;
      } else {
        _tmpExpiresAtString = cursor.getString(_cursorIndexOfExpiresAt);
      }
      _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmpExpiresAtString);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    return _entity;
  }
}
