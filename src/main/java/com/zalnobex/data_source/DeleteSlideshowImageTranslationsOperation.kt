/*
 * Deletes several slideshow image translations in one local call. Each item is converted to its
 * local model, and the single LocalResult is then mapped to a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.SlideshowImageTranslation
import com.zalnobex.local_data_source.LocalResult

internal class DeleteSlideshowImageTranslationsOperation(
    private val slideshowImageTranslations: List<SlideshowImageTranslation>,
    private val dataSource: DataSourceImpl
) {
    suspend operator fun invoke(): DataResult<Int> {
        // The conversion keeps the input order and size, so three translations become three local
        // models. An empty input still reaches the local source.
        val slideshowImageTranslationsLocal = slideshowImageTranslations.map { it.asLocalModel() }
        // The success value is wrapped as is, with no recount or check against the input size.
        dataSource.localDataSource.deleteSlideshowImageTranslations(slideshowImageTranslationsLocal).also { localResult ->
            return when (localResult) {
                is LocalResult.Success -> DataResult.Success(localResult.data)
                is LocalResult.Error -> dataSource.getDataResultErrorFromLocalError(localResult.localError)
            }
        }
    }
}
