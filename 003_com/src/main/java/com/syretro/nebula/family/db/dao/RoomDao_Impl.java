/*
 * Implements RoomBean data access over a Room database. Three statement adapters are built once in
 * the constructor, and each binds a RoomBean into SQL for insert-or-replace, delete or update;
 * delete and update match rows on familyId plus roomName. The write methods run these adapters
 * inside a transaction. queryAll returns LiveData that reruns its query whenever the RoomBean
 * table is invalidated, while querySingleRoom queries at once on the calling thread. Both reads
 * map the four columns back onto new RoomBean objects by column index.
 */
package com.syretro.nebula.family.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syretro.nebula.family.bean.RoomBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDao_Impl implements RoomDao {
  // Shared by the three adapters. It supplies the transactions, the query path and the
  // invalidation tracker that queryAll observes.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomBean> __insertionAdapterOfRoomBean;

  private final EntityDeletionOrUpdateAdapter<RoomBean> __deletionAdapterOfRoomBean;

  private final EntityDeletionOrUpdateAdapter<RoomBean> __updateAdapterOfRoomBean;

  public RoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a row that conflicts with an existing row on a unique or primary key
    // constraint replaces that row instead of raising an error.
    this.__insertionAdapterOfRoomBean = new EntityInsertionAdapter<RoomBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RoomBean` (`familyId`,`roomName`,`roomDeviceCount`,`insertTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomBean value) {
        stmt.bindLong(1, value.getFamilyId());
        // A null roomName is bound as SQL NULL. Placeholder indexes start at 1 and follow the
        // column order of the INSERT.
        if (value.getRoomName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRoomName());
        }
        stmt.bindLong(3, value.getRoomDeviceCount());
        stmt.bindLong(4, value.getInsertTime());
      }
    };
    // Only familyId and roomName are bound, so the bean's other fields play no part in the delete.
    // Under SQL `=`, a bound NULL roomName equals nothing, so such a bean deletes no row.
    this.__deletionAdapterOfRoomBean = new EntityDeletionOrUpdateAdapter<RoomBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RoomBean` WHERE `familyId` = ? AND `roomName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomBean value) {
        stmt.bindLong(1, value.getFamilyId());
        if (value.getRoomName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRoomName());
        }
      }
    };
    // Placeholders 1 to 4 set the new values and 5 to 6 repeat familyId and roomName for the WHERE
    // clause. Both come from the same bean, so only roomDeviceCount and insertTime can actually
    // change. OR ABORT makes a constraint conflict fail the statement.
    this.__updateAdapterOfRoomBean = new EntityDeletionOrUpdateAdapter<RoomBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `RoomBean` SET `familyId` = ?,`roomName` = ?,`roomDeviceCount` = ?,`insertTime` = ? WHERE `familyId` = ? AND `roomName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomBean value) {
        stmt.bindLong(1, value.getFamilyId());
        if (value.getRoomName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRoomName());
        }
        stmt.bindLong(3, value.getRoomDeviceCount());
        stmt.bindLong(4, value.getInsertTime());
        stmt.bindLong(5, value.getFamilyId());
        if (value.getRoomName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRoomName());
        }
      }
    };
  }

  @Override
  public void insertRoom(final RoomBean roomBean) {
    // Throws if called inside a suspending transaction. The insert is committed only if it returns
    // normally, because endTransaction in finally rolls back whenever setTransactionSuccessful was
    // not reached.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomBean.insert(roomBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRoom(final RoomBean roomBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A bean that matches no row changes nothing and raises no error.
      __deletionAdapterOfRoomBean.handle(roomBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRoom(final RoomBean roomBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A bean whose familyId and roomName match no row leaves the table unchanged.
      __updateAdapterOfRoomBean.handle(roomBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RoomBean>> queryAll(final long familyId) {
    final String _sql = "SELECT * FROM RoomBean where familyId = ?";
    // The statement comes from Room's pool with one argument slot and is bound only once here, so
    // every LiveData refresh queries the same familyId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, familyId);
    // Observes the RoomBean table without wrapping the query in a transaction (false). Room calls
    // the Callable when the LiveData becomes active and again after writes invalidate the table.
    return __db.getInvalidationTracker().createLiveData(new String[] {"RoomBean"}, false, new Callable<List<RoomBean>>() {
      @Override
      public List<RoomBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "familyId");
          final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
          final int _cursorIndexOfRoomDeviceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "roomDeviceCount");
          final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
          // The list is sized from the row count. A familyId with no rows yields an empty list,
          // not null.
          final List<RoomBean> _result = new ArrayList<RoomBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomBean _item;
            _item = new RoomBean();
            final long _tmpFamilyId;
            _tmpFamilyId = _cursor.getLong(_cursorIndexOfFamilyId);
            _item.setFamilyId(_tmpFamilyId);
            final String _tmpRoomName;
            // A NULL in the column becomes a null roomName on the bean.
            if (_cursor.isNull(_cursorIndexOfRoomName)) {
              _tmpRoomName = null;
            } else {
              _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
            }
            _item.setRoomName(_tmpRoomName);
            final int _tmpRoomDeviceCount;
            _tmpRoomDeviceCount = _cursor.getInt(_cursorIndexOfRoomDeviceCount);
            _item.setRoomDeviceCount(_tmpRoomDeviceCount);
            final long _tmpInsertTime;
            _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
            _item.setInsertTime(_tmpInsertTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Each refresh reuses the pooled statement, so it goes back to the pool only when this
      // Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public RoomBean querySingleRoom(final long familyId, final String roomName) {
    final String _sql = "SELECT * FROM RoomBean where familyId = ? and roomName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, familyId);
    _argIndex = 2;
    if (roomName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomName);
    }
    // Unlike queryAll, this runs synchronously on the caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "familyId");
      final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
      final int _cursorIndexOfRoomDeviceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "roomDeviceCount");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
      final RoomBean _result;
      // Only the first row is read. Extra matches are ignored, and no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new RoomBean();
        final long _tmpFamilyId;
        _tmpFamilyId = _cursor.getLong(_cursorIndexOfFamilyId);
        _result.setFamilyId(_tmpFamilyId);
        final String _tmpRoomName;
        if (_cursor.isNull(_cursorIndexOfRoomName)) {
          _tmpRoomName = null;
        } else {
          _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
        }
        _result.setRoomName(_tmpRoomName);
        final int _tmpRoomDeviceCount;
        _tmpRoomDeviceCount = _cursor.getInt(_cursorIndexOfRoomDeviceCount);
        _result.setRoomDeviceCount(_tmpRoomDeviceCount);
        final long _tmpInsertTime;
        _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _result.setInsertTime(_tmpInsertTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are freed even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are required, because every column maps to a long, int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
