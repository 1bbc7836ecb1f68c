/*
 * Stores and reads family member records in the FamilyMemberBean table through Room. Three
 * statement adapters, built once in the constructor over the shared database, map a bean's eight
 * fields onto SQL placeholders for insert, delete and update, and each write method wraps its
 * adapter call in its own transaction. Reads bind a family id, and optionally a member id, into a
 * pooled query and turn cursor rows back into beans, either once on the calling thread or as
 * LiveData that re-runs the query whenever the table changes. Deletes and updates match rows on
 * memberId and familyId together, and the two booleans are stored as 0 or 1 integers.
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

import com.syretro.nebula.family.bean.FamilyMemberBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FamilyMemberDao_Impl implements FamilyMemberDao {
  // Database that every adapter and query runs against; it also supplies the transactions used by
  // the write methods and the invalidation tracker behind the LiveData queries.
  private final RoomDatabase __db;

  // Holds the insert SQL and the bean-to-placeholder mapping, reused for every insertMember call.
  private final EntityInsertionAdapter<FamilyMemberBean> __insertionAdapterOfFamilyMemberBean;

  // Shared by deleteMember and deleteMembers; it binds only the two key fields of a bean.
  private final EntityDeletionOrUpdateAdapter<FamilyMemberBean> __deletionAdapterOfFamilyMemberBean;

  // Binds all eight columns plus the two key columns for the WHERE clause, ten placeholders in
  // all.
  private final EntityDeletionOrUpdateAdapter<FamilyMemberBean> __updateAdapterOfFamilyMemberBean;

  // All three adapters capture the same database, so their statements run inside the transactions
  // opened by the write methods below.
  public FamilyMemberDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFamilyMemberBean = new EntityInsertionAdapter<FamilyMemberBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when a row clashes on a unique or primary key constraint, it is
        // replaced rather than the insert failing, so calling insertMember again for an existing
        // member overwrites it.
        return "INSERT OR REPLACE INTO `FamilyMemberBean` (`memberId`,`familyId`,`memberName`,`memberRule`,`memberIcon`,`memberJoinDate`,`toBeGreed`,`owner`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FamilyMemberBean value) {
        // Placeholder positions 1 to 8 must follow the column order in the INSERT text; reordering
        // either side would silently store values in the wrong columns.
        stmt.bindLong(1, value.getMemberId());
        stmt.bindLong(2, value.getFamilyId());
        // A null name is bound with bindNull so that it is stored as SQL NULL rather than passed
        // to bindString.
        if (value.getMemberName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMemberName());
        }
        stmt.bindLong(4, value.getMemberRule());
        if (value.getMemberIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMemberIcon());
        }
        stmt.bindLong(6, value.getMemberJoinDate());
        // Booleans have no SQL column type here, so true is written as 1 and false as 0; the
        // readers below turn any nonzero value back into true.
        final int _tmp = value.getToBeGreed() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1 = value.getOwner() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
      }
    };
    this.__deletionAdapterOfFamilyMemberBean = new EntityDeletionOrUpdateAdapter<FamilyMemberBean>(__db) {
      @Override
      public String createQuery() {
        // Only the two key fields take part in the match, so the other fields of the passed bean
        // can hold any values.
        return "DELETE FROM `FamilyMemberBean` WHERE `memberId` = ? AND `familyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FamilyMemberBean value) {
        stmt.bindLong(1, value.getMemberId());
        stmt.bindLong(2, value.getFamilyId());
      }
    };
    this.__updateAdapterOfFamilyMemberBean = new EntityDeletionOrUpdateAdapter<FamilyMemberBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and throw, which leaves
        // updateMember's transaction to end without being marked successful.
        return "UPDATE OR ABORT `FamilyMemberBean` SET `memberId` = ?,`familyId` = ?,`memberName` = ?,`memberRule` = ?,`memberIcon` = ?,`memberJoinDate` = ?,`toBeGreed` = ?,`owner` = ? WHERE `memberId` = ? AND `familyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FamilyMemberBean value) {
        stmt.bindLong(1, value.getMemberId());
        stmt.bindLong(2, value.getFamilyId());
        if (value.getMemberName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMemberName());
        }
        stmt.bindLong(4, value.getMemberRule());
        if (value.getMemberIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMemberIcon());
        }
        stmt.bindLong(6, value.getMemberJoinDate());
        final int _tmp = value.getToBeGreed() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1 = value.getOwner() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // The WHERE key comes from the same bean as the SET values. For example, with memberId 7
        // and familyId 3 the statement sets memberId=7 and familyId=3 WHERE memberId=7 AND
        // familyId=3, so the key columns are rewritten to their own values. A bean whose key
        // matches no row changes nothing.
        stmt.bindLong(9, value.getMemberId());
        stmt.bindLong(10, value.getFamilyId());
      }
    };
  }

  @Override
  public void insertMember(final FamilyMemberBean familyMemberBean) {
    // Guards against running this blocking write from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFamilyMemberBean.insert(familyMemberBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMember(final FamilyMemberBean familyMemberBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is discarded here. A bean with no
      // matching row deletes nothing and raises no error.
      __deletionAdapterOfFamilyMemberBean.handle(familyMemberBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMembers(final List<FamilyMemberBean> familyMembers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per list element inside this single transaction, so a
      // failure partway rolls back the earlier deletes too. An empty list commits with no change.
      __deletionAdapterOfFamilyMemberBean.handleMultiple(familyMembers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMember(final FamilyMemberBean familyMemberBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is ignored, so a missing row and a successful update look the
      // same to the caller.
      __updateAdapterOfFamilyMemberBean.handle(familyMemberBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<FamilyMemberBean>> queryAllByIdLD(final long familyId) {
    final String _sql = "SELECT * FROM FamilyMemberBean WHERE familyId=?";
    // Borrows a statement sized for one argument from Room's shared pool; it must be released
    // exactly once after its last use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, familyId);
    // The table name tells the invalidation tracker which table's changes re-run the callable, and
    // false means the query is not run inside a transaction. The callable runs again on each
    // invalidation while the LiveData is observed, so observers receive a fresh list after any
    // change to the table, including changes to other families' rows.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FamilyMemberBean"}, false, new Callable<List<FamilyMemberBean>>() {
      @Override
      public List<FamilyMemberBean> call() throws Exception {
        // The false flag leaves the cursor uncopied; it is closed in the finally block after every
        // row has been read, even if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before the loop, and reused for each row.
          // A missing column throws instead of reading the wrong data.
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "familyId");
          final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
          final int _cursorIndexOfMemberRule = CursorUtil.getColumnIndexOrThrow(_cursor, "memberRule");
          final int _cursorIndexOfMemberIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "memberIcon");
          final int _cursorIndexOfMemberJoinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "memberJoinDate");
          final int _cursorIndexOfToBeGreed = CursorUtil.getColumnIndexOrThrow(_cursor, "toBeGreed");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          // The list is presized to the row count. No matching rows gives an empty list, never
          // null.
          final List<FamilyMemberBean> _result = new ArrayList<FamilyMemberBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FamilyMemberBean _item;
            final long _tmpMemberId;
            _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
            final long _tmpFamilyId;
            _tmpFamilyId = _cursor.getLong(_cursorIndexOfFamilyId);
            final String _tmpMemberName;
            // Checking isNull first turns a NULL column into a null field on the bean.
            if (_cursor.isNull(_cursorIndexOfMemberName)) {
              _tmpMemberName = null;
            } else {
              _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
            }
            final int _tmpMemberRule;
            _tmpMemberRule = _cursor.getInt(_cursorIndexOfMemberRule);
            final String _tmpMemberIcon;
            if (_cursor.isNull(_cursorIndexOfMemberIcon)) {
              _tmpMemberIcon = null;
            } else {
              _tmpMemberIcon = _cursor.getString(_cursorIndexOfMemberIcon);
            }
            final long _tmpMemberJoinDate;
            _tmpMemberJoinDate = _cursor.getLong(_cursorIndexOfMemberJoinDate);
            final boolean _tmpToBeGreed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfToBeGreed);
            // Any nonzero value reads as true. For example, a stored 1 becomes true and 0 becomes
            // false, matching what the adapters write.
            _tmpToBeGreed = _tmp != 0;
            final boolean _tmpOwner;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOwner);
            _tmpOwner = _tmp_1 != 0;
            // The constructor arguments must follow this exact order; swapping the two long ids
            // would compile but silently mix memberId and familyId.
            _item = new FamilyMemberBean(_tmpMemberId,_tmpFamilyId,_tmpMemberName,_tmpMemberRule,_tmpMemberIcon,_tmpMemberJoinDate,_tmpToBeGreed,_tmpOwner);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release is deferred until the callable is finalized because the same bound statement is
        // queried again on every invalidation. Releasing it after the first run would return it to
        // the pool while the LiveData still uses it.
        _statement.release();
      }
    });
  }

  @Override
  public List<FamilyMemberBean> queryAllById(final long familyId) {
    final String _sql = "SELECT * FROM FamilyMemberBean WHERE familyId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, familyId);
    // Unlike the LiveData variant, this runs the query at once on the calling thread and blocks
    // until all rows are mapped.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "familyId");
      final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
      final int _cursorIndexOfMemberRule = CursorUtil.getColumnIndexOrThrow(_cursor, "memberRule");
      final int _cursorIndexOfMemberIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "memberIcon");
      final int _cursorIndexOfMemberJoinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "memberJoinDate");
      final int _cursorIndexOfToBeGreed = CursorUtil.getColumnIndexOrThrow(_cursor, "toBeGreed");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final List<FamilyMemberBean> _result = new ArrayList<FamilyMemberBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FamilyMemberBean _item;
        final long _tmpMemberId;
        _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
        final long _tmpFamilyId;
        _tmpFamilyId = _cursor.getLong(_cursorIndexOfFamilyId);
        final String _tmpMemberName;
        if (_cursor.isNull(_cursorIndexOfMemberName)) {
          _tmpMemberName = null;
        } else {
          _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
        }
        final int _tmpMemberRule;
        _tmpMemberRule = _cursor.getInt(_cursorIndexOfMemberRule);
        final String _tmpMemberIcon;
        if (_cursor.isNull(_cursorIndexOfMemberIcon)) {
          _tmpMemberIcon = null;
        } else {
          _tmpMemberIcon = _cursor.getString(_cursorIndexOfMemberIcon);
        }
        final long _tmpMemberJoinDate;
        _tmpMemberJoinDate = _cursor.getLong(_cursorIndexOfMemberJoinDate);
        final boolean _tmpToBeGreed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfToBeGreed);
        _tmpToBeGreed = _tmp != 0;
        final boolean _tmpOwner;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOwner);
        _tmpOwner = _tmp_1 != 0;
        _item = new FamilyMemberBean(_tmpMemberId,_tmpFamilyId,_tmpMemberName,_tmpMemberRule,_tmpMemberIcon,_tmpMemberJoinDate,_tmpToBeGreed,_tmpOwner);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Here the statement is released straight after its single use, inside finally, so it goes
      // back to the pool even when reading throws.
      _statement.release();
    }
  }

  @Override
  public FamilyMemberBean querySingleMember(final long familyId, final long userId) {
    final String _sql = "SELECT * FROM FamilyMemberBean WHERE familyId = ? AND memberId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // familyId fills the first placeholder and userId the second, which is compared with memberId,
    // so swapped arguments at the call site would look up a different row.
    _statement.bindLong(_argIndex, familyId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "familyId");
      final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
      final int _cursorIndexOfMemberRule = CursorUtil.getColumnIndexOrThrow(_cursor, "memberRule");
      final int _cursorIndexOfMemberIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "memberIcon");
      final int _cursorIndexOfMemberJoinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "memberJoinDate");
      final int _cursorIndexOfToBeGreed = CursorUtil.getColumnIndexOrThrow(_cursor, "toBeGreed");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final FamilyMemberBean _result;
      // Only the first row, if any, is turned into a bean; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final long _tmpMemberId;
        _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
        final long _tmpFamilyId;
        _tmpFamilyId = _cursor.getLong(_cursorIndexOfFamilyId);
        final String _tmpMemberName;
        if (_cursor.isNull(_cursorIndexOfMemberName)) {
          _tmpMemberName = null;
        } else {
          _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
        }
        final int _tmpMemberRule;
        _tmpMemberRule = _cursor.getInt(_cursorIndexOfMemberRule);
        final String _tmpMemberIcon;
        if (_cursor.isNull(_cursorIndexOfMemberIcon)) {
          _tmpMemberIcon = null;
        } else {
          _tmpMemberIcon = _cursor.getString(_cursorIndexOfMemberIcon);
        }
        final long _tmpMemberJoinDate;
        _tmpMemberJoinDate = _cursor.getLong(_cursorIndexOfMemberJoinDate);
        final boolean _tmpToBeGreed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfToBeGreed);
        _tmpToBeGreed = _tmp != 0;
        final boolean _tmpOwner;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOwner);
        _tmpOwner = _tmp_1 != 0;
        _result = new FamilyMemberBean(_tmpMemberId,_tmpFamilyId,_tmpMemberName,_tmpMemberRule,_tmpMemberIcon,_tmpMemberJoinDate,_tmpToBeGreed,_tmpOwner);
      } else {
        // No matching row yields null rather than an exception, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<FamilyMemberBean> querySingleMemberLD(final long familyId, final long userId) {
    final String _sql = "SELECT * FROM FamilyMemberBean WHERE familyId = ? AND memberId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, familyId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    // The LiveData emits null while no matching row exists and then a new bean after any change to
    // the table, even when the change touched other rows and this member is unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FamilyMemberBean"}, false, new Callable<FamilyMemberBean>() {
      @Override
      public FamilyMemberBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "familyId");
          final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
          final int _cursorIndexOfMemberRule = CursorUtil.getColumnIndexOrThrow(_cursor, "memberRule");
          final int _cursorIndexOfMemberIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "memberIcon");
          final int _cursorIndexOfMemberJoinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "memberJoinDate");
          final int _cursorIndexOfToBeGreed = CursorUtil.getColumnIndexOrThrow(_cursor, "toBeGreed");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final FamilyMemberBean _result;
          if (_cursor.moveToFirst()) {
            final long _tmpMemberId;
            _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
            final long _tmpFamilyId;
            _tmpFamilyId = _cursor.getLong(_cursorIndexOfFamilyId);
            final String _tmpMemberName;
            if (_cursor.isNull(_cursorIndexOfMemberName)) {
              _tmpMemberName = null;
            } else {
              _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
            }
            final int _tmpMemberRule;
            _tmpMemberRule = _cursor.getInt(_cursorIndexOfMemberRule);
            final String _tmpMemberIcon;
            if (_cursor.isNull(_cursorIndexOfMemberIcon)) {
              _tmpMemberIcon = null;
            } else {
              _tmpMemberIcon = _cursor.getString(_cursorIndexOfMemberIcon);
            }
            final long _tmpMemberJoinDate;
            _tmpMemberJoinDate = _cursor.getLong(_cursorIndexOfMemberJoinDate);
            final boolean _tmpToBeGreed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfToBeGreed);
            _tmpToBeGreed = _tmp != 0;
            final boolean _tmpOwner;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOwner);
            _tmpOwner = _tmp_1 != 0;
            _result = new FamilyMemberBean(_tmpMemberId,_tmpFamilyId,_tmpMemberName,_tmpMemberRule,_tmpMemberIcon,_tmpMemberJoinDate,_tmpToBeGreed,_tmpOwner);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same deferred release as the list query: the statement stays bound for every re-run of
        // this callable.
        _statement.release();
      }
    });
  }

  // No type converters are needed because every column maps directly to a long, int, boolean or
  // String field, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
