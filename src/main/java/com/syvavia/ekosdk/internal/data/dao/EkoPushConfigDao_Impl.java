/*
 * Stores and reads per-user push registration rows in the push_config table through Room. Inserts
 * go through a reusable insert adapter, and the two bulk changes go through reusable update/delete
 * statements; each write runs in its own transaction that commits only if execution finishes
 * without throwing. Reads return RxJava Flowables that run their query on subscription and again
 * whenever push_config changes. A single converter instance turns the state enum into text on
 * write and back on read, so the literal 'registered' and 'unregistered' strings in the SQL must
 * match what that converter produces.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvavia.ekosdk.internal.data.converter.EkoPushConfigStateConverter;
import com.syvavia.ekosdk.internal.data.model.EkoPushConfig;

import io.reactivex.Flowable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class EkoPushConfigDao_Impl extends EkoPushConfigDao {
  /**
   * Database that every statement and query here runs against; it also owns the transactions
   * opened by the write methods.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT once and binds each entity's three fields into it on every insert call.
   */
  private final EntityInsertionAdapter<EkoPushConfig> __insertionAdapterOfEkoPushConfig;

  /**
   * One converter instance serves both directions, binding state as text on insert and rebuilding
   * the enum on read.
   */
  private final EkoPushConfigStateConverter __ekoPushConfigStateConverter = new EkoPushConfigStateConverter();

  /**
   * Shared statements are compiled once and handed out with acquire; each caller releases its
   * statement in a finally block so later calls can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUnregisterAll;

  private final SharedSQLiteStatement __preparedStmtOfClearUnregisteredPushConfigForUser;

  public EkoPushConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEkoPushConfig = new EntityInsertionAdapter<EkoPushConfig>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert whose key clashes with an existing row deletes that row and
        // writes the new one, so repeated inserts for the same key leave a single row.
        return "INSERT OR REPLACE INTO `push_config` (`userId`,`deviceId`,`state`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EkoPushConfig value) {
        // Bind positions 1 to 3 follow the column order in the INSERT; null fields are bound as
        // SQL NULL because bindString does not accept null.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        // State is stored as the converter's text; a null converter result is stored as NULL.
        final String _tmp = __ekoPushConfigStateConverter.ekoPushConfigStateToString(value.getState());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfUnregisterAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of every user is set to 'unregistered'.
        final String _query = "UPDATE push_config set state = 'unregistered'";
        return _query;
      }
    };
    this.__preparedStmtOfClearUnregisteredPushConfigForUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows that belong to this user and are already unregistered are removed; the user's
        // registered rows stay.
        final String _query = "DELETE FROM push_config WHERE userId = ? and state = 'unregistered'";
        return _query;
      }
    };
  }

  @Override
  public void insert(final EkoPushConfig pushConfig) {
    // Room check that throws if this blocking write is called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoPushConfig.insert(pushConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void unregisterAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the finally block
    // even when execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnregisterAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUnregisterAll.release(_stmt);
    }
  }

  @Override
  public void clearUnregisteredPushConfigForUser(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUnregisteredPushConfigForUser.acquire();
    // A null userId binds NULL, and since userId = NULL is never true in SQL, the delete then
    // removes no rows.
    int _argIndex = 1;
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
      __preparedStmtOfClearUnregisteredPushConfigForUser.release(_stmt);
    }
  }

  @Override
  Flowable<Integer> countRegisteredConfig() {
    // count(*) always returns exactly one non-null row, so the result is the count itself, for
    // example 0 when no row is registered.
    final String _sql = "SELECT count(*) from push_config where state = 'registered'";
    // Pooled query with no bind arguments; it is released only in finalize because the callable
    // reruns it on every table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits the count on subscription and again each time push_config is invalidated; false means
    // the read is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"push_config"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally, even if reading throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  @Override
  public Flowable<EkoPushConfig> getPushConfig(final String userId) {
    // Without ORDER BY, if several rows share the userId, LIMIT 1 returns whichever one SQLite
    // reaches first.
    final String _sql = "SELECT * from push_config where userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The userId is bound once here, so every rerun of the query uses the same value; a null
    // userId matches no row.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"push_config"}, new Callable<EkoPushConfig>() {
      @Override
      public EkoPushConfig call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name because of SELECT *; a missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final EkoPushConfig _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfState);
            }
            final EkoPushConfig.State _tmpState;
            // A NULL state column reaches the converter as null unchanged.
            _tmpState = __ekoPushConfigStateConverter.stringToEkoPushConfigState(_tmp);
            _result = new EkoPushConfig(_tmpUserId,_tmpDeviceId,_tmpState);
          } else {
            // With no matching row the callable returns null, and the Flowable emits nothing for
            // that run rather than a null item.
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

  /**
   * Empty because the state converter is created directly as a field rather than supplied by the
   * database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
