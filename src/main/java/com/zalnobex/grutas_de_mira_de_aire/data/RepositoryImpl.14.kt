package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.data_source.DataSource
import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Item
import com.zalnobex.domain.model.SlideshowImage
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDomainModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Repository over a DataSource. Every public call runs on ioDispatcher, and DataResult errors are
 * turned into RepositoryResult errors through getRepositoryErrorFromDataError.
 */
class RepositoryImpl(
    private val dataSource: DataSource,
    private val ioDispatcher: CoroutineDispatcher
) : Repository {

    companion object {

        private const val TAG = "RepositoryImpl"

        @Volatile
        private var INSTANCE: Repository? = null

        fun getInstance(dataSource: DataSource, ioDispathcer: CoroutineDispatcher): Repository =
            INSTANCE ?: synchronized(RepositoryImpl::class.java) {
                INSTANCE
                    ?: RepositoryImpl(dataSource, ioDispathcer).also { INSTANCE = it }
            }
    }

    override suspend fun getFavoriteItem(
        itemId: Long,
        languageId: Long,
        userId: Long
    ): RepositoryResult<Item> =
        withContext(ioDispatcher) {
            when (
                val repositoryResultFavorite =
                    getFavoriteByItemIdAndUseId(
                        itemId,
                        userId
                    )
            ) {
                is RepositoryResult.Error -> {
                    repositoryResultFavorite
                }
                is RepositoryResult.Success -> {
                    // The item is looked up with the favorite's own itemId and userId, not with
                    // the parameters.
                    val favorite = repositoryResultFavorite.data
                    when (
                        val repositoryResultItem =
                            getItem(favorite.itemId, languageId, favorite.userId)
                    ) {
                        is RepositoryResult.Error -> {
                            repositoryResultItem
                        }
                        is RepositoryResult.Success -> {
                            val item = repositoryResultItem.data
                            RepositoryResult.Success(item)
                        }
                    }
                }
            }
        }

    override suspend fun saveSlideshowImages(
        slideshowImages: List<SlideshowImage>,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            saveSlideshowImagesOnIo(
                slideshowImages,
                this@RepositoryImpl,
                languageId
            )
        }

    override suspend fun saveSlideshowImage(
        slideshowImage: SlideshowImage,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            saveSlideshowImageOnIo(
                slideshowImage,
                languageId,
                this@RepositoryImpl
            )
        }

    override suspend fun deleteSlideshowImages(
        slideshowImages: List<SlideshowImage>,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            deleteSlideshowImagesOnIo(
                slideshowImages,
                this@RepositoryImpl,
                languageId
            )
        }

    override suspend fun deleteSlideshowImagesByItemId(
        itemId: Long,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            val slideshowImagesResult =
                dataSource.getSlideshowImagesWithTranslationsByItemIdAndLanguageId(
                    itemId,
                    languageId
                )
            val slideshowImages = when (slideshowImagesResult) {
                is DataResult.Error -> {
                    // Returning early here means nothing has been deleted yet.
                    return@withContext getRepositoryErrorFromDataError(slideshowImagesResult.error)
                }
                is DataResult.Success -> {
                    slideshowImagesResult.data
                }
            }
            // Only one translation per image is deleted. first() throws NoSuchElementException if
            // an image comes back with an empty translation list.
            val slideshowImageTranslations = slideshowImages.map { it.translations.first() }
            val slideshowImageTranslationResult =
                dataSource.deleteSlideshowImageTranslations(slideshowImageTranslations)
            // All translations go before any image, so a failure here leaves every image in place.
            when (slideshowImageTranslationResult) {
                is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(
                    slideshowImageTranslationResult.error
                )
                is DataResult.Success -> {
                    slideshowImageTranslationResult.data.let { Log.i(TAG, "deleteSlideshowImagesByItemId() - slideshowImage translations -> $it") }
                }
            }
            // An image whose translations are all gone is deleted as well
            slideshowImages.forEach {
                val slideshowImageWithTranslationsResult = dataSource.getSlideshowImageWithTranslationsById(it.id)
                // Any DataResult.Error from this lookup counts as "no translations left", whatever
                // caused it.
                if (slideshowImageWithTranslationsResult is DataResult.Error) {
                    // A failure returns at once. Images deleted earlier in this loop stay deleted.
                    val slideshowImageDeleteResult = dataSource.deleteSlideshowImage(it)
                    when (slideshowImageDeleteResult) {
                        is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(
                            slideshowImageDeleteResult.error
                        )
                        is DataResult.Success -> {
                            slideshowImageDeleteResult.data.let { Log.i(TAG, "deleteSlideshowImagesByItemId() - slideshowImage -> $it") }
                        }
                    }
                }
            }
            // Success is reported even when every image still had translations and none was
            // removed.
            RepositoryResult.Success(true)
        }

    override suspend fun deleteSlideshowImage(
        slideshowImage: SlideshowImage,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            deleteSlideshowImageOnIo(
                slideshowImage,
                languageId,
                this@RepositoryImpl
            )
        }

    override suspend fun deleteSlideshowImageById(
        slideshowImageId: Long,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            val deleteSlideshowImageTranslationResult =
                dataSource.deleteSlideshowImageTranslationBySlideshowImageIdAndLanguageId(
                    slideshowImageId,
                    languageId
                )
            // If the translation delete fails, the image is never checked or removed.
            when (deleteSlideshowImageTranslationResult) {
                is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(
                    deleteSlideshowImageTranslationResult.error
                )
                is DataResult.Success -> deleteSlideshowImageTranslationResult.data.let { Log.i(TAG, "deleteSlideshowImageById() - slideshowImage translation -> $it") }
            }
            // The image itself is only deleted once no translation is left
            val slideshowImageWithTranslationsResult =
                dataSource.getSlideshowImageWithTranslationsById(slideshowImageId)
            // Success means another language's translation still exists, so the image is kept and
            // the call succeeds.
            when (slideshowImageWithTranslationsResult) {
                is DataResult.Error -> Unit
                is DataResult.Success -> return@withContext RepositoryResult.Success(true)
            }
            val deleteSlideshowImageResult = dataSource.deleteSlideshowImageById(slideshowImageId)
            when (deleteSlideshowImageResult) {
                is DataResult.Error -> getRepositoryErrorFromDataError(deleteSlideshowImageResult.error)
                is DataResult.Success -> {
                    deleteSlideshowImageResult.data.let { Log.i(TAG, "deleteSlideshowImageById() - slideshowImage -> $it") }
                    RepositoryResult.Success(true)
                }
            }
        }

    override suspend fun getSlideshowImages(languageId: Long): RepositoryResult<List<SlideshowImage>> =
        withContext(ioDispatcher) {
            when (val result = dataSource.getSlideshowImagesWithTranslationsByLanguageId(languageId)) {
                is DataResult.Error -> {
                    getRepositoryErrorFromDataError(result.error)
                }
                is DataResult.Success -> {
                    RepositoryResult.Success(
                        result.data.map { it.asDomainModel(languageId) }
                    )
                }
            }
        }
}
