/*
 * Implements EkoBaiduTokenDao on a RoomDatabase by mapping each abstract method onto SQL. The
 * insert goes through an insertion adapter that binds the four entity fields, the update goes
 * through a shared prepared statement, and the read goes through an RxRoom Flowable that reruns a
 * cursor query whenever baidu_token changes. Each write runs in its own transaction, and null
 * fields are stored as SQL NULL.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.syvavia.ekosdk.internal.data.model.EkoBaiduToken;
import io.reactivex.Flowable;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoBaiduTokenDao_Impl extends EkoBaiduTokenDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insertOrUpdate call; its SQL is INSERT OR
  // REPLACE, matching the REPLACE strategy on the abstract method.
  private final EntityInsertionAdapter<EkoBaiduToken> __insertionAdapterOfEkoBaiduToken;

  // Holds the compiled UPDATE; each call must acquire it and release it afterwards so the next
  // call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateToken;

  public EkoBaiduTokenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEkoBaiduToken = new EntityInsertionAdapter<EkoBaiduToken>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `baidu_token` (`apiKey`,`token`,`userId`,`channelId`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EkoBaiduToken entity) {
        // Placeholders are numbered from 1 in column order: apiKey, token, userId, channelId. A
        // null field must go through bindNull because bindString rejects null.
        if (entity.getApiKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getApiKey());
        }
        if (entity.getToken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getToken());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUserId());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChannelId());
        }
      }
    };
    this.__preparedStmtOfUpdateToken = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE baidu_token set token = ?, userId = ?, channelId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdate(final EkoBaiduToken token) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoBaiduToken.insert(token);
      // Without this, endTransaction in the finally rolls the insert back, so an exception from
      // insert leaves the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateToken(final String token, final String userId, final String channelId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateToken.acquire();
    // Arguments bind in the order of the SQL placeholders: token, userId, channelId.
    int _argIndex = 1;
    if (token == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, token);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    try {
      __db.beginTransaction();
      try {
        // Updates every row because the SQL has no WHERE clause; on an empty table it changes
        // nothing, so insertOrUpdate must have stored a row first.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateToken.release(_stmt);
    }
  }

  @Override
  public Flowable<EkoBaiduToken> getBaiduToken() {
    final String _sql = "SELECT * from baidu_token LIMIT 1";
    // Acquired once with zero arguments and reused on every rerun of the callable below, so it is
    // released only in finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means the query is not run in a transaction. Room reruns call() after each
    // write to baidu_token and emits its result; a null result produces no emission.
    return RxRoom.createFlowable(__db, false, new String[] {"baidu_token"}, new Callable<EkoBaiduToken>() {
      @Override
      public EkoBaiduToken call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name on each run, so the mapping does not depend on
          // column order; a missing column throws.
          final int _cursorIndexOfApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "apiKey");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final EkoBaiduToken _result;
          // Only the first row is read; when the table is empty, _result stays null and the
          // Flowable emits nothing for that run.
          if (_cursor.moveToFirst()) {
            final String _tmpApiKey;
            if (_cursor.isNull(_cursorIndexOfApiKey)) {
              _tmpApiKey = null;
            } else {
              _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
            }
            // apiKey goes through the constructor and the other three columns through setters,
            // each turning SQL NULL into a null field.
            _result = new EkoBaiduToken(_tmpApiKey);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            _result.setToken(_tmpToken);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            _result.setChannelId(_tmpChannelId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing here frees the cursor on every run, including when a read throws.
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
    return Collections.emptyList();
  }
}
