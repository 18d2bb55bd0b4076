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
    @Query("SELECT * FROM Organization")
    suspend fun getOrganizations(): List<Organization>

    @Query("SELECT * FROM Organization WHERE id = :id")
    suspend fun getOrganizationById(id: Long): Organization?

    @Query("DELETE FROM Organization WHERE id = :id")
    suspend fun deleteOrganizationById(id: Long): Int // Returns the number of rows deleted

    @Transaction
    @Query("SELECT * FROM Organization INNER JOIN OrganizationTranslation WHERE Organization.id = OrganizationTranslation.organization_id")
    suspend fun getOrganizationsWithTranslations(): Map<Organization, List<OrganizationTranslation>>


    @Transaction
    @Query("SELECT * FROM Organization INNER JOIN OrganizationTranslation WHERE Organization.id = OrganizationTranslation.organization_id AND Organization.id = :id")
    suspend fun getOrganizationWithTranslationsById(id: Long): Map<Organization, List<OrganizationTranslation>>

    /**
     * Only organizations with at least one translation in languageId are returned. Organizations
     * without one are absent from the map.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM Organization INNER JOIN OrganizationTranslation
        WHERE Organization.id = OrganizationTranslation.organization_id
        AND OrganizationTranslation.language_id = :languageId
        """
    )
    suspend fun getOrganizationsWithTranslationsByLanguageId(languageId: Long): Map<Organization, List<OrganizationTranslation>>

    /**
     * The inner join leaves the map empty when the organization has no translation in
     * languageId, even if the organization row exists.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM Organization INNER JOIN OrganizationTranslation
        WHERE Organization.id = OrganizationTranslation.organization_id
        AND Organization.id = :organizationId AND OrganizationTranslation.language_id = :languageId
        """
    )
    suspend fun getOrganizationWithTranslationByOrganizationIdAndLanguageId(
        organizationId: Long,
        languageId: Long
    ): Map<Organization, List<OrganizationTranslation>>


}
