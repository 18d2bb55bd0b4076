/*
 * Declares the Room table of versions and exposes its table and column names as constants, which
 * VersionTranslation's foreign key and indices reuse.
 */
package com.zalnobex.local_data_source.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = Version.TABLE_NAME,
    indices = [Index(Version.COLUMN_ID)]
)
data class Version(
    @ColumnInfo(name = Version.COLUMN_ID)
    @PrimaryKey
    val id: Long,
    val position: Int,
    @ColumnInfo(name = Version.COLUMN_CODE)
    val code: String,
    @ColumnInfo(name = "main_icon")
    val mainIcon: String,
    @ColumnInfo(name = "secondary_icon")
    val secondaryIcon: String,
    val enabled: Boolean
) {
    /**
     * Annotation arguments must be compile-time constants. Changing a value renames the schema
     * element both here and in VersionTranslation.
     */
    companion object {
        const val TABLE_NAME = "Version"
        const val COLUMN_ID = "id"
        const val COLUMN_CODE = "code"
    }
}
