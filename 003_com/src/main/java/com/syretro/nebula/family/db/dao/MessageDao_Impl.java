/*
 * Stores and reads MessageBean rows in the MessageBean table through Room. The constructor builds
 * three reusable statement adapters: insert-or-replace, delete by messageId, and update by
 * messageId. Each write method runs one of these adapters inside its own transaction. The list
 * queries map every column of a row back onto a fresh MessageBean, with one blocking form and one
 * LiveData form. A count query reports how many of a user's messages have a given read flag, and
 * both LiveData queries re-run whenever the MessageBean table is invalidated.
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

import com.syretro.nebula.family.bean.MessageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation whose members all share the single RoomDatabase passed to the
 * constructor; adapters are created once and reused for every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  // Database every statement runs against; it also supplies the transactions and the invalidation
  // tracker that drive the LiveData queries.
  private final RoomDatabase __db;

  // Binds a bean into the 11-column INSERT OR REPLACE, so inserting a row that clashes with an
  // existing one on a unique key replaces that row instead of failing.
  private final EntityInsertionAdapter<MessageBean> __insertionAdapterOfMessageBean;

  // Deletes by messageId alone; the other fields of the passed bean are ignored.
  private final EntityDeletionOrUpdateAdapter<MessageBean> __deletionAdapterOfMessageBean;

  // Rewrites every column of the row whose messageId matches the bean's messageId.
  private final EntityDeletionOrUpdateAdapter<MessageBean> __updateAdapterOfMessageBean;

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageBean = new EntityInsertionAdapter<MessageBean>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: messageId is 1 and
        // createFamilyUserNick is 11. Changing one requires changing the other.
        return "INSERT OR REPLACE INTO `MessageBean` (`messageId`,`userId`,`read`,`createTime`,`messageType`,`operateType`,`messageParams`,`messageSeparator`,`familyId`,`invitationUserId`,`createFamilyUserNick`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageBean value) {
        stmt.bindLong(1, value.getMessageId());
        stmt.bindLong(2, value.getUserId());
        // The boolean is stored as an integer, true as 1 and false as 0; the queries turn it back
        // with a non-zero test.
        final int _tmp;
        _tmp = value.getRead() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getCreateTime());
        stmt.bindLong(5, value.getMessageType());
        stmt.bindLong(6, value.getOperateType());
        // The String and boxed Long fields may be null and are bound as SQL NULL. Calling
        // bindString or bindLong with a null would not store NULL.
        if (value.getMessageParams() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessageParams());
        }
        if (value.getMessageSeparator() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessageSeparator());
        }
        if (value.getFamilyId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getFamilyId());
        }
        if (value.getInvitationUserId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getInvitationUserId());
        }
        if (value.getCreateFamilyUserNick() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreateFamilyUserNick());
        }
      }
    };
    // A bean whose messageId has no row deletes nothing, and no error is raised.
    this.__deletionAdapterOfMessageBean = new EntityDeletionOrUpdateAdapter<MessageBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MessageBean` WHERE `messageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageBean value) {
        stmt.bindLong(1, value.getMessageId());
      }
    };
    this.__updateAdapterOfMessageBean = new EntityDeletionOrUpdateAdapter<MessageBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation undo only this statement and throw. A messageId
        // with no matching row updates nothing.
        return "UPDATE OR ABORT `MessageBean` SET `messageId` = ?,`userId` = ?,`read` = ?,`createTime` = ?,`messageType` = ?,`operateType` = ?,`messageParams` = ?,`messageSeparator` = ?,`familyId` = ?,`invitationUserId` = ?,`createFamilyUserNick` = ? WHERE `messageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageBean value) {
        // Parameters 1 to 11 follow the SET list in the same order as the insert binding.
        stmt.bindLong(1, value.getMessageId());
        stmt.bindLong(2, value.getUserId());
        final int _tmp;
        _tmp = value.getRead() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getCreateTime());
        stmt.bindLong(5, value.getMessageType());
        stmt.bindLong(6, value.getOperateType());
        if (value.getMessageParams() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessageParams());
        }
        if (value.getMessageSeparator() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessageSeparator());
        }
        if (value.getFamilyId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getFamilyId());
        }
        if (value.getInvitationUserId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getInvitationUserId());
        }
        if (value.getCreateFamilyUserNick() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreateFamilyUserNick());
        }
        // The twelfth parameter feeds the WHERE clause with the same messageId as parameter 1, so
        // an update never moves a row to another key.
        stmt.bindLong(12, value.getMessageId());
      }
    };
  }

  @Override
  public void insertMessage(final MessageBean messageBean) {
    // Room's check that this blocking call is not made from inside a coroutine-based transaction,
    // which would otherwise deadlock or misbehave.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped, and endTransaction in finally then
    // rolls the transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageBean.insert(messageBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final MessageBean... messageBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans in the varargs array are inserted in one transaction, so a failure on any of
      // them leaves none stored. An empty array commits nothing.
      __insertionAdapterOfMessageBean.insert(messageBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMessage(final MessageBean messageBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the bean's messageId and runs the DELETE once.
      __deletionAdapterOfMessageBean.handle(messageBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final MessageBean... messageBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple re-binds and runs the same DELETE once per bean, all inside the single
      // enclosing transaction.
      __deletionAdapterOfMessageBean.handleMultiple(messageBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMessage(final MessageBean messageBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing row is not an error; the affected-row count from handle is discarded here.
      __updateAdapterOfMessageBean.handle(messageBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final MessageBean... messageBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each bean is updated in turn within one transaction, so a thrown abort rolls back the
      // earlier updates too.
      __updateAdapterOfMessageBean.handleMultiple(messageBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMessages(final List<MessageBean> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as updateAll but takes a List, for example one already loaded with queryAllById.
      __updateAdapterOfMessageBean.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<MessageBean>> queryAllByIdLD(final long userId) {
    // Unread rows (read 0) come before read rows, each group sorted by descending messageId. For
    // example, ids 5 read, 7 unread and 3 unread come out as 7, 3, 5.
    final String _sql = "SELECT * FROM MessageBean WHERE userId = ? ORDER BY read, messageId desc";
    // Takes a pooled statement sized for one argument. It stays bound to userId for the whole life
    // of the LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The Callable re-runs whenever the MessageBean table is invalidated. The false flag means it
    // is not wrapped in a transaction. The statement is reused on every run, so it is not released
    // here.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MessageBean"}, false, new Callable<List<MessageBean>>() {
      @Override
      public List<MessageBean> call() throws Exception {
        // The false flag asks for the live cursor rather than a copied one; null means no
        // cancellation signal is attached.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run from the SELECT * result, and a missing
          // column throws instead of reading a wrong index.
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfOperateType = CursorUtil.getColumnIndexOrThrow(_cursor, "operateType");
          final int _cursorIndexOfMessageParams = CursorUtil.getColumnIndexOrThrow(_cursor, "messageParams");
          final int _cursorIndexOfMessageSeparator = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSeparator");
          final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "familyId");
          final int _cursorIndexOfInvitationUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationUserId");
          final int _cursorIndexOfCreateFamilyUserNick = CursorUtil.getColumnIndexOrThrow(_cursor, "createFamilyUserNick");
          // The list is pre-sized to the row count, so filling it never grows the backing array.
          final List<MessageBean> _result = new ArrayList<MessageBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageBean _item;
            _item = new MessageBean();
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
            _item.setMessageId(_tmpMessageId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRead);
            // Any non-zero stored value reads as true, matching the 1 written for true.
            _tmpRead = _tmp != 0;
            _item.setRead(_tmpRead);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final int _tmpMessageType;
            _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
            _item.setMessageType(_tmpMessageType);
            final int _tmpOperateType;
            _tmpOperateType = _cursor.getInt(_cursorIndexOfOperateType);
            _item.setOperateType(_tmpOperateType);
            final String _tmpMessageParams;
            // Each nullable column is tested first because reading NULL with getLong yields 0.
            // This keeps a NULL familyId or invitationUserId as null rather than 0.
            if (_cursor.isNull(_cursorIndexOfMessageParams)) {
              _tmpMessageParams = null;
            } else {
              _tmpMessageParams = _cursor.getString(_cursorIndexOfMessageParams);
            }
            _item.setMessageParams(_tmpMessageParams);
            final String _tmpMessageSeparator;
            if (_cursor.isNull(_cursorIndexOfMessageSeparator)) {
              _tmpMessageSeparator = null;
            } else {
              _tmpMessageSeparator = _cursor.getString(_cursorIndexOfMessageSeparator);
            }
            _item.setMessageSeparator(_tmpMessageSeparator);
            final Long _tmpFamilyId;
            if (_cursor.isNull(_cursorIndexOfFamilyId)) {
              _tmpFamilyId = null;
            } else {
              _tmpFamilyId = _cursor.getLong(_cursorIndexOfFamilyId);
            }
            _item.setFamilyId(_tmpFamilyId);
            final Long _tmpInvitationUserId;
            if (_cursor.isNull(_cursorIndexOfInvitationUserId)) {
              _tmpInvitationUserId = null;
            } else {
              _tmpInvitationUserId = _cursor.getLong(_cursorIndexOfInvitationUserId);
            }
            _item.setInvitationUserId(_tmpInvitationUserId);
            final String _tmpCreateFamilyUserNick;
            if (_cursor.isNull(_cursorIndexOfCreateFamilyUserNick)) {
              _tmpCreateFamilyUserNick = null;
            } else {
              _tmpCreateFamilyUserNick = _cursor.getString(_cursorIndexOfCreateFamilyUserNick);
            }
            _item.setCreateFamilyUserNick(_tmpCreateFamilyUserNick);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the bound statement must survive for the
          // next invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement is returned to Room's pool only when this Callable is
        // garbage-collected, since the LiveData may re-query at any time until then.
        _statement.release();
      }
    });
  }

  @Override
  public List<MessageBean> queryAllById(final long userId) {
    // Runs the same query as queryAllByIdLD once, on the calling thread, and returns a plain
    // snapshot that later table changes do not update.
    final String _sql = "SELECT * FROM MessageBean WHERE userId = ? ORDER BY read, messageId desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The transaction check comes after binding but before the cursor is opened, so a rejected
    // call leaves no cursor open.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfOperateType = CursorUtil.getColumnIndexOrThrow(_cursor, "operateType");
      final int _cursorIndexOfMessageParams = CursorUtil.getColumnIndexOrThrow(_cursor, "messageParams");
      final int _cursorIndexOfMessageSeparator = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSeparator");
      final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "familyId");
      final int _cursorIndexOfInvitationUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationUserId");
      final int _cursorIndexOfCreateFamilyUserNick = CursorUtil.getColumnIndexOrThrow(_cursor, "createFamilyUserNick");
      // A user with no messages yields an empty list, never null.
      final List<MessageBean> _result = new ArrayList<MessageBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageBean _item;
        _item = new MessageBean();
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        _item.setMessageId(_tmpMessageId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp != 0;
        _item.setRead(_tmpRead);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        _item.setMessageType(_tmpMessageType);
        final int _tmpOperateType;
        _tmpOperateType = _cursor.getInt(_cursorIndexOfOperateType);
        _item.setOperateType(_tmpOperateType);
        final String _tmpMessageParams;
        if (_cursor.isNull(_cursorIndexOfMessageParams)) {
          _tmpMessageParams = null;
        } else {
          _tmpMessageParams = _cursor.getString(_cursorIndexOfMessageParams);
        }
        _item.setMessageParams(_tmpMessageParams);
        final String _tmpMessageSeparator;
        if (_cursor.isNull(_cursorIndexOfMessageSeparator)) {
          _tmpMessageSeparator = null;
        } else {
          _tmpMessageSeparator = _cursor.getString(_cursorIndexOfMessageSeparator);
        }
        _item.setMessageSeparator(_tmpMessageSeparator);
        final Long _tmpFamilyId;
        if (_cursor.isNull(_cursorIndexOfFamilyId)) {
          _tmpFamilyId = null;
        } else {
          _tmpFamilyId = _cursor.getLong(_cursorIndexOfFamilyId);
        }
        _item.setFamilyId(_tmpFamilyId);
        final Long _tmpInvitationUserId;
        if (_cursor.isNull(_cursorIndexOfInvitationUserId)) {
          _tmpInvitationUserId = null;
        } else {
          _tmpInvitationUserId = _cursor.getLong(_cursorIndexOfInvitationUserId);
        }
        _item.setInvitationUserId(_tmpInvitationUserId);
        final String _tmpCreateFamilyUserNick;
        if (_cursor.isNull(_cursorIndexOfCreateFamilyUserNick)) {
          _tmpCreateFamilyUserNick = null;
        } else {
          _tmpCreateFamilyUserNick = _cursor.getString(_cursorIndexOfCreateFamilyUserNick);
        }
        _item.setCreateFamilyUserNick(_tmpCreateFamilyUserNick);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement both sit in finally, so an exception while
      // mapping rows still returns the statement to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getMessageCountLD(final long userId, final boolean read) {
    // Counts one user's messages with the given flag. Passing read=false for a user with three
    // unread messages emits 3.
    final String _sql = "SELECT COUNT(*) FROM MessageBean WHERE userId = ? AND read = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    final int _tmp;
    // The flag is bound as 1 or 0 to match how beans are written.
    _tmp = read ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return __db.getInvalidationTracker().createLiveData(new String[]{"MessageBean"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) without GROUP BY always produces exactly one row, so the null branches act
          // only as a guard and a user with no rows gets 0, not null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with the list LiveData, the two-argument statement is released only at garbage
      // collection, because every invalidation re-runs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists the type converters this DAO depends on; it needs none because every field maps directly
  // to an integer or text column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
