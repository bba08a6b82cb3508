/*
 * Persists and reads paging tokens for community member queries in the
 * community_member_query_token table through Room. The constructor builds one insertion adapter
 * that binds an entity's nine columns, turning the id list and the update time into strings with
 * the two converter fields. insertToken runs that adapter inside a transaction. queryToken runs a
 * caller-supplied query and maps at most its first row back into an entity with the private cursor
 * converter, which uses the same two converters in reverse. Both methods return deferred Rx types,
 * so no database work happens until something subscribes.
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
import com.syvavia.ekosdk.internal.data.model.CommunityMemberQueryTokenEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommunityMemberQueryTokenDao_Impl extends CommunityMemberQueryTokenDao {
  // Database the adapter and queries run against; it also supplies the transaction calls used by
  // insertToken.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertToken call.
  private final EntityInsertionAdapter<CommunityMemberQueryTokenEntity> __insertionAdapterOfCommunityMemberQueryTokenEntity;

  // Shared by bind and the cursor converter, so a list written by stringListToString must come
  // back intact through stringToStringList.
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public CommunityMemberQueryTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommunityMemberQueryTokenEntity = new EntityInsertionAdapter<CommunityMemberQueryTokenEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes on a primary or unique key replace the
        // existing one instead of failing. The nine placeholders map by position to the indexes
        // bound below, so the column order here and the bind order must change together.
        return "INSERT OR REPLACE INTO `community_member_query_token` (`communityId`,`memberships`,`roles`,`sortOption`,`previous`,`next`,`pageNumber`,`ids`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommunityMemberQueryTokenEntity value) {
        if (value.getCommunityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCommunityId());
        }
        if (value.getMemberships() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMemberships());
        }
        if (value.getRoles() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRoles());
        }
        if (value.getSortOption() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSortOption());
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
        // pageNumber is bound with no null check and widened to a long.
        stmt.bindLong(7, value.getPageNumber());
        // The id list is stored as one string column; if the converter yields null, the column is
        // stored as NULL.
        final String _tmp = __stringListConverter.stringListToString(value.getIds());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        // The timestamp goes through the converter into a text column; a null result is stored as
        // NULL.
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
  public Completable insertToken(final CommunityMemberQueryTokenEntity token) {
    // fromCallable defers the insert until subscription, and the Completable completes once call
    // returns.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction makes the insert atomic. If insert throws, setTransactionSuccessful is
        // skipped, endTransaction in finally rolls back, and the exception reaches the subscriber
        // as an error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCommunityMemberQueryTokenEntity.insert(token);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<CommunityMemberQueryTokenEntity> queryToken(final SimpleSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
    return Maybe.fromCallable(new Callable<CommunityMemberQueryTokenEntity>() {
      @Override
      public CommunityMemberQueryTokenEntity call() throws Exception {
        // Runs outside any transaction and without a cancellation signal; only the first row is
        // read and any others are ignored.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final CommunityMemberQueryTokenEntity _result;
          // With no rows the callable returns null, which makes Maybe.fromCallable complete empty
          // instead of emitting.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comSyvaviaEkosdkInternalDataModelCommunityMemberQueryTokenEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even if conversion throws.
          _cursor.close();
        }
      }
    });
  }

  // Returns an empty list; the two converters used here are instantiated as fields of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the current cursor row into an entity. getColumnIndex returns -1 for a column the query
  // did not select, and that is checked for every column. For the four constructor arguments, a
  // missing column becomes null. For the five setter fields, the setter is skipped and the field
  // keeps whatever the constructor set. Example: a query selecting only communityId and next
  // yields that id, null memberships, roles and sortOption, next set, and previous, pageNumber,
  // ids and updatedAt left untouched.
  private CommunityMemberQueryTokenEntity __entityCursorConverter_comSyvaviaEkosdkInternalDataModelCommunityMemberQueryTokenEntity(
      Cursor cursor) {
    final int _cursorIndexOfCommunityId = cursor.getColumnIndex("communityId");
    final int _cursorIndexOfMemberships = cursor.getColumnIndex("memberships");
    final int _cursorIndexOfRoles = cursor.getColumnIndex("roles");
    final int _cursorIndexOfSortOption = cursor.getColumnIndex("sortOption");
    final int _cursorIndexOfPrevious = cursor.getColumnIndex("previous");
    final int _cursorIndexOfNext = cursor.getColumnIndex("next");
    final int _cursorIndexOfPageNumber = cursor.getColumnIndex("pageNumber");
    final int _cursorIndexOfIds = cursor.getColumnIndex("ids");
    final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updatedAt");
    final CommunityMemberQueryTokenEntity _entity;
    final String _tmpCommunityId;
    if (_cursorIndexOfCommunityId == -1) {
      _tmpCommunityId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCommunityId)) {
        _tmpCommunityId = null;
      } else {
        _tmpCommunityId = cursor.getString(_cursorIndexOfCommunityId);
      }
    }
    final String _tmpMemberships;
    if (_cursorIndexOfMemberships == -1) {
      _tmpMemberships = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMemberships)) {
        _tmpMemberships = null;
      } else {
        _tmpMemberships = cursor.getString(_cursorIndexOfMemberships);
      }
    }
    final String _tmpRoles;
    if (_cursorIndexOfRoles == -1) {
      _tmpRoles = null;
    } else {
      if (cursor.isNull(_cursorIndexOfRoles)) {
        _tmpRoles = null;
      } else {
        _tmpRoles = cursor.getString(_cursorIndexOfRoles);
      }
    }
    final String _tmpSortOption;
    if (_cursorIndexOfSortOption == -1) {
      _tmpSortOption = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSortOption)) {
        _tmpSortOption = null;
      } else {
        _tmpSortOption = cursor.getString(_cursorIndexOfSortOption);
      }
    }
    // Only these four columns go through the constructor, so they must be resolved before the
    // entity exists.
    _entity = new CommunityMemberQueryTokenEntity(_tmpCommunityId,_tmpMemberships,_tmpRoles,_tmpSortOption);
    if(_cursorIndexOfPrevious != -1) {
      final String _tmpPrevious;
      if (cursor.isNull(_cursorIndexOfPrevious)) {
        _tmpPrevious = null;
      } else {
        _tmpPrevious = cursor.getString(_cursorIndexOfPrevious);
      }
      _entity.setPrevious(_tmpPrevious);
    }
    if(_cursorIndexOfNext != -1) {
      final String _tmpNext;
      if (cursor.isNull(_cursorIndexOfNext)) {
        _tmpNext = null;
      } else {
        _tmpNext = cursor.getString(_cursorIndexOfNext);
      }
      _entity.setNext(_tmpNext);
    }
    if(_cursorIndexOfPageNumber != -1) {
      final int _tmpPageNumber;
      // Read with getInt and no isNull check, unlike the string columns.
      _tmpPageNumber = cursor.getInt(_cursorIndexOfPageNumber);
      _entity.setPageNumber(_tmpPageNumber);
    }
    if(_cursorIndexOfIds != -1) {
      final List<String> _tmpIds;
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfIds)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfIds);
      }
      // A NULL column reaches the converter as null, so the resulting ids value then depends on
      // stringToStringList.
      _tmpIds = __stringListConverter.stringToStringList(_tmp);
      _entity.setIds(_tmpIds);
    }
    if(_cursorIndexOfUpdatedAt != -1) {
      final DateTime _tmpUpdatedAt;
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfUpdatedAt);
      }
      // As with ids, a NULL column is handed to the converter as null, and the result is set as
      // is.
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    return _entity;
  }
}
