/*
 * Room data access for gallery images, built on the insert and update inherited from EntityDao.
 * Upsert tries an insert, then an update, inside one transaction, and the list form repeats that
 * per element. Reads return plain GalleryImage rows, or they inner-join GalleryImageTranslation
 * and let Room group the rows into a map keyed by image, narrowed by item, language or id. Deletes
 * report how many rows they removed.
 */
package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalnobex.local_data_source.model.GalleryImage
import com.zalnobex.local_data_source.model.GalleryImageTranslation

@Dao
interface GalleryImageDao : EntityDao<GalleryImage> {
    @Transaction
    suspend fun upsert(galleryImage: GalleryImage): Long {
        // A -1 from insert means no row was added, so the update path below is tried; any other
        // value is returned as the new row id.
        val result = insert(galleryImage)
        if (result != -1L) {
            return result
        }
        // Updates the row with this id; a non-zero count returns the image's own id, while 0 gives
        // -1 because neither step changed a row.
        val rowsUpdated = update(galleryImage)
        return if (rowsUpdated != 0) galleryImage.id else -1L
    }

    /**
     * Results line up with the input by index, and every element runs inside this one transaction,
     * so an exception on any element ends the loop and propagates.
     */
    @Transaction
    suspend fun upsert(galleryImages: List<GalleryImage>): List<Long> {
        val result = mutableListOf<Long>()
        galleryImages.forEach { galleryImage -> result.add(upsert(galleryImage)) }
        return result
    }

    /**
     * Because of the inner join, an image with no translations yields an empty map rather than a
     * key with an empty list.
     */
    @Transaction
    @Query(
        "SELECT * FROM GalleryImage " +
                "INNER JOIN GalleryImageTranslation ON GalleryImage.id=GalleryImageTranslation.gallery_image_id " +
                "WHERE GalleryImage.id=:id"
    )
    suspend fun getGalleryImageWithTranslationsById(id: Long): Map<GalleryImage, List<GalleryImageTranslation>>

    @Transaction
    @Query("SELECT * FROM GalleryImage WHERE item_id=:itemId")
    suspend fun getGalleryImagesByItemId(itemId: Long): List<GalleryImage>

    @Transaction
    @Query(
        "SELECT * FROM GalleryImage " +
                "INNER JOIN GalleryImageTranslation ON GalleryImage.id=GalleryImageTranslation.gallery_image_id " +
                "WHERE item_id=:itemId AND GalleryImageTranslation.language_id=:languageId"
    )
    /**
     * The language filter applies to the joined rows, so each image's list holds only that
     * language's translations, and images with none in that language are left out.
     */
    suspend fun getGalleryImagesWithTranslationsByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): Map<GalleryImage, List<GalleryImageTranslation>>

    @Transaction
    @Query(
        "SELECT * FROM GalleryImage " +
                "INNER JOIN GalleryImageTranslation ON GalleryImage.id=GalleryImageTranslation.gallery_image_id " +
                "WHERE item_id=:itemId"
    )
    suspend fun getGalleryImagesWithTranslationsByItemId(itemId: Long): Map<GalleryImage, List<GalleryImageTranslation>>

    @Transaction
    @Query(
        "SELECT * FROM GalleryImage " +
                "INNER JOIN GalleryImageTranslation ON GalleryImage.id=GalleryImageTranslation.gallery_image_id " +
                "WHERE GalleryImage.id=:galleryImageId AND GalleryImageTranslation.language_id=:languageId"
    )
    suspend fun getGalleryImageWithTranslationByGalleryImageIdAndLanguageId(
        galleryImageId: Long,
        languageId: Long
    ): Map<GalleryImage, List<GalleryImageTranslation>>

    @Query("SELECT * FROM GalleryImage WHERE id=:id")
    suspend fun getGalleryImageById(id: Long): GalleryImage?

    @Transaction
    @Query(
        "SELECT * FROM GalleryImage " +
                "INNER JOIN GalleryImageTranslation ON GalleryImage.id=GalleryImageTranslation.gallery_image_id " +
                "WHERE GalleryImageTranslation.language_id=:languageId"
    )
    suspend fun getGalleryImagesWithTranslationsByLanguageId(languageId: Long): Map<GalleryImage, List<GalleryImageTranslation>>

    @Transaction
    @Query("SELECT GalleryImage.* FROM GalleryImage")
    suspend fun getGalleryImages(): List<GalleryImage>

    @Transaction
    @Query("SELECT * FROM GalleryImage INNER JOIN GalleryImageTranslation ON GalleryImage.id = GalleryImageTranslation.gallery_image_id")
    suspend fun getGalleryImagesWithTranslations(): Map<GalleryImage, List<GalleryImageTranslation>>

    /**
     * Returns the number of deleted rows; 0 when the item has no images.
     */
    @Transaction
    @Query("DELETE FROM GalleryImage WHERE item_id=:itemId")
    suspend fun deleteGalleryImagesByItemId(itemId: Long): Int

    @Transaction
    @Query("DELETE FROM GalleryImage WHERE id=:id")
    suspend fun deleteGalleryImageById(id: Long): Int
}
