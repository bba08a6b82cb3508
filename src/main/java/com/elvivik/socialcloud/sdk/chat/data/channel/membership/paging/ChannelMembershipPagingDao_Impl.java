/*
 * Serves a channel's membership rows from the local database as paged lists, filtered and ordered
 * by a chosen sort option. The query-building methods hand off to the interface's DefaultImpls to
 * produce a SimpleSQLiteQuery, and queryPagingData runs that query through a LIMIT/OFFSET data
 * source that maps each cursor row to a ChannelMembershipEntity with the private converter. Any
 * write to channel_membership or amity_paging_id invalidates the current PagingSource, after which
 * queryPagingData must be called again. Role, permission and timestamp conversion use instance
 * fields shared by all rows loaded through this DAO.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SimpleSQLiteQuery;

import co.amity.rxremotemediator.AmityPagingDao;

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMembershipSortOption;
import com.elvivik.socialcloud.sdk.core.permission.AmityPermissions;
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles;
import com.elvivik.socialcloud.sdk.core.user.AmityMembershipType;
import com.elvivik.socialcloud.sdk.socket.util.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoPermissionsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoRolesTypeConverter;
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelMembershipPagingDao_Impl implements ChannelMembershipPagingDao {
  // Database queried for counts and pages, and observed for changes to the two watched tables.
  private final RoomDatabase __db;

  // Single roles converter reused for every row of every page.
  private final EkoRolesTypeConverter ekoRolesTypeConverter = new EkoRolesTypeConverter();

  // Single permissions converter reused for every row of every page.
  private final EkoPermissionsTypeConverter ekoPermissionsTypeConverter = new EkoPermissionsTypeConverter();

  // Converts the three timestamp text columns into DateTime values.
  private final DateTimeTypeConverter dateTimeTypeConverter = new DateTimeTypeConverter();

  public ChannelMembershipPagingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PagingSource<Integer, ChannelMembershipEntity> queryPagingData(
      final SimpleSQLiteQuery sqlQuery) {
    // asPagingSourceFactory adapts this factory and invoke creates one PagingSource from it; an
    // invalidated source cannot be reused, so a new call is needed.
    return new DataSource.Factory<Integer, ChannelMembershipEntity>() {
      @Override
      public LimitOffsetDataSource<ChannelMembershipEntity> create() {
        // The page query is sqlQuery with LIMIT and OFFSET added, so a load of 20 rows at position
        // 0 reads rows 0 to 19; neither flag enables a transaction or an immediate table observer.
        return new LimitOffsetDataSource<ChannelMembershipEntity>(__db, sqlQuery, false, false, "channel_membership","amity_paging_id") {
          @Override
          protected List<ChannelMembershipEntity> convertRows(Cursor cursor) {
            // The capacity comes from the page cursor's row count, so no resizing happens while
            // filling it.
            final List<ChannelMembershipEntity> _result = new ArrayList<ChannelMembershipEntity>(cursor.getCount());
            // Each row is converted in cursor order, keeping the list aligned with the requested
            // positions.
            while(cursor.moveToNext()) {
              final ChannelMembershipEntity _item;
              _item = __entityCursorConverter_comSyvaviaEkosdkInternalEntityChannelMembershipEntity(cursor);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  // Unlike the search DAO, this variant takes a sort option instead of a keyword; the query is
  // assembled in DefaultImpls with this DAO as the receiver.
  @Override
  public PagingSource<Integer, ChannelMembershipEntity> getChannelMembershipPagingSource(
      final String channelId, final List<? extends AmityMembershipType> memberships,
      final Boolean isMuted, final AmityRoles roles,
      final AmityChannelMembershipSortOption sortOption) {
    return ChannelMembershipPagingDao.DefaultImpls.getChannelMembershipPagingSource(this, channelId, memberships, isMuted, roles, sortOption);
  }

  // Stream SQL generation is delegated unchanged to DefaultImpls.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn) {
    return ChannelMembershipPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  // General SQL generation is delegated unchanged to DefaultImpls, including the extra filter
  // text.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters,
      final int nonce, final AmityPagingDao.Order order, final String sortColumn,
      final String additionalFilter) {
    return ChannelMembershipPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Reports no required converter classes, as the converters are constructed in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the current row only and does not move the cursor; convertRows advances it between calls.
  private ChannelMembershipEntity __entityCursorConverter_comSyvaviaEkosdkInternalEntityChannelMembershipEntity(
      Cursor cursor) {
    // Indexes are looked up by column name, and a missing column gives -1.
    final int _cursorIndexOfId = cursor.getColumnIndex( "id");
    final int _cursorIndexOfChannelId = cursor.getColumnIndex( "channelId");
    final int _cursorIndexOfUserId = cursor.getColumnIndex( "userId");
    final int _cursorIndexOfReadToSegment = cursor.getColumnIndex( "readToSegment");
    final int _cursorIndexOfLastMentionedSegment = cursor.getColumnIndex( "lastMentionedSegment");
    final int _cursorIndexOfMembership = cursor.getColumnIndex( "membership");
    final int _cursorIndexOfIsMuted = cursor.getColumnIndex( "isMuted");
    final int _cursorIndexOfIsBanned = cursor.getColumnIndex( "isBanned");
    final int _cursorIndexOfRoles = cursor.getColumnIndex( "roles");
    final int _cursorIndexOfPermissions = cursor.getColumnIndex( "permissions");
    final int _cursorIndexOfCreatedAt = cursor.getColumnIndex( "createdAt");
    final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex( "updatedAt");
    final int _cursorIndexOfExpiresAt = cursor.getColumnIndex( "expiresAt");

    final ChannelMembershipEntity _entity = new ChannelMembershipEntity();

    String _tmpId;
    // Each field follows the same pattern: an unselected column leaves the entity default, and a
    // NULL value sets null.
    if (_cursorIndexOfId != -1) {
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    String _tmpChannelId;
    if (_cursorIndexOfChannelId != -1) {
      if (cursor.isNull(_cursorIndexOfChannelId)) {
        _tmpChannelId = null;
      } else {
        _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
      }
      _entity.setChannelId(_tmpChannelId);
    }
    String _tmpUserId;
    if (_cursorIndexOfUserId != -1) {
      if (cursor.isNull(_cursorIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = cursor.getString(_cursorIndexOfUserId);
      }
      _entity.setUserId(_tmpUserId);
    }
    int _tmpReadToSegment;
    if (_cursorIndexOfReadToSegment != -1) {
      // Read with getInt and no NULL check, unlike the text columns above.
      _tmpReadToSegment = cursor.getInt(_cursorIndexOfReadToSegment);
      _entity.setReadToSegment(_tmpReadToSegment);
    }
    int _tmpLastMentionedSegment;
    if (_cursorIndexOfLastMentionedSegment != -1) {
      _tmpLastMentionedSegment = cursor.getInt(_cursorIndexOfLastMentionedSegment);
      _entity.setLastMentionedSegment(_tmpLastMentionedSegment);
    }
    String _tmpMembership;
    if (_cursorIndexOfMembership != -1) {
      if (cursor.isNull(_cursorIndexOfMembership)) {
        _tmpMembership = null;
      } else {
        _tmpMembership = cursor.getString(_cursorIndexOfMembership);
      }
      _entity.setMembership(_tmpMembership);
    }
    boolean _tmpIsMuted;
    if (_cursorIndexOfIsMuted != -1) {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsMuted);
      // The integer flag becomes a boolean: 0 maps to false and every nonzero value maps to true.
      _tmpIsMuted = _tmp != 0;
      _entity.setMuted(_tmpIsMuted);
    }
    boolean _tmpIsBanned;
    if (_cursorIndexOfIsBanned != -1) {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsBanned);
      _tmpIsBanned = _tmp != 0;
      _entity.setBanned(_tmpIsBanned);
    }
    AmityRoles _tmpRoles;
    if (_cursorIndexOfRoles != -1) {
      String _tmp;
      if (cursor.isNull(_cursorIndexOfRoles)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfRoles);
      }
      // The raw roles text, or null for a NULL column, is handed to the converter as is.
      _tmpRoles = ekoRolesTypeConverter.stringToEkoRoles(_tmp);
      _entity.setRoles(_tmpRoles);
    }
    AmityPermissions _tmpPermissions;
    if (_cursorIndexOfPermissions != -1) {
      String _tmp;
      if (cursor.isNull(_cursorIndexOfPermissions)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfPermissions);
      }
      // The raw permissions text, or null for a NULL column, is handed to the converter as is.
      _tmpPermissions = ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp);
      _entity.setPermissions(_tmpPermissions);
    }
    DateTime _tmpCreatedAt;
    if (_cursorIndexOfCreatedAt != -1) {
      String _tmp;
      if (cursor.isNull(_cursorIndexOfCreatedAt)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfCreatedAt);
      }
      _tmpCreatedAt = dateTimeTypeConverter.stringToDateTime(_tmp);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    DateTime _tmpUpdatedAt;
    if (_cursorIndexOfUpdatedAt != -1) {
      String _tmp;
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfUpdatedAt);
      }
      _tmpUpdatedAt = dateTimeTypeConverter.stringToDateTime(_tmp);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    DateTime _tmpExpiresAt;
    if (_cursorIndexOfExpiresAt != -1) {
      String _tmp;
      if (cursor.isNull(_cursorIndexOfExpiresAt)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfExpiresAt);
      }
      // The expiresAt column is parsed like createdAt and updatedAt, so all three timestamps come
      // from the same converter.
      _tmpExpiresAt = dateTimeTypeConverter.stringToDateTime(_tmp);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    return _entity;
  }
}
