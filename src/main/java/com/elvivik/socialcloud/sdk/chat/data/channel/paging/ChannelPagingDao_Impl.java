/*
 * Reads rows of the "channel" table as EkoChannelEntity objects for paged lists. queryPagingData
 * wraps a caller-built SQL query in a LimitOffsetDataSource, which loads pages and turns each
 * cursor row into an entity through the private column-by-column converter. The query builders and
 * getChannelPagingSource pass this DAO to the bodies in ChannelPagingDao.DefaultImpls. The three
 * type converters are created once per DAO and reused for every row that any of its sources read.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.paging;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SimpleSQLiteQuery;

import co.amity.rxremotemediator.AmityPagingDao;

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel;
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelFilter;
import com.elvivik.socialcloud.sdk.core.AmityTags;
import com.elvivik.socialcloud.sdk.socket.util.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.EkoChannelEntity;
import com.syvavia.ekosdk.internal.data.converter.EkoTagsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelPagingDao_Impl implements ChannelPagingDao {
  // The database that every data source from queryPagingData reads pages from and watches for
  // table changes.
  private final RoomDatabase __db;

  // Each converter below is built once with the DAO and used again for every row, so it is not
  // recreated on each page load.
  private final JsonObjectTypeConverter jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final EkoTagsTypeConverter ekoTagsTypeConverter = new EkoTagsTypeConverter();

  private final DateTimeTypeConverter dateTimeTypeConverter = new DateTimeTypeConverter();

  public ChannelPagingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Each call returns a new PagingSource. The factory's create() builds a new
  // LimitOffsetDataSource each time it runs, and asPagingSourceFactory().invoke() adapts that
  // factory to the Paging 3 PagingSource type.
  @Override
  public PagingSource<Integer, EkoChannelEntity> queryPagingData(SimpleSQLiteQuery internalQuery) {
    return new DataSource.Factory<Integer, EkoChannelEntity>() {
      @Override
      public LimitOffsetDataSource<EkoChannelEntity> create() {
        // The data source counts the rows of internalQuery and reads it page by page with LIMIT
        // and OFFSET. Changes to the listed tables, "channel" and "amity_paging_id", invalidate
        // the source so that fresh data is loaded.
        return new LimitOffsetDataSource<EkoChannelEntity>(__db, internalQuery, false, false,"channel","amity_paging_id") {
          @Override
          protected List<EkoChannelEntity> convertRows(Cursor cursor) {
            final List<EkoChannelEntity> _result = new ArrayList<EkoChannelEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final EkoChannelEntity _item;
              // Every row goes through the same converter, so a column missing from
              // internalQuery's result leaves that field at the entity's default.
              _item = __entityCursorConverter_comSyvaviaEkosdkInternalEkoChannelEntity(cursor);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  // The channel-specific filtering is not done here: the types, filter, tag sets and isDeleted
  // flag go to the default body, with this DAO as the receiver.
  @Override
  public PagingSource<Integer, EkoChannelEntity> getChannelPagingSource(final Set<? extends AmityChannel.Type> types,
      final AmityChannelFilter filter, final AmityTags includingTags, final AmityTags excludingTags,
      final Boolean isDeleted) {
    return ChannelPagingDao.DefaultImpls.getChannelPagingSource(this, types, filter, includingTags, excludingTags,
        isDeleted);
  }

  // Passes every argument through unchanged, with this DAO as the receiver of the default body.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final AmityPagingDao.Order order, final String sortColumn) {
    return ChannelPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  // Like generateQueryStreamSQL, this hands all arguments, including additionalFilter, to the
  // default body with this DAO as the receiver.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn, final String additionalFilter) {
    return ChannelPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Returns an empty list because the three converters here are built directly, not supplied from
  // outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Each column is looked up by name, and getColumnIndex returns -1 when the query did not select
  // it. Each field has its own guard, so its setter is skipped and queries that select only some
  // columns still map without an exception.
  private EkoChannelEntity __entityCursorConverter_comSyvaviaEkosdkInternalEkoChannelEntity(
      Cursor cursor) {
    final int _cursorIndexOfChannelId = cursor.getColumnIndex("channelId");
    final int _cursorIndexOfChannelType = cursor.getColumnIndex("channelType");
    final int _cursorIndexOfDisplayName = cursor.getColumnIndex("displayName");
    final int _cursorIndexOfAvatarFileId = cursor.getColumnIndex("avatarFileId");
    final int _cursorIndexOfMetadata = cursor.getColumnIndex("metadata");
    final int _cursorIndexOfTags = cursor.getColumnIndex("tags");
    final int _cursorIndexOfMemberCount = cursor.getColumnIndex("memberCount");
    final int _cursorIndexOfModeratorMemberCount = cursor.getColumnIndex("moderatorMemberCount");
    final int _cursorIndexOfMessageCount = cursor.getColumnIndex("messageCount");
    final int _cursorIndexOfIsRateLimited = cursor.getColumnIndex("isRateLimited");
    final int _cursorIndexOfIsMuted = cursor.getColumnIndex("isMuted");
    final int _cursorIndexOfIsDeleted = cursor.getColumnIndex("isDeleted");
    final int _cursorIndexOfLastActivity = cursor.getColumnIndex("lastActivity");
    final int _cursorIndexOfCreatedAt = cursor.getColumnIndex("createdAt");
    final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updatedAt");
    final int _cursorIndexOfExpiresAt = cursor.getColumnIndex("expiresAt");
    final EkoChannelEntity _entity;
    _entity = new EkoChannelEntity();
    if (_cursorIndexOfChannelId != -1) {
      final String _tmpChannelId;
      // A NULL column is kept as null, not as an empty string, so the entity can tell a missing
      // value from a blank one.
      if (cursor.isNull(_cursorIndexOfChannelId)) {
        _tmpChannelId = null;
      } else {
        _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
      }
      _entity.setChannelId(_tmpChannelId);
    }
    if (_cursorIndexOfChannelType != -1) {
      final String _tmpChannelType;
      if (cursor.isNull(_cursorIndexOfChannelType)) {
        _tmpChannelType = null;
      } else {
        _tmpChannelType = cursor.getString(_cursorIndexOfChannelType);
      }
      _entity.setChannelType(_tmpChannelType);
    }
    if (_cursorIndexOfDisplayName != -1) {
      final String _tmpDisplayName;
      if (cursor.isNull(_cursorIndexOfDisplayName)) {
        _tmpDisplayName = null;
      } else {
        _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
      }
      _entity.setDisplayName(_tmpDisplayName);
    }
    if (_cursorIndexOfAvatarFileId != -1) {
      final String _tmpAvatarFileId;
      if (cursor.isNull(_cursorIndexOfAvatarFileId)) {
        _tmpAvatarFileId = null;
      } else {
        _tmpAvatarFileId = cursor.getString(_cursorIndexOfAvatarFileId);
      }
      _entity.setAvatarFileId(_tmpAvatarFileId);
    }
    if (_cursorIndexOfMetadata != -1) {
      // The raw text, or null for a NULL column, is given to the converter, which decides what a
      // null or malformed value becomes.
      final String __stringValue = cursor.isNull(_cursorIndexOfMetadata) ? null : cursor.getString(_cursorIndexOfMetadata);
      final JsonObject _tmpMetadata = jsonObjectTypeConverter.stringToJsonObject(__stringValue);
      _entity.setMetadata(_tmpMetadata);
    }
    if (_cursorIndexOfTags != -1) {
      // Tags are stored as one string and turned back into AmityTags by ekoTagsTypeConverter, in
      // the same way as the metadata above.
      final String __stringValue_1 = cursor.isNull(_cursorIndexOfTags) ? null : cursor.getString(_cursorIndexOfTags);
      final AmityTags _tmpTags = ekoTagsTypeConverter.stringToEkoTags(__stringValue_1);
      _entity.setTags(_tmpTags);
    }
    // Counts have no null check, unlike the string columns, so a NULL count reads as 0 from the
    // Android cursor.
    if (_cursorIndexOfMemberCount != -1) {
      final int _tmpMemberCount;
      _tmpMemberCount = cursor.getInt(_cursorIndexOfMemberCount);
      _entity.setMemberCount(_tmpMemberCount);
    }
    if (_cursorIndexOfModeratorMemberCount != -1) {
      final int _tmpModeratorMemberCount;
      _tmpModeratorMemberCount = cursor.getInt(_cursorIndexOfModeratorMemberCount);
      _entity.setModeratorMemberCount(_tmpModeratorMemberCount);
    }
    if (_cursorIndexOfMessageCount != -1) {
      final int _tmpMessageCount;
      _tmpMessageCount = cursor.getInt(_cursorIndexOfMessageCount);
      _entity.setMessageCount(_tmpMessageCount);
    }
    // Booleans are stored as integers: 1 gives true, 0 gives false, and any other non-zero value
    // also gives true. A NULL reads as 0 and so gives false.
    if (_cursorIndexOfIsRateLimited != -1) {
      final boolean _tmpIsRateLimited;
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsRateLimited);
      _tmpIsRateLimited = _tmp != 0;
      _entity.setRateLimited(_tmpIsRateLimited);
    }
    // The muted flag uses the same integer rule as isRateLimited.
    if (_cursorIndexOfIsMuted != -1) {
      final boolean _tmpIsMuted;
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfIsMuted);
      _tmpIsMuted = _tmp_1 != 0;
      _entity.setMuted(_tmpIsMuted);
    }
    // Deletion uses the same rule, so a row with isDeleted 0 or NULL maps to a channel that is not
    // deleted.
    if (_cursorIndexOfIsDeleted != -1) {
      final boolean _tmpIsDeleted;
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfIsDeleted);
      _tmpIsDeleted = _tmp_2 != 0;
      _entity.setDeleted(_tmpIsDeleted);
    }
    // Timestamps are stored as strings and parsed by dateTimeTypeConverter. As with metadata, a
    // NULL column is passed to the converter as null.
    if (_cursorIndexOfLastActivity != -1) {
      final String __stringValue_2 = cursor.isNull(_cursorIndexOfLastActivity) ? null : cursor.getString(_cursorIndexOfLastActivity);
      final DateTime _tmpLastActivity = dateTimeTypeConverter.stringToDateTime(__stringValue_2);
      _entity.setLastActivity(_tmpLastActivity);
    }
    if (_cursorIndexOfCreatedAt != -1) {
      final String __stringValue_3 = cursor.isNull(_cursorIndexOfCreatedAt) ? null : cursor.getString(_cursorIndexOfCreatedAt);
      final DateTime _tmpCreatedAt = dateTimeTypeConverter.stringToDateTime(__stringValue_3);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      final String __stringValue_4 = cursor.isNull(_cursorIndexOfUpdatedAt) ? null : cursor.getString(_cursorIndexOfUpdatedAt);
      final DateTime _tmpUpdatedAt = dateTimeTypeConverter.stringToDateTime(__stringValue_4);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    // expiresAt is handled like the other three timestamps, with its own column guard.
    if (_cursorIndexOfExpiresAt != -1) {
      final String __stringValue_5 = cursor.isNull(_cursorIndexOfExpiresAt) ? null : cursor.getString(_cursorIndexOfExpiresAt);
      final DateTime _tmpExpiresAt = dateTimeTypeConverter.stringToDateTime(__stringValue_5);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    // The entity is returned even when none of the columns were found, and in that case it keeps
    // only its constructor defaults.
    return _entity;
  }
}
