package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.ViewedItem
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs on Dispatchers.IO and returns Success(true) only when the upsert succeeds, otherwise the
 * data error mapped to a repository error.
 */
override suspend fun saveViewedItem(viewedItem: ViewedItem): RepositoryResult<Boolean> = withContext(Dispatchers.IO) {
    when (val result = dataSource.upsertViewedItem(viewedItem.asDataModel())) {
        is DataResult.Success ->{
            Log.i(TAG, "saveViewedItem() - viewedItem -> ${result.data}")
            RepositoryResult.Success(true)
        }
        is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
    }
}
