/*
 * Saves and looks up community feed query tokens in the community_feed_query_token table of a Room
 * database. insertToken and queryToken both defer their work into RxJava types, so nothing touches
 * the database until the returned Completable or Maybe is subscribed. Writes use one
 * insert-or-replace statement that flattens the id list through StringListConverter and the update
 * time through DateTimeTypeConverter. Reads take any query the caller builds and map its first row
 * back through the same two converters, in a cursor converter that tolerates missing columns.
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
import com.syvavia.ekosdk.internal.data.model.CommunityFeedQueryTokenEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommunityFeedQueryTokenDao_Impl extends CommunityFeedQueryTokenDao {
  private final RoomDatabase __db;

  // The binder and the cursor converter share this instance, so the ids list is flattened and
  // restored in the same format.
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EntityInsertionAdapter<CommunityFeedQueryTokenEntity> __insertionAdapterOfCommunityFeedQueryTokenEntity;

  public CommunityFeedQueryTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommunityFeedQueryTokenEntity = new EntityInsertionAdapter<CommunityFeedQueryTokenEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a token whose key matches a stored row overwrites that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `community_feed_query_token` (`communityId`,`sortBy`,`feedType`,`isDeleted`,`postTypes`,`previous`,`next`,`pageNumber`,`ids`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommunityFeedQueryTokenEntity value) {
        if (value.getCommunityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCommunityId());
        }
        if (value.getSortBy() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSortBy());
        }
        if (value.getFeedType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFeedType());
        }
        // isDeleted is a string, not a boolean, and is stored as text or NULL.
        if (value.isDeleted() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.isDeleted());
        }
        if (value.getPostTypes() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPostTypes());
        }
        if (value.getPrevious() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrevious());
        }
        if (value.getNext() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNext());
        }
        // pageNumber is a primitive int, so it is always bound as an integer and never as NULL.
        stmt.bindLong(8, value.getPageNumber());
        final String _tmp;
        // The whole id list goes into one text column, in whatever form StringListConverter
        // produces.
        _tmp = __stringListConverter.stringListToString(value.getIds());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
      }
    };
  }

  @Override
  public Completable insertToken(final CommunityFeedQueryTokenEntity token) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The insert runs in its own transaction; if it throws, endTransaction rolls it back and
        // the Completable reports the error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCommunityFeedQueryTokenEntity.insert(token);
          __db.setTransactionSuccessful();
          // Callable<Void> requires a return value; returning null here lets the Completable
          // complete normally.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<CommunityFeedQueryTokenEntity> queryToken(final SimpleSQLiteQuery query) {
    // The caller supplies the full SQL and its arguments, so the selected columns are not fixed;
    // that is why the cursor converter checks each column.
    final SupportSQLiteQuery _internalQuery = query;
    return Maybe.fromCallable(new Callable<CommunityFeedQueryTokenEntity>() {
      @Override
      public CommunityFeedQueryTokenEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final CommunityFeedQueryTokenEntity _result;
          // Only the first row is used, and when no row matches, the callable returns null and
          // Maybe.fromCallable completes empty instead of emitting.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comSyvaviaEkosdkInternalDataModelCommunityFeedQueryTokenEntity(_cursor);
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

  // Reports no type converters that must come from outside, since both converters are created in
  // this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds an entity from the cursor's current row with getColumnIndex, which returns -1 for a
  // column the query did not select. The first five columns feed the constructor, and any that are
  // absent are passed as null. The other five are applied by setters, which are skipped for absent
  // columns so those fields keep their constructor defaults. For example, selecting only
  // communityId and next gives nulls for the other four constructor arguments and leaves previous,
  // pageNumber, ids and updatedAt untouched.
  private CommunityFeedQueryTokenEntity __entityCursorConverter_comSyvaviaEkosdkInternalDataModelCommunityFeedQueryTokenEntity(
      final Cursor cursor) {
    final int _cursorIndexOfCommunityId = cursor.getColumnIndex("communityId");
    final int _cursorIndexOfSortBy = cursor.getColumnIndex("sortBy");
    final int _cursorIndexOfFeedType = cursor.getColumnIndex("feedType");
    final int _cursorIndexOfIsDeleted = cursor.getColumnIndex("isDeleted");
    final int _cursorIndexOfPostTypes = cursor.getColumnIndex("postTypes");
    final int _cursorIndexOfPrevious = cursor.getColumnIndex("previous");
    final int _cursorIndexOfNext = cursor.getColumnIndex("next");
    final int _cursorIndexOfPageNumber = cursor.getColumnIndex("pageNumber");
    final int _cursorIndexOfIds = cursor.getColumnIndex("ids");
    final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updatedAt");
    final String _tmpCommunityId;
    // An index of -1 means the column is absent from the result, and that case is treated the same
    // as a NULL value.
    if (_cursorIndexOfCommunityId == -1) {
      _tmpCommunityId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCommunityId)) {
        _tmpCommunityId = null;
      } else {
        _tmpCommunityId = cursor.getString(_cursorIndexOfCommunityId);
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
    final String _tmpFeedType;
    if (_cursorIndexOfFeedType == -1) {
      _tmpFeedType = null;
    } else {
      if (cursor.isNull(_cursorIndexOfFeedType)) {
        _tmpFeedType = null;
      } else {
        _tmpFeedType = cursor.getString(_cursorIndexOfFeedType);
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
    // The entity is created only after all five constructor values are read, because the remaining
    // fields are applied to it by setter.
    final CommunityFeedQueryTokenEntity _entity = new CommunityFeedQueryTokenEntity(_tmpCommunityId,_tmpSortBy,_tmpFeedType,_tmpIsDeleted,_tmpPostTypes);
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
    final int _tmpPageNumber;
    if (_cursorIndexOfPageNumber != -1) {
      // Read as an int with no NULL check, unlike the string columns.
      _tmpPageNumber = cursor.getInt(_cursorIndexOfPageNumber);
      _entity.setPageNumber(_tmpPageNumber);
    }
    final List<String> _tmpIds;
    if (_cursorIndexOfIds != -1) {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfIds)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfIds);
      }
      // A NULL ids column passes null to the converter, which decides what list results.
      _tmpIds = __stringListConverter.stringToStringList(_tmp);
      _entity.setIds(_tmpIds);
    }
    final DateTime _tmpUpdatedAt;
    if (_cursorIndexOfUpdatedAt != -1) {
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfUpdatedAt);
      }
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    return _entity;
  }
}
