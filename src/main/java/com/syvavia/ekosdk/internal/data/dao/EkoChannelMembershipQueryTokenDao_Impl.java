/*
 * Implements the channel-membership query-token DAO on a Room database. insertToken upserts one
 * token row inside a transaction, and queryToken runs a query built by the caller and maps the
 * first row back into a token. Both return lazy Rx types, so the database is touched only on
 * subscription. The converter fields turn roles, filter, the id list and updatedAt into strings
 * when writing in bind, and turn them back when reading in __entityFromCursor, so the two
 * directions must stay symmetric for stored rows to read back intact.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvivik.socialcloud.sdk.socket.util.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoChannelMembershipQueryFilterTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoRolesTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.syvavia.ekosdk.internal.data.model.EkoChannelMembershipQueryToken;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoChannelMembershipQueryTokenDao_Impl extends EkoChannelMembershipQueryTokenDao {
  // Shared by the insertion adapter and both query methods; the transaction in insertToken and the
  // cursor in queryToken both run against it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert, so the statement text and binding
  // order are defined in one place.
  private final EntityInsertionAdapter<EkoChannelMembershipQueryToken> __insertionAdapterOfEkoChannelMembershipQueryToken;

  // Each converter instance is used by bind for writing and by __entityFromCursor for reading; a
  // change to one direction has to be mirrored in the other or stored rows will not decode.
  private final EkoRolesTypeConverter __ekoRolesTypeConverter = new EkoRolesTypeConverter();

  private final EkoChannelMembershipQueryFilterTypeConverter __ekoChannelMembershipQueryFilterTypeConverter = new EkoChannelMembershipQueryFilterTypeConverter();

  private final StringListConverter __stringListConverter = new StringListConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public EkoChannelMembershipQueryTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEkoChannelMembershipQueryToken = new EntityInsertionAdapter<EkoChannelMembershipQueryToken>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that conflicts on a unique constraint before
        // inserting, so inserting a token for a key that is already stored overwrites it instead
        // of failing.
        return "INSERT OR REPLACE INTO `channel_membership_query_token` (`channelId`,`roles`,`filter`,`sortBy`,`previous`,`next`,`pageNumber`,`ids`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and follow the column list order above: 1 channelId, 2 roles, 3
      // filter, 4 sortBy, 5 previous, 6 next, 7 pageNumber, 8 ids, 9 updatedAt. Null strings go
      // through bindNull because Android's bindString does not accept null.
      @Override
      public void bind(SupportSQLiteStatement stmt,
          EkoChannelMembershipQueryToken value) {
        if (value.channelId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.channelId);
        }
        // Roles are stored as one string; if the converter yields null, the column is written as
        // SQL NULL.
        final String _tmp = __ekoRolesTypeConverter.ekoRolesToString(value.roles);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __ekoChannelMembershipQueryFilterTypeConverter.filterToApiKey(value.filter);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.sortBy == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.sortBy);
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
        // pageNumber is a primitive int, so this column is always bound and never NULL.
        stmt.bindLong(7, value.getPageNumber());
        final String _tmp_2 = __stringListConverter.stringListToString(value.getIds());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
      }
    };
  }

  // Nothing is written until the Completable is subscribed. If insert throws,
  // setTransactionSuccessful is skipped, endTransaction rolls the write back, and the exception
  // reaches the subscriber as an error.
  @Override
  public Completable insertToken(final EkoChannelMembershipQueryToken token) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEkoChannelMembershipQueryToken.insert(token);
          // Marking success must come after the insert and before endTransaction; otherwise
          // endTransaction treats the transaction as failed and discards the row.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // The SQL and its arguments come entirely from the caller. Only the first row is used even if
  // the query matches several, and returning null from the callable makes the Maybe complete empty
  // instead of emitting.
  @Override
  public Maybe<EkoChannelMembershipQueryToken> queryToken(final SimpleSQLiteQuery __query) {
    return Maybe.fromCallable(new Callable<EkoChannelMembershipQueryToken>() {
      @Override
      public EkoChannelMembershipQueryToken call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, __query, false, null);
        try {
          final EkoChannelMembershipQueryToken _result;
          if (_cursor.moveToFirst()) {
            _result = __entityFromCursor(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when mapping a row throws.
          _cursor.close();
        }
      }
    });
  }

  // Returns an empty list because every converter this DAO uses is constructed in this class, so
  // none has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Columns are looked up by name, and a missing column gives index -1 and is skipped, leaving
  // that field at the entity's default. For example, a query selecting only channelId and next
  // fills just those two fields.
  private EkoChannelMembershipQueryToken __entityFromCursor(final Cursor cursor) {
    final int _cursorIndexOfChannelId = cursor.getColumnIndex("channelId");
    final int _cursorIndexOfRoles = cursor.getColumnIndex("roles");
    final int _cursorIndexOfFilter = cursor.getColumnIndex("filter");
    final int _cursorIndexOfSortBy = cursor.getColumnIndex("sortBy");
    final int _cursorIndexOfPrevious = cursor.getColumnIndex("previous");
    final int _cursorIndexOfNext = cursor.getColumnIndex("next");
    final int _cursorIndexOfPageNumber = cursor.getColumnIndex("pageNumber");
    final int _cursorIndexOfIds = cursor.getColumnIndex("ids");
    final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updatedAt");
    final EkoChannelMembershipQueryToken _item;
    _item = new EkoChannelMembershipQueryToken();
    if (_cursorIndexOfChannelId != -1) {
      if (cursor.isNull(_cursorIndexOfChannelId)) {
        _item.channelId = null;
      } else {
        _item.channelId = cursor.getString(_cursorIndexOfChannelId);
      }
    }
    if (_cursorIndexOfRoles != -1) {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfRoles)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfRoles);
      }
      _item.roles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp);
    }
    if (_cursorIndexOfFilter != -1) {
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfFilter)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfFilter);
      }
      _item.filter = __ekoChannelMembershipQueryFilterTypeConverter.apiKeyToFilter(_tmp_1);
    }
    if (_cursorIndexOfSortBy != -1) {
      if (cursor.isNull(_cursorIndexOfSortBy)) {
        _item.sortBy = null;
      } else {
        _item.sortBy = cursor.getString(_cursorIndexOfSortBy);
      }
    }
    if (_cursorIndexOfPrevious != -1) {
      final String _tmp_2;
      if (cursor.isNull(_cursorIndexOfPrevious)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getString(_cursorIndexOfPrevious);
      }
      _item.setPrevious(_tmp_2);
    }
    if (_cursorIndexOfNext != -1) {
      final String _tmp_3;
      if (cursor.isNull(_cursorIndexOfNext)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getString(_cursorIndexOfNext);
      }
      _item.setNext(_tmp_3);
    }
    if (_cursorIndexOfPageNumber != -1) {
      final int _tmp_4;
      // There is no null check here, unlike the string columns; the value is read straight as an
      // int.
      _tmp_4 = cursor.getInt(_cursorIndexOfPageNumber);
      _item.setPageNumber(_tmp_4);
    }
    if (_cursorIndexOfIds != -1) {
      final String _tmp_5;
      if (cursor.isNull(_cursorIndexOfIds)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = cursor.getString(_cursorIndexOfIds);
      }
      final List<String> _tmpIds;
      // When the column is NULL, the converter receives null, and the list stored on the entity is
      // whatever the converter returns for it.
      _tmpIds = __stringListConverter.stringToStringList(_tmp_5);
      _item.setIds(_tmpIds);
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      final String _tmp_6;
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = cursor.getString(_cursorIndexOfUpdatedAt);
      }
      final DateTime _tmpUpdatedAt;
      // Decoding is done by the same converter that encoded the value in bind, so the stored text
      // format must match what stringToDateTime accepts.
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
      _item.setUpdatedAt(_tmpUpdatedAt);
    }
    return _item;
  }
}
