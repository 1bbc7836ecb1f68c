/*
 * Room database implementation holding one table, PairedDeviceEntity, keyed by deviceAddress.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, validates and drops the schema,
 * then builds the SQLite helper from the configuration's factory. createInvalidationTracker
 * observes the same table. pairedDeviceDao lazily creates one shared DAO. clearAllTables deletes
 * all rows in a transaction, then checkpoints and vacuums the database file.
 */
package com.syretro.nebula.devicemanager.data.db.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import unnamed.PairedDeviceDao;
import unnamed.PairedDeviceDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceManagerDataBase_Impl extends DeviceManagerDataBase {
  // volatile so that the unlocked read in pairedDeviceDao sees a fully constructed DAO published
  // by another thread.
  private volatile PairedDeviceDao _pairedDeviceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version, which RoomOpenHelper compares with the
    // version stored in the database file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // All four columns are NOT NULL, and deviceAddress alone is the primary key, so a second
        // row with the same address conflicts with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PairedDeviceEntity` (`deviceAddress` TEXT NOT NULL, `pid` TEXT NOT NULL, `lastConnectedTime` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`deviceAddress`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash stored here must equal the hash passed to RoomOpenHelper below. Room
        // compares them on open and rejects a database whose stored hash differs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f04cd3b45cb30061e1123f4915d58fd')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the data table, then tells every registered callback that a destructive
        // migration took place.
        _db.execSQL("DROP TABLE IF EXISTS `PairedDeviceEntity`");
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
        // mDatabase is assigned before the invalidation tracker is set up and the callbacks run,
        // so both can already use the open database.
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
        // The expected schema: each column's SQL type, NOT NULL flag and primary-key position.
        // Position 1 marks deviceAddress as the only key column, and 0 means not part of the key.
        final HashMap<String, TableInfo.Column> _columnsPairedDeviceEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsPairedDeviceEntity.put("deviceAddress", new TableInfo.Column("deviceAddress", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPairedDeviceEntity.put("pid", new TableInfo.Column("pid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPairedDeviceEntity.put("lastConnectedTime", new TableInfo.Column("lastConnectedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPairedDeviceEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPairedDeviceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPairedDeviceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPairedDeviceEntity = new TableInfo("PairedDeviceEntity", _columnsPairedDeviceEntity, _foreignKeysPairedDeviceEntity, _indicesPairedDeviceEntity);
        // Reads the actual table from the database. Any difference in columns, foreign keys or
        // indices fails validation, and both descriptions go into the message.
        final TableInfo _existingPairedDeviceEntity = TableInfo.read(_db, "PairedDeviceEntity");
        if (! _infoPairedDeviceEntity.equals(_existingPairedDeviceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PairedDeviceEntity(com.syretro.nebula.devicemanager.data.db.entity.PairedDeviceEntity).\n"
                  + " Expected:\n" + _infoPairedDeviceEntity + "\n"
                  + " Found:\n" + _existingPairedDeviceEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5f04cd3b45cb30061e1123f4915d58fd", "5f04cd3b45cb30061e1123f4915d58fd");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only PairedDeviceEntity is observed, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PairedDeviceEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PairedDeviceEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, so they happen even when the delete fails.
      // VACUUM is skipped while an outer transaction is open, because SQLite does not allow VACUUM
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PairedDeviceDao.class, PairedDeviceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public PairedDeviceDao pairedDeviceDao() {
    // Double-checked locking: the fast path returns without locking, and the second null check
    // inside the lock stops two threads from each creating a DAO.
    if (_pairedDeviceDao != null) {
      return _pairedDeviceDao;
    } else {
      synchronized(this) {
        if(_pairedDeviceDao == null) {
          _pairedDeviceDao = new PairedDeviceDao_Impl(this);
        }
        return _pairedDeviceDao;
      }
    }
  }
}
