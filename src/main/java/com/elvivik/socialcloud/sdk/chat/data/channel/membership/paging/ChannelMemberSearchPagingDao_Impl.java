/*
 * Serves channel membership rows from the local database as paged lists for member search by
 * keyword. The query-building methods hand off to the interface's DefaultImpls to produce a
 * SimpleSQLiteQuery, and queryPagingData wraps that query in a LIMIT/OFFSET data source whose
 * convertRows turns each cursor row into a ChannelMembershipEntity through the private converter.
 * That data source watches the channel_membership and amity_paging_id tables, so a write to either
 * invalidates the PagingSource and the caller must call queryPagingData again for a fresh one. The
 * three type converters are instance fields shared by every row of every page this DAO loads.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SimpleSQLiteQuery;

import co.amity.rxremotemediator.AmityPagingDao;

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
public final class ChannelMemberSearchPagingDao_Impl implements ChannelMemberSearchPagingDao {
  // Database that every data source built here queries and observes for changes to the watched
  // tables.
  private final RoomDatabase __db;

  // Turns the stored roles text into AmityRoles; this single instance is reused for every
  // converted row.
  private final EkoRolesTypeConverter ekoRolesTypeConverter = new EkoRolesTypeConverter();

  // Turns the stored permissions text into AmityPermissions, shared across all rows like the roles
  // converter.
  private final EkoPermissionsTypeConverter ekoPermissionsTypeConverter = new EkoPermissionsTypeConverter();

  // Parses the createdAt, updatedAt and expiresAt text columns into DateTime values.
  private final DateTimeTypeConverter dateTimeTypeConverter = new DateTimeTypeConverter();

  public ChannelMemberSearchPagingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PagingSource<Integer, ChannelMembershipEntity> queryPagingData(
      final SimpleSQLiteQuery sqlQuery) {
    // The anonymous factory exists only to be converted by asPagingSourceFactory; invoke then
    // builds one PagingSource, so each call returns a new, independent source.
    return new DataSource.Factory<Integer, ChannelMembershipEntity>() {
      @Override
      public LimitOffsetDataSource<ChannelMembershipEntity> create() {
        // The false flags mean the count and page queries are not wrapped in one transaction and
        // the table observer is not registered at construction; LimitOffsetDataSource appends
        // LIMIT and OFFSET to sqlQuery, so loading position 40 with size 20 reads rows 40 to 59.
        return new LimitOffsetDataSource<ChannelMembershipEntity>(__db, sqlQuery, false, false, "channel_membership","amity_paging_id") {
          @Override
          protected List<ChannelMembershipEntity> convertRows(Cursor cursor) {
            // Sized from the page cursor's row count; a cursor with no rows yields an empty list.
            final List<ChannelMembershipEntity> _result = new ArrayList<ChannelMembershipEntity>(cursor.getCount());
            // Walks forward from the cursor's current position, converting one row per step in
            // result order.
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

  // Search variant taking a keyword; the filtering and query building happen in DefaultImpls, with
  // this DAO passed as the receiver.
  @Override
  public PagingSource<Integer, ChannelMembershipEntity> getChannelMembershipPagingSource(
      final String channelId, final String keyword, final List<? extends AmityMembershipType> memberships,
      final Boolean isMuted, final AmityRoles roles) {
    return ChannelMemberSearchPagingDao.DefaultImpls.getChannelMembershipPagingSource(this, channelId, keyword, memberships, isMuted, roles);
  }

  // Stream query generation is likewise done entirely by DefaultImpls with this DAO as the
  // receiver.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn) {
    return ChannelMemberSearchPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  // Builds the paging SQL from table, keys, parameters, order, sort column and extra filter, all
  // inside DefaultImpls.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters,
      final int nonce, final AmityPagingDao.Order order, final String sortColumn,
      final String additionalFilter) {
    return ChannelMemberSearchPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Reports no converter classes; the converters used here are created directly as fields above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds one entity from the cursor's current row, resolving column indexes by name on every
  // call so the query may select any subset of columns in any order.
  private ChannelMembershipEntity __entityCursorConverter_comSyvaviaEkosdkInternalEntityChannelMembershipEntity(
      Cursor cursor) {
    // getColumnIndex returns -1 for a column the query did not select; each such field is skipped
    // and keeps the entity's default.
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
    // A selected column holding NULL sets the field to null, unlike an unselected column, which
    // leaves the field untouched.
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
      // No isNull check, so a NULL segment is stored as whatever getInt returns for NULL.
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
      // SQLite stores booleans as integers: 0 gives false, and any other value, such as 1 or 2,
      // gives true.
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
      // A NULL roles column reaches the converter as null, and the converter decides the resulting
      // AmityRoles.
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
      // All three timestamps go through the same converter, a NULL column being passed to it as
      // null.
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
      _tmpExpiresAt = dateTimeTypeConverter.stringToDateTime(_tmp);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    return _entity;
  }
}
