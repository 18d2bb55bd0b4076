/*
 * Room table recording that a user concluded an item, with the time kept as text in concludedAt.
 */
package com.zalnobex.local_data_source.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a user removes these rows. NO_ACTION on item_id, however, makes SQLite reject deleting
 * an Item that any row still references, so remove those rows before removing the item.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = Item::class,
            parentColumns = ["id"],
            childColumns = ["item_id"],
            onDelete = ForeignKey.NO_ACTION
        ),
        ForeignKey(
            entity = User::class,
            parentColumns = ["id"],
            childColumns = ["user_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("id"), Index("item_id"), Index("user_id"), Index("id", "item_id", "user_id")]
)
data class ConcludedItem(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "concluded_at")
    val concludedAt: String,
    @ColumnInfo(name = "item_id")
    val itemId: Long,
    @ColumnInfo(name = "user_id")
    val userId: Long
)
