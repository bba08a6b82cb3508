/*
 * Connects EkoFcmTokenDao to a Room database. insert writes one token row with INSERT OR REPLACE
 * inside a transaction. getFcmToken returns an RxJava 2 Flowable that re-reads the first row
 * whenever the fcm_token table is invalidated. The insertion adapter and the query statement are
 * the only shared state, and both are tied to the RoomDatabase given to the constructor.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.syvavia.ekosdk.internal.data.model.EkoFcmToken;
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
public final class EkoFcmTokenDao_Impl extends EkoFcmTokenDao {
  // Every statement here runs against this database, and it also supplies the invalidation events
  // that drive getFcmToken.
  private final RoomDatabase __db;

  // Compiled once per DAO and reused for every insert; the query text and the bind steps below
  // must list the columns in the same order.
  private final EntityInsertionAdapter<EkoFcmToken> __insertionAdapterOfEkoFcmToken;

  public EkoFcmTokenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEkoFcmToken = new EntityInsertionAdapter<EkoFcmToken>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order token, id fixes placeholder 1 to the token and placeholder 2 to the id
        // in bind.
        return "INSERT OR REPLACE INTO `fcm_token` (`token`,`id`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EkoFcmToken entity) {
        // A null getter binds SQL NULL instead of throwing, for both columns.
        if (entity.getToken() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getToken());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
      }
    };
  }

  @Override
  public void insert(final EkoFcmToken token) {
    // Room rejects this blocking call inside a suspending transaction. After begin, the write is
    // marked successful only if insert returned normally; otherwise endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoFcmToken.insert(token);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<EkoFcmToken> getFcmToken() {
    final String _sql = "SELECT * from fcm_token LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable reruns whenever fcm_token changes. When it returns null because the table is
    // empty, Room emits nothing rather than null.
    return RxRoom.createFlowable(__db, false, new String[] {"fcm_token"}, new Callable<EkoFcmToken>() {
      @Override
      public EkoFcmToken call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final EkoFcmToken _result;
          if (_cursor.moveToFirst()) {
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            // The token is passed through the constructor and the id through a setter.
            _result = new EkoFcmToken(_tmpToken);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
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
        // The same pooled statement serves every rerun of the callable, so it is released only
        // when the callable itself is finalized.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter instances have to be supplied to the database builder for this DAO.
    return Collections.emptyList();
  }
}
