/*
 * Implements the channel permission DAO on Room. The constructor compiles an insertion adapter and
 * a shared delete statement against the database it receives. insert writes a batch of permission
 * rows and deletePermissions clears one member's rows in one channel, each inside its own
 * transaction, so a failure leaves the table as it was before the call.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.syvavia.ekosdk.internal.data.model.ChannelMembershipPermissionEntity;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoChannelPermissionDao_Impl extends EkoChannelPermissionDao {
  // Database that owns the transactions and the compiled statements used by both methods.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChannelMembershipPermissionEntity> __insertionAdapterOfChannelMembershipPermissionEntity;

  // Compiled once and reused: acquire hands out the statement and release gives it back, so every
  // call must reach release even when the delete throws.
  private final SharedSQLiteStatement __preparedStmtOfDeletePermissions;

  public EkoChannelPermissionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelMembershipPermissionEntity = new EntityInsertionAdapter<ChannelMembershipPermissionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE: a row that collides with an existing row's key replaces it instead of
        // raising a constraint error, so inserting the same permission twice leaves one row.
        return "INSERT OR REPLACE INTO `channel_permission` (`channelId`,`userId`,`permission`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChannelMembershipPermissionEntity entity) {
        // Parameters bind by position in the column-list order above (channelId 1, userId 2,
        // permission 3); a null field binds SQL NULL instead of failing.
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getChannelId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        if (entity.getPermission() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPermission());
        }
      }
    };
    this.__preparedStmtOfDeletePermissions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from channel_permission where channelId = ? and userId = ?";
        return _query;
      }
    };
  }

  @Override
  void insert(final List<ChannelMembershipPermissionEntity> permissions) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction for the whole list: if any row throws, endTransaction runs without
    // setTransactionSuccessful and the whole batch rolls back; an empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChannelMembershipPermissionEntity.insert(permissions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deletePermissions(final String referenceId, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePermissions.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL, and "channelId = NULL" is never true, so such a call deletes
    // nothing.
    if (referenceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, referenceId);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    try {
      // The transaction opens only after both arguments are bound; the inner finally ends it
      // before the outer finally hands the statement back for reuse.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeletePermissions.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter instances have to be supplied from outside for this DAO.
    return Collections.emptyList();
  }
}
