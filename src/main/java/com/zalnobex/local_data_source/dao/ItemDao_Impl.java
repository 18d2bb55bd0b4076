/*
 * Maps rows of the Item table to Item objects and back for suspend callers, using fixed SQL for
 * insert, update, delete and select, some of it joined with ItemTranslation. Each overridden
 * method passes its work, together with the caller's Continuation, to CoroutinesRoom.execute or
 * RoomDatabaseKt.withTransaction, so the work runs on the database's transaction dispatcher and
 * the result arrives by resuming the caller. Writes reuse the adapters and shared statements built
 * once in the constructor; reads take a pooled RoomSQLiteQuery for each call. Each Callable opens
 * a transaction, marks it successful only after its last step and ends it in a finally block, so
 * an exception leaves no partial change. Joined reads fold the flat join rows into a LinkedHashMap
 * from each Item to its list of ItemTranslation.
 */
package com.zalnobex.local_data_source.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import com.zalnobex.local_data_source.model.Item;
import com.zalnobex.local_data_source.model.ItemTranslation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements ItemDao over the one RoomDatabase passed to the constructor. Every adapter and shared
 * statement below belongs to that database and lives as long as this instance, so one instance can
 * serve many calls in turn, and concurrent calls as well, because SharedSQLiteStatement hands a
 * second compiled statement to a caller that finds the first one in use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemDao_Impl implements ItemDao {
  // The database every statement, adapter and transaction here goes through. A transaction opened
  // with beginTransaction has to be closed with endTransaction on the same thread, which is why
  // each Callable below pairs the two in try/finally inside a single call.
  private final RoomDatabase __db;

  // Binds one Item into the 14-placeholder INSERT OR IGNORE statement. All three insert overloads
  // share it; they differ only in whether they ask it for one id or a list of ids.
  private final EntityInsertionAdapter<Item> __insertionAdapterOfItem;

  // Deletes by the value of the id column alone, taken from Item.getId(). Every other field of the
  // Item passed in is ignored, so a copy whose other fields are out of date still removes the row
  // that carries the same id.
  private final EntityDeletionOrUpdateAdapter<Item> __deletionAdapterOfItem;

  // Rewrites all 14 columns of the row whose id equals the Item's id. The delete, update and
  // upsert paths all depend on the id held in the Item object, not on where that object came from.
  private final EntityDeletionOrUpdateAdapter<Item> __updateAdapterOfItem;

  // Compiled once and reused by deleteItemsBySectionId. That method must call acquire, bind,
  // execute and then release, in that order; a statement that is never released stays locked, and
  // every later call then has to compile a new one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemsBySectionId;

  // The single-row counterpart of the section delete, used by deleteItemById with the same
  // acquire, bind, execute and release cycle.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemById;

  // Builds every write helper eagerly. Each helper compiles its SQL only when first acquired,
  // through createQuery, so constructing this DAO runs no SQL. The database passed in must be the
  // same one whose transactions the methods below open.
  public ItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItem = new EntityInsertionAdapter<Item>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that hits a uniqueness, primary-key or NOT NULL
        // conflict instead of failing the statement, so one bad row in a batch does not abort the
        // others. The column order here fixes the 1-based indices used in bind below; adding or
        // moving a column means changing both places together.
        return "INSERT OR IGNORE INTO `Item` (`id`,`position`,`color`,`list_image`,`thumbnail_image`,`base_image`,`social_networks_image`,`type`,`bluetooth_id`,`priority`,`location_coordinates`,`gps_radius`,`gps_direction`,`section_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Item value) {
        // Index 1 is id. The primitive fields id, position, gps_radius and section_id are bound
        // with bindLong with no null branch, so the row can never get SQL NULL in those four
        // columns from this path. An int such as position is widened to long.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPosition());
        // bindString does not accept a null value, so every nullable String field needs this
        // branch. A null color becomes SQL NULL at index 3; any other value is stored as text
        // unchanged, including an empty string.
        if (value.getColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColor());
        }
        if (value.getListImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getListImage());
        }
        if (value.getThumbnailImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumbnailImage());
        }
        if (value.getBaseImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBaseImage());
        }
        if (value.getSocialNetworksImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSocialNetworksImage());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getBluetoothId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBluetoothId());
        }
        if (value.getPriority() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPriority());
        }
        if (value.getLocationCoordinates() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocationCoordinates());
        }
        // gps_radius is an int widened to long for binding. For example, a radius of 150 is stored
        // as the integer 150 at placeholder 12; a missing radius cannot be expressed, because the
        // field is primitive.
        stmt.bindLong(12, value.getGpsRadius());
        if (value.getGpsDirection() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGpsDirection());
        }
        // section_id fills the last of the 14 placeholders. The indices here must stay one-to-one
        // with the column list in createQuery, or values land in the wrong columns.
        stmt.bindLong(14, value.getSectionId());
      }
    };
    this.__deletionAdapterOfItem = new EntityDeletionOrUpdateAdapter<Item>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id of the Item is the only key, so deleting an Item object that was never stored
        // changes nothing and counts 0.
        return "DELETE FROM `Item` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Item value) {
        // Only the id reaches the statement. handle binds it once; handleMultiple rebinds this
        // single placeholder for each element and adds up the rows each execution removed.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfItem = new EntityDeletionOrUpdateAdapter<Item>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint conflict stop this statement and throw. Because the caller's
        // transaction is then never marked successful, rows of the same batch that were updated
        // earlier are rolled back too. The trailing WHERE id = ? finds the row by the Item's
        // current id.
        return "UPDATE OR ABORT `Item` SET `id` = ?,`position` = ?,`color` = ?,`list_image` = ?,`thumbnail_image` = ?,`base_image` = ?,`social_networks_image` = ?,`type` = ?,`bluetooth_id` = ?,`priority` = ?,`location_coordinates` = ?,`gps_radius` = ?,`gps_direction` = ?,`section_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Item value) {
        // Placeholder 1 writes id with the same value that placeholder 15 matches on, so this
        // statement never moves a row to a different id; an Item can only update the row that
        // already carries its own id.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPosition());
        if (value.getColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColor());
        }
        if (value.getListImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getListImage());
        }
        if (value.getThumbnailImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumbnailImage());
        }
        if (value.getBaseImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBaseImage());
        }
        if (value.getSocialNetworksImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSocialNetworksImage());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getBluetoothId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBluetoothId());
        }
        if (value.getPriority() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPriority());
        }
        if (value.getLocationCoordinates() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocationCoordinates());
        }
        stmt.bindLong(12, value.getGpsRadius());
        if (value.getGpsDirection() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGpsDirection());
        }
        stmt.bindLong(14, value.getSectionId());
        // Placeholder 15 belongs to the WHERE clause. For an Item with id 7 the statement ends in
        // WHERE id = 7 and touches only rows whose id is 7; if none exists the update counts 0 and
        // inserts nothing.
        stmt.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfDeleteItemsBySectionId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every Item of one section with a single statement. The count that
        // executeUpdateDelete reports later is the number of rows this WHERE matched.
        final String _query = "DELETE FROM Item WHERE Item.section_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItemById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes by a bare id value, so callers do not need to build an Item object to remove a
        // row.
        final String _query = "DELETE FROM Item WHERE Item.id = ?";
        return _query;
      }
    };
  }

  // The returned Object is either the coroutine suspension marker or the finished List<Long>,
  // following the Kotlin convention for suspend functions. The true argument runs the Callable on
  // Room's transaction dispatcher, which the explicit transaction inside relies on.
  @Override
  @Nullable
  public Object insert(@NonNull final Item[] items, @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // One transaction around the whole array: either every row that was not ignored is kept,
        // or, if an exception escapes, none of them is.
        __db.beginTransaction();
        try {
          // Returns one id per element, in input order. A row skipped by OR IGNORE is reported as
          // -1 instead of a row id, so a result of [12, -1] means the second element was not
          // inserted. An empty array gives an empty list.
          final List<Long> _result = __insertionAdapterOfItem.insertAndReturnIdsList(items);
          // Reached only when the inserts did not throw. Without this call, endTransaction would
          // roll back every row inserted here.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on both success and failure, so the connection is never left with an open
          // transaction that would block later writers.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The same as the array overload, for a List. An empty list still opens and commits a
  // transaction that changes nothing and resolves to an empty id list.
  @Override
  @Nullable
  public Object insert(@NonNull final List<? extends Item> items,
      @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList binds and executes the elements one at a time through a single
          // compiled statement, so the ids come back in list order; for example, inserting three
          // new items yields three ids.
          final List<Long> _result = __insertionAdapterOfItem.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resolves to the row id of the single inserted Item, or -1 when OR IGNORE skipped it because of
  // a conflict. Callers that need to know whether the row already existed can test for -1.
  @Override
  @Nullable
  public Object insert(@NonNull final Item item, @NonNull final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId executes once and returns a primitive long, boxed here into the Long
          // result.
          final Long _result = __insertionAdapterOfItem.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resolves to the number of rows actually removed, which can be lower than the array length. For
  // example, deleting Items with ids 1, 2 and 2 where both ids exist gives 2, because the second
  // delete of id 2 matches nothing.
  @Override
  @Nullable
  public Object delete(@NonNull final Item[] items, @NonNull final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // _total starts at 0 and receives a single addition. An empty array therefore resolves
          // to 0 without touching the table.
          int _total = 0;
          _total +=__deletionAdapterOfItem.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The List counterpart of the array delete. It has the same single transaction, so an exception
  // part way through restores the rows already deleted in this call.
  @Override
  @Nullable
  public Object delete(@NonNull final List<? extends Item> items,
      @NonNull final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple iterates the list, rebinding the id of each element; elements whose id
          // has no row add 0 to the total.
          _total +=__deletionAdapterOfItem.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resolves to the number of rows whose id matched the Item's id, 0 when none did. No exception
  // is raised for a missing row.
  @Override
  @Nullable
  public Object delete(@NonNull final Item item, @NonNull final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle executes the id-only DELETE once and returns its affected-row count.
          _total +=__deletionAdapterOfItem.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resolves to the total number of rows changed. Items whose id has no row add 0 and are not
  // inserted, so a smaller total than the array length shows that some items were not present in
  // the table.
  @Override
  @Nullable
  public Object update(@NonNull final Item[] items, @NonNull final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // An ABORT thrown for any element ends the loop at that element, skips
          // setTransactionSuccessful, and lets the finally roll back the rows already updated in
          // this call.
          _total +=__updateAdapterOfItem.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The List form of the batch update. It follows the same all-or-nothing rule inside one
  // transaction, and an empty list resolves to 0.
  @Override
  @Nullable
  public Object update(@NonNull final List<? extends Item> items,
      @NonNull final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // Each element is bound with all 15 placeholders, id twice, before its execution; the
          // counts of the individual executions are added into _total.
          _total +=__updateAdapterOfItem.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resolves to 1 or more when rows carrying the Item's id were rewritten, and 0 when no row had
  // that id.
  @Override
  @Nullable
  public Object update(@NonNull final Item item, @NonNull final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // A single execution through the update adapter. Its affected-row count becomes the
          // result directly, because _total starts at 0.
          _total +=__updateAdapterOfItem.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Passes control to the interface's default upsert body, giving it this instance so that the
  // body calls back into the methods of this class. withTransaction wraps the whole suspending
  // body in one transaction, so every DAO call the body makes commits or rolls back together.
  @Override
  @Nullable
  public Object upsert(final Item item, @NonNull final Continuation<? super Long> $completion) {
    // The lambda receives the continuation that withTransaction supplies inside the transaction,
    // not the outer $completion; withTransaction resumes $completion once the body finishes and
    // the transaction has ended.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ItemDao.DefaultImpls.upsert(ItemDao_Impl.this, item, __cont), $completion);
  }

  // The list variant of upsert. All elements are handled in the single transaction that
  // withTransaction opens, so a failure part way through leaves none of them changed.
  @Override
  @Nullable
  public Object upsert(final List<Item> items, @NonNull final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ItemDao.DefaultImpls.upsert(ItemDao_Impl.this, items, __cont), $completion);
  }

  // Resolves to how many Items of the section were deleted: 0 for a section id with no rows, and,
  // for example, 3 when the section held three items.
  @Override
  @Nullable
  public Object deleteItemsBySectionId(final long sectionId,
      @NonNull final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // acquire hands out the shared compiled statement, or a new one if another call currently
        // holds it, so concurrent callers never overwrite each other's bound section id.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemsBySectionId.acquire();
        int _argIndex = 1;
        // The single placeholder is bound before the transaction starts; the statement is executed
        // only inside it.
        _stmt.bindLong(_argIndex, sectionId);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows the DELETE removed, boxed into the
          // Integer result.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Release sits in the finally, after endTransaction, so the statement goes back to the
          // shared slot even when the delete throws; leaving it held would force every later call
          // to compile its own statement.
          __preparedStmtOfDeleteItemsBySectionId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Resolves to the count of rows with this id that were deleted, 0 when the id is absent. Unlike
  // delete(Item), no Item object is needed.
  @Override
  @Nullable
  public Object deleteItemById(final long itemId, @NonNull final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The same acquire and release cycle as the section delete, on its own shared statement,
        // so the two methods never share bound values.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemById.acquire();
        int _argIndex = 1;
        // The item id goes into placeholder 1 of DELETE FROM Item WHERE Item.id = ?.
        _stmt.bindLong(_argIndex, itemId);
        __db.beginTransaction();
        try {
          // Reports the rows removed; calling this again with the same id resolves to 0, because
          // the row is already gone.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Returns the statement even after an exception, so the next deleteItemById can reuse
          // the compiled SQL.
          __preparedStmtOfDeleteItemById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Loads the whole Item table into memory as a list in cursor order. An empty table resolves to
  // an empty list, never to null.
  @Override
  @Nullable
  public Object getItems(@NonNull final Continuation<? super List<Item>> $completion) {
    // There is no ORDER BY, so the list order is whatever SQLite produces; callers that depend on
    // position order have to sort the result themselves.
    final String _sql = "SELECT * FROM Item";
    // Takes a pooled query object with zero argument slots. It is handed back by release in the
    // inner finally once the cursor is closed, and it must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to execute, which cancels it when the calling coroutine is cancelled
    // before the work completes.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true runs the read on the transaction dispatcher, matching the explicit transaction opened
    // inside the Callable.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<Item>>() {
      @Override
      @Nullable
      public List<Item> call() throws Exception {
        // Reading inside a transaction keeps the whole result consistent with one state of the
        // table, even when a large cursor is filled in several window passes while other threads
        // write.
        __db.beginTransaction();
        try {
          // false tells DBUtil to use the cursor directly rather than copying it into memory
          // first, so rows are read lazily as the loop advances.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow
            // throws if a column is missing from the result, so a schema mismatch fails here
            // before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfListImage = CursorUtil.getColumnIndexOrThrow(_cursor, "list_image");
            final int _cursorIndexOfThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image");
            final int _cursorIndexOfBaseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "base_image");
            final int _cursorIndexOfSocialNetworksImage = CursorUtil.getColumnIndexOrThrow(_cursor, "social_networks_image");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfBluetoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_id");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfLocationCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "location_coordinates");
            final int _cursorIndexOfGpsRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_radius");
            final int _cursorIndexOfGpsDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_direction");
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
            // Presized to the row count, so the list never has to grow while it fills; for 40 rows
            // it reserves room for exactly 40.
            final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
            // moveToNext starts before the first row, so an empty result skips the loop body and
            // the list stays empty.
            while(_cursor.moveToNext()) {
              final Item _item;
              final long _tmpId;
              // id, position, gps_radius and section_id are read without a null check. A NULL
              // stored in any of them would come back from the cursor as 0.
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final String _tmpColor;
              // Each String column gets an explicit isNull test, so the Item receives null, which
              // mirrors the null-to-NULL mapping used when binding.
              if (_cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
              }
              final String _tmpListImage;
              if (_cursor.isNull(_cursorIndexOfListImage)) {
                _tmpListImage = null;
              } else {
                _tmpListImage = _cursor.getString(_cursorIndexOfListImage);
              }
              final String _tmpThumbnailImage;
              if (_cursor.isNull(_cursorIndexOfThumbnailImage)) {
                _tmpThumbnailImage = null;
              } else {
                _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage);
              }
              final String _tmpBaseImage;
              if (_cursor.isNull(_cursorIndexOfBaseImage)) {
                _tmpBaseImage = null;
              } else {
                _tmpBaseImage = _cursor.getString(_cursorIndexOfBaseImage);
              }
              final String _tmpSocialNetworksImage;
              if (_cursor.isNull(_cursorIndexOfSocialNetworksImage)) {
                _tmpSocialNetworksImage = null;
              } else {
                _tmpSocialNetworksImage = _cursor.getString(_cursorIndexOfSocialNetworksImage);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpBluetoothId;
              if (_cursor.isNull(_cursorIndexOfBluetoothId)) {
                _tmpBluetoothId = null;
              } else {
                _tmpBluetoothId = _cursor.getString(_cursorIndexOfBluetoothId);
              }
              final String _tmpPriority;
              if (_cursor.isNull(_cursorIndexOfPriority)) {
                _tmpPriority = null;
              } else {
                _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
              }
              final String _tmpLocationCoordinates;
              if (_cursor.isNull(_cursorIndexOfLocationCoordinates)) {
                _tmpLocationCoordinates = null;
              } else {
                _tmpLocationCoordinates = _cursor.getString(_cursorIndexOfLocationCoordinates);
              }
              final int _tmpGpsRadius;
              // gps_radius is read as an int. A stored value outside the int range would be cut
              // down by getInt, so the Item field only holds values that fit in 32 bits.
              _tmpGpsRadius = _cursor.getInt(_cursorIndexOfGpsRadius);
              final String _tmpGpsDirection;
              if (_cursor.isNull(_cursorIndexOfGpsDirection)) {
                _tmpGpsDirection = null;
              } else {
                _tmpGpsDirection = _cursor.getString(_cursorIndexOfGpsDirection);
              }
              final long _tmpSectionId;
              _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
              // The constructor arguments follow the same 14-column order as the INSERT statement;
              // reordering Item's constructor means reordering every call like this one.
              _item = new Item(_tmpId,_tmpPosition,_tmpColor,_tmpListImage,_tmpThumbnailImage,_tmpBaseImage,_tmpSocialNetworksImage,_tmpType,_tmpBluetoothId,_tmpPriority,_tmpLocationCoordinates,_tmpGpsRadius,_tmpGpsDirection,_tmpSectionId);
              _result.add(_item);
            }
            // A read-only transaction is still marked successful, so endTransaction commits rather
            // than rolls back; nothing was written either way.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closing the cursor and releasing the query sit in a finally, so both happen even
            // when mapping a row throws, for example on a missing column.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // The outer finally ends the transaction only after the cursor is closed, which keeps
          // begin and end properly nested around the read.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The same mapping as getItems, restricted to one section. An unknown section id gives an empty
  // list rather than null or an exception.
  @Override
  @Nullable
  public Object getItemsBySectionId(final long sectionId,
      @NonNull final Continuation<? super List<Item>> $completion) {
    // The section filter is the only condition and there is no ORDER BY, so the items come back in
    // the order SQLite chooses.
    final String _sql = "SELECT * FROM Item WHERE Item.section_id = ?";
    // The pooled query is sized for one argument, matching the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The section id is bound before the Callable is created, so the value is fixed when execute
    // later runs the query on another thread.
    _statement.bindLong(_argIndex, sectionId);
    // Created per call, so cancelling one caller's coroutine affects only its own query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<Item>>() {
      @Override
      @Nullable
      public List<Item> call() throws Exception {
        // Opened inside the Callable, so it lives on the dispatcher thread that also ends it in
        // the outer finally.
        __db.beginTransaction();
        try {
          // The cursor covers only the rows whose section_id equals the bound value, using the
          // same lazy, uncopied access as getItems.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Fourteen column lookups, all required. SELECT * returns exactly the Item columns
            // here, so every lookup succeeds as long as the table keeps these names.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfListImage = CursorUtil.getColumnIndexOrThrow(_cursor, "list_image");
            final int _cursorIndexOfThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image");
            final int _cursorIndexOfBaseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "base_image");
            final int _cursorIndexOfSocialNetworksImage = CursorUtil.getColumnIndexOrThrow(_cursor, "social_networks_image");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfBluetoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_id");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfLocationCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "location_coordinates");
            final int _cursorIndexOfGpsRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_radius");
            final int _cursorIndexOfGpsDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_direction");
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
            // Presized from getCount, which for this query is the number of items in the section.
            final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
            // Each pass builds one Item from the current row and appends it, so the list size
            // equals the number of matching rows.
            while(_cursor.moveToNext()) {
              final Item _item;
              final long _tmpId;
              // The primary numeric columns are read directly; they cannot be null in rows written
              // through this DAO, because the binder uses bindLong for them.
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final String _tmpColor;
              // The same null-preserving read for color as in getItems; an empty string stays an
              // empty string and only SQL NULL becomes null.
              if (_cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
              }
              final String _tmpListImage;
              if (_cursor.isNull(_cursorIndexOfListImage)) {
                _tmpListImage = null;
              } else {
                _tmpListImage = _cursor.getString(_cursorIndexOfListImage);
              }
              final String _tmpThumbnailImage;
              if (_cursor.isNull(_cursorIndexOfThumbnailImage)) {
                _tmpThumbnailImage = null;
              } else {
                _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage);
              }
              final String _tmpBaseImage;
              if (_cursor.isNull(_cursorIndexOfBaseImage)) {
                _tmpBaseImage = null;
              } else {
                _tmpBaseImage = _cursor.getString(_cursorIndexOfBaseImage);
              }
              final String _tmpSocialNetworksImage;
              if (_cursor.isNull(_cursorIndexOfSocialNetworksImage)) {
                _tmpSocialNetworksImage = null;
              } else {
                _tmpSocialNetworksImage = _cursor.getString(_cursorIndexOfSocialNetworksImage);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpBluetoothId;
              if (_cursor.isNull(_cursorIndexOfBluetoothId)) {
                _tmpBluetoothId = null;
              } else {
                _tmpBluetoothId = _cursor.getString(_cursorIndexOfBluetoothId);
              }
              final String _tmpPriority;
              if (_cursor.isNull(_cursorIndexOfPriority)) {
                _tmpPriority = null;
              } else {
                _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
              }
              final String _tmpLocationCoordinates;
              if (_cursor.isNull(_cursorIndexOfLocationCoordinates)) {
                _tmpLocationCoordinates = null;
              } else {
                _tmpLocationCoordinates = _cursor.getString(_cursorIndexOfLocationCoordinates);
              }
              final int _tmpGpsRadius;
              // gps_radius again comes through getInt, matching the int field of Item.
              _tmpGpsRadius = _cursor.getInt(_cursorIndexOfGpsRadius);
              final String _tmpGpsDirection;
              if (_cursor.isNull(_cursorIndexOfGpsDirection)) {
                _tmpGpsDirection = null;
              } else {
                _tmpGpsDirection = _cursor.getString(_cursorIndexOfGpsDirection);
              }
              final long _tmpSectionId;
              _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
              // Every row becomes a fresh Item; no instance is shared between calls, so callers
              // may keep the list without it changing later.
              _item = new Item(_tmpId,_tmpPosition,_tmpColor,_tmpListImage,_tmpThumbnailImage,_tmpBaseImage,_tmpSocialNetworksImage,_tmpType,_tmpBluetoothId,_tmpPriority,_tmpLocationCoordinates,_tmpGpsRadius,_tmpGpsDirection,_tmpSectionId);
              _result.add(_item);
            }
            // Commits the read transaction so that endTransaction does not treat it as failed.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The query object returns to Room's pool here; binding it again after this point
            // would affect some other query.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Always runs, so a failed read never leaves a transaction open on the connection.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resolves to the Item with this id, or null when no row matches. The nullable return is the
  // only signal that the id is unknown.
  @Override
  @Nullable
  public Object getItemById(final long itemId, @NonNull final Continuation<? super Item> $completion) {
    // Selects by id with no LIMIT; the handling of several matching rows is decided by moveToFirst
    // below.
    final String _sql = "SELECT * FROM Item WHERE Item.id = ?";
    // One argument slot for the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound into slot 1 at call time, before execute schedules the Callable.
    _statement.bindLong(_argIndex, itemId);
    // Handed to execute, which cancels it when the caller's coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Item>() {
      @Override
      @Nullable
      public Item call() throws Exception {
        // The single-row read runs inside a transaction like the list reads, so its commit and end
        // behave the same way.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // The column lookups happen even when the result is empty, so a missing column throws
            // regardless of whether the id exists.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfListImage = CursorUtil.getColumnIndexOrThrow(_cursor, "list_image");
            final int _cursorIndexOfThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image");
            final int _cursorIndexOfBaseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "base_image");
            final int _cursorIndexOfSocialNetworksImage = CursorUtil.getColumnIndexOrThrow(_cursor, "social_networks_image");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfBluetoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_id");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfLocationCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "location_coordinates");
            final int _cursorIndexOfGpsRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_radius");
            final int _cursorIndexOfGpsDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_direction");
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
            final Item _result;
            // moveToFirst reads only the first row. If several rows shared the id, only one would
            // be returned; with no row at all, the result is null.
            if (_cursor.moveToFirst()) {
              final long _tmpId;
              // The id read from the row equals the itemId argument, because the WHERE clause
              // matched on it.
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final String _tmpColor;
              // Nullable text columns follow the same isNull check as the list readers.
              if (_cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
              }
              final String _tmpListImage;
              if (_cursor.isNull(_cursorIndexOfListImage)) {
                _tmpListImage = null;
              } else {
                _tmpListImage = _cursor.getString(_cursorIndexOfListImage);
              }
              final String _tmpThumbnailImage;
              if (_cursor.isNull(_cursorIndexOfThumbnailImage)) {
                _tmpThumbnailImage = null;
              } else {
                _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage);
              }
              final String _tmpBaseImage;
              if (_cursor.isNull(_cursorIndexOfBaseImage)) {
                _tmpBaseImage = null;
              } else {
                _tmpBaseImage = _cursor.getString(_cursorIndexOfBaseImage);
              }
              final String _tmpSocialNetworksImage;
              if (_cursor.isNull(_cursorIndexOfSocialNetworksImage)) {
                _tmpSocialNetworksImage = null;
              } else {
                _tmpSocialNetworksImage = _cursor.getString(_cursorIndexOfSocialNetworksImage);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpBluetoothId;
              if (_cursor.isNull(_cursorIndexOfBluetoothId)) {
                _tmpBluetoothId = null;
              } else {
                _tmpBluetoothId = _cursor.getString(_cursorIndexOfBluetoothId);
              }
              final String _tmpPriority;
              if (_cursor.isNull(_cursorIndexOfPriority)) {
                _tmpPriority = null;
              } else {
                _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
              }
              final String _tmpLocationCoordinates;
              if (_cursor.isNull(_cursorIndexOfLocationCoordinates)) {
                _tmpLocationCoordinates = null;
              } else {
                _tmpLocationCoordinates = _cursor.getString(_cursorIndexOfLocationCoordinates);
              }
              final int _tmpGpsRadius;
              // gps_radius is read as an int, as in the other readers.
              _tmpGpsRadius = _cursor.getInt(_cursorIndexOfGpsRadius);
              final String _tmpGpsDirection;
              if (_cursor.isNull(_cursorIndexOfGpsDirection)) {
                _tmpGpsDirection = null;
              } else {
                _tmpGpsDirection = _cursor.getString(_cursorIndexOfGpsDirection);
              }
              final long _tmpSectionId;
              _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
              // The single Item is assigned to _result directly instead of being added to a list.
              _result = new Item(_tmpId,_tmpPosition,_tmpColor,_tmpListImage,_tmpThumbnailImage,_tmpBaseImage,_tmpSocialNetworksImage,_tmpType,_tmpBluetoothId,_tmpPriority,_tmpLocationCoordinates,_tmpGpsRadius,_tmpGpsDirection,_tmpSectionId);
            } else {
              // No row means null, not an exception; callers must handle the null case themselves.
              _result = null;
            }
            // Marked successful on both branches, so an id that is not found still ends in a
            // commit.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor and the pooled query are released whether or not a row was found.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Ends the transaction after the cursor is closed, keeping the nesting of begin and end
          // intact.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resolves to a map from each Item that has at least one translation to its list of
  // translations, in first-seen order. An empty map means that no translation joins any item.
  @Override
  @Nullable
  public Object getItemsWithTranslations(
      @NonNull final Continuation<? super Map<Item, ? extends List<ItemTranslation>>> $completion) {
    // The join condition is written in WHERE, which for an INNER JOIN yields the same rows as an
    // ON clause: one row per matching item and translation pair. Items with no translation produce
    // no row and are absent from the map altogether.
    final String _sql = "SELECT * FROM Item INNER JOIN ItemTranslation WHERE Item.id = ItemTranslation.item_id";
    // No arguments: the query covers every item and every translation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The Callable's result type is the map itself; the same LinkedHashMap instance is handed to
    // the caller.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Map<Item, ? extends List<ItemTranslation>>>() {
      @Override
      @NonNull
      public Map<Item, ? extends List<ItemTranslation>> call() throws Exception {
        // The transaction makes the item and translation rows come from one consistent state of
        // both tables.
        __db.beginTransaction();
        try {
          // Each cursor row carries both the Item columns and the ItemTranslation columns side by
          // side.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Item columns are located by name in the joined result. SELECT * returns both tables'
            // columns, and lookup is by name, so the order of the columns in the result does not
            // matter here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfListImage = CursorUtil.getColumnIndexOrThrow(_cursor, "list_image");
            final int _cursorIndexOfThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image");
            final int _cursorIndexOfBaseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "base_image");
            final int _cursorIndexOfSocialNetworksImage = CursorUtil.getColumnIndexOrThrow(_cursor, "social_networks_image");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfBluetoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_id");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfLocationCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "location_coordinates");
            final int _cursorIndexOfGpsRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_radius");
            final int _cursorIndexOfGpsDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_direction");
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
            // The translation columns follow: ten text fields, then the two ids, item_id and
            // language_id.
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfGeneralVersionTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "general_version_textual_description");
            final int _cursorIndexOfGeneralVersionAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "general_version_audio");
            final int _cursorIndexOfAudioDescriptionVersionTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_description_version_textual_description");
            final int _cursorIndexOfAudioDescriptionVersionAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_description_version_audio");
            final int _cursorIndexOfSignLanguageVersionTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "sign_language_version_textual_description");
            final int _cursorIndexOfSignLanguageVersionVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "sign_language_version_video");
            final int _cursorIndexOfChildishVersionTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "childish_version_textual_description");
            final int _cursorIndexOfChildishVersionAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "childish_version_audio");
            // item_id is the join column; on every row it equals that row's Item id.
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
            final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
            // The LinkedHashMap keeps keys in the order the first row of each item was seen; for
            // example, rows for items 2, 5, 2 give keys [2, 5].
            final Map<Item, List<ItemTranslation>> _result = new LinkedHashMap<Item, List<ItemTranslation>>();
            // One pass over the join rows. An Item whose translations span several rows is rebuilt
            // on each of them.
            while(_cursor.moveToNext()) {
              final long _tmpId;
              // The Item part is decoded first on every row, even for an item already in the map,
              // because it is needed to look the key up.
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final String _tmpColor;
              if (_cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
              }
              final String _tmpListImage;
              if (_cursor.isNull(_cursorIndexOfListImage)) {
                _tmpListImage = null;
              } else {
                _tmpListImage = _cursor.getString(_cursorIndexOfListImage);
              }
              final String _tmpThumbnailImage;
              if (_cursor.isNull(_cursorIndexOfThumbnailImage)) {
                _tmpThumbnailImage = null;
              } else {
                _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage);
              }
              final String _tmpBaseImage;
              if (_cursor.isNull(_cursorIndexOfBaseImage)) {
                _tmpBaseImage = null;
              } else {
                _tmpBaseImage = _cursor.getString(_cursorIndexOfBaseImage);
              }
              final String _tmpSocialNetworksImage;
              if (_cursor.isNull(_cursorIndexOfSocialNetworksImage)) {
                _tmpSocialNetworksImage = null;
              } else {
                _tmpSocialNetworksImage = _cursor.getString(_cursorIndexOfSocialNetworksImage);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpBluetoothId;
              if (_cursor.isNull(_cursorIndexOfBluetoothId)) {
                _tmpBluetoothId = null;
              } else {
                _tmpBluetoothId = _cursor.getString(_cursorIndexOfBluetoothId);
              }
              final String _tmpPriority;
              if (_cursor.isNull(_cursorIndexOfPriority)) {
                _tmpPriority = null;
              } else {
                _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
              }
              final String _tmpLocationCoordinates;
              if (_cursor.isNull(_cursorIndexOfLocationCoordinates)) {
                _tmpLocationCoordinates = null;
              } else {
                _tmpLocationCoordinates = _cursor.getString(_cursorIndexOfLocationCoordinates);
              }
              final int _tmpGpsRadius;
              _tmpGpsRadius = _cursor.getInt(_cursorIndexOfGpsRadius);
              final String _tmpGpsDirection;
              if (_cursor.isNull(_cursorIndexOfGpsDirection)) {
                _tmpGpsDirection = null;
              } else {
                _tmpGpsDirection = _cursor.getString(_cursorIndexOfGpsDirection);
              }
              final long _tmpSectionId;
              _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
              // A new Item is built for every row, including repeated ones; it serves only as the
              // lookup key.
              final Item _tmpKey = new Item(_tmpId,_tmpPosition,_tmpColor,_tmpListImage,_tmpThumbnailImage,_tmpBaseImage,_tmpSocialNetworksImage,_tmpType,_tmpBluetoothId,_tmpPriority,_tmpLocationCoordinates,_tmpGpsRadius,_tmpGpsDirection,_tmpSectionId);
              // Grouping depends on Item.equals and hashCode. Translations share one list only
              // when copies built from identical column values compare equal; otherwise each row
              // becomes its own key with a one-element list.
              List<ItemTranslation> _tmpValue = _result.get(_tmpKey);
              // The first row of an item creates its list, so every key present in the map has a
              // non-null list.
              if (_tmpValue == null) {
                _tmpValue = new ArrayList<ItemTranslation>();
                _result.put(_tmpKey, _tmpValue);
              }
              // A translation is added only if at least one of its twelve columns is non-NULL.
              // Otherwise the key keeps its list without a new entry, so an item can map to an
              // empty list rather than to a translation made entirely of nulls.
              if (!(_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfGeneralVersionTextualDescription) && _cursor.isNull(_cursorIndexOfGeneralVersionAudio) && _cursor.isNull(_cursorIndexOfAudioDescriptionVersionTextualDescription) && _cursor.isNull(_cursorIndexOfAudioDescriptionVersionAudio) && _cursor.isNull(_cursorIndexOfSignLanguageVersionTextualDescription) && _cursor.isNull(_cursorIndexOfSignLanguageVersionVideo) && _cursor.isNull(_cursorIndexOfChildishVersionTextualDescription) && _cursor.isNull(_cursorIndexOfChildishVersionAudio) && _cursor.isNull(_cursorIndexOfItemId) && _cursor.isNull(_cursorIndexOfLanguageId))) {
                final ItemTranslation _item;
                final String _tmpTitle;
                // Title and the other nine text fields keep SQL NULL as null, the same rule the
                // Item fields follow.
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
                final String _tmpGeneralVersionTextualDescription;
                if (_cursor.isNull(_cursorIndexOfGeneralVersionTextualDescription)) {
                  _tmpGeneralVersionTextualDescription = null;
                } else {
                  _tmpGeneralVersionTextualDescription = _cursor.getString(_cursorIndexOfGeneralVersionTextualDescription);
                }
                final String _tmpGeneralVersionAudio;
                if (_cursor.isNull(_cursorIndexOfGeneralVersionAudio)) {
                  _tmpGeneralVersionAudio = null;
                } else {
                  _tmpGeneralVersionAudio = _cursor.getString(_cursorIndexOfGeneralVersionAudio);
                }
                final String _tmpAudioDescriptionVersionTextualDescription;
                if (_cursor.isNull(_cursorIndexOfAudioDescriptionVersionTextualDescription)) {
                  _tmpAudioDescriptionVersionTextualDescription = null;
                } else {
                  _tmpAudioDescriptionVersionTextualDescription = _cursor.getString(_cursorIndexOfAudioDescriptionVersionTextualDescription);
                }
                final String _tmpAudioDescriptionVersionAudio;
                if (_cursor.isNull(_cursorIndexOfAudioDescriptionVersionAudio)) {
                  _tmpAudioDescriptionVersionAudio = null;
                } else {
                  _tmpAudioDescriptionVersionAudio = _cursor.getString(_cursorIndexOfAudioDescriptionVersionAudio);
                }
                final String _tmpSignLanguageVersionTextualDescription;
                if (_cursor.isNull(_cursorIndexOfSignLanguageVersionTextualDescription)) {
                  _tmpSignLanguageVersionTextualDescription = null;
                } else {
                  _tmpSignLanguageVersionTextualDescription = _cursor.getString(_cursorIndexOfSignLanguageVersionTextualDescription);
                }
                final String _tmpSignLanguageVersionVideo;
                if (_cursor.isNull(_cursorIndexOfSignLanguageVersionVideo)) {
                  _tmpSignLanguageVersionVideo = null;
                } else {
                  _tmpSignLanguageVersionVideo = _cursor.getString(_cursorIndexOfSignLanguageVersionVideo);
                }
                final String _tmpChildishVersionTextualDescription;
                if (_cursor.isNull(_cursorIndexOfChildishVersionTextualDescription)) {
                  _tmpChildishVersionTextualDescription = null;
                } else {
                  _tmpChildishVersionTextualDescription = _cursor.getString(_cursorIndexOfChildishVersionTextualDescription);
                }
                final String _tmpChildishVersionAudio;
                if (_cursor.isNull(_cursorIndexOfChildishVersionAudio)) {
                  _tmpChildishVersionAudio = null;
                } else {
                  _tmpChildishVersionAudio = _cursor.getString(_cursorIndexOfChildishVersionAudio);
                }
                final long _tmpItemId;
                // item_id and language_id are primitive longs read without a null test; item_id
                // repeats the Item's id on every row because of the join condition.
                _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                final long _tmpLanguageId;
                _tmpLanguageId = _cursor.getLong(_cursorIndexOfLanguageId);
                // The argument order must match ItemTranslation's constructor: ten text fields,
                // then item_id, then language_id.
                _item = new ItemTranslation(_tmpTitle,_tmpSubtitle,_tmpGeneralVersionTextualDescription,_tmpGeneralVersionAudio,_tmpAudioDescriptionVersionTextualDescription,_tmpAudioDescriptionVersionAudio,_tmpSignLanguageVersionTextualDescription,_tmpSignLanguageVersionVideo,_tmpChildishVersionTextualDescription,_tmpChildishVersionAudio,_tmpItemId,_tmpLanguageId);
                // Appends in cursor order. With no ORDER BY, an item's translations appear in the
                // order SQLite produced the rows.
                _tmpValue.add(_item);
              }
            }
            // Commits the read transaction once the whole map is built.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Releases the cursor and the pooled query even if building a translation threw part
            // way through.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Ends the transaction last, after the cursor work is done.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The same grouping as getItemsWithTranslations, restricted to one section. It resolves to an
  // empty map when the section has no item with a translation.
  @Override
  @Nullable
  public Object getItemsWithTranslationsBySectionId(final long sectionId,
      @NonNull final Continuation<? super Map<Item, ? extends List<ItemTranslation>>> $completion) {
    // Both conditions must hold on each row: the join match and the section filter. Items of other
    // sections never reach the map.
    final String _sql = "SELECT * FROM Item INNER JOIN ItemTranslation WHERE Item.id = ItemTranslation.item_id AND Item.section_id = ?";
    // One argument slot, for the section id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The section id fills the single placeholder, the one after Item.section_id =.
    _statement.bindLong(_argIndex, sectionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Map<Item, ? extends List<ItemTranslation>>>() {
      @Override
      @NonNull
      public Map<Item, ? extends List<ItemTranslation>> call() throws Exception {
        __db.beginTransaction();
        try {
          // The joined cursor is read directly, as in the other map readers.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column lookups by name cover both tables; a missing column in either table throws
            // before the loop starts.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfListImage = CursorUtil.getColumnIndexOrThrow(_cursor, "list_image");
            final int _cursorIndexOfThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image");
            final int _cursorIndexOfBaseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "base_image");
            final int _cursorIndexOfSocialNetworksImage = CursorUtil.getColumnIndexOrThrow(_cursor, "social_networks_image");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfBluetoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_id");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfLocationCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "location_coordinates");
            final int _cursorIndexOfGpsRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_radius");
            final int _cursorIndexOfGpsDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_direction");
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfGeneralVersionTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "general_version_textual_description");
            final int _cursorIndexOfGeneralVersionAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "general_version_audio");
            final int _cursorIndexOfAudioDescriptionVersionTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_description_version_textual_description");
            final int _cursorIndexOfAudioDescriptionVersionAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_description_version_audio");
            final int _cursorIndexOfSignLanguageVersionTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "sign_language_version_textual_description");
            final int _cursorIndexOfSignLanguageVersionVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "sign_language_version_video");
            final int _cursorIndexOfChildishVersionTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "childish_version_textual_description");
            final int _cursorIndexOfChildishVersionAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "childish_version_audio");
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
            final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
            // Keys keep first-seen order here too, so the items appear in the order their first
            // joined row came back.
            final Map<Item, List<ItemTranslation>> _result = new LinkedHashMap<Item, List<ItemTranslation>>();
            while(_cursor.moveToNext()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final String _tmpColor;
              if (_cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
              }
              final String _tmpListImage;
              if (_cursor.isNull(_cursorIndexOfListImage)) {
                _tmpListImage = null;
              } else {
                _tmpListImage = _cursor.getString(_cursorIndexOfListImage);
              }
              final String _tmpThumbnailImage;
              if (_cursor.isNull(_cursorIndexOfThumbnailImage)) {
                _tmpThumbnailImage = null;
              } else {
                _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage);
              }
              final String _tmpBaseImage;
              if (_cursor.isNull(_cursorIndexOfBaseImage)) {
                _tmpBaseImage = null;
              } else {
                _tmpBaseImage = _cursor.getString(_cursorIndexOfBaseImage);
              }
              final String _tmpSocialNetworksImage;
              if (_cursor.isNull(_cursorIndexOfSocialNetworksImage)) {
                _tmpSocialNetworksImage = null;
              } else {
                _tmpSocialNetworksImage = _cursor.getString(_cursorIndexOfSocialNetworksImage);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpBluetoothId;
              if (_cursor.isNull(_cursorIndexOfBluetoothId)) {
                _tmpBluetoothId = null;
              } else {
                _tmpBluetoothId = _cursor.getString(_cursorIndexOfBluetoothId);
              }
              final String _tmpPriority;
              if (_cursor.isNull(_cursorIndexOfPriority)) {
                _tmpPriority = null;
              } else {
                _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
              }
              final String _tmpLocationCoordinates;
              if (_cursor.isNull(_cursorIndexOfLocationCoordinates)) {
                _tmpLocationCoordinates = null;
              } else {
                _tmpLocationCoordinates = _cursor.getString(_cursorIndexOfLocationCoordinates);
              }
              final int _tmpGpsRadius;
              _tmpGpsRadius = _cursor.getInt(_cursorIndexOfGpsRadius);
              final String _tmpGpsDirection;
              if (_cursor.isNull(_cursorIndexOfGpsDirection)) {
                _tmpGpsDirection = null;
              } else {
                _tmpGpsDirection = _cursor.getString(_cursorIndexOfGpsDirection);
              }
              final long _tmpSectionId;
              _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
              // The key is rebuilt for each row, so its grouping again depends on Item's equality,
              // as in getItemsWithTranslations.
              final Item _tmpKey = new Item(_tmpId,_tmpPosition,_tmpColor,_tmpListImage,_tmpThumbnailImage,_tmpBaseImage,_tmpSocialNetworksImage,_tmpType,_tmpBluetoothId,_tmpPriority,_tmpLocationCoordinates,_tmpGpsRadius,_tmpGpsDirection,_tmpSectionId);
              // A null lookup result means that this is the first row for this item in the current
              // result.
              List<ItemTranslation> _tmpValue = _result.get(_tmpKey);
              if (_tmpValue == null) {
                _tmpValue = new ArrayList<ItemTranslation>();
                _result.put(_tmpKey, _tmpValue);
              }
              // The same all-columns-NULL guard: a translation whose columns are all NULL is never
              // added to the list.
              if (!(_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfGeneralVersionTextualDescription) && _cursor.isNull(_cursorIndexOfGeneralVersionAudio) && _cursor.isNull(_cursorIndexOfAudioDescriptionVersionTextualDescription) && _cursor.isNull(_cursorIndexOfAudioDescriptionVersionAudio) && _cursor.isNull(_cursorIndexOfSignLanguageVersionTextualDescription) && _cursor.isNull(_cursorIndexOfSignLanguageVersionVideo) && _cursor.isNull(_cursorIndexOfChildishVersionTextualDescription) && _cursor.isNull(_cursorIndexOfChildishVersionAudio) && _cursor.isNull(_cursorIndexOfItemId) && _cursor.isNull(_cursorIndexOfLanguageId))) {
                final ItemTranslation _item;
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
                final String _tmpGeneralVersionTextualDescription;
                if (_cursor.isNull(_cursorIndexOfGeneralVersionTextualDescription)) {
                  _tmpGeneralVersionTextualDescription = null;
                } else {
                  _tmpGeneralVersionTextualDescription = _cursor.getString(_cursorIndexOfGeneralVersionTextualDescription);
                }
                final String _tmpGeneralVersionAudio;
                if (_cursor.isNull(_cursorIndexOfGeneralVersionAudio)) {
                  _tmpGeneralVersionAudio = null;
                } else {
                  _tmpGeneralVersionAudio = _cursor.getString(_cursorIndexOfGeneralVersionAudio);
                }
                final String _tmpAudioDescriptionVersionTextualDescription;
                if (_cursor.isNull(_cursorIndexOfAudioDescriptionVersionTextualDescription)) {
                  _tmpAudioDescriptionVersionTextualDescription = null;
                } else {
                  _tmpAudioDescriptionVersionTextualDescription = _cursor.getString(_cursorIndexOfAudioDescriptionVersionTextualDescription);
                }
                final String _tmpAudioDescriptionVersionAudio;
                if (_cursor.isNull(_cursorIndexOfAudioDescriptionVersionAudio)) {
                  _tmpAudioDescriptionVersionAudio = null;
                } else {
                  _tmpAudioDescriptionVersionAudio = _cursor.getString(_cursorIndexOfAudioDescriptionVersionAudio);
                }
                final String _tmpSignLanguageVersionTextualDescription;
                if (_cursor.isNull(_cursorIndexOfSignLanguageVersionTextualDescription)) {
                  _tmpSignLanguageVersionTextualDescription = null;
                } else {
                  _tmpSignLanguageVersionTextualDescription = _cursor.getString(_cursorIndexOfSignLanguageVersionTextualDescription);
                }
                final String _tmpSignLanguageVersionVideo;
                if (_cursor.isNull(_cursorIndexOfSignLanguageVersionVideo)) {
                  _tmpSignLanguageVersionVideo = null;
                } else {
                  _tmpSignLanguageVersionVideo = _cursor.getString(_cursorIndexOfSignLanguageVersionVideo);
                }
                final String _tmpChildishVersionTextualDescription;
                if (_cursor.isNull(_cursorIndexOfChildishVersionTextualDescription)) {
                  _tmpChildishVersionTextualDescription = null;
                } else {
                  _tmpChildishVersionTextualDescription = _cursor.getString(_cursorIndexOfChildishVersionTextualDescription);
                }
                final String _tmpChildishVersionAudio;
                if (_cursor.isNull(_cursorIndexOfChildishVersionAudio)) {
                  _tmpChildishVersionAudio = null;
                } else {
                  _tmpChildishVersionAudio = _cursor.getString(_cursorIndexOfChildishVersionAudio);
                }
                final long _tmpItemId;
                // The two trailing long columns are read last, in constructor order.
                _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                final long _tmpLanguageId;
                _tmpLanguageId = _cursor.getLong(_cursorIndexOfLanguageId);
                _item = new ItemTranslation(_tmpTitle,_tmpSubtitle,_tmpGeneralVersionTextualDescription,_tmpGeneralVersionAudio,_tmpAudioDescriptionVersionTextualDescription,_tmpAudioDescriptionVersionAudio,_tmpSignLanguageVersionTextualDescription,_tmpSignLanguageVersionVideo,_tmpChildishVersionTextualDescription,_tmpChildishVersionAudio,_tmpItemId,_tmpLanguageId);
                // Each translation is added to the list of its own item; items of the section are
                // never mixed with one another.
                _tmpValue.add(_item);
              }
            }
            // Commit the transaction once the whole map is built.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Each item appears with only its translations in the given language; items without one are left
  // out. For example, an item with translations in languages 1 and 2, queried for language 2, maps
  // to a one-element list.
  @Override
  @Nullable
  public Object getItemsWithTranslationsByLanguageId(final long languageId,
      @NonNull final Continuation<? super Map<Item, ? extends List<ItemTranslation>>> $completion) {
    // language_id is filtered on the translation side, so the Item columns are unaffected; only
    // the pairs that match survive.
    final String _sql = "SELECT * FROM Item INNER JOIN ItemTranslation WHERE Item.id = ItemTranslation.item_id AND ItemTranslation.language_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The language id is bound into the single placeholder.
    _statement.bindLong(_argIndex, languageId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Map<Item, ? extends List<ItemTranslation>>>() {
      @Override
      @NonNull
      public Map<Item, ? extends List<ItemTranslation>> call() throws Exception {
        __db.beginTransaction();
        try {
          // The cursor holds one row per item that has a translation in the requested language,
          // more than one if such translations repeat.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfListImage = CursorUtil.getColumnIndexOrThrow(_cursor, "list_image");
            final int _cursorIndexOfThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image");
            final int _cursorIndexOfBaseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "base_image");
            final int _cursorIndexOfSocialNetworksImage = CursorUtil.getColumnIndexOrThrow(_cursor, "social_networks_image");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfBluetoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_id");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfLocationCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "location_coordinates");
            final int _cursorIndexOfGpsRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_radius");
            final int _cursorIndexOfGpsDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_direction");
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfGeneralVersionTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "general_version_textual_description");
            final int _cursorIndexOfGeneralVersionAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "general_version_audio");
            final int _cursorIndexOfAudioDescriptionVersionTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_description_version_textual_description");
            final int _cursorIndexOfAudioDescriptionVersionAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_description_version_audio");
            final int _cursorIndexOfSignLanguageVersionTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "sign_language_version_textual_description");
            final int _cursorIndexOfSignLanguageVersionVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "sign_language_version_video");
            final int _cursorIndexOfChildishVersionTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "childish_version_textual_description");
            final int _cursorIndexOfChildishVersionAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "childish_version_audio");
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
            final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
            // First-seen order of items is kept; with one language per item, each list normally
            // holds one element.
            final Map<Item, List<ItemTranslation>> _result = new LinkedHashMap<Item, List<ItemTranslation>>();
            while(_cursor.moveToNext()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final String _tmpColor;
              if (_cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
              }
              final String _tmpListImage;
              if (_cursor.isNull(_cursorIndexOfListImage)) {
                _tmpListImage = null;
              } else {
                _tmpListImage = _cursor.getString(_cursorIndexOfListImage);
              }
              final String _tmpThumbnailImage;
              if (_cursor.isNull(_cursorIndexOfThumbnailImage)) {
                _tmpThumbnailImage = null;
              } else {
                _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage);
              }
              final String _tmpBaseImage;
              if (_cursor.isNull(_cursorIndexOfBaseImage)) {
                _tmpBaseImage = null;
              } else {
                _tmpBaseImage = _cursor.getString(_cursorIndexOfBaseImage);
              }
              final String _tmpSocialNetworksImage;
              if (_cursor.isNull(_cursorIndexOfSocialNetworksImage)) {
                _tmpSocialNetworksImage = null;
              } else {
                _tmpSocialNetworksImage = _cursor.getString(_cursorIndexOfSocialNetworksImage);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpBluetoothId;
              if (_cursor.isNull(_cursorIndexOfBluetoothId)) {
                _tmpBluetoothId = null;
              } else {
                _tmpBluetoothId = _cursor.getString(_cursorIndexOfBluetoothId);
              }
              final String _tmpPriority;
              if (_cursor.isNull(_cursorIndexOfPriority)) {
                _tmpPriority = null;
              } else {
                _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
              }
              final String _tmpLocationCoordinates;
              if (_cursor.isNull(_cursorIndexOfLocationCoordinates)) {
                _tmpLocationCoordinates = null;
              } else {
                _tmpLocationCoordinates = _cursor.getString(_cursorIndexOfLocationCoordinates);
              }
              final int _tmpGpsRadius;
              _tmpGpsRadius = _cursor.getInt(_cursorIndexOfGpsRadius);
              final String _tmpGpsDirection;
              if (_cursor.isNull(_cursorIndexOfGpsDirection)) {
                _tmpGpsDirection = null;
              } else {
                _tmpGpsDirection = _cursor.getString(_cursorIndexOfGpsDirection);
              }
              final long _tmpSectionId;
              _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
              // Item keys are rebuilt per row; with a single language there is usually one row per
              // item, so grouping seldom has more than one element to merge.
              final Item _tmpKey = new Item(_tmpId,_tmpPosition,_tmpColor,_tmpListImage,_tmpThumbnailImage,_tmpBaseImage,_tmpSocialNetworksImage,_tmpType,_tmpBluetoothId,_tmpPriority,_tmpLocationCoordinates,_tmpGpsRadius,_tmpGpsDirection,_tmpSectionId);
              List<ItemTranslation> _tmpValue = _result.get(_tmpKey);
              if (_tmpValue == null) {
                _tmpValue = new ArrayList<ItemTranslation>();
                _result.put(_tmpKey, _tmpValue);
              }
              // Skips a translation whose columns are all NULL; the key stays with whatever list
              // it already has.
              if (!(_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfGeneralVersionTextualDescription) && _cursor.isNull(_cursorIndexOfGeneralVersionAudio) && _cursor.isNull(_cursorIndexOfAudioDescriptionVersionTextualDescription) && _cursor.isNull(_cursorIndexOfAudioDescriptionVersionAudio) && _cursor.isNull(_cursorIndexOfSignLanguageVersionTextualDescription) && _cursor.isNull(_cursorIndexOfSignLanguageVersionVideo) && _cursor.isNull(_cursorIndexOfChildishVersionTextualDescription) && _cursor.isNull(_cursorIndexOfChildishVersionAudio) && _cursor.isNull(_cursorIndexOfItemId) && _cursor.isNull(_cursorIndexOfLanguageId))) {
                final ItemTranslation _item;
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
                final String _tmpGeneralVersionTextualDescription;
                if (_cursor.isNull(_cursorIndexOfGeneralVersionTextualDescription)) {
                  _tmpGeneralVersionTextualDescription = null;
                } else {
                  _tmpGeneralVersionTextualDescription = _cursor.getString(_cursorIndexOfGeneralVersionTextualDescription);
                }
                final String _tmpGeneralVersionAudio;
                if (_cursor.isNull(_cursorIndexOfGeneralVersionAudio)) {
                  _tmpGeneralVersionAudio = null;
                } else {
                  _tmpGeneralVersionAudio = _cursor.getString(_cursorIndexOfGeneralVersionAudio);
                }
                final String _tmpAudioDescriptionVersionTextualDescription;
                if (_cursor.isNull(_cursorIndexOfAudioDescriptionVersionTextualDescription)) {
                  _tmpAudioDescriptionVersionTextualDescription = null;
                } else {
                  _tmpAudioDescriptionVersionTextualDescription = _cursor.getString(_cursorIndexOfAudioDescriptionVersionTextualDescription);
                }
                final String _tmpAudioDescriptionVersionAudio;
                if (_cursor.isNull(_cursorIndexOfAudioDescriptionVersionAudio)) {
                  _tmpAudioDescriptionVersionAudio = null;
                } else {
                  _tmpAudioDescriptionVersionAudio = _cursor.getString(_cursorIndexOfAudioDescriptionVersionAudio);
                }
                final String _tmpSignLanguageVersionTextualDescription;
                if (_cursor.isNull(_cursorIndexOfSignLanguageVersionTextualDescription)) {
                  _tmpSignLanguageVersionTextualDescription = null;
                } else {
                  _tmpSignLanguageVersionTextualDescription = _cursor.getString(_cursorIndexOfSignLanguageVersionTextualDescription);
                }
                final String _tmpSignLanguageVersionVideo;
                if (_cursor.isNull(_cursorIndexOfSignLanguageVersionVideo)) {
                  _tmpSignLanguageVersionVideo = null;
                } else {
                  _tmpSignLanguageVersionVideo = _cursor.getString(_cursorIndexOfSignLanguageVersionVideo);
                }
                final String _tmpChildishVersionTextualDescription;
                if (_cursor.isNull(_cursorIndexOfChildishVersionTextualDescription)) {
                  _tmpChildishVersionTextualDescription = null;
                } else {
                  _tmpChildishVersionTextualDescription = _cursor.getString(_cursorIndexOfChildishVersionTextualDescription);
                }
                final String _tmpChildishVersionAudio;
                if (_cursor.isNull(_cursorIndexOfChildishVersionAudio)) {
                  _tmpChildishVersionAudio = null;
                } else {
                  _tmpChildishVersionAudio = _cursor.getString(_cursorIndexOfChildishVersionAudio);
                }
                final long _tmpItemId;
                _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                final long _tmpLanguageId;
                // language_id on each translation equals the languageId argument, because of the
                // WHERE filter.
                _tmpLanguageId = _cursor.getLong(_cursorIndexOfLanguageId);
                _item = new ItemTranslation(_tmpTitle,_tmpSubtitle,_tmpGeneralVersionTextualDescription,_tmpGeneralVersionAudio,_tmpAudioDescriptionVersionTextualDescription,_tmpAudioDescriptionVersionAudio,_tmpSignLanguageVersionTextualDescription,_tmpSignLanguageVersionVideo,_tmpChildishVersionTextualDescription,_tmpChildishVersionAudio,_tmpItemId,_tmpLanguageId);
                // The list of each item gathers only translations in the requested language.
                _tmpValue.add(_item);
              }
            }
            // Commits the read, as in every reader here.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Combines the section and language filters: items of one section, each with its translations in
  // one language. Resolves to an empty map when nothing matches both filters.
  @Override
  @Nullable
  public Object getItemsWithTranslationsBySectionIdAndLanguageId(final long sectionId,
      final long languageId,
      @NonNull final Continuation<? super Map<Item, ? extends List<ItemTranslation>>> $completion) {
    // The placeholders appear in the order section_id and then language_id, and the bind calls
    // below follow that order.
    final String _sql = "SELECT * FROM Item INNER JOIN ItemTranslation WHERE Item.id = ItemTranslation.item_id AND Item.section_id = ? AND ItemTranslation.language_id = ?";
    // Two argument slots, one for each placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Slot 1 takes the section id, matching the first ? in the SQL.
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    // Slot 2 takes the language id. Swapping the two bind calls would filter each column by the
    // other's value without any error.
    _statement.bindLong(_argIndex, languageId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Map<Item, ? extends List<ItemTranslation>>>() {
      @Override
      @NonNull
      public Map<Item, ? extends List<ItemTranslation>> call() throws Exception {
        __db.beginTransaction();
        try {
          // The cursor is limited by both filters before any row is decoded.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfListImage = CursorUtil.getColumnIndexOrThrow(_cursor, "list_image");
            final int _cursorIndexOfThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image");
            final int _cursorIndexOfBaseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "base_image");
            final int _cursorIndexOfSocialNetworksImage = CursorUtil.getColumnIndexOrThrow(_cursor, "social_networks_image");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfBluetoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_id");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfLocationCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "location_coordinates");
            final int _cursorIndexOfGpsRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_radius");
            final int _cursorIndexOfGpsDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_direction");
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfGeneralVersionTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "general_version_textual_description");
            final int _cursorIndexOfGeneralVersionAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "general_version_audio");
            final int _cursorIndexOfAudioDescriptionVersionTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_description_version_textual_description");
            final int _cursorIndexOfAudioDescriptionVersionAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_description_version_audio");
            final int _cursorIndexOfSignLanguageVersionTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "sign_language_version_textual_description");
            final int _cursorIndexOfSignLanguageVersionVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "sign_language_version_video");
            final int _cursorIndexOfChildishVersionTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "childish_version_textual_description");
            final int _cursorIndexOfChildishVersionAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "childish_version_audio");
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
            final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
            // First-seen order again; within the section, each item's key appears once if Item
            // equality holds.
            final Map<Item, List<ItemTranslation>> _result = new LinkedHashMap<Item, List<ItemTranslation>>();
            while(_cursor.moveToNext()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final String _tmpColor;
              if (_cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
              }
              final String _tmpListImage;
              if (_cursor.isNull(_cursorIndexOfListImage)) {
                _tmpListImage = null;
              } else {
                _tmpListImage = _cursor.getString(_cursorIndexOfListImage);
              }
              final String _tmpThumbnailImage;
              if (_cursor.isNull(_cursorIndexOfThumbnailImage)) {
                _tmpThumbnailImage = null;
              } else {
                _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage);
              }
              final String _tmpBaseImage;
              if (_cursor.isNull(_cursorIndexOfBaseImage)) {
                _tmpBaseImage = null;
              } else {
                _tmpBaseImage = _cursor.getString(_cursorIndexOfBaseImage);
              }
              final String _tmpSocialNetworksImage;
              if (_cursor.isNull(_cursorIndexOfSocialNetworksImage)) {
                _tmpSocialNetworksImage = null;
              } else {
                _tmpSocialNetworksImage = _cursor.getString(_cursorIndexOfSocialNetworksImage);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpBluetoothId;
              if (_cursor.isNull(_cursorIndexOfBluetoothId)) {
                _tmpBluetoothId = null;
              } else {
                _tmpBluetoothId = _cursor.getString(_cursorIndexOfBluetoothId);
              }
              final String _tmpPriority;
              if (_cursor.isNull(_cursorIndexOfPriority)) {
                _tmpPriority = null;
              } else {
                _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
              }
              final String _tmpLocationCoordinates;
              if (_cursor.isNull(_cursorIndexOfLocationCoordinates)) {
                _tmpLocationCoordinates = null;
              } else {
                _tmpLocationCoordinates = _cursor.getString(_cursorIndexOfLocationCoordinates);
              }
              final int _tmpGpsRadius;
              _tmpGpsRadius = _cursor.getInt(_cursorIndexOfGpsRadius);
              final String _tmpGpsDirection;
              if (_cursor.isNull(_cursorIndexOfGpsDirection)) {
                _tmpGpsDirection = null;
              } else {
                _tmpGpsDirection = _cursor.getString(_cursorIndexOfGpsDirection);
              }
              final long _tmpSectionId;
              _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
              // One Item key per row, the same as in the other joined readers.
              final Item _tmpKey = new Item(_tmpId,_tmpPosition,_tmpColor,_tmpListImage,_tmpThumbnailImage,_tmpBaseImage,_tmpSocialNetworksImage,_tmpType,_tmpBluetoothId,_tmpPriority,_tmpLocationCoordinates,_tmpGpsRadius,_tmpGpsDirection,_tmpSectionId);
              List<ItemTranslation> _tmpValue = _result.get(_tmpKey);
              if (_tmpValue == null) {
                _tmpValue = new ArrayList<ItemTranslation>();
                _result.put(_tmpKey, _tmpValue);
              }
              // The NULL guard is unchanged: a translation with every column NULL is never added.
              if (!(_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfGeneralVersionTextualDescription) && _cursor.isNull(_cursorIndexOfGeneralVersionAudio) && _cursor.isNull(_cursorIndexOfAudioDescriptionVersionTextualDescription) && _cursor.isNull(_cursorIndexOfAudioDescriptionVersionAudio) && _cursor.isNull(_cursorIndexOfSignLanguageVersionTextualDescription) && _cursor.isNull(_cursorIndexOfSignLanguageVersionVideo) && _cursor.isNull(_cursorIndexOfChildishVersionTextualDescription) && _cursor.isNull(_cursorIndexOfChildishVersionAudio) && _cursor.isNull(_cursorIndexOfItemId) && _cursor.isNull(_cursorIndexOfLanguageId))) {
                final ItemTranslation _item;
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
                final String _tmpGeneralVersionTextualDescription;
                if (_cursor.isNull(_cursorIndexOfGeneralVersionTextualDescription)) {
                  _tmpGeneralVersionTextualDescription = null;
                } else {
                  _tmpGeneralVersionTextualDescription = _cursor.getString(_cursorIndexOfGeneralVersionTextualDescription);
                }
                final String _tmpGeneralVersionAudio;
                if (_cursor.isNull(_cursorIndexOfGeneralVersionAudio)) {
                  _tmpGeneralVersionAudio = null;
                } else {
                  _tmpGeneralVersionAudio = _cursor.getString(_cursorIndexOfGeneralVersionAudio);
                }
                final String _tmpAudioDescriptionVersionTextualDescription;
                if (_cursor.isNull(_cursorIndexOfAudioDescriptionVersionTextualDescription)) {
                  _tmpAudioDescriptionVersionTextualDescription = null;
                } else {
                  _tmpAudioDescriptionVersionTextualDescription = _cursor.getString(_cursorIndexOfAudioDescriptionVersionTextualDescription);
                }
                final String _tmpAudioDescriptionVersionAudio;
                if (_cursor.isNull(_cursorIndexOfAudioDescriptionVersionAudio)) {
                  _tmpAudioDescriptionVersionAudio = null;
                } else {
                  _tmpAudioDescriptionVersionAudio = _cursor.getString(_cursorIndexOfAudioDescriptionVersionAudio);
                }
                final String _tmpSignLanguageVersionTextualDescription;
                if (_cursor.isNull(_cursorIndexOfSignLanguageVersionTextualDescription)) {
                  _tmpSignLanguageVersionTextualDescription = null;
                } else {
                  _tmpSignLanguageVersionTextualDescription = _cursor.getString(_cursorIndexOfSignLanguageVersionTextualDescription);
                }
                final String _tmpSignLanguageVersionVideo;
                if (_cursor.isNull(_cursorIndexOfSignLanguageVersionVideo)) {
                  _tmpSignLanguageVersionVideo = null;
                } else {
                  _tmpSignLanguageVersionVideo = _cursor.getString(_cursorIndexOfSignLanguageVersionVideo);
                }
                final String _tmpChildishVersionTextualDescription;
                if (_cursor.isNull(_cursorIndexOfChildishVersionTextualDescription)) {
                  _tmpChildishVersionTextualDescription = null;
                } else {
                  _tmpChildishVersionTextualDescription = _cursor.getString(_cursorIndexOfChildishVersionTextualDescription);
                }
                final String _tmpChildishVersionAudio;
                if (_cursor.isNull(_cursorIndexOfChildishVersionAudio)) {
                  _tmpChildishVersionAudio = null;
                } else {
                  _tmpChildishVersionAudio = _cursor.getString(_cursorIndexOfChildishVersionAudio);
                }
                final long _tmpItemId;
                _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                final long _tmpLanguageId;
                _tmpLanguageId = _cursor.getLong(_cursorIndexOfLanguageId);
                // Built from the current row; its language_id equals the requested language.
                _item = new ItemTranslation(_tmpTitle,_tmpSubtitle,_tmpGeneralVersionTextualDescription,_tmpGeneralVersionAudio,_tmpAudioDescriptionVersionTextualDescription,_tmpAudioDescriptionVersionAudio,_tmpSignLanguageVersionTextualDescription,_tmpSignLanguageVersionVideo,_tmpChildishVersionTextualDescription,_tmpChildishVersionAudio,_tmpItemId,_tmpLanguageId);
                _tmpValue.add(_item);
              }
            }
            // Commits the read transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns a map rather than a single pair. For an existing item with translations it holds one
  // key, given Item equality, and it is empty when the id is unknown or the item has no
  // translation.
  @Override
  @Nullable
  public Object getItemWithTranslationsById(final long itemId,
      @NonNull final Continuation<? super Map<Item, ? extends List<ItemTranslation>>> $completion) {
    // Both Item.id and the join column are tied to the argument, so every row describes the same
    // item.
    final String _sql = "SELECT * FROM Item INNER JOIN ItemTranslation WHERE Item.id = ItemTranslation.item_id AND Item.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The item id fills the single placeholder.
    _statement.bindLong(_argIndex, itemId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Map<Item, ? extends List<ItemTranslation>>>() {
      @Override
      @NonNull
      public Map<Item, ? extends List<ItemTranslation>> call() throws Exception {
        __db.beginTransaction();
        try {
          // Every row of this cursor belongs to one item; there is one row per translation.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfListImage = CursorUtil.getColumnIndexOrThrow(_cursor, "list_image");
            final int _cursorIndexOfThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image");
            final int _cursorIndexOfBaseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "base_image");
            final int _cursorIndexOfSocialNetworksImage = CursorUtil.getColumnIndexOrThrow(_cursor, "social_networks_image");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfBluetoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_id");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfLocationCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "location_coordinates");
            final int _cursorIndexOfGpsRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_radius");
            final int _cursorIndexOfGpsDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_direction");
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfGeneralVersionTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "general_version_textual_description");
            final int _cursorIndexOfGeneralVersionAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "general_version_audio");
            final int _cursorIndexOfAudioDescriptionVersionTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_description_version_textual_description");
            final int _cursorIndexOfAudioDescriptionVersionAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_description_version_audio");
            final int _cursorIndexOfSignLanguageVersionTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "sign_language_version_textual_description");
            final int _cursorIndexOfSignLanguageVersionVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "sign_language_version_video");
            final int _cursorIndexOfChildishVersionTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "childish_version_textual_description");
            final int _cursorIndexOfChildishVersionAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "childish_version_audio");
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
            final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
            // At most one key is expected: several keys would appear only if identical Item copies
            // did not compare equal.
            final Map<Item, List<ItemTranslation>> _result = new LinkedHashMap<Item, List<ItemTranslation>>();
            while(_cursor.moveToNext()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final String _tmpColor;
              if (_cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
              }
              final String _tmpListImage;
              if (_cursor.isNull(_cursorIndexOfListImage)) {
                _tmpListImage = null;
              } else {
                _tmpListImage = _cursor.getString(_cursorIndexOfListImage);
              }
              final String _tmpThumbnailImage;
              if (_cursor.isNull(_cursorIndexOfThumbnailImage)) {
                _tmpThumbnailImage = null;
              } else {
                _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage);
              }
              final String _tmpBaseImage;
              if (_cursor.isNull(_cursorIndexOfBaseImage)) {
                _tmpBaseImage = null;
              } else {
                _tmpBaseImage = _cursor.getString(_cursorIndexOfBaseImage);
              }
              final String _tmpSocialNetworksImage;
              if (_cursor.isNull(_cursorIndexOfSocialNetworksImage)) {
                _tmpSocialNetworksImage = null;
              } else {
                _tmpSocialNetworksImage = _cursor.getString(_cursorIndexOfSocialNetworksImage);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpBluetoothId;
              if (_cursor.isNull(_cursorIndexOfBluetoothId)) {
                _tmpBluetoothId = null;
              } else {
                _tmpBluetoothId = _cursor.getString(_cursorIndexOfBluetoothId);
              }
              final String _tmpPriority;
              if (_cursor.isNull(_cursorIndexOfPriority)) {
                _tmpPriority = null;
              } else {
                _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
              }
              final String _tmpLocationCoordinates;
              if (_cursor.isNull(_cursorIndexOfLocationCoordinates)) {
                _tmpLocationCoordinates = null;
              } else {
                _tmpLocationCoordinates = _cursor.getString(_cursorIndexOfLocationCoordinates);
              }
              final int _tmpGpsRadius;
              _tmpGpsRadius = _cursor.getInt(_cursorIndexOfGpsRadius);
              final String _tmpGpsDirection;
              if (_cursor.isNull(_cursorIndexOfGpsDirection)) {
                _tmpGpsDirection = null;
              } else {
                _tmpGpsDirection = _cursor.getString(_cursorIndexOfGpsDirection);
              }
              final long _tmpSectionId;
              _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
              // The same Item key is rebuilt for each translation row of this item.
              final Item _tmpKey = new Item(_tmpId,_tmpPosition,_tmpColor,_tmpListImage,_tmpThumbnailImage,_tmpBaseImage,_tmpSocialNetworksImage,_tmpType,_tmpBluetoothId,_tmpPriority,_tmpLocationCoordinates,_tmpGpsRadius,_tmpGpsDirection,_tmpSectionId);
              List<ItemTranslation> _tmpValue = _result.get(_tmpKey);
              if (_tmpValue == null) {
                _tmpValue = new ArrayList<ItemTranslation>();
                _result.put(_tmpKey, _tmpValue);
              }
              // The same all-NULL guard as in the other joined readers.
              if (!(_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfGeneralVersionTextualDescription) && _cursor.isNull(_cursorIndexOfGeneralVersionAudio) && _cursor.isNull(_cursorIndexOfAudioDescriptionVersionTextualDescription) && _cursor.isNull(_cursorIndexOfAudioDescriptionVersionAudio) && _cursor.isNull(_cursorIndexOfSignLanguageVersionTextualDescription) && _cursor.isNull(_cursorIndexOfSignLanguageVersionVideo) && _cursor.isNull(_cursorIndexOfChildishVersionTextualDescription) && _cursor.isNull(_cursorIndexOfChildishVersionAudio) && _cursor.isNull(_cursorIndexOfItemId) && _cursor.isNull(_cursorIndexOfLanguageId))) {
                final ItemTranslation _item;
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
                final String _tmpGeneralVersionTextualDescription;
                if (_cursor.isNull(_cursorIndexOfGeneralVersionTextualDescription)) {
                  _tmpGeneralVersionTextualDescription = null;
                } else {
                  _tmpGeneralVersionTextualDescription = _cursor.getString(_cursorIndexOfGeneralVersionTextualDescription);
                }
                final String _tmpGeneralVersionAudio;
                if (_cursor.isNull(_cursorIndexOfGeneralVersionAudio)) {
                  _tmpGeneralVersionAudio = null;
                } else {
                  _tmpGeneralVersionAudio = _cursor.getString(_cursorIndexOfGeneralVersionAudio);
                }
                final String _tmpAudioDescriptionVersionTextualDescription;
                if (_cursor.isNull(_cursorIndexOfAudioDescriptionVersionTextualDescription)) {
                  _tmpAudioDescriptionVersionTextualDescription = null;
                } else {
                  _tmpAudioDescriptionVersionTextualDescription = _cursor.getString(_cursorIndexOfAudioDescriptionVersionTextualDescription);
                }
                final String _tmpAudioDescriptionVersionAudio;
                if (_cursor.isNull(_cursorIndexOfAudioDescriptionVersionAudio)) {
                  _tmpAudioDescriptionVersionAudio = null;
                } else {
                  _tmpAudioDescriptionVersionAudio = _cursor.getString(_cursorIndexOfAudioDescriptionVersionAudio);
                }
                final String _tmpSignLanguageVersionTextualDescription;
                if (_cursor.isNull(_cursorIndexOfSignLanguageVersionTextualDescription)) {
                  _tmpSignLanguageVersionTextualDescription = null;
                } else {
                  _tmpSignLanguageVersionTextualDescription = _cursor.getString(_cursorIndexOfSignLanguageVersionTextualDescription);
                }
                final String _tmpSignLanguageVersionVideo;
                if (_cursor.isNull(_cursorIndexOfSignLanguageVersionVideo)) {
                  _tmpSignLanguageVersionVideo = null;
                } else {
                  _tmpSignLanguageVersionVideo = _cursor.getString(_cursorIndexOfSignLanguageVersionVideo);
                }
                final String _tmpChildishVersionTextualDescription;
                if (_cursor.isNull(_cursorIndexOfChildishVersionTextualDescription)) {
                  _tmpChildishVersionTextualDescription = null;
                } else {
                  _tmpChildishVersionTextualDescription = _cursor.getString(_cursorIndexOfChildishVersionTextualDescription);
                }
                final String _tmpChildishVersionAudio;
                if (_cursor.isNull(_cursorIndexOfChildishVersionAudio)) {
                  _tmpChildishVersionAudio = null;
                } else {
                  _tmpChildishVersionAudio = _cursor.getString(_cursorIndexOfChildishVersionAudio);
                }
                final long _tmpItemId;
                _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                final long _tmpLanguageId;
                _tmpLanguageId = _cursor.getLong(_cursorIndexOfLanguageId);
                _item = new ItemTranslation(_tmpTitle,_tmpSubtitle,_tmpGeneralVersionTextualDescription,_tmpGeneralVersionAudio,_tmpAudioDescriptionVersionTextualDescription,_tmpAudioDescriptionVersionAudio,_tmpSignLanguageVersionTextualDescription,_tmpSignLanguageVersionVideo,_tmpChildishVersionTextualDescription,_tmpChildishVersionAudio,_tmpItemId,_tmpLanguageId);
                // All translations of the item are added in row order to its one list.
                _tmpValue.add(_item);
              }
            }
            // Commits the read.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Narrows getItemWithTranslationsById to one language. Normally it resolves to one key with a
  // one-element list, or to an empty map when that translation does not exist.
  @Override
  @Nullable
  public Object getItemWithTranslationByItemIdAndLanguageId(final long itemId,
      final long languageId,
      @NonNull final Continuation<? super Map<Item, ? extends List<ItemTranslation>>> $completion) {
    // Placeholder order: first Item.id, then ItemTranslation.language_id.
    final String _sql = "SELECT * FROM Item INNER JOIN ItemTranslation WHERE Item.id = ItemTranslation.item_id AND Item.id = ? AND ItemTranslation.language_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Slot 1 is the item id.
    _statement.bindLong(_argIndex, itemId);
    _argIndex = 2;
    // Slot 2 is the language id; it must stay second to match the SQL.
    _statement.bindLong(_argIndex, languageId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Map<Item, ? extends List<ItemTranslation>>>() {
      @Override
      @NonNull
      public Map<Item, ? extends List<ItemTranslation>> call() throws Exception {
        __db.beginTransaction();
        try {
          // The cursor usually holds zero rows or one; more appear only if the item has several
          // translations in the same language.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfListImage = CursorUtil.getColumnIndexOrThrow(_cursor, "list_image");
            final int _cursorIndexOfThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image");
            final int _cursorIndexOfBaseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "base_image");
            final int _cursorIndexOfSocialNetworksImage = CursorUtil.getColumnIndexOrThrow(_cursor, "social_networks_image");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfBluetoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_id");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfLocationCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "location_coordinates");
            final int _cursorIndexOfGpsRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_radius");
            final int _cursorIndexOfGpsDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_direction");
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfGeneralVersionTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "general_version_textual_description");
            final int _cursorIndexOfGeneralVersionAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "general_version_audio");
            final int _cursorIndexOfAudioDescriptionVersionTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_description_version_textual_description");
            final int _cursorIndexOfAudioDescriptionVersionAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_description_version_audio");
            final int _cursorIndexOfSignLanguageVersionTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "sign_language_version_textual_description");
            final int _cursorIndexOfSignLanguageVersionVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "sign_language_version_video");
            final int _cursorIndexOfChildishVersionTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "childish_version_textual_description");
            final int _cursorIndexOfChildishVersionAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "childish_version_audio");
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
            final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
            // The map is still used for grouping even though at most one item can match.
            final Map<Item, List<ItemTranslation>> _result = new LinkedHashMap<Item, List<ItemTranslation>>();
            while(_cursor.moveToNext()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final String _tmpColor;
              if (_cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
              }
              final String _tmpListImage;
              if (_cursor.isNull(_cursorIndexOfListImage)) {
                _tmpListImage = null;
              } else {
                _tmpListImage = _cursor.getString(_cursorIndexOfListImage);
              }
              final String _tmpThumbnailImage;
              if (_cursor.isNull(_cursorIndexOfThumbnailImage)) {
                _tmpThumbnailImage = null;
              } else {
                _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage);
              }
              final String _tmpBaseImage;
              if (_cursor.isNull(_cursorIndexOfBaseImage)) {
                _tmpBaseImage = null;
              } else {
                _tmpBaseImage = _cursor.getString(_cursorIndexOfBaseImage);
              }
              final String _tmpSocialNetworksImage;
              if (_cursor.isNull(_cursorIndexOfSocialNetworksImage)) {
                _tmpSocialNetworksImage = null;
              } else {
                _tmpSocialNetworksImage = _cursor.getString(_cursorIndexOfSocialNetworksImage);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpBluetoothId;
              if (_cursor.isNull(_cursorIndexOfBluetoothId)) {
                _tmpBluetoothId = null;
              } else {
                _tmpBluetoothId = _cursor.getString(_cursorIndexOfBluetoothId);
              }
              final String _tmpPriority;
              if (_cursor.isNull(_cursorIndexOfPriority)) {
                _tmpPriority = null;
              } else {
                _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
              }
              final String _tmpLocationCoordinates;
              if (_cursor.isNull(_cursorIndexOfLocationCoordinates)) {
                _tmpLocationCoordinates = null;
              } else {
                _tmpLocationCoordinates = _cursor.getString(_cursorIndexOfLocationCoordinates);
              }
              final int _tmpGpsRadius;
              _tmpGpsRadius = _cursor.getInt(_cursorIndexOfGpsRadius);
              final String _tmpGpsDirection;
              if (_cursor.isNull(_cursorIndexOfGpsDirection)) {
                _tmpGpsDirection = null;
              } else {
                _tmpGpsDirection = _cursor.getString(_cursorIndexOfGpsDirection);
              }
              final long _tmpSectionId;
              _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
              // One key is built per matching row.
              final Item _tmpKey = new Item(_tmpId,_tmpPosition,_tmpColor,_tmpListImage,_tmpThumbnailImage,_tmpBaseImage,_tmpSocialNetworksImage,_tmpType,_tmpBluetoothId,_tmpPriority,_tmpLocationCoordinates,_tmpGpsRadius,_tmpGpsDirection,_tmpSectionId);
              List<ItemTranslation> _tmpValue = _result.get(_tmpKey);
              if (_tmpValue == null) {
                _tmpValue = new ArrayList<ItemTranslation>();
                _result.put(_tmpKey, _tmpValue);
              }
              // The same all-NULL guard, applied to the single translation.
              if (!(_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfGeneralVersionTextualDescription) && _cursor.isNull(_cursorIndexOfGeneralVersionAudio) && _cursor.isNull(_cursorIndexOfAudioDescriptionVersionTextualDescription) && _cursor.isNull(_cursorIndexOfAudioDescriptionVersionAudio) && _cursor.isNull(_cursorIndexOfSignLanguageVersionTextualDescription) && _cursor.isNull(_cursorIndexOfSignLanguageVersionVideo) && _cursor.isNull(_cursorIndexOfChildishVersionTextualDescription) && _cursor.isNull(_cursorIndexOfChildishVersionAudio) && _cursor.isNull(_cursorIndexOfItemId) && _cursor.isNull(_cursorIndexOfLanguageId))) {
                final ItemTranslation _item;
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
                final String _tmpGeneralVersionTextualDescription;
                if (_cursor.isNull(_cursorIndexOfGeneralVersionTextualDescription)) {
                  _tmpGeneralVersionTextualDescription = null;
                } else {
                  _tmpGeneralVersionTextualDescription = _cursor.getString(_cursorIndexOfGeneralVersionTextualDescription);
                }
                final String _tmpGeneralVersionAudio;
                if (_cursor.isNull(_cursorIndexOfGeneralVersionAudio)) {
                  _tmpGeneralVersionAudio = null;
                } else {
                  _tmpGeneralVersionAudio = _cursor.getString(_cursorIndexOfGeneralVersionAudio);
                }
                final String _tmpAudioDescriptionVersionTextualDescription;
                if (_cursor.isNull(_cursorIndexOfAudioDescriptionVersionTextualDescription)) {
                  _tmpAudioDescriptionVersionTextualDescription = null;
                } else {
                  _tmpAudioDescriptionVersionTextualDescription = _cursor.getString(_cursorIndexOfAudioDescriptionVersionTextualDescription);
                }
                final String _tmpAudioDescriptionVersionAudio;
                if (_cursor.isNull(_cursorIndexOfAudioDescriptionVersionAudio)) {
                  _tmpAudioDescriptionVersionAudio = null;
                } else {
                  _tmpAudioDescriptionVersionAudio = _cursor.getString(_cursorIndexOfAudioDescriptionVersionAudio);
                }
                final String _tmpSignLanguageVersionTextualDescription;
                if (_cursor.isNull(_cursorIndexOfSignLanguageVersionTextualDescription)) {
                  _tmpSignLanguageVersionTextualDescription = null;
                } else {
                  _tmpSignLanguageVersionTextualDescription = _cursor.getString(_cursorIndexOfSignLanguageVersionTextualDescription);
                }
                final String _tmpSignLanguageVersionVideo;
                if (_cursor.isNull(_cursorIndexOfSignLanguageVersionVideo)) {
                  _tmpSignLanguageVersionVideo = null;
                } else {
                  _tmpSignLanguageVersionVideo = _cursor.getString(_cursorIndexOfSignLanguageVersionVideo);
                }
                final String _tmpChildishVersionTextualDescription;
                if (_cursor.isNull(_cursorIndexOfChildishVersionTextualDescription)) {
                  _tmpChildishVersionTextualDescription = null;
                } else {
                  _tmpChildishVersionTextualDescription = _cursor.getString(_cursorIndexOfChildishVersionTextualDescription);
                }
                final String _tmpChildishVersionAudio;
                if (_cursor.isNull(_cursorIndexOfChildishVersionAudio)) {
                  _tmpChildishVersionAudio = null;
                } else {
                  _tmpChildishVersionAudio = _cursor.getString(_cursorIndexOfChildishVersionAudio);
                }
                final long _tmpItemId;
                _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                final long _tmpLanguageId;
                _tmpLanguageId = _cursor.getLong(_cursorIndexOfLanguageId);
                _item = new ItemTranslation(_tmpTitle,_tmpSubtitle,_tmpGeneralVersionTextualDescription,_tmpGeneralVersionAudio,_tmpAudioDescriptionVersionTextualDescription,_tmpAudioDescriptionVersionAudio,_tmpSignLanguageVersionTextualDescription,_tmpSignLanguageVersionVideo,_tmpChildishVersionTextualDescription,_tmpChildishVersionAudio,_tmpItemId,_tmpLanguageId);
                // Adds the requested translation to the list of its item.
                _tmpValue.add(_item);
              }
            }
            // Commits, and the map is returned to the caller.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empty because every column maps to long, int or String, which are bound and read directly with
  // no TypeConverter; a column of any other type would need a converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
