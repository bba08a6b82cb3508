/*
 * Implements GlobalPostDao on Room, storing GlobalPostEntity rows in the global_post table. The
 * constructor builds four reusable pieces: an insert-or-replace adapter, a delete adapter and an
 * update adapter (both keyed on postId), and a shared DELETE-all statement. The three date fields
 * pass through one DateTimeTypeConverter as strings, and nulls are bound as SQL NULL. Each write
 * opens a transaction, marks it successful only after the statement returns, and ends it in a
 * finally block. The insert and update overrides wrap the superclass logic in an outer transaction
 * so that everything it does commits together.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvivik.socialcloud.sdk.socket.util.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.entity.GlobalPostEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GlobalPostDao_Impl extends GlobalPostDao {
  // Database handle that every adapter and query is bound to and on which every transaction here
  // is opened.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GlobalPostEntity> __insertionAdapterOfGlobalPostEntity;

  // One converter instance shared by the insert and update binders, so createdAt, updatedAt and
  // expiresAt are written in the same string form.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EntityDeletionOrUpdateAdapter<GlobalPostEntity> __deletionAdapterOfGlobalPostEntity;

  private final EntityDeletionOrUpdateAdapter<GlobalPostEntity> __updateAdapterOfGlobalPostEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GlobalPostDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGlobalPostEntity = new EntityInsertionAdapter<GlobalPostEntity>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict SQLite drops the existing row and inserts this one, so
        // re-inserting a post overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `global_post` (`postId`,`pageNumber`,`rank`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GlobalPostEntity value) {
        // Placeholders are numbered from 1 in the INSERT's column order, so slot 1 is postId and
        // slots 4 to 6 are the converted dates.
        if (value.getPostId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPostId());
        }
        stmt.bindLong(2, value.getPageNumber());
        stmt.bindLong(3, value.getRank());
        final String _tmp;
        _tmp = __dateTimeTypeConverter.dateTimeToString(value.getCreatedAt());
        // A null converter result is bound as NULL, because binding a null string is not allowed.
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dateTimeTypeConverter.dateTimeToString(value.getExpiresAt());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
      }
    };
    // Rows are matched on postId alone; the entity's other fields play no part in the delete.
    this.__deletionAdapterOfGlobalPostEntity = new EntityDeletionOrUpdateAdapter<GlobalPostEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `global_post` WHERE `postId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GlobalPostEntity value) {
        if (value.getPostId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPostId());
        }
      }
    };
    this.__updateAdapterOfGlobalPostEntity = new EntityDeletionOrUpdateAdapter<GlobalPostEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement. postId is bound twice: slot 1
        // sets the column and slot 7 finds the row, so the row keeps its id.
        return "UPDATE OR ABORT `global_post` SET `postId` = ?,`pageNumber` = ?,`rank` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `postId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GlobalPostEntity value) {
        if (value.getPostId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPostId());
        }
        stmt.bindLong(2, value.getPageNumber());
        stmt.bindLong(3, value.getRank());
        final String _tmp;
        _tmp = __dateTimeTypeConverter.dateTimeToString(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dateTimeTypeConverter.dateTimeToString(value.getExpiresAt());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        // Slot 7 feeds the WHERE clause and must match slot 1 for the update to hit the same row.
        if (value.getPostId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPostId());
        }
      }
    };
    // The statement is compiled once and handed out through acquire and release, so repeated
    // deleteAll calls reuse it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from global_post";
        return _query;
      }
    };
  }

  @Override
  public void insertImpl(final GlobalPostEntity object) {
    // Fails fast if called from within a Room suspending transaction, where this blocking call
    // could not join that transaction safely.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
      // block rolls the write back.
      __insertionAdapterOfGlobalPostEntity.insert(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertImpl(final List<? extends GlobalPostEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so either every entity is stored or none is.
      __insertionAdapterOfGlobalPostEntity.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GlobalPostEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGlobalPostEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends GlobalPostEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each entity by its postId inside one transaction; entities with no matching row
      // are skipped.
      __deletionAdapterOfGlobalPostEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateImpl(final GlobalPostEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGlobalPostEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final GlobalPostEntity object) {
    // The outer transaction makes whatever the superclass insert does commit or roll back as one
    // unit, because transactions it opens nest inside this one.
    __db.beginTransaction();
    try {
      super.insert(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends GlobalPostEntity> objects) {
    __db.beginTransaction();
    try {
      super.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GlobalPostEntity object) {
    __db.beginTransaction();
    try {
      super.update(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released after it ends, even on
    // failure, so it always goes back to the shared pool.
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

  @Override
  public int getHighestRank() {
    // Considers only rows on page 1 and takes the largest rank; for page-1 ranks 3, 7 and 5 the
    // result is 7.
    final String _sql = "SELECT rank from global_post where pageNumber = 1 order by rank DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // When page 1 has no rows the cursor is empty and the method returns 0 rather than failing.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No additional converter classes are declared as required for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
