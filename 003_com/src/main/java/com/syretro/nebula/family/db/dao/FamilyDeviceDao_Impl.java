/*
 * Stores and reads FamilyDeviceBean rows through one RoomDatabase. Each write method opens its own
 * transaction and passes the bean to one of three statement adapters built in the constructor.
 * Each read method binds its arguments to a pooled query, walks the cursor and copies all twelve
 * columns into new beans. Two reads return LiveData that reruns its query whenever the
 * familydevicebean table changes. The other reads run at once on the calling thread and return a
 * list, a single bean or null.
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

import com.syretro.nebula.family.bean.FamilyDeviceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements FamilyDeviceDao over a single RoomDatabase. Its only fields are that database and
 * three write adapters, all final and set once in the constructor, so each method works only
 * through them.
 */
@SuppressWarnings("unchecked")
public final class FamilyDeviceDao_Impl implements FamilyDeviceDao {
  /**
   * Database that every statement and query here runs against. It also supplies the transaction
   * calls used by the write methods and the invalidation tracker that drives the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Runs INSERT OR REPLACE, so a new row whose key columns clash with an existing row replaces
   * that whole row instead of failing the insert.
   */
  private final EntityInsertionAdapter<FamilyDeviceBean> __insertionAdapterOfFamilyDeviceBean;

  /**
   * Matches rows on familyId and applianceId only, so every other field of the bean passed in has
   * no effect on which row is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<FamilyDeviceBean> __deletionAdapterOfFamilyDeviceBean;

  /**
   * Rewrites all twelve columns of the row whose familyId and applianceId equal those of the bean.
   */
  private final EntityDeletionOrUpdateAdapter<FamilyDeviceBean> __updateAdapterOfFamilyDeviceBean;

