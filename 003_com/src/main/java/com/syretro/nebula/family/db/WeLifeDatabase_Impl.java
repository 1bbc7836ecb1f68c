/*
 * Room database implementation for five tables (families, rooms, family members, family devices,
 * messages) at schema version 3. createOpenHelper wires a RoomOpenHelper delegate that builds the
 * schema on a fresh file, drops it on destructive migration, and checks an existing file column by
 * column before use. The InvalidationTracker watches the same five table names, so observers of
 * any of them are notified on writes. clearAllTables empties every table in one transaction and
 * then compacts the file. Each DAO is created lazily on first request and then cached, and every
 * DAO receives this database instance.
 */
package com.syretro.nebula.family.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.syretro.nebula.family.db.dao.FamilyDao;
import com.syretro.nebula.family.db.dao.FamilyDao_Impl;
import com.syretro.nebula.family.db.dao.FamilyDeviceDao;
import com.syretro.nebula.family.db.dao.FamilyDeviceDao_Impl;
import com.syretro.nebula.family.db.dao.FamilyMemberDao;
import com.syretro.nebula.family.db.dao.FamilyMemberDao_Impl;
import com.syretro.nebula.family.db.dao.MessageDao;
import com.syretro.nebula.family.db.dao.MessageDao_Impl;
import com.syretro.nebula.family.db.dao.RoomDao;
import com.syretro.nebula.family.db.dao.RoomDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind WeLifeDatabase; the helper from createOpenHelper must be in place
 * before any DAO runs a query, because DAOs reach SQLite through this instance.
 */
@SuppressWarnings("unchecked")
public final class WeLifeDatabase_Impl extends WeLifeDatabase {
    /**
     * Cached DAO instances, null until their getter is first called; volatile so the
     * unsynchronized fast-path read in each getter sees a fully published object.
     */
    private volatile FamilyDao _familyDao;

    private volatile RoomDao _roomDao;

    private volatile FamilyMemberDao _familyMemberDao;

    private volatile FamilyDeviceDao _familyDeviceDao;

    private volatile MessageDao _messageDao;

