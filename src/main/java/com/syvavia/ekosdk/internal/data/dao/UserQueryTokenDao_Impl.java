/*
 * Stores one paging-token row per keyword query in the `user_query_token` table and reads one
 * back, following the same write and read path as the feed-token DAO. `insertToken` runs an INSERT
 * OR REPLACE in a transaction inside a `Completable`. `queryToken` maps only the first row of a
 * query the caller supplies and returns it through a `Maybe`, which completes empty when there is
 * no row. Here `keyword` and `sortBy` are read and written as public fields, and the entity is
 * built with a no-argument constructor, with each column present in the cursor assigned
 * afterwards. The `ids` list and `updatedAt` go through the string converters in both directions.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvivik.socialcloud.sdk.socket.util.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.syvavia.ekosdk.internal.data.model.UserQueryTokenEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserQueryTokenDao_Impl extends UserQueryTokenDao {
  private final RoomDatabase __db;

  // Created once in the constructor and reused by each `insertToken` call.
  private final EntityInsertionAdapter<UserQueryTokenEntity> __insertionAdapterOfUserQueryTokenEntity;

  private final StringListConverter __stringListConverter = new StringListConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public UserQueryTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserQueryTokenEntity = new EntityInsertionAdapter<UserQueryTokenEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a repeated save for the same key overwrite the earlier row instead of
        // failing.
        return "INSERT OR REPLACE INTO `user_query_token` (`keyword`,`sortBy`,`previous`,`next`,`pageNumber`,`ids`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserQueryTokenEntity value) {
        if (value.keyword == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.keyword);
        }
        if (value.sortBy == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sortBy);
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
        // `pageNumber` has no null branch and is always bound as an integer.
        stmt.bindLong(5, value.getPageNumber());
        // The id list is flattened into one text column, and a null from the converter is stored
        // as SQL NULL.
        final String _tmp = __stringListConverter.stringListToString(value.getIds());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
      }
    };
  }

  @Override
  public Completable insertToken(final UserQueryTokenEntity token) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // A failed insert skips `setTransactionSuccessful`, so `endTransaction` rolls back and the
        // error goes to the subscriber.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserQueryTokenEntity.insert(token);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<UserQueryTokenEntity> queryToken(final SimpleSQLiteQuery query) {
    return Maybe.fromCallable(new Callable<UserQueryTokenEntity>() {
      @Override
      public UserQueryTokenEntity call() throws Exception {
        // The query comes from the caller, so its WHERE clause alone decides which row is
        // returned.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final UserQueryTokenEntity _result;
          // Any rows after the first are ignored; with none, null is returned and the `Maybe`
          // completes empty.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comSyvaviaEkosdkInternalDataModelUserQueryTokenEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in `finally` releases the cursor even if mapping throws.
          _cursor.close();
        }
      }
    });
  }

  // An empty list means this DAO declares no type converters for the database to supply.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Columns are found by name; any column the query does not select has index -1 and is skipped,
  // leaving that field at the entity's default.
  private UserQueryTokenEntity __entityCursorConverter_comSyvaviaEkosdkInternalDataModelUserQueryTokenEntity(
      Cursor cursor) {
    final int _cursorIndexOfKeyword = cursor.getColumnIndex("keyword");
    final int _cursorIndexOfSortBy = cursor.getColumnIndex("sortBy");
    final int _cursorIndexOfPrevious = cursor.getColumnIndex("previous");
    final int _cursorIndexOfNext = cursor.getColumnIndex("next");
    final int _cursorIndexOfPageNumber = cursor.getColumnIndex("pageNumber");
    final int _cursorIndexOfIds = cursor.getColumnIndex("ids");
    final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updatedAt");
    // Because the entity starts from its no-argument constructor, even `keyword` and `sortBy` are
    // set only when their columns are present.
    final UserQueryTokenEntity _entity = new UserQueryTokenEntity();
    final String _tmpKeyword;
    if (_cursorIndexOfKeyword != -1) {
      if (cursor.isNull(_cursorIndexOfKeyword)) {
        _tmpKeyword = null;
      } else {
        _tmpKeyword = cursor.getString(_cursorIndexOfKeyword);
      }
      _entity.keyword = _tmpKeyword;
    }
    final String _tmpSortBy;
    if (_cursorIndexOfSortBy != -1) {
      if (cursor.isNull(_cursorIndexOfSortBy)) {
        _tmpSortBy = null;
      } else {
        _tmpSortBy = cursor.getString(_cursorIndexOfSortBy);
      }
      _entity.sortBy = _tmpSortBy;
    }
    final String _tmpPrevious;
    if (_cursorIndexOfPrevious != -1) {
      if (cursor.isNull(_cursorIndexOfPrevious)) {
        _tmpPrevious = null;
      } else {
        _tmpPrevious = cursor.getString(_cursorIndexOfPrevious);
      }
      _entity.setPrevious(_tmpPrevious);
    }
    final String _tmpNext;
    if (_cursorIndexOfNext != -1) {
      if (cursor.isNull(_cursorIndexOfNext)) {
        _tmpNext = null;
      } else {
        _tmpNext = cursor.getString(_cursorIndexOfNext);
      }
      _entity.setNext(_tmpNext);
    }
    if (_cursorIndexOfPageNumber != -1) {
      final int _tmpPageNumber;
      _tmpPageNumber = cursor.getInt(_cursorIndexOfPageNumber);
      _entity.setPageNumber(_tmpPageNumber);
    }
    if (_cursorIndexOfIds != -1) {
      final List<String> _tmpIds;
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfIds)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfIds);
      }
      // A NULL cell passes null to the converter, and the converter's result becomes the entity's
      // id list.
      _tmpIds = __stringListConverter.stringToStringList(_tmp);
      _entity.setIds(_tmpIds);
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      final DateTime _tmpUpdatedAt;
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfUpdatedAt);
      }
      // The stored text, or null, is parsed back into a `DateTime` before it is assigned.
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    return _entity;
  }
}
