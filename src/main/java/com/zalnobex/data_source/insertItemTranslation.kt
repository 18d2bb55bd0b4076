/*
 * Maps one item translation to its local model and inserts it, passing a successful Long straight
 * into DataResult.Success.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.ItemTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.insertItemTranslation(itemTranslation: ItemTranslation): DataResult<Long> {
    return localDataSource.insertItemTranslation(itemTranslation.asLocalModel()).let {
        // Errors are converted by getDataResultErrorFromLocalError, the same helper every insert
        // function here uses.
        return@let when (it) {
            is LocalResult.Success -> DataResult.Success(it.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(it.localError)
        }
    }
}
