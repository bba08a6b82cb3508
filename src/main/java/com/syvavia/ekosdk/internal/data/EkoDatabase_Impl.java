/*
 * Implements the Room database that holds the account, API key, push token, push config and
 * endpoint URL tables. createOpenHelper gives Room a delegate that creates, drops, opens and
 * validates the eight tables at schema version 7, then builds the SQLite helper from the
 * configuration's factory. createInvalidationTracker lists the same tables so observers learn of
 * changes, and clearAllTables empties them in one transaction. Each DAO getter builds its
 * implementation on first use and returns that same instance afterwards. Table names must stay in
 * step across the create, drop, validate, tracker and clear code.
 */
package com.syvavia.ekosdk.internal.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.syvavia.ekosdk.internal.data.dao.EkoAccountDao;
import com.syvavia.ekosdk.internal.data.dao.EkoAccountDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoApiKeyDao;
import com.syvavia.ekosdk.internal.data.dao.EkoApiKeyDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoBaiduTokenDao;
import com.syvavia.ekosdk.internal.data.dao.EkoBaiduTokenDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoFcmTokenDao;
import com.syvavia.ekosdk.internal.data.dao.EkoFcmTokenDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoHttpUrlDao;
import com.syvavia.ekosdk.internal.data.dao.EkoHttpUrlDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoMqttUrlDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMqttUrlDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoPushConfigDao;
import com.syvavia.ekosdk.internal.data.dao.EkoPushConfigDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoSocketUrlDao;
import com.syvavia.ekosdk.internal.data.dao.EkoSocketUrlDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Silences unchecked and deprecation warnings for the Room APIs used below; it changes no
 * behaviour.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoDatabase_Impl extends EkoDatabase {
  // Each DAO field is volatile so that a DAO fully built inside the lock is visible to readers
  // that skip the lock. Null means the DAO has not been built yet.
  private volatile EkoHttpUrlDao _ekoHttpUrlDao;

  private volatile EkoSocketUrlDao _ekoSocketUrlDao;

  private volatile EkoMqttUrlDao _ekoMqttUrlDao;

  private volatile EkoApiKeyDao _ekoApiKeyDao;

  private volatile EkoAccountDao _ekoAccountDao;

  private volatile EkoFcmTokenDao _ekoFcmTokenDao;

  private volatile EkoBaiduTokenDao _ekoBaiduTokenDao;

  private volatile EkoPushConfigDao _ekoPushConfigDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 7 is the schema version Room compares with the version stored in the file to decide whether
    // to create or migrate. Of the two strings passed after the delegate, the first must equal the
    // identity hash that createAllTables writes, and the second is a legacy hash Room also
    // accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only for a new file, and IF NOT EXISTS makes a repeat harmless. Each table has a
        // single text primary key, so there is at most one account per userId, one push config per
        // userId and one Baidu token per apiKey.
        db.execSQL("CREATE TABLE IF NOT EXISTS `account` (`userId` TEXT NOT NULL, `deviceId` TEXT, `accessToken` TEXT, `refreshToken` TEXT, `isActive` INTEGER NOT NULL, `activationId` TEXT, PRIMARY KEY(`userId`))");
        // The api_key, http_url, socket_url and mqtt_url tables share one shape: a text id key, a
        // non-null text value and a non-null INTEGER updateAt.
        db.execSQL("CREATE TABLE IF NOT EXISTS `api_key` (`id` TEXT NOT NULL, `apiKey` TEXT NOT NULL, `updateAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `fcm_token` (`token` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `baidu_token` (`apiKey` TEXT NOT NULL, `token` TEXT, `userId` TEXT, `channelId` TEXT, PRIMARY KEY(`apiKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `push_config` (`userId` TEXT NOT NULL, `deviceId` TEXT, `state` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `http_url` (`id` TEXT NOT NULL, `httpUrl` TEXT NOT NULL, `updateAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `socket_url` (`id` TEXT NOT NULL, `socketUrl` TEXT NOT NULL, `updateAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `mqtt_url` (`id` TEXT NOT NULL, `mqttUrl` TEXT NOT NULL, `updateAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds one fixed row carrying the schema's identity hash; INSERT OR
        // REPLACE keeps it to that single row. The value must match the hash passed to
        // RoomOpenHelper below, or Room rejects the file on open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '74cc9f2614051ca3261d01f90f3367db')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops every table and then notifies the callbacks. Room calls this for a destructive
        // migration, so all stored accounts, tokens and URLs are lost.
        db.execSQL("DROP TABLE IF EXISTS `account`");
        db.execSQL("DROP TABLE IF EXISTS `api_key`");
        db.execSQL("DROP TABLE IF EXISTS `fcm_token`");
        db.execSQL("DROP TABLE IF EXISTS `baidu_token`");
        db.execSQL("DROP TABLE IF EXISTS `push_config`");
        db.execSQL("DROP TABLE IF EXISTS `http_url`");
        db.execSQL("DROP TABLE IF EXISTS `socket_url`");
        db.execSQL("DROP TABLE IF EXISTS `mqtt_url`");
        // mCallbacks is read into a local and can be null when the database was built without
        // callbacks.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Set first so the database is usable from inside the callbacks that follow. The
        // invalidation tracker is attached to this connection before any callback can write.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers Room created, before migrations run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Compares each table's expected shape with what TableInfo.read finds in the file and
        // stops at the first mismatch. Room then refuses to open the database and reports the
        // returned message, which names the table, its entity class and both shapes.
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, SQL type, not-null flag, position in the primary key (0 means
        // not part of it) and default value. So userId here is the only key column, matching
        // PRIMARY KEY(`userId`) in createAllTables.
        _columnsAccount.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isActive is a non-null INTEGER while the token columns may be null. Nullability is part
        // of the check, so changing it on the entity without a migration fails validation.
        _columnsAccount.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("activationId", new TableInfo.Column("activationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that no foreign keys or indices are expected for this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        final TableInfo _existingAccount = TableInfo.read(db, "account");
        // A column whose type affinity, nullability or key position differs counts as a mismatch.
        if (!_infoAccount.equals(_existingAccount)) {
          // The message carries the entity class name, so a failure points to the model to compare
          // against.
          return new RoomOpenHelper.ValidationResult(false, "account(com.syvavia.ekosdk.internal.data.model.EkoAccount).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        // api_key: id is the key, and both apiKey and updateAt are non-null, so a stored key
        // always has its update time.
        final HashMap<String, TableInfo.Column> _columnsApiKey = new HashMap<String, TableInfo.Column>(3);
        _columnsApiKey.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiKey.put("apiKey", new TableInfo.Column("apiKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiKey.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApiKey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApiKey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApiKey = new TableInfo("api_key", _columnsApiKey, _foreignKeysApiKey, _indicesApiKey);
        final TableInfo _existingApiKey = TableInfo.read(db, "api_key");
        if (!_infoApiKey.equals(_existingApiKey)) {
          return new RoomOpenHelper.ValidationResult(false, "api_key(com.syvavia.ekosdk.internal.data.model.EkoApiKey).\n"
                  + " Expected:\n" + _infoApiKey + "\n"
                  + " Found:\n" + _existingApiKey);
        }
        // fcm_token lists token before id, but map order does not matter; only the set of columns
        // and their attributes is compared. Here id, not token, is the key.
        final HashMap<String, TableInfo.Column> _columnsFcmToken = new HashMap<String, TableInfo.Column>(2);
        _columnsFcmToken.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFcmToken.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFcmToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFcmToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFcmToken = new TableInfo("fcm_token", _columnsFcmToken, _foreignKeysFcmToken, _indicesFcmToken);
        final TableInfo _existingFcmToken = TableInfo.read(db, "fcm_token");
        if (!_infoFcmToken.equals(_existingFcmToken)) {
          return new RoomOpenHelper.ValidationResult(false, "fcm_token(com.syvavia.ekosdk.internal.data.model.EkoFcmToken).\n"
                  + " Expected:\n" + _infoFcmToken + "\n"
                  + " Found:\n" + _existingFcmToken);
        }
        // baidu_token is keyed by apiKey, keeping one row per API key; token, userId and channelId
        // are all nullable.
        final HashMap<String, TableInfo.Column> _columnsBaiduToken = new HashMap<String, TableInfo.Column>(4);
        _columnsBaiduToken.put("apiKey", new TableInfo.Column("apiKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaiduToken.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaiduToken.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaiduToken.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBaiduToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBaiduToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBaiduToken = new TableInfo("baidu_token", _columnsBaiduToken, _foreignKeysBaiduToken, _indicesBaiduToken);
        final TableInfo _existingBaiduToken = TableInfo.read(db, "baidu_token");
        if (!_infoBaiduToken.equals(_existingBaiduToken)) {
          return new RoomOpenHelper.ValidationResult(false, "baidu_token(com.syvavia.ekosdk.internal.data.model.EkoBaiduToken).\n"
                  + " Expected:\n" + _infoBaiduToken + "\n"
                  + " Found:\n" + _existingBaiduToken);
        }
        // push_config keeps one row per userId, with state required and deviceId optional.
        final HashMap<String, TableInfo.Column> _columnsPushConfig = new HashMap<String, TableInfo.Column>(3);
        _columnsPushConfig.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushConfig.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushConfig.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPushConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPushConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPushConfig = new TableInfo("push_config", _columnsPushConfig, _foreignKeysPushConfig, _indicesPushConfig);
        final TableInfo _existingPushConfig = TableInfo.read(db, "push_config");
        if (!_infoPushConfig.equals(_existingPushConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "push_config(com.syvavia.ekosdk.internal.data.model.EkoPushConfig).\n"
                  + " Expected:\n" + _infoPushConfig + "\n"
                  + " Found:\n" + _existingPushConfig);
        }
        // The three URL tables are checked alike: a text id key, non-null URL text and a non-null
        // updateAt. A change to one entity's shape affects only its own block.
        final HashMap<String, TableInfo.Column> _columnsHttpUrl = new HashMap<String, TableInfo.Column>(3);
        _columnsHttpUrl.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHttpUrl.put("httpUrl", new TableInfo.Column("httpUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHttpUrl.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHttpUrl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHttpUrl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHttpUrl = new TableInfo("http_url", _columnsHttpUrl, _foreignKeysHttpUrl, _indicesHttpUrl);
        final TableInfo _existingHttpUrl = TableInfo.read(db, "http_url");
        if (!_infoHttpUrl.equals(_existingHttpUrl)) {
          return new RoomOpenHelper.ValidationResult(false, "http_url(com.syvavia.ekosdk.internal.data.model.EkoHttpUrl).\n"
                  + " Expected:\n" + _infoHttpUrl + "\n"
                  + " Found:\n" + _existingHttpUrl);
        }
        final HashMap<String, TableInfo.Column> _columnsSocketUrl = new HashMap<String, TableInfo.Column>(3);
        _columnsSocketUrl.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocketUrl.put("socketUrl", new TableInfo.Column("socketUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocketUrl.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSocketUrl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSocketUrl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSocketUrl = new TableInfo("socket_url", _columnsSocketUrl, _foreignKeysSocketUrl, _indicesSocketUrl);
        final TableInfo _existingSocketUrl = TableInfo.read(db, "socket_url");
        if (!_infoSocketUrl.equals(_existingSocketUrl)) {
          return new RoomOpenHelper.ValidationResult(false, "socket_url(com.syvavia.ekosdk.internal.data.model.EkoSocketUrl).\n"
                  + " Expected:\n" + _infoSocketUrl + "\n"
                  + " Found:\n" + _existingSocketUrl);
        }
        final HashMap<String, TableInfo.Column> _columnsMqttUrl = new HashMap<String, TableInfo.Column>(3);
        _columnsMqttUrl.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMqttUrl.put("mqttUrl", new TableInfo.Column("mqttUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMqttUrl.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMqttUrl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMqttUrl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMqttUrl = new TableInfo("mqtt_url", _columnsMqttUrl, _foreignKeysMqttUrl, _indicesMqttUrl);
        final TableInfo _existingMqttUrl = TableInfo.read(db, "mqtt_url");
        if (!_infoMqttUrl.equals(_existingMqttUrl)) {
          return new RoomOpenHelper.ValidationResult(false, "mqtt_url(com.syvavia.ekosdk.internal.data.model.EkoMqttUrl).\n"
                  + " Expected:\n" + _infoMqttUrl + "\n"
                  + " Found:\n" + _existingMqttUrl);
        }
        // Reached only when all eight tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "74cc9f2614051ca3261d01f90f3367db", "75d3fc2e7337afeaa7f9385483740f31");
    // The helper takes the file name from the configuration. A null name gives an in-memory
    // database under SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // Creating the helper does not open the file. The delegate above runs when a database is first
    // requested from it, for example by clearAllTables through getWritableDatabase.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps: there are no FTS shadow tables and no views, so each observed table stands for
    // itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names must match the table names exactly. A table left out here would not notify observers
    // when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "account","api_key","fcm_token","baidu_token","push_config","http_url","socket_url","mqtt_url");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, unless main-thread queries were allowed, since the deletes and
    // VACUUM below block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes run in one transaction. If one throws, setTransactionSuccessful is
      // skipped and every table is left as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `account`");
      _db.execSQL("DELETE FROM `api_key`");
      _db.execSQL("DELETE FROM `fcm_token`");
      _db.execSQL("DELETE FROM `baidu_token`");
      _db.execSQL("DELETE FROM `push_config`");
      _db.execSQL("DELETE FROM `http_url`");
      _db.execSQL("DELETE FROM `socket_url`");
      _db.execSQL("DELETE FROM `mqtt_url`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, committing only if it was marked
      // successful.
      super.endTransaction();
      // A full WAL checkpoint writes the log back into the main file before VACUUM shrinks it. It
      // runs even after a failed delete.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller had already
      // opened one around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation needs. Room uses
    // this to check that those converters were supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EkoHttpUrlDao.class, EkoHttpUrlDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoSocketUrlDao.class, EkoSocketUrlDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoMqttUrlDao.class, EkoMqttUrlDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoApiKeyDao.class, EkoApiKeyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoAccountDao.class, EkoAccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoFcmTokenDao.class, EkoFcmTokenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoBaiduTokenDao.class, EkoBaiduTokenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoPushConfigDao.class, EkoPushConfigDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: this schema needs no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty: there are no auto-migrations, so upgrades from older versions rely only on migrations
    // supplied to the Room builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the unlocked read serves the common case, and the second null check
  // under the lock stops two threads from each building a DAO. For example, two threads that both
  // see null enter the lock in turn; the first builds the DAO, and the second finds it set and
  // returns the same one.
  @Override
  public EkoHttpUrlDao httpUrlDao() {
    if (_ekoHttpUrlDao != null) {
      return _ekoHttpUrlDao;
    } else {
      synchronized(this) {
        if(_ekoHttpUrlDao == null) {
          _ekoHttpUrlDao = new EkoHttpUrlDao_Impl(this);
        }
        return _ekoHttpUrlDao;
      }
    }
  }

  // Same build-once pattern as httpUrlDao, locking on this database instance shared with the other
  // getters.
  @Override
  public EkoSocketUrlDao socketUrlDao() {
    if (_ekoSocketUrlDao != null) {
      return _ekoSocketUrlDao;
    } else {
      synchronized(this) {
        if(_ekoSocketUrlDao == null) {
          _ekoSocketUrlDao = new EkoSocketUrlDao_Impl(this);
        }
        return _ekoSocketUrlDao;
      }
    }
  }

  // Same build-once pattern as httpUrlDao, under the same lock on this database.
  @Override
  public EkoMqttUrlDao mqttUrlDao() {
    if (_ekoMqttUrlDao != null) {
      return _ekoMqttUrlDao;
    } else {
      synchronized(this) {
        if(_ekoMqttUrlDao == null) {
          _ekoMqttUrlDao = new EkoMqttUrlDao_Impl(this);
        }
        return _ekoMqttUrlDao;
      }
    }
  }

  // Same build-once pattern as httpUrlDao, under the same lock on this database.
  @Override
  public EkoApiKeyDao apiKeyDao() {
    if (_ekoApiKeyDao != null) {
      return _ekoApiKeyDao;
    } else {
      synchronized(this) {
        if(_ekoApiKeyDao == null) {
          _ekoApiKeyDao = new EkoApiKeyDao_Impl(this);
        }
        return _ekoApiKeyDao;
      }
    }
  }

  // Same build-once pattern as httpUrlDao; every caller shares one account DAO per database
  // instance.
  @Override
  public EkoAccountDao accountDao() {
    if (_ekoAccountDao != null) {
      return _ekoAccountDao;
    } else {
      synchronized(this) {
        if(_ekoAccountDao == null) {
          _ekoAccountDao = new EkoAccountDao_Impl(this);
        }
        return _ekoAccountDao;
      }
    }
  }

  // Same build-once pattern as httpUrlDao, under the same lock on this database.
  @Override
  public EkoFcmTokenDao fcmTokenDao() {
    if (_ekoFcmTokenDao != null) {
      return _ekoFcmTokenDao;
    } else {
      synchronized(this) {
        if(_ekoFcmTokenDao == null) {
          _ekoFcmTokenDao = new EkoFcmTokenDao_Impl(this);
        }
        return _ekoFcmTokenDao;
      }
    }
  }

  // Same build-once pattern as httpUrlDao, under the same lock on this database.
  @Override
  public EkoBaiduTokenDao baiduTokenDao() {
    if (_ekoBaiduTokenDao != null) {
      return _ekoBaiduTokenDao;
    } else {
      synchronized(this) {
        if(_ekoBaiduTokenDao == null) {
          _ekoBaiduTokenDao = new EkoBaiduTokenDao_Impl(this);
        }
        return _ekoBaiduTokenDao;
      }
    }
  }

  // Same build-once pattern as httpUrlDao; every caller shares one push config DAO per database
  // instance.
  @Override
  public EkoPushConfigDao pushConfigDao() {
    if (_ekoPushConfigDao != null) {
      return _ekoPushConfigDao;
    } else {
      synchronized(this) {
        if(_ekoPushConfigDao == null) {
          _ekoPushConfigDao = new EkoPushConfigDao_Impl(this);
        }
        return _ekoPushConfigDao;
      }
    }
  }
}
