/*
 * Stores a section's title and subtitle in one language, and the composite primary key allows one
 * row per section and language pair.
 */
package com.zalnobex.local_data_source.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    primaryKeys = ["section_id", "language_id"],
    foreignKeys = [
        ForeignKey(
            entity = Section::class,
            parentColumns = ["id"],
            childColumns = ["section_id"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = Language::class,
            parentColumns = ["id"],
            childColumns = ["language_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("section_id"), Index("language_id"), Index("section_id", "language_id")]
)
/**
 * Deleting the section or the language cascades here, so while foreign keys are enforced these
 * rows never outlive either parent.
 */
data class SectionTranslation(
    val title: String,
    val subtitle: String,
    @ColumnInfo(name = "section_id")
    val sectionId: Long,
    @ColumnInfo(name = "language_id")
    val languageId: Long
)
