package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.ViewedItem
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The whole list goes in one upsert call, even when empty; Success(true) only if that call
 * succeeds.
 */
override suspend fun saveViewedItems(viewedItems: List<ViewedItem>): RepositoryResult<Boolean> = withContext(Dispatchers.IO) {
    when (val result = dataSource.upsertViewedItems(viewedItems.map { it.asDataModel() })) {
        is DataResult.Success ->{
            Log.i(TAG, "saveViewedItems() - viewedItems -> ${result.data}")
            RepositoryResult.Success(true)
        }
        is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
    }
}
