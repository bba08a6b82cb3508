/*
 * Saves and reloads follower pagination tokens in the follower_query_token table through Room.
 * insertToken writes a FollowerQueryToken with INSERT OR REPLACE inside a transaction, and
 * queryToken runs a query built by the caller and maps the first row it returns back into a
 * FollowerQueryToken. Both paths use the same three converter fields: filter, ids and updatedAt
 * are turned into text when written and parsed back from text when read. Neither method touches
 * the database until its returned Completable or Maybe is subscribed.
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
import com.syvavia.ekosdk.internal.data.model.FollowerQueryToken;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FollowerQueryTokenDao_Impl extends FollowerQueryTokenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FollowerQueryToken> __insertionAdapterOfFollowerQueryToken;

  /**
   * This instance is shared by bind and the cursor mapper, so filter text written to slot 2 is
   * read back through the matching method of the same converter.
   */
  private final FollowStatusFilterConverter __followStatusFilterConverter = new FollowStatusFilterConverter();

  private final StringListConverter __stringListConverter = new StringListConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public FollowerQueryTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFollowerQueryToken = new EntityInsertionAdapter<FollowerQueryToken>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with a stored row on a unique or primary key replace
        // that row instead of failing, so saving again under the same key overwrites the old
        // token. The seven placeholders follow the column order listed here, and bind must fill
        // them in that order.
        return "INSERT OR REPLACE INTO `follower_query_token` (`userId`,`filter`,`previous`,`next`,`pageNumber`,`ids`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowerQueryToken value) {
        // Slots are 1-based and follow the column list: userId 1, filter 2, previous 3, next 4,
        // pageNumber 5, ids 6, updatedAt 7. Each nullable value is checked first, and a null
        // reference is bound with bindNull.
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
        // pageNumber has no null check and is widened to long, so a page number of 3 is stored as
        // the integer 3.
        stmt.bindLong(5, value.getPageNumber());
        // The whole id list is stored as one text value from the list converter, and a null result
        // from the converter leaves the column NULL.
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
  public Completable insertToken(final FollowerQueryToken token) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The insert runs in its own transaction. If it throws, setTransactionSuccessful is
        // skipped, endTransaction in the finally block rolls back, and the exception reaches the
        // subscriber as an error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFollowerQueryToken.insert(token);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<FollowerQueryToken> queryToken(final SimpleSQLiteQuery query) {
    // The caller's query decides which rows and columns come back; only the first row is mapped.
    final SupportSQLiteQuery _internalQuery = query;
    return Maybe.fromCallable(new Callable<FollowerQueryToken>() {
      @Override
      public FollowerQueryToken call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final FollowerQueryToken _result;
          // An empty result gives null, and Maybe.fromCallable turns null into completion with no
          // value instead of an error.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comSyvaviaEkosdkInternalDataModelFollowerQueryToken(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when mapping the row throws.
          _cursor.close();
        }
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because this class creates its converters itself as fields.
    return Collections.emptyList();
  }

  private FollowerQueryToken __entityCursorConverter_comSyvaviaEkosdkInternalDataModelFollowerQueryToken(
      Cursor cursor) {
    // getColumnIndex returns -1 for a column that is not in the result, and the block for that
    // field is then skipped, so the field keeps what the no-argument constructor set. For example,
    // a query that selects only userId and next yields a token with only those two fields filled.
    final int _cursorIndexOfUserId = cursor.getColumnIndex("userId");
    final int _cursorIndexOfFilter = cursor.getColumnIndex("filter");
    final int _cursorIndexOfPrevious = cursor.getColumnIndex("previous");
    final int _cursorIndexOfNext = cursor.getColumnIndex("next");
    final int _cursorIndexOfPageNumber = cursor.getColumnIndex("pageNumber");
    final int _cursorIndexOfIds = cursor.getColumnIndex("ids");
    final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updatedAt");
    final com.syvavia.ekosdk.internal.data.model.FollowerQueryToken _entity;
    _entity = new com.syvavia.ekosdk.internal.data.model.FollowerQueryToken();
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
      // The raw text, or null for a NULL column, goes straight to the filter converter, so the
      // converter decides what a missing filter becomes.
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
      // Unlike the text columns, pageNumber is read with getInt and is not checked for NULL first.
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
