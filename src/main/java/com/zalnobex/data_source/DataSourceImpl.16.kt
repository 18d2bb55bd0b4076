package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.GalleryImage
import com.zalnobex.data_source.model.SlideshowImageTranslation
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Slideshow image translation and gallery image operations, which delegate to
 * the local data source on the IO dispatcher and convert its results.
 */
class DataSourceImpl
/**
 * The dispatcher is taken as a parameter, so callers decide where every operation runs, and a
 * single-threaded dispatcher would serialize all of them.
 */
constructor(
    private val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : DataSource {

    // Every method follows this pattern. Only LocalResult is converted; an exception thrown by
    // localDataSource is not caught here and leaves through withContext to the caller.
    override suspend fun upsertSlideshowImageTranslation(slideshowImageTranslation: SlideshowImageTranslation): DataResult<Long> = withContext(ioDispatcher) {
        return@withContext when (val upsertResult = localDataSource.upsertSlideshowImageTranslation(slideshowImageTranslation = slideshowImageTranslation.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(data = upsertResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(upsertResult.localError)
        }
    }

    // If the calling coroutine is cancelled before withContext returns, it throws
    // CancellationException and the count is discarded, even if the delete has already run.
    override suspend fun deleteSlideshowImageTranslations(slideshowImageTranslations: List<SlideshowImageTranslation>): DataResult<Int> = withContext(ioDispatcher) {
        // The whole list is converted before delegating. An empty list still reaches the local
        // source, and the count it returns is passed through as is.
        return@withContext when (val deleteResult = localDataSource.deleteSlideshowImageTranslations(slideshowImageTranslations = slideshowImageTranslations.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(data = deleteResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(deleteResult.localError)
        }
    }

    override suspend fun deleteSlideshowImageTranslationsBySlideshowImageId(slideshowImageId: Long): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val deleteResult = localDataSource.deleteSlideshowImageTranslationsBySlideshowImageId(slideshowImageId = slideshowImageId)) {
            is LocalResult.Success -> DataResult.Success(data = deleteResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(deleteResult.localError)
        }
    }

    override suspend fun deleteSlideshowImageTranslation(slideshowImageTranslation: SlideshowImageTranslation): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val deleteResult = localDataSource.deleteSlideshowImageTranslation(slideshowImageTranslation = slideshowImageTranslation.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(data = deleteResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(deleteResult.localError)
        }
    }

    // Both ids are passed by name, so swapping slideshowImageId and languageId is visible at the
    // call.
    override suspend fun deleteSlideshowImageTranslationBySlideshowImageIdAndLanguageId(
        slideshowImageId: Long,
        languageId: Long
    ): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val deleteResult = localDataSource.deleteSlideshowImageTranslationBySlideshowImageIdAndLanguageId(slideshowImageId = slideshowImageId, languageId = languageId)) {
            is LocalResult.Success -> DataResult.Success(data = deleteResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(deleteResult.localError)
        }
    }

    override suspend fun getSlideshowImageTranslations(): DataResult<List<SlideshowImageTranslation>> = withContext(ioDispatcher) {
        // Each local row is converted to the data model only on success. An empty local list gives
        // a Success with an empty list, not an Error.
        return@withContext when (val slideshowImageTranslationsGetResult = localDataSource.getSlideshowImageTranslations()) {
            is LocalResult.Success -> DataResult.Success(data = slideshowImageTranslationsGetResult.data.map { it.asDataModel() })
            is LocalResult.Error -> getDataResultErrorFromLocalError(slideshowImageTranslationsGetResult.localError)
        }
    }

    override suspend fun getSlideshowImageTranslationsBySlideshowImageId(slideshowImageId: Long): DataResult<List<SlideshowImageTranslation>> = withContext(ioDispatcher) {
        return@withContext when (val slideshowImageTranslationsGetResult = localDataSource.getSlideshowImageTranslationsBySlideshowImageId(slideshowImageId)) {
            is LocalResult.Success -> DataResult.Success(data = slideshowImageTranslationsGetResult.data.map { it.asDataModel() })
            is LocalResult.Error -> getDataResultErrorFromLocalError(slideshowImageTranslationsGetResult.localError)
        }
    }

    override suspend fun getSlideshowImageTranslationBySlideshowImageIdAndLanguageId(
        slideshowImageId: Long,
        languageId: Long
    ): DataResult<SlideshowImageTranslation?> = withContext(ioDispatcher) {
        // The result type is nullable, so callers must treat a Success holding null as a normal
        // outcome, not as an Error.
        return@withContext when (val slideshowImageTranslationGetResult = localDataSource.getSlideshowImageTranslationBySlideshowImageIdAndLanguageId(slideshowImageId = slideshowImageId, languageId = languageId)) {
            is LocalResult.Success -> DataResult.Success(data = slideshowImageTranslationGetResult.data.asDataModel())
            is LocalResult.Error -> getDataResultErrorFromLocalError(slideshowImageTranslationGetResult.localError)
        }
    }

    override suspend fun insertGalleryImages(galleryImages: List<GalleryImage>): DataResult<List<Long>> = withContext(ioDispatcher) {
        // The list of Long values from the local source is returned unchanged, so any link between
        // its order and the input order is whatever the local source provides.
        return@withContext when (val insertResult = localDataSource.insertGalleryImages(galleryImages = galleryImages.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(data = insertResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(insertResult.localError)
        }
    }

    override suspend fun insertGalleryImage(galleryImage: GalleryImage): DataResult<Long> = withContext(ioDispatcher) {
        return@withContext when (val insertResult = localDataSource.insertGalleryImage(galleryImage = galleryImage.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(data = insertResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(insertResult.localError)
        }
    }

    override suspend fun updateGalleryImages(galleryImages: List<GalleryImage>): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val updateResult = localDataSource.updateGalleryImages(galleryImages = galleryImages.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(data = updateResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(updateResult.localError)
        }
    }

    override suspend fun updateGalleryImage(galleryImage: GalleryImage): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val updateResult = localDataSource.updateGalleryImage(galleryImage = galleryImage.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(data = updateResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(updateResult.localError)
        }
    }

    override suspend fun upsertGalleryImages(galleryImages: List<GalleryImage>): DataResult<List<Long>> = withContext(ioDispatcher) {
        return@withContext when (val upsertResult = localDataSource.upsertGalleryImages(galleryImages = galleryImages.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(data = upsertResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(upsertResult.localError)
        }
    }

    override suspend fun upsertGalleryImage(galleryImage: GalleryImage): DataResult<Long> = withContext(ioDispatcher) {
        return@withContext when (val upsertResult = localDataSource.upsertGalleryImage(galleryImage = galleryImage.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(data = upsertResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(upsertResult.localError)
        }
    }

    override suspend fun deleteGalleryImages(galleryImages: List<GalleryImage>): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val deleteResult = localDataSource.deleteGalleryImages(galleryImages = galleryImages.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(data = deleteResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(deleteResult.localError)
        }
    }

    // Deletion here is keyed by itemId alone, so every gallery image linked to that item is
    // affected in one call.
    override suspend fun deleteGalleryImagesByItemId(itemId: Long): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val deleteGalleryImagesByItemIdResult = localDataSource.deleteGalleryImagesByItemId(itemId = itemId)) {
            is LocalResult.Success -> DataResult.Success(data = deleteGalleryImagesByItemIdResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(deleteGalleryImagesByItemIdResult.localError)
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: DataSource? = null
    }

}
