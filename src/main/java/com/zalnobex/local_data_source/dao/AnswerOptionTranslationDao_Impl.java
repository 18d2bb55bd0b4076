/*
 * Stores and reads AnswerOptionTranslation rows, where each row is found by its answer_option_id
 * and language_id pair and carries a nullable answer text. Every public method takes a
 * Continuation and hands its work to Room's coroutine helpers, so it runs off the caller's thread
 * and resumes the caller with the result. Inserts, deletes and updates go through three entity
 * adapters built once in the constructor. Two bulk deletes reuse shared prepared statements that
 * are acquired and released around each call. Reads build a pooled query per call and map each
 * cursor row into a new AnswerOptionTranslation, and the two upserts wrap a default interface body
 * in one database transaction.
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

import com.zalnobex.local_data_source.model.AnswerOptionTranslation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements the DAO over a single RoomDatabase; the write methods report ids or row counts, and
 * the read methods return the mapped entities.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AnswerOptionTranslationDao_Impl implements AnswerOptionTranslationDao {
  // Shared by every method below, which each begin and end their own transaction on this database.
  private final RoomDatabase db;

  // Uses INSERT OR IGNORE, so a row that clashes with an existing key or constraint is skipped
  // rather than failing the call; Android's executeInsert reports -1 for such a skipped row.
  private final EntityInsertionAdapter<AnswerOptionTranslation> insertionAdapter;

  // Matches rows only by the answer_option_id and language_id pair; the entity's answer text plays
  // no part in choosing what is deleted.
  private final EntityDeletionOrUpdateAdapter<AnswerOptionTranslation> deletionAdapter;

  // Overwrites all three columns of the row whose key pair equals the entity's own; UPDATE OR
  // ABORT makes a constraint violation throw, and the surrounding transaction is then rolled back.
  private final EntityDeletionOrUpdateAdapter<AnswerOptionTranslation> updateAdapter;

  // Despite its name, binds an answer_option_id and removes that option's translations in every
  // language.
  private final SharedSQLiteStatement deleteAnswerOptionsByAnswerIdStatement;

  // Removes at most the rows for one option in one language.
  private final SharedSQLiteStatement deleteAnswerOptionByAnswerOptionIdAndLanguageIdStatement;

  // Builds the adapters and shared statements once; SharedSQLiteStatement compiles its SQL on
  // first acquire and then reuses that statement while no other caller holds it.
  public AnswerOptionTranslationDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<AnswerOptionTranslation>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order answer, answer_option_id, language_id must match the bind indices 1 to
        // 3 below.
        return "INSERT OR IGNORE INTO `AnswerOptionTranslation` (`answer`,`answer_option_id`,`language_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AnswerOptionTranslation entity) {
        // Android's bindString rejects a null value, so a missing answer is bound explicitly as
        // SQL NULL.
        if (entity.getAnswer() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAnswer());
        }
        statement.bindLong(2, entity.getAnswerOptionId());
        statement.bindLong(3, entity.getLanguageId());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AnswerOptionTranslation>(__db) {
      @Override
      public String createQuery() {
        // Only the two key columns are bound, at indices 1 and 2.
        return "DELETE FROM `AnswerOptionTranslation` WHERE `answer_option_id` = ? AND `language_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AnswerOptionTranslation entity) {
        statement.bindLong(1, entity.getAnswerOptionId());
        statement.bindLong(2, entity.getLanguageId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<AnswerOptionTranslation>(__db) {
      @Override
      public String createQuery() {
        // Five placeholders: the first three feed SET and the last two feed WHERE.
        return "UPDATE OR ABORT `AnswerOptionTranslation` SET `answer` = ?,`answer_option_id` = ?,`language_id` = ? WHERE `answer_option_id` = ? AND `language_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AnswerOptionTranslation entity) {
        if (entity.getAnswer() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAnswer());
        }
        statement.bindLong(2, entity.getAnswerOptionId());
        statement.bindLong(3, entity.getLanguageId());
        // WHERE gets the same key values that SET writes, so this adapter can change only the
        // answer text; an entity whose pair matches no row updates nothing and counts 0.
        statement.bindLong(4, entity.getAnswerOptionId());
        statement.bindLong(5, entity.getLanguageId());
      }
    };
    this.deleteAnswerOptionsByAnswerIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AnswerOptionTranslation WHERE AnswerOptionTranslation.answer_option_id = ?";
        return _query;
      }
    };
    this.deleteAnswerOptionByAnswerOptionIdAndLanguageIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AnswerOptionTranslation WHERE AnswerOptionTranslation.answer_option_id = ? AND AnswerOptionTranslation.language_id = ?";
        return _query;
      }
    };
  }

  // Inserts the whole array in one transaction and returns the new row ids in input order, with -1
  // for each row the IGNORE clause skipped; if any insert throws, none of them is kept.
  @Override
  public Object insert(final AnswerOptionTranslation[] entities,
      final Continuation<? super List<Long>> $completion) {
    // The true flag runs the Callable on Room's transaction executor; the returned Object is the
    // suspended result, not the id list itself.
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // setTransactionSuccessful is reached only if the insert returns normally, so an exception
        // skips it and endTransaction in the finally block rolls everything back.
        db.beginTransaction();
        try {
          final List<Long> _result = insertionAdapter.insertAndReturnIdsList(entities);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same as the array form, taking any List of entities; the returned ids follow the list order.
  @Override
  public Object insert(final List<? extends AnswerOptionTranslation> entities,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          final List<Long> _result = insertionAdapter.insertAndReturnIdsList(entities);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Single-row form; the result is the new row id, or -1 when the row was ignored.
  @Override
  public Object insert(final AnswerOptionTranslation entity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          final Long _result = insertionAdapter.insertAndReturnId(entity);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the total number of rows removed; for example, deleting three entities where one pair
  // has no row returns 2.
  @Override
  public Object delete(final AnswerOptionTranslation[] entities,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // handleMultiple executes the delete once per entity and sums the affected-row counts
          // into the total.
          _total += deletionAdapter.handleMultiple(entities);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // List form of the bulk delete, with the same counting and all-or-nothing transaction.
  @Override
  public Object delete(final List<? extends AnswerOptionTranslation> entities,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total += deletionAdapter.handleMultiple(entities);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns 1 if the entity's key pair existed and 0 if it did not.
  @Override
  public Object delete(final AnswerOptionTranslation entity,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total += deletionAdapter.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the count of rows whose answer was rewritten; entities with no matching key pair add
  // nothing to it.
  @Override
  public Object update(final AnswerOptionTranslation[] entities,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total += updateAdapter.handleMultiple(entities);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // List form of the bulk update.
  @Override
  public Object update(final List<? extends AnswerOptionTranslation> entities,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total += updateAdapter.handleMultiple(entities);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns 1 when a row with the entity's key pair exists, otherwise 0.
  @Override
  public Object update(final AnswerOptionTranslation entity,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total += updateAdapter.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes every language's translation for the given option and returns how many rows went, e.g.
  // 3 for an option translated into three languages, or 0 if it had none.
  @Override
  public Object deleteAnswerOptionsByAnswerId(final long answerOptionId,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The value is bound before the transaction opens; acquire hands out the shared statement,
        // or a fresh one if another call is already using it.
        final SupportSQLiteStatement _stmt = deleteAnswerOptionsByAnswerIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, answerOptionId);
        db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          // Released in finally, after the transaction ends, so even a failed delete returns the
          // statement for reuse by the next call.
          deleteAnswerOptionsByAnswerIdStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Binds answerOptionId at index 1 and languageId at index 2 and returns 0 or the number of
  // matching rows removed.
  @Override
  public Object deleteAnswerOptionByAnswerOptionIdAndLanguageId(final long answerOptionId,
      final long languageId, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteAnswerOptionByAnswerOptionIdAndLanguageIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, answerOptionId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, languageId);
        db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          deleteAnswerOptionByAnswerOptionIdAndLanguageIdStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs the DAO interface's default upsert body inside withTransaction, so any calls it makes
  // back into this DAO share one transaction and commit or roll back together.
  @Override
  public Object upsert(final AnswerOptionTranslation answerOptionTranslation,
      final Continuation<? super Long> $completion) {
    return RoomDatabaseKt.withTransaction(db, (__cont) ->
        AnswerOptionTranslationDao.DefaultImpls.upsert(AnswerOptionTranslationDao_Impl.this, answerOptionTranslation, __cont), $completion);
  }

  // List form; the default body receives the whole list within that single transaction.
  @Override
  public Object upsert(final List<AnswerOptionTranslation> answerOptionTranslations,
      final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(db, (__cont) ->
        AnswerOptionTranslationDao.DefaultImpls.upsert(AnswerOptionTranslationDao_Impl.this, answerOptionTranslations, __cont), $completion);
  }

  // Loads every translation row; an empty table gives an empty list, never null.
  @Override
  public Object getAnswerOptionTranslations(
      final Continuation<? super List<AnswerOptionTranslation>> $completion) {
    final String _sql = "SELECT * FROM AnswerOptionTranslation";
    // A pooled query object with no arguments; it must be released once the cursor is finished, as
    // done in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute so that cancelling the caller's coroutine can
    // cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<List<AnswerOptionTranslation>>() {
      @Override
      public List<AnswerOptionTranslation> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            // Columns are looked up by name, so SELECT * column order does not matter; a missing
            // column throws instead of reading the wrong field.
            final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
            final int _cursorIndexOfAnswerOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_option_id");
            final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
            // Presized from the cursor's row count so the list does not grow while the rows are
            // added.
            final List<AnswerOptionTranslation> _result = new ArrayList<AnswerOptionTranslation>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final AnswerOptionTranslation _item;
              final String _tmpAnswer;
              // The answer column is nullable, so a NULL in the database stays null on the entity.
              if (_cursor.isNull(_cursorIndexOfAnswer)) {
                _tmpAnswer = null;
              } else {
                _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
              }
              final long _tmpAnswerOptionId;
              _tmpAnswerOptionId = _cursor.getLong(_cursorIndexOfAnswerOptionId);
              final long _tmpLanguageId;
              _tmpLanguageId = _cursor.getLong(_cursorIndexOfLanguageId);
              _item = new AnswerOptionTranslation(_tmpAnswer,_tmpAnswerOptionId,_tmpLanguageId);
              _result.add(_item);
            }
            // Marked successful only after all rows are read; an exception while mapping ends the
            // read transaction without success.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            // The inner finally closes the cursor and releases the pooled query before the outer
            // finally ends the transaction.
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns all translations of one option across languages, in whatever order SQLite yields them,
  // or an empty list when there are none.
  @Override
  public Object getAnswerOptionTranslationsByAnswerOptionId(final long answerOptionId,
      final Continuation<? super List<AnswerOptionTranslation>> $completion) {
    final String _sql = "SELECT * FROM AnswerOptionTranslation WHERE AnswerOptionTranslation.answer_option_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding happens here on the calling thread, before the Callable runs on Room's executor.
    _statement.bindLong(_argIndex, answerOptionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<List<AnswerOptionTranslation>>() {
      @Override
      public List<AnswerOptionTranslation> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
            final int _cursorIndexOfAnswerOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_option_id");
            final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
            final List<AnswerOptionTranslation> _result = new ArrayList<AnswerOptionTranslation>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final AnswerOptionTranslation _item;
              final String _tmpAnswer;
              if (_cursor.isNull(_cursorIndexOfAnswer)) {
                _tmpAnswer = null;
              } else {
                _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
              }
              final long _tmpAnswerOptionId;
              _tmpAnswerOptionId = _cursor.getLong(_cursorIndexOfAnswerOptionId);
              final long _tmpLanguageId;
              _tmpLanguageId = _cursor.getLong(_cursorIndexOfLanguageId);
              _item = new AnswerOptionTranslation(_tmpAnswer,_tmpAnswerOptionId,_tmpLanguageId);
              _result.add(_item);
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
    }, $completion);
  }

  // Looks up the translation for one option in one language and resumes with null when no row
  // matches.
  @Override
  public Object getAnswerOptionTranslationByAnswerOptionIdAndLanguageId(final long answerOptionId,
      final long languageId, final Continuation<? super AnswerOptionTranslation> $completion) {
    final String _sql = "SELECT * FROM AnswerOptionTranslation WHERE AnswerOptionTranslation.answer_option_id = ? AND AnswerOptionTranslation.language_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, answerOptionId);
    _argIndex = 2;
    // Index 2 carries languageId, matching the second placeholder in the WHERE clause.
    _statement.bindLong(_argIndex, languageId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<AnswerOptionTranslation>() {
      @Override
      public AnswerOptionTranslation call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
            final int _cursorIndexOfAnswerOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_option_id");
            final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
            final AnswerOptionTranslation _result;
            // Only the first row is read; any further rows with the same pair are ignored.
            if (_cursor.moveToFirst()) {
              final String _tmpAnswer;
              if (_cursor.isNull(_cursorIndexOfAnswer)) {
                _tmpAnswer = null;
              } else {
                _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
              }
              final long _tmpAnswerOptionId;
              _tmpAnswerOptionId = _cursor.getLong(_cursorIndexOfAnswerOptionId);
              final long _tmpLanguageId;
              _tmpLanguageId = _cursor.getLong(_cursorIndexOfLanguageId);
              _result = new AnswerOptionTranslation(_tmpAnswer,_tmpAnswerOptionId,_tmpLanguageId);
            } else {
              // A null result tells the caller there is no translation for this pair; it is not an
              // error.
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
    }, $completion);
  }

  // Returns an empty list because every column here maps to a String or a long, which Room binds
  // without any type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
