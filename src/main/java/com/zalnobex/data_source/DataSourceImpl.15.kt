package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.SlideshowImage
import com.zalnobex.data_source.model.SlideshowImageTranslation
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Implements DataSource on top of LocalDataSource, running its calls on the IO dispatcher
// and mapping local models to data models.
class DataSourceImpl(
    private val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : DataSource {
    companion object {
        @Volatile
        private var INSTANCE: DataSource? = null
    }

    /**
     * Get all slideshow image records with their translations for a certain item
     *
     * @param itemId ID of the item
     * @return DataResult of a list of SlideshowImage instances
     */
    override suspend fun getSlideshowImagesWithTranslationsByItemId(itemId: Long): DataResult<List<SlideshowImage>> =
        withContext(ioDispatcher) {
            // The when is the value of withContext, so both branches must give a DataResult. The
            // local call and the mapping both run on ioDispatcher. Local errors go through
            // getDataResultErrorFromLocalError, so callers only ever see DataResult.
            when (
                val result =
                    localDataSource.getSlideshowImagesWithTranslationsByItemId(itemId)
            ) {
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                is LocalResult.Success -> {
                    // This yields one SlideshowImage per entry of result.data, in its iteration
                    // order. An empty result gives Success with an empty list, not an error,
                    // unlike the single-image lookups below.
                    DataResult.Success(result.data.map {
                        // The inner `it` shadows the outer entry and stands for one translation.
                        val slideshowImageTranslations = it.value.map { it.asDataModel() }
                        val slideshowImage = it.key.asDataModel()
                        // addAll appends to the image's translations collection, so anything the
                        // mapper already put there stays. The returned image then carries both.
                        slideshowImage.translations.addAll(slideshowImageTranslations)
                        slideshowImage
                    })
                }
            }
        }

    /**
     * Get all slideshow image records with their translations for a certain language
     *
     * @param languageId ID of the language
     * @return DataResult of a list of SlideshowImage instances
     */
    override suspend fun getSlideshowImagesWithTranslationsByLanguageId(languageId: Long): DataResult<List<SlideshowImage>> =
        withContext(ioDispatcher) {
            when (
                val result =
                    localDataSource.getSlideshowImagesWithTranslationsByLanguageId(languageId)
            ) {
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                is LocalResult.Success -> {
                    // Same mapping as the item lookup. An empty list here is still a Success.
                    DataResult.Success(result.data.map {
                        val slideshowImageTranslations = it.value.map { it.asDataModel() }
                        val slideshowImage = it.key.asDataModel()
                        slideshowImage.translations.addAll(slideshowImageTranslations)
                        slideshowImage
                    })
                }
            }
        }

    /**
     * Get all slideshow image records with their translations for a certain item and language
     *
     * @param itemId ID of the item
     * @param languageId ID of the language
     * @return DataResult of a list of SlideshowImage instances
     */
    override suspend fun getSlideshowImagesWithTranslationsByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): DataResult<List<SlideshowImage>> = withContext(ioDispatcher) {
        when (
            val result =
                localDataSource.getSlideshowImagesWithTranslationsByItemIdAndLanguageId(
                    itemId, languageId
                )
        ) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> {
                // Same mapping as above. Only translations the local source returned for the
                // language end up on each image.
                DataResult.Success(result.data.map {
                    val slideshowImageTranslations = it.value.map { it.asDataModel() }
                    val slideshowImage = it.key.asDataModel()
                    slideshowImage.translations.addAll(slideshowImageTranslations)
                    slideshowImage
                })
            }
        }
    }

    /**
     * Get a slideshow image record by ID with its translations
     *
     * @param id ID of the slideshow image
     * @return DataResult of a SlideshowImage instance
     */
    override suspend fun getSlideshowImageWithTranslationsById(id: Long): DataResult<SlideshowImage> =
        withContext(ioDispatcher) {
            // The local source returns a collection even for a single ID, so the emptiness check
            // below decides between success and error.
            when (
                val result =
                    localDataSource.getSlideshowImageWithTranslationsById(id)
            ) {
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                is LocalResult.Success -> {
                    // Each entry of result.data pairs an image (key) with its translations
                    // (value). The whole collection is mapped even though only the first element
                    // is kept.
                    val list = result.data.map {
                        val slideshowImageTranslations = it.value.map { it.asDataModel() }
                        val slideshowImage = it.key.asDataModel()
                        slideshowImage.translations.addAll(slideshowImageTranslations)
                        slideshowImage
                    }
                    // An empty result means no row matched the ID, and it becomes
                    // LOADING_MODEL_ERROR instead of a Success, so callers never get a missing
                    // image wrapped in Success. Only the first entry is returned, and any further
                    // entries are dropped.
                    if (list.isNotEmpty()) {
                        DataResult.Success(list[0])
                    } else {
                        getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                    }
                }
            }
        }

    /**
     * Get a slideshow image record by ID with its translation for a certain language
     *
     * @param slideshowImageId ID of the slideshow image
     * @param languageId ID of the language
     * @return DataResult of a SlideshowImage instance
     */
    override suspend fun getSlideshowImageWithTranslationBySlideshowImageIdAndLanguageId(
        slideshowImageId: Long,
        languageId: Long
    ): DataResult<SlideshowImage> = withContext(ioDispatcher) {
        // The lookup takes both IDs, and its result is handled like the lookup by ID alone.
        when (
            val result =
                localDataSource.getSlideshowImageWithTranslationBySlideshowImageIdAndLanguageId(
                    slideshowImageId, languageId
                )
        ) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> {
                val list = result.data.map {
                    val slideshowImageTranslations = it.value.map { it.asDataModel() }
                    val slideshowImage = it.key.asDataModel()
                    slideshowImage.translations.addAll(slideshowImageTranslations)
                    slideshowImage
                }
                // With no row for this image and language pair, the result is LOADING_MODEL_ERROR
                // rather than Success. Only the first mapped image is returned.
                if (list.isNotEmpty()) {
                    DataResult.Success(list[0])
                } else {
                    getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                }
            }
        }
    }

    /**
     * Inserts a list of slideshow image translations to the database
     *
     * @param slideshowImageTranslations list of slideshow image translation
     * @return DataResult of a list of Long used to indicate the ID of the newly inserted
     *  slideshow image translation items
     *
     */
    override suspend fun insertSlideshowImageTranslations(
        slideshowImageTranslations: List<SlideshowImageTranslation>
    ): DataResult<List<Long>> = withContext(ioDispatcher) {
        // Data models are converted to local models before the call. An empty input list is passed
        // on as it is, and the returned IDs are passed back unchanged.
        when (
            val result =
                localDataSource.insertSlideshowImageTranslations(slideshowImageTranslations.map { it.asLocalModel() })
        ) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }

    /**
     * Inserts a slideshow image translation to the database
     *
     * @param slideshowImageTranslation SlideshowImageTranslation instance to be inserted
     * @return DataResult of a Long used to indicate the ID of the newly inserted slideshow image translation item
     *
     */
    override suspend fun insertSlideshowImageTranslation(
        slideshowImageTranslation: SlideshowImageTranslation
    ): DataResult<Long> = withContext(ioDispatcher) {
        // The single ID from the local source is returned as it is.
        when (
            val result =
                localDataSource.insertSlideshowImageTranslation(slideshowImageTranslation.asLocalModel())
        ) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }

    /**
     * Updates a list of slideshow image translations
     *
     * @param slideshowImageTranslations List of slideshow image translation items
     * @return DataResult of Int indicating the number of affected rows
     */
    override suspend fun updateSlideshowImageTranslations(slideshowImageTranslations: List<SlideshowImageTranslation>): DataResult<Int> =
        withContext(ioDispatcher) {
            // The Int is the local source's affected-row count, passed through without checking it
            // against the list size.
            when (
                val result =
                    localDataSource.updateSlideshowImageTranslations(slideshowImageTranslations.map { it.asLocalModel() })
            ) {
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                is LocalResult.Success -> DataResult.Success(result.data)
            }
        }

    /**
     * Updates a slideshow image translation
     *
     * @param slideshowImageTranslation SlideshowImageTranslation instance to be updated
     * @return DataResult of Int indicating the number of affected rows
     */
    override suspend fun updateSlideshowImageTranslation(slideshowImageTranslation: SlideshowImageTranslation): DataResult<Int> =
        withContext(ioDispatcher) {
            // A count of zero still comes back as Success.
            when (
                val result =
                    localDataSource.updateSlideshowImageTranslation(slideshowImageTranslation.asLocalModel())
            ) {
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                is LocalResult.Success -> DataResult.Success(result.data)
            }
        }

    /**
     * Upserts a list of slideshow image translations
     *
     * @param slideshowImageTranslations List of slideshow image translations
     * @return DataResult of a list of Long used to indicate the ID of the newly inserted
     *  slideshow image translation items
     *
     */
    override suspend fun upsertSlideshowImageTranslations(slideshowImageTranslations: List<SlideshowImageTranslation>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            // The IDs from the local upsert are returned unchanged, in whatever order the local
            // source gives them.
            when (
                val result =
                    localDataSource.upsertSlideshowImageTranslations(slideshowImageTranslations.map { it.asLocalModel() })
            ) {
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                is LocalResult.Success -> DataResult.Success(result.data)
            }
        }

}
