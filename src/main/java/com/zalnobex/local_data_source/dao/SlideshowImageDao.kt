/*
 * Reads SlideshowImage rows either alone or joined with their SlideshowImageTranslation rows, and
 * can filter by image, item or language. Joined reads come back as a map from each image to its
 * translations. Deletes go by image id or item id, and the upsert helpers fall back from insert to
 * update.
 */
package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalnobex.local_data_source.model.SlideshowImage
import com.zalnobex.local_data_source.model.SlideshowImageTranslation

@Dao
interface SlideshowImageDao : EntityDao<SlideshowImage> {
    
    @Query("SELECT * FROM SlideshowImage ORDER BY id ASC")
    suspend fun getSlideshowImages(): List<SlideshowImage>
    
    @Query("SELECT * FROM SlideshowImage WHERE id = :id")
    suspend fun getSlideshowImageById(id: Long): SlideshowImage?
    
    @Query("SELECT * FROM SlideshowImage WHERE item_id = :itemId ORDER BY id ASC")
    suspend fun getSlideshowImagesByItemId(itemId: Long): List<SlideshowImage>
    
    /**
     * The inner join drops images that have no translation rows, so those images never appear as
     * map keys. Room groups the joined rows under each distinct image.
     */
    @Transaction
    @Query("""
        SELECT * FROM SlideshowImage si
        INNER JOIN SlideshowImageTranslation sit ON si.id = sit.slideshow_image_id
    """)
    suspend fun getSlideshowImagesWithTranslations(): Map<SlideshowImage, List<SlideshowImageTranslation>>
    
    @Transaction
    @Query("""
        SELECT * FROM SlideshowImage si
        INNER JOIN SlideshowImageTranslation sit ON si.id = sit.slideshow_image_id
        WHERE si.id = :id
    """)
    suspend fun getSlideshowImageWithTranslationsById(id: Long): Map<SlideshowImage, List<SlideshowImageTranslation>>
    
    @Query("""
        SELECT * FROM SlideshowImage si
        INNER JOIN SlideshowImageTranslation sit ON si.id = sit.slideshow_image_id
        WHERE si.item_id = :itemId
    """)
    suspend fun getSlideshowImagesWithTranslationsByItemId(itemId: Long): Map<SlideshowImage, List<SlideshowImageTranslation>>
    
    /**
     * Filtering on language keeps only that language's translations for each image. An image with
     * no translation in that language is left out of the map entirely.
     */
    @Transaction
    @Query("""
        SELECT * FROM SlideshowImage si
        INNER JOIN SlideshowImageTranslation sit
        ON si.id = sit.slideshow_image_id
        WHERE sit.language_id = :languageId
        ORDER BY si.id ASC
    """)
    suspend fun getSlideshowImagesWithTranslationsByLanguageId(languageId: Long): Map<SlideshowImage, List<SlideshowImageTranslation>>
    
    @Transaction
    @Query("""
        SELECT * FROM SlideshowImage si
        INNER JOIN SlideshowImageTranslation sit ON si.id = sit.slideshow_image_id
        WHERE si.item_id = :itemId AND sit.language_id = :languageId
        ORDER BY si.id ASC
    """)
    suspend fun getSlideshowImagesWithTranslationsByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): Map<SlideshowImage, List<SlideshowImageTranslation>>
    
    /**
     * The translation's image id equals si.id through the join, so at most one image key comes
     * back. The map is empty when no translation matches both ids.
     */
    @Transaction
    @Query("""
        SELECT * FROM SlideshowImage si
        INNER JOIN SlideshowImageTranslation sit ON si.id = sit.slideshow_image_id
        WHERE sit.slideshow_image_id = :slideshowImageId AND sit.language_id = :languageId
    """)
    suspend fun getSlideshowImageWithTranslationBySlideshowImageIdAndLanguageId(
        slideshowImageId: Long,
        languageId: Long
    ): Map<SlideshowImage, List<SlideshowImageTranslation>>
    
    /**
     * Returns the number of deleted rows, which is 0 when no image has that id.
     */
    @Query("DELETE FROM SlideshowImage WHERE id = :id")
    suspend fun deleteSlideshowImageById(id: Long): Int
    
    @Query("DELETE FROM SlideshowImage WHERE item_id = :itemId")
    suspend fun deleteSlideshowImagesByItemId(itemId: Long): Int
    
    /**
     * Uses the same insert-then-update fallback as elsewhere. A -1 from insert leads to an update,
     * and the update's row count decides whether the image's own id or -1 is returned.
     */
    suspend fun upsert(slideshowImage: SlideshowImage): Long {
        val id = insert(slideshowImage)
        return if (id != -1L) {
            id
        } else {
            val updated = update(slideshowImage)
            if (updated != 0) slideshowImage.id else -1L
        }
    }
    
    /**
     * Upserts one image at a time, so the results line up index by index with the input. An empty
     * list gives an empty result.
     */
    suspend fun upsert(slideshowImages: List<SlideshowImage>): List<Long> {
        val results = mutableListOf<Long>()
        slideshowImages.forEach { slideshowImage ->
            results.add(upsert(slideshowImage))
        }
        return results
    }
}
