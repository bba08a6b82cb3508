/*
 * Stores and removes message-to-tag rows in the message_tag table. The constructor prepares two
 * statements on the shared RoomDatabase: an insert-or-replace for lists of tags and a reusable
 * delete keyed by messageId. insert and deleteByObjectId each run their single write inside their
 * own transaction. The delete acquires its pooled statement before the write and releases it
 * afterwards.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.syvavia.ekosdk.internal.data.model.EkoMessageTag;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoMessageTagDao_Impl extends EkoMessageTagDao {
  private final RoomDatabase __db;

  // Binds messageId to the first placeholder and tagName to the second. A null getter value
  // becomes SQL NULL rather than a string.
  private final EntityInsertionAdapter<EkoMessageTag> __insertionAdapterOfEkoMessageTag;

  // Shared, so repeated deletes reuse one compiled statement. Every acquire must be paired with a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByObjectId;

  public EkoMessageTagDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEkoMessageTag = new EntityInsertionAdapter<EkoMessageTag>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `message_tag` (`messageId`,`tagName`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EkoMessageTag entity) {
        if (entity.getMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMessageId());
        }
        if (entity.getTagName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTagName());
        }
      }
    };
    this.__preparedStmtOfDeleteByObjectId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from message_tag where messageId = ?";
        return _query;
      }
    };
  }

  @Override
  void insert(final List<EkoMessageTag> tags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the same insert once per list element. If any element throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every row of the batch.
      // An empty list writes nothing.
      __insertionAdapterOfEkoMessageTag.insert(tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteByObjectId(final String objectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByObjectId.acquire();
    int _argIndex = 1;
    // A null objectId binds NULL. Because messageId = NULL is never true in SQL, the delete then
    // removes no rows.
    if (objectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, objectId);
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
      __preparedStmtOfDeleteByObjectId.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
