/*
 * Stores CommunityEntity objects in the community table and reads them back. The constructor
 * builds reusable statements: an insert that replaces rows by key, a delete and an update keyed by
 * communityId, and four shared UPDATE/DELETE statements. The write methods run these statements
 * inside a transaction. Every read binds its arguments into a pooled RoomSQLiteQuery and maps each
 * cursor row to a new entity column by column, turning 0/1 integers into Booleans and text into
 * tags, metadata, category ids and DateTimes through the four converter fields. A read returns
 * either a plain value, a Flowable that reruns when community changes, or a paging factory whose
 * data sources reload after writes to the tables they read.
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
import com.syvavia.ekosdk.EkoCategoryIds;
import com.syvavia.ekosdk.internal.data.converter.EkoCategoriesTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoTagsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.entity.CommunityEntity;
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
 * Silences the unchecked warnings from the anonymous generic adapters and the deprecation warnings
 * from the DataSource.Factory and LimitOffsetDataSource paging types used below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoCommunityDao_Impl extends EkoCommunityDao {
  // The database that every adapter, shared statement and query runs against; the transactions
  // opened below are also begun and ended on it.
  private final RoomDatabase __db;

  // Binds all 23 columns of an entity into an INSERT OR REPLACE; it is built once in the
  // constructor and reused by both insertImpl overloads.
  private final EntityInsertionAdapter<CommunityEntity> __insertionAdapterOfCommunityEntity;

  // The converters are instance fields shared by the insert binder, the update binder and every
  // row reader, so a column is always written and read back through the same pair of methods.
  private final EkoTagsTypeConverter __ekoTagsTypeConverter = new EkoTagsTypeConverter();

  // Writes metadata as the text that jsonObjectToString returns and parses it back with
  // stringToJsonObject.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // One instance serves four columns: editedAt, createdAt, updatedAt and expiresAt are all stored
  // as the strings that dateTimeToString produces, so ORDER BY createdAt compares those strings as
  // text.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Turns the EkoCategoryIds value into the single string kept in the categoryIds column, and back
  // again.
  private final EkoCategoriesTypeConverter __ekoCategoriesTypeConverter = new EkoCategoriesTypeConverter();

  // Deletes by the communityId key alone; every other field of the entity passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<CommunityEntity> __deletionAdapterOfCommunityEntity;

  // Rewrites every column of the row whose communityId equals the entity's own id.
  private final EntityDeletionOrUpdateAdapter<CommunityEntity> __updateAdapterOfCommunityEntity;

  // Each shared statement is compiled on first use and then reused through acquire and release;
  // each one backs a single write method below.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsJoinedImpl;

  // Backs updateIsJoinedImpl(String, Boolean), which writes one column of one row.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsJoinedImpl_1;

  // Backs deleteByCommunityIdImpl, which marks a row as deleted by setting isDeleted to 1 and
  // keeps the row in the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCommunityIdImpl;

  // Builds every adapter and shared statement up front; no SQL is compiled here, because
  // createQuery is only called when a statement is first acquired.
  public EkoCommunityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The single insertion path for communities; both insertImpl overloads go through it.
    this.__insertionAdapterOfCommunityEntity = new EntityInsertionAdapter<CommunityEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, inserting an existing communityId replaces the old row with the new
        // one. Any field that is null in the entity therefore becomes NULL in the table instead of
        // keeping its old value. The 23 column names must stay in the same order as bind indexes 1
        // to 23 below.
        return "INSERT OR REPLACE INTO `community` (`communityId`,`mid`,`path`,`channelId`,`userId`,`displayName`,`description`,`avatarFileId`,`isOfficial`,`isPublic`,`onlyAdminCanPost`,`tags`,`metadata`,`postsCount`,`membersCount`,`isJoined`,`isDeleted`,`needApprovalOnPostCreation`,`editedAt`,`categoryIds`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 23 placeholders in column order; a null Java value goes through bindNull,
      // because bindString and bindLong take no null argument.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommunityEntity entity) {
        // Index 1 is the communityId key; a null key is bound as NULL here, not rejected.
        if (entity.getCommunityId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCommunityId());
        }
        // Plain text columns, indexes 2 to 8, follow one pattern: NULL for a null getter result,
        // otherwise the string as it is.
        if (entity.getMid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMid());
        }
        if (entity.getPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPath());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChannelId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUserId());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDisplayName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDescription());
        }
        if (entity.getAvatarFileId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAvatarFileId());
        }
        // Booleans are stored as 1 for true, 0 for false and NULL for a null wrapper, so the three
        // states survive a round trip. isOfficial() is called twice: once for the null test and
        // once to unbox the value.
        final Integer _tmp = entity.isOfficial() == null ? null : (entity.isOfficial() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        final Integer _tmp_1 = entity.isPublic() == null ? null : (entity.isPublic() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        // The same mapping is applied to onlyAdminCanPost; example: Boolean.TRUE binds 1 at index
        // 11.
        final Integer _tmp_2 = entity.getOnlyAdminCanPost() == null ? null : (entity.getOnlyAdminCanPost() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_2);
        }
        // The tags go through the converter first, and the converter's result, not the entity
        // field, decides between bindNull and bindString.
        final String _tmp_3 = __ekoTagsTypeConverter.ekoTagsToString(entity.getTags());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_3);
        }
        // Metadata is written as text, so its fields cannot be filtered or sorted on in SQL
        // without parsing.
        final String _tmp_4 = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_4);
        }
        // The null test comes before bindLong, so auto-unboxing the Integer count never meets a
        // null.
        if (entity.getPostsCount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getPostsCount());
        }
        if (entity.getMembersCount() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getMembersCount());
        }
        // isJoined is written here as well, so an insert overwrites whatever join flag the row
        // had. updateIsJoinedImpl(String, Boolean), by contrast, changes only that one column.
        final Integer _tmp_5 = entity.isJoined() == null ? null : (entity.isJoined() ? 1 : 0);
        if (_tmp_5 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_5);
        }
        // The list queries compare their isDeleted filter against the value stored here, and a
        // NULL stored here matches none of their filters.
        final Integer _tmp_6 = entity.isDeleted() == null ? null : (entity.isDeleted() ? 1 : 0);
        if (_tmp_6 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_6);
        }
        final Integer _tmp_7 = entity.getNeedApprovalOnPostCreation() == null ? null : (entity.getNeedApprovalOnPostCreation() ? 1 : 0);
        if (_tmp_7 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_7);
        }
        // editedAt, createdAt, updatedAt and expiresAt share one converter, so all four are stored
        // in the same text form.
        final String _tmp_8 = __dateTimeTypeConverter.dateTimeToString(entity.getEditedAt());
        if (_tmp_8 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_8);
        }
        // categoryIds is stored as one string, so membership of a category is checked through the
        // separate category table in the queries below, not through this column.
        final String _tmp_9 = __ekoCategoriesTypeConverter.ekoCategoriesToString(entity.getCategoryIds());
        if (_tmp_9 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_9);
        }
        final String _tmp_10 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_10 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_10);
        }
        final String _tmp_11 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_11 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_11);
        }
        // expiresAt is the 23rd and last value, matching the last column named in the INSERT.
        final String _tmp_12 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_12 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_12);
        }
      }
    };
    // Deletion adapter: removes the row whose key equals the entity's communityId. A null id binds
    // NULL, and the WHERE clause then matches nothing, since = NULL is never true.
    this.__deletionAdapterOfCommunityEntity = new EntityDeletionOrUpdateAdapter<CommunityEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `community` WHERE `communityId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommunityEntity entity) {
        if (entity.getCommunityId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCommunityId());
        }
      }
    };
    // Update adapter: one SET per column plus the key in the WHERE clause, 24 placeholders in all.
    this.__updateAdapterOfCommunityEntity = new EntityDeletionOrUpdateAdapter<CommunityEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT turns a constraint failure into an error for this statement instead of
        // resolving it; an entity whose id has no row updates nothing and raises nothing.
        return "UPDATE OR ABORT `community` SET `communityId` = ?,`mid` = ?,`path` = ?,`channelId` = ?,`userId` = ?,`displayName` = ?,`description` = ?,`avatarFileId` = ?,`isOfficial` = ?,`isPublic` = ?,`onlyAdminCanPost` = ?,`tags` = ?,`metadata` = ?,`postsCount` = ?,`membersCount` = ?,`isJoined` = ?,`isDeleted` = ?,`needApprovalOnPostCreation` = ?,`editedAt` = ?,`categoryIds` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `communityId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommunityEntity entity) {
        // Indexes 1 to 23 mirror the insertion binder exactly, so both must change together
        // whenever a column is added or reordered.
        if (entity.getCommunityId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCommunityId());
        }
        if (entity.getMid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMid());
        }
        if (entity.getPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPath());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChannelId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUserId());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDisplayName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDescription());
        }
        if (entity.getAvatarFileId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAvatarFileId());
        }
        final Integer _tmp = entity.isOfficial() == null ? null : (entity.isOfficial() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        final Integer _tmp_1 = entity.isPublic() == null ? null : (entity.isPublic() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        final Integer _tmp_2 = entity.getOnlyAdminCanPost() == null ? null : (entity.getOnlyAdminCanPost() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_2);
        }
        final String _tmp_3 = __ekoTagsTypeConverter.ekoTagsToString(entity.getTags());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_3);
        }
        final String _tmp_4 = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_4);
        }
        if (entity.getPostsCount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getPostsCount());
        }
        if (entity.getMembersCount() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getMembersCount());
        }
        final Integer _tmp_5 = entity.isJoined() == null ? null : (entity.isJoined() ? 1 : 0);
        if (_tmp_5 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_5);
        }
        final Integer _tmp_6 = entity.isDeleted() == null ? null : (entity.isDeleted() ? 1 : 0);
        if (_tmp_6 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_6);
        }
        final Integer _tmp_7 = entity.getNeedApprovalOnPostCreation() == null ? null : (entity.getNeedApprovalOnPostCreation() ? 1 : 0);
        if (_tmp_7 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_7);
        }
        final String _tmp_8 = __dateTimeTypeConverter.dateTimeToString(entity.getEditedAt());
        if (_tmp_8 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_8);
        }
        final String _tmp_9 = __ekoCategoriesTypeConverter.ekoCategoriesToString(entity.getCategoryIds());
        if (_tmp_9 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_9);
        }
        final String _tmp_10 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_10 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_10);
        }
        final String _tmp_11 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_11 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_11);
        }
        final String _tmp_12 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_12 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_12);
        }
        // The 24th placeholder is the WHERE key. The id is also written at index 1, so the key
        // column is set to the value it already holds.
        if (entity.getCommunityId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getCommunityId());
        }
      }
    };
    // A DELETE with no WHERE clause, used by deleteAll to empty the whole community table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from community";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsJoinedImpl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE community set communityId = ? where communityId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsJoinedImpl_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Writes only isJoined for one community and leaves every other column as it was.
        final String _query = "UPDATE community set isJoined = ? where communityId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCommunityIdImpl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A soft delete: the row stays and its isDeleted becomes 1. List queries called with
        // isDeleted false then stop returning it, while getByIdNowImpl and the by-id observers,
        // which have no isDeleted filter, still find it.
        final String _query = "UPDATE community set isDeleted = 1 where communityId = ?";
        return _query;
      }
    };
  }

  // Writes one entity in a transaction of its own. assertNotSuspendingTransaction runs first, so
  // this blocking write is not made from inside a suspending transaction on the same database.
  @Override
  protected void insertImpl(final CommunityEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert acquires the shared statement, binds the entity through bind above, executes it and
      // releases the statement.
      __insertionAdapterOfCommunityEntity.insert(obj);
      // Marks the transaction for commit; if insert throws, this line is skipped and
      // endTransaction rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, and commits only when setTransactionSuccessful has run.
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction, so either every entity is written or, if one of
  // them fails, none is. An empty list opens and commits an empty transaction.
  @Override
  protected void insertImpl(final List<? extends CommunityEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement for every element and rebinds all 23 values each
      // time.
      __insertionAdapterOfCommunityEntity.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row that matches the entity's communityId; an entity with no matching row changes
  // nothing and does not throw.
  @Override
  public void delete(final CommunityEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, and that count is discarded here.
      __deletionAdapterOfCommunityEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each entity by key inside one transaction, so a failure partway through rolls back the
  // deletes already made.
  @Override
  public void delete(final List<? extends CommunityEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the same keyed DELETE once per entity; an empty list deletes nothing.
      __deletionAdapterOfCommunityEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the matching row in full, so fields that are null in the entity become NULL in the
  // table.
  @Override
  protected void updateImpl(final CommunityEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id is not in the table leaves the table unchanged.
      __updateAdapterOfCommunityEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Whatever the superclass insert does runs inside this transaction, so all of its writes commit
  // or roll back together. A nested beginTransaction, such as the one in insertImpl, joins this
  // outer transaction, and its commit waits for the outer one.
  @Override
  public void insert(final CommunityEntity community) {
    __db.beginTransaction();
    try {
      EkoCommunityDao_Impl.super.insert(community);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The list form, likewise wrapped, so a batch handled by the superclass lands atomically.
  @Override
  public void insert(final List<? extends CommunityEntity> communities) {
    __db.beginTransaction();
    try {
      EkoCommunityDao_Impl.super.insert(communities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the superclass update in one transaction, so it commits or rolls back as a unit.
  @Override
  public void update(final CommunityEntity community) {
    __db.beginTransaction();
    try {
      EkoCommunityDao_Impl.super.update(community);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Atomic across the whole list: if updating one entity fails, none of the updates are kept.
  @Override
  public void update(final List<? extends CommunityEntity> communities) {
    __db.beginTransaction();
    try {
      EkoCommunityDao_Impl.super.update(communities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass updateIsJoined in one transaction, so any statements it issues commit
  // together.
  @Override
  public void updateIsJoined(final String communityId) {
    __db.beginTransaction();
    try {
      EkoCommunityDao_Impl.super.updateIsJoined(communityId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The shared statement is acquired before the transaction opens and released in the outer
  // finally, so it goes back for reuse even if beginTransaction or the delete throws.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, and the count is not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  void updateIsJoinedImpl(final String communityId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsJoinedImpl.acquire();
    int _argIndex = 1;
    if (communityId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, communityId);
    }
    _argIndex = 2;
    if (communityId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, communityId);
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
      __preparedStmtOfUpdateIsJoinedImpl.release(_stmt);
    }
  }

  // Sets only isJoined for the row with this id. A null isJoined writes NULL, and a null or
  // unknown id matches no row, so nothing changes.
  @Override
  void updateIsJoinedImpl(final String communityId, final Boolean isJoined) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsJoinedImpl_1.acquire();
    int _argIndex = 1;
    // Example: Boolean.FALSE gives _tmp 0, which is bound as the first placeholder (the new
    // value); communityId goes to the second (the WHERE key).
    final Integer _tmp = isJoined == null ? null : (isJoined ? 1 : 0);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (communityId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, communityId);
    }
    // The binding is done before the transaction; only the execute sits inside it, with release in
    // the outer finally.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateIsJoinedImpl_1.release(_stmt);
    }
  }

  // Returns a Completable that does nothing until it is subscribed to. Each subscription acquires
  // the shared statement, binds the id, runs the soft delete in a transaction and releases the
  // statement. No scheduler is set here, so the work runs on whatever thread the subscriber
  // arranges.
  @Override
  Completable deleteByCommunityIdImpl(final String communityId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // Acquiring inside call, not when the Completable is built, means an unsubscribed
        // Completable never holds the statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCommunityIdImpl.acquire();
        int _argIndex = 1;
        if (communityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, communityId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // Returning null from this Callable<Void> completes the Completable; an exception
            // thrown above becomes onError instead.
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The release happens on both paths, so a failed delete does not keep the shared
          // statement checked out.
          __preparedStmtOfDeleteByCommunityIdImpl.release(_stmt);
        }
      }
    });
  }

  // Looks up one community synchronously on the calling thread and returns null when no row has
  // this id.
  @Override
  CommunityEntity getByIdNowImpl(final String communityId) {
    // LIMIT 1 stops reading after the first match; the key is unique, so at most one row could
    // match anyway.
    final String _sql = "SELECT * from community where communityId = ? LIMIT 1";
    // acquire takes a query object from a shared pool, sized for one argument; the finally below
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    __db.assertNotSuspendingTransaction();
    // maybeCopy false reads straight from the database cursor, and the null cancellation signal
    // means this query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if a column is missing, so renaming a table column requires changing these names
      // too.
      final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAvatarFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarFileId");
      final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfficial");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
      final int _cursorIndexOfOnlyAdminCanPost = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyAdminCanPost");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "postsCount");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoined");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfNeedApprovalOnPostCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "needApprovalOnPostCreation");
      final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "editedAt");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final CommunityEntity _result;
      // moveToFirst is false for an empty cursor, which leads to the else branch and a null
      // result.
      if (_cursor.moveToFirst()) {
        // A new entity is filled through its setters, one column at a time.
        _result = new CommunityEntity();
        final String _tmpCommunityId;
        // Each column is tested with isNull first, so SQL NULL becomes a Java null rather than a
        // value made up by the cursor.
        if (_cursor.isNull(_cursorIndexOfCommunityId)) {
          _tmpCommunityId = null;
        } else {
          _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
        }
        _result.setCommunityId(_tmpCommunityId);
        final String _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getString(_cursorIndexOfMid);
        }
        _result.setMid(_tmpMid);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _result.setPath(_tmpPath);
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
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _result.setDisplayName(_tmpDisplayName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpAvatarFileId;
        if (_cursor.isNull(_cursorIndexOfAvatarFileId)) {
          _tmpAvatarFileId = null;
        } else {
          _tmpAvatarFileId = _cursor.getString(_cursorIndexOfAvatarFileId);
        }
        _result.setAvatarFileId(_tmpAvatarFileId);
        final Boolean _tmpIsOfficial;
        final Integer _tmp;
        // isNull is checked before getInt because getInt gives 0 for NULL, which would turn an
        // unknown flag into false.
        if (_cursor.isNull(_cursorIndexOfIsOfficial)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsOfficial);
        }
        // Any non-zero integer reads as true. Example: a stored 1 gives Boolean.TRUE, 0 gives
        // Boolean.FALSE, and NULL stays null.
        _tmpIsOfficial = _tmp == null ? null : _tmp != 0;
        _result.setOfficial(_tmpIsOfficial);
        final Boolean _tmpIsPublic;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsPublic)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
        }
        _tmpIsPublic = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setPublic(_tmpIsPublic);
        final Boolean _tmpOnlyAdminCanPost;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOnlyAdminCanPost)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfOnlyAdminCanPost);
        }
        _tmpOnlyAdminCanPost = _tmp_2 == null ? null : _tmp_2 != 0;
        _result.setOnlyAdminCanPost(_tmpOnlyAdminCanPost);
        final AmityTags _tmpTags;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTags);
        }
        // The converter receives null for a NULL tags column, and its result is what the entity
        // gets.
        _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_3);
        _result.setTags(_tmpTags);
        final JsonObject _tmpMetadata;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfMetadata);
        }
        // Metadata is parsed from its stored text on every read, so each returned entity gets its
        // own JsonObject.
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
        _result.setMetadata(_tmpMetadata);
        final Integer _tmpPostsCount;
        // Counts are read as int and kept null when the column is NULL, so "unknown" stays
        // distinct from zero.
        if (_cursor.isNull(_cursorIndexOfPostsCount)) {
          _tmpPostsCount = null;
        } else {
          _tmpPostsCount = _cursor.getInt(_cursorIndexOfPostsCount);
        }
        _result.setPostsCount(_tmpPostsCount);
        final Integer _tmpMembersCount;
        if (_cursor.isNull(_cursorIndexOfMembersCount)) {
          _tmpMembersCount = null;
        } else {
          _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
        }
        _result.setMembersCount(_tmpMembersCount);
        final Boolean _tmpIsJoined;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsJoined)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsJoined);
        }
        _tmpIsJoined = _tmp_5 == null ? null : _tmp_5 != 0;
        _result.setJoined(_tmpIsJoined);
        final Boolean _tmpIsDeleted;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp_6 == null ? null : _tmp_6 != 0;
        _result.setDeleted(_tmpIsDeleted);
        final Boolean _tmpNeedApprovalOnPostCreation;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfNeedApprovalOnPostCreation)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfNeedApprovalOnPostCreation);
        }
        _tmpNeedApprovalOnPostCreation = _tmp_7 == null ? null : _tmp_7 != 0;
        _result.setNeedApprovalOnPostCreation(_tmpNeedApprovalOnPostCreation);
        final DateTime _tmpEditedAt;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfEditedAt)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfEditedAt);
        }
        // The four time columns are parsed back through the same converter that wrote them.
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
        _result.setEditedAt(_tmpEditedAt);
        final EkoCategoryIds _tmpCategoryIds;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfCategoryIds);
        }
        // categoryIds is rebuilt from its single stored string by the categories converter.
        _tmpCategoryIds = __ekoCategoriesTypeConverter.stringToEkoCategories(_tmp_9);
        _result.setCategoryIds(_tmpCategoryIds);
        final DateTime _tmpCreatedAt;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
        _result.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
        _result.setExpiresAt(_tmpExpiresAt);
      } else {
        // No row: the caller gets null instead of an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query both happen in finally, so an exception from a
      // converter or a setter still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the IN list at run time, because the number of ids is only known per call. Example: the
  // ids [a, b, c] give IN (?,?,?), with a, b and c bound at positions 1, 2 and 3.
  @Override
  List<CommunityEntity> getByIdsNowImpl(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from community where community.communityId IN (");
    // A null list still gets one placeholder, which is bound to NULL below; IN (NULL) matches no
    // row, so null input returns an empty list. An empty list gets zero placeholders and likewise
    // returns nothing.
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count, so acquire sizes its bind slots to match.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Ids are bound in list order. A null element binds NULL and matches nothing, and duplicate
      // ids still return each row once, because IN only tests membership.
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
      final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAvatarFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarFileId");
      final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfficial");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
      final int _cursorIndexOfOnlyAdminCanPost = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyAdminCanPost");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "postsCount");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoined");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfNeedApprovalOnPostCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "needApprovalOnPostCreation");
      final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "editedAt");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      // Capacity is preset to the row count. Rows come back in whatever order SQLite returns them,
      // not in the order of ids.
      final List<CommunityEntity> _result = new ArrayList<CommunityEntity>(_cursor.getCount());
      // The cursor starts before the first row, so every row, the first included, is read inside
      // the loop; an empty cursor yields an empty list.
      while (_cursor.moveToNext()) {
        final CommunityEntity _item_1;
        _item_1 = new CommunityEntity();
        final String _tmpCommunityId;
        if (_cursor.isNull(_cursorIndexOfCommunityId)) {
          _tmpCommunityId = null;
        } else {
          _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
        }
        _item_1.setCommunityId(_tmpCommunityId);
        final String _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getString(_cursorIndexOfMid);
        }
        _item_1.setMid(_tmpMid);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item_1.setPath(_tmpPath);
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
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item_1.setDisplayName(_tmpDisplayName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item_1.setDescription(_tmpDescription);
        final String _tmpAvatarFileId;
        if (_cursor.isNull(_cursorIndexOfAvatarFileId)) {
          _tmpAvatarFileId = null;
        } else {
          _tmpAvatarFileId = _cursor.getString(_cursorIndexOfAvatarFileId);
        }
        _item_1.setAvatarFileId(_tmpAvatarFileId);
        final Boolean _tmpIsOfficial;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsOfficial)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsOfficial);
        }
        _tmpIsOfficial = _tmp == null ? null : _tmp != 0;
        _item_1.setOfficial(_tmpIsOfficial);
        final Boolean _tmpIsPublic;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsPublic)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
        }
        _tmpIsPublic = _tmp_1 == null ? null : _tmp_1 != 0;
        _item_1.setPublic(_tmpIsPublic);
        final Boolean _tmpOnlyAdminCanPost;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOnlyAdminCanPost)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfOnlyAdminCanPost);
        }
        _tmpOnlyAdminCanPost = _tmp_2 == null ? null : _tmp_2 != 0;
        _item_1.setOnlyAdminCanPost(_tmpOnlyAdminCanPost);
        final AmityTags _tmpTags;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_3);
        _item_1.setTags(_tmpTags);
        final JsonObject _tmpMetadata;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfMetadata);
        }
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
        _item_1.setMetadata(_tmpMetadata);
        final Integer _tmpPostsCount;
        if (_cursor.isNull(_cursorIndexOfPostsCount)) {
          _tmpPostsCount = null;
        } else {
          _tmpPostsCount = _cursor.getInt(_cursorIndexOfPostsCount);
        }
        _item_1.setPostsCount(_tmpPostsCount);
        final Integer _tmpMembersCount;
        if (_cursor.isNull(_cursorIndexOfMembersCount)) {
          _tmpMembersCount = null;
        } else {
          _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
        }
        _item_1.setMembersCount(_tmpMembersCount);
        final Boolean _tmpIsJoined;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsJoined)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsJoined);
        }
        _tmpIsJoined = _tmp_5 == null ? null : _tmp_5 != 0;
        _item_1.setJoined(_tmpIsJoined);
        final Boolean _tmpIsDeleted;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp_6 == null ? null : _tmp_6 != 0;
        _item_1.setDeleted(_tmpIsDeleted);
        final Boolean _tmpNeedApprovalOnPostCreation;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfNeedApprovalOnPostCreation)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfNeedApprovalOnPostCreation);
        }
        _tmpNeedApprovalOnPostCreation = _tmp_7 == null ? null : _tmp_7 != 0;
        _item_1.setNeedApprovalOnPostCreation(_tmpNeedApprovalOnPostCreation);
        final DateTime _tmpEditedAt;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfEditedAt)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfEditedAt);
        }
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
        _item_1.setEditedAt(_tmpEditedAt);
        final EkoCategoryIds _tmpCategoryIds;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfCategoryIds);
        }
        _tmpCategoryIds = __ekoCategoriesTypeConverter.stringToEkoCategories(_tmp_9);
        _item_1.setCategoryIds(_tmpCategoryIds);
        final DateTime _tmpCreatedAt;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
        _item_1.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
        _item_1.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
        _item_1.setExpiresAt(_tmpExpiresAt);
        // Each row becomes a separate entity instance, so callers may change one without affecting
        // the others.
        _result.add(_item_1);
      }
      // The list returned is never null, only possibly empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flowable that queries one community and queries it again each time a write
  // invalidates the community table. The bound statement is built once here and reused for every
  // rerun.
  @Override
  Flowable<CommunityEntity> getByCommunityIdImpl(final String communityId) {
    final String _sql = "SELECT * from community where community.communityId = ? LIMIT 1";
    // The id is bound once, when this method is called; every rerun of the Flowable watches that
    // same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    // The table list tells Room which writes trigger a rerun. Only community is listed, because
    // the query reads no other table, and the false means the reads are not wrapped in a
    // transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"community"}, new Callable<CommunityEntity>() {
      @Override
      public CommunityEntity call() throws Exception {
        // Runs on every rerun; the cursor is closed each time, but the statement is kept for the
        // next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
          final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAvatarFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarFileId");
          final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfficial");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfOnlyAdminCanPost = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyAdminCanPost");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "postsCount");
          final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
          final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoined");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfNeedApprovalOnPostCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "needApprovalOnPostCreation");
          final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "editedAt");
          final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final CommunityEntity _result;
          // With no matching row the callable returns null. RxRoom treats a null result as no
          // item, so subscribers wait for a later write instead of receiving null.
          if (_cursor.moveToFirst()) {
            _result = new CommunityEntity();
            final String _tmpCommunityId;
            if (_cursor.isNull(_cursorIndexOfCommunityId)) {
              _tmpCommunityId = null;
            } else {
              _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            }
            _result.setCommunityId(_tmpCommunityId);
            final String _tmpMid;
            if (_cursor.isNull(_cursorIndexOfMid)) {
              _tmpMid = null;
            } else {
              _tmpMid = _cursor.getString(_cursorIndexOfMid);
            }
            _result.setMid(_tmpMid);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _result.setPath(_tmpPath);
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
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            _result.setDisplayName(_tmpDisplayName);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.setDescription(_tmpDescription);
            final String _tmpAvatarFileId;
            if (_cursor.isNull(_cursorIndexOfAvatarFileId)) {
              _tmpAvatarFileId = null;
            } else {
              _tmpAvatarFileId = _cursor.getString(_cursorIndexOfAvatarFileId);
            }
            _result.setAvatarFileId(_tmpAvatarFileId);
            final Boolean _tmpIsOfficial;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsOfficial)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsOfficial);
            }
            _tmpIsOfficial = _tmp == null ? null : _tmp != 0;
            _result.setOfficial(_tmpIsOfficial);
            final Boolean _tmpIsPublic;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPublic)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            }
            _tmpIsPublic = _tmp_1 == null ? null : _tmp_1 != 0;
            _result.setPublic(_tmpIsPublic);
            final Boolean _tmpOnlyAdminCanPost;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOnlyAdminCanPost)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfOnlyAdminCanPost);
            }
            _tmpOnlyAdminCanPost = _tmp_2 == null ? null : _tmp_2 != 0;
            _result.setOnlyAdminCanPost(_tmpOnlyAdminCanPost);
            final AmityTags _tmpTags;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_3);
            _result.setTags(_tmpTags);
            final JsonObject _tmpMetadata;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
            _result.setMetadata(_tmpMetadata);
            final Integer _tmpPostsCount;
            if (_cursor.isNull(_cursorIndexOfPostsCount)) {
              _tmpPostsCount = null;
            } else {
              _tmpPostsCount = _cursor.getInt(_cursorIndexOfPostsCount);
            }
            _result.setPostsCount(_tmpPostsCount);
            final Integer _tmpMembersCount;
            if (_cursor.isNull(_cursorIndexOfMembersCount)) {
              _tmpMembersCount = null;
            } else {
              _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
            }
            _result.setMembersCount(_tmpMembersCount);
            final Boolean _tmpIsJoined;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsJoined)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsJoined);
            }
            _tmpIsJoined = _tmp_5 == null ? null : _tmp_5 != 0;
            _result.setJoined(_tmpIsJoined);
            final Boolean _tmpIsDeleted;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            _tmpIsDeleted = _tmp_6 == null ? null : _tmp_6 != 0;
            _result.setDeleted(_tmpIsDeleted);
            final Boolean _tmpNeedApprovalOnPostCreation;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfNeedApprovalOnPostCreation)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfNeedApprovalOnPostCreation);
            }
            _tmpNeedApprovalOnPostCreation = _tmp_7 == null ? null : _tmp_7 != 0;
            _result.setNeedApprovalOnPostCreation(_tmpNeedApprovalOnPostCreation);
            final DateTime _tmpEditedAt;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfEditedAt)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfEditedAt);
            }
            _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
            _result.setEditedAt(_tmpEditedAt);
            final EkoCategoryIds _tmpCategoryIds;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfCategoryIds);
            }
            _tmpCategoryIds = __ekoCategoriesTypeConverter.stringToEkoCategories(_tmp_9);
            _result.setCategoryIds(_tmpCategoryIds);
            final DateTime _tmpCreatedAt;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpExpiresAt;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
            _result.setExpiresAt(_tmpExpiresAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays alive because the Flowable may run
          // it again.
          _cursor.close();
        }
      }

      // The statement goes back to the pool only when this callable is garbage collected, because
      // nothing in the Flowable's life marks its last run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // An observed form of getByIdsNowImpl. The placeholders and bindings are fixed when this method
  // runs, so later changes to the caller's list do not change which ids the Flowable watches.
  @Override
  Flowable<List<CommunityEntity>> observeByCommunityIdsImpl(final List<String> communityIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from community where community.communityId in (");
    // Same sizing rule as getByIdsNowImpl: a null list makes one NULL placeholder and an empty
    // list makes none, and in both cases the emitted list is empty.
    final int _inputSize = communityIds == null ? 1 : communityIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (communityIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : communityIds) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Every write to community reruns the query and emits the whole list again, even when none of
    // the watched ids changed.
    return RxRoom.createFlowable(__db, false, new String[] {"community"}, new Callable<List<CommunityEntity>>() {
      @Override
      public List<CommunityEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
          final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAvatarFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarFileId");
          final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfficial");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfOnlyAdminCanPost = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyAdminCanPost");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "postsCount");
          final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
          final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoined");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfNeedApprovalOnPostCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "needApprovalOnPostCreation");
          final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "editedAt");
          final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          // A new list object is emitted on every run. When none of the ids exist, an empty list
          // is emitted, because an empty list is not null.
          final List<CommunityEntity> _result = new ArrayList<CommunityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommunityEntity _item_1;
            _item_1 = new CommunityEntity();
            final String _tmpCommunityId;
            if (_cursor.isNull(_cursorIndexOfCommunityId)) {
              _tmpCommunityId = null;
            } else {
              _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            }
            _item_1.setCommunityId(_tmpCommunityId);
            final String _tmpMid;
            if (_cursor.isNull(_cursorIndexOfMid)) {
              _tmpMid = null;
            } else {
              _tmpMid = _cursor.getString(_cursorIndexOfMid);
            }
            _item_1.setMid(_tmpMid);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _item_1.setPath(_tmpPath);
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
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            _item_1.setDisplayName(_tmpDisplayName);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item_1.setDescription(_tmpDescription);
            final String _tmpAvatarFileId;
            if (_cursor.isNull(_cursorIndexOfAvatarFileId)) {
              _tmpAvatarFileId = null;
            } else {
              _tmpAvatarFileId = _cursor.getString(_cursorIndexOfAvatarFileId);
            }
            _item_1.setAvatarFileId(_tmpAvatarFileId);
            final Boolean _tmpIsOfficial;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsOfficial)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsOfficial);
            }
            _tmpIsOfficial = _tmp == null ? null : _tmp != 0;
            _item_1.setOfficial(_tmpIsOfficial);
            final Boolean _tmpIsPublic;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPublic)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            }
            _tmpIsPublic = _tmp_1 == null ? null : _tmp_1 != 0;
            _item_1.setPublic(_tmpIsPublic);
            final Boolean _tmpOnlyAdminCanPost;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOnlyAdminCanPost)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfOnlyAdminCanPost);
            }
            _tmpOnlyAdminCanPost = _tmp_2 == null ? null : _tmp_2 != 0;
            _item_1.setOnlyAdminCanPost(_tmpOnlyAdminCanPost);
            final AmityTags _tmpTags;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_3);
            _item_1.setTags(_tmpTags);
            final JsonObject _tmpMetadata;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
            _item_1.setMetadata(_tmpMetadata);
            final Integer _tmpPostsCount;
            if (_cursor.isNull(_cursorIndexOfPostsCount)) {
              _tmpPostsCount = null;
            } else {
              _tmpPostsCount = _cursor.getInt(_cursorIndexOfPostsCount);
            }
            _item_1.setPostsCount(_tmpPostsCount);
            final Integer _tmpMembersCount;
            if (_cursor.isNull(_cursorIndexOfMembersCount)) {
              _tmpMembersCount = null;
            } else {
              _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
            }
            _item_1.setMembersCount(_tmpMembersCount);
            final Boolean _tmpIsJoined;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsJoined)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsJoined);
            }
            _tmpIsJoined = _tmp_5 == null ? null : _tmp_5 != 0;
            _item_1.setJoined(_tmpIsJoined);
            final Boolean _tmpIsDeleted;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            _tmpIsDeleted = _tmp_6 == null ? null : _tmp_6 != 0;
            _item_1.setDeleted(_tmpIsDeleted);
            final Boolean _tmpNeedApprovalOnPostCreation;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfNeedApprovalOnPostCreation)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfNeedApprovalOnPostCreation);
            }
            _tmpNeedApprovalOnPostCreation = _tmp_7 == null ? null : _tmp_7 != 0;
            _item_1.setNeedApprovalOnPostCreation(_tmpNeedApprovalOnPostCreation);
            final DateTime _tmpEditedAt;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfEditedAt)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfEditedAt);
            }
            _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
            _item_1.setEditedAt(_tmpEditedAt);
            final EkoCategoryIds _tmpCategoryIds;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfCategoryIds);
            }
            _tmpCategoryIds = __ekoCategoriesTypeConverter.stringToEkoCategories(_tmp_9);
            _item_1.setCategoryIds(_tmpCategoryIds);
            final DateTime _tmpCreatedAt;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
            _item_1.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
            _item_1.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpExpiresAt;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
            _item_1.setExpiresAt(_tmpExpiresAt);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement lives on for the reruns.
          _cursor.close();
        }
      }

      // Released at garbage collection for the same reason as in getByCommunityIdImpl: the
      // Flowable may need the statement until its callable is unreachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Pages communities whose displayName starts with keyword, that belong to categoryId through the
  // category table, and that pass the isDeleted filter and the join rule. Nothing is queried until
  // the factory creates a data source and that source loads a page.
  @Override
  DataSource.Factory<Integer, CommunityEntity> getAllByCategoryIdImpl(final String keyword,
      final String categoryId, final boolean isSortByDisplayName, final boolean isSortByCreatedACS,
      final Boolean isDeleted) {
    // keyword || '%' makes a prefix match, so 'ab' becomes 'ab%'. A % or _ inside the keyword
    // still acts as a wildcard, and a null keyword makes the whole pattern NULL, so no row
    // matches. The join rule keeps a public community whenever isJoined is not NULL, and keeps a
    // non-public community, or one with NULL isPublic, only when isJoined is 1.
    final String _sql = "SELECT * from community where community.displayName LIKE ? || '%' COLLATE NOCASE and community.communityId in (SELECT communityId from category where categoryId = ?) and community.isDeleted = (case when ? is null then isDeleted else ? end) and community.isJoined = (case when community.isPublic is 1 then isJoined else 1 end) order by case when ? = 1 then community.displayName end asc, case when ? = 0 and ? = 1 then community.createdAt end asc, case when ? = 0 and ? = 0 then community.createdAt end desc";
    // Nine placeholders in this order: keyword, categoryId, isDeleted twice, then the sort flags
    // as name, name, createdAsc, name, createdAsc.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // A null categoryId makes the subquery's WHERE compare against NULL, so the subquery is empty
    // and the page has no rows.
    _argIndex = 2;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // isDeleted is bound twice because the CASE reads it once for the null test and once as the
    // value. Example: null binds NULL to both, so the test becomes isDeleted = isDeleted; false
    // binds 0 and keeps rows whose isDeleted is 0. Either way a row with NULL isDeleted is left
    // out, since NULL = NULL is not true.
    _argIndex = 3;
    final Integer _tmp = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 4;
    final Integer _tmp_1 = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // The five flag bindings feed three ORDER BY terms, and only one term is non-NULL for a given
    // pair of flags. Example: name false and createdAsc true bind 0, 0, 1, 0, 1. The middle term
    // then sorts by createdAt ascending, and the other two are NULL for every row and add no
    // order.
    _argIndex = 5;
    final int _tmp_2 = isSortByDisplayName ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 6;
    final int _tmp_3 = isSortByDisplayName ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    _argIndex = 7;
    final int _tmp_4 = isSortByCreatedACS ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_4);
    _argIndex = 8;
    final int _tmp_5 = isSortByDisplayName ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_5);
    _argIndex = 9;
    final int _tmp_6 = isSortByCreatedACS ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_6);
    // A factory, so that the paging library can build a fresh data source each time the current
    // one is invalidated; every source shares the single bound _statement.
    return new DataSource.Factory<Integer, CommunityEntity>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<CommunityEntity> create() {
        // false: the count query and the page query are not wrapped in one transaction. true: the
        // invalidation observer is registered right away. The two table names mean that any write
        // to community or category invalidates the source.
        return new LimitOffsetDataSource<CommunityEntity>(__db, _statement, false, true, "community", "category") {
          // Converts one page's cursor into entities. The data source hands over a cursor already
          // limited to the requested page and calls this once per load.
          @Override
          @NonNull
          protected List<CommunityEntity> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
            final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(cursor, "mid");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfAvatarFileId = CursorUtil.getColumnIndexOrThrow(cursor, "avatarFileId");
            final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(cursor, "isOfficial");
            final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(cursor, "isPublic");
            final int _cursorIndexOfOnlyAdminCanPost = CursorUtil.getColumnIndexOrThrow(cursor, "onlyAdminCanPost");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "postsCount");
            final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(cursor, "membersCount");
            final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(cursor, "isJoined");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfNeedApprovalOnPostCreation = CursorUtil.getColumnIndexOrThrow(cursor, "needApprovalOnPostCreation");
            final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(cursor, "editedAt");
            final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(cursor, "categoryIds");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
            // The temporaries here start at _tmp_7 because _tmp to _tmp_6 already hold the bound
            // arguments in the enclosing method; the mapping itself is the same as in the
            // single-row reader.
            final List<CommunityEntity> _res = new ArrayList<CommunityEntity>(cursor.getCount());
            // Rows arrive in ORDER BY order, and the list keeps that order for the page.
            while (cursor.moveToNext()) {
              final CommunityEntity _item;
              _item = new CommunityEntity();
              final String _tmpCommunityId;
              if (cursor.isNull(_cursorIndexOfCommunityId)) {
                _tmpCommunityId = null;
              } else {
                _tmpCommunityId = cursor.getString(_cursorIndexOfCommunityId);
              }
              _item.setCommunityId(_tmpCommunityId);
              final String _tmpMid;
              if (cursor.isNull(_cursorIndexOfMid)) {
                _tmpMid = null;
              } else {
                _tmpMid = cursor.getString(_cursorIndexOfMid);
              }
              _item.setMid(_tmpMid);
              final String _tmpPath;
              if (cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = cursor.getString(_cursorIndexOfPath);
              }
              _item.setPath(_tmpPath);
              final String _tmpChannelId;
              if (cursor.isNull(_cursorIndexOfChannelId)) {
                _tmpChannelId = null;
              } else {
                _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
              }
              _item.setChannelId(_tmpChannelId);
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              _item.setUserId(_tmpUserId);
              final String _tmpDisplayName;
              if (cursor.isNull(_cursorIndexOfDisplayName)) {
                _tmpDisplayName = null;
              } else {
                _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
              }
              _item.setDisplayName(_tmpDisplayName);
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              _item.setDescription(_tmpDescription);
              final String _tmpAvatarFileId;
              if (cursor.isNull(_cursorIndexOfAvatarFileId)) {
                _tmpAvatarFileId = null;
              } else {
                _tmpAvatarFileId = cursor.getString(_cursorIndexOfAvatarFileId);
              }
              _item.setAvatarFileId(_tmpAvatarFileId);
              final Boolean _tmpIsOfficial;
              final Integer _tmp_7;
              if (cursor.isNull(_cursorIndexOfIsOfficial)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getInt(_cursorIndexOfIsOfficial);
              }
              _tmpIsOfficial = _tmp_7 == null ? null : _tmp_7 != 0;
              _item.setOfficial(_tmpIsOfficial);
              final Boolean _tmpIsPublic;
              final Integer _tmp_8;
              if (cursor.isNull(_cursorIndexOfIsPublic)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getInt(_cursorIndexOfIsPublic);
              }
              _tmpIsPublic = _tmp_8 == null ? null : _tmp_8 != 0;
              _item.setPublic(_tmpIsPublic);
              final Boolean _tmpOnlyAdminCanPost;
              final Integer _tmp_9;
              if (cursor.isNull(_cursorIndexOfOnlyAdminCanPost)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getInt(_cursorIndexOfOnlyAdminCanPost);
              }
              _tmpOnlyAdminCanPost = _tmp_9 == null ? null : _tmp_9 != 0;
              _item.setOnlyAdminCanPost(_tmpOnlyAdminCanPost);
              final AmityTags _tmpTags;
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfTags)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfTags);
              }
              _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_10);
              _item.setTags(_tmpTags);
              final JsonObject _tmpMetadata;
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfMetadata)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getString(_cursorIndexOfMetadata);
              }
              _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_11);
              _item.setMetadata(_tmpMetadata);
              final Integer _tmpPostsCount;
              if (cursor.isNull(_cursorIndexOfPostsCount)) {
                _tmpPostsCount = null;
              } else {
                _tmpPostsCount = cursor.getInt(_cursorIndexOfPostsCount);
              }
              _item.setPostsCount(_tmpPostsCount);
              final Integer _tmpMembersCount;
              if (cursor.isNull(_cursorIndexOfMembersCount)) {
                _tmpMembersCount = null;
              } else {
                _tmpMembersCount = cursor.getInt(_cursorIndexOfMembersCount);
              }
              _item.setMembersCount(_tmpMembersCount);
              final Boolean _tmpIsJoined;
              final Integer _tmp_12;
              if (cursor.isNull(_cursorIndexOfIsJoined)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = cursor.getInt(_cursorIndexOfIsJoined);
              }
              _tmpIsJoined = _tmp_12 == null ? null : _tmp_12 != 0;
              _item.setJoined(_tmpIsJoined);
              final Boolean _tmpIsDeleted;
              final Integer _tmp_13;
              if (cursor.isNull(_cursorIndexOfIsDeleted)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getInt(_cursorIndexOfIsDeleted);
              }
              _tmpIsDeleted = _tmp_13 == null ? null : _tmp_13 != 0;
              _item.setDeleted(_tmpIsDeleted);
              final Boolean _tmpNeedApprovalOnPostCreation;
              final Integer _tmp_14;
              if (cursor.isNull(_cursorIndexOfNeedApprovalOnPostCreation)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = cursor.getInt(_cursorIndexOfNeedApprovalOnPostCreation);
              }
              _tmpNeedApprovalOnPostCreation = _tmp_14 == null ? null : _tmp_14 != 0;
              _item.setNeedApprovalOnPostCreation(_tmpNeedApprovalOnPostCreation);
              final DateTime _tmpEditedAt;
              final String _tmp_15;
              if (cursor.isNull(_cursorIndexOfEditedAt)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = cursor.getString(_cursorIndexOfEditedAt);
              }
              _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
              _item.setEditedAt(_tmpEditedAt);
              final EkoCategoryIds _tmpCategoryIds;
              final String _tmp_16;
              if (cursor.isNull(_cursorIndexOfCategoryIds)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = cursor.getString(_cursorIndexOfCategoryIds);
              }
              _tmpCategoryIds = __ekoCategoriesTypeConverter.stringToEkoCategories(_tmp_16);
              _item.setCategoryIds(_tmpCategoryIds);
              final DateTime _tmpCreatedAt;
              final String _tmp_17;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = cursor.getString(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_17);
              _item.setCreatedAt(_tmpCreatedAt);
              final DateTime _tmpUpdatedAt;
              final String _tmp_18;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = cursor.getString(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_18);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final DateTime _tmpExpiresAt;
              final String _tmp_19;
              if (cursor.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = cursor.getString(_cursorIndexOfExpiresAt);
              }
              _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_19);
              _item.setExpiresAt(_tmpExpiresAt);
              _res.add(_item);
            }
            // Returns an empty list for an empty page, never null.
            return _res;
          }
        };
      }
    };
  }

  // Takes the same inputs and pages the same way as getAllByCategoryIdImpl, but filters on
  // isJoined = 1 for every community, public or not, and makes no isPublic test.
  @Override
  DataSource.Factory<Integer, CommunityEntity> getAllByCategoryIdForMemberImpl(final String keyword,
      final String categoryId, final boolean isSortByDisplayName, final boolean isSortByCreatedACS,
      final Boolean isDeleted) {
    // isJoined = 1 is a literal in the SQL and takes no argument, so the placeholders keep the
    // order keyword, categoryId, isDeleted twice, then the five sort flags.
    final String _sql = "SELECT * from community where community.displayName LIKE ? || '%' COLLATE NOCASE and community.isJoined = 1 and community.communityId in (SELECT communityId from category where categoryId = ?) and community.isDeleted = (case when ? is null then isDeleted else ? end) order by case when ? = 1 then community.displayName end asc, case when ? = 0 and ? = 1 then community.createdAt end asc, case when ? = 0 and ? = 0 then community.createdAt end desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // The same two-binding pattern for isDeleted: null means no filter, and rows with NULL
    // isDeleted are still dropped.
    _argIndex = 3;
    final Integer _tmp = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 4;
    final Integer _tmp_1 = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Example: name true binds 1 at positions 5, 6 and 8, so the first term holds displayName and
    // both createdAt terms are NULL, whatever createdAsc is.
    _argIndex = 5;
    final int _tmp_2 = isSortByDisplayName ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 6;
    final int _tmp_3 = isSortByDisplayName ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    _argIndex = 7;
    final int _tmp_4 = isSortByCreatedACS ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_4);
    _argIndex = 8;
    final int _tmp_5 = isSortByDisplayName ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_5);
    _argIndex = 9;
    final int _tmp_6 = isSortByCreatedACS ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_6);
    return new DataSource.Factory<Integer, CommunityEntity>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<CommunityEntity> create() {
        // Watches category as well as community, because the subquery reads category; a change to
        // category membership reloads the page.
        return new LimitOffsetDataSource<CommunityEntity>(__db, _statement, false, true, "community", "category") {
          @Override
          @NonNull
          protected List<CommunityEntity> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
            final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(cursor, "mid");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfAvatarFileId = CursorUtil.getColumnIndexOrThrow(cursor, "avatarFileId");
            final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(cursor, "isOfficial");
            final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(cursor, "isPublic");
            final int _cursorIndexOfOnlyAdminCanPost = CursorUtil.getColumnIndexOrThrow(cursor, "onlyAdminCanPost");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "postsCount");
            final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(cursor, "membersCount");
            final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(cursor, "isJoined");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfNeedApprovalOnPostCreation = CursorUtil.getColumnIndexOrThrow(cursor, "needApprovalOnPostCreation");
            final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(cursor, "editedAt");
            final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(cursor, "categoryIds");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
            // Row mapping matches the other paging readers, so a column change must be made in all
            // of them.
            final List<CommunityEntity> _res = new ArrayList<CommunityEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
              final CommunityEntity _item;
              _item = new CommunityEntity();
              final String _tmpCommunityId;
              if (cursor.isNull(_cursorIndexOfCommunityId)) {
                _tmpCommunityId = null;
              } else {
                _tmpCommunityId = cursor.getString(_cursorIndexOfCommunityId);
              }
              _item.setCommunityId(_tmpCommunityId);
              final String _tmpMid;
              if (cursor.isNull(_cursorIndexOfMid)) {
                _tmpMid = null;
              } else {
                _tmpMid = cursor.getString(_cursorIndexOfMid);
              }
              _item.setMid(_tmpMid);
              final String _tmpPath;
              if (cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = cursor.getString(_cursorIndexOfPath);
              }
              _item.setPath(_tmpPath);
              final String _tmpChannelId;
              if (cursor.isNull(_cursorIndexOfChannelId)) {
                _tmpChannelId = null;
              } else {
                _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
              }
              _item.setChannelId(_tmpChannelId);
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              _item.setUserId(_tmpUserId);
              final String _tmpDisplayName;
              if (cursor.isNull(_cursorIndexOfDisplayName)) {
                _tmpDisplayName = null;
              } else {
                _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
              }
              _item.setDisplayName(_tmpDisplayName);
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              _item.setDescription(_tmpDescription);
              final String _tmpAvatarFileId;
              if (cursor.isNull(_cursorIndexOfAvatarFileId)) {
                _tmpAvatarFileId = null;
              } else {
                _tmpAvatarFileId = cursor.getString(_cursorIndexOfAvatarFileId);
              }
              _item.setAvatarFileId(_tmpAvatarFileId);
              final Boolean _tmpIsOfficial;
              final Integer _tmp_7;
              if (cursor.isNull(_cursorIndexOfIsOfficial)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getInt(_cursorIndexOfIsOfficial);
              }
              _tmpIsOfficial = _tmp_7 == null ? null : _tmp_7 != 0;
              _item.setOfficial(_tmpIsOfficial);
              final Boolean _tmpIsPublic;
              final Integer _tmp_8;
              if (cursor.isNull(_cursorIndexOfIsPublic)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getInt(_cursorIndexOfIsPublic);
              }
              _tmpIsPublic = _tmp_8 == null ? null : _tmp_8 != 0;
              _item.setPublic(_tmpIsPublic);
              final Boolean _tmpOnlyAdminCanPost;
              final Integer _tmp_9;
              if (cursor.isNull(_cursorIndexOfOnlyAdminCanPost)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getInt(_cursorIndexOfOnlyAdminCanPost);
              }
              _tmpOnlyAdminCanPost = _tmp_9 == null ? null : _tmp_9 != 0;
              _item.setOnlyAdminCanPost(_tmpOnlyAdminCanPost);
              final AmityTags _tmpTags;
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfTags)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfTags);
              }
              _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_10);
              _item.setTags(_tmpTags);
              final JsonObject _tmpMetadata;
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfMetadata)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getString(_cursorIndexOfMetadata);
              }
              _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_11);
              _item.setMetadata(_tmpMetadata);
              final Integer _tmpPostsCount;
              if (cursor.isNull(_cursorIndexOfPostsCount)) {
                _tmpPostsCount = null;
              } else {
                _tmpPostsCount = cursor.getInt(_cursorIndexOfPostsCount);
              }
              _item.setPostsCount(_tmpPostsCount);
              final Integer _tmpMembersCount;
              if (cursor.isNull(_cursorIndexOfMembersCount)) {
                _tmpMembersCount = null;
              } else {
                _tmpMembersCount = cursor.getInt(_cursorIndexOfMembersCount);
              }
              _item.setMembersCount(_tmpMembersCount);
              final Boolean _tmpIsJoined;
              final Integer _tmp_12;
              if (cursor.isNull(_cursorIndexOfIsJoined)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = cursor.getInt(_cursorIndexOfIsJoined);
              }
              _tmpIsJoined = _tmp_12 == null ? null : _tmp_12 != 0;
              _item.setJoined(_tmpIsJoined);
              final Boolean _tmpIsDeleted;
              final Integer _tmp_13;
              if (cursor.isNull(_cursorIndexOfIsDeleted)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getInt(_cursorIndexOfIsDeleted);
              }
              _tmpIsDeleted = _tmp_13 == null ? null : _tmp_13 != 0;
              _item.setDeleted(_tmpIsDeleted);
              final Boolean _tmpNeedApprovalOnPostCreation;
              final Integer _tmp_14;
              if (cursor.isNull(_cursorIndexOfNeedApprovalOnPostCreation)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = cursor.getInt(_cursorIndexOfNeedApprovalOnPostCreation);
              }
              _tmpNeedApprovalOnPostCreation = _tmp_14 == null ? null : _tmp_14 != 0;
              _item.setNeedApprovalOnPostCreation(_tmpNeedApprovalOnPostCreation);
              final DateTime _tmpEditedAt;
              final String _tmp_15;
              if (cursor.isNull(_cursorIndexOfEditedAt)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = cursor.getString(_cursorIndexOfEditedAt);
              }
              _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
              _item.setEditedAt(_tmpEditedAt);
              final EkoCategoryIds _tmpCategoryIds;
              final String _tmp_16;
              if (cursor.isNull(_cursorIndexOfCategoryIds)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = cursor.getString(_cursorIndexOfCategoryIds);
              }
              _tmpCategoryIds = __ekoCategoriesTypeConverter.stringToEkoCategories(_tmp_16);
              _item.setCategoryIds(_tmpCategoryIds);
              final DateTime _tmpCreatedAt;
              final String _tmp_17;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = cursor.getString(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_17);
              _item.setCreatedAt(_tmpCreatedAt);
              final DateTime _tmpUpdatedAt;
              final String _tmp_18;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = cursor.getString(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_18);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final DateTime _tmpExpiresAt;
              final String _tmp_19;
              if (cursor.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = cursor.getString(_cursorIndexOfExpiresAt);
              }
              _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_19);
              _item.setExpiresAt(_tmpExpiresAt);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  // The counterpart of the member variant, with isJoined = 0: it lists communities whose flag says
  // not joined. A row with NULL isJoined matches neither variant.
  @Override
  DataSource.Factory<Integer, CommunityEntity> getAllByCategoryIdForNonMemberImpl(
      final String keyword, final String categoryId, final boolean isSortByDisplayName,
      final boolean isSortByCreatedACS, final Boolean isDeleted) {
    // Apart from the isJoined literal, this SQL is the same as the member variant's, so the
    // bindings below are identical.
    final String _sql = "SELECT * from community where community.displayName LIKE ? || '%' COLLATE NOCASE and community.isJoined = 0 and community.communityId in (SELECT communityId from category where categoryId = ?) and community.isDeleted = (case when ? is null then isDeleted else ? end) order by case when ? = 1 then community.displayName end asc, case when ? = 0 and ? = 1 then community.createdAt end asc, case when ? = 0 and ? = 0 then community.createdAt end desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // null binds NULL twice and disables the isDeleted test; true binds 1 twice and keeps only
    // rows soft-deleted through deleteByCommunityIdImpl or stored with isDeleted true.
    _argIndex = 3;
    final Integer _tmp = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 4;
    final Integer _tmp_1 = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Default ordering example: both flags false bind 0 at positions 5 to 9, so only the last term
    // is non-NULL and the newest createdAt comes first.
    _argIndex = 5;
    final int _tmp_2 = isSortByDisplayName ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 6;
    final int _tmp_3 = isSortByDisplayName ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    _argIndex = 7;
    final int _tmp_4 = isSortByCreatedACS ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_4);
    _argIndex = 8;
    final int _tmp_5 = isSortByDisplayName ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_5);
    _argIndex = 9;
    final int _tmp_6 = isSortByCreatedACS ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_6);
    return new DataSource.Factory<Integer, CommunityEntity>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<CommunityEntity> create() {
        // Any write to community or category, including a join flag changed by updateIsJoinedImpl,
        // invalidates the source, and the page reloads without that community.
        return new LimitOffsetDataSource<CommunityEntity>(__db, _statement, false, true, "community", "category") {
          @Override
          @NonNull
          protected List<CommunityEntity> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
            final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(cursor, "mid");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfAvatarFileId = CursorUtil.getColumnIndexOrThrow(cursor, "avatarFileId");
            final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(cursor, "isOfficial");
            final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(cursor, "isPublic");
            final int _cursorIndexOfOnlyAdminCanPost = CursorUtil.getColumnIndexOrThrow(cursor, "onlyAdminCanPost");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "postsCount");
            final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(cursor, "membersCount");
            final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(cursor, "isJoined");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfNeedApprovalOnPostCreation = CursorUtil.getColumnIndexOrThrow(cursor, "needApprovalOnPostCreation");
            final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(cursor, "editedAt");
            final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(cursor, "categoryIds");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
            // The entities built here carry isJoined false, because the WHERE clause admits no
            // other value.
            final List<CommunityEntity> _res = new ArrayList<CommunityEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
              final CommunityEntity _item;
              _item = new CommunityEntity();
              final String _tmpCommunityId;
              if (cursor.isNull(_cursorIndexOfCommunityId)) {
                _tmpCommunityId = null;
              } else {
                _tmpCommunityId = cursor.getString(_cursorIndexOfCommunityId);
              }
              _item.setCommunityId(_tmpCommunityId);
              final String _tmpMid;
              if (cursor.isNull(_cursorIndexOfMid)) {
                _tmpMid = null;
              } else {
                _tmpMid = cursor.getString(_cursorIndexOfMid);
              }
              _item.setMid(_tmpMid);
              final String _tmpPath;
              if (cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = cursor.getString(_cursorIndexOfPath);
              }
              _item.setPath(_tmpPath);
              final String _tmpChannelId;
              if (cursor.isNull(_cursorIndexOfChannelId)) {
                _tmpChannelId = null;
              } else {
                _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
              }
              _item.setChannelId(_tmpChannelId);
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              _item.setUserId(_tmpUserId);
              final String _tmpDisplayName;
              if (cursor.isNull(_cursorIndexOfDisplayName)) {
                _tmpDisplayName = null;
              } else {
                _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
              }
              _item.setDisplayName(_tmpDisplayName);
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              _item.setDescription(_tmpDescription);
              final String _tmpAvatarFileId;
              if (cursor.isNull(_cursorIndexOfAvatarFileId)) {
                _tmpAvatarFileId = null;
              } else {
                _tmpAvatarFileId = cursor.getString(_cursorIndexOfAvatarFileId);
              }
              _item.setAvatarFileId(_tmpAvatarFileId);
              final Boolean _tmpIsOfficial;
              final Integer _tmp_7;
              if (cursor.isNull(_cursorIndexOfIsOfficial)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getInt(_cursorIndexOfIsOfficial);
              }
              _tmpIsOfficial = _tmp_7 == null ? null : _tmp_7 != 0;
              _item.setOfficial(_tmpIsOfficial);
              final Boolean _tmpIsPublic;
              final Integer _tmp_8;
              if (cursor.isNull(_cursorIndexOfIsPublic)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getInt(_cursorIndexOfIsPublic);
              }
              _tmpIsPublic = _tmp_8 == null ? null : _tmp_8 != 0;
              _item.setPublic(_tmpIsPublic);
              final Boolean _tmpOnlyAdminCanPost;
              final Integer _tmp_9;
              if (cursor.isNull(_cursorIndexOfOnlyAdminCanPost)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getInt(_cursorIndexOfOnlyAdminCanPost);
              }
              _tmpOnlyAdminCanPost = _tmp_9 == null ? null : _tmp_9 != 0;
              _item.setOnlyAdminCanPost(_tmpOnlyAdminCanPost);
              final AmityTags _tmpTags;
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfTags)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfTags);
              }
              _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_10);
              _item.setTags(_tmpTags);
              final JsonObject _tmpMetadata;
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfMetadata)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getString(_cursorIndexOfMetadata);
              }
              _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_11);
              _item.setMetadata(_tmpMetadata);
              final Integer _tmpPostsCount;
              if (cursor.isNull(_cursorIndexOfPostsCount)) {
                _tmpPostsCount = null;
              } else {
                _tmpPostsCount = cursor.getInt(_cursorIndexOfPostsCount);
              }
              _item.setPostsCount(_tmpPostsCount);
              final Integer _tmpMembersCount;
              if (cursor.isNull(_cursorIndexOfMembersCount)) {
                _tmpMembersCount = null;
              } else {
                _tmpMembersCount = cursor.getInt(_cursorIndexOfMembersCount);
              }
              _item.setMembersCount(_tmpMembersCount);
              final Boolean _tmpIsJoined;
              final Integer _tmp_12;
              if (cursor.isNull(_cursorIndexOfIsJoined)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = cursor.getInt(_cursorIndexOfIsJoined);
              }
              _tmpIsJoined = _tmp_12 == null ? null : _tmp_12 != 0;
              _item.setJoined(_tmpIsJoined);
              final Boolean _tmpIsDeleted;
              final Integer _tmp_13;
              if (cursor.isNull(_cursorIndexOfIsDeleted)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getInt(_cursorIndexOfIsDeleted);
              }
              _tmpIsDeleted = _tmp_13 == null ? null : _tmp_13 != 0;
              _item.setDeleted(_tmpIsDeleted);
              final Boolean _tmpNeedApprovalOnPostCreation;
              final Integer _tmp_14;
              if (cursor.isNull(_cursorIndexOfNeedApprovalOnPostCreation)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = cursor.getInt(_cursorIndexOfNeedApprovalOnPostCreation);
              }
              _tmpNeedApprovalOnPostCreation = _tmp_14 == null ? null : _tmp_14 != 0;
              _item.setNeedApprovalOnPostCreation(_tmpNeedApprovalOnPostCreation);
              final DateTime _tmpEditedAt;
              final String _tmp_15;
              if (cursor.isNull(_cursorIndexOfEditedAt)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = cursor.getString(_cursorIndexOfEditedAt);
              }
              _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
              _item.setEditedAt(_tmpEditedAt);
              final EkoCategoryIds _tmpCategoryIds;
              final String _tmp_16;
              if (cursor.isNull(_cursorIndexOfCategoryIds)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = cursor.getString(_cursorIndexOfCategoryIds);
              }
              _tmpCategoryIds = __ekoCategoriesTypeConverter.stringToEkoCategories(_tmp_16);
              _item.setCategoryIds(_tmpCategoryIds);
              final DateTime _tmpCreatedAt;
              final String _tmp_17;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = cursor.getString(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_17);
              _item.setCreatedAt(_tmpCreatedAt);
              final DateTime _tmpUpdatedAt;
              final String _tmp_18;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = cursor.getString(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_18);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final DateTime _tmpExpiresAt;
              final String _tmp_19;
              if (cursor.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = cursor.getString(_cursorIndexOfExpiresAt);
              }
              _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_19);
              _item.setExpiresAt(_tmpExpiresAt);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  // The keyword-only form of getAllByCategoryIdImpl: the same prefix match, isDeleted filter, join
  // rule and sort, but with no category subquery, so it has eight placeholders and watches only
  // the community table.
  @Override
  DataSource.Factory<Integer, CommunityEntity> getAllByKeywordImpl(final String keyword,
      final boolean isSortByDisplayName, final boolean isSortByCreatedACS,
      final Boolean isDeleted) {
    // Examples of the join rule: a public row with isJoined 0 passes (0 = 0), a non-public row
    // with isJoined 0 fails (0 = 1), and a non-public row with isJoined 1 passes.
    final String _sql = "SELECT * from community where community.displayName LIKE ? || '%' COLLATE NOCASE and community.isDeleted = (case when ? is null then isDeleted else ? end) and community.isJoined = (case when community.isPublic is 1 then isJoined else 1 end) order by case when ? = 1 then community.displayName end asc, case when ? = 0 and ? = 1 then community.createdAt end asc, case when ? = 0 and ? = 0 then community.createdAt end desc";
    // Eight arguments: keyword, isDeleted twice, then the five sort flags, each shifted one
    // position earlier than in the category form.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // With no categoryId, the isDeleted pair sits at positions 2 and 3.
    _argIndex = 2;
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
    // Default case: name false and createdAsc false bind 0 at all five positions, so only the last
    // term, createdAt descending, is non-NULL and the newest rows come first.
    _argIndex = 4;
    final int _tmp_2 = isSortByDisplayName ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 5;
    final int _tmp_3 = isSortByDisplayName ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    _argIndex = 6;
    final int _tmp_4 = isSortByCreatedACS ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_4);
    _argIndex = 7;
    final int _tmp_5 = isSortByDisplayName ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_5);
    _argIndex = 8;
    final int _tmp_6 = isSortByCreatedACS ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_6);
    return new DataSource.Factory<Integer, CommunityEntity>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<CommunityEntity> create() {
        // Only community is watched, because no other table appears in the query.
        return new LimitOffsetDataSource<CommunityEntity>(__db, _statement, false, true, "community") {
          @Override
          @NonNull
          protected List<CommunityEntity> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
            final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(cursor, "mid");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfAvatarFileId = CursorUtil.getColumnIndexOrThrow(cursor, "avatarFileId");
            final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(cursor, "isOfficial");
            final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(cursor, "isPublic");
            final int _cursorIndexOfOnlyAdminCanPost = CursorUtil.getColumnIndexOrThrow(cursor, "onlyAdminCanPost");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "postsCount");
            final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(cursor, "membersCount");
            final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(cursor, "isJoined");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfNeedApprovalOnPostCreation = CursorUtil.getColumnIndexOrThrow(cursor, "needApprovalOnPostCreation");
            final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(cursor, "editedAt");
            final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(cursor, "categoryIds");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
            // An empty keyword gives the pattern '%', which matches every row whose displayName is
            // not NULL.
            final List<CommunityEntity> _res = new ArrayList<CommunityEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
              final CommunityEntity _item;
              _item = new CommunityEntity();
              final String _tmpCommunityId;
              if (cursor.isNull(_cursorIndexOfCommunityId)) {
                _tmpCommunityId = null;
              } else {
                _tmpCommunityId = cursor.getString(_cursorIndexOfCommunityId);
              }
              _item.setCommunityId(_tmpCommunityId);
              final String _tmpMid;
              if (cursor.isNull(_cursorIndexOfMid)) {
                _tmpMid = null;
              } else {
                _tmpMid = cursor.getString(_cursorIndexOfMid);
              }
              _item.setMid(_tmpMid);
              final String _tmpPath;
              if (cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = cursor.getString(_cursorIndexOfPath);
              }
              _item.setPath(_tmpPath);
              final String _tmpChannelId;
              if (cursor.isNull(_cursorIndexOfChannelId)) {
                _tmpChannelId = null;
              } else {
                _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
              }
              _item.setChannelId(_tmpChannelId);
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              _item.setUserId(_tmpUserId);
              final String _tmpDisplayName;
              if (cursor.isNull(_cursorIndexOfDisplayName)) {
                _tmpDisplayName = null;
              } else {
                _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
              }
              _item.setDisplayName(_tmpDisplayName);
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              _item.setDescription(_tmpDescription);
              final String _tmpAvatarFileId;
              if (cursor.isNull(_cursorIndexOfAvatarFileId)) {
                _tmpAvatarFileId = null;
              } else {
                _tmpAvatarFileId = cursor.getString(_cursorIndexOfAvatarFileId);
              }
              _item.setAvatarFileId(_tmpAvatarFileId);
              final Boolean _tmpIsOfficial;
              final Integer _tmp_7;
              if (cursor.isNull(_cursorIndexOfIsOfficial)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getInt(_cursorIndexOfIsOfficial);
              }
              _tmpIsOfficial = _tmp_7 == null ? null : _tmp_7 != 0;
              _item.setOfficial(_tmpIsOfficial);
              final Boolean _tmpIsPublic;
              final Integer _tmp_8;
              if (cursor.isNull(_cursorIndexOfIsPublic)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getInt(_cursorIndexOfIsPublic);
              }
              _tmpIsPublic = _tmp_8 == null ? null : _tmp_8 != 0;
              _item.setPublic(_tmpIsPublic);
              final Boolean _tmpOnlyAdminCanPost;
              final Integer _tmp_9;
              if (cursor.isNull(_cursorIndexOfOnlyAdminCanPost)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getInt(_cursorIndexOfOnlyAdminCanPost);
              }
              _tmpOnlyAdminCanPost = _tmp_9 == null ? null : _tmp_9 != 0;
              _item.setOnlyAdminCanPost(_tmpOnlyAdminCanPost);
              final AmityTags _tmpTags;
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfTags)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfTags);
              }
              _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_10);
              _item.setTags(_tmpTags);
              final JsonObject _tmpMetadata;
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfMetadata)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getString(_cursorIndexOfMetadata);
              }
              _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_11);
              _item.setMetadata(_tmpMetadata);
              final Integer _tmpPostsCount;
              if (cursor.isNull(_cursorIndexOfPostsCount)) {
                _tmpPostsCount = null;
              } else {
                _tmpPostsCount = cursor.getInt(_cursorIndexOfPostsCount);
              }
              _item.setPostsCount(_tmpPostsCount);
              final Integer _tmpMembersCount;
              if (cursor.isNull(_cursorIndexOfMembersCount)) {
                _tmpMembersCount = null;
              } else {
                _tmpMembersCount = cursor.getInt(_cursorIndexOfMembersCount);
              }
              _item.setMembersCount(_tmpMembersCount);
              final Boolean _tmpIsJoined;
              final Integer _tmp_12;
              if (cursor.isNull(_cursorIndexOfIsJoined)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = cursor.getInt(_cursorIndexOfIsJoined);
              }
              _tmpIsJoined = _tmp_12 == null ? null : _tmp_12 != 0;
              _item.setJoined(_tmpIsJoined);
              final Boolean _tmpIsDeleted;
              final Integer _tmp_13;
              if (cursor.isNull(_cursorIndexOfIsDeleted)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getInt(_cursorIndexOfIsDeleted);
              }
              _tmpIsDeleted = _tmp_13 == null ? null : _tmp_13 != 0;
              _item.setDeleted(_tmpIsDeleted);
              final Boolean _tmpNeedApprovalOnPostCreation;
              final Integer _tmp_14;
              if (cursor.isNull(_cursorIndexOfNeedApprovalOnPostCreation)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = cursor.getInt(_cursorIndexOfNeedApprovalOnPostCreation);
              }
              _tmpNeedApprovalOnPostCreation = _tmp_14 == null ? null : _tmp_14 != 0;
              _item.setNeedApprovalOnPostCreation(_tmpNeedApprovalOnPostCreation);
              final DateTime _tmpEditedAt;
              final String _tmp_15;
              if (cursor.isNull(_cursorIndexOfEditedAt)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = cursor.getString(_cursorIndexOfEditedAt);
              }
              _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
              _item.setEditedAt(_tmpEditedAt);
              final EkoCategoryIds _tmpCategoryIds;
              final String _tmp_16;
              if (cursor.isNull(_cursorIndexOfCategoryIds)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = cursor.getString(_cursorIndexOfCategoryIds);
              }
              _tmpCategoryIds = __ekoCategoriesTypeConverter.stringToEkoCategories(_tmp_16);
              _item.setCategoryIds(_tmpCategoryIds);
              final DateTime _tmpCreatedAt;
              final String _tmp_17;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = cursor.getString(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_17);
              _item.setCreatedAt(_tmpCreatedAt);
              final DateTime _tmpUpdatedAt;
              final String _tmp_18;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = cursor.getString(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_18);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final DateTime _tmpExpiresAt;
              final String _tmp_19;
              if (cursor.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = cursor.getString(_cursorIndexOfExpiresAt);
              }
              _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_19);
              _item.setExpiresAt(_tmpExpiresAt);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  // Pages every joined community whose name matches the keyword, with no category restriction and
  // no isPublic test.
  @Override
  DataSource.Factory<Integer, CommunityEntity> getAllByKeywordForMemberImpl(final String keyword,
      final boolean isSortByDisplayName, final boolean isSortByCreatedACS,
      final Boolean isDeleted) {
    // isJoined = 1 takes no argument, so the eight bindings match those of getAllByKeywordImpl
    // position for position.
    final String _sql = "SELECT * from community where community.displayName LIKE ? || '%' COLLATE NOCASE and community.isJoined = 1 and community.isDeleted = (case when ? is null then isDeleted else ? end) order by case when ? = 1 then community.displayName end asc, case when ? = 0 and ? = 1 then community.createdAt end asc, case when ? = 0 and ? = 0 then community.createdAt end desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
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
    // Example: name false and createdAsc true bind 0, 0, 1, 0, 1 at positions 4 to 8, so oldest
    // first.
    _argIndex = 4;
    final int _tmp_2 = isSortByDisplayName ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 5;
    final int _tmp_3 = isSortByDisplayName ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    _argIndex = 6;
    final int _tmp_4 = isSortByCreatedACS ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_4);
    _argIndex = 7;
    final int _tmp_5 = isSortByDisplayName ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_5);
    _argIndex = 8;
    final int _tmp_6 = isSortByCreatedACS ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_6);
    return new DataSource.Factory<Integer, CommunityEntity>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<CommunityEntity> create() {
        // Writes to community alone invalidate this source; setting isJoined to 0 on a row removes
        // it from the next load.
        return new LimitOffsetDataSource<CommunityEntity>(__db, _statement, false, true, "community") {
          @Override
          @NonNull
          protected List<CommunityEntity> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
            final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(cursor, "mid");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfAvatarFileId = CursorUtil.getColumnIndexOrThrow(cursor, "avatarFileId");
            final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(cursor, "isOfficial");
            final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(cursor, "isPublic");
            final int _cursorIndexOfOnlyAdminCanPost = CursorUtil.getColumnIndexOrThrow(cursor, "onlyAdminCanPost");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "postsCount");
            final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(cursor, "membersCount");
            final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(cursor, "isJoined");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfNeedApprovalOnPostCreation = CursorUtil.getColumnIndexOrThrow(cursor, "needApprovalOnPostCreation");
            final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(cursor, "editedAt");
            final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(cursor, "categoryIds");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
            // Every entity built here has isJoined true, because the WHERE clause demands 1.
            final List<CommunityEntity> _res = new ArrayList<CommunityEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
              final CommunityEntity _item;
              _item = new CommunityEntity();
              final String _tmpCommunityId;
              if (cursor.isNull(_cursorIndexOfCommunityId)) {
                _tmpCommunityId = null;
              } else {
                _tmpCommunityId = cursor.getString(_cursorIndexOfCommunityId);
              }
              _item.setCommunityId(_tmpCommunityId);
              final String _tmpMid;
              if (cursor.isNull(_cursorIndexOfMid)) {
                _tmpMid = null;
              } else {
                _tmpMid = cursor.getString(_cursorIndexOfMid);
              }
              _item.setMid(_tmpMid);
              final String _tmpPath;
              if (cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = cursor.getString(_cursorIndexOfPath);
              }
              _item.setPath(_tmpPath);
              final String _tmpChannelId;
              if (cursor.isNull(_cursorIndexOfChannelId)) {
                _tmpChannelId = null;
              } else {
                _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
              }
              _item.setChannelId(_tmpChannelId);
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              _item.setUserId(_tmpUserId);
              final String _tmpDisplayName;
              if (cursor.isNull(_cursorIndexOfDisplayName)) {
                _tmpDisplayName = null;
              } else {
                _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
              }
              _item.setDisplayName(_tmpDisplayName);
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              _item.setDescription(_tmpDescription);
              final String _tmpAvatarFileId;
              if (cursor.isNull(_cursorIndexOfAvatarFileId)) {
                _tmpAvatarFileId = null;
              } else {
                _tmpAvatarFileId = cursor.getString(_cursorIndexOfAvatarFileId);
              }
              _item.setAvatarFileId(_tmpAvatarFileId);
              final Boolean _tmpIsOfficial;
              final Integer _tmp_7;
              if (cursor.isNull(_cursorIndexOfIsOfficial)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getInt(_cursorIndexOfIsOfficial);
              }
              _tmpIsOfficial = _tmp_7 == null ? null : _tmp_7 != 0;
              _item.setOfficial(_tmpIsOfficial);
              final Boolean _tmpIsPublic;
              final Integer _tmp_8;
              if (cursor.isNull(_cursorIndexOfIsPublic)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getInt(_cursorIndexOfIsPublic);
              }
              _tmpIsPublic = _tmp_8 == null ? null : _tmp_8 != 0;
              _item.setPublic(_tmpIsPublic);
              final Boolean _tmpOnlyAdminCanPost;
              final Integer _tmp_9;
              if (cursor.isNull(_cursorIndexOfOnlyAdminCanPost)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getInt(_cursorIndexOfOnlyAdminCanPost);
              }
              _tmpOnlyAdminCanPost = _tmp_9 == null ? null : _tmp_9 != 0;
              _item.setOnlyAdminCanPost(_tmpOnlyAdminCanPost);
              final AmityTags _tmpTags;
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfTags)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfTags);
              }
              _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_10);
              _item.setTags(_tmpTags);
              final JsonObject _tmpMetadata;
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfMetadata)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getString(_cursorIndexOfMetadata);
              }
              _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_11);
              _item.setMetadata(_tmpMetadata);
              final Integer _tmpPostsCount;
              if (cursor.isNull(_cursorIndexOfPostsCount)) {
                _tmpPostsCount = null;
              } else {
                _tmpPostsCount = cursor.getInt(_cursorIndexOfPostsCount);
              }
              _item.setPostsCount(_tmpPostsCount);
              final Integer _tmpMembersCount;
              if (cursor.isNull(_cursorIndexOfMembersCount)) {
                _tmpMembersCount = null;
              } else {
                _tmpMembersCount = cursor.getInt(_cursorIndexOfMembersCount);
              }
              _item.setMembersCount(_tmpMembersCount);
              final Boolean _tmpIsJoined;
              final Integer _tmp_12;
              if (cursor.isNull(_cursorIndexOfIsJoined)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = cursor.getInt(_cursorIndexOfIsJoined);
              }
              _tmpIsJoined = _tmp_12 == null ? null : _tmp_12 != 0;
              _item.setJoined(_tmpIsJoined);
              final Boolean _tmpIsDeleted;
              final Integer _tmp_13;
              if (cursor.isNull(_cursorIndexOfIsDeleted)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getInt(_cursorIndexOfIsDeleted);
              }
              _tmpIsDeleted = _tmp_13 == null ? null : _tmp_13 != 0;
              _item.setDeleted(_tmpIsDeleted);
              final Boolean _tmpNeedApprovalOnPostCreation;
              final Integer _tmp_14;
              if (cursor.isNull(_cursorIndexOfNeedApprovalOnPostCreation)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = cursor.getInt(_cursorIndexOfNeedApprovalOnPostCreation);
              }
              _tmpNeedApprovalOnPostCreation = _tmp_14 == null ? null : _tmp_14 != 0;
              _item.setNeedApprovalOnPostCreation(_tmpNeedApprovalOnPostCreation);
              final DateTime _tmpEditedAt;
              final String _tmp_15;
              if (cursor.isNull(_cursorIndexOfEditedAt)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = cursor.getString(_cursorIndexOfEditedAt);
              }
              _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
              _item.setEditedAt(_tmpEditedAt);
              final EkoCategoryIds _tmpCategoryIds;
              final String _tmp_16;
              if (cursor.isNull(_cursorIndexOfCategoryIds)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = cursor.getString(_cursorIndexOfCategoryIds);
              }
              _tmpCategoryIds = __ekoCategoriesTypeConverter.stringToEkoCategories(_tmp_16);
              _item.setCategoryIds(_tmpCategoryIds);
              final DateTime _tmpCreatedAt;
              final String _tmp_17;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = cursor.getString(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_17);
              _item.setCreatedAt(_tmpCreatedAt);
              final DateTime _tmpUpdatedAt;
              final String _tmp_18;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = cursor.getString(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_18);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final DateTime _tmpExpiresAt;
              final String _tmp_19;
              if (cursor.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = cursor.getString(_cursorIndexOfExpiresAt);
              }
              _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_19);
              _item.setExpiresAt(_tmpExpiresAt);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  // Pages communities whose isJoined is 0 and whose name matches the keyword, with no category
  // restriction; rows with NULL isJoined appear in neither this list nor the member list.
  @Override
  DataSource.Factory<Integer, CommunityEntity> getAllByKeywordForNonMemberImpl(final String keyword,
      final boolean isSortByDisplayName, final boolean isSortByCreatedACS,
      final Boolean isDeleted) {
    // The same SQL as the member variant except for the isJoined literal, so the eight bindings
    // are identical.
    final String _sql = "SELECT * from community where community.displayName LIKE ? || '%' COLLATE NOCASE and community.isJoined = 0 and community.isDeleted = (case when ? is null then isDeleted else ? end) order by case when ? = 1 then community.displayName end asc, case when ? = 0 and ? = 1 then community.createdAt end asc, case when ? = 0 and ? = 0 then community.createdAt end desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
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
    // Sort flags bind at positions 4 to 8 in the order name, name, createdAsc, name, createdAsc.
    _argIndex = 4;
    final int _tmp_2 = isSortByDisplayName ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 5;
    final int _tmp_3 = isSortByDisplayName ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    _argIndex = 6;
    final int _tmp_4 = isSortByCreatedACS ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_4);
    _argIndex = 7;
    final int _tmp_5 = isSortByDisplayName ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_5);
    _argIndex = 8;
    final int _tmp_6 = isSortByCreatedACS ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_6);
    return new DataSource.Factory<Integer, CommunityEntity>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<CommunityEntity> create() {
        // Joining a community, which sets isJoined to 1, writes community, so the next load leaves
        // that community out of this list.
        return new LimitOffsetDataSource<CommunityEntity>(__db, _statement, false, true, "community") {
          @Override
          @NonNull
          protected List<CommunityEntity> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
            final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(cursor, "mid");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfAvatarFileId = CursorUtil.getColumnIndexOrThrow(cursor, "avatarFileId");
            final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(cursor, "isOfficial");
            final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(cursor, "isPublic");
            final int _cursorIndexOfOnlyAdminCanPost = CursorUtil.getColumnIndexOrThrow(cursor, "onlyAdminCanPost");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "postsCount");
            final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(cursor, "membersCount");
            final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(cursor, "isJoined");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfNeedApprovalOnPostCreation = CursorUtil.getColumnIndexOrThrow(cursor, "needApprovalOnPostCreation");
            final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(cursor, "editedAt");
            final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(cursor, "categoryIds");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
            // Every entity built here has isJoined false.
            final List<CommunityEntity> _res = new ArrayList<CommunityEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
              final CommunityEntity _item;
              _item = new CommunityEntity();
              final String _tmpCommunityId;
              if (cursor.isNull(_cursorIndexOfCommunityId)) {
                _tmpCommunityId = null;
              } else {
                _tmpCommunityId = cursor.getString(_cursorIndexOfCommunityId);
              }
              _item.setCommunityId(_tmpCommunityId);
              final String _tmpMid;
              if (cursor.isNull(_cursorIndexOfMid)) {
                _tmpMid = null;
              } else {
                _tmpMid = cursor.getString(_cursorIndexOfMid);
              }
              _item.setMid(_tmpMid);
              final String _tmpPath;
              if (cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = cursor.getString(_cursorIndexOfPath);
              }
              _item.setPath(_tmpPath);
              final String _tmpChannelId;
              if (cursor.isNull(_cursorIndexOfChannelId)) {
                _tmpChannelId = null;
              } else {
                _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
              }
              _item.setChannelId(_tmpChannelId);
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              _item.setUserId(_tmpUserId);
              final String _tmpDisplayName;
              if (cursor.isNull(_cursorIndexOfDisplayName)) {
                _tmpDisplayName = null;
              } else {
                _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
              }
              _item.setDisplayName(_tmpDisplayName);
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              _item.setDescription(_tmpDescription);
              final String _tmpAvatarFileId;
              if (cursor.isNull(_cursorIndexOfAvatarFileId)) {
                _tmpAvatarFileId = null;
              } else {
                _tmpAvatarFileId = cursor.getString(_cursorIndexOfAvatarFileId);
              }
              _item.setAvatarFileId(_tmpAvatarFileId);
              final Boolean _tmpIsOfficial;
              final Integer _tmp_7;
              if (cursor.isNull(_cursorIndexOfIsOfficial)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getInt(_cursorIndexOfIsOfficial);
              }
              _tmpIsOfficial = _tmp_7 == null ? null : _tmp_7 != 0;
              _item.setOfficial(_tmpIsOfficial);
              final Boolean _tmpIsPublic;
              final Integer _tmp_8;
              if (cursor.isNull(_cursorIndexOfIsPublic)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getInt(_cursorIndexOfIsPublic);
              }
              _tmpIsPublic = _tmp_8 == null ? null : _tmp_8 != 0;
              _item.setPublic(_tmpIsPublic);
              final Boolean _tmpOnlyAdminCanPost;
              final Integer _tmp_9;
              if (cursor.isNull(_cursorIndexOfOnlyAdminCanPost)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getInt(_cursorIndexOfOnlyAdminCanPost);
              }
              _tmpOnlyAdminCanPost = _tmp_9 == null ? null : _tmp_9 != 0;
              _item.setOnlyAdminCanPost(_tmpOnlyAdminCanPost);
              final AmityTags _tmpTags;
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfTags)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfTags);
              }
              _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_10);
              _item.setTags(_tmpTags);
              final JsonObject _tmpMetadata;
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfMetadata)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getString(_cursorIndexOfMetadata);
              }
              _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_11);
              _item.setMetadata(_tmpMetadata);
              final Integer _tmpPostsCount;
              if (cursor.isNull(_cursorIndexOfPostsCount)) {
                _tmpPostsCount = null;
              } else {
                _tmpPostsCount = cursor.getInt(_cursorIndexOfPostsCount);
              }
              _item.setPostsCount(_tmpPostsCount);
              final Integer _tmpMembersCount;
              if (cursor.isNull(_cursorIndexOfMembersCount)) {
                _tmpMembersCount = null;
              } else {
                _tmpMembersCount = cursor.getInt(_cursorIndexOfMembersCount);
              }
              _item.setMembersCount(_tmpMembersCount);
              final Boolean _tmpIsJoined;
              final Integer _tmp_12;
              if (cursor.isNull(_cursorIndexOfIsJoined)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = cursor.getInt(_cursorIndexOfIsJoined);
              }
              _tmpIsJoined = _tmp_12 == null ? null : _tmp_12 != 0;
              _item.setJoined(_tmpIsJoined);
              final Boolean _tmpIsDeleted;
              final Integer _tmp_13;
              if (cursor.isNull(_cursorIndexOfIsDeleted)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getInt(_cursorIndexOfIsDeleted);
              }
              _tmpIsDeleted = _tmp_13 == null ? null : _tmp_13 != 0;
              _item.setDeleted(_tmpIsDeleted);
              final Boolean _tmpNeedApprovalOnPostCreation;
              final Integer _tmp_14;
              if (cursor.isNull(_cursorIndexOfNeedApprovalOnPostCreation)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = cursor.getInt(_cursorIndexOfNeedApprovalOnPostCreation);
              }
              _tmpNeedApprovalOnPostCreation = _tmp_14 == null ? null : _tmp_14 != 0;
              _item.setNeedApprovalOnPostCreation(_tmpNeedApprovalOnPostCreation);
              final DateTime _tmpEditedAt;
              final String _tmp_15;
              if (cursor.isNull(_cursorIndexOfEditedAt)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = cursor.getString(_cursorIndexOfEditedAt);
              }
              _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
              _item.setEditedAt(_tmpEditedAt);
              final EkoCategoryIds _tmpCategoryIds;
              final String _tmp_16;
              if (cursor.isNull(_cursorIndexOfCategoryIds)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = cursor.getString(_cursorIndexOfCategoryIds);
              }
              _tmpCategoryIds = __ekoCategoriesTypeConverter.stringToEkoCategories(_tmp_16);
              _item.setCategoryIds(_tmpCategoryIds);
              final DateTime _tmpCreatedAt;
              final String _tmp_17;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = cursor.getString(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_17);
              _item.setCreatedAt(_tmpCreatedAt);
              final DateTime _tmpUpdatedAt;
              final String _tmp_18;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = cursor.getString(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_18);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final DateTime _tmpExpiresAt;
              final String _tmp_19;
              if (cursor.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = cursor.getString(_cursorIndexOfExpiresAt);
              }
              _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_19);
              _item.setExpiresAt(_tmpExpiresAt);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  // Pages the communities that have a row in trending_community, ordered by that row's createdAt,
  // oldest first. The query takes no arguments, so the statement is acquired with zero slots and
  // nothing is bound.
  @Override
  DataSource.Factory<Integer, CommunityEntity> getTrendingCommunityCollectionImpl() {
    // The join keeps only communities present in both tables: a trending entry with no community
    // row, or a community with no trending entry, is left out. convertRows reads only the 23
    // entity columns by name, and the other trending_community columns are ignored.
    final String _sql = "SELECT community.*, trending_community.* from community, trending_community where community.communityId = trending_community.communityId order by trending_community.createdAt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, CommunityEntity>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<CommunityEntity> create() {
        // inTransaction true runs the count query and the page query in one transaction, so a
        // write between them cannot make the count and the page disagree. Writes to either table
        // invalidate the source.
        return new LimitOffsetDataSource<CommunityEntity>(__db, _statement, true, true, "community", "trending_community") {
          @Override
          @NonNull
          protected List<CommunityEntity> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
            final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(cursor, "mid");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfAvatarFileId = CursorUtil.getColumnIndexOrThrow(cursor, "avatarFileId");
            final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(cursor, "isOfficial");
            final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(cursor, "isPublic");
            final int _cursorIndexOfOnlyAdminCanPost = CursorUtil.getColumnIndexOrThrow(cursor, "onlyAdminCanPost");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "postsCount");
            final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(cursor, "membersCount");
            final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(cursor, "isJoined");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfNeedApprovalOnPostCreation = CursorUtil.getColumnIndexOrThrow(cursor, "needApprovalOnPostCreation");
            final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(cursor, "editedAt");
            final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(cursor, "categoryIds");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
            // No filter on isDeleted or isJoined applies here, so soft-deleted communities stay in
            // the list while their trending entry exists.
            final List<CommunityEntity> _res = new ArrayList<CommunityEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
              final CommunityEntity _item;
              _item = new CommunityEntity();
              final String _tmpCommunityId;
              if (cursor.isNull(_cursorIndexOfCommunityId)) {
                _tmpCommunityId = null;
              } else {
                _tmpCommunityId = cursor.getString(_cursorIndexOfCommunityId);
              }
              _item.setCommunityId(_tmpCommunityId);
              final String _tmpMid;
              if (cursor.isNull(_cursorIndexOfMid)) {
                _tmpMid = null;
              } else {
                _tmpMid = cursor.getString(_cursorIndexOfMid);
              }
              _item.setMid(_tmpMid);
              final String _tmpPath;
              if (cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = cursor.getString(_cursorIndexOfPath);
              }
              _item.setPath(_tmpPath);
              final String _tmpChannelId;
              if (cursor.isNull(_cursorIndexOfChannelId)) {
                _tmpChannelId = null;
              } else {
                _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
              }
              _item.setChannelId(_tmpChannelId);
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              _item.setUserId(_tmpUserId);
              final String _tmpDisplayName;
              if (cursor.isNull(_cursorIndexOfDisplayName)) {
                _tmpDisplayName = null;
              } else {
                _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
              }
              _item.setDisplayName(_tmpDisplayName);
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              _item.setDescription(_tmpDescription);
              final String _tmpAvatarFileId;
              if (cursor.isNull(_cursorIndexOfAvatarFileId)) {
                _tmpAvatarFileId = null;
              } else {
                _tmpAvatarFileId = cursor.getString(_cursorIndexOfAvatarFileId);
              }
              _item.setAvatarFileId(_tmpAvatarFileId);
              final Boolean _tmpIsOfficial;
              final Integer _tmp;
              if (cursor.isNull(_cursorIndexOfIsOfficial)) {
                _tmp = null;
              } else {
                _tmp = cursor.getInt(_cursorIndexOfIsOfficial);
              }
              _tmpIsOfficial = _tmp == null ? null : _tmp != 0;
              _item.setOfficial(_tmpIsOfficial);
              final Boolean _tmpIsPublic;
              final Integer _tmp_1;
              if (cursor.isNull(_cursorIndexOfIsPublic)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfIsPublic);
              }
              _tmpIsPublic = _tmp_1 == null ? null : _tmp_1 != 0;
              _item.setPublic(_tmpIsPublic);
              final Boolean _tmpOnlyAdminCanPost;
              final Integer _tmp_2;
              if (cursor.isNull(_cursorIndexOfOnlyAdminCanPost)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfOnlyAdminCanPost);
              }
              _tmpOnlyAdminCanPost = _tmp_2 == null ? null : _tmp_2 != 0;
              _item.setOnlyAdminCanPost(_tmpOnlyAdminCanPost);
              final AmityTags _tmpTags;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfTags)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfTags);
              }
              _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_3);
              _item.setTags(_tmpTags);
              final JsonObject _tmpMetadata;
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfMetadata)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfMetadata);
              }
              _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
              _item.setMetadata(_tmpMetadata);
              final Integer _tmpPostsCount;
              if (cursor.isNull(_cursorIndexOfPostsCount)) {
                _tmpPostsCount = null;
              } else {
                _tmpPostsCount = cursor.getInt(_cursorIndexOfPostsCount);
              }
              _item.setPostsCount(_tmpPostsCount);
              final Integer _tmpMembersCount;
              if (cursor.isNull(_cursorIndexOfMembersCount)) {
                _tmpMembersCount = null;
              } else {
                _tmpMembersCount = cursor.getInt(_cursorIndexOfMembersCount);
              }
              _item.setMembersCount(_tmpMembersCount);
              final Boolean _tmpIsJoined;
              final Integer _tmp_5;
              if (cursor.isNull(_cursorIndexOfIsJoined)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getInt(_cursorIndexOfIsJoined);
              }
              _tmpIsJoined = _tmp_5 == null ? null : _tmp_5 != 0;
              _item.setJoined(_tmpIsJoined);
              final Boolean _tmpIsDeleted;
              final Integer _tmp_6;
              if (cursor.isNull(_cursorIndexOfIsDeleted)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getInt(_cursorIndexOfIsDeleted);
              }
              _tmpIsDeleted = _tmp_6 == null ? null : _tmp_6 != 0;
              _item.setDeleted(_tmpIsDeleted);
              final Boolean _tmpNeedApprovalOnPostCreation;
              final Integer _tmp_7;
              if (cursor.isNull(_cursorIndexOfNeedApprovalOnPostCreation)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getInt(_cursorIndexOfNeedApprovalOnPostCreation);
              }
              _tmpNeedApprovalOnPostCreation = _tmp_7 == null ? null : _tmp_7 != 0;
              _item.setNeedApprovalOnPostCreation(_tmpNeedApprovalOnPostCreation);
              final DateTime _tmpEditedAt;
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfEditedAt)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfEditedAt);
              }
              _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
              _item.setEditedAt(_tmpEditedAt);
              final EkoCategoryIds _tmpCategoryIds;
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfCategoryIds)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfCategoryIds);
              }
              _tmpCategoryIds = __ekoCategoriesTypeConverter.stringToEkoCategories(_tmp_9);
              _item.setCategoryIds(_tmpCategoryIds);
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
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  // Same shape as the trending reader, joined with recommended_community instead: membership and
  // order both come from the recommended_community rows.
  @Override
  DataSource.Factory<Integer, CommunityEntity> getRecommendedCommunityCollectionImpl() {
    // Order comes from recommended_community.createdAt ascending, not from the community's own
    // createdAt.
    final String _sql = "SELECT community.*, recommended_community.* from community, recommended_community where community.communityId = recommended_community.communityId order by recommended_community.createdAt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, CommunityEntity>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<CommunityEntity> create() {
        // The count and the page run in one transaction, and writes to community or
        // recommended_community invalidate the source.
        return new LimitOffsetDataSource<CommunityEntity>(__db, _statement, true, true, "community", "recommended_community") {
          @Override
          @NonNull
          protected List<CommunityEntity> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
            final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(cursor, "mid");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfAvatarFileId = CursorUtil.getColumnIndexOrThrow(cursor, "avatarFileId");
            final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(cursor, "isOfficial");
            final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(cursor, "isPublic");
            final int _cursorIndexOfOnlyAdminCanPost = CursorUtil.getColumnIndexOrThrow(cursor, "onlyAdminCanPost");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "postsCount");
            final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(cursor, "membersCount");
            final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(cursor, "isJoined");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfNeedApprovalOnPostCreation = CursorUtil.getColumnIndexOrThrow(cursor, "needApprovalOnPostCreation");
            final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(cursor, "editedAt");
            final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(cursor, "categoryIds");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
            // As with trending, deleted or unjoined communities are not filtered out; only the
            // join decides which rows appear.
            final List<CommunityEntity> _res = new ArrayList<CommunityEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
              final CommunityEntity _item;
              _item = new CommunityEntity();
              final String _tmpCommunityId;
              if (cursor.isNull(_cursorIndexOfCommunityId)) {
                _tmpCommunityId = null;
              } else {
                _tmpCommunityId = cursor.getString(_cursorIndexOfCommunityId);
              }
              _item.setCommunityId(_tmpCommunityId);
              final String _tmpMid;
              if (cursor.isNull(_cursorIndexOfMid)) {
                _tmpMid = null;
              } else {
                _tmpMid = cursor.getString(_cursorIndexOfMid);
              }
              _item.setMid(_tmpMid);
              final String _tmpPath;
              if (cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = cursor.getString(_cursorIndexOfPath);
              }
              _item.setPath(_tmpPath);
              final String _tmpChannelId;
              if (cursor.isNull(_cursorIndexOfChannelId)) {
                _tmpChannelId = null;
              } else {
                _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
              }
              _item.setChannelId(_tmpChannelId);
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              _item.setUserId(_tmpUserId);
              final String _tmpDisplayName;
              if (cursor.isNull(_cursorIndexOfDisplayName)) {
                _tmpDisplayName = null;
              } else {
                _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
              }
              _item.setDisplayName(_tmpDisplayName);
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              _item.setDescription(_tmpDescription);
              final String _tmpAvatarFileId;
              if (cursor.isNull(_cursorIndexOfAvatarFileId)) {
                _tmpAvatarFileId = null;
              } else {
                _tmpAvatarFileId = cursor.getString(_cursorIndexOfAvatarFileId);
              }
              _item.setAvatarFileId(_tmpAvatarFileId);
              final Boolean _tmpIsOfficial;
              final Integer _tmp;
              if (cursor.isNull(_cursorIndexOfIsOfficial)) {
                _tmp = null;
              } else {
                _tmp = cursor.getInt(_cursorIndexOfIsOfficial);
              }
              _tmpIsOfficial = _tmp == null ? null : _tmp != 0;
              _item.setOfficial(_tmpIsOfficial);
              final Boolean _tmpIsPublic;
              final Integer _tmp_1;
              if (cursor.isNull(_cursorIndexOfIsPublic)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfIsPublic);
              }
              _tmpIsPublic = _tmp_1 == null ? null : _tmp_1 != 0;
              _item.setPublic(_tmpIsPublic);
              final Boolean _tmpOnlyAdminCanPost;
              final Integer _tmp_2;
              if (cursor.isNull(_cursorIndexOfOnlyAdminCanPost)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfOnlyAdminCanPost);
              }
              _tmpOnlyAdminCanPost = _tmp_2 == null ? null : _tmp_2 != 0;
              _item.setOnlyAdminCanPost(_tmpOnlyAdminCanPost);
              final AmityTags _tmpTags;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfTags)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfTags);
              }
              _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_3);
              _item.setTags(_tmpTags);
              final JsonObject _tmpMetadata;
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfMetadata)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfMetadata);
              }
              _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
              _item.setMetadata(_tmpMetadata);
              final Integer _tmpPostsCount;
              if (cursor.isNull(_cursorIndexOfPostsCount)) {
                _tmpPostsCount = null;
              } else {
                _tmpPostsCount = cursor.getInt(_cursorIndexOfPostsCount);
              }
              _item.setPostsCount(_tmpPostsCount);
              final Integer _tmpMembersCount;
              if (cursor.isNull(_cursorIndexOfMembersCount)) {
                _tmpMembersCount = null;
              } else {
                _tmpMembersCount = cursor.getInt(_cursorIndexOfMembersCount);
              }
              _item.setMembersCount(_tmpMembersCount);
              final Boolean _tmpIsJoined;
              final Integer _tmp_5;
              if (cursor.isNull(_cursorIndexOfIsJoined)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getInt(_cursorIndexOfIsJoined);
              }
              _tmpIsJoined = _tmp_5 == null ? null : _tmp_5 != 0;
              _item.setJoined(_tmpIsJoined);
              final Boolean _tmpIsDeleted;
              final Integer _tmp_6;
              if (cursor.isNull(_cursorIndexOfIsDeleted)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getInt(_cursorIndexOfIsDeleted);
              }
              _tmpIsDeleted = _tmp_6 == null ? null : _tmp_6 != 0;
              _item.setDeleted(_tmpIsDeleted);
              final Boolean _tmpNeedApprovalOnPostCreation;
              final Integer _tmp_7;
              if (cursor.isNull(_cursorIndexOfNeedApprovalOnPostCreation)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getInt(_cursorIndexOfNeedApprovalOnPostCreation);
              }
              _tmpNeedApprovalOnPostCreation = _tmp_7 == null ? null : _tmp_7 != 0;
              _item.setNeedApprovalOnPostCreation(_tmpNeedApprovalOnPostCreation);
              final DateTime _tmpEditedAt;
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfEditedAt)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfEditedAt);
              }
              _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
              _item.setEditedAt(_tmpEditedAt);
              final EkoCategoryIds _tmpCategoryIds;
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfCategoryIds)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfCategoryIds);
              }
              _tmpCategoryIds = __ekoCategoriesTypeConverter.stringToEkoCategories(_tmp_9);
              _item.setCategoryIds(_tmpCategoryIds);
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
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  // Returns an empty list because every converter used here is created directly as a field, so
  // none has to be supplied to the database from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
