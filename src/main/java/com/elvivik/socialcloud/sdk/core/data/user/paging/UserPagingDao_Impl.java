package com.elvivik.socialcloud.sdk.core.data.user.paging;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import co.amity.rxremotemediator.AmityPagingDao;

import com.elvivik.socialcloud.sdk.core.permission.AmityPermissions;
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles;
import com.elvivik.socialcloud.sdk.core.user.AmityUserSortOption;
import com.elvivik.socialcloud.sdk.socket.util.DateTimeTypeConverter;
import com.syvavia.ekosdk.UserEntity;
import com.syvavia.ekosdk.internal.data.converter.EkoPermissionsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoRolesTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Maps user rows from dynamically built SQL into UserEntity pages. It holds one database handle
 * and one instance of each column type converter. The converters are shared by every cursor
 * conversion this DAO performs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserPagingDao_Impl implements UserPagingDao {
  // Database that each created data source queries and observes for invalidation. It is set once
  // in the constructor.
  private final RoomDatabase __db;

  // Converter instances are created per DAO rather than supplied by the database, so
  // getRequiredConverters can report none.
  private final EkoRolesTypeConverter __ekoRolesTypeConverter = new EkoRolesTypeConverter();

  private final EkoPermissionsTypeConverter __ekoPermissionsTypeConverter = new EkoPermissionsTypeConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public UserPagingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Each PagingSource comes from a fresh DataSource.Factory. Its LimitOffsetDataSource runs
  // sqlQuery with LIMIT and OFFSET. Changes to the "user" or "amity_paging_id" tables invalidate
  // it, and the paging library then builds a new source. The two false flags ask for no
  // transaction around each load and no immediate observer registration.
  @Override
  public PagingSource<Integer, UserEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    final SupportSQLiteQuery _internalQuery = sqlQuery;
    return new DataSource.Factory<Integer, UserEntity>() {
      @Override
      public LimitOffsetDataSource<UserEntity> create() {
        return new LimitOffsetDataSource<UserEntity>(__db, _internalQuery, false, false, "user", "amity_paging_id") {
          @Override
          protected List<UserEntity> convertRows(Cursor cursor) {
            // The list is sized from the cursor's row count, so a page with zero rows yields an
            // empty list rather than null.
            final List<UserEntity> _res = new ArrayList<UserEntity>(cursor.getCount());
            // A fresh cursor sits before its first row, so moveToNext both advances and stops the
            // loop after the last row.
            while(cursor.moveToNext()) {
              final UserEntity _item;
              _item = __entityCursorConverter_comSyvaviaEkosdkUserEntity(cursor);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  // The body lives in the interface's DefaultImpls. Passing this DAO lets that body call back into
  // this instance's other methods.
  @Override
  public PagingSource<Integer, UserEntity> getUserPagingSource(final String keyword,
      final AmityUserSortOption sortBy) {
    return UserPagingDao.DefaultImpls.getUserPagingSource(UserPagingDao_Impl.this, keyword, sortBy);
  }

  // This delegates to the interface's default body, like getUserPagingSource, and passes every
  // argument through unchanged.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final AmityPagingDao.Order order, final String sortColumn) {
    return UserPagingDao.DefaultImpls.generateQueryStreamSQL(UserPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  // This also delegates to the default body and returns whatever SimpleSQLiteQuery that body
  // builds.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn, final String additionalFilter) {
    return UserPagingDao.DefaultImpls.generateSqlQuery(UserPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // No converter has to be registered on the database builder, because this DAO constructs its
  // four converters itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Columns are looked up by name because the paging query is arbitrary SQL whose column set is
  // not fixed. A column the query leaves out gets a default: null for strings and converted
  // objects, 0 for flagCount, and false for the two booleans.
  private UserEntity __entityCursorConverter_comSyvaviaEkosdkUserEntity(
      final Cursor cursor) {
    // getColumnIndex returns -1 for a missing column. Each later branch tests for that before
    // reading.
    final int _cursorIndexOfUserId = cursor.getColumnIndex("userId");
    final int _cursorIndexOfMid = cursor.getColumnIndex("mid");
    final int _cursorIndexOfPath = cursor.getColumnIndex("path");
    final int _cursorIndexOfDisplayName = cursor.getColumnIndex("displayName");
    final int _cursorIndexOfRoles = cursor.getColumnIndex("roles");
    final int _cursorIndexOfPermissions = cursor.getColumnIndex("permissions");
    final int _cursorIndexOfFlagCount = cursor.getColumnIndex("flagCount");
    final int _cursorIndexOfMetadata = cursor.getColumnIndex("metadata");
    final int _cursorIndexOfAvatarFileId = cursor.getColumnIndex("avatarFileId");
    final int _cursorIndexOfAvatarCustomUrl = cursor.getColumnIndex("avatarCustomUrl");
    final int _cursorIndexOfDescription = cursor.getColumnIndex("description");
    final int _cursorIndexOfIsGlobalBan = cursor.getColumnIndex("isGlobalBan");
    final int _cursorIndexOfIsDeleted = cursor.getColumnIndex("isDeleted");
    final int _cursorIndexOfCreatedAt = cursor.getColumnIndex("createdAt");
    final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updatedAt");
    final int _cursorIndexOfExpiresAt = cursor.getColumnIndex("expiresAt");

    // Every plain string column follows the same three cases. A missing column gives null, a SQL
    // NULL gives null, and otherwise the text is read.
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
    final String _tmpMid;
    if (_cursorIndexOfMid == -1) {
      _tmpMid = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMid)) {
        _tmpMid = null;
      }
      else {
        _tmpMid = cursor.getString(_cursorIndexOfMid);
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
    final String _tmpDisplayName;
    if (_cursorIndexOfDisplayName == -1) {
      _tmpDisplayName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDisplayName)) {
        _tmpDisplayName = null;
      }
      else {
        _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
      }
    }
    // The roles converter is called even when the cell is SQL NULL. It receives null in that case,
    // and its own handling decides the result. It is skipped only when the column is absent.
    final AmityRoles _tmpRoles;
    if (_cursorIndexOfRoles == -1) {
      _tmpRoles = null;
    } else {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfRoles)) {
        _tmp = null;
      }
      else {
        _tmp = cursor.getString(_cursorIndexOfRoles);
      }
      _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp);
    }
    // Permissions follow the same rule as roles: a NULL cell passes null to the converter, and a
    // missing column yields null without calling it.
    final AmityPermissions _tmpPermissions;
    if (_cursorIndexOfPermissions == -1) {
      _tmpPermissions = null;
    } else {
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfPermissions)) {
        _tmp_1 = null;
      }
      else {
        _tmp_1 = cursor.getString(_cursorIndexOfPermissions);
      }
      _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_1);
    }
    // flagCount is read straight through getInt with no isNull test. Only a missing column forces
    // 0.
    final int _tmpFlagCount;
    if (_cursorIndexOfFlagCount == -1) {
      _tmpFlagCount = 0;
    } else {
      _tmpFlagCount = cursor.getInt(_cursorIndexOfFlagCount);
    }
    // Metadata is stored as text and parsed into a JsonObject by the converter. A NULL cell hands
    // null to it.
    final JsonObject _tmpMetadata;
    if (_cursorIndexOfMetadata == -1) {
      _tmpMetadata = null;
    } else {
      final String _tmp_2;
      if (cursor.isNull(_cursorIndexOfMetadata)) {
        _tmp_2 = null;
      }
      else {
        _tmp_2 = cursor.getString(_cursorIndexOfMetadata);
      }
      _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_2);
    }
    final String _tmpAvatarFileId;
    if (_cursorIndexOfAvatarFileId == -1) {
      _tmpAvatarFileId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAvatarFileId)) {
        _tmpAvatarFileId = null;
      }
      else {
        _tmpAvatarFileId = cursor.getString(_cursorIndexOfAvatarFileId);
      }
    }
    final String _tmpAvatarCustomUrl;
    if (_cursorIndexOfAvatarCustomUrl == -1) {
      _tmpAvatarCustomUrl = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAvatarCustomUrl)) {
        _tmpAvatarCustomUrl = null;
      }
      else {
        _tmpAvatarCustomUrl = cursor.getString(_cursorIndexOfAvatarCustomUrl);
      }
    }
    final String _tmpDescription;
    if (_cursorIndexOfDescription == -1) {
      _tmpDescription = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null;
      }
      else {
        _tmpDescription = cursor.getString(_cursorIndexOfDescription);
      }
    }
    // Booleans are stored as integers, and any nonzero value counts as true. For example, 1 gives
    // true and 0 gives false. A missing column gives false.
    final boolean _tmpIsGlobalBan;
    if (_cursorIndexOfIsGlobalBan == -1) {
      _tmpIsGlobalBan = false;
    } else {
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfIsGlobalBan);
      _tmpIsGlobalBan = _tmp_3 != 0;
    }
    final boolean _tmpIsDeleted;
    if (_cursorIndexOfIsDeleted == -1) {
      _tmpIsDeleted = false;
    } else {
      final int _tmp_4;
      _tmp_4 = cursor.getInt(_cursorIndexOfIsDeleted);
      _tmpIsDeleted = _tmp_4 != 0;
    }
    // Thirteen values go into the constructor. The three timestamps are not constructor arguments,
    // so they are applied afterwards through setters.
    final UserEntity _item = new UserEntity(_tmpUserId,_tmpMid,_tmpPath,_tmpDisplayName,_tmpRoles,_tmpPermissions,_tmpFlagCount,_tmpMetadata,_tmpAvatarFileId,_tmpAvatarCustomUrl,_tmpDescription,_tmpIsGlobalBan,_tmpIsDeleted);
    // createdAt is set only when the column exists. Otherwise the entity keeps whatever value its
    // constructor gave it. A NULL cell still reaches the converter as null and is then passed to
    // the setter.
    if (_cursorIndexOfCreatedAt != -1) {
      final String _tmp_5;
      if (cursor.isNull(_cursorIndexOfCreatedAt)) {
        _tmp_5 = null;
      }
      else {
        _tmp_5 = cursor.getString(_cursorIndexOfCreatedAt);
      }
      final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
      _item.setCreatedAt(_tmpCreatedAt);
    }
    // updatedAt follows the createdAt rule: the setter is skipped for a missing column, and a NULL
    // cell goes to the converter as null.
    if (_cursorIndexOfUpdatedAt != -1) {
      final String _tmp_6;
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp_6 = null;
      }
      else {
        _tmp_6 = cursor.getString(_cursorIndexOfUpdatedAt);
      }
      final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
      _item.setUpdatedAt(_tmpUpdatedAt);
    }
    // expiresAt follows the same rule, so rows from queries that do not select it keep the
    // entity's default.
    if (_cursorIndexOfExpiresAt != -1) {
      final String _tmp_7;
      if (cursor.isNull(_cursorIndexOfExpiresAt)) {
        _tmp_7 = null;
      }
      else {
        _tmp_7 = cursor.getString(_cursorIndexOfExpiresAt);
      }
      final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
      _item.setExpiresAt(_tmpExpiresAt);
    }
    // The returned entity reflects only the current cursor row. The caller advances the cursor
    // before each call.
    return _item;
  }
}
