/*
 * Stores per-language texts for versions in a Room table. It is keyed by the pair of version id
 * and language id, so a version has at most one translation per language. Both ids are foreign
 * keys with cascade delete, so removing a Version or Language row also removes its translations.
 */
package com.zalnobex.local_data_source.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = VersionTranslation.TABLE_NAME,
    primaryKeys = [VersionTranslation.COLUMN_VERSION_ID, VersionTranslation.COLUMN_LANGUAGE_ID],
    foreignKeys = [
        ForeignKey(
            entity = Version::class,
            parentColumns = [Version.COLUMN_ID],
            childColumns = [VersionTranslation.COLUMN_VERSION_ID],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = Language::class,
            parentColumns = ["id"],
            childColumns = [VersionTranslation.COLUMN_LANGUAGE_ID],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(VersionTranslation.COLUMN_VERSION_ID), Index(VersionTranslation.COLUMN_LANGUAGE_ID), Index(VersionTranslation.COLUMN_VERSION_ID, VersionTranslation.COLUMN_LANGUAGE_ID)]
)
/**
 * With foreign keys enforced, inserting a row whose version_id or language_id has no parent row
 * fails the constraint check.
 */
data class VersionTranslation(
    val title: String,
    val subtitle: String,
    val info: String,
    @ColumnInfo(name = VersionTranslation.COLUMN_VERSION_ID)
    val versionId: Long,
    @ColumnInfo(name = VersionTranslation.COLUMN_LANGUAGE_ID)
    val languageId: Long,
) {
    companion object {
        const val TABLE_NAME = "VersionTranslation"
        const val COLUMN_VERSION_ID = "version_id"
        const val COLUMN_LANGUAGE_ID = "language_id"
    }
}
