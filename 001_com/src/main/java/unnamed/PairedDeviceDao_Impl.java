/*
 * Carries out PairedDeviceDao against one RoomDatabase. The constructor builds three statement
 * adapters: one for insert-or-replace, one for delete and one for update. Every write method wraps
 * its adapter call in a transaction, which commits only when the call returns without throwing.
 * The read method binds the user id into a pooled query, turns each cursor row into a new
 * PairedDeviceEntity, and always closes the cursor and releases the query. The column order in
 * each SQL text and the bind indexes must match each other and the entity's four fields:
 * deviceAddress, pid, lastConnectedTime and userId.
 */
package unnamed;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.syretro.nebula.devicemanager.data.db.entity.PairedDeviceEntity;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PairedDeviceDao_Impl implements PairedDeviceDao {
  // The database that every adapter compiles its statement against and that every method opens its
  // transaction on.
  private final RoomDatabase __db;

  // Turns one entity into an INSERT OR REPLACE row, and is shared by the single insert and the
  // list insert.
  private final EntityInsertionAdapter<PairedDeviceEntity> __insertionAdapterOfPairedDeviceEntity;

  // Deletes by deviceAddress alone, so the entity's other fields have no effect on which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<PairedDeviceEntity> __deletionAdapterOfPairedDeviceEntity;

  // Rewrites every column of the row found by the entity's current deviceAddress.
  private final EntityDeletionOrUpdateAdapter<PairedDeviceEntity> __updateAdapterOfPairedDeviceEntity;

  public PairedDeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPairedDeviceEntity = new EntityInsertionAdapter<PairedDeviceEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PairedDeviceEntity` (`deviceAddress`,`pid`,`lastConnectedTime`,`userId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PairedDeviceEntity value) {
        // Nullable strings go through bindNull, so a null address or pid is stored as SQL NULL.
        // The two numeric columns are primitives and are always bound.
        if (value.getDeviceAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceAddress());
        }
        if (value.getPid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPid());
        }
        // Indexes 3 and 4 follow the column order in the INSERT text. Swapping them would store
        // the time in the userId column.
        stmt.bindLong(3, value.getLastConnectedTime());
        stmt.bindLong(4, value.getUserId());
      }
    };
    this.__deletionAdapterOfPairedDeviceEntity = new EntityDeletionOrUpdateAdapter<PairedDeviceEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PairedDeviceEntity` WHERE `deviceAddress` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PairedDeviceEntity value) {
        if (value.getDeviceAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceAddress());
        }
      }
    };
    this.__updateAdapterOfPairedDeviceEntity = new EntityDeletionOrUpdateAdapter<PairedDeviceEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint clash abort this statement instead of replacing
        // another row. The WHERE clause uses the address bound at index 5, so an entity whose
        // address is not stored updates no row.
        return "UPDATE OR ABORT `PairedDeviceEntity` SET `deviceAddress` = ?,`pid` = ?,`lastConnectedTime` = ?,`userId` = ? WHERE `deviceAddress` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PairedDeviceEntity value) {
        if (value.getDeviceAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceAddress());
        }
        if (value.getPid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPid());
        }
        stmt.bindLong(3, value.getLastConnectedTime());
        stmt.bindLong(4, value.getUserId());
        // The fifth parameter is the WHERE key and is bound from the same getter as the first, so
        // the key column is written back with the value it already holds.
        if (value.getDeviceAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceAddress());
        }
      }
    };
  }

  @Override
  public void insertPairedDevices(final List<PairedDeviceEntity> pairedDevices) {
    // assertNotSuspendingTransaction throws if the call is made from inside a suspending
    // transaction, so these methods must be called from plain blocking code.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction. If any insert throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back the whole list. For example, in a list of three whose second
      // insert fails, none of the three is stored.
      __insertionAdapterOfPairedDeviceEntity.insert(pairedDevices);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally always closes the transaction, and it commits only if the
      // transaction was marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public void insertPairedDevice(final PairedDeviceEntity pairedDevice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPairedDeviceEntity.insert(pairedDevice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePairedDevice(final PairedDeviceEntity pairedDevice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, and that number is dropped here. Deleting an
      // address that is not stored is not an error.
      __deletionAdapterOfPairedDeviceEntity.handle(pairedDevice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePairedDevices(final List<PairedDeviceEntity> pairedDevices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity, all within the one transaction. An empty
      // list changes nothing.
      __deletionAdapterOfPairedDeviceEntity.handleMultiple(pairedDevices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePairedDevice(final PairedDeviceEntity pairedDevice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPairedDeviceEntity.handle(pairedDevice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PairedDeviceEntity> getPairedDevices(final long userId) {
    final String _sql = "SELECT * FROM PairedDeviceEntity WHERE userId = ?";
    // acquire takes a statement with one argument slot from Room's shared pool. The finally block
    // releases it, so it must not be used after the method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // The query runs outside any transaction and has no cancellation signal. The false flag asks
    // for the cursor not to be copied.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking columns up by name keeps the mapping right whatever order SELECT * returns them
      // in. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfLastConnectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectedTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      // getCount only sets the list's starting size; rows are added as the cursor moves. When no
      // rows match, the result is an empty list.
      final List<PairedDeviceEntity> _result = new ArrayList<PairedDeviceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PairedDeviceEntity _item;
        final String _tmpDeviceAddress;
        // Each string column is checked for SQL NULL and kept as null in the entity.
        if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
          _tmpDeviceAddress = null;
        } else {
          _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
        }
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final long _tmpLastConnectedTime;
        _tmpLastConnectedTime = _cursor.getLong(_cursorIndexOfLastConnectedTime);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        // The constructor takes address, pid, time and user in that order, matching the reads
        // above.
        _item = new PairedDeviceEntity(_tmpDeviceAddress,_tmpPid,_tmpLastConnectedTime,_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on every path, including an
      // exception thrown in the middle of the loop.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column is a string or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
