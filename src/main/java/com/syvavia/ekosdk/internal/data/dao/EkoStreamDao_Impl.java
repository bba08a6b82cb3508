/*
 * Implements EkoStreamDao with SQLite statements on the stream table. Three adapters bind an
 * EkoStreamEntity's sixteen columns to numbered parameters, turning JSON fields and timestamps
 * into strings through the converter fields and booleans into 1 or 0; every read runs the reverse
 * mapping on each cursor row. The blocking methods run on the caller's thread, each inside its own
 * transaction. getById and getLatestStream instead return Flowables that rerun their query when
 * the stream table changes, and getAll returns a paging factory. Every query statement is borrowed
 * from a pool and must be released once it is no longer used.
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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.entity.EkoStreamEntity;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoStreamDao_Impl extends EkoStreamDao {
  // The database that every statement and transaction here runs against; it is set once in the
  // constructor and never replaced.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement that both insertImpl overloads use.
  private final EntityInsertionAdapter<EkoStreamEntity> __insertionAdapterOfEkoStreamEntity;

  // Converts metadata, watcherData and broadcasterData to and from text. The string it writes is
  // the only thing those columns hold, so its parse direction must accept whatever its write
  // direction produced.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Converts the recordings array. Reads go through its stringToJsonObject method, whose result is
  // stored as a JsonArray.
  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  // Turns createdAt, updatedAt and expiresAt into text and back. The ORDER BY clauses of getAll
  // and getLatestStream compare that text, not a number.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Deletes by primary key alone, so only the streamId of the entity passed in matters; its other
  // fields are ignored.
  private final EntityDeletionOrUpdateAdapter<EkoStreamEntity> __deletionAdapterOfEkoStreamEntity;

  // Overwrites every column of the row whose streamId equals the entity's.
  private final EntityDeletionOrUpdateAdapter<EkoStreamEntity> __updateAdapterOfEkoStreamEntity;

  // A single DELETE statement reused by deleteAll. It is borrowed with acquire and must be handed
  // back with release, or later calls cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only prepares the SQL templates and their bind logic; nothing touches the database until one
  // of the methods below runs.
  public EkoStreamDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEkoStreamEntity = new EntityInsertionAdapter<EkoStreamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // REPLACE means an entity whose streamId already exists overwrites that row instead of
        // raising a constraint error. The column order here fixes the parameter numbers used in
        // bind: 1 is streamId, 4 is metadata, 10 is recordings, 11 is status and 16 is expiresAt.
        return "INSERT OR REPLACE INTO `stream` (`streamId`,`title`,`description`,`metadata`,`isDeleted`,`thumbnailFileId`,`userId`,`watcherData`,`broadcasterData`,`recordings`,`status`,`isReconnecting`,`resolution`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Runs once per entity written. Each position must match the column list above; swapping two
      // numbers would silently store values in the wrong columns.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EkoStreamEntity entity) {
        // bindString does not take null, so every nullable field checks first and binds SQL NULL
        // when the value is absent.
        if (entity.getStreamId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStreamId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        // Whatever text the converter returns is stored as is, and a null result becomes a NULL
        // column.
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        // Booleans have no SQL type here: true is stored as 1 and false as 0, and reads turn any
        // non-zero value back into true.
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        if (entity.getThumbnailFileId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getThumbnailFileId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUserId());
        }
        // watcherData and broadcasterData share the same object converter as metadata, so all
        // three have the same text form.
        final String _tmp_2 = __jsonObjectTypeConverter.jsonObjectToString(entity.getWatcherData());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        final String _tmp_3 = __jsonObjectTypeConverter.jsonObjectToString(entity.getBroadcasterData());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
        // recordings is a JsonArray and uses the array converter, unlike the three object fields
        // before it.
        final String _tmp_4 = __jsonArrayTypeConverter.jsonArrayToString(entity.getRecordings());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_4);
        }
        // Stored as plain text; getAll and getLatestStream match this value against their status
        // lists with IN, so only an exact string match selects the row.
        if (entity.getStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getStatus());
        }
        // isReconnecting follows the same 1 or 0 rule as isDeleted.
        final int _tmp_5 = entity.isReconnecting() ? 1 : 0;
        statement.bindLong(12, _tmp_5);
        if (entity.getResolution() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getResolution());
        }
        // Timestamps are stored as the text dateTimeToString produces; a null DateTime gives a
        // NULL column only when the converter returns null for it.
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_6 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_6);
        }
        final String _tmp_7 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_7 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_7);
        }
        final String _tmp_8 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_8 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_8);
        }
      }
    };
    this.__deletionAdapterOfEkoStreamEntity = new EntityDeletionOrUpdateAdapter<EkoStreamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on streamId only. A null streamId binds NULL, and streamId = NULL matches no row
        // in SQL, so such an entity deletes nothing.
        return "DELETE FROM `stream` WHERE `streamId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EkoStreamEntity entity) {
        // The single parameter is the WHERE key.
        if (entity.getStreamId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStreamId());
        }
      }
    };
    this.__updateAdapterOfEkoStreamEntity = new EntityDeletionOrUpdateAdapter<EkoStreamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT makes the statement fail on a constraint conflict instead of replacing
        // other rows. Parameters 1 to 16 follow the insert's column order, and parameter 17 is the
        // WHERE key. Both streamId slots take the same value, so the key never changes through
        // this statement, and an entity with no stored row updates nothing.
        return "UPDATE OR ABORT `stream` SET `streamId` = ?,`title` = ?,`description` = ?,`metadata` = ?,`isDeleted` = ?,`thumbnailFileId` = ?,`userId` = ?,`watcherData` = ?,`broadcasterData` = ?,`recordings` = ?,`status` = ?,`isReconnecting` = ?,`resolution` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `streamId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EkoStreamEntity entity) {
        // The binding from here to parameter 16 is the same as in the insert adapter and must stay
        // in the same order as the SET list.
        if (entity.getStreamId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStreamId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        if (entity.getThumbnailFileId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getThumbnailFileId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUserId());
        }
        final String _tmp_2 = __jsonObjectTypeConverter.jsonObjectToString(entity.getWatcherData());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        final String _tmp_3 = __jsonObjectTypeConverter.jsonObjectToString(entity.getBroadcasterData());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
        final String _tmp_4 = __jsonArrayTypeConverter.jsonArrayToString(entity.getRecordings());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_4);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getStatus());
        }
        final int _tmp_5 = entity.isReconnecting() ? 1 : 0;
        statement.bindLong(12, _tmp_5);
        if (entity.getResolution() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getResolution());
        }
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_6 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_6);
        }
        final String _tmp_7 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_7 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_7);
        }
        final String _tmp_8 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_8 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_8);
        }
        // Binds the WHERE key. With a null id no row matches, and the update changes nothing.
        if (entity.getStreamId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getStreamId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every stream row is removed.
        final String _query = "DELETE from stream";
        return _query;
      }
    };
  }

  @Override
  protected void insertImpl(final EkoStreamEntity obj) {
    // Rejects this blocking call if it is made while a suspending Room transaction is open.
    __db.assertNotSuspendingTransaction();
    // The finally block always ends the transaction, but it commits only if
    // setTransactionSuccessful was reached, so an exception from the adapter rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoStreamEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All entities are written in one transaction, so either every row is stored or, on an
  // exception, none is.
  @Override
  protected void insertImpl(final List<? extends EkoStreamEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoStreamEntity.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EkoStreamEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose streamId has no row is skipped without error.
      __deletionAdapterOfEkoStreamEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends EkoStreamEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each entity by its streamId. Because the loop runs in one transaction, a failure
      // part way through undoes the earlier deletes too.
      __deletionAdapterOfEkoStreamEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A missing row is not created; the statement then affects zero rows and no error is raised.
  @Override
  protected void updateImpl(final EkoStreamEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEkoStreamEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the inherited insert in a transaction, so everything it writes commits or rolls back as
  // one unit. A transaction opened inside it nests within this one and takes effect only when this
  // one commits.
  @Override
  public void insert(final EkoStreamEntity obj) {
    __db.beginTransaction();
    try {
      EkoStreamDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same wrapping for the list form: one outer transaction covers the whole inherited call.
  @Override
  public void insert(final List<? extends EkoStreamEntity> objects) {
    __db.beginTransaction();
    try {
      EkoStreamDao_Impl.super.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The inherited update runs inside this transaction, so any write it makes commits only if it
  // returns normally.
  @Override
  public void update(final EkoStreamEntity obj) {
    __db.beginTransaction();
    try {
      EkoStreamDao_Impl.super.update(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the outer finally,
    // so it goes back for reuse even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows removed, which is not used here.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Reads at most one row on the caller's thread and returns null when no stream has this id.
  @Override
  public EkoStreamEntity getByIdNow(final String streamId) {
    final String _sql = "SELECT * from stream where streamId = ? LIMIT 1";
    // Borrows a pooled query with one argument slot; the finally block below returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and streamId = NULL is never true in SQL, so the method then returns
    // null.
    if (streamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, streamId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs outside any transaction opened here; it sees whatever the database holds at this
    // moment.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if a column is absent rather than reading the wrong one.
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfThumbnailFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfWatcherData = CursorUtil.getColumnIndexOrThrow(_cursor, "watcherData");
      final int _cursorIndexOfBroadcasterData = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcasterData");
      final int _cursorIndexOfRecordings = CursorUtil.getColumnIndexOrThrow(_cursor, "recordings");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsReconnecting = CursorUtil.getColumnIndexOrThrow(_cursor, "isReconnecting");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final EkoStreamEntity _result;
      // moveToFirst is false for an empty result, and that case yields null.
      if (_cursor.moveToFirst()) {
        _result = new EkoStreamEntity();
        final String _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId);
        }
        _result.setStreamId(_tmpStreamId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final JsonObject _tmpMetadata;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMetadata);
        }
        // The converter receives null for a NULL column; what it returns then is decided by the
        // converter.
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
        _result.setMetadata(_tmpMetadata);
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        // Non-zero means true, the reverse of the 1 or 0 written by bind.
        _tmpIsDeleted = _tmp_1 != 0;
        _result.setDeleted(_tmpIsDeleted);
        final String _tmpThumbnailFileId;
        if (_cursor.isNull(_cursorIndexOfThumbnailFileId)) {
          _tmpThumbnailFileId = null;
        } else {
          _tmpThumbnailFileId = _cursor.getString(_cursorIndexOfThumbnailFileId);
        }
        _result.setThumbnailFileId(_tmpThumbnailFileId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final JsonObject _tmpWatcherData;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWatcherData)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWatcherData);
        }
        _tmpWatcherData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_2);
        _result.setWatcherData(_tmpWatcherData);
        final JsonObject _tmpBroadcasterData;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfBroadcasterData)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfBroadcasterData);
        }
        _tmpBroadcasterData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
        _result.setBroadcasterData(_tmpBroadcasterData);
        final JsonArray _tmpRecordings;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRecordings)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfRecordings);
        }
        // The array converter's stringToJsonObject returns the JsonArray set on the entity.
        _tmpRecordings = __jsonArrayTypeConverter.stringToJsonObject(_tmp_4);
        _result.setRecordings(_tmpRecordings);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final boolean _tmpIsReconnecting;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsReconnecting);
        _tmpIsReconnecting = _tmp_5 != 0;
        _result.setReconnecting(_tmpIsReconnecting);
        final String _tmpResolution;
        if (_cursor.isNull(_cursorIndexOfResolution)) {
          _tmpResolution = null;
        } else {
          _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
        }
        _result.setResolution(_tmpResolution);
        final DateTime _tmpCreatedAt;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        // stringToDateTime reverses the dateTimeToString used on write; a NULL column reaches it
        // as null.
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
        _result.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
        _result.setExpiresAt(_tmpExpiresAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the IN list at call time because its length depends on ids. ids must be non-null, since
  // size() is called on it directly.
  @Override
  public List<EkoStreamEntity> getByIdsNow(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from stream where streamId IN (");
    final int _inputSize = ids.size();
    // For three ids this appends ?,?,? and produces streamId IN (?,?,?), with an argument count of
    // 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Parameters are numbered from 1 in list order. A null element binds NULL, which matches no
    // row.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfThumbnailFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfWatcherData = CursorUtil.getColumnIndexOrThrow(_cursor, "watcherData");
      final int _cursorIndexOfBroadcasterData = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcasterData");
      final int _cursorIndexOfRecordings = CursorUtil.getColumnIndexOrThrow(_cursor, "recordings");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsReconnecting = CursorUtil.getColumnIndexOrThrow(_cursor, "isReconnecting");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      // Sized to the row count so the list need not grow. Ids with no row add nothing, and a
      // repeated id still yields its row once, because IN matches each row only once.
      final List<EkoStreamEntity> _result = new ArrayList<EkoStreamEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once.
      while (_cursor.moveToNext()) {
        final EkoStreamEntity _item_1;
        _item_1 = new EkoStreamEntity();
        final String _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId);
        }
        _item_1.setStreamId(_tmpStreamId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item_1.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item_1.setDescription(_tmpDescription);
        final JsonObject _tmpMetadata;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMetadata);
        }
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
        _item_1.setMetadata(_tmpMetadata);
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_1 != 0;
        _item_1.setDeleted(_tmpIsDeleted);
        final String _tmpThumbnailFileId;
        if (_cursor.isNull(_cursorIndexOfThumbnailFileId)) {
          _tmpThumbnailFileId = null;
        } else {
          _tmpThumbnailFileId = _cursor.getString(_cursorIndexOfThumbnailFileId);
        }
        _item_1.setThumbnailFileId(_tmpThumbnailFileId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item_1.setUserId(_tmpUserId);
        final JsonObject _tmpWatcherData;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWatcherData)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWatcherData);
        }
        _tmpWatcherData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_2);
        _item_1.setWatcherData(_tmpWatcherData);
        final JsonObject _tmpBroadcasterData;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfBroadcasterData)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfBroadcasterData);
        }
        _tmpBroadcasterData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
        _item_1.setBroadcasterData(_tmpBroadcasterData);
        final JsonArray _tmpRecordings;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRecordings)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfRecordings);
        }
        _tmpRecordings = __jsonArrayTypeConverter.stringToJsonObject(_tmp_4);
        _item_1.setRecordings(_tmpRecordings);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item_1.setStatus(_tmpStatus);
        final boolean _tmpIsReconnecting;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsReconnecting);
        _tmpIsReconnecting = _tmp_5 != 0;
        _item_1.setReconnecting(_tmpIsReconnecting);
        final String _tmpResolution;
        if (_cursor.isNull(_cursorIndexOfResolution)) {
          _tmpResolution = null;
        } else {
          _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
        }
        _item_1.setResolution(_tmpResolution);
        final DateTime _tmpCreatedAt;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
        _item_1.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
        _item_1.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
        _item_1.setExpiresAt(_tmpExpiresAt);
        _result.add(_item_1);
      }
      // The query has no ORDER BY, so row order is not tied to the order of ids.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The id is bound once, up front. The same statement is executed again each time the Flowable
  // reruns.
  @Override
  public Flowable<EkoStreamEntity> getById(final String streamId) {
    final String _sql = "SELECT * from stream where streamId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (streamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, streamId);
    }
    // false runs the query without a transaction. The table list makes the Flowable rerun the
    // callable whenever the stream table is modified, including by writes to other streams. A run
    // whose callable returns null, because no row matches, emits nothing.
    return RxRoom.createFlowable(__db, false, new String[] {"stream"}, new Callable<EkoStreamEntity>() {
      @Override
      public EkoStreamEntity call() throws Exception {
        // Runs on a database executor thread rather than the caller's, once at subscription and
        // once per table change.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfThumbnailFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfWatcherData = CursorUtil.getColumnIndexOrThrow(_cursor, "watcherData");
          final int _cursorIndexOfBroadcasterData = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcasterData");
          final int _cursorIndexOfRecordings = CursorUtil.getColumnIndexOrThrow(_cursor, "recordings");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsReconnecting = CursorUtil.getColumnIndexOrThrow(_cursor, "isReconnecting");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final EkoStreamEntity _result;
          if (_cursor.moveToFirst()) {
            _result = new EkoStreamEntity();
            final String _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId);
            }
            _result.setStreamId(_tmpStreamId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _result.setTitle(_tmpTitle);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.setDescription(_tmpDescription);
            final JsonObject _tmpMetadata;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
            _result.setMetadata(_tmpMetadata);
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            _result.setDeleted(_tmpIsDeleted);
            final String _tmpThumbnailFileId;
            if (_cursor.isNull(_cursorIndexOfThumbnailFileId)) {
              _tmpThumbnailFileId = null;
            } else {
              _tmpThumbnailFileId = _cursor.getString(_cursorIndexOfThumbnailFileId);
            }
            _result.setThumbnailFileId(_tmpThumbnailFileId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final JsonObject _tmpWatcherData;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfWatcherData)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfWatcherData);
            }
            _tmpWatcherData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_2);
            _result.setWatcherData(_tmpWatcherData);
            final JsonObject _tmpBroadcasterData;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfBroadcasterData)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfBroadcasterData);
            }
            _tmpBroadcasterData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
            _result.setBroadcasterData(_tmpBroadcasterData);
            final JsonArray _tmpRecordings;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfRecordings)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfRecordings);
            }
            _tmpRecordings = __jsonArrayTypeConverter.stringToJsonObject(_tmp_4);
            _result.setRecordings(_tmpRecordings);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmpStatus);
            final boolean _tmpIsReconnecting;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsReconnecting);
            _tmpIsReconnecting = _tmp_5 != 0;
            _result.setReconnecting(_tmpIsReconnecting);
            final String _tmpResolution;
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _tmpResolution = null;
            } else {
              _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            }
            _result.setResolution(_tmpResolution);
            final DateTime _tmpCreatedAt;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpExpiresAt;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
            _result.setExpiresAt(_tmpExpiresAt);
          } else {
            _result = null;
          }
          // Null here means nothing is emitted for this run; subscribers keep the last row they
          // received.
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must outlive this run, because later
          // table changes execute it again.
          _cursor.close();
        }
      }

      // The statement returns to the pool only when the callable is garbage collected, since any
      // future emission may still need it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds one query for the whole factory, so every data source created from it shares the same
  // bound statement.
  @Override
  public DataSource.Factory<Integer, EkoStreamEntity> getAll(final String[] statuses) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from stream where status IN (");
    // A null array still gets one placeholder, bound to NULL below. status IN (NULL) matches no
    // row, so the paged list is empty.
    final int _inputSize = statuses == null ? 1 : statuses.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Newest first. Since createdAt is stored text, this is the descending order of the strings
    // dateTimeToString writes.
    _stringBuilder.append(") order by createdAt DESC");
    final String _sql = _stringBuilder.toString();
    // With two statuses this gives status IN (?,?) and two arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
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
    // The paging library asks this factory for a fresh data source each time the previous one is
    // invalidated.
    return new DataSource.Factory<Integer, EkoStreamEntity>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<EkoStreamEntity> create() {
        // The data source pages through the statement with LIMIT and OFFSET and watches the stream
        // table, so any change there invalidates it and a new one is created through this factory.
        return new LimitOffsetDataSource<EkoStreamEntity>(__db, _statement, false, true, "stream") {
          @Override
          @NonNull
          protected List<EkoStreamEntity> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfThumbnailFileId = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailFileId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfWatcherData = CursorUtil.getColumnIndexOrThrow(cursor, "watcherData");
            final int _cursorIndexOfBroadcasterData = CursorUtil.getColumnIndexOrThrow(cursor, "broadcasterData");
            final int _cursorIndexOfRecordings = CursorUtil.getColumnIndexOrThrow(cursor, "recordings");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfIsReconnecting = CursorUtil.getColumnIndexOrThrow(cursor, "isReconnecting");
            final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(cursor, "resolution");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
            // This cursor belongs to the data source, which closes it; this method only reads from
            // it.
            final List<EkoStreamEntity> _res = new ArrayList<EkoStreamEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
              final EkoStreamEntity _item_1;
              _item_1 = new EkoStreamEntity();
              final String _tmpStreamId;
              if (cursor.isNull(_cursorIndexOfStreamId)) {
                _tmpStreamId = null;
              } else {
                _tmpStreamId = cursor.getString(_cursorIndexOfStreamId);
              }
              _item_1.setStreamId(_tmpStreamId);
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              _item_1.setTitle(_tmpTitle);
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              _item_1.setDescription(_tmpDescription);
              final JsonObject _tmpMetadata;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfMetadata)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfMetadata);
              }
              _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
              _item_1.setMetadata(_tmpMetadata);
              final boolean _tmpIsDeleted;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_1 != 0;
              _item_1.setDeleted(_tmpIsDeleted);
              final String _tmpThumbnailFileId;
              if (cursor.isNull(_cursorIndexOfThumbnailFileId)) {
                _tmpThumbnailFileId = null;
              } else {
                _tmpThumbnailFileId = cursor.getString(_cursorIndexOfThumbnailFileId);
              }
              _item_1.setThumbnailFileId(_tmpThumbnailFileId);
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              _item_1.setUserId(_tmpUserId);
              final JsonObject _tmpWatcherData;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfWatcherData)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfWatcherData);
              }
              _tmpWatcherData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_2);
              _item_1.setWatcherData(_tmpWatcherData);
              final JsonObject _tmpBroadcasterData;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfBroadcasterData)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfBroadcasterData);
              }
              _tmpBroadcasterData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
              _item_1.setBroadcasterData(_tmpBroadcasterData);
              final JsonArray _tmpRecordings;
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfRecordings)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfRecordings);
              }
              _tmpRecordings = __jsonArrayTypeConverter.stringToJsonObject(_tmp_4);
              _item_1.setRecordings(_tmpRecordings);
              final String _tmpStatus;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              }
              _item_1.setStatus(_tmpStatus);
              final boolean _tmpIsReconnecting;
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfIsReconnecting);
              _tmpIsReconnecting = _tmp_5 != 0;
              _item_1.setReconnecting(_tmpIsReconnecting);
              final String _tmpResolution;
              if (cursor.isNull(_cursorIndexOfResolution)) {
                _tmpResolution = null;
              } else {
                _tmpResolution = cursor.getString(_cursorIndexOfResolution);
              }
              _item_1.setResolution(_tmpResolution);
              final DateTime _tmpCreatedAt;
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
              _item_1.setCreatedAt(_tmpCreatedAt);
              final DateTime _tmpUpdatedAt;
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
              _item_1.setUpdatedAt(_tmpUpdatedAt);
              final DateTime _tmpExpiresAt;
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfExpiresAt);
              }
              _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
              _item_1.setExpiresAt(_tmpExpiresAt);
              _res.add(_item_1);
            }
            return _res;
          }
        };
      }
    };
  }

  // Builds its IN list the same way as getAll, from a List instead of an array, and keeps only the
  // top row.
  @Override
  public Flowable<EkoStreamEntity> getLatestStream(final List<String> statuses) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from stream where status IN (");
    // A null list binds one NULL, so no stream matches and the Flowable emits nothing.
    final int _inputSize = statuses == null ? 1 : statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Descending updatedAt compares the stored text, so the top row is the one whose text sorts
    // greatest. LIMIT 1 keeps only that row.
    _stringBuilder.append(") order by updatedAt DESC LIMIT 1");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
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
    // Reruns whenever the stream table changes. A newer update to a matching stream, or a status
    // moving into or out of the list, emits the new latest row; a run with no match emits nothing.
    return RxRoom.createFlowable(__db, false, new String[] {"stream"}, new Callable<EkoStreamEntity>() {
      @Override
      public EkoStreamEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfThumbnailFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfWatcherData = CursorUtil.getColumnIndexOrThrow(_cursor, "watcherData");
          final int _cursorIndexOfBroadcasterData = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcasterData");
          final int _cursorIndexOfRecordings = CursorUtil.getColumnIndexOrThrow(_cursor, "recordings");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsReconnecting = CursorUtil.getColumnIndexOrThrow(_cursor, "isReconnecting");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final EkoStreamEntity _result;
          // Only the first row is read, because LIMIT 1 leaves no other.
          if (_cursor.moveToFirst()) {
            _result = new EkoStreamEntity();
            final String _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId);
            }
            _result.setStreamId(_tmpStreamId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _result.setTitle(_tmpTitle);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.setDescription(_tmpDescription);
            final JsonObject _tmpMetadata;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
            _result.setMetadata(_tmpMetadata);
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            _result.setDeleted(_tmpIsDeleted);
            final String _tmpThumbnailFileId;
            if (_cursor.isNull(_cursorIndexOfThumbnailFileId)) {
              _tmpThumbnailFileId = null;
            } else {
              _tmpThumbnailFileId = _cursor.getString(_cursorIndexOfThumbnailFileId);
            }
            _result.setThumbnailFileId(_tmpThumbnailFileId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final JsonObject _tmpWatcherData;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfWatcherData)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfWatcherData);
            }
            _tmpWatcherData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_2);
            _result.setWatcherData(_tmpWatcherData);
            final JsonObject _tmpBroadcasterData;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfBroadcasterData)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfBroadcasterData);
            }
            _tmpBroadcasterData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
            _result.setBroadcasterData(_tmpBroadcasterData);
            final JsonArray _tmpRecordings;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfRecordings)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfRecordings);
            }
            _tmpRecordings = __jsonArrayTypeConverter.stringToJsonObject(_tmp_4);
            _result.setRecordings(_tmpRecordings);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmpStatus);
            final boolean _tmpIsReconnecting;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsReconnecting);
            _tmpIsReconnecting = _tmp_5 != 0;
            _result.setReconnecting(_tmpIsReconnecting);
            final String _tmpResolution;
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _tmpResolution = null;
            } else {
              _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            }
            _result.setResolution(_tmpResolution);
            final DateTime _tmpCreatedAt;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpExpiresAt;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
            _result.setExpiresAt(_tmpExpiresAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The statement is kept for the next rerun; only this run's cursor is closed.
          _cursor.close();
        }
      }

      // Returned to the pool only on garbage collection, for the same reason as in getById.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because the three converters are constructed in this class's own fields,
  // so none has to be supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
