/*
 * Data access for translation rows keyed by the pair of version id and language id, with upserts,
 * reads by version or by both ids, and deletes by the same keys. Upsert tries insert first and
 * falls back to update when insert returns -1.
 */
package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import com.zalnobex.local_data_source.model.VersionTranslation

@Dao
interface VersionTranslationDao : EntityDao<VersionTranslation> {

    /**
     * The results follow input order, with one value per element, and -1 marks an element that was
     * neither inserted nor updated.
     */
    suspend fun upsert(versionTranslations: List<VersionTranslation>): List<Long> {
        return versionTranslations.map { upsert(it) }
    }

    // The entity has no single id column, so after an update the hash of (versionId, languageId) is returned instead
    suspend fun upsert(versionTranslation: VersionTranslation): Long {
        val id: Long = insert(versionTranslation)

        return if (id == -1L) {
            val updateCount = update(versionTranslation)
            // The value is a hash code widened to Long. It stands for the key pair and is not a
            // row id, so callers should not use it to look rows up.
            if (updateCount == 0) -1 else Pair(
                versionTranslation.versionId,
                versionTranslation.languageId
            ).hashCode().toLong()
        } else {
            id
        }
    }

    @Query("SELECT * FROM ${VersionTranslation.TABLE_NAME}")
    suspend fun getVersionTranslations(): List<VersionTranslation>

    @Query("SELECT * FROM ${VersionTranslation.TABLE_NAME} WHERE ${VersionTranslation.COLUMN_VERSION_ID} = :versionId")
    suspend fun getVersionTranslationsByVersionId(@IdType versionId: Long): List<VersionTranslation>

    @Query("SELECT * FROM ${VersionTranslation.TABLE_NAME} WHERE ${VersionTranslation.COLUMN_VERSION_ID} = :versionId AND ${VersionTranslation.COLUMN_LANGUAGE_ID} = :languageId")
    suspend fun getVersionTranslationByVersionIdAndLanguageId(
        @IdType versionId: Long,
        @IdType languageId: Long
    ): VersionTranslation?

    @Query("DELETE FROM ${VersionTranslation.TABLE_NAME} WHERE ${VersionTranslation.COLUMN_VERSION_ID} = :versionId")
    suspend fun deleteVersionTranslationsByVersionId(@IdType versionId: Long): Int

    /**
     * Returns how many rows matched both ids and were deleted. 0 means nothing was removed.
     */
    @Query("DELETE FROM ${VersionTranslation.TABLE_NAME} WHERE ${VersionTranslation.COLUMN_VERSION_ID} = :versionId AND ${VersionTranslation.COLUMN_LANGUAGE_ID} = :languageId")
    suspend fun deleteVersionTranslationByVersionIdAndLanguageId(
        @IdType versionId: Long,
        @IdType languageId: Long
    ): Int
}
