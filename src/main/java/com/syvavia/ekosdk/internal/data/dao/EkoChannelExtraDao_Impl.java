/*
 * Implements EkoChannelExtraDao against a RoomDatabase. Inserts and whole-row updates go through
 * entity adapters, the single-column updates and the delete go through shared prepared statements,
 * and the reads use a cursor mapper that appears twice, once inside an RxJava 3 Flowable and once
 * as a blocking call. readStatus is stored as text through EkoChannelReadStatusTypeConverter in
 * both directions, while the two segment counters are stored as integers. Every write runs in its
 * own transaction, and insertOrUpdate wraps the inherited batch logic in one more so the whole
 * batch commits or rolls back together.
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
import androidx.sqlite.db.SupportSQLiteStatement;
import com.syvavia.ekosdk.EkoChannelExtra;
import com.syvavia.ekosdk.EkoChannelReadStatus;
import com.syvavia.ekosdk.internal.data.converter.EkoChannelReadStatusTypeConverter;
import io.reactivex.rxjava3.core.Flowable;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoChannelExtraDao_Impl extends EkoChannelExtraDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EkoChannelExtra> __insertionAdapterOfEkoChannelExtra;

  // One converter instance is shared by the adapters, the statements and both readers, so
  // readStatus is written and read with the same mapping.
  private final EkoChannelReadStatusTypeConverter __ekoChannelReadStatusTypeConverter = new EkoChannelReadStatusTypeConverter();

  private final EntityDeletionOrUpdateAdapter<EkoChannelExtra> __updateAdapterOfEkoChannelExtra;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReadStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllReadStatuses;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLocalReadToSegment;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromChannel;

  public EkoChannelExtraDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEkoChannelExtra = new EntityInsertionAdapter<EkoChannelExtra>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR IGNORE is the IGNORE strategy of insertIfAbsent, so a row whose key is already
        // stored is skipped rather than replaced.
        return "INSERT OR IGNORE INTO `channel_extra` (`channelId`,`localReadToSegment`,`localLastMentionedSegment`,`readStatus`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final EkoChannelExtra entity) {
        // Binds channelId, the two segment counters and readStatus to placeholders 1 to 4 in
        // column order; bindLong widens the ints to long.
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getChannelId());
        }
        statement.bindLong(2, entity.getLocalReadToSegment());
        statement.bindLong(3, entity.getLocalLastMentionedSegment());
        // The converter turns the enum into its stored text; when that yields null, the column is
        // bound as NULL because bindString rejects null.
        final String _tmp = __ekoChannelReadStatusTypeConverter.ekoChannelReadStatusToString(entity.getReadStatus());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
      }
    };
    // Used by update(): the SET list rewrites all four columns of the row whose channelId matches,
    // and OR ABORT makes a constraint failure abort the statement.
    this.__updateAdapterOfEkoChannelExtra = new EntityDeletionOrUpdateAdapter<EkoChannelExtra>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `channel_extra` SET `channelId` = ?,`localReadToSegment` = ?,`localLastMentionedSegment` = ?,`readStatus` = ? WHERE `channelId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final EkoChannelExtra entity) {
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getChannelId());
        }
        statement.bindLong(2, entity.getLocalReadToSegment());
        statement.bindLong(3, entity.getLocalLastMentionedSegment());
        final String _tmp = __ekoChannelReadStatusTypeConverter.ekoChannelReadStatusToString(entity.getReadStatus());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        // channelId is bound a second time, as placeholder 5, for the WHERE clause, so the key
        // held in the entity selects the row it rewrites.
        if (entity.getChannelId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getChannelId());
        }
      }
    };
    // Each SharedSQLiteStatement holds one compiled statement that a method acquires, binds,
    // executes and releases; its SQL matches the @Query of the abstract method of the same name.
    this.__preparedStmtOfUpdateReadStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE channel_extra set readStatus = ? where channelId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllReadStatuses = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so one execution sets the status of every channel row.
        final String _query = "UPDATE channel_extra set readStatus = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLocalReadToSegment = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE channel_extra set localReadToSegment = ? where channelId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFromChannel = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from channel_extra where channelId = ?";
        return _query;
      }
    };
  }

  @Override
  void insertIfAbsent(final List<EkoChannelExtra> extras) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter inserts the list's entities one by one inside this transaction; an empty list
      // commits with no change.
      __insertionAdapterOfEkoChannelExtra.insert(extras);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EkoChannelExtra extra) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds and runs the UPDATE for this entity; a channelId with no row updates zero
      // rows without error.
      __updateAdapterOfEkoChannelExtra.handle(extra);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<String> channelIds) {
    // The transaction is opened around the inherited loop, and insertIfAbsent's own transaction
    // nests inside it, so all rows commit together or none do.
    __db.beginTransaction();
    try {
      // Calls the abstract class's insertOrUpdate, which builds default EkoChannelExtra rows and
      // passes them to insertIfAbsent.
      EkoChannelExtraDao_Impl.super.insertOrUpdate(channelIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateReadStatus(final String channelId, final EkoChannelReadStatus readStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadStatus.acquire();
    int _argIndex = 1;
    // The status text is placeholder 1 and channelId is placeholder 2, matching their order in the
    // SQL.
    final String _tmp = __ekoChannelReadStatusTypeConverter.ekoChannelReadStatusToString(readStatus);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    // The outer finally returns the statement to its shared slot even if the update throws; the
    // inner finally ends the transaction, rolling it back unless setTransactionSuccessful was
    // reached.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateReadStatus.release(_stmt);
    }
  }

  @Override
  public void updateAllReadStatuses(final EkoChannelReadStatus readStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllReadStatuses.acquire();
    int _argIndex = 1;
    final String _tmp = __ekoChannelReadStatusTypeConverter.ekoChannelReadStatusToString(readStatus);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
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
      __preparedStmtOfUpdateAllReadStatuses.release(_stmt);
    }
  }

  @Override
  public void updateLocalReadToSegment(final String channelId, final int localReadToSegment) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocalReadToSegment.acquire();
    int _argIndex = 1;
    // The int segment is bound as a long at placeholder 1.
    _stmt.bindLong(_argIndex, localReadToSegment);
    _argIndex = 2;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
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
      __preparedStmtOfUpdateLocalReadToSegment.release(_stmt);
    }
  }

  @Override
  public void deleteAllFromChannel(final String channelId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFromChannel.acquire();
    int _argIndex = 1;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    try {
      __db.beginTransaction();
      try {
        // Deletes the row keyed by channelId, or nothing when the channel has none.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllFromChannel.release(_stmt);
    }
  }

  @Override
  public Flowable<EkoChannelExtra> getById(final String channelId) {
    final String _sql = "SELECT * from channel_extra where channelId = ? LIMIT 1";
    // Acquires a pooled query with room for one argument; it stays bound to this channelId for the
    // Flowable's lifetime and is released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // Reruns call() after each write to channel_extra, including writes to other channels, and
    // emits the mapped row; a null result from call() produces no emission.
    return RxRoom.createFlowable(__db, false, new String[] {"channel_extra"}, new Callable<EkoChannelExtra>() {
      @Override
      public EkoChannelExtra call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfLocalReadToSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "localReadToSegment");
          final int _cursorIndexOfLocalLastMentionedSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "localLastMentionedSegment");
          final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
          final EkoChannelExtra _result;
          // Only the first row is mapped; if the channel has no row, _result stays null.
          if (_cursor.moveToFirst()) {
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            // channelId goes through the constructor, and the counters and status go through
            // setters.
            _result = new EkoChannelExtra(_tmpChannelId);
            final int _tmpLocalReadToSegment;
            _tmpLocalReadToSegment = _cursor.getInt(_cursorIndexOfLocalReadToSegment);
            _result.setLocalReadToSegment(_tmpLocalReadToSegment);
            final int _tmpLocalLastMentionedSegment;
            _tmpLocalLastMentionedSegment = _cursor.getInt(_cursorIndexOfLocalLastMentionedSegment);
            _result.setLocalLastMentionedSegment(_tmpLocalLastMentionedSegment);
            final EkoChannelReadStatus _tmpReadStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfReadStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfReadStatus);
            }
            // The stored text is turned back into the enum by the same converter used for writing.
            _tmpReadStatus = __ekoChannelReadStatusTypeConverter.stringToEkoChannelReadStatus(_tmp);
            _result.setReadStatus(_tmpReadStatus);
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
  public EkoChannelExtra getByIdNow(final String channelId) {
    final String _sql = "SELECT * from channel_extra where channelId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // Blocking read on the calling thread; it returns null when no row matches, as @Nullable on
    // the abstract method declares.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfLocalReadToSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "localReadToSegment");
      final int _cursorIndexOfLocalLastMentionedSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "localLastMentionedSegment");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final EkoChannelExtra _result;
      if (_cursor.moveToFirst()) {
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _result = new EkoChannelExtra(_tmpChannelId);
        final int _tmpLocalReadToSegment;
        _tmpLocalReadToSegment = _cursor.getInt(_cursorIndexOfLocalReadToSegment);
        _result.setLocalReadToSegment(_tmpLocalReadToSegment);
        final int _tmpLocalLastMentionedSegment;
        _tmpLocalLastMentionedSegment = _cursor.getInt(_cursorIndexOfLocalLastMentionedSegment);
        _result.setLocalLastMentionedSegment(_tmpLocalLastMentionedSegment);
        final EkoChannelReadStatus _tmpReadStatus;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfReadStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfReadStatus);
        }
        _tmpReadStatus = __ekoChannelReadStatusTypeConverter.stringToEkoChannelReadStatus(_tmp);
        _result.setReadStatus(_tmpReadStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike in getById, this query is used only once, so it is released together with the
      // cursor.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
