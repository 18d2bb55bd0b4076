/*
 * Room entity for one selectable language, with its code, display title, two icons, ordering
 * position and an enabled flag that Room stores as an integer.
 */
package com.zalnobex.local_data_source.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    indices = [Index("id")]
)
data class Language(
    @PrimaryKey
    val id: Long,
    val position: Int,
    val code: String,
    val title: String,
    @ColumnInfo(name = "main_icon")
    val mainIcon: String,
    @ColumnInfo(name = "secondary_icon")
    val secondaryIcon: String,
    val enabled: Boolean
)
