/*
 * Stores and reads follow relations between users in the user_follow table through Room, turning
 * each row into an EkoUserFollowStatusEntity whose three timestamps are kept as strings via
 * DateTimeTypeConverter. The constructor builds the write adapters and reusable statements once.
 * Every write method then shares them, and each write runs in its own transaction on __db. Reads
 * come in three shapes: lookups that return a value at once on the calling thread, Flowables that
 * re-run their query whenever user_follow changes, and paging factories that join user_follow with
 * a query-token table and reload when either table changes. All mapping code finds columns by
 * name, so the table must keep the column names used here.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.elvivik.socialcloud.sdk.socket.util.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity;
import io.reactivex.rxjava3.core.Flowable;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import org.joda.time.DateTime;

/**
 * Extends EkoFollowDao and supplies the database side of its declared operations. The public
 * insert, insert(list) and update methods wrap the inherited logic in a transaction, while the
 * Impl methods do the actual statement work.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoFollowDao_Impl extends EkoFollowDao {
  // Database every adapter, statement and query in this class runs against. It also provides the
  // transactions and the table-change notifications that drive the Flowables and paging sources
  // below.
  private final RoomDatabase __db;

  // Built once and reused for every insert. INSERT OR REPLACE means a new row that clashes with an
  // existing key removes that row and takes its place, so inserting again overwrites instead of
  // throwing.
  private final EntityInsertionAdapter<EkoUserFollowStatusEntity> __insertionAdapterOfEkoUserFollowStatusEntity;

  // One converter instance is shared by all binding and mapping code here. It is initialised with
  // the field, before the constructor body, so the adapters created below can rely on it being
  // present when they first bind.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Deletes by the sourceUserId/targetUserId pair alone; the id, status and timestamps of the
  // entity passed in play no part in choosing the row.
  private final EntityDeletionOrUpdateAdapter<EkoUserFollowStatusEntity> __deletionAdapterOfEkoUserFollowStatusEntity;

  // Rewrites all seven columns of the row located by the entity's sourceUserId/targetUserId pair.
  // OR ABORT makes a constraint clash fail the statement with an exception instead of replacing or
  // skipping rows.
  private final EntityDeletionOrUpdateAdapter<EkoUserFollowStatusEntity> __updateAdapterOfEkoUserFollowStatusEntity;

  // Reusable statement that empties the whole table; it is acquired and released around each
  // deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement that changes status for every row with a given targetUserId, shared across
  // calls to updateFollowing.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFollowing;

  // Reusable statement that changes status for every row with a given sourceUserId, shared across
  // calls to updateFollower.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFollower;

  // Only prepares SQL text and binding code. No statement is compiled and nothing touches the
  // database until a method first acquires one of these objects.
  public EkoFollowDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEkoUserFollowStatusEntity = new EntityInsertionAdapter<EkoUserFollowStatusEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Column order here fixes the bind positions below: id 1, sourceUserId 2, targetUserId 3,
        // status 4, createdAt 5, updatedAt 6, expiresAt 7.
        return "INSERT OR REPLACE INTO `user_follow` (`id`,`sourceUserId`,`targetUserId`,`status`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EkoUserFollowStatusEntity entity) {
        // A null field is bound with bindNull because bindString does not accept null. The same
        // null check guards every string parameter in this class, so stored NULLs come from null
        // fields, never from empty strings.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getSourceUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSourceUserId());
        }
        if (entity.getTargetUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTargetUserId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        // Timestamps go through the converter first, and a null result from it is stored as SQL
        // NULL instead of being passed to bindString.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
      }
    };
    // Used by both delete methods. handle runs it once per entity, and the row count it reports is
    // not passed back to callers.
    this.__deletionAdapterOfEkoUserFollowStatusEntity = new EntityDeletionOrUpdateAdapter<EkoUserFollowStatusEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matching uses =, so a null sourceUserId or targetUserId binds NULL and matches no row,
        // because NULL = NULL is not true in SQL; such an entity deletes nothing.
        return "DELETE FROM `user_follow` WHERE `sourceUserId` = ? AND `targetUserId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EkoUserFollowStatusEntity entity) {
        // Only the two key fields are bound, in the same order as the WHERE clause: source at 1,
        // target at 2.
        if (entity.getSourceUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSourceUserId());
        }
        if (entity.getTargetUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTargetUserId());
        }
      }
    };
    // Used by updateImpl. It binds nine values per entity: the seven new column values, then the
    // two that locate the row.
    this.__updateAdapterOfEkoUserFollowStatusEntity = new EntityDeletionOrUpdateAdapter<EkoUserFollowStatusEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 7 carry the new values and 8 to 9 locate the row. Both groups come
        // from the same entity, so positions 2 and 8, and 3 and 9, always hold equal values.
        return "UPDATE OR ABORT `user_follow` SET `id` = ?,`sourceUserId` = ?,`targetUserId` = ?,`status` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `sourceUserId` = ? AND `targetUserId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EkoUserFollowStatusEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getSourceUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSourceUserId());
        }
        if (entity.getTargetUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTargetUserId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        // The row is found with the entity's current pair. An entity whose sourceUserId or
        // targetUserId was changed in memory therefore updates the row holding the new pair, or
        // nothing if none exists. The row with the old pair is left as it was.
        if (entity.getSourceUserId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSourceUserId());
        }
        if (entity.getTargetUserId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTargetUserId());
        }
      }
    };
    // Compiled the first time deleteAll acquires it, then kept for later calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from user_follow";
        return _query;
      }
    };
    // Sets the status on every row whose targetUserId matches, which may be many rows or none, not
    // one chosen relation.
    this.__preparedStmtOfUpdateFollowing = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE user_follow set status = ? where targetUserId = ?";
        return _query;
      }
    };
    // The same shape as the statement above, but keyed on sourceUserId, so it touches all rows
    // where the user is the source.
    this.__preparedStmtOfUpdateFollower = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE user_follow set status = ? where sourceUserId = ?";
        return _query;
      }
    };
  }

  // Single-row insert body used by the class's insert path; the write runs in a transaction of its
  // own.
  @Override
  protected void insertImpl(final EkoUserFollowStatusEntity obj) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws instead of running the write.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because endTransaction sits in finally, an exception here skips setTransactionSuccessful
      // and the transaction rolls back, leaving no partial write.
      __insertionAdapterOfEkoUserFollowStatusEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All rows go in under one transaction, so if any row fails, none of the list stays. An empty
  // list opens and commits a transaction that writes nothing.
  @Override
  protected void insertImpl(final List<? extends EkoUserFollowStatusEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its one compiled statement once per element, in list order.
      // A later element with the same key as an earlier one replaces it.
      __insertionAdapterOfEkoUserFollowStatusEntity.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row matching the entity's pair. Nothing is returned, so a call that matched no row
  // cannot be told apart from one that deleted.
  @Override
  public void delete(final EkoUserFollowStatusEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the pair and runs the DELETE once; its affected-row count is discarded here.
      __deletionAdapterOfEkoUserFollowStatusEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each listed relation inside one transaction, so either all matching rows go or, if one
  // statement throws, none do.
  @Override
  public void delete(final List<? extends EkoUserFollowStatusEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element. Elements whose pair matches nothing, or
      // that repeat an earlier pair, simply affect no row.
      __deletionAdapterOfEkoUserFollowStatusEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Body for single-entity updates. An entity with no matching pair updates nothing, and no error
  // is raised for that case.
  @Override
  protected void updateImpl(final EkoUserFollowStatusEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows that handle yields is ignored, so callers cannot learn from this
      // method whether a row was found.
      __updateAdapterOfEkoUserFollowStatusEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass insert inside one transaction, so every write it makes commits together,
  // or rolls back together if it throws. Unlike insertImpl, there is no
  // assertNotSuspendingTransaction check before starting.
  @Override
  public void insert(final EkoUserFollowStatusEntity obj) {
    __db.beginTransaction();
    try {
      EkoFollowDao_Impl.super.insert(obj);
      // Reached only if the inherited insert returned normally; without this call, endTransaction
      // would roll everything back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of the wrapper above: the inherited list insert and any writes it triggers commit or
  // roll back as one unit.
  @Override
  public void insert(final List<? extends EkoUserFollowStatusEntity> objects) {
    __db.beginTransaction();
    try {
      EkoFollowDao_Impl.super.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the inherited update in a transaction with the same commit-or-roll-back rule as the
  // insert wrappers.
  @Override
  public void update(final EkoUserFollowStatusEntity obj) {
    __db.beginTransaction();
    try {
      EkoFollowDao_Impl.super.update(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears every follow relation in one statement, inside a transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the cached compiled statement when it is free, or a new one when another
    // call holds it. The release in the outer finally must follow every acquire so the cached
    // statement becomes usable again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // There is no WHERE clause, so every row goes. Once committed, Room treats user_follow as
        // changed, and the Flowables and paging sources built on it query again.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Sets status on all rows whose targetUserId equals userId. status binds at 1 and userId at 2,
  // matching the placeholder order of the SQL.
  @Override
  public void updateFollowing(final String status, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFollowing.acquire();
    int _argIndex = 1;
    // A null status is stored as SQL NULL in every matched row.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    // A null userId binds NULL, which no targetUserId equals, so the statement runs but updates
    // nothing.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // Arguments are bound before the transaction opens. The statement stays bound only until
    // release, which runs whether the update succeeds or throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFollowing.release(_stmt);
    }
  }

  // Sets status on all rows whose sourceUserId equals userId. For a user who is the source of
  // three rows, all three get the new status in one statement.
  @Override
  public void updateFollower(final String status, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFollower.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    // As in updateFollowing, a null userId matches no row, so nothing changes.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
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
      // Returned even when the update throws, so the next updateFollower call can reuse the
      // compiled statement.
      __preparedStmtOfUpdateFollower.release(_stmt);
    }
  }

  // Looks up one row by id on the calling thread and returns it. It returns null when nothing
  // matches, including when id is null, since id = NULL matches no row.
  @Override
  EkoUserFollowStatusEntity getByIdNowImpl(final String id) {
    final String _sql = "SELECT * from user_follow where id = ? LIMIT 1";
    // Takes a pooled query object with room for one argument. It goes back to the pool in the
    // finally below and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query at once on this thread. The false flag asks for the cursor without a copy,
    // and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so the result does not depend on column order. A missing
      // column throws instead of filling a field from the wrong place.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSourceUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUserId");
      final int _cursorIndexOfTargetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final EkoUserFollowStatusEntity _result;
      // moveToFirst is false on an empty result, which yields null. With LIMIT 1, at most one row
      // exists to read.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpSourceUserId;
        if (_cursor.isNull(_cursorIndexOfSourceUserId)) {
          _tmpSourceUserId = null;
        } else {
          _tmpSourceUserId = _cursor.getString(_cursorIndexOfSourceUserId);
        }
        final String _tmpTargetUserId;
        if (_cursor.isNull(_cursorIndexOfTargetUserId)) {
          _tmpTargetUserId = null;
        } else {
          _tmpTargetUserId = _cursor.getString(_cursorIndexOfTargetUserId);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        // The constructor takes only the four string fields. The three timestamps are filled in
        // afterwards through setters, in the same order they are read.
        _result = new EkoUserFollowStatusEntity(_tmpId,_tmpSourceUserId,_tmpTargetUserId,_tmpStatus);
        final DateTime _tmpCreatedAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        // A NULL column reaches stringToDateTime as null, and whatever the converter returns for
        // it is stored on the entity unchanged.
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
        _result.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
        _result.setExpiresAt(_tmpExpiresAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Builds an IN list with one placeholder per id, so the SQL text and argument count change with
  // the list length. For three ids the SQL ends with IN (?,?,?), and the ids are bound at
  // positions 1 to 3.
  @Override
  List<EkoUserFollowStatusEntity> getByIdsNowImpl(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from user_follow where id IN (");
    // A null list still gets one placeholder, bound to NULL below. Because id IN (NULL) matches no
    // row, the result is an empty list.
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There are no fixed arguments before the IN list, so the argument count is just the number of
    // placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      // _argIndex moves on after every element, including null ones, so each value stays aligned
      // with its placeholder. A null element binds NULL and matches nothing.
      for (String _item : ids) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSourceUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUserId");
      final int _cursorIndexOfTargetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      // Sized to the cursor's row count. Rows come back in whatever order SQLite returns, not in
      // the order of ids, and a repeated id in the input does not produce a repeated row.
      final List<EkoUserFollowStatusEntity> _result = new ArrayList<EkoUserFollowStatusEntity>(_cursor.getCount());
      // Reads every row the cursor holds. There is no limit, so the list grows with the number of
      // matching ids.
      while (_cursor.moveToNext()) {
        final EkoUserFollowStatusEntity _item_1;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpSourceUserId;
        if (_cursor.isNull(_cursorIndexOfSourceUserId)) {
          _tmpSourceUserId = null;
        } else {
          _tmpSourceUserId = _cursor.getString(_cursorIndexOfSourceUserId);
        }
        final String _tmpTargetUserId;
        if (_cursor.isNull(_cursorIndexOfTargetUserId)) {
          _tmpTargetUserId = null;
        } else {
          _tmpTargetUserId = _cursor.getString(_cursorIndexOfTargetUserId);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item_1 = new EkoUserFollowStatusEntity(_tmpId,_tmpSourceUserId,_tmpTargetUserId,_tmpStatus);
        final DateTime _tmpCreatedAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
        _item_1.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
        _item_1.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
        _item_1.setExpiresAt(_tmpExpiresAt);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flowable that runs the pair lookup when subscribed to and again each time
  // user_follow changes, giving the current row for that source and target each time.
  @Override
  Flowable<EkoUserFollowStatusEntity> getAllByIdImpl(final String sourceUserId,
      final String targetUserId) {
    // At most one row per run. If several rows shared the pair, LIMIT 1 would keep only the first
    // one SQLite produced.
    final String _sql = "SELECT * from user_follow where sourceUserId = ? and targetUserId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments are bound once, here on the calling thread. Every re-run of the query reuses these
    // same values.
    int _argIndex = 1;
    if (sourceUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceUserId);
    }
    _argIndex = 2;
    if (targetUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetUserId);
    }
    // false means the query is not wrapped in a transaction. The table list tells Room that only
    // changes to user_follow should trigger the callable again.
    return RxRoom.createFlowable(__db, false, new String[] {"user_follow"}, new Callable<EkoUserFollowStatusEntity>() {
      @Override
      public EkoUserFollowStatusEntity call() throws Exception {
        // Each run executes the same pooled statement without releasing it, because the next
        // change needs it again. Only the cursor is closed per run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSourceUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUserId");
          final int _cursorIndexOfTargetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final EkoUserFollowStatusEntity _result;
          // An empty result gives null for this run. RxJava forbids null items, so "no such row"
          // never reaches subscribers as a null value.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSourceUserId;
            if (_cursor.isNull(_cursorIndexOfSourceUserId)) {
              _tmpSourceUserId = null;
            } else {
              _tmpSourceUserId = _cursor.getString(_cursorIndexOfSourceUserId);
            }
            final String _tmpTargetUserId;
            if (_cursor.isNull(_cursorIndexOfTargetUserId)) {
              _tmpTargetUserId = null;
            } else {
              _tmpTargetUserId = _cursor.getString(_cursorIndexOfTargetUserId);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result = new EkoUserFollowStatusEntity(_tmpId,_tmpSourceUserId,_tmpTargetUserId,_tmpStatus);
            final DateTime _tmpCreatedAt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpExpiresAt;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
            _result.setExpiresAt(_tmpExpiresAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing here frees each run's cursor. The statement itself stays open for the
          // Flowable's lifetime.
          _cursor.close();
        }
      }

      // The pooled statement is released only when the garbage collector finalizes this callable,
      // that is, after nothing refers to the Flowable any longer.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds a paged source of rows where userId is the target and status is in statuses. Only rows
  // the page-1 follower_query_token for that user and filter covered, or rows changed after that
  // token's updatedAt, are included.
  @Override
  DataSource.Factory<Integer, EkoUserFollowStatusEntity> getFollowersDataSourceImpl(
      final String userId, final List<String> statuses, final String statusFilter) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // A comma join with no ON clause. The conditions added below narrow the cross product to the
    // token row for this user and filter on page 1.
    _stringBuilder.append("SELECT * from user_follow, follower_query_token where user_follow.targetUserId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and user_follow.status in (");
    // A null statuses list still reserves one placeholder so the SQL stays valid. It is bound to
    // NULL, and status IN (NULL) matches nothing, so the source is empty.
    final int _inputSize = statuses == null ? 1 : statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and follower_query_token.userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and follower_query_token.filter = ");
    _stringBuilder.append("?");
    // A row qualifies if its id appears anywhere in the token's ids text, via LIKE with % on both
    // sides, or if its updatedAt is later than the token's updatedAt. With no page-1 token for the
    // user and filter, no row qualifies.
    _stringBuilder.append(" and follower_query_token.pageNumber = 1 and ((follower_query_token.ids like '%' || user_follow.id || '%') or (user_follow.updatedAt > follower_query_token.updatedAt))");
    final String _sql = _stringBuilder.toString();
    // Three fixed arguments (userId twice and statusFilter) plus one per status. With two
    // statuses: userId at 1, statuses at 2 and 3, userId again at 4 (2 + 2), statusFilter at 5 (3
    // + 2), making 5 arguments.
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The statuses start right after the first userId and take consecutive positions.
    _argIndex = 2;
    if (statuses == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : statuses) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // The position is computed from _inputSize, not carried on from the loop, so it stays right
    // when statuses is null and the loop never ran; then userId goes to 3 and statusFilter to 4.
    _argIndex = 2 + _inputSize;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // statusFilter is compared against follower_query_token.filter, so it chooses which stored
    // token row applies, separately from the status IN list.
    _argIndex = 3 + _inputSize;
    if (statusFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statusFilter);
    }
    // Each create() makes a new LimitOffsetDataSource over the same bound statement, which lets
    // the paging library ask for a fresh source after the old one is invalidated.
    return new DataSource.Factory<Integer, EkoUserFollowStatusEntity>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<EkoUserFollowStatusEntity> create() {
        // Pages are not loaded inside a transaction. The observer is registered at once on both
        // named tables, so a change to user_follow or to follower_query_token invalidates this
        // source.
        return new LimitOffsetDataSource<EkoUserFollowStatusEntity>(__db, _statement, false, true, "user_follow", "follower_query_token") {
          @Override
          @NonNull
          protected List<EkoUserFollowStatusEntity> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfSourceUserId = CursorUtil.getColumnIndexOrThrow(cursor, "sourceUserId");
            final int _cursorIndexOfTargetUserId = CursorUtil.getColumnIndexOrThrow(cursor, "targetUserId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
            // The entity list is sized to the page's row count and filled in cursor order. The SQL
            // has no ORDER BY, so that order is whatever SQLite produces.
            final List<EkoUserFollowStatusEntity> _res = new ArrayList<EkoUserFollowStatusEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
              final EkoUserFollowStatusEntity _item_1;
              final String _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              final String _tmpSourceUserId;
              if (cursor.isNull(_cursorIndexOfSourceUserId)) {
                _tmpSourceUserId = null;
              } else {
                _tmpSourceUserId = cursor.getString(_cursorIndexOfSourceUserId);
              }
              final String _tmpTargetUserId;
              if (cursor.isNull(_cursorIndexOfTargetUserId)) {
                _tmpTargetUserId = null;
              } else {
                _tmpTargetUserId = cursor.getString(_cursorIndexOfTargetUserId);
              }
              final String _tmpStatus;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              }
              // The same four-field construction as in the single-row lookups; the timestamps are
              // set next through the converter.
              _item_1 = new EkoUserFollowStatusEntity(_tmpId,_tmpSourceUserId,_tmpTargetUserId,_tmpStatus);
              final DateTime _tmpCreatedAt;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
              _item_1.setCreatedAt(_tmpCreatedAt);
              final DateTime _tmpUpdatedAt;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
              _item_1.setUpdatedAt(_tmpUpdatedAt);
              final DateTime _tmpExpiresAt;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfExpiresAt);
              }
              _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
              _item_1.setExpiresAt(_tmpExpiresAt);
              _res.add(_item_1);
            }
            return _res;
          }
        };
      }
    };
  }

  // The mirror of the followers source with the roles swapped: rows where userId is the source,
  // checked against following_query_token and invalidated by changes to user_follow or that table.
  @Override
  DataSource.Factory<Integer, EkoUserFollowStatusEntity> getFollowingsDataSourceImpl(
      final String userId, final List<String> statuses, final String statusFilter) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins following_query_token, not the follower table, so the two paged lists track their
    // tokens separately.
    _stringBuilder.append("SELECT * from user_follow, following_query_token where user_follow.sourceUserId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and user_follow.status in (");
    // As with followers, a null statuses list yields one NULL placeholder and therefore no rows.
    final int _inputSize = statuses == null ? 1 : statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and following_query_token.userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and following_query_token.filter = ");
    _stringBuilder.append("?");
    // The same inclusion rule as followers: an id found inside the token's ids text, or an
    // updatedAt newer than the token's, admits the row.
    _stringBuilder.append(" and following_query_token.pageNumber = 1 and ((following_query_token.ids like '%' || user_follow.id || '%') or (user_follow.updatedAt > following_query_token.updatedAt))");
    final String _sql = _stringBuilder.toString();
    // Three fixed arguments plus one per status. With a single status, the arguments are userId 1,
    // status 2, userId 3, statusFilter 4.
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (statuses == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : statuses) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Recomputed from _inputSize so the second userId lands just after the last status
    // placeholder, whether or not the loop ran.
    _argIndex = 2 + _inputSize;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3 + _inputSize;
    if (statusFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statusFilter);
    }
    return new DataSource.Factory<Integer, EkoUserFollowStatusEntity>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<EkoUserFollowStatusEntity> create() {
        // Registers on user_follow and following_query_token, so an update to either table makes
        // the paged list reload.
        return new LimitOffsetDataSource<EkoUserFollowStatusEntity>(__db, _statement, false, true, "user_follow", "following_query_token") {
          @Override
          @NonNull
          protected List<EkoUserFollowStatusEntity> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfSourceUserId = CursorUtil.getColumnIndexOrThrow(cursor, "sourceUserId");
            final int _cursorIndexOfTargetUserId = CursorUtil.getColumnIndexOrThrow(cursor, "targetUserId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
            final List<EkoUserFollowStatusEntity> _res = new ArrayList<EkoUserFollowStatusEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
              final EkoUserFollowStatusEntity _item_1;
              final String _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              final String _tmpSourceUserId;
              if (cursor.isNull(_cursorIndexOfSourceUserId)) {
                _tmpSourceUserId = null;
              } else {
                _tmpSourceUserId = cursor.getString(_cursorIndexOfSourceUserId);
              }
              final String _tmpTargetUserId;
              if (cursor.isNull(_cursorIndexOfTargetUserId)) {
                _tmpTargetUserId = null;
              } else {
                _tmpTargetUserId = cursor.getString(_cursorIndexOfTargetUserId);
              }
              final String _tmpStatus;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              }
              _item_1 = new EkoUserFollowStatusEntity(_tmpId,_tmpSourceUserId,_tmpTargetUserId,_tmpStatus);
              final DateTime _tmpCreatedAt;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
              _item_1.setCreatedAt(_tmpCreatedAt);
              final DateTime _tmpUpdatedAt;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
              _item_1.setUpdatedAt(_tmpUpdatedAt);
              final DateTime _tmpExpiresAt;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfExpiresAt);
              }
              _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
              _item_1.setExpiresAt(_tmpExpiresAt);
              _res.add(_item_1);
            }
            return _res;
          }
        };
      }
    };
  }

  // Watches the most recently updated row where userId is the source, status is in statuses and
  // updatedAt is later than now, and emits it again after every change to user_follow.
  @Override
  Flowable<EkoUserFollowStatusEntity> getLatestFollowingImpl(final String userId,
      final List<String> statuses, final DateTime now) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from user_follow where user_follow.sourceUserId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and user_follow.status in (");
    // A null statuses list gives one NULL placeholder, and status IN (NULL) filters out every row.
    final int _inputSize = statuses == null ? 1 : statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and user_follow.updatedAt > ");
    _stringBuilder.append("?");
    // Ordering by updatedAt descending and keeping one row gives the newest match. The comparison
    // and the ordering both work on the stored strings, so they follow the text order of what
    // dateTimeToString produces.
    _stringBuilder.append(" order by user_follow.updatedAt  desc limit 1");
    final String _sql = _stringBuilder.toString();
    // Two fixed arguments (userId and now) plus one per status. With three statuses: userId at 1,
    // statuses at 2 to 4, now at 5 (2 + 3).
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (statuses == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : statuses) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    _argIndex = 2 + _inputSize;
    // now is converted and bound once, so the cutoff stays fixed for the life of the Flowable.
    // Rows last updated at or before this moment never appear, even on later re-runs.
    final String _tmp = __dateTimeTypeConverter.dateTimeToString(now);
    // A null converter result binds NULL, and updatedAt > NULL is never true, so the Flowable
    // would find no row.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Re-runs only on changes to user_follow. Changes elsewhere do not refresh it, even when they
    // would matter to the caller.
    return RxRoom.createFlowable(__db, false, new String[] {"user_follow"}, new Callable<EkoUserFollowStatusEntity>() {
      @Override
      public EkoUserFollowStatusEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSourceUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUserId");
          final int _cursorIndexOfTargetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final EkoUserFollowStatusEntity _result;
          // Only the first row is read. With the descending order above, that is the one with the
          // greatest updatedAt string.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSourceUserId;
            if (_cursor.isNull(_cursorIndexOfSourceUserId)) {
              _tmpSourceUserId = null;
            } else {
              _tmpSourceUserId = _cursor.getString(_cursorIndexOfSourceUserId);
            }
            final String _tmpTargetUserId;
            if (_cursor.isNull(_cursorIndexOfTargetUserId)) {
              _tmpTargetUserId = null;
            } else {
              _tmpTargetUserId = _cursor.getString(_cursorIndexOfTargetUserId);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result = new EkoUserFollowStatusEntity(_tmpId,_tmpSourceUserId,_tmpTargetUserId,_tmpStatus);
            final DateTime _tmpCreatedAt;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpExpiresAt;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
            _result.setExpiresAt(_tmpExpiresAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the pair lookup, the bound statement lives until the garbage collector finalizes
      // this callable, because each re-run needs it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The follower counterpart of getLatestFollowingImpl: the newest row where userId is the target,
  // status is in statuses and updatedAt is after the fixed cutoff now.
  @Override
  Flowable<EkoUserFollowStatusEntity> getLatestFollowerImpl(final String userId,
      final List<String> statuses, final DateTime now) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Filters on targetUserId, which is where this differs from the following version that filters
    // on sourceUserId.
    _stringBuilder.append("SELECT * from user_follow where user_follow.targetUserId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and user_follow.status in (");
    final int _inputSize = statuses == null ? 1 : statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and user_follow.updatedAt > ");
    _stringBuilder.append("?");
    _stringBuilder.append(" order by user_follow.updatedAt  desc limit 1");
    final String _sql = _stringBuilder.toString();
    // Same layout as the following query: userId at 1, then one position per status, then now at 2
    // + the number of statuses.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (statuses == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : statuses) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    _argIndex = 2 + _inputSize;
    // The cutoff string is fixed here, before the Flowable exists, and is reused unchanged by
    // every re-run.
    final String _tmp = __dateTimeTypeConverter.dateTimeToString(now);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Subscribers get the newest matching row on subscription and again whenever any write to
    // user_follow commits.
    return RxRoom.createFlowable(__db, false, new String[] {"user_follow"}, new Callable<EkoUserFollowStatusEntity>() {
      @Override
      public EkoUserFollowStatusEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSourceUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUserId");
          final int _cursorIndexOfTargetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final EkoUserFollowStatusEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSourceUserId;
            if (_cursor.isNull(_cursorIndexOfSourceUserId)) {
              _tmpSourceUserId = null;
            } else {
              _tmpSourceUserId = _cursor.getString(_cursorIndexOfSourceUserId);
            }
            final String _tmpTargetUserId;
            if (_cursor.isNull(_cursorIndexOfTargetUserId)) {
              _tmpTargetUserId = null;
            } else {
              _tmpTargetUserId = _cursor.getString(_cursorIndexOfTargetUserId);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result = new EkoUserFollowStatusEntity(_tmpId,_tmpSourceUserId,_tmpTargetUserId,_tmpStatus);
            final DateTime _tmpCreatedAt;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpExpiresAt;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
            _result.setExpiresAt(_tmpExpiresAt);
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

  // Lists the converter classes the database must supply to this DAO. It is empty because
  // DateTimeTypeConverter is created directly in a field of this class rather than supplied from
  // outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
