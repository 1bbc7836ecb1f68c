/*
 * Stores and reads DeviceListInfo rows in a Room database, in a table of twelve columns. An
 * insertion adapter is built once in the constructor. It holds the INSERT OR REPLACE text and the
 * binding of each entity field to its placeholder, and insert runs it inside a transaction. getAll
 * and pagingSource run the same SELECT of every row: each looks up every column's index once, then
 * walks the cursor and builds one DeviceListInfo per row. The three instance methods run
 * synchronously on the caller's thread and share the RoomDatabase passed to the constructor.
 */
package com.syretro.nebula.librarybase.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DeviceListDao_Impl implements DeviceListDao {
  /**
   * Database that every statement and transaction here runs against; set once by the constructor
   * and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Reused by every insert call. As a SharedSQLiteStatement subclass, it hands back one compiled
   * statement whenever that statement is not already in use, instead of recompiling the SQL each
   * time.
   */
  private final EntityInsertionAdapter<DeviceListInfo> __insertionAdapterOfDeviceListInfo;

  public DeviceListDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceListInfo = new EntityInsertionAdapter<DeviceListInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row colliding with an existing one on the table's primary key or
        // a unique constraint replaces the old row instead of failing. The twelve column names
        // must stay in the same order as the placeholder indexes used in bind.
        return "INSERT OR REPLACE INTO `DeviceListInfo` (`deviceName`,`deviceType`,`deviceSubType`,`deviceIotType`,`deviceConnectType`,`deviceConnectProcedure`,`deviceIcon`,`deviceStatus`,`deviceChannel`,`bluetoothUUIDFilter`,`bluetoothBRFilter`,`connectGuidePage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceListInfo value) {
        // Placeholders are 1-based and follow the column list above; for example, index 7 is
        // deviceIcon. Each String field is checked and bound as SQL NULL when absent, because the
        // platform statement rejects a null passed to bindString. The int fields need no check and
        // widen to long without loss.
        if (value.getDeviceName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceName());
        }
        stmt.bindLong(2, value.getDeviceType());
        stmt.bindLong(3, value.getDeviceSubType());
        stmt.bindLong(4, value.getDeviceIotType());
        stmt.bindLong(5, value.getDeviceConnectType());
        stmt.bindLong(6, value.getDeviceConnectProcedure());
        if (value.getDeviceIcon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceIcon());
        }
        stmt.bindLong(8, value.getDeviceStatus());
        stmt.bindLong(9, value.getDeviceChannel());
        if (value.getBluetoothUUIDFilter() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBluetoothUUIDFilter());
        }
        if (value.getBluetoothBRFilter() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBluetoothBRFilter());
        }
        if (value.getConnectGuidePage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getConnectGuidePage());
        }
      }
    };
  }

  /**
   * No TypeConverter classes are needed, because every column is a String or int that SQLite
   * stores directly, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final DeviceListInfo deviceListInfo) {
    // Room check that throws when this blocking call is made from a suspending Room transaction's
    // context while that transaction is not active on the current thread.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If the caller already has one open on this thread,
    // this nests into it and commits only with the outer one.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceListInfo.insert(deviceListInfo);
      // Marking success before endTransaction is what commits the write. If insert throws, this
      // line is skipped and endTransaction in the finally block rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DeviceListInfo> getAll() {
    // Selects all rows with no WHERE, ORDER BY or LIMIT, so rows come back in whatever order
    // SQLite returns, and an empty table yields an empty list rather than null.
    final String _sql = "SELECT `devicelistinfo`.`deviceName` AS `deviceName`, `devicelistinfo`.`deviceType` AS `deviceType`, `devicelistinfo`.`deviceSubType` AS `deviceSubType`, `devicelistinfo`.`deviceIotType` AS `deviceIotType`, `devicelistinfo`.`deviceConnectType` AS `deviceConnectType`, `devicelistinfo`.`deviceConnectProcedure` AS `deviceConnectProcedure`, `devicelistinfo`.`deviceIcon` AS `deviceIcon`, `devicelistinfo`.`deviceStatus` AS `deviceStatus`, `devicelistinfo`.`deviceChannel` AS `deviceChannel`, `devicelistinfo`.`bluetoothUUIDFilter` AS `bluetoothUUIDFilter`, `devicelistinfo`.`bluetoothBRFilter` AS `bluetoothBRFilter`, `devicelistinfo`.`connectGuidePage` AS `connectGuidePage` FROM devicelistinfo";
    // Borrows a pooled query object with zero bind arguments; it must be released in the finally
    // block to return it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false keeps the cursor as a live database cursor instead of copying it into memory first;
    // null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, by the aliases in the SELECT, before the loop. Each
      // lookup throws if its alias is missing, so renaming a column in the SQL without renaming it
      // here fails on the first call.
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfDeviceSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubType");
      final int _cursorIndexOfDeviceIotType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIotType");
      final int _cursorIndexOfDeviceConnectType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceConnectType");
      final int _cursorIndexOfDeviceConnectProcedure = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceConnectProcedure");
      final int _cursorIndexOfDeviceIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIcon");
      final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
      final int _cursorIndexOfDeviceChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceChannel");
      final int _cursorIndexOfBluetoothUUIDFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothUUIDFilter");
      final int _cursorIndexOfBluetoothBRFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothBRFilter");
      final int _cursorIndexOfConnectGuidePage = CursorUtil.getColumnIndexOrThrow(_cursor, "connectGuidePage");
      // Presized to the cursor's row count so that adding rows never grows the backing array.
      final List<DeviceListInfo> _result = new ArrayList<DeviceListInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceListInfo _item;
        final String _tmpDeviceName;
        // Text columns are null-checked so that a stored NULL becomes a Java null, without relying
        // on getString's behaviour for NULL.
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final int _tmpDeviceType;
        // Integer columns are read directly with no null check, since the entity's int fields have
        // no null form.
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final int _tmpDeviceSubType;
        _tmpDeviceSubType = _cursor.getInt(_cursorIndexOfDeviceSubType);
        final int _tmpDeviceIotType;
        _tmpDeviceIotType = _cursor.getInt(_cursorIndexOfDeviceIotType);
        final int _tmpDeviceConnectType;
        _tmpDeviceConnectType = _cursor.getInt(_cursorIndexOfDeviceConnectType);
        final int _tmpDeviceConnectProcedure;
        _tmpDeviceConnectProcedure = _cursor.getInt(_cursorIndexOfDeviceConnectProcedure);
        final String _tmpDeviceIcon;
        if (_cursor.isNull(_cursorIndexOfDeviceIcon)) {
          _tmpDeviceIcon = null;
        } else {
          _tmpDeviceIcon = _cursor.getString(_cursorIndexOfDeviceIcon);
        }
        final int _tmpDeviceStatus;
        _tmpDeviceStatus = _cursor.getInt(_cursorIndexOfDeviceStatus);
        final int _tmpDeviceChannel;
        _tmpDeviceChannel = _cursor.getInt(_cursorIndexOfDeviceChannel);
        final String _tmpBluetoothUUIDFilter;
        if (_cursor.isNull(_cursorIndexOfBluetoothUUIDFilter)) {
          _tmpBluetoothUUIDFilter = null;
        } else {
          _tmpBluetoothUUIDFilter = _cursor.getString(_cursorIndexOfBluetoothUUIDFilter);
        }
        final String _tmpBluetoothBRFilter;
        if (_cursor.isNull(_cursorIndexOfBluetoothBRFilter)) {
          _tmpBluetoothBRFilter = null;
        } else {
          _tmpBluetoothBRFilter = _cursor.getString(_cursorIndexOfBluetoothBRFilter);
        }
        final String _tmpConnectGuidePage;
        if (_cursor.isNull(_cursorIndexOfConnectGuidePage)) {
          _tmpConnectGuidePage = null;
        } else {
          _tmpConnectGuidePage = _cursor.getString(_cursorIndexOfConnectGuidePage);
        }
        // Builds one entity per row from the twelve values, passed in the same order as the
        // columns were read.
        _item = new DeviceListInfo(_tmpDeviceName,_tmpDeviceType,_tmpDeviceSubType,_tmpDeviceIotType,_tmpDeviceConnectType,_tmpDeviceConnectProcedure,_tmpDeviceIcon,_tmpDeviceStatus,_tmpDeviceChannel,_tmpBluetoothUUIDFilter,_tmpBluetoothBRFilter,_tmpConnectGuidePage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement both run even when the mapping
      // throws, so neither is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceListInfo> pagingSource() {
    // Runs the same query and row mapping as getAll and likewise returns every row in one list. A
    // change to the columns has to be made in both methods and in the insertion adapter.
    final String _sql = "SELECT `devicelistinfo`.`deviceName` AS `deviceName`, `devicelistinfo`.`deviceType` AS `deviceType`, `devicelistinfo`.`deviceSubType` AS `deviceSubType`, `devicelistinfo`.`deviceIotType` AS `deviceIotType`, `devicelistinfo`.`deviceConnectType` AS `deviceConnectType`, `devicelistinfo`.`deviceConnectProcedure` AS `deviceConnectProcedure`, `devicelistinfo`.`deviceIcon` AS `deviceIcon`, `devicelistinfo`.`deviceStatus` AS `deviceStatus`, `devicelistinfo`.`deviceChannel` AS `deviceChannel`, `devicelistinfo`.`bluetoothUUIDFilter` AS `bluetoothUUIDFilter`, `devicelistinfo`.`bluetoothBRFilter` AS `bluetoothBRFilter`, `devicelistinfo`.`connectGuidePage` AS `connectGuidePage` FROM devicelistinfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfDeviceSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubType");
      final int _cursorIndexOfDeviceIotType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIotType");
      final int _cursorIndexOfDeviceConnectType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceConnectType");
      final int _cursorIndexOfDeviceConnectProcedure = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceConnectProcedure");
      final int _cursorIndexOfDeviceIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIcon");
      final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
      final int _cursorIndexOfDeviceChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceChannel");
      final int _cursorIndexOfBluetoothUUIDFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothUUIDFilter");
      final int _cursorIndexOfBluetoothBRFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothBRFilter");
      final int _cursorIndexOfConnectGuidePage = CursorUtil.getColumnIndexOrThrow(_cursor, "connectGuidePage");
      final List<DeviceListInfo> _result = new ArrayList<DeviceListInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceListInfo _item;
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final int _tmpDeviceSubType;
        _tmpDeviceSubType = _cursor.getInt(_cursorIndexOfDeviceSubType);
        final int _tmpDeviceIotType;
        _tmpDeviceIotType = _cursor.getInt(_cursorIndexOfDeviceIotType);
        final int _tmpDeviceConnectType;
        _tmpDeviceConnectType = _cursor.getInt(_cursorIndexOfDeviceConnectType);
        final int _tmpDeviceConnectProcedure;
        _tmpDeviceConnectProcedure = _cursor.getInt(_cursorIndexOfDeviceConnectProcedure);
        final String _tmpDeviceIcon;
        if (_cursor.isNull(_cursorIndexOfDeviceIcon)) {
          _tmpDeviceIcon = null;
        } else {
          _tmpDeviceIcon = _cursor.getString(_cursorIndexOfDeviceIcon);
        }
        final int _tmpDeviceStatus;
        _tmpDeviceStatus = _cursor.getInt(_cursorIndexOfDeviceStatus);
        final int _tmpDeviceChannel;
        _tmpDeviceChannel = _cursor.getInt(_cursorIndexOfDeviceChannel);
        final String _tmpBluetoothUUIDFilter;
        if (_cursor.isNull(_cursorIndexOfBluetoothUUIDFilter)) {
          _tmpBluetoothUUIDFilter = null;
        } else {
          _tmpBluetoothUUIDFilter = _cursor.getString(_cursorIndexOfBluetoothUUIDFilter);
        }
        final String _tmpBluetoothBRFilter;
        if (_cursor.isNull(_cursorIndexOfBluetoothBRFilter)) {
          _tmpBluetoothBRFilter = null;
        } else {
          _tmpBluetoothBRFilter = _cursor.getString(_cursorIndexOfBluetoothBRFilter);
        }
        final String _tmpConnectGuidePage;
        if (_cursor.isNull(_cursorIndexOfConnectGuidePage)) {
          _tmpConnectGuidePage = null;
        } else {
          _tmpConnectGuidePage = _cursor.getString(_cursorIndexOfConnectGuidePage);
        }
        _item = new DeviceListInfo(_tmpDeviceName,_tmpDeviceType,_tmpDeviceSubType,_tmpDeviceIotType,_tmpDeviceConnectType,_tmpDeviceConnectProcedure,_tmpDeviceIcon,_tmpDeviceStatus,_tmpDeviceChannel,_tmpBluetoothUUIDFilter,_tmpBluetoothBRFilter,_tmpConnectGuidePage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup as getAll: the cursor and the pooled statement are freed on every exit path,
      // including exceptions.
      _cursor.close();
      _statement.release();
    }
  }
}
