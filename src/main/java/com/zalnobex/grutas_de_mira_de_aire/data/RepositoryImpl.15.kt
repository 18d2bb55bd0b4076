package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.data_source.DataSource
import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.GalleryImage
import com.zalnobex.domain.model.SlideshowImage
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDomainModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Runs every data-source call on ioDispatcher and maps DataResult to RepositoryResult, so callers
 * never see data-layer types.
 */
class RepositoryImpl(
    private val dataSource: DataSource,
    private val ioDispatcher: CoroutineDispatcher,
) : Repository {

    companion object {
        @Volatile
        private var INSTANCE: Repository? = null
    }

    override suspend fun getSlideshowImagesByItemId(
        itemId: Long,
        languageId: Long
    ): RepositoryResult<List<SlideshowImage>> =
        withContext(ioDispatcher) {
            when (val result =
                dataSource.getSlideshowImagesWithTranslationsByItemIdAndLanguageId(itemId, languageId)) {
                is DataResult.Success -> {
                    // Mapped with the requested languageId, so each domain image carries the text
                    // of that language.
                    RepositoryResult.Success(result.data.map {
                        it.asDomainModel(
                            languageId
                        )
                    })
                }

                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }

        }

    override suspend fun getSlideshowImage(
        slideshowImageId: Long,
        languageId: Long
    ): RepositoryResult<SlideshowImage> =
        withContext(ioDispatcher) {
            when (val result =
                dataSource.getSlideshowImageWithTranslationBySlideshowImageIdAndLanguageId(slideshowImageId, languageId)) {
                is DataResult.Success -> {
                    RepositoryResult.Success(result.data.asDomainModel(
                        languageId
                    ))
                }

                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    override suspend fun saveGalleryImages(
        galleryImages: List<GalleryImage>,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            saveGalleryImagesInternal(galleryImages, this@RepositoryImpl, languageId)
        }

    override suspend fun saveGalleryImage(
        galleryImage: GalleryImage,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            saveGalleryImageInternal(galleryImage, languageId, this@RepositoryImpl)
        }

    override suspend fun deleteGalleryImages(
        galleryImages: List<GalleryImage>,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            deleteGalleryImagesInternal(galleryImages, this@RepositoryImpl, languageId)
        }

    override suspend fun deleteGalleryImagesByItemId(
        itemId: Long,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {

            // Getting galleryImages
            val galleryImagesList: List<com.zalnobex.data_source.model.GalleryImage> =
                when (val result =
                    dataSource.getGalleryImagesWithTranslationsByItemIdAndLanguageId(itemId, languageId)) {
                    is DataResult.Success -> result.data
                    is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(result.error)
                }

            // Deleting gallery image translations
            val galleryImageTranslationList = galleryImagesList.map { it.translations.first() }
            // Translations are deleted before any image, because the per-image check below decides
            // whether to delete the image by whether a translation lookup still succeeds. Assumes
            // each fetched image holds at least one translation; first() throws on an empty list.
            when (val result = dataSource.deleteGalleryImageTranslations(galleryImageTranslationList)) {
                is DataResult.Success -> Log.i(
                    "RepositoryImpl",
                    "deleteGalleryImagesByItemId() - galleryImage translations -> ${result.data}"
                )

                is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(result.error)
            }

            // Deleting gallery images that have no translations left
            galleryImagesList.forEach { galleryImage ->
                if (dataSource.getGalleryImageWithTranslationsById(
                        galleryImage.id
                    ) !is DataResult.Success
                ) {
                    when (val result = dataSource.deleteGalleryImage(galleryImage)) {
                        is DataResult.Success -> Log.i(
                            "RepositoryImpl",
                            "deleteGalleryImagesByItemId() - galleryImage -> ${result.data}"
                        )

                        is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(result.error)
                    }
                }
            }

            // Reached only when the fetch, the translation delete and every needed image delete
            // succeeded.
            RepositoryResult.Success(true)
        }

    override suspend fun deleteGalleryImage(
        galleryImage: GalleryImage,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            deleteGalleryImageInternal(galleryImage, languageId, this@RepositoryImpl)
        }

    override suspend fun deleteGalleryImageById(
        galleryImageId: Long,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {

            // The translation for this language goes first; the image row is kept while
            // translations in other languages still exist.
            when (val result =
                dataSource.deleteGalleryImageTranslationByGalleryImageIdAndLanguageId(
                    galleryImageId,
                    languageId
                )) {
                is DataResult.Success -> Log.i(
                    "RepositoryImpl",
                    "deleteGalleryImageById() - galleryImage translation -> ${result.data}"
                )

                is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(
                    result.error
                )
            }

            // The image itself is removed only once it has no translations left
            if (dataSource.getGalleryImageWithTranslationsById(galleryImageId) !is DataResult.Success) {
                when (val result = dataSource.deleteGalleryImageById(galleryImageId)) {
                    is DataResult.Success -> Log.i(
                        "RepositoryImpl",
                        "deleteGalleryImageById() - galleryImage -> ${result.data}"
                    )

                    is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(
                        result.error
                    )
                }
            }
            RepositoryResult.Success(true)
        }




}
