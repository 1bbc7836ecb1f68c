/*
 * Stores FamilyBean rows in the SQLite table `FamilyBean` through Room and reads them back, either
 * once on the calling thread or as LiveData that re-runs its query whenever the familybean table
 * changes. The constructor builds four reusable statement holders: insert, delete, full-row update
 * and a one-column nickname update. Each write method runs one of these inside its own
 * transaction, so a thrown exception rolls the write back. Reads bind their arguments into a
 * pooled RoomSQLiteQuery, walk the cursor and copy each column into a new FamilyBean, turning NULL
 * text into null and the integer defaultFamily into a boolean.
 */
package com.syretro.nebula.family.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syretro.nebula.family.bean.FamilyBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FamilyDao_Impl implements FamilyDao {
  // Database handle shared by every statement, adapter and query below; transactions and the
  // invalidation tracker behind the LiveData reads both come from it.
  private final RoomDatabase __db;

  // Insert adapter whose SQL uses INSERT OR REPLACE, so a row that clashes with an existing row on
  // a unique or primary key replaces that row instead of raising a constraint error.
  private final EntityInsertionAdapter<FamilyBean> __insertionAdapterOfFamilyBean;

  // Delete adapter that matches rows by familyId alone; every other field of the bean passed in is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<FamilyBean> __deletionAdapterOfFamilyBean;

  // Full-row update adapter; OR ABORT makes a constraint violation fail the statement, and the
  // exception then escapes the surrounding transaction so it rolls back.
  private final EntityDeletionOrUpdateAdapter<FamilyBean> __updateAdapterOfFamilyBean;

  // One compiled nickname-update statement reused across calls; callers must acquire it and
  // release it again when done.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFamilyUserNick;

  public FamilyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFamilyBean = new EntityInsertionAdapter<FamilyBean>(__db) {
      @Override
      public String createQuery() {
        // The eight placeholders are filled in this column order by bind below, index 1 through 8.
        return "INSERT OR REPLACE INTO `FamilyBean` (`familyId`,`createUserId`,`userId`,`familyName`,`roomCount`,`deviceCount`,`defaultFamily`,`createUserNick`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FamilyBean value) {
        stmt.bindLong(1, value.getFamilyId());
        stmt.bindLong(2, value.getCreateUserId());
        stmt.bindLong(3, value.getUserId());
        // Nullable text columns get an explicit NULL binding, because bindString does not take a
        // null value.
        if (value.getFamilyName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFamilyName());
        }
        stmt.bindLong(5, value.getRoomCount());
        stmt.bindLong(6, value.getDeviceCount());
        final int _tmp;
        // Booleans are stored as 1 or 0; the reads turn any non-zero value back into true.
        _tmp = value.getDefaultFamily() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getCreateUserNick() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateUserNick());
        }
      }
    };
    this.__deletionAdapterOfFamilyBean = new EntityDeletionOrUpdateAdapter<FamilyBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FamilyBean` WHERE `familyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FamilyBean value) {
        // Only the key is bound, so a bean that holds nothing but the right familyId is enough to
        // delete a row.
        stmt.bindLong(1, value.getFamilyId());
      }
    };
    this.__updateAdapterOfFamilyBean = new EntityDeletionOrUpdateAdapter<FamilyBean>(__db) {
      @Override
      public String createQuery() {
        // familyId appears both in SET and in WHERE, and both come from the same bean, so this
        // update can never move a row to a different key.
        return "UPDATE OR ABORT `FamilyBean` SET `familyId` = ?,`createUserId` = ?,`userId` = ?,`familyName` = ?,`roomCount` = ?,`deviceCount` = ?,`defaultFamily` = ?,`createUserNick` = ? WHERE `familyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FamilyBean value) {
        stmt.bindLong(1, value.getFamilyId());
        stmt.bindLong(2, value.getCreateUserId());
        stmt.bindLong(3, value.getUserId());
        if (value.getFamilyName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFamilyName());
        }
        stmt.bindLong(5, value.getRoomCount());
        stmt.bindLong(6, value.getDeviceCount());
        final int _tmp;
        _tmp = value.getDefaultFamily() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getCreateUserNick() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateUserNick());
        }
        // Parameter 9 is the WHERE key. It is the same value as parameter 1, so the row is found
        // by the bean's current id.
        stmt.bindLong(9, value.getFamilyId());
      }
    };
    this.__preparedStmtOfUpdateFamilyUserNick = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lowercase table name still reaches `FamilyBean`, because SQLite matches table names
        // without regard to case.
        final String _query = "UPDATE familybean SET createUserNick = ? WHERE familyId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertFamily(final FamilyBean familyBean) {
    // Throws if called while a coroutine-style suspending transaction is open, where this blocking
    // call could deadlock or run outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row is written through the INSERT OR REPLACE statement, so inserting a bean whose key
      // already exists replaces that row.
      __insertionAdapterOfFamilyBean.insert(familyBean);
      // Without this mark, endTransaction rolls the write back; it is reached only if the line
      // before does not throw.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFamily(final FamilyBean familyBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is thrown away, so deleting a family that is not stored does
      // nothing and gives no error.
      __deletionAdapterOfFamilyBean.handle(familyBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFamilyList(final List<FamilyBean> familyBeanList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once for each bean inside this single transaction, so either all the
      // deletes commit or none do; an empty list commits nothing.
      __deletionAdapterOfFamilyBean.handleMultiple(familyBeanList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFamily(final FamilyBean familyBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this familyId, zero rows change and no error is raised; the count of changed
      // rows is dropped.
      __updateAdapterOfFamilyBean.handle(familyBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFamilyUserNick(final String createUserNick, final long familyId) {
    __db.assertNotSuspendingTransaction();
    // Acquire hands back the shared compiled statement, or a fresh one if another caller is using
    // it, so bindings made here do not clash with another call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFamilyUserNick.acquire();
    int _argIndex = 1;
    // Argument 1 is the new nickname; a null value clears the column to NULL instead of failing in
    // bindString.
    if (createUserNick == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, createUserNick);
    }
    _argIndex = 2;
    // Argument 2 picks the row; only the nickname column changes, and all other fields are left
    // alone.
    _stmt.bindLong(_argIndex, familyId);
    __db.beginTransaction();
    try {
      // Rows whose familyId does not match are untouched; the count of affected rows is ignored,
      // so a missing family is not reported.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens in finally after the transaction ends, so the statement is handed back for
      // reuse even when the update throws.
      __preparedStmtOfUpdateFamilyUserNick.release(_stmt);
    }
  }

  @Override
  public LiveData<List<FamilyBean>> queryAllLD() {
    // Each column is aliased to its own name, so the getColumnIndexOrThrow lookups below find
    // exactly these names in the result.
    final String _sql = "SELECT `familybean`.`familyId` AS `familyId`, `familybean`.`createUserId` AS `createUserId`, `familybean`.`userId` AS `userId`, `familybean`.`familyName` AS `familyName`, `familybean`.`roomCount` AS `roomCount`, `familybean`.`deviceCount` AS `deviceCount`, `familybean`.`defaultFamily` AS `defaultFamily`, `familybean`.`createUserNick` AS `createUserNick` FROM familybean";
    // No arguments are bound; the query returns every row of every user in table order, with no
    // sorting.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches only the familybean table; the false flag runs the callable outside a
    // transaction, and the callable runs again on each invalidation while the LiveData has active
    // observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"familybean"}, false, new Callable<List<FamilyBean>>() {
      @Override
      public List<FamilyBean> call() throws Exception {
        // The same bound statement is run again on every refresh, so each call sees the table as
        // it is at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws before
          // any row is read.
          final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "familyId");
          final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "familyName");
          final int _cursorIndexOfRoomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "roomCount");
          final int _cursorIndexOfDeviceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCount");
          final int _cursorIndexOfDefaultFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultFamily");
          final int _cursorIndexOfCreateUserNick = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserNick");
          // The list is sized to the row count up front; no rows gives an empty list, never null.
          final List<FamilyBean> _result = new ArrayList<FamilyBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FamilyBean _item;
            _item = new FamilyBean();
            final long _tmpFamilyId;
            _tmpFamilyId = _cursor.getLong(_cursorIndexOfFamilyId);
            _item.setFamilyId(_tmpFamilyId);
            final long _tmpCreateUserId;
            _tmpCreateUserId = _cursor.getLong(_cursorIndexOfCreateUserId);
            _item.setCreateUserId(_tmpCreateUserId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpFamilyName;
            // NULL text is checked first, so a stored NULL becomes a null field rather than being
            // passed through getString.
            if (_cursor.isNull(_cursorIndexOfFamilyName)) {
              _tmpFamilyName = null;
            } else {
              _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
            }
            _item.setFamilyName(_tmpFamilyName);
            final int _tmpRoomCount;
            _tmpRoomCount = _cursor.getInt(_cursorIndexOfRoomCount);
            _item.setRoomCount(_tmpRoomCount);
            final int _tmpDeviceCount;
            _tmpDeviceCount = _cursor.getInt(_cursorIndexOfDeviceCount);
            _item.setDeviceCount(_tmpDeviceCount);
            final boolean _tmpDefaultFamily;
            final int _tmp;
            // Any non-zero stored value counts as the default family; for example, a stored 2
            // reads back as true.
            _tmp = _cursor.getInt(_cursorIndexOfDefaultFamily);
            _tmpDefaultFamily = _tmp != 0;
            _item.setDefaultFamily(_tmpDefaultFamily);
            final String _tmpCreateUserNick;
            if (_cursor.isNull(_cursorIndexOfCreateUserNick)) {
              _tmpCreateUserNick = null;
            } else {
              _tmpCreateUserNick = _cursor.getString(_cursorIndexOfCreateUserNick);
            }
            _item.setCreateUserNick(_tmpCreateUserNick);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor on every run, even after an exception, frees it while the statement
          // stays bound for the next refresh.
          _cursor.close();
        }
      }

      // The pooled statement is used again on every refresh, so it is only returned to the pool
      // when the callable itself is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<FamilyBean>> queryAllByUidLD(final long userId) {
    // Default families come first, then ascending familyId. Rows (5, not default), (3, not
    // default) and (7, default) come out as 7, 3, 5.
    final String _sql = "SELECT * FROM familybean WHERE userId = ? ORDER BY defaultFamily desc,familyId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // userId is bound once here, so the returned LiveData keeps following that one user for its
    // whole life.
    _statement.bindLong(_argIndex, userId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"familybean"}, false, new Callable<List<FamilyBean>>() {
      @Override
      public List<FamilyBean> call() throws Exception {
        // Runs the per-user query with the userId bound when the LiveData was made; the rest of
        // the row mapping matches queryAllLD.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "familyId");
          final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "familyName");
          final int _cursorIndexOfRoomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "roomCount");
          final int _cursorIndexOfDeviceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCount");
          final int _cursorIndexOfDefaultFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultFamily");
          final int _cursorIndexOfCreateUserNick = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserNick");
          final List<FamilyBean> _result = new ArrayList<FamilyBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FamilyBean _item;
            _item = new FamilyBean();
            final long _tmpFamilyId;
            _tmpFamilyId = _cursor.getLong(_cursorIndexOfFamilyId);
            _item.setFamilyId(_tmpFamilyId);
            final long _tmpCreateUserId;
            _tmpCreateUserId = _cursor.getLong(_cursorIndexOfCreateUserId);
            _item.setCreateUserId(_tmpCreateUserId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpFamilyName;
            if (_cursor.isNull(_cursorIndexOfFamilyName)) {
              _tmpFamilyName = null;
            } else {
              _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
            }
            _item.setFamilyName(_tmpFamilyName);
            final int _tmpRoomCount;
            _tmpRoomCount = _cursor.getInt(_cursorIndexOfRoomCount);
            _item.setRoomCount(_tmpRoomCount);
            final int _tmpDeviceCount;
            _tmpDeviceCount = _cursor.getInt(_cursorIndexOfDeviceCount);
            _item.setDeviceCount(_tmpDeviceCount);
            final boolean _tmpDefaultFamily;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDefaultFamily);
            _tmpDefaultFamily = _tmp != 0;
            _item.setDefaultFamily(_tmpDefaultFamily);
            final String _tmpCreateUserNick;
            if (_cursor.isNull(_cursorIndexOfCreateUserNick)) {
              _tmpCreateUserNick = null;
            } else {
              _tmpCreateUserNick = _cursor.getString(_cursorIndexOfCreateUserNick);
            }
            _item.setCreateUserNick(_tmpCreateUserNick);
            // Rows are added in cursor order, which keeps the ORDER BY ranking in the returned
            // list.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the bound statement to the pool only when this callable is collected, for the
        // same reason as in queryAllLD.
        _statement.release();
      }
    });
  }

  @Override
  public FamilyBean querySingeFamily(final long userId, final long familyId) {
    // Both the owner and the family must match; a family that exists only under another userId is
    // not found.
    final String _sql = "SELECT * FROM familybean WHERE userId = ? and familyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, familyId);
    // Blocking read, checked like the writes, before the query runs on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "familyId");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "familyName");
      final int _cursorIndexOfRoomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "roomCount");
      final int _cursorIndexOfDeviceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCount");
      final int _cursorIndexOfDefaultFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultFamily");
      final int _cursorIndexOfCreateUserNick = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserNick");
      final FamilyBean _result;
      // Only the first matching row is mapped; if more rows match, the rest are skipped.
      if(_cursor.moveToFirst()) {
        _result = new FamilyBean();
        final long _tmpFamilyId;
        _tmpFamilyId = _cursor.getLong(_cursorIndexOfFamilyId);
        _result.setFamilyId(_tmpFamilyId);
        final long _tmpCreateUserId;
        _tmpCreateUserId = _cursor.getLong(_cursorIndexOfCreateUserId);
        _result.setCreateUserId(_tmpCreateUserId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpFamilyName;
        if (_cursor.isNull(_cursorIndexOfFamilyName)) {
          _tmpFamilyName = null;
        } else {
          _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
        }
        _result.setFamilyName(_tmpFamilyName);
        final int _tmpRoomCount;
        _tmpRoomCount = _cursor.getInt(_cursorIndexOfRoomCount);
        _result.setRoomCount(_tmpRoomCount);
        final int _tmpDeviceCount;
        _tmpDeviceCount = _cursor.getInt(_cursorIndexOfDeviceCount);
        _result.setDeviceCount(_tmpDeviceCount);
        final boolean _tmpDefaultFamily;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultFamily);
        _tmpDefaultFamily = _tmp != 0;
        _result.setDefaultFamily(_tmpDefaultFamily);
        final String _tmpCreateUserNick;
        if (_cursor.isNull(_cursorIndexOfCreateUserNick)) {
          _tmpCreateUserNick = null;
        } else {
          _tmpCreateUserNick = _cursor.getString(_cursorIndexOfCreateUserNick);
        }
        _result.setCreateUserNick(_tmpCreateUserNick);
      } else {
        // No matching row gives null, so callers must check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to the pool straight away, because this read runs only once,
      // unlike the LiveData queries.
      _statement.release();
    }
  }

  @Override
  public List<FamilyBean> queryAllById(final long userId) {
    // Same filter and default-first ordering as queryAllByUidLD, but it runs once and blocks the
    // calling thread.
    final String _sql = "SELECT * FROM familybean WHERE userId = ? ORDER BY defaultFamily desc,familyId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Blocking call guarded like the write methods, before the query is started.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "familyId");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "familyName");
      final int _cursorIndexOfRoomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "roomCount");
      final int _cursorIndexOfDeviceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCount");
      final int _cursorIndexOfDefaultFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultFamily");
      final int _cursorIndexOfCreateUserNick = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserNick");
      // Sized to the row count; a user with no families gets an empty list.
      final List<FamilyBean> _result = new ArrayList<FamilyBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FamilyBean _item;
        _item = new FamilyBean();
        final long _tmpFamilyId;
        _tmpFamilyId = _cursor.getLong(_cursorIndexOfFamilyId);
        _item.setFamilyId(_tmpFamilyId);
        final long _tmpCreateUserId;
        _tmpCreateUserId = _cursor.getLong(_cursorIndexOfCreateUserId);
        _item.setCreateUserId(_tmpCreateUserId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpFamilyName;
        if (_cursor.isNull(_cursorIndexOfFamilyName)) {
          _tmpFamilyName = null;
        } else {
          _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
        }
        _item.setFamilyName(_tmpFamilyName);
        final int _tmpRoomCount;
        _tmpRoomCount = _cursor.getInt(_cursorIndexOfRoomCount);
        _item.setRoomCount(_tmpRoomCount);
        final int _tmpDeviceCount;
        _tmpDeviceCount = _cursor.getInt(_cursorIndexOfDeviceCount);
        _item.setDeviceCount(_tmpDeviceCount);
        final boolean _tmpDefaultFamily;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultFamily);
        _tmpDefaultFamily = _tmp != 0;
        _item.setDefaultFamily(_tmpDefaultFamily);
        final String _tmpCreateUserNick;
        if (_cursor.isNull(_cursorIndexOfCreateUserNick)) {
          _tmpCreateUserNick = null;
        } else {
          _tmpCreateUserNick = _cursor.getString(_cursorIndexOfCreateUserNick);
        }
        _item.setCreateUserNick(_tmpCreateUserNick);
        _result.add(_item);
      }
      // The list is fully built and the cursor released before returning, so callers hold no
      // database resources.
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor first and then releasing the statement lets the pooled query be reused
      // by a later read.
      _statement.release();
    }
  }

  // Returns an empty list: every column maps straight to a long, int, boolean or String, so no
  // type converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
