/*
 * Reads and writes the local `channel` table for the channel DAO on a single RoomDatabase. Writes
 * use three entity adapters (insert-or-replace, delete by channelId, update by channelId) and five
 * reusable statements, and each write method runs inside its own transaction. The base-class entry
 * points `insert`, `update`, `deleteById` and the bulk clean-up call the parent logic inside a
 * transaction. Most reads join `channel` with `channel_membership` and `channel_extra` and map
 * each row into a channel object with nested membership and extra parts. Reactive reads return
 * Flowables that re-run when their listed tables change, and the paged read hands its query to a
 * LimitOffsetDataSource. Three type converters are shared by the bind and read paths, so a value
 * is written and read back through the same conversion.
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

import com.elvivik.socialcloud.sdk.core.AmityTags;
import com.elvivik.socialcloud.sdk.socket.util.DateTimeTypeConverter;
import com.syvavia.ekosdk.EkoChannelExtra;
import com.syvavia.ekosdk.EkoChannelWithMembershipAndExtra;
import com.syvavia.ekosdk.internal.EkoChannelEntity;
import com.syvavia.ekosdk.internal.data.converter.EkoTagsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Concrete DAO whose members all work on the one database passed to the constructor. The
 * statement-holding fields are created once there and reused on every call. Callers reach the
 * public methods, while the package-private `...Impl` methods are the overrides the base class
 * delegates to.
 */
@SuppressWarnings("unchecked")
public final class EkoChannelDao_Impl extends EkoChannelDao {
  /**
   * The database every adapter, statement, query and transaction in this class is bound to. All
   * transactions begin and end on this object.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the 16-column INSERT OR REPLACE used by both `insertImpl` overloads. It holds
   * the compiled statement between calls, so callers pass only entities.
   */
  private final EntityInsertionAdapter<EkoChannelEntity> __insertionAdapterOfEkoChannelEntity;

  /**
   * Turns the channel metadata JSON into a string column and back. The same instance serves
   * binding in the adapters and parsing in the cursor mappers, so the two stay symmetric.
   */
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  /**
   * Converts the tags value to and from its string column. On reads it produces the AmityTags type
   * that is set on the result object.
   */
  private final EkoTagsTypeConverter __ekoTagsTypeConverter = new EkoTagsTypeConverter();

  /**
   * Converts DateTime values to and from strings. It serves the four timestamp columns, the
   * `lastActivity` argument of `updateLastActivity` and the `now` bound in `getLatestChannelImpl`.
   * SQL comparisons and ordering on these columns therefore act on the converted strings.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  /**
   * Deletes one row per entity, keyed only by channelId; other fields of the passed entity are
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<EkoChannelEntity> __deletionAdapterOfEkoChannelEntity;

  /**
   * Rewrites all 16 columns of the row whose channelId matches the entity's own channelId.
   */
  private final EntityDeletionOrUpdateAdapter<EkoChannelEntity> __updateAdapterOfEkoChannelEntity;

