package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.mapper.asDbModel
import com.zalnobex.data_source.model.SlideshowImage
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adapter over LocalDataSource. Every call runs on ioDispatcher, converts models with
 * asDbModel/asDataModel, and turns LocalResult into DataResult, so callers never handle local
 * types. Tests can pass another dispatcher in place of Dispatchers.IO.
 */
class DataSourceImpl(
    private val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : DataSource {

    companion object {
        @Volatile
        private var INSTANCE: DataSource? = null
    }

    override suspend fun insertSlideshowImage(slideshowImage: SlideshowImage): DataResult<Long> = withContext(ioDispatcher) {
        // This when is an expression with no else branch, so it compiles only while LocalResult
        // has just Success and Error. A new subtype must be handled in every method here.
        when(val result = localDataSource.insertSlideshowImage(slideshowImage.asDbModel())) {
            is LocalResult.Success -> {
                // The value from the local source is passed through unchanged.
                DataResult.Success(result.data)
            }

            is LocalResult.Error -> {
                // All methods share this error mapping, so a change to
                // getDataResultErrorFromLocalError affects every one of them.
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    override suspend fun updateSlideshowImages(slideshowImages: List<SlideshowImage>): DataResult<Int> = withContext(ioDispatcher) {
        // Every image is converted before the call. An empty list is forwarded as an empty list.
        when(val result = localDataSource.updateSlideshowImages(slideshowImages.map { it.asDbModel() })) {
            is LocalResult.Success -> {
                DataResult.Success(result.data)
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    override suspend fun updateSlideshowImage(slideshowImage: SlideshowImage): DataResult<Int> = withContext(ioDispatcher) {
        when(val result = localDataSource.updateSlideshowImage(slideshowImage.asDbModel())) {
            is LocalResult.Success -> {
                DataResult.Success(result.data)
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    override suspend fun upsertSlideshowImages(slideshowImages: List<SlideshowImage>): DataResult<List<Long>> = withContext(ioDispatcher) {
        when(val result = localDataSource.upsertSlideshowImages(slideshowImages.map { it.asDbModel() })) {
            is LocalResult.Success -> {
                DataResult.Success(result.data)
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    override suspend fun upsertSlideshowImage(slideshowImage: SlideshowImage): DataResult<Long> = withContext(ioDispatcher) {
        when(val result = localDataSource.upsertSlideshowImage(slideshowImage.asDbModel())) {
            is LocalResult.Success -> {
                DataResult.Success(result.data)
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    override suspend fun deleteSlideshowImages(slideshowImages: List<SlideshowImage>): DataResult<Int> = withContext(ioDispatcher) {
        when(val result = localDataSource.deleteSlideshowImages(slideshowImages.map { it.asDbModel() })) {
            is LocalResult.Success -> {
                DataResult.Success(result.data)
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    override suspend fun deleteSlideshowImagesByItemId(itemId: Long): DataResult<Int> = withContext(ioDispatcher) {
        when (val result = localDataSource.deleteSlideshowImagesByItemId(itemId)) {
            is LocalResult.Success -> {
                DataResult.Success(result.data)
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    override suspend fun deleteSlideshowImage(slideshowImage: SlideshowImage): DataResult<Int> = withContext(ioDispatcher) {
        when(val result = localDataSource.deleteSlideshowImage(slideshowImage.asDbModel())) {
            is LocalResult.Success -> {
                DataResult.Success(result.data)
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    override suspend fun deleteSlideshowImageById(id: Long): DataResult<Int> = withContext(ioDispatcher) {
        when (val result = localDataSource.deleteSlideshowImageById(id)) {
            is LocalResult.Success -> {
                DataResult.Success(result.data)
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    override suspend fun getSlideshowImages(): DataResult<List<SlideshowImage>> = withContext(ioDispatcher) {
        when(val result = localDataSource.getSlideshowImages()) {
            is LocalResult.Success -> {
                // Mapping runs inside withContext, so large lists are converted on ioDispatcher
                // rather than the caller's thread.
                DataResult.Success(result.data.map { it.asDataModel() })
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    override suspend fun getSlideshowImagesByItemId(itemId: Long): DataResult<List<SlideshowImage>> = withContext(ioDispatcher) {
        when(val result = localDataSource.getSlideshowImagesByItemId(itemId)) {
            is LocalResult.Success -> {
                DataResult.Success(result.data.map { it.asDataModel() })
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    override suspend fun getSlideshowImageById(id: Long): DataResult<SlideshowImage> = withContext(ioDispatcher) {
        when(val result = localDataSource.getSlideshowImageById(id)) {
            is LocalResult.Success -> {
                DataResult.Success(result.data.asDataModel())
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    override suspend fun getSlideshowImagesWithTranslations(): DataResult<List<SlideshowImage>> = withContext(ioDispatcher) {
        when(val result = localDataSource.getSlideshowImagesWithTranslations()) {
            is LocalResult.Success -> {
                // Each element destructures into the image and its translations.
                DataResult.Success(result.data.map { (slideshowImageDbModel, translationsDbModel) ->
                    val slideshowImageDataModel = slideshowImageDbModel.asDataModel()
                    // addAll adds to the existing collection, so any translations asDataModel
                    // already set are kept alongside these.
                    slideshowImageDataModel.translations.addAll(translationsDbModel.map { it.asDataModel() })

                    slideshowImageDataModel
                })
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

}
