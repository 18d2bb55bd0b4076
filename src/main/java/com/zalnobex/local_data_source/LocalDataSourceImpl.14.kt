package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.Section
import com.zalnobex.local_data_source.model.TourTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/*
 * LocalDataSource backed by the local database. Every call runs on the IO dispatcher,
 * prints any exception and maps it to a LocalResult.Error.
 */
class LocalDataSourceImpl private constructor(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    /**
     * An empty list from the DAO still counts as Success. Only a thrown exception becomes an
     * Error.
     */
    override suspend fun getTourTranslations(): LocalResult<List<TourTranslation>> =
        withContext(ioDispatcher) {
            // The try sits inside withContext, so both the DAO call and the error mapping run on
            // ioDispatcher. Callers get a LocalResult instead of a thrown exception.
            try {
                val tourTranslations = localDatabase.getTourTranslationDao().getTourTranslations()
                LocalResult.Success(tourTranslations)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getTourTranslationsByTourId(tourId: Long): LocalResult<List<TourTranslation>> =
        withContext(ioDispatcher) {
            try {
                val tourTranslations =
                    localDatabase.getTourTranslationDao().getTourTranslationsByTourId(tourId)
                LocalResult.Success(tourTranslations)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getTourTranslationByTourIdAndLanguageId(
        tourId: Long,
        languageId: Long
    ): LocalResult<TourTranslation> =
        withContext(ioDispatcher) {
            try {
                val tourTranslation = localDatabase
                    .getTourTranslationDao()
                    .getTourTranslationByTourIdAndLanguageId(tourId, languageId)
                // A missing row gets the same LOADING_MODEL_ERROR as a failed query, so callers
                // cannot tell "not found" from a database failure.
                if (tourTranslation == null) {
                    LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                } else LocalResult.Success(tourTranslation)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    // Insert Section

    override suspend fun insertSections(sections: List<Section>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                // Each operation has its own error code: CREATING for inserts, UPDATING for
                // updates, CREATING_OR_UPDATING for upserts. Keep this mapping when adding calls.
                val id = localDatabase.getSectionDao().insert(sections)
                LocalResult.Success(id)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    override suspend fun insertSection(section: Section): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                val id = localDatabase.getSectionDao().insert(section)
                LocalResult.Success(id)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    override suspend fun updateSections(sections: List<Section>): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                // Any count the DAO returns is wrapped in Success, including zero. Callers must
                // check the number to learn whether anything matched.
                val rowsUpdated = localDatabase.getSectionDao().update(sections)
                LocalResult.Success(rowsUpdated)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }

    override suspend fun updateSection(section: Section): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val rowsUpdated = localDatabase.getSectionDao().update(section)
                LocalResult.Success(rowsUpdated)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }

    override suspend fun upsertSections(sections: List<Section>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                val ids = localDatabase.getSectionDao().upsert(sections)
                LocalResult.Success(ids)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    companion object {

        @Volatile
        private var INSTANCE: LocalDataSource? = null

    }
}
