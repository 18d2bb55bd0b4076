/*
 * Implements FavoriteItemDao on a Room database, mapping FavoriteItem objects to rows of the
 * FavoriteItem table with the columns id, added_at, item_id and user_id. The constructor builds
 * insert, delete and update adapters and two shared delete statements, all bound to one
 * RoomDatabase. Each interface method wraps its work in a Callable that it passes to
 * CoroutinesRoom.execute, which runs the Callable and resumes the given Continuation with its
 * result. Every method except the two upserts opens a transaction with beginTransaction, marks it
 * successful only after its work completes, and ends it in a finally block, so a thrown exception
 * rolls back everything that call wrote. Reads copy cursor rows into new FavoriteItem objects, and
 * the upserts hand off to the interface's default upsert inside withTransaction.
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

import com.zalnobex.local_data_source.model.FavoriteItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class FavoriteItemDao_Impl implements FavoriteItemDao {
    /**
     * The database every adapter and statement below is bound to; all transactions in this class
     * begin and end on it.
     */
    private final RoomDatabase __db;
    /**
     * Deletes by the id column alone, so every field of a passed item except its id is ignored
     * when matching rows.
     */
    private final EntityDeletionOrUpdateAdapter<FavoriteItem> __deletionAdapterOfFavoriteItem;
    /**
     * Uses INSERT OR IGNORE, so a row that breaks a table constraint is skipped instead of raising
     * an error; the insert calls then report -1 as that row's id.
     */
    private final EntityInsertionAdapter<FavoriteItem> __insertionAdapterOfFavoriteItem;
    /**
     * Uses UPDATE OR ABORT, so a constraint conflict throws, and the enclosing transaction then
     * ends without being marked successful.
     */
    private final EntityDeletionOrUpdateAdapter<FavoriteItem> __updateAdapterOfFavoriteItem;
    /**
     * Holds one reusable compiled delete-by-id statement; each use must pair acquire with release.
     */
    private final SharedSQLiteStatement deleteFavoriteItemByIdStatement;
    /**
     * Same as the statement above, but it matches on user_id and can therefore remove many rows at
     * once.
     */
    private final SharedSQLiteStatement deleteFavoriteItemsByUserIdStatement;

    /**
     * Builds each adapter and statement once per DAO instance, and every method reuses them. They
     * all need the same __db, so it is stored first.
     */
    public FavoriteItemDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavoriteItem = new EntityInsertionAdapter<FavoriteItem>(__db) {
            @Override
            public String createQuery() {
                // The four placeholders follow this column list, and bind fills positions 1 to 4
                // in the same order.
                return "INSERT OR IGNORE INTO `FavoriteItem` (`id`,`added_at`,`item_id`,`user_id`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FavoriteItem value) {
                // id, item_id and user_id are bound as longs every time. added_at is the only
                // value checked for null.
                statement.bindLong(1, value.getId());
                // A null added_at is stored as SQL NULL instead of calling bindString with null.
                // For example, FavoriteItem(0, null, 42, 7) binds 0, NULL, 42 and 7.
                if (value.getAddedAt() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getAddedAt());
                }
                statement.bindLong(3, value.getItemId());
                statement.bindLong(4, value.getUserId());
            }
        };
        this.__deletionAdapterOfFavoriteItem = new EntityDeletionOrUpdateAdapter<FavoriteItem>(__db) {
            @Override
            public String createQuery() {
                // Matches rows whose id equals the passed item's id.
                return "DELETE FROM `FavoriteItem` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FavoriteItem value) {
                statement.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfFavoriteItem = new EntityDeletionOrUpdateAdapter<FavoriteItem>(__db) {
            @Override
            public String createQuery() {
                // Five placeholders: four in SET and a fifth in WHERE.
                return "UPDATE OR ABORT `FavoriteItem` SET `id` = ?,`added_at` = ?,`item_id` = ?,`user_id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FavoriteItem value) {
                statement.bindLong(1, value.getId());
                if (value.getAddedAt() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getAddedAt());
                }
                statement.bindLong(3, value.getItemId());
                statement.bindLong(4, value.getUserId());
                // The fifth placeholder takes the same id bound at position 1, so an item with id
                // 5 runs SET id = 5 ... WHERE id = 5. This statement therefore cannot move a row
                // to a new id, and an item whose id matches no row changes nothing.
                statement.bindLong(5, value.getId());
            }
        };
        this.deleteFavoriteItemsByUserIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row for one user. The user id is bound at call time in
                // deleteFavoriteItemsByUserId.
                return "DELETE FROM FavoriteItem WHERE FavoriteItem.user_id = ?";
            }
        };
        this.deleteFavoriteItemByIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes rows whose id equals the value bound in deleteFavoriteItemById.
                return "DELETE FROM FavoriteItem WHERE FavoriteItem.id = ?";
            }
        };
    }

    /**
     * Inserts the whole array in one transaction and returns one row id per element, in array
     * order, with -1 for any element the OR IGNORE clause skipped. If an exception is thrown, none
     * of the rows from this call are kept.
     */
    @Override
    public Object insert(final FavoriteItem[] objects, Continuation<? super List<Long>> continuation) {
        // The true argument tells CoroutinesRoom that the Callable runs in a transaction, so Room
        // dispatches it on the database's transaction executor.
        return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // Begins the transaction before any write. setTransactionSuccessful runs only
                // after the insert returns, and endTransaction in finally commits or rolls back
                // depending on whether that mark was set.
                FavoriteItemDao_Impl.this.__db.beginTransaction();
                try {
                    List<Long> insertResult = FavoriteItemDao_Impl.this.__insertionAdapterOfFavoriteItem.insertAndReturnIdsList(objects);
                    FavoriteItemDao_Impl.this.__db.setTransactionSuccessful();
                    return insertResult;
                } finally {
                    FavoriteItemDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Same as the array overload, but it takes a List. Ids come back in list order, with -1 for
     * each skipped element.
     */
    @Override
    public Object insert(final List<? extends FavoriteItem> list, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                FavoriteItemDao_Impl.this.__db.beginTransaction();
                try {
                    List<Long> insertResult = FavoriteItemDao_Impl.this.__insertionAdapterOfFavoriteItem.insertAndReturnIdsList(list);
                    FavoriteItemDao_Impl.this.__db.setTransactionSuccessful();
                    return insertResult;
                } finally {
                    FavoriteItemDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts one item and returns its row id, boxed as Long, or -1 if the OR IGNORE clause
     * skipped it.
     */
    @Override
    public Object insert(final FavoriteItem favoriteItem, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                FavoriteItemDao_Impl.this.__db.beginTransaction();
                try {
                    long insertResult = FavoriteItemDao_Impl.this.__insertionAdapterOfFavoriteItem.insertAndReturnId(favoriteItem);
                    FavoriteItemDao_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(insertResult);
                } finally {
                    FavoriteItemDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes each element by id in one transaction. handleMultiple returns the total rows
     * removed, so with three items where one id has no row, the result is 2.
     */
    @Override
    public Object delete(final FavoriteItem[] objects, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                FavoriteItemDao_Impl.this.__db.beginTransaction();
                try {
                    int count = 0 + FavoriteItemDao_Impl.this.__deletionAdapterOfFavoriteItem.handleMultiple(objects);
                    FavoriteItemDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(count);
                } finally {
                    FavoriteItemDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * List form of the array delete. The count is the sum of rows removed across all elements, and
     * elements with unknown ids add 0.
     */
    @Override
    public Object delete(final List<? extends FavoriteItem> list, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                FavoriteItemDao_Impl.this.__db.beginTransaction();
                try {
                    int count = 0 + FavoriteItemDao_Impl.this.__deletionAdapterOfFavoriteItem.handleMultiple(list);
                    FavoriteItemDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(count);
                } finally {
                    FavoriteItemDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes the single row matching this item's id and returns 1 or 0 if ids are unique, or the
     * matched row count otherwise.
     */
    @Override
    public Object delete(final FavoriteItem favoriteItem, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                FavoriteItemDao_Impl.this.__db.beginTransaction();
                try {
                    int count = 0 + FavoriteItemDao_Impl.this.__deletionAdapterOfFavoriteItem.handle(favoriteItem);
                    FavoriteItemDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(count);
                } finally {
                    FavoriteItemDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Updates each element by its own id in one transaction and returns the total rows changed. A
     * conflict on any element throws and rolls back the updates already made by this call.
     */
    @Override
    public Object update(final FavoriteItem[] objects, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                FavoriteItemDao_Impl.this.__db.beginTransaction();
                try {
                    int count = 0 + FavoriteItemDao_Impl.this.__updateAdapterOfFavoriteItem.handleMultiple(objects);
                    FavoriteItemDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(count);
                } finally {
                    FavoriteItemDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * List form of the array update, with the same all-or-nothing behaviour on a conflict.
     */
    @Override
    public Object update(final List<? extends FavoriteItem> list, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                FavoriteItemDao_Impl.this.__db.beginTransaction();
                try {
                    int count = 0 + FavoriteItemDao_Impl.this.__updateAdapterOfFavoriteItem.handleMultiple(list);
                    FavoriteItemDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(count);
                } finally {
                    FavoriteItemDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Updates the row with this item's id and returns the rows changed. It is 0 when no row has
     * that id, because the update never inserts.
     */
    @Override
    public Object update(final FavoriteItem favoriteItem, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                FavoriteItemDao_Impl.this.__db.beginTransaction();
                try {
                    int count = 0 + FavoriteItemDao_Impl.this.__updateAdapterOfFavoriteItem.handle(favoriteItem);
                    FavoriteItemDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(count);
                } finally {
                    FavoriteItemDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs the interface's default upsert body and passes this DAO, so the insert, update or query
     * calls it makes come back into the methods here. withTransaction groups those calls into one
     * transaction that commits or rolls back as a whole.
     */
    @Override
    public Object upsert(final FavoriteItem favoriteItem, Continuation<? super Long> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db,
                it -> FavoriteItemDao.DefaultImpls.upsert(this, favoriteItem, it), continuation);
    }

    /**
     * List form of the upsert above, with the same delegation and a single enclosing transaction.
     */
    @Override
    public Object upsert(final List<FavoriteItem> list, Continuation<? super List<Long>> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db,
                it -> FavoriteItemDao.DefaultImpls.upsert(this, list, it), continuation);
    }

    /**
     * Deletes every favorite belonging to userId and returns how many rows went. For example, a
     * user with three favorites gives 3, and a user with none gives 0.
     */
    @Override
    public Object deleteFavoriteItemsByUserId(final long userId, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The shared statement is acquired and bound before the transaction starts. It
                // must be handed back through release whatever happens, which the finally block
                // below does.
                SupportSQLiteStatement _stmt = FavoriteItemDao_Impl.this.deleteFavoriteItemsByUserIdStatement.acquire();
                _stmt.bindLong(1, userId);
                FavoriteItemDao_Impl.this.__db.beginTransaction();
                try {
                    int _result = _stmt.executeUpdateDelete();
                    FavoriteItemDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(_result);
                } finally {
                    FavoriteItemDao_Impl.this.__db.endTransaction();
                    // Release comes after endTransaction and also runs on failure, so the
                    // statement is always returned for the next call.
                    FavoriteItemDao_Impl.this.deleteFavoriteItemsByUserIdStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Same pattern as the user delete, but it matches on id. It returns the number of rows
     * removed, which is 0 when the id is absent.
     */
    @Override
    public Object deleteFavoriteItemById(final long id, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                SupportSQLiteStatement _stmt = FavoriteItemDao_Impl.this.deleteFavoriteItemByIdStatement.acquire();
                _stmt.bindLong(1, id);
                FavoriteItemDao_Impl.this.__db.beginTransaction();
                try {
                    int _result = _stmt.executeUpdateDelete();
                    FavoriteItemDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(_result);
                } finally {
                    FavoriteItemDao_Impl.this.__db.endTransaction();
                    FavoriteItemDao_Impl.this.deleteFavoriteItemByIdStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getFavoriteItems(Continuation<? super List<FavoriteItem>> continuation) {
        // Unfiltered query, so the result holds every favorite of every user.
        final String _sql = "SELECT * From FavoriteItem";
        // Takes a pooled query object with zero bind arguments. It is released in the inner
        // finally once the cursor has been read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Lets coroutine cancellation abort the running query through this signal, which is passed
        // to execute below.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, true, _cancellationSignal, new Callable<List<FavoriteItem>>() {
            @Override
            public List<FavoriteItem> call() throws Exception {
                // Reading inside a transaction makes all rows come from one consistent state of
                // the table.
                FavoriteItemDao_Impl.this.__db.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(FavoriteItemDao_Impl.this.__db, _statement, false, null);
                    try {
                        // Column positions are looked up by name once, before the loop, so the
                        // mapping does not depend on the column order of SELECT *. A missing
                        // column throws immediately.
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
                        int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
                        int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                        // Sizes the list to the cursor's row count to avoid regrowth, and an empty
                        // table yields an empty list, not null.
                        List<FavoriteItem> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            long _tmpId = _cursor.getLong(_cursorIndexOfId);
                            // Keeps a NULL added_at as null instead of reading it as a string.
                            String _tmpAddedAt = _cursor.isNull(_cursorIndexOfAddedAt) ? null : _cursor.getString(_cursorIndexOfAddedAt);
                            long _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                            long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                            FavoriteItem _item = new FavoriteItem(_tmpId, _tmpAddedAt, _tmpItemId, _tmpUserId);
                            _result.add(_item);
                        }
                        // Marked successful only after every row has been copied, so an exception
                        // during mapping ends the transaction unmarked.
                        FavoriteItemDao_Impl.this.__db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // Closes the cursor and returns the query object to its pool. Both happen
                        // before endTransaction in the outer finally.
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    FavoriteItemDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns all favorites of one user, or an empty list when the user has none.
     */
    @Override
    public Object getFavoriteItemsByUserId(final long userId, Continuation<? super List<FavoriteItem>> continuation) {
        final String _sql = "SELECT * FROM FavoriteItem WHERE FavoriteItem.user_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // userId is bound when the method is called, before the Callable runs, so the query object
        // already carries its argument when handed to execute.
        _statement.bindLong(1, userId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, true, _cancellationSignal, new Callable<List<FavoriteItem>>() {
            @Override
            public List<FavoriteItem> call() throws Exception {
                FavoriteItemDao_Impl.this.__db.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(FavoriteItemDao_Impl.this.__db, _statement, false, null);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
                        int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
                        int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                        List<FavoriteItem> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            long _tmpId = _cursor.getLong(_cursorIndexOfId);
                            String _tmpAddedAt = _cursor.isNull(_cursorIndexOfAddedAt) ? null : _cursor.getString(_cursorIndexOfAddedAt);
                            long _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                            long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                            FavoriteItem _item = new FavoriteItem(_tmpId, _tmpAddedAt, _tmpItemId, _tmpUserId);
                            _result.add(_item);
                        }
                        FavoriteItemDao_Impl.this.__db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    FavoriteItemDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Looks up one favorite by id. The Continuation receives null when no row matches.
     */
    @Override
    public Object getFavoriteItemById(final long id, Continuation<? super FavoriteItem> continuation) {
        final String _sql = "SELECT * FROM FavoriteItem WHERE FavoriteItem.id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Binds the id before execution, filling the single placeholder counted in acquire.
        _statement.bindLong(1, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, true, _cancellationSignal, new Callable<FavoriteItem>() {
            @Override
            public FavoriteItem call() throws Exception {
                FavoriteItem _result;
                FavoriteItemDao_Impl.this.__db.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(FavoriteItemDao_Impl.this.__db, _statement, false, null);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
                        int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
                        int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                        // Only the first row is read. If several rows shared an id, the others
                        // would be ignored.
                        if (_cursor.moveToFirst()) {
                            long _tmpId = _cursor.getLong(_cursorIndexOfId);
                            String _tmpAddedAt = _cursor.isNull(_cursorIndexOfAddedAt) ? null : _cursor.getString(_cursorIndexOfAddedAt);
                            long _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                            long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                            _result = new FavoriteItem(_tmpId, _tmpAddedAt, _tmpItemId, _tmpUserId);
                        } else {
                            // No matching row gives null, and the transaction is still marked
                            // successful.
                            _result = null;
                        }
                        FavoriteItemDao_Impl.this.__db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    FavoriteItemDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Finds the favorite linking one item to one user. Both conditions must match, and null comes
     * back when none does.
     */
    @Override
    public Object getFavoriteItemByItemIdAndUserId(final long itemId, final long userId, Continuation<? super FavoriteItem> continuation) {
        final String _sql = "SELECT * FROM FavoriteItem WHERE FavoriteItem.item_id = ? AND FavoriteItem.user_id = ?";
        // Two placeholders: item_id is bound at position 1 and user_id at position 2, the order
        // they appear in the WHERE clause.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, itemId);
        _statement.bindLong(2, userId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, true, _cancellationSignal, new Callable<FavoriteItem>() {
            @Override
            public FavoriteItem call() throws Exception {
                FavoriteItem _result;
                FavoriteItemDao_Impl.this.__db.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(FavoriteItemDao_Impl.this.__db, _statement, false, null);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
                        int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
                        int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                        // Only the first matching row is read. The query has no ORDER BY, so if
                        // several rows matched, which one is returned is not fixed.
                        if (_cursor.moveToFirst()) {
                            long _tmpId = _cursor.getLong(_cursorIndexOfId);
                            String _tmpAddedAt = _cursor.isNull(_cursorIndexOfAddedAt) ? null : _cursor.getString(_cursorIndexOfAddedAt);
                            long _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                            long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                            _result = new FavoriteItem(_tmpId, _tmpAddedAt, _tmpItemId, _tmpUserId);
                        } else {
                            // Absence is reported as null, not as an exception.
                            _result = null;
                        }
                        FavoriteItemDao_Impl.this.__db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    FavoriteItemDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns an empty list because every column here maps to a long or a String, so no type
     * converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
