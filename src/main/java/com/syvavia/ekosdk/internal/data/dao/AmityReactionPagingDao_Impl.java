/*
 * Exposes the reaction table to Android Paging as a PagingSource built from caller-supplied SQL,
 * and maps each cursor row to an EkoReactionEntity. queryPagingData wraps the query in a Room
 * LimitOffsetDataSource. That source loads one LIMIT/OFFSET window at a time, is invalidated by
 * writes to reaction or amity_paging_id, and passes each window's cursor to convertRows. The
 * remaining methods forward their arguments, together with this DAO, to the interface's
 * DefaultImpls.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType;
import com.elvivik.socialcloud.sdk.socket.util.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Warnings are silenced because the factory and data source below come from the deprecated part of
 * the paging API.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AmityReactionPagingDao_Impl implements AmityReactionPagingDao {
  // Database that every data source from this DAO queries and watches for changes.
  private final RoomDatabase db;

  // Shared by all page loads to decode the createdAt, updatedAt and expiresAt text columns.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Only stores the database reference. No query runs until a data source loads.
  public AmityReactionPagingDao_Impl(RoomDatabase __db) {
    this.db = __db;
  }

  // Each call builds exactly one PagingSource for the given query. Once that source is
  // invalidated, a new one must be requested, because an invalidated source is not reused.
  @Override
  public PagingSource<Integer, EkoReactionEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    final SupportSQLiteQuery internalQuery = sqlQuery;
    return new DataSource.Factory<Integer, EkoReactionEntity>() {
      @Override
      public LimitOffsetDataSource<EkoReactionEntity> create() {
        // Watches both the reaction table and amity_paging_id, so a write to either invalidates
        // this source. The two false flags keep loads outside a transaction and delay observer
        // registration until the first load.
        return new LimitOffsetDataSource<EkoReactionEntity>(db, internalQuery, false, false, "reaction", "amity_paging_id") {
          @Override
          protected List<EkoReactionEntity> convertRows(Cursor cursor) {
            // Indexes are resolved once per page. A column missing from the result gives -1, and
            // its field is skipped and left at the entity's default, so a narrower SELECT still
            // maps.
            final int _cursorIndexOfReactionId = cursor.getColumnIndex("reactionId");
            final int _cursorIndexOfReactionName = cursor.getColumnIndex("reactionName");
            final int _cursorIndexOfUserId = cursor.getColumnIndex("userId");
            final int _cursorIndexOfUserDisplayName = cursor.getColumnIndex("userDisplayName");
            final int _cursorIndexOfReferenceId = cursor.getColumnIndex("referenceId");
            final int _cursorIndexOfReferenceType = cursor.getColumnIndex("referenceType");
            final int _cursorIndexOfCreatedAt = cursor.getColumnIndex("createdAt");
            final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updatedAt");
            final int _cursorIndexOfExpiresAt = cursor.getColumnIndex("expiresAt");
            // Capacity comes from the page cursor's row count. Entries are added one per row, in
            // the order the SQL returns them.
            final List<EkoReactionEntity> _result = new java.util.ArrayList<EkoReactionEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final EkoReactionEntity _item;
              _item = new EkoReactionEntity();
              // Each text column turns SQL NULL into a Java null before calling the setter, rather
              // than calling getString on a NULL cell.
              if (_cursorIndexOfReactionId != -1) {
                final String _tmpReactionId;
                if (cursor.isNull(_cursorIndexOfReactionId)) {
                  _tmpReactionId = null;
                } else {
                  _tmpReactionId = cursor.getString(_cursorIndexOfReactionId);
                }
                _item.setReactionId(_tmpReactionId);
              }
              if (_cursorIndexOfReactionName != -1) {
                final String _tmpReactionName;
                if (cursor.isNull(_cursorIndexOfReactionName)) {
                  _tmpReactionName = null;
                } else {
                  _tmpReactionName = cursor.getString(_cursorIndexOfReactionName);
                }
                _item.setReactionName(_tmpReactionName);
              }
              if (_cursorIndexOfUserId != -1) {
                final String _tmpUserId;
                if (cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpUserId = null;
                } else {
                  _tmpUserId = cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
              }
              if (_cursorIndexOfUserDisplayName != -1) {
                final String _tmpUserDisplayName;
                if (cursor.isNull(_cursorIndexOfUserDisplayName)) {
                  _tmpUserDisplayName = null;
                } else {
                  _tmpUserDisplayName = cursor.getString(_cursorIndexOfUserDisplayName);
                }
                _item.setUserDisplayName(_tmpUserDisplayName);
              }
              if (_cursorIndexOfReferenceId != -1) {
                final String _tmpReferenceId;
                if (cursor.isNull(_cursorIndexOfReferenceId)) {
                  _tmpReferenceId = null;
                } else {
                  _tmpReferenceId = cursor.getString(_cursorIndexOfReferenceId);
                }
                _item.setReferenceId(_tmpReferenceId);
              }
              // referenceType is read back as plain text and set as a String, not converted to
              // ReactionReferenceType here, so any stored text is accepted.
              if (_cursorIndexOfReferenceType != -1) {
                final String _tmpReferenceType;
                if (cursor.isNull(_cursorIndexOfReferenceType)) {
                  _tmpReferenceType = null;
                } else {
                  _tmpReferenceType = cursor.getString(_cursorIndexOfReferenceType);
                }
                _item.setReferenceType(_tmpReferenceType);
              }
              // The text, or null for a NULL cell, goes to the shared DateTime converter, which
              // decides the result. updatedAt and expiresAt below take the same path.
              if (_cursorIndexOfCreatedAt != -1) {
                final DateTime _tmpCreatedAt;
                final String _tmp;
                if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmp = null;
                } else {
                  _tmp = cursor.getString(_cursorIndexOfCreatedAt);
                }
                _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
                _item.setCreatedAt(_tmpCreatedAt);
              }
              if (_cursorIndexOfUpdatedAt != -1) {
                final DateTime _tmpUpdatedAt;
                final String _tmp_1;
                if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = cursor.getString(_cursorIndexOfUpdatedAt);
                }
                _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
                _item.setUpdatedAt(_tmpUpdatedAt);
              }
              if (_cursorIndexOfExpiresAt != -1) {
                final DateTime _tmpExpiresAt;
                final String _tmp_2;
                if (cursor.isNull(_cursorIndexOfExpiresAt)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = cursor.getString(_cursorIndexOfExpiresAt);
                }
                _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
                _item.setExpiresAt(_tmpExpiresAt);
              }
              // A row is added even when all its columns were absent, so the list holds one entity
              // per cursor row.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  // Delegates to the DefaultImpls body with this DAO as the receiver, passing the reference type,
  // id and reaction name unchanged.
  @Override
  public PagingSource<Integer, EkoReactionEntity> getReactionPagingSource(final ReactionReferenceType referenceType,
      final String referenceId, final String reactionName) {
    return AmityReactionPagingDao.DefaultImpls.getReactionPagingSource(this, referenceType, referenceId,
        reactionName);
  }

  // Unlike the post feed DAO, this variant takes a DynamicQueryStreamKeyCreator and a sort column.
  // All arguments are forwarded unchanged to DefaultImpls.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final co.amity.rxremotemediator.AmityPagingDao.Order order, final String sortColumn) {
    return AmityReactionPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  // Forwards every argument, with this DAO as the receiver, to DefaultImpls. The returned
  // SimpleSQLiteQuery is the type queryPagingData takes.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final co.amity.rxremotemediator.AmityPagingDao.Order order, final String sortColumn,
      final String additionalFilter) {
    return AmityReactionPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Empty because the only converter this DAO uses is created as a field above, so none has to be
  // supplied through the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
