/*
 * Saves and loads paging tokens for community-category queries in the
 * community_category_query_token table. insertToken binds a token's seven fields in column order
 * and writes it with INSERT OR REPLACE inside a transaction. queryToken runs a query supplied by
 * the caller and maps only the first row it returns. Both methods wrap their work in RxJava
 * fromCallable, so nothing reaches the database until the result is subscribed to, and each
 * subscription runs the work again. The ids list and the updatedAt timestamp are stored as
 * strings, using the same converter instances for writing and reading.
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
import com.syvavia.ekosdk.internal.data.model.EkoCommunityCategoryQueryToken;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmityCommunityCategoryQueryTokenDao_Impl extends AmityCommunityCategoryQueryTokenDao {
  private final RoomDatabase __db;

  // Holds the INSERT statement and fills its placeholders from each token passed to insert.
  private final EntityInsertionAdapter<EkoCommunityCategoryQueryToken> __insertionAdapterOfEkoCommunityCategoryQueryToken;

  private final StringListConverter __stringListConverter = new StringListConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public AmityCommunityCategoryQueryTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEkoCommunityCategoryQueryToken = new EntityInsertionAdapter<EkoCommunityCategoryQueryToken>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a token whose key clashes with an existing row replaces that row;
        // the insert does not fail.
        return "INSERT OR REPLACE INTO `community_category_query_token` (`sortBy`,`isDeleted`,`previous`,`next`,`pageNumber`,`ids`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EkoCommunityCategoryQueryToken value) {
        // Placeholder positions 1 to 7 follow the column list in createQuery. Any change to the
        // columns must update both places together.
        if (value.sortBy == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.sortBy);
        }
        final int _tmp;
        // The boolean is stored as 1 for true and 0 for false, matching the nonzero test used when
        // reading.
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(2, _tmp);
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
        stmt.bindLong(5, value.getPageNumber());
        final String _tmp_1;
        // ids is joined into a single string. A null result from the converter is bound as SQL
        // NULL.
        _tmp_1 = __stringListConverter.stringListToString(value.getIds());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        // updatedAt is written as text through the same DateTimeTypeConverter that parses it back
        // when reading.
        _tmp_2 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
      }
    };
  }

  @Override
  public Completable insertToken(final EkoCommunityCategoryQueryToken token) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The insert commits only if setTransactionSuccessful runs before endTransaction. If
        // insert throws, endTransaction rolls the write back and the Completable reports the
        // error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfEkoCommunityCategoryQueryToken.insert(token);
          __db.setTransactionSuccessful();
          // Completable.fromCallable ignores the callable's return value, so null here simply
          // means the write finished.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<EkoCommunityCategoryQueryToken> queryToken(final SimpleSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
    return Maybe.fromCallable(new Callable<EkoCommunityCategoryQueryToken>() {
      @Override
      public EkoCommunityCategoryQueryToken call() throws Exception {
        // Runs the caller's query without copying the cursor. The finally block closes the cursor
        // on both success and failure.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final EkoCommunityCategoryQueryToken _result;
          // Only the first row is used, and any further rows are ignored. When no rows come back
          // the result is null, and RxJava 2's Maybe.fromCallable then completes with no value.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comSyvaviaEkosdkInternalDataModelEkoCommunityCategoryQueryToken(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Returns an empty list because the converters this DAO needs are created in its own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Unlike the comment mapping, this creates the token with its no-argument constructor and sets
  // each field afterwards. A column the query did not select leaves that field at the value the
  // constructor gave it.
  private EkoCommunityCategoryQueryToken __entityCursorConverter_comSyvaviaEkosdkInternalDataModelEkoCommunityCategoryQueryToken(
      Cursor cursor) {
    final int _cursorIndexOfSortBy = cursor.getColumnIndex("sortBy");
    final int _cursorIndexOfIsDeleted = cursor.getColumnIndex("isDeleted");
    final int _cursorIndexOfPrevious = cursor.getColumnIndex("previous");
    final int _cursorIndexOfNext = cursor.getColumnIndex("next");
    final int _cursorIndexOfPageNumber = cursor.getColumnIndex("pageNumber");
    final int _cursorIndexOfIds = cursor.getColumnIndex("ids");
    final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updatedAt");

    final EkoCommunityCategoryQueryToken _entity = new EkoCommunityCategoryQueryToken();
    if (_cursorIndexOfSortBy != -1) {
      if (cursor.isNull(_cursorIndexOfSortBy)) {
        // sortBy is assigned straight to the field rather than through a setter.
        _entity.sortBy = null;
      } else {
        _entity.sortBy = cursor.getString(_cursorIndexOfSortBy);
      }
    }

    if (_cursorIndexOfIsDeleted != -1) {
      final boolean _tmpIsDeleted;
      final int _tmpIsDeletedInt;
      _tmpIsDeletedInt = cursor.getInt(_cursorIndexOfIsDeleted);
      // Any nonzero stored value is read as deleted. For example 1 gives true and 0 gives false.
      _tmpIsDeleted = _tmpIsDeletedInt != 0;
      _entity.setDeleted(_tmpIsDeleted);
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
      _tmpPageNumber = cursor.getInt(_cursorIndexOfPageNumber);
      _entity.setPageNumber(_tmpPageNumber);
    }

    if (_cursorIndexOfIds != -1) {
      final List<String> _tmpIds;
      final String _tmpIdsString;
      if (cursor.isNull(_cursorIndexOfIds)) {
        _tmpIdsString = null;
      } else {
        _tmpIdsString = cursor.getString(_cursorIndexOfIds);
      }
      // The stored string is split back into the ids list by StringListConverter; the cell's text,
      // or null for SQL NULL, is passed in.
      _tmpIds = __stringListConverter.stringToStringList(_tmpIdsString);
      _entity.setIds(_tmpIds);
    }

    if (_cursorIndexOfUpdatedAt != -1) {
      final DateTime _tmpUpdatedAt;
      final String _tmpUpdatedAtString;
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmpUpdatedAtString = null;
      } else {
        _tmpUpdatedAtString = cursor.getString(_cursorIndexOfUpdatedAt);
      }
      // The stored text, or null for SQL NULL, is parsed back into a Joda DateTime, and the result
      // is set as updatedAt.
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmpUpdatedAtString);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }

    return _entity;
  }
}