  /**
   * Builds the three write adapters up front, so each write method only has to bind a bean and run
   * a statement inside a transaction.
   */
  public FamilyDeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFamilyDeviceBean = new EntityInsertionAdapter<FamilyDeviceBean>(__db) {
      @Override
      public String createQuery() {
        // The order of the placeholders here fixes the bind indices in bind below: index 1 is
        // familyId and index 12 is mac. Adding or reordering a column means changing the SQL and
        // the indices together.
        return "INSERT OR REPLACE INTO `FamilyDeviceBean` (`familyId`,`pid`,`did`,`deviceName`,`remoteUrl`,`localRes`,`deviceRoom`,`applianceId`,`deviceJoinTime`,`onlineStatus`,`curDevConnectNum`,`mac`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FamilyDeviceBean value) {
        // familyId, applianceId and deviceJoinTime are bound with no null check. Every other
        // column takes the bindNull branch and stores SQL NULL when its getter returns null.
        stmt.bindLong(1, value.getFamilyId());
        if (value.getPid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPid());
        }
        if (value.getDid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDid());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceName());
        }
        if (value.getRemoteUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRemoteUrl());
        }
        if (value.getLocalRes() == null) {
          stmt.bindNull(6);
        } else {
          // localRes is read back with getInt, so it is bound here as a long but holds
          // integer-sized values.
          stmt.bindLong(6, value.getLocalRes());
        }
        if (value.getDeviceRoom() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceRoom());
        }
        stmt.bindLong(8, value.getApplianceId());
        stmt.bindLong(9, value.getDeviceJoinTime());
        final Integer _tmp;
        // The Boolean is stored as an integer: true becomes 1 and false becomes 0. Null stays NULL
        // instead of falling back to false, so the three states survive a round trip.
        _tmp = value.getOnlineStatus() == null ? null : (value.getOnlineStatus() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        if (value.getCurDevConnectNum() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCurDevConnectNum());
        }
        if (value.getMac() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMac());
        }
      }
    };
    this.__deletionAdapterOfFamilyDeviceBean = new EntityDeletionOrUpdateAdapter<FamilyDeviceBean>(__db) {
      @Override
      public String createQuery() {
        // If no row matches the bean's familyId and applianceId, nothing is deleted and no error
        // is raised.
        return "DELETE FROM `FamilyDeviceBean` WHERE `familyId` = ? AND `applianceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FamilyDeviceBean value) {
        stmt.bindLong(1, value.getFamilyId());
        stmt.bindLong(2, value.getApplianceId());
      }
    };
    this.__updateAdapterOfFamilyDeviceBean = new EntityDeletionOrUpdateAdapter<FamilyDeviceBean>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint conflict stops the statement and throws. The caller
        // then never reaches setTransactionSuccessful, and the transaction rolls back.
        return "UPDATE OR ABORT `FamilyDeviceBean` SET `familyId` = ?,`pid` = ?,`did` = ?,`deviceName` = ?,`remoteUrl` = ?,`localRes` = ?,`deviceRoom` = ?,`applianceId` = ?,`deviceJoinTime` = ?,`onlineStatus` = ?,`curDevConnectNum` = ?,`mac` = ? WHERE `familyId` = ? AND `applianceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FamilyDeviceBean value) {
        // Indices 1 to 12 follow the same column order as the insert above, and indices 13 and 14
        // feed the WHERE clause.
        stmt.bindLong(1, value.getFamilyId());
        if (value.getPid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPid());
        }
        if (value.getDid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDid());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceName());
        }
        if (value.getRemoteUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRemoteUrl());
        }
        if (value.getLocalRes() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLocalRes());
        }
        if (value.getDeviceRoom() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceRoom());
        }
        stmt.bindLong(8, value.getApplianceId());
        stmt.bindLong(9, value.getDeviceJoinTime());
        final Integer _tmp;
        _tmp = value.getOnlineStatus() == null ? null : (value.getOnlineStatus() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        if (value.getCurDevConnectNum() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCurDevConnectNum());
        }
        if (value.getMac() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMac());
        }
        // The WHERE keys come from the same bean as the SET values, so the key columns are
        // rewritten with the values they already match. This update therefore cannot move a row to
        // a different familyId or applianceId, and a bean with no matching row changes nothing.
        stmt.bindLong(13, value.getFamilyId());
        stmt.bindLong(14, value.getApplianceId());
      }
    };
  }

  /**
   * Runs the insert in its own transaction. setTransactionSuccessful is reached only if the insert
   * returns normally. endTransaction in finally then commits, or it rolls back if the insert
   * threw.
   */
  @Override
  public void insertDevice(final FamilyDeviceBean familyDeviceBean) {
    // This Room guard is called before beginTransaction so that a blocking call made inside a
    // suspending transaction fails before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFamilyDeviceBean.insert(familyDeviceBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes one row in its own transaction. A bean with no matching row commits an empty change.
   */
  @Override
  public void deleteDevice(final FamilyDeviceBean familyDeviceBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFamilyDeviceBean.handle(familyDeviceBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All deletes share one transaction, so if any one of them throws, none of them is kept. An
   * empty list runs no statement and commits an empty transaction.
   */
  @Override
  public void deleteDevices(final List<FamilyDeviceBean> deviceList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFamilyDeviceBean.handleMultiple(deviceList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one row in its own transaction. The affected-row count from handle is dropped, so a
   * caller cannot tell a missing row from a changed one.
   */
  @Override
  public void updateDevice(final FamilyDeviceBean familyDeviceBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFamilyDeviceBean.handle(familyDeviceBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns LiveData of every device in the family, lowest deviceJoinTime first. Room runs the
   * Callable off the main thread while the LiveData is observed and runs it again each time the
   * tracker reports a write to familydevicebean.
   */
  @Override
  public LiveData<List<FamilyDeviceBean>> queryAllByIdLD(final long familyId) {
    final String _sql = "SELECT * FROM familydevicebean WHERE familyId = ? ORDER BY deviceJoinTime";
    // Takes the statement from Room's pool with room for one argument. It stays bound for the life
    // of the LiveData because every rerun of call reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, familyId);
    // The table name listed is the one the tracker watches, so writes to other tables never
    // trigger a rerun. false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"familydevicebean"}, false, new Callable<List<FamilyDeviceBean>>() {
      @Override
      public List<FamilyDeviceBean> call() throws Exception {
        // Each run opens a new cursor and closes it in finally. The statement is left unreleased
        // so the next run can use it again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not once per row. If a column is
          // missing, this throws before any row is read.
          final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "familyId");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUrl");
          final int _cursorIndexOfLocalRes = CursorUtil.getColumnIndexOrThrow(_cursor, "localRes");
          final int _cursorIndexOfDeviceRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRoom");
          final int _cursorIndexOfApplianceId = CursorUtil.getColumnIndexOrThrow(_cursor, "applianceId");
          final int _cursorIndexOfDeviceJoinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceJoinTime");
          final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
          final int _cursorIndexOfCurDevConnectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "curDevConnectNum");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          // The list is sized from getCount so it never has to grow. A family with no devices
          // gives an empty list, never null.
          final List<FamilyDeviceBean> _result = new ArrayList<FamilyDeviceBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FamilyDeviceBean _item;
            _item = new FamilyDeviceBean();
            final long _tmpFamilyId;
            _tmpFamilyId = _cursor.getLong(_cursorIndexOfFamilyId);
            _item.setFamilyId(_tmpFamilyId);
            final String _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getString(_cursorIndexOfPid);
            }
            _item.setPid(_tmpPid);
            final String _tmpDid;
            if (_cursor.isNull(_cursorIndexOfDid)) {
              _tmpDid = null;
            } else {
              _tmpDid = _cursor.getString(_cursorIndexOfDid);
            }
            _item.setDid(_tmpDid);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDeviceName(_tmpDeviceName);
            final String _tmpRemoteUrl;
            if (_cursor.isNull(_cursorIndexOfRemoteUrl)) {
              _tmpRemoteUrl = null;
            } else {
              _tmpRemoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
            }
            _item.setRemoteUrl(_tmpRemoteUrl);
            final Integer _tmpLocalRes;
            // getInt gives no way to tell SQL NULL from a stored value, so the isNull test is what
            // keeps a missing localRes as null in the bean.
            if (_cursor.isNull(_cursorIndexOfLocalRes)) {
              _tmpLocalRes = null;
            } else {
              _tmpLocalRes = _cursor.getInt(_cursorIndexOfLocalRes);
            }
            _item.setLocalRes(_tmpLocalRes);
            final String _tmpDeviceRoom;
            if (_cursor.isNull(_cursorIndexOfDeviceRoom)) {
              _tmpDeviceRoom = null;
            } else {
              _tmpDeviceRoom = _cursor.getString(_cursorIndexOfDeviceRoom);
            }
            _item.setDeviceRoom(_tmpDeviceRoom);
            final long _tmpApplianceId;
            _tmpApplianceId = _cursor.getLong(_cursorIndexOfApplianceId);
            _item.setApplianceId(_tmpApplianceId);
            final long _tmpDeviceJoinTime;
            _tmpDeviceJoinTime = _cursor.getLong(_cursorIndexOfDeviceJoinTime);
            _item.setDeviceJoinTime(_tmpDeviceJoinTime);
            final Boolean _tmpOnlineStatus;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfOnlineStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfOnlineStatus);
            }
            // Any nonzero stored value reads back as true: 1 gives true, 0 gives false, and a
            // stray 2 would also give true. NULL stays null.
            _tmpOnlineStatus = _tmp == null ? null : _tmp != 0;
            _item.setOnlineStatus(_tmpOnlineStatus);
            final Integer _tmpCurDevConnectNum;
            if (_cursor.isNull(_cursorIndexOfCurDevConnectNum)) {
              _tmpCurDevConnectNum = null;
            } else {
              _tmpCurDevConnectNum = _cursor.getInt(_cursorIndexOfCurDevConnectNum);
            }
            _item.setCurDevConnectNum(_tmpCurDevConnectNum);
            final String _tmpMac;
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
            }
            _item.setMac(_tmpMac);
            // Rows are added in cursor order, so the ORDER BY deviceJoinTime above carries
            // straight through to the list. The SQL sets no order among rows with equal join
            // times.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws, but the pooled statement is kept for
          // later reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to the pool only when this Callable is garbage-collected,
        // because the LiveData may rerun the query any number of times before then.
        _statement.release();
      }
    });
  }

  /**
   * Looks up one device by family and did on the calling thread. It returns null when nothing
   * matches. When several rows match, it returns only the first, and with no ORDER BY the SQL does
   * not say which one.
   */
  @Override
  public FamilyDeviceBean querySingleDevice(final long familyId, final String did) {
    final String _sql = "SELECT * FROM familydevicebean WHERE familyId = ? And did = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, familyId);
    _argIndex = 2;
    // A null did binds SQL NULL, and did = NULL is never true in SQL, so a null argument always
    // makes this method return null.
    if (did == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, did);
    }
    // The guard runs before the query so a blocking read cannot run inside a suspending
    // transaction on this thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "familyId");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUrl");
      final int _cursorIndexOfLocalRes = CursorUtil.getColumnIndexOrThrow(_cursor, "localRes");
      final int _cursorIndexOfDeviceRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRoom");
      final int _cursorIndexOfApplianceId = CursorUtil.getColumnIndexOrThrow(_cursor, "applianceId");
      final int _cursorIndexOfDeviceJoinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceJoinTime");
      final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
      final int _cursorIndexOfCurDevConnectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "curDevConnectNum");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final FamilyDeviceBean _result;
      // moveToFirst returns false on an empty result, which leads to the null branch. Any rows
      // after the first are never read.
      if (_cursor.moveToFirst()) {
        _result = new FamilyDeviceBean();
        final long _tmpFamilyId;
        _tmpFamilyId = _cursor.getLong(_cursorIndexOfFamilyId);
        _result.setFamilyId(_tmpFamilyId);
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        _result.setPid(_tmpPid);
        final String _tmpDid;
        if (_cursor.isNull(_cursorIndexOfDid)) {
          _tmpDid = null;
        } else {
          _tmpDid = _cursor.getString(_cursorIndexOfDid);
        }
        _result.setDid(_tmpDid);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _result.setDeviceName(_tmpDeviceName);
        final String _tmpRemoteUrl;
        if (_cursor.isNull(_cursorIndexOfRemoteUrl)) {
          _tmpRemoteUrl = null;
        } else {
          _tmpRemoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
        }
        _result.setRemoteUrl(_tmpRemoteUrl);
        final Integer _tmpLocalRes;
        if (_cursor.isNull(_cursorIndexOfLocalRes)) {
          _tmpLocalRes = null;
        } else {
          _tmpLocalRes = _cursor.getInt(_cursorIndexOfLocalRes);
        }
        _result.setLocalRes(_tmpLocalRes);
        final String _tmpDeviceRoom;
        if (_cursor.isNull(_cursorIndexOfDeviceRoom)) {
          _tmpDeviceRoom = null;
        } else {
          _tmpDeviceRoom = _cursor.getString(_cursorIndexOfDeviceRoom);
        }
        _result.setDeviceRoom(_tmpDeviceRoom);
        final long _tmpApplianceId;
        _tmpApplianceId = _cursor.getLong(_cursorIndexOfApplianceId);
        _result.setApplianceId(_tmpApplianceId);
        final long _tmpDeviceJoinTime;
        _tmpDeviceJoinTime = _cursor.getLong(_cursorIndexOfDeviceJoinTime);
        _result.setDeviceJoinTime(_tmpDeviceJoinTime);
        final Boolean _tmpOnlineStatus;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfOnlineStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfOnlineStatus);
        }
        _tmpOnlineStatus = _tmp == null ? null : _tmp != 0;
        _result.setOnlineStatus(_tmpOnlineStatus);
        final Integer _tmpCurDevConnectNum;
        if (_cursor.isNull(_cursorIndexOfCurDevConnectNum)) {
          _tmpCurDevConnectNum = null;
        } else {
          _tmpCurDevConnectNum = _cursor.getInt(_cursorIndexOfCurDevConnectNum);
        }
        _result.setCurDevConnectNum(_tmpCurDevConnectNum);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _result.setMac(_tmpMac);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every path, including when mapping
      // throws, because this statement serves only this one call.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the devices of one family in one room as LiveData that reruns on each write to
   * familydevicebean. With no ORDER BY, the SQL does not fix the order of the list.
   */
  @Override
  public LiveData<List<FamilyDeviceBean>> queryRoomDeviceLD(final long familyId,
      final String deviceRoom) {
    final String _sql = "SELECT * FROM familydevicebean WHERE familyId = ? AND deviceRoom = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, familyId);
    _argIndex = 2;
    // A null room binds SQL NULL, and deviceRoom = NULL never matches. A null argument therefore
    // always yields an empty list, even for devices whose room is stored as NULL.
    if (deviceRoom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceRoom);
    }
    // Same tracking setup as queryAllByIdLD. The two-argument statement stays bound to this
    // familyId and room for every rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"familydevicebean"}, false, new Callable<List<FamilyDeviceBean>>() {
      @Override
      public List<FamilyDeviceBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "familyId");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUrl");
          final int _cursorIndexOfLocalRes = CursorUtil.getColumnIndexOrThrow(_cursor, "localRes");
          final int _cursorIndexOfDeviceRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRoom");
          final int _cursorIndexOfApplianceId = CursorUtil.getColumnIndexOrThrow(_cursor, "applianceId");
          final int _cursorIndexOfDeviceJoinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceJoinTime");
          final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
          final int _cursorIndexOfCurDevConnectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "curDevConnectNum");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          // The list is empty, not null, when the room has no devices, so observers always receive
          // a list.
          final List<FamilyDeviceBean> _result = new ArrayList<FamilyDeviceBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FamilyDeviceBean _item;
            _item = new FamilyDeviceBean();
            final long _tmpFamilyId;
            _tmpFamilyId = _cursor.getLong(_cursorIndexOfFamilyId);
            _item.setFamilyId(_tmpFamilyId);
            final String _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getString(_cursorIndexOfPid);
            }
            _item.setPid(_tmpPid);
            final String _tmpDid;
            if (_cursor.isNull(_cursorIndexOfDid)) {
              _tmpDid = null;
            } else {
              _tmpDid = _cursor.getString(_cursorIndexOfDid);
            }
            _item.setDid(_tmpDid);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.setDeviceName(_tmpDeviceName);
            final String _tmpRemoteUrl;
            if (_cursor.isNull(_cursorIndexOfRemoteUrl)) {
              _tmpRemoteUrl = null;
            } else {
              _tmpRemoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
            }
            _item.setRemoteUrl(_tmpRemoteUrl);
            final Integer _tmpLocalRes;
            if (_cursor.isNull(_cursorIndexOfLocalRes)) {
              _tmpLocalRes = null;
            } else {
              _tmpLocalRes = _cursor.getInt(_cursorIndexOfLocalRes);
            }
            _item.setLocalRes(_tmpLocalRes);
            final String _tmpDeviceRoom;
            if (_cursor.isNull(_cursorIndexOfDeviceRoom)) {
              _tmpDeviceRoom = null;
            } else {
              _tmpDeviceRoom = _cursor.getString(_cursorIndexOfDeviceRoom);
            }
            _item.setDeviceRoom(_tmpDeviceRoom);
            final long _tmpApplianceId;
            _tmpApplianceId = _cursor.getLong(_cursorIndexOfApplianceId);
            _item.setApplianceId(_tmpApplianceId);
            final long _tmpDeviceJoinTime;
            _tmpDeviceJoinTime = _cursor.getLong(_cursorIndexOfDeviceJoinTime);
            _item.setDeviceJoinTime(_tmpDeviceJoinTime);
            final Boolean _tmpOnlineStatus;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfOnlineStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfOnlineStatus);
            }
            // Same integer-to-Boolean rule as the other reads: nonzero gives true, 0 gives false,
            // NULL gives null.
            _tmpOnlineStatus = _tmp == null ? null : _tmp != 0;
            _item.setOnlineStatus(_tmpOnlineStatus);
            final Integer _tmpCurDevConnectNum;
            if (_cursor.isNull(_cursorIndexOfCurDevConnectNum)) {
              _tmpCurDevConnectNum = null;
            } else {
              _tmpCurDevConnectNum = _cursor.getInt(_cursorIndexOfCurDevConnectNum);
            }
            _item.setCurDevConnectNum(_tmpCurDevConnectNum);
            final String _tmpMac;
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
            }
            _item.setMac(_tmpMac);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the Callable is collected, for the same reason as in
        // queryAllByIdLD.
        _statement.release();
      }
    });
  }

  /**
   * Blocking form of queryAllByIdLD with the same SQL and ordering. It runs on the calling thread
   * and returns a snapshot that does not update.
   */
  @Override
  public List<FamilyDeviceBean> queryAllById(final long familyId) {
    final String _sql = "SELECT * FROM familydevicebean WHERE familyId = ? ORDER BY deviceJoinTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, familyId);
    // The guard is placed after binding but before the query. It is the same guard used by the
    // other direct reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "familyId");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUrl");
      final int _cursorIndexOfLocalRes = CursorUtil.getColumnIndexOrThrow(_cursor, "localRes");
      final int _cursorIndexOfDeviceRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRoom");
      final int _cursorIndexOfApplianceId = CursorUtil.getColumnIndexOrThrow(_cursor, "applianceId");
      final int _cursorIndexOfDeviceJoinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceJoinTime");
      final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
      final int _cursorIndexOfCurDevConnectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "curDevConnectNum");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final List<FamilyDeviceBean> _result = new ArrayList<FamilyDeviceBean>(_cursor.getCount());
      // Mapping is identical to the LiveData reads, so a change to the bean's columns must be
      // repeated in every read method and in both adapters.
      while (_cursor.moveToNext()) {
        final FamilyDeviceBean _item;
        _item = new FamilyDeviceBean();
        final long _tmpFamilyId;
        _tmpFamilyId = _cursor.getLong(_cursorIndexOfFamilyId);
        _item.setFamilyId(_tmpFamilyId);
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        _item.setPid(_tmpPid);
        final String _tmpDid;
        if (_cursor.isNull(_cursorIndexOfDid)) {
          _tmpDid = null;
        } else {
          _tmpDid = _cursor.getString(_cursorIndexOfDid);
        }
        _item.setDid(_tmpDid);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        final String _tmpRemoteUrl;
        if (_cursor.isNull(_cursorIndexOfRemoteUrl)) {
          _tmpRemoteUrl = null;
        } else {
          _tmpRemoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
        }
        _item.setRemoteUrl(_tmpRemoteUrl);
        final Integer _tmpLocalRes;
        if (_cursor.isNull(_cursorIndexOfLocalRes)) {
          _tmpLocalRes = null;
        } else {
          _tmpLocalRes = _cursor.getInt(_cursorIndexOfLocalRes);
        }
        _item.setLocalRes(_tmpLocalRes);
        final String _tmpDeviceRoom;
        if (_cursor.isNull(_cursorIndexOfDeviceRoom)) {
          _tmpDeviceRoom = null;
        } else {
          _tmpDeviceRoom = _cursor.getString(_cursorIndexOfDeviceRoom);
        }
        _item.setDeviceRoom(_tmpDeviceRoom);
        final long _tmpApplianceId;
        _tmpApplianceId = _cursor.getLong(_cursorIndexOfApplianceId);
        _item.setApplianceId(_tmpApplianceId);
        final long _tmpDeviceJoinTime;
        _tmpDeviceJoinTime = _cursor.getLong(_cursorIndexOfDeviceJoinTime);
        _item.setDeviceJoinTime(_tmpDeviceJoinTime);
        final Boolean _tmpOnlineStatus;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfOnlineStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfOnlineStatus);
        }
        // Nonzero becomes true and NULL becomes null, as in the other reads.
        _tmpOnlineStatus = _tmp == null ? null : _tmp != 0;
        _item.setOnlineStatus(_tmpOnlineStatus);
        final Integer _tmpCurDevConnectNum;
        if (_cursor.isNull(_cursorIndexOfCurDevConnectNum)) {
          _tmpCurDevConnectNum = null;
        } else {
          _tmpCurDevConnectNum = _cursor.getInt(_cursorIndexOfCurDevConnectNum);
        }
        _item.setCurDevConnectNum(_tmpCurDevConnectNum);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _item.setMac(_tmpMac);
        _result.add(_item);
      }
      // An empty family returns an empty list. The finally block below still closes the cursor and
      // releases the statement.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Searches every family for the did, not just one. A did stored in two families returns
   * whichever row SQLite yields first, and null when there is none.
   */
  @Override
  public FamilyDeviceBean queryDeviceByDid(final String did) {
    final String _sql = "SELECT * FROM familydevicebean WHERE did = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null did can never match, because did = NULL is never true, so the method then returns
    // null.
    if (did == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, did);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "familyId");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUrl");
      final int _cursorIndexOfLocalRes = CursorUtil.getColumnIndexOrThrow(_cursor, "localRes");
      final int _cursorIndexOfDeviceRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRoom");
      final int _cursorIndexOfApplianceId = CursorUtil.getColumnIndexOrThrow(_cursor, "applianceId");
      final int _cursorIndexOfDeviceJoinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceJoinTime");
      final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
      final int _cursorIndexOfCurDevConnectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "curDevConnectNum");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final FamilyDeviceBean _result;
      // Only the first row is mapped. A duplicate did in another family is silently ignored.
      if (_cursor.moveToFirst()) {
        _result = new FamilyDeviceBean();
        final long _tmpFamilyId;
        _tmpFamilyId = _cursor.getLong(_cursorIndexOfFamilyId);
        _result.setFamilyId(_tmpFamilyId);
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        _result.setPid(_tmpPid);
        final String _tmpDid;
        if (_cursor.isNull(_cursorIndexOfDid)) {
          _tmpDid = null;
        } else {
          _tmpDid = _cursor.getString(_cursorIndexOfDid);
        }
        _result.setDid(_tmpDid);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _result.setDeviceName(_tmpDeviceName);
        final String _tmpRemoteUrl;
        if (_cursor.isNull(_cursorIndexOfRemoteUrl)) {
          _tmpRemoteUrl = null;
        } else {
          _tmpRemoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
        }
        _result.setRemoteUrl(_tmpRemoteUrl);
        final Integer _tmpLocalRes;
        if (_cursor.isNull(_cursorIndexOfLocalRes)) {
          _tmpLocalRes = null;
        } else {
          _tmpLocalRes = _cursor.getInt(_cursorIndexOfLocalRes);
        }
        _result.setLocalRes(_tmpLocalRes);
        final String _tmpDeviceRoom;
        if (_cursor.isNull(_cursorIndexOfDeviceRoom)) {
          _tmpDeviceRoom = null;
        } else {
          _tmpDeviceRoom = _cursor.getString(_cursorIndexOfDeviceRoom);
        }
        _result.setDeviceRoom(_tmpDeviceRoom);
        final long _tmpApplianceId;
        _tmpApplianceId = _cursor.getLong(_cursorIndexOfApplianceId);
        _result.setApplianceId(_tmpApplianceId);
        final long _tmpDeviceJoinTime;
        _tmpDeviceJoinTime = _cursor.getLong(_cursorIndexOfDeviceJoinTime);
        _result.setDeviceJoinTime(_tmpDeviceJoinTime);
        final Boolean _tmpOnlineStatus;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfOnlineStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfOnlineStatus);
        }
        // Nonzero becomes true and NULL becomes null, matching what the adapters write.
        _tmpOnlineStatus = _tmp == null ? null : _tmp != 0;
        _result.setOnlineStatus(_tmpOnlineStatus);
        final Integer _tmpCurDevConnectNum;
        if (_cursor.isNull(_cursorIndexOfCurDevConnectNum)) {
          _tmpCurDevConnectNum = null;
        } else {
          _tmpCurDevConnectNum = _cursor.getInt(_cursorIndexOfCurDevConnectNum);
        }
        _result.setCurDevConnectNum(_tmpCurDevConnectNum);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _result.setMac(_tmpMac);
      } else {
        _result = null;
      }
      // The result is null when no row had this did, so callers must check for null before use.
      return _result;
    } finally {
      // Both resources are freed here on every path, so the pooled statement is back in the pool
      // before the method returns or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because this DAO uses no type converter classes. The only non-plain
   * field, the Boolean onlineStatus, is mapped to and from 0/1 inline in the adapters and reads
   * above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
