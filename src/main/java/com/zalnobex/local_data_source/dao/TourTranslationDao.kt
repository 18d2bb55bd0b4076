package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalnobex.local_data_source.model.TourTranslation

/**
 * Data Access Object for the TourTranslation table.
 */
@Dao
interface TourTranslationDao : EntityDao<TourTranslation> {

    /**
     * Same single-transaction batch as the tour upsert: an exception rolls back the whole list,
     * and results follow the input order.
     */
    @Transaction
    suspend fun upsert(tourTranslations: List<TourTranslation>): List<Long> =
        tourTranslations.map { upsert(it) }

    /**
     * Returns the insert row id, a value derived from the key pair after an update, or -1 when
     * nothing was written.
     */
    @Transaction
    suspend fun upsert(tourTranslation: TourTranslation): Long {
        val id = insert(tourTranslation)
        return if (id == -1L) {
            val updated = update(tourTranslation)
            // The pair hash is an Int widened to Long, so it is not a row id and different pairs
            // can share it. For tourId 1 and languageId 2 it is 31 * 1 + 2 = 33, the same as for
            // tourId 0 and languageId 33.
            if (updated == 0) {
                -1L
            } else {
                // Tour translations have no generated id; the hash code of the
                // (tourId, languageId) pair stands in for it
                (tourTranslation.tourId to tourTranslation.languageId).hashCode().toLong()
            }
        } else id
    }

    /**
     * Select all translations.
     * @return all translations.
     */
    @Query("SELECT * FROM TourTranslation")
    suspend fun getTourTranslations(): List<TourTranslation>

    /**
     * Select tour translation by tour id and language id
     *
     * @param tourId the tour id.
     * @param languageId the language id.
     * @return the tour translation with tourId and languageId or null.
     */
    @Query("SELECT * FROM TourTranslation WHERE tour_id = :tourId AND language_id = :languageId")
    suspend fun getTourTranslationByTourIdAndLanguageId(tourId: Long, languageId: Long): TourTranslation?


    /**
     * Select tour translations by tour id
     *
     * @param tourId the tour id.
     * @return the tour translations with tourId.
     */
    @Query("SELECT * FROM TourTranslation WHERE tour_id = :tourId")
    suspend fun getTourTranslationsByTourId(tourId: Long): List<TourTranslation>

    /**
     * Delete a tour translation by tour id language id.
     *
     * @param tourId the tour id.
     * @param languageId the language id.
     * @return the number of tour translations deleted.
     */
    @Query("DELETE FROM TourTranslation WHERE  tour_id = :tourId AND language_id = :languageId")
    suspend fun deleteTourTranslationByTourIdAndLanguageId(
        tourId: Long,
        languageId: Long
    ): Int

    /**
     * Delete all tour translations by tour id.
     *
     * @param tourId the tour id.
     * @return number of deleted rows.
     */
    @Query("DELETE FROM TourTranslation WHERE  tour_id = :tourId")
    suspend fun deleteTourTranslationsByTourId(tourId: Long): Int

}
