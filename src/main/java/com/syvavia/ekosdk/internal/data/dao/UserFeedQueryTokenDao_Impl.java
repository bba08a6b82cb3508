/*
 * Stores one paging-token row per feed query in the `user_feed_query_token` table and reads one
 * back. `insertToken` wraps an INSERT OR REPLACE in a transaction and returns it as a
 * `Completable`. `queryToken` runs a query the caller supplies and returns it as a `Maybe`,
 * turning only the first row into an entity through the private cursor converter. On write, the
 * `ids` list and `updatedAt` are turned into strings by the two converter fields, and on read they
 * are turned back. No database work happens until the returned `Completable` or `Maybe` is
 * subscribed.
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
import com.syvavia.ekosdk.internal.data.model.UserFeedQueryTokenEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserFeedQueryTokenDao_Impl extends UserFeedQueryTokenDao {
  private final RoomDatabase __db;

  // Built once in the constructor against the same database, so every `insertToken` call reuses
  // this adapter's insert statement.
  private final EntityInsertionAdapter<UserFeedQueryTokenEntity> __insertionAdapterOfUserFeedQueryTokenEntity;

  private final StringListConverter __stringListConverter = new StringListConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public UserFeedQueryTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserFeedQueryTokenEntity = new EntityInsertionAdapter<UserFeedQueryTokenEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing key overwrites it instead of
        // failing, so saving a token for the same query again replaces the old one.
        return "INSERT OR REPLACE INTO `user_feed_query_token` (`userId`,`sortBy`,`isDeleted`,`postTypes`,`previous`,`next`,`pageNumber`,`ids`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserFeedQueryTokenEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getSortBy() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSortBy());
        }
        if (value.isDeleted() == null) {
          stmt.bindNull(3);
        } else {
          // `isDeleted` is bound as text, not as an integer flag, because the entity exposes it as
          // a String.
          stmt.bindString(3, value.isDeleted());
        }
        if (value.getPostTypes() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPostTypes());
        }
        if (value.getPrevious() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrevious());
        }
        if (value.getNext() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNext());
        }
        // `pageNumber` is the only value with no null branch; it is always bound as an integer.
        stmt.bindLong(7, value.getPageNumber());
        // The id list is stored in one text column; if the converter returns null, the column gets
        // SQL NULL.
        final String _tmp = __stringListConverter.stringListToString(value.getIds());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
      }
    };
  }

  @Override
  public Completable insertToken(final UserFeedQueryTokenEntity token) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If `insert` throws, `setTransactionSuccessful` is skipped, so `endTransaction` rolls the
        // write back and the exception reaches the subscriber as an error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserFeedQueryTokenEntity.insert(token);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<UserFeedQueryTokenEntity> queryToken(final SimpleSQLiteQuery query) {
    // When the callable returns null (no matching row), the `Maybe` completes empty instead of
    // emitting a value.
    return Maybe.fromCallable(new Callable<UserFeedQueryTokenEntity>() {
      @Override
      public UserFeedQueryTokenEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final UserFeedQueryTokenEntity _result;
          // Only the first row is read, and any further rows are ignored; zero rows gives null and
          // so an empty `Maybe`.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comSyvaviaEkosdkInternalDataModelUserFeedQueryTokenEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed in `finally`, so it is released even when mapping a row throws.
          _cursor.close();
        }
      }
    });
  }

  // Returns an empty list, so this DAO asks the database for no extra type converters; its
  // converter fields are created here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Looks up columns by name, so the query may select any subset of columns, and `getColumnIndex`
  // returns -1 for any column that is absent.
  private UserFeedQueryTokenEntity __entityCursorConverter_comSyvaviaEkosdkInternalDataModelUserFeedQueryTokenEntity(
      Cursor cursor) {
    final int _cursorIndexOfUserId = cursor.getColumnIndex("userId");
    final int _cursorIndexOfSortBy = cursor.getColumnIndex("sortBy");
    final int _cursorIndexOfIsDeleted = cursor.getColumnIndex("isDeleted");
    final int _cursorIndexOfPostTypes = cursor.getColumnIndex("postTypes");
    final int _cursorIndexOfPrevious = cursor.getColumnIndex("previous");
    final int _cursorIndexOfNext = cursor.getColumnIndex("next");
    final int _cursorIndexOfPageNumber = cursor.getColumnIndex("pageNumber");
    final int _cursorIndexOfIds = cursor.getColumnIndex("ids");
    final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updatedAt");
    final String _tmpUserId;
    // If a column is missing, null is passed to the constructor for that argument, just as for a
    // NULL cell.
    if (_cursorIndexOfUserId == -1) {
      _tmpUserId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = cursor.getString(_cursorIndexOfUserId);
      }
    }
    final String _tmpSortBy;
    if (_cursorIndexOfSortBy == -1) {
      _tmpSortBy = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSortBy)) {
        _tmpSortBy = null;
      } else {
        _tmpSortBy = cursor.getString(_cursorIndexOfSortBy);
      }
    }
    final String _tmpIsDeleted;
    if (_cursorIndexOfIsDeleted == -1) {
      _tmpIsDeleted = null;
    } else {
      if (cursor.isNull(_cursorIndexOfIsDeleted)) {
        _tmpIsDeleted = null;
      } else {
        _tmpIsDeleted = cursor.getString(_cursorIndexOfIsDeleted);
      }
    }
    final String _tmpPostTypes;
    if (_cursorIndexOfPostTypes == -1) {
      _tmpPostTypes = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPostTypes)) {
        _tmpPostTypes = null;
      } else {
        _tmpPostTypes = cursor.getString(_cursorIndexOfPostTypes);
      }
    }
    // The first four values go through the constructor, and the rest are set afterwards only when
    // their column exists; an absent column keeps whatever default the entity has.
    final UserFeedQueryTokenEntity _entity = new UserFeedQueryTokenEntity(_tmpUserId,_tmpSortBy,_tmpIsDeleted,_tmpPostTypes);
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
      // A NULL cell hands null to the converter, which then decides what list the entity gets.
      _tmpIds = __stringListConverter.stringToStringList(_tmp);
      _entity.setIds(_tmpIds);
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      final DateTime _tmpUpdatedAt;
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfUpdatedAt);
      }
      // As with `ids`, the stored text, or null, is turned back into a `DateTime` by the converter
      // before it is set.
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    return _entity;
  }
}
