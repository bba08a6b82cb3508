/*
 * Stores reactions in the reaction table. Each row is tied to a reference by referenceId and
 * referenceType, and deletes and updates match on referenceType, referenceId, userId and
 * reactionName. The constructor prepares an insert-or-replace adapter, key-based delete and update
 * adapters and four pooled delete statements, and every write opens its own transaction on the
 * shared RoomDatabase. Reads come in four shapes: blocking lists run at once on the caller's
 * thread, paged factories are invalidated on table changes, a Maybe reads once per subscription,
 * and Flowables re-query on every reaction table change.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.elvivik.socialcloud.sdk.socket.util.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoReactionDao_Impl extends EkoReactionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EkoReactionEntity> __insertionAdapterOfEkoReactionEntity;

  // Shared by every bind and read path, so timestamps are written as text and read back in one
  // consistent way.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Deletes every row that matches the entity's referenceType, referenceId, userId and
  // reactionName; reactionId plays no part in the match.
  private final EntityDeletionOrUpdateAdapter<EkoReactionEntity> __deletionAdapterOfEkoReactionEntity;

  // Rewrites all nine columns of rows that match the same four-column key the deletion adapter
  // uses.
  private final EntityDeletionOrUpdateAdapter<EkoReactionEntity> __updateAdapterOfEkoReactionEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Its SQL binds referenceId, userId and referenceType in that order, which differs from the
  // parameter order of deleteByReferenceIdAndUserIdImpl.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByReferenceIdAndUserIdImpl;

  // Performs the same four-column match as the deletion adapter, but from plain strings instead of
  // an entity.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPrimaryKeyImpl;

  // Removes all reactions of one reference, across every user and reaction name.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByReferenceId;

  public EkoReactionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEkoReactionEntity = new EntityInsertionAdapter<EkoReactionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Nine placeholders follow the column order. A row that conflicts with an existing key is
        // replaced, so inserting a reaction the table already holds overwrites it.
        return "INSERT OR REPLACE INTO `reaction` (`reactionId`,`reactionName`,`userId`,`userDisplayName`,`referenceId`,`referenceType`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EkoReactionEntity entity) {
        // Each string field binds NULL when its getter returns null, which keeps the placeholder
        // numbering fixed at one through nine.
        if (entity.getReactionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getReactionId());
        }
        if (entity.getReactionName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getReactionName());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUserId());
        }
        if (entity.getUserDisplayName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUserDisplayName());
        }
        if (entity.getReferenceId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getReferenceId());
        }
        if (entity.getReferenceType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getReferenceType());
        }
        // Timestamps take placeholders seven to nine and are converted to text first. A null
        // conversion result binds NULL.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfEkoReactionEntity = new EntityDeletionOrUpdateAdapter<EkoReactionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The bind order below must follow this WHERE clause, with referenceType first and
        // reactionName last.
        return "DELETE FROM `reaction` WHERE `referenceType` = ? AND `referenceId` = ? AND `userId` = ? AND `reactionName` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EkoReactionEntity entity) {
        // Only the four key fields are bound, so the entity's other values do not affect which
        // rows are removed.
        if (entity.getReferenceType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getReferenceType());
        }
        if (entity.getReferenceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getReferenceId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUserId());
        }
        if (entity.getReactionName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getReactionName());
        }
      }
    };
    this.__updateAdapterOfEkoReactionEntity = new EntityDeletionOrUpdateAdapter<EkoReactionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Thirteen placeholders: nine SET values, then the four key columns again for WHERE. The
        // key values come from the same entity, so the key columns are set to what they already
        // hold, and an entity with no stored row updates nothing.
        return "UPDATE OR ABORT `reaction` SET `reactionId` = ?,`reactionName` = ?,`userId` = ?,`userDisplayName` = ?,`referenceId` = ?,`referenceType` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `referenceType` = ? AND `referenceId` = ? AND `userId` = ? AND `reactionName` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EkoReactionEntity entity) {
        if (entity.getReactionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getReactionId());
        }
        if (entity.getReactionName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getReactionName());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUserId());
        }
        if (entity.getUserDisplayName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUserDisplayName());
        }
        if (entity.getReferenceId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getReferenceId());
        }
        if (entity.getReferenceType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getReferenceType());
        }
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_2);
        }
        // Placeholders ten to thirteen re-bind the key in WHERE order. For example, the
        // referenceType value appears at 6 for SET and again at 10 for WHERE.
        if (entity.getReferenceType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getReferenceType());
        }
        if (entity.getReferenceId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getReferenceId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getUserId());
        }
        if (entity.getReactionName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getReactionName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from reaction";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByReferenceIdAndUserIdImpl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from reaction where referenceId = ? and userId = ? and referenceType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPrimaryKeyImpl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from reaction where referenceType = ? and referenceId = ? and userId = ? and reactionName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByReferenceId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from reaction where referenceId = ? and referenceType = ?";
        return _query;
      }
    };
  }

  @Override
  protected void insertImpl(final EkoReactionEntity obj) {
    // Room's guard against running this blocking write while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoReactionEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void insertImpl(final List<? extends EkoReactionEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction. If any element throws, setTransactionSuccessful is
      // never reached and every row of the call rolls back. An empty list commits nothing.
      __insertionAdapterOfEkoReactionEntity.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends EkoReactionEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is matched by its four key fields. Entities whose key has no stored row delete
      // nothing.
      __deletionAdapterOfEkoReactionEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EkoReactionEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes every stored reaction with the item's key, even one whose reactionId differs from
      // the item's.
      __deletionAdapterOfEkoReactionEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void updateImpl(final EkoReactionEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A key with no stored row updates nothing. A constraint conflict raised by OR ABORT throws,
      // and the transaction rolls back.
      __updateAdapterOfEkoReactionEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final EkoReactionEntity obj) {
    // An outer transaction around the inherited insert, so every write it performs commits or
    // rolls back as one unit.
    __db.beginTransaction();
    try {
      EkoReactionDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends EkoReactionEntity> objects) {
    // The same outer transaction for the list form; a failure anywhere inside rolls back all rows.
    __db.beginTransaction();
    try {
      EkoReactionDao_Impl.super.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EkoReactionEntity obj) {
    // The same outer transaction for the inherited update.
    __db.beginTransaction();
    try {
      EkoReactionDao_Impl.super.update(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquires the pooled statement before the transaction and releases it in the outer finally,
    // so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row of the table in one statement.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  void deleteByReferenceIdAndUserIdImpl(final String referenceId, final String referenceType,
      final String userId) {
    __db.assertNotSuspendingTransaction();
    // Parameters arrive as referenceId, referenceType and userId, but the SQL expects referenceId,
    // userId and referenceType, so the values below are bound by the SQL's order and not by
    // argument position.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByReferenceIdAndUserIdImpl.acquire();
    int _argIndex = 1;
    if (referenceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, referenceId);
    }
    // Index 2 takes userId, the second placeholder in the SQL, even though userId is the method's
    // third argument.
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    // Any null argument binds NULL. A comparison with NULL matches nothing, so the delete then
    // removes no rows.
    if (referenceType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, referenceType);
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
      __preparedStmtOfDeleteByReferenceIdAndUserIdImpl.release(_stmt);
    }
  }

  @Override
  void deleteByPrimaryKeyImpl(final String referenceType, final String referenceId,
      final String userId, final String reactionName) {
    __db.assertNotSuspendingTransaction();
    // Binds the four key values in the SQL's order, which here matches the parameter order.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPrimaryKeyImpl.acquire();
    int _argIndex = 1;
    if (referenceType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, referenceType);
    }
    _argIndex = 2;
    if (referenceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, referenceId);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    if (reactionName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, reactionName);
    }
    try {
      __db.beginTransaction();
      try {
        // Runs inside its own transaction. endTransaction without the success flag, as after an
        // exception, discards the delete.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByPrimaryKeyImpl.release(_stmt);
    }
  }

  @Override
  public void deleteByReferenceId(final String referenceId, final String referenceType) {
    __db.assertNotSuspendingTransaction();
    // Clears all reactions of one reference, for example every reaction name from every user on
    // it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByReferenceId.acquire();
    int _argIndex = 1;
    if (referenceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, referenceId);
    }
    _argIndex = 2;
    if (referenceType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, referenceType);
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
      __preparedStmtOfDeleteByReferenceId.release(_stmt);
    }
  }

  @Override
  DataSource.Factory<Integer, EkoReactionEntity> getAllByReferenceIdImpl(final String referenceId,
      final String referenceType) {
    // Orders newest first by createdAt, comparing the stored timestamp text.
    final String _sql = "SELECT * from reaction where reaction.referenceId = ? and reaction.referenceType = ? order by reaction.createdAt DESC";
    // The bound query is built once and shared by every data source this factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (referenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceId);
    }
    _argIndex = 2;
    if (referenceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceType);
    }
    // Each create call returns a fresh data source, since a paging source cannot be reused once it
    // is invalidated.
    return new DataSource.Factory<Integer, EkoReactionEntity>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<EkoReactionEntity> create() {
        // false runs the page reads outside a transaction, and true registers a table observer at
        // once, so any change to the reaction table invalidates this source. The source adds its
        // own LIMIT and OFFSET around the query.
        return new LimitOffsetDataSource<EkoReactionEntity>(__db, _statement, false, true, "reaction") {
          @Override
          @NonNull
          protected List<EkoReactionEntity> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfReactionId = CursorUtil.getColumnIndexOrThrow(cursor, "reactionId");
            final int _cursorIndexOfReactionName = CursorUtil.getColumnIndexOrThrow(cursor, "reactionName");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfUserDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "userDisplayName");
            final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(cursor, "referenceId");
            final int _cursorIndexOfReferenceType = CursorUtil.getColumnIndexOrThrow(cursor, "referenceType");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
            // Sized from the page's row count. Rows are mapped in cursor order, which keeps the
            // createdAt DESC order.
            final List<EkoReactionEntity> _res = new ArrayList<EkoReactionEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
              final EkoReactionEntity _item;
              _item = new EkoReactionEntity();
              final String _tmpReactionId;
              // Every text column maps SQL NULL to a null field instead of reading it with
              // getString.
              if (cursor.isNull(_cursorIndexOfReactionId)) {
                _tmpReactionId = null;
              } else {
                _tmpReactionId = cursor.getString(_cursorIndexOfReactionId);
              }
              _item.setReactionId(_tmpReactionId);
              final String _tmpReactionName;
              if (cursor.isNull(_cursorIndexOfReactionName)) {
                _tmpReactionName = null;
              } else {
                _tmpReactionName = cursor.getString(_cursorIndexOfReactionName);
              }
              _item.setReactionName(_tmpReactionName);
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              _item.setUserId(_tmpUserId);
              final String _tmpUserDisplayName;
              if (cursor.isNull(_cursorIndexOfUserDisplayName)) {
                _tmpUserDisplayName = null;
              } else {
                _tmpUserDisplayName = cursor.getString(_cursorIndexOfUserDisplayName);
              }
              _item.setUserDisplayName(_tmpUserDisplayName);
              final String _tmpReferenceId;
              if (cursor.isNull(_cursorIndexOfReferenceId)) {
                _tmpReferenceId = null;
              } else {
                _tmpReferenceId = cursor.getString(_cursorIndexOfReferenceId);
              }
              _item.setReferenceId(_tmpReferenceId);
              final String _tmpReferenceType;
              if (cursor.isNull(_cursorIndexOfReferenceType)) {
                _tmpReferenceType = null;
              } else {
                _tmpReferenceType = cursor.getString(_cursorIndexOfReferenceType);
              }
              _item.setReferenceType(_tmpReferenceType);
              final DateTime _tmpCreatedAt;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfCreatedAt);
              }
              // The converter receives null for a NULL column and decides which DateTime is
              // returned for it.
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
              _item.setCreatedAt(_tmpCreatedAt);
              final DateTime _tmpUpdatedAt;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final DateTime _tmpExpiresAt;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfExpiresAt);
              }
              _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
              _item.setExpiresAt(_tmpExpiresAt);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  DataSource.Factory<Integer, EkoReactionEntity> getAllByReferenceIdAndReactionNameImpl(
      final String referenceId, final String referenceType, final String reactionName) {
    // Narrows the previous paged query by reactionName. The placeholders are referenceId,
    // reactionName and referenceType, while the parameters arrive as referenceId, referenceType
    // and reactionName.
    final String _sql = "SELECT * from reaction where reaction.referenceId = ? and reaction.reactionName = ? and reaction.referenceType = ? order by reaction.createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (referenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceId);
    }
    _argIndex = 2;
    // reactionName goes to index 2 because it is the second placeholder in the SQL.
    if (reactionName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reactionName);
    }
    _argIndex = 3;
    if (referenceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceType);
    }
    return new DataSource.Factory<Integer, EkoReactionEntity>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<EkoReactionEntity> create() {
        // Uses the same paging setup as getAllByReferenceIdImpl, so it is invalidated by any
        // reaction change, even in rows outside this filter.
        return new LimitOffsetDataSource<EkoReactionEntity>(__db, _statement, false, true, "reaction") {
          @Override
          @NonNull
          protected List<EkoReactionEntity> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfReactionId = CursorUtil.getColumnIndexOrThrow(cursor, "reactionId");
            final int _cursorIndexOfReactionName = CursorUtil.getColumnIndexOrThrow(cursor, "reactionName");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfUserDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "userDisplayName");
            final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(cursor, "referenceId");
            final int _cursorIndexOfReferenceType = CursorUtil.getColumnIndexOrThrow(cursor, "referenceType");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
            // Maps the rows of this page column by column in the same way, keeping the
            // newest-first order.
            final List<EkoReactionEntity> _res = new ArrayList<EkoReactionEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
              final EkoReactionEntity _item;
              _item = new EkoReactionEntity();
              final String _tmpReactionId;
              if (cursor.isNull(_cursorIndexOfReactionId)) {
                _tmpReactionId = null;
              } else {
                _tmpReactionId = cursor.getString(_cursorIndexOfReactionId);
              }
              _item.setReactionId(_tmpReactionId);
              final String _tmpReactionName;
              if (cursor.isNull(_cursorIndexOfReactionName)) {
                _tmpReactionName = null;
              } else {
                _tmpReactionName = cursor.getString(_cursorIndexOfReactionName);
              }
              _item.setReactionName(_tmpReactionName);
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              _item.setUserId(_tmpUserId);
              final String _tmpUserDisplayName;
              if (cursor.isNull(_cursorIndexOfUserDisplayName)) {
                _tmpUserDisplayName = null;
              } else {
                _tmpUserDisplayName = cursor.getString(_cursorIndexOfUserDisplayName);
              }
              _item.setUserDisplayName(_tmpUserDisplayName);
              final String _tmpReferenceId;
              if (cursor.isNull(_cursorIndexOfReferenceId)) {
                _tmpReferenceId = null;
              } else {
                _tmpReferenceId = cursor.getString(_cursorIndexOfReferenceId);
              }
              _item.setReferenceId(_tmpReferenceId);
              final String _tmpReferenceType;
              if (cursor.isNull(_cursorIndexOfReferenceType)) {
                _tmpReferenceType = null;
              } else {
                _tmpReferenceType = cursor.getString(_cursorIndexOfReferenceType);
              }
              _item.setReferenceType(_tmpReferenceType);
              final DateTime _tmpCreatedAt;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
              _item.setCreatedAt(_tmpCreatedAt);
              final DateTime _tmpUpdatedAt;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final DateTime _tmpExpiresAt;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfExpiresAt);
              }
              _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
              _item.setExpiresAt(_tmpExpiresAt);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  Maybe<EkoReactionEntity> getReactionByReferenceAndReactionNameImpl(final String referenceType,
      final String referenceId, final String reactionName, final String userId) {
    // Looks up the same four values the key-based update and delete use, and LIMIT 1 caps the
    // result at one row.
    final String _sql = "SELECT * from reaction where reaction.referenceType = ? and reaction.referenceId = ? and reaction.userId = ? and reaction.reactionName = ? LIMIT 1";
    // The query is bound now but runs only when the Maybe is subscribed to.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (referenceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceType);
    }
    _argIndex = 2;
    if (referenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceId);
    }
    _argIndex = 3;
    // userId binds at index 3, although it is the method's last argument, because that follows the
    // SQL order.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    if (reactionName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reactionName);
    }
    // A null return from call makes the Maybe complete empty instead of emitting.
    return Maybe.fromCallable(new Callable<EkoReactionEntity>() {
      @Override
      @Nullable
      public EkoReactionEntity call() throws Exception {
        // Runs outside any transaction, and each subscription executes the query again against
        // current data.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionId");
          final int _cursorIndexOfReactionName = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionName");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "userDisplayName");
          final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
          final int _cursorIndexOfReferenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final EkoReactionEntity _result;
          // Only the first row is read; when nothing matches, _result stays null.
          if (_cursor.moveToFirst()) {
            _result = new EkoReactionEntity();
            final String _tmpReactionId;
            if (_cursor.isNull(_cursorIndexOfReactionId)) {
              _tmpReactionId = null;
            } else {
              _tmpReactionId = _cursor.getString(_cursorIndexOfReactionId);
            }
            _result.setReactionId(_tmpReactionId);
            final String _tmpReactionName;
            if (_cursor.isNull(_cursorIndexOfReactionName)) {
              _tmpReactionName = null;
            } else {
              _tmpReactionName = _cursor.getString(_cursorIndexOfReactionName);
            }
            _result.setReactionName(_tmpReactionName);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpUserDisplayName;
            if (_cursor.isNull(_cursorIndexOfUserDisplayName)) {
              _tmpUserDisplayName = null;
            } else {
              _tmpUserDisplayName = _cursor.getString(_cursorIndexOfUserDisplayName);
            }
            _result.setUserDisplayName(_tmpUserDisplayName);
            final String _tmpReferenceId;
            if (_cursor.isNull(_cursorIndexOfReferenceId)) {
              _tmpReferenceId = null;
            } else {
              _tmpReferenceId = _cursor.getString(_cursorIndexOfReferenceId);
            }
            _result.setReferenceId(_tmpReferenceId);
            final String _tmpReferenceType;
            if (_cursor.isNull(_cursorIndexOfReferenceType)) {
              _tmpReferenceType = null;
            } else {
              _tmpReferenceType = _cursor.getString(_cursorIndexOfReferenceType);
            }
            _result.setReferenceType(_tmpReferenceType);
            final DateTime _tmpCreatedAt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpExpiresAt;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
            _result.setExpiresAt(_tmpExpiresAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the shared query only when the callable is collected, because it stays in use
        // for every subscription until then.
        _statement.release();
      }
    });
  }

  @Override
  Flowable<List<EkoReactionEntity>> getAllMyReactionsByReferenceTypeAndReferenceIdImpl(
      final String referenceType, final String referenceId, final String userId) {
    // There is no ORDER BY, so the list order is whatever the database returns.
    final String _sql = "SELECT * from reaction where reaction.referenceType = ? and reaction.referenceId = ? and reaction.userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (referenceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceType);
    }
    _argIndex = 2;
    if (referenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Emits the list once on subscription and again after each committed change to the reaction
    // table, even a change to other references. A query with no matches emits an empty list.
    return RxRoom.createFlowable(__db, false, new String[] {"reaction"}, new Callable<List<EkoReactionEntity>>() {
      @Override
      public List<EkoReactionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionId");
          final int _cursorIndexOfReactionName = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionName");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "userDisplayName");
          final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
          final int _cursorIndexOfReferenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          // A fresh list is built on every re-query, so lists already emitted are never mutated.
          final List<EkoReactionEntity> _result = new ArrayList<EkoReactionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EkoReactionEntity _item;
            _item = new EkoReactionEntity();
            final String _tmpReactionId;
            if (_cursor.isNull(_cursorIndexOfReactionId)) {
              _tmpReactionId = null;
            } else {
              _tmpReactionId = _cursor.getString(_cursorIndexOfReactionId);
            }
            _item.setReactionId(_tmpReactionId);
            final String _tmpReactionName;
            if (_cursor.isNull(_cursorIndexOfReactionName)) {
              _tmpReactionName = null;
            } else {
              _tmpReactionName = _cursor.getString(_cursorIndexOfReactionName);
            }
            _item.setReactionName(_tmpReactionName);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpUserDisplayName;
            if (_cursor.isNull(_cursorIndexOfUserDisplayName)) {
              _tmpUserDisplayName = null;
            } else {
              _tmpUserDisplayName = _cursor.getString(_cursorIndexOfUserDisplayName);
            }
            _item.setUserDisplayName(_tmpUserDisplayName);
            final String _tmpReferenceId;
            if (_cursor.isNull(_cursorIndexOfReferenceId)) {
              _tmpReferenceId = null;
            } else {
              _tmpReferenceId = _cursor.getString(_cursorIndexOfReferenceId);
            }
            _item.setReferenceId(_tmpReferenceId);
            final String _tmpReferenceType;
            if (_cursor.isNull(_cursorIndexOfReferenceType)) {
              _tmpReferenceType = null;
            } else {
              _tmpReferenceType = _cursor.getString(_cursorIndexOfReferenceType);
            }
            _item.setReferenceType(_tmpReferenceType);
            final DateTime _tmpCreatedAt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
            _item.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpExpiresAt;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
            _item.setExpiresAt(_tmpExpiresAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the query must survive for future re-runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Frees the pooled query once the callable is no longer reachable.
        _statement.release();
      }
    });
  }

  @Override
  List<EkoReactionEntity> getAllMyReactionsByReferenceTypeAndReferenceIdNowImpl(
      final String referenceType, final String referenceId, final String userId) {
    // Applies the same filter as the Flowable variant, but reads once, synchronously, on the
    // calling thread.
    final String _sql = "SELECT * from reaction where reaction.referenceType = ? and reaction.referenceId = ? and reaction.userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (referenceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceType);
    }
    _argIndex = 2;
    if (referenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionId");
      final int _cursorIndexOfReactionName = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "userDisplayName");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
      final int _cursorIndexOfReferenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceType");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      // An empty result returns an empty list, never null.
      final List<EkoReactionEntity> _result = new ArrayList<EkoReactionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EkoReactionEntity _item;
        _item = new EkoReactionEntity();
        final String _tmpReactionId;
        if (_cursor.isNull(_cursorIndexOfReactionId)) {
          _tmpReactionId = null;
        } else {
          _tmpReactionId = _cursor.getString(_cursorIndexOfReactionId);
        }
        _item.setReactionId(_tmpReactionId);
        final String _tmpReactionName;
        if (_cursor.isNull(_cursorIndexOfReactionName)) {
          _tmpReactionName = null;
        } else {
          _tmpReactionName = _cursor.getString(_cursorIndexOfReactionName);
        }
        _item.setReactionName(_tmpReactionName);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpUserDisplayName;
        if (_cursor.isNull(_cursorIndexOfUserDisplayName)) {
          _tmpUserDisplayName = null;
        } else {
          _tmpUserDisplayName = _cursor.getString(_cursorIndexOfUserDisplayName);
        }
        _item.setUserDisplayName(_tmpUserDisplayName);
        final String _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getString(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final String _tmpReferenceType;
        if (_cursor.isNull(_cursorIndexOfReferenceType)) {
          _tmpReferenceType = null;
        } else {
          _tmpReferenceType = _cursor.getString(_cursorIndexOfReferenceType);
        }
        _item.setReferenceType(_tmpReferenceType);
        final DateTime _tmpCreatedAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
        _item.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
        _item.setExpiresAt(_tmpExpiresAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Here the query is released as soon as the single read finishes, unlike in the observable
      // variants.
      _statement.release();
    }
  }

  @Override
  public List<EkoReactionEntity> getAllByReferenceTypeAndReferenceId(final String referenceId,
      final String referenceType) {
    // The same query as the paged variant, returned whole instead of in pages.
    final String _sql = "SELECT * from reaction where reaction.referenceId = ? and reaction.referenceType = ? order by reaction.createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (referenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceId);
    }
    _argIndex = 2;
    if (referenceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionId");
      final int _cursorIndexOfReactionName = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "userDisplayName");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
      final int _cursorIndexOfReferenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceType");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      // All matching rows are loaded into memory at once, newest first.
      final List<EkoReactionEntity> _result = new ArrayList<EkoReactionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EkoReactionEntity _item;
        _item = new EkoReactionEntity();
        final String _tmpReactionId;
        if (_cursor.isNull(_cursorIndexOfReactionId)) {
          _tmpReactionId = null;
        } else {
          _tmpReactionId = _cursor.getString(_cursorIndexOfReactionId);
        }
        _item.setReactionId(_tmpReactionId);
        final String _tmpReactionName;
        if (_cursor.isNull(_cursorIndexOfReactionName)) {
          _tmpReactionName = null;
        } else {
          _tmpReactionName = _cursor.getString(_cursorIndexOfReactionName);
        }
        _item.setReactionName(_tmpReactionName);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpUserDisplayName;
        if (_cursor.isNull(_cursorIndexOfUserDisplayName)) {
          _tmpUserDisplayName = null;
        } else {
          _tmpUserDisplayName = _cursor.getString(_cursorIndexOfUserDisplayName);
        }
        _item.setUserDisplayName(_tmpUserDisplayName);
        final String _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getString(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final String _tmpReferenceType;
        if (_cursor.isNull(_cursorIndexOfReferenceType)) {
          _tmpReferenceType = null;
        } else {
          _tmpReferenceType = _cursor.getString(_cursorIndexOfReferenceType);
        }
        _item.setReferenceType(_tmpReferenceType);
        final DateTime _tmpCreatedAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
        _item.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
        _item.setExpiresAt(_tmpExpiresAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EkoReactionEntity> getAllAfterReactionId(final String reactionId) {
    // reactionId is compared as text, so >= uses string ordering: given ids r1, r2 and r3 and the
    // argument r2, rows r2 and r3 are returned. The filter spans every reference, and the results
    // are then sorted by createdAt, not by id.
    final String _sql = "SELECT * from reaction where reaction.reactionId >= ? order by reaction.createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null reactionId binds NULL. Because >= NULL is never true, the list comes back empty.
    if (reactionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reactionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionId");
      final int _cursorIndexOfReactionName = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "userDisplayName");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
      final int _cursorIndexOfReferenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceType");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final List<EkoReactionEntity> _result = new ArrayList<EkoReactionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EkoReactionEntity _item;
        _item = new EkoReactionEntity();
        final String _tmpReactionId;
        if (_cursor.isNull(_cursorIndexOfReactionId)) {
          _tmpReactionId = null;
        } else {
          _tmpReactionId = _cursor.getString(_cursorIndexOfReactionId);
        }
        _item.setReactionId(_tmpReactionId);
        final String _tmpReactionName;
        if (_cursor.isNull(_cursorIndexOfReactionName)) {
          _tmpReactionName = null;
        } else {
          _tmpReactionName = _cursor.getString(_cursorIndexOfReactionName);
        }
        _item.setReactionName(_tmpReactionName);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpUserDisplayName;
        if (_cursor.isNull(_cursorIndexOfUserDisplayName)) {
          _tmpUserDisplayName = null;
        } else {
          _tmpUserDisplayName = _cursor.getString(_cursorIndexOfUserDisplayName);
        }
        _item.setUserDisplayName(_tmpUserDisplayName);
        final String _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getString(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final String _tmpReferenceType;
        if (_cursor.isNull(_cursorIndexOfReferenceType)) {
          _tmpReferenceType = null;
        } else {
          _tmpReferenceType = _cursor.getString(_cursorIndexOfReferenceType);
        }
        _item.setReferenceType(_tmpReferenceType);
        final DateTime _tmpCreatedAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
        _item.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
        _item.setExpiresAt(_tmpExpiresAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EkoReactionEntity> getAllBeforeReactionId(final String reactionId) {
    // Strictly less than the given id in text ordering, so the given reaction itself is left out.
    // Given ids r1, r2 and r3 and the argument r2, only r1 is returned.
    final String _sql = "SELECT * from reaction where reaction.reactionId < ? order by reaction.createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (reactionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reactionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionId");
      final int _cursorIndexOfReactionName = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "userDisplayName");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
      final int _cursorIndexOfReferenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceType");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      // Results are again newest first by createdAt, which need not match the id order.
      final List<EkoReactionEntity> _result = new ArrayList<EkoReactionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EkoReactionEntity _item;
        _item = new EkoReactionEntity();
        final String _tmpReactionId;
        if (_cursor.isNull(_cursorIndexOfReactionId)) {
          _tmpReactionId = null;
        } else {
          _tmpReactionId = _cursor.getString(_cursorIndexOfReactionId);
        }
        _item.setReactionId(_tmpReactionId);
        final String _tmpReactionName;
        if (_cursor.isNull(_cursorIndexOfReactionName)) {
          _tmpReactionName = null;
        } else {
          _tmpReactionName = _cursor.getString(_cursorIndexOfReactionName);
        }
        _item.setReactionName(_tmpReactionName);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpUserDisplayName;
        if (_cursor.isNull(_cursorIndexOfUserDisplayName)) {
          _tmpUserDisplayName = null;
        } else {
          _tmpUserDisplayName = _cursor.getString(_cursorIndexOfUserDisplayName);
        }
        _item.setUserDisplayName(_tmpUserDisplayName);
        final String _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getString(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final String _tmpReferenceType;
        if (_cursor.isNull(_cursorIndexOfReferenceType)) {
          _tmpReferenceType = null;
        } else {
          _tmpReferenceType = _cursor.getString(_cursorIndexOfReferenceType);
        }
        _item.setReferenceType(_tmpReferenceType);
        final DateTime _tmpCreatedAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
        _item.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
        _item.setExpiresAt(_tmpExpiresAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EkoReactionEntity> getAllBetweenReactionId(final String fromReactionId,
      final String tillReactionId) {
    // BETWEEN includes both ends, and the != drops the upper one: from r1 till r3 over rows r1, r2
    // and r3 returns r1 and r2. A from value greater than the till value returns nothing.
    final String _sql = "SELECT * from reaction where reaction.reactionId BETWEEN ? and ? and reaction.reactionId != ? order by reaction.createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (fromReactionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromReactionId);
    }
    _argIndex = 2;
    if (tillReactionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tillReactionId);
    }
    // tillReactionId is bound a second time, for the != placeholder.
    _argIndex = 3;
    // If tillReactionId is null, both the BETWEEN and the != compare with NULL, and no row
    // matches.
    if (tillReactionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tillReactionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionId");
      final int _cursorIndexOfReactionName = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "userDisplayName");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
      final int _cursorIndexOfReferenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceType");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final List<EkoReactionEntity> _result = new ArrayList<EkoReactionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EkoReactionEntity _item;
        _item = new EkoReactionEntity();
        final String _tmpReactionId;
        if (_cursor.isNull(_cursorIndexOfReactionId)) {
          _tmpReactionId = null;
        } else {
          _tmpReactionId = _cursor.getString(_cursorIndexOfReactionId);
        }
        _item.setReactionId(_tmpReactionId);
        final String _tmpReactionName;
        if (_cursor.isNull(_cursorIndexOfReactionName)) {
          _tmpReactionName = null;
        } else {
          _tmpReactionName = _cursor.getString(_cursorIndexOfReactionName);
        }
        _item.setReactionName(_tmpReactionName);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpUserDisplayName;
        if (_cursor.isNull(_cursorIndexOfUserDisplayName)) {
          _tmpUserDisplayName = null;
        } else {
          _tmpUserDisplayName = _cursor.getString(_cursorIndexOfUserDisplayName);
        }
        _item.setUserDisplayName(_tmpUserDisplayName);
        final String _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getString(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final String _tmpReferenceType;
        if (_cursor.isNull(_cursorIndexOfReferenceType)) {
          _tmpReferenceType = null;
        } else {
          _tmpReferenceType = _cursor.getString(_cursorIndexOfReferenceType);
        }
        _item.setReferenceType(_tmpReferenceType);
        final DateTime _tmpCreatedAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
        _item.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
        _item.setExpiresAt(_tmpExpiresAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<EkoReactionEntity> getLatestReactionImpl(final String referenceType,
      final String referenceId, final String reactionName, final DateTime now) {
    // Keeps rows of one reference and reaction name whose createdAt text is greater than the
    // converted now, then takes the newest of them. A reaction created at or before now never
    // qualifies.
    final String _sql = "SELECT * from reaction where reaction.referenceId = ? and reaction.referenceType = ? and reaction.reactionName = ? and reaction.createdAt > ? order by reaction.createdAt DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (referenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceId);
    }
    _argIndex = 2;
    if (referenceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceType);
    }
    _argIndex = 3;
    if (reactionName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reactionName);
    }
    _argIndex = 4;
    // now goes through the same converter as the stored createdAt values, so both sides of > are
    // text produced the same way.
    final String _tmp = __dateTimeTypeConverter.dateTimeToString(now);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Re-runs on every change to the reaction table. When no row qualifies, call returns null and
    // nothing is emitted for that run.
    return RxRoom.createFlowable(__db, false, new String[] {"reaction"}, new Callable<EkoReactionEntity>() {
      @Override
      public EkoReactionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionId");
          final int _cursorIndexOfReactionName = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionName");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "userDisplayName");
          final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
          final int _cursorIndexOfReferenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final EkoReactionEntity _result;
          // Only the first, newest row is mapped.
          if (_cursor.moveToFirst()) {
            _result = new EkoReactionEntity();
            final String _tmpReactionId;
            if (_cursor.isNull(_cursorIndexOfReactionId)) {
              _tmpReactionId = null;
            } else {
              _tmpReactionId = _cursor.getString(_cursorIndexOfReactionId);
            }
            _result.setReactionId(_tmpReactionId);
            final String _tmpReactionName;
            if (_cursor.isNull(_cursorIndexOfReactionName)) {
              _tmpReactionName = null;
            } else {
              _tmpReactionName = _cursor.getString(_cursorIndexOfReactionName);
            }
            _result.setReactionName(_tmpReactionName);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpUserDisplayName;
            if (_cursor.isNull(_cursorIndexOfUserDisplayName)) {
              _tmpUserDisplayName = null;
            } else {
              _tmpUserDisplayName = _cursor.getString(_cursorIndexOfUserDisplayName);
            }
            _result.setUserDisplayName(_tmpUserDisplayName);
            final String _tmpReferenceId;
            if (_cursor.isNull(_cursorIndexOfReferenceId)) {
              _tmpReferenceId = null;
            } else {
              _tmpReferenceId = _cursor.getString(_cursorIndexOfReferenceId);
            }
            _result.setReferenceId(_tmpReferenceId);
            final String _tmpReferenceType;
            if (_cursor.isNull(_cursorIndexOfReferenceType)) {
              _tmpReferenceType = null;
            } else {
              _tmpReferenceType = _cursor.getString(_cursorIndexOfReferenceType);
            }
            _result.setReferenceType(_tmpReferenceType);
            final DateTime _tmpCreatedAt;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpExpiresAt;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
            _result.setExpiresAt(_tmpExpiresAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query stays acquired across all re-runs and is freed only when the callable is
        // collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<EkoReactionEntity> getLatestReactionWithoutReactionNameImpl(
      final String referenceType, final String referenceId, final DateTime now) {
    // The same as getLatestReactionImpl without the reactionName filter, so a reaction of any name
    // on the reference counts.
    final String _sql = "SELECT * from reaction where reaction.referenceId = ? and reaction.referenceType = ? and reaction.createdAt > ? order by reaction.createdAt DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (referenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceId);
    }
    _argIndex = 2;
    if (referenceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceType);
    }
    _argIndex = 3;
    // If now converts to null, NULL is bound, createdAt > NULL matches no row, and the Flowable
    // stays silent.
    final String _tmp = __dateTimeTypeConverter.dateTimeToString(now);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return RxRoom.createFlowable(__db, false, new String[] {"reaction"}, new Callable<EkoReactionEntity>() {
      @Override
      public EkoReactionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionId");
          final int _cursorIndexOfReactionName = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionName");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "userDisplayName");
          final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
          final int _cursorIndexOfReferenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final EkoReactionEntity _result;
          if (_cursor.moveToFirst()) {
            _result = new EkoReactionEntity();
            final String _tmpReactionId;
            if (_cursor.isNull(_cursorIndexOfReactionId)) {
              _tmpReactionId = null;
            } else {
              _tmpReactionId = _cursor.getString(_cursorIndexOfReactionId);
            }
            _result.setReactionId(_tmpReactionId);
            final String _tmpReactionName;
            if (_cursor.isNull(_cursorIndexOfReactionName)) {
              _tmpReactionName = null;
            } else {
              _tmpReactionName = _cursor.getString(_cursorIndexOfReactionName);
            }
            _result.setReactionName(_tmpReactionName);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpUserDisplayName;
            if (_cursor.isNull(_cursorIndexOfUserDisplayName)) {
              _tmpUserDisplayName = null;
            } else {
              _tmpUserDisplayName = _cursor.getString(_cursorIndexOfUserDisplayName);
            }
            _result.setUserDisplayName(_tmpUserDisplayName);
            final String _tmpReferenceId;
            if (_cursor.isNull(_cursorIndexOfReferenceId)) {
              _tmpReferenceId = null;
            } else {
              _tmpReferenceId = _cursor.getString(_cursorIndexOfReferenceId);
            }
            _result.setReferenceId(_tmpReferenceId);
            final String _tmpReferenceType;
            if (_cursor.isNull(_cursorIndexOfReferenceType)) {
              _tmpReferenceType = null;
            } else {
              _tmpReferenceType = _cursor.getString(_cursorIndexOfReferenceType);
            }
            _result.setReferenceType(_tmpReferenceType);
            final DateTime _tmpCreatedAt;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpExpiresAt;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
            _result.setExpiresAt(_tmpExpiresAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No extra converters are declared; the date converter is created directly as a field.
    return Collections.emptyList();
  }
}
