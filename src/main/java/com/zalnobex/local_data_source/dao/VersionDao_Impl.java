/*
 * Exposes the Version table, and its join with VersionTranslation, as suspending calls: each
 * insert, update, delete and query wraps its SQL in a Callable handed to CoroutinesRoom.execute,
 * which runs the work off the calling thread and resumes the given Continuation with the result.
 * Writes go through three entity adapters and one shared delete statement, all built once in the
 * constructor over the same RoomDatabase. Reads acquire a pooled RoomSQLiteQuery, bind their
 * arguments on the calling thread, and turn each cursor row into a Version, or into a Version key
 * mapped to its list of VersionTranslation. Each Callable opens its own transaction and marks it
 * successful only after its work finishes, so an exception rolls that call back. The two upsert
 * overloads instead run the interface's default body inside withTransaction.
 */
package com.zalnobex.local_data_source.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnobex.local_data_source.model.Version;
import com.zalnobex.local_data_source.model.VersionTranslation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Holds the database plus four reusable statement builders. None of them keeps per-call data,
 * because each call binds its own values before it executes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VersionDao_Impl implements VersionDao {
  // The database that every adapter, shared statement and query in this class runs against; every
  // transaction here begins and ends on it.
  private final RoomDatabase db;

  // Builds and binds the INSERT OR IGNORE statement used by all three insert overloads.
  private final EntityInsertionAdapter<Version> __insertionAdapterOfVersion;

  // Deletes by id alone, so the other fields of the passed Version do not affect which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<Version> __deletionAdapterOfVersion;

  // Rewrites every column of the row whose id matches the passed Version's id.
  private final EntityDeletionOrUpdateAdapter<Version> __updateAdapterOfVersion;

  // Single-parameter DELETE used only by deleteVersionById; it must be released after each use so
  // that a later call can take the cached instance again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteVersionById;

  public VersionDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // OR IGNORE means a row whose insert would break a constraint, such as an existing key, is
    // skipped silently instead of raising an error, and the stored row stays unchanged.
    this.__insertionAdapterOfVersion = new EntityInsertionAdapter<Version>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Version` (`id`,`position`,`code`,`main_icon`,`secondary_icon`,`enabled`) VALUES (?,?,?,?,?,?)";
      }

      // Placeholder order must match the column list in createQuery: id, position, code,
      // main_icon, secondary_icon, enabled. Nullable strings go through bindNull because Android's
      // bindString rejects a null value with an exception.
      @Override
      public void bind(SupportSQLiteStatement stmt, Version value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPosition());
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getMainIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMainIcon());
        }
        if (value.getSecondaryIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSecondaryIcon());
        }
        // SQLite has no boolean type, so enabled is stored as 1 for true and 0 for false; the
        // readers below turn any nonzero value back into true.
        final int _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    // Only the id placeholder is bound, so a Version carrying just the right id removes the stored
    // row even if its other fields are stale.
    this.__deletionAdapterOfVersion = new EntityDeletionOrUpdateAdapter<Version>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Version` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Version value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // OR ABORT makes a constraint violation throw; inside the caller's transaction that exception
    // skips setTransactionSuccessful, and endTransaction then rolls back the whole call.
    this.__updateAdapterOfVersion = new EntityDeletionOrUpdateAdapter<Version>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Version` SET `id` = ?,`position` = ?,`code` = ?,`main_icon` = ?,`secondary_icon` = ?,`enabled` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Version value) {
        // The new values fill placeholders 1 to 6 and the key fills 7. Both come from the same
        // getId, so this statement never moves a row to a new id; it only overwrites the other
        // five columns of the row with that id.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPosition());
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getMainIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMainIcon());
        }
        if (value.getSecondaryIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSecondaryIcon());
        }
        final int _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // Placeholder 7 is the WHERE key. If no row has this id, nothing changes and this entity
        // adds 0 to the caller's count.
        stmt.bindLong(7, value.getId());
      }
    };
    // Unlike the adapters, this statement takes a raw id, so callers can delete a row without
    // first building a Version.
    this.__preparedStmtOfDeleteVersionById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Version WHERE Version.id = ?";
        return _query;
      }
    };
  }

  // Inserts the whole array in one transaction and returns one row id per element, in input order.
  // A conflicting element that OR IGNORE skips gets -1 in its slot. Example: with id 5 already
  // stored, inserting ids [5, 6] gives [-1, row id of 6].
  @Override
  public Object insert(final Version[] entities,
      final Continuation<? super List<Long>> continuation) {
    // The true flag tells CoroutinesRoom that the work needs a transaction, so it is dispatched on
    // the database's transaction dispatcher rather than the query one.
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // The three transaction calls must keep this order. endTransaction commits only if
        // setTransactionSuccessful ran first, so an exception from the adapter skips that step and
        // undoes every row already inserted during this call.
        db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfVersion.insertAndReturnIdsList(entities);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same as the array overload. An empty list runs an empty transaction and returns an empty id
  // list.
  @Override
  public Object insert(final List<? extends Version> entities,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // The transaction makes a multi-row insert all or nothing and keeps the ids in the
        // returned list in step with the input order.
        db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfVersion.insertAndReturnIdsList(entities);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Single-row form: returns the new row id, or -1 when OR IGNORE skipped the row because of a
  // conflict.
  @Override
  public Object insert(final Version entity, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          long _result = __insertionAdapterOfVersion.insertAndReturnId(entity);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes each element by its id and returns the total number of rows removed; elements whose id
  // is not stored add 0. Example: deleting ids [1, 2, 9] when only 1 and 2 exist returns 2.
  @Override
  public Object delete(final Version[] entities, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // handleMultiple runs the bound DELETE once per element and sums the affected-row counts
          // into _total, which starts at 0.
          _total +=__deletionAdapterOfVersion.handleMultiple(entities);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // List form of the array delete, with the same counting; an empty list returns 0 without
  // touching any row.
  @Override
  public Object delete(final List<? extends Version> entities,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=__deletionAdapterOfVersion.handleMultiple(entities);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the number of rows whose id matched the entity's id, and 0 when none did, so 0 tells
  // the caller nothing was removed.
  @Override
  public Object delete(final Version entity, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=__deletionAdapterOfVersion.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates each element's row by id in one transaction and returns how many rows changed. Ids not
  // in the table add 0, so the result can be lower than the array length. Example: updating three
  // Versions of which two are stored returns 2.
  @Override
  public Object update(final Version[] entities, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // If any element breaks a constraint, OR ABORT throws here and endTransaction also rolls
          // back the updates already made for earlier elements in this call.
          _total +=__updateAdapterOfVersion.handleMultiple(entities);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // List form of the array update, with the same counting and rollback rules.
  @Override
  public Object update(final List<? extends Version> entities,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=__updateAdapterOfVersion.handleMultiple(entities);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Single-entity update. A result of 0 means no stored row had this id, which lets a caller tell
  // a successful update from a miss.
  @Override
  public Object update(final Version entity, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=__updateAdapterOfVersion.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object upsert(final Version version, final Continuation<? super Long> continuation) {
    // Calls VersionDao's default upsert body with this instance as the receiver, wrapped in
    // withTransaction, so all database work done inside that body shares one transaction and
    // commits or rolls back as a unit.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> VersionDao.DefaultImpls.upsert(VersionDao_Impl.this, version, __cont), continuation);
  }

  @Override
  public Object upsert(final List<Version> versions, final Continuation<? super List<Long>> continuation) {
    // List form. The default body receives the whole list under one transaction, so an exception
    // that escapes it rolls back everything it had written for that list.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> VersionDao.DefaultImpls.upsert(VersionDao_Impl.this, versions, __cont), continuation);
  }

  // Deletes by raw id and returns the number of rows removed; the result is 0 when the id is
  // absent.
  @Override
  public Object deleteVersionById(final long id,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // acquire returns the cached compiled statement, or a fresh one if that instance is
        // already in use. The id must be bound before the statement executes, and the statement
        // must be released afterwards.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVersionById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        db.beginTransaction();
        try {
          // executeUpdateDelete returns the affected-row count, which is boxed into the Integer
          // that the continuation receives.
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          // Released after endTransaction in the same finally block, so the statement goes back to
          // its shared slot whether the delete succeeded or threw.
          __preparedStmtOfDeleteVersionById.release(_stmt);
        }
      }
    }, continuation);
  }

  // Loads every Version row. There is no ORDER BY, so the list follows whatever order SQLite
  // returns, not the position column.
  @Override
  public Object getVersions(final Continuation<? super List<Version>> continuation) {
    final String _sql = "SELECT * FROM Version";
    // The zero is the number of arguments the pooled query holds. The query is released in the
    // inner finally after the cursor closes, so it cannot be reused once the Callable returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<List<Version>>() {
      @Override
      public List<Version> call() throws Exception {
        db.beginTransaction();
        try {
          // The false flag asks DBUtil not to copy the cursor into memory first, so rows are read
          // directly while the transaction is still open.
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            // Column indexes are looked up by name once before the loop. getColumnIndexOrThrow
            // fails at once if a column is missing, rather than letting each row read a wrong
            // position.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfMainIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "main_icon");
            final int _cursorIndexOfSecondaryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_icon");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
            // getCount presizes the list. An empty table yields an empty list, never null.
            final List<Version> _result = new ArrayList<Version>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Version _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final String _tmpCode;
              // code, main_icon and secondary_icon may be NULL in the table; each check keeps such
              // a value as null in the built Version.
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              final String _tmpMainIcon;
              if (_cursor.isNull(_cursorIndexOfMainIcon)) {
                _tmpMainIcon = null;
              } else {
                _tmpMainIcon = _cursor.getString(_cursorIndexOfMainIcon);
              }
              final String _tmpSecondaryIcon;
              if (_cursor.isNull(_cursorIndexOfSecondaryIcon)) {
                _tmpSecondaryIcon = null;
              } else {
                _tmpSecondaryIcon = _cursor.getString(_cursorIndexOfSecondaryIcon);
              }
              final boolean _tmpEnabled;
              final int _tmp;
              // Any nonzero stored value counts as enabled: 1 and 2 both give true, and only 0
              // gives false.
              _tmp = _cursor.getInt(_cursorIndexOfEnabled);
              _tmpEnabled = _tmp != 0;
              // Arguments follow the Version constructor's order and must be kept in step with it
              // if the fields are ever reordered.
              _item = new Version(_tmpId,_tmpPosition,_tmpCode,_tmpMainIcon,_tmpSecondaryIcon,_tmpEnabled);
              _result.add(_item);
            }
            // Marked successful only after every row has been built. The read changes nothing, so
            // success just lets endTransaction close normally instead of rolling back.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor and the pooled query are freed here, before endTransaction in the outer
            // finally, on both the success path and the error path.
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the Version with the given id, or null when none exists. If several rows matched, only
  // the first is used.
  @Override
  public Object getVersionById(final long id, final Continuation<? super Version> continuation) {
    final String _sql = "SELECT * FROM Version WHERE Version.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound on the calling thread, before execute is called, so the query is complete
    // when the Callable later runs on another thread.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<Version>() {
      @Override
      public Version call() throws Exception {
        final String _tmpCode;
        final String _tmpMainIcon;
        final String _tmpSecondaryIcon;
        final boolean _tmpEnabled;
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfMainIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "main_icon");
            final int _cursorIndexOfSecondaryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_icon");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
            final Version _result;
            // moveToFirst returns false for an empty result, which is the not-found case handled
            // by the else branch.
            if(_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              if (_cursor.isNull(_cursorIndexOfMainIcon)) {
                _tmpMainIcon = null;
              } else {
                _tmpMainIcon = _cursor.getString(_cursorIndexOfMainIcon);
              }
              if (_cursor.isNull(_cursorIndexOfSecondaryIcon)) {
                _tmpSecondaryIcon = null;
              } else {
                _tmpSecondaryIcon = _cursor.getString(_cursorIndexOfSecondaryIcon);
              }
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfEnabled);
              _tmpEnabled = _tmp != 0;
              _result = new Version(_tmpId,_tmpPosition,_tmpCode,_tmpMainIcon,_tmpSecondaryIcon,_tmpEnabled);
            } else {
              // A miss resolves the continuation with null instead of throwing, so callers must
              // handle null.
              _result = null;
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Looks up a Version by code and returns only the first matching row. With no ORDER BY, which
  // row wins among duplicate codes is up to SQLite.
  @Override
  public Object getVersionByCode(final String code, final Continuation<? super Version> continuation) {
    final String _sql = "SELECT * FROM Version WHERE Version.code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds SQL NULL. Because code = NULL is never true in SQL, a null argument always
    // resolves to null, even when a stored row has a NULL code.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<Version>() {
      @Override
      public Version call() throws Exception {
        final String _tmpCode;
        final String _tmpMainIcon;
        final String _tmpSecondaryIcon;
        final boolean _tmpEnabled;
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfMainIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "main_icon");
            final int _cursorIndexOfSecondaryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_icon");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
            final Version _result;
            if(_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              if (_cursor.isNull(_cursorIndexOfMainIcon)) {
                _tmpMainIcon = null;
              } else {
                _tmpMainIcon = _cursor.getString(_cursorIndexOfMainIcon);
              }
              if (_cursor.isNull(_cursorIndexOfSecondaryIcon)) {
                _tmpSecondaryIcon = null;
              } else {
                _tmpSecondaryIcon = _cursor.getString(_cursorIndexOfSecondaryIcon);
              }
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfEnabled);
              _tmpEnabled = _tmp != 0;
              _result = new Version(_tmpId,_tmpPosition,_tmpCode,_tmpMainIcon,_tmpSecondaryIcon,_tmpEnabled);
            } else {
              _result = null;
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Groups each Version with its translations. The inner join keeps only pairs whose version_id
  // equals the Version's id, so a Version with no translations is left out of the map instead of
  // being mapped to an empty list.
  @Override
  public Object getVersionsWithTranslations(
      final Continuation<? super Map<Version, ? extends List<VersionTranslation>>> continuation) {
    // Both tables' columns come back side by side in one row, and each column is then found by its
    // bare name, so a column name present in both tables would be read from only one of them.
    final String _sql = "SELECT * FROM Version INNER JOIN VersionTranslation WHERE Version.id = VersionTranslation.version_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<Map<Version, ? extends List<VersionTranslation>>>() {
      @Override
      public Map<Version, ? extends List<VersionTranslation>> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfMainIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "main_icon");
            final int _cursorIndexOfSecondaryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_icon");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "version_id");
            final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
            // LinkedHashMap keeps Versions in the order their first row appeared. Example: rows
            // (v1, en), (v2, en), (v1, de) produce {v1=[en, de], v2=[en]}.
            final Map<Version, List<VersionTranslation>> _result = new LinkedHashMap<Version, List<VersionTranslation>>();
            while (_cursor.moveToNext()) {
              final Version _key;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              final String _tmpMainIcon;
              if (_cursor.isNull(_cursorIndexOfMainIcon)) {
                _tmpMainIcon = null;
              } else {
                _tmpMainIcon = _cursor.getString(_cursorIndexOfMainIcon);
              }
              final String _tmpSecondaryIcon;
              if (_cursor.isNull(_cursorIndexOfSecondaryIcon)) {
                _tmpSecondaryIcon = null;
              } else {
                _tmpSecondaryIcon = _cursor.getString(_cursorIndexOfSecondaryIcon);
              }
              final boolean _tmpEnabled;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfEnabled);
              _tmpEnabled = _tmp != 0;
              _key = new Version(_tmpId,_tmpPosition,_tmpCode,_tmpMainIcon,_tmpSecondaryIcon,_tmpEnabled);
              // A fresh Version is built for every row and used as the lookup key, so rows merge
              // under one key only when Version's equals and hashCode treat the two instances as
              // equal.
              List<VersionTranslation> _tmpValue = _result.get(_key);
              if (_tmpValue == null) {
                _tmpValue = new ArrayList<VersionTranslation>();
                _result.put(_key, _tmpValue);
              }
              // The translation is skipped only when all five of its columns are NULL. Here
              // version_id always equals a non-null Version.id, so a joined row never meets that
              // test and each row adds one translation.
              if (!(_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfInfo) && _cursor.isNull(_cursorIndexOfVersionId) && _cursor.isNull(_cursorIndexOfLanguageId))) {
                final VersionTranslation _item_1;
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                  _tmpSubtitle = null;
                } else {
                  _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                final String _tmpInfo;
                if (_cursor.isNull(_cursorIndexOfInfo)) {
                  _tmpInfo = null;
                } else {
                  _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                }
                final long _tmpVersionId;
                _tmpVersionId = _cursor.getLong(_cursorIndexOfVersionId);
                final long _tmpLanguageId;
                _tmpLanguageId = _cursor.getLong(_cursorIndexOfLanguageId);
                // Arguments follow the VersionTranslation constructor's order: title, subtitle,
                // info, version_id, language_id.
                _item_1 = new VersionTranslation(_tmpTitle,_tmpSubtitle,_tmpInfo,_tmpVersionId,_tmpLanguageId);
                _tmpValue.add(_item_1);
              }
            }
            db.setTransactionSuccessful();
            // Since the join drops Versions that have no translation, each list in the returned
            // map holds at least one element.
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same grouping as getVersionsWithTranslations, limited to translations in one language. A
  // Version with no translation in that language is left out of the map entirely.
  @Override
  public Object getVersionsWithTranslationsByLanguageId(final long languageId,
      final Continuation<? super Map<Version, ? extends List<VersionTranslation>>> continuation) {
    final String _sql = "SELECT * FROM Version INNER JOIN VersionTranslation WHERE Version.id = VersionTranslation.version_id AND VersionTranslation.language_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The language id fills the only placeholder and is bound before execute, on the calling
    // thread.
    _statement.bindLong(_argIndex, languageId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<Map<Version, ? extends List<VersionTranslation>>>() {
      @Override
      public Map<Version, ? extends List<VersionTranslation>> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfMainIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "main_icon");
            final int _cursorIndexOfSecondaryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_icon");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "version_id");
            final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
            // Same insertion-ordered grouping as the unfiltered query. Example: for language 3
            // with rows (v1, t1), (v2, t2) the result is {v1=[t1], v2=[t2]}.
            final Map<Version, List<VersionTranslation>> _result = new LinkedHashMap<Version, List<VersionTranslation>>();
            while (_cursor.moveToNext()) {
              final Version _key;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              final String _tmpMainIcon;
              if (_cursor.isNull(_cursorIndexOfMainIcon)) {
                _tmpMainIcon = null;
              } else {
                _tmpMainIcon = _cursor.getString(_cursorIndexOfMainIcon);
              }
              final String _tmpSecondaryIcon;
              if (_cursor.isNull(_cursorIndexOfSecondaryIcon)) {
                _tmpSecondaryIcon = null;
              } else {
                _tmpSecondaryIcon = _cursor.getString(_cursorIndexOfSecondaryIcon);
              }
              final boolean _tmpEnabled;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfEnabled);
              _tmpEnabled = _tmp != 0;
              _key = new Version(_tmpId,_tmpPosition,_tmpCode,_tmpMainIcon,_tmpSecondaryIcon,_tmpEnabled);
              List<VersionTranslation> _tmpValue = _result.get(_key);
              if (_tmpValue == null) {
                _tmpValue = new ArrayList<VersionTranslation>();
                _result.put(_key, _tmpValue);
              }
              // As in the unfiltered query, version_id is never NULL in a joined row, so this test
              // always lets the translation through.
              if (!(_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfInfo) && _cursor.isNull(_cursorIndexOfVersionId) && _cursor.isNull(_cursorIndexOfLanguageId))) {
                final VersionTranslation _item_1;
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                  _tmpSubtitle = null;
                } else {
                  _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                final String _tmpInfo;
                if (_cursor.isNull(_cursorIndexOfInfo)) {
                  _tmpInfo = null;
                } else {
                  _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                }
                final long _tmpVersionId;
                _tmpVersionId = _cursor.getLong(_cursorIndexOfVersionId);
                final long _tmpLanguageId;
                _tmpLanguageId = _cursor.getLong(_cursorIndexOfLanguageId);
                _item_1 = new VersionTranslation(_tmpTitle,_tmpSubtitle,_tmpInfo,_tmpVersionId,_tmpLanguageId);
                _tmpValue.add(_item_1);
              }
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns a map rather than a single Version. An empty map means either that no Version has this
  // id or that it has no translations, since the join drops both cases alike.
  @Override
  public Object getVersionWithTranslationsById(final long id,
      final Continuation<? super Map<Version, ? extends List<VersionTranslation>>> continuation) {
    // The id filter and the join condition both sit in WHERE; swapping the two terms would not
    // change which rows match.
    final String _sql = "SELECT * FROM Version INNER JOIN VersionTranslation WHERE Version.id = ? AND Version.id = VersionTranslation.version_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<Map<Version, ? extends List<VersionTranslation>>>() {
      @Override
      public Map<Version, ? extends List<VersionTranslation>> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfMainIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "main_icon");
            final int _cursorIndexOfSecondaryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_icon");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "version_id");
            final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
            // Every row carries the same bound id, so rows whose Version columns are equal fold
            // into one entry that holds all of its translations.
            final Map<Version, List<VersionTranslation>> _result = new LinkedHashMap<Version, List<VersionTranslation>>();
            while (_cursor.moveToNext()) {
              final Version _key;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              final String _tmpMainIcon;
              if (_cursor.isNull(_cursorIndexOfMainIcon)) {
                _tmpMainIcon = null;
              } else {
                _tmpMainIcon = _cursor.getString(_cursorIndexOfMainIcon);
              }
              final String _tmpSecondaryIcon;
              if (_cursor.isNull(_cursorIndexOfSecondaryIcon)) {
                _tmpSecondaryIcon = null;
              } else {
                _tmpSecondaryIcon = _cursor.getString(_cursorIndexOfSecondaryIcon);
              }
              final boolean _tmpEnabled;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfEnabled);
              _tmpEnabled = _tmp != 0;
              _key = new Version(_tmpId,_tmpPosition,_tmpCode,_tmpMainIcon,_tmpSecondaryIcon,_tmpEnabled);
              List<VersionTranslation> _tmpValue = _result.get(_key);
              if (_tmpValue == null) {
                _tmpValue = new ArrayList<VersionTranslation>();
                _result.put(_key, _tmpValue);
              }
              if (!(_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfInfo) && _cursor.isNull(_cursorIndexOfVersionId) && _cursor.isNull(_cursorIndexOfLanguageId))) {
                final VersionTranslation _item_1;
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                  _tmpSubtitle = null;
                } else {
                  _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                final String _tmpInfo;
                if (_cursor.isNull(_cursorIndexOfInfo)) {
                  _tmpInfo = null;
                } else {
                  _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                }
                final long _tmpVersionId;
                _tmpVersionId = _cursor.getLong(_cursorIndexOfVersionId);
                final long _tmpLanguageId;
                _tmpLanguageId = _cursor.getLong(_cursorIndexOfLanguageId);
                _item_1 = new VersionTranslation(_tmpTitle,_tmpSubtitle,_tmpInfo,_tmpVersionId,_tmpLanguageId);
                _tmpValue.add(_item_1);
              }
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same shape as the id lookup, but filtered by code. Versions that share a code and differ in
  // any field each get their own entry in the map.
  @Override
  public Object getVersionWithTranslationsByCode(final String code,
      final Continuation<? super Map<Version, ? extends List<VersionTranslation>>> continuation) {
    final String _sql = "SELECT * FROM Version INNER JOIN VersionTranslation WHERE Version.code = ? AND Version.id = VersionTranslation.version_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // NULL never equals anything in SQL, so this branch yields an empty map. It binds NULL because
    // bindString rejects a null value.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<Map<Version, ? extends List<VersionTranslation>>>() {
      @Override
      public Map<Version, ? extends List<VersionTranslation>> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfMainIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "main_icon");
            final int _cursorIndexOfSecondaryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_icon");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "version_id");
            final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
            final Map<Version, List<VersionTranslation>> _result = new LinkedHashMap<Version, List<VersionTranslation>>();
            while (_cursor.moveToNext()) {
              final Version _key;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              final String _tmpMainIcon;
              if (_cursor.isNull(_cursorIndexOfMainIcon)) {
                _tmpMainIcon = null;
              } else {
                _tmpMainIcon = _cursor.getString(_cursorIndexOfMainIcon);
              }
              final String _tmpSecondaryIcon;
              if (_cursor.isNull(_cursorIndexOfSecondaryIcon)) {
                _tmpSecondaryIcon = null;
              } else {
                _tmpSecondaryIcon = _cursor.getString(_cursorIndexOfSecondaryIcon);
              }
              final boolean _tmpEnabled;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfEnabled);
              _tmpEnabled = _tmp != 0;
              _key = new Version(_tmpId,_tmpPosition,_tmpCode,_tmpMainIcon,_tmpSecondaryIcon,_tmpEnabled);
              List<VersionTranslation> _tmpValue = _result.get(_key);
              if (_tmpValue == null) {
                _tmpValue = new ArrayList<VersionTranslation>();
                _result.put(_key, _tmpValue);
              }
              if (!(_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfInfo) && _cursor.isNull(_cursorIndexOfVersionId) && _cursor.isNull(_cursorIndexOfLanguageId))) {
                final VersionTranslation _item_1;
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                  _tmpSubtitle = null;
                } else {
                  _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                final String _tmpInfo;
                if (_cursor.isNull(_cursorIndexOfInfo)) {
                  _tmpInfo = null;
                } else {
                  _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                }
                final long _tmpVersionId;
                _tmpVersionId = _cursor.getLong(_cursorIndexOfVersionId);
                final long _tmpLanguageId;
                _tmpLanguageId = _cursor.getLong(_cursorIndexOfLanguageId);
                _item_1 = new VersionTranslation(_tmpTitle,_tmpSubtitle,_tmpInfo,_tmpVersionId,_tmpLanguageId);
                _tmpValue.add(_item_1);
              }
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Narrows the result to one Version id and one language. The map is empty when either the
  // Version or its translation in that language is missing.
  @Override
  public Object getVersionWithTranslationByVersionIdAndLanguageId(final long versionId,
      final long languageId,
      final Continuation<? super Map<Version, ? extends List<VersionTranslation>>> continuation) {
    final String _sql = "SELECT * FROM Version INNER JOIN VersionTranslation WHERE Version.id = ? AND VersionTranslation.language_id = ? AND Version.id = VersionTranslation.version_id";
    // Two arguments: placeholder 1 takes the Version id and placeholder 2 the language id,
    // matching their order in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, versionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, languageId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<Map<Version, ? extends List<VersionTranslation>>>() {
      @Override
      public Map<Version, ? extends List<VersionTranslation>> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfMainIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "main_icon");
            final int _cursorIndexOfSecondaryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_icon");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "version_id");
            final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
            // Example: versionId 4 and languageId 2 with one matching translation gives {v4=[that
            // translation]}. A second translation row for the same pair would be appended to that
            // same list.
            final Map<Version, List<VersionTranslation>> _result = new LinkedHashMap<Version, List<VersionTranslation>>();
            while (_cursor.moveToNext()) {
              final Version _key;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              final String _tmpMainIcon;
              if (_cursor.isNull(_cursorIndexOfMainIcon)) {
                _tmpMainIcon = null;
              } else {
                _tmpMainIcon = _cursor.getString(_cursorIndexOfMainIcon);
              }
              final String _tmpSecondaryIcon;
              if (_cursor.isNull(_cursorIndexOfSecondaryIcon)) {
                _tmpSecondaryIcon = null;
              } else {
                _tmpSecondaryIcon = _cursor.getString(_cursorIndexOfSecondaryIcon);
              }
              final boolean _tmpEnabled;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfEnabled);
              _tmpEnabled = _tmp != 0;
              _key = new Version(_tmpId,_tmpPosition,_tmpCode,_tmpMainIcon,_tmpSecondaryIcon,_tmpEnabled);
              List<VersionTranslation> _tmpValue = _result.get(_key);
              if (_tmpValue == null) {
                _tmpValue = new ArrayList<VersionTranslation>();
                _result.put(_key, _tmpValue);
              }
              if (!(_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfInfo) && _cursor.isNull(_cursorIndexOfVersionId) && _cursor.isNull(_cursorIndexOfLanguageId))) {
                final VersionTranslation _item_1;
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                  _tmpSubtitle = null;
                } else {
                  _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                final String _tmpInfo;
                if (_cursor.isNull(_cursorIndexOfInfo)) {
                  _tmpInfo = null;
                } else {
                  _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                }
                final long _tmpVersionId;
                _tmpVersionId = _cursor.getLong(_cursorIndexOfVersionId);
                final long _tmpLanguageId;
                _tmpLanguageId = _cursor.getLong(_cursorIndexOfLanguageId);
                _item_1 = new VersionTranslation(_tmpTitle,_tmpSubtitle,_tmpInfo,_tmpVersionId,_tmpLanguageId);
                _tmpValue.add(_item_1);
              }
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns an empty list because each column here maps to a long, int, boolean or String, which
  // SQLite stores directly, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
