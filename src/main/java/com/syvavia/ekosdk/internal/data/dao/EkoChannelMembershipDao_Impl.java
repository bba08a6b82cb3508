/*
 * Stores channel membership rows in the SQLite table channel_membership through Room and maps each
 * row to and from ChannelMembershipEntity. Writes go through three entity adapters
 * (insert-or-replace, delete and full update keyed by channelId plus userId) and six shared
 * prepared statements for targeted updates and bulk deletes, each run in its own transaction that
 * commits only when setTransactionSuccessful is reached. Reads copy all thirteen columns into a
 * new entity, using the roles, permissions and DateTime converters for the text columns. They come
 * in three forms: one-shot ...Now calls, Flowables that re-query when their listed tables change,
 * and a paged DataSource. The insert, list insert and updateUser overrides run the parent
 * EkoChannelMembershipDao's own logic inside one enclosing transaction.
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
import com.elvivik.socialcloud.sdk.core.permission.AmityPermissions;
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles;
import com.elvivik.socialcloud.sdk.socket.util.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoPermissionsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoRolesTypeConverter;
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity;
import io.reactivex.rxjava3.core.Flowable;
import java.lang.Boolean;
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
 * Concrete DAO over one RoomDatabase. The converter fields must exist before any adapter binds or
 * any query maps a row, which field initialisers guarantee because they run before the constructor
 * body. Every public write starts and ends a transaction on __db. Read methods either return a
 * value at once or hand back an observable source that runs the query later.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoChannelMembershipDao_Impl extends EkoChannelMembershipDao {
  // The database every statement, cursor and transaction in this class runs against. Each write
  // begins and ends a transaction on it, and the Flowable and paging sources register their table
  // observers with it.
  private final RoomDatabase __db;

  // Writes a whole entity with INSERT OR REPLACE. A row that clashes with an existing one on any
  // uniqueness constraint of the table is removed and the new row put in its place, so a repeated
  // insert acts as an overwrite and raises no error.
  private final EntityInsertionAdapter<ChannelMembershipEntity> __insertionAdapterOfChannelMembershipEntity;

  // Turns AmityRoles into the text kept in the roles column and back. It is used for binding in
  // both the insertion and update adapters and for reading in every row-mapping block.
  private final EkoRolesTypeConverter __ekoRolesTypeConverter = new EkoRolesTypeConverter();

  // Same round trip as the roles converter, for the permissions column holding AmityPermissions.
  private final EkoPermissionsTypeConverter __ekoPermissionsTypeConverter = new EkoPermissionsTypeConverter();

  // Converts DateTime to and from the text stored in createdAt, updatedAt and expiresAt, and also
  // the `now` cut-off bound in getLatestChannelMembershipImpl. Comparisons and ORDER BY on these
  // columns work on the stored text, so they follow time order only as far as the converter's text
  // format sorts that way.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Deletes by the pair channelId and userId taken from the entity, not by its id column. Every
  // row with that pair is removed, whatever its other fields hold.
  private final EntityDeletionOrUpdateAdapter<ChannelMembershipEntity> __deletionAdapterOfChannelMembershipEntity;

  // Rewrites all thirteen columns of the rows matching the entity's channelId and userId. UPDATE
  // OR ABORT means a constraint violation stops the statement and throws, leaving the row as it
  // was.
  private final EntityDeletionOrUpdateAdapter<ChannelMembershipEntity> __updateAdapterOfChannelMembershipEntity;

  // Shared compiled statements. acquire hands out the compiled statement, and each caller releases
  // it in a finally block so that a failing execution does not keep it checked out from the next
  // caller.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Sets membership and recomputes isBanned from it in one statement. The SQL text is shown in the
  // constructor.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMembership;

  // Forward-only update of readToSegment. The guard in its WHERE clause is explained where the
  // query is built.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadToSegment;

  // Forward-only update of lastMentionedSegment, with the same guard as readToSegment.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastMentionedSegment;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromChannel;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserImpl;

  // Builds the three entity adapters and the six shared statements against the given database.
  // Nothing is executed here; each SQL text runs only when the matching method is called.
  public EkoChannelMembershipDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The thirteen placeholders in the INSERT are filled in the same order as the column list, so
    // a change to the column list needs a matching change to every bind index below.
    this.__insertionAdapterOfChannelMembershipEntity = new EntityInsertionAdapter<ChannelMembershipEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `channel_membership` (`id`,`channelId`,`userId`,`readToSegment`,`lastMentionedSegment`,`membership`,`isMuted`,`isBanned`,`roles`,`permissions`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChannelMembershipEntity entity) {
        // Nullable text fields are bound as SQL NULL when absent. bindString does not accept a
        // null value, so the explicit branch is needed.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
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
        // The two segment counters are Java ints, widened to long for binding. They have no null
        // branch, so an absent value is stored as whatever the entity holds, 0 included.
        statement.bindLong(4, entity.getReadToSegment());
        statement.bindLong(5, entity.getLastMentionedSegment());
        if (entity.getMembership() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMembership());
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The read paths turn
        // any non-zero value back into true.
        final int _tmp = entity.isMuted() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = entity.isBanned() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        // The converter may return null for the roles value. That case is stored as NULL, and on
        // read the converter receives that same null back.
        final String _tmp_2 = __ekoRolesTypeConverter.ekoRolesToString(entity.getRoles());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_2);
        }
        final String _tmp_3 = __ekoPermissionsTypeConverter.ekoPermissionsToString(entity.getPermissions());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_3);
        }
        // Timestamps are written as converter text. A null createdAt, updatedAt or expiresAt that
        // converts to null becomes NULL in the column.
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_6 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_6);
        }
      }
    };
    // Deletion adapter. handle and handleMultiple run this statement once per entity with that
    // entity's channelId and userId.
    this.__deletionAdapterOfChannelMembershipEntity = new EntityDeletionOrUpdateAdapter<ChannelMembershipEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `channel_membership` WHERE `channelId` = ? AND `userId` = ?";
      }

      // A null channelId or userId is bound as NULL. Because `channelId = NULL` is never true in
      // SQL, such an entity deletes nothing.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChannelMembershipEntity entity) {
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getChannelId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
      }
    };
    // Update adapter. Placeholders 1 to 13 carry the new column values and 14 to 15 the WHERE
    // keys. Both sets come from the same entity, so the matched row keeps its channelId and
    // userId, and an entity with no stored match changes nothing.
    this.__updateAdapterOfChannelMembershipEntity = new EntityDeletionOrUpdateAdapter<ChannelMembershipEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `channel_membership` SET `id` = ?,`channelId` = ?,`userId` = ?,`readToSegment` = ?,`lastMentionedSegment` = ?,`membership` = ?,`isMuted` = ?,`isBanned` = ?,`roles` = ?,`permissions` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `channelId` = ? AND `userId` = ?";
      }

      // Binding for the SET part mirrors the insertion adapter index for index. Only the two
      // trailing WHERE keys are added.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChannelMembershipEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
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
        statement.bindLong(4, entity.getReadToSegment());
        statement.bindLong(5, entity.getLastMentionedSegment());
        if (entity.getMembership() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMembership());
        }
        final int _tmp = entity.isMuted() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = entity.isBanned() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final String _tmp_2 = __ekoRolesTypeConverter.ekoRolesToString(entity.getRoles());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_2);
        }
        final String _tmp_3 = __ekoPermissionsTypeConverter.ekoPermissionsToString(entity.getPermissions());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_6 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_6);
        }
        // Placeholders 14 and 15 select the row to update by channelId and userId. As with
        // deletion, a null key matches no row.
        if (entity.getChannelId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getChannelId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getUserId());
        }
      }
    };
    // Empties the whole channel_membership table. The statement takes no arguments, so one
    // compiled statement serves every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from channel_membership";
        return _query;
      }
    };
    // ?1 appears twice. It is stored as the membership and also compared with 'banned', so
    // isBanned is kept consistent in the same write. For example, 'banned' sets isBanned to 1 and
    // 'member' sets it to 0, while a null membership makes the comparison NULL rather than 0.
    this.__preparedStmtOfUpdateMembership = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE channel_membership set membership = ?1, isBanned = (?1 = 'banned') where channelId = ?2 and userId = ?3";
        return _query;
      }
    };
    // The `readToSegment < ?` guard lets the stored value only grow. With 10 stored, a call with 7
    // or 10 changes nothing and a call with 12 stores 12, so out-of-order updates cannot move it
    // back.
    this.__preparedStmtOfUpdateReadToSegment = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE channel_membership set readToSegment = ? where channelId = ? and userId = ? and readToSegment < ?";
        return _query;
      }
    };
    // Same forward-only rule as readToSegment. With 5 stored, a call with 3 or 5 is ignored and a
    // call with 8 stores 8.
    this.__preparedStmtOfUpdateLastMentionedSegment = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE channel_membership set lastMentionedSegment = ? where channelId = ? and userId = ? and lastMentionedSegment < ?";
        return _query;
      }
    };
    // Removes every membership of one channel. A null channelId matches no row, so nothing is
    // deleted.
    this.__preparedStmtOfDeleteAllFromChannel = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from channel_membership where channelId = ?";
        return _query;
      }
    };
    // Both placeholders are bound to the same userId in updateUserImpl, so stored values stay
    // equal. Each matching row still counts as updated, which Room's table invalidation reports as
    // a change to channel_membership, so observing queries re-run.
    this.__preparedStmtOfUpdateUserImpl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE channel_membership set userId = ? where userId = ?";
        return _query;
      }
    };
  }

  // Single-row insert. The adapter call and the commit run inside one transaction; if the insert
  // throws, setTransactionSuccessful is skipped and endTransaction rolls the row back.
  @Override
  protected void insertImpl(final ChannelMembershipEntity obj) {
    // Checks that this blocking call is not made while a coroutine-based suspending transaction is
    // open on the current thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChannelMembershipEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list inside one transaction. Rows are written in iteration order, and if any
  // row throws, none of the list is kept.
  @Override
  protected void insertImpl(final List<? extends ChannelMembershipEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChannelMembershipEntity.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the rows with this entity's channelId and userId. The affected-row count from handle
  // is dropped, so deleting an absent membership completes without error.
  @Override
  public void delete(final ChannelMembershipEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChannelMembershipEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Every entity in the list is deleted inside one transaction. Entities with no stored match are
  // skipped without error, and a failure part-way undoes the earlier deletes of the call.
  @Override
  public void delete(final List<? extends ChannelMembershipEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChannelMembershipEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Full-row update keyed by channelId and userId. If the update aborts on a constraint, the
  // exception reaches the caller and the transaction is rolled back.
  @Override
  protected void updateImpl(final ChannelMembershipEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChannelMembershipEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the parent class's insert inside a transaction. Any transaction that code opens, such as
  // those in insertImpl, nests inside this one, so the whole call commits or rolls back as a unit.
  // No suspending-transaction check is made at this level.
  @Override
  public void insert(final ChannelMembershipEntity membership) {
    __db.beginTransaction();
    try {
      EkoChannelMembershipDao_Impl.super.insert(membership);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of the wrapped insert. The parent's list insert runs as one unit and commits only if
  // it returns without throwing.
  @Override
  public void insert(final List<? extends ChannelMembershipEntity> memberships) {
    __db.beginTransaction();
    try {
      EkoChannelMembershipDao_Impl.super.insert(memberships);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the parent's updateUser in a transaction, so every write it issues, updateUserImpl
  // included if it is called, commits together.
  @Override
  public void updateUser(final String userId) {
    __db.beginTransaction();
    try {
      EkoChannelMembershipDao_Impl.super.updateUser(userId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the table-wide delete. The shared statement is released in the outer finally even when
  // execution or the commit throws.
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

  // Binds ?1 membership, ?2 channelId and ?3 userId. Because the SQL uses numbered parameters, the
  // single membership binding feeds both the stored value and the isBanned comparison.
  @Override
  public void updateMembership(final String membership, final String channelId,
      final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMembership.acquire();
    int _argIndex = 1;
    if (membership == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, membership);
    }
    _argIndex = 2;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // The statement is already bound, so only execution and the commit sit inside the transaction.
    // Release happens whether or not the update succeeded.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMembership.release(_stmt);
    }
  }

  // readToSegment is bound twice: at index 1 as the new value and at index 4 as the guard in
  // `readToSegment < ?`. Both indexes must carry the same number for the forward-only rule to
  // hold.
  @Override
  public void updateReadToSegment(final String channelId, final String userId,
      final int readToSegment) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadToSegment.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, readToSegment);
    _argIndex = 2;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // Index 4 is the comparison value of the guard. Rows whose stored segment is equal to or above
    // the new one are left unchanged.
    _argIndex = 4;
    _stmt.bindLong(_argIndex, readToSegment);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateReadToSegment.release(_stmt);
    }
  }

  // Same layout as updateReadToSegment: index 1 is the new lastMentionedSegment and index 4 is the
  // guard. Rows already at or past the value are left untouched.
  @Override
  public void updateLastMentionedSegment(final String channelId, final String userId,
      final int lastMentionedSegment) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastMentionedSegment.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastMentionedSegment);
    _argIndex = 2;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, lastMentionedSegment);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLastMentionedSegment.release(_stmt);
    }
  }

  // Binds the single channelId and runs the delete in its own transaction. The number of removed
  // rows is not returned.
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

  // Binds the same userId to both placeholders. The update rewrites userId with its own value on
  // every row holding it; with a null userId, `userId = NULL` matches nothing and no row is
  // touched.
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

  // Looks up one membership by its id column. LIMIT 1 caps the scan at the first match, and the
  // method returns null when no row has that id.
  @Override
  public ChannelMembershipEntity getByIdNow(final String id) {
    final String _sql = "SELECT * from channel_membership where id = ? LIMIT 1";
    // Takes a pooled query object sized for one argument. It is released in the finally block
    // below, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no cancellation signal. The false argument asks
    // for the cursor as returned, not copied into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query. getColumnIndexOrThrow throws if the
      // table lacks a column, so a schema change surfaces here instead of as wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfReadToSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "readToSegment");
      final int _cursorIndexOfLastMentionedSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMentionedSegment");
      final int _cursorIndexOfMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "membership");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isBanned");
      final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final ChannelMembershipEntity _result;
      // Only the first row is read. The entity is built with setters, so every field starts from
      // its default and is then set from the row.
      if (_cursor.moveToFirst()) {
        _result = new ChannelMembershipEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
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
        final int _tmpReadToSegment;
        _tmpReadToSegment = _cursor.getInt(_cursorIndexOfReadToSegment);
        _result.setReadToSegment(_tmpReadToSegment);
        final int _tmpLastMentionedSegment;
        _tmpLastMentionedSegment = _cursor.getInt(_cursorIndexOfLastMentionedSegment);
        _result.setLastMentionedSegment(_tmpLastMentionedSegment);
        final String _tmpMembership;
        if (_cursor.isNull(_cursorIndexOfMembership)) {
          _tmpMembership = null;
        } else {
          _tmpMembership = _cursor.getString(_cursorIndexOfMembership);
        }
        _result.setMembership(_tmpMembership);
        // isMuted and isBanned come back as true for any non-zero stored value, matching the 1/0
        // written by the adapters.
        final boolean _tmpIsMuted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMuted);
        _tmpIsMuted = _tmp != 0;
        _result.setMuted(_tmpIsMuted);
        final boolean _tmpIsBanned;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBanned);
        _tmpIsBanned = _tmp_1 != 0;
        _result.setBanned(_tmpIsBanned);
        // A NULL roles column reaches the converter as null. Whatever the converter returns for
        // null, possibly null itself, is set on the entity.
        final AmityRoles _tmpRoles;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRoles)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfRoles);
        }
        _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_2);
        _result.setRoles(_tmpRoles);
        final AmityPermissions _tmpPermissions;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPermissions);
        }
        _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_3);
        _result.setPermissions(_tmpPermissions);
        // The three timestamps go through the same text-to-DateTime conversion, each handled on
        // its own so that one NULL column does not affect the others.
        final DateTime _tmpCreatedAt;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
        _result.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
        _result.setExpiresAt(_tmpExpiresAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every membership whose id is in the list. ids must be non-null because its size is read
  // at once. For ["a","b","c"], the SQL becomes `id IN (?,?,?)` with three arguments; an empty
  // list builds `IN ()`, which SQLite accepts and which returns an empty list.
  @Override
  public List<ChannelMembershipEntity> getByIdsNow(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from channel_membership where id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per id. The IN list is the only parameter in this query, which is why the count
    // is 0 plus the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order from index 1, and a null entry is bound as NULL, which matches
    // no row. Results follow SQLite's scan order, not the order of ids; an id listed twice still
    // yields its row once, and unknown ids are simply absent.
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfReadToSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "readToSegment");
      final int _cursorIndexOfLastMentionedSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMentionedSegment");
      final int _cursorIndexOfMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "membership");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isBanned");
      final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      // The list is sized from the cursor's row count. Each loop pass builds a new entity, so no
      // object is shared between entries.
      final List<ChannelMembershipEntity> _result = new ArrayList<ChannelMembershipEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChannelMembershipEntity _item_1;
        _item_1 = new ChannelMembershipEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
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
        final int _tmpReadToSegment;
        _tmpReadToSegment = _cursor.getInt(_cursorIndexOfReadToSegment);
        _item_1.setReadToSegment(_tmpReadToSegment);
        final int _tmpLastMentionedSegment;
        _tmpLastMentionedSegment = _cursor.getInt(_cursorIndexOfLastMentionedSegment);
        _item_1.setLastMentionedSegment(_tmpLastMentionedSegment);
        final String _tmpMembership;
        if (_cursor.isNull(_cursorIndexOfMembership)) {
          _tmpMembership = null;
        } else {
          _tmpMembership = _cursor.getString(_cursorIndexOfMembership);
        }
        _item_1.setMembership(_tmpMembership);
        final boolean _tmpIsMuted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMuted);
        _tmpIsMuted = _tmp != 0;
        _item_1.setMuted(_tmpIsMuted);
        final boolean _tmpIsBanned;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBanned);
        _tmpIsBanned = _tmp_1 != 0;
        _item_1.setBanned(_tmpIsBanned);
        final AmityRoles _tmpRoles;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRoles)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfRoles);
        }
        _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_2);
        _item_1.setRoles(_tmpRoles);
        final AmityPermissions _tmpPermissions;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPermissions);
        }
        _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_3);
        _item_1.setPermissions(_tmpPermissions);
        final DateTime _tmpCreatedAt;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
        _item_1.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
        _item_1.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
        _item_1.setExpiresAt(_tmpExpiresAt);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flowable that runs the lookup and runs it again whenever channel_membership changes.
  // When no row matches, the callable returns null and RxRoom skips that emission, so subscribers
  // receive only found memberships.
  @Override
  Flowable<ChannelMembershipEntity> getByChannelIdAndUserIdImpl(final String channelId,
      final String userId) {
    final String _sql = "SELECT * from channel_membership where channelId = ? and userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The false argument runs each query outside a transaction. Only channel_membership is
    // observed, since the query reads no other table.
    return RxRoom.createFlowable(__db, false, new String[] {"channel_membership"}, new Callable<ChannelMembershipEntity>() {
      @Override
      public ChannelMembershipEntity call() throws Exception {
        // The bound statement is reused for every re-run. Only the cursor is opened and closed per
        // run, and the statement itself is not released here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfReadToSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "readToSegment");
          final int _cursorIndexOfLastMentionedSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMentionedSegment");
          final int _cursorIndexOfMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "membership");
          final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
          final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isBanned");
          final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final ChannelMembershipEntity _result;
          if (_cursor.moveToFirst()) {
            _result = new ChannelMembershipEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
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
            final int _tmpReadToSegment;
            _tmpReadToSegment = _cursor.getInt(_cursorIndexOfReadToSegment);
            _result.setReadToSegment(_tmpReadToSegment);
            final int _tmpLastMentionedSegment;
            _tmpLastMentionedSegment = _cursor.getInt(_cursorIndexOfLastMentionedSegment);
            _result.setLastMentionedSegment(_tmpLastMentionedSegment);
            final String _tmpMembership;
            if (_cursor.isNull(_cursorIndexOfMembership)) {
              _tmpMembership = null;
            } else {
              _tmpMembership = _cursor.getString(_cursorIndexOfMembership);
            }
            _result.setMembership(_tmpMembership);
            final boolean _tmpIsMuted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMuted);
            _tmpIsMuted = _tmp != 0;
            _result.setMuted(_tmpIsMuted);
            final boolean _tmpIsBanned;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBanned);
            _tmpIsBanned = _tmp_1 != 0;
            _result.setBanned(_tmpIsBanned);
            final AmityRoles _tmpRoles;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRoles)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRoles);
            }
            _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_2);
            _result.setRoles(_tmpRoles);
            final AmityPermissions _tmpPermissions;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPermissions);
            }
            _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_3);
            _result.setPermissions(_tmpPermissions);
            final DateTime _tmpCreatedAt;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpExpiresAt;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
            _result.setExpiresAt(_tmpExpiresAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this callable is finalized by the garbage
      // collector, since the Flowable may need it for as long as it lives.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of the channel-and-user lookup. It uses the same SQL and bindings as the
  // Flowable but reads once on the calling thread and returns null when nothing matches.
  @Override
  public ChannelMembershipEntity getByChannelIdAndUserIdNow(final String channelId,
      final String userId) {
    final String _sql = "SELECT * from channel_membership where channelId = ? and userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfReadToSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "readToSegment");
      final int _cursorIndexOfLastMentionedSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMentionedSegment");
      final int _cursorIndexOfMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "membership");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isBanned");
      final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final ChannelMembershipEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new ChannelMembershipEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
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
        final int _tmpReadToSegment;
        _tmpReadToSegment = _cursor.getInt(_cursorIndexOfReadToSegment);
        _result.setReadToSegment(_tmpReadToSegment);
        final int _tmpLastMentionedSegment;
        _tmpLastMentionedSegment = _cursor.getInt(_cursorIndexOfLastMentionedSegment);
        _result.setLastMentionedSegment(_tmpLastMentionedSegment);
        final String _tmpMembership;
        if (_cursor.isNull(_cursorIndexOfMembership)) {
          _tmpMembership = null;
        } else {
          _tmpMembership = _cursor.getString(_cursorIndexOfMembership);
        }
        _result.setMembership(_tmpMembership);
        final boolean _tmpIsMuted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMuted);
        _tmpIsMuted = _tmp != 0;
        _result.setMuted(_tmpIsMuted);
        final boolean _tmpIsBanned;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBanned);
        _tmpIsBanned = _tmp_1 != 0;
        _result.setBanned(_tmpIsBanned);
        final AmityRoles _tmpRoles;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRoles)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfRoles);
        }
        _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_2);
        _result.setRoles(_tmpRoles);
        final AmityPermissions _tmpPermissions;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPermissions);
        }
        _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_3);
        _result.setPermissions(_tmpPermissions);
        final DateTime _tmpCreatedAt;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
        _result.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
        _result.setExpiresAt(_tmpExpiresAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds a paged source of one channel's memberships, filtered by membership state, optionally
  // by mute state and by channel_role role names, and ordered by createdAt. The SQL is put
  // together at call time because the two IN lists have variable length.
  @Override
  DataSource.Factory<Integer, ChannelMembershipEntity> getDataSource(final String channelId,
      final Boolean isFilterByRoles, final List<String> roles, final List<String> memberships,
      final Boolean isFilterMuted, final Boolean isMuted, final Boolean isSortByCreatedACS) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from channel_membership where channelId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and membership in (");
    // A null memberships list still gets one placeholder, later bound to NULL. Since `membership
    // in (NULL)` is never true, a null list yields no rows at all.
    final int _inputSize = memberships == null ? 1 : memberships.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // When the isFilterMuted flag is true, only rows whose isMuted equals the isMuted argument
    // pass. When it is false or null, the ELSE branch `isMuted is not null` passes every row with
    // a stored mute value.
    _stringBuilder.append(") and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" then channel_membership.isMuted = ");
    _stringBuilder.append("?");
    // When isFilterByRoles is true, only users holding one of the listed roles in channel_role for
    // this channel pass. Otherwise any row with a non-null userId passes.
    _stringBuilder.append(" else isMuted is not null end and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" then userId in (SELECT userId from channel_role where channelId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and roleName in (");
    // As with memberships, a null roles list becomes one NULL placeholder, so with role filtering
    // on no user matches.
    final int _inputSize_1 = roles == null ? 1 : roles.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // Both sort keys use the same flag. True sorts createdAt ascending and leaves the second key
    // NULL for all rows; false does the opposite. With a null flag both keys are NULL and the row
    // order is left to SQLite.
    _stringBuilder.append(")) else userId is not null end order by  case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 1 then channel_membership.createdAt end asc, case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 0 then channel_membership.createdAt end desc");
    final String _sql = _stringBuilder.toString();
    // Seven single placeholders plus both IN lists. For memberships of size 2 and roles of size 1,
    // the count is 10: isFilterMuted at 4, isMuted at 5, isFilterByRoles at 6, channelId at 7, the
    // role at 8, and the two sort flags at 9 and 10.
    final int _argCount = 7 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // The membership values fill indexes 2 to 1 plus their count. The running index is reset
    // afterwards, so the null-list case, which binds only index 2, lines up with the same later
    // positions.
    _argIndex = 2;
    if (memberships == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : memberships) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Boolean flags are bound as 1 or 0, or as NULL when the Boxed value is null. A NULL in a CASE
    // WHEN condition takes the ELSE branch.
    _argIndex = 2 + _inputSize;
    final Integer _tmp = isFilterMuted == null ? null : (isFilterMuted ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3 + _inputSize;
    final Integer _tmp_1 = isMuted == null ? null : (isMuted ? 1 : 0);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 4 + _inputSize;
    final Integer _tmp_2 = isFilterByRoles == null ? null : (isFilterByRoles ? 1 : 0);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    // channelId is bound a second time for the channel_role subquery, so role lookups stay inside
    // the same channel as the outer filter.
    _argIndex = 5 + _inputSize;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 6 + _inputSize;
    if (roles == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_1 : roles) {
        if (_item_1 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_1);
        }
        _argIndex++;
      }
    }
    // Both sort placeholders receive the same converted flag, one compared with 1 and one with 0,
    // so at most one of the ORDER BY keys is active.
    _argIndex = 6 + _inputSize + _inputSize_1;
    final Integer _tmp_3 = isSortByCreatedACS == null ? null : (isSortByCreatedACS ? 1 : 0);
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_3);
    }
    _argIndex = 7 + _inputSize + _inputSize_1;
    final Integer _tmp_4 = isSortByCreatedACS == null ? null : (isSortByCreatedACS ? 1 : 0);
    if (_tmp_4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_4);
    }
    // Each create() returns a fresh LimitOffsetDataSource over the same bound statement. The
    // source adds LIMIT and OFFSET per page and is invalidated when channel_membership or
    // channel_role changes, which makes the paging layer request a new source.
    return new DataSource.Factory<Integer, ChannelMembershipEntity>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<ChannelMembershipEntity> create() {
        // The false argument loads pages outside a transaction. The true argument registers the
        // table observer as soon as the source is built, so a change made before the first load
        // still invalidates it.
        return new LimitOffsetDataSource<ChannelMembershipEntity>(__db, _statement, false, true, "channel_membership", "channel_role") {
          @Override
          @NonNull
          protected List<ChannelMembershipEntity> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfReadToSegment = CursorUtil.getColumnIndexOrThrow(cursor, "readToSegment");
            final int _cursorIndexOfLastMentionedSegment = CursorUtil.getColumnIndexOrThrow(cursor, "lastMentionedSegment");
            final int _cursorIndexOfMembership = CursorUtil.getColumnIndexOrThrow(cursor, "membership");
            final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(cursor, "isMuted");
            final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(cursor, "isBanned");
            final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(cursor, "roles");
            final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
            final List<ChannelMembershipEntity> _res = new ArrayList<ChannelMembershipEntity>(cursor.getCount());
            // Row mapping matches the single-row reads field for field. Reading stops when the
            // page's cursor runs out of rows.
            while (cursor.moveToNext()) {
              final ChannelMembershipEntity _item_2;
              _item_2 = new ChannelMembershipEntity();
              final String _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              _item_2.setId(_tmpId);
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
              final int _tmpReadToSegment;
              _tmpReadToSegment = cursor.getInt(_cursorIndexOfReadToSegment);
              _item_2.setReadToSegment(_tmpReadToSegment);
              final int _tmpLastMentionedSegment;
              _tmpLastMentionedSegment = cursor.getInt(_cursorIndexOfLastMentionedSegment);
              _item_2.setLastMentionedSegment(_tmpLastMentionedSegment);
              final String _tmpMembership;
              if (cursor.isNull(_cursorIndexOfMembership)) {
                _tmpMembership = null;
              } else {
                _tmpMembership = cursor.getString(_cursorIndexOfMembership);
              }
              _item_2.setMembership(_tmpMembership);
              final boolean _tmpIsMuted;
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfIsMuted);
              _tmpIsMuted = _tmp_5 != 0;
              _item_2.setMuted(_tmpIsMuted);
              final boolean _tmpIsBanned;
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfIsBanned);
              _tmpIsBanned = _tmp_6 != 0;
              _item_2.setBanned(_tmpIsBanned);
              final AmityRoles _tmpRoles;
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfRoles)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfRoles);
              }
              _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_7);
              _item_2.setRoles(_tmpRoles);
              final AmityPermissions _tmpPermissions;
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfPermissions)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfPermissions);
              }
              _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_8);
              _item_2.setPermissions(_tmpPermissions);
              final DateTime _tmpCreatedAt;
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
              _item_2.setCreatedAt(_tmpCreatedAt);
              final DateTime _tmpUpdatedAt;
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
              _item_2.setUpdatedAt(_tmpUpdatedAt);
              final DateTime _tmpExpiresAt;
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getString(_cursorIndexOfExpiresAt);
              }
              _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
              _item_2.setExpiresAt(_tmpExpiresAt);
              _res.add(_item_2);
            }
            return _res;
          }
        };
      }
    };
  }

  // Emits the single membership of a channel that passes the membership, mute and role filters,
  // changed after `now`, and not listed in amity_paging_id under the given hash and nonce. Among
  // the matches it picks the one with the latest updatedAt, and it re-queries when any of the
  // three source tables changes.
  @Override
  Flowable<ChannelMembershipEntity> getLatestChannelMembershipImpl(final String channelId,
      final String[] memberships, final Boolean isFilterMuted, final Boolean isMuted,
      final Boolean isFilterByRoles, final String[] roles, final int hash, final int nonce,
      final DateTime now) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from channel_membership where channel_membership.channelId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and  channel_membership.membership in (");
    // Memberships arrive as an array here. A null array is still given one NULL placeholder, which
    // makes the IN test fail for every row.
    final int _inputSize = memberships == null ? 1 : memberships.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" then channel_membership.isMuted = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" else isMuted is not null end  and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" then channel_membership.userId in (SELECT userId from channel_role where channelId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and roleName in (");
    final int _inputSize_1 = roles == null ? 1 : roles.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // Only rows whose updatedAt text compares above the bound `now` pass. If the converter turns
    // `now` into null, the comparison with NULL matches nothing.
    _stringBuilder.append(")) else channel_membership.userId is not null end  and channel_membership.updatedAt > ");
    _stringBuilder.append("?");
    // Excludes users whose ids are already recorded in amity_paging_id for this hash and nonce
    // pair, so a membership already tracked there is not emitted again.
    _stringBuilder.append(" and channel_membership.userId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") and amity_paging_id.nonce = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") ) order by channel_membership.updatedAt  desc limit 1");
    final String _sql = _stringBuilder.toString();
    // Eight single placeholders plus both lists. With one membership and a null roles array, which
    // counts as 1, there are 10 arguments: now at 8, hash at 9 and nonce at 10.
    final int _argCount = 8 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    if (memberships == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : memberships) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    _argIndex = 2 + _inputSize;
    final Integer _tmp = isFilterMuted == null ? null : (isFilterMuted ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3 + _inputSize;
    final Integer _tmp_1 = isMuted == null ? null : (isMuted ? 1 : 0);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // The role-filter flag sits after the mute pair, at index 4 plus the membership count,
    // matching its place in the SQL.
    _argIndex = 4 + _inputSize;
    final Integer _tmp_3 = isFilterByRoles == null ? null : (isFilterByRoles ? 1 : 0);
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_3);
    }
    _argIndex = 5 + _inputSize;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 6 + _inputSize;
    if (roles == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_1 : roles) {
        if (_item_1 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_1);
        }
        _argIndex++;
      }
    }
    // The cut-off time follows the roles list. Its index is 6 plus both list sizes, counting a
    // null list as one.
    _argIndex = 6 + _inputSize + _inputSize_1;
    final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(now);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    // hash and nonce are ints bound as longs. Both must match a row in amity_paging_id for its id
    // to be excluded.
    _argIndex = 7 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, hash);
    _argIndex = 8 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, nonce);
    // Observes channel_membership, channel_role and amity_paging_id, so a change to the paging ids
    // or to role assignments also re-runs the query. As with the other Flowable, a run that finds
    // no row produces no emission.
    return RxRoom.createFlowable(__db, false, new String[] {"channel_membership", "channel_role",
        "amity_paging_id"}, new Callable<ChannelMembershipEntity>() {
      @Override
      public ChannelMembershipEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfReadToSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "readToSegment");
          final int _cursorIndexOfLastMentionedSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMentionedSegment");
          final int _cursorIndexOfMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "membership");
          final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
          final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isBanned");
          final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final ChannelMembershipEntity _result;
          // The query ends with `limit 1`, so at most one row is read, and the row with the newest
          // updatedAt text comes first.
          if (_cursor.moveToFirst()) {
            _result = new ChannelMembershipEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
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
            final int _tmpReadToSegment;
            _tmpReadToSegment = _cursor.getInt(_cursorIndexOfReadToSegment);
            _result.setReadToSegment(_tmpReadToSegment);
            final int _tmpLastMentionedSegment;
            _tmpLastMentionedSegment = _cursor.getInt(_cursorIndexOfLastMentionedSegment);
            _result.setLastMentionedSegment(_tmpLastMentionedSegment);
            final String _tmpMembership;
            if (_cursor.isNull(_cursorIndexOfMembership)) {
              _tmpMembership = null;
            } else {
              _tmpMembership = _cursor.getString(_cursorIndexOfMembership);
            }
            _result.setMembership(_tmpMembership);
            final boolean _tmpIsMuted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsMuted);
            _tmpIsMuted = _tmp_3 != 0;
            _result.setMuted(_tmpIsMuted);
            final boolean _tmpIsBanned;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsBanned);
            _tmpIsBanned = _tmp_4 != 0;
            _result.setBanned(_tmpIsBanned);
            final AmityRoles _tmpRoles;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRoles)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfRoles);
            }
            _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_5);
            _result.setRoles(_tmpRoles);
            final AmityPermissions _tmpPermissions;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPermissions);
            }
            _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_6);
            _result.setPermissions(_tmpPermissions);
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
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement once the callable is garbage-collected, because the Flowable
      // reuses the bound statement on every re-query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list: this DAO asks the database for no converters, since the three it uses
  // are created as its own fields.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
