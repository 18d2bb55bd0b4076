package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.zalnobex.local_data_source.model.Organization
import com.zalnobex.local_data_source.model.OrganizationTranslation

@Dao
interface OrganizationDao : EntityDao<Organization> {


    @Upsert
    suspend fun upsert( organizations: List<Organization>): List<Long> {
        return organizations.map { upsert(it) }
    }
   @Upsert
   suspend fun upsert( organization: Organization): Long {
       val success = insert(organization)
       return if (success != -1L) {
           success
       } else {
           // If the insertion failed, attempt to update
           val rowsAffected = update(organization)
           if (rowsAffected != 0) {
               organization.id
           } else {
               // This case should ideally not happen in a well-structured system,
               // but could occur if the primary key is set incorrectly or not at all
               -1L // Indicates an error
           }
       }
    }

    @Transaction
    @Query("SELECT * FROM organizations")
    suspend fun getOrganizations(): List<Organization>

    @Query("SELECT * FROM organizations WHERE id = :id")
    suspend fun getOrganizationById(id: Long): Organization

    @Query("DELETE FROM organizations WHERE id = :id")
    suspend fun deleteOrganizationById(id: Long): Int // Returns the number of rows deleted

    @Transaction
    @Query("SELECT * FROM organizations")
    suspend fun getOrganizationsWithTranslations(): Map<Organization, List<OrganizationTranslation>>


    @Transaction
    @Query("SELECT * FROM organizations WHERE id = :id")
    suspend fun getOrganizationWithTranslationsById(id: Long): Map<Organization, List<OrganizationTranslation>>

    /**
     * Only organizations with at least one translation in languageId are returned. Organizations
     * without one are absent from the map.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM organizations 
        WHERE id IN (
            SELECT organization_id FROM organization_translations 
            WHERE language_id = :languageId
        )
        """
    )
    suspend fun getOrganizationsWithTranslationsByLanguageId(languageId: Long): Map<Organization, List<OrganizationTranslation>>

    /**
     * The EXISTS check leaves the map empty when the organization has no translation in
     * languageId, even if the organization row exists.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM organizations 
        WHERE id = :organizationId 
        AND EXISTS (
            SELECT 1 FROM organization_translations 
            WHERE organization_id = :organizationId AND language_id = :languageId
        )
        """
    )
    suspend fun getOrganizationWithTranslationByOrganizationIdAndLanguageId(
        organizationId: Long,
        languageId: Long
    ): Map<Organization, List<OrganizationTranslation>>


}
