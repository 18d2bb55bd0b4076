package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.model.GalleryImage
import com.zalnobex.data_source.model.GalleryImageTranslation
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Adapts LocalDataSource to DataSource. Every call switches to ioDispatcher, and each
 * LocalResult.Error goes through getDataResultErrorFromLocalError, so failures come back as values
 * and are not thrown.
 */
class DataSourceImpl(
    private val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : DataSource {

    companion object {

        @Volatile
        private var INSTANCE: DataSource? = null
    }

    override suspend fun getGalleryImagesWithTranslationsByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): DataResult<List<GalleryImage>> = withContext(ioDispatcher) {
        // The local query runs on ioDispatcher, so callers can invoke this from any thread without
        // blocking it.
        when (val result = localDataSource.getGalleryImagesWithTranslationsByItemIdAndLanguageId(
            itemId,
            languageId
        )) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success ->
                DataResult.Success(
                    mutableListOf<GalleryImage>().apply {
                        // Each entry splits into an image and its list of translations. Every
                        // translation is converted and appended to that image's translations, so
                        // the output keeps the order and count of the local rows.
                        result.data.forEach { (galleryImage, galleryImageTranslation) ->
                            add(
                                galleryImage.asDataModel().apply {
                                    translations.addAll(galleryImageTranslation.map { galleryImageTranslation ->
                                        galleryImageTranslation.asDataModel()
                                    }
                                    )
                                }
                            )
                        }
                    })
        }
    }

    override suspend fun getGalleryImageWithTranslationsById(id: Long): DataResult<GalleryImage> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getGalleryImageWithTranslationsById(id)) {
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                is LocalResult.Success -> {
                    val galleryImages: MutableList<GalleryImage> = mutableListOf()
                    result.data.forEach { (galleryImage, galleryImageTranslation) ->
                        galleryImages.add(galleryImage.asDataModel().apply {
                            this.translations.addAll(galleryImageTranslation.map { galleryImageTranslation ->
                                galleryImageTranslation.asDataModel()
                            })
                        })
                    }
                    // An empty list becomes a LOADING_MODEL_ERROR failure instead of a success, so
                    // callers never get a missing image. When several rows come back, only the
                    // first is returned and the rest are dropped.
                    if (galleryImages.isNotEmpty()) {
                        DataResult.Success(galleryImages[0])
                    } else {
                        getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                    }
                }
            }
        }

    override suspend fun getGalleryImageWithTranslationByGalleryImageIdAndLanguageId(
        galleryImageId: Long,
        languageId: Long
    ): DataResult<GalleryImage> = withContext(ioDispatcher) {
        when (val result =
            localDataSource.getGalleryImageWithTranslationByGalleryImageIdAndLanguageId(
                galleryImageId,
                languageId
            )) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> {
                val galleryImages: MutableList<GalleryImage> = mutableListOf()
                result.data.forEach { (galleryImage, galleryImageTranslation) ->
                    galleryImages.add(galleryImage.asDataModel().apply {
                        this.translations.addAll(galleryImageTranslation.map {
                            it.asDataModel()
                        })
                    })
                }
                // This follows the same rule as the by-id lookup. No rows gives
                // LOADING_MODEL_ERROR, and only the first image is kept, so three rows yield
                // galleryImages[0] alone.
                if (galleryImages.isNotEmpty()) {
                    DataResult.Success(galleryImages[0])
                } else {
                    getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                }
            }
        }
    }

    override suspend fun insertGalleryImageTranslations(galleryImageTranslations: List<GalleryImageTranslation>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            // Inside withContext the receiver is the CoroutineScope, so this@DataSourceImpl is
            // needed to pass the data source itself to the block.
            insertGalleryImageTranslationsBlock(
                galleryImageTranslations,
                this@DataSourceImpl
            )
        }

    override suspend fun insertGalleryImageTranslation(galleryImageTranslation: GalleryImageTranslation): DataResult<Long> =
        withContext(ioDispatcher) {
            insertGalleryImageTranslationBlock(
                galleryImageTranslation,
                this@DataSourceImpl
            )
        }

    override suspend fun updateGalleryImageTranslations(galleryImageTranslations: List<GalleryImageTranslation>): DataResult<Int> =
        withContext(ioDispatcher) {
            updateGalleryImageTranslationsBlock(
                galleryImageTranslations,
                this@DataSourceImpl
            )
        }

    override suspend fun updateGalleryImageTranslation(galleryImageTranslation: GalleryImageTranslation): DataResult<Int> =
        withContext(ioDispatcher) {
            updateGalleryImageTranslationBlock(
                galleryImageTranslation,
                this@DataSourceImpl
            )
        }

    override suspend fun upsertGalleryImageTranslations(galleryImageTranslations: List<GalleryImageTranslation>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            upsertGalleryImageTranslationsBlock(
                galleryImageTranslations,
                this@DataSourceImpl
            )
        }

    override suspend fun upsertGalleryImageTranslation(galleryImageTranslation: GalleryImageTranslation): DataResult<Long> =
        withContext(ioDispatcher) {
            upsertGalleryImageTranslationBlock(
                galleryImageTranslation,
                this@DataSourceImpl
            )
        }

    override suspend fun deleteGalleryImageTranslations(galleryImageTranslations: List<GalleryImageTranslation>): DataResult<Int> =
        withContext(ioDispatcher) {
            deleteGalleryImageTranslationsBlock(
                galleryImageTranslations,
                this@DataSourceImpl
            )
        }

    override suspend fun deleteGalleryImageTranslationsByGalleryImageId(galleryImageId: Long): DataResult<Int> =
        withContext(ioDispatcher) {
            // The count from the local source is wrapped unchanged, and a result of zero is still
            // reported as a success.
            when (val result =
                localDataSource.deleteGalleryImageTranslationsByGalleryImageId(galleryImageId)) {
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                is LocalResult.Success -> DataResult.Success(result.data)
            }
        }

    override suspend fun deleteGalleryImageTranslation(galleryImageTranslation: GalleryImageTranslation): DataResult<Int> =
        withContext(ioDispatcher) {
            deleteGalleryImageTranslationBlock(
                galleryImageTranslation,
                this@DataSourceImpl
            )
        }

    override suspend fun deleteGalleryImageTranslationByGalleryImageIdAndLanguageId(
        galleryImageId: Long,
        languageId: Long
    ): DataResult<Int> =
        withContext(ioDispatcher) {
            // As with the bulk delete by image id, the local count is returned as is, zero
            // included.
            when (val result =
                localDataSource.deleteGalleryImageTranslationByGalleryImageIdAndLanguageId(
                    galleryImageId,
                    languageId
                )) {
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                is LocalResult.Success -> DataResult.Success(result.data)
            }
        }
}
