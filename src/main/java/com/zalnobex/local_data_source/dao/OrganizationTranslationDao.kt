/*
 * Reads, deletes and upserts organization translations, which are keyed by the pair of
 * organization id and language id. The single-item upsert tries an insert first and falls back to
 * an update when the insert reports -1. The list form runs that upsert on each item inside one
 * transaction.
 */
package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalnobex.local_data_source.model.OrganizationTranslation

@Dao
interface OrganizationTranslationDao : EntityDao<OrganizationTranslation> {
    @Query("SELECT * FROM OrganizationTranslation")
    suspend fun getOrganizationTranslations(): List<OrganizationTranslation>

    @Query("SELECT * FROM OrganizationTranslation WHERE organization_id= :organizationId")
    suspend fun getOrganizationTranslationsByOrganizationId(organizationId: Long): List<OrganizationTranslation>

    /**
     * Null when no row matches this organization and language pair.
     */
    @Query("SELECT * FROM OrganizationTranslation WHERE organization_id= :organizationId AND language_id = :languageId")
    suspend fun getOrganizationTranslationByOrganizationIdAndLanguageId(
        organizationId: Long,
        languageId: Long
    ): OrganizationTranslation?

    @Query("DELETE FROM OrganizationTranslation WHERE organization_id= :organizationId AND language_id = :languageId")
    suspend fun deleteOrganizationTranslationByOrganizationIdAndLanguageId(
        organizationId: Long,
        languageId: Long
    ): Int

    @Query("DELETE FROM OrganizationTranslation WHERE organization_id= :organizationId")
    suspend fun deleteOrganizationTranslationsByOrganizationId(organizationId: Long): Int

    @Transaction
    suspend fun upsert(organizationTranslations: List<OrganizationTranslation>): List<Long> {
        return organizationTranslations.map { upsert(it) }
    }

    @Transaction
    suspend fun upsert(organizationTranslation: OrganizationTranslation): Long {
        var id = insert(organizationTranslation)
        // A -1 from insert is taken to mean the row already exists, so it is updated instead.
        if (id == -1L) {
            val rowsUpdated = update(organizationTranslation)

            if (rowsUpdated != 0) {
                // No single id column: derive one from the composite key
                id = Pair(organizationTranslation.organizationId, organizationTranslation.languageId).hashCode().toLong()
            }
        }
        // Stays -1 when the update touched no rows; otherwise it is a Pair hash widened to Long,
        // within Int range and not a table row id.
        return id
    }
}
