// Stand-in for the co.amity.rxremotemediator library, which is not served: the Room implementation
// of AmityQueryTokenDao, in the form Room writes for a DAO.
package co.amity.rxremotemediator;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmityQueryTokenDao_Impl implements AmityQueryTokenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AmityQueryToken> __insertionAdapterOfAmityQueryToken;

  private final AmityPrimaryKeysConverter __amityPrimaryKeysConverter = new AmityPrimaryKeysConverter();

  private final EntityInsertionAdapter<AmityPagingId> __insertionAdapterOfAmityPagingId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTokens;

  private final SharedSQLiteStatement __preparedStmtOfDeletePagingIds;

  public AmityQueryTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAmityQueryToken = new EntityInsertionAdapter<AmityQueryToken>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: storing a page again under the same hash, nonce and page number overwrites it.
        return "INSERT OR REPLACE INTO `amity_query_token` (`hash`,`nonce`,`pageNumber`,`next`,`previous`,`primaryKeys`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmityQueryToken value) {
        stmt.bindLong(1, value.getHash());
        stmt.bindLong(2, value.getNonce());
        stmt.bindLong(3, value.getPageNumber());
        if (value.getNext() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNext());
        }
        if (value.getPrevious() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrevious());
        }
        final String _tmp = __amityPrimaryKeysConverter.fromPrimaryKeys(value.getPrimaryKeys());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    this.__insertionAdapterOfAmityPagingId = new EntityInsertionAdapter<AmityPagingId>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: an id stored again for the same query takes its new position.
        return "INSERT OR REPLACE INTO `amity_paging_id` (`hash`,`nonce`,`id`,`position`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmityPagingId value) {
        stmt.bindLong(1, value.getHash());
        stmt.bindLong(2, value.getNonce());
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        stmt.bindLong(4, value.getPosition());
      }
    };
    this.__preparedStmtOfDeleteTokens = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM amity_query_token WHERE hash = ? AND nonce = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePagingIds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM amity_paging_id WHERE hash = ? AND nonce = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertToken(final AmityQueryToken token) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAmityQueryToken.insert(token);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPagingIds(final List<AmityPagingId> pagingIds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAmityPagingId.insert(pagingIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceWithFirstPage(final int hash, final int nonce, final AmityQueryToken token,
      final List<AmityPagingId> pagingIds) {
    // The deletes and inserts commit together, so readers never see the query without rows.
    __db.beginTransaction();
    try {
      AmityQueryTokenDao.DefaultImpls.replaceWithFirstPage(AmityQueryTokenDao_Impl.this, hash, nonce, token, pagingIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPage(final AmityQueryToken token, final List<AmityPagingId> pagingIds) {
    __db.beginTransaction();
    try {
      AmityQueryTokenDao.DefaultImpls.insertPage(AmityQueryTokenDao_Impl.this, token, pagingIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTokens(final int hash, final int nonce) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTokens.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, hash);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, nonce);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTokens.release(_stmt);
    }
  }

  @Override
  public void deletePagingIds(final int hash, final int nonce) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePagingIds.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, hash);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, nonce);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePagingIds.release(_stmt);
    }
  }

  @Override
  public AmityQueryToken getLatestToken(final int hash, final int nonce) {
    final String _sql = "SELECT * FROM amity_query_token WHERE hash = ? AND nonce = ? ORDER BY pageNumber DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hash);
    _argIndex = 2;
    _statement.bindLong(_argIndex, nonce);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfNonce = CursorUtil.getColumnIndexOrThrow(_cursor, "nonce");
      final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNumber");
      final int _cursorIndexOfNext = CursorUtil.getColumnIndexOrThrow(_cursor, "next");
      final int _cursorIndexOfPrevious = CursorUtil.getColumnIndexOrThrow(_cursor, "previous");
      final int _cursorIndexOfPrimaryKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKeys");
      final AmityQueryToken _result;
      // No stored page yields null.
      if(_cursor.moveToFirst()) {
        final int _tmpHash;
        _tmpHash = _cursor.getInt(_cursorIndexOfHash);
        final int _tmpNonce;
        _tmpNonce = _cursor.getInt(_cursorIndexOfNonce);
        final int _tmpPageNumber;
        _tmpPageNumber = _cursor.getInt(_cursorIndexOfPageNumber);
        final String _tmpNext;
        if (_cursor.isNull(_cursorIndexOfNext)) {
          _tmpNext = null;
        } else {
          _tmpNext = _cursor.getString(_cursorIndexOfNext);
        }
        final String _tmpPrevious;
        if (_cursor.isNull(_cursorIndexOfPrevious)) {
          _tmpPrevious = null;
        } else {
          _tmpPrevious = _cursor.getString(_cursorIndexOfPrevious);
        }
        final List<String> _tmpPrimaryKeys;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPrimaryKeys)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPrimaryKeys);
        }
        _tmpPrimaryKeys = __amityPrimaryKeysConverter.toPrimaryKeys(_tmp);
        _result = new AmityQueryToken(_tmpHash, _tmpNonce, _tmpPageNumber, _tmpNext, _tmpPrevious, _tmpPrimaryKeys);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getFirstPosition(final int hash, final int nonce) {
    final String _sql = "SELECT MIN(position) FROM amity_paging_id WHERE hash = ? AND nonce = ?";
    return __queryPosition(_sql, hash, nonce);
  }

  @Override
  public Integer getLastPosition(final int hash, final int nonce) {
    final String _sql = "SELECT MAX(position) FROM amity_paging_id WHERE hash = ? AND nonce = ?";
    return __queryPosition(_sql, hash, nonce);
  }

  // MIN and MAX over no rows give one row holding NULL, which is returned as null.
  private Integer __queryPosition(final String _sql, final int hash, final int nonce) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hash);
    _argIndex = 2;
    _statement.bindLong(_argIndex, nonce);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
