/*
 * Implements EkoFollowCountDao on a RoomDatabase. Each write runs in its own transaction: entity
 * writes go through insertion, deletion and update adapters, and single-column writes reuse
 * prepared statements. Reads bind their arguments, walk a cursor and build EkoFollowCountEntity
 * from the four constructor columns. They then set the three timestamps through a shared
 * DateTimeTypeConverter. getById wraps the same read in a Flowable that runs again whenever the
 * table changes.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.elvivik.socialcloud.sdk.socket.util.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.model.EkoFollowCountEntity;
import io.reactivex.rxjava3.core.Flowable;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoFollowCountDao_Impl extends EkoFollowCountDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EkoFollowCountEntity> __insertionAdapterOfEkoFollowCountEntity;

  // One converter serves every adapter and reader, turning DateTime to String and back for
  // createdAt, updatedAt and expiresAt; storage and reads must agree on its format.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EntityDeletionOrUpdateAdapter<EkoFollowCountEntity> __deletionAdapterOfEkoFollowCountEntity;

  private final EntityDeletionOrUpdateAdapter<EkoFollowCountEntity> __updateAdapterOfEkoFollowCountEntity;

  // These four statements are compiled once and then shared across calls; each use must pair
  // acquire with release, or later calls cannot reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFollowerCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFollowingCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePendingCount;

  public EkoFollowCountDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEkoFollowCountEntity = new EntityInsertionAdapter<EkoFollowCountEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // REPLACE means an existing row whose key conflicts is removed and the new row written in
        // full, so null counts or timestamps on the entity overwrite stored values rather than
        // keeping them.
        return "INSERT OR REPLACE INTO `user_follow_count` (`userId`,`followerCount`,`followingCount`,`pendingCount`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EkoFollowCountEntity entity) {
        // Parameter positions 1 to 7 follow the column list in the query above; a null getter
        // value is written as SQL NULL instead of being skipped.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getFollowerCount() == null) {
          statement.bindNull(2);
        } else {
          // The Integer count is unboxed and widened to long, the only integer type the statement
          // binds.
          statement.bindLong(2, entity.getFollowerCount());
        }
        if (entity.getFollowingCount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getFollowingCount());
        }
        if (entity.getPendingCount() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPendingCount());
        }
        // Timestamps are stored as text; when the converter returns null the column gets NULL.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfEkoFollowCountEntity = new EntityDeletionOrUpdateAdapter<EkoFollowCountEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches rows on userId alone, so only the entity's userId is bound; its other fields
        // play no part in a delete.
        return "DELETE FROM `user_follow_count` WHERE `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EkoFollowCountEntity entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
      }
    };
    this.__updateAdapterOfEkoFollowCountEntity = new EntityDeletionOrUpdateAdapter<EkoFollowCountEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and throw, rather than
        // replace or ignore; a userId with no row updates nothing and inserts nothing.
        return "UPDATE OR ABORT `user_follow_count` SET `userId` = ?,`followerCount` = ?,`followingCount` = ?,`pendingCount` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EkoFollowCountEntity entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getFollowerCount() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getFollowerCount());
        }
        if (entity.getFollowingCount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getFollowingCount());
        }
        if (entity.getPendingCount() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPendingCount());
        }
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        // Position 8 is the WHERE key. It binds the same userId as position 1, so the key column
        // is rewritten with its own value; a null userId yields userId = NULL, which matches no
        // row.
        if (entity.getUserId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUserId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from user_follow_count";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFollowerCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE user_follow_count set followerCount = ? where userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFollowingCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE user_follow_count set followingCount = ? where userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePendingCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE user_follow_count set pendingCount = ? where userId = ?";
        return _query;
      }
    };
  }

  // Inserts one entity in its own transaction. If insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the write back.
  @Override
  protected void insertImpl(final EkoFollowCountEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoFollowCountEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list goes in one transaction, so either every entity is written or, if one fails,
  // none are.
  @Override
  protected void insertImpl(final List<? extends EkoFollowCountEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoFollowCountEntity.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by the entity's userId; an entity with no matching row is a no-op, not an error.
  @Override
  public void delete(final EkoFollowCountEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEkoFollowCountEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All deletions share one transaction and stand or fall together.
  @Override
  public void delete(final List<? extends EkoFollowCountEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEkoFollowCountEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the OR ABORT update for one entity, so a failure rolls back and the exception reaches the
  // caller.
  @Override
  protected void updateImpl(final EkoFollowCountEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEkoFollowCountEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the base-class insert in an outer transaction, so everything it does, including any
  // insertImpl calls with their own nested transactions, commits or rolls back as one unit. This
  // wrapper does not make the suspending-transaction check itself.
  @Override
  public void insert(final EkoFollowCountEntity obj) {
    __db.beginTransaction();
    try {
      EkoFollowCountDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same outer-transaction wrapping for the list form of the base-class insert.
  @Override
  public void insert(final List<? extends EkoFollowCountEntity> objects) {
    __db.beginTransaction();
    try {
      EkoFollowCountDao_Impl.super.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same outer transaction for the base-class update, so its steps, including any call to
  // updateImpl, commit together.
  @Override
  public void update(final EkoFollowCountEntity obj) {
    __db.beginTransaction();
    try {
      EkoFollowCountDao_Impl.super.update(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table in one transaction. The statement is released in the outer finally, even
  // when the delete throws.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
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
  public void updateFollowerCount(final String userId, final int followerCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFollowerCount.acquire();
    // Positions follow the SQL text: the count placeholder comes before the userId one. For
    // example, updateFollowerCount("u1", 5) binds 1 to 5 and 2 to "u1".
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, followerCount);
    _argIndex = 2;
    // A null userId binds NULL, and userId = NULL matches no row, so the call changes nothing.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // Binding happens before the transaction opens. The outer finally always returns the shared
    // statement, even when executeUpdateDelete throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFollowerCount.release(_stmt);
    }
  }

  @Override
  public void updateFollowingCount(final String userId, final int followingCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFollowingCount.acquire();
    // Same binding order as updateFollowerCount: the count at 1 and the userId at 2.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, followingCount);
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
      __preparedStmtOfUpdateFollowingCount.release(_stmt);
    }
  }

  @Override
  public void updatePendingCount(final String userId, final int pendingCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePendingCount.acquire();
    // Same binding order again: pendingCount at 1 and userId at 2.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pendingCount);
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
      __preparedStmtOfUpdatePendingCount.release(_stmt);
    }
  }

  // Blocking read of one row on the calling thread; it returns null when nothing matches.
  @Override
  public EkoFollowCountEntity getByIdNow(final String userId) {
    final String _sql = "SELECT * from user_follow_count where userId = ? LIMIT 1";
    // Takes a pooled query object sized for one argument; it must be released in the finally
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Fails at once if the call comes from inside a suspending transaction, where this blocking
    // read is not allowed.
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than an in-memory copy, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so the column order of SELECT * does not matter; a
      // missing column throws.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followerCount");
      final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followingCount");
      final int _cursorIndexOfPendingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingCount");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final EkoFollowCountEntity _result;
      // moveToFirst is false on an empty result, which leads to the null branch below.
      if (_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final Integer _tmpFollowerCount;
        if (_cursor.isNull(_cursorIndexOfFollowerCount)) {
          _tmpFollowerCount = null;
        } else {
          _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
        }
        final Integer _tmpFollowingCount;
        if (_cursor.isNull(_cursorIndexOfFollowingCount)) {
          _tmpFollowingCount = null;
        } else {
          _tmpFollowingCount = _cursor.getInt(_cursorIndexOfFollowingCount);
        }
        final Integer _tmpPendingCount;
        if (_cursor.isNull(_cursorIndexOfPendingCount)) {
          _tmpPendingCount = null;
        } else {
          _tmpPendingCount = _cursor.getInt(_cursorIndexOfPendingCount);
        }
        // The constructor takes only the id and the three counts, so the timestamps are set
        // afterwards through their setters.
        _result = new EkoFollowCountEntity(_tmpUserId,_tmpFollowerCount,_tmpFollowingCount,_tmpPendingCount);
        final DateTime _tmpCreatedAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        // A NULL column passes null to the converter; whatever it returns for null becomes the
        // entity's timestamp.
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
      _statement.release();
    }
  }

  // Blocking batch read. The SQL is built per call because the number of placeholders depends on
  // how many ids are passed.
  @Override
  public List<EkoFollowCountEntity> getByIdsNow(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from user_follow_count where userId IN (");
    // Reading size() dereferences ids directly, so the list itself must not be null.
    final int _inputSize = ids.size();
    // One placeholder per id: three ids give "IN (?,?,?)" and an argument count of 3. An empty
    // list appends no placeholder.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments bind in list order from position 1; a null element binds NULL, which matches no
    // row.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followerCount");
      final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followingCount");
      final int _cursorIndexOfPendingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingCount");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      // The list is sized up front from the cursor's row count; rows are then added in cursor
      // order.
      final List<EkoFollowCountEntity> _result = new ArrayList<EkoFollowCountEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EkoFollowCountEntity _item_1;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final Integer _tmpFollowerCount;
        if (_cursor.isNull(_cursorIndexOfFollowerCount)) {
          _tmpFollowerCount = null;
        } else {
          _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
        }
        final Integer _tmpFollowingCount;
        if (_cursor.isNull(_cursorIndexOfFollowingCount)) {
          _tmpFollowingCount = null;
        } else {
          _tmpFollowingCount = _cursor.getInt(_cursorIndexOfFollowingCount);
        }
        final Integer _tmpPendingCount;
        if (_cursor.isNull(_cursorIndexOfPendingCount)) {
          _tmpPendingCount = null;
        } else {
          _tmpPendingCount = _cursor.getInt(_cursorIndexOfPendingCount);
        }
        // Each row builds a fresh entity in the same way as getByIdNow: four constructor columns
        // first, then the three timestamps.
        _item_1 = new EkoFollowCountEntity(_tmpUserId,_tmpFollowerCount,_tmpFollowingCount,_tmpPendingCount);
        final DateTime _tmpCreatedAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
        _item_1.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
        _item_1.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
        _item_1.setExpiresAt(_tmpExpiresAt);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reactive lookup of one userId. The query object is bound once here and reused each time the
  // stream re-reads.
  @Override
  public Flowable<EkoFollowCountEntity> getById(final String userId) {
    final String _sql = "SELECT * from user_follow_count where userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // false marks the read as not needing a transaction. The table list names what is watched, so
    // a write to any row of user_follow_count re-runs the query, even one for another userId.
    return RxRoom.createFlowable(__db, false, new String[] {"user_follow_count"}, new Callable<EkoFollowCountEntity>() {
      @Override
      public EkoFollowCountEntity call() throws Exception {
        // Runs on every emission cycle against the statement bound above. Only the cursor is
        // closed here, because the statement must outlive each run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followerCount");
          final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followingCount");
          final int _cursorIndexOfPendingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingCount");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final EkoFollowCountEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final Integer _tmpFollowerCount;
            if (_cursor.isNull(_cursorIndexOfFollowerCount)) {
              _tmpFollowerCount = null;
            } else {
              _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
            }
            final Integer _tmpFollowingCount;
            if (_cursor.isNull(_cursorIndexOfFollowingCount)) {
              _tmpFollowingCount = null;
            } else {
              _tmpFollowingCount = _cursor.getInt(_cursorIndexOfFollowingCount);
            }
            final Integer _tmpPendingCount;
            if (_cursor.isNull(_cursorIndexOfPendingCount)) {
              _tmpPendingCount = null;
            } else {
              _tmpPendingCount = _cursor.getInt(_cursorIndexOfPendingCount);
            }
            _result = new EkoFollowCountEntity(_tmpUserId,_tmpFollowerCount,_tmpFollowingCount,_tmpPendingCount);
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
            // A missing row gives null here; RxJava 3 streams cannot carry null, so no item is
            // emitted for that cycle.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is kept for the Callable's lifetime and returned only when the Callable
      // is finalized by the garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No converters need to be supplied from outside, since DateTimeTypeConverter is created inside
  // this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
