/*
 * Holds one question row linked to an item, and deleting the item cascades to its questions.
 */
package com.zalnobex.local_data_source.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    foreignKeys = [
        ForeignKey(
            entity = Item::class,
            parentColumns = ["id"],
            childColumns = ["item_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("id"), Index("item_id"), Index("id", "item_id")]
)
/**
 * The id has no autoGenerate, so each insert must supply its own unique id.
 */
data class Question(
    @PrimaryKey
    val id: Long,
    val position: Int,
    val image: String,
    @ColumnInfo(name = "item_id")
    val itemId: Long
)
