/*
 * Stores and loads watch configuration rows in the Room table WatchConfigEntity, matching rows by
 * their macAddress column. The constructor builds one insertion adapter and one update adapter
 * around the shared database. Each adapter binds all 33 entity fields to positional parameters,
 * storing booleans as 1/0 and turning the alarm and app lists into strings through the two
 * converter fields. Insert and update each run inside their own transaction. getWatchConfig runs a
 * parameterized SELECT, rebuilds the first matching row through the same converters, and returns
 * null when no row matches.
 */
package com.syretro.nebula.librarybase.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * rawtypes is needed because getWatchConfig holds the converted lists in raw List locals before
 * passing them to the entity constructor.
 */
@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class WatchConfigDao_Impl implements WatchConfigDao {
  // Shared by both adapters and by getWatchConfig; every transaction, assertion and query in this
  // class goes through this instance.
  private final RoomDatabase __db;

  // The same instance serializes alarm lists when binding and parses them when reading, so its
  // objectToString and stringToObject must stay inverse to each other.
  private final AlarmBeanConverts __alarmBeanConverts = new AlarmBeanConverts();

  // Plays the same role for the notification app list, which is stored in column 7 on write and
  // read back from appList.
  private final NotificationAppConverts __notificationAppConverts = new NotificationAppConverts();

  // Built once in the constructor; it compiles the INSERT text from createQuery and reuses the
  // statement for every insert.
  private final EntityInsertionAdapter<WatchConfigEntity> __insertionAdapterOfWatchConfigEntity;

  // Used by updateWatchConfig; its handle call binds 34 parameters, the 33 column values plus the
  // macAddress used in the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<WatchConfigEntity> __updateAdapterOfWatchConfigEntity;

  public WatchConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter calls bind on each insert, and bind fills the placeholders of createQuery in
    // order.
    this.__insertionAdapterOfWatchConfigEntity = new EntityInsertionAdapter<WatchConfigEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that clashes with this one on a unique
        // or primary key before inserting, so a repeat insert overwrites the row instead of
        // throwing. The column order here defines the parameter indices 1 to 33 used in bind.
        return "INSERT OR REPLACE INTO `WatchConfigEntity` (`macAddress`,`openRate`,`raiseHand`,`callIn`,`reject`,`alarmList`,`appList`,`sitLong`,`fromTimeHour`,`fromTimeMinute`,`toTimeHour`,`toTimeMinute`,`zenMode`,`mirrorZen`,`zenImmediately`,`zenTiming`,`zenFromTimeHour`,`zenFromTimeMinute`,`zenToTimeHour`,`zenToTimeMinute`,`zenDisableTime`,`closeTimingDisableTime`,`height`,`weight`,`offScreenTime`,`stepTask`,`isHighestRateOpen`,`highestRate`,`isMale`,`age`,`isLowestRateOpen`,`lowestRate`,`lastUpdate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchConfigEntity value) {
        // bindString does not accept null, so a missing MAC address is bound as SQL NULL instead.
        if (value.getMacAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMacAddress());
        }
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as an integer: true becomes 1 and
        // false becomes 0. getWatchConfig reverses this mapping.
        _tmp = value.getOpenRate() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getRaiseHand() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getCallIn() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getReject() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final String _tmp_4;
        // The alarm list is stored as one text column. If the converter returns null, the column
        // is set to NULL, and reading it back passes null to stringToObject.
        _tmp_4 = __alarmBeanConverts.objectToString(value.getAlarmList());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __notificationAppConverts.objectToString(value.getAppList());
        if (_tmp_5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.getSitLong() ? 1 : 0;
        stmt.bindLong(8, _tmp_6);
        // Hours and minutes are bound as plain integers with no range check, so any int the entity
        // holds is written as is.
        stmt.bindLong(9, value.getFromTimeHour());
        stmt.bindLong(10, value.getFromTimeMinute());
        stmt.bindLong(11, value.getToTimeHour());
        stmt.bindLong(12, value.getToTimeMinute());
        final int _tmp_7;
        _tmp_7 = value.getZenMode() ? 1 : 0;
        stmt.bindLong(13, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.getMirrorZen() ? 1 : 0;
        stmt.bindLong(14, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.getZenImmediately() ? 1 : 0;
        stmt.bindLong(15, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.getZenTiming() ? 1 : 0;
        stmt.bindLong(16, _tmp_10);
        stmt.bindLong(17, value.getZenFromTimeHour());
        stmt.bindLong(18, value.getZenFromTimeMinute());
        stmt.bindLong(19, value.getZenToTimeHour());
        stmt.bindLong(20, value.getZenToTimeMinute());
        // These two values are read back with getLong, so the full 64-bit value survives the round
        // trip, unlike the int fields around them.
        stmt.bindLong(21, value.getZenDisableTime());
        stmt.bindLong(22, value.getCloseTimingDisableTime());
        stmt.bindLong(23, value.getHeight());
        stmt.bindLong(24, value.getWeight());
        stmt.bindLong(25, value.getOffScreenTime());
        stmt.bindLong(26, value.getStepTask());
        final int _tmp_11;
        _tmp_11 = value.isHighestRateOpen() ? 1 : 0;
        stmt.bindLong(27, _tmp_11);
        stmt.bindLong(28, value.getHighestRate());
        final int _tmp_12;
        _tmp_12 = value.isMale() ? 1 : 0;
        stmt.bindLong(29, _tmp_12);
        stmt.bindLong(30, value.getAge());
        final int _tmp_13;
        _tmp_13 = value.isLowestRateOpen() ? 1 : 0;
        stmt.bindLong(31, _tmp_13);
        stmt.bindLong(32, value.getLowestRate());
        // lastUpdate is also a long, and it is the last of the 33 column parameters.
        stmt.bindLong(33, value.getLastUpdate());
      }
    };
    // Writes every column of an existing row, matched by MAC address; rows are changed only
    // through this adapter's handle call.
    this.__updateAdapterOfWatchConfigEntity = new EntityDeletionOrUpdateAdapter<WatchConfigEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE applies to constraint clashes caused by the new values. The 34th placeholder
        // is the WHERE key, and if no row has that macAddress, the statement changes nothing and
        // raises no error.
        return "UPDATE OR REPLACE `WatchConfigEntity` SET `macAddress` = ?,`openRate` = ?,`raiseHand` = ?,`callIn` = ?,`reject` = ?,`alarmList` = ?,`appList` = ?,`sitLong` = ?,`fromTimeHour` = ?,`fromTimeMinute` = ?,`toTimeHour` = ?,`toTimeMinute` = ?,`zenMode` = ?,`mirrorZen` = ?,`zenImmediately` = ?,`zenTiming` = ?,`zenFromTimeHour` = ?,`zenFromTimeMinute` = ?,`zenToTimeHour` = ?,`zenToTimeMinute` = ?,`zenDisableTime` = ?,`closeTimingDisableTime` = ?,`height` = ?,`weight` = ?,`offScreenTime` = ?,`stepTask` = ?,`isHighestRateOpen` = ?,`highestRate` = ?,`isMale` = ?,`age` = ?,`isLowestRateOpen` = ?,`lowestRate` = ?,`lastUpdate` = ? WHERE `macAddress` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchConfigEntity value) {
        // Parameters 1 to 33 are bound exactly as in the insertion adapter, so a column change
        // must be made in both bind methods.
        if (value.getMacAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMacAddress());
        }
        final int _tmp;
        _tmp = value.getOpenRate() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getRaiseHand() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getCallIn() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getReject() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final String _tmp_4;
        _tmp_4 = __alarmBeanConverts.objectToString(value.getAlarmList());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __notificationAppConverts.objectToString(value.getAppList());
        if (_tmp_5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.getSitLong() ? 1 : 0;
        stmt.bindLong(8, _tmp_6);
        stmt.bindLong(9, value.getFromTimeHour());
        stmt.bindLong(10, value.getFromTimeMinute());
        stmt.bindLong(11, value.getToTimeHour());
        stmt.bindLong(12, value.getToTimeMinute());
        final int _tmp_7;
        _tmp_7 = value.getZenMode() ? 1 : 0;
        stmt.bindLong(13, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.getMirrorZen() ? 1 : 0;
        stmt.bindLong(14, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.getZenImmediately() ? 1 : 0;
        stmt.bindLong(15, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.getZenTiming() ? 1 : 0;
        stmt.bindLong(16, _tmp_10);
        stmt.bindLong(17, value.getZenFromTimeHour());
        stmt.bindLong(18, value.getZenFromTimeMinute());
        stmt.bindLong(19, value.getZenToTimeHour());
        stmt.bindLong(20, value.getZenToTimeMinute());
        stmt.bindLong(21, value.getZenDisableTime());
        stmt.bindLong(22, value.getCloseTimingDisableTime());
        stmt.bindLong(23, value.getHeight());
        stmt.bindLong(24, value.getWeight());
        stmt.bindLong(25, value.getOffScreenTime());
        stmt.bindLong(26, value.getStepTask());
        final int _tmp_11;
        _tmp_11 = value.isHighestRateOpen() ? 1 : 0;
        stmt.bindLong(27, _tmp_11);
        stmt.bindLong(28, value.getHighestRate());
        final int _tmp_12;
        _tmp_12 = value.isMale() ? 1 : 0;
        stmt.bindLong(29, _tmp_12);
        stmt.bindLong(30, value.getAge());
        final int _tmp_13;
        _tmp_13 = value.isLowestRateOpen() ? 1 : 0;
        stmt.bindLong(31, _tmp_13);
        stmt.bindLong(32, value.getLowestRate());
        stmt.bindLong(33, value.getLastUpdate());
        // Parameter 34 repeats the MAC address as the row key, so the macAddress column is
        // rewritten with its own value. A null key binds NULL, and since macAddress = NULL is
        // never true in SQL, such an update matches no row.
        if (value.getMacAddress() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getMacAddress());
        }
      }
    };
  }

  // Returns an empty list because the two converters are created directly as fields of this class
  // rather than supplied by the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertWatchConfig(final WatchConfigEntity config) {
    // Blocking call: Room throws here if the current thread is inside a suspending transaction
    // that this method cannot join.
    __db.assertNotSuspendingTransaction();
    // The steps must stay in this order. endTransaction commits only if setTransactionSuccessful
    // ran first, so an exception from insert skips that call and the finally block rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWatchConfigEntity.insert(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWatchConfig(final WatchConfigEntity config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but the count is discarded, so callers cannot
      // tell when an update matched no row.
      __updateAdapterOfWatchConfigEntity.handle(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public WatchConfigEntity getWatchConfig(final String mac) {
    // SQLite identifiers are case-insensitive, so the lowercase table name refers to the same
    // WatchConfigEntity table the adapters write.
    final String _sql = "SELECT * FROM watchconfigentity WHERE macAddress=?";
    // Takes a statement from Room's pool sized for one argument; it must be released, which the
    // finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null MAC address is bound as NULL, and macAddress = NULL matches nothing, so the method
    // then returns null.
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread without copying the cursor and without a cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name, so the column order of SELECT * does not matter. A
      // column missing from the table throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfOpenRate = CursorUtil.getColumnIndexOrThrow(_cursor, "openRate");
      final int _cursorIndexOfRaiseHand = CursorUtil.getColumnIndexOrThrow(_cursor, "raiseHand");
      final int _cursorIndexOfCallIn = CursorUtil.getColumnIndexOrThrow(_cursor, "callIn");
      final int _cursorIndexOfReject = CursorUtil.getColumnIndexOrThrow(_cursor, "reject");
      final int _cursorIndexOfAlarmList = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmList");
      final int _cursorIndexOfAppList = CursorUtil.getColumnIndexOrThrow(_cursor, "appList");
      final int _cursorIndexOfSitLong = CursorUtil.getColumnIndexOrThrow(_cursor, "sitLong");
      final int _cursorIndexOfFromTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "fromTimeHour");
      final int _cursorIndexOfFromTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "fromTimeMinute");
      final int _cursorIndexOfToTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "toTimeHour");
      final int _cursorIndexOfToTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "toTimeMinute");
      final int _cursorIndexOfZenMode = CursorUtil.getColumnIndexOrThrow(_cursor, "zenMode");
      final int _cursorIndexOfMirrorZen = CursorUtil.getColumnIndexOrThrow(_cursor, "mirrorZen");
      final int _cursorIndexOfZenImmediately = CursorUtil.getColumnIndexOrThrow(_cursor, "zenImmediately");
      final int _cursorIndexOfZenTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "zenTiming");
      final int _cursorIndexOfZenFromTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "zenFromTimeHour");
      final int _cursorIndexOfZenFromTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "zenFromTimeMinute");
      final int _cursorIndexOfZenToTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "zenToTimeHour");
      final int _cursorIndexOfZenToTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "zenToTimeMinute");
      final int _cursorIndexOfZenDisableTime = CursorUtil.getColumnIndexOrThrow(_cursor, "zenDisableTime");
      final int _cursorIndexOfCloseTimingDisableTime = CursorUtil.getColumnIndexOrThrow(_cursor, "closeTimingDisableTime");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfOffScreenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "offScreenTime");
      final int _cursorIndexOfStepTask = CursorUtil.getColumnIndexOrThrow(_cursor, "stepTask");
      final int _cursorIndexOfIsHighestRateOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isHighestRateOpen");
      final int _cursorIndexOfHighestRate = CursorUtil.getColumnIndexOrThrow(_cursor, "highestRate");
      final int _cursorIndexOfIsMale = CursorUtil.getColumnIndexOrThrow(_cursor, "isMale");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfIsLowestRateOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isLowestRateOpen");
      final int _cursorIndexOfLowestRate = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestRate");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
      final WatchConfigEntity _result;
      // Only the first row is mapped; any further rows with the same MAC address are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final boolean _tmpOpenRate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOpenRate);
        // Any nonzero integer reads as true. For example, a stored 2 gives true and only 0 gives
        // false, so values written by other code still map to a boolean.
        _tmpOpenRate = _tmp != 0;
        final boolean _tmpRaiseHand;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRaiseHand);
        _tmpRaiseHand = _tmp_1 != 0;
        final boolean _tmpCallIn;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCallIn);
        _tmpCallIn = _tmp_2 != 0;
        final boolean _tmpReject;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfReject);
        _tmpReject = _tmp_3 != 0;
        final List _tmpAlarmList;
        final String _tmp_4;
        // A NULL column is passed to the converter as a null string, and the list the entity
        // receives is whatever stringToObject returns for null.
        if (_cursor.isNull(_cursorIndexOfAlarmList)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAlarmList);
        }
        _tmpAlarmList = __alarmBeanConverts.stringToObject(_tmp_4);
        final List _tmpAppList;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAppList)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAppList);
        }
        _tmpAppList = __notificationAppConverts.stringToObject(_tmp_5);
        final boolean _tmpSitLong;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSitLong);
        _tmpSitLong = _tmp_6 != 0;
        final int _tmpFromTimeHour;
        _tmpFromTimeHour = _cursor.getInt(_cursorIndexOfFromTimeHour);
        final int _tmpFromTimeMinute;
        _tmpFromTimeMinute = _cursor.getInt(_cursorIndexOfFromTimeMinute);
        final int _tmpToTimeHour;
        _tmpToTimeHour = _cursor.getInt(_cursorIndexOfToTimeHour);
        final int _tmpToTimeMinute;
        _tmpToTimeMinute = _cursor.getInt(_cursorIndexOfToTimeMinute);
        final boolean _tmpZenMode;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfZenMode);
        _tmpZenMode = _tmp_7 != 0;
        final boolean _tmpMirrorZen;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfMirrorZen);
        _tmpMirrorZen = _tmp_8 != 0;
        final boolean _tmpZenImmediately;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfZenImmediately);
        _tmpZenImmediately = _tmp_9 != 0;
        final boolean _tmpZenTiming;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfZenTiming);
        _tmpZenTiming = _tmp_10 != 0;
        final int _tmpZenFromTimeHour;
        _tmpZenFromTimeHour = _cursor.getInt(_cursorIndexOfZenFromTimeHour);
        final int _tmpZenFromTimeMinute;
        _tmpZenFromTimeMinute = _cursor.getInt(_cursorIndexOfZenFromTimeMinute);
        final int _tmpZenToTimeHour;
        _tmpZenToTimeHour = _cursor.getInt(_cursorIndexOfZenToTimeHour);
        final int _tmpZenToTimeMinute;
        _tmpZenToTimeMinute = _cursor.getInt(_cursorIndexOfZenToTimeMinute);
        final long _tmpZenDisableTime;
        // Read with getLong to match the bindLong of these fields on write; reading them with
        // getInt would truncate values above the int range.
        _tmpZenDisableTime = _cursor.getLong(_cursorIndexOfZenDisableTime);
        final long _tmpCloseTimingDisableTime;
        _tmpCloseTimingDisableTime = _cursor.getLong(_cursorIndexOfCloseTimingDisableTime);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final int _tmpOffScreenTime;
        _tmpOffScreenTime = _cursor.getInt(_cursorIndexOfOffScreenTime);
        final int _tmpStepTask;
        _tmpStepTask = _cursor.getInt(_cursorIndexOfStepTask);
        final boolean _tmpIsHighestRateOpen;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsHighestRateOpen);
        _tmpIsHighestRateOpen = _tmp_11 != 0;
        final int _tmpHighestRate;
        _tmpHighestRate = _cursor.getInt(_cursorIndexOfHighestRate);
        final boolean _tmpIsMale;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsMale);
        _tmpIsMale = _tmp_12 != 0;
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        final boolean _tmpIsLowestRateOpen;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsLowestRateOpen);
        _tmpIsLowestRateOpen = _tmp_13 != 0;
        final int _tmpLowestRate;
        _tmpLowestRate = _cursor.getInt(_cursorIndexOfLowestRate);
        final long _tmpLastUpdate;
        _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
        // The arguments follow the constructor's parameter order, which matches the column order
        // but is checked only by type. Swapping two int arguments, such as height and weight,
        // would compile without error.
        _result = new WatchConfigEntity(_tmpMacAddress,_tmpOpenRate,_tmpRaiseHand,_tmpCallIn,_tmpReject,_tmpAlarmList,_tmpAppList,_tmpSitLong,_tmpFromTimeHour,_tmpFromTimeMinute,_tmpToTimeHour,_tmpToTimeMinute,_tmpZenMode,_tmpMirrorZen,_tmpZenImmediately,_tmpZenTiming,_tmpZenFromTimeHour,_tmpZenFromTimeMinute,_tmpZenToTimeHour,_tmpZenToTimeMinute,_tmpZenDisableTime,_tmpCloseTimingDisableTime,_tmpHeight,_tmpWeight,_tmpOffScreenTime,_tmpStepTask,_tmpIsHighestRateOpen,_tmpHighestRate,_tmpIsMale,_tmpAge,_tmpIsLowestRateOpen,_tmpLowestRate,_tmpLastUpdate);
      } else {
        // When no row matches, the result is null, so callers must check for null before using the
        // configuration.
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if a column lookup or conversion throws, so the cursor is always closed and the
      // pooled statement is always returned.
      _cursor.close();
      _statement.release();
    }
  }
}
