/*
 * Supplies a paging source of community rows read from Room. queryPagingData wraps a query built
 * by the caller in a LimitOffsetDataSource, which fetches pages by limit and offset and watches
 * the "community" and "amity_paging_id" tables. Each page's cursor rows are turned into
 * CommunityEntity objects by convertEntityFromCursor. queryCommunities and generateSqlQuery pass
 * their arguments, with this instance as receiver, to the interface's DefaultImpls. The four
 * converter fields are shared by every row the DAO maps, and turn stored strings into tags, JSON
 * metadata, DateTime values and category ids.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.elvivik.socialcloud.sdk.core.AmityTags;
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityFilter;
import com.elvivik.socialcloud.sdk.social.community.AmityCommunitySortOption;
import com.elvivik.socialcloud.sdk.socket.util.DateTimeTypeConverter;
import com.syvavia.ekosdk.EkoCategoryIds;
import com.syvavia.ekosdk.internal.data.converter.EkoCategoriesTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoTagsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.entity.CommunityEntity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * The suppressions cover the raw PagingSource cast below and the use of the deprecated DataSource
 * and LimitOffsetDataSource classes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AmityCommunityPagingDao_Impl implements AmityCommunityPagingDao {
  // Every data source this DAO creates runs its count and page queries against this database and
  // tracks table changes through it.
  private final RoomDatabase __db;

  // Each converter is built once per DAO and reused for every row. The mapper only calls their
  // string-to-object direction.
  private final EkoTagsTypeConverter __ekoTagsTypeConverter = new EkoTagsTypeConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EkoCategoriesTypeConverter __ekoCategoriesTypeConverter = new EkoCategoriesTypeConverter();

  public AmityCommunityPagingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Builds a legacy DataSource.Factory, adapts it with asPagingSourceFactory and invokes that
  // once. Each call therefore returns one new PagingSource, so a caller needing a fresh source
  // after invalidation must call this method again.
  @NonNull
  @Override
  public PagingSource<Integer, CommunityEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // Widened to SupportSQLiteQuery, the query type LimitOffsetDataSource accepts. The SQL and its
    // bound arguments are used as given.
    final SupportSQLiteQuery internalQuery = sqlQuery;
    // The raw cast, covered by the unchecked suppression, returns the adapted source as the
    // declared PagingSource type.
    return (PagingSource) new DataSource.Factory<Integer, CommunityEntity>() {
      @Override
      public LimitOffsetDataSource<CommunityEntity> create() {
        // The two false flags run the count and page queries outside a transaction and register
        // the table observer lazily rather than at construction. A write to either named table
        // invalidates the source.
        return new LimitOffsetDataSource<CommunityEntity>(__db, internalQuery, false, false,
            "community","amity_paging_id") {
          @Override
          protected List<CommunityEntity> convertRows(Cursor cursor) {
            final List<CommunityEntity> results = new ArrayList<CommunityEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
              final CommunityEntity item;
              // Rows are mapped one at a time, and convertEntityFromCursor resolves the column
              // indices again for every row.
              item = convertEntityFromCursor(cursor);
              results.add(item);
            }
            return results;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  @Override
  public PagingSource<Integer, CommunityEntity> queryCommunities(final String keyword, final String categoryId,
      final AmityCommunityFilter filter, final AmityCommunitySortOption sortBy, final Boolean isDeleted) {
    // All arguments, including a null isDeleted, pass through unchanged, and this DAO is the
    // receiver for the default body.
    return AmityCommunityPagingDao.DefaultImpls.queryCommunities(this, keyword, categoryId, filter, sortBy,
        isDeleted);
  }

  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final co.amity.rxremotemediator.AmityPagingDao.Order order, final String sortColumn,
      final String additionalFilter) {
    // Delegates with every argument as received. Nothing here checks the table name, column names
    // or maps.
    return AmityCommunityPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  /**
   * @hide
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Reports no converters that must be supplied from outside. The four this class uses are
    // constructed in its own fields.
    return Collections.emptyList();
  }

  // getColumnIndex returns -1 for a column the query did not select, and each block below skips
  // such columns. A query projecting only communityId and displayName therefore calls just those
  // two setters, and every other field keeps whatever CommunityEntity's constructor gave it.
  private CommunityEntity convertEntityFromCursor(Cursor _cursor) {
    final int _cursorIndexOfCommunityId = _cursor.getColumnIndex("communityId");
    final int _cursorIndexOfMid = _cursor.getColumnIndex("mid");
    final int _cursorIndexOfPath = _cursor.getColumnIndex("path");
    final int _cursorIndexOfChannelId = _cursor.getColumnIndex("channelId");
    final int _cursorIndexOfUserId = _cursor.getColumnIndex("userId");
    final int _cursorIndexOfDisplayName = _cursor.getColumnIndex("displayName");
    final int _cursorIndexOfDescription = _cursor.getColumnIndex("description");
    final int _cursorIndexOfAvatarFileId = _cursor.getColumnIndex("avatarFileId");
    final int _cursorIndexOfIsOfficial = _cursor.getColumnIndex("isOfficial");
    final int _cursorIndexOfIsPublic = _cursor.getColumnIndex("isPublic");
    final int _cursorIndexOfOnlyAdminCanPost = _cursor.getColumnIndex("onlyAdminCanPost");
    final int _cursorIndexOfTags = _cursor.getColumnIndex("tags");
    final int _cursorIndexOfMetadata = _cursor.getColumnIndex("metadata");
    final int _cursorIndexOfPostsCount = _cursor.getColumnIndex("postsCount");
    final int _cursorIndexOfMembersCount = _cursor.getColumnIndex("membersCount");
    final int _cursorIndexOfIsJoined = _cursor.getColumnIndex("isJoined");
    final int _cursorIndexOfIsDeleted = _cursor.getColumnIndex("isDeleted");
    final int _cursorIndexOfNeedApprovalOnPostCreation = _cursor.getColumnIndex("needApprovalOnPostCreation");
    final int _cursorIndexOfEditedAt = _cursor.getColumnIndex("editedAt");
    final int _cursorIndexOfCategoryIds = _cursor.getColumnIndex("categoryIds");
    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndex("createdAt");
    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndex("updatedAt");
    final int _cursorIndexOfExpiresAt = _cursor.getColumnIndex("expiresAt");
    // Starts empty, and only columns present in the cursor overwrite its fields.
    final CommunityEntity _entity = new CommunityEntity();
    if (_cursorIndexOfCommunityId != -1) {
      final String _tmpCommunityId;
      // The explicit isNull check stores SQL NULL as Java null instead of reading it through
      // getString.
      if (_cursor.isNull(_cursorIndexOfCommunityId)) {
        _tmpCommunityId = null;
      } else {
        _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
      }
      _entity.setCommunityId(_tmpCommunityId);
    }
    if (_cursorIndexOfMid != -1) {
      final String _tmpMid;
      if (_cursor.isNull(_cursorIndexOfMid)) {
        _tmpMid = null;
      } else {
        _tmpMid = _cursor.getString(_cursorIndexOfMid);
      }
      _entity.setMid(_tmpMid);
    }
    if (_cursorIndexOfPath != -1) {
      final String _tmpPath;
      if (_cursor.isNull(_cursorIndexOfPath)) {
        _tmpPath = null;
      } else {
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
      }
      _entity.setPath(_tmpPath);
    }
    if (_cursorIndexOfChannelId != -1) {
      final String _tmpChannelId;
      if (_cursor.isNull(_cursorIndexOfChannelId)) {
        _tmpChannelId = null;
      } else {
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
      }
      _entity.setChannelId(_tmpChannelId);
    }
    if (_cursorIndexOfUserId != -1) {
      final String _tmpUserId;
      if (_cursor.isNull(_cursorIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
      }
      _entity.setUserId(_tmpUserId);
    }
    if (_cursorIndexOfDisplayName != -1) {
      final String _tmpDisplayName;
      if (_cursor.isNull(_cursorIndexOfDisplayName)) {
        _tmpDisplayName = null;
      } else {
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
      }
      _entity.setDisplayName(_tmpDisplayName);
    }
    if (_cursorIndexOfDescription != -1) {
      final String _tmpDescription;
      if (_cursor.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
      }
      _entity.setDescription(_tmpDescription);
    }
    if (_cursorIndexOfAvatarFileId != -1) {
      final String _tmpAvatarFileId;
      if (_cursor.isNull(_cursorIndexOfAvatarFileId)) {
        _tmpAvatarFileId = null;
      } else {
        _tmpAvatarFileId = _cursor.getString(_cursorIndexOfAvatarFileId);
      }
      _entity.setAvatarFileId(_tmpAvatarFileId);
    }
    if (_cursorIndexOfIsOfficial != -1) {
      final Boolean _tmpIsOfficial;
      final Integer _tmp;
      if (_cursor.isNull(_cursorIndexOfIsOfficial)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_cursorIndexOfIsOfficial);
      }
      // Booleans are stored as integers. NULL becomes null, 0 becomes false, and any other value,
      // such as 1 or 2, becomes true. The same rule applies to isPublic, onlyAdminCanPost,
      // isJoined, isDeleted and needApprovalOnPostCreation.
      _tmpIsOfficial = _tmp == null ? null : _tmp != 0;
      _entity.setOfficial(_tmpIsOfficial);
    }
    if (_cursorIndexOfIsPublic != -1) {
      final Boolean _tmpIsPublic;
      final Integer _tmp_1;
      if (_cursor.isNull(_cursorIndexOfIsPublic)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
      }
      _tmpIsPublic = _tmp_1 == null ? null : _tmp_1 != 0;
      _entity.setPublic(_tmpIsPublic);
    }
    if (_cursorIndexOfOnlyAdminCanPost != -1) {
      final Boolean _tmpOnlyAdminCanPost;
      final Integer _tmp_2;
      if (_cursor.isNull(_cursorIndexOfOnlyAdminCanPost)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _cursor.getInt(_cursorIndexOfOnlyAdminCanPost);
      }
      _tmpOnlyAdminCanPost = _tmp_2 == null ? null : _tmp_2 != 0;
      _entity.setOnlyAdminCanPost(_tmpOnlyAdminCanPost);
    }
    if (_cursorIndexOfTags != -1) {
      final String _tmp_3;
      if (_cursor.isNull(_cursorIndexOfTags)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _cursor.getString(_cursorIndexOfTags);
      }
      final AmityTags _tmpTags;
      // A NULL tags column reaches the converter as null, and the converter's result for null is
      // what the entity receives.
      _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_3);
      _entity.setTags(_tmpTags);
    }
    if (_cursorIndexOfMetadata != -1) {
      final String _tmp_4;
      if (_cursor.isNull(_cursorIndexOfMetadata)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _cursor.getString(_cursorIndexOfMetadata);
      }
      final JsonObject _tmpMetadata;
      // Metadata is stored as a JSON string and parsed by the shared converter. A NULL column is
      // passed to it as null.
      _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
      _entity.setMetadata(_tmpMetadata);
    }
    if (_cursorIndexOfPostsCount != -1) {
      final Integer _tmpPostsCount;
      // Checking isNull first keeps a missing count distinct from zero, which getInt alone cannot
      // do because it yields 0 for NULL.
      if (_cursor.isNull(_cursorIndexOfPostsCount)) {
        _tmpPostsCount = null;
      } else {
        _tmpPostsCount = _cursor.getInt(_cursorIndexOfPostsCount);
      }
      _entity.setPostsCount(_tmpPostsCount);
    }
    // Uses the same NULL-versus-zero handling as postsCount.
    if (_cursorIndexOfMembersCount != -1) {
      final Integer _tmpMembersCount;
      if (_cursor.isNull(_cursorIndexOfMembersCount)) {
        _tmpMembersCount = null;
      } else {
        _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
      }
      _entity.setMembersCount(_tmpMembersCount);
    }
    if (_cursorIndexOfIsJoined != -1) {
      final Boolean _tmpIsJoined;
      final Integer _tmp_5;
      if (_cursor.isNull(_cursorIndexOfIsJoined)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsJoined);
      }
      _tmpIsJoined = _tmp_5 == null ? null : _tmp_5 != 0;
      _entity.setJoined(_tmpIsJoined);
    }
    if (_cursorIndexOfIsDeleted != -1) {
      final Boolean _tmpIsDeleted;
      final Integer _tmp_6;
      if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
      }
      _tmpIsDeleted = _tmp_6 == null ? null : _tmp_6 != 0;
      _entity.setDeleted(_tmpIsDeleted);
    }
    if (_cursorIndexOfNeedApprovalOnPostCreation != -1) {
      final Boolean _tmpNeedApprovalOnPostCreation;
      final Integer _tmp_7;
      if (_cursor.isNull(_cursorIndexOfNeedApprovalOnPostCreation)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = _cursor.getInt(_cursorIndexOfNeedApprovalOnPostCreation);
      }
      _tmpNeedApprovalOnPostCreation = _tmp_7 == null ? null : _tmp_7 != 0;
      _entity.setNeedApprovalOnPostCreation(_tmpNeedApprovalOnPostCreation);
    }
    if (_cursorIndexOfEditedAt != -1) {
      final String _tmp_8;
      if (_cursor.isNull(_cursorIndexOfEditedAt)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = _cursor.getString(_cursorIndexOfEditedAt);
      }
      final DateTime _tmpEditedAt;
      // Timestamps are stored as strings. One DateTimeTypeConverter instance parses editedAt,
      // createdAt, updatedAt and expiresAt, and a NULL column is handed to it as null.
      _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
      _entity.setEditedAt(_tmpEditedAt);
    }
    if (_cursorIndexOfCategoryIds != -1) {
      final String _tmp_9;
      if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = _cursor.getString(_cursorIndexOfCategoryIds);
      }
      final EkoCategoryIds _tmpCategoryIds;
      // Category ids are stored as a single string and split into EkoCategoryIds by the converter.
      // A NULL column is passed to it as null.
      _tmpCategoryIds = __ekoCategoriesTypeConverter.stringToEkoCategories(_tmp_9);
      _entity.setCategoryIds(_tmpCategoryIds);
    }
    if (_cursorIndexOfCreatedAt != -1) {
      final String _tmp_10;
      if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = _cursor.getString(_cursorIndexOfCreatedAt);
      }
      final DateTime _tmpCreatedAt;
      _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      final String _tmp_11;
      if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp_11 = null;
      } else {
        _tmp_11 = _cursor.getString(_cursorIndexOfUpdatedAt);
      }
      final DateTime _tmpUpdatedAt;
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_cursorIndexOfExpiresAt != -1) {
      final String _tmp_12;
      if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
        _tmp_12 = null;
      } else {
        _tmp_12 = _cursor.getString(_cursorIndexOfExpiresAt);
      }
      final DateTime _tmpExpiresAt;
      _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    // The entity carries a value for each column the cursor contained. Fields for absent columns
    // are left untouched.
    return _entity;
  }
}
