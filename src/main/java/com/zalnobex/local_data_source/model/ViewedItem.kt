/*
 * Defines the Room table that records one viewing of an Item within a Session by a User. Each row
 * holds text start and end timestamps, a displayed time, a concluded flag, an accessedBy string
 * and flags for whether the quiz, gallery or AR was opened. Rows link to Item, Session and User
 * through foreign keys. The companion constants keep column names in the annotations and in other
 * code in step.
 */
package com.zalnobex.local_data_source.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a User removes that user's rows through CASCADE. With NO_ACTION, deleting an Item or
 * Session that a row still references fails while foreign keys are enforced. Each foreign key
 * column has its own index, so lookups by item, session or user avoid a full table scan.
 */
@Entity(
    tableName = ViewedItem.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = Item::class,
            parentColumns = ["id"],
            childColumns = ["item_id"],
            onDelete = ForeignKey.NO_ACTION
        ),
        ForeignKey(
            entity = Session::class,
            parentColumns = ["id"],
            childColumns = [ViewedItem.COLUMN_SESSION_ID],
            onDelete = ForeignKey.NO_ACTION
        ),
        ForeignKey(
            entity = User::class,
            parentColumns = ["id"],
            childColumns = [ViewedItem.COLUMN_USER_ID],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(ViewedItem.COLUMN_ID), Index("item_id"), Index(ViewedItem.COLUMN_SESSION_ID), Index(ViewedItem.COLUMN_USER_ID), Index(ViewedItem.COLUMN_ID, ViewedItem.COLUMN_SESSION_ID, ViewedItem.COLUMN_USER_ID)]
)
/**
 * The primary key has no autoGenerate, so callers must supply a unique id, and inserting an
 * existing id is a conflict.
 */
data class ViewedItem(
    @ColumnInfo(name = ViewedItem.COLUMN_ID)
    @PrimaryKey
    val id: Long,
    @ColumnInfo(name = "started_at")
    val startedAt: String,
    @ColumnInfo(name = "ended_at")
    val endedAt: String,
    @ColumnInfo(name = "time_displayed")
    val timeDisplayed: Long,
    val concluded: Boolean,
    @ColumnInfo(name = "accessed_by")
    val accessedBy: String,
    @ColumnInfo(name = "accessed_quiz")
    val accessedQuiz: Boolean,
    @ColumnInfo(name = "accessed_gallery")
    val accessedGallery: Boolean,
    @ColumnInfo(name = "accessed_ar")
    val accessedAr: Boolean,
    @ColumnInfo(name = "item_id")
    val itemId: Long,
    @ColumnInfo(name = ViewedItem.COLUMN_SESSION_ID)
    val sessionId: Long,
    @ColumnInfo(name = ViewedItem.COLUMN_USER_ID)
    val userId: Long,
) {
    // These are compile-time constants so they can be used inside the annotation arguments above.
    // Changing one renames a column and needs a schema migration.
    companion object {
        const val TABLE_NAME = "ViewedItem"
        const val COLUMN_ID = "id"
        const val COLUMN_SESSION_ID = "session_id"
        const val COLUMN_USER_ID = "user_id"
    }
}
