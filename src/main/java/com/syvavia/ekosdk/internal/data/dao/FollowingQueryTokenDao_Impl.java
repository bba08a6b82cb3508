/*
 * Saves and reloads following pagination tokens in the following_query_token table through Room.
 * insertToken stores a FollowingQueryToken with INSERT OR REPLACE inside a transaction, and
 * queryToken runs a query supplied by the caller and turns the first row of the result into a
 * FollowingQueryToken. The converter fields are shared by both directions: filter, ids and
 * updatedAt are written as text and parsed back by the same instances. Work is deferred until the
 * returned Completable or Maybe is subscribed.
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
import com.syvavia.ekosdk.internal.data.converter.FollowStatusFilterConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.syvavia.ekosdk.internal.data.model.FollowingQueryToken;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FollowingQueryTokenDao_Impl extends FollowingQueryTokenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FollowingQueryToken> __insertionAdapterOfFollowingQueryToken;

  /**
   * Used both when binding slot 2 and when mapping the filter column back, which keeps the written
   * form and the parsed form in step.
   */
  private final FollowStatusFilterConverter __followStatusFilterConverter = new FollowStatusFilterConverter();

  private final StringListConverter __stringListConverter = new StringListConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public FollowingQueryTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFollowingQueryToken = new EntityInsertionAdapter<FollowingQueryToken>(__db) {
      @Override
      public String createQuery() {
        // A row that collides with a stored row on a unique or primary key replaces it rather than
        // raising a constraint error. The placeholder order matches the listed columns, and the
        // slot numbers in bind depend on it.
        return "INSERT OR REPLACE INTO `following_query_token` (`userId`,`filter`,`previous`,`next`,`pageNumber`,`ids`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowingQueryToken value) {
        // Slot numbers follow the column list: userId 1, filter 2, previous 3, next 4, pageNumber
        // 5, ids 6, updatedAt 7. Nullable values are tested first because a null reference has to
        // be bound with bindNull.
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        final String _tmp = __followStatusFilterConverter.amityFollowStatusQueryToString(value.getFilter());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getPrevious() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrevious());
        }
        if (value.getNext() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNext());
        }
        // pageNumber is always bound and is widened to long; a page number of 0 is stored as 0,
        // never as NULL.
        stmt.bindLong(5, value.getPageNumber());
        // The list converter packs the ids into a single text value, and a null result from it is
        // stored as NULL.
        final String _tmp_1 = __stringListConverter.stringListToString(value.getIds());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
      }
    };
  }

  @Override
  public Completable insertToken(final FollowingQueryToken token) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The insert is wrapped in a transaction. An exception skips setTransactionSuccessful, so
        // endTransaction rolls the write back and the Completable signals the error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFollowingQueryToken.insert(token);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<FollowingQueryToken> queryToken(final SimpleSQLiteQuery query) {
    // The query comes from the caller, so its columns and its row order decide which token is
    // returned; rows after the first are ignored.
    final SupportSQLiteQuery _internalQuery = query;
    return Maybe.fromCallable(new Callable<FollowingQueryToken>() {
      @Override
      public FollowingQueryToken call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final FollowingQueryToken _result;
          // With no rows the callable returns null, and the Maybe then completes empty.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comSyvaviaEkosdkInternalDataModelFollowingQueryToken(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed in finally, on both the success and the failure path.
          _cursor.close();
        }
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because the converters are created here as fields.
    return Collections.emptyList();
  }

  private FollowingQueryToken __entityCursorConverter_comSyvaviaEkosdkInternalDataModelFollowingQueryToken(
      Cursor cursor) {
    // A column missing from the result has index -1, and the block for that field is skipped, so
    // the field keeps its constructor default. A query that returns only pageNumber, for example,
    // fills in just pageNumber.
    final int _cursorIndexOfUserId = cursor.getColumnIndex("userId");
    final int _cursorIndexOfFilter = cursor.getColumnIndex("filter");
    final int _cursorIndexOfPrevious = cursor.getColumnIndex("previous");
    final int _cursorIndexOfNext = cursor.getColumnIndex("next");
    final int _cursorIndexOfPageNumber = cursor.getColumnIndex("pageNumber");
    final int _cursorIndexOfIds = cursor.getColumnIndex("ids");
    final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updatedAt");
    final com.syvavia.ekosdk.internal.data.model.FollowingQueryToken _entity;
    _entity = new com.syvavia.ekosdk.internal.data.model.FollowingQueryToken();
    if (_cursorIndexOfUserId != -1) {
      final String _tmpUserId;
      if (cursor.isNull(_cursorIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = cursor.getString(_cursorIndexOfUserId);
      }
      _entity.userId = _tmpUserId;
    }
    if (_cursorIndexOfFilter != -1) {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfFilter)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfFilter);
      }
      // The column's text, or null when the column is NULL, is passed to the filter converter
      // unchanged.
      final com.elvivik.socialcloud.sdk.core.user.AmityFollowStatusFilter _tmpFilter = __followStatusFilterConverter.stringToAmityFollowStatusQuery(_tmp);
      _entity.setFilter(_tmpFilter);
    }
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
      // pageNumber has no NULL check, unlike the string columns around it.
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
      // The stored text, or null, is split back into a list by the list converter.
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
      final org.joda.time.DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    return _entity;
  }
}
