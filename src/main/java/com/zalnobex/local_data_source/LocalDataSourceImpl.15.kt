package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.Section
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Every DAO call runs on ioDispatcher, and any Exception becomes a LocalResult.Error. Callers get
 * a result value and never an exception.
 */
class LocalDataSourceImpl(
        private val localDatabase: LocalDatabase,
        private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    // Sección
    override suspend fun upsertSection(section: Section): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.sectionDao.upsert(section))
            } catch (e: Exception) {
                // Only the stack trace keeps the cause. The returned LocalError says which kind of
                // operation failed, not why.
                e.printStackTrace()
                LocalResult.Error(LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    /**
     * The three delete variants all report DELETING_MODEL_ERROR on failure. On success they return
     * whatever Int the DAO gives back.
     */
    override suspend fun deleteSections(sections: List<Section>): LocalResult<Int> =
            withContext(ioDispatcher) {
                try {
                    LocalResult.Success(localDatabase.sectionDao.delete(sections))
                } catch (e: Exception) {
                    e.printStackTrace()
                    LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
                }
            }

    override suspend fun deleteSectionsByTourId(tourId: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.sectionDao.deleteSectionsByTourId(tourId))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
            }
        }

    override suspend fun deleteSection(section: Section): LocalResult<Int> =
            withContext(ioDispatcher) {
                try {
                    LocalResult.Success(localDatabase.sectionDao.delete(section))
                } catch (e: Exception) {
                    e.printStackTrace()
                    LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
                }
            }

    override suspend fun deleteSectionById(id: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.sectionDao.deleteSectionById(id))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
            }
        }

    /**
     * An empty table still comes back as Success with an empty list. Only a thrown exception gives
     * an Error.
     */
    override suspend fun getSections(): LocalResult<List<Section>> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.sectionDao.getSections())
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getSectionsByTourId(tourId: Long): LocalResult<List<Section>> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.sectionDao.getSectionsByTourId(tourId))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getSectionById(id: Long): LocalResult<Section> =
        withContext(ioDispatcher) {
            try {
                val result = localDatabase.sectionDao.getSectionById(id)
                // A missing row and a thrown failure both become LOADING_MODEL_ERROR, so callers
                // cannot tell "not found" from a database fault.
                if (result == null) {
                    LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
                } else {
                    LocalResult.Success(result)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
            }
        }

    companion object {
        @Volatile private var INSTANCE: LocalDataSource? = null
    }
}
