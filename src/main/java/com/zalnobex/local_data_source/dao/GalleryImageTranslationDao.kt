/*
 * Room data access for gallery image translations, addressed by the pair of gallery image id and
 * language id. Upserts try an insert and then an update, inside one transaction. Reads and deletes
 * select rows either by image alone or by image and language together.
 */
package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalnobex.local_data_source.model.GalleryImageTranslation

@Dao
interface GalleryImageTranslationDao : EntityDao<GalleryImageTranslation> {
    @Transaction
    suspend fun upsert(galleryImageTranslation: GalleryImageTranslation): Long {
        val result = insert(galleryImageTranslation)
        if (result != -1L) {
            return result
        }
        // On a successful update the result is the hash of the (galleryImageId, languageId) pair
        // widened to Long, not a row id, so it serves only as a success signal; -1 means nothing
        // was inserted or updated.
        val rowsUpdated = update(galleryImageTranslation)
        return if (rowsUpdated != 0) {
            Pair(
                galleryImageTranslation.galleryImageId,
                galleryImageTranslation.languageId
            ).hashCode().toLong()
        } else {
            -1L
        }
    }

    /**
     * Returns one result per input, in the same order, all within a single transaction.
     */
    @Transaction
    suspend fun upsert(galleryImageTranslations: List<GalleryImageTranslation>): List<Long> {
        val result = mutableListOf<Long>()
        galleryImageTranslations.forEach { galleryImageTranslation -> result.add(upsert(galleryImageTranslation)) }
        return result
    }

    @Transaction
    @Query("SELECT * FROM GalleryImageTranslation")
    suspend fun getGalleryImageTranslations(): List<GalleryImageTranslation>


    @Transaction
    @Query("SELECT * FROM GalleryImageTranslation WHERE gallery_image_id=:galleryImageId AND language_id=:languageId")
    suspend fun getGalleryImageTranslationByGalleryImageIdAndLanguageId(
        galleryImageId: Long,
        languageId: Long
    ): GalleryImageTranslation?

    @Transaction
    @Query("SELECT * FROM GalleryImageTranslation WHERE gallery_image_id=:galleryImageId")
    suspend fun getGalleryImageTranslationsByGalleryImageId(galleryImageId: Long): List<GalleryImageTranslation>

    @Transaction
    @Query("DELETE FROM GalleryImageTranslation WHERE gallery_image_id=:galleryImageId")
    suspend fun deleteGalleryImageTranslationsByGalleryImageId(galleryImageId: Long): Int

    /**
     * Returns how many rows matched both ids and were removed; 0 if none matched.
     */
    @Transaction
    @Query("DELETE FROM GalleryImageTranslation WHERE gallery_image_id=:galleryImageId AND language_id=:languageId")
    suspend fun deleteGalleryImageTranslationByGalleryImageIdAndLanguageId(
        galleryImageId: Long,
        languageId: Long
    ): Int
}
