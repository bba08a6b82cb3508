/*
 * Implements the channel role DAO on Room. One insertion adapter writes role rows and one reusable
 * delete statement removes a member's roles, both compiled in the constructor against the database
 * passed in. Each public operation runs in its own transaction, so a batch either lands fully or
 * not at all.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.syvavia.ekosdk.internal.data.model.ChannelMembershipRoleEntity;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoChannelRoleDao_Impl extends EkoChannelRoleDao {
  private final RoomDatabase __db;

  // Compiles the upsert for channel_role once; every insert call reuses it and binds each entity
  // in turn.
  private final EntityInsertionAdapter<ChannelMembershipRoleEntity> __insertionAdapterOfChannelMembershipRoleEntity;

  // Reusable delete statement; acquire and release must always be paired around its use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRoles;

  public EkoChannelRoleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelMembershipRoleEntity = new EntityInsertionAdapter<ChannelMembershipRoleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A role row whose key matches an existing row replaces that row, so repeating a role
        // assignment adds no duplicate.
        return "INSERT OR REPLACE INTO `channel_role` (`channelId`,`userId`,`roleName`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChannelMembershipRoleEntity entity) {
        // Position 1 is channelId, 2 userId, 3 roleName, matching the column list; null fields
        // become SQL NULL.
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
        if (entity.getRoleName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRoleName());
        }
      }
    };
    this.__preparedStmtOfDeleteRoles = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from channel_role where channelId = ? and userId = ?";
        return _query;
      }
    };
  }

  @Override
  void insert(final List<ChannelMembershipRoleEntity> roles) {
    // Blocking call; Room refuses it inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list commits together: a failure on any row skips setTransactionSuccessful and
    // endTransaction rolls every row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChannelMembershipRoleEntity.insert(roles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteRoles(final String referenceId, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRoles.acquire();
    int _argIndex = 1;
    // With a null id the WHERE clause compares to NULL, which is never true, so no row is removed.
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
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Always returned to the shared slot, even when the delete throws, so the next call can
      // reuse the compiled statement.
      __preparedStmtOfDeleteRoles.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO needs no externally supplied converters.
    return Collections.emptyList();
  }
}
