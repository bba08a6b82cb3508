/*
 * Carries out EkoCommunityRoleDao against a RoomDatabase, both set up once in the constructor. It
 * writes community_role rows through an insertion adapter and deletes one member's roles through a
 * shared statement. Each write asserts it is outside a suspending transaction and runs in its own
 * transaction. That transaction commits only after setTransactionSuccessful and is closed in a
 * finally block.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.syvavia.ekosdk.internal.data.model.CommunityMembershipRoleEntity;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoCommunityRoleDao_Impl extends EkoCommunityRoleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CommunityMembershipRoleEntity> __insertionAdapterOfCommunityMembershipRoleEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRoles;

  public EkoCommunityRoleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommunityMembershipRoleEntity = new EntityInsertionAdapter<CommunityMembershipRoleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A role row with an existing key is replaced rather than rejected, so syncing the same
        // roles twice neither fails nor duplicates them.
        return "INSERT OR REPLACE INTO `community_role` (`communityId`,`userId`,`roleName`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommunityMembershipRoleEntity entity) {
        // Each of communityId, userId and roleName falls back to NULL when absent, keeping binding
        // positions 1 to 3 fixed.
        if (entity.getCommunityId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCommunityId());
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
        final String _query = "DELETE from community_role where communityId = ? and userId = ?";
        return _query;
      }
    };
  }

  @Override
  void insert(final List<CommunityMembershipRoleEntity> roles) {
    __db.assertNotSuspendingTransaction();
    // All roles in the list are written or none are: an exception skips setTransactionSuccessful,
    // and endTransaction then rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommunityMembershipRoleEntity.insert(roles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteRoles(final String referenceId, final String userId) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction opens, and the statement goes back to the shared
    // holder in the outer finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRoles.acquire();
    int _argIndex = 1;
    if (referenceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, referenceId);
    }
    _argIndex = 2;
    // A null userId becomes NULL, which matches no row, so nothing is deleted.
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
      __preparedStmtOfDeleteRoles.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Only string columns are bound, so the list of converters is empty.
    return Collections.emptyList();
  }
}
