package com.zalnobex.local_data_source

import android.app.Application
import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.Tour
import com.zalnobex.local_data_source.model.TourTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Tour operations run on the IO dispatcher; any failure is logged and turned into a LocalResult.Error.
class LocalDataSourceImpl(
    application: Application,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    private val localDatabase: LocalDatabase = LocalDatabase.getInstance(application)

    companion object {
        @Volatile
        private var INSTANCE: LocalDataSource? = null

        fun getInstance(application: Application, ioDispatcher: CoroutineDispatcher): LocalDataSource {
            // Double-checked locking: the unlocked read skips the lock once set, and @Volatile
            // makes the write visible to other threads. The first call's application and
            // dispatcher are kept; later arguments are ignored.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: LocalDataSourceImpl(application, ioDispatcher)
                    .also { INSTANCE = it }
            }
        }
    }

    override suspend fun deleteTours(tours: List<Tour>): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            // The row count is returned as is; an empty list or already-deleted tours give
            // Success(0), not an error.
            val row = localDatabase.getTourDao().delete(tours)
            LocalResult.Success(row)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * Success(0) means no tours matched this organization.
     */
    override suspend fun deleteToursByOrganizationId(organizationId: Long): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            val row = localDatabase.getTourDao().deleteToursByOrganizationId(organizationId)
            LocalResult.Success(row)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    override suspend fun deleteTour(tour: Tour): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            val row = localDatabase.getTourDao().delete(tour)
            LocalResult.Success(row)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * An unknown id is not an error; it yields Success(0).
     */
    override suspend fun deleteTourById(id: Long): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            val row = localDatabase.getTourDao().deleteTourById(id)
            LocalResult.Success(row)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * An empty table gives Success with an empty list.
     */
    override suspend fun getTours(): LocalResult<List<Tour>> = withContext(ioDispatcher) {
        try {
            val tours = localDatabase.getTourDao().getTours()
            LocalResult.Success(tours)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    override suspend fun getToursByOrganizationId(organizationId: Long): LocalResult<List<Tour>> = withContext(ioDispatcher) {
        try {
            val tours = localDatabase.getTourDao().getToursByOrganizationId(organizationId)
            LocalResult.Success(tours)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    override suspend fun getTourById(id: Long): LocalResult<Tour> = withContext(ioDispatcher) {
        try {
            val tour = localDatabase.getTourDao().getTourById(id)
            // A missing row gives the same LOADING_MODEL_ERROR as a thrown exception, so callers
            // cannot tell "not found" from a failed query.
            if (tour == null) {
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            } else {
                LocalResult.Success(tour)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    override suspend fun getToursWithTranslations(): LocalResult<Map<Tour, List<TourTranslation>>> = withContext(ioDispatcher) {
        try {
            val result = localDatabase.getTourDao().getToursWithTranslations()
            LocalResult.Success(result)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }
}
