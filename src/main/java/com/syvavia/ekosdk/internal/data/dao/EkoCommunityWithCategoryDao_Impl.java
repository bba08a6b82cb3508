/*
 * Carries out EkoCommunityWithCategoryDao against a RoomDatabase. An insertion adapter writes
 * community-to-category links into the category table, and a shared statement deletes every link
 * of one community. Both run in their own transaction after asserting they are outside a
 * suspending transaction.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.syvavia.ekosdk.internal.data.model.EkoCategoryEntity;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoCommunityWithCategoryDao_Impl extends EkoCommunityWithCategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EkoCategoryEntity> __insertionAdapterOfEkoCategoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByObjectId;

  public EkoCommunityWithCategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEkoCategoryEntity = new EntityInsertionAdapter<EkoCategoryEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Linking a community to a category it already has replaces that row instead of failing,
        // so the pair is stored once.
        return "INSERT OR REPLACE INTO `category` (`communityId`,`categoryId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EkoCategoryEntity entity) {
        // Null ids are bound as NULL, so both placeholders are always filled in order.
        if (entity.getCommunityId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCommunityId());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCategoryId());
        }
      }
    };
    this.__preparedStmtOfDeleteByObjectId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from category where communityId = ?";
        return _query;
      }
    };
  }

  @Override
  void insert(final List<EkoCategoryEntity> categories) {
    __db.assertNotSuspendingTransaction();
    // Linking a list of categories is all or nothing, and an empty list commits a transaction that
    // changes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoCategoryEntity.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteByObjectId(final String objectId) {
    __db.assertNotSuspendingTransaction();
    // The borrowed statement is released in the outer finally whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByObjectId.acquire();
    int _argIndex = 1;
    // With a null objectId the WHERE clause compares against NULL, matches nothing and leaves the
    // table as it was.
    if (objectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, objectId);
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
      __preparedStmtOfDeleteByObjectId.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Both columns are bound as strings, so no converters are listed.
    return Collections.emptyList();
  }
}
