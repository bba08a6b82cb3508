/*
 * Implements the poll DAO on a RoomDatabase. Single and batch writes go through an insert, a
 * delete and an update adapter built once in the constructor, while the full clear and the
 * single-poll delete reuse shared compiled statements. Every write runs inside a transaction that
 * commits only when setTransactionSuccessful was reached. Reads copy each poll row into a new
 * PollEntity: answers are converted between JSON text and a list of AmityPollAnswer, the four
 * DateTime columns between text and DateTime, and isDeleted and isVoted between 0/1 and boolean.
 * getPoll and deletePoll return Rx types whose database work runs only after subscription.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.elvivik.socialcloud.sdk.social.feed.AmityPollAnswer;
import com.elvivik.socialcloud.sdk.socket.util.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.PollAnswersConverter;
import com.syvavia.ekosdk.internal.entity.PollEntity;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import java.lang.Class;
import java.lang.Exception;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class PollDao_Impl extends PollDao {
  // Every adapter, shared statement and query in this class is tied to this database, and each
  // transaction begins and ends on it.
  private final RoomDatabase __db;

  // Writes a whole poll row with INSERT OR REPLACE, so storing a poll whose pollId already has a
  // row replaces that row.
  private final EntityInsertionAdapter<PollEntity> __insertionAdapterOfPollEntity;

  // Turns the answers list into one JSON text column on write and back into a list on read; both
  // directions go through this one instance.
  private final PollAnswersConverter __pollAnswersConverter = new PollAnswersConverter();

  // Shared by all four DateTime columns on both write and read, so stored text must match its
  // single format.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Deletes by pollId alone; the rest of the entity passed in plays no part.
  private final EntityDeletionOrUpdateAdapter<PollEntity> __deletionAdapterOfPollEntity;

  // Rewrites all twelve columns of the row whose pollId matches the entity.
  private final EntityDeletionOrUpdateAdapter<PollEntity> __updateAdapterOfPollEntity;

  // Compiled once for deleteAll and reused on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Holds the single-poll delete; the pollId is bound anew each time deletePoll runs.
  private final SharedSQLiteStatement __preparedStmtOfDeletePoll;

  public PollDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPollEntity = new EntityInsertionAdapter<PollEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The twelve columns listed here fix the parameter indexes 1 to 12 used in bind, so adding
        // or moving a column means changing both.
        return "INSERT OR REPLACE INTO `poll` (`pollId`,`userId`,`question`,`answers`,`answerType`,`status`,`closedAt`,`isDeleted`,`isVoted`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PollEntity entity) {
        // A null pollId is bound as NULL rather than rejected here.
        if (entity.getPollId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPollId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        if (entity.getQuestion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getQuestion());
        }
        // The whole answers list becomes one JSON text value, so each write replaces all answers
        // at once rather than touching single answers; a null from answersToJson is stored as
        // NULL.
        final String _tmp = __pollAnswersConverter.answersToJson(entity.getAnswers());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        // answerType and status are stored as the plain strings the entity holds, with no check of
        // their values.
        if (entity.getAnswerType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAnswerType());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStatus());
        }
        // closedAt goes through the same converter as the other timestamps; a null result becomes
        // NULL.
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getClosedAt());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        // isDeleted and isVoted are primitive booleans, so they are always written as 0 or 1 and
        // never as NULL.
        final int _tmp_2 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        final int _tmp_3 = entity.isVoted() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_6 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_6);
        }
      }
    };
    this.__deletionAdapterOfPollEntity = new EntityDeletionOrUpdateAdapter<PollEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Binds one parameter, the pollId of the entity being removed.
        return "DELETE FROM `poll` WHERE `pollId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PollEntity entity) {
        if (entity.getPollId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPollId());
        }
      }
    };
    this.__updateAdapterOfPollEntity = new EntityDeletionOrUpdateAdapter<PollEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Thirteen parameters: twelve SET values in the insert order plus the WHERE key. OR ABORT
        // undoes this statement and throws on a constraint failure, and a pollId with no row
        // updates nothing.
        return "UPDATE OR ABORT `poll` SET `pollId` = ?,`userId` = ?,`question` = ?,`answers` = ?,`answerType` = ?,`status` = ?,`closedAt` = ?,`isDeleted` = ?,`isVoted` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `pollId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PollEntity entity) {
        if (entity.getPollId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPollId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        if (entity.getQuestion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getQuestion());
        }
        final String _tmp = __pollAnswersConverter.answersToJson(entity.getAnswers());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getAnswerType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAnswerType());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStatus());
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getClosedAt());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final int _tmp_2 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        final int _tmp_3 = entity.isVoted() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_6 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_6);
        }
        // Parameter 13 is the WHERE key and repeats the pollId bound at 1, so an update rewrites a
        // poll in place and never moves it to another id.
        if (entity.getPollId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getPollId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from poll";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePoll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The single ? is the pollId, bound inside deletePoll each time it runs.
        final String _query = "DELETE from poll where pollId = ?";
        return _query;
      }
    };
  }

  // Wraps one insert in its own transaction; if the adapter throws, setTransactionSuccessful is
  // skipped and endTransaction rolls it back.
  @Override
  protected void insertImpl(final PollEntity obj) {
    // Fails fast if called from a suspending Room transaction, which this blocking call could not
    // join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPollEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All polls share one transaction, so the list is stored whole or, if any row throws, not at
  // all. For example, five polls mean five statement runs and a single commit.
  @Override
  protected void insertImpl(final List<? extends PollEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPollEntity.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row with obj's pollId; a poll with no stored row removes nothing and raises no
  // error.
  @Override
  public void delete(final PollEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPollEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends PollEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity, all inside this single transaction.
      __deletionAdapterOfPollEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies the update adapter in its own transaction, so an aborted update leaves the stored poll
  // unchanged.
  @Override
  protected void updateImpl(final PollEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPollEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the inherited insert in an outer transaction. Nested begin and end calls, such as those
  // in insertImpl, join it, so whatever the inherited insert writes commits together or not at
  // all.
  @Override
  public void insert(final PollEntity obj) {
    __db.beginTransaction();
    try {
      PollDao_Impl.super.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same outer transaction for the list form, so a failure on any poll undoes everything this call
  // wrote.
  @Override
  public void insert(final List<? extends PollEntity> objects) {
    __db.beginTransaction();
    try {
      PollDao_Impl.super.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The inherited update runs inside this transaction, so all of its writes land together.
  @Override
  public void update(final PollEntity obj) {
    __db.beginTransaction();
    try {
      PollDao_Impl.super.update(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The shared statement is taken before the transaction and released in the outer finally, so it
  // returns to its slot even if the delete or the commit throws.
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

  // Wraps the delete in a Callable so that no database work happens when this method is called;
  // each subscription runs the delete once more.
  @Override
  public Completable deletePoll(final String pollId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // Takes the shared compiled statement; per Room's SharedSQLiteStatement, a second
        // statement is compiled if this one is already in use.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePoll.acquire();
        int _argIndex = 1;
        // A null pollId binds NULL, which no row equals, so the delete removes nothing and the
        // Completable still completes.
        if (pollId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, pollId);
        }
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is ignored, so deleting a poll that is not stored is not
            // treated as an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // Callable of Void must return null; the Completable ignores the value and only
            // signals completion or an error.
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing in the outer finally returns the statement even when the transaction fails.
          __preparedStmtOfDeletePoll.release(_stmt);
        }
      }
    });
  }

  // Blocking single lookup that maps the first matching row into a new PollEntity or returns null.
  @Override
  public PollEntity getByIdNow(final String pollId) {
    final String _sql = "SELECT * from poll where pollId = ? LIMIT 1";
    // Takes a pooled query sized for one argument; it is released once, after the cursor, in the
    // finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pollId binds NULL, and pollId = NULL is never true, so the lookup then returns null.
    if (pollId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pollId);
    }
    __db.assertNotSuspendingTransaction();
    // false reads the cursor in place without copying it first, and no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name since SELECT * sets no order; a missing column throws
      // IllegalArgumentException instead of filling the wrong field.
      final int _cursorIndexOfPollId = CursorUtil.getColumnIndexOrThrow(_cursor, "pollId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "answers");
      final int _cursorIndexOfAnswerType = CursorUtil.getColumnIndexOrThrow(_cursor, "answerType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfClosedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "closedAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsVoted = CursorUtil.getColumnIndexOrThrow(_cursor, "isVoted");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final PollEntity _result;
      // LIMIT 1 leaves at most one row, and an empty result skips the mapping and yields null.
      if (_cursor.moveToFirst()) {
        _result = new PollEntity();
        final String _tmpPollId;
        if (_cursor.isNull(_cursorIndexOfPollId)) {
          _tmpPollId = null;
        } else {
          _tmpPollId = _cursor.getString(_cursorIndexOfPollId);
        }
        _result.setPollId(_tmpPollId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpQuestion;
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmpQuestion = null;
        } else {
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        }
        _result.setQuestion(_tmpQuestion);
        final List<AmityPollAnswer> _tmpAnswers;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAnswers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAnswers);
        }
        // A NULL answers column is passed to jsonToAnswers as null, and the entity gets whatever
        // list or null the converter returns for that.
        _tmpAnswers = __pollAnswersConverter.jsonToAnswers(_tmp);
        _result.setAnswers(_tmpAnswers);
        final String _tmpAnswerType;
        if (_cursor.isNull(_cursorIndexOfAnswerType)) {
          _tmpAnswerType = null;
        } else {
          _tmpAnswerType = _cursor.getString(_cursorIndexOfAnswerType);
        }
        _result.setAnswerType(_tmpAnswerType);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final DateTime _tmpClosedAt;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfClosedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfClosedAt);
        }
        // A NULL closedAt reaches the converter as null; the field takes the converter's result
        // for it.
        _tmpClosedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
        _result.setClosedAt(_tmpClosedAt);
        final boolean _tmpIsDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
        // Any non-zero stored value reads as true, e.g. 1 gives true and 0 gives false, matching
        // the 0/1 written by the adapters.
        _tmpIsDeleted = _tmp_2 != 0;
        _result.setDeleted(_tmpIsDeleted);
        final boolean _tmpIsVoted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsVoted);
        _tmpIsVoted = _tmp_3 != 0;
        _result.setVoted(_tmpIsVoted);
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
      // The cursor is closed first, then the query goes back to the pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches many polls in one query with one placeholder per id; ids must not be null, since its
  // size is read straight away.
  @Override
  public List<PollEntity> getByIdsNow(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from poll where pollId IN (");
    final int _inputSize = ids.size();
    // Adds one ? per id, so two ids give IN (?,?). An empty list gives IN (), which SQLite accepts
    // and matches nothing, so an empty list comes back.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN list holds every argument, so the count equals the number of ids; SQLite's cap on
    // bound parameters limits how many ids one call can pass.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order at indexes 1 to n; a null element binds NULL and so matches no
    // poll.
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
      final int _cursorIndexOfPollId = CursorUtil.getColumnIndexOrThrow(_cursor, "pollId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "answers");
      final int _cursorIndexOfAnswerType = CursorUtil.getColumnIndexOrThrow(_cursor, "answerType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfClosedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "closedAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsVoted = CursorUtil.getColumnIndexOrThrow(_cursor, "isVoted");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      // Sizing the list from the row count avoids growth while it fills.
      final List<PollEntity> _result = new ArrayList<PollEntity>(_cursor.getCount());
      // Rows arrive in SQLite's order, not in the order of ids. Missing ids are skipped and a
      // repeated id matches once, so [p1, p1, p9] with only p1 stored returns one poll.
      while (_cursor.moveToNext()) {
        final PollEntity _item_1;
        _item_1 = new PollEntity();
        final String _tmpPollId;
        if (_cursor.isNull(_cursorIndexOfPollId)) {
          _tmpPollId = null;
        } else {
          _tmpPollId = _cursor.getString(_cursorIndexOfPollId);
        }
        _item_1.setPollId(_tmpPollId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item_1.setUserId(_tmpUserId);
        final String _tmpQuestion;
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmpQuestion = null;
        } else {
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        }
        _item_1.setQuestion(_tmpQuestion);
        final List<AmityPollAnswer> _tmpAnswers;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAnswers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAnswers);
        }
        // Answers are parsed from JSON per row, so each returned PollEntity holds its own list.
        _tmpAnswers = __pollAnswersConverter.jsonToAnswers(_tmp);
        _item_1.setAnswers(_tmpAnswers);
        final String _tmpAnswerType;
        if (_cursor.isNull(_cursorIndexOfAnswerType)) {
          _tmpAnswerType = null;
        } else {
          _tmpAnswerType = _cursor.getString(_cursorIndexOfAnswerType);
        }
        _item_1.setAnswerType(_tmpAnswerType);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item_1.setStatus(_tmpStatus);
        final DateTime _tmpClosedAt;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfClosedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfClosedAt);
        }
        _tmpClosedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
        _item_1.setClosedAt(_tmpClosedAt);
        final boolean _tmpIsDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
        // Stored 0 and 1 come back as false and true; any other non-zero value also reads as true.
        _tmpIsDeleted = _tmp_2 != 0;
        _item_1.setDeleted(_tmpIsDeleted);
        final boolean _tmpIsVoted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsVoted);
        _tmpIsVoted = _tmp_3 != 0;
        _item_1.setVoted(_tmpIsVoted);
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

  // Binds pollId once, then builds a stream that reruns the same mapping as getByIdNow each time
  // the poll table changes.
  @Override
  public Flowable<PollEntity> getPoll(final String pollId) {
    final String _sql = "SELECT * from poll where pollId = ? LIMIT 1";
    // This pooled query is reused by every rerun, so it cannot be released after the first read;
    // finalize below releases it instead.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pollId binds NULL, which matches no row, so the stream then never emits an item.
    if (pollId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pollId);
    }
    // false runs each read outside a transaction. Because the watched table set is just poll, any
    // write to poll, even to another poll's row, triggers a new read and a fresh emission of this
    // poll.
    return RxRoom.createFlowable(__db, false, new String[] {"poll"}, new Callable<PollEntity>() {
      @Override
      public PollEntity call() throws Exception {
        // Each rerun opens and closes its own cursor while keeping the bound query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPollId = CursorUtil.getColumnIndexOrThrow(_cursor, "pollId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "answers");
          final int _cursorIndexOfAnswerType = CursorUtil.getColumnIndexOrThrow(_cursor, "answerType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfClosedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "closedAt");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsVoted = CursorUtil.getColumnIndexOrThrow(_cursor, "isVoted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final PollEntity _result;
          if (_cursor.moveToFirst()) {
            _result = new PollEntity();
            final String _tmpPollId;
            if (_cursor.isNull(_cursorIndexOfPollId)) {
              _tmpPollId = null;
            } else {
              _tmpPollId = _cursor.getString(_cursorIndexOfPollId);
            }
            _result.setPollId(_tmpPollId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            _result.setQuestion(_tmpQuestion);
            final List<AmityPollAnswer> _tmpAnswers;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAnswers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAnswers);
            }
            // The answers JSON is parsed afresh on every rerun, so each emission carries a new
            // list.
            _tmpAnswers = __pollAnswersConverter.jsonToAnswers(_tmp);
            _result.setAnswers(_tmpAnswers);
            final String _tmpAnswerType;
            if (_cursor.isNull(_cursorIndexOfAnswerType)) {
              _tmpAnswerType = null;
            } else {
              _tmpAnswerType = _cursor.getString(_cursorIndexOfAnswerType);
            }
            _result.setAnswerType(_tmpAnswerType);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmpStatus);
            final DateTime _tmpClosedAt;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfClosedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfClosedAt);
            }
            _tmpClosedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
            _result.setClosedAt(_tmpClosedAt);
            final boolean _tmpIsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_2 != 0;
            _result.setDeleted(_tmpIsDeleted);
            final boolean _tmpIsVoted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsVoted);
            _tmpIsVoted = _tmp_3 != 0;
            _result.setVoted(_tmpIsVoted);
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
            // When no row matches, the callable returns null. Rx streams cannot carry null, so a
            // missing or deleted poll produces no item rather than a null one.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query only when the callable is finalized; until then it stays out of
      // the pool so later reruns can use it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because both converters this class uses are created as its own fields rather than
    // supplied to the database builder.
    return Collections.emptyList();
  }
}
