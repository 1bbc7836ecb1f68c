/*
 * Defines the SQLite schema behind a Room database of five tables, each keyed by a device address,
 * name or type, and hands out the data-access objects that read and write them. createOpenHelper
 * builds a RoomOpenHelper delegate that creates, drops and validates the tables and runs the
 * registered callbacks at each lifecycle step; the helper it returns is how the base class reaches
 * the file. createInvalidationTracker names the tables whose changes are observed, and
 * clearAllTables empties all five in one transaction. The four DAO getters each build their
 * implementation lazily and share it among all callers of this instance.
 */
package com.syretro.nebula.librarybase.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Supplies the concrete schema, tracker and DAO accessors that WeLifeDatabase leaves abstract; the
 * base RoomDatabase calls createOpenHelper and createInvalidationTracker while it initializes.
 */
@SuppressWarnings("unchecked")
public final class WeLifeDatabase_Impl extends WeLifeDatabase {
  /**
   * Null until deviceInfoDao is first called; volatile so that a thread reading it outside the
   * lock sees a fully built instance once another thread has published it.
   */
  private volatile DeviceInfoDao _deviceInfoDao;

  /**
   * Same lazy, volatile pattern as the field above, filled by deviceListDao.
   */
  private volatile DeviceListDao _deviceListDao;

  /**
   * Same lazy, volatile pattern, filled by lastConnectDeviceDao.
   */
  private volatile LastConnectDeviceDao _lastConnectDeviceDao;

