/*
 * Stores and reads community membership rows in the community_membership table, turning each
 * CommunityMembershipEntity field into a SQLite column and back through four type converters.
 * Writes go through prepared insertion, deletion and update adapters or shared statements, each
 * run inside a transaction on the one database handle, and several overrides wrap a superclass
 * method in an outer transaction so its writes commit or roll back as a unit. Reads come in three
 * shapes: one-shot lookups that return an entity, null or a list, a Flowable that re-runs its
 * query whenever the table changes, and paged DataSource factories that join membership rows with
 * stored query tokens and sort them by creation time. Every reader repeats the same
 * column-to-field mapping, so a change to a column must be made in each copy, in the insert and
 * update binds, and in the column lists of the SQL strings.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvivik.socialcloud.sdk.core.permission.AmityPermissions;
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles;
import com.elvivik.socialcloud.sdk.socket.util.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoPermissionsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoRolesTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Concrete DAO for community memberships; it owns no state beyond the database handle, the
 * converters and the prepared statements built once in the constructor, so one instance can serve
 * many calls in turn.
 */
public final class EkoCommunityMembershipDao_Impl extends EkoCommunityMembershipDao {
  /**
   * Database handle behind every statement, cursor and transaction in this class; the adapters,
   * shared statements and paging sources all use this same handle.
   */
  private final RoomDatabase __db;

  /**
   * Builds and reuses the INSERT OR REPLACE statement; both insertImpl overloads go through it, so
   * a change to the bind order here changes every insert path.
   */
  private final EntityInsertionAdapter<CommunityMembershipEntity> __insertionAdapterOfCommunityMembershipEntity;

  /**
   * Converts the metadata JsonObject to text for binding and back when reading; it is shared by
   * the insert and update binds and by every row mapper below.
   */
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  /**
   * Converts the roles value to and from the text stored in the roles column; the paged mappers
   * call it twice per row.
   */
  private final EkoRolesTypeConverter __ekoRolesTypeConverter = new EkoRolesTypeConverter();

  /**
   * Converts the permissions value to and from the text stored in the permissions column.
   */
  private final EkoPermissionsTypeConverter __ekoPermissionsTypeConverter = new EkoPermissionsTypeConverter();

  /**
   * One converter handles all three timestamps, createdAt, updatedAt and expiresAt, so they are
   * stored as text in each column. Because the paged queries order by createdAt, that ordering
   * compares this stored text, not DateTime values.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  /**
   * Deletes by the pair of communityId and userId taken from the passed entity, not by its id;
   * other fields of the entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<CommunityMembershipEntity> __deletionAdapterOfCommunityMembershipEntity;

  /**
   * Updates a row located by communityId and userId, overwriting all twelve columns including id
   * with the entity's values.
   */
  private final EntityDeletionOrUpdateAdapter<CommunityMembershipEntity> __updateAdapterOfCommunityMembershipEntity;

