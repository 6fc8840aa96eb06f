/*
 * Opens and checks the file behind UserDatabase, which getInstance names user.db, holding only the
 * episodes table. Because the schema has one table, its identity hash differs from the two-table
 * databases'. A new file gets the table and hash from createAllTables. Existing files are checked
 * by hash or by onValidateSchema, and then onOpen stores the handle and starts change tracking.
 * episode() lazily builds one shared DAO, and clearAllTables empties the table and compacts the
 * file.
 */
package jcp.gogogopromo.anime.renew.data.model.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jcp.gogogopromo.anime.renew.data.model.EpisodeDao;
import jcp.gogogopromo.anime.renew.data.model.EpisodeDao_CacheDatabase_Impl;

/**
 * user.db: watched episodes in `episodes`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabase_Impl extends UserDatabase {
  // volatile, so the unlocked read in episode() never sees a half-built DAO.
  private volatile EpisodeDao _episodeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 must match @Database. The hash passed after this delegate must equal the one
    // stored in room_master_table, or the open fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Created once for a new file. uri is the key, so each episode uri is stored once. pack
        // holds PackConverter's JSON or NULL, and both indexInResponse columns default to -1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `episodes` (`uid` INTEGER NOT NULL, `title` TEXT NOT NULL, `uri` TEXT NOT NULL, `pack` TEXT, `updated_at` TEXT NOT NULL, `created_at` TEXT NOT NULL, `watched_at` INTEGER NOT NULL, `last_updated_at` INTEGER NOT NULL, `indexInResponse_episode` INTEGER NOT NULL DEFAULT -1, `indexInResponse_recent` INTEGER NOT NULL DEFAULT -1, PRIMARY KEY(`uri`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed id plus INSERT OR REPLACE keeps one hash row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c9ad948d399200ed6f0315cfed93eca2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // On destructive migration the table is dropped first, and then callbacks are told.
        _db.execSQL("DROP TABLE IF EXISTS `episodes`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle and change tracking are set up before callbacks run, so their onOpen already
        // has both.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Checks the live table when RoomOpenHelper must inspect it directly, such as after a
        // migration. The map holds the 10 episode columns, with uri at key position 1.
        final HashMap<String, TableInfo.Column> _columnsEpisodes = new HashMap<String, TableInfo.Column>(10);
        _columnsEpisodes.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("uri", new TableInfo.Column("uri", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("pack", new TableInfo.Column("pack", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("watched_at", new TableInfo.Column("watched_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("last_updated_at", new TableInfo.Column("last_updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("indexInResponse_episode", new TableInfo.Column("indexInResponse_episode", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("indexInResponse_recent", new TableInfo.Column("indexInResponse_recent", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpisodes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEpisodes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEpisodes = new TableInfo("episodes", _columnsEpisodes, _foreignKeysEpisodes, _indicesEpisodes);
        final TableInfo _existingEpisodes = TableInfo.read(_db, "episodes");
        // Columns, types, nullability, key position, defaults, foreign keys and indices must all
        // match, or the open is aborted with the expected and found descriptions.
        if (! _infoEpisodes.equals(_existingEpisodes)) {
          return new RoomOpenHelper.ValidationResult(false, "episodes.\n"
                  + " Expected:\n" + _infoEpisodes + "\n"
                  + " Found:\n" + _existingEpisodes);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c9ad948d399200ed6f0315cfed93eca2", "c9ad948d399200ed6f0315cfed93eca2");
    // A null name would give an in-memory database. Here it is the file name from the builder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Every table a DAO's paged query names must be listed here, or LimitOffsetDataSource fails
    // to register its observer.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only episodes is tracked, so only its writes invalidate observing queries.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "episodes");
  }

  @Override
  public void clearAllTables() {
    // Fails fast on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The delete runs through RoomDatabase's transaction, so change tracking stays in step. A
    // failure rolls it back.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `episodes`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction always runs. The checkpoint and VACUUM follow even on failure, before the
      // exception propagates.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is illegal inside a transaction, so it runs only when no outer transaction remains.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EpisodeDao.class, EpisodeDao_CacheDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations, so a version bump needs a Migration or a destructive fallback, or
    // older files fail to open.
    return Arrays.asList();
  }

  @Override
  public EpisodeDao episode() {
    // Double-checked locking: lock-free once built, and the repeated check under the lock yields a
    // single shared EpisodeDao.
    if (_episodeDao != null) {
      return _episodeDao;
    } else {
      synchronized(this) {
        if(_episodeDao == null) {
          _episodeDao = new EpisodeDao_CacheDatabase_Impl(this);
        }
        return _episodeDao;
      }
    }
  }
}
