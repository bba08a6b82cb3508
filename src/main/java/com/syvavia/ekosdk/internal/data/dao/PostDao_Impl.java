/*
 * Stores, changes and reads rows of the post table for the abstract PostDao, using Room's
 * adapters, shared statements and pooled queries. Writes bind each PostEntity field by position
 * inside an explicit transaction, and reads map each cursor row back into a new PostEntity through
 * setters. The structured fields (metadata, data, reactions, childPostIds, mentionees and the four
 * timestamps) pass through converter objects held as fields, in both directions, so those columns
 * hold text. Blocking methods run on the caller's thread, and Completable methods do their work
 * only when subscribed. Flowable and paging methods re-run their query whenever a table they name
 * is invalidated. The column order in each SQL string must match the bind indexes, and the cursor
 * lookups must match the column names.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;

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
import com.syvavia.ekosdk.internal.PostEntity;
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.MentioneesConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.syvavia.ekosdk.internal.data.model.AmityReactionMap;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Concrete DAO tied to one RoomDatabase. The converters, adapters and shared statements below
 * belong to each instance, so every caller of that instance goes through the same objects.
 */
@SuppressWarnings("unchecked")
public final class PostDao_Impl extends PostDao {
  /**
   * Database that every transaction, query and invalidation observer in this class runs against.
   * It is set once in the constructor and passed to every adapter and statement.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole PostEntity with INSERT OR REPLACE. Both insertImpl overloads use it, for a
   * single entity or for a list.
   */
  private final EntityInsertionAdapter<PostEntity> __insertionAdapterOfPostEntity;

  /**
   * Turns the JsonObject fields, metadata and data, into text for binding and back into objects
   * when reading. One instance serves every query in this DAO.
   */
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  /**
   * Converts the reactions map to its stored text form for binding, and back into an
   * AmityReactionMap in every row mapping.
   */
  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  /**
   * Turns every DateTime into text and back: editedAt, createdAt, updatedAt, expiresAt and the now
   * argument of the latest-post queries. The columns hold this text, so the > filter and the order
   * by clauses in the queries compare text, not instants.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  /**
   * Stores the childPostIds list as one text value and rebuilds the list from that text on read.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  /**
   * Serialises the mentionees list to JSON text for storage and parses it back into
   * EkoMentioneesDto objects when reading.
   */
  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  /**
   * Deletes rows matched only by postId. The other fields of the entity passed in play no part in
   * the delete.
   */
  private final EntityDeletionOrUpdateAdapter<PostEntity> __deletionAdapterOfPostEntity;

  /**
   * Rewrites every column of the row whose postId equals the entity's own postId.
   */
  private final EntityDeletionOrUpdateAdapter<PostEntity> __updateAdapterOfPostEntity;

