/*
 * Stores and reads chat messages in the message table for the rest of the data layer. Entity
 * fields are bound into SQL on write and rebuilt from cursors on read, always through the same
 * five converter fields, so stored text and in-memory objects stay in step. Writes run through
 * reusable adapters or shared prepared statements, each inside a transaction that commits only
 * once setTransactionSuccessful is reached. The public insert, update, retain and soft-delete
 * entry points wrap inherited logic in an outer transaction. Reads come in three forms: blocking
 * calls that release their query at once, RxJava Flowables that re-run whenever the named tables
 * change, and a paging factory.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.elvivik.socialcloud.sdk.core.AmityTags;
import com.elvivik.socialcloud.sdk.socket.util.DateTimeTypeConverter;
import com.google.gson.JsonObject;
import com.syvavia.ekosdk.internal.EkoMessageEntity;
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoTagsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.MentioneesConverter;
import com.syvavia.ekosdk.internal.data.model.AmityReactionMap;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.lang.Void;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import org.joda.time.DateTime;

/**
 * Every write here follows one order: acquire the statement or adapter, begin a transaction,
 * execute, mark success, end the transaction, and release the statement last. Ending without the
 * success mark rolls the write back. Skipping the release leaves the shared statement held, so
 * later callers cannot reuse the compiled copy.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoMessageDao_Impl extends EkoMessageDao {
  // All statements, transactions and cursors in this class go through this one database, so the
  // begin and end calls on it bracket every write.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE and binds a whole entity into it; both insertImpl
  // overloads use it, one row per entity.
  private final EntityInsertionAdapter<EkoMessageEntity> __insertionAdapterOfEkoMessageEntity;

  // Turns DateTime values into stored text and back. It is used for editedAt, createdAt, updatedAt
  // and expiresAt, and for the now argument of the latest-message queries, so both sides of that
  // time comparison pass through the same conversion.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Converts the tags field to its stored string and back; a null string from it is stored as SQL
  // NULL.
  private final EkoTagsTypeConverter __ekoTagsTypeConverter = new EkoTagsTypeConverter();

  // Converts the reaction map to its stored string and back when the reactions column is written
  // or read.
  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  // Shared by the data and metadata columns, which both hold a JsonObject and are stored as text.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Turns the mentionees list into JSON text for storage and parses it back when rows are read.
  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  // Deletes one row per entity, matched only on messageId.
  private final EntityDeletionOrUpdateAdapter<EkoMessageEntity> __deletionAdapterOfEkoMessageEntity;

  // Rewrites every column of the row whose messageId equals the entity's messageId.
  private final EntityDeletionOrUpdateAdapter<EkoMessageEntity> __updateAdapterOfEkoMessageEntity;

  // Each SharedSQLiteStatement compiles its fixed SQL on first acquire and is reused afterwards.
  // Callers must release it after use, or the next caller cannot reuse the compiled copy.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Rewrites every row still marked syncing to failed in a single statement.
  private final SharedSQLiteStatement __preparedStmtOfCleanUpSyncingStateOnStartup;

  // Same as the syncing cleanup, but for rows marked uploading.
  private final SharedSQLiteStatement __preparedStmtOfCleanUpUploadingStateOnStartup;

  // Takes two parameters: the new state first, then the messageId of the row to change.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncState;

  // Shared by deleteAllFromChannel and hardDeleteAllFromChannel, which both bind the single
  // channelId parameter.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromChannel;

  // Removes one row outright by messageId, unlike the soft delete, which keeps the row.
  private final SharedSQLiteStatement __preparedStmtOfHardDeleteMessage;

  // Keeps the matching rows but sets isDeleted to 1 and clears data, keyed on both channel and
  // user.
  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteFromChannelByUserIdImpl;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserImpl;

  // Builds every adapter and statement up front against the given database. None of them compiles
  // SQL until first used, so construction does not touch the database.
  public EkoMessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs the SQL text from createQuery with a bind routine that fills it
    // from one entity.
    this.__insertionAdapterOfEkoMessageEntity = new EntityInsertionAdapter<EkoMessageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The 22 column names and the 22 placeholders must stay in the same order as the bind
        // indexes below: column n is filled by the bind call at index n. OR REPLACE means an
        // existing row that conflicts is removed and this one is written in its place, so
        // inserting a known messageId acts as a full overwrite.
        return "INSERT OR REPLACE INTO `message` (`messageId`,`channelId`,`userId`,`parentId`,`channelSegment`,`childrenNumber`,`editedAt`,`isDeleted`,`readByCount`,`flagCount`,`tags`,`reactions`,`reactionCount`,`type`,`data`,`fileId`,`metadata`,`mentionees`,`syncState`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholder n with the value of the nth listed column. Nullable strings are checked
      // first because bindString does not accept null on Android statements; primitive counters
      // such as channelSegment go straight to bindLong.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EkoMessageEntity entity) {
        // messageId is checked for null like any other string, so a null id is stored as SQL NULL
        // rather than throwing here.
        if (entity.getMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMessageId());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getChannelId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUserId());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getParentId());
        }
        // channelSegment and childrenNumber are primitives, so they can never be NULL in the row
        // written by this adapter.
        statement.bindLong(5, entity.getChannelSegment());
        statement.bindLong(6, entity.getChildrenNumber());
        // DateTime columns are stored as the converter's string. A null result is stored as SQL
        // NULL, and the same pattern is repeated for createdAt, updatedAt and expiresAt.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getEditedAt());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        // The boolean becomes an integer, with true stored as 1 and false as 0. Readers treat any
        // nonzero value as true, so the mapping holds both ways.
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        statement.bindLong(9, entity.getReadByCount());
        statement.bindLong(10, entity.getFlagCount());
        // Tags are stored as one converted string, not as rows; the tag filters in the queries
        // below read the separate message_tag table instead.
        final String _tmp_2 = __ekoTagsTypeConverter.ekoTagsToString(entity.getTags());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_2);
        }
        // Reactions go through their own converter, while reactionCount is stored separately as a
        // plain number.
        final String _tmp_3 = __ekoReactionMapConverter.stringIntMapToString(entity.getReactions());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_3);
        }
        statement.bindLong(13, entity.getReactionCount());
        if (entity.getType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getType());
        }
        // data and metadata share the JsonObject converter and are each stored as one text value.
        final String _tmp_4 = __jsonObjectTypeConverter.jsonObjectToString(entity.getData());
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_4);
        }
        if (entity.getFileId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getFileId());
        }
        final String _tmp_5 = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp_5 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_5);
        }
        // Mentionees are stored as JSON text produced by the mentionees converter; a null result
        // becomes SQL NULL.
        final String _tmp_6 = __mentioneesConverter.mentioneesToJson(entity.getMentionees());
        if (_tmp_6 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_6);
        }
        // syncState is stored as plain text. The cleanup and segment queries match the literal
        // values 'syncing', 'uploading', 'failed' and 'synced', so the stored strings must use
        // exactly those spellings.
        if (entity.getSyncState() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getSyncState());
        }
        final String _tmp_7 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_7 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_7);
        }
        final String _tmp_8 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_8 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_8);
        }
        final String _tmp_9 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_9 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_9);
        }
      }
    };
    // Only messageId is bound, so every other field of the passed entity is ignored. An entity
    // whose id matches no row deletes nothing and raises no error.
    this.__deletionAdapterOfEkoMessageEntity = new EntityDeletionOrUpdateAdapter<EkoMessageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `message` WHERE `messageId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EkoMessageEntity entity) {
        if (entity.getMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMessageId());
        }
      }
    };
    // The update adapter uses the same bind order as the insert for its first 22 placeholders,
    // then adds the key.
    this.__updateAdapterOfEkoMessageEntity = new EntityDeletionOrUpdateAdapter<EkoMessageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are 23 placeholders: 22 SET values in column order and a final WHERE messageId.
        // With OR ABORT, a constraint failure undoes this statement's change and raises an error
        // instead of skipping or replacing the row.
        return "UPDATE OR ABORT `message` SET `messageId` = ?,`channelId` = ?,`userId` = ?,`parentId` = ?,`channelSegment` = ?,`childrenNumber` = ?,`editedAt` = ?,`isDeleted` = ?,`readByCount` = ?,`flagCount` = ?,`tags` = ?,`reactions` = ?,`reactionCount` = ?,`type` = ?,`data` = ?,`fileId` = ?,`metadata` = ?,`mentionees` = ?,`syncState` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `messageId` = ?";
      }

      // Positions 1 to 22 mirror the insert binding exactly; only the extra key at 23 differs.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EkoMessageEntity entity) {
        if (entity.getMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMessageId());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getChannelId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUserId());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getParentId());
        }
        statement.bindLong(5, entity.getChannelSegment());
        statement.bindLong(6, entity.getChildrenNumber());
        // Time values use the same converter as the insert path, so an updated row stores dates in
        // the same text form as a freshly inserted one.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getEditedAt());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        // As on insert, isDeleted is written as 1 or 0.
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        statement.bindLong(9, entity.getReadByCount());
        statement.bindLong(10, entity.getFlagCount());
        final String _tmp_2 = __ekoTagsTypeConverter.ekoTagsToString(entity.getTags());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_2);
        }
        final String _tmp_3 = __ekoReactionMapConverter.stringIntMapToString(entity.getReactions());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_3);
        }
        statement.bindLong(13, entity.getReactionCount());
        if (entity.getType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getType());
        }
        final String _tmp_4 = __jsonObjectTypeConverter.jsonObjectToString(entity.getData());
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_4);
        }
        if (entity.getFileId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getFileId());
        }
        final String _tmp_5 = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp_5 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_5);
        }
        // Mentionees are re-serialized on every update, so the whole list is replaced rather than
        // merged.
        final String _tmp_6 = __mentioneesConverter.mentioneesToJson(entity.getMentionees());
        if (_tmp_6 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_6);
        }
        if (entity.getSyncState() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getSyncState());
        }
        final String _tmp_7 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_7 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_7);
        }
        final String _tmp_8 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_8 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_8);
        }
        final String _tmp_9 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_9 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_9);
        }
        // Placeholder 23 is the WHERE key and holds the same messageId as placeholder 1. The row
        // is located by the entity's id and its id is set to that same value, so an update never
        // changes a row's id.
        if (entity.getMessageId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getMessageId());
        }
      }
    };
    // Removes every message row in every channel, with no parameters.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from message";
        return _query;
      }
    };
    // Rows in any state other than syncing are left untouched.
    this.__preparedStmtOfCleanUpSyncingStateOnStartup = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE message set syncState = 'failed' where syncState = 'syncing'";
        return _query;
      }
    };
    // Rows in any state other than uploading are left untouched.
    this.__preparedStmtOfCleanUpUploadingStateOnStartup = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE message set syncState = 'failed' where syncState = 'uploading'";
        return _query;
      }
    };
    // Binding order matters: index 1 is the state and index 2 the messageId, matching the SQL.
    this.__preparedStmtOfUpdateSyncState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE message set syncState = ? where messageId = ?";
        return _query;
      }
    };
    // Deletes every row whose channelId equals the single bound value.
    this.__preparedStmtOfDeleteAllFromChannel = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from message where channelId = ?";
        return _query;
      }
    };
    // Deletes at most the rows carrying that one messageId.
    this.__preparedStmtOfHardDeleteMessage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from message where messageId = ?";
        return _query;
      }
    };
    // Rows stay in the table, so counts and pages still include them. Readers can filter them out
    // through the isDeleted arguments of the queries below.
    this.__preparedStmtOfSoftDeleteFromChannelByUserIdImpl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE message set isDeleted = 1, data = null where channelId = ? and userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserImpl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE message set userId = ? where userId = ?";
        return _query;
      }
    };
  }

  // assertNotSuspendingTransaction makes the database refuse this blocking call inside a
  // coroutine-style transaction. The adapter insert then runs in its own transaction, which rolls
  // back if it throws before success is marked.
  @Override
  protected void insertImpl(final EkoMessageEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoMessageEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is inserted in one transaction. If any bind or insert throws, none of the rows
  // are kept.
  @Override
  protected void insertImpl(final List<? extends EkoMessageEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoMessageEntity.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes through the adapter, which binds only the entity's messageId.
  @Override
  public void delete(final EkoMessageEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEkoMessageEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the delete once per entity inside this single transaction. Ids that match
  // nothing simply delete zero rows, and an empty list changes nothing.
  @Override
  public void delete(final List<? extends EkoMessageEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEkoMessageEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle returns the number of changed rows, and that number is dropped here. An entity whose id
  // is not stored updates nothing and raises no error.
  @Override
  protected void updateImpl(final EkoMessageEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEkoMessageEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the inherited insert inside an outer transaction. Everything it writes through this
  // database commits together, or rolls back together if it throws.
  @Override
  public void insert(final EkoMessageEntity message) {
    __db.beginTransaction();
    try {
      EkoMessageDao_Impl.super.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same outer-transaction wrapping as the single insert, applied to the inherited list insert.
  @Override
  public void insert(final List<? extends EkoMessageEntity> messageList) {
    __db.beginTransaction();
    try {
      EkoMessageDao_Impl.super.insert(messageList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The inherited update logic runs inside one transaction, so its writes are applied as a unit.
  @Override
  public void update(final EkoMessageEntity message) {
    __db.beginTransaction();
    try {
      EkoMessageDao_Impl.super.update(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the inherited retain logic for this channel and pageSize in one transaction. Its reads
  // and writes see one consistent state and are committed together.
  @Override
  public void retainLatestFromChannel(final String channelId, final int pageSize) {
    __db.beginTransaction();
    try {
      EkoMessageDao_Impl.super.retainLatestFromChannel(channelId, pageSize);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The inherited soft-delete runs in a transaction; it has access to the protected
  // softDeleteFromChannelByUserIdImpl defined below.
  @Override
  public void softDeleteFromChannelByUserId(final String channelId, final String userId) {
    __db.beginTransaction();
    try {
      EkoMessageDao_Impl.super.softDeleteFromChannelByUserId(channelId, userId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The inherited updateUser logic runs in one transaction so its changes commit together.
  @Override
  public void updateUser(final String userId) {
    __db.beginTransaction();
    try {
      EkoMessageDao_Impl.super.updateUser(userId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired before the transaction and released in the outer finally, so it is
  // returned even when the delete throws. The inner finally always ends the transaction,
  // committing only if success was marked.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // executeUpdateDelete returns the changed-row count, which is ignored. With no syncing rows the
  // call commits an empty change.
  @Override
  public void cleanUpSyncingStateOnStartup() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanUpSyncingStateOnStartup.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfCleanUpSyncingStateOnStartup.release(_stmt);
    }
  }

  // Same structure as the syncing cleanup, for rows in the uploading state.
  @Override
  public void cleanUpUploadingStateOnStartup() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanUpUploadingStateOnStartup.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfCleanUpUploadingStateOnStartup.release(_stmt);
    }
  }

  // Nothing runs at call time: the Completable performs the update on each subscription, on
  // whatever thread subscribes. An unknown messageId completes normally with no row changed, and
  // subscribing twice runs the update twice.
  @Override
  public Completable updateSyncState(final String state, final String messageId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncState.acquire();
        // Binds in the SQL's order, state at index 1 and messageId at index 2. A null state is
        // bound as NULL and stored as such.
        int _argIndex = 1;
        if (state == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, state);
        }
        _argIndex = 2;
        if (messageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, messageId);
        }
        // Acquisition and binding come before the try, so release in the finally covers only the
        // execute-and-commit part.
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // Returns null because a Completable ignores the callable's value; only completion or
            // error reaches the subscriber.
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateSyncState.release(_stmt);
        }
      }
    });
  }

  // A null channelId binds NULL, and channelId = NULL matches no row, so nothing is deleted.
  @Override
  public void deleteAllFromChannel(final String channelId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFromChannel.acquire();
    int _argIndex = 1;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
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
      __preparedStmtOfDeleteAllFromChannel.release(_stmt);
    }
  }

  // Deferred like updateSyncState: the row is removed only when the Completable is subscribed, and
  // completes even if no row had that id.
  @Override
  public Completable hardDeleteMessage(final String messageId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfHardDeleteMessage.acquire();
        int _argIndex = 1;
        if (messageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, messageId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfHardDeleteMessage.release(_stmt);
        }
      }
    });
  }

  // Reuses the statement of deleteAllFromChannel with the same single binding, so both methods
  // delete exactly the same rows.
  @Override
  public void hardDeleteAllFromChannel(final String channelId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFromChannel.acquire();
    int _argIndex = 1;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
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
      __preparedStmtOfDeleteAllFromChannel.release(_stmt);
    }
  }

  // Both parameters must match. A message in the channel from another user, or from this user in
  // another channel, is left as is. For example, channel c1 and user u1 set isDeleted to 1 and
  // data to NULL on every c1 row written by u1.
  @Override
  void softDeleteFromChannelByUserIdImpl(final String channelId, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSoftDeleteFromChannelByUserIdImpl.acquire();
    int _argIndex = 1;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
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
      __preparedStmtOfSoftDeleteFromChannelByUserIdImpl.release(_stmt);
    }
  }

  @Override
  void updateUserImpl(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserImpl.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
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
      __preparedStmtOfUpdateUserImpl.release(_stmt);
    }
  }

  // The Flowable emits the row count and re-runs the query whenever the message table changes. The
  // query object is acquired once here and must stay alive across all those re-runs.
  @Override
  public Flowable<Integer> getCount() {
    final String _sql = "SELECT count(*) from message";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"message"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The cursor is closed in finally after every run, but the query object itself is kept
          // for the next re-run.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object outlives every emission, so it is handed back to the pool only when this
      // callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts only rows of the given channel. The Flowable still listens to the whole message table,
  // so a write in any channel re-runs this count.
  @Override
  public Flowable<Integer> getCount(final String channelId) {
    final String _sql = "SELECT count(*) from message where channelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null channelId is bound as NULL; channelId = NULL is never true, so the count is 0.
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    return RxRoom.createFlowable(__db, false, new String[] {"message"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // Builds a paged source of a channel's messages with optional parent, tag and deletion filters.
  // The SQL text is built at call time because the tag lists have variable length, so the number
  // of placeholders depends on the arguments.
  @Override
  DataSource.Factory<Integer, EkoMessageEntity> getDataSourceImpl(final String channelId,
      final boolean isFilterByParentId, final String parentId, final boolean isFilterByTags,
      final String[] includingTags, final String[] excludingTags, final Boolean isDeleted) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Listing both tables and matching on messageId acts as an inner join, so a message without a
    // matching message_flag row is never listed.
    _stringBuilder.append("SELECT message.*, message_flag.messageId as flag_messageId, message_flag.flag as flag_flag, message_flag.localFlag as flag_localFlag from message, message_flag where message.channelId = ");
    _stringBuilder.append("?");
    // The parent CASE has three outcomes. With the flag true and parentId p, only replies to p
    // match. With the flag true and parentId null, only rows with no parent match. With the flag
    // false, the else branch accepts every row, since messageId is never null for a stored
    // message.
    _stringBuilder.append(" and message.messageId = message_flag.messageId and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ");
    _stringBuilder.append("?");
    _stringBuilder.append(" is not null then message.parentId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("  when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ");
    _stringBuilder.append("?");
    _stringBuilder.append(" is null then message.parentId is null  else message.messageId is not null end and case when ");
    _stringBuilder.append("?");
    // With isFilterByTags true, a message is kept only if message_tag links it to at least one
    // listed tag. With the flag false, the else branch keeps every row and the bound including
    // tags are ignored.
    _stringBuilder.append(" then message.messageId in (SELECT messageId from message_tag where tagName in (");
    // A null array still gets one placeholder, later bound to NULL, so the placeholder count and
    // the argument count stay equal. For example, three tags give three placeholders.
    final int _inputSize = includingTags == null ? 1 : includingTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Unlike the latest-message queries, exclusion here has no on/off flag: the NOT IN subquery
    // over the bound excluding tags always applies.
    _stringBuilder.append("))  else message.messageId is not null end and message.messageId not in (SELECT messageId from message_tag where tagName in (");
    final int _inputSize_1 = excludingTags == null ? 1 : excludingTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // isDeleted is bound twice. Null skips the deletion filter through the else branch, while true
    // or false restricts to rows with 1 or 0.
    _stringBuilder.append(")) and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" is not null then message.isDeleted = ");
    _stringBuilder.append("?");
    // Rows come out ordered by segment first, then by creation time within a segment, which is the
    // order the pages are cut from.
    _stringBuilder.append(" else message.messageId is not null end order by channelSegment, createdAt ASC");
    final String _sql = _stringBuilder.toString();
    // Nine fixed placeholders plus both tag lists. For example, 2 including and 3 excluding tags
    // give 9 + 2 + 3 = 14 arguments.
    final int _argCount = 9 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Positions 1 to 7 are fixed; everything after position 7 shifts with the length of the
    // including list.
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    // isFilterByParentId is bound twice (positions 2 and 5) and parentId three times (3, 4 and 6),
    // because each appears in both WHEN branches of the parent CASE.
    final int _tmp = isFilterByParentId ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 4;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 5;
    final int _tmp_1 = isFilterByParentId ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 6;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 7;
    final int _tmp_2 = isFilterByTags ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 8;
    // Each tag takes the next index, starting at 8, and null entries inside the array are bound as
    // NULL. A null array binds a single NULL at 8.
    if (includingTags == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : includingTags) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // The index is reset after the variable-length list, so the excluding tags start at 8 +
    // _inputSize whether or not the loop ran. For example, 2 including tags put the first
    // excluding tag at 10.
    _argIndex = 8 + _inputSize;
    if (excludingTags == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_1 : excludingTags) {
        if (_item_1 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_1);
        }
        _argIndex++;
      }
    }
    // With 2 including and 3 excluding tags, the two isDeleted copies land at 13 and 14. A null
    // isDeleted binds NULL to both and takes the else branch.
    _argIndex = 8 + _inputSize + _inputSize_1;
    final Integer _tmp_3 = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_3);
    }
    _argIndex = 9 + _inputSize + _inputSize_1;
    final Integer _tmp_4 = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp_4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_4);
    }
    // Every data source the factory creates shares this one bound query. LimitOffsetDataSource
    // adds LIMIT and OFFSET per page and invalidates itself when message, message_flag or
    // message_tag change.
    return new DataSource.Factory<Integer, EkoMessageEntity>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<EkoMessageEntity> create() {
        return new LimitOffsetDataSource<EkoMessageEntity>(__db, _statement, false, true, "message", "message_flag", "message_tag") {
          @Override
          @NonNull
          protected List<EkoMessageEntity> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int _cursorIndexOfChannelSegment = CursorUtil.getColumnIndexOrThrow(cursor, "channelSegment");
            final int _cursorIndexOfChildrenNumber = CursorUtil.getColumnIndexOrThrow(cursor, "childrenNumber");
            final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(cursor, "editedAt");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfReadByCount = CursorUtil.getColumnIndexOrThrow(cursor, "readByCount");
            final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(cursor, "flagCount");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(cursor, "reactions");
            final int _cursorIndexOfReactionCount = CursorUtil.getColumnIndexOrThrow(cursor, "reactionCount");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfMentionees = CursorUtil.getColumnIndexOrThrow(cursor, "mentionees");
            final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(cursor, "syncState");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
            // The list is sized to the page's row count so it does not grow while rows are added.
            final List<EkoMessageEntity> _res = new ArrayList<EkoMessageEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
              final EkoMessageEntity _item_2;
              // Each row becomes a fresh entity filled only through setters, field by field.
              _item_2 = new EkoMessageEntity();
              final String _tmpMessageId;
              if (cursor.isNull(_cursorIndexOfMessageId)) {
                _tmpMessageId = null;
              } else {
                _tmpMessageId = cursor.getString(_cursorIndexOfMessageId);
              }
              _item_2.setMessageId(_tmpMessageId);
              final String _tmpChannelId;
              if (cursor.isNull(_cursorIndexOfChannelId)) {
                _tmpChannelId = null;
              } else {
                _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
              }
              _item_2.setChannelId(_tmpChannelId);
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              _item_2.setUserId(_tmpUserId);
              final String _tmpParentId;
              if (cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = cursor.getString(_cursorIndexOfParentId);
              }
              _item_2.setParentId(_tmpParentId);
              final int _tmpChannelSegment;
              // Integer columns are read with getInt and have no null branch, matching the
              // primitive fields written by the insert adapter.
              _tmpChannelSegment = cursor.getInt(_cursorIndexOfChannelSegment);
              _item_2.setChannelSegment(_tmpChannelSegment);
              final int _tmpChildrenNumber;
              _tmpChildrenNumber = cursor.getInt(_cursorIndexOfChildrenNumber);
              _item_2.setChildrenNumber(_tmpChildrenNumber);
              final DateTime _tmpEditedAt;
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfEditedAt)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfEditedAt);
              }
              // The stored text goes back through the same converter that wrote it; a NULL column
              // reaches the converter as a null string.
              _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
              _item_2.setEditedAt(_tmpEditedAt);
              final boolean _tmpIsDeleted;
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfIsDeleted);
              // Any nonzero stored value means deleted, matching the 1/0 written on insert.
              _tmpIsDeleted = _tmp_6 != 0;
              _item_2.setDeleted(_tmpIsDeleted);
              final int _tmpReadByCount;
              _tmpReadByCount = cursor.getInt(_cursorIndexOfReadByCount);
              _item_2.setReadByCount(_tmpReadByCount);
              final int _tmpFlagCount;
              _tmpFlagCount = cursor.getInt(_cursorIndexOfFlagCount);
              _item_2.setFlagCount(_tmpFlagCount);
              final AmityTags _tmpTags;
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfTags)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfTags);
              }
              // Tags are rebuilt from the tags column of the message row itself, not from
              // message_tag, which is used only for filtering.
              _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_7);
              _item_2.setTags(_tmpTags);
              final AmityReactionMap _tmpReactions;
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfReactions)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfReactions);
              }
              // The reaction map is rebuilt by the reaction converter from its stored string.
              _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_8);
              _item_2.setReactions(_tmpReactions);
              final int _tmpReactionCount;
              _tmpReactionCount = cursor.getInt(_cursorIndexOfReactionCount);
              _item_2.setReactionCount(_tmpReactionCount);
              final String _tmpType;
              if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
              }
              _item_2.setType(_tmpType);
              final JsonObject _tmpData;
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfData)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfData);
              }
              // data and metadata are parsed by the same JsonObject converter used to store them.
              _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_9);
              _item_2.setData(_tmpData);
              final String _tmpFileId;
              if (cursor.isNull(_cursorIndexOfFileId)) {
                _tmpFileId = null;
              } else {
                _tmpFileId = cursor.getString(_cursorIndexOfFileId);
              }
              _item_2.setFileId(_tmpFileId);
              final JsonObject _tmpMetadata;
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfMetadata)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfMetadata);
              }
              _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_10);
              _item_2.setMetadata(_tmpMetadata);
              final List<EkoMentioneesDto> _tmpMentionees;
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfMentionees)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getString(_cursorIndexOfMentionees);
              }
              // Mentionees are parsed back from their JSON text.
              _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_11);
              _item_2.setMentionees(_tmpMentionees);
              final String _tmpSyncState;
              if (cursor.isNull(_cursorIndexOfSyncState)) {
                _tmpSyncState = null;
              } else {
                _tmpSyncState = cursor.getString(_cursorIndexOfSyncState);
              }
              // syncState comes back as the raw stored text, for example 'failed' after a startup
              // cleanup.
              _item_2.setSyncState(_tmpSyncState);
              final DateTime _tmpCreatedAt;
              final String _tmp_12;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = cursor.getString(_cursorIndexOfCreatedAt);
              }
              // createdAt, updatedAt and expiresAt each use the DateTime converter, like editedAt.
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
              _item_2.setCreatedAt(_tmpCreatedAt);
              final DateTime _tmpUpdatedAt;
              final String _tmp_13;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getString(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
              _item_2.setUpdatedAt(_tmpUpdatedAt);
              final DateTime _tmpExpiresAt;
              final String _tmp_14;
              if (cursor.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = cursor.getString(_cursorIndexOfExpiresAt);
              }
              _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_14);
              _item_2.setExpiresAt(_tmpExpiresAt);
              // Entities are added in cursor order, which follows the query's ORDER BY.
              _res.add(_item_2);
            }
            return _res;
          }
        };
      }
    };
  }

  // Emits the message with the highest channelSegment in a channel, re-running whenever message or
  // message_flag changes. Only messages that have a message_flag row can be returned.
  @Override
  Flowable<EkoMessageEntity> getLatestMessageImpl(final String channelId, final Boolean isDeleted) {
    // The isDeleted test compares the column with a CASE: null compares the column to itself,
    // which holds for any non-null value, and true compares it to 1. With DESC order and LIMIT 1,
    // ties within the top segment have no defined winner.
    final String _sql = "SELECT message.*, message_flag.messageId as flag_messageId, message_flag.flag as flag_flag, message_flag.localFlag as flag_localFlag from message, message_flag where message.channelId = ? and message.messageId = message_flag.messageId and message.isDeleted = case when ? is not null then ? else isDeleted end order by channelSegment DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    // The same isDeleted value fills both placeholders, one for the null test and one for the
    // comparison.
    final Integer _tmp = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    final Integer _tmp_1 = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Re-runs on changes to either joined table, so a flag change also triggers a fresh emission.
    return RxRoom.createFlowable(__db, false, new String[] {"message",
        "message_flag"}, new Callable<EkoMessageEntity>() {
      @Override
      public EkoMessageEntity call() throws Exception {
        // Each re-run opens a new cursor on the same bound query and closes it in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name because the joined SELECT also returns the
          // flag_ alias columns after the message columns.
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfChannelSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSegment");
          final int _cursorIndexOfChildrenNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenNumber");
          final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "editedAt");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfReadByCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readByCount");
          final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "flagCount");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions");
          final int _cursorIndexOfReactionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionCount");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfMentionees = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionees");
          final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final EkoMessageEntity _result;
          // Only the first row is mapped, matching LIMIT 1. With no row the callable returns null,
          // and Room's Flowable emits nothing for that run instead of passing null on.
          if (_cursor.moveToFirst()) {
            _result = new EkoMessageEntity();
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            _result.setMessageId(_tmpMessageId);
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            _result.setChannelId(_tmpChannelId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _result.setParentId(_tmpParentId);
            final int _tmpChannelSegment;
            _tmpChannelSegment = _cursor.getInt(_cursorIndexOfChannelSegment);
            _result.setChannelSegment(_tmpChannelSegment);
            final int _tmpChildrenNumber;
            _tmpChildrenNumber = _cursor.getInt(_cursorIndexOfChildrenNumber);
            _result.setChildrenNumber(_tmpChildrenNumber);
            final DateTime _tmpEditedAt;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEditedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEditedAt);
            }
            // Dates are rebuilt from their stored text by the same converter used when writing.
            _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
            _result.setEditedAt(_tmpEditedAt);
            final boolean _tmpIsDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            // The stored integer becomes the boolean: 0 is false, anything else true.
            _tmpIsDeleted = _tmp_3 != 0;
            _result.setDeleted(_tmpIsDeleted);
            final int _tmpReadByCount;
            _tmpReadByCount = _cursor.getInt(_cursorIndexOfReadByCount);
            _result.setReadByCount(_tmpReadByCount);
            final int _tmpFlagCount;
            _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
            _result.setFlagCount(_tmpFlagCount);
            final AmityTags _tmpTags;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTags);
            }
            // Tags and reactions are decoded from their own text columns.
            _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_4);
            _result.setTags(_tmpTags);
            final AmityReactionMap _tmpReactions;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfReactions)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfReactions);
            }
            _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_5);
            _result.setReactions(_tmpReactions);
            final int _tmpReactionCount;
            _tmpReactionCount = _cursor.getInt(_cursorIndexOfReactionCount);
            _result.setReactionCount(_tmpReactionCount);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _result.setType(_tmpType);
            final JsonObject _tmpData;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfData);
            }
            // The data column is parsed to a JsonObject; metadata below follows the same path.
            _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_6);
            _result.setData(_tmpData);
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            _result.setFileId(_tmpFileId);
            final JsonObject _tmpMetadata;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_7);
            _result.setMetadata(_tmpMetadata);
            final List<EkoMentioneesDto> _tmpMentionees;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfMentionees)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfMentionees);
            }
            // Mentionees are parsed back from JSON text.
            _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_8);
            _result.setMentionees(_tmpMentionees);
            final String _tmpSyncState;
            if (_cursor.isNull(_cursorIndexOfSyncState)) {
              _tmpSyncState = null;
            } else {
              _tmpSyncState = _cursor.getString(_cursorIndexOfSyncState);
            }
            // syncState is copied as stored, with no conversion.
            _result.setSyncState(_tmpSyncState);
            final DateTime _tmpCreatedAt;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            // updatedAt and expiresAt are decoded like createdAt.
            _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpExpiresAt;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
            _result.setExpiresAt(_tmpExpiresAt);
          } else {
            // No matching row leaves the result null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is always closed, even if a converter throws, while the query itself lives
          // on for later runs.
          _cursor.close();
        }
      }

      // The bound query is returned to the pool only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the most recently updated message that passes the filters, is newer than now, and is not
  // listed in amity_paging_id under the given hash and nonce. Both tag filters have on/off
  // switches here, and parent filtering takes a nullable flag.
  @Override
  Flowable<EkoMessageEntity> getLatestMessageImpl(final String channelId,
      final Boolean isFilterByParentId, final String parentId, final boolean isIncludingTags,
      final String[] includingTags, final boolean isExcludingTags, final String[] excludingTags,
      final Boolean isDeleted, final int hash, final int nonce, final DateTime now) {
    // This query does not join message_flag, so unlike the other single-message reads it can
    // return messages that have no flag row.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from message where message.channelId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ");
    _stringBuilder.append("?");
    _stringBuilder.append(" is not null then message.parentId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("  when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ");
    _stringBuilder.append("?");
    // isFilterByParentId is a Boolean here. A null flag makes both WHEN conditions not true, so
    // the else branch applies and null behaves like false.
    _stringBuilder.append(" is null then message.parentId is null  else message.messageId is not null end and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" then message.messageId in (SELECT messageId from message_tag where tagName in (");
    final int _inputSize = includingTags == null ? 1 : includingTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // When isIncludingTags is false the else branch keeps every row, and the bound including list
    // has no effect.
    _stringBuilder.append(")) else message.messageId is not null end and case when ");
    _stringBuilder.append("?");
    // Exclusion is gated by isExcludingTags. When it is false, the excluding list is still bound
    // but the else branch keeps every row.
    _stringBuilder.append(" then message.messageId not in (SELECT messageId from message_tag where tagName in (");
    final int _inputSize_1 = excludingTags == null ? 1 : excludingTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")) else message.messageId is not null end and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" is not null then message.isDeleted = ");
    _stringBuilder.append("?");
    // Only rows whose stored updatedAt compares greater than now survive; both sides are text
    // produced by dateTimeToString.
    _stringBuilder.append(" else message.messageId is not null end and message.updatedAt > ");
    _stringBuilder.append("?");
    // Messages whose id is recorded in amity_paging_id under this exact hash and nonce pair are
    // skipped, so ids stored under another nonce do not hide anything.
    _stringBuilder.append(" and message.messageId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") and amity_paging_id.nonce = (");
    _stringBuilder.append("?");
    // Newest updatedAt first, and only that one row is kept.
    _stringBuilder.append(") ) order by message.updatedAt desc limit 1");
    final String _sql = _stringBuilder.toString();
    // Thirteen fixed placeholders plus both tag lists. For example, 2 including and 1 excluding
    // tag give 16 arguments.
    final int _argCount = 13 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    // A null flag binds NULL, which makes the CASE fall through to the else branch as described
    // above.
    final Integer _tmp = isFilterByParentId == null ? null : (isFilterByParentId ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 4;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 5;
    final Integer _tmp_1 = isFilterByParentId == null ? null : (isFilterByParentId ? 1 : 0);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 6;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 7;
    final int _tmp_2 = isIncludingTags ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    // Including tags fill positions 8 to 7 + _inputSize; a null array fills only position 8 with
    // NULL.
    _argIndex = 8;
    if (includingTags == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : includingTags) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // The excluding switch sits right after the including list: with 2 including tags it is
    // position 10.
    _argIndex = 8 + _inputSize;
    final int _tmp_3 = isExcludingTags ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    // Excluding tags start one past the switch. With 2 including tags they start at 11, so one
    // excluding tag fills 11.
    _argIndex = 9 + _inputSize;
    if (excludingTags == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_1 : excludingTags) {
        if (_item_1 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_1);
        }
        _argIndex++;
      }
    }
    // With 2 and 1 tags, the isDeleted copies land at 12 and 13.
    _argIndex = 9 + _inputSize + _inputSize_1;
    final Integer _tmp_4 = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp_4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_4);
    }
    _argIndex = 10 + _inputSize + _inputSize_1;
    final Integer _tmp_5 = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp_5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_5);
    }
    // now lands at 11 + both list sizes, which is 14 in the 2-and-1 example. A null now binds
    // NULL, and updatedAt > NULL is never true, so nothing would be returned.
    _argIndex = 11 + _inputSize + _inputSize_1;
    final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(now);
    if (_tmp_6 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_6);
    }
    // hash and nonce take the last two positions, 15 and 16 in the same example, matching the
    // subquery order.
    _argIndex = 12 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, hash);
    _argIndex = 13 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, nonce);
    // The Flowable listens to message, message_tag and amity_paging_id, the three tables this
    // query reads; adding a paging id re-runs it and can change the emitted row.
    return RxRoom.createFlowable(__db, false, new String[] {"message", "message_tag",
        "amity_paging_id"}, new Callable<EkoMessageEntity>() {
      @Override
      public EkoMessageEntity call() throws Exception {
        // A new cursor is opened on every re-run and closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * returns only message columns here, and they are located by name.
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfChannelSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSegment");
          final int _cursorIndexOfChildrenNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenNumber");
          final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "editedAt");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfReadByCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readByCount");
          final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "flagCount");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions");
          final int _cursorIndexOfReactionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionCount");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfMentionees = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionees");
          final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final EkoMessageEntity _result;
          // Only the first row is mapped, consistent with LIMIT 1; an empty result yields null,
          // which produces no emission for that run.
          if (_cursor.moveToFirst()) {
            _result = new EkoMessageEntity();
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            _result.setMessageId(_tmpMessageId);
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            _result.setChannelId(_tmpChannelId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _result.setParentId(_tmpParentId);
            final int _tmpChannelSegment;
            _tmpChannelSegment = _cursor.getInt(_cursorIndexOfChannelSegment);
            _result.setChannelSegment(_tmpChannelSegment);
            final int _tmpChildrenNumber;
            _tmpChildrenNumber = _cursor.getInt(_cursorIndexOfChildrenNumber);
            _result.setChildrenNumber(_tmpChildrenNumber);
            final DateTime _tmpEditedAt;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfEditedAt)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfEditedAt);
            }
            // editedAt is decoded from its stored text by the shared DateTime converter.
            _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
            _result.setEditedAt(_tmpEditedAt);
            final boolean _tmpIsDeleted;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsDeleted);
            // Any nonzero stored isDeleted maps to true.
            _tmpIsDeleted = _tmp_8 != 0;
            _result.setDeleted(_tmpIsDeleted);
            final int _tmpReadByCount;
            _tmpReadByCount = _cursor.getInt(_cursorIndexOfReadByCount);
            _result.setReadByCount(_tmpReadByCount);
            final int _tmpFlagCount;
            _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
            _result.setFlagCount(_tmpFlagCount);
            final AmityTags _tmpTags;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfTags);
            }
            // Tags and reactions come back from their serialized columns.
            _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_9);
            _result.setTags(_tmpTags);
            final AmityReactionMap _tmpReactions;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfReactions)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfReactions);
            }
            _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_10);
            _result.setReactions(_tmpReactions);
            final int _tmpReactionCount;
            _tmpReactionCount = _cursor.getInt(_cursorIndexOfReactionCount);
            _result.setReactionCount(_tmpReactionCount);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _result.setType(_tmpType);
            final JsonObject _tmpData;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfData);
            }
            // data and metadata are rebuilt as JsonObject values.
            _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_11);
            _result.setData(_tmpData);
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            _result.setFileId(_tmpFileId);
            final JsonObject _tmpMetadata;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_12);
            _result.setMetadata(_tmpMetadata);
            final List<EkoMentioneesDto> _tmpMentionees;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfMentionees)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfMentionees);
            }
            // The mentionee list is parsed from JSON.
            _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_13);
            _result.setMentionees(_tmpMentionees);
            final String _tmpSyncState;
            if (_cursor.isNull(_cursorIndexOfSyncState)) {
              _tmpSyncState = null;
            } else {
              _tmpSyncState = _cursor.getString(_cursorIndexOfSyncState);
            }
            // syncState is copied as stored text.
            _result.setSyncState(_tmpSyncState);
            final DateTime _tmpCreatedAt;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_14);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            // updatedAt is decoded here; it is the same column the query filtered and ordered on.
            _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpExpiresAt;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_16);
            _result.setExpiresAt(_tmpExpiresAt);
          } else {
            // When nothing newer than now remains, the result is null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the bound query once the callable is collected, not after each emission.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of the highest channelSegment among synced messages of a channel. Rows still
  // syncing, uploading or failed are ignored.
  @Override
  public int getHighestChannelSegment(final String channelId) {
    // Only rows with syncState exactly 'synced' count; the DESC order with LIMIT 1 keeps the top
    // segment.
    final String _sql = "SELECT channelSegment from message where channelId = ? and syncState = 'synced' order by channelSegment DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // Runs on the calling thread, so the caller must not be on a coroutine-style transaction
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Segment is read from column 0, the only selected column.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // With no synced rows the result is 0. For example, a channel whose only messages are
        // 'failed' returns 0, the same as an empty channel.
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released immediately, because nothing reuses it after
      // this blocking call.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every message of a channel except the newest offset rows, newest first. For example,
  // 120 messages with offset 50 return the 70 older ones.
  @Override
  List<EkoMessageEntity> getOldMessages(final String channelId, final int offset) {
    // LIMIT -1 places no limit on the count, so OFFSET alone decides where the list starts.
    final String _sql = "SELECT * from message where channelId = ? order by createdAt DESC LIMIT -1 OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    // offset is bound as a number; an offset of 0 returns every message of the channel.
    _statement.bindLong(_argIndex, offset);
    // Blocking read on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfChannelSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSegment");
      final int _cursorIndexOfChildrenNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenNumber");
      final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "editedAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfReadByCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readByCount");
      final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "flagCount");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions");
      final int _cursorIndexOfReactionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionCount");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfMentionees = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionees");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      // Sized to the row count of the result.
      final List<EkoMessageEntity> _result = new ArrayList<EkoMessageEntity>(_cursor.getCount());
      // Every remaining row becomes one entity, in createdAt descending order.
      while (_cursor.moveToNext()) {
        final EkoMessageEntity _item;
        _item = new EkoMessageEntity();
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        _item.setMessageId(_tmpMessageId);
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _item.setChannelId(_tmpChannelId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final int _tmpChannelSegment;
        _tmpChannelSegment = _cursor.getInt(_cursorIndexOfChannelSegment);
        _item.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = _cursor.getInt(_cursorIndexOfChildrenNumber);
        _item.setChildrenNumber(_tmpChildrenNumber);
        final DateTime _tmpEditedAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEditedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEditedAt);
        }
        // editedAt is decoded back from text.
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
        _item.setEditedAt(_tmpEditedAt);
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        // The stored 1 or 0 becomes the deleted flag.
        _tmpIsDeleted = _tmp_1 != 0;
        _item.setDeleted(_tmpIsDeleted);
        final int _tmpReadByCount;
        _tmpReadByCount = _cursor.getInt(_cursorIndexOfReadByCount);
        _item.setReadByCount(_tmpReadByCount);
        final int _tmpFlagCount;
        _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
        _item.setFlagCount(_tmpFlagCount);
        final AmityTags _tmpTags;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_2);
        _item.setTags(_tmpTags);
        final AmityReactionMap _tmpReactions;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReactions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfReactions);
        }
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_3);
        _item.setReactions(_tmpReactions);
        final int _tmpReactionCount;
        _tmpReactionCount = _cursor.getInt(_cursorIndexOfReactionCount);
        _item.setReactionCount(_tmpReactionCount);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final JsonObject _tmpData;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfData);
        }
        // data is parsed back into a JsonObject.
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
        _item.setData(_tmpData);
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        _item.setFileId(_tmpFileId);
        final JsonObject _tmpMetadata;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfMetadata);
        }
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_5);
        _item.setMetadata(_tmpMetadata);
        final List<EkoMentioneesDto> _tmpMentionees;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMentionees)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfMentionees);
        }
        // Mentionees are parsed from their JSON text.
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_6);
        _item.setMentionees(_tmpMentionees);
        final String _tmpSyncState;
        if (_cursor.isNull(_cursorIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _cursor.getString(_cursorIndexOfSyncState);
        }
        _item.setSyncState(_tmpSyncState);
        final DateTime _tmpCreatedAt;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        // createdAt, the sort key of this query, is rebuilt as a DateTime.
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
        _item.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
        _item.setExpiresAt(_tmpExpiresAt);
        // Each entity is appended in query order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query are both freed at once, since this read is one-shot.
      _cursor.close();
      _statement.release();
    }
  }

  // Streams one message by id, re-running on changes to message or message_flag. It only finds a
  // message that also has a message_flag row.
  @Override
  Flowable<EkoMessageEntity> getByIdImpl(final String messageId) {
    // The message_flag join requires a flag row, and LIMIT 1 keeps at most one match.
    final String _sql = "SELECT message.*, message_flag.messageId as flag_messageId, message_flag.flag as flag_flag, message_flag.localFlag as flag_localFlag from message, message_flag where message.messageId = ? and message.messageId = message_flag.messageId LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    // Any write to either table re-runs the lookup, even if it touched another message.
    return RxRoom.createFlowable(__db, false, new String[] {"message",
        "message_flag"}, new Callable<EkoMessageEntity>() {
      @Override
      public EkoMessageEntity call() throws Exception {
        // A fresh cursor is opened for each run over the kept query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfChannelSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSegment");
          final int _cursorIndexOfChildrenNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenNumber");
          final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "editedAt");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfReadByCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readByCount");
          final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "flagCount");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions");
          final int _cursorIndexOfReactionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionCount");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfMentionees = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionees");
          final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final EkoMessageEntity _result;
          // A missing id gives null, and Room's Flowable emits nothing for that run.
          if (_cursor.moveToFirst()) {
            _result = new EkoMessageEntity();
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            _result.setMessageId(_tmpMessageId);
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            _result.setChannelId(_tmpChannelId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _result.setParentId(_tmpParentId);
            final int _tmpChannelSegment;
            _tmpChannelSegment = _cursor.getInt(_cursorIndexOfChannelSegment);
            _result.setChannelSegment(_tmpChannelSegment);
            final int _tmpChildrenNumber;
            _tmpChildrenNumber = _cursor.getInt(_cursorIndexOfChildrenNumber);
            _result.setChildrenNumber(_tmpChildrenNumber);
            final DateTime _tmpEditedAt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEditedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEditedAt);
            }
            // editedAt is converted from text back to DateTime.
            _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
            _result.setEditedAt(_tmpEditedAt);
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            // Any nonzero stored value marks the message deleted.
            _tmpIsDeleted = _tmp_1 != 0;
            _result.setDeleted(_tmpIsDeleted);
            final int _tmpReadByCount;
            _tmpReadByCount = _cursor.getInt(_cursorIndexOfReadByCount);
            _result.setReadByCount(_tmpReadByCount);
            final int _tmpFlagCount;
            _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
            _result.setFlagCount(_tmpFlagCount);
            final AmityTags _tmpTags;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTags);
            }
            // Tags are rebuilt from the message row's own tags column.
            _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_2);
            _result.setTags(_tmpTags);
            final AmityReactionMap _tmpReactions;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfReactions)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfReactions);
            }
            _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_3);
            _result.setReactions(_tmpReactions);
            final int _tmpReactionCount;
            _tmpReactionCount = _cursor.getInt(_cursorIndexOfReactionCount);
            _result.setReactionCount(_tmpReactionCount);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _result.setType(_tmpType);
            final JsonObject _tmpData;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfData);
            }
            // The data column is parsed with the JsonObject converter.
            _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
            _result.setData(_tmpData);
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            _result.setFileId(_tmpFileId);
            final JsonObject _tmpMetadata;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_5);
            _result.setMetadata(_tmpMetadata);
            final List<EkoMentioneesDto> _tmpMentionees;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfMentionees)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfMentionees);
            }
            // Mentionees are parsed back from JSON.
            _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_6);
            _result.setMentionees(_tmpMentionees);
            final String _tmpSyncState;
            if (_cursor.isNull(_cursorIndexOfSyncState)) {
              _tmpSyncState = null;
            } else {
              _tmpSyncState = _cursor.getString(_cursorIndexOfSyncState);
            }
            _result.setSyncState(_tmpSyncState);
            final DateTime _tmpCreatedAt;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            // updatedAt is decoded from its stored text.
            _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpExpiresAt;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
            _result.setExpiresAt(_tmpExpiresAt);
          } else {
            // No row for the id leaves the result null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking counterpart of getByIdImpl: same SQL, read once on the calling thread. It returns
  // null when the id is missing or has no message_flag row.
  @Override
  EkoMessageEntity getByIdNowImpl(final String messageId) {
    final String _sql = "SELECT message.*, message_flag.messageId as flag_messageId, message_flag.flag as flag_flag, message_flag.localFlag as flag_localFlag from message, message_flag where message.messageId = ? and message.messageId = message_flag.messageId LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    // Called on the caller's thread, so it is checked against coroutine-style transactions first.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfChannelSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSegment");
      final int _cursorIndexOfChildrenNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenNumber");
      final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "editedAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfReadByCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readByCount");
      final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "flagCount");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions");
      final int _cursorIndexOfReactionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionCount");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfMentionees = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionees");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final EkoMessageEntity _result;
      // Only the first row is mapped; the join and LIMIT 1 allow at most one.
      if (_cursor.moveToFirst()) {
        _result = new EkoMessageEntity();
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        _result.setMessageId(_tmpMessageId);
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _result.setChannelId(_tmpChannelId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _result.setParentId(_tmpParentId);
        final int _tmpChannelSegment;
        _tmpChannelSegment = _cursor.getInt(_cursorIndexOfChannelSegment);
        _result.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = _cursor.getInt(_cursorIndexOfChildrenNumber);
        _result.setChildrenNumber(_tmpChildrenNumber);
        final DateTime _tmpEditedAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEditedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEditedAt);
        }
        // editedAt is rebuilt through the DateTime converter.
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
        _result.setEditedAt(_tmpEditedAt);
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        // 0 maps to false and any other value to true.
        _tmpIsDeleted = _tmp_1 != 0;
        _result.setDeleted(_tmpIsDeleted);
        final int _tmpReadByCount;
        _tmpReadByCount = _cursor.getInt(_cursorIndexOfReadByCount);
        _result.setReadByCount(_tmpReadByCount);
        final int _tmpFlagCount;
        _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
        _result.setFlagCount(_tmpFlagCount);
        final AmityTags _tmpTags;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTags);
        }
        // Tags are decoded from their stored string.
        _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_2);
        _result.setTags(_tmpTags);
        final AmityReactionMap _tmpReactions;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReactions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfReactions);
        }
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_3);
        _result.setReactions(_tmpReactions);
        final int _tmpReactionCount;
        _tmpReactionCount = _cursor.getInt(_cursorIndexOfReactionCount);
        _result.setReactionCount(_tmpReactionCount);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final JsonObject _tmpData;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfData);
        }
        // data comes back as a JsonObject.
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
        _result.setData(_tmpData);
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        _result.setFileId(_tmpFileId);
        final JsonObject _tmpMetadata;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfMetadata);
        }
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_5);
        _result.setMetadata(_tmpMetadata);
        final List<EkoMentioneesDto> _tmpMentionees;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMentionees)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfMentionees);
        }
        // The mentionee list is parsed from stored JSON.
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_6);
        _result.setMentionees(_tmpMentionees);
        final String _tmpSyncState;
        if (_cursor.isNull(_cursorIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _cursor.getString(_cursorIndexOfSyncState);
        }
        _result.setSyncState(_tmpSyncState);
        final DateTime _tmpCreatedAt;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
        _result.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        // updatedAt is decoded like the other dates.
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
        _result.setExpiresAt(_tmpExpiresAt);
      } else {
        // A missing row yields null to the caller.
        _result = null;
      }
      return _result;
    } finally {
      // Both cursor and query are released before returning.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking batch read of messages by id, each joined to its message_flag row. Ids with no stored
  // row or no flag row are silently left out, and the result has no defined order because the SQL
  // has no ORDER BY.
  @Override
  List<EkoMessageEntity> getByIdsNowImpl(final List<String> messageIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built at call time with one placeholder per id.
    _stringBuilder.append("SELECT message.*, message_flag.messageId as flag_messageId, message_flag.flag as flag_flag, message_flag.localFlag as flag_localFlag from message, message_flag where message.messageId IN (");
    // A null list still produces one placeholder, bound to NULL below, and IN (NULL) matches
    // nothing.
    final int _inputSize = messageIds == null ? 1 : messageIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and message.messageId = message_flag.messageId");
    final String _sql = _stringBuilder.toString();
    // Arguments equal the list size. For example, 3 ids give 3 placeholders bound at indexes 1 to
    // 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Duplicate ids in the list bind twice but can still match each row only once.
    if (messageIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : messageIds) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Blocking read on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfChannelSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSegment");
      final int _cursorIndexOfChildrenNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenNumber");
      final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "editedAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfReadByCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readByCount");
      final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "flagCount");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions");
      final int _cursorIndexOfReactionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionCount");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfMentionees = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionees");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      // The capacity comes from the rows found, which can be fewer than the ids asked for.
      final List<EkoMessageEntity> _result = new ArrayList<EkoMessageEntity>(_cursor.getCount());
      // One entity is built per row that both exists and has a flag row.
      while (_cursor.moveToNext()) {
        final EkoMessageEntity _item_1;
        _item_1 = new EkoMessageEntity();
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        _item_1.setMessageId(_tmpMessageId);
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _item_1.setChannelId(_tmpChannelId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item_1.setUserId(_tmpUserId);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item_1.setParentId(_tmpParentId);
        final int _tmpChannelSegment;
        _tmpChannelSegment = _cursor.getInt(_cursorIndexOfChannelSegment);
        _item_1.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = _cursor.getInt(_cursorIndexOfChildrenNumber);
        _item_1.setChildrenNumber(_tmpChildrenNumber);
        final DateTime _tmpEditedAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEditedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEditedAt);
        }
        // editedAt is converted from its stored text.
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
        _item_1.setEditedAt(_tmpEditedAt);
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        // The stored integer becomes the deleted flag.
        _tmpIsDeleted = _tmp_1 != 0;
        _item_1.setDeleted(_tmpIsDeleted);
        final int _tmpReadByCount;
        _tmpReadByCount = _cursor.getInt(_cursorIndexOfReadByCount);
        _item_1.setReadByCount(_tmpReadByCount);
        final int _tmpFlagCount;
        _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
        _item_1.setFlagCount(_tmpFlagCount);
        final AmityTags _tmpTags;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTags);
        }
        // Tags are rebuilt from the tags column.
        _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_2);
        _item_1.setTags(_tmpTags);
        final AmityReactionMap _tmpReactions;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReactions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfReactions);
        }
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_3);
        _item_1.setReactions(_tmpReactions);
        final int _tmpReactionCount;
        _tmpReactionCount = _cursor.getInt(_cursorIndexOfReactionCount);
        _item_1.setReactionCount(_tmpReactionCount);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item_1.setType(_tmpType);
        final JsonObject _tmpData;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfData);
        }
        // data is parsed into a JsonObject.
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
        _item_1.setData(_tmpData);
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        _item_1.setFileId(_tmpFileId);
        final JsonObject _tmpMetadata;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfMetadata);
        }
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_5);
        _item_1.setMetadata(_tmpMetadata);
        final List<EkoMentioneesDto> _tmpMentionees;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMentionees)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfMentionees);
        }
        // Mentionees are read back from JSON.
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_6);
        _item_1.setMentionees(_tmpMentionees);
        final String _tmpSyncState;
        if (_cursor.isNull(_cursorIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _cursor.getString(_cursorIndexOfSyncState);
        }
        _item_1.setSyncState(_tmpSyncState);
        final DateTime _tmpCreatedAt;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
        _item_1.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        // updatedAt is decoded through the same converter.
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
        _item_1.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
        _item_1.setExpiresAt(_tmpExpiresAt);
        // Rows are appended in whatever order SQLite returned them.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Cursor and query are both released before returning, since the read is not observed.
      _cursor.close();
      _statement.release();
    }
  }

  // Streams the full filtered message list of a channel, restricted to the given message types. It
  // re-runs on changes to message, message_flag or message_tag, and emits the whole list each
  // time.
  @Override
  Flowable<List<EkoMessageEntity>> observeMessagesWithTypeImpl(final String channelId,
      final boolean isFilterByParentId, final String parentId, final boolean isFilterByTags,
      final String[] includingTags, final String[] excludingTags, final Boolean isDeleted,
      final List<String> type) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The message_flag join means only messages with a flag row are listed.
    _stringBuilder.append("SELECT message.*, message_flag.messageId as flag_messageId, message_flag.flag as flag_flag, message_flag.localFlag as flag_localFlag from message, message_flag where message.channelId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and message.messageId = message_flag.messageId and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ");
    _stringBuilder.append("?");
    _stringBuilder.append(" is not null then message.parentId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("  when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ");
    _stringBuilder.append("?");
    // The parent CASE behaves as in the paging query: true with p gives replies to p, true with
    // null gives top-level rows, and false keeps every row.
    _stringBuilder.append(" is null then message.parentId is null  else message.messageId is not null end and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" then message.messageId in (SELECT messageId from message_tag where tagName in (");
    final int _inputSize = includingTags == null ? 1 : includingTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // As in the paging query, the excluding-tags NOT IN always applies here, with no switch.
    _stringBuilder.append("))  else message.messageId is not null end and message.messageId not in (SELECT messageId from message_tag where tagName in (");
    final int _inputSize_1 = excludingTags == null ? 1 : excludingTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")) and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" is not null then message.isDeleted = ");
    _stringBuilder.append("?");
    // The type filter is plain AND logic with no switch: a row must have one of the listed types.
    _stringBuilder.append(" else message.messageId is not null end and message.type IN (");
    // A null type list gets one placeholder bound to NULL, and type IN (NULL) matches nothing.
    final int _inputSize_2 = type == null ? 1 : type.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    // Ordered by segment, then by creation time, as in the unfiltered list.
    _stringBuilder.append(") order by channelSegment, createdAt ASC");
    final String _sql = _stringBuilder.toString();
    // Nine fixed placeholders plus three lists. For example, 1 including tag, 1 excluding tag and
    // 3 types give 14 arguments.
    final int _argCount = 9 + _inputSize + _inputSize_1 + _inputSize_2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    // The parent flag is bound at positions 2 and 5, and parentId at 3, 4 and 6, as in the paging
    // query.
    final int _tmp = isFilterByParentId ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 4;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 5;
    final int _tmp_1 = isFilterByParentId ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 6;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 7;
    final int _tmp_2 = isFilterByTags ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 8;
    if (includingTags == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : includingTags) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Excluding tags start right after the including list: with 1 including tag they start at 9.
    _argIndex = 8 + _inputSize;
    if (excludingTags == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_1 : excludingTags) {
        if (_item_1 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_1);
        }
        _argIndex++;
      }
    }
    // With 1 and 1 tags, the isDeleted copies land at 10 and 11.
    _argIndex = 8 + _inputSize + _inputSize_1;
    final Integer _tmp_3 = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_3);
    }
    _argIndex = 9 + _inputSize + _inputSize_1;
    final Integer _tmp_4 = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp_4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_4);
    }
    // Types start at 10 plus both tag counts. In the 1, 1, 3 example they fill 12, 13 and 14, the
    // last of the 14 arguments.
    _argIndex = 10 + _inputSize + _inputSize_1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_2 : type) {
        if (_item_2 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_2);
        }
        _argIndex++;
      }
    }
    // The listed tables are the ones the query reads; a change to any of them re-runs the query
    // and emits a new list.
    return RxRoom.createFlowable(__db, false, new String[] {"message", "message_flag",
        "message_tag"}, new Callable<List<EkoMessageEntity>>() {
      @Override
      public List<EkoMessageEntity> call() throws Exception {
        // Each emission reads through a new cursor over the same bound query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfChannelSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSegment");
          final int _cursorIndexOfChildrenNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenNumber");
          final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "editedAt");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfReadByCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readByCount");
          final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "flagCount");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions");
          final int _cursorIndexOfReactionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionCount");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfMentionees = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionees");
          final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          // The list is sized to the result so it does not resize while rows are added.
          final List<EkoMessageEntity> _result = new ArrayList<EkoMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EkoMessageEntity _item_3;
            _item_3 = new EkoMessageEntity();
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            _item_3.setMessageId(_tmpMessageId);
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            _item_3.setChannelId(_tmpChannelId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item_3.setUserId(_tmpUserId);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _item_3.setParentId(_tmpParentId);
            final int _tmpChannelSegment;
            _tmpChannelSegment = _cursor.getInt(_cursorIndexOfChannelSegment);
            _item_3.setChannelSegment(_tmpChannelSegment);
            final int _tmpChildrenNumber;
            _tmpChildrenNumber = _cursor.getInt(_cursorIndexOfChildrenNumber);
            _item_3.setChildrenNumber(_tmpChildrenNumber);
            final DateTime _tmpEditedAt;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfEditedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfEditedAt);
            }
            // editedAt is converted back to a DateTime.
            _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
            _item_3.setEditedAt(_tmpEditedAt);
            final boolean _tmpIsDeleted;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
            // Any nonzero stored value marks the message deleted.
            _tmpIsDeleted = _tmp_6 != 0;
            _item_3.setDeleted(_tmpIsDeleted);
            final int _tmpReadByCount;
            _tmpReadByCount = _cursor.getInt(_cursorIndexOfReadByCount);
            _item_3.setReadByCount(_tmpReadByCount);
            final int _tmpFlagCount;
            _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
            _item_3.setFlagCount(_tmpFlagCount);
            final AmityTags _tmpTags;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfTags);
            }
            // Tags come from the row's own tags column, not from message_tag.
            _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_7);
            _item_3.setTags(_tmpTags);
            final AmityReactionMap _tmpReactions;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfReactions)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfReactions);
            }
            _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_8);
            _item_3.setReactions(_tmpReactions);
            final int _tmpReactionCount;
            _tmpReactionCount = _cursor.getInt(_cursorIndexOfReactionCount);
            _item_3.setReactionCount(_tmpReactionCount);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item_3.setType(_tmpType);
            final JsonObject _tmpData;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfData);
            }
            // data is parsed into a JsonObject.
            _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_9);
            _item_3.setData(_tmpData);
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            _item_3.setFileId(_tmpFileId);
            final JsonObject _tmpMetadata;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_10);
            _item_3.setMetadata(_tmpMetadata);
            final List<EkoMentioneesDto> _tmpMentionees;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfMentionees)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfMentionees);
            }
            // The mentionee list is parsed from JSON.
            _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_11);
            _item_3.setMentionees(_tmpMentionees);
            final String _tmpSyncState;
            if (_cursor.isNull(_cursorIndexOfSyncState)) {
              _tmpSyncState = null;
            } else {
              _tmpSyncState = _cursor.getString(_cursorIndexOfSyncState);
            }
            _item_3.setSyncState(_tmpSyncState);
            final DateTime _tmpCreatedAt;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // createdAt, the second sort key, is rebuilt as a DateTime.
            _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
            _item_3.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
            _item_3.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpExpiresAt;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_14);
            _item_3.setExpiresAt(_tmpExpiresAt);
            // Entities keep the order set by the SQL.
            _result.add(_item_3);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query when the callable is collected, after the stream no longer needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same filters and ordering as getDataSourceImpl, but delivered as a Flowable of whole lists
  // instead of pages. Large channels therefore load all matching rows on every change.
  @Override
  Flowable<List<EkoMessageEntity>> observeMessagesImpl(final String channelId,
      final boolean isFilterByParentId, final String parentId, final boolean isFilterByTags,
      final String[] includingTags, final String[] excludingTags, final Boolean isDeleted) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only messages with a message_flag row pass the join.
    _stringBuilder.append("SELECT message.*, message_flag.messageId as flag_messageId, message_flag.flag as flag_flag, message_flag.localFlag as flag_localFlag from message, message_flag where message.channelId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and message.messageId = message_flag.messageId and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ");
    _stringBuilder.append("?");
    _stringBuilder.append(" is not null then message.parentId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("  when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ");
    _stringBuilder.append("?");
    _stringBuilder.append(" is null then message.parentId is null  else message.messageId is not null end and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" then message.messageId in (SELECT messageId from message_tag where tagName in (");
    // Including tags are gated by isFilterByTags. A null array still yields one placeholder, bound
    // to NULL, to keep the counts aligned.
    final int _inputSize = includingTags == null ? 1 : includingTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))  else message.messageId is not null end and message.messageId not in (SELECT messageId from message_tag where tagName in (");
    final int _inputSize_1 = excludingTags == null ? 1 : excludingTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")) and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" is not null then message.isDeleted = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" else message.messageId is not null end order by channelSegment, createdAt ASC");
    final String _sql = _stringBuilder.toString();
    // For example, 2 including and 3 excluding tags give 9 + 2 + 3 = 14 arguments.
    final int _argCount = 9 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // Parent flag at 2 and 5, and parentId at 3, 4 and 6, one for each place the CASE reads them.
    _argIndex = 2;
    final int _tmp = isFilterByParentId ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 4;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 5;
    final int _tmp_1 = isFilterByParentId ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 6;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 7;
    final int _tmp_2 = isFilterByTags ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 8;
    if (includingTags == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : includingTags) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Excluding tags begin at 8 + _inputSize, at 10 with 2 including tags.
    _argIndex = 8 + _inputSize;
    if (excludingTags == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_1 : excludingTags) {
        if (_item_1 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_1);
        }
        _argIndex++;
      }
    }
    // isDeleted fills the last two positions, 13 and 14 in the 2-and-3 example.
    _argIndex = 8 + _inputSize + _inputSize_1;
    final Integer _tmp_3 = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_3);
    }
    _argIndex = 9 + _inputSize + _inputSize_1;
    final Integer _tmp_4 = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp_4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_4);
    }
    // Re-runs when message, message_flag or message_tag change.
    return RxRoom.createFlowable(__db, false, new String[] {"message", "message_flag",
        "message_tag"}, new Callable<List<EkoMessageEntity>>() {
      @Override
      public List<EkoMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfChannelSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSegment");
          final int _cursorIndexOfChildrenNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenNumber");
          final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "editedAt");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfReadByCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readByCount");
          final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "flagCount");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions");
          final int _cursorIndexOfReactionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionCount");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfMentionees = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionees");
          final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          // Sized to the number of matching rows.
          final List<EkoMessageEntity> _result = new ArrayList<EkoMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EkoMessageEntity _item_2;
            _item_2 = new EkoMessageEntity();
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            _item_2.setMessageId(_tmpMessageId);
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            _item_2.setChannelId(_tmpChannelId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item_2.setUserId(_tmpUserId);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _item_2.setParentId(_tmpParentId);
            final int _tmpChannelSegment;
            _tmpChannelSegment = _cursor.getInt(_cursorIndexOfChannelSegment);
            _item_2.setChannelSegment(_tmpChannelSegment);
            final int _tmpChildrenNumber;
            _tmpChildrenNumber = _cursor.getInt(_cursorIndexOfChildrenNumber);
            _item_2.setChildrenNumber(_tmpChildrenNumber);
            final DateTime _tmpEditedAt;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfEditedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfEditedAt);
            }
            // editedAt is decoded back to a DateTime.
            _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
            _item_2.setEditedAt(_tmpEditedAt);
            final boolean _tmpIsDeleted;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
            // 0 means not deleted and any other value means deleted.
            _tmpIsDeleted = _tmp_6 != 0;
            _item_2.setDeleted(_tmpIsDeleted);
            final int _tmpReadByCount;
            _tmpReadByCount = _cursor.getInt(_cursorIndexOfReadByCount);
            _item_2.setReadByCount(_tmpReadByCount);
            final int _tmpFlagCount;
            _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
            _item_2.setFlagCount(_tmpFlagCount);
            final AmityTags _tmpTags;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfTags);
            }
            // Tags are parsed from their stored string.
            _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_7);
            _item_2.setTags(_tmpTags);
            final AmityReactionMap _tmpReactions;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfReactions)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfReactions);
            }
            _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_8);
            _item_2.setReactions(_tmpReactions);
            final int _tmpReactionCount;
            _tmpReactionCount = _cursor.getInt(_cursorIndexOfReactionCount);
            _item_2.setReactionCount(_tmpReactionCount);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item_2.setType(_tmpType);
            final JsonObject _tmpData;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfData);
            }
            // data is parsed with the JsonObject converter.
            _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_9);
            _item_2.setData(_tmpData);
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            _item_2.setFileId(_tmpFileId);
            final JsonObject _tmpMetadata;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_10);
            _item_2.setMetadata(_tmpMetadata);
            final List<EkoMentioneesDto> _tmpMentionees;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfMentionees)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfMentionees);
            }
            // Mentionees are parsed back from JSON.
            _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_11);
            _item_2.setMentionees(_tmpMentionees);
            final String _tmpSyncState;
            if (_cursor.isNull(_cursorIndexOfSyncState)) {
              _tmpSyncState = null;
            } else {
              _tmpSyncState = _cursor.getString(_cursorIndexOfSyncState);
            }
            // syncState is copied as stored text.
            _item_2.setSyncState(_tmpSyncState);
            final DateTime _tmpCreatedAt;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
            _item_2.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            // updatedAt is rebuilt like the other dates.
            _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
            _item_2.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpExpiresAt;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_14);
            _item_2.setExpiresAt(_tmpExpiresAt);
            // Entities keep the segment, then createdAt, order of the SQL.
            _result.add(_item_2);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is released only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Like the long getLatestMessageImpl, but also restricted to the listed message types. It emits
  // the most recently updated matching message newer than now that is not recorded for this hash
  // and nonce.
  @Override
  Flowable<EkoMessageEntity> getLatestMessageWithTypeImpl(final String channelId,
      final Boolean isFilterByParentId, final String parentId, final boolean isIncludingTags,
      final String[] includingTags, final boolean isExcludingTags, final String[] excludingTags,
      final Boolean isDeleted, final List<String> type, final int hash, final int nonce,
      final DateTime now) {
    // No message_flag join, so messages without a flag row can be returned.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from message where message.channelId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ");
    _stringBuilder.append("?");
    _stringBuilder.append(" is not null then message.parentId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("  when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ");
    _stringBuilder.append("?");
    // A null isFilterByParentId makes both WHEN conditions not true, so the else branch keeps
    // every row.
    _stringBuilder.append(" is null then message.parentId is null  else message.messageId is not null end and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" then message.messageId in (SELECT messageId from message_tag where tagName in (");
    final int _inputSize = includingTags == null ? 1 : includingTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // When isIncludingTags is false, the else branch ignores the bound including list.
    _stringBuilder.append(")) else message.messageId is not null end and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" then message.messageId not in (SELECT messageId from message_tag where tagName in (");
    final int _inputSize_1 = excludingTags == null ? 1 : excludingTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // When isExcludingTags is false, the excluding list is bound but has no effect.
    _stringBuilder.append(")) else message.messageId is not null end and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" is not null then message.isDeleted = ");
    _stringBuilder.append("?");
    // Only rows with updatedAt greater than the converted now pass.
    _stringBuilder.append(" else message.messageId is not null end and message.updatedAt > ");
    _stringBuilder.append("?");
    // Ids stored in amity_paging_id under this exact hash and nonce pair are skipped.
    _stringBuilder.append(" and message.messageId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") and amity_paging_id.nonce = (");
    _stringBuilder.append("?");
    // The type list comes last in the SQL, so its placeholders follow hash and nonce.
    _stringBuilder.append(") ) and message.type in (");
    // A null type list gives a single NULL placeholder, and type IN (NULL) matches nothing.
    final int _inputSize_2 = type == null ? 1 : type.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") order by message.updatedAt desc limit 1");
    final String _sql = _stringBuilder.toString();
    // Thirteen fixed placeholders plus three lists. For example, 2 including tags, 1 excluding tag
    // and 2 types give 18 arguments.
    final int _argCount = 13 + _inputSize + _inputSize_1 + _inputSize_2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    // The nullable parent flag binds NULL when absent, at both positions 2 and 5.
    final Integer _tmp = isFilterByParentId == null ? null : (isFilterByParentId ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 4;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 5;
    final Integer _tmp_1 = isFilterByParentId == null ? null : (isFilterByParentId ? 1 : 0);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 6;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 7;
    final int _tmp_2 = isIncludingTags ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 8;
    if (includingTags == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : includingTags) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // The excluding switch follows the including list, at position 10 with 2 including tags.
    _argIndex = 8 + _inputSize;
    final int _tmp_3 = isExcludingTags ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    _argIndex = 9 + _inputSize;
    if (excludingTags == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_1 : excludingTags) {
        if (_item_1 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_1);
        }
        _argIndex++;
      }
    }
    // With 2 and 1 tags, the isDeleted copies sit at 12 and 13.
    _argIndex = 9 + _inputSize + _inputSize_1;
    final Integer _tmp_4 = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp_4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_4);
    }
    _argIndex = 10 + _inputSize + _inputSize_1;
    final Integer _tmp_5 = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp_5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_5);
    }
    // now sits at 14 in that example; a null now binds NULL, which no updatedAt exceeds.
    _argIndex = 11 + _inputSize + _inputSize_1;
    final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(now);
    if (_tmp_6 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_6);
    }
    // hash and nonce follow at 15 and 16, in the same order as the subquery.
    _argIndex = 12 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, hash);
    _argIndex = 13 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, nonce);
    // Types start at 14 plus both tag counts, so in the example they fill 17 and 18, the last two
    // arguments.
    _argIndex = 14 + _inputSize + _inputSize_1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_2 : type) {
        if (_item_2 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_2);
        }
        _argIndex++;
      }
    }
    // Listens to message, message_tag and amity_paging_id, the tables this query reads.
    return RxRoom.createFlowable(__db, false, new String[] {"message", "message_tag",
        "amity_paging_id"}, new Callable<EkoMessageEntity>() {
      @Override
      public EkoMessageEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfChannelSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSegment");
          final int _cursorIndexOfChildrenNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenNumber");
          final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "editedAt");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfReadByCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readByCount");
          final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "flagCount");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions");
          final int _cursorIndexOfReactionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionCount");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfMentionees = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionees");
          final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final EkoMessageEntity _result;
          // Only the first row is mapped, matching LIMIT 1; no row gives null and no emission for
          // that run.
          if (_cursor.moveToFirst()) {
            _result = new EkoMessageEntity();
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            _result.setMessageId(_tmpMessageId);
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            _result.setChannelId(_tmpChannelId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _result.setParentId(_tmpParentId);
            final int _tmpChannelSegment;
            _tmpChannelSegment = _cursor.getInt(_cursorIndexOfChannelSegment);
            _result.setChannelSegment(_tmpChannelSegment);
            final int _tmpChildrenNumber;
            _tmpChildrenNumber = _cursor.getInt(_cursorIndexOfChildrenNumber);
            _result.setChildrenNumber(_tmpChildrenNumber);
            final DateTime _tmpEditedAt;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfEditedAt)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfEditedAt);
            }
            // editedAt is decoded with the DateTime converter.
            _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
            _result.setEditedAt(_tmpEditedAt);
            final boolean _tmpIsDeleted;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsDeleted);
            // Any nonzero stored value maps to deleted.
            _tmpIsDeleted = _tmp_8 != 0;
            _result.setDeleted(_tmpIsDeleted);
            final int _tmpReadByCount;
            _tmpReadByCount = _cursor.getInt(_cursorIndexOfReadByCount);
            _result.setReadByCount(_tmpReadByCount);
            final int _tmpFlagCount;
            _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
            _result.setFlagCount(_tmpFlagCount);
            final AmityTags _tmpTags;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfTags);
            }
            // Tags are rebuilt from the tags column.
            _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_9);
            _result.setTags(_tmpTags);
            final AmityReactionMap _tmpReactions;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfReactions)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfReactions);
            }
            _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_10);
            _result.setReactions(_tmpReactions);
            final int _tmpReactionCount;
            _tmpReactionCount = _cursor.getInt(_cursorIndexOfReactionCount);
            _result.setReactionCount(_tmpReactionCount);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _result.setType(_tmpType);
            final JsonObject _tmpData;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfData);
            }
            // data is parsed as a JsonObject.
            _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_11);
            _result.setData(_tmpData);
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            _result.setFileId(_tmpFileId);
            final JsonObject _tmpMetadata;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_12);
            _result.setMetadata(_tmpMetadata);
            final List<EkoMentioneesDto> _tmpMentionees;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfMentionees)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfMentionees);
            }
            // Mentionees are parsed from their JSON text.
            _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_13);
            _result.setMentionees(_tmpMentionees);
            final String _tmpSyncState;
            if (_cursor.isNull(_cursorIndexOfSyncState)) {
              _tmpSyncState = null;
            } else {
              _tmpSyncState = _cursor.getString(_cursorIndexOfSyncState);
            }
            // syncState is copied without conversion.
            _result.setSyncState(_tmpSyncState);
            final DateTime _tmpCreatedAt;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_14);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            // updatedAt, the sort and filter key, is decoded back to a DateTime.
            _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpExpiresAt;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_16);
            _result.setExpiresAt(_tmpExpiresAt);
          } else {
            // With no qualifying row the result is null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is returned to the pool when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports an empty list: every converter this class uses is created in its own fields, so none
  // has to be supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
