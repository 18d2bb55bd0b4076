/*
 * Declares the Room table of slideshow images, each an image string tied to one Item.
 */
package com.zalnobex.local_data_source.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting the Item also deletes its slideshow images, through the CASCADE on item_id.
 */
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
data class SlideshowImage(
    @PrimaryKey
    val id: Long,
    val image: String,
    @ColumnInfo(name = "item_id")
    val itemId: Long
)