  /**
   * Reusable statement that empties the whole table; see deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement that deletes every membership of one community; see
   * deleteByCommunityIdImpl.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCommunityIdImpl;

  /**
   * Reusable statement for rows matching one userId; see updateUserImpl.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserImpl;

  /**
   * Only prepares the adapters and shared statements; no SQL runs here, and each statement is
   * compiled on first use by its adapter.
   */
  public EkoCommunityMembershipDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommunityMembershipEntity = new EntityInsertionAdapter<CommunityMembershipEntity>(__db) {
      @Override
      public String createQuery() {
        // The twelve columns listed here must stay in the same order as the bind indices 1 to 12
        // below. With OR REPLACE, a new row that clashes with a uniqueness constraint of the table
        // makes SQLite delete the old row first and insert this one, so re-inserting a known
        // membership overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `community_membership` (`id`,`userId`,`communityId`,`channelId`,`metadata`,`communityMembership`,`isBanned`,`roles`,`permissions`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommunityMembershipEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getCommunityId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCommunityId());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChannelId());
        }
        // The converter's result, not the JsonObject, decides NULL: whenever jsonObjectToString
        // returns null the column is written as NULL.
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(value.getMetadata());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getCommunityMembership() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCommunityMembership());
        }
        // Boolean isBanned is stored as an integer: true gives 1, false gives 0, and null stays
        // NULL; readers map any non-zero value back to true, so a stored 2 would also read as
        // banned.
        final Integer _tmp_1 = value.isBanned() == null ? null : (value.isBanned() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        // Roles and permissions are stored as converter-produced text; a null result from either
        // converter is bound as NULL.
        final String _tmp_2 = __ekoRolesTypeConverter.ekoRolesToString(value.getRoles());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        final String _tmp_3 = __ekoPermissionsTypeConverter.ekoPermissionsToString(value.getPermissions());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        // All three timestamps pass through the same converter, bound to indices 10, 11 and 12 in
        // the order createdAt, updatedAt, expiresAt.
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(value.getCreatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(value.getExpiresAt());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
      }
    };
    this.__deletionAdapterOfCommunityMembershipEntity = new EntityDeletionOrUpdateAdapter<CommunityMembershipEntity>(__db) {
      @Override
      public String createQuery() {
        // Removes the row matching both communityId and userId; with a null in either, the WHERE
        // compares against NULL, which is never true in SQL, so nothing is deleted.
        return "DELETE FROM `community_membership` WHERE `communityId` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommunityMembershipEntity value) {
        // Bind order is communityId then userId, matching the two placeholders of the DELETE
        // above; swapping them would match the wrong rows or none.
        if (value.getCommunityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCommunityId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
      }
    };
    this.__updateAdapterOfCommunityMembershipEntity = new EntityDeletionOrUpdateAdapter<CommunityMembershipEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops this one statement and undoes its changes if a constraint fails;
        // the enclosing transaction in updateImpl then ends without being marked successful. Only
        // rows whose current communityId and userId equal the entity's are touched, so an entity
        // with no stored row changes nothing.
        return "UPDATE OR ABORT `community_membership` SET `id` = ?,`userId` = ?,`communityId` = ?,`channelId` = ?,`metadata` = ?,`communityMembership` = ?,`isBanned` = ?,`roles` = ?,`permissions` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `communityId` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommunityMembershipEntity value) {
        // Indices 1 to 12 set the new values in the same order as the insert bind; indices 13 and
        // 14 below feed the WHERE clause.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getCommunityId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCommunityId());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChannelId());
        }
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(value.getMetadata());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getCommunityMembership() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCommunityMembership());
        }
        final Integer _tmp_1 = value.isBanned() == null ? null : (value.isBanned() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final String _tmp_2 = __ekoRolesTypeConverter.ekoRolesToString(value.getRoles());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        final String _tmp_3 = __ekoPermissionsTypeConverter.ekoPermissionsToString(value.getPermissions());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(value.getCreatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(value.getExpiresAt());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        // The WHERE values come from the same entity as the new values, so an update cannot move a
        // membership to another community or user; it only rewrites the row already keyed by that
        // pair.
        if (value.getCommunityId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCommunityId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unfiltered delete of every membership row in the table.
        final String _query = "DELETE from community_membership";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCommunityIdImpl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes all memberships of one community; a null communityId matches no rows because
        // NULL never equals a stored value.
        final String _query = "DELETE from community_membership where community_membership.communityId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserImpl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Two placeholders: the new userId and the userId to match.
        final String _query = "UPDATE community_membership set userId = ? where userId = ?";
        return _query;
      }
    };
  }

  /**
   * Single-entity insert; the adapter call runs inside its own transaction, which commits only
   * when setTransactionSuccessful is reached without an exception.
   */
  @Override
  public void insertImpl(final CommunityMembershipEntity object) {
    // Room throws here if the caller is inside a suspending transaction, where blocking on this
    // thread could deadlock the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // On a failure this throws before setTransactionSuccessful, so endTransaction in the finally
      // block rolls the insert back.
      __insertionAdapterOfCommunityMembershipEntity.insert(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts a whole list in one transaction: if any row fails, none of the list is kept; an empty
   * list runs no insert and commits an empty transaction.
   */
  @Override
  public void insertImpl(final List<? extends CommunityMembershipEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommunityMembershipEntity.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by communityId and userId; the adapter's row count is not returned, so a caller cannot
   * tell whether a row existed.
   */
  @Override
  public void delete(final CommunityMembershipEntity communityMembership) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCommunityMembershipEntity.handle(communityMembership);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each entity of the list in one transaction, so either all matching rows go or, on an
   * exception, none do.
   */
  @Override
  public void delete(final List<? extends CommunityMembershipEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCommunityMembershipEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one row keyed by communityId and userId inside its own transaction; as with delete,
   * the affected-row count is dropped.
   */
  @Override
  public void updateImpl(final CommunityMembershipEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCommunityMembershipEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the superclass's version of this method inside one transaction, so every statement it
   * issues commits together. On Android a nested transaction that ends without being marked
   * successful makes the outer one roll back as well, so a failure inside the superclass undoes
   * all its writes.
   */
  @Override
  public void deleteByCommunityId(final String communityId) {
    __db.beginTransaction();
    try {
      super.deleteByCommunityId(communityId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the superclass's updateUser in an outer transaction in the same way as
   * deleteByCommunityId.
   */
  @Override
  public void updateUser(final String userId) {
    __db.beginTransaction();
    try {
      super.updateUser(userId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the superclass's insert of one membership in an outer transaction; anything it does
   * before or after calling insertImpl shares that transaction.
   */
  @Override
  public void insert(final CommunityMembershipEntity membership) {
    __db.beginTransaction();
    try {
      super.insert(membership);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the wrapped insert; one outer transaction covers all work the superclass does for
   * the whole list.
   */
  @Override
  public void insert(final List<? extends CommunityMembershipEntity> memberships) {
    __db.beginTransaction();
    try {
      super.insert(memberships);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in one statement and transaction; any Flowable or paged source watching
   * community_membership is then invalidated by Room.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released only after it ends, in
    // the finally block, so it is handed back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes every row whose communityId equals the argument; called from outside this class,
   * presumably by the superclass, while deleteByCommunityId holds the outer transaction open.
   */
  @Override
  void deleteByCommunityIdImpl(final String communityId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCommunityIdImpl.acquire();
    int _argIndex = 1;
    // A null communityId is bound as NULL, and the WHERE then matches nothing, so the call deletes
    // no rows without raising an error.
    if (communityId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, communityId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCommunityIdImpl.release(_stmt);
    }
  }

  /**
   * Runs the UPDATE on community_membership for rows whose userId equals the argument.
   */
  @Override
  void updateUserImpl(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserImpl.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // The same userId is bound to both placeholders, so matching rows are written with the userId
    // value they already hold; with null, the WHERE matches nothing and no row is written.
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserImpl.release(_stmt);
    }
  }

  /**
   * One-shot read of a single membership by community and user, blocking the calling thread; it
   * returns null when no row matches.
   */
  @Override
  CommunityMembershipEntity getByCommunityIdAndUserIdNowImpl(final String communityId,
      final String userId) {
    // LIMIT 1 caps the result at one row, so even if several rows share the pair only the first
    // one SQLite returns is mapped.
    final String _sql = "SELECT * from community_membership where communityId = ? and userId = ? LIMIT 1";
    // The second argument is the number of placeholders; the pooled query object is returned to
    // Room's pool in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Checked after binding but before the query opens a cursor, for the same deadlock reason as
    // in the write methods.
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor; the cursor is read directly and
    // closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before reading rows; a missing column makes
      // this throw rather than read the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfCommunityMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "communityMembership");
      final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isBanned");
      final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final CommunityMembershipEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null return below;
      // otherwise each column is read with an explicit NULL check so absent values become null
      // fields, not empty strings or zeros.
      if(_cursor.moveToFirst()) {
        _result = new CommunityMembershipEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpCommunityId;
        if (_cursor.isNull(_cursorIndexOfCommunityId)) {
          _tmpCommunityId = null;
        } else {
          _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
        }
        _result.setCommunityId(_tmpCommunityId);
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _result.setChannelId(_tmpChannelId);
        // Metadata is read as raw text, or null for SQL NULL, and the converter alone decides what
        // JsonObject that text becomes.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMetadata);
        }
        final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
        _result.setMetadata(_tmpMetadata);
        final String _tmpCommunityMembership;
        if (_cursor.isNull(_cursorIndexOfCommunityMembership)) {
          _tmpCommunityMembership = null;
        } else {
          _tmpCommunityMembership = _cursor.getString(_cursorIndexOfCommunityMembership);
        }
        _result.setCommunityMembership(_tmpCommunityMembership);
        // isBanned keeps three states: NULL gives null, 0 gives false, and any other integer gives
        // true.
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsBanned)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsBanned);
        }
        final Boolean _tmpIsBanned;
        if(_tmp_1 == null) {
          _tmpIsBanned = null;
        } else {
          _tmpIsBanned = _tmp_1 != 0;
        }
        _result.setBanned(_tmpIsBanned);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRoles)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfRoles);
        }
        final AmityRoles _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_2);
        _result.setRoles(_tmpRoles);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPermissions);
        }
        final AmityPermissions _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_3);
        _result.setPermissions(_tmpPermissions);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
        _result.setExpiresAt(_tmpExpiresAt);
      } else {
        // No row matched the pair, so the method returns null instead of throwing.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen even when mapping throws, so
      // an exception cannot leak the query object.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * One-shot read by the id column alone, with the same mapping and null-on-no-match rule as
   * getByCommunityIdAndUserIdNowImpl.
   */
  @Override
  CommunityMembershipEntity getByIdNowImpl(final String id) {
    // A null id binds NULL, and id = NULL never matches, so null input always returns null.
    final String _sql = "SELECT * from community_membership where id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfCommunityMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "communityMembership");
      final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isBanned");
      final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final CommunityMembershipEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new CommunityMembershipEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpCommunityId;
        if (_cursor.isNull(_cursorIndexOfCommunityId)) {
          _tmpCommunityId = null;
        } else {
          _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
        }
        _result.setCommunityId(_tmpCommunityId);
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _result.setChannelId(_tmpChannelId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMetadata);
        }
        final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
        _result.setMetadata(_tmpMetadata);
        final String _tmpCommunityMembership;
        if (_cursor.isNull(_cursorIndexOfCommunityMembership)) {
          _tmpCommunityMembership = null;
        } else {
          _tmpCommunityMembership = _cursor.getString(_cursorIndexOfCommunityMembership);
        }
        _result.setCommunityMembership(_tmpCommunityMembership);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsBanned)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsBanned);
        }
        final Boolean _tmpIsBanned;
        if(_tmp_1 == null) {
          _tmpIsBanned = null;
        } else {
          _tmpIsBanned = _tmp_1 != 0;
        }
        _result.setBanned(_tmpIsBanned);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRoles)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfRoles);
        }
        final AmityRoles _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_2);
        _result.setRoles(_tmpRoles);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPermissions);
        }
        final AmityPermissions _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_3);
        _result.setPermissions(_tmpPermissions);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
        _result.setExpiresAt(_tmpExpiresAt);
      } else {
        // An id with no stored row returns null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable read of one membership by community and user: the query is bound once here and
   * re-run by RxRoom each time community_membership changes.
   */
  @Override
  Flowable<CommunityMembershipEntity> getByIdImpl(final String communityId, final String userId) {
    final String _sql = "SELECT * from community_membership where communityId = ? and userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Only community_membership is observed, so writes to any other table never trigger a
    // re-query. When no row matches, the callable returns null, which RxRoom turns into no
    // emission instead of an error, so subscribers see nothing until a matching row appears.
    return RxRoom.createFlowable(__db, false, new String[]{"community_membership"}, new Callable<CommunityMembershipEntity>() {
      @Override
      public CommunityMembershipEntity call() throws Exception {
        // Each re-run opens a fresh cursor on the same bound statement and closes it in the
        // finally block, while the statement itself stays bound for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfCommunityMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "communityMembership");
          final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isBanned");
          final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final CommunityMembershipEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new CommunityMembershipEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpCommunityId;
            if (_cursor.isNull(_cursorIndexOfCommunityId)) {
              _tmpCommunityId = null;
            } else {
              _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            }
            _result.setCommunityId(_tmpCommunityId);
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            _result.setChannelId(_tmpChannelId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMetadata);
            }
            final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
            _result.setMetadata(_tmpMetadata);
            final String _tmpCommunityMembership;
            if (_cursor.isNull(_cursorIndexOfCommunityMembership)) {
              _tmpCommunityMembership = null;
            } else {
              _tmpCommunityMembership = _cursor.getString(_cursorIndexOfCommunityMembership);
            }
            _result.setCommunityMembership(_tmpCommunityMembership);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBanned)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBanned);
            }
            final Boolean _tmpIsBanned;
            if(_tmp_1 == null) {
              _tmpIsBanned = null;
            } else {
              _tmpIsBanned = _tmp_1 != 0;
            }
            _result.setBanned(_tmpIsBanned);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRoles)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRoles);
            }
            final AmityRoles _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_2);
            _result.setRoles(_tmpRoles);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPermissions);
            }
            final AmityPermissions _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_3);
            _result.setPermissions(_tmpPermissions);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
            _result.setCreatedAt(_tmpCreatedAt);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
            _result.setExpiresAt(_tmpExpiresAt);
          } else {
            // Null here means no current row; see the note on the RxRoom call above.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage-collected, since the
      // Flowable may re-run it any number of times while subscribed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every membership whose userId is in the given list, across all communities, as one
   * list in the order SQLite returns rows.
   */
  @Override
  List<CommunityMembershipEntity> getByIdsNowImpl(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from community_membership where userId in (");
    // ids must be non-null, since size() is called on it; its size sets the number of
    // placeholders, so three ids give "in (?,?,?)".
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the IN list has placeholders, so the argument count equals the list size; a duplicate
    // id adds a placeholder but not a duplicate row.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are filled from index 1 in list order; a null element is bound as NULL and
    // matches no row.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfCommunityMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "communityMembership");
      final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isBanned");
      final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      // The list is pre-sized from the cursor's row count; an empty result gives an empty list,
      // never null.
      final List<CommunityMembershipEntity> _result = new ArrayList<CommunityMembershipEntity>(_cursor.getCount());
      // moveToNext walks from before the first row, so every row is visited once.
      while(_cursor.moveToNext()) {
        final CommunityMembershipEntity _item_1;
        _item_1 = new CommunityMembershipEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item_1.setUserId(_tmpUserId);
        final String _tmpCommunityId;
        if (_cursor.isNull(_cursorIndexOfCommunityId)) {
          _tmpCommunityId = null;
        } else {
          _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
        }
        _item_1.setCommunityId(_tmpCommunityId);
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _item_1.setChannelId(_tmpChannelId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMetadata);
        }
        final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
        _item_1.setMetadata(_tmpMetadata);
        final String _tmpCommunityMembership;
        if (_cursor.isNull(_cursorIndexOfCommunityMembership)) {
          _tmpCommunityMembership = null;
        } else {
          _tmpCommunityMembership = _cursor.getString(_cursorIndexOfCommunityMembership);
        }
        _item_1.setCommunityMembership(_tmpCommunityMembership);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsBanned)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsBanned);
        }
        final Boolean _tmpIsBanned;
        if(_tmp_1 == null) {
          _tmpIsBanned = null;
        } else {
          _tmpIsBanned = _tmp_1 != 0;
        }
        _item_1.setBanned(_tmpIsBanned);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRoles)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfRoles);
        }
        final AmityRoles _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_2);
        _item_1.setRoles(_tmpRoles);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPermissions);
        }
        final AmityPermissions _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_3);
        _item_1.setPermissions(_tmpPermissions);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
        _item_1.setCreatedAt(_tmpCreatedAt);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
        _item_1.setUpdatedAt(_tmpUpdatedAt);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
        _item_1.setExpiresAt(_tmpExpiresAt);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Paged query for members of one community whose membership type is in memberships and who hold
   * at least one role in role, limited to the ids stored on the first page of a matching
   * query-token row and sorted by createdAt. The returned factory builds a new data source each
   * time the pager needs one, all sharing the statement bound below.
   */
  @Override
  DataSource.Factory<Integer, CommunityMembershipEntity> getByMembershipsAndRolesImpl(
      final String communityId, final List<String> role, final List<String> memberships,
      final boolean isSortByCreatedACS, final String queryRoles, final String queryMemberships,
      final String querySortOption) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The comma join pairs each membership row with every query-token row; the token conditions
    // further down then keep only pairs whose token matches the query.
    _stringBuilder.append("SELECT * from community_membership, community_member_query_token where community_membership.communityId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and community_membership.communityMembership in (");
    // The memberships list sets the first IN list's length; its placeholders follow the first
    // communityId.
    final int _inputSize = memberships.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The role filter is a subquery on community_role: a user qualifies if any role row for this
    // community has a roleName in the list.
    _stringBuilder.append(") and userId in (SELECT userId from community_role where communityId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and roleName in (");
    final int _inputSize_1 = role.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // The token must match this community and the exact roles, memberships and sortOption strings
    // passed in, so a token stored under other strings contributes no rows.
    _stringBuilder.append(")) and (community_member_query_token.communityId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and community_member_query_token.roles = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and community_member_query_token.memberships = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and community_member_query_token.sortOption = ");
    _stringBuilder.append("?");
    // Only the token's first page is used, and a membership qualifies when its id appears anywhere
    // inside the token's ids text, as a plain substring test built with the || concatenation
    // operator.
    _stringBuilder.append(" and community_member_query_token.pageNumber = 1 and community_member_query_token.ids like '%' || community_membership.id || '%') order by case when ");
    // The flag is bound twice. With 1, the first CASE gives createdAt and sorts ascending while
    // the second gives NULL for every row; with 0, the first is all NULL and the second sorts
    // descending. Only one ordering is in effect per query.
    _stringBuilder.append("?");
    _stringBuilder.append(" = 1 then community_membership.createdAt end asc, case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 0 then community_membership.createdAt end desc");
    final String _sql = _stringBuilder.toString();
    // Eight fixed placeholders plus both lists: with 2 memberships and 3 roles that is 13. Index 1
    // is communityId, 2 and 3 the memberships, 4 communityId, 5 to 7 the roles, 8 communityId, 9
    // queryRoles, 10 queryMemberships, 11 querySortOption, 12 and 13 the sort flag.
    final int _argCount = 8 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    _argIndex = 2;
    for (String _item : memberships) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Indices after each list are computed from the list sizes rather than carried from the loop,
    // so each fixed argument lands on the right placeholder whatever the list lengths, including
    // zero.
    _argIndex = 2 + _inputSize;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    _argIndex = 3 + _inputSize;
    for (String _item_1 : role) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    _argIndex = 3 + _inputSize + _inputSize_1;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    _argIndex = 4 + _inputSize + _inputSize_1;
    if (queryRoles == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryRoles);
    }
    _argIndex = 5 + _inputSize + _inputSize_1;
    if (queryMemberships == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryMemberships);
    }
    _argIndex = 6 + _inputSize + _inputSize_1;
    if (querySortOption == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, querySortOption);
    }
    _argIndex = 7 + _inputSize + _inputSize_1;
    // The boolean becomes 1 or 0 to match the literals compared in the ORDER BY CASE expressions.
    final int _tmp = isSortByCreatedACS ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 8 + _inputSize + _inputSize_1;
    final int _tmp_1 = isSortByCreatedACS ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // Each create() call builds a new LimitOffsetDataSource over the same bound statement, as
    // happens after an invalidation.
    return new DataSource.Factory<Integer, CommunityMembershipEntity>() {
      @Override
      public LimitOffsetDataSource<CommunityMembershipEntity> create() {
        // Arguments are: no transaction per page, and register an observer on the three listed
        // tables, so a write to memberships, query tokens or roles invalidates the source;
        // community_role is included because the role subquery reads it. Pages are read by adding
        // LIMIT and OFFSET to this query.
        return new LimitOffsetDataSource<CommunityMembershipEntity>(__db, _statement, false, true, "community_membership","community_member_query_token","community_role") {
          @Override
          protected List<CommunityMembershipEntity> convertRows(Cursor cursor) {
            // The joined cursor holds columns of both tables, but only membership field names are
            // looked up, by name.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfCommunityMembership = CursorUtil.getColumnIndexOrThrow(cursor, "communityMembership");
            final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(cursor, "isBanned");
            final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(cursor, "roles");
            final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
            // These three lookups repeat names already looked up above, so they get the same
            // indices; the later setters below re-set communityId, roles and updatedAt from those
            // same columns, and the last value set is the one the entity keeps.
            final int _cursorIndexOfCommunityId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
            final int _cursorIndexOfRoles_1 = CursorUtil.getColumnIndexOrThrow(cursor, "roles");
            final int _cursorIndexOfUpdatedAt_1 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final List<CommunityMembershipEntity> _res = new ArrayList<CommunityMembershipEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final CommunityMembershipEntity _item_2;
              _item_2 = new CommunityMembershipEntity();
              final String _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              _item_2.setId(_tmpId);
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              _item_2.setUserId(_tmpUserId);
              final String _tmpCommunityId;
              if (cursor.isNull(_cursorIndexOfCommunityId)) {
                _tmpCommunityId = null;
              } else {
                _tmpCommunityId = cursor.getString(_cursorIndexOfCommunityId);
              }
              _item_2.setCommunityId(_tmpCommunityId);
              final String _tmpChannelId;
              if (cursor.isNull(_cursorIndexOfChannelId)) {
                _tmpChannelId = null;
              } else {
                _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
              }
              _item_2.setChannelId(_tmpChannelId);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfMetadata)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfMetadata);
              }
              final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_2);
              _item_2.setMetadata(_tmpMetadata);
              final String _tmpCommunityMembership;
              if (cursor.isNull(_cursorIndexOfCommunityMembership)) {
                _tmpCommunityMembership = null;
              } else {
                _tmpCommunityMembership = cursor.getString(_cursorIndexOfCommunityMembership);
              }
              _item_2.setCommunityMembership(_tmpCommunityMembership);
              final Integer _tmp_3;
              if (cursor.isNull(_cursorIndexOfIsBanned)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getInt(_cursorIndexOfIsBanned);
              }
              final Boolean _tmpIsBanned;
              if(_tmp_3 == null) {
                _tmpIsBanned = null;
              } else {
                _tmpIsBanned = _tmp_3 != 0;
              }
              _item_2.setBanned(_tmpIsBanned);
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfRoles)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfRoles);
              }
              final AmityRoles _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_4);
              _item_2.setRoles(_tmpRoles);
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfPermissions)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfPermissions);
              }
              final AmityPermissions _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_5);
              _item_2.setPermissions(_tmpPermissions);
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfCreatedAt);
              }
              final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
              _item_2.setCreatedAt(_tmpCreatedAt);
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfUpdatedAt);
              }
              final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
              _item_2.setUpdatedAt(_tmpUpdatedAt);
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfExpiresAt);
              }
              final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
              _item_2.setExpiresAt(_tmpExpiresAt);
              // Second assignment of communityId, roles and updatedAt for this row; see the note
              // on the repeated lookups.
              final String _tmpCommunityId_1;
              if (cursor.isNull(_cursorIndexOfCommunityId_1)) {
                _tmpCommunityId_1 = null;
              } else {
                _tmpCommunityId_1 = cursor.getString(_cursorIndexOfCommunityId_1);
              }
              _item_2.setCommunityId(_tmpCommunityId_1);
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfRoles_1)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfRoles_1);
              }
              final AmityRoles _tmpRoles_1 = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_9);
              _item_2.setRoles(_tmpRoles_1);
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfUpdatedAt_1)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfUpdatedAt_1);
              }
              final DateTime _tmpUpdatedAt_1 = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
              _item_2.setUpdatedAt(_tmpUpdatedAt_1);
              // Each mapped row is added in cursor order, which is the createdAt order chosen by
              // the sort flag.
              _res.add(_item_2);
            }
            return _res;
          }
        };
      }
    };
  }

  /**
   * Same as getByMembershipsAndRolesImpl without the role subquery: members of one community whose
   * membership type is listed, limited to the ids on the first page of a matching query token,
   * sorted by createdAt.
   */
  @Override
  DataSource.Factory<Integer, CommunityMembershipEntity> getByMembershipsImpl(
      final String communityId, final List<String> memberships, final boolean isSortByCreatedACS,
      final String queryRoles, final String queryMemberships, final String querySortOption) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from community_membership, community_member_query_token where community_membership.communityId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and community_membership.communityMembership in (");
    final int _inputSize = memberships.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Without the role filter, communityId appears only twice before the token conditions, which
    // shifts every later index down compared with the role variant.
    _stringBuilder.append(") and (community_member_query_token.communityId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and community_member_query_token.roles = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and community_member_query_token.memberships = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and community_member_query_token.sortOption = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and community_member_query_token.pageNumber = 1 and community_member_query_token.ids like '%' || community_membership.id || '%') order by case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 1 then community_membership.createdAt end asc, case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 0 then community_membership.createdAt end desc");
    final String _sql = _stringBuilder.toString();
    // Seven fixed placeholders plus the memberships list: with 2 memberships that is 9. Index 1 is
    // communityId, 2 and 3 the memberships, 4 communityId, 5 queryRoles, 6 queryMemberships, 7
    // querySortOption, 8 and 9 the sort flag.
    final int _argCount = 7 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    _argIndex = 2;
    for (String _item : memberships) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Index for the second communityId is recomputed from the list size, so an empty memberships
    // list puts it at 2.
    _argIndex = 2 + _inputSize;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    _argIndex = 3 + _inputSize;
    if (queryRoles == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryRoles);
    }
    _argIndex = 4 + _inputSize;
    if (queryMemberships == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryMemberships);
    }
    _argIndex = 5 + _inputSize;
    if (querySortOption == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, querySortOption);
    }
    // Both sort placeholders get the same 1 or 0, so exactly one of the two CASE orderings takes
    // effect, as in the role variant.
    _argIndex = 6 + _inputSize;
    final int _tmp = isSortByCreatedACS ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 7 + _inputSize;
    final int _tmp_1 = isSortByCreatedACS ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    return new DataSource.Factory<Integer, CommunityMembershipEntity>() {
      @Override
      public LimitOffsetDataSource<CommunityMembershipEntity> create() {
        // Only community_membership and community_member_query_token are observed, matching the
        // two tables this query reads; role changes do not invalidate it.
        return new LimitOffsetDataSource<CommunityMembershipEntity>(__db, _statement, false, true, "community_membership","community_member_query_token") {
          @Override
          protected List<CommunityMembershipEntity> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfCommunityMembership = CursorUtil.getColumnIndexOrThrow(cursor, "communityMembership");
            final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(cursor, "isBanned");
            final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(cursor, "roles");
            final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
            // Same repeated lookups as in the role variant: communityId, roles and updatedAt are
            // set twice from the same indices.
            final int _cursorIndexOfCommunityId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
            final int _cursorIndexOfRoles_1 = CursorUtil.getColumnIndexOrThrow(cursor, "roles");
            final int _cursorIndexOfUpdatedAt_1 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final List<CommunityMembershipEntity> _res = new ArrayList<CommunityMembershipEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final CommunityMembershipEntity _item_1;
              _item_1 = new CommunityMembershipEntity();
              final String _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              _item_1.setId(_tmpId);
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              _item_1.setUserId(_tmpUserId);
              final String _tmpCommunityId;
              if (cursor.isNull(_cursorIndexOfCommunityId)) {
                _tmpCommunityId = null;
              } else {
                _tmpCommunityId = cursor.getString(_cursorIndexOfCommunityId);
              }
              _item_1.setCommunityId(_tmpCommunityId);
              final String _tmpChannelId;
              if (cursor.isNull(_cursorIndexOfChannelId)) {
                _tmpChannelId = null;
              } else {
                _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
              }
              _item_1.setChannelId(_tmpChannelId);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfMetadata)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfMetadata);
              }
              final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_2);
              _item_1.setMetadata(_tmpMetadata);
              final String _tmpCommunityMembership;
              if (cursor.isNull(_cursorIndexOfCommunityMembership)) {
                _tmpCommunityMembership = null;
              } else {
                _tmpCommunityMembership = cursor.getString(_cursorIndexOfCommunityMembership);
              }
              _item_1.setCommunityMembership(_tmpCommunityMembership);
              final Integer _tmp_3;
              if (cursor.isNull(_cursorIndexOfIsBanned)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getInt(_cursorIndexOfIsBanned);
              }
              final Boolean _tmpIsBanned;
              if(_tmp_3 == null) {
                _tmpIsBanned = null;
              } else {
                _tmpIsBanned = _tmp_3 != 0;
              }
              _item_1.setBanned(_tmpIsBanned);
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfRoles)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfRoles);
              }
              final AmityRoles _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_4);
              _item_1.setRoles(_tmpRoles);
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfPermissions)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfPermissions);
              }
              final AmityPermissions _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_5);
              _item_1.setPermissions(_tmpPermissions);
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfCreatedAt);
              }
              final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
              _item_1.setCreatedAt(_tmpCreatedAt);
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfUpdatedAt);
              }
              final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
              _item_1.setUpdatedAt(_tmpUpdatedAt);
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfExpiresAt);
              }
              final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
              _item_1.setExpiresAt(_tmpExpiresAt);
              // Second assignment of communityId, roles and updatedAt; the entity keeps the value
              // set last.
              final String _tmpCommunityId_1;
              if (cursor.isNull(_cursorIndexOfCommunityId_1)) {
                _tmpCommunityId_1 = null;
              } else {
                _tmpCommunityId_1 = cursor.getString(_cursorIndexOfCommunityId_1);
              }
              _item_1.setCommunityId(_tmpCommunityId_1);
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfRoles_1)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfRoles_1);
              }
              final AmityRoles _tmpRoles_1 = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_9);
              _item_1.setRoles(_tmpRoles_1);
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfUpdatedAt_1)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfUpdatedAt_1);
              }
              final DateTime _tmpUpdatedAt_1 = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
              _item_1.setUpdatedAt(_tmpUpdatedAt_1);
              _res.add(_item_1);
            }
            return _res;
          }
        };
      }
    };
  }

  /**
   * Empty, since every converter this class uses is created in its own field initializers above
   * and none has to be supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
