/*
 * Data access for version rows and their translations: single and batch upserts built on the
 * inherited insert and update, lookups by id or code, joined reads, and deletion by id. Each
 * joined query returns a Room multimap keyed by version, so Room groups the translation rows under
 * their version.
 */
package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalnobex.local_data_source.model.Version
import com.zalnobex.local_data_source.model.VersionTranslation

@Dao
interface VersionDao : EntityDao<Version> {

    /**
     * Each element goes through the single upsert in turn, so the result keeps input order, with
     * -1 wherever neither the insert nor the update changed a row.
     */
    suspend fun upsert(versions: List<Version>): List<Long> {
        return versions.map { upsert(it) }
    }

    // Inserts first; when the insert is ignored (-1), updates and returns the entity's id, or -1 if nothing changed
    suspend fun upsert(version: Version): Long {
        val id: Long = insert(version)

        // For example, if a version with id 5 already exists, insert returns -1; if the update
        // then changes one row, 5 is returned.
        return if (id == -1L) {
            val updateCount = update(version)
            if (updateCount == 0) -1 else version.id
        } else {
            id
        }
    }

    @Query("SELECT * FROM ${Version.TABLE_NAME}")
    suspend fun getVersions(): List<Version>

    @Query("SELECT * FROM ${Version.TABLE_NAME} WHERE ${Version.COLUMN_ID} = :id")
    suspend fun getVersionById(@IdType id: Long): Version?

    @Transaction
    @Query(
        "SELECT * FROM ${Version.TABLE_NAME} JOIN ${VersionTranslation.TABLE_NAME} " +
                "ON ${Version.TABLE_NAME}.${Version.COLUMN_ID} = ${VersionTranslation.TABLE_NAME}.${VersionTranslation.COLUMN_VERSION_ID} " +
                "WHERE ${Version.TABLE_NAME}.${Version.COLUMN_ID} = :id"
    )
    suspend fun getVersionWithTranslationsById(@IdType id: Long): Map<Version, List<VersionTranslation>>

    /**
     * The inner join leaves out versions with no translation rows, so the map holds only
     * translated versions and is empty when no translations exist.
     */
    @Transaction
    @Query(
        "SELECT * FROM ${Version.TABLE_NAME} JOIN ${VersionTranslation.TABLE_NAME} " +
                "ON ${Version.TABLE_NAME}.${Version.COLUMN_ID} = ${VersionTranslation.TABLE_NAME}.${VersionTranslation.COLUMN_VERSION_ID}"
    )
    suspend fun getVersionsWithTranslations(): Map<Version, List<VersionTranslation>>

    /**
     * Only translations in the given language are joined, so each version maps to its rows for
     * that language alone.
     */
    @Transaction
    @Query(
        "SELECT * FROM ${Version.TABLE_NAME} JOIN ${VersionTranslation.TABLE_NAME} " +
                "ON ${Version.TABLE_NAME}.${Version.COLUMN_ID} = ${VersionTranslation.TABLE_NAME}.${VersionTranslation.COLUMN_VERSION_ID} " +
                "WHERE ${VersionTranslation.TABLE_NAME}.${VersionTranslation.COLUMN_LANGUAGE_ID} = :languageId"
    )
    suspend fun getVersionsWithTranslationsByLanguageId(@IdType languageId: Long): Map<Version, List<VersionTranslation>>

    @Query("SELECT * FROM ${Version.TABLE_NAME} WHERE ${Version.COLUMN_CODE} = :code")
    suspend fun getVersionByCode(code: String): Version?

    @Transaction
    @Query(
        "SELECT * FROM ${Version.TABLE_NAME} JOIN ${VersionTranslation.TABLE_NAME} " +
                "ON ${Version.TABLE_NAME}.${Version.COLUMN_ID} = ${VersionTranslation.TABLE_NAME}.${VersionTranslation.COLUMN_VERSION_ID} " +
                "WHERE ${Version.TABLE_NAME}.${Version.COLUMN_CODE} = :code"
    )
    suspend fun getVersionWithTranslationsByCode(code: String): Map<Version, List<VersionTranslation>>

    /**
     * At most one version key can appear because the version id is fixed. Its list holds only the
     * given language's translation, and the map is empty when that pair has no row.
     */
    @Transaction
    @Query(
        "SELECT * FROM ${Version.TABLE_NAME} JOIN ${VersionTranslation.TABLE_NAME} AS tr " +
                "ON ${Version.TABLE_NAME}.${Version.COLUMN_ID} = tr.${VersionTranslation.COLUMN_VERSION_ID} WHERE " +
                "tr.${VersionTranslation.COLUMN_VERSION_ID} = :versionId AND " +
                "tr.${VersionTranslation.COLUMN_LANGUAGE_ID} = :languageId"
    )
    suspend fun getVersionWithTranslationByVersionIdAndLanguageId(
        @IdType versionId: Long,
        @IdType languageId: Long
    ): Map<Version, List<VersionTranslation>>

    /**
     * Returns the number of deleted rows, or 0 when no version has this id.
     */
    @Query("DELETE FROM ${Version.TABLE_NAME} WHERE ${Version.COLUMN_ID} = :id")
    suspend fun deleteVersionById(@IdType id: Long): Int
}
