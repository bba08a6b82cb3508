/*
 * Saves and reloads global feed pagination tokens in the global_feed_query_token table through
 * Room. insertToken writes a GlobalFeedQueryTokenEntity with INSERT OR REPLACE inside a
 * transaction, and queryToken maps the first row of a query built by the caller back into an
 * entity. ids and updatedAt go through the shared list and date-time converters in both
 * directions, and isDeleted is kept as an integer 1 or 0. Nothing runs until the returned
 * Completable or Maybe is subscribed.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvivik.socialcloud.sdk.socket.util.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.syvavia.ekosdk.internal.data.model.GlobalFeedQueryTokenEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class GlobalFeedQueryTokenDao_Impl extends GlobalFeedQueryTokenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GlobalFeedQueryTokenEntity> __insertionAdapterOfGlobalFeedQueryTokenEntity;

  private final StringListConverter __stringListConverter = new StringListConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public GlobalFeedQueryTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGlobalFeedQueryTokenEntity = new EntityInsertionAdapter<GlobalFeedQueryTokenEntity>(__db) {
      @Override
      public String createQuery() {
        // A colliding row on a unique or primary key is replaced instead of rejected. The six
        // placeholders follow the listed column order, which the slot numbers in bind mirror.
        return "INSERT OR REPLACE INTO `global_feed_query_token` (`isDeleted`,`previous`,`next`,`pageNumber`,`ids`,`updatedAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GlobalFeedQueryTokenEntity value) {
        // Slots are 1-based: isDeleted 1, previous 2, next 3, pageNumber 4, ids 5, updatedAt 6.
        // The boolean becomes 1 for true and 0 for false, so it is never NULL.
        final int _tmp;
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        // Nullable strings are checked first, and a null reference is bound with bindNull.
        if (value.getPrevious() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrevious());
        }
        if (value.getNext() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNext());
        }
        stmt.bindLong(4, value.getPageNumber());
        // The list converter stores all ids as one text value, and a null result leaves the column
        // NULL.
        final String _tmp_1 = __stringListConverter.stringListToString(value.getIds());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
      }
    };
  }

  @Override
  public Completable insertToken(final GlobalFeedQueryTokenEntity token) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The single insert runs in its own transaction. If it throws, the success flag is never
        // set, endTransaction rolls back, and the Completable reports the error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfGlobalFeedQueryTokenEntity.insert(token);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<GlobalFeedQueryTokenEntity> queryToken(final SimpleSQLiteQuery query) {
    // The caller's query decides which columns and rows come back; only the first row is read.
    final SupportSQLiteQuery _internalQuery = query;
    return Maybe.fromCallable(new Callable<GlobalFeedQueryTokenEntity>() {
      @Override
      public GlobalFeedQueryTokenEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final GlobalFeedQueryTokenEntity _result;
          // With no rows the callable returns null, and the Maybe then completes without a value.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comSyvaviaEkosdkInternalDataModelGlobalFeedQueryTokenEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if mapping fails.
          _cursor.close();
        }
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because the converters are created here as fields.
    return Collections.emptyList();
  }

  private GlobalFeedQueryTokenEntity __entityCursorConverter_comSyvaviaEkosdkInternalDataModelGlobalFeedQueryTokenEntity(
      Cursor cursor) {
    // Each index is -1 when the result lacks that column, and the field is then left unset.
    final int _cursorIndexOfIsDeleted = cursor.getColumnIndex("isDeleted");
    final int _cursorIndexOfPrevious = cursor.getColumnIndex("previous");
    final int _cursorIndexOfNext = cursor.getColumnIndex("next");
    final int _cursorIndexOfPageNumber = cursor.getColumnIndex("pageNumber");
    final int _cursorIndexOfIds = cursor.getColumnIndex("ids");
    final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updatedAt");
    final com.syvavia.ekosdk.internal.data.model.GlobalFeedQueryTokenEntity _entity;
    final boolean _tmpIsDeleted;
    // isDeleted is worked out before the entity exists because it is a constructor argument. A
    // missing column gives false, and any nonzero value gives true, so a stored 2 reads as true
    // and 0 reads as false.
    if (_cursorIndexOfIsDeleted == -1) {
      _tmpIsDeleted = false;
    } else {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsDeleted);
      _tmpIsDeleted = _tmp != 0;
    }
    _entity = new com.syvavia.ekosdk.internal.data.model.GlobalFeedQueryTokenEntity(_tmpIsDeleted);
    if (_cursorIndexOfPrevious != -1) {
      final String _tmpPrevious;
      if (cursor.isNull(_cursorIndexOfPrevious)) {
        _tmpPrevious = null;
      } else {
        _tmpPrevious = cursor.getString(_cursorIndexOfPrevious);
      }
      _entity.setPrevious(_tmpPrevious);
    }
    if (_cursorIndexOfNext != -1) {
      final String _tmpNext;
      if (cursor.isNull(_cursorIndexOfNext)) {
        _tmpNext = null;
      } else {
        _tmpNext = cursor.getString(_cursorIndexOfNext);
      }
      _entity.setNext(_tmpNext);
    }
    if (_cursorIndexOfPageNumber != -1) {
      final int _tmpPageNumber;
      // pageNumber is read with getInt and is not checked for NULL first.
      _tmpPageNumber = cursor.getInt(_cursorIndexOfPageNumber);
      _entity.setPageNumber(_tmpPageNumber);
    }
    if (_cursorIndexOfIds != -1) {
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfIds)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfIds);
      }
      // The stored text, or null, is turned back into a list by the same converter that wrote it.
      final List<String> _tmpIds = __stringListConverter.stringToStringList(_tmp_1);
      _entity.setIds(_tmpIds);
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      final String _tmp_2;
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getString(_cursorIndexOfUpdatedAt);
      }
      // updatedAt text, or null, is parsed by the same date-time converter that formatted it on
      // insert.
      final org.joda.time.DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    return _entity;
  }
}