  /**
   * Compiled statement that empties the post table. It is acquired before each use and released
   * afterwards, so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement that removes a post together with its direct children in one pass.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Shared statement that adds one to a post's stored comment count inside SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfIncrementCommentCount;

  /**
   * Shared statement that subtracts one from a post's stored comment count inside SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfDecrementCommentCount;

  /**
   * Shared statement that touches a row without changing any of its values. See its query below
   * for the reason.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePost;

  /**
   * Shared statement that sets the isDeleted flag of the posts whose id matches by LIKE.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeletedImpl;

  /**
   * Shared statement that changes only the feedType of one post.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFeedTypeImpl;

  /**
   * Only defines the SQL of each adapter and statement. A SharedSQLiteStatement compiles its query
   * when it is first acquired and hands the same compiled statement back while it is not in use,
   * so building them here costs no database work.
   */
  public PostDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter whose bind method fills the 23 placeholders of its query from the entity's
    // getters, in the same order as the column list.
    this.__insertionAdapterOfPostEntity = new EntityInsertionAdapter<PostEntity>(__db) {
      @Override
      public String createQuery() {
        // Twenty-three columns and twenty-three placeholders, listed in the same order as the bind
        // indexes below. Adding a column means changing the list, the placeholder count and the
        // indexes together. OR REPLACE deletes any existing row that conflicts on a primary or
        // unique key before inserting, so a post that is inserted again overwrites the stored row
        // instead of failing.
        return "INSERT OR REPLACE INTO `post` (`postId`,`path`,`parentPostId`,`postedUserId`,`sharedUserId`,`metadata`,`sharedCount`,`reactions`,`reactionCount`,`commentCount`,`flagCount`,`editedAt`,`isDeleted`,`targetType`,`targetId`,`postDataType`,`data`,`childPostIds`,`feedType`,`mentionees`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostEntity value) {
        // Android's bindString rejects null, so every nullable string is tested first and bound
        // with bindNull instead. Each index must still be bound explicitly, because a reused
        // statement keeps values bound by an earlier call.
        if (value.getPostId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPostId());
        }
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        if (value.getParentPostId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentPostId());
        }
        if (value.getPostedUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPostedUserId());
        }
        if (value.getSharedUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSharedUserId());
        }
        // Whatever jsonObjectToString returns decides what is stored. A null result becomes SQL
        // NULL, and any text is stored as it is.
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(value.getMetadata());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // Counts are primitive ints, so they are bound straight away with no null test; bindLong
        // widens them to long.
        stmt.bindLong(7, value.getSharedCount());
        final String _tmp_1 = __ekoReactionMapConverter.stringIntMapToString(value.getReactions());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        stmt.bindLong(9, value.getReactionCount());
        stmt.bindLong(10, value.getCommentCount());
        stmt.bindLong(11, value.getFlagCount());
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(value.getEditedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        // SQLite has no boolean type. true is stored as 1 and false as 0, and every reader in this
        // class treats any nonzero value as true.
        final int _tmp_3 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        if (value.getTargetType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTargetType());
        }
        if (value.getTargetId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTargetId());
        }
        if (value.getPostDataType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPostDataType());
        }
        // The data object uses the same JSON converter as metadata, so both columns hold text
        // produced in the same way.
        final String _tmp_4 = __jsonObjectTypeConverter.jsonObjectToString(value.getData());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        }
        // The child id list is stored as one text value made by the list converter. A null result
        // stores NULL.
        final String _tmp_5 = __stringListConverter.stringListToString(value.getChildPostIds());
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_5);
        }
        if (value.getFeedType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFeedType());
        }
        // Mentionees are stored as the JSON text the converter produces, or as NULL when it
        // returns null.
        final String _tmp_6 = __mentioneesConverter.mentioneesToJson(value.getMentionees());
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_6);
        }
        // createdAt, updatedAt and expiresAt, at indexes 21 to 23, go through the same DateTime
        // converter as editedAt at index 12.
        final String _tmp_7 = __dateTimeTypeConverter.dateTimeToString(value.getCreatedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_7);
        }
        final String _tmp_8 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_8 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_8);
        }
        final String _tmp_9 = __dateTimeTypeConverter.dateTimeToString(value.getExpiresAt());
        if (_tmp_9 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_9);
        }
      }
    };
    // Adapter used by both delete overloads. It binds only the key, so handle and handleMultiple
    // each run one DELETE per entity.
    this.__deletionAdapterOfPostEntity = new EntityDeletionOrUpdateAdapter<PostEntity>(__db) {
      @Override
      public String createQuery() {
        // A postId with no stored row deletes nothing and raises no error. A null postId binds
        // NULL, and postId = NULL matches no row.
        return "DELETE FROM `post` WHERE `postId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostEntity value) {
        if (value.getPostId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPostId());
        }
      }
    };
    // Update adapter used by updateImpl. It binds all 23 columns and then the key again for the
    // WHERE clause.
    this.__updateAdapterOfPostEntity = new EntityDeletionOrUpdateAdapter<PostEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT throws on a constraint violation and undoes that statement's changes.
        // Placeholders 1 to 23 set the new values and placeholder 24 is the WHERE key. Both take
        // getPostId, so an update never changes a row's id, and an entity with no stored row
        // updates nothing.
        return "UPDATE OR ABORT `post` SET `postId` = ?,`path` = ?,`parentPostId` = ?,`postedUserId` = ?,`sharedUserId` = ?,`metadata` = ?,`sharedCount` = ?,`reactions` = ?,`reactionCount` = ?,`commentCount` = ?,`flagCount` = ?,`editedAt` = ?,`isDeleted` = ?,`targetType` = ?,`targetId` = ?,`postDataType` = ?,`data` = ?,`childPostIds` = ?,`feedType` = ?,`mentionees` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `postId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostEntity value) {
        // Indexes 1 to 23 follow the SET list in the same column order as the insert adapter, so
        // the two bind methods must change together.
        if (value.getPostId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPostId());
        }
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        if (value.getParentPostId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentPostId());
        }
        if (value.getPostedUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPostedUserId());
        }
        if (value.getSharedUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSharedUserId());
        }
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(value.getMetadata());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        stmt.bindLong(7, value.getSharedCount());
        final String _tmp_1 = __ekoReactionMapConverter.stringIntMapToString(value.getReactions());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        stmt.bindLong(9, value.getReactionCount());
        stmt.bindLong(10, value.getCommentCount());
        stmt.bindLong(11, value.getFlagCount());
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(value.getEditedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final int _tmp_3 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        if (value.getTargetType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTargetType());
        }
        if (value.getTargetId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTargetId());
        }
        if (value.getPostDataType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPostDataType());
        }
        final String _tmp_4 = __jsonObjectTypeConverter.jsonObjectToString(value.getData());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        }
        final String _tmp_5 = __stringListConverter.stringListToString(value.getChildPostIds());
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_5);
        }
        if (value.getFeedType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFeedType());
        }
        final String _tmp_6 = __mentioneesConverter.mentioneesToJson(value.getMentionees());
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_6);
        }
        final String _tmp_7 = __dateTimeTypeConverter.dateTimeToString(value.getCreatedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_7);
        }
        final String _tmp_8 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_8 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_8);
        }
        final String _tmp_9 = __dateTimeTypeConverter.dateTimeToString(value.getExpiresAt());
        if (_tmp_9 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_9);
        }
        // The WHERE key is bound last, at index 24, from the same getter used for index 1.
        if (value.getPostId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPostId());
        }
      }
    };
    // Shared statement used by deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row of post, with no filter and no effect on other tables.
        final String _query = "DELETE from post";
        return _query;
      }
    };
    // Shared statement used by deleteById, which binds the same id to both of its placeholders.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the post itself and every row whose parentPostId is that id. Only direct
        // children match. For id P, a child C whose parent is P is removed, but a row whose parent
        // is C stays.
        final String _query = "DELETE from post where parentPostId = ? or postId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementCommentCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The count is raised inside SQL rather than read, changed and written back, so one
        // statement makes the whole change. An unknown id updates no row.
        final String _query = "UPDATE post set commentCount = commentCount + 1 where postId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDecrementCommentCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Mirror of the increment statement, subtracting one. The SQL sets no lower bound, so a
        // stored count of 0 becomes -1.
        final String _query = "UPDATE post set commentCount = commentCount - 1 where postId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePost = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets postId to itself, so no value changes. It is still an UPDATE on post, so Room's
        // table invalidation counts it and queries that observe post run again.
        final String _query = "UPDATE post set postId = postId where postId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeletedImpl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses LIKE rather than =. An id with no wildcard characters selects the same row, but
        // SQLite's LIKE ignores ASCII case, and a % or _ inside the bound id acts as a wildcard.
        final String _query = "UPDATE post SET isDeleted = ? WHERE postId LIKE ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFeedTypeImpl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the feedType column changes. A null feedType argument stores NULL in that column.
        final String _query = "UPDATE post SET feedType = ? WHERE postId = ? ";
        return _query;
      }
    };
  }

  /**
   * Runs the insert adapter in its own transaction. If insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the write back.
   */
  @Override
  public void insertImpl(final PostEntity object) {
    // Asserts that the database is not inside a suspending transaction before this thread does
    // blocking work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPostEntity.insert(object);
      // Marks the transaction to commit. It has to come after the write and before endTransaction,
      // or the finally block rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction in finally so the database is never left holding an open transaction,
      // whether the insert succeeded or threw.
      __db.endTransaction();
    }
  }

  /**
   * Inserts each entity of the list in one transaction, so a failure on any element rolls back the
   * whole list. An empty list commits nothing.
   */
  @Override
  public void insertImpl(final List<? extends PostEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement for the whole list and binds each entity in
      // turn.
      __insertionAdapterOfPostEntity.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row keyed by the entity's postId, inside a transaction.
   */
  @Override
  public void delete(final PostEntity ekoPost) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPostEntity.handle(ekoPost);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each listed entity by postId in one transaction. Rows that do not exist are passed
   * over, and one failure rolls back the whole batch.
   */
  @Override
  public void delete(final List<? extends PostEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPostEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the stored row with the entity's values inside a transaction. An OR ABORT conflict
   * throws, and the transaction rolls back.
   */
  @Override
  public void updateImpl(final PostEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which this method does not use.
      __updateAdapterOfPostEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the inherited PostDao.insert in a transaction, so all the writes it makes commit
   * together or roll back together. Transactions begun by calls inside it join this one, so an
   * inner failure also makes the outer transaction fail.
   */
  @Override
  public void insert(final PostEntity object) {
    __db.beginTransaction();
    try {
      // Calls the base class body, which is expected to reach insertImpl. The database work
      // happens there, under this transaction.
      super.insert(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the transactional wrapper. Every write the inherited insert makes for the list
   * commits as one unit.
   */
  @Override
  public void insert(final List<? extends PostEntity> objects) {
    __db.beginTransaction();
    try {
      super.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the inherited update inside one transaction, so any reads and writes it chains together
   * cannot be split by a failure part way through.
   */
  @Override
  public void update(final PostEntity object) {
    __db.beginTransaction();
    try {
      super.update(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table. The shared statement is acquired before the transaction begins and released
   * in finally after it ends, so it returns for reuse even when the delete throws.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must follow endTransaction. Releasing earlier would let another caller take the
      // statement while this transaction is still open.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns a Completable whose body runs only when it is subscribed to, on whatever scheduler the
   * caller chooses. Each subscription acquires the statement, binds and deletes again, so
   * subscribing twice deletes twice.
   */
  @Override
  public Completable deleteById(final String postId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // The same id fills both placeholders. Index 1 is the parentPostId test and index 2 is the
        // postId test.
        int _argIndex = 1;
        if (postId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, postId);
        }
        _argIndex = 2;
        if (postId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, postId);
        }
        // The transaction opens only after binding. The Callable returns null because a
        // Completable only reports completion or an error.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // The statement goes back to the shared slot even when the delete throws, and the error
          // then reaches the Completable's subscriber.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    });
  }

  /**
   * Raises the comment count of one post by one in a blocking transaction. A post with no row is
   * left as it is, with no error.
   */
  @Override
  public void incrementCommentCount(final String postId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released in finally, after the transaction
    // ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementCommentCount.acquire();
    int _argIndex = 1;
    if (postId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfIncrementCommentCount.release(_stmt);
    }
  }

  /**
   * Lowers the comment count of one post by one in a blocking transaction. With no floor in the
   * SQL, 0 goes to -1.
   */
  @Override
  public void decrementCommentCount(final String postId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDecrementCommentCount.acquire();
    int _argIndex = 1;
    if (postId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postId);
    }
    __db.beginTransaction();
    try {
      // The row count returned here is not used, so the caller cannot tell whether a matching post
      // existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDecrementCommentCount.release(_stmt);
    }
  }

  /**
   * Touches one post's row without changing data, so observers of the post table query it again.
   * An unknown id touches nothing.
   */
  @Override
  public void updatePost(final String postId) {
    // Blocking method, so it asserts that no suspending transaction is active before it acquires
    // the statement.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePost.acquire();
    int _argIndex = 1;
    if (postId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePost.release(_stmt);
    }
  }

  /**
   * Sets the deleted flag of the matching posts. Like deleteById, nothing runs until the
   * Completable is subscribed, and each subscription runs the update again.
   */
  @Override
  Completable updateDeletedImpl(final String postId, final boolean isDeleted) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeletedImpl.acquire();
        int _argIndex = 1;
        // The boolean is bound at index 1 as 1 or 0, the same encoding the adapters use for
        // isDeleted.
        final int _tmp = isDeleted ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // The id goes to index 2, the LIKE pattern, so its case and any wildcard characters affect
        // which rows match.
        _argIndex = 2;
        if (postId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, postId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDeletedImpl.release(_stmt);
        }
      }
    });
  }

  /**
   * Writes a new feedType for one post and blocks until the transaction ends.
   */
  @Override
  void updateFeedTypeImpl(final String postId, final String feedType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFeedTypeImpl.acquire();
    // The SQL asks for feedType first and postId second, so the arguments bind in the reverse of
    // the parameter order.
    int _argIndex = 1;
    if (feedType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, feedType);
    }
    _argIndex = 2;
    if (postId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFeedTypeImpl.release(_stmt);
    }
  }

  /**
   * Blocking lookup of many posts at once. The IN list is built at run time because the number of
   * ids varies. A null list throws NullPointerException at size() before any query runs.
   */
  @Override
  List<PostEntity> getByIdsNowImpl(final List<String> postIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The table-qualified column post.postId names the IN target. Only the part in brackets
    // changes with the input.
    _stringBuilder.append("SELECT * from post where post.postId IN (");
    final int _inputSize = postIds.size();
    // appendPlaceholders writes one ? per id, separated by commas, so three ids give IN (?,?,?).
    // An empty list gives IN (), which SQLite accepts as matching nothing, so the result is an
    // empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The number of arguments equals the list size, because the query has no other placeholders.
    final int _argCount = 0 + _inputSize;
    // Takes a pooled query object sized for this many arguments. It must be released, which the
    // finally block does after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids in list order from index 1. A duplicate id is bound twice, but each matching
    // row still appears once, because IN tests membership.
    for (String _item : postIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Asserted only after binding, just before the blocking query runs on this thread.
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the calling thread. Rows come back in SQLite's order, not in the
    // order of postIds.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are found once by name, before the loop. A renamed or missing column throws
      // IllegalArgumentException here instead of letting a wrong field be read.
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfParentPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPostId");
      final int _cursorIndexOfPostedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedUserId");
      final int _cursorIndexOfSharedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedUserId");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfSharedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedCount");
      final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions");
      final int _cursorIndexOfReactionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "flagCount");
      final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "editedAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(_cursor, "targetType");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfPostDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "postDataType");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfChildPostIds = CursorUtil.getColumnIndexOrThrow(_cursor, "childPostIds");
      final int _cursorIndexOfFeedType = CursorUtil.getColumnIndexOrThrow(_cursor, "feedType");
      final int _cursorIndexOfMentionees = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionees");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      // getCount sizes the list up front. Ids with no stored row are simply absent, so the result
      // may be shorter than the input.
      final List<PostEntity> _result = new ArrayList<PostEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PostEntity _item_1;
        // Each row becomes a new PostEntity, filled through its setters one column at a time.
        _item_1 = new PostEntity();
        final String _tmpPostId;
        // Nullable text columns are tested with isNull first, so SQL NULL becomes Java null rather
        // than whatever getString would give.
        if (_cursor.isNull(_cursorIndexOfPostId)) {
          _tmpPostId = null;
        } else {
          _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
        }
        _item_1.setPostId(_tmpPostId);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item_1.setPath(_tmpPath);
        final String _tmpParentPostId;
        if (_cursor.isNull(_cursorIndexOfParentPostId)) {
          _tmpParentPostId = null;
        } else {
          _tmpParentPostId = _cursor.getString(_cursorIndexOfParentPostId);
        }
        _item_1.setParentPostId(_tmpParentPostId);
        final String _tmpPostedUserId;
        if (_cursor.isNull(_cursorIndexOfPostedUserId)) {
          _tmpPostedUserId = null;
        } else {
          _tmpPostedUserId = _cursor.getString(_cursorIndexOfPostedUserId);
        }
        _item_1.setPostedUserId(_tmpPostedUserId);
        final String _tmpSharedUserId;
        if (_cursor.isNull(_cursorIndexOfSharedUserId)) {
          _tmpSharedUserId = null;
        } else {
          _tmpSharedUserId = _cursor.getString(_cursorIndexOfSharedUserId);
        }
        _item_1.setSharedUserId(_tmpSharedUserId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMetadata);
        }
        final JsonObject _tmpMetadata;
        // The stored text, or null, goes to the converter. What the entity receives for a NULL
        // column is whatever the converter returns for null.
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
        _item_1.setMetadata(_tmpMetadata);
        final int _tmpSharedCount;
        // Counts are read with getInt and no null test, which matches the adapters always binding
        // a number for them.
        _tmpSharedCount = _cursor.getInt(_cursorIndexOfSharedCount);
        _item_1.setSharedCount(_tmpSharedCount);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfReactions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfReactions);
        }
        final AmityReactionMap _tmpReactions;
        // Rebuilds the reaction map from its stored text through the same converter the adapters
        // use to write it.
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_1);
        _item_1.setReactions(_tmpReactions);
        final int _tmpReactionCount;
        _tmpReactionCount = _cursor.getInt(_cursorIndexOfReactionCount);
        _item_1.setReactionCount(_tmpReactionCount);
        final int _tmpCommentCount;
        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _item_1.setCommentCount(_tmpCommentCount);
        final int _tmpFlagCount;
        _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
        _item_1.setFlagCount(_tmpFlagCount);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEditedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfEditedAt);
        }
        final DateTime _tmpEditedAt;
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
        _item_1.setEditedAt(_tmpEditedAt);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        // Any nonzero stored value reads back as deleted. Only 0 means not deleted.
        _tmpIsDeleted = _tmp_3 != 0;
        _item_1.setDeleted(_tmpIsDeleted);
        final String _tmpTargetType;
        if (_cursor.isNull(_cursorIndexOfTargetType)) {
          _tmpTargetType = null;
        } else {
          _tmpTargetType = _cursor.getString(_cursorIndexOfTargetType);
        }
        _item_1.setTargetType(_tmpTargetType);
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        _item_1.setTargetId(_tmpTargetId);
        final String _tmpPostDataType;
        if (_cursor.isNull(_cursorIndexOfPostDataType)) {
          _tmpPostDataType = null;
        } else {
          _tmpPostDataType = _cursor.getString(_cursorIndexOfPostDataType);
        }
        _item_1.setPostDataType(_tmpPostDataType);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfData);
        }
        final JsonObject _tmpData;
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
        _item_1.setData(_tmpData);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfChildPostIds)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfChildPostIds);
        }
        final List<String> _tmpChildPostIds;
        // The child id list is rebuilt from one stored text value by the list converter.
        _tmpChildPostIds = __stringListConverter.stringToStringList(_tmp_5);
        _item_1.setChildPostIds(_tmpChildPostIds);
        final String _tmpFeedType;
        if (_cursor.isNull(_cursorIndexOfFeedType)) {
          _tmpFeedType = null;
        } else {
          _tmpFeedType = _cursor.getString(_cursorIndexOfFeedType);
        }
        _item_1.setFeedType(_tmpFeedType);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMentionees)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfMentionees);
        }
        final List<EkoMentioneesDto> _tmpMentionees;
        // The JSON text is parsed back into mentionee objects by the converter that wrote it.
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_6);
        _item_1.setMentionees(_tmpMentionees);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final DateTime _tmpCreatedAt;
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
        _item_1.setCreatedAt(_tmpCreatedAt);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final DateTime _tmpUpdatedAt;
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
        _item_1.setUpdatedAt(_tmpUpdatedAt);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        final DateTime _tmpExpiresAt;
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
        _item_1.setExpiresAt(_tmpExpiresAt);
        _result.add(_item_1);
      }
      // Returns the filled list. Closing the cursor and releasing the query still happen in
      // finally.
      return _result;
    } finally {
      // The cursor closes and the query object returns to the pool even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking lookup of one post. IN (?) with one bound value behaves like equality, and the method
   * returns null when no row matches.
   */
  @Override
  PostEntity getByIdNowImpl(final String postIds) {
    // LIMIT 1 keeps at most one row, so the code below reads only the first row.
    final String _sql = "SELECT * from post where post.postId IN (?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The parameter holds a single id despite its name. null binds NULL, which matches no row, so
    // the result is null.
    if (postIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postIds);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfParentPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPostId");
      final int _cursorIndexOfPostedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedUserId");
      final int _cursorIndexOfSharedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedUserId");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfSharedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedCount");
      final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions");
      final int _cursorIndexOfReactionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "flagCount");
      final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "editedAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(_cursor, "targetType");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfPostDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "postDataType");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfChildPostIds = CursorUtil.getColumnIndexOrThrow(_cursor, "childPostIds");
      final int _cursorIndexOfFeedType = CursorUtil.getColumnIndexOrThrow(_cursor, "feedType");
      final int _cursorIndexOfMentionees = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionees");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final PostEntity _result;
      // moveToFirst returns false on an empty cursor, which leads to the null result in the else
      // branch.
      if(_cursor.moveToFirst()) {
        _result = new PostEntity();
        final String _tmpPostId;
        if (_cursor.isNull(_cursorIndexOfPostId)) {
          _tmpPostId = null;
        } else {
          _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
        }
        _result.setPostId(_tmpPostId);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _result.setPath(_tmpPath);
        final String _tmpParentPostId;
        if (_cursor.isNull(_cursorIndexOfParentPostId)) {
          _tmpParentPostId = null;
        } else {
          _tmpParentPostId = _cursor.getString(_cursorIndexOfParentPostId);
        }
        _result.setParentPostId(_tmpParentPostId);
        final String _tmpPostedUserId;
        if (_cursor.isNull(_cursorIndexOfPostedUserId)) {
          _tmpPostedUserId = null;
        } else {
          _tmpPostedUserId = _cursor.getString(_cursorIndexOfPostedUserId);
        }
        _result.setPostedUserId(_tmpPostedUserId);
        final String _tmpSharedUserId;
        if (_cursor.isNull(_cursorIndexOfSharedUserId)) {
          _tmpSharedUserId = null;
        } else {
          _tmpSharedUserId = _cursor.getString(_cursorIndexOfSharedUserId);
        }
        _result.setSharedUserId(_tmpSharedUserId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMetadata);
        }
        final JsonObject _tmpMetadata;
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
        _result.setMetadata(_tmpMetadata);
        final int _tmpSharedCount;
        _tmpSharedCount = _cursor.getInt(_cursorIndexOfSharedCount);
        _result.setSharedCount(_tmpSharedCount);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfReactions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfReactions);
        }
        final AmityReactionMap _tmpReactions;
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_1);
        _result.setReactions(_tmpReactions);
        final int _tmpReactionCount;
        _tmpReactionCount = _cursor.getInt(_cursorIndexOfReactionCount);
        _result.setReactionCount(_tmpReactionCount);
        final int _tmpCommentCount;
        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _result.setCommentCount(_tmpCommentCount);
        final int _tmpFlagCount;
        _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
        _result.setFlagCount(_tmpFlagCount);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEditedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfEditedAt);
        }
        final DateTime _tmpEditedAt;
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
        _result.setEditedAt(_tmpEditedAt);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        _result.setDeleted(_tmpIsDeleted);
        final String _tmpTargetType;
        if (_cursor.isNull(_cursorIndexOfTargetType)) {
          _tmpTargetType = null;
        } else {
          _tmpTargetType = _cursor.getString(_cursorIndexOfTargetType);
        }
        _result.setTargetType(_tmpTargetType);
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        _result.setTargetId(_tmpTargetId);
        final String _tmpPostDataType;
        if (_cursor.isNull(_cursorIndexOfPostDataType)) {
          _tmpPostDataType = null;
        } else {
          _tmpPostDataType = _cursor.getString(_cursorIndexOfPostDataType);
        }
        _result.setPostDataType(_tmpPostDataType);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfData);
        }
        final JsonObject _tmpData;
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
        _result.setData(_tmpData);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfChildPostIds)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfChildPostIds);
        }
        final List<String> _tmpChildPostIds;
        _tmpChildPostIds = __stringListConverter.stringToStringList(_tmp_5);
        _result.setChildPostIds(_tmpChildPostIds);
        final String _tmpFeedType;
        if (_cursor.isNull(_cursorIndexOfFeedType)) {
          _tmpFeedType = null;
        } else {
          _tmpFeedType = _cursor.getString(_cursorIndexOfFeedType);
        }
        _result.setFeedType(_tmpFeedType);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMentionees)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfMentionees);
        }
        final List<EkoMentioneesDto> _tmpMentionees;
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_6);
        _result.setMentionees(_tmpMentionees);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final DateTime _tmpCreatedAt;
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final DateTime _tmpUpdatedAt;
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        final DateTime _tmpExpiresAt;
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
        _result.setExpiresAt(_tmpExpiresAt);
      } else {
        // No row means null, which callers must handle.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds a Flowable with at most one post for a target: the most recently updated one that
   * matches the post types, the deletion and feed filters, is newer than now, and is not listed in
   * amity_paging_id for this hash and nonce. The SQL is built at run time because postTypes varies
   * in length. There is no parentPostId condition, so rows with or without a parent both qualify.
   */
  @Override
  Flowable<PostEntity> getLatestChildrenPostImpl(final String targetId, final String targetType,
      final List<String> postTypes, final int hash, final int nonce, final DateTime now,
      final Boolean includeDeleted, final String feedType) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Each fixed filter is written as a separate "?" append, so the final SQL text has the
    // placeholders in the order that the bind steps below follow.
    _stringBuilder.append("SELECT * from post where post.targetType = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and post.targetId = ");
    _stringBuilder.append("?");
    // Each optional filter has the form column = (case when ? is null then column else ? end). A
    // null argument compares the column with itself, and a value compares the column with that
    // value. Both placeholders take the same argument, which is why indexes 3 and 4, and 5 and 6,
    // repeat.
    _stringBuilder.append("  and post.isDeleted = (case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" is null then post.isDeleted else ");
    _stringBuilder.append("?");
    // For feedType, a null argument still leaves out rows whose feedType is NULL, because NULL =
    // NULL is not true in SQL.
    _stringBuilder.append(" end) and post.feedType = (case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" is null then post.feedType else ");
    _stringBuilder.append("?");
    _stringBuilder.append(" end) and post.postDataType in (");
    // One placeholder per post type. An empty list gives in (), which matches nothing, so the
    // Flowable never finds a row.
    final int _inputSize = postTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // updatedAt and now are both converter text, so > compares them as text.
    _stringBuilder.append(")  and post.updatedAt > ");
    _stringBuilder.append("?");
    // Leaves out every post whose id is stored in amity_paging_id under this exact pair of hash
    // and nonce.
    _stringBuilder.append(" and post.postId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") and amity_paging_id.nonce = (");
    _stringBuilder.append("?");
    // Newest updatedAt first with limit 1, so each run yields at most one post.
    _stringBuilder.append(") ) order by post.updatedAt  desc limit 1");
    final String _sql = _stringBuilder.toString();
    // Nine fixed placeholders plus one per post type. With two types: indexes 1 to 6 are the
    // filters, 7 and 8 the types, 9 is now, 10 is hash and 11 is nonce, eleven in all.
    final int _argCount = 9 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Index 1 takes targetType, because the SQL tests targetType before targetId, the reverse of
    // the parameter order.
    int _argIndex = 1;
    if (targetType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetType);
    }
    _argIndex = 2;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    _argIndex = 3;
    final Integer _tmp;
    // The Boolean maps to 1, 0 or null, and null switches the isDeleted filter off. With
    // includeDeleted false, 0 is bound to both indexes and only rows with isDeleted = 0 remain.
    _tmp = includeDeleted == null ? null : (includeDeleted ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 4;
    final Integer _tmp_1;
    _tmp_1 = includeDeleted == null ? null : (includeDeleted ? 1 : 0);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 5;
    // The same feedType is bound to index 5, the null test, and to index 6, the value compared.
    if (feedType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, feedType);
    }
    _argIndex = 6;
    if (feedType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, feedType);
    }
    // The type placeholders start at index 7, right after the six fixed filters, and go up by one
    // per type.
    _argIndex = 7;
    for (String _item : postTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The index is set again after the loop to 7 plus the list size, the first slot after the type
    // placeholders.
    _argIndex = 7 + _inputSize;
    // now goes through the same converter the adapters use, so it is compared with stored text of
    // the same form.
    final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(now);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    _argIndex = 8 + _inputSize;
    // hash and nonce are ints, widened to long for binding, and select the amity_paging_id rows to
    // leave out.
    _statement.bindLong(_argIndex, hash);
    _argIndex = 9 + _inputSize;
    _statement.bindLong(_argIndex, nonce);
    // RxRoom runs the Callable when subscribed and again whenever post or amity_paging_id is
    // invalidated, so a write to either table brings a fresh result. The statement is bound once,
    // here, and every run reuses it.
    return RxRoom.createFlowable(__db, false, new String[] {"post",
        "amity_paging_id"}, new Callable<PostEntity>() {
      @Override
      public PostEntity call() throws Exception {
        // Runs on each re-query. A null result means no matching row, and the Flowable then emits
        // nothing for that run instead of a null item.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfParentPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPostId");
          final int _cursorIndexOfPostedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedUserId");
          final int _cursorIndexOfSharedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedUserId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfSharedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedCount");
          final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions");
          final int _cursorIndexOfReactionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionCount");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "flagCount");
          final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "editedAt");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(_cursor, "targetType");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfPostDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "postDataType");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfChildPostIds = CursorUtil.getColumnIndexOrThrow(_cursor, "childPostIds");
          final int _cursorIndexOfFeedType = CursorUtil.getColumnIndexOrThrow(_cursor, "feedType");
          final int _cursorIndexOfMentionees = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionees");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final PostEntity _result;
          // Only the first row is read, which is also the only row because of limit 1.
          if(_cursor.moveToFirst()) {
            _result = new PostEntity();
            final String _tmpPostId;
            if (_cursor.isNull(_cursorIndexOfPostId)) {
              _tmpPostId = null;
            } else {
              _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
            }
            _result.setPostId(_tmpPostId);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _result.setPath(_tmpPath);
            final String _tmpParentPostId;
            if (_cursor.isNull(_cursorIndexOfParentPostId)) {
              _tmpParentPostId = null;
            } else {
              _tmpParentPostId = _cursor.getString(_cursorIndexOfParentPostId);
            }
            _result.setParentPostId(_tmpParentPostId);
            final String _tmpPostedUserId;
            if (_cursor.isNull(_cursorIndexOfPostedUserId)) {
              _tmpPostedUserId = null;
            } else {
              _tmpPostedUserId = _cursor.getString(_cursorIndexOfPostedUserId);
            }
            _result.setPostedUserId(_tmpPostedUserId);
            final String _tmpSharedUserId;
            if (_cursor.isNull(_cursorIndexOfSharedUserId)) {
              _tmpSharedUserId = null;
            } else {
              _tmpSharedUserId = _cursor.getString(_cursorIndexOfSharedUserId);
            }
            _result.setSharedUserId(_tmpSharedUserId);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMetadata);
            }
            final JsonObject _tmpMetadata;
            _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
            _result.setMetadata(_tmpMetadata);
            final int _tmpSharedCount;
            _tmpSharedCount = _cursor.getInt(_cursorIndexOfSharedCount);
            _result.setSharedCount(_tmpSharedCount);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfReactions)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfReactions);
            }
            final AmityReactionMap _tmpReactions;
            _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_4);
            _result.setReactions(_tmpReactions);
            final int _tmpReactionCount;
            _tmpReactionCount = _cursor.getInt(_cursorIndexOfReactionCount);
            _result.setReactionCount(_tmpReactionCount);
            final int _tmpCommentCount;
            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            _result.setCommentCount(_tmpCommentCount);
            final int _tmpFlagCount;
            _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
            _result.setFlagCount(_tmpFlagCount);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfEditedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfEditedAt);
            }
            final DateTime _tmpEditedAt;
            _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
            _result.setEditedAt(_tmpEditedAt);
            final boolean _tmpIsDeleted;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_6 != 0;
            _result.setDeleted(_tmpIsDeleted);
            final String _tmpTargetType;
            if (_cursor.isNull(_cursorIndexOfTargetType)) {
              _tmpTargetType = null;
            } else {
              _tmpTargetType = _cursor.getString(_cursorIndexOfTargetType);
            }
            _result.setTargetType(_tmpTargetType);
            final String _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            }
            _result.setTargetId(_tmpTargetId);
            final String _tmpPostDataType;
            if (_cursor.isNull(_cursorIndexOfPostDataType)) {
              _tmpPostDataType = null;
            } else {
              _tmpPostDataType = _cursor.getString(_cursorIndexOfPostDataType);
            }
            _result.setPostDataType(_tmpPostDataType);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfData);
            }
            final JsonObject _tmpData;
            _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_7);
            _result.setData(_tmpData);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfChildPostIds)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfChildPostIds);
            }
            final List<String> _tmpChildPostIds;
            _tmpChildPostIds = __stringListConverter.stringToStringList(_tmp_8);
            _result.setChildPostIds(_tmpChildPostIds);
            final String _tmpFeedType;
            if (_cursor.isNull(_cursorIndexOfFeedType)) {
              _tmpFeedType = null;
            } else {
              _tmpFeedType = _cursor.getString(_cursorIndexOfFeedType);
            }
            _result.setFeedType(_tmpFeedType);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfMentionees)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfMentionees);
            }
            final List<EkoMentioneesDto> _tmpMentionees;
            _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_9);
            _result.setMentionees(_tmpMentionees);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final DateTime _tmpCreatedAt;
            _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
            _result.setCreatedAt(_tmpCreatedAt);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final DateTime _tmpUpdatedAt;
            _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            final DateTime _tmpExpiresAt;
            _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
            _result.setExpiresAt(_tmpExpiresAt);
          } else {
            // No row yields null, and RxRoom treats that as nothing to emit.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor closes after each run. The query object stays bound for the next run.
          _cursor.close();
        }
      }

      // The pooled query returns to the pool only when the garbage collector finalizes this
      // Callable, because every re-run needs the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same shape as the children query, but with a fixed list of parameters, no post type filter and
   * an extra "parentPostId is null" test, so only posts with no parent qualify.
   */
  @Override
  Flowable<PostEntity> getLatestParentPostImpl(final String targetId, final String targetType,
      final int hash, final int nonce, final DateTime now, final Boolean includeDeleted,
      final String feedType) {
    // Fixed SQL with nine placeholders, in the order targetType, targetId, includeDeleted twice,
    // feedType twice, now, hash, nonce.
    final String _sql = "SELECT * from post where post.targetType = ? and post.targetId = ?  and post.parentPostId is null and post.isDeleted = (case when ? is null then post.isDeleted else ? end) and post.feedType = (case when ? is null then post.feedType else ? end) and post.updatedAt > ? and post.postId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (?) and amity_paging_id.nonce = (?) ) order by post.updatedAt  desc limit 1";
    // Nine arguments: 1 targetType, 2 targetId, 3 and 4 includeDeleted, 5 and 6 feedType, 7 now, 8
    // hash, 9 nonce.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (targetType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetType);
    }
    _argIndex = 2;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    _argIndex = 3;
    final Integer _tmp;
    // A null includeDeleted turns the deletion filter off. true keeps only rows stored with 1, and
    // false only rows stored with 0.
    _tmp = includeDeleted == null ? null : (includeDeleted ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 4;
    final Integer _tmp_1;
    _tmp_1 = includeDeleted == null ? null : (includeDeleted ? 1 : 0);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 5;
    if (feedType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, feedType);
    }
    _argIndex = 6;
    if (feedType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, feedType);
    }
    _argIndex = 7;
    // now goes through the same converter as the stored updatedAt text, so the > test compares
    // values of the same form.
    final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(now);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    _argIndex = 8;
    _statement.bindLong(_argIndex, hash);
    _argIndex = 9;
    _statement.bindLong(_argIndex, nonce);
    // The Flowable watches both tables, so recording a post id in amity_paging_id makes the query
    // run again and skip that post.
    return RxRoom.createFlowable(__db, false, new String[] {"post",
        "amity_paging_id"}, new Callable<PostEntity>() {
      @Override
      public PostEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfParentPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPostId");
          final int _cursorIndexOfPostedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedUserId");
          final int _cursorIndexOfSharedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedUserId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfSharedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedCount");
          final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions");
          final int _cursorIndexOfReactionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionCount");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "flagCount");
          final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "editedAt");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(_cursor, "targetType");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfPostDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "postDataType");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfChildPostIds = CursorUtil.getColumnIndexOrThrow(_cursor, "childPostIds");
          final int _cursorIndexOfFeedType = CursorUtil.getColumnIndexOrThrow(_cursor, "feedType");
          final int _cursorIndexOfMentionees = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionees");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final PostEntity _result;
          // A matching row is mapped field by field. Otherwise the result is null and nothing is
          // emitted.
          if(_cursor.moveToFirst()) {
            _result = new PostEntity();
            final String _tmpPostId;
            if (_cursor.isNull(_cursorIndexOfPostId)) {
              _tmpPostId = null;
            } else {
              _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
            }
            _result.setPostId(_tmpPostId);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _result.setPath(_tmpPath);
            final String _tmpParentPostId;
            if (_cursor.isNull(_cursorIndexOfParentPostId)) {
              _tmpParentPostId = null;
            } else {
              _tmpParentPostId = _cursor.getString(_cursorIndexOfParentPostId);
            }
            _result.setParentPostId(_tmpParentPostId);
            final String _tmpPostedUserId;
            if (_cursor.isNull(_cursorIndexOfPostedUserId)) {
              _tmpPostedUserId = null;
            } else {
              _tmpPostedUserId = _cursor.getString(_cursorIndexOfPostedUserId);
            }
            _result.setPostedUserId(_tmpPostedUserId);
            final String _tmpSharedUserId;
            if (_cursor.isNull(_cursorIndexOfSharedUserId)) {
              _tmpSharedUserId = null;
            } else {
              _tmpSharedUserId = _cursor.getString(_cursorIndexOfSharedUserId);
            }
            _result.setSharedUserId(_tmpSharedUserId);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMetadata);
            }
            final JsonObject _tmpMetadata;
            _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
            _result.setMetadata(_tmpMetadata);
            final int _tmpSharedCount;
            _tmpSharedCount = _cursor.getInt(_cursorIndexOfSharedCount);
            _result.setSharedCount(_tmpSharedCount);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfReactions)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfReactions);
            }
            final AmityReactionMap _tmpReactions;
            _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_4);
            _result.setReactions(_tmpReactions);
            final int _tmpReactionCount;
            _tmpReactionCount = _cursor.getInt(_cursorIndexOfReactionCount);
            _result.setReactionCount(_tmpReactionCount);
            final int _tmpCommentCount;
            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            _result.setCommentCount(_tmpCommentCount);
            final int _tmpFlagCount;
            _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
            _result.setFlagCount(_tmpFlagCount);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfEditedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfEditedAt);
            }
            final DateTime _tmpEditedAt;
            _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
            _result.setEditedAt(_tmpEditedAt);
            final boolean _tmpIsDeleted;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_6 != 0;
            _result.setDeleted(_tmpIsDeleted);
            final String _tmpTargetType;
            if (_cursor.isNull(_cursorIndexOfTargetType)) {
              _tmpTargetType = null;
            } else {
              _tmpTargetType = _cursor.getString(_cursorIndexOfTargetType);
            }
            _result.setTargetType(_tmpTargetType);
            final String _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            }
            _result.setTargetId(_tmpTargetId);
            final String _tmpPostDataType;
            if (_cursor.isNull(_cursorIndexOfPostDataType)) {
              _tmpPostDataType = null;
            } else {
              _tmpPostDataType = _cursor.getString(_cursorIndexOfPostDataType);
            }
            _result.setPostDataType(_tmpPostDataType);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfData);
            }
            final JsonObject _tmpData;
            _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_7);
            _result.setData(_tmpData);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfChildPostIds)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfChildPostIds);
            }
            final List<String> _tmpChildPostIds;
            _tmpChildPostIds = __stringListConverter.stringToStringList(_tmp_8);
            _result.setChildPostIds(_tmpChildPostIds);
            final String _tmpFeedType;
            if (_cursor.isNull(_cursorIndexOfFeedType)) {
              _tmpFeedType = null;
            } else {
              _tmpFeedType = _cursor.getString(_cursorIndexOfFeedType);
            }
            _result.setFeedType(_tmpFeedType);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfMentionees)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfMentionees);
            }
            final List<EkoMentioneesDto> _tmpMentionees;
            _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_9);
            _result.setMentionees(_tmpMentionees);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final DateTime _tmpCreatedAt;
            _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
            _result.setCreatedAt(_tmpCreatedAt);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final DateTime _tmpUpdatedAt;
            _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            final DateTime _tmpExpiresAt;
            _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
            _result.setExpiresAt(_tmpExpiresAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only at finalization, because the Flowable may re-run the
      // query any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes one post by id as a Flowable. It re-runs whenever any row of post changes, not only
   * the observed one.
   */
  @Override
  Flowable<PostEntity> getPostImpl(final String postIds) {
    // Same SQL as getByIdNowImpl, but evaluated each time the post table is invalidated instead of
    // once.
    final String _sql = "SELECT * from post where post.postId IN (?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (postIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postIds);
    }
    // Only post is watched, so changes to other tables do not bring a new result.
    return RxRoom.createFlowable(__db, false, new String[] {"post"}, new Callable<PostEntity>() {
      @Override
      public PostEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfParentPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPostId");
          final int _cursorIndexOfPostedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedUserId");
          final int _cursorIndexOfSharedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedUserId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfSharedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedCount");
          final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions");
          final int _cursorIndexOfReactionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionCount");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "flagCount");
          final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "editedAt");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(_cursor, "targetType");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfPostDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "postDataType");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfChildPostIds = CursorUtil.getColumnIndexOrThrow(_cursor, "childPostIds");
          final int _cursorIndexOfFeedType = CursorUtil.getColumnIndexOrThrow(_cursor, "feedType");
          final int _cursorIndexOfMentionees = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionees");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final PostEntity _result;
          // The row exists, so a fresh entity is built. A missing post leads to the null branch
          // below.
          if(_cursor.moveToFirst()) {
            _result = new PostEntity();
            final String _tmpPostId;
            if (_cursor.isNull(_cursorIndexOfPostId)) {
              _tmpPostId = null;
            } else {
              _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
            }
            _result.setPostId(_tmpPostId);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _result.setPath(_tmpPath);
            final String _tmpParentPostId;
            if (_cursor.isNull(_cursorIndexOfParentPostId)) {
              _tmpParentPostId = null;
            } else {
              _tmpParentPostId = _cursor.getString(_cursorIndexOfParentPostId);
            }
            _result.setParentPostId(_tmpParentPostId);
            final String _tmpPostedUserId;
            if (_cursor.isNull(_cursorIndexOfPostedUserId)) {
              _tmpPostedUserId = null;
            } else {
              _tmpPostedUserId = _cursor.getString(_cursorIndexOfPostedUserId);
            }
            _result.setPostedUserId(_tmpPostedUserId);
            final String _tmpSharedUserId;
            if (_cursor.isNull(_cursorIndexOfSharedUserId)) {
              _tmpSharedUserId = null;
            } else {
              _tmpSharedUserId = _cursor.getString(_cursorIndexOfSharedUserId);
            }
            _result.setSharedUserId(_tmpSharedUserId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMetadata);
            }
            final JsonObject _tmpMetadata;
            _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
            _result.setMetadata(_tmpMetadata);
            final int _tmpSharedCount;
            _tmpSharedCount = _cursor.getInt(_cursorIndexOfSharedCount);
            _result.setSharedCount(_tmpSharedCount);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReactions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfReactions);
            }
            final AmityReactionMap _tmpReactions;
            _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_1);
            _result.setReactions(_tmpReactions);
            final int _tmpReactionCount;
            _tmpReactionCount = _cursor.getInt(_cursorIndexOfReactionCount);
            _result.setReactionCount(_tmpReactionCount);
            final int _tmpCommentCount;
            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            _result.setCommentCount(_tmpCommentCount);
            final int _tmpFlagCount;
            _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
            _result.setFlagCount(_tmpFlagCount);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEditedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEditedAt);
            }
            final DateTime _tmpEditedAt;
            _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
            _result.setEditedAt(_tmpEditedAt);
            final boolean _tmpIsDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_3 != 0;
            _result.setDeleted(_tmpIsDeleted);
            final String _tmpTargetType;
            if (_cursor.isNull(_cursorIndexOfTargetType)) {
              _tmpTargetType = null;
            } else {
              _tmpTargetType = _cursor.getString(_cursorIndexOfTargetType);
            }
            _result.setTargetType(_tmpTargetType);
            final String _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            }
            _result.setTargetId(_tmpTargetId);
            final String _tmpPostDataType;
            if (_cursor.isNull(_cursorIndexOfPostDataType)) {
              _tmpPostDataType = null;
            } else {
              _tmpPostDataType = _cursor.getString(_cursorIndexOfPostDataType);
            }
            _result.setPostDataType(_tmpPostDataType);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfData);
            }
            final JsonObject _tmpData;
            _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
            _result.setData(_tmpData);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfChildPostIds)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfChildPostIds);
            }
            final List<String> _tmpChildPostIds;
            _tmpChildPostIds = __stringListConverter.stringToStringList(_tmp_5);
            _result.setChildPostIds(_tmpChildPostIds);
            final String _tmpFeedType;
            if (_cursor.isNull(_cursorIndexOfFeedType)) {
              _tmpFeedType = null;
            } else {
              _tmpFeedType = _cursor.getString(_cursorIndexOfFeedType);
            }
            _result.setFeedType(_tmpFeedType);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfMentionees)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfMentionees);
            }
            final List<EkoMentioneesDto> _tmpMentionees;
            _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_6);
            _result.setMentionees(_tmpMentionees);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final DateTime _tmpCreatedAt;
            _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
            _result.setCreatedAt(_tmpCreatedAt);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final DateTime _tmpUpdatedAt;
            _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            final DateTime _tmpExpiresAt;
            _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
            _result.setExpiresAt(_tmpExpiresAt);
          } else {
            // With no matching row the result is null, so the Flowable stays silent until the post
            // appears.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared query once this Callable is collected, ending its reuse across runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same lookup as getPostImpl but without LIMIT, returning a list. An empty list is a real value,
   * so a missing post is emitted as an empty list instead of being skipped.
   */
  @Override
  Flowable<List<PostEntity>> observePostImpl(final String postId) {
    final String _sql = "SELECT * from post where post.postId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (postId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postId);
    }
    // Every change to post makes this run again, and each run emits a new list.
    return RxRoom.createFlowable(__db, false, new String[] {"post"}, new Callable<List<PostEntity>>() {
      @Override
      public List<PostEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfParentPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPostId");
          final int _cursorIndexOfPostedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedUserId");
          final int _cursorIndexOfSharedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedUserId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfSharedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedCount");
          final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions");
          final int _cursorIndexOfReactionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionCount");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "flagCount");
          final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "editedAt");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(_cursor, "targetType");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfPostDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "postDataType");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfChildPostIds = CursorUtil.getColumnIndexOrThrow(_cursor, "childPostIds");
          final int _cursorIndexOfFeedType = CursorUtil.getColumnIndexOrThrow(_cursor, "feedType");
          final int _cursorIndexOfMentionees = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionees");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          // getCount sizes the list. Zero rows leave it empty but still emitted.
          final List<PostEntity> _result = new ArrayList<PostEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PostEntity _item;
            _item = new PostEntity();
            final String _tmpPostId;
            if (_cursor.isNull(_cursorIndexOfPostId)) {
              _tmpPostId = null;
            } else {
              _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
            }
            _item.setPostId(_tmpPostId);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _item.setPath(_tmpPath);
            final String _tmpParentPostId;
            if (_cursor.isNull(_cursorIndexOfParentPostId)) {
              _tmpParentPostId = null;
            } else {
              _tmpParentPostId = _cursor.getString(_cursorIndexOfParentPostId);
            }
            _item.setParentPostId(_tmpParentPostId);
            final String _tmpPostedUserId;
            if (_cursor.isNull(_cursorIndexOfPostedUserId)) {
              _tmpPostedUserId = null;
            } else {
              _tmpPostedUserId = _cursor.getString(_cursorIndexOfPostedUserId);
            }
            _item.setPostedUserId(_tmpPostedUserId);
            final String _tmpSharedUserId;
            if (_cursor.isNull(_cursorIndexOfSharedUserId)) {
              _tmpSharedUserId = null;
            } else {
              _tmpSharedUserId = _cursor.getString(_cursorIndexOfSharedUserId);
            }
            _item.setSharedUserId(_tmpSharedUserId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMetadata);
            }
            final JsonObject _tmpMetadata;
            _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
            _item.setMetadata(_tmpMetadata);
            final int _tmpSharedCount;
            _tmpSharedCount = _cursor.getInt(_cursorIndexOfSharedCount);
            _item.setSharedCount(_tmpSharedCount);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReactions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfReactions);
            }
            final AmityReactionMap _tmpReactions;
            _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_1);
            _item.setReactions(_tmpReactions);
            final int _tmpReactionCount;
            _tmpReactionCount = _cursor.getInt(_cursorIndexOfReactionCount);
            _item.setReactionCount(_tmpReactionCount);
            final int _tmpCommentCount;
            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            _item.setCommentCount(_tmpCommentCount);
            final int _tmpFlagCount;
            _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
            _item.setFlagCount(_tmpFlagCount);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEditedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEditedAt);
            }
            final DateTime _tmpEditedAt;
            _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
            _item.setEditedAt(_tmpEditedAt);
            final boolean _tmpIsDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_3 != 0;
            _item.setDeleted(_tmpIsDeleted);
            final String _tmpTargetType;
            if (_cursor.isNull(_cursorIndexOfTargetType)) {
              _tmpTargetType = null;
            } else {
              _tmpTargetType = _cursor.getString(_cursorIndexOfTargetType);
            }
            _item.setTargetType(_tmpTargetType);
            final String _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            }
            _item.setTargetId(_tmpTargetId);
            final String _tmpPostDataType;
            if (_cursor.isNull(_cursorIndexOfPostDataType)) {
              _tmpPostDataType = null;
            } else {
              _tmpPostDataType = _cursor.getString(_cursorIndexOfPostDataType);
            }
            _item.setPostDataType(_tmpPostDataType);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfData);
            }
            final JsonObject _tmpData;
            _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
            _item.setData(_tmpData);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfChildPostIds)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfChildPostIds);
            }
            final List<String> _tmpChildPostIds;
            _tmpChildPostIds = __stringListConverter.stringToStringList(_tmp_5);
            _item.setChildPostIds(_tmpChildPostIds);
            final String _tmpFeedType;
            if (_cursor.isNull(_cursorIndexOfFeedType)) {
              _tmpFeedType = null;
            } else {
              _tmpFeedType = _cursor.getString(_cursorIndexOfFeedType);
            }
            _item.setFeedType(_tmpFeedType);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfMentionees)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfMentionees);
            }
            final List<EkoMentioneesDto> _tmpMentionees;
            _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_6);
            _item.setMentionees(_tmpMentionees);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final DateTime _tmpCreatedAt;
            _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final DateTime _tmpUpdatedAt;
            _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            final DateTime _tmpExpiresAt;
            _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
            _item.setExpiresAt(_tmpExpiresAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is released to the pool only when this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a paging factory for the top-level posts of one community feed. Posts are kept only
   * when a stored community_feed_query_token row for the same community, feed, deleted status and
   * sort, on page 1, lists their id. Each page is loaded with LIMIT and OFFSET over this query.
   */
  @Override
  DataSource.Factory<Integer, PostEntity> getCommunityFeedDataSourceImpl(final String communityId,
      final String feedType, final Boolean isDeleted, final String deletedStatus,
      final Boolean isSortedAsc, final String sortBy) {
    // Joins post with the token table through the WHERE clause, so a post appears once for each
    // token row that matches. The id test is a substring match: it holds when the post id occurs
    // anywhere inside the token's ids text. post.feedType uses plain =, so a null feedType matches
    // no post.
    final String _sql = "SELECT * from post, community_feed_query_token where post.targetType = 'community' and post.targetId = ?  and post.feedType = ? and post.parentPostId is null and post.isDeleted = (case when ? is null then post.isDeleted else ? end) and (community_feed_query_token.communityId = ? and community_feed_query_token.feedType = ? and community_feed_query_token.isDeleted = ? and community_feed_query_token.sortBy = ? and community_feed_query_token.pageNumber = 1 and community_feed_query_token.ids like '%' || post.postId || '%') order by case when ? = 1 then post.createdAt end asc, case when ? = 0 then post.createdAt end desc";
    // Ten arguments: 1 communityId, 2 feedType, 3 and 4 isDeleted, 5 communityId again, 6 feedType
    // again, 7 deletedStatus, 8 sortBy, 9 and 10 isSortedAsc.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    int _argIndex = 1;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    _argIndex = 2;
    if (feedType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, feedType);
    }
    _argIndex = 3;
    final Integer _tmp;
    // A null isDeleted switches off the filter on post.isDeleted. true keeps only rows stored with
    // 1.
    _tmp = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 4;
    final Integer _tmp_1;
    _tmp_1 = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // The community id and feed type are bound a second time, now for the token table's own
    // columns.
    _argIndex = 5;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    _argIndex = 6;
    if (feedType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, feedType);
    }
    // deletedStatus is a string compared with the token table's isDeleted column, separate from
    // the boolean filter on post.isDeleted.
    _argIndex = 7;
    if (deletedStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deletedStatus);
    }
    // sortBy only selects which token row counts. The actual sort comes from isSortedAsc below.
    _argIndex = 8;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 9;
    final Integer _tmp_2;
    // Sort direction example: true binds 1 to both indexes, so the first key is createdAt
    // ascending and the second key is NULL for every row. false binds 0, which makes the first key
    // NULL and sorts by createdAt descending. null makes both keys NULL, leaving the order
    // unspecified.
    _tmp_2 = isSortedAsc == null ? null : (isSortedAsc ? 1 : 0);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    _argIndex = 10;
    final Integer _tmp_3;
    _tmp_3 = isSortedAsc == null ? null : (isSortedAsc ? 1 : 0);
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_3);
    }
    // Each create() builds a new LimitOffsetDataSource over the same bound statement, so a
    // refreshed source reuses the arguments bound here.
    return new DataSource.Factory<Integer, PostEntity>() {
      @Override
      public LimitOffsetDataSource<PostEntity> create() {
        // LimitOffsetDataSource adds LIMIT and OFFSET for each page and counts the total rows. It
        // is tied to invalidation of post and community_feed_query_token, and the flag set to true
        // registers that observer at once.
        return new LimitOffsetDataSource<PostEntity>(__db, _statement, false, true, "post","community_feed_query_token") {
          @Override
          protected List<PostEntity> convertRows(Cursor cursor) {
            // Columns are looked up by name on the joined cursor, which also holds the token
            // table's columns.
            final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(cursor, "postId");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            final int _cursorIndexOfParentPostId = CursorUtil.getColumnIndexOrThrow(cursor, "parentPostId");
            final int _cursorIndexOfPostedUserId = CursorUtil.getColumnIndexOrThrow(cursor, "postedUserId");
            final int _cursorIndexOfSharedUserId = CursorUtil.getColumnIndexOrThrow(cursor, "sharedUserId");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfSharedCount = CursorUtil.getColumnIndexOrThrow(cursor, "sharedCount");
            final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(cursor, "reactions");
            final int _cursorIndexOfReactionCount = CursorUtil.getColumnIndexOrThrow(cursor, "reactionCount");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(cursor, "commentCount");
            final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(cursor, "flagCount");
            final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(cursor, "editedAt");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(cursor, "targetType");
            final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(cursor, "targetId");
            final int _cursorIndexOfPostDataType = CursorUtil.getColumnIndexOrThrow(cursor, "postDataType");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            final int _cursorIndexOfChildPostIds = CursorUtil.getColumnIndexOrThrow(cursor, "childPostIds");
            final int _cursorIndexOfFeedType = CursorUtil.getColumnIndexOrThrow(cursor, "feedType");
            final int _cursorIndexOfMentionees = CursorUtil.getColumnIndexOrThrow(cursor, "mentionees");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
            // feedType and isDeleted exist in both post and the token table. These lookups use the
            // same names as those above, so they return the same indexes, and the fields are set
            // again from them further down.
            final int _cursorIndexOfFeedType_1 = CursorUtil.getColumnIndexOrThrow(cursor, "feedType");
            final int _cursorIndexOfIsDeleted_1 = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfUpdatedAt_1 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            // getCount here counts only the rows of the current page window.
            final List<PostEntity> _res = new ArrayList<PostEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final PostEntity _item;
              _item = new PostEntity();
              final String _tmpPostId;
              if (cursor.isNull(_cursorIndexOfPostId)) {
                _tmpPostId = null;
              } else {
                _tmpPostId = cursor.getString(_cursorIndexOfPostId);
              }
              _item.setPostId(_tmpPostId);
              final String _tmpPath;
              if (cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = cursor.getString(_cursorIndexOfPath);
              }
              _item.setPath(_tmpPath);
              final String _tmpParentPostId;
              if (cursor.isNull(_cursorIndexOfParentPostId)) {
                _tmpParentPostId = null;
              } else {
                _tmpParentPostId = cursor.getString(_cursorIndexOfParentPostId);
              }
              _item.setParentPostId(_tmpParentPostId);
              final String _tmpPostedUserId;
              if (cursor.isNull(_cursorIndexOfPostedUserId)) {
                _tmpPostedUserId = null;
              } else {
                _tmpPostedUserId = cursor.getString(_cursorIndexOfPostedUserId);
              }
              _item.setPostedUserId(_tmpPostedUserId);
              final String _tmpSharedUserId;
              if (cursor.isNull(_cursorIndexOfSharedUserId)) {
                _tmpSharedUserId = null;
              } else {
                _tmpSharedUserId = cursor.getString(_cursorIndexOfSharedUserId);
              }
              _item.setSharedUserId(_tmpSharedUserId);
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfMetadata)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfMetadata);
              }
              final JsonObject _tmpMetadata;
              _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
              _item.setMetadata(_tmpMetadata);
              final int _tmpSharedCount;
              _tmpSharedCount = cursor.getInt(_cursorIndexOfSharedCount);
              _item.setSharedCount(_tmpSharedCount);
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfReactions)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfReactions);
              }
              final AmityReactionMap _tmpReactions;
              _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_5);
              _item.setReactions(_tmpReactions);
              final int _tmpReactionCount;
              _tmpReactionCount = cursor.getInt(_cursorIndexOfReactionCount);
              _item.setReactionCount(_tmpReactionCount);
              final int _tmpCommentCount;
              _tmpCommentCount = cursor.getInt(_cursorIndexOfCommentCount);
              _item.setCommentCount(_tmpCommentCount);
              final int _tmpFlagCount;
              _tmpFlagCount = cursor.getInt(_cursorIndexOfFlagCount);
              _item.setFlagCount(_tmpFlagCount);
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfEditedAt)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfEditedAt);
              }
              final DateTime _tmpEditedAt;
              _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
              _item.setEditedAt(_tmpEditedAt);
              final boolean _tmpIsDeleted;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_7 != 0;
              _item.setDeleted(_tmpIsDeleted);
              final String _tmpTargetType;
              if (cursor.isNull(_cursorIndexOfTargetType)) {
                _tmpTargetType = null;
              } else {
                _tmpTargetType = cursor.getString(_cursorIndexOfTargetType);
              }
              _item.setTargetType(_tmpTargetType);
              final String _tmpTargetId;
              if (cursor.isNull(_cursorIndexOfTargetId)) {
                _tmpTargetId = null;
              } else {
                _tmpTargetId = cursor.getString(_cursorIndexOfTargetId);
              }
              _item.setTargetId(_tmpTargetId);
              final String _tmpPostDataType;
              if (cursor.isNull(_cursorIndexOfPostDataType)) {
                _tmpPostDataType = null;
              } else {
                _tmpPostDataType = cursor.getString(_cursorIndexOfPostDataType);
              }
              _item.setPostDataType(_tmpPostDataType);
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfData)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfData);
              }
              final JsonObject _tmpData;
              _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_8);
              _item.setData(_tmpData);
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfChildPostIds)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfChildPostIds);
              }
              final List<String> _tmpChildPostIds;
              _tmpChildPostIds = __stringListConverter.stringToStringList(_tmp_9);
              _item.setChildPostIds(_tmpChildPostIds);
              final String _tmpFeedType;
              if (cursor.isNull(_cursorIndexOfFeedType)) {
                _tmpFeedType = null;
              } else {
                _tmpFeedType = cursor.getString(_cursorIndexOfFeedType);
              }
              _item.setFeedType(_tmpFeedType);
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfMentionees)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfMentionees);
              }
              final List<EkoMentioneesDto> _tmpMentionees;
              _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_10);
              _item.setMentionees(_tmpMentionees);
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getString(_cursorIndexOfCreatedAt);
              }
              final DateTime _tmpCreatedAt;
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
              _item.setCreatedAt(_tmpCreatedAt);
              final String _tmp_12;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = cursor.getString(_cursorIndexOfUpdatedAt);
              }
              final DateTime _tmpUpdatedAt;
              _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final String _tmp_13;
              if (cursor.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getString(_cursorIndexOfExpiresAt);
              }
              final DateTime _tmpExpiresAt;
              _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
              _item.setExpiresAt(_tmpExpiresAt);
              // Sets feedType again from the index found by the second lookup, after all post
              // columns have been read.
              final String _tmpFeedType_1;
              if (cursor.isNull(_cursorIndexOfFeedType_1)) {
                _tmpFeedType_1 = null;
              } else {
                _tmpFeedType_1 = cursor.getString(_cursorIndexOfFeedType_1);
              }
              _item.setFeedType(_tmpFeedType_1);
              final boolean _tmpIsDeleted_1;
              final int _tmp_14;
              _tmp_14 = cursor.getInt(_cursorIndexOfIsDeleted_1);
              _tmpIsDeleted_1 = _tmp_14 != 0;
              _item.setDeleted(_tmpIsDeleted_1);
              final DateTime _tmpUpdatedAt_1;
              final String _tmp_15;
              if (cursor.isNull(_cursorIndexOfUpdatedAt_1)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = cursor.getString(_cursorIndexOfUpdatedAt_1);
              }
              _tmpUpdatedAt_1 = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
              _item.setUpdatedAt(_tmpUpdatedAt_1);
              // Rows are added in cursor order, which follows the createdAt sort chosen by
              // isSortedAsc.
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  /**
   * Paging factory for the top-level posts on one user's feed. A post is kept only when a page-1
   * user_feed_query_token row for that user, deleted status and sort lists its id. It has no
   * feedType filter, unlike the community version.
   */
  @Override
  DataSource.Factory<Integer, PostEntity> getUserFeedDataSourceImpl(final String userId,
      final Boolean isDeleted, final String deletedStatus, final Boolean isSortedAsc,
      final String sortBy) {
    // The target type is fixed to 'user' and the user id is both the post target and the token
    // owner. The substring test on ids and the sort switch work as in the community query.
    final String _sql = "SELECT * from post, user_feed_query_token where post.targetType = 'user' and post.targetId = ?  and post.parentPostId is null and post.isDeleted = (case when ? is null then post.isDeleted else ? end) and (user_feed_query_token.userId = ? and user_feed_query_token.isDeleted = ? and user_feed_query_token.sortBy = ? and user_feed_query_token.pageNumber = 1 and user_feed_query_token.ids like '%' || post.postId || '%') order by case when ? = 1 then post.createdAt end asc, case when ? = 0 then post.createdAt end desc";
    // Eight arguments: 1 userId, 2 and 3 isDeleted, 4 userId again, 5 deletedStatus, 6 sortBy, 7
    // and 8 isSortedAsc.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    final Integer _tmp;
    // A null isDeleted makes post.isDeleted compare with itself, so deleted and non-deleted posts
    // both pass.
    _tmp = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    final Integer _tmp_1;
    _tmp_1 = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // deletedStatus is matched against the token table's isDeleted, as text, and is separate from
    // the post filter at indexes 2 and 3.
    _argIndex = 5;
    if (deletedStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deletedStatus);
    }
    _argIndex = 6;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 7;
    final Integer _tmp_2;
    // The same 1, 0 or null goes to both order keys. 1 sorts by createdAt ascending, 0 descending,
    // and null leaves the order unspecified.
    _tmp_2 = isSortedAsc == null ? null : (isSortedAsc ? 1 : 0);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    _argIndex = 8;
    final Integer _tmp_3;
    _tmp_3 = isSortedAsc == null ? null : (isSortedAsc ? 1 : 0);
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_3);
    }
    // Every data source this factory creates shares the statement bound above.
    return new DataSource.Factory<Integer, PostEntity>() {
      @Override
      public LimitOffsetDataSource<PostEntity> create() {
        // Data sources are invalidated by writes to post or user_feed_query_token, and the
        // observer is registered when the source is built.
        return new LimitOffsetDataSource<PostEntity>(__db, _statement, false, true, "post","user_feed_query_token") {
          @Override
          protected List<PostEntity> convertRows(Cursor cursor) {
            final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(cursor, "postId");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            final int _cursorIndexOfParentPostId = CursorUtil.getColumnIndexOrThrow(cursor, "parentPostId");
            final int _cursorIndexOfPostedUserId = CursorUtil.getColumnIndexOrThrow(cursor, "postedUserId");
            final int _cursorIndexOfSharedUserId = CursorUtil.getColumnIndexOrThrow(cursor, "sharedUserId");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfSharedCount = CursorUtil.getColumnIndexOrThrow(cursor, "sharedCount");
            final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(cursor, "reactions");
            final int _cursorIndexOfReactionCount = CursorUtil.getColumnIndexOrThrow(cursor, "reactionCount");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(cursor, "commentCount");
            final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(cursor, "flagCount");
            final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(cursor, "editedAt");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(cursor, "targetType");
            final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(cursor, "targetId");
            final int _cursorIndexOfPostDataType = CursorUtil.getColumnIndexOrThrow(cursor, "postDataType");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            final int _cursorIndexOfChildPostIds = CursorUtil.getColumnIndexOrThrow(cursor, "childPostIds");
            final int _cursorIndexOfFeedType = CursorUtil.getColumnIndexOrThrow(cursor, "feedType");
            final int _cursorIndexOfMentionees = CursorUtil.getColumnIndexOrThrow(cursor, "mentionees");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
            // isDeleted exists in post and in the token table. These lookups repeat earlier names,
            // so they resolve to the same indexes as before.
            final int _cursorIndexOfIsDeleted_1 = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfUpdatedAt_1 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final List<PostEntity> _res = new ArrayList<PostEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final PostEntity _item;
              _item = new PostEntity();
              final String _tmpPostId;
              if (cursor.isNull(_cursorIndexOfPostId)) {
                _tmpPostId = null;
              } else {
                _tmpPostId = cursor.getString(_cursorIndexOfPostId);
              }
              _item.setPostId(_tmpPostId);
              final String _tmpPath;
              if (cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = cursor.getString(_cursorIndexOfPath);
              }
              _item.setPath(_tmpPath);
              final String _tmpParentPostId;
              if (cursor.isNull(_cursorIndexOfParentPostId)) {
                _tmpParentPostId = null;
              } else {
                _tmpParentPostId = cursor.getString(_cursorIndexOfParentPostId);
              }
              _item.setParentPostId(_tmpParentPostId);
              final String _tmpPostedUserId;
              if (cursor.isNull(_cursorIndexOfPostedUserId)) {
                _tmpPostedUserId = null;
              } else {
                _tmpPostedUserId = cursor.getString(_cursorIndexOfPostedUserId);
              }
              _item.setPostedUserId(_tmpPostedUserId);
              final String _tmpSharedUserId;
              if (cursor.isNull(_cursorIndexOfSharedUserId)) {
                _tmpSharedUserId = null;
              } else {
                _tmpSharedUserId = cursor.getString(_cursorIndexOfSharedUserId);
              }
              _item.setSharedUserId(_tmpSharedUserId);
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfMetadata)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfMetadata);
              }
              final JsonObject _tmpMetadata;
              _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
              _item.setMetadata(_tmpMetadata);
              final int _tmpSharedCount;
              _tmpSharedCount = cursor.getInt(_cursorIndexOfSharedCount);
              _item.setSharedCount(_tmpSharedCount);
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfReactions)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfReactions);
              }
              final AmityReactionMap _tmpReactions;
              _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_5);
              _item.setReactions(_tmpReactions);
              final int _tmpReactionCount;
              _tmpReactionCount = cursor.getInt(_cursorIndexOfReactionCount);
              _item.setReactionCount(_tmpReactionCount);
              final int _tmpCommentCount;
              _tmpCommentCount = cursor.getInt(_cursorIndexOfCommentCount);
              _item.setCommentCount(_tmpCommentCount);
              final int _tmpFlagCount;
              _tmpFlagCount = cursor.getInt(_cursorIndexOfFlagCount);
              _item.setFlagCount(_tmpFlagCount);
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfEditedAt)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfEditedAt);
              }
              final DateTime _tmpEditedAt;
              _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
              _item.setEditedAt(_tmpEditedAt);
              final boolean _tmpIsDeleted;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_7 != 0;
              _item.setDeleted(_tmpIsDeleted);
              final String _tmpTargetType;
              if (cursor.isNull(_cursorIndexOfTargetType)) {
                _tmpTargetType = null;
              } else {
                _tmpTargetType = cursor.getString(_cursorIndexOfTargetType);
              }
              _item.setTargetType(_tmpTargetType);
              final String _tmpTargetId;
              if (cursor.isNull(_cursorIndexOfTargetId)) {
                _tmpTargetId = null;
              } else {
                _tmpTargetId = cursor.getString(_cursorIndexOfTargetId);
              }
              _item.setTargetId(_tmpTargetId);
              final String _tmpPostDataType;
              if (cursor.isNull(_cursorIndexOfPostDataType)) {
                _tmpPostDataType = null;
              } else {
                _tmpPostDataType = cursor.getString(_cursorIndexOfPostDataType);
              }
              _item.setPostDataType(_tmpPostDataType);
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfData)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfData);
              }
              final JsonObject _tmpData;
              _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_8);
              _item.setData(_tmpData);
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfChildPostIds)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfChildPostIds);
              }
              final List<String> _tmpChildPostIds;
              _tmpChildPostIds = __stringListConverter.stringToStringList(_tmp_9);
              _item.setChildPostIds(_tmpChildPostIds);
              final String _tmpFeedType;
              if (cursor.isNull(_cursorIndexOfFeedType)) {
                _tmpFeedType = null;
              } else {
                _tmpFeedType = cursor.getString(_cursorIndexOfFeedType);
              }
              _item.setFeedType(_tmpFeedType);
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfMentionees)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfMentionees);
              }
              final List<EkoMentioneesDto> _tmpMentionees;
              _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_10);
              _item.setMentionees(_tmpMentionees);
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getString(_cursorIndexOfCreatedAt);
              }
              final DateTime _tmpCreatedAt;
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
              _item.setCreatedAt(_tmpCreatedAt);
              final String _tmp_12;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = cursor.getString(_cursorIndexOfUpdatedAt);
              }
              final DateTime _tmpUpdatedAt;
              _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final String _tmp_13;
              if (cursor.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getString(_cursorIndexOfExpiresAt);
              }
              final DateTime _tmpExpiresAt;
              _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
              _item.setExpiresAt(_tmpExpiresAt);
              // The deleted flag is read a second time through the repeated lookup and set on the
              // entity again.
              final boolean _tmpIsDeleted_1;
              final int _tmp_14;
              _tmp_14 = cursor.getInt(_cursorIndexOfIsDeleted_1);
              _tmpIsDeleted_1 = _tmp_14 != 0;
              _item.setDeleted(_tmpIsDeleted_1);
              final DateTime _tmpUpdatedAt_1;
              final String _tmp_15;
              if (cursor.isNull(_cursorIndexOfUpdatedAt_1)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = cursor.getString(_cursorIndexOfUpdatedAt_1);
              }
              _tmpUpdatedAt_1 = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
              _item.setUpdatedAt(_tmpUpdatedAt_1);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  /**
   * Pages every post with isDeleted 0 that also has a row in global_post, joined on postId. There
   * are no arguments and no ORDER BY, so page order is whatever SQLite returns.
   */
  @Override
  DataSource.Factory<Integer, PostEntity> getGlobalPostDataSourceImpl() {
    final String _sql = "SELECT * from post, global_post where post.isDeleted = 0 and post.postId = global_post.postId";
    // No arguments, but still a pooled RoomSQLiteQuery, shared by every data source the factory
    // creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, PostEntity>() {
      @Override
      public LimitOffsetDataSource<PostEntity> create() {
        // Invalidated by writes to post or global_post, so adding or removing a global_post row
        // changes the pages.
        return new LimitOffsetDataSource<PostEntity>(__db, _statement, false, true, "post","global_post") {
          @Override
          protected List<PostEntity> convertRows(Cursor cursor) {
            final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(cursor, "postId");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            final int _cursorIndexOfParentPostId = CursorUtil.getColumnIndexOrThrow(cursor, "parentPostId");
            final int _cursorIndexOfPostedUserId = CursorUtil.getColumnIndexOrThrow(cursor, "postedUserId");
            final int _cursorIndexOfSharedUserId = CursorUtil.getColumnIndexOrThrow(cursor, "sharedUserId");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfSharedCount = CursorUtil.getColumnIndexOrThrow(cursor, "sharedCount");
            final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(cursor, "reactions");
            final int _cursorIndexOfReactionCount = CursorUtil.getColumnIndexOrThrow(cursor, "reactionCount");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(cursor, "commentCount");
            final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(cursor, "flagCount");
            final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(cursor, "editedAt");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(cursor, "targetType");
            final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(cursor, "targetId");
            final int _cursorIndexOfPostDataType = CursorUtil.getColumnIndexOrThrow(cursor, "postDataType");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            final int _cursorIndexOfChildPostIds = CursorUtil.getColumnIndexOrThrow(cursor, "childPostIds");
            final int _cursorIndexOfFeedType = CursorUtil.getColumnIndexOrThrow(cursor, "feedType");
            final int _cursorIndexOfMentionees = CursorUtil.getColumnIndexOrThrow(cursor, "mentionees");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
            // global_post also has a postId column. These four lookups repeat names already used,
            // so they return the same indexes as the first lookups.
            final int _cursorIndexOfPostId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "postId");
            final int _cursorIndexOfCreatedAt_1 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt_1 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfExpiresAt_1 = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
            final List<PostEntity> _res = new ArrayList<PostEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final PostEntity _item;
              _item = new PostEntity();
              final String _tmpPostId;
              if (cursor.isNull(_cursorIndexOfPostId)) {
                _tmpPostId = null;
              } else {
                _tmpPostId = cursor.getString(_cursorIndexOfPostId);
              }
              _item.setPostId(_tmpPostId);
              final String _tmpPath;
              if (cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = cursor.getString(_cursorIndexOfPath);
              }
              _item.setPath(_tmpPath);
              final String _tmpParentPostId;
              if (cursor.isNull(_cursorIndexOfParentPostId)) {
                _tmpParentPostId = null;
              } else {
                _tmpParentPostId = cursor.getString(_cursorIndexOfParentPostId);
              }
              _item.setParentPostId(_tmpParentPostId);
              final String _tmpPostedUserId;
              if (cursor.isNull(_cursorIndexOfPostedUserId)) {
                _tmpPostedUserId = null;
              } else {
                _tmpPostedUserId = cursor.getString(_cursorIndexOfPostedUserId);
              }
              _item.setPostedUserId(_tmpPostedUserId);
              final String _tmpSharedUserId;
              if (cursor.isNull(_cursorIndexOfSharedUserId)) {
                _tmpSharedUserId = null;
              } else {
                _tmpSharedUserId = cursor.getString(_cursorIndexOfSharedUserId);
              }
              _item.setSharedUserId(_tmpSharedUserId);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfMetadata)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfMetadata);
              }
              final JsonObject _tmpMetadata;
              _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
              _item.setMetadata(_tmpMetadata);
              final int _tmpSharedCount;
              _tmpSharedCount = cursor.getInt(_cursorIndexOfSharedCount);
              _item.setSharedCount(_tmpSharedCount);
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfReactions)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfReactions);
              }
              final AmityReactionMap _tmpReactions;
              _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_1);
              _item.setReactions(_tmpReactions);
              final int _tmpReactionCount;
              _tmpReactionCount = cursor.getInt(_cursorIndexOfReactionCount);
              _item.setReactionCount(_tmpReactionCount);
              final int _tmpCommentCount;
              _tmpCommentCount = cursor.getInt(_cursorIndexOfCommentCount);
              _item.setCommentCount(_tmpCommentCount);
              final int _tmpFlagCount;
              _tmpFlagCount = cursor.getInt(_cursorIndexOfFlagCount);
              _item.setFlagCount(_tmpFlagCount);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfEditedAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfEditedAt);
              }
              final DateTime _tmpEditedAt;
              _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
              _item.setEditedAt(_tmpEditedAt);
              final boolean _tmpIsDeleted;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_3 != 0;
              _item.setDeleted(_tmpIsDeleted);
              final String _tmpTargetType;
              if (cursor.isNull(_cursorIndexOfTargetType)) {
                _tmpTargetType = null;
              } else {
                _tmpTargetType = cursor.getString(_cursorIndexOfTargetType);
              }
              _item.setTargetType(_tmpTargetType);
              final String _tmpTargetId;
              if (cursor.isNull(_cursorIndexOfTargetId)) {
                _tmpTargetId = null;
              } else {
                _tmpTargetId = cursor.getString(_cursorIndexOfTargetId);
              }
              _item.setTargetId(_tmpTargetId);
              final String _tmpPostDataType;
              if (cursor.isNull(_cursorIndexOfPostDataType)) {
                _tmpPostDataType = null;
              } else {
                _tmpPostDataType = cursor.getString(_cursorIndexOfPostDataType);
              }
              _item.setPostDataType(_tmpPostDataType);
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfData)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfData);
              }
              final JsonObject _tmpData;
              _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
              _item.setData(_tmpData);
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfChildPostIds)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfChildPostIds);
              }
              final List<String> _tmpChildPostIds;
              _tmpChildPostIds = __stringListConverter.stringToStringList(_tmp_5);
              _item.setChildPostIds(_tmpChildPostIds);
              final String _tmpFeedType;
              if (cursor.isNull(_cursorIndexOfFeedType)) {
                _tmpFeedType = null;
              } else {
                _tmpFeedType = cursor.getString(_cursorIndexOfFeedType);
              }
              _item.setFeedType(_tmpFeedType);
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfMentionees)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfMentionees);
              }
              final List<EkoMentioneesDto> _tmpMentionees;
              _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_6);
              _item.setMentionees(_tmpMentionees);
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfCreatedAt);
              }
              final DateTime _tmpCreatedAt;
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
              _item.setCreatedAt(_tmpCreatedAt);
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfUpdatedAt);
              }
              final DateTime _tmpUpdatedAt;
              _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfExpiresAt);
              }
              final DateTime _tmpExpiresAt;
              _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
              _item.setExpiresAt(_tmpExpiresAt);
              // Sets postId again from the repeated lookup, after all post columns have been
              // mapped.
              final String _tmpPostId_1;
              if (cursor.isNull(_cursorIndexOfPostId_1)) {
                _tmpPostId_1 = null;
              } else {
                _tmpPostId_1 = cursor.getString(_cursorIndexOfPostId_1);
              }
              _item.setPostId(_tmpPostId_1);
              // createdAt, updatedAt and expiresAt are read again through the repeated indexes and
              // converted by the same DateTime converter.
              final DateTime _tmpCreatedAt_1;
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfCreatedAt_1)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfCreatedAt_1);
              }
              _tmpCreatedAt_1 = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
              _item.setCreatedAt(_tmpCreatedAt_1);
              final DateTime _tmpUpdatedAt_1;
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfUpdatedAt_1)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getString(_cursorIndexOfUpdatedAt_1);
              }
              _tmpUpdatedAt_1 = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
              _item.setUpdatedAt(_tmpUpdatedAt_1);
              final DateTime _tmpExpiresAt_1;
              final String _tmp_12;
              if (cursor.isNull(_cursorIndexOfExpiresAt_1)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = cursor.getString(_cursorIndexOfExpiresAt_1);
              }
              _tmpExpiresAt_1 = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
              _item.setExpiresAt(_tmpExpiresAt_1);
              // Rows join the page list in the order the cursor yields them.
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  /**
   * Returns no converter classes for the database to supply, because every converter this DAO uses
   * is created directly in its own fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
