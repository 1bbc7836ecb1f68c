/*
 * Stores and reads device records in one SQLite table through Room, with the mac column as the
 * lookup key for updates, deletes and single-row reads. The constructor builds three reusable
 * statement helpers on the shared database: an insert that skips conflicting rows, an update that
 * matches by mac, and a delete by mac. insert suspends and runs through Room's coroutine support.
 * Every other method blocks, checks that it is not running inside a suspending transaction, and
 * wraps its writes in an explicit transaction that commits only if no exception is thrown. Each
 * read maps cursor rows to DeviceEntity objects by column name, so the order of columns in the
 * table does not matter.
 */
package com.syretro.nebula.librarybase.db;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All fields are final and set once in the constructor; no method reassigns them afterwards.
 */
public final class DeviceInfoDao_Impl implements DeviceInfoDao {
  /**
   * The database that every method and each of the three statement helpers runs against.
   */
  final RoomDatabase __db;

  /**
   * Holds the INSERT OR IGNORE statement and binds one DeviceEntity to its 18 placeholders; only
   * insert uses it.
   */
  private final EntityInsertionAdapter<DeviceEntity> __insertionAdapterOfDeviceEntity;

  /**
   * Holds the UPDATE statement whose WHERE clause matches on mac; save and saveList use it.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceEntity> __updateAdapterOfDeviceEntity;

  /**
   * A reusable DELETE-by-mac statement; delete acquires it, binds the mac and must release it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Only builds the helpers; no SQL runs here, because each helper compiles its statement when it
   * is first acquired.
   */
  public DeviceInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the SQL text and the per-entity binding; the base class
    // handles compiling and reusing the statement.
    this.__insertionAdapterOfDeviceEntity = new EntityInsertionAdapter<DeviceEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that would break a constraint such as a unique key,
        // instead of failing, so inserting a device that is already stored leaves the existing row
        // unchanged and raises no error.
        return "INSERT OR IGNORE INTO `DeviceEntity` (`displayName`,`deviceName`,`deviceIcon`,`deviceConnectType`,`deviceSubType`,`deviceType`,`deviceTypeNameLocal`,`wirelessType`,`controlPagePath`,`pid`,`deviceIconRemote`,`deviceTypeRemote`,`deviceTypeNameRemote`,`isLocalSupport`,`addTime`,`leastConnectTime`,`deviceStatus`,`mac`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceEntity value) {
        // Nullable strings go through bindNull because bindString rejects null; the column then
        // holds SQL NULL.
        if (value.getDisplayName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDisplayName());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceName());
        }
        if (value.getDeviceIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceIcon());
        }
        // Numeric fields are bound without a null branch and stored as SQLite integers.
        stmt.bindLong(4, value.getDeviceConnectType());
        stmt.bindLong(5, value.getDeviceSubType());
        stmt.bindLong(6, value.getDeviceType());
        if (value.getDeviceTypeNameLocal() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceTypeNameLocal());
        }
        stmt.bindLong(8, value.getWirelessType());
        if (value.getControlPagePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getControlPagePath());
        }
        if (value.getPid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPid());
        }
        if (value.getDeviceIconRemote() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceIconRemote());
        }
        stmt.bindLong(12, value.getDeviceTypeRemote());
        if (value.getDeviceTypeNameRemote() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDeviceTypeNameRemote());
        }
        // isLocalSupport is bound as a number, so the flag is stored as an integer, and the
        // queries below read it back with getInt.
        stmt.bindLong(14, value.isLocalSupport());
        // addTime and leastConnectTime are bound as 64-bit values, which matches the getLong reads
        // in the queries.
        stmt.bindLong(15, value.getAddTime());
        stmt.bindLong(16, value.getLeastConnectTime());
        stmt.bindLong(17, value.getDeviceStatus());
        if (value.getMac() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMac());
        }
      }
    };
    // Same pattern as the insert adapter, but handle and handleMultiple drive it row by row and
    // report counts of changed rows.
    this.__updateAdapterOfDeviceEntity = new EntityDeletionOrUpdateAdapter<DeviceEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint error undo only this statement's changes and throw. The
        // WHERE clause finds the row by the entity's mac.
        return "UPDATE OR ABORT `DeviceEntity` SET `displayName` = ?,`deviceName` = ?,`deviceIcon` = ?,`deviceConnectType` = ?,`deviceSubType` = ?,`deviceType` = ?,`deviceTypeNameLocal` = ?,`wirelessType` = ?,`controlPagePath` = ?,`pid` = ?,`deviceIconRemote` = ?,`deviceTypeRemote` = ?,`deviceTypeNameRemote` = ?,`isLocalSupport` = ?,`addTime` = ?,`leastConnectTime` = ?,`deviceStatus` = ?,`mac` = ? WHERE `mac` = ?";
      }

      // Binds the same 18 SET values as the insert adapter, then binds the entity's mac again as
      // placeholder 19 for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceEntity value) {
        if (value.getDisplayName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDisplayName());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceName());
        }
        if (value.getDeviceIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceIcon());
        }
        stmt.bindLong(4, value.getDeviceConnectType());
        stmt.bindLong(5, value.getDeviceSubType());
        stmt.bindLong(6, value.getDeviceType());
        if (value.getDeviceTypeNameLocal() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceTypeNameLocal());
        }
        stmt.bindLong(8, value.getWirelessType());
        if (value.getControlPagePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getControlPagePath());
        }
        if (value.getPid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPid());
        }
        if (value.getDeviceIconRemote() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceIconRemote());
        }
        stmt.bindLong(12, value.getDeviceTypeRemote());
        if (value.getDeviceTypeNameRemote() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDeviceTypeNameRemote());
        }
        stmt.bindLong(14, value.isLocalSupport());
        stmt.bindLong(15, value.getAddTime());
        stmt.bindLong(16, value.getLeastConnectTime());
        stmt.bindLong(17, value.getDeviceStatus());
        // Because SET and WHERE both take getMac(), an update can never change a row's mac: the
        // row is found by that value and written back with it.
        if (value.getMac() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMac());
        }
        // A null mac binds NULL to the WHERE clause, and mac = NULL is never true in SQL, so no
        // row is updated.
        if (value.getMac() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMac());
        }
      }
    };
    // A shared statement with one placeholder; the base class lends the compiled statement out
    // through acquire and takes it back through release.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names ignore case, so the lowercase deviceentity names the same table as
        // `DeviceEntity` in the insert and update.
        final String _query = "DELETE FROM deviceentity WHERE mac = ? ";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list: the mapping needs no type converters, since every column is bound and
   * read as a string, int or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final DeviceEntity deviceInfo, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction commits only when setTransactionSuccessful is reached; if the
        // insert throws, that call is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
          // The adapter's insert returns nothing here, so a row skipped by OR IGNORE looks the
          // same to the caller as a row that was written.
          __insertionAdapterOfDeviceEntity.insert(deviceInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public void save(final DeviceEntity entity) {
    __db.assertNotSuspendingTransaction();
    // The transaction makes the single update atomic with respect to other writers and rolls it
    // back if handle throws.
    __db.beginTransaction();
    try {
      // handle counts the changed rows, but the count is dropped, so an entity whose mac matches
      // no row does nothing and gives no signal.
      __updateAdapterOfDeviceEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveList(final List<DeviceEntity> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the same compiled update once per element, in list order.
      __updateAdapterOfDeviceEntity.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String mac) {
    __db.assertNotSuspendingTransaction();
    // acquire lends out the shared compiled statement. The release in the finally block gives it
    // back even when the delete throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (mac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mac);
    }
    // The transaction starts after binding; binding touches only the statement, not the database.
    __db.beginTransaction();
    try {
      // The number of deleted rows is not returned, so deleting a mac that is not stored completes
      // normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The statement is released only after the transaction has committed or rolled back.
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<DeviceEntity> getAll() {
    // Each column is aliased to its own name so the lookups by name below find it.
    final String _sql = "SELECT `deviceentity`.`displayName` AS `displayName`, `deviceentity`.`deviceName` AS `deviceName`, `deviceentity`.`deviceIcon` AS `deviceIcon`, `deviceentity`.`deviceConnectType` AS `deviceConnectType`, `deviceentity`.`deviceSubType` AS `deviceSubType`, `deviceentity`.`deviceType` AS `deviceType`, `deviceentity`.`deviceTypeNameLocal` AS `deviceTypeNameLocal`, `deviceentity`.`wirelessType` AS `wirelessType`, `deviceentity`.`controlPagePath` AS `controlPagePath`, `deviceentity`.`pid` AS `pid`, `deviceentity`.`deviceIconRemote` AS `deviceIconRemote`, `deviceentity`.`deviceTypeRemote` AS `deviceTypeRemote`, `deviceentity`.`deviceTypeNameRemote` AS `deviceTypeNameRemote`, `deviceentity`.`isLocalSupport` AS `isLocalSupport`, `deviceentity`.`addTime` AS `addTime`, `deviceentity`.`leastConnectTime` AS `leastConnectTime`, `deviceentity`.`deviceStatus` AS `deviceStatus`, `deviceentity`.`mac` AS `mac` FROM deviceentity";
    // The argument 0 reflects that the query has no placeholders; the pooled query object must be
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor, and null means no cancellation signal; the cursor
    // is read and closed within this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once before the loop. getColumnIndexOrThrow throws if a column is
      // missing, so a table without any of the 18 columns fails at once instead of producing
      // partial entities.
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIcon");
      final int _cursorIndexOfDeviceConnectType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceConnectType");
      final int _cursorIndexOfDeviceSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubType");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfDeviceTypeNameLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeNameLocal");
      final int _cursorIndexOfWirelessType = CursorUtil.getColumnIndexOrThrow(_cursor, "wirelessType");
      final int _cursorIndexOfControlPagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPagePath");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfDeviceIconRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIconRemote");
      final int _cursorIndexOfDeviceTypeRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeRemote");
      final int _cursorIndexOfDeviceTypeNameRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeNameRemote");
      final int _cursorIndexOfIsLocalSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalSupport");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfLeastConnectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "leastConnectTime");
      final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row exactly once.
      while(_cursor.moveToNext()) {
        final DeviceEntity _item;
        final String _tmpDisplayName;
        // String columns are checked with isNull so that a stored NULL becomes a null field.
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpDeviceIcon;
        if (_cursor.isNull(_cursorIndexOfDeviceIcon)) {
          _tmpDeviceIcon = null;
        } else {
          _tmpDeviceIcon = _cursor.getString(_cursorIndexOfDeviceIcon);
        }
        // Integer columns are read with getInt and time columns with getLong, with no null check,
        // matching how they were bound.
        final int _tmpDeviceConnectType;
        _tmpDeviceConnectType = _cursor.getInt(_cursorIndexOfDeviceConnectType);
        final int _tmpDeviceSubType;
        _tmpDeviceSubType = _cursor.getInt(_cursorIndexOfDeviceSubType);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final String _tmpDeviceTypeNameLocal;
        if (_cursor.isNull(_cursorIndexOfDeviceTypeNameLocal)) {
          _tmpDeviceTypeNameLocal = null;
        } else {
          _tmpDeviceTypeNameLocal = _cursor.getString(_cursorIndexOfDeviceTypeNameLocal);
        }
        final int _tmpWirelessType;
        _tmpWirelessType = _cursor.getInt(_cursorIndexOfWirelessType);
        final String _tmpControlPagePath;
        if (_cursor.isNull(_cursorIndexOfControlPagePath)) {
          _tmpControlPagePath = null;
        } else {
          _tmpControlPagePath = _cursor.getString(_cursorIndexOfControlPagePath);
        }
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final String _tmpDeviceIconRemote;
        if (_cursor.isNull(_cursorIndexOfDeviceIconRemote)) {
          _tmpDeviceIconRemote = null;
        } else {
          _tmpDeviceIconRemote = _cursor.getString(_cursorIndexOfDeviceIconRemote);
        }
        final int _tmpDeviceTypeRemote;
        _tmpDeviceTypeRemote = _cursor.getInt(_cursorIndexOfDeviceTypeRemote);
        final String _tmpDeviceTypeNameRemote;
        if (_cursor.isNull(_cursorIndexOfDeviceTypeNameRemote)) {
          _tmpDeviceTypeNameRemote = null;
        } else {
          _tmpDeviceTypeNameRemote = _cursor.getString(_cursorIndexOfDeviceTypeNameRemote);
        }
        final int _tmpIsLocalSupport;
        _tmpIsLocalSupport = _cursor.getInt(_cursorIndexOfIsLocalSupport);
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        final long _tmpLeastConnectTime;
        _tmpLeastConnectTime = _cursor.getLong(_cursorIndexOfLeastConnectTime);
        final int _tmpDeviceStatus;
        _tmpDeviceStatus = _cursor.getInt(_cursorIndexOfDeviceStatus);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        // The 18 values are passed in the same order as the insert columns; a change to the
        // constructor's parameter order means changing this call too.
        _item = new DeviceEntity(_tmpDisplayName,_tmpDeviceName,_tmpDeviceIcon,_tmpDeviceConnectType,_tmpDeviceSubType,_tmpDeviceType,_tmpDeviceTypeNameLocal,_tmpWirelessType,_tmpControlPagePath,_tmpPid,_tmpDeviceIconRemote,_tmpDeviceTypeRemote,_tmpDeviceTypeNameRemote,_tmpIsLocalSupport,_tmpAddTime,_tmpLeastConnectTime,_tmpDeviceStatus,_tmpMac);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping throws, so the pooled
      // query object goes back for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PagingSource<Integer, DeviceEntity> pagingSource() {
    final String _sql = "SELECT `deviceentity`.`displayName` AS `displayName`, `deviceentity`.`deviceName` AS `deviceName`, `deviceentity`.`deviceIcon` AS `deviceIcon`, `deviceentity`.`deviceConnectType` AS `deviceConnectType`, `deviceentity`.`deviceSubType` AS `deviceSubType`, `deviceentity`.`deviceType` AS `deviceType`, `deviceentity`.`deviceTypeNameLocal` AS `deviceTypeNameLocal`, `deviceentity`.`wirelessType` AS `wirelessType`, `deviceentity`.`controlPagePath` AS `controlPagePath`, `deviceentity`.`pid` AS `pid`, `deviceentity`.`deviceIconRemote` AS `deviceIconRemote`, `deviceentity`.`deviceTypeRemote` AS `deviceTypeRemote`, `deviceentity`.`deviceTypeNameRemote` AS `deviceTypeNameRemote`, `deviceentity`.`isLocalSupport` AS `isLocalSupport`, `deviceentity`.`addTime` AS `addTime`, `deviceentity`.`leastConnectTime` AS `leastConnectTime`, `deviceentity`.`deviceStatus` AS `deviceStatus`, `deviceentity`.`mac` AS `mac` FROM deviceentity";
    // The statement is acquired once here and captured by every data source the factory creates;
    // this method does not release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, DeviceEntity>() {
      @Override
      public LimitOffsetDataSource<DeviceEntity> create() {
        // The table name given last tells the data source which table to watch, so a write to
        // deviceentity invalidates it and the pager reloads.
        return new LimitOffsetDataSource<DeviceEntity>(__db, _statement, false, false, "deviceentity") {
          @Override
          public List<DeviceEntity> convertRows(Cursor cursor) {
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(cursor, "deviceName");
            final int _cursorIndexOfDeviceIcon = CursorUtil.getColumnIndexOrThrow(cursor, "deviceIcon");
            final int _cursorIndexOfDeviceConnectType = CursorUtil.getColumnIndexOrThrow(cursor, "deviceConnectType");
            final int _cursorIndexOfDeviceSubType = CursorUtil.getColumnIndexOrThrow(cursor, "deviceSubType");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(cursor, "deviceType");
            final int _cursorIndexOfDeviceTypeNameLocal = CursorUtil.getColumnIndexOrThrow(cursor, "deviceTypeNameLocal");
            final int _cursorIndexOfWirelessType = CursorUtil.getColumnIndexOrThrow(cursor, "wirelessType");
            final int _cursorIndexOfControlPagePath = CursorUtil.getColumnIndexOrThrow(cursor, "controlPagePath");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(cursor, "pid");
            final int _cursorIndexOfDeviceIconRemote = CursorUtil.getColumnIndexOrThrow(cursor, "deviceIconRemote");
            final int _cursorIndexOfDeviceTypeRemote = CursorUtil.getColumnIndexOrThrow(cursor, "deviceTypeRemote");
            final int _cursorIndexOfDeviceTypeNameRemote = CursorUtil.getColumnIndexOrThrow(cursor, "deviceTypeNameRemote");
            final int _cursorIndexOfIsLocalSupport = CursorUtil.getColumnIndexOrThrow(cursor, "isLocalSupport");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(cursor, "addTime");
            final int _cursorIndexOfLeastConnectTime = CursorUtil.getColumnIndexOrThrow(cursor, "leastConnectTime");
            final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(cursor, "deviceStatus");
            final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(cursor, "mac");
            // Sized to the rows in this page, not to the whole table.
            final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(cursor.getCount());
            // Each page builds new entities from its own cursor; nothing is shared between pages.
            while(cursor.moveToNext()) {
              final DeviceEntity _item;
              final String _tmpDisplayName;
              if (cursor.isNull(_cursorIndexOfDisplayName)) {
                _tmpDisplayName = null;
              } else {
                _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
              }
              final String _tmpDeviceName;
              if (cursor.isNull(_cursorIndexOfDeviceName)) {
                _tmpDeviceName = null;
              } else {
                _tmpDeviceName = cursor.getString(_cursorIndexOfDeviceName);
              }
              final String _tmpDeviceIcon;
              if (cursor.isNull(_cursorIndexOfDeviceIcon)) {
                _tmpDeviceIcon = null;
              } else {
                _tmpDeviceIcon = cursor.getString(_cursorIndexOfDeviceIcon);
              }
              final int _tmpDeviceConnectType;
              _tmpDeviceConnectType = cursor.getInt(_cursorIndexOfDeviceConnectType);
              final int _tmpDeviceSubType;
              _tmpDeviceSubType = cursor.getInt(_cursorIndexOfDeviceSubType);
              final int _tmpDeviceType;
              _tmpDeviceType = cursor.getInt(_cursorIndexOfDeviceType);
              final String _tmpDeviceTypeNameLocal;
              if (cursor.isNull(_cursorIndexOfDeviceTypeNameLocal)) {
                _tmpDeviceTypeNameLocal = null;
              } else {
                _tmpDeviceTypeNameLocal = cursor.getString(_cursorIndexOfDeviceTypeNameLocal);
              }
              final int _tmpWirelessType;
              _tmpWirelessType = cursor.getInt(_cursorIndexOfWirelessType);
              final String _tmpControlPagePath;
              if (cursor.isNull(_cursorIndexOfControlPagePath)) {
                _tmpControlPagePath = null;
              } else {
                _tmpControlPagePath = cursor.getString(_cursorIndexOfControlPagePath);
              }
              final String _tmpPid;
              if (cursor.isNull(_cursorIndexOfPid)) {
                _tmpPid = null;
              } else {
                _tmpPid = cursor.getString(_cursorIndexOfPid);
              }
              final String _tmpDeviceIconRemote;
              if (cursor.isNull(_cursorIndexOfDeviceIconRemote)) {
                _tmpDeviceIconRemote = null;
              } else {
                _tmpDeviceIconRemote = cursor.getString(_cursorIndexOfDeviceIconRemote);
              }
              final int _tmpDeviceTypeRemote;
              _tmpDeviceTypeRemote = cursor.getInt(_cursorIndexOfDeviceTypeRemote);
              final String _tmpDeviceTypeNameRemote;
              if (cursor.isNull(_cursorIndexOfDeviceTypeNameRemote)) {
                _tmpDeviceTypeNameRemote = null;
              } else {
                _tmpDeviceTypeNameRemote = cursor.getString(_cursorIndexOfDeviceTypeNameRemote);
              }
              final int _tmpIsLocalSupport;
              _tmpIsLocalSupport = cursor.getInt(_cursorIndexOfIsLocalSupport);
              final long _tmpAddTime;
              _tmpAddTime = cursor.getLong(_cursorIndexOfAddTime);
              final long _tmpLeastConnectTime;
              _tmpLeastConnectTime = cursor.getLong(_cursorIndexOfLeastConnectTime);
              final int _tmpDeviceStatus;
              _tmpDeviceStatus = cursor.getInt(_cursorIndexOfDeviceStatus);
              final String _tmpMac;
              if (cursor.isNull(_cursorIndexOfMac)) {
                _tmpMac = null;
              } else {
                _tmpMac = cursor.getString(_cursorIndexOfMac);
              }
              _item = new DeviceEntity(_tmpDisplayName,_tmpDeviceName,_tmpDeviceIcon,_tmpDeviceConnectType,_tmpDeviceSubType,_tmpDeviceType,_tmpDeviceTypeNameLocal,_tmpWirelessType,_tmpControlPagePath,_tmpPid,_tmpDeviceIconRemote,_tmpDeviceTypeRemote,_tmpDeviceTypeNameRemote,_tmpIsLocalSupport,_tmpAddTime,_tmpLeastConnectTime,_tmpDeviceStatus,_tmpMac);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  @Override
  public int getDeviceType(String mac) {
    // Only one column is selected, so the value is read by position 0 instead of by name.
    final String _sql = "SELECT deviceType FROM deviceentity WHERE mac=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mac binds NULL, and mac=NULL never matches, so the method returns 0.
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    __db.assertNotSuspendingTransaction();
    // As in the other reads, the cursor is not copied and no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // moveToFirst returns false on an empty result; if several rows match, only the first one
      // counts.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DeviceEntity getDeviceInfo(String mac) {
    // SELECT * returns the columns in table order, so indexes are resolved by name below instead
    // of being assumed.
    final String _sql = "SELECT * FROM deviceentity WHERE mac=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    __db.assertNotSuspendingTransaction();
    // The statement is released and the cursor closed in the finally block, whichever branch runs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIcon");
      final int _cursorIndexOfDeviceConnectType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceConnectType");
      final int _cursorIndexOfDeviceSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubType");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfDeviceTypeNameLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeNameLocal");
      final int _cursorIndexOfWirelessType = CursorUtil.getColumnIndexOrThrow(_cursor, "wirelessType");
      final int _cursorIndexOfControlPagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPagePath");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfDeviceIconRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIconRemote");
      final int _cursorIndexOfDeviceTypeRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeRemote");
      final int _cursorIndexOfDeviceTypeNameRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeNameRemote");
      final int _cursorIndexOfIsLocalSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalSupport");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfLeastConnectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "leastConnectTime");
      final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final DeviceEntity _result;
      // An if, not a loop: at most one entity is built, and any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpDeviceIcon;
        if (_cursor.isNull(_cursorIndexOfDeviceIcon)) {
          _tmpDeviceIcon = null;
        } else {
          _tmpDeviceIcon = _cursor.getString(_cursorIndexOfDeviceIcon);
        }
        final int _tmpDeviceConnectType;
        _tmpDeviceConnectType = _cursor.getInt(_cursorIndexOfDeviceConnectType);
        final int _tmpDeviceSubType;
        _tmpDeviceSubType = _cursor.getInt(_cursorIndexOfDeviceSubType);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final String _tmpDeviceTypeNameLocal;
        if (_cursor.isNull(_cursorIndexOfDeviceTypeNameLocal)) {
          _tmpDeviceTypeNameLocal = null;
        } else {
          _tmpDeviceTypeNameLocal = _cursor.getString(_cursorIndexOfDeviceTypeNameLocal);
        }
        final int _tmpWirelessType;
        _tmpWirelessType = _cursor.getInt(_cursorIndexOfWirelessType);
        final String _tmpControlPagePath;
        if (_cursor.isNull(_cursorIndexOfControlPagePath)) {
          _tmpControlPagePath = null;
        } else {
          _tmpControlPagePath = _cursor.getString(_cursorIndexOfControlPagePath);
        }
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final String _tmpDeviceIconRemote;
        if (_cursor.isNull(_cursorIndexOfDeviceIconRemote)) {
          _tmpDeviceIconRemote = null;
        } else {
          _tmpDeviceIconRemote = _cursor.getString(_cursorIndexOfDeviceIconRemote);
        }
        final int _tmpDeviceTypeRemote;
        _tmpDeviceTypeRemote = _cursor.getInt(_cursorIndexOfDeviceTypeRemote);
        final String _tmpDeviceTypeNameRemote;
        if (_cursor.isNull(_cursorIndexOfDeviceTypeNameRemote)) {
          _tmpDeviceTypeNameRemote = null;
        } else {
          _tmpDeviceTypeNameRemote = _cursor.getString(_cursorIndexOfDeviceTypeNameRemote);
        }
        final int _tmpIsLocalSupport;
        _tmpIsLocalSupport = _cursor.getInt(_cursorIndexOfIsLocalSupport);
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        final long _tmpLeastConnectTime;
        _tmpLeastConnectTime = _cursor.getLong(_cursorIndexOfLeastConnectTime);
        final int _tmpDeviceStatus;
        _tmpDeviceStatus = _cursor.getInt(_cursorIndexOfDeviceStatus);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _result = new DeviceEntity(_tmpDisplayName,_tmpDeviceName,_tmpDeviceIcon,_tmpDeviceConnectType,_tmpDeviceSubType,_tmpDeviceType,_tmpDeviceTypeNameLocal,_tmpWirelessType,_tmpControlPagePath,_tmpPid,_tmpDeviceIconRemote,_tmpDeviceTypeRemote,_tmpDeviceTypeNameRemote,_tmpIsLocalSupport,_tmpAddTime,_tmpLeastConnectTime,_tmpDeviceStatus,_tmpMac);
      } else {
        // Callers must handle null, which comes back both for an unknown mac and for a null
        // argument.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceEntity> getTypedDevice(int deviceType) {
    final String _sql = "SELECT * FROM deviceentity WHERE deviceType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is bound through bindLong; there is no null case because the parameter is a
    // primitive.
    _statement.bindLong(_argIndex, deviceType);
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as getAll: no copy, no cancellation signal, and cleanup in the finally
    // block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIcon");
      final int _cursorIndexOfDeviceConnectType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceConnectType");
      final int _cursorIndexOfDeviceSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubType");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfDeviceTypeNameLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeNameLocal");
      final int _cursorIndexOfWirelessType = CursorUtil.getColumnIndexOrThrow(_cursor, "wirelessType");
      final int _cursorIndexOfControlPagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPagePath");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfDeviceIconRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIconRemote");
      final int _cursorIndexOfDeviceTypeRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeRemote");
      final int _cursorIndexOfDeviceTypeNameRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeNameRemote");
      final int _cursorIndexOfIsLocalSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalSupport");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfLeastConnectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "leastConnectTime");
      final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      // Gives an empty list, not null, when no device has that type.
      final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceEntity _item;
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpDeviceIcon;
        if (_cursor.isNull(_cursorIndexOfDeviceIcon)) {
          _tmpDeviceIcon = null;
        } else {
          _tmpDeviceIcon = _cursor.getString(_cursorIndexOfDeviceIcon);
        }
        final int _tmpDeviceConnectType;
        _tmpDeviceConnectType = _cursor.getInt(_cursorIndexOfDeviceConnectType);
        final int _tmpDeviceSubType;
        _tmpDeviceSubType = _cursor.getInt(_cursorIndexOfDeviceSubType);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final String _tmpDeviceTypeNameLocal;
        if (_cursor.isNull(_cursorIndexOfDeviceTypeNameLocal)) {
          _tmpDeviceTypeNameLocal = null;
        } else {
          _tmpDeviceTypeNameLocal = _cursor.getString(_cursorIndexOfDeviceTypeNameLocal);
        }
        final int _tmpWirelessType;
        _tmpWirelessType = _cursor.getInt(_cursorIndexOfWirelessType);
        final String _tmpControlPagePath;
        if (_cursor.isNull(_cursorIndexOfControlPagePath)) {
          _tmpControlPagePath = null;
        } else {
          _tmpControlPagePath = _cursor.getString(_cursorIndexOfControlPagePath);
        }
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final String _tmpDeviceIconRemote;
        if (_cursor.isNull(_cursorIndexOfDeviceIconRemote)) {
          _tmpDeviceIconRemote = null;
        } else {
          _tmpDeviceIconRemote = _cursor.getString(_cursorIndexOfDeviceIconRemote);
        }
        final int _tmpDeviceTypeRemote;
        _tmpDeviceTypeRemote = _cursor.getInt(_cursorIndexOfDeviceTypeRemote);
        final String _tmpDeviceTypeNameRemote;
        if (_cursor.isNull(_cursorIndexOfDeviceTypeNameRemote)) {
          _tmpDeviceTypeNameRemote = null;
        } else {
          _tmpDeviceTypeNameRemote = _cursor.getString(_cursorIndexOfDeviceTypeNameRemote);
        }
        final int _tmpIsLocalSupport;
        _tmpIsLocalSupport = _cursor.getInt(_cursorIndexOfIsLocalSupport);
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        final long _tmpLeastConnectTime;
        _tmpLeastConnectTime = _cursor.getLong(_cursorIndexOfLeastConnectTime);
        final int _tmpDeviceStatus;
        _tmpDeviceStatus = _cursor.getInt(_cursorIndexOfDeviceStatus);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        // Same construction as in getAll. A new column has to be added to all five row mappings in
        // this class and to both adapters' bindings.
        _item = new DeviceEntity(_tmpDisplayName,_tmpDeviceName,_tmpDeviceIcon,_tmpDeviceConnectType,_tmpDeviceSubType,_tmpDeviceType,_tmpDeviceTypeNameLocal,_tmpWirelessType,_tmpControlPagePath,_tmpPid,_tmpDeviceIconRemote,_tmpDeviceTypeRemote,_tmpDeviceTypeNameRemote,_tmpIsLocalSupport,_tmpAddTime,_tmpLeastConnectTime,_tmpDeviceStatus,_tmpMac);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceEntity> getDeviceInfoByName(String deviceName) {
    final String _sql = "SELECT * FROM deviceentity WHERE deviceName LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern binds NULL; LIKE NULL is never true, so the result is an empty list.
    if (deviceName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceName);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read and closed here, like the other blocking reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIcon");
      final int _cursorIndexOfDeviceConnectType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceConnectType");
      final int _cursorIndexOfDeviceSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubType");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfDeviceTypeNameLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeNameLocal");
      final int _cursorIndexOfWirelessType = CursorUtil.getColumnIndexOrThrow(_cursor, "wirelessType");
      final int _cursorIndexOfControlPagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPagePath");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfDeviceIconRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIconRemote");
      final int _cursorIndexOfDeviceTypeRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeRemote");
      final int _cursorIndexOfDeviceTypeNameRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeNameRemote");
      final int _cursorIndexOfIsLocalSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalSupport");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfLeastConnectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "leastConnectTime");
      final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      // Gives an empty list, not null, when no name matches the pattern.
      final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceEntity _item;
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpDeviceIcon;
        if (_cursor.isNull(_cursorIndexOfDeviceIcon)) {
          _tmpDeviceIcon = null;
        } else {
          _tmpDeviceIcon = _cursor.getString(_cursorIndexOfDeviceIcon);
        }
        final int _tmpDeviceConnectType;
        _tmpDeviceConnectType = _cursor.getInt(_cursorIndexOfDeviceConnectType);
        final int _tmpDeviceSubType;
        _tmpDeviceSubType = _cursor.getInt(_cursorIndexOfDeviceSubType);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final String _tmpDeviceTypeNameLocal;
        if (_cursor.isNull(_cursorIndexOfDeviceTypeNameLocal)) {
          _tmpDeviceTypeNameLocal = null;
        } else {
          _tmpDeviceTypeNameLocal = _cursor.getString(_cursorIndexOfDeviceTypeNameLocal);
        }
        final int _tmpWirelessType;
        _tmpWirelessType = _cursor.getInt(_cursorIndexOfWirelessType);
        final String _tmpControlPagePath;
        if (_cursor.isNull(_cursorIndexOfControlPagePath)) {
          _tmpControlPagePath = null;
        } else {
          _tmpControlPagePath = _cursor.getString(_cursorIndexOfControlPagePath);
        }
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final String _tmpDeviceIconRemote;
        if (_cursor.isNull(_cursorIndexOfDeviceIconRemote)) {
          _tmpDeviceIconRemote = null;
        } else {
          _tmpDeviceIconRemote = _cursor.getString(_cursorIndexOfDeviceIconRemote);
        }
        final int _tmpDeviceTypeRemote;
        _tmpDeviceTypeRemote = _cursor.getInt(_cursorIndexOfDeviceTypeRemote);
        final String _tmpDeviceTypeNameRemote;
        if (_cursor.isNull(_cursorIndexOfDeviceTypeNameRemote)) {
          _tmpDeviceTypeNameRemote = null;
        } else {
          _tmpDeviceTypeNameRemote = _cursor.getString(_cursorIndexOfDeviceTypeNameRemote);
        }
        final int _tmpIsLocalSupport;
        _tmpIsLocalSupport = _cursor.getInt(_cursorIndexOfIsLocalSupport);
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        final long _tmpLeastConnectTime;
        _tmpLeastConnectTime = _cursor.getLong(_cursorIndexOfLeastConnectTime);
        final int _tmpDeviceStatus;
        _tmpDeviceStatus = _cursor.getInt(_cursorIndexOfDeviceStatus);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        // A LIKE pattern can match several devices, so each matching row becomes its own entity in
        // cursor order.
        _item = new DeviceEntity(_tmpDisplayName,_tmpDeviceName,_tmpDeviceIcon,_tmpDeviceConnectType,_tmpDeviceSubType,_tmpDeviceType,_tmpDeviceTypeNameLocal,_tmpWirelessType,_tmpControlPagePath,_tmpPid,_tmpDeviceIconRemote,_tmpDeviceTypeRemote,_tmpDeviceTypeNameRemote,_tmpIsLocalSupport,_tmpAddTime,_tmpLeastConnectTime,_tmpDeviceStatus,_tmpMac);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released whatever happens in the loop, as in
      // the other queries.
      _cursor.close();
      _statement.release();
    }
  }
}
