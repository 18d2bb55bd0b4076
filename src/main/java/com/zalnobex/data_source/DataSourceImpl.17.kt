package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.model.GalleryImage
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataSourceImpl private constructor(
    private val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : DataSource {

    companion object {

        /**
         * Volatile so a thread that skips the lock still sees a fully built instance written by
         * another thread.
         */
        @Volatile
        private var INSTANCE: DataSource? = null

        fun getDataSource(
            localDataSource: LocalDataSource,
            ioDispatcher: CoroutineDispatcher = Dispatchers.IO
        ): DataSource {
            // Double-checked locking: the lock is taken only while INSTANCE is still null. The
            // first call's localDataSource and ioDispatcher are kept, and later calls' arguments
            // are ignored.
            return INSTANCE ?: synchronized(DataSourceImpl::class.java) {
                if (INSTANCE == null) {
                    INSTANCE =
                        DataSourceImpl(
                            localDataSource = localDataSource,
                            ioDispatcher = ioDispatcher
                        )
                }
                // This return leaves getDataSource directly from inside the inline synchronized
                // block.
                return INSTANCE!!
            }
        }
    }

    override suspend fun deleteGalleryImage(galleryImage: GalleryImage): DataResult<Int> {
        return withContext(ioDispatcher) {
            // Gets this instance rather than localDataSource, so the action works through this
            // class's wrapped DataResult methods.
            deleteGalleryImageAction(galleryImage = galleryImage, dataSource = this@DataSourceImpl)
        }
    }

    override suspend fun deleteGalleryImageById(id: Long): DataResult<Int> {
        return withContext(ioDispatcher) {
            // The Int from the local source is passed on unchanged. Every LocalResult.Error goes
            // through the same mapping as in the other methods.
            when (val result = localDataSource.deleteGalleryImageById(id = id)) {
                is LocalResult.Success -> DataResult.Success(data = result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
            }
        }
    }

    override suspend fun getGalleryImages(): DataResult<List<GalleryImage>> {
        return withContext(ioDispatcher) {
            when (val result = localDataSource.getGalleryImages()) {
                is LocalResult.Success -> DataResult.Success(data = result.data.map {
                    it.asDataModel()
                }
                )
                is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
            }
        }
    }

    override suspend fun getGalleryImagesByItemId(itemId: Long): DataResult<List<GalleryImage>> {
        return withContext(ioDispatcher) {
            when (val result = localDataSource.getGalleryImagesByItemId(itemId = itemId)) {
                is LocalResult.Success -> DataResult.Success(data = result.data.map {
                    it.asDataModel()
                }
                )
                is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
            }
        }
    }

    override suspend fun getGalleryImageById(id: Long): DataResult<GalleryImage> {
        return withContext(ioDispatcher) {
            when (val result = localDataSource.getGalleryImageById(id = id)) {
                is LocalResult.Success -> DataResult.Success(data = result.data.asDataModel())
                is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
            }
        }
    }

    override suspend fun getGalleryImagesWithTranslations(): DataResult<List<GalleryImage>> {
        return withContext(ioDispatcher) {
            when (val result = localDataSource.getGalleryImagesWithTranslations()) {
                is LocalResult.Success -> DataResult.Success(data = result.data.map {
                    // Each map entry becomes one GalleryImage. The key is the image and the value
                    // is its translations. The output order follows the map's iteration order.
                    val translations = it.value.map { translation ->
                        translation.asDataModel()
                    }
                    val galleryImage = it.key.asDataModel()
                    // Appends to the translations collection of the freshly mapped image. An empty
                    // value list adds nothing.
                    galleryImage.translations.addAll(translations)
                    galleryImage
                }
                )
                is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
            }
        }
    }

    override suspend fun getGalleryImagesWithTranslationsByItemId(itemId: Long): DataResult<List<GalleryImage>> {
        return withContext(ioDispatcher) {
            when (val result =
                localDataSource.getGalleryImagesWithTranslationsByItemId(itemId = itemId)) {
                is LocalResult.Success -> DataResult.Success(data = result.data.map {
                    val translations = it.value.map { translation ->
                        translation.asDataModel()
                    }
                    val galleryImage = it.key.asDataModel()
                    // Same key-to-image, value-to-translations merge as
                    // getGalleryImagesWithTranslations, limited to itemId.
                    galleryImage.translations.addAll(translations)
                    galleryImage
                }
                )
                is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
            }
        }
    }

    override suspend fun getGalleryImagesWithTranslationsByLanguageId(languageId: Long): DataResult<List<GalleryImage>> {
        return withContext(ioDispatcher) {
            when (val result =
                localDataSource.getGalleryImagesWithTranslationsByLanguageId(languageId = languageId)
            ) {
                is LocalResult.Success -> DataResult.Success(data = result.data.map {
                    val translations = it.value.map { translation ->
                        translation.asDataModel()
                    }
                    val galleryImage = it.key.asDataModel()
                    // Same merge, limited to languageId by the local query.
                    galleryImage.translations.addAll(translations)
                    galleryImage
                }
                )
                is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
            }
        }
    }

}