  /**
   * Same lazy, volatile pattern, filled by watchConfigDao.
   */
  private volatile WatchConfigDao _watchConfigDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 9 given to the delegate is the schema version this helper expects, so an older file goes
    // through the configured migration path before validation. The two strings passed after the
    // delegate are the identity hashes compared against the row kept in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and the primary key is macAddress alone, so a second row with
        // the same address conflicts. IF NOT EXISTS lets the statement run against a file that
        // already has the table without failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceInfoEntity` (`deviceIcon` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `userDefineName` TEXT NOT NULL, `macAddress` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `deviceSubType` INTEGER NOT NULL, `deviceIotType` INTEGER NOT NULL, `deviceConnectType` INTEGER NOT NULL, `deviceConnectProcedure` INTEGER NOT NULL, `deviceScene` INTEGER NOT NULL, `locationRoom` INTEGER NOT NULL, `deviceStatus` INTEGER NOT NULL, `deviceChannel` INTEGER NOT NULL, `bluetoothUUIDFilter` TEXT NOT NULL, `bluetoothBRFilter` TEXT NOT NULL, `connectGuidePage` TEXT NOT NULL, `addTime` INTEGER NOT NULL, `dest` TEXT NOT NULL, PRIMARY KEY(`macAddress`))");
        // Keyed by deviceName, so there is at most one row per name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceListInfo` (`deviceName` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `deviceSubType` INTEGER NOT NULL, `deviceIotType` INTEGER NOT NULL, `deviceConnectType` INTEGER NOT NULL, `deviceConnectProcedure` INTEGER NOT NULL, `deviceIcon` TEXT NOT NULL, `deviceStatus` INTEGER NOT NULL, `deviceChannel` INTEGER NOT NULL, `bluetoothUUIDFilter` TEXT NOT NULL, `bluetoothBRFilter` TEXT NOT NULL, `connectGuidePage` TEXT NOT NULL, PRIMARY KEY(`deviceName`))");
        // Keyed by the integer type column, so the table holds at most one mac and timestamp per
        // type value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LastConnectDevice` (`type` INTEGER NOT NULL, `mac` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`type`))");
        // 33 columns keyed by macAddress, giving one configuration row per address; alarmList and
        // appList are held as TEXT, while the on/off flags and the hour and minute fields are
        // INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WatchConfigEntity` (`macAddress` TEXT NOT NULL, `openRate` INTEGER NOT NULL, `raiseHand` INTEGER NOT NULL, `callIn` INTEGER NOT NULL, `reject` INTEGER NOT NULL, `alarmList` TEXT NOT NULL, `appList` TEXT NOT NULL, `sitLong` INTEGER NOT NULL, `fromTimeHour` INTEGER NOT NULL, `fromTimeMinute` INTEGER NOT NULL, `toTimeHour` INTEGER NOT NULL, `toTimeMinute` INTEGER NOT NULL, `zenMode` INTEGER NOT NULL, `mirrorZen` INTEGER NOT NULL, `zenImmediately` INTEGER NOT NULL, `zenTiming` INTEGER NOT NULL, `zenFromTimeHour` INTEGER NOT NULL, `zenFromTimeMinute` INTEGER NOT NULL, `zenToTimeHour` INTEGER NOT NULL, `zenToTimeMinute` INTEGER NOT NULL, `zenDisableTime` INTEGER NOT NULL, `closeTimingDisableTime` INTEGER NOT NULL, `height` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `offScreenTime` INTEGER NOT NULL, `stepTask` INTEGER NOT NULL, `isHighestRateOpen` INTEGER NOT NULL, `highestRate` INTEGER NOT NULL, `isMale` INTEGER NOT NULL, `age` INTEGER NOT NULL, `isLowestRateOpen` INTEGER NOT NULL, `lowestRate` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, PRIMARY KEY(`macAddress`))");
        // Keyed by mac; like the other tables it declares no foreign keys or indices, which the
        // validation below relies on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceEntity` (`displayName` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `deviceIcon` TEXT NOT NULL, `deviceConnectType` INTEGER NOT NULL, `deviceSubType` INTEGER NOT NULL, `deviceType` INTEGER NOT NULL, `deviceTypeNameLocal` TEXT NOT NULL, `wirelessType` INTEGER NOT NULL, `controlPagePath` TEXT NOT NULL, `pid` TEXT NOT NULL, `deviceIconRemote` TEXT NOT NULL, `deviceTypeRemote` INTEGER NOT NULL, `deviceTypeNameRemote` TEXT NOT NULL, `isLocalSupport` INTEGER NOT NULL, `addTime` INTEGER NOT NULL, `leastConnectTime` INTEGER NOT NULL, `deviceStatus` INTEGER NOT NULL, `mac` TEXT NOT NULL, PRIMARY KEY(`mac`))");
        // Single-row bookkeeping table in which the helper keeps the schema identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps one row however often it runs. The hash written
        // here is the same string passed as the first hash to the RoomOpenHelper constructor, so
        // later opens find a match.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f7b7901f72fdce9eb0cdab4bd6563ebc')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No table declares foreign keys, so the order of these drops carries no constraint.
        _db.execSQL("DROP TABLE IF EXISTS `DeviceInfoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceListInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `LastConnectDevice`");
        _db.execSQL("DROP TABLE IF EXISTS `WatchConfigEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceEntity`");
        // The callback list may be null when none were registered, so every callback loop checks
        // it before iterating. These callbacks learn of the destructive path only after all five
        // tables are gone.
        if (mCallbacks != null) {
          // The size is read once, before the loop starts.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs when a new file has been created, handing the database to each registered callback
        // in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker is initialised, and both happen before the user
        // callbacks, so code in those callbacks finds them in place.
        mDatabase = _db;
        // Sets up change tracking on this handle for the tables named in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before any migration step runs, so migrations do not run with
        // those triggers in place.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table's expected structure with what the file holds. It returns on the first
      // mismatch, so a broken DeviceInfoEntity hides any problem in the tables checked after it. A
      // false result makes the helper reject the open, with the message as its reason.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity of 18 equals the number of columns put below. The other tables
        // follow the same pattern: 12, 3, 33 and 18.
        final HashMap<String, TableInfo.Column> _columnsDeviceInfoEntity = new HashMap<String, TableInfo.Column>(18);
        // Arguments are column name, declared type, NOT NULL flag, position in the primary key,
        // default value and origin. Here 0 means the column is not part of the key, and null means
        // no default.
        _columnsDeviceInfoEntity.put("deviceIcon", new TableInfo.Column("deviceIcon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoEntity.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoEntity.put("userDefineName", new TableInfo.Column("userDefineName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 1 marks macAddress as the first and only primary-key column, matching
        // PRIMARY KEY(`macAddress`) in createAllTables.
        _columnsDeviceInfoEntity.put("macAddress", new TableInfo.Column("macAddress", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoEntity.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoEntity.put("deviceSubType", new TableInfo.Column("deviceSubType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoEntity.put("deviceIotType", new TableInfo.Column("deviceIotType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoEntity.put("deviceConnectType", new TableInfo.Column("deviceConnectType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoEntity.put("deviceConnectProcedure", new TableInfo.Column("deviceConnectProcedure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoEntity.put("deviceScene", new TableInfo.Column("deviceScene", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoEntity.put("locationRoom", new TableInfo.Column("locationRoom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoEntity.put("deviceStatus", new TableInfo.Column("deviceStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoEntity.put("deviceChannel", new TableInfo.Column("deviceChannel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoEntity.put("bluetoothUUIDFilter", new TableInfo.Column("bluetoothUUIDFilter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoEntity.put("bluetoothBRFilter", new TableInfo.Column("bluetoothBRFilter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoEntity.put("connectGuidePage", new TableInfo.Column("connectGuidePage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoEntity.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoEntity.put("dest", new TableInfo.Column("dest", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the schema declares no foreign keys or indices. A file whose
        // table has gained an index therefore no longer compares equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceInfoEntity = new TableInfo("DeviceInfoEntity", _columnsDeviceInfoEntity, _foreignKeysDeviceInfoEntity, _indicesDeviceInfoEntity);
        // Reads the table's actual columns, foreign keys and indices from the open file.
        final TableInfo _existingDeviceInfoEntity = TableInfo.read(_db, "DeviceInfoEntity");
        // Equality covers the name, every column's type, nullability and key position, and the
        // foreign-key and index sets. For example, if macAddress on disk were nullable, the
        // notNull flags would differ and validation fails here.
        if (!_infoDeviceInfoEntity.equals(_existingDeviceInfoEntity)) {
          // The message names the table and its entity class and prints both structures, so a
          // maintainer can diff the expected structure against the one found.
          return new RoomOpenHelper.ValidationResult(false, "DeviceInfoEntity(com.syretro.nebula.librarybase.db.DeviceInfoEntity).\n"
                  + " Expected:\n" + _infoDeviceInfoEntity + "\n"
                  + " Found:\n" + _existingDeviceInfoEntity);
        }
        // DeviceListInfo check: 12 columns with deviceName as the only primary-key column.
        final HashMap<String, TableInfo.Column> _columnsDeviceListInfo = new HashMap<String, TableInfo.Column>(12);
        _columnsDeviceListInfo.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceListInfo.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceListInfo.put("deviceSubType", new TableInfo.Column("deviceSubType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceListInfo.put("deviceIotType", new TableInfo.Column("deviceIotType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceListInfo.put("deviceConnectType", new TableInfo.Column("deviceConnectType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceListInfo.put("deviceConnectProcedure", new TableInfo.Column("deviceConnectProcedure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceListInfo.put("deviceIcon", new TableInfo.Column("deviceIcon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceListInfo.put("deviceStatus", new TableInfo.Column("deviceStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceListInfo.put("deviceChannel", new TableInfo.Column("deviceChannel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceListInfo.put("bluetoothUUIDFilter", new TableInfo.Column("bluetoothUUIDFilter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceListInfo.put("bluetoothBRFilter", new TableInfo.Column("bluetoothBRFilter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceListInfo.put("connectGuidePage", new TableInfo.Column("connectGuidePage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceListInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceListInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceListInfo = new TableInfo("DeviceListInfo", _columnsDeviceListInfo, _foreignKeysDeviceListInfo, _indicesDeviceListInfo);
        final TableInfo _existingDeviceListInfo = TableInfo.read(_db, "DeviceListInfo");
        if (!_infoDeviceListInfo.equals(_existingDeviceListInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceListInfo(com.syretro.nebula.librarybase.db.DeviceListInfo).\n"
                  + " Expected:\n" + _infoDeviceListInfo + "\n"
                  + " Found:\n" + _existingDeviceListInfo);
        }
        // LastConnectDevice check: three columns, with type as key position 1.
        final HashMap<String, TableInfo.Column> _columnsLastConnectDevice = new HashMap<String, TableInfo.Column>(3);
        _columnsLastConnectDevice.put("type", new TableInfo.Column("type", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastConnectDevice.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastConnectDevice.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastConnectDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastConnectDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastConnectDevice = new TableInfo("LastConnectDevice", _columnsLastConnectDevice, _foreignKeysLastConnectDevice, _indicesLastConnectDevice);
        final TableInfo _existingLastConnectDevice = TableInfo.read(_db, "LastConnectDevice");
        if (!_infoLastConnectDevice.equals(_existingLastConnectDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "LastConnectDevice(com.syretro.nebula.librarybase.db.LastConnectDevice).\n"
                  + " Expected:\n" + _infoLastConnectDevice + "\n"
                  + " Found:\n" + _existingLastConnectDevice);
        }
        // WatchConfigEntity check: 33 columns, keyed by macAddress; a column added to the entity
        // must also be added both here and in createAllTables, or this comparison fails.
        final HashMap<String, TableInfo.Column> _columnsWatchConfigEntity = new HashMap<String, TableInfo.Column>(33);
        _columnsWatchConfigEntity.put("macAddress", new TableInfo.Column("macAddress", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("openRate", new TableInfo.Column("openRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("raiseHand", new TableInfo.Column("raiseHand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("callIn", new TableInfo.Column("callIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("reject", new TableInfo.Column("reject", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("alarmList", new TableInfo.Column("alarmList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("appList", new TableInfo.Column("appList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("sitLong", new TableInfo.Column("sitLong", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("fromTimeHour", new TableInfo.Column("fromTimeHour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("fromTimeMinute", new TableInfo.Column("fromTimeMinute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("toTimeHour", new TableInfo.Column("toTimeHour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("toTimeMinute", new TableInfo.Column("toTimeMinute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("zenMode", new TableInfo.Column("zenMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("mirrorZen", new TableInfo.Column("mirrorZen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("zenImmediately", new TableInfo.Column("zenImmediately", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("zenTiming", new TableInfo.Column("zenTiming", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("zenFromTimeHour", new TableInfo.Column("zenFromTimeHour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("zenFromTimeMinute", new TableInfo.Column("zenFromTimeMinute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("zenToTimeHour", new TableInfo.Column("zenToTimeHour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("zenToTimeMinute", new TableInfo.Column("zenToTimeMinute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("zenDisableTime", new TableInfo.Column("zenDisableTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("closeTimingDisableTime", new TableInfo.Column("closeTimingDisableTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("offScreenTime", new TableInfo.Column("offScreenTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("stepTask", new TableInfo.Column("stepTask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("isHighestRateOpen", new TableInfo.Column("isHighestRateOpen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("highestRate", new TableInfo.Column("highestRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("isMale", new TableInfo.Column("isMale", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("isLowestRateOpen", new TableInfo.Column("isLowestRateOpen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("lowestRate", new TableInfo.Column("lowestRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchConfigEntity.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWatchConfigEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWatchConfigEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWatchConfigEntity = new TableInfo("WatchConfigEntity", _columnsWatchConfigEntity, _foreignKeysWatchConfigEntity, _indicesWatchConfigEntity);
        final TableInfo _existingWatchConfigEntity = TableInfo.read(_db, "WatchConfigEntity");
        if (!_infoWatchConfigEntity.equals(_existingWatchConfigEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WatchConfigEntity(com.syretro.nebula.librarybase.db.WatchConfigEntity).\n"
                  + " Expected:\n" + _infoWatchConfigEntity + "\n"
                  + " Found:\n" + _existingWatchConfigEntity);
        }
        // DeviceEntity check: 18 columns, and mac (put last) is the key column even though it is
        // not the first column.
        final HashMap<String, TableInfo.Column> _columnsDeviceEntity = new HashMap<String, TableInfo.Column>(18);
        _columnsDeviceEntity.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("deviceIcon", new TableInfo.Column("deviceIcon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("deviceConnectType", new TableInfo.Column("deviceConnectType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("deviceSubType", new TableInfo.Column("deviceSubType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("deviceTypeNameLocal", new TableInfo.Column("deviceTypeNameLocal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("wirelessType", new TableInfo.Column("wirelessType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("controlPagePath", new TableInfo.Column("controlPagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("pid", new TableInfo.Column("pid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("deviceIconRemote", new TableInfo.Column("deviceIconRemote", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("deviceTypeRemote", new TableInfo.Column("deviceTypeRemote", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("deviceTypeNameRemote", new TableInfo.Column("deviceTypeNameRemote", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("isLocalSupport", new TableInfo.Column("isLocalSupport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("leastConnectTime", new TableInfo.Column("leastConnectTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("deviceStatus", new TableInfo.Column("deviceStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("mac", new TableInfo.Column("mac", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceEntity = new TableInfo("DeviceEntity", _columnsDeviceEntity, _foreignKeysDeviceEntity, _indicesDeviceEntity);
        final TableInfo _existingDeviceEntity = TableInfo.read(_db, "DeviceEntity");
        if (!_infoDeviceEntity.equals(_existingDeviceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceEntity(com.syretro.nebula.librarybase.db.DeviceEntity).\n"
                  + " Expected:\n" + _infoDeviceEntity + "\n"
                  + " Found:\n" + _existingDeviceEntity);
        }
        // Reached only when all five tables matched; a true result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f7b7901f72fdce9eb0cdab4bd6563ebc", "723c33e8aeb62f0602cdcbd7c2f85c80");
    // The open-helper configuration carries the context, the file name and the callback built
    // above, so every create, upgrade and open passes through that delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the database configuration, so the caller picks the SQLite
    // implementation; this method only describes the schema and the lifecycle.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: the schema has no FTS shadow tables and no views whose changes would
    // need mapping back to base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these five names are observed; an observer registered for any other table name is not
    // served by this tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DeviceInfoEntity","DeviceListInfo","LastConnectDevice","WatchConfigEntity","DeviceEntity");
  }

  @Override
  public void clearAllTables() {
    // The base-class check runs before the writable handle is opened, so the thread check comes
    // before any blocking work.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, which runs the create, migrate or
    // open steps defined above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The base class's transaction methods are used rather than the raw handle, so the
      // invalidation tracker learns of the change and observers of these tables are told once the
      // transaction ends.
      super.beginTransaction();
      // DELETE without WHERE removes every row; with no foreign keys, the order of the five
      // statements does not matter.
      _db.execSQL("DELETE FROM `DeviceInfoEntity`");
      _db.execSQL("DELETE FROM `DeviceListInfo`");
      _db.execSQL("DELETE FROM `LastConnectDevice`");
      _db.execSQL("DELETE FROM `WatchConfigEntity`");
      _db.execSQL("DELETE FROM `DeviceEntity`");
      // If any delete throws, this line is skipped and endTransaction rolls back all five, so the
      // tables are either all cleared or all left as they were.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction on both paths, success or exception.
      super.endTransaction();
      // A full WAL checkpoint writes the deleted pages back into the main file; the returned
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already held an outer
      // transaction, endTransaction leaves it open and the VACUUM is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is released.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, for the base
    // class to match against the converters supplied at build time.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // There is one entry for each of the four DAOs; DeviceEntity has no DAO accessor here and so
    // no entry.
    _typeConvertersMap.put(DeviceInfoDao.class, DeviceInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceListDao.class, DeviceListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LastConnectDeviceDao.class, LastConnectDeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WatchConfigDao.class, WatchConfigDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DeviceInfoDao deviceInfoDao() {
    // Fast path: once the field is set, callers return it without taking the lock.
    if (_deviceInfoDao != null) {
      return _deviceInfoDao;
    } else {
      // Locks on the database instance and checks again, so two threads that both saw null still
      // create only one DeviceInfoDao_Impl.
      synchronized(this) {
        if(_deviceInfoDao == null) {
          // The DAO is bound to this database instance, so it shares this instance's open helper
          // and invalidation tracker.
          _deviceInfoDao = new DeviceInfoDao_Impl(this);
        }
        return _deviceInfoDao;
      }
    }
  }

  @Override
  public DeviceListDao deviceListDao() {
    // Same double-checked pattern: read without the lock, then check again under
    // synchronized(this).
    if (_deviceListDao != null) {
      return _deviceListDao;
    } else {
      synchronized(this) {
        // The second null test prevents a duplicate when another thread built the DAO while this
        // one waited for the lock.
        if(_deviceListDao == null) {
          _deviceListDao = new DeviceListDao_Impl(this);
        }
        return _deviceListDao;
      }
    }
  }

  @Override
  public LastConnectDeviceDao lastConnectDeviceDao() {
    // Returns the cached LastConnectDeviceDao when present, otherwise builds it at most once under
    // the instance lock.
    if (_lastConnectDeviceDao != null) {
      return _lastConnectDeviceDao;
    } else {
      synchronized(this) {
        if(_lastConnectDeviceDao == null) {
          _lastConnectDeviceDao = new LastConnectDeviceDao_Impl(this);
        }
        return _lastConnectDeviceDao;
      }
    }
  }

  @Override
  public WatchConfigDao watchConfigDao() {
    // Same lazy pattern for the watch configuration DAO. Because all four getters lock on the same
    // object, first-time creation of different DAOs is serialised.
    if (_watchConfigDao != null) {
      return _watchConfigDao;
    } else {
      synchronized(this) {
        if(_watchConfigDao == null) {
          // Created only here, so every caller of this database instance receives this same
          // WatchConfigDao_Impl.
          _watchConfigDao = new WatchConfigDao_Impl(this);
        }
        return _watchConfigDao;
      }
    }
  }
}
