/*
 * Reads and deletes SlideshowImageTranslation rows, addressing them by the pair of slideshow image
 * id and language id rather than by a single id. Upsert tries insert, then update, and the list
 * upsert returns one value per input, in order.
 */
package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import com.zalnobex.local_data_source.model.SlideshowImageTranslation

@Dao
interface SlideshowImageTranslationDao : EntityDao<SlideshowImageTranslation> {
    
    @Query("SELECT * FROM SlideshowImageTranslation")
    suspend fun getSlideshowImageTranslations(): List<SlideshowImageTranslation>
    
    @Query("SELECT * FROM SlideshowImageTranslation WHERE slideshow_image_id = :slideshowImageId")
    suspend fun getSlideshowImageTranslationsBySlideshowImageId(slideshowImageId: Long): List<SlideshowImageTranslation>
    
    /**
     * Returns null when no row matches both ids.
     */
    @Query("SELECT * FROM SlideshowImageTranslation WHERE slideshow_image_id = :slideshowImageId AND language_id = :languageId")
    suspend fun getSlideshowImageTranslationBySlideshowImageIdAndLanguageId(
        slideshowImageId: Long,
        languageId: Long
    ): SlideshowImageTranslation?
    
    @Query("DELETE FROM SlideshowImageTranslation WHERE slideshow_image_id = :slideshowImageId")
    suspend fun deleteSlideshowImageTranslationsBySlideshowImageId(slideshowImageId: Long): Int
    
    /**
     * Returns the number of rows removed for that image and language.
     */
    @Query("DELETE FROM SlideshowImageTranslation WHERE slideshow_image_id = :slideshowImageId AND language_id = :languageId")
    suspend fun deleteSlideshowImageTranslationBySlideshowImageIdAndLanguageId(
        slideshowImageId: Long,
        languageId: Long
    ): Int
    
    suspend fun upsert(slideshowImageTranslation: SlideshowImageTranslation): Long {
        val id = insert(slideshowImageTranslation)
        return if (id != -1L) {
            id
        } else {
            val updated = update(slideshowImageTranslation)
            // The hash of the (slideshowImageId, languageId) pair stands in for an id
            if (updated != 0) {
                // Pair.hashCode is an Int widened to Long, so this value lies in the Int range. It
                // is computed from the two ids, not read from the table. A -1 means neither the
                // insert nor the update touched a row.
                Pair(slideshowImageTranslation.slideshowImageId, slideshowImageTranslation.languageId)
                    .hashCode().toLong()
            } else -1L
        }
    }
    
    suspend fun upsert(slideshowImageTranslations: List<SlideshowImageTranslation>): List<Long> {
        val results = mutableListOf<Long>()
        slideshowImageTranslations.forEach { translation ->
            results.add(upsert(translation))
        }
        return results
    }
}