  /**
   * Reusable statements for single-purpose writes. Each is taken with `acquire()` and must be
   * handed back with `release()` after execution so the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastActivity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUnreadCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageCount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByIdImpl;

  /**
   * Creates all adapters and shared statements against `__db` up front. The converter fields are
   * initialised before this body runs, so the adapters' `bind` methods can use them.
   */
  public EkoChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEkoChannelEntity = new EntityInsertionAdapter<EkoChannelEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 16 follow the column list in this order, and `bind` below fills them
        // by the same positions. When a row conflicts with a uniqueness constraint, SQLite
        // replaces it instead of failing, so re-inserting an existing channel overwrites it.
        return "INSERT OR REPLACE INTO `channel` (`channelId`,`channelType`,`displayName`,`avatarFileId`,`metadata`,`tags`,`memberCount`,`moderatorMemberCount`,`messageCount`,`isRateLimited`,`isMuted`,`isDeleted`,`lastActivity`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EkoChannelEntity value) {
        // Each nullable string column is bound explicitly as NULL when absent, because a prepared
        // statement keeps no default for an unbound placeholder in this pattern.
        if (value.getChannelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChannelId());
        }
        if (value.getChannelType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelType());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        if (value.getAvatarFileId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatarFileId());
        }
        // Metadata goes through the JSON converter first. Whatever string it returns is stored,
        // and a null return becomes a SQL NULL in column 5.
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(value.getMetadata());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // Tags follow the same pattern as metadata: converter output in column 6, or NULL when the
        // converter yields null.
        final String _tmp_1 = __ekoTagsTypeConverter.ekoTagsToString(value.getTags());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // Counts are primitive ints, so they are bound as longs with no null branch and can never
        // be stored as NULL from here.
        stmt.bindLong(7, value.getMemberCount());
        stmt.bindLong(8, value.getModeratorMemberCount());
        stmt.bindLong(9, value.getMessageCount());
        // Booleans are stored as 1 or 0. The readers turn them back with `!= 0`, so any non-zero
        // stored value would also read as true.
        final int _tmp_2 = value.isRateLimited() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3 = value.isMuted() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        // The four timestamps occupy columns 13 to 16. A null DateTime, or any value the converter
        // maps to null, is stored as NULL.
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(value.getLastActivity());
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(value.getCreatedAt());
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_6);
        }
        final String _tmp_7 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_7);
        }
        final String _tmp_8 = __dateTimeTypeConverter.dateTimeToString(value.getExpiresAt());
        if (_tmp_8 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_8);
        }
      }
    };
    // Deletion adapter: `handle` and `handleMultiple` bind each entity's channelId into the single
    // placeholder and run the DELETE once per entity.
    this.__deletionAdapterOfEkoChannelEntity = new EntityDeletionOrUpdateAdapter<EkoChannelEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the channelId identifies the row. An entity whose channelId is null binds NULL, and
        // `channelId = NULL` matches no row in SQL.
        return "DELETE FROM `channel` WHERE `channelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EkoChannelEntity value) {
        if (value.getChannelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChannelId());
        }
      }
    };
    // Update adapter used by `updateImpl`. It binds the same 16 values as the insert, then the key
    // again as placeholder 17.
    this.__updateAdapterOfEkoChannelEntity = new EntityDeletionOrUpdateAdapter<EkoChannelEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement rather than replace rows. A
        // missing row is not a violation and simply updates nothing.
        return "UPDATE OR ABORT `channel` SET `channelId` = ?,`channelType` = ?,`displayName` = ?,`avatarFileId` = ?,`metadata` = ?,`tags` = ?,`memberCount` = ?,`moderatorMemberCount` = ?,`messageCount` = ?,`isRateLimited` = ?,`isMuted` = ?,`isDeleted` = ?,`lastActivity` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `channelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EkoChannelEntity value) {
        if (value.getChannelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChannelId());
        }
        if (value.getChannelType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelType());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        if (value.getAvatarFileId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatarFileId());
        }
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(value.getMetadata());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = __ekoTagsTypeConverter.ekoTagsToString(value.getTags());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        stmt.bindLong(7, value.getMemberCount());
        stmt.bindLong(8, value.getModeratorMemberCount());
        stmt.bindLong(9, value.getMessageCount());
        final int _tmp_2 = value.isRateLimited() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3 = value.isMuted() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(value.getLastActivity());
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(value.getCreatedAt());
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_6);
        }
        final String _tmp_7 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_7);
        }
        final String _tmp_8 = __dateTimeTypeConverter.dateTimeToString(value.getExpiresAt());
        if (_tmp_8 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_8);
        }
        // The WHERE key is the entity's own current channelId. Because SET writes that same value
        // to `channelId`, this adapter cannot move a row to a different id.
        if (value.getChannelId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getChannelId());
        }
      }
    };
    // Statement for `updateLastActivity`. Placeholder 1 is the converted timestamp and placeholder
    // 2 is the channelId.
    this.__preparedStmtOfUpdateLastActivity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE channel set lastActivity = ? where channelId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUnreadCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE channel set channelId = ? where channelId = ?";
        return _query;
      }
    };
    // Statement for `updateMessageCount`. It takes three placeholders, and the new count fills
    // both the first and the last.
    this.__preparedStmtOfUpdateMessageCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The extra `messageCount < ?` guard lets the stored count only grow. With 10 stored, a
        // call with 8 or 10 leaves it unchanged, and a call with 12 sets it to 12.
        final String _query = "UPDATE channel set messageCount = ? where channelId = ? and messageCount < ?";
        return _query;
      }
    };
    // Removes every channel row with no condition. Rows in other tables, such as memberships,
    // extras and tags, are not touched here.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from channel";
        return _query;
      }
    };
    // Single-row delete used by `deleteByIdImpl`. It does the same as the deletion adapter but
    // takes a bare id instead of an entity.
    this.__preparedStmtOfDeleteByIdImpl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from channel where channelId = ?";
        return _query;
      }
    };
  }

  /**
   * Writes one entity with INSERT OR REPLACE inside its own transaction. If the insert throws,
   * `setTransactionSuccessful` is skipped and `endTransaction` rolls the write back.
   */
  @Override
  public void insertImpl(final EkoChannelEntity object) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoChannelEntity.insert(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All entities in the list are written in one transaction. An exception on any of them rolls
   * back the whole batch, and an empty list commits with no change.
   */
  @Override
  public void insertImpl(final List<? extends EkoChannelEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoChannelEntity.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row matching the entity's channelId in its own transaction. When no row matches,
   * the transaction still commits with no change.
   */
  @Override
  public void delete(final EkoChannelEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEkoChannelEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each listed entity's row inside one transaction, so the batch is removed entirely or,
   * on failure, not at all.
   */
  @Override
  public void delete(final List<? extends EkoChannelEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEkoChannelEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has the entity's channelId. When no such row exists, nothing is
   * written and no row is created, unlike `insertImpl`.
   */
  @Override
  public void updateImpl(final EkoChannelEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEkoChannelEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the base class's `deleteById` logic inside one transaction, so every database write it
   * makes commits or rolls back together. There is no suspending-transaction assertion before this
   * transaction opens.
   */
  @Override
  public void deleteById(final String channelId) {
    __db.beginTransaction();
    try {
      super.deleteById(channelId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the base class's bulk clean-up in a single transaction, so its deletes and updates
   * become visible together or not at all.
   */
  @Override
  public void deleteAllLocallyInactiveChannelsAndUpdateAllActiveChannelsToNotReading() {
    __db.beginTransaction();
    try {
      super.deleteAllLocallyInactiveChannelsAndUpdateAllActiveChannelsToNotReading();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the base class's single-channel `insert` in a transaction. This is the public entry
   * point, while `insertImpl` performs the actual row write.
   */
  @Override
  public void insert(final EkoChannelEntity channel) {
    __db.beginTransaction();
    try {
      super.insert(channel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the transactional `insert` wrapper. The base-class logic for the whole list
   * shares one transaction.
   */
  @Override
  public void insert(final List<? extends EkoChannelEntity> channels) {
    __db.beginTransaction();
    try {
      super.insert(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Public update entry point. It runs the base class's `update` inside a transaction, and that in
   * turn may reach `updateImpl`.
   */
  @Override
  public void update(final EkoChannelEntity channel) {
    __db.beginTransaction();
    try {
      super.update(channel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets `lastActivity` for one channel and leaves the other columns alone. A channelId with no
   * row changes nothing.
   */
  @Override
  public void updateLastActivity(final String channelId, final DateTime lastActivity) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastActivity.acquire();
    int _argIndex = 1;
    // The timestamp is converted with the same converter used for entity writes, so this column
    // keeps one string format whether it is written here or by the adapters.
    final String _tmp = __dateTimeTypeConverter.dateTimeToString(lastActivity);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    // Binding happens before the transaction begins. Execution, commit and rollback happen inside
    // it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to its holder in `finally`, after the transaction ends, so an
      // exception during the update still frees it for the next call.
      __preparedStmtOfUpdateLastActivity.release(_stmt);
    }
  }

  @Override
  public void updateUnreadCount(final String channelId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnreadCount.acquire();
    int _argIndex = 1;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUnreadCount.release(_stmt);
    }
  }

  /**
   * Raises the stored message count of one channel to `messageCount` when the stored value is
   * lower. See the statement's guard for the behaviour on smaller or equal values.
   */
  @Override
  public void updateMessageCount(final String channelId, final int messageCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageCount.acquire();
    int _argIndex = 1;
    // Placeholder 1 is the new value, placeholder 2 is the channel, and placeholder 3 repeats the
    // new value for the `<` comparison. Both numeric slots must get the same number for the guard
    // to work.
    _stmt.bindLong(_argIndex, messageCount);
    _argIndex = 2;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, messageCount);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMessageCount.release(_stmt);
    }
  }

  /**
   * Empties the channel table in one transaction. It uses the shared statement, which is released
   * even when the delete throws.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
   * Package-private row delete by id, used by the base class. A null id binds NULL and deletes
   * nothing, because `= NULL` never matches.
   */
  @Override
  void deleteByIdImpl(final String channelId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdImpl.acquire();
    int _argIndex = 1;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByIdImpl.release(_stmt);
    }
  }

  /**
   * Streams the channels that `userId` holds with the given membership value, together with that
   * user's read and mention segments. The Flowable queries again whenever `channel`,
   * `channel_membership` or `channel_extra` changes.
   */
  @Override
  Flowable<List<EkoChannelWithMembershipAndExtra>> getAllJoinedChannelsImpl(final String userId,
      final String membership) {
    // Implicit inner joins drop any channel that lacks a channel_membership row or a channel_extra
    // row. The membership subquery matches this user's row, and the outer userId condition picks
    // which user's segments are returned. Placeholder order is membership first, then userId
    // twice, which is the reverse of the parameter order.
    final String _sql = "SELECT channel.*, channel_membership.readToSegment as membership_readToSegment, channel_extra.localReadToSegment as extra_localReadToSegment, channel_membership.lastMentionedSegment as membership_lastMentionedSegment, channel_extra.localLastMentionedSegment as extra_localLastMentionedSegment from channel, channel_membership, channel_extra where channel.channelId = channel_membership.channelId and channel.channelId = channel_extra.channelId and channel.channelId in (SELECT channelId from channel_membership where membership = ? and userId = ?) and channel_membership.userId = ?";
    // Three placeholders are reserved to match the three `?` in the SQL, and all of them are bound
    // before the Flowable is built.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (membership == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, membership);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The query runs outside a transaction (`false`). The table array is what triggers a refresh,
    // so a change to a table missing from this list would not push new results.
    return RxRoom.createFlowable(__db, false, new String[]{"channel","channel_membership","channel_extra"}, new Callable<List<EkoChannelWithMembershipAndExtra>>() {
      @Override
      public List<EkoChannelWithMembershipAndExtra> call() throws Exception {
        // Each emission opens a new cursor on the same bound statement. The statement stays
        // reusable until `finalize` releases it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query. A missing column throws instead
          // of returning a wrong index.
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfAvatarFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarFileId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "memberCount");
          final int _cursorIndexOfModeratorMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "moderatorMemberCount");
          final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCount");
          final int _cursorIndexOfIsRateLimited = CursorUtil.getColumnIndexOrThrow(_cursor, "isRateLimited");
          final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfLastActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivity");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          // These four lookups use the aliases from the SELECT. If an alias in the SQL is renamed,
          // the matching name here must change with it.
          final int _cursorIndexOfReadToSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_readToSegment");
          final int _cursorIndexOfLocalReadToSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_localReadToSegment");
          final int _cursorIndexOfLastMentionedSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_lastMentionedSegment");
          final int _cursorIndexOfLocalLastMentionedSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_localLastMentionedSegment");
          // The list is sized from the row count, so an empty result yields an empty list, not
          // null.
          final List<EkoChannelWithMembershipAndExtra> _result = new ArrayList<EkoChannelWithMembershipAndExtra>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChannelMembershipEntity _tmpChannelMembership;
            // A membership object is built when at least one of its two segment columns is
            // non-null, and both values are then read.
            if (_cursor.isNull(_cursorIndexOfReadToSegment) && _cursor.isNull(_cursorIndexOfLastMentionedSegment)) {
              _tmpChannelMembership = null;
            } else {
              _tmpChannelMembership = new ChannelMembershipEntity();
              final int _tmpReadToSegment;
              _tmpReadToSegment = _cursor.getInt(_cursorIndexOfReadToSegment);
              _tmpChannelMembership.setReadToSegment(_tmpReadToSegment);
              final int _tmpLastMentionedSegment;
              _tmpLastMentionedSegment = _cursor.getInt(_cursorIndexOfLastMentionedSegment);
              _tmpChannelMembership.setLastMentionedSegment(_tmpLastMentionedSegment);
            }
            final EkoChannelExtra _tmpChannelExtra;
            // The extra object follows the same rule as the membership object, using the two local
            // segment columns from `channel_extra`.
            if (_cursor.isNull(_cursorIndexOfLocalReadToSegment) && _cursor.isNull(_cursorIndexOfLocalLastMentionedSegment)) {
              _tmpChannelExtra = null;
            } else {
              // The extra is created with a null constructor argument, and only its two local
              // segment values are filled from this row.
              _tmpChannelExtra = new EkoChannelExtra(null);
              final int _tmpLocalReadToSegment;
              _tmpLocalReadToSegment = _cursor.getInt(_cursorIndexOfLocalReadToSegment);
              _tmpChannelExtra.setLocalReadToSegment(_tmpLocalReadToSegment);
              final int _tmpLocalLastMentionedSegment;
              _tmpLocalLastMentionedSegment = _cursor.getInt(_cursorIndexOfLocalLastMentionedSegment);
              _tmpChannelExtra.setLocalLastMentionedSegment(_tmpLocalLastMentionedSegment);
            }
            final EkoChannelWithMembershipAndExtra _item;
            _item = new EkoChannelWithMembershipAndExtra();
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            _item.setChannelId(_tmpChannelId);
            final String _tmpChannelType;
            if (_cursor.isNull(_cursorIndexOfChannelType)) {
              _tmpChannelType = null;
            } else {
              _tmpChannelType = _cursor.getString(_cursorIndexOfChannelType);
            }
            _item.setChannelType(_tmpChannelType);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            _item.setDisplayName(_tmpDisplayName);
            final String _tmpAvatarFileId;
            if (_cursor.isNull(_cursorIndexOfAvatarFileId)) {
              _tmpAvatarFileId = null;
            } else {
              _tmpAvatarFileId = _cursor.getString(_cursorIndexOfAvatarFileId);
            }
            _item.setAvatarFileId(_tmpAvatarFileId);
            final JsonObject _tmpMetadata;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMetadata);
            }
            // The stored string, or null, is passed to the converter, so null handling for
            // metadata is left to the converter.
            _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
            _item.setMetadata(_tmpMetadata);
            final AmityTags _tmpTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTags);
            }
            // Tags are rebuilt through the tags converter from the stored string, or from null
            // when the column is empty.
            _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_1);
            _item.setTags(_tmpTags);
            final int _tmpMemberCount;
            _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
            _item.setMemberCount(_tmpMemberCount);
            final int _tmpModeratorMemberCount;
            _tmpModeratorMemberCount = _cursor.getInt(_cursorIndexOfModeratorMemberCount);
            _item.setModeratorMemberCount(_tmpModeratorMemberCount);
            final int _tmpMessageCount;
            _tmpMessageCount = _cursor.getInt(_cursorIndexOfMessageCount);
            _item.setMessageCount(_tmpMessageCount);
            final boolean _tmpIsRateLimited;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRateLimited);
            // A stored integer becomes a boolean by comparison with zero, which mirrors the 1/0
            // written by the adapters.
            _tmpIsRateLimited = _tmp_2 != 0;
            _item.setRateLimited(_tmpIsRateLimited);
            final boolean _tmpIsMuted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsMuted);
            _tmpIsMuted = _tmp_3 != 0;
            _item.setMuted(_tmpIsMuted);
            final boolean _tmpIsDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_4 != 0;
            _item.setDeleted(_tmpIsDeleted);
            final DateTime _tmpLastActivity;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLastActivity)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLastActivity);
            }
            _tmpLastActivity = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
            _item.setLastActivity(_tmpLastActivity);
            final DateTime _tmpCreatedAt;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
            _item.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpExpiresAt;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
            _item.setExpiresAt(_tmpExpiresAt);
            // The nested parts are attached last, and either may be null according to the checks
            // at the top of the loop.
            _item.setChannelMembership(_tmpChannelMembership);
            _item.setChannelExtra(_tmpChannelExtra);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared statement is released only when the callable is garbage-collected, because
      // every re-query of the Flowable needs it bound.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Builds a paged source of one user's channels, filtered by type, optional tag inclusion, tag
   * exclusion, optional membership values and an optional deleted flag. The SQL is assembled at
   * call time because each array adds one placeholder per element.
   */
  @Override
  DataSource.Factory<Integer, EkoChannelWithMembershipAndExtra> getDataSourceImpl(
      final String userId, final String[] channelTypes, final boolean isFilterByTags,
      final String[] includingTags, final String[] excludingTags,
      final boolean isFilterByMemberships, final String[] memberships, final Boolean isDeleted) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The join is restricted to the membership row of `userId`, so the segments on each result
    // belong to that user.
    _stringBuilder.append("SELECT channel.*, channel_membership.readToSegment as membership_readToSegment, channel_extra.localReadToSegment as extra_localReadToSegment, channel_membership.lastMentionedSegment as membership_lastMentionedSegment, channel_extra.localLastMentionedSegment as extra_localLastMentionedSegment from channel, channel_membership, channel_extra where channel.channelId = channel_membership.channelId and channel.channelId = channel_extra.channelId and channel_membership.userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and channel.channelType in (");
    final int _inputSize = channelTypes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Each `case when ? then … else channel.channelId is not null end` acts as an on/off filter. A
    // bound 0 picks the else branch, which holds for any row whose channelId is not null.
    _stringBuilder.append(") and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" then channel.channelId in (SELECT channelId from channel_tag where tagName in (");
    final int _inputSize_1 = includingTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")) else channel.channelId is not null end and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" then channel.channelId in (SELECT channelId from channel_membership where membership in (");
    final int _inputSize_2 = memberships.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") and userId = ");
    _stringBuilder.append("?");
    // Tag exclusion has no on/off flag here. With an empty `excludingTags` no placeholders are
    // added, and SQLite treats the empty `not in ()` list as true for every row.
    _stringBuilder.append(") else channel.channelId is not null end and channel.channelId not in (SELECT channelId from channel_tag where tagName in (");
    final int _inputSize_3 = excludingTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
    _stringBuilder.append(")) and case when ");
    // A null `isDeleted` makes the first placeholder NULL, so the else branch runs and deleted and
    // live channels both pass.
    _stringBuilder.append("?");
    _stringBuilder.append(" is not null then channel.isDeleted = ");
    _stringBuilder.append("?");
    // Rows are ordered by the stored `lastActivity` text, newest first under the converter's
    // string format, and LimitOffsetDataSource pages over that order.
    _stringBuilder.append(" else channel.channelId is not null end order by channel.lastActivity DESC");
    final String _sql = _stringBuilder.toString();
    // There are six fixed placeholders plus one per array element. For example, with 2 types, 1
    // including tag, 1 membership and 3 excluding tags, the count is 6+2+1+1+3 = 13.
    final int _argCount = 6 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // In that example, `userId` is at 1 and the types are at 2 and 3. The later indexes are
    // computed from the sizes: tag flag 4, tag 5, membership flag 6, membership 7, userId 8,
    // excluding tags 9 to 11, and the deleted flag at 12 and 13.
    for (String _item : channelTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // After each loop the index is recomputed from the array sizes rather than trusted from the
    // loop counter, so empty arrays still land later values in the right slot.
    _argIndex = 2 + _inputSize;
    final int _tmp = isFilterByTags ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3 + _inputSize;
    for (String _item_1 : includingTags) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    _argIndex = 3 + _inputSize + _inputSize_1;
    final int _tmp_1 = isFilterByMemberships ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // Membership values start right after the membership flag. Their positions shift with both the
    // type count and the including-tag count.
    _argIndex = 4 + _inputSize + _inputSize_1;
    for (String _item_2 : memberships) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_2);
      }
      _argIndex++;
    }
    _argIndex = 4 + _inputSize + _inputSize_1 + _inputSize_2;
    // `userId` is bound a second time, here for the membership subquery's own `userId = ?`,
    // separate from the join condition at index 1.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 5 + _inputSize + _inputSize_1 + _inputSize_2;
    for (String _item_3 : excludingTags) {
      if (_item_3 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_3);
      }
      _argIndex++;
    }
    // The nullable Boolean is turned into an Integer, NULL, 0 or 1, for the `is not null` test.
    _argIndex = 5 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    final Integer _tmp_2;
    if(isDeleted == null) {
      _tmp_2 = null;
    } else {
      _tmp_2 = isDeleted ? 1 : 0;
    }
    // The same value goes into the equality placeholder. With `isDeleted` false, only rows whose
    // stored flag is 0 pass.
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    _argIndex = 6 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    final Integer _tmp_3;
    if(isDeleted == null) {
      _tmp_3 = null;
    } else {
      _tmp_3 = isDeleted ? 1 : 0;
    }
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_3);
    }
    // The factory reuses the one bound `_statement` for every data source it creates, so a
    // refreshed source after invalidation runs the same query and arguments.
    return new DataSource.Factory<Integer, EkoChannelWithMembershipAndExtra>() {
      @Override
      public LimitOffsetDataSource<EkoChannelWithMembershipAndExtra> create() {
        // The source runs outside a transaction, and it is invalidated when any listed table
        // changes. `channel_tag` is listed because the tag subqueries read it.
        return new LimitOffsetDataSource<EkoChannelWithMembershipAndExtra>(__db, _statement, false, true, "channel","channel_membership","channel_extra","channel_tag") {
          @Override
          protected List<EkoChannelWithMembershipAndExtra> convertRows(Cursor cursor) {
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
            final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(cursor, "channelType");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            final int _cursorIndexOfAvatarFileId = CursorUtil.getColumnIndexOrThrow(cursor, "avatarFileId");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(cursor, "memberCount");
            final int _cursorIndexOfModeratorMemberCount = CursorUtil.getColumnIndexOrThrow(cursor, "moderatorMemberCount");
            final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(cursor, "messageCount");
            final int _cursorIndexOfIsRateLimited = CursorUtil.getColumnIndexOrThrow(cursor, "isRateLimited");
            final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(cursor, "isMuted");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfLastActivity = CursorUtil.getColumnIndexOrThrow(cursor, "lastActivity");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
            final int _cursorIndexOfReadToSegment = CursorUtil.getColumnIndexOrThrow(cursor, "membership_readToSegment");
            final int _cursorIndexOfLocalReadToSegment = CursorUtil.getColumnIndexOrThrow(cursor, "extra_localReadToSegment");
            final int _cursorIndexOfLastMentionedSegment = CursorUtil.getColumnIndexOrThrow(cursor, "membership_lastMentionedSegment");
            final int _cursorIndexOfLocalLastMentionedSegment = CursorUtil.getColumnIndexOrThrow(cursor, "extra_localLastMentionedSegment");
            final List<EkoChannelWithMembershipAndExtra> _res = new ArrayList<EkoChannelWithMembershipAndExtra>(cursor.getCount());
            while(cursor.moveToNext()) {
              final ChannelMembershipEntity _tmpChannelMembership;
              if (cursor.isNull(_cursorIndexOfReadToSegment) && cursor.isNull(_cursorIndexOfLastMentionedSegment)) {
                _tmpChannelMembership = null;
              } else {
                _tmpChannelMembership = new ChannelMembershipEntity();
                final int _tmpReadToSegment;
                _tmpReadToSegment = cursor.getInt(_cursorIndexOfReadToSegment);
                _tmpChannelMembership.setReadToSegment(_tmpReadToSegment);
                final int _tmpLastMentionedSegment;
                _tmpLastMentionedSegment = cursor.getInt(_cursorIndexOfLastMentionedSegment);
                _tmpChannelMembership.setLastMentionedSegment(_tmpLastMentionedSegment);
              }
              final EkoChannelExtra _tmpChannelExtra;
              if (cursor.isNull(_cursorIndexOfLocalReadToSegment) && cursor.isNull(_cursorIndexOfLocalLastMentionedSegment)) {
                _tmpChannelExtra = null;
              } else {
                _tmpChannelExtra = new EkoChannelExtra(null);
                final int _tmpLocalReadToSegment;
                _tmpLocalReadToSegment = cursor.getInt(_cursorIndexOfLocalReadToSegment);
                _tmpChannelExtra.setLocalReadToSegment(_tmpLocalReadToSegment);
                final int _tmpLocalLastMentionedSegment;
                _tmpLocalLastMentionedSegment = cursor.getInt(_cursorIndexOfLocalLastMentionedSegment);
                _tmpChannelExtra.setLocalLastMentionedSegment(_tmpLocalLastMentionedSegment);
              }
              final EkoChannelWithMembershipAndExtra _item;
              _item = new EkoChannelWithMembershipAndExtra();
              final String _tmpChannelId;
              if (cursor.isNull(_cursorIndexOfChannelId)) {
                _tmpChannelId = null;
              } else {
                _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
              }
              _item.setChannelId(_tmpChannelId);
              final String _tmpChannelType;
              if (cursor.isNull(_cursorIndexOfChannelType)) {
                _tmpChannelType = null;
              } else {
                _tmpChannelType = cursor.getString(_cursorIndexOfChannelType);
              }
              _item.setChannelType(_tmpChannelType);
              final String _tmpDisplayName;
              if (cursor.isNull(_cursorIndexOfDisplayName)) {
                _tmpDisplayName = null;
              } else {
                _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
              }
              _item.setDisplayName(_tmpDisplayName);
              final String _tmpAvatarFileId;
              if (cursor.isNull(_cursorIndexOfAvatarFileId)) {
                _tmpAvatarFileId = null;
              } else {
                _tmpAvatarFileId = cursor.getString(_cursorIndexOfAvatarFileId);
              }
              _item.setAvatarFileId(_tmpAvatarFileId);
              final JsonObject _tmpMetadata;
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfMetadata)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfMetadata);
              }
              _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
              _item.setMetadata(_tmpMetadata);
              final AmityTags _tmpTags;
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfTags)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfTags);
              }
              _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_5);
              _item.setTags(_tmpTags);
              final int _tmpMemberCount;
              _tmpMemberCount = cursor.getInt(_cursorIndexOfMemberCount);
              _item.setMemberCount(_tmpMemberCount);
              final int _tmpModeratorMemberCount;
              _tmpModeratorMemberCount = cursor.getInt(_cursorIndexOfModeratorMemberCount);
              _item.setModeratorMemberCount(_tmpModeratorMemberCount);
              final int _tmpMessageCount;
              _tmpMessageCount = cursor.getInt(_cursorIndexOfMessageCount);
              _item.setMessageCount(_tmpMessageCount);
              final boolean _tmpIsRateLimited;
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfIsRateLimited);
              _tmpIsRateLimited = _tmp_6 != 0;
              _item.setRateLimited(_tmpIsRateLimited);
              final boolean _tmpIsMuted;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfIsMuted);
              _tmpIsMuted = _tmp_7 != 0;
              _item.setMuted(_tmpIsMuted);
              final boolean _tmpIsDeleted;
              final int _tmp_8;
              _tmp_8 = cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_8 != 0;
              _item.setDeleted(_tmpIsDeleted);
              final DateTime _tmpLastActivity;
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfLastActivity)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfLastActivity);
              }
              _tmpLastActivity = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
              _item.setLastActivity(_tmpLastActivity);
              final DateTime _tmpCreatedAt;
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
              _item.setCreatedAt(_tmpCreatedAt);
              final DateTime _tmpUpdatedAt;
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getString(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final DateTime _tmpExpiresAt;
              final String _tmp_12;
              if (cursor.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = cursor.getString(_cursorIndexOfExpiresAt);
              }
              _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
              _item.setExpiresAt(_tmpExpiresAt);
              _item.setChannelMembership(_tmpChannelMembership);
              _item.setChannelExtra(_tmpChannelExtra);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  /**
   * Streams the single channel updated most recently after `now` that passes the type, membership,
   * tag and deleted filters and whose id is not recorded in `amity_paging_id` under the given
   * `hash` and `nonce`. It reads `channel` columns only, so no membership or extra data is
   * attached.
   */
  @Override
  Flowable<EkoChannelEntity> getLatestChannelImpl(final String[] types,
      final boolean isFilterByMemberships, final String userId, final String[] memberships,
      final boolean isIncludingTags, final String[] includingTags,
      final boolean isExcludingTags, final String[] excludingTags, final Boolean isDeleted,
      final int hash, final int nonce, final DateTime now) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Unlike the joined readers, this query selects only from `channel`, so a channel with no
    // membership or extra row can still be returned.
    _stringBuilder.append("SELECT * from channel where channel.channelType in (");
    final int _inputSize = types.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" then channel.channelId in (SELECT channelId from channel_membership where membership in (");
    final int _inputSize_1 = memberships.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") and userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") else channel.channelId is not null end and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" then channel.channelId in (SELECT channelId from channel_tag where tagName in (");
    final int _inputSize_2 = includingTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(")) else channel.channelId is not null end and case when ");
    // Here tag exclusion has its own on/off flag, so with `isExcludingTags` false an empty or
    // non-empty `excludingTags` has no effect.
    _stringBuilder.append("?");
    _stringBuilder.append(" then channel.channelId not in (SELECT channelId from channel_tag where tagName in (");
    final int _inputSize_3 = excludingTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
    _stringBuilder.append(")) else channel.channelId is not null end and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" is not null then channel.isDeleted = ");
    _stringBuilder.append("?");
    // `updatedAt > now` compares converter strings, so it only orders correctly if the converter's
    // format sorts in time order as text.
    _stringBuilder.append(" else channel.channelId is not null end and channel.updatedAt > ");
    _stringBuilder.append("?");
    // Ids already recorded for this `hash`/`nonce` pair are left out, so a channel listed under
    // that pair is not returned again.
    _stringBuilder.append(" and channel.channelId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") and amity_paging_id.nonce = (");
    _stringBuilder.append("?");
    // It takes the single row with the largest `updatedAt` string among those that pass.
    _stringBuilder.append(") ) order by channel.updatedAt  desc limit 1");
    final String _sql = _stringBuilder.toString();
    // There are nine fixed placeholders plus the array sizes. With 2 types, 1 membership, 0
    // including tags and 1 excluding tag, the count is 13: types 1 and 2, flag 3, membership 4,
    // userId 5, include flag 6, exclude flag 7, excluding tag 8, deleted 9 and 10, now 11, hash
    // 12, nonce 13.
    final int _argCount = 9 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    final int _tmp = isFilterByMemberships ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2 + _inputSize;
    for (String _item_1 : memberships) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // `userId` sits right after the membership values. The membership flag and its values precede
    // it even when filtering is off, because the SQL always contains those placeholders.
    _argIndex = 2 + _inputSize + _inputSize_1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3 + _inputSize + _inputSize_1;
    final int _tmp_1 = isIncludingTags ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 4 + _inputSize + _inputSize_1;
    for (String _item_2 : includingTags) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_2);
      }
      _argIndex++;
    }
    _argIndex = 4 + _inputSize + _inputSize_1 + _inputSize_2;
    final int _tmp_2 = isExcludingTags ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 5 + _inputSize + _inputSize_1 + _inputSize_2;
    for (String _item_3 : excludingTags) {
      if (_item_3 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_3);
      }
      _argIndex++;
    }
    _argIndex = 5 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    final Integer _tmp_3;
    if(isDeleted == null) {
      _tmp_3 = null;
    } else {
      _tmp_3 = isDeleted ? 1 : 0;
    }
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_3);
    }
    _argIndex = 6 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    final Integer _tmp_4;
    if(isDeleted == null) {
      _tmp_4 = null;
    } else {
      _tmp_4 = isDeleted ? 1 : 0;
    }
    if (_tmp_4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_4);
    }
    _argIndex = 7 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    // `now` is converted with the same converter as the stored `updatedAt`, so both sides of the
    // comparison share one format.
    final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(now);
    if (_tmp_5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_5);
    }
    // `hash` and `nonce` are ints widened to long for binding, and they are compared against the
    // paging table's columns.
    _argIndex = 8 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    _statement.bindLong(_argIndex, hash);
    _argIndex = 9 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    _statement.bindLong(_argIndex, nonce);
    // `amity_paging_id` is observed as well, so recording new paged ids re-runs the query and can
    // change which channel comes out.
    return RxRoom.createFlowable(__db, false, new String[]{"channel","channel_membership","channel_tag","amity_paging_id"}, new Callable<EkoChannelEntity>() {
      @Override
      public EkoChannelEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfAvatarFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarFileId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "memberCount");
          final int _cursorIndexOfModeratorMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "moderatorMemberCount");
          final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCount");
          final int _cursorIndexOfIsRateLimited = CursorUtil.getColumnIndexOrThrow(_cursor, "isRateLimited");
          final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfLastActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivity");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final EkoChannelEntity _result;
          // Only the first row is read. With no matching row the callable returns null, and RxRoom
          // then emits nothing for that refresh instead of a null item.
          if(_cursor.moveToFirst()) {
            _result = new EkoChannelEntity();
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            _result.setChannelId(_tmpChannelId);
            final String _tmpChannelType;
            if (_cursor.isNull(_cursorIndexOfChannelType)) {
              _tmpChannelType = null;
            } else {
              _tmpChannelType = _cursor.getString(_cursorIndexOfChannelType);
            }
            _result.setChannelType(_tmpChannelType);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            _result.setDisplayName(_tmpDisplayName);
            final String _tmpAvatarFileId;
            if (_cursor.isNull(_cursorIndexOfAvatarFileId)) {
              _tmpAvatarFileId = null;
            } else {
              _tmpAvatarFileId = _cursor.getString(_cursorIndexOfAvatarFileId);
            }
            _result.setAvatarFileId(_tmpAvatarFileId);
            final JsonObject _tmpMetadata;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_6);
            _result.setMetadata(_tmpMetadata);
            final AmityTags _tmpTags;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_7);
            _result.setTags(_tmpTags);
            final int _tmpMemberCount;
            _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
            _result.setMemberCount(_tmpMemberCount);
            final int _tmpModeratorMemberCount;
            _tmpModeratorMemberCount = _cursor.getInt(_cursorIndexOfModeratorMemberCount);
            _result.setModeratorMemberCount(_tmpModeratorMemberCount);
            final int _tmpMessageCount;
            _tmpMessageCount = _cursor.getInt(_cursorIndexOfMessageCount);
            _result.setMessageCount(_tmpMessageCount);
            final boolean _tmpIsRateLimited;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsRateLimited);
            _tmpIsRateLimited = _tmp_8 != 0;
            _result.setRateLimited(_tmpIsRateLimited);
            final boolean _tmpIsMuted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsMuted);
            _tmpIsMuted = _tmp_9 != 0;
            _result.setMuted(_tmpIsMuted);
            final boolean _tmpIsDeleted;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_10 != 0;
            _result.setDeleted(_tmpIsDeleted);
            final DateTime _tmpLastActivity;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfLastActivity)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfLastActivity);
            }
            _tmpLastActivity = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
            _result.setLastActivity(_tmpLastActivity);
            final DateTime _tmpCreatedAt;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpExpiresAt;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_14);
            _result.setExpiresAt(_tmpExpiresAt);
          } else {
            // No row gives null here, and the Flowable skips it, so subscribers keep the last
            // channel they received.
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

  /**
   * Streams one channel by id with its membership and extra segments. The membership row is not
   * limited to a user, so when several users' rows exist for the channel, which one fills the
   * segments is not determined by this SQL.
   */
  @Override
  Flowable<EkoChannelWithMembershipAndExtra> getChannelImpl(final String channelId) {
    // A channel lacking either a membership or an extra row matches nothing here, so the Flowable
    // emits nothing for it.
    final String _sql = "SELECT channel.*, channel_membership.readToSegment as membership_readToSegment, channel_extra.localReadToSegment as extra_localReadToSegment, channel_membership.lastMentionedSegment as membership_lastMentionedSegment, channel_extra.localLastMentionedSegment as extra_localLastMentionedSegment from channel, channel_membership, channel_extra where channel.channelId = channel_membership.channelId and channel.channelId = channel_extra.channelId and channel.channelId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // The same three tables are observed as in `getAllJoinedChannelsImpl`, so a change to any of
    // them re-reads this single channel.
    return RxRoom.createFlowable(__db, false, new String[]{"channel","channel_membership","channel_extra"}, new Callable<EkoChannelWithMembershipAndExtra>() {
      @Override
      public EkoChannelWithMembershipAndExtra call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfAvatarFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarFileId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "memberCount");
          final int _cursorIndexOfModeratorMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "moderatorMemberCount");
          final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCount");
          final int _cursorIndexOfIsRateLimited = CursorUtil.getColumnIndexOrThrow(_cursor, "isRateLimited");
          final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfLastActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivity");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final int _cursorIndexOfReadToSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_readToSegment");
          final int _cursorIndexOfLocalReadToSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_localReadToSegment");
          final int _cursorIndexOfLastMentionedSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_lastMentionedSegment");
          final int _cursorIndexOfLocalLastMentionedSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_localLastMentionedSegment");
          final EkoChannelWithMembershipAndExtra _result;
          // At most one row is expected because of `LIMIT 1`. The mapping matches the list
          // readers, but it fills `_result` directly.
          if(_cursor.moveToFirst()) {
            final ChannelMembershipEntity _tmpChannelMembership;
            if (_cursor.isNull(_cursorIndexOfReadToSegment) && _cursor.isNull(_cursorIndexOfLastMentionedSegment)) {
              _tmpChannelMembership = null;
            } else {
              _tmpChannelMembership = new ChannelMembershipEntity();
              final int _tmpReadToSegment;
              _tmpReadToSegment = _cursor.getInt(_cursorIndexOfReadToSegment);
              _tmpChannelMembership.setReadToSegment(_tmpReadToSegment);
              final int _tmpLastMentionedSegment;
              _tmpLastMentionedSegment = _cursor.getInt(_cursorIndexOfLastMentionedSegment);
              _tmpChannelMembership.setLastMentionedSegment(_tmpLastMentionedSegment);
            }
            final EkoChannelExtra _tmpChannelExtra;
            if (_cursor.isNull(_cursorIndexOfLocalReadToSegment) && _cursor.isNull(_cursorIndexOfLocalLastMentionedSegment)) {
              _tmpChannelExtra = null;
            } else {
              _tmpChannelExtra = new EkoChannelExtra(null);
              final int _tmpLocalReadToSegment;
              _tmpLocalReadToSegment = _cursor.getInt(_cursorIndexOfLocalReadToSegment);
              _tmpChannelExtra.setLocalReadToSegment(_tmpLocalReadToSegment);
              final int _tmpLocalLastMentionedSegment;
              _tmpLocalLastMentionedSegment = _cursor.getInt(_cursorIndexOfLocalLastMentionedSegment);
              _tmpChannelExtra.setLocalLastMentionedSegment(_tmpLocalLastMentionedSegment);
            }
            _result = new EkoChannelWithMembershipAndExtra();
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            _result.setChannelId(_tmpChannelId);
            final String _tmpChannelType;
            if (_cursor.isNull(_cursorIndexOfChannelType)) {
              _tmpChannelType = null;
            } else {
              _tmpChannelType = _cursor.getString(_cursorIndexOfChannelType);
            }
            _result.setChannelType(_tmpChannelType);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            _result.setDisplayName(_tmpDisplayName);
            final String _tmpAvatarFileId;
            if (_cursor.isNull(_cursorIndexOfAvatarFileId)) {
              _tmpAvatarFileId = null;
            } else {
              _tmpAvatarFileId = _cursor.getString(_cursorIndexOfAvatarFileId);
            }
            _result.setAvatarFileId(_tmpAvatarFileId);
            final JsonObject _tmpMetadata;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
            _result.setMetadata(_tmpMetadata);
            final AmityTags _tmpTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_1);
            _result.setTags(_tmpTags);
            final int _tmpMemberCount;
            _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
            _result.setMemberCount(_tmpMemberCount);
            final int _tmpModeratorMemberCount;
            _tmpModeratorMemberCount = _cursor.getInt(_cursorIndexOfModeratorMemberCount);
            _result.setModeratorMemberCount(_tmpModeratorMemberCount);
            final int _tmpMessageCount;
            _tmpMessageCount = _cursor.getInt(_cursorIndexOfMessageCount);
            _result.setMessageCount(_tmpMessageCount);
            final boolean _tmpIsRateLimited;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRateLimited);
            _tmpIsRateLimited = _tmp_2 != 0;
            _result.setRateLimited(_tmpIsRateLimited);
            final boolean _tmpIsMuted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsMuted);
            _tmpIsMuted = _tmp_3 != 0;
            _result.setMuted(_tmpIsMuted);
            final boolean _tmpIsDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_4 != 0;
            _result.setDeleted(_tmpIsDeleted);
            final DateTime _tmpLastActivity;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLastActivity)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLastActivity);
            }
            _tmpLastActivity = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
            _result.setLastActivity(_tmpLastActivity);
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
            _result.setChannelMembership(_tmpChannelMembership);
            _result.setChannelExtra(_tmpChannelExtra);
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

  /**
   * Blocking single read by id with the same SQL and mapping as `getChannelImpl`. It returns null
   * when the join finds no row.
   */
  @Override
  EkoChannelWithMembershipAndExtra getByIdNowImpl(final String channelId) {
    final String _sql = "SELECT channel.*, channel_membership.readToSegment as membership_readToSegment, channel_extra.localReadToSegment as extra_localReadToSegment, channel_membership.lastMentionedSegment as membership_lastMentionedSegment, channel_extra.localLastMentionedSegment as extra_localLastMentionedSegment from channel, channel_membership, channel_extra where channel.channelId = channel_membership.channelId and channel.channelId = channel_extra.channelId and channel.channelId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // The suspending-transaction check comes after binding but before the cursor opens. A failing
    // check leaves the acquired statement unreleased, because the `finally` below has not yet been
    // entered.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfAvatarFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarFileId");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "memberCount");
      final int _cursorIndexOfModeratorMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "moderatorMemberCount");
      final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCount");
      final int _cursorIndexOfIsRateLimited = CursorUtil.getColumnIndexOrThrow(_cursor, "isRateLimited");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfLastActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivity");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final int _cursorIndexOfReadToSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_readToSegment");
      final int _cursorIndexOfLocalReadToSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_localReadToSegment");
      final int _cursorIndexOfLastMentionedSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_lastMentionedSegment");
      final int _cursorIndexOfLocalLastMentionedSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_localLastMentionedSegment");
      final EkoChannelWithMembershipAndExtra _result;
      if(_cursor.moveToFirst()) {
        final ChannelMembershipEntity _tmpChannelMembership;
        if (_cursor.isNull(_cursorIndexOfReadToSegment) && _cursor.isNull(_cursorIndexOfLastMentionedSegment)) {
          _tmpChannelMembership = null;
        } else {
          _tmpChannelMembership = new ChannelMembershipEntity();
          final int _tmpReadToSegment;
          _tmpReadToSegment = _cursor.getInt(_cursorIndexOfReadToSegment);
          _tmpChannelMembership.setReadToSegment(_tmpReadToSegment);
          final int _tmpLastMentionedSegment;
          _tmpLastMentionedSegment = _cursor.getInt(_cursorIndexOfLastMentionedSegment);
          _tmpChannelMembership.setLastMentionedSegment(_tmpLastMentionedSegment);
        }
        final EkoChannelExtra _tmpChannelExtra;
        if (_cursor.isNull(_cursorIndexOfLocalReadToSegment) && _cursor.isNull(_cursorIndexOfLocalLastMentionedSegment)) {
          _tmpChannelExtra = null;
        } else {
          _tmpChannelExtra = new EkoChannelExtra(null);
          final int _tmpLocalReadToSegment;
          _tmpLocalReadToSegment = _cursor.getInt(_cursorIndexOfLocalReadToSegment);
          _tmpChannelExtra.setLocalReadToSegment(_tmpLocalReadToSegment);
          final int _tmpLocalLastMentionedSegment;
          _tmpLocalLastMentionedSegment = _cursor.getInt(_cursorIndexOfLocalLastMentionedSegment);
          _tmpChannelExtra.setLocalLastMentionedSegment(_tmpLocalLastMentionedSegment);
        }
        _result = new EkoChannelWithMembershipAndExtra();
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _result.setChannelId(_tmpChannelId);
        final String _tmpChannelType;
        if (_cursor.isNull(_cursorIndexOfChannelType)) {
          _tmpChannelType = null;
        } else {
          _tmpChannelType = _cursor.getString(_cursorIndexOfChannelType);
        }
        _result.setChannelType(_tmpChannelType);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _result.setDisplayName(_tmpDisplayName);
        final String _tmpAvatarFileId;
        if (_cursor.isNull(_cursorIndexOfAvatarFileId)) {
          _tmpAvatarFileId = null;
        } else {
          _tmpAvatarFileId = _cursor.getString(_cursorIndexOfAvatarFileId);
        }
        _result.setAvatarFileId(_tmpAvatarFileId);
        final JsonObject _tmpMetadata;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMetadata);
        }
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
        _result.setMetadata(_tmpMetadata);
        final AmityTags _tmpTags;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_1);
        _result.setTags(_tmpTags);
        final int _tmpMemberCount;
        _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
        _result.setMemberCount(_tmpMemberCount);
        final int _tmpModeratorMemberCount;
        _tmpModeratorMemberCount = _cursor.getInt(_cursorIndexOfModeratorMemberCount);
        _result.setModeratorMemberCount(_tmpModeratorMemberCount);
        final int _tmpMessageCount;
        _tmpMessageCount = _cursor.getInt(_cursorIndexOfMessageCount);
        _result.setMessageCount(_tmpMessageCount);
        final boolean _tmpIsRateLimited;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRateLimited);
        _tmpIsRateLimited = _tmp_2 != 0;
        _result.setRateLimited(_tmpIsRateLimited);
        final boolean _tmpIsMuted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMuted);
        _tmpIsMuted = _tmp_3 != 0;
        _result.setMuted(_tmpIsMuted);
        final boolean _tmpIsDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_4 != 0;
        _result.setDeleted(_tmpIsDeleted);
        final DateTime _tmpLastActivity;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLastActivity)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfLastActivity);
        }
        _tmpLastActivity = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
        _result.setLastActivity(_tmpLastActivity);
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
        _result.setChannelMembership(_tmpChannelMembership);
        _result.setChannelExtra(_tmpChannelExtra);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both happen in `finally`, so an
      // exception during mapping still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of several channels by id. Ids with no joined row are simply absent, and
   * duplicate ids in the list still yield one row per matching channel.
   */
  @Override
  List<EkoChannelWithMembershipAndExtra> getByIdsNowImpl(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The query has no ORDER BY, so the results are not guaranteed to follow the order of `ids`.
    _stringBuilder.append("SELECT channel.*, channel_membership.readToSegment as membership_readToSegment, channel_extra.localReadToSegment as extra_localReadToSegment, channel_membership.lastMentionedSegment as membership_lastMentionedSegment, channel_extra.localLastMentionedSegment as extra_localLastMentionedSegment from channel, channel_membership, channel_extra where channel.channelId = channel_membership.channelId and channel.channelId = channel_extra.channelId and channel.channelId  IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one placeholder per id. An empty list produces `IN ()`, which SQLite evaluates as
    // false, so the result is empty.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound from index 1 in list order. A null entry binds NULL and matches no row.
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
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfAvatarFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarFileId");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "memberCount");
      final int _cursorIndexOfModeratorMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "moderatorMemberCount");
      final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCount");
      final int _cursorIndexOfIsRateLimited = CursorUtil.getColumnIndexOrThrow(_cursor, "isRateLimited");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfLastActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivity");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final int _cursorIndexOfReadToSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_readToSegment");
      final int _cursorIndexOfLocalReadToSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_localReadToSegment");
      final int _cursorIndexOfLastMentionedSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_lastMentionedSegment");
      final int _cursorIndexOfLocalLastMentionedSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_localLastMentionedSegment");
      // The list is sized from the cursor's row count, and each row becomes one item built the
      // same way as in the other joined readers.
      final List<EkoChannelWithMembershipAndExtra> _result = new ArrayList<EkoChannelWithMembershipAndExtra>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelMembershipEntity _tmpChannelMembership;
        if (_cursor.isNull(_cursorIndexOfReadToSegment) && _cursor.isNull(_cursorIndexOfLastMentionedSegment)) {
          _tmpChannelMembership = null;
        } else {
          _tmpChannelMembership = new ChannelMembershipEntity();
          final int _tmpReadToSegment;
          _tmpReadToSegment = _cursor.getInt(_cursorIndexOfReadToSegment);
          _tmpChannelMembership.setReadToSegment(_tmpReadToSegment);
          final int _tmpLastMentionedSegment;
          _tmpLastMentionedSegment = _cursor.getInt(_cursorIndexOfLastMentionedSegment);
          _tmpChannelMembership.setLastMentionedSegment(_tmpLastMentionedSegment);
        }
        final EkoChannelExtra _tmpChannelExtra;
        if (_cursor.isNull(_cursorIndexOfLocalReadToSegment) && _cursor.isNull(_cursorIndexOfLocalLastMentionedSegment)) {
          _tmpChannelExtra = null;
        } else {
          _tmpChannelExtra = new EkoChannelExtra(null);
          final int _tmpLocalReadToSegment;
          _tmpLocalReadToSegment = _cursor.getInt(_cursorIndexOfLocalReadToSegment);
          _tmpChannelExtra.setLocalReadToSegment(_tmpLocalReadToSegment);
          final int _tmpLocalLastMentionedSegment;
          _tmpLocalLastMentionedSegment = _cursor.getInt(_cursorIndexOfLocalLastMentionedSegment);
          _tmpChannelExtra.setLocalLastMentionedSegment(_tmpLocalLastMentionedSegment);
        }
        final EkoChannelWithMembershipAndExtra _item;
        _item = new EkoChannelWithMembershipAndExtra();
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _item.setChannelId(_tmpChannelId);
        final String _tmpChannelType;
        if (_cursor.isNull(_cursorIndexOfChannelType)) {
          _tmpChannelType = null;
        } else {
          _tmpChannelType = _cursor.getString(_cursorIndexOfChannelType);
        }
        _item.setChannelType(_tmpChannelType);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpAvatarFileId;
        if (_cursor.isNull(_cursorIndexOfAvatarFileId)) {
          _tmpAvatarFileId = null;
        } else {
          _tmpAvatarFileId = _cursor.getString(_cursorIndexOfAvatarFileId);
        }
        _item.setAvatarFileId(_tmpAvatarFileId);
        final JsonObject _tmpMetadata;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMetadata);
        }
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
        _item.setMetadata(_tmpMetadata);
        final AmityTags _tmpTags;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_1);
        _item.setTags(_tmpTags);
        final int _tmpMemberCount;
        _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
        _item.setMemberCount(_tmpMemberCount);
        final int _tmpModeratorMemberCount;
        _tmpModeratorMemberCount = _cursor.getInt(_cursorIndexOfModeratorMemberCount);
        _item.setModeratorMemberCount(_tmpModeratorMemberCount);
        final int _tmpMessageCount;
        _tmpMessageCount = _cursor.getInt(_cursorIndexOfMessageCount);
        _item.setMessageCount(_tmpMessageCount);
        final boolean _tmpIsRateLimited;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRateLimited);
        _tmpIsRateLimited = _tmp_2 != 0;
        _item.setRateLimited(_tmpIsRateLimited);
        final boolean _tmpIsMuted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMuted);
        _tmpIsMuted = _tmp_3 != 0;
        _item.setMuted(_tmpIsMuted);
        final boolean _tmpIsDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_4 != 0;
        _item.setDeleted(_tmpIsDeleted);
        final DateTime _tmpLastActivity;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLastActivity)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfLastActivity);
        }
        _tmpLastActivity = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
        _item.setLastActivity(_tmpLastActivity);
        final DateTime _tmpCreatedAt;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
        _item.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
        _item.setExpiresAt(_tmpExpiresAt);
        _item.setChannelMembership(_tmpChannelMembership);
        _item.setChannelExtra(_tmpChannelExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Streams the ids of channels where `userId` has membership `member`. It checks `channel` and
   * `channel_membership` only, so a channel without an extra row is still included here.
   */
  @Override
  public Flowable<List<String>> getActiveIds(final String userId) {
    // The membership value is fixed in the SQL, so only the user id is bound.
    final String _sql = "SELECT channelId from channel where channelId in (SELECT channelId from channel_membership where membership = 'member' and userId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The Flowable re-runs when either `channel` or `channel_membership` changes, which covers
    // both joining and leaving.
    return RxRoom.createFlowable(__db, false, new String[]{"channel","channel_membership"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // With one selected column, position 0 is read directly instead of being looked up by
            // name.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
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

  /**
   * Blocking read of the ids of channels where `userId` has membership `none` or `banned`. It
   * returns an empty list when none match.
   */
  @Override
  List<String> getInactiveIds(final String userId) {
    // Only the two literal membership values count. Any other stored value, including `member`, is
    // left out.
    final String _sql = "SELECT channelId from channel where channelId in (SELECT channelId from channel_membership where (membership = 'none' or membership = 'banned') and userId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The query runs on the calling thread. The statement is released in the `finally` below
    // together with the cursor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because this class instantiates its three converters itself as fields,
   * so the database has none to supply.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
