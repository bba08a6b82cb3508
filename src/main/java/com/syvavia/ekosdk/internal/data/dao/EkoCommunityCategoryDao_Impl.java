/*
 * Stores community category records in a SQLite table named community_category through Room, and
 * reads them back as a list or as paged sources. Each write goes through an adapter built once in
 * the constructor: insert-or-replace, delete by categoryId, full-row update, or a shared
 * delete-all statement. Each adapter runs inside a transaction that commits only if the statement
 * returns. Reads bind the filter and sort flags into one SQL statement and rebuild each cursor row
 * as a new entity. The two converter fields turn metadata and timestamps into text on write and
 * back into JsonObject and DateTime on read. The public insert and update wrap the base class's
 * logic in a transaction, while the Impl methods run the statements themselves.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvivik.socialcloud.sdk.socket.util.DateTimeTypeConverter;
import com.syvavia.ekosdk.community.category.CommunityCategoryEntity;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

@SuppressWarnings("unchecked")
public final class EkoCommunityCategoryDao_Impl extends EkoCommunityCategoryDao {
  /**
   * Every adapter, statement and query below is created against this database, and every
   * transaction here is begun and ended on it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert-or-replace statement; it is compiled on first use rather than in the
   * constructor.
   */
  private final EntityInsertionAdapter<CommunityCategoryEntity> __insertionAdapterOfCommunityCategoryEntity;

  /**
   * Used in both directions: metadata is turned into a string before binding and back into a
   * JsonObject after reading, so stored text always goes through this one instance.
   */
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  /**
   * Converts the three timestamp columns to and from text. The sorted queries order createdAt by
   * these stored strings, so that order follows the converter's text format.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  /**
   * Deletes by categoryId only; the other fields of the passed entity are never read.
   */
  private final EntityDeletionOrUpdateAdapter<CommunityCategoryEntity> __deletionAdapterOfCommunityCategoryEntity;

  /**
   * Overwrites every column of the row that has the entity's categoryId.
   */
  private final EntityDeletionOrUpdateAdapter<CommunityCategoryEntity> __updateAdapterOfCommunityCategoryEntity;

  /**
   * One compiled statement reused by every deleteAll call, which must acquire and release it in
   * pairs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the four statement holders; no SQL runs here, because each holder compiles its
   * query when first acquired.
   */
  public EkoCommunityCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommunityCategoryEntity = new EntityInsertionAdapter<CommunityCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an entity that conflicts with an existing row on a uniqueness
        // constraint overwrites that row instead of failing. The eight placeholders are filled in
        // column order by bind below.
        return "INSERT OR REPLACE INTO `community_category` (`categoryId`,`name`,`avatarFileId`,`metadata`,`isDeleted`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommunityCategoryEntity value) {
        // Each nullable field binds SQL NULL rather than a string, so on read the cursor's isNull
        // check gives back a Java null.
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAvatarFileId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatarFileId());
        }
        // Metadata is stored as text; whenever the converter returns null, the column is written
        // as NULL.
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(value.getMetadata());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // SQLite has no boolean type, so isDeleted is stored as 1 or 0; reads treat any nonzero
        // value as true.
        final int _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(value.getCreatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        // expiresAt follows the same rule as createdAt and updatedAt: converted text, or NULL when
        // the converter returns null.
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(value.getExpiresAt());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
      }
    };
    // An entity with a null categoryId binds NULL, which equals no row under SQL comparison, so
    // nothing is deleted.
    this.__deletionAdapterOfCommunityCategoryEntity = new EntityDeletionOrUpdateAdapter<CommunityCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `community_category` WHERE `categoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommunityCategoryEntity value) {
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
      }
    };
    this.__updateAdapterOfCommunityCategoryEntity = new EntityDeletionOrUpdateAdapter<CommunityCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders: the first eight rewrite every column and the ninth selects the row.
        // If no stored row has that categoryId, nothing changes and no row is inserted. OR ABORT
        // makes a constraint clash fail the statement.
        return "UPDATE OR ABORT `community_category` SET `categoryId` = ?,`name` = ?,`avatarFileId` = ?,`metadata` = ?,`isDeleted` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `categoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommunityCategoryEntity value) {
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAvatarFileId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatarFileId());
        }
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(value.getMetadata());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final int _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(value.getCreatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(value.getExpiresAt());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        // Placeholder 9 feeds the WHERE clause. It repeats the value of placeholder 1, so an
        // update can never change a row's categoryId.
        if (value.getCategoryId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryId());
        }
      }
    };
    // The delete-all query has no parameters, so the one compiled statement can be reused as is on
    // every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from community_category";
        return _query;
      }
    };
  }

  /**
   * Runs the insert-or-replace in its own transaction. setTransactionSuccessful is reached only if
   * insert returns, so an exception ends the transaction without committing.
   */
  @Override
  public void insertImpl(final CommunityCategoryEntity object) {
    // Fails fast if this blocking call is made while a suspending Room transaction is active on
    // the thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row id that insert returns is discarded.
      __insertionAdapterOfCommunityCategoryEntity.insert(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All entities are inserted inside one transaction, so a failure on any element rolls back every
   * row of the list.
   */
  @Override
  public void insertImpl(final List<? extends CommunityCategoryEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommunityCategoryEntity.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row matching the entity's categoryId. handle returns the affected-row count, which
   * is dropped here, so a missing row is not reported.
   */
  @Override
  public void delete(final CommunityCategoryEntity category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCommunityCategoryEntity.handle(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each entity by its categoryId within one transaction; one failure undoes the whole
   * batch.
   */
  @Override
  public void delete(final List<? extends CommunityCategoryEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCommunityCategoryEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites an existing row in place; an unknown categoryId leaves the table unchanged.
   */
  @Override
  public void updateImpl(final CommunityCategoryEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCommunityCategoryEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the base class's insert in an outer transaction. Nested beginTransaction calls on the
   * same thread join it, and only the outermost endTransaction commits, so every write made by the
   * base logic commits together or not at all.
   */
  @Override
  public void insert(final CommunityCategoryEntity object) {
    __db.beginTransaction();
    try {
      super.insert(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same wrapping for the list form, so the base logic's writes for the whole list share one
   * transaction.
   */
  @Override
  public void insert(final List<? extends CommunityCategoryEntity> objects) {
    __db.beginTransaction();
    try {
      super.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same wrapping for update: whatever the base class's update writes commits as one unit.
   */
  @Override
  public void update(final CommunityCategoryEntity object) {
    __db.beginTransaction();
    try {
      super.update(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table with a single statement inside a transaction.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it goes back to its holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns a factory whose data sources page this query by limit and offset. The statement is
   * bound once here and shared by every data source the factory creates.
   */
  @Override
  DataSource.Factory<Integer, CommunityCategoryEntity> getAllImpl(final boolean isSortByName,
      final boolean isSortByCreatedACS, final Boolean isDeleted) {
    // When the flag is null, the WHERE clause compares isDeleted with itself, which matches every
    // row with a non-null isDeleted; otherwise it matches 1 or 0. The three ORDER BY terms exclude
    // each other. With isSortByName set, rows sort by name ascending; otherwise createdAt sorts
    // ascending or descending by the second flag. Terms that don't apply yield NULL for every row
    // and so don't change the order.
    final String _sql = "SELECT * from community_category where community_category.isDeleted = (case when ? is null then isDeleted else ? end) order by case when ? = 1 then community_category.name end asc, case when ? = 0 and ? = 1 then community_category.createdAt end asc, case when ? = 0 and ? = 0 then community_category.createdAt end desc";
    // Seven arguments, one per placeholder. The query is not released here because the data
    // sources built later keep using it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    final Integer _tmp;
    // Placeholders 1 and 2 both carry the nullable filter. A null Boolean binds NULL, so "? is
    // null" selects the column itself; true binds 1 and false binds 0.
    _tmp = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Integer _tmp_1;
    _tmp_1 = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    // Placeholders 3, 4 and 6 carry isSortByName, and 5 and 7 carry isSortByCreatedACS, matching
    // their places in the ORDER BY. Example: isSortByName false and isSortByCreatedACS true bind
    // 0,0,1,0,1. Only "? = 0 and ? = 1" then holds, so rows sort by createdAt ascending.
    final int _tmp_2 = isSortByName ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 4;
    final int _tmp_3 = isSortByName ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    _argIndex = 5;
    final int _tmp_4 = isSortByCreatedACS ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_4);
    _argIndex = 6;
    final int _tmp_5 = isSortByName ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_5);
    _argIndex = 7;
    final int _tmp_6 = isSortByCreatedACS ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_6);
    return new DataSource.Factory<Integer, CommunityCategoryEntity>() {
      @Override
      public LimitOffsetDataSource<CommunityCategoryEntity> create() {
        // The third argument, false, runs the count and page queries outside a transaction. The
        // fourth, true, registers an observer on community_category at once, so any write to that
        // table invalidates the source and the factory must create a new one.
        return new LimitOffsetDataSource<CommunityCategoryEntity>(__db, _statement, false, true, "community_category") {
          @Override
          protected List<CommunityCategoryEntity> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per page, so they stay correct whatever
            // order SELECT * returns; a missing column throws.
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfAvatarFileId = CursorUtil.getColumnIndexOrThrow(cursor, "avatarFileId");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
            // Sized from cursor.getCount(), the number of rows in this page.
            final List<CommunityCategoryEntity> _res = new ArrayList<CommunityCategoryEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final CommunityCategoryEntity _item;
              _item = new CommunityCategoryEntity();
              final String _tmpCategoryId;
              if (cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = cursor.getString(_cursorIndexOfCategoryId);
              }
              _item.setCategoryId(_tmpCategoryId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpAvatarFileId;
              if (cursor.isNull(_cursorIndexOfAvatarFileId)) {
                _tmpAvatarFileId = null;
              } else {
                _tmpAvatarFileId = cursor.getString(_cursorIndexOfAvatarFileId);
              }
              _item.setAvatarFileId(_tmpAvatarFileId);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfMetadata)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfMetadata);
              }
              final JsonObject _tmpMetadata;
              // NULL metadata text reaches the converter as null, and whatever the converter
              // returns becomes the entity's metadata.
              _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
              _item.setMetadata(_tmpMetadata);
              final boolean _tmpIsDeleted;
              final int _tmp_1;
              // isDeleted is read without a null check, since both writers always bind 1 or 0.
              _tmp_1 = cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_1 != 0;
              _item.setDeleted(_tmpIsDeleted);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfCreatedAt);
              }
              final DateTime _tmpCreatedAt;
              // Timestamp text, or null for a NULL column, goes through the same converter that
              // wrote it.
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
              _item.setCreatedAt(_tmpCreatedAt);
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfUpdatedAt);
              }
              final DateTime _tmpUpdatedAt;
              _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfExpiresAt);
              }
              final DateTime _tmpExpiresAt;
              _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
              _item.setExpiresAt(_tmpExpiresAt);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  /**
   * Runs at once on the calling thread and returns a plain list. Example: ids ["a","b","c"] build
   * "... IN (?,?,?)" with three bound arguments. Results come in the order SQLite returns them,
   * not the order of ids. An id that appears twice or has no row adds no extra entry.
   */
  @Override
  List<CommunityCategoryEntity> getByIdsNowImpl(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from community_category where community_category.categoryId IN (");
    final int _inputSize = ids.size();
    // One placeholder per id, so the query's shape follows the list size. Ids are bound as
    // parameters and never spliced into the SQL text.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is exactly the number of placeholders appended above, so each bind index
    // from 1 to ids.size() is valid.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null id binds NULL, which equals nothing under SQL comparison, so it matches no row.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAvatarFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarFileId");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      // Each row is converted the same way as in the paged readers, field by field with null
      // checks.
      final List<CommunityCategoryEntity> _result = new ArrayList<CommunityCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommunityCategoryEntity _item_1;
        _item_1 = new CommunityCategoryEntity();
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item_1.setCategoryId(_tmpCategoryId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmpAvatarFileId;
        if (_cursor.isNull(_cursorIndexOfAvatarFileId)) {
          _tmpAvatarFileId = null;
        } else {
          _tmpAvatarFileId = _cursor.getString(_cursorIndexOfAvatarFileId);
        }
        _item_1.setAvatarFileId(_tmpAvatarFileId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMetadata);
        }
        final JsonObject _tmpMetadata;
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
        _item_1.setMetadata(_tmpMetadata);
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_1 != 0;
        _item_1.setDeleted(_tmpIsDeleted);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final DateTime _tmpCreatedAt;
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
        _item_1.setCreatedAt(_tmpCreatedAt);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final DateTime _tmpUpdatedAt;
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
        _item_1.setUpdatedAt(_tmpUpdatedAt);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        final DateTime _tmpExpiresAt;
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
        _item_1.setExpiresAt(_tmpExpiresAt);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and then the pooled statement released in finally, so both are freed
      // even when conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same filter, ordering and row conversion as getAllImpl but returns a single
   * PagingSource instead of a factory.
   */
  @Override
  PagingSource<Integer, CommunityCategoryEntity> getPagingSourceImpl(final boolean isSortByName,
      final boolean isSortByCreatedACS, final Boolean isDeleted) {
    // The SQL and bindings are identical to getAllImpl's, so a change to one has to be mirrored in
    // the other to keep the two read paths consistent.
    final String _sql = "SELECT * from community_category where community_category.isDeleted = (case when ? is null then isDeleted else ? end) order by case when ? = 1 then community_category.name end asc, case when ? = 0 and ? = 1 then community_category.createdAt end asc, case when ? = 0 and ? = 0 then community_category.createdAt end desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    final Integer _tmp;
    _tmp = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Integer _tmp_1;
    _tmp_1 = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    final int _tmp_2 = isSortByName ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 4;
    final int _tmp_3 = isSortByName ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    _argIndex = 5;
    final int _tmp_4 = isSortByCreatedACS ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_4);
    _argIndex = 6;
    final int _tmp_5 = isSortByName ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_5);
    _argIndex = 7;
    final int _tmp_6 = isSortByCreatedACS ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_6);
    // The factory is adapted with asPagingSourceFactory and invoked once at the end, so each call
    // returns one new PagingSource; after invalidation, a fresh source comes from calling this
    // method again.
    return new DataSource.Factory<Integer, CommunityCategoryEntity>() {
      public LimitOffsetDataSource<CommunityCategoryEntity> create() {
        // The fourth argument is false here, so the table observer is registered when the source
        // first loads rather than at construction, unlike getAllImpl.
        return new LimitOffsetDataSource<CommunityCategoryEntity>(__db, _statement, false, false, "community_category") {
          @Override
          protected List<CommunityCategoryEntity> convertRows(Cursor cursor) {
            final int _cursorIndexOfCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfAvatarFileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "avatarFileId");
            final int _cursorIndexOfMetadata = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfIsDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfExpiresAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
            final List<CommunityCategoryEntity> _res = new ArrayList<CommunityCategoryEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final CommunityCategoryEntity _item;
              _item = new CommunityCategoryEntity();
              final String _tmpCategoryId;
              if (cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = cursor.getString(_cursorIndexOfCategoryId);
              }
              _item.setCategoryId(_tmpCategoryId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpAvatarFileId;
              if (cursor.isNull(_cursorIndexOfAvatarFileId)) {
                _tmpAvatarFileId = null;
              } else {
                _tmpAvatarFileId = cursor.getString(_cursorIndexOfAvatarFileId);
              }
              _item.setAvatarFileId(_tmpAvatarFileId);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfMetadata)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfMetadata);
              }
              final JsonObject _tmpMetadata;
              _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
              _item.setMetadata(_tmpMetadata);
              final boolean _tmpIsDeleted;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_1 != 0;
              _item.setDeleted(_tmpIsDeleted);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfCreatedAt);
              }
              final DateTime _tmpCreatedAt;
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
              _item.setCreatedAt(_tmpCreatedAt);
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfUpdatedAt);
              }
              final DateTime _tmpUpdatedAt;
              _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfExpiresAt);
              }
              final DateTime _tmpExpiresAt;
              _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
              _item.setExpiresAt(_tmpExpiresAt);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  /**
   * Returns an empty list because this class creates the converters it needs as its own fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
