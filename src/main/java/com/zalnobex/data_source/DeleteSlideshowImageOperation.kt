/*
 * Deletes one slideshow image through the local data source after converting it to its local
 * model. On success it returns the local Int, and otherwise the error mapped by DataSourceImpl.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.SlideshowImage
import com.zalnobex.local_data_source.LocalResult

internal class DeleteSlideshowImageOperation(
    private val slideshowImage: SlideshowImage,
    private val dataSource: DataSourceImpl
) {
    suspend operator fun invoke(): DataResult<Int> {
        // Because also is inline, the return inside its lambda exits invoke itself, so the when
        // result becomes invoke's result.
        dataSource.localDataSource.deleteSlideshowImage(slideshowImage.asLocalModel()).also { localResult ->
            return when (localResult) {
                is LocalResult.Success -> DataResult.Success(localResult.data)
                is LocalResult.Error -> dataSource.getDataResultErrorFromLocalError(localResult.localError)
            }
        }
    }
}
