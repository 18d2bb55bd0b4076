package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalnobex.local_data_source.model.Tour
import com.zalnobex.local_data_source.model.TourTranslation

/**
 * Data Access Object for the Tour table.
 */
@Dao
interface TourDao : EntityDao<Tour> {

    /**
     * Runs every single-row upsert in one transaction, so an exception part way rolls back the
     * rows already written. Results keep the input order.
     */
    @Transaction
    suspend fun upsert(tours: List<Tour>): List<Long> = tours.map { upsert(it) }

    /**
     * Inserts first and falls back to update. Returns the new row id, the tour's own id after an
     * update, or -1 when neither wrote a row.
     */
    @Transaction
    suspend fun upsert(tour: Tour): Long {
        val id = insert(tour)
        // A -1 from insert is taken to mean the row already exists, so the tour is updated
        // instead.
        return if (id == -1L) {
            val updated = update(tour)
            if (updated == 0) -1L else tour.id
        } else id
    }

    /**
     * Select all tours.
     * @return all tours.
     */
    @Query("SELECT * FROM Tour")
    suspend fun getTours(): List<Tour>

    /**
     * Select a tour by id.
     * @param id the tour id.
     * @return the tour with id or null.
     */
    @Query("SELECT * FROM Tour WHERE id = :id")
    suspend fun getTourById(id: Long): Tour?

    @Query("SELECT * FROM Tour WHERE organization_id = :organizationId")
    suspend fun getToursByOrganizationId(organizationId: Long): List<Tour>

    /**
     * Select a tour by id with all its translations
     *
     * @param id the tour id.
     * @return A map of Tour and its TourTranslations
     */
    @Transaction
    @Query("SELECT * FROM Tour JOIN TourTranslation ON Tour.id = TourTranslation.tour_id WHERE Tour.id = :id")
    suspend fun getTourWithTranslationsById(id: Long): Map<Tour, List<TourTranslation>>

    /**
     * The inner join leaves out tours with no translation, so those tours are not keys in the map.
     * No matching rows gives an empty map.
     */
    @Transaction
    @Query("SELECT * FROM Tour JOIN TourTranslation ON Tour.id = TourTranslation.tour_id")
    suspend fun getToursWithTranslations(): Map<Tour, List<TourTranslation>>

    /**
     * Select all tours by organizationId with all its translations
     *
     * @param organizationId the organization id.
     * @return A map of Tour and its TourTranslations
     */
    @Transaction
    @Query("SELECT * FROM Tour JOIN TourTranslation ON Tour.id = TourTranslation.tour_id WHERE Tour.organization_id = :organizationId")
    suspend fun getToursWithTranslationsByOrganizationId(organizationId: Long):
            Map<Tour, List<TourTranslation>>

    /**
     * Select all tours by organizationId with their translations in the given language
     *
     * @param organizationId the organization id.
     * @param languageId the language id.
     * @return A map of Tour and its TourTranslations
     */
    @Transaction
    @Query("SELECT * FROM Tour JOIN TourTranslation ON Tour.id = TourTranslation.tour_id WHERE Tour.organization_id = :organizationId AND TourTranslation.language_id = :languageId")
    suspend fun getToursWithTranslationsByOrganizationIdAndLanguageId(
        organizationId: Long,
        languageId: Long
    ): Map<Tour, List<TourTranslation>>

    /**
     * Select all tours by languageId with all its translations
     *
     * @param languageId the language id.
     * @return A map of Tour and its TourTranslations
     */
    @Transaction
    @Query("SELECT * FROM Tour JOIN TourTranslation ON Tour.id = TourTranslation.tour_id WHERE TourTranslation.language_id = :languageId")
    suspend fun getToursWithTranslationsByLanguageId(languageId: Long):
            Map<Tour, List<TourTranslation>>

    /**
     * With both filters, the list for the matched tour holds only translations in that language.
     * The map is empty when the tour or that translation does not exist.
     */
    @Transaction
    @Query("SELECT * FROM Tour JOIN TourTranslation ON Tour.id = TourTranslation.tour_id WHERE Tour.id = :tourId AND TourTranslation.language_id = :languageId")
    suspend fun getTourWithTranslationByTourIdAndLanguageId(tourId: Long, languageId: Long):
            Map<Tour, List<TourTranslation>>

    /**
     * Delete a tour by id.
     *
     * @return the number of tours deleted.
     */
    @Query("DELETE FROM Tour WHERE id = :id")
    suspend fun deleteTourById(id: Long): Int

    /**
     * Returns 0 when the organization has no tours.
     */
    @Query("DELETE FROM Tour WHERE organization_id = :organizationId")
    suspend fun deleteToursByOrganizationId(organizationId: Long): Int
}