    /**
     * Builds the SQLite open helper from Room's configuration, with a RoomOpenHelper callback that
     * creates, validates and migrates the schema when the file is opened.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 3 passed to the delegate is the schema version; the two strings at the end of this
        // call are the identity hash and the legacy hash that RoomOpenHelper compares against the
        // one stored in room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // FamilyBean is keyed by familyId alone; createUserNick is the only column that
                // may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FamilyBean` (`familyId` INTEGER NOT NULL, `createUserId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `familyName` TEXT NOT NULL, `roomCount` INTEGER NOT NULL, `deviceCount` INTEGER NOT NULL, `defaultFamily` INTEGER NOT NULL, `createUserNick` TEXT, PRIMARY KEY(`familyId`))");
                // RoomBean uses a composite key, so the same roomName may appear once per
                // familyId, e.g. (1,'Kitchen') and (2,'Kitchen') can both exist, but a second
                // (1,'Kitchen') row conflicts.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomBean` (`familyId` INTEGER NOT NULL, `roomName` TEXT NOT NULL, `roomDeviceCount` INTEGER NOT NULL, `insertTime` INTEGER NOT NULL, PRIMARY KEY(`familyId`, `roomName`))");
                // FamilyMemberBean is keyed by (memberId, familyId), so one member can hold a row
                // in each family they belong to.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FamilyMemberBean` (`memberId` INTEGER NOT NULL, `familyId` INTEGER NOT NULL, `memberName` TEXT, `memberRule` INTEGER NOT NULL, `memberIcon` TEXT, `memberJoinDate` INTEGER NOT NULL, `toBeGreed` INTEGER NOT NULL, `owner` INTEGER NOT NULL, PRIMARY KEY(`memberId`, `familyId`))");
                // FamilyDeviceBean is keyed by (familyId, applianceId); pid, did and deviceName
                // must be non-NULL, while the remaining descriptive and status columns may be
                // NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FamilyDeviceBean` (`familyId` INTEGER NOT NULL, `pid` TEXT NOT NULL, `did` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `remoteUrl` TEXT, `localRes` INTEGER, `deviceRoom` TEXT, `applianceId` INTEGER NOT NULL, `deviceJoinTime` INTEGER NOT NULL, `onlineStatus` INTEGER, `curDevConnectNum` INTEGER, `mac` TEXT, PRIMARY KEY(`familyId`, `applianceId`))");
                // MessageBean is keyed by messageId only; familyId and invitationUserId are
                // nullable here, unlike the familyId columns of the other tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MessageBean` (`messageId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `read` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `messageType` INTEGER NOT NULL, `operateType` INTEGER NOT NULL, `messageParams` TEXT, `messageSeparator` TEXT, `familyId` INTEGER, `invitationUserId` INTEGER, `createFamilyUserNick` TEXT, PRIMARY KEY(`messageId`))");
                // room_master_table holds a single row with id 42 whose identity_hash must match
                // the hash passed to RoomOpenHelper; INSERT OR REPLACE keeps it at one row even
                // when this runs again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd638b5e139cba0464e599036809c5ce4')");
            }

            // Used for destructive migration: drops the five entity tables but leaves
            // room_master_table, whose hash is rewritten by the next createAllTables.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `FamilyBean`");
                _db.execSQL("DROP TABLE IF EXISTS `RoomBean`");
                _db.execSQL("DROP TABLE IF EXISTS `FamilyMemberBean`");
                _db.execSQL("DROP TABLE IF EXISTS `FamilyDeviceBean`");
                _db.execSQL("DROP TABLE IF EXISTS `MessageBean`");
                // Callbacks are told only after all tables are gone; mCallbacks may be null when
                // none were registered.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables on a freshly created file, passing the new database to
            // every registered callback.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, after creation or migration has finished.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database handle is stored before the tracker is set up and before callbacks
                // run, so code inside those callbacks can already use this database.
                mDatabase = _db;
                // Sets up the InvalidationTracker on this connection before user callbacks, so
                // writes they make are tracked.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Removes Room's FTS sync triggers before a migration changes tables.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // No extra work is needed after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Compares the schema Room expects with what is actually in the file, one table at a
            // time, and stops at the first mismatch.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column gives name, SQL type, not-null flag, position in the primary key (0
                // when not part of it) and default value (null means none).
                final HashMap<String, TableInfo.Column> _columnsFamilyBean = new HashMap<String, TableInfo.Column>(8);
                // familyId has key position 1 and is the only key column, matching PRIMARY
                // KEY(`familyId`).
                _columnsFamilyBean.put("familyId", new TableInfo.Column("familyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFamilyBean.put("createUserId", new TableInfo.Column("createUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFamilyBean.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFamilyBean.put("familyName", new TableInfo.Column("familyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFamilyBean.put("roomCount", new TableInfo.Column("roomCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFamilyBean.put("deviceCount", new TableInfo.Column("deviceCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFamilyBean.put("defaultFamily", new TableInfo.Column("defaultFamily", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFamilyBean.put("createUserNick", new TableInfo.Column("createUserNick", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are declared, so both sets are empty and the file
                // must also have none for equals to pass.
                final HashSet<TableInfo.ForeignKey> _foreignKeysFamilyBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFamilyBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFamilyBean = new TableInfo("FamilyBean", _columnsFamilyBean, _foreignKeysFamilyBean, _indicesFamilyBean);
                // Reads the actual columns, foreign keys and indices of FamilyBean from the open
                // file for comparison.
                final TableInfo _existingFamilyBean = TableInfo.read(_db, "FamilyBean");
                // Any difference in column names, types, nullability or key positions fails
                // validation, e.g. a file where createUserNick is NOT NULL would not match.
                if (!_infoFamilyBean.equals(_existingFamilyBean)) {
                    return new RoomOpenHelper.ValidationResult(false, "FamilyBean(com.syretro.nebula.family.bean.FamilyBean).\n"
                            + " Expected:\n" + _infoFamilyBean + "\n"
                            + " Found:\n" + _existingFamilyBean);
                }
                // RoomBean's composite key shows up as two positions: familyId 1 and roomName 2,
                // in the same order as PRIMARY KEY(`familyId`, `roomName`).
                final HashMap<String, TableInfo.Column> _columnsRoomBean = new HashMap<String, TableInfo.Column>(4);
                _columnsRoomBean.put("familyId", new TableInfo.Column("familyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoomBean.put("roomName", new TableInfo.Column("roomName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoomBean.put("roomDeviceCount", new TableInfo.Column("roomDeviceCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoomBean.put("insertTime", new TableInfo.Column("insertTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRoomBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRoomBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRoomBean = new TableInfo("RoomBean", _columnsRoomBean, _foreignKeysRoomBean, _indicesRoomBean);
                final TableInfo _existingRoomBean = TableInfo.read(_db, "RoomBean");
                if (!_infoRoomBean.equals(_existingRoomBean)) {
                    return new RoomOpenHelper.ValidationResult(false, "RoomBean(com.syretro.nebula.family.bean.RoomBean).\n"
                            + " Expected:\n" + _infoRoomBean + "\n"
                            + " Found:\n" + _existingRoomBean);
                }
                // FamilyMemberBean positions follow its key order: memberId 1, familyId 2.
                final HashMap<String, TableInfo.Column> _columnsFamilyMemberBean = new HashMap<String, TableInfo.Column>(8);
                _columnsFamilyMemberBean.put("memberId", new TableInfo.Column("memberId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFamilyMemberBean.put("familyId", new TableInfo.Column("familyId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFamilyMemberBean.put("memberName", new TableInfo.Column("memberName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFamilyMemberBean.put("memberRule", new TableInfo.Column("memberRule", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFamilyMemberBean.put("memberIcon", new TableInfo.Column("memberIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFamilyMemberBean.put("memberJoinDate", new TableInfo.Column("memberJoinDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFamilyMemberBean.put("toBeGreed", new TableInfo.Column("toBeGreed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFamilyMemberBean.put("owner", new TableInfo.Column("owner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFamilyMemberBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFamilyMemberBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFamilyMemberBean = new TableInfo("FamilyMemberBean", _columnsFamilyMemberBean, _foreignKeysFamilyMemberBean, _indicesFamilyMemberBean);
                final TableInfo _existingFamilyMemberBean = TableInfo.read(_db, "FamilyMemberBean");
                if (!_infoFamilyMemberBean.equals(_existingFamilyMemberBean)) {
                    return new RoomOpenHelper.ValidationResult(false, "FamilyMemberBean(com.syretro.nebula.family.bean.FamilyMemberBean).\n"
                            + " Expected:\n" + _infoFamilyMemberBean + "\n"
                            + " Found:\n" + _existingFamilyMemberBean);
                }
                // FamilyDeviceBean declares 12 columns; familyId and applianceId carry key
                // positions 1 and 2 although applianceId is declared later among the columns.
                final HashMap<String, TableInfo.Column> _columnsFamilyDeviceBean = new HashMap<String, TableInfo.Column>(12);
                _columnsFamilyDeviceBean.put("familyId", new TableInfo.Column("familyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFamilyDeviceBean.put("pid", new TableInfo.Column("pid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFamilyDeviceBean.put("did", new TableInfo.Column("did", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFamilyDeviceBean.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFamilyDeviceBean.put("remoteUrl", new TableInfo.Column("remoteUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFamilyDeviceBean.put("localRes", new TableInfo.Column("localRes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFamilyDeviceBean.put("deviceRoom", new TableInfo.Column("deviceRoom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFamilyDeviceBean.put("applianceId", new TableInfo.Column("applianceId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFamilyDeviceBean.put("deviceJoinTime", new TableInfo.Column("deviceJoinTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFamilyDeviceBean.put("onlineStatus", new TableInfo.Column("onlineStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFamilyDeviceBean.put("curDevConnectNum", new TableInfo.Column("curDevConnectNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFamilyDeviceBean.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFamilyDeviceBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFamilyDeviceBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFamilyDeviceBean = new TableInfo("FamilyDeviceBean", _columnsFamilyDeviceBean, _foreignKeysFamilyDeviceBean, _indicesFamilyDeviceBean);
                final TableInfo _existingFamilyDeviceBean = TableInfo.read(_db, "FamilyDeviceBean");
                if (!_infoFamilyDeviceBean.equals(_existingFamilyDeviceBean)) {
                    return new RoomOpenHelper.ValidationResult(false, "FamilyDeviceBean(com.syretro.nebula.family.bean.FamilyDeviceBean).\n"
                            + " Expected:\n" + _infoFamilyDeviceBean + "\n"
                            + " Found:\n" + _existingFamilyDeviceBean);
                }
                // MessageBean has 11 columns with messageId as its single key column.
                final HashMap<String, TableInfo.Column> _columnsMessageBean = new HashMap<String, TableInfo.Column>(11);
                _columnsMessageBean.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageBean.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageBean.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageBean.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageBean.put("messageType", new TableInfo.Column("messageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageBean.put("operateType", new TableInfo.Column("operateType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageBean.put("messageParams", new TableInfo.Column("messageParams", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageBean.put("messageSeparator", new TableInfo.Column("messageSeparator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // familyId is expected nullable (false) here, matching the MessageBean DDL but not
                // the other tables.
                _columnsMessageBean.put("familyId", new TableInfo.Column("familyId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageBean.put("invitationUserId", new TableInfo.Column("invitationUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageBean.put("createFamilyUserNick", new TableInfo.Column("createFamilyUserNick", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMessageBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMessageBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMessageBean = new TableInfo("MessageBean", _columnsMessageBean, _foreignKeysMessageBean, _indicesMessageBean);
                final TableInfo _existingMessageBean = TableInfo.read(_db, "MessageBean");
                if (!_infoMessageBean.equals(_existingMessageBean)) {
                    return new RoomOpenHelper.ValidationResult(false, "MessageBean(com.syretro.nebula.family.bean.MessageBean).\n"
                            + " Expected:\n" + _infoMessageBean + "\n"
                            + " Found:\n" + _existingMessageBean);
                }
                // Reached only when all five tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d638b5e139cba0464e599036809c5ce4", "1015514832b5599acf873bfeed7f66ee");
        // Opens the file under configuration.name, with the RoomOpenHelper above as its lifecycle
        // callback.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
        // Delegates creation of the actual helper to the factory supplied in the configuration.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Tracks changes on the five entity tables; there are no FTS shadow tables or views, so both
     * maps are empty.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FamilyBean","RoomBean","FamilyMemberBean","FamilyDeviceBean","MessageBean");
    }

    /**
     * Deletes all rows from every entity table while keeping the schema, then reclaims file space.
     */
    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the deletes and VACUUM below block on disk
        // I/O.
        super.assertNotMainThread();
        // Uses the writable database directly because the DELETE statements are run as raw SQL.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All five DELETEs share one transaction, so either every table is emptied or, on
            // failure, none is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `FamilyBean`");
            _db.execSQL("DELETE FROM `RoomBean`");
            _db.execSQL("DELETE FROM `FamilyMemberBean`");
            _db.execSQL("DELETE FROM `FamilyDeviceBean`");
            _db.execSQL("DELETE FROM `MessageBean`");
            // Without this call, endTransaction rolls the deletes back.
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction in finally so an exception never leaves it open.
            super.endTransaction();
            // Forces a full WAL checkpoint so deleted pages move into the main file before VACUUM;
            // the returned cursor is closed at once since only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when this call is nested in
            // an outer transaction still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Maps each DAO interface to the type converter classes its implementation declares it needs,
     * so Room can check them against the converters supplied in the configuration.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(FamilyDao.class, FamilyDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(RoomDao.class, RoomDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FamilyMemberDao.class, FamilyMemberDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FamilyDeviceDao.class, FamilyDeviceDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Lazily creates the FamilyDao bound to this database, using double-checked locking so one
     * instance is shared by all threads.
     */
    @Override
    public FamilyDao FamilyDao() {
        // Fast path without locking once the instance exists.
        if (_familyDao != null) {
            return _familyDao;
        } else {
            // Locks on this database so two threads racing past the null check build only one
            // instance.
            synchronized(this) {
                // Rechecked inside the lock because another thread may have created the DAO after
                // the first check.
                if(_familyDao == null) {
                    _familyDao = new FamilyDao_Impl(this);
                }
                return _familyDao;
            }
        }
    }

    /**
     * Same lazy, locked creation as FamilyDao(), caching one RoomDao.
     */
    @Override
    public RoomDao RoomDao() {
        if (_roomDao != null) {
            return _roomDao;
        } else {
            synchronized(this) {
                if(_roomDao == null) {
                    _roomDao = new RoomDao_Impl(this);
                }
                return _roomDao;
            }
        }
    }

    /**
     * Same lazy, locked creation as FamilyDao(), caching one FamilyMemberDao.
     */
    @Override
    public FamilyMemberDao FamilyMemberDao() {
        if (_familyMemberDao != null) {
            return _familyMemberDao;
        } else {
            synchronized(this) {
                if(_familyMemberDao == null) {
                    _familyMemberDao = new FamilyMemberDao_Impl(this);
                }
                return _familyMemberDao;
            }
        }
    }

    /**
     * Same lazy, locked creation as FamilyDao(), caching one FamilyDeviceDao.
     */
    @Override
    public FamilyDeviceDao FamilyDeviceDao() {
        if (_familyDeviceDao != null) {
            return _familyDeviceDao;
        } else {
            synchronized(this) {
                if(_familyDeviceDao == null) {
                    _familyDeviceDao = new FamilyDeviceDao_Impl(this);
                }
                return _familyDeviceDao;
            }
        }
    }

    /**
     * Same lazy, locked creation as FamilyDao(), caching one MessageDao; all getters lock on this
     * same object, so their first calls are serialized.
     */
    @Override
    public MessageDao MessageDao() {
        if (_messageDao != null) {
            return _messageDao;
        } else {
            synchronized(this) {
                if(_messageDao == null) {
                    _messageDao = new MessageDao_Impl(this);
                }
                return _messageDao;
            }
        }
    }
}
