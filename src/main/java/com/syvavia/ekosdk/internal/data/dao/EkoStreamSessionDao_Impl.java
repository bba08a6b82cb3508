/*
 * Stores and reads stream session rows in the SQLite table stream_session on behalf of
 * EkoStreamSessionDao. Writes go through three entity adapters (insert or replace, delete by
 * sessionId, update by sessionId) and two shared statements (clear the table, move rows from one
 * syncState to another), each run inside a transaction on the one RoomDatabase passed to the
 * constructor. Reads come in two forms: blocking "Now" queries that map a cursor to entities at
 * once, and Flowable queries that run again whenever stream_session changes. Every DateTime column
 * passes through a single DateTimeTypeConverter and is stored as text, so each bind order and each
 * cursor mapping must follow the thirteen columns named in the SQL.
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
import com.syvavia.ekosdk.stream.entity.EkoStreamSessionEntity;
import io.reactivex.rxjava3.core.Flowable;
import java.lang.Class;
import java.lang.Exception;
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
public final class EkoStreamSessionDao_Impl extends EkoStreamSessionDao {
  // Database that owns every adapter and statement below; all transactions, queries and change
  // tracking for the Flowable reads go through it.
  private final RoomDatabase __db;

  // Compiled once per DAO and reused for each insert; its bind() fills the thirteen placeholders
  // of an INSERT OR REPLACE.
  private final EntityInsertionAdapter<EkoStreamSessionEntity> __insertionAdapterOfEkoStreamSessionEntity;

  // Single converter shared by every bind and cursor read, so DateTime values are written and
  // parsed with the same string form in both directions.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Deletes one row per entity, matched only on sessionId; no other field of the entity is read.
  private final EntityDeletionOrUpdateAdapter<EkoStreamSessionEntity> __deletionAdapterOfEkoStreamSessionEntity;

  // Rewrites every column of the row whose sessionId equals the entity's sessionId.
  private final EntityDeletionOrUpdateAdapter<EkoStreamSessionEntity> __updateAdapterOfEkoStreamSessionEntity;

  // Reusable compiled statement with no parameters; acquired and released around each deleteAll
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable compiled statement with two parameters, the new state first and the old state second,
  // matching the order of the ? marks in its SQL.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncStateImpl;

  // Builds every adapter against the same database so each statement is compiled on that
  // connection and shares its transactions.
  public EkoStreamSessionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEkoStreamSessionEntity = new EntityInsertionAdapter<EkoStreamSessionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a new row that clashes with an existing row on a uniqueness constraint
        // removes the old row first instead of failing; the column order here fixes the
        // placeholder indices used in bind().
        return "INSERT OR REPLACE INTO `stream_session` (`sessionId`,`streamId`,`title`,`watchSeconds`,`startTime`,`endTime`,`resolution`,`syncState`,`syncedAt`,`retryCount`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder indices 1 to 13 follow the column list in createQuery exactly; adding or
      // moving a column means changing both places together. String columns bind SQL NULL when the
      // getter returns null rather than passing null to bindString.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EkoStreamSessionEntity entity) {
        if (entity.getSessionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSessionId());
        }
        if (entity.getStreamId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStreamId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        // watchSeconds is a primitive long, so no null branch is needed and it is always stored as
        // an integer.
        statement.bindLong(4, entity.getWatchSeconds());
        // Date columns are stored as whatever text the converter produces; when it returns null
        // the column is bound to SQL NULL. Because the value is text, any SQL ordering on these
        // columns compares strings, not instants.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getStartTime());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getEndTime());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        if (entity.getResolution() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getResolution());
        }
        if (entity.getSyncState() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSyncState());
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getSyncedAt());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_2);
        }
        // retryCount is bound as a long even though the read side later pulls it back with getInt.
        statement.bindLong(10, entity.getRetryCount());
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_5 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_5);
        }
      }
    };
    // Only sessionId is bound, so two entities with the same sessionId delete the same row, and an
    // entity whose other fields differ from the stored row still removes it.
    this.__deletionAdapterOfEkoStreamSessionEntity = new EntityDeletionOrUpdateAdapter<EkoStreamSessionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With a null sessionId the bound value is NULL, and since "= NULL" is never true in SQL,
        // no row is deleted.
        return "DELETE FROM `stream_session` WHERE `sessionId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EkoStreamSessionEntity entity) {
        if (entity.getSessionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSessionId());
        }
      }
    };
    // Binds fourteen values: the thirteen new column values, then the sessionId again for the
    // WHERE clause.
    this.__updateAdapterOfEkoStreamSessionEntity = new EntityDeletionOrUpdateAdapter<EkoStreamSessionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT stops this statement and undoes its change if a constraint is violated; a row
        // with no matching sessionId is left alone and nothing is inserted.
        return "UPDATE OR ABORT `stream_session` SET `sessionId` = ?,`streamId` = ?,`title` = ?,`watchSeconds` = ?,`startTime` = ?,`endTime` = ?,`resolution` = ?,`syncState` = ?,`syncedAt` = ?,`retryCount` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `sessionId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EkoStreamSessionEntity entity) {
        if (entity.getSessionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSessionId());
        }
        if (entity.getStreamId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStreamId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        // Same bind order as the insert adapter for indices 1 to 13; only index 14 differs.
        statement.bindLong(4, entity.getWatchSeconds());
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getStartTime());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getEndTime());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        if (entity.getResolution() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getResolution());
        }
        if (entity.getSyncState() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSyncState());
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getSyncedAt());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_2);
        }
        statement.bindLong(10, entity.getRetryCount());
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_5 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_5);
        }
        // Index 14 feeds the WHERE clause, and because it is the same getSessionId() value as
        // index 1, this update can never move a row to a different sessionId.
        if (entity.getSessionId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSessionId());
        }
      }
    };
    // Clears every row of the table in one statement, with no WHERE clause.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from stream_session";
        return _query;
      }
    };
    // Moves every row in one state to another state in a single statement.
    this.__preparedStmtOfUpdateSyncStateImpl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The SET value is the first placeholder and the matched value the second, which is why
        // updateSyncStateImpl binds newSyncState before oldSyncState.
        final String _query = "UPDATE stream_session set syncState = ? where syncState = ?";
        return _query;
      }
    };
  }

  // Inserts one entity inside its own transaction; if the insert throws, setTransactionSuccessful
  // is skipped and endTransaction rolls the write back.
  @Override
  protected void insertImpl(final EkoStreamSessionEntity obj) {
    // Guards this blocking call against being made from inside a suspending transaction on the
    // same database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoStreamSessionEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All entities of the list are written inside one transaction, so either every row commits or,
  // if any insert throws, none do. An empty list commits a transaction with no writes.
  @Override
  protected void insertImpl(final List<? extends EkoStreamSessionEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element goes through the same INSERT OR REPLACE, so two entities that clash on a
      // uniqueness constraint in one list leave only the later one stored.
      __insertionAdapterOfEkoStreamSessionEntity.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose sessionId matches the entity, inside one transaction; a missing row is
  // not an error.
  @Override
  public void delete(final EkoStreamSessionEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEkoStreamSessionEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Every element is deleted inside one transaction, so a failure part way rolls back the earlier
  // deletes of the same call.
  @Override
  public void delete(final List<? extends EkoStreamSessionEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEkoStreamSessionEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the UPDATE OR ABORT for one entity in a transaction; a constraint failure throws and the
  // transaction rolls back.
  @Override
  protected void updateImpl(final EkoStreamSessionEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEkoStreamSessionEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the parent class's insert logic in one transaction, so any database writes it makes
  // through this DAO, including nested transactions they open, commit or roll back together. No
  // assertNotSuspendingTransaction check is made here.
  @Override
  public void insert(final EkoStreamSessionEntity obj) {
    __db.beginTransaction();
    try {
      // Calls the parent's implementation explicitly; calling insert(obj) here would dispatch back
      // to this override and recurse without end.
      EkoStreamSessionDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same wrapping as the single insert: the parent's list insert runs inside one outer
  // transaction.
  @Override
  public void insert(final List<? extends EkoStreamSessionEntity> objects) {
    __db.beginTransaction();
    try {
      EkoStreamSessionDao_Impl.super.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the parent's update logic inside one transaction so all writes it makes through this DAO
  // succeed or fail as a unit.
  @Override
  public void update(final EkoStreamSessionEntity obj) {
    __db.beginTransaction();
    try {
      EkoStreamSessionDao_Impl.super.update(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every stream session row in one transaction; running it on an empty table changes
  // nothing and does not fail.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it must be handed back with release() on every path,
    // which the outer finally does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows returned here is not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the statement goes back for reuse even when the
      // transaction itself throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Sets syncState to newSyncState on every row whose syncState equals oldSyncState. Example: old
  // "A", new "B" binds index 1 to "B" and index 2 to "A", so the SQL becomes set syncState = 'B'
  // where syncState = 'A'.
  @Override
  void updateSyncStateImpl(final String oldSyncState, final String newSyncState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncStateImpl.acquire();
    // Parameters are bound before the transaction starts, and the binding order is the reverse of
    // the argument order.
    int _argIndex = 1;
    if (newSyncState == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newSyncState);
    }
    // A null oldSyncState binds NULL to the WHERE comparison, and since "= NULL" is never true in
    // SQL, no rows change; rows with a NULL state cannot be selected this way.
    _argIndex = 2;
    if (oldSyncState == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldSyncState);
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
      __preparedStmtOfUpdateSyncStateImpl.release(_stmt);
    }
  }

  // Blocking lookup of one session by id; returns null when no row matches.
  @Override
  public EkoStreamSessionEntity getByIdNow(final String sessionId) {
    // LIMIT 1 means at most one row comes back even if several rows were to share a sessionId.
    final String _sql = "SELECT * from stream_session where sessionId = ? LIMIT 1";
    // The query object is taken from a shared pool sized for one argument and must be released in
    // the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread without a cancellation signal; the cursor is closed in
    // the finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so the column order of SELECT * does not matter,
      // but a missing column throws before any row is read.
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfWatchSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "watchSeconds");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      final int _cursorIndexOfSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedAt");
      final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final EkoStreamSessionEntity _result;
      // moveToFirst is false on an empty result, which is the only path that returns null.
      if (_cursor.moveToFirst()) {
        _result = new EkoStreamSessionEntity();
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _result.setSessionId(_tmpSessionId);
        final String _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId);
        }
        _result.setStreamId(_tmpStreamId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final long _tmpWatchSeconds;
        // The primitive columns have no isNull check; the value read is passed straight to the
        // setter.
        _tmpWatchSeconds = _cursor.getLong(_cursorIndexOfWatchSeconds);
        _result.setWatchSeconds(_tmpWatchSeconds);
        final DateTime _tmpStartTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStartTime);
        }
        // The converter is called even when the column is NULL, so the entity holds whatever
        // stringToDateTime returns for a null string.
        _tmpStartTime = __dateTimeTypeConverter.stringToDateTime(_tmp);
        _result.setStartTime(_tmpStartTime);
        final DateTime _tmpEndTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEndTime);
        }
        _tmpEndTime = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
        _result.setEndTime(_tmpEndTime);
        final String _tmpResolution;
        if (_cursor.isNull(_cursorIndexOfResolution)) {
          _tmpResolution = null;
        } else {
          _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
        }
        _result.setResolution(_tmpResolution);
        final String _tmpSyncState;
        if (_cursor.isNull(_cursorIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _cursor.getString(_cursorIndexOfSyncState);
        }
        _result.setSyncState(_tmpSyncState);
        final DateTime _tmpSyncedAt;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSyncedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSyncedAt);
        }
        _tmpSyncedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
        _result.setSyncedAt(_tmpSyncedAt);
        final int _tmpRetryCount;
        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
        _result.setRetryCount(_tmpRetryCount);
        final DateTime _tmpCreatedAt;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
        _result.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
        _result.setExpiresAt(_tmpExpiresAt);
      } else {
        // No matching row gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query object is released, on both the return and
      // the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking lookup of several sessions by id; the list order follows what SQLite returns, not the
  // order of ids, and ids with no row are simply absent.
  @Override
  public List<EkoStreamSessionEntity> getByIdsNow(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from stream_session where sessionId IN (");
    // A null list throws NullPointerException here, before any SQL is built.
    final int _inputSize = ids.size();
    // Writes one "?" per id, separated by commas. Example: three ids give "IN (?,?,?)" with
    // arguments bound at indices 1, 2 and 3. An empty list gives "IN ()", which SQLite accepts and
    // which matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null element binds NULL, which matches no row because "IN" uses equality. A duplicate id
    // adds a placeholder but still yields its row only once.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread; the cursor and pooled statement are both freed in the finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfWatchSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "watchSeconds");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      final int _cursorIndexOfSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedAt");
      final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      // The list is sized up front from the cursor's row count so it need not grow while filling.
      final List<EkoStreamSessionEntity> _result = new ArrayList<EkoStreamSessionEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row once and leaves the
      // list empty when none match.
      while (_cursor.moveToNext()) {
        final EkoStreamSessionEntity _item_1;
        _item_1 = new EkoStreamSessionEntity();
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item_1.setSessionId(_tmpSessionId);
        final String _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId);
        }
        _item_1.setStreamId(_tmpStreamId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item_1.setTitle(_tmpTitle);
        final long _tmpWatchSeconds;
        _tmpWatchSeconds = _cursor.getLong(_cursorIndexOfWatchSeconds);
        _item_1.setWatchSeconds(_tmpWatchSeconds);
        final DateTime _tmpStartTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStartTime);
        }
        _tmpStartTime = __dateTimeTypeConverter.stringToDateTime(_tmp);
        _item_1.setStartTime(_tmpStartTime);
        final DateTime _tmpEndTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEndTime);
        }
        _tmpEndTime = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
        _item_1.setEndTime(_tmpEndTime);
        final String _tmpResolution;
        if (_cursor.isNull(_cursorIndexOfResolution)) {
          _tmpResolution = null;
        } else {
          _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
        }
        _item_1.setResolution(_tmpResolution);
        final String _tmpSyncState;
        if (_cursor.isNull(_cursorIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _cursor.getString(_cursorIndexOfSyncState);
        }
        _item_1.setSyncState(_tmpSyncState);
        final DateTime _tmpSyncedAt;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSyncedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSyncedAt);
        }
        _tmpSyncedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
        _item_1.setSyncedAt(_tmpSyncedAt);
        final int _tmpRetryCount;
        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
        _item_1.setRetryCount(_tmpRetryCount);
        final DateTime _tmpCreatedAt;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
        _item_1.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
        _item_1.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
        _item_1.setExpiresAt(_tmpExpiresAt);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flowable that runs the lookup once on subscription and again each time the
  // stream_session table is reported changed, emitting the entity it finds.
  @Override
  public Flowable<EkoStreamSessionEntity> getById(final String sessionId) {
    final String _sql = "SELECT * from stream_session where sessionId = ? LIMIT 1";
    // The pooled statement is bound once here and reused by every run of the callable, so it is
    // not released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    // The table name array tells Room which table to watch; any write to stream_session, even one
    // to a different session, triggers a new query. A run that finds no row returns null, which
    // produces no emission for that run.
    return RxRoom.createFlowable(__db, false, new String[] {"stream_session"}, new Callable<EkoStreamSessionEntity>() {
      @Override
      public EkoStreamSessionEntity call() throws Exception {
        // Each run opens a new cursor on the shared statement; only the cursor is closed at the
        // end of the run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWatchSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "watchSeconds");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
          final int _cursorIndexOfSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedAt");
          final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final EkoStreamSessionEntity _result;
          // The mapping below must stay identical to getByIdNow so both read paths build the same
          // entity from a row.
          if (_cursor.moveToFirst()) {
            _result = new EkoStreamSessionEntity();
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            _result.setSessionId(_tmpSessionId);
            final String _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId);
            }
            _result.setStreamId(_tmpStreamId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _result.setTitle(_tmpTitle);
            final long _tmpWatchSeconds;
            _tmpWatchSeconds = _cursor.getLong(_cursorIndexOfWatchSeconds);
            _result.setWatchSeconds(_tmpWatchSeconds);
            final DateTime _tmpStartTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartTime);
            }
            _tmpStartTime = __dateTimeTypeConverter.stringToDateTime(_tmp);
            _result.setStartTime(_tmpStartTime);
            final DateTime _tmpEndTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEndTime);
            }
            _tmpEndTime = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
            _result.setEndTime(_tmpEndTime);
            final String _tmpResolution;
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _tmpResolution = null;
            } else {
              _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            }
            _result.setResolution(_tmpResolution);
            final String _tmpSyncState;
            if (_cursor.isNull(_cursorIndexOfSyncState)) {
              _tmpSyncState = null;
            } else {
              _tmpSyncState = _cursor.getString(_cursorIndexOfSyncState);
            }
            _result.setSyncState(_tmpSyncState);
            final DateTime _tmpSyncedAt;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSyncedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSyncedAt);
            }
            _tmpSyncedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
            _result.setSyncedAt(_tmpSyncedAt);
            final int _tmpRetryCount;
            _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
            _result.setRetryCount(_tmpRetryCount);
            final DateTime _tmpCreatedAt;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpExpiresAt;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
            _result.setExpiresAt(_tmpExpiresAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing only the cursor keeps the bound statement usable for the next change
          // notification.
          _cursor.close();
        }
      }

      // The pooled statement is released only when the callable is garbage collected, since every
      // re-query needs it with its bound argument.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flowable of all sessions whose syncState is one of the given values, ordered by
  // startTime and re-emitted each time stream_session changes.
  @Override
  public Flowable<List<EkoStreamSessionEntity>> getAll(final String[] syncStates) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from stream_session where syncState IN (");
    // A null array still gets one placeholder, bound to NULL below; "IN (NULL)" matches no row, so
    // the list emitted is empty. Example: two states give "IN (?,?)" and an argument count of 2.
    final int _inputSize = syncStates == null ? 1 : syncStates.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // startTime is stored as converter text, so this sort compares strings; rows with a NULL
    // startTime come first because SQLite orders NULL before any other value.
    _stringBuilder.append(") order by startTime ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound once before the Flowable is built and reused unchanged on every
    // re-query.
    if (syncStates == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : syncStates) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Watches stream_session, so any insert, update or delete on that table makes this query run
    // again and emit a fresh list.
    return RxRoom.createFlowable(__db, false, new String[] {"stream_session"}, new Callable<List<EkoStreamSessionEntity>>() {
      @Override
      public List<EkoStreamSessionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWatchSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "watchSeconds");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
          final int _cursorIndexOfSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedAt");
          final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          // An empty result emits an empty list rather than nothing, unlike getById, which returns
          // null.
          final List<EkoStreamSessionEntity> _result = new ArrayList<EkoStreamSessionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EkoStreamSessionEntity _item_1;
            _item_1 = new EkoStreamSessionEntity();
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            _item_1.setSessionId(_tmpSessionId);
            final String _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId);
            }
            _item_1.setStreamId(_tmpStreamId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item_1.setTitle(_tmpTitle);
            final long _tmpWatchSeconds;
            _tmpWatchSeconds = _cursor.getLong(_cursorIndexOfWatchSeconds);
            _item_1.setWatchSeconds(_tmpWatchSeconds);
            final DateTime _tmpStartTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartTime);
            }
            _tmpStartTime = __dateTimeTypeConverter.stringToDateTime(_tmp);
            _item_1.setStartTime(_tmpStartTime);
            final DateTime _tmpEndTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEndTime);
            }
            _tmpEndTime = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
            _item_1.setEndTime(_tmpEndTime);
            final String _tmpResolution;
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _tmpResolution = null;
            } else {
              _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            }
            _item_1.setResolution(_tmpResolution);
            final String _tmpSyncState;
            if (_cursor.isNull(_cursorIndexOfSyncState)) {
              _tmpSyncState = null;
            } else {
              _tmpSyncState = _cursor.getString(_cursorIndexOfSyncState);
            }
            _item_1.setSyncState(_tmpSyncState);
            final DateTime _tmpSyncedAt;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSyncedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSyncedAt);
            }
            _tmpSyncedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
            _item_1.setSyncedAt(_tmpSyncedAt);
            final int _tmpRetryCount;
            _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
            _item_1.setRetryCount(_tmpRetryCount);
            final DateTime _tmpCreatedAt;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
            _item_1.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
            _item_1.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpExpiresAt;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
            _item_1.setExpiresAt(_tmpExpiresAt);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared pooled statement once the callable is collected, since every run
      // reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list: the only converter used is created directly as a field here, so none
  // has to be supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
