/*
 * Implements EkoAccountDao over the account table, where each row is keyed by userId and holds a
 * device id, access and refresh tokens, an isActive flag kept as 0 or 1, and an activation id. The
 * constructor builds three entity adapters (insert-or-replace, delete by userId, update by userId)
 * and one shared statement that sets isActive on every row; each single write wraps its adapter in
 * its own transaction. The compound account methods run the base class's logic inside one
 * transaction, so their steps commit or roll back together. Reads come as Flowables that re-query
 * when account changes, as a Maybe, and as blocking calls that return null when nothing matches.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoAccountDao_Impl extends EkoAccountDao {
  // Every beginTransaction on this database below is paired with an endTransaction in a finally
  // block, so a thrown exception never leaves a transaction open.
  private final RoomDatabase __db;

  // Writes a whole account row; because of the OR REPLACE in its SQL, inserting an account whose
  // userId already has a row overwrites that row instead of failing (rows are matched by userId,
  // as the delete and update adapters show).
  private final EntityInsertionAdapter<EkoAccount> __insertionAdapterOfEkoAccount;

  // Deletes by userId alone; every other field of the account passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<EkoAccount> __deletionAdapterOfEkoAccount;

  // Rewrites all six columns of the row whose userId matches and never inserts, so an account with
  // no stored row changes nothing.
  private final EntityDeletionOrUpdateAdapter<EkoAccount> __updateAdapterOfEkoAccount;

  // A single compiled UPDATE with no WHERE clause, reused by setAllIsActive; acquire and release
  // hand this one statement between callers.
  private final SharedSQLiteStatement __preparedStmtOfSetAllIsActive;

  // Every adapter is built once here and shared by all later calls; each holds its SQL text and
  // the code that binds an EkoAccount's fields to the placeholders.
  public EkoAccountDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEkoAccount = new EntityInsertionAdapter<EkoAccount>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The six placeholders line up with bind indexes 1 to 6 below. With REPLACE, an existing
        // row is removed and the new one is written whole, so null fields in the account clear
        // those columns.
        return "INSERT OR REPLACE INTO `account` (`userId`,`deviceId`,`accessToken`,`refreshToken`,`isActive`,`activationId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final EkoAccount entity) {
        // Each nullable string is checked first and bound as NULL, because bindString takes only a
        // non-null value; for example, an account with no refreshToken binds NULL at index 4.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceId());
        }
        if (entity.getAccessToken() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAccessToken());
        }
        if (entity.getRefreshToken() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRefreshToken());
        }
        // SQLite has no boolean type, so isActive is stored as an integer: true binds 1 and false
        // binds 0.
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.getActivationId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getActivationId());
        }
      }
    };
    this.__deletionAdapterOfEkoAccount = new EntityDeletionOrUpdateAdapter<EkoAccount>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A null userId binds NULL, and userId = NULL is never true in SQL, so such an account
        // deletes nothing.
        return "DELETE FROM `account` WHERE `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final EkoAccount entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
      }
    };
    this.__updateAdapterOfEkoAccount = new EntityDeletionOrUpdateAdapter<EkoAccount>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Seven placeholders: six new values, then the key in the WHERE clause. OR REPLACE lets
        // the update remove any other row whose unique constraint the new values would break,
        // rather than abort.
        return "UPDATE OR REPLACE `account` SET `userId` = ?,`deviceId` = ?,`accessToken` = ?,`refreshToken` = ?,`isActive` = ?,`activationId` = ? WHERE `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final EkoAccount entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceId());
        }
        if (entity.getAccessToken() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAccessToken());
        }
        if (entity.getRefreshToken() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRefreshToken());
        }
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.getActivationId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getActivationId());
        }
        // The key comes from the same getUserId() as index 1, so update can change every column
        // except which row it targets; an account cannot be moved to a new userId through update.
        if (entity.getUserId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUserId());
        }
      }
    };
    this.__preparedStmtOfSetAllIsActive = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every account row takes the same value: with three stored
        // accounts, setAllIsActive(false) sets all three to 0.
        final String _query = "UPDATE account SET isActive = ?";
        return _query;
      }
    };
  }

  @Override
  void insert(final EkoAccount account) {
    // Room throws here if the caller is inside a suspending transaction, since this blocking call
    // would otherwise run outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoAccount.insert(account);
      // Marks the work to commit; if insert throws first, this line is skipped and endTransaction
      // rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EkoAccount account) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is dropped here, so deleting an account
      // that is not stored completes normally.
      __deletionAdapterOfEkoAccount.handle(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EkoAccount account) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The matched-row count is dropped, so the caller cannot tell whether any row was updated.
      __updateAdapterOfEkoAccount.handle(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public EkoAccount activateAccount(final String userId) {
    // The base class's activateAccount logic runs inside this one transaction, so all its reads
    // and writes commit together. If it throws, setTransactionSuccessful is skipped, its writes
    // roll back, and the exception reaches the caller. Any DAO method it calls that begins its own
    // transaction nests inside this one rather than committing on its own.
    __db.beginTransaction();
    try {
      final EkoAccount _result;
      _result = EkoAccountDao_Impl.super.activateAccount(userId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public EkoAccount deactivateAccount(final String userId) {
    // Gives the base deactivateAccount the same all-or-nothing wrapping; the finally block runs
    // endTransaction before the result actually reaches the caller, so the caller only sees it
    // after the commit.
    __db.beginTransaction();
    try {
      final EkoAccount _result;
      _result = EkoAccountDao_Impl.super.deactivateAccount(userId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public EkoAccount logoutAccount(final String userId) {
    // The base logoutAccount's steps commit or fail as one unit, so a failure partway through
    // leaves the stored accounts as they were before the call.
    __db.beginTransaction();
    try {
      final EkoAccount _result;
      _result = EkoAccountDao_Impl.super.logoutAccount(userId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void pauseAllAccount() {
    // Wraps the base pauseAllAccount; begin/end pairs from any DAO method it calls nest inside
    // this outer transaction, so nothing commits until it ends successfully.
    __db.beginTransaction();
    try {
      EkoAccountDao_Impl.super.pauseAllAccount();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAllUserData(final String userId) {
    // The base clearAllUserData runs as one transaction, so a failure in any of its steps rolls
    // back all of its earlier ones.
    __db.beginTransaction();
    try {
      EkoAccountDao_Impl.super.clearAllUserData(userId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds the flag once, then runs the shared UPDATE in a transaction; the outer finally releases
  // the statement even if the update fails, so the next caller can acquire it.
  @Override
  void setAllIsActive(final boolean isActive) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllIsActive.acquire();
    int _argIndex = 1;
    // The flag becomes 1 or 0, matching how the insert and update adapters store isActive.
    final int _tmp = isActive ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetAllIsActive.release(_stmt);
    }
  }

  @Override
  public Flowable<List<EkoAccount>> getAll() {
    // Re-runs whenever the account table changes, for example after any adapter write or
    // setAllIsActive, and emits a new list each time.
    final String _sql = "SELECT * from account";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells Room's invalidation tracker which writes should trigger a re-query;
    // false means each run is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"account"}, new Callable<List<EkoAccount>>() {
      @Override
      public List<EkoAccount> call() throws Exception {
        // false asks DBUtil not to copy the cursor into memory, and the null cancellation signal
        // means the query cannot be cancelled once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; if a column is missing from the
          // result, getColumnIndexOrThrow throws and the Flowable errors.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfActivationId = CursorUtil.getColumnIndexOrThrow(_cursor, "activationId");
          // Sized from the row count; an empty table still yields an empty list, so a subscriber
          // gets an emission for zero accounts.
          final List<EkoAccount> _result = new ArrayList<EkoAccount>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EkoAccount _item;
            _item = new EkoAccount();
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _item.setDeviceId(_tmpDeviceId);
            final String _tmpAccessToken;
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _tmpAccessToken = null;
            } else {
              _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            }
            _item.setAccessToken(_tmpAccessToken);
            final String _tmpRefreshToken;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            _item.setRefreshToken(_tmpRefreshToken);
            final boolean _tmpIsActive;
            final int _tmp;
            // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            _item.setActive(_tmpIsActive);
            final String _tmpActivationId;
            if (_cursor.isNull(_cursorIndexOfActivationId)) {
              _tmpActivationId = null;
            } else {
              _tmpActivationId = _cursor.getString(_cursorIndexOfActivationId);
            }
            _item.setActivationId(_tmpActivationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is freed even when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every re-query reuses the bound statement, so it returns to Room's pool only when this
        // callable is garbage-collected, not when a single run ends.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<EkoAccount> getByIdFlowable(final String userId) {
    // LIMIT 1 stops at the first match; userId is the row key, so at most one row can match
    // anyway.
    final String _sql = "SELECT * from account where userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, here, and every re-query reuses it; a null userId binds NULL and
    // matches no row.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return RxRoom.createFlowable(__db, false, new String[] {"account"}, new Callable<EkoAccount>() {
      @Override
      public EkoAccount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfActivationId = CursorUtil.getColumnIndexOrThrow(_cursor, "activationId");
          final EkoAccount _result;
          // When no row matches, the callable returns null and RxRoom emits nothing for that run,
          // so the stream stays silent until such an account is stored.
          if (_cursor.moveToFirst()) {
            _result = new EkoAccount();
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _result.setDeviceId(_tmpDeviceId);
            final String _tmpAccessToken;
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _tmpAccessToken = null;
            } else {
              _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            }
            _result.setAccessToken(_tmpAccessToken);
            final String _tmpRefreshToken;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            _result.setRefreshToken(_tmpRefreshToken);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            _result.setActive(_tmpIsActive);
            final String _tmpActivationId;
            if (_cursor.isNull(_cursorIndexOfActivationId)) {
              _tmpActivationId = null;
            } else {
              _tmpActivationId = _cursor.getString(_cursorIndexOfActivationId);
            }
            _result.setActivationId(_tmpActivationId);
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
  public Maybe<EkoAccount> getByIdMaybe(final String userId) {
    // Reads once per subscription: the query runs when subscribed, not when this method is called,
    // and later changes to account are not seen.
    final String _sql = "SELECT * from account where userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Maybe.fromCallable completes empty when the callable returns null, so a missing account is
    // an empty completion, not an error.
    return Maybe.fromCallable(new Callable<EkoAccount>() {
      @Override
      @Nullable
      public EkoAccount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfActivationId = CursorUtil.getColumnIndexOrThrow(_cursor, "activationId");
          final EkoAccount _result;
          if (_cursor.moveToFirst()) {
            _result = new EkoAccount();
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _result.setDeviceId(_tmpDeviceId);
            final String _tmpAccessToken;
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _tmpAccessToken = null;
            } else {
              _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            }
            _result.setAccessToken(_tmpAccessToken);
            final String _tmpRefreshToken;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            _result.setRefreshToken(_tmpRefreshToken);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            _result.setActive(_tmpIsActive);
            final String _tmpActivationId;
            if (_cursor.isNull(_cursorIndexOfActivationId)) {
              _tmpActivationId = null;
            } else {
              _tmpActivationId = _cursor.getString(_cursorIndexOfActivationId);
            }
            _result.setActivationId(_tmpActivationId);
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
        // Released only when the callable is garbage-collected, so the same bound statement serves
        // every subscription to this Maybe.
        _statement.release();
      }
    });
  }

  @Override
  Flowable<EkoAccount> getByIsActiveFlowable(final boolean isActive) {
    // There is no ORDER BY, so when several rows share the flag, SQLite decides which one LIMIT 1
    // returns; for example, two accounts both with isActive = 1 can yield either.
    final String _sql = "SELECT * from account where isActive = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isActive ? 1 : 0;
    // true binds 1 and false binds 0, the same encoding the writes use, so
    // getByIsActiveFlowable(true) finds a row stored with isActive = 1.
    _statement.bindLong(_argIndex, _tmp);
    // Any write to account re-runs this lookup, so the stream follows whichever account carries
    // the flag after each change; when none does, that run emits nothing.
    return RxRoom.createFlowable(__db, false, new String[] {"account"}, new Callable<EkoAccount>() {
      @Override
      public EkoAccount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfActivationId = CursorUtil.getColumnIndexOrThrow(_cursor, "activationId");
          final EkoAccount _result;
          if (_cursor.moveToFirst()) {
            _result = new EkoAccount();
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _result.setDeviceId(_tmpDeviceId);
            final String _tmpAccessToken;
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _tmpAccessToken = null;
            } else {
              _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            }
            _result.setAccessToken(_tmpAccessToken);
            final String _tmpRefreshToken;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            _result.setRefreshToken(_tmpRefreshToken);
            final boolean _tmpIsActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_1 != 0;
            _result.setActive(_tmpIsActive);
            final String _tmpActivationId;
            if (_cursor.isNull(_cursorIndexOfActivationId)) {
              _tmpActivationId = null;
            } else {
              _tmpActivationId = _cursor.getString(_cursorIndexOfActivationId);
            }
            _result.setActivationId(_tmpActivationId);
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
  EkoAccount getByIsActiveNow(final boolean isActive) {
    // Runs immediately on the caller's thread and blocks until the row is read; it returns null
    // when no account has the flag.
    final String _sql = "SELECT * from account where isActive = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isActive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The same suspending-transaction check as the writes, made before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfActivationId = CursorUtil.getColumnIndexOrThrow(_cursor, "activationId");
      final EkoAccount _result;
      if (_cursor.moveToFirst()) {
        _result = new EkoAccount();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _result.setDeviceId(_tmpDeviceId);
        final String _tmpAccessToken;
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _tmpAccessToken = null;
        } else {
          _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        }
        _result.setAccessToken(_tmpAccessToken);
        final String _tmpRefreshToken;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefreshToken = null;
        } else {
          _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        _result.setRefreshToken(_tmpRefreshToken);
        final boolean _tmpIsActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_1 != 0;
        _result.setActive(_tmpIsActive);
        final String _tmpActivationId;
        if (_cursor.isNull(_cursorIndexOfActivationId)) {
          _tmpActivationId = null;
        } else {
          _tmpActivationId = _cursor.getString(_cursorIndexOfActivationId);
        }
        _result.setActivationId(_tmpActivationId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike in the reactive reads, the statement is released as soon as this single read ends,
      // since it is never re-run.
      _statement.release();
    }
  }

  @Override
  EkoAccount getByIdNow(final String userId) {
    // The same single-row lookup as getByIdFlowable and getByIdMaybe, done synchronously: the
    // result is the account, or null when no row has that userId.
    final String _sql = "SELECT * from account where userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, which matches no row, so the method returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfActivationId = CursorUtil.getColumnIndexOrThrow(_cursor, "activationId");
      final EkoAccount _result;
      if (_cursor.moveToFirst()) {
        _result = new EkoAccount();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _result.setDeviceId(_tmpDeviceId);
        final String _tmpAccessToken;
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _tmpAccessToken = null;
        } else {
          _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        }
        _result.setAccessToken(_tmpAccessToken);
        final String _tmpRefreshToken;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefreshToken = null;
        } else {
          _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        _result.setRefreshToken(_tmpRefreshToken);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        _result.setActive(_tmpIsActive);
        final String _tmpActivationId;
        if (_cursor.isNull(_cursorIndexOfActivationId)) {
          _tmpActivationId = null;
        } else {
          _tmpActivationId = _cursor.getString(_cursorIndexOfActivationId);
        }
        _result.setActivationId(_tmpActivationId);
      } else {
        // moveToFirst is false on an empty result, which is the only way this method returns null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column is a string or the isActive boolean, bound and read directly
    // without any TypeConverter.
    return Collections.emptyList();
  }
}
