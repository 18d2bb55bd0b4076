/*
 * Stores Organization objects as rows of the Organization SQLite table and reads them back, alone
 * or joined with OrganizationTranslation rows. Every query and write method is a Kotlin suspend
 * function: it takes a Continuation and returns either the result or a suspension marker. The
 * constructor builds the reusable write statements once on the shared RoomDatabase. The insert,
 * delete and update overloads pass entities to those adapters, deleteOrganizationById uses a
 * shared prepared statement, and each read builds a pooled query per call. Each body runs inside a
 * database transaction and marks it successful only after its work finishes, so a thrown exception
 * rolls the work back.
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

import com.zalnobex.local_data_source.model.Organization;
import com.zalnobex.local_data_source.model.OrganizationTranslation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements OrganizationDao on one RoomDatabase. All statements and adapters are created in the
 * constructor and held in final fields, so one instance can serve many calls. Each public method
 * wraps its SQL in a Callable or lambda that the coroutine helpers run off the caller's thread.
 * The 25 Organization columns appear in one fixed order in the INSERT list, the UPDATE SET list,
 * the bind methods and the Organization constructor calls. Adding or moving a column means
 * changing all of them together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrganizationDao_Impl implements OrganizationDao {
  // The database every adapter, prepared statement and query in this class runs against. Its
  // beginTransaction, setTransactionSuccessful and endTransaction calls bracket the work of each
  // method.
  private final RoomDatabase __db;
  
  // Reusable INSERT OR IGNORE statement for Organization rows, shared by all three insert
  // overloads. It binds all 25 columns from the entity.
  private final EntityInsertionAdapter<Organization> __insertionAdapterOfOrganization;
  
  // Reusable DELETE-by-id statement used by the three delete overloads. It looks only at the
  // entity's id, so every other field of the passed object is ignored when matching rows.
  private final EntityDeletionOrUpdateAdapter<Organization> __deletionAdapterOfOrganization;
  
  // Reusable UPDATE OR ABORT statement used by the three update overloads. It rewrites all 25
  // columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<Organization> __updateAdapterOfOrganization;
  
  // Prepared DELETE that takes a bare id instead of an entity. A caller acquires it and must
  // release it after use so the compiled statement can be reused by the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrganizationById;
  
  // Builds the adapters and the shared statement once. Each anonymous subclass supplies only its
  // SQL text and, for entity adapters, how to bind an Organization onto the placeholders. Nothing
  // touches the database here; the statements are compiled when first acquired by a method call.
  public OrganizationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter: createQuery gives the SQL and bind fills its 25 placeholders from one
    // entity. The insert methods call it once per entity inside their transaction.
    this.__insertionAdapterOfOrganization = new EntityInsertionAdapter<Organization>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE makes SQLite skip, without an error, any row that would break a constraint the
        // table declares. The insert methods then report -1 for that entity instead of throwing,
        // and the existing row is left unchanged. The column list order fixes the placeholder
        // numbers used in bind below.
        return "INSERT OR IGNORE INTO `Organization` (`id`,`position`,`logo`,`image`,`facebook_url`,`instagram_url`,`twitter_url`,`youtube_url`,`website_url`,`remote_api_key`,`map`,`south_west_corner_latitude`,`south_west_corner_longitude`,`north_east_corner_latitude`,`north_east_corner_longitude`,`min_zoom`,`max_zoom`,`shape`,`initial_latitude`,`initial_longitude`,`initial_zoom`,`unlock_code`,`delete_version_code`,`correct_questions`,`beacons`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
      
      // Binds placeholders 1 to 25 in the same order as the column list above. Text fields get
      // bindNull when the getter returns null and bindString otherwise. Numeric fields are bound
      // directly, since their getters return primitives that cannot be null.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Organization entity) {
        // Placeholder 1 is the id column and placeholder 2 the position. Both go through bindLong;
        // an int position is widened to long without any change in value.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getPosition());
        // bindString rejects null, so every nullable text field takes this two-branch pattern. The
        // null check stores SQL NULL instead of failing. The same shape repeats for each of the 13
        // text columns.
        if (entity.getLogo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLogo());
        }
        if (entity.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImage());
        }
        if (entity.getFacebookUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFacebookUrl());
        }
        if (entity.getInstagramUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getInstagramUrl());
        }
        if (entity.getTwitterUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTwitterUrl());
        }
        if (entity.getYoutubeUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getYoutubeUrl());
        }
        if (entity.getWebsiteUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getWebsiteUrl());
        }
        if (entity.getRemoteApiKey() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getRemoteApiKey());
        }
        if (entity.getMap() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getMap());
        }
        // The four corner coordinates, placeholders 12 to 15, are doubles and are bound as REAL
        // values with no null handling.
        statement.bindDouble(12, entity.getSouthWestCornerLatitude());
        statement.bindDouble(13, entity.getSouthWestCornerLongitude());
        statement.bindDouble(14, entity.getNorthEastCornerLatitude());
        statement.bindDouble(15, entity.getNorthEastCornerLongitude());
        // The minimum and maximum zoom values, placeholders 16 and 17, are bound as integers.
        // Placeholder 21, the initial zoom, follows the same rule further down.
        statement.bindLong(16, entity.getMinZoom());
        statement.bindLong(17, entity.getMaxZoom());
        if (entity.getShape() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getShape());
        }
        statement.bindDouble(19, entity.getInitialLatitude());
        statement.bindDouble(20, entity.getInitialLongitude());
        statement.bindLong(21, entity.getInitialZoom());
        if (entity.getUnlockCode() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getUnlockCode());
        }
        if (entity.getDeleteVersionCode() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getDeleteVersionCode());
        }
        // Placeholder 24 holds correct_questions as an integer. Placeholder 25, beacons, is the
        // last text column and closes the 25-value list.
        statement.bindLong(24, entity.getCorrectQuestions());
        if (entity.getBeacons() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getBeacons());
        }
      }
    };
    // Deletion adapter whose statement matches rows only by id. handle and handleMultiple return
    // how many rows it actually removed.
    this.__deletionAdapterOfOrganization = new EntityDeletionOrUpdateAdapter<Organization>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `Organization` WHERE `id` = ?";
      }
      
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Organization entity) {
        // Only the id is bound. An entity whose other fields differ from the stored row still
        // deletes that row, and an id with no stored row deletes nothing.
        statement.bindLong(1, entity.getId());
      }
    };
    // Update adapter. Its statement carries 26 placeholders: 25 for the new column values plus the
    // id again for the WHERE clause.
    this.__updateAdapterOfOrganization = new EntityDeletionOrUpdateAdapter<Organization>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement with an exception. The
        // enclosing transaction then ends without being marked successful, so every earlier change
        // in the same call is rolled back as well. A row whose id is not present is simply not
        // matched, and the count comes back as 0.
        return "UPDATE OR ABORT `Organization` SET `id` = ?,`position` = ?,`logo` = ?,`image` = ?,`facebook_url` = ?,`instagram_url` = ?,`twitter_url` = ?,`youtube_url` = ?,`website_url` = ?,`remote_api_key` = ?,`map` = ?,`south_west_corner_latitude` = ?,`south_west_corner_longitude` = ?,`north_east_corner_latitude` = ?,`north_east_corner_longitude` = ?,`min_zoom` = ?,`max_zoom` = ?,`shape` = ?,`initial_latitude` = ?,`initial_longitude` = ?,`initial_zoom` = ?,`unlock_code` = ?,`delete_version_code` = ?,`correct_questions` = ?,`beacons` = ? WHERE `id` = ?";
      }
      
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Organization entity) {
        // Placeholders 1 to 25 mirror the insert binding exactly, including the null checks on
        // text columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getPosition());
        if (entity.getLogo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLogo());
        }
        if (entity.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImage());
        }
        if (entity.getFacebookUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFacebookUrl());
        }
        if (entity.getInstagramUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getInstagramUrl());
        }
        if (entity.getTwitterUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTwitterUrl());
        }
        if (entity.getYoutubeUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getYoutubeUrl());
        }
        if (entity.getWebsiteUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getWebsiteUrl());
        }
        if (entity.getRemoteApiKey() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getRemoteApiKey());
        }
        if (entity.getMap() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getMap());
        }
        statement.bindDouble(12, entity.getSouthWestCornerLatitude());
        statement.bindDouble(13, entity.getSouthWestCornerLongitude());
        statement.bindDouble(14, entity.getNorthEastCornerLatitude());
        statement.bindDouble(15, entity.getNorthEastCornerLongitude());
        statement.bindLong(16, entity.getMinZoom());
        statement.bindLong(17, entity.getMaxZoom());
        if (entity.getShape() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getShape());
        }
        statement.bindDouble(19, entity.getInitialLatitude());
        statement.bindDouble(20, entity.getInitialLongitude());
        statement.bindLong(21, entity.getInitialZoom());
        if (entity.getUnlockCode() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getUnlockCode());
        }
        if (entity.getDeleteVersionCode() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getDeleteVersionCode());
        }
        statement.bindLong(24, entity.getCorrectQuestions());
        if (entity.getBeacons() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getBeacons());
        }
        // Placeholder 26 is the WHERE id. Because placeholder 1 also receives getId(), the update
        // writes the same id back. An update can therefore never change a row's id; changing it
        // requires a delete followed by an insert.
        statement.bindLong(26, entity.getId());
      }
    };
    // Shared statement for deleteOrganizationById. It is compiled once and handed out through
    // acquire and release.
    this.__preparedStmtOfDeleteOrganizationById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // One positional parameter, bound by the caller with the id to delete.
        final String _query = "DELETE FROM Organization WHERE Organization.id = ?";
        return _query;
      }
    };
  }
  
  // Inserts an array of organizations in one transaction and returns their row ids in input order.
  // Because the whole batch is one transaction, a failure partway through leaves none of the rows
  // written. A conflicting row that OR IGNORE skips does not fail the batch; its entry in the
  // returned list is -1.
  @Override
  public Object insert(final Organization[] entities,
      final Continuation<? super List<Long>> $completion) {
    // The true flag asks for the work to run in a transaction context, and the Callable runs on a
    // background executor. The Continuation is resumed with the Callable's return value or its
    // exception.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // The transaction spans every row of the batch. Without it, each insert would commit on
        // its own, and an exception midway would leave the earlier rows stored.
        __db.beginTransaction();
        try {
          // Binds and executes the insert once per entity and collects each returned row id. An
          // empty array gives an empty list and writes nothing.
          final List<Long> _result = __insertionAdapterOfOrganization.insertAndReturnIdsList(entities);
          // The transaction is marked successful only after all rows were attempted. If this line
          // is skipped by an exception, endTransaction rolls the batch back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs in finally so the transaction is always closed. Without that, a failure would
          // leave the database stuck in an open transaction.
          __db.endTransaction();
        }
      }
    }, $completion);
  }
  
  // Same as the array overload but takes any List of Organization. The returned ids follow the
  // list's iteration order.
  @Override
  public Object insert(final List<? extends Organization> entities,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfOrganization.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
  
  // Inserts one organization and returns its row id. The result is -1 when OR IGNORE skipped the
  // row because of a conflict.
  @Override
  public Object insert(final Organization entity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The primitive long result is boxed into the Long the Callable returns.
          final long _result = __insertionAdapterOfOrganization.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
  
  // Deletes every given organization by id in one transaction and returns the total number of rows
  // removed.
  @Override
  public Object delete(final Organization[] entities, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The total starts at 0. An empty array, or entities whose ids are absent, therefore
          // return 0 rather than failing.
          int _total = 0;
          // handleMultiple runs the delete once per entity and sums the affected counts. For
          // example, ids 3 and 9 with only 3 stored add 1 + 0, so the call returns 1.
          int _tmp = __deletionAdapterOfOrganization.handleMultiple(entities);
          _total +=_tmp;
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
  
  // List form of the batch delete. It has the same transaction and counting rules as the array
  // overload.
  @Override
  public Object delete(final List<? extends Organization> entities,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          int _tmp = __deletionAdapterOfOrganization.handleMultiple(entities);
          _total +=_tmp;
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
  
  // Deletes one organization matched by its id. The result is 0 when no such row exists, otherwise
  // the number of rows matched.
  @Override
  public Object delete(final Organization entity, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle runs the delete for this single entity and returns the number of rows it
          // affected.
          int _tmp = __deletionAdapterOfOrganization.handle(entity);
          _total +=_tmp;
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
  
  // Rewrites every given organization by id in one transaction and returns the number of rows
  // changed. Entities with no stored row are counted as 0 and are not inserted. A constraint
  // violation on any entity aborts the statement, and the whole batch is rolled back.
  @Override
  public Object update(final Organization[] entities, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // The per-entity counts are summed. For example, three entities of which two exist give
          // 2.
          int _tmp = __updateAdapterOfOrganization.handleMultiple(entities);
          _total +=_tmp;
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
  
  // List form of the batch update. It has the same counting and rollback behaviour as the array
  // overload.
  @Override
  public Object update(final List<? extends Organization> entities,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          int _tmp = __updateAdapterOfOrganization.handleMultiple(entities);
          _total +=_tmp;
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
  
  // Updates the single row whose id matches the entity. The result is 0 if that id is not stored.
  @Override
  public Object update(final Organization entity, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // The result counts rows changed by the UPDATE. Since the WHERE clause matches on id, it
          // is 0 or the number of rows with that id.
          int _tmp = __updateAdapterOfOrganization.handle(entity);
          _total +=_tmp;
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
  
  // Runs the default upsert body declared on OrganizationDao inside withTransaction, passing this
  // instance so that body can call the methods above. The inner methods open their own
  // transactions, which nest inside this outer one. A failure in any of them therefore undoes the
  // whole upsert.
  @Override
  public Object upsert(final Organization organization, final Continuation<? super Long> continuation) {
    // withTransaction suspends until the lambda's continuation completes. It commits only if the
    // lambda returns normally, and an exception rolls everything back.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return OrganizationDao.DefaultImpls.upsert(OrganizationDao_Impl.this, organization, __cont);
    }, continuation);
  }
  
  // List variant of upsert, run under one transaction through the interface's default body. Every
  // write that body makes for the list commits or rolls back together.
  @Override
  public Object upsert(final List<Organization> organizations,
      final Continuation<? super List<Long>> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return OrganizationDao.DefaultImpls.upsert(OrganizationDao_Impl.this, organizations, __cont);
    }, continuation);
  }
  
  // Deletes by raw id without needing an Organization object and returns the number of rows
  // removed. The result is 0 for an id that is not stored.
  @Override
  public Object deleteOrganizationById(final long id, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // acquire hands out the shared compiled statement. It is paired with the release in the
        // finally block so the next caller can reuse the statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrganizationById.acquire();
        int _argIndex = 1;
        // The id fills placeholder 1, the only parameter in the DELETE statement.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the count of deleted rows, which is boxed into the Integer
          // result.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction and inside finally. The statement is returned even
          // when the delete throws; skipping this would keep it marked as in use.
          __preparedStmtOfDeleteOrganizationById.release(_stmt);
        }
      }
    }, $completion);
  }
  
  // Loads every Organization row into a list in the order the cursor returns them. The SQL has no
  // ORDER BY, so that order is whatever SQLite produces. An empty table yields an empty list.
  @Override
  public Object getOrganizations(final Continuation<? super List<Organization>> $completion) {
    final String _sql = "SELECT * FROM Organization";
    // Takes a pooled query object with 0 bind arguments. It must be released after the cursor is
    // done, which the finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal is passed with the Callable. If the calling coroutine is cancelled,
    // the running query can be stopped.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // This overload of execute also takes the cancellation signal. The true flag runs the Callable
    // in a transaction context like the write methods.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<Organization>>() {
      @Override
      @NonNull
      public List<Organization> call() throws Exception {
        // The read runs inside a transaction, so every row comes from one consistent view of the
        // table, even while other writes are queued.
        __db.beginTransaction();
        try {
          // The false argument leaves the cursor as returned instead of copying it into memory
          // first. The null is the optional cancellation hook for this cursor.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if a column is missing, so a table lacking one of the 25 columns fails here
            // rather than reading wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_url");
            final int _cursorIndexOfInstagramUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram_url");
            final int _cursorIndexOfTwitterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter_url");
            final int _cursorIndexOfYoutubeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_url");
            final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website_url");
            final int _cursorIndexOfRemoteApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_api_key");
            final int _cursorIndexOfMap = CursorUtil.getColumnIndexOrThrow(_cursor, "map");
            final int _cursorIndexOfSouthWestCornerLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "south_west_corner_latitude");
            final int _cursorIndexOfSouthWestCornerLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "south_west_corner_longitude");
            final int _cursorIndexOfNorthEastCornerLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "north_east_corner_latitude");
            final int _cursorIndexOfNorthEastCornerLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "north_east_corner_longitude");
            final int _cursorIndexOfMinZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "min_zoom");
            final int _cursorIndexOfMaxZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "max_zoom");
            final int _cursorIndexOfShape = CursorUtil.getColumnIndexOrThrow(_cursor, "shape");
            final int _cursorIndexOfInitialLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_latitude");
            final int _cursorIndexOfInitialLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_longitude");
            final int _cursorIndexOfInitialZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_zoom");
            final int _cursorIndexOfUnlockCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_code");
            final int _cursorIndexOfDeleteVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_version_code");
            final int _cursorIndexOfCorrectQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_questions");
            final int _cursorIndexOfBeacons = CursorUtil.getColumnIndexOrThrow(_cursor, "beacons");
            // The list is pre-sized to the cursor's row count so adding rows does not force it to
            // regrow.
            final List<Organization> _result = new ArrayList<Organization>(_cursor.getCount());
            // moveToNext starts before the first row and returns false after the last, so each row
            // is visited exactly once. An empty cursor skips the loop.
            while (_cursor.moveToNext()) {
              final Organization _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final String _tmpLogo;
              // Text columns are checked with isNull first so SQL NULL becomes Java null. The
              // numeric columns below are read without such a check.
              if (_cursor.isNull(_cursorIndexOfLogo)) {
                _tmpLogo = null;
              } else {
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
              }
              final String _tmpImage;
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
              }
              final String _tmpFacebookUrl;
              if (_cursor.isNull(_cursorIndexOfFacebookUrl)) {
                _tmpFacebookUrl = null;
              } else {
                _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
              }
              final String _tmpInstagramUrl;
              if (_cursor.isNull(_cursorIndexOfInstagramUrl)) {
                _tmpInstagramUrl = null;
              } else {
                _tmpInstagramUrl = _cursor.getString(_cursorIndexOfInstagramUrl);
              }
              final String _tmpTwitterUrl;
              if (_cursor.isNull(_cursorIndexOfTwitterUrl)) {
                _tmpTwitterUrl = null;
              } else {
                _tmpTwitterUrl = _cursor.getString(_cursorIndexOfTwitterUrl);
              }
              final String _tmpYoutubeUrl;
              if (_cursor.isNull(_cursorIndexOfYoutubeUrl)) {
                _tmpYoutubeUrl = null;
              } else {
                _tmpYoutubeUrl = _cursor.getString(_cursorIndexOfYoutubeUrl);
              }
              final String _tmpWebsiteUrl;
              if (_cursor.isNull(_cursorIndexOfWebsiteUrl)) {
                _tmpWebsiteUrl = null;
              } else {
                _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
              }
              final String _tmpRemoteApiKey;
              if (_cursor.isNull(_cursorIndexOfRemoteApiKey)) {
                _tmpRemoteApiKey = null;
              } else {
                _tmpRemoteApiKey = _cursor.getString(_cursorIndexOfRemoteApiKey);
              }
              final String _tmpMap;
              if (_cursor.isNull(_cursorIndexOfMap)) {
                _tmpMap = null;
              } else {
                _tmpMap = _cursor.getString(_cursorIndexOfMap);
              }
              // The corner, initial-position and zoom columns are read as primitives straight from
              // the cursor.
              final double _tmpSouthWestCornerLatitude;
              _tmpSouthWestCornerLatitude = _cursor.getDouble(_cursorIndexOfSouthWestCornerLatitude);
              final double _tmpSouthWestCornerLongitude;
              _tmpSouthWestCornerLongitude = _cursor.getDouble(_cursorIndexOfSouthWestCornerLongitude);
              final double _tmpNorthEastCornerLatitude;
              _tmpNorthEastCornerLatitude = _cursor.getDouble(_cursorIndexOfNorthEastCornerLatitude);
              final double _tmpNorthEastCornerLongitude;
              _tmpNorthEastCornerLongitude = _cursor.getDouble(_cursorIndexOfNorthEastCornerLongitude);
              final int _tmpMinZoom;
              _tmpMinZoom = _cursor.getInt(_cursorIndexOfMinZoom);
              final int _tmpMaxZoom;
              _tmpMaxZoom = _cursor.getInt(_cursorIndexOfMaxZoom);
              final String _tmpShape;
              if (_cursor.isNull(_cursorIndexOfShape)) {
                _tmpShape = null;
              } else {
                _tmpShape = _cursor.getString(_cursorIndexOfShape);
              }
              final double _tmpInitialLatitude;
              _tmpInitialLatitude = _cursor.getDouble(_cursorIndexOfInitialLatitude);
              final double _tmpInitialLongitude;
              _tmpInitialLongitude = _cursor.getDouble(_cursorIndexOfInitialLongitude);
              final int _tmpInitialZoom;
              _tmpInitialZoom = _cursor.getInt(_cursorIndexOfInitialZoom);
              final String _tmpUnlockCode;
              if (_cursor.isNull(_cursorIndexOfUnlockCode)) {
                _tmpUnlockCode = null;
              } else {
                _tmpUnlockCode = _cursor.getString(_cursorIndexOfUnlockCode);
              }
              final String _tmpDeleteVersionCode;
              if (_cursor.isNull(_cursorIndexOfDeleteVersionCode)) {
                _tmpDeleteVersionCode = null;
              } else {
                _tmpDeleteVersionCode = _cursor.getString(_cursorIndexOfDeleteVersionCode);
              }
              final int _tmpCorrectQuestions;
              _tmpCorrectQuestions = _cursor.getInt(_cursorIndexOfCorrectQuestions);
              final String _tmpBeacons;
              if (_cursor.isNull(_cursorIndexOfBeacons)) {
                _tmpBeacons = null;
              } else {
                _tmpBeacons = _cursor.getString(_cursorIndexOfBeacons);
              }
              // Arguments follow the same 25-column order as the INSERT list. Swapping two values
              // of the same type here, such as two latitudes, would compile and silently mix up
              // the fields.
              _item = new Organization(_tmpId,_tmpPosition,_tmpLogo,_tmpImage,_tmpFacebookUrl,_tmpInstagramUrl,_tmpTwitterUrl,_tmpYoutubeUrl,_tmpWebsiteUrl,_tmpRemoteApiKey,_tmpMap,_tmpSouthWestCornerLatitude,_tmpSouthWestCornerLongitude,_tmpNorthEastCornerLatitude,_tmpNorthEastCornerLongitude,_tmpMinZoom,_tmpMaxZoom,_tmpShape,_tmpInitialLatitude,_tmpInitialLongitude,_tmpInitialZoom,_tmpUnlockCode,_tmpDeleteVersionCode,_tmpCorrectQuestions,_tmpBeacons);
              _result.add(_item);
            }
            // Marking the read transaction successful lets endTransaction commit it normally
            // instead of rolling back. The read changed nothing, so the mark only keeps the
            // transaction's end a normal commit.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the pooled query released in finally. Both happen whether
            // mapping succeeds or throws, before the outer finally ends the transaction.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
  
  // Returns the Organization with the given id, or null when no row has it.
  @Override
  public Object getOrganizationById(final long id,
      final Continuation<? super Organization> $completion) {
    final String _sql = "SELECT * FROM Organization WHERE Organization.id = ?";
    // The pooled query has one bind slot for the id. The id is bound before the Callable runs, on
    // the calling thread.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills placeholder 1 of the WHERE clause.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Organization>() {
      @Override
      @Nullable
      public Organization call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_url");
            final int _cursorIndexOfInstagramUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram_url");
            final int _cursorIndexOfTwitterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter_url");
            final int _cursorIndexOfYoutubeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_url");
            final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website_url");
            final int _cursorIndexOfRemoteApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_api_key");
            final int _cursorIndexOfMap = CursorUtil.getColumnIndexOrThrow(_cursor, "map");
            final int _cursorIndexOfSouthWestCornerLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "south_west_corner_latitude");
            final int _cursorIndexOfSouthWestCornerLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "south_west_corner_longitude");
            final int _cursorIndexOfNorthEastCornerLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "north_east_corner_latitude");
            final int _cursorIndexOfNorthEastCornerLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "north_east_corner_longitude");
            final int _cursorIndexOfMinZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "min_zoom");
            final int _cursorIndexOfMaxZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "max_zoom");
            final int _cursorIndexOfShape = CursorUtil.getColumnIndexOrThrow(_cursor, "shape");
            final int _cursorIndexOfInitialLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_latitude");
            final int _cursorIndexOfInitialLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_longitude");
            final int _cursorIndexOfInitialZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_zoom");
            final int _cursorIndexOfUnlockCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_code");
            final int _cursorIndexOfDeleteVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_version_code");
            final int _cursorIndexOfCorrectQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_questions");
            final int _cursorIndexOfBeacons = CursorUtil.getColumnIndexOrThrow(_cursor, "beacons");
            final Organization _result;
            // Only the first row is mapped. If the id matched more than one row, the rest would be
            // ignored. When the cursor is empty, the else branch returns null.
            if (_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final String _tmpLogo;
              if (_cursor.isNull(_cursorIndexOfLogo)) {
                _tmpLogo = null;
              } else {
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
              }
              final String _tmpImage;
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
              }
              final String _tmpFacebookUrl;
              if (_cursor.isNull(_cursorIndexOfFacebookUrl)) {
                _tmpFacebookUrl = null;
              } else {
                _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
              }
              final String _tmpInstagramUrl;
              if (_cursor.isNull(_cursorIndexOfInstagramUrl)) {
                _tmpInstagramUrl = null;
              } else {
                _tmpInstagramUrl = _cursor.getString(_cursorIndexOfInstagramUrl);
              }
              final String _tmpTwitterUrl;
              if (_cursor.isNull(_cursorIndexOfTwitterUrl)) {
                _tmpTwitterUrl = null;
              } else {
                _tmpTwitterUrl = _cursor.getString(_cursorIndexOfTwitterUrl);
              }
              final String _tmpYoutubeUrl;
              if (_cursor.isNull(_cursorIndexOfYoutubeUrl)) {
                _tmpYoutubeUrl = null;
              } else {
                _tmpYoutubeUrl = _cursor.getString(_cursorIndexOfYoutubeUrl);
              }
              final String _tmpWebsiteUrl;
              if (_cursor.isNull(_cursorIndexOfWebsiteUrl)) {
                _tmpWebsiteUrl = null;
              } else {
                _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
              }
              final String _tmpRemoteApiKey;
              if (_cursor.isNull(_cursorIndexOfRemoteApiKey)) {
                _tmpRemoteApiKey = null;
              } else {
                _tmpRemoteApiKey = _cursor.getString(_cursorIndexOfRemoteApiKey);
              }
              final String _tmpMap;
              if (_cursor.isNull(_cursorIndexOfMap)) {
                _tmpMap = null;
              } else {
                _tmpMap = _cursor.getString(_cursorIndexOfMap);
              }
              final double _tmpSouthWestCornerLatitude;
              _tmpSouthWestCornerLatitude = _cursor.getDouble(_cursorIndexOfSouthWestCornerLatitude);
              final double _tmpSouthWestCornerLongitude;
              _tmpSouthWestCornerLongitude = _cursor.getDouble(_cursorIndexOfSouthWestCornerLongitude);
              final double _tmpNorthEastCornerLatitude;
              _tmpNorthEastCornerLatitude = _cursor.getDouble(_cursorIndexOfNorthEastCornerLatitude);
              final double _tmpNorthEastCornerLongitude;
              _tmpNorthEastCornerLongitude = _cursor.getDouble(_cursorIndexOfNorthEastCornerLongitude);
              final int _tmpMinZoom;
              _tmpMinZoom = _cursor.getInt(_cursorIndexOfMinZoom);
              final int _tmpMaxZoom;
              _tmpMaxZoom = _cursor.getInt(_cursorIndexOfMaxZoom);
              final String _tmpShape;
              if (_cursor.isNull(_cursorIndexOfShape)) {
                _tmpShape = null;
              } else {
                _tmpShape = _cursor.getString(_cursorIndexOfShape);
              }
              final double _tmpInitialLatitude;
              _tmpInitialLatitude = _cursor.getDouble(_cursorIndexOfInitialLatitude);
              final double _tmpInitialLongitude;
              _tmpInitialLongitude = _cursor.getDouble(_cursorIndexOfInitialLongitude);
              final int _tmpInitialZoom;
              _tmpInitialZoom = _cursor.getInt(_cursorIndexOfInitialZoom);
              final String _tmpUnlockCode;
              if (_cursor.isNull(_cursorIndexOfUnlockCode)) {
                _tmpUnlockCode = null;
              } else {
                _tmpUnlockCode = _cursor.getString(_cursorIndexOfUnlockCode);
              }
              final String _tmpDeleteVersionCode;
              if (_cursor.isNull(_cursorIndexOfDeleteVersionCode)) {
                _tmpDeleteVersionCode = null;
              } else {
                _tmpDeleteVersionCode = _cursor.getString(_cursorIndexOfDeleteVersionCode);
              }
              final int _tmpCorrectQuestions;
              _tmpCorrectQuestions = _cursor.getInt(_cursorIndexOfCorrectQuestions);
              final String _tmpBeacons;
              if (_cursor.isNull(_cursorIndexOfBeacons)) {
                _tmpBeacons = null;
              } else {
                _tmpBeacons = _cursor.getString(_cursorIndexOfBeacons);
              }
              _result = new Organization(_tmpId,_tmpPosition,_tmpLogo,_tmpImage,_tmpFacebookUrl,_tmpInstagramUrl,_tmpTwitterUrl,_tmpYoutubeUrl,_tmpWebsiteUrl,_tmpRemoteApiKey,_tmpMap,_tmpSouthWestCornerLatitude,_tmpSouthWestCornerLongitude,_tmpNorthEastCornerLatitude,_tmpNorthEastCornerLongitude,_tmpMinZoom,_tmpMaxZoom,_tmpShape,_tmpInitialLatitude,_tmpInitialLongitude,_tmpInitialZoom,_tmpUnlockCode,_tmpDeleteVersionCode,_tmpCorrectQuestions,_tmpBeacons);
            } else {
              // A missing id yields null rather than an exception. Callers must handle the null
              // result that the Callable's @Nullable marks.
              _result = null;
            }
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
  
  // Returns every organization paired with its translations as a map from Organization to a list
  // of OrganizationTranslation. The data comes from one joined query where each joined row holds
  // one organization plus one of its translations.
  @Override
  public Object getOrganizationsWithTranslations(
      final Continuation<? super Map<Organization, ? extends List<OrganizationTranslation>>> $completion) {
    // The inner join keeps only pairs where a translation's organization_id equals an
    // organization's id. An organization with no translation produces no row and is absent from
    // the map. The WHERE condition does the job of the join's ON clause.
    final String _sql = "SELECT * FROM Organization INNER JOIN OrganizationTranslation WHERE Organization.id = OrganizationTranslation.organization_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Map<Organization, ? extends List<OrganizationTranslation>>>() {
      @Override
      @NonNull
      public Map<Organization, ? extends List<OrganizationTranslation>> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_url");
            final int _cursorIndexOfInstagramUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram_url");
            final int _cursorIndexOfTwitterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter_url");
            final int _cursorIndexOfYoutubeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_url");
            final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website_url");
            final int _cursorIndexOfRemoteApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_api_key");
            final int _cursorIndexOfMap = CursorUtil.getColumnIndexOrThrow(_cursor, "map");
            final int _cursorIndexOfSouthWestCornerLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "south_west_corner_latitude");
            final int _cursorIndexOfSouthWestCornerLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "south_west_corner_longitude");
            final int _cursorIndexOfNorthEastCornerLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "north_east_corner_latitude");
            final int _cursorIndexOfNorthEastCornerLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "north_east_corner_longitude");
            final int _cursorIndexOfMinZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "min_zoom");
            final int _cursorIndexOfMaxZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "max_zoom");
            final int _cursorIndexOfShape = CursorUtil.getColumnIndexOrThrow(_cursor, "shape");
            final int _cursorIndexOfInitialLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_latitude");
            final int _cursorIndexOfInitialLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_longitude");
            final int _cursorIndexOfInitialZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_zoom");
            final int _cursorIndexOfUnlockCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_code");
            final int _cursorIndexOfDeleteVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_version_code");
            final int _cursorIndexOfCorrectQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_questions");
            final int _cursorIndexOfBeacons = CursorUtil.getColumnIndexOrThrow(_cursor, "beacons");
            // The translation columns are looked up by name like the organization ones. The join
            // returns both tables' columns in one cursor, so each row is split into the two
            // objects by these positions.
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCustomizedTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "customized_title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfCustomizedSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "customized_subtitle");
            final int _cursorIndexOfTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "textual_description");
            final int _cursorIndexOfAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_information");
            final int _cursorIndexOfWhoAreWeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "who_are_we_description");
            final int _cursorIndexOfInformationDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "information_description");
            final int _cursorIndexOfAccessibilityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibility_description");
            final int _cursorIndexOfCreditsDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "credits_description");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
            // LinkedHashMap keeps keys in the order they first appear in the cursor. That makes
            // the map's iteration follow the query's row order instead of hash order.
            final Map<Organization, List<OrganizationTranslation>> _result = new LinkedHashMap<Organization, List<OrganizationTranslation>>();
            while (_cursor.moveToNext()) {
              final Organization _key;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final String _tmpLogo;
              if (_cursor.isNull(_cursorIndexOfLogo)) {
                _tmpLogo = null;
              } else {
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
              }
              final String _tmpImage;
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
              }
              final String _tmpFacebookUrl;
              if (_cursor.isNull(_cursorIndexOfFacebookUrl)) {
                _tmpFacebookUrl = null;
              } else {
                _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
              }
              final String _tmpInstagramUrl;
              if (_cursor.isNull(_cursorIndexOfInstagramUrl)) {
                _tmpInstagramUrl = null;
              } else {
                _tmpInstagramUrl = _cursor.getString(_cursorIndexOfInstagramUrl);
              }
              final String _tmpTwitterUrl;
              if (_cursor.isNull(_cursorIndexOfTwitterUrl)) {
                _tmpTwitterUrl = null;
              } else {
                _tmpTwitterUrl = _cursor.getString(_cursorIndexOfTwitterUrl);
              }
              final String _tmpYoutubeUrl;
              if (_cursor.isNull(_cursorIndexOfYoutubeUrl)) {
                _tmpYoutubeUrl = null;
              } else {
                _tmpYoutubeUrl = _cursor.getString(_cursorIndexOfYoutubeUrl);
              }
              final String _tmpWebsiteUrl;
              if (_cursor.isNull(_cursorIndexOfWebsiteUrl)) {
                _tmpWebsiteUrl = null;
              } else {
                _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
              }
              final String _tmpRemoteApiKey;
              if (_cursor.isNull(_cursorIndexOfRemoteApiKey)) {
                _tmpRemoteApiKey = null;
              } else {
                _tmpRemoteApiKey = _cursor.getString(_cursorIndexOfRemoteApiKey);
              }
              final String _tmpMap;
              if (_cursor.isNull(_cursorIndexOfMap)) {
                _tmpMap = null;
              } else {
                _tmpMap = _cursor.getString(_cursorIndexOfMap);
              }
              final double _tmpSouthWestCornerLatitude;
              _tmpSouthWestCornerLatitude = _cursor.getDouble(_cursorIndexOfSouthWestCornerLatitude);
              final double _tmpSouthWestCornerLongitude;
              _tmpSouthWestCornerLongitude = _cursor.getDouble(_cursorIndexOfSouthWestCornerLongitude);
              final double _tmpNorthEastCornerLatitude;
              _tmpNorthEastCornerLatitude = _cursor.getDouble(_cursorIndexOfNorthEastCornerLatitude);
              final double _tmpNorthEastCornerLongitude;
              _tmpNorthEastCornerLongitude = _cursor.getDouble(_cursorIndexOfNorthEastCornerLongitude);
              final int _tmpMinZoom;
              _tmpMinZoom = _cursor.getInt(_cursorIndexOfMinZoom);
              final int _tmpMaxZoom;
              _tmpMaxZoom = _cursor.getInt(_cursorIndexOfMaxZoom);
              final String _tmpShape;
              if (_cursor.isNull(_cursorIndexOfShape)) {
                _tmpShape = null;
              } else {
                _tmpShape = _cursor.getString(_cursorIndexOfShape);
              }
              final double _tmpInitialLatitude;
              _tmpInitialLatitude = _cursor.getDouble(_cursorIndexOfInitialLatitude);
              final double _tmpInitialLongitude;
              _tmpInitialLongitude = _cursor.getDouble(_cursorIndexOfInitialLongitude);
              final int _tmpInitialZoom;
              _tmpInitialZoom = _cursor.getInt(_cursorIndexOfInitialZoom);
              final String _tmpUnlockCode;
              if (_cursor.isNull(_cursorIndexOfUnlockCode)) {
                _tmpUnlockCode = null;
              } else {
                _tmpUnlockCode = _cursor.getString(_cursorIndexOfUnlockCode);
              }
              final String _tmpDeleteVersionCode;
              if (_cursor.isNull(_cursorIndexOfDeleteVersionCode)) {
                _tmpDeleteVersionCode = null;
              } else {
                _tmpDeleteVersionCode = _cursor.getString(_cursorIndexOfDeleteVersionCode);
              }
              final int _tmpCorrectQuestions;
              _tmpCorrectQuestions = _cursor.getInt(_cursorIndexOfCorrectQuestions);
              final String _tmpBeacons;
              if (_cursor.isNull(_cursorIndexOfBeacons)) {
                _tmpBeacons = null;
              } else {
                _tmpBeacons = _cursor.getString(_cursorIndexOfBeacons);
              }
              // A fresh Organization is built for every joined row. Several rows of the same
              // organization therefore produce separate but field-equal objects.
              _key = new Organization(_tmpId,_tmpPosition,_tmpLogo,_tmpImage,_tmpFacebookUrl,_tmpInstagramUrl,_tmpTwitterUrl,_tmpYoutubeUrl,_tmpWebsiteUrl,_tmpRemoteApiKey,_tmpMap,_tmpSouthWestCornerLatitude,_tmpSouthWestCornerLongitude,_tmpNorthEastCornerLatitude,_tmpNorthEastCornerLongitude,_tmpMinZoom,_tmpMaxZoom,_tmpShape,_tmpInitialLatitude,_tmpInitialLongitude,_tmpInitialZoom,_tmpUnlockCode,_tmpDeleteVersionCode,_tmpCorrectQuestions,_tmpBeacons);
              // Grouping depends on Organization's equals and hashCode. Rows whose key compares
              // equal share one list. The first such row creates the list; later rows find it and
              // append to it.
              List<OrganizationTranslation> _tmpList = _result.get(_key);
              if (_tmpList == null) {
                _tmpList = new ArrayList<OrganizationTranslation>();
                _result.put(_key, _tmpList);
              }
              // A translation is added only if at least one of its 16 columns is non-null. A row
              // whose translation columns are all NULL leaves its organization in the map with an
              // empty list instead of a translation made of nulls.
              if (!(_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfCustomizedTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfCustomizedSubtitle) && _cursor.isNull(_cursorIndexOfTextualDescription) && _cursor.isNull(_cursorIndexOfAdditionalInformation) && _cursor.isNull(_cursorIndexOfWhoAreWeDescription) && _cursor.isNull(_cursorIndexOfInformationDescription) && _cursor.isNull(_cursorIndexOfAccessibilityDescription) && _cursor.isNull(_cursorIndexOfCreditsDescription) && _cursor.isNull(_cursorIndexOfExtra1) && _cursor.isNull(_cursorIndexOfExtra2) && _cursor.isNull(_cursorIndexOfExtra3) && _cursor.isNull(_cursorIndexOfExtra4) && _cursor.isNull(_cursorIndexOfOrganizationId) && _cursor.isNull(_cursorIndexOfLanguageId))) {
                final OrganizationTranslation _item_1;
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpCustomizedTitle;
                if (_cursor.isNull(_cursorIndexOfCustomizedTitle)) {
                  _tmpCustomizedTitle = null;
                } else {
                  _tmpCustomizedTitle = _cursor.getString(_cursorIndexOfCustomizedTitle);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                  _tmpSubtitle = null;
                } else {
                  _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                final String _tmpCustomizedSubtitle;
                if (_cursor.isNull(_cursorIndexOfCustomizedSubtitle)) {
                  _tmpCustomizedSubtitle = null;
                } else {
                  _tmpCustomizedSubtitle = _cursor.getString(_cursorIndexOfCustomizedSubtitle);
                }
                final String _tmpTextualDescription;
                if (_cursor.isNull(_cursorIndexOfTextualDescription)) {
                  _tmpTextualDescription = null;
                } else {
                  _tmpTextualDescription = _cursor.getString(_cursorIndexOfTextualDescription);
                }
                final String _tmpAdditionalInformation;
                if (_cursor.isNull(_cursorIndexOfAdditionalInformation)) {
                  _tmpAdditionalInformation = null;
                } else {
                  _tmpAdditionalInformation = _cursor.getString(_cursorIndexOfAdditionalInformation);
                }
                final String _tmpWhoAreWeDescription;
                if (_cursor.isNull(_cursorIndexOfWhoAreWeDescription)) {
                  _tmpWhoAreWeDescription = null;
                } else {
                  _tmpWhoAreWeDescription = _cursor.getString(_cursorIndexOfWhoAreWeDescription);
                }
                final String _tmpInformationDescription;
                if (_cursor.isNull(_cursorIndexOfInformationDescription)) {
                  _tmpInformationDescription = null;
                } else {
                  _tmpInformationDescription = _cursor.getString(_cursorIndexOfInformationDescription);
                }
                final String _tmpAccessibilityDescription;
                if (_cursor.isNull(_cursorIndexOfAccessibilityDescription)) {
                  _tmpAccessibilityDescription = null;
                } else {
                  _tmpAccessibilityDescription = _cursor.getString(_cursorIndexOfAccessibilityDescription);
                }
                final String _tmpCreditsDescription;
                if (_cursor.isNull(_cursorIndexOfCreditsDescription)) {
                  _tmpCreditsDescription = null;
                } else {
                  _tmpCreditsDescription = _cursor.getString(_cursorIndexOfCreditsDescription);
                }
                final String _tmpExtra1;
                if (_cursor.isNull(_cursorIndexOfExtra1)) {
                  _tmpExtra1 = null;
                } else {
                  _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                }
                final String _tmpExtra2;
                if (_cursor.isNull(_cursorIndexOfExtra2)) {
                  _tmpExtra2 = null;
                } else {
                  _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                }
                final String _tmpExtra3;
                if (_cursor.isNull(_cursorIndexOfExtra3)) {
                  _tmpExtra3 = null;
                } else {
                  _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                }
                final String _tmpExtra4;
                if (_cursor.isNull(_cursorIndexOfExtra4)) {
                  _tmpExtra4 = null;
                } else {
                  _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
                }
                // organization_id and language_id are read as longs without a null check, unlike
                // the text columns above them.
                final long _tmpOrganizationId;
                _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
                final long _tmpLanguageId;
                _tmpLanguageId = _cursor.getLong(_cursorIndexOfLanguageId);
                // Arguments follow the 16 translation columns in lookup order: ten named text
                // fields, four extra fields, then the two ids.
                _item_1 = new OrganizationTranslation(_tmpTitle,_tmpCustomizedTitle,_tmpSubtitle,_tmpCustomizedSubtitle,_tmpTextualDescription,_tmpAdditionalInformation,_tmpWhoAreWeDescription,_tmpInformationDescription,_tmpAccessibilityDescription,_tmpCreditsDescription,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4,_tmpOrganizationId,_tmpLanguageId);
                // The translation is appended to its organization's list, so the list keeps the
                // cursor's row order.
                _tmpList.add(_item_1);
              }
            }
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
  
  // Same grouping as getOrganizationsWithTranslations, but keeps only translations whose
  // language_id equals the argument. Organizations with no translation in that language are absent
  // from the map. An unknown language id yields an empty map.
  @Override
  public Object getOrganizationsWithTranslationsByLanguageId(final long languageId,
      final Continuation<? super Map<Organization, ? extends List<OrganizationTranslation>>> $completion) {
    // The language filter sits in the WHERE clause of the inner join. Each organization's list
    // holds only translations in that language.
    final String _sql = "SELECT * FROM Organization INNER JOIN OrganizationTranslation WHERE Organization.id = OrganizationTranslation.organization_id AND OrganizationTranslation.language_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The language id fills placeholder 1 before the query runs.
    _statement.bindLong(_argIndex, languageId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Map<Organization, ? extends List<OrganizationTranslation>>>() {
      @Override
      @NonNull
      public Map<Organization, ? extends List<OrganizationTranslation>> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_url");
            final int _cursorIndexOfInstagramUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram_url");
            final int _cursorIndexOfTwitterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter_url");
            final int _cursorIndexOfYoutubeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_url");
            final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website_url");
            final int _cursorIndexOfRemoteApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_api_key");
            final int _cursorIndexOfMap = CursorUtil.getColumnIndexOrThrow(_cursor, "map");
            final int _cursorIndexOfSouthWestCornerLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "south_west_corner_latitude");
            final int _cursorIndexOfSouthWestCornerLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "south_west_corner_longitude");
            final int _cursorIndexOfNorthEastCornerLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "north_east_corner_latitude");
            final int _cursorIndexOfNorthEastCornerLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "north_east_corner_longitude");
            final int _cursorIndexOfMinZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "min_zoom");
            final int _cursorIndexOfMaxZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "max_zoom");
            final int _cursorIndexOfShape = CursorUtil.getColumnIndexOrThrow(_cursor, "shape");
            final int _cursorIndexOfInitialLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_latitude");
            final int _cursorIndexOfInitialLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_longitude");
            final int _cursorIndexOfInitialZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_zoom");
            final int _cursorIndexOfUnlockCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_code");
            final int _cursorIndexOfDeleteVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_version_code");
            final int _cursorIndexOfCorrectQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_questions");
            final int _cursorIndexOfBeacons = CursorUtil.getColumnIndexOrThrow(_cursor, "beacons");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCustomizedTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "customized_title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfCustomizedSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "customized_subtitle");
            final int _cursorIndexOfTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "textual_description");
            final int _cursorIndexOfAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_information");
            final int _cursorIndexOfWhoAreWeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "who_are_we_description");
            final int _cursorIndexOfInformationDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "information_description");
            final int _cursorIndexOfAccessibilityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibility_description");
            final int _cursorIndexOfCreditsDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "credits_description");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
            final Map<Organization, List<OrganizationTranslation>> _result = new LinkedHashMap<Organization, List<OrganizationTranslation>>();
            // Each joined row adds one translation of the requested language under its
            // organization's key.
            while (_cursor.moveToNext()) {
              final Organization _key;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final String _tmpLogo;
              if (_cursor.isNull(_cursorIndexOfLogo)) {
                _tmpLogo = null;
              } else {
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
              }
              final String _tmpImage;
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
              }
              final String _tmpFacebookUrl;
              if (_cursor.isNull(_cursorIndexOfFacebookUrl)) {
                _tmpFacebookUrl = null;
              } else {
                _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
              }
              final String _tmpInstagramUrl;
              if (_cursor.isNull(_cursorIndexOfInstagramUrl)) {
                _tmpInstagramUrl = null;
              } else {
                _tmpInstagramUrl = _cursor.getString(_cursorIndexOfInstagramUrl);
              }
              final String _tmpTwitterUrl;
              if (_cursor.isNull(_cursorIndexOfTwitterUrl)) {
                _tmpTwitterUrl = null;
              } else {
                _tmpTwitterUrl = _cursor.getString(_cursorIndexOfTwitterUrl);
              }
              final String _tmpYoutubeUrl;
              if (_cursor.isNull(_cursorIndexOfYoutubeUrl)) {
                _tmpYoutubeUrl = null;
              } else {
                _tmpYoutubeUrl = _cursor.getString(_cursorIndexOfYoutubeUrl);
              }
              final String _tmpWebsiteUrl;
              if (_cursor.isNull(_cursorIndexOfWebsiteUrl)) {
                _tmpWebsiteUrl = null;
              } else {
                _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
              }
              final String _tmpRemoteApiKey;
              if (_cursor.isNull(_cursorIndexOfRemoteApiKey)) {
                _tmpRemoteApiKey = null;
              } else {
                _tmpRemoteApiKey = _cursor.getString(_cursorIndexOfRemoteApiKey);
              }
              final String _tmpMap;
              if (_cursor.isNull(_cursorIndexOfMap)) {
                _tmpMap = null;
              } else {
                _tmpMap = _cursor.getString(_cursorIndexOfMap);
              }
              final double _tmpSouthWestCornerLatitude;
              _tmpSouthWestCornerLatitude = _cursor.getDouble(_cursorIndexOfSouthWestCornerLatitude);
              final double _tmpSouthWestCornerLongitude;
              _tmpSouthWestCornerLongitude = _cursor.getDouble(_cursorIndexOfSouthWestCornerLongitude);
              final double _tmpNorthEastCornerLatitude;
              _tmpNorthEastCornerLatitude = _cursor.getDouble(_cursorIndexOfNorthEastCornerLatitude);
              final double _tmpNorthEastCornerLongitude;
              _tmpNorthEastCornerLongitude = _cursor.getDouble(_cursorIndexOfNorthEastCornerLongitude);
              final int _tmpMinZoom;
              _tmpMinZoom = _cursor.getInt(_cursorIndexOfMinZoom);
              final int _tmpMaxZoom;
              _tmpMaxZoom = _cursor.getInt(_cursorIndexOfMaxZoom);
              final String _tmpShape;
              if (_cursor.isNull(_cursorIndexOfShape)) {
                _tmpShape = null;
              } else {
                _tmpShape = _cursor.getString(_cursorIndexOfShape);
              }
              final double _tmpInitialLatitude;
              _tmpInitialLatitude = _cursor.getDouble(_cursorIndexOfInitialLatitude);
              final double _tmpInitialLongitude;
              _tmpInitialLongitude = _cursor.getDouble(_cursorIndexOfInitialLongitude);
              final int _tmpInitialZoom;
              _tmpInitialZoom = _cursor.getInt(_cursorIndexOfInitialZoom);
              final String _tmpUnlockCode;
              if (_cursor.isNull(_cursorIndexOfUnlockCode)) {
                _tmpUnlockCode = null;
              } else {
                _tmpUnlockCode = _cursor.getString(_cursorIndexOfUnlockCode);
              }
              final String _tmpDeleteVersionCode;
              if (_cursor.isNull(_cursorIndexOfDeleteVersionCode)) {
                _tmpDeleteVersionCode = null;
              } else {
                _tmpDeleteVersionCode = _cursor.getString(_cursorIndexOfDeleteVersionCode);
              }
              final int _tmpCorrectQuestions;
              _tmpCorrectQuestions = _cursor.getInt(_cursorIndexOfCorrectQuestions);
              final String _tmpBeacons;
              if (_cursor.isNull(_cursorIndexOfBeacons)) {
                _tmpBeacons = null;
              } else {
                _tmpBeacons = _cursor.getString(_cursorIndexOfBeacons);
              }
              _key = new Organization(_tmpId,_tmpPosition,_tmpLogo,_tmpImage,_tmpFacebookUrl,_tmpInstagramUrl,_tmpTwitterUrl,_tmpYoutubeUrl,_tmpWebsiteUrl,_tmpRemoteApiKey,_tmpMap,_tmpSouthWestCornerLatitude,_tmpSouthWestCornerLongitude,_tmpNorthEastCornerLatitude,_tmpNorthEastCornerLongitude,_tmpMinZoom,_tmpMaxZoom,_tmpShape,_tmpInitialLatitude,_tmpInitialLongitude,_tmpInitialZoom,_tmpUnlockCode,_tmpDeleteVersionCode,_tmpCorrectQuestions,_tmpBeacons);
              List<OrganizationTranslation> _tmpList = _result.get(_key);
              if (_tmpList == null) {
                _tmpList = new ArrayList<OrganizationTranslation>();
                _result.put(_key, _tmpList);
              }
              // The same all-columns-NULL test as the unfiltered query. A translation is created
              // only when some translation column holds a value.
              if (!(_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfCustomizedTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfCustomizedSubtitle) && _cursor.isNull(_cursorIndexOfTextualDescription) && _cursor.isNull(_cursorIndexOfAdditionalInformation) && _cursor.isNull(_cursorIndexOfWhoAreWeDescription) && _cursor.isNull(_cursorIndexOfInformationDescription) && _cursor.isNull(_cursorIndexOfAccessibilityDescription) && _cursor.isNull(_cursorIndexOfCreditsDescription) && _cursor.isNull(_cursorIndexOfExtra1) && _cursor.isNull(_cursorIndexOfExtra2) && _cursor.isNull(_cursorIndexOfExtra3) && _cursor.isNull(_cursorIndexOfExtra4) && _cursor.isNull(_cursorIndexOfOrganizationId) && _cursor.isNull(_cursorIndexOfLanguageId))) {
                final OrganizationTranslation _item_1;
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpCustomizedTitle;
                if (_cursor.isNull(_cursorIndexOfCustomizedTitle)) {
                  _tmpCustomizedTitle = null;
                } else {
                  _tmpCustomizedTitle = _cursor.getString(_cursorIndexOfCustomizedTitle);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                  _tmpSubtitle = null;
                } else {
                  _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                final String _tmpCustomizedSubtitle;
                if (_cursor.isNull(_cursorIndexOfCustomizedSubtitle)) {
                  _tmpCustomizedSubtitle = null;
                } else {
                  _tmpCustomizedSubtitle = _cursor.getString(_cursorIndexOfCustomizedSubtitle);
                }
                final String _tmpTextualDescription;
                if (_cursor.isNull(_cursorIndexOfTextualDescription)) {
                  _tmpTextualDescription = null;
                } else {
                  _tmpTextualDescription = _cursor.getString(_cursorIndexOfTextualDescription);
                }
                final String _tmpAdditionalInformation;
                if (_cursor.isNull(_cursorIndexOfAdditionalInformation)) {
                  _tmpAdditionalInformation = null;
                } else {
                  _tmpAdditionalInformation = _cursor.getString(_cursorIndexOfAdditionalInformation);
                }
                final String _tmpWhoAreWeDescription;
                if (_cursor.isNull(_cursorIndexOfWhoAreWeDescription)) {
                  _tmpWhoAreWeDescription = null;
                } else {
                  _tmpWhoAreWeDescription = _cursor.getString(_cursorIndexOfWhoAreWeDescription);
                }
                final String _tmpInformationDescription;
                if (_cursor.isNull(_cursorIndexOfInformationDescription)) {
                  _tmpInformationDescription = null;
                } else {
                  _tmpInformationDescription = _cursor.getString(_cursorIndexOfInformationDescription);
                }
                final String _tmpAccessibilityDescription;
                if (_cursor.isNull(_cursorIndexOfAccessibilityDescription)) {
                  _tmpAccessibilityDescription = null;
                } else {
                  _tmpAccessibilityDescription = _cursor.getString(_cursorIndexOfAccessibilityDescription);
                }
                final String _tmpCreditsDescription;
                if (_cursor.isNull(_cursorIndexOfCreditsDescription)) {
                  _tmpCreditsDescription = null;
                } else {
                  _tmpCreditsDescription = _cursor.getString(_cursorIndexOfCreditsDescription);
                }
                final String _tmpExtra1;
                if (_cursor.isNull(_cursorIndexOfExtra1)) {
                  _tmpExtra1 = null;
                } else {
                  _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                }
                final String _tmpExtra2;
                if (_cursor.isNull(_cursorIndexOfExtra2)) {
                  _tmpExtra2 = null;
                } else {
                  _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                }
                final String _tmpExtra3;
                if (_cursor.isNull(_cursorIndexOfExtra3)) {
                  _tmpExtra3 = null;
                } else {
                  _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                }
                final String _tmpExtra4;
                if (_cursor.isNull(_cursorIndexOfExtra4)) {
                  _tmpExtra4 = null;
                } else {
                  _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
                }
                final long _tmpOrganizationId;
                _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
                final long _tmpLanguageId;
                _tmpLanguageId = _cursor.getLong(_cursorIndexOfLanguageId);
                _item_1 = new OrganizationTranslation(_tmpTitle,_tmpCustomizedTitle,_tmpSubtitle,_tmpCustomizedSubtitle,_tmpTextualDescription,_tmpAdditionalInformation,_tmpWhoAreWeDescription,_tmpInformationDescription,_tmpAccessibilityDescription,_tmpCreditsDescription,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4,_tmpOrganizationId,_tmpLanguageId);
                _tmpList.add(_item_1);
              }
            }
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
  
  // Returns a map for one organization id, with all of its translations as the value. When the id
  // is unknown or the organization has no translation, the join yields no rows and the map is
  // empty.
  @Override
  public Object getOrganizationWithTranslationsById(final long id,
      final Continuation<? super Map<Organization, ? extends List<OrganizationTranslation>>> $completion) {
    // The id condition on Organization.id restricts the join to that one organization's rows.
    final String _sql = "SELECT * FROM Organization INNER JOIN OrganizationTranslation WHERE Organization.id = OrganizationTranslation.organization_id AND Organization.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Map<Organization, ? extends List<OrganizationTranslation>>>() {
      @Override
      @NonNull
      public Map<Organization, ? extends List<OrganizationTranslation>> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_url");
            final int _cursorIndexOfInstagramUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram_url");
            final int _cursorIndexOfTwitterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter_url");
            final int _cursorIndexOfYoutubeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_url");
            final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website_url");
            final int _cursorIndexOfRemoteApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_api_key");
            final int _cursorIndexOfMap = CursorUtil.getColumnIndexOrThrow(_cursor, "map");
            final int _cursorIndexOfSouthWestCornerLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "south_west_corner_latitude");
            final int _cursorIndexOfSouthWestCornerLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "south_west_corner_longitude");
            final int _cursorIndexOfNorthEastCornerLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "north_east_corner_latitude");
            final int _cursorIndexOfNorthEastCornerLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "north_east_corner_longitude");
            final int _cursorIndexOfMinZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "min_zoom");
            final int _cursorIndexOfMaxZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "max_zoom");
            final int _cursorIndexOfShape = CursorUtil.getColumnIndexOrThrow(_cursor, "shape");
            final int _cursorIndexOfInitialLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_latitude");
            final int _cursorIndexOfInitialLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_longitude");
            final int _cursorIndexOfInitialZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_zoom");
            final int _cursorIndexOfUnlockCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_code");
            final int _cursorIndexOfDeleteVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_version_code");
            final int _cursorIndexOfCorrectQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_questions");
            final int _cursorIndexOfBeacons = CursorUtil.getColumnIndexOrThrow(_cursor, "beacons");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCustomizedTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "customized_title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfCustomizedSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "customized_subtitle");
            final int _cursorIndexOfTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "textual_description");
            final int _cursorIndexOfAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_information");
            final int _cursorIndexOfWhoAreWeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "who_are_we_description");
            final int _cursorIndexOfInformationDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "information_description");
            final int _cursorIndexOfAccessibilityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibility_description");
            final int _cursorIndexOfCreditsDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "credits_description");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
            final Map<Organization, List<OrganizationTranslation>> _result = new LinkedHashMap<Organization, List<OrganizationTranslation>>();
            // Every row here carries the same organization columns. The map ends with a single key
            // when Organization's equals compares those values, and the list collects one entry
            // per translation row.
            while (_cursor.moveToNext()) {
              final Organization _key;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final String _tmpLogo;
              if (_cursor.isNull(_cursorIndexOfLogo)) {
                _tmpLogo = null;
              } else {
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
              }
              final String _tmpImage;
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
              }
              final String _tmpFacebookUrl;
              if (_cursor.isNull(_cursorIndexOfFacebookUrl)) {
                _tmpFacebookUrl = null;
              } else {
                _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
              }
              final String _tmpInstagramUrl;
              if (_cursor.isNull(_cursorIndexOfInstagramUrl)) {
                _tmpInstagramUrl = null;
              } else {
                _tmpInstagramUrl = _cursor.getString(_cursorIndexOfInstagramUrl);
              }
              final String _tmpTwitterUrl;
              if (_cursor.isNull(_cursorIndexOfTwitterUrl)) {
                _tmpTwitterUrl = null;
              } else {
                _tmpTwitterUrl = _cursor.getString(_cursorIndexOfTwitterUrl);
              }
              final String _tmpYoutubeUrl;
              if (_cursor.isNull(_cursorIndexOfYoutubeUrl)) {
                _tmpYoutubeUrl = null;
              } else {
                _tmpYoutubeUrl = _cursor.getString(_cursorIndexOfYoutubeUrl);
              }
              final String _tmpWebsiteUrl;
              if (_cursor.isNull(_cursorIndexOfWebsiteUrl)) {
                _tmpWebsiteUrl = null;
              } else {
                _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
              }
              final String _tmpRemoteApiKey;
              if (_cursor.isNull(_cursorIndexOfRemoteApiKey)) {
                _tmpRemoteApiKey = null;
              } else {
                _tmpRemoteApiKey = _cursor.getString(_cursorIndexOfRemoteApiKey);
              }
              final String _tmpMap;
              if (_cursor.isNull(_cursorIndexOfMap)) {
                _tmpMap = null;
              } else {
                _tmpMap = _cursor.getString(_cursorIndexOfMap);
              }
              final double _tmpSouthWestCornerLatitude;
              _tmpSouthWestCornerLatitude = _cursor.getDouble(_cursorIndexOfSouthWestCornerLatitude);
              final double _tmpSouthWestCornerLongitude;
              _tmpSouthWestCornerLongitude = _cursor.getDouble(_cursorIndexOfSouthWestCornerLongitude);
              final double _tmpNorthEastCornerLatitude;
              _tmpNorthEastCornerLatitude = _cursor.getDouble(_cursorIndexOfNorthEastCornerLatitude);
              final double _tmpNorthEastCornerLongitude;
              _tmpNorthEastCornerLongitude = _cursor.getDouble(_cursorIndexOfNorthEastCornerLongitude);
              final int _tmpMinZoom;
              _tmpMinZoom = _cursor.getInt(_cursorIndexOfMinZoom);
              final int _tmpMaxZoom;
              _tmpMaxZoom = _cursor.getInt(_cursorIndexOfMaxZoom);
              final String _tmpShape;
              if (_cursor.isNull(_cursorIndexOfShape)) {
                _tmpShape = null;
              } else {
                _tmpShape = _cursor.getString(_cursorIndexOfShape);
              }
              final double _tmpInitialLatitude;
              _tmpInitialLatitude = _cursor.getDouble(_cursorIndexOfInitialLatitude);
              final double _tmpInitialLongitude;
              _tmpInitialLongitude = _cursor.getDouble(_cursorIndexOfInitialLongitude);
              final int _tmpInitialZoom;
              _tmpInitialZoom = _cursor.getInt(_cursorIndexOfInitialZoom);
              final String _tmpUnlockCode;
              if (_cursor.isNull(_cursorIndexOfUnlockCode)) {
                _tmpUnlockCode = null;
              } else {
                _tmpUnlockCode = _cursor.getString(_cursorIndexOfUnlockCode);
              }
              final String _tmpDeleteVersionCode;
              if (_cursor.isNull(_cursorIndexOfDeleteVersionCode)) {
                _tmpDeleteVersionCode = null;
              } else {
                _tmpDeleteVersionCode = _cursor.getString(_cursorIndexOfDeleteVersionCode);
              }
              final int _tmpCorrectQuestions;
              _tmpCorrectQuestions = _cursor.getInt(_cursorIndexOfCorrectQuestions);
              final String _tmpBeacons;
              if (_cursor.isNull(_cursorIndexOfBeacons)) {
                _tmpBeacons = null;
              } else {
                _tmpBeacons = _cursor.getString(_cursorIndexOfBeacons);
              }
              // The key is rebuilt from each row's organization columns and then looked up, so
              // later rows find the list the first row created.
              _key = new Organization(_tmpId,_tmpPosition,_tmpLogo,_tmpImage,_tmpFacebookUrl,_tmpInstagramUrl,_tmpTwitterUrl,_tmpYoutubeUrl,_tmpWebsiteUrl,_tmpRemoteApiKey,_tmpMap,_tmpSouthWestCornerLatitude,_tmpSouthWestCornerLongitude,_tmpNorthEastCornerLatitude,_tmpNorthEastCornerLongitude,_tmpMinZoom,_tmpMaxZoom,_tmpShape,_tmpInitialLatitude,_tmpInitialLongitude,_tmpInitialZoom,_tmpUnlockCode,_tmpDeleteVersionCode,_tmpCorrectQuestions,_tmpBeacons);
              List<OrganizationTranslation> _tmpList = _result.get(_key);
              if (_tmpList == null) {
                _tmpList = new ArrayList<OrganizationTranslation>();
                _result.put(_key, _tmpList);
              }
              if (!(_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfCustomizedTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfCustomizedSubtitle) && _cursor.isNull(_cursorIndexOfTextualDescription) && _cursor.isNull(_cursorIndexOfAdditionalInformation) && _cursor.isNull(_cursorIndexOfWhoAreWeDescription) && _cursor.isNull(_cursorIndexOfInformationDescription) && _cursor.isNull(_cursorIndexOfAccessibilityDescription) && _cursor.isNull(_cursorIndexOfCreditsDescription) && _cursor.isNull(_cursorIndexOfExtra1) && _cursor.isNull(_cursorIndexOfExtra2) && _cursor.isNull(_cursorIndexOfExtra3) && _cursor.isNull(_cursorIndexOfExtra4) && _cursor.isNull(_cursorIndexOfOrganizationId) && _cursor.isNull(_cursorIndexOfLanguageId))) {
                final OrganizationTranslation _item_1;
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpCustomizedTitle;
                if (_cursor.isNull(_cursorIndexOfCustomizedTitle)) {
                  _tmpCustomizedTitle = null;
                } else {
                  _tmpCustomizedTitle = _cursor.getString(_cursorIndexOfCustomizedTitle);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                  _tmpSubtitle = null;
                } else {
                  _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                final String _tmpCustomizedSubtitle;
                if (_cursor.isNull(_cursorIndexOfCustomizedSubtitle)) {
                  _tmpCustomizedSubtitle = null;
                } else {
                  _tmpCustomizedSubtitle = _cursor.getString(_cursorIndexOfCustomizedSubtitle);
                }
                final String _tmpTextualDescription;
                if (_cursor.isNull(_cursorIndexOfTextualDescription)) {
                  _tmpTextualDescription = null;
                } else {
                  _tmpTextualDescription = _cursor.getString(_cursorIndexOfTextualDescription);
                }
                final String _tmpAdditionalInformation;
                if (_cursor.isNull(_cursorIndexOfAdditionalInformation)) {
                  _tmpAdditionalInformation = null;
                } else {
                  _tmpAdditionalInformation = _cursor.getString(_cursorIndexOfAdditionalInformation);
                }
                final String _tmpWhoAreWeDescription;
                if (_cursor.isNull(_cursorIndexOfWhoAreWeDescription)) {
                  _tmpWhoAreWeDescription = null;
                } else {
                  _tmpWhoAreWeDescription = _cursor.getString(_cursorIndexOfWhoAreWeDescription);
                }
                final String _tmpInformationDescription;
                if (_cursor.isNull(_cursorIndexOfInformationDescription)) {
                  _tmpInformationDescription = null;
                } else {
                  _tmpInformationDescription = _cursor.getString(_cursorIndexOfInformationDescription);
                }
                final String _tmpAccessibilityDescription;
                if (_cursor.isNull(_cursorIndexOfAccessibilityDescription)) {
                  _tmpAccessibilityDescription = null;
                } else {
                  _tmpAccessibilityDescription = _cursor.getString(_cursorIndexOfAccessibilityDescription);
                }
                final String _tmpCreditsDescription;
                if (_cursor.isNull(_cursorIndexOfCreditsDescription)) {
                  _tmpCreditsDescription = null;
                } else {
                  _tmpCreditsDescription = _cursor.getString(_cursorIndexOfCreditsDescription);
                }
                final String _tmpExtra1;
                if (_cursor.isNull(_cursorIndexOfExtra1)) {
                  _tmpExtra1 = null;
                } else {
                  _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                }
                final String _tmpExtra2;
                if (_cursor.isNull(_cursorIndexOfExtra2)) {
                  _tmpExtra2 = null;
                } else {
                  _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                }
                final String _tmpExtra3;
                if (_cursor.isNull(_cursorIndexOfExtra3)) {
                  _tmpExtra3 = null;
                } else {
                  _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                }
                final String _tmpExtra4;
                if (_cursor.isNull(_cursorIndexOfExtra4)) {
                  _tmpExtra4 = null;
                } else {
                  _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
                }
                final long _tmpOrganizationId;
                _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
                final long _tmpLanguageId;
                _tmpLanguageId = _cursor.getLong(_cursorIndexOfLanguageId);
                _item_1 = new OrganizationTranslation(_tmpTitle,_tmpCustomizedTitle,_tmpSubtitle,_tmpCustomizedSubtitle,_tmpTextualDescription,_tmpAdditionalInformation,_tmpWhoAreWeDescription,_tmpInformationDescription,_tmpAccessibilityDescription,_tmpCreditsDescription,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4,_tmpOrganizationId,_tmpLanguageId);
                _tmpList.add(_item_1);
              }
            }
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
  
  // Returns at most the rows of one organization and one language, grouped the same way as the
  // other join queries. The result is an empty map when that pair has no match.
  @Override
  public Object getOrganizationWithTranslationByOrganizationIdAndLanguageId(
      final long organizationId, final long languageId,
      final Continuation<? super Map<Organization, ? extends List<OrganizationTranslation>>> $completion) {
    // Two positional parameters: the first is the organization id, the second the language id. The
    // bind calls below must follow this order.
    final String _sql = "SELECT * FROM Organization INNER JOIN OrganizationTranslation WHERE Organization.id = OrganizationTranslation.organization_id AND Organization.id = ? AND OrganizationTranslation.language_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    // The language id goes to placeholder 2. Swapping the two bind indices would query with the
    // ids crossed.
    _argIndex = 2;
    _statement.bindLong(_argIndex, languageId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Map<Organization, ? extends List<OrganizationTranslation>>>() {
      @Override
      @NonNull
      public Map<Organization, ? extends List<OrganizationTranslation>> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_url");
            final int _cursorIndexOfInstagramUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram_url");
            final int _cursorIndexOfTwitterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter_url");
            final int _cursorIndexOfYoutubeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_url");
            final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website_url");
            final int _cursorIndexOfRemoteApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_api_key");
            final int _cursorIndexOfMap = CursorUtil.getColumnIndexOrThrow(_cursor, "map");
            final int _cursorIndexOfSouthWestCornerLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "south_west_corner_latitude");
            final int _cursorIndexOfSouthWestCornerLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "south_west_corner_longitude");
            final int _cursorIndexOfNorthEastCornerLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "north_east_corner_latitude");
            final int _cursorIndexOfNorthEastCornerLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "north_east_corner_longitude");
            final int _cursorIndexOfMinZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "min_zoom");
            final int _cursorIndexOfMaxZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "max_zoom");
            final int _cursorIndexOfShape = CursorUtil.getColumnIndexOrThrow(_cursor, "shape");
            final int _cursorIndexOfInitialLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_latitude");
            final int _cursorIndexOfInitialLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_longitude");
            final int _cursorIndexOfInitialZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_zoom");
            final int _cursorIndexOfUnlockCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_code");
            final int _cursorIndexOfDeleteVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_version_code");
            final int _cursorIndexOfCorrectQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_questions");
            final int _cursorIndexOfBeacons = CursorUtil.getColumnIndexOrThrow(_cursor, "beacons");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCustomizedTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "customized_title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfCustomizedSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "customized_subtitle");
            final int _cursorIndexOfTextualDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "textual_description");
            final int _cursorIndexOfAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_information");
            final int _cursorIndexOfWhoAreWeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "who_are_we_description");
            final int _cursorIndexOfInformationDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "information_description");
            final int _cursorIndexOfAccessibilityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibility_description");
            final int _cursorIndexOfCreditsDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "credits_description");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
            // The result map is filled row by row like the other join queries. An empty cursor
            // returns it empty, not null.
            final Map<Organization, List<OrganizationTranslation>> _result = new LinkedHashMap<Organization, List<OrganizationTranslation>>();
            while (_cursor.moveToNext()) {
              final Organization _key;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final String _tmpLogo;
              if (_cursor.isNull(_cursorIndexOfLogo)) {
                _tmpLogo = null;
              } else {
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
              }
              final String _tmpImage;
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
              }
              final String _tmpFacebookUrl;
              if (_cursor.isNull(_cursorIndexOfFacebookUrl)) {
                _tmpFacebookUrl = null;
              } else {
                _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
              }
              final String _tmpInstagramUrl;
              if (_cursor.isNull(_cursorIndexOfInstagramUrl)) {
                _tmpInstagramUrl = null;
              } else {
                _tmpInstagramUrl = _cursor.getString(_cursorIndexOfInstagramUrl);
              }
              final String _tmpTwitterUrl;
              if (_cursor.isNull(_cursorIndexOfTwitterUrl)) {
                _tmpTwitterUrl = null;
              } else {
                _tmpTwitterUrl = _cursor.getString(_cursorIndexOfTwitterUrl);
              }
              final String _tmpYoutubeUrl;
              if (_cursor.isNull(_cursorIndexOfYoutubeUrl)) {
                _tmpYoutubeUrl = null;
              } else {
                _tmpYoutubeUrl = _cursor.getString(_cursorIndexOfYoutubeUrl);
              }
              final String _tmpWebsiteUrl;
              if (_cursor.isNull(_cursorIndexOfWebsiteUrl)) {
                _tmpWebsiteUrl = null;
              } else {
                _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
              }
              final String _tmpRemoteApiKey;
              if (_cursor.isNull(_cursorIndexOfRemoteApiKey)) {
                _tmpRemoteApiKey = null;
              } else {
                _tmpRemoteApiKey = _cursor.getString(_cursorIndexOfRemoteApiKey);
              }
              final String _tmpMap;
              if (_cursor.isNull(_cursorIndexOfMap)) {
                _tmpMap = null;
              } else {
                _tmpMap = _cursor.getString(_cursorIndexOfMap);
              }
              final double _tmpSouthWestCornerLatitude;
              _tmpSouthWestCornerLatitude = _cursor.getDouble(_cursorIndexOfSouthWestCornerLatitude);
              final double _tmpSouthWestCornerLongitude;
              _tmpSouthWestCornerLongitude = _cursor.getDouble(_cursorIndexOfSouthWestCornerLongitude);
              final double _tmpNorthEastCornerLatitude;
              _tmpNorthEastCornerLatitude = _cursor.getDouble(_cursorIndexOfNorthEastCornerLatitude);
              final double _tmpNorthEastCornerLongitude;
              _tmpNorthEastCornerLongitude = _cursor.getDouble(_cursorIndexOfNorthEastCornerLongitude);
              final int _tmpMinZoom;
              _tmpMinZoom = _cursor.getInt(_cursorIndexOfMinZoom);
              final int _tmpMaxZoom;
              _tmpMaxZoom = _cursor.getInt(_cursorIndexOfMaxZoom);
              final String _tmpShape;
              if (_cursor.isNull(_cursorIndexOfShape)) {
                _tmpShape = null;
              } else {
                _tmpShape = _cursor.getString(_cursorIndexOfShape);
              }
              final double _tmpInitialLatitude;
              _tmpInitialLatitude = _cursor.getDouble(_cursorIndexOfInitialLatitude);
              final double _tmpInitialLongitude;
              _tmpInitialLongitude = _cursor.getDouble(_cursorIndexOfInitialLongitude);
              final int _tmpInitialZoom;
              _tmpInitialZoom = _cursor.getInt(_cursorIndexOfInitialZoom);
              final String _tmpUnlockCode;
              if (_cursor.isNull(_cursorIndexOfUnlockCode)) {
                _tmpUnlockCode = null;
              } else {
                _tmpUnlockCode = _cursor.getString(_cursorIndexOfUnlockCode);
              }
              final String _tmpDeleteVersionCode;
              if (_cursor.isNull(_cursorIndexOfDeleteVersionCode)) {
                _tmpDeleteVersionCode = null;
              } else {
                _tmpDeleteVersionCode = _cursor.getString(_cursorIndexOfDeleteVersionCode);
              }
              final int _tmpCorrectQuestions;
              _tmpCorrectQuestions = _cursor.getInt(_cursorIndexOfCorrectQuestions);
              final String _tmpBeacons;
              if (_cursor.isNull(_cursorIndexOfBeacons)) {
                _tmpBeacons = null;
              } else {
                _tmpBeacons = _cursor.getString(_cursorIndexOfBeacons);
              }
              _key = new Organization(_tmpId,_tmpPosition,_tmpLogo,_tmpImage,_tmpFacebookUrl,_tmpInstagramUrl,_tmpTwitterUrl,_tmpYoutubeUrl,_tmpWebsiteUrl,_tmpRemoteApiKey,_tmpMap,_tmpSouthWestCornerLatitude,_tmpSouthWestCornerLongitude,_tmpNorthEastCornerLatitude,_tmpNorthEastCornerLongitude,_tmpMinZoom,_tmpMaxZoom,_tmpShape,_tmpInitialLatitude,_tmpInitialLongitude,_tmpInitialZoom,_tmpUnlockCode,_tmpDeleteVersionCode,_tmpCorrectQuestions,_tmpBeacons);
              List<OrganizationTranslation> _tmpList = _result.get(_key);
              if (_tmpList == null) {
                _tmpList = new ArrayList<OrganizationTranslation>();
                _result.put(_key, _tmpList);
              }
              // The same null test applies. A matched row contributes a translation unless every
              // translation column is NULL.
              if (!(_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfCustomizedTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfCustomizedSubtitle) && _cursor.isNull(_cursorIndexOfTextualDescription) && _cursor.isNull(_cursorIndexOfAdditionalInformation) && _cursor.isNull(_cursorIndexOfWhoAreWeDescription) && _cursor.isNull(_cursorIndexOfInformationDescription) && _cursor.isNull(_cursorIndexOfAccessibilityDescription) && _cursor.isNull(_cursorIndexOfCreditsDescription) && _cursor.isNull(_cursorIndexOfExtra1) && _cursor.isNull(_cursorIndexOfExtra2) && _cursor.isNull(_cursorIndexOfExtra3) && _cursor.isNull(_cursorIndexOfExtra4) && _cursor.isNull(_cursorIndexOfOrganizationId) && _cursor.isNull(_cursorIndexOfLanguageId))) {
                final OrganizationTranslation _item_1;
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpCustomizedTitle;
                if (_cursor.isNull(_cursorIndexOfCustomizedTitle)) {
                  _tmpCustomizedTitle = null;
                } else {
                  _tmpCustomizedTitle = _cursor.getString(_cursorIndexOfCustomizedTitle);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                  _tmpSubtitle = null;
                } else {
                  _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                final String _tmpCustomizedSubtitle;
                if (_cursor.isNull(_cursorIndexOfCustomizedSubtitle)) {
                  _tmpCustomizedSubtitle = null;
                } else {
                  _tmpCustomizedSubtitle = _cursor.getString(_cursorIndexOfCustomizedSubtitle);
                }
                final String _tmpTextualDescription;
                if (_cursor.isNull(_cursorIndexOfTextualDescription)) {
                  _tmpTextualDescription = null;
                } else {
                  _tmpTextualDescription = _cursor.getString(_cursorIndexOfTextualDescription);
                }
                final String _tmpAdditionalInformation;
                if (_cursor.isNull(_cursorIndexOfAdditionalInformation)) {
                  _tmpAdditionalInformation = null;
                } else {
                  _tmpAdditionalInformation = _cursor.getString(_cursorIndexOfAdditionalInformation);
                }
                final String _tmpWhoAreWeDescription;
                if (_cursor.isNull(_cursorIndexOfWhoAreWeDescription)) {
                  _tmpWhoAreWeDescription = null;
                } else {
                  _tmpWhoAreWeDescription = _cursor.getString(_cursorIndexOfWhoAreWeDescription);
                }
                final String _tmpInformationDescription;
                if (_cursor.isNull(_cursorIndexOfInformationDescription)) {
                  _tmpInformationDescription = null;
                } else {
                  _tmpInformationDescription = _cursor.getString(_cursorIndexOfInformationDescription);
                }
                final String _tmpAccessibilityDescription;
                if (_cursor.isNull(_cursorIndexOfAccessibilityDescription)) {
                  _tmpAccessibilityDescription = null;
                } else {
                  _tmpAccessibilityDescription = _cursor.getString(_cursorIndexOfAccessibilityDescription);
                }
                final String _tmpCreditsDescription;
                if (_cursor.isNull(_cursorIndexOfCreditsDescription)) {
                  _tmpCreditsDescription = null;
                } else {
                  _tmpCreditsDescription = _cursor.getString(_cursorIndexOfCreditsDescription);
                }
                final String _tmpExtra1;
                if (_cursor.isNull(_cursorIndexOfExtra1)) {
                  _tmpExtra1 = null;
                } else {
                  _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                }
                final String _tmpExtra2;
                if (_cursor.isNull(_cursorIndexOfExtra2)) {
                  _tmpExtra2 = null;
                } else {
                  _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                }
                final String _tmpExtra3;
                if (_cursor.isNull(_cursorIndexOfExtra3)) {
                  _tmpExtra3 = null;
                } else {
                  _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                }
                final String _tmpExtra4;
                if (_cursor.isNull(_cursorIndexOfExtra4)) {
                  _tmpExtra4 = null;
                } else {
                  _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
                }
                final long _tmpOrganizationId;
                _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
                final long _tmpLanguageId;
                _tmpLanguageId = _cursor.getLong(_cursorIndexOfLanguageId);
                _item_1 = new OrganizationTranslation(_tmpTitle,_tmpCustomizedTitle,_tmpSubtitle,_tmpCustomizedSubtitle,_tmpTextualDescription,_tmpAdditionalInformation,_tmpWhoAreWeDescription,_tmpInformationDescription,_tmpAccessibilityDescription,_tmpCreditsDescription,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4,_tmpOrganizationId,_tmpLanguageId);
                _tmpList.add(_item_1);
              }
            }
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
  
  // Reports the type converters this DAO needs. The list is empty because every field is bound and
  // read directly as a long, double or string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
