/*
 * Keeps a table of devices in a Room database, each row holding an int type, a MAC string and a
 * long timestamp. insertConnectDevice is a suspending write that Room runs through its coroutine
 * support, while delete and getAll block the calling thread. Both writes reuse compiled statements
 * held in fields built by the constructor, and getAll maps each cursor row back into a
 * LastConnectDevice.
 */
package com.syretro.nebula.librarybase.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LastConnectDeviceDao_Impl implements LastConnectDeviceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LastConnectDevice> __insertionAdapterOfLastConnectDevice;

  /**
   * Shared DELETE statement. acquire hands out the cached compiled statement and release returns
   * it, so every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public LastConnectDeviceDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastConnectDevice = new EntityInsertionAdapter<LastConnectDevice>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a collision on the primary key or a unique constraint into replacement
        // of the old row instead of an error.
        return "INSERT OR REPLACE INTO `LastConnectDevice` (`type`,`mac`,`timestamp`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastConnectDevice value) {
        stmt.bindLong(1, value.getType());
        if (value.getMac() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMac());
        }
        stmt.bindLong(3, value.getTimestamp());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lastconnectdevice WHERE mac =?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertConnectDevice(final LastConnectDevice device,
      final Continuation<? super Unit> continuation) {
    // true asks Room to run the callable as a transaction on its transaction dispatcher. The
    // returned Object is either the coroutine suspension marker or the callable's Unit result.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLastConnectDevice.insert(device);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final String mac) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // An SQL comparison with NULL is never true, so a null mac is bound but deletes no rows.
    if (mac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mac);
    }
    __db.beginTransaction();
    try {
      // The affected row count is ignored, so deleting a MAC that is not stored is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned in the finally block so the shared statement becomes available again even if the
      // delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<LastConnectDevice> getAll() {
    final String _sql = "SELECT `lastconnectdevice`.`type` AS `type`, `lastconnectdevice`.`mac` AS `mac`, `lastconnectdevice`.`timestamp` AS `timestamp` FROM lastconnectdevice";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<LastConnectDevice> _result = new ArrayList<LastConnectDevice>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LastConnectDevice _item;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final long _tmpTimestamp;
        // Read as a 64-bit long, matching bindLong on insert, so timestamp values beyond int range
        // survive the round trip.
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item = new LastConnectDevice(_tmpType,_tmpMac,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
