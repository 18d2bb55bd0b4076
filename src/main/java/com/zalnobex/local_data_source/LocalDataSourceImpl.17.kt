package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.LocalDataSource.LocalError.CREATING_MODEL_ERROR
import com.zalnobex.local_data_source.LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR
import com.zalnobex.local_data_source.LocalDataSource.LocalError.DELETING_MODEL_ERROR
import com.zalnobex.local_data_source.LocalDataSource.LocalError.UPDATING_MODEL_ERROR
import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.SectionTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Each operation runs on the IO dispatcher and reports failures as a LocalResult.
class LocalDataSourceImpl(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {
    companion object {
        @Volatile
        private var instance: LocalDataSource? = null

    }

    override suspend fun insertSectionTranslation(sectionTranslation: SectionTranslation): LocalResult<Long> {
        // Switching to ioDispatcher keeps the database call off the caller's thread, and the
        // caller suspends until the result is ready. Every operation below follows this pattern.
        return withContext(ioDispatcher) {
            try {
                val id = localDatabase.getSectionTranslationDao().insert(sectionTranslation)
                LocalResult.Success(id)
            } catch (e: Exception) {
                // The exception is only printed. The caller gets just the error code, so the cause
                // cannot be recovered from the returned result.
                e.printStackTrace()
                LocalResult.Error(CREATING_MODEL_ERROR)
            }
        }
    }

    /**
     * This shares UPDATING_MODEL_ERROR with the single-item update, so the error alone does not
     * tell a caller which variant failed.
     */
    override suspend fun updateSectionTranslations(sectionTranslations: List<SectionTranslation>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {

                val number = localDatabase.getSectionTranslationDao().update(sectionTranslations)
                LocalResult.Success(number)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(UPDATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun updateSectionTranslation(sectionTranslation: SectionTranslation): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {

                val number = localDatabase.getSectionTranslationDao().update(sectionTranslation)
                LocalResult.Success(number)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * A failure here yields CREATING_OR_UPDATING_MODEL_ERROR, the same code as the single-item
     * upsert.
     */
    override suspend fun upsertSectionTranslations(sectionTranslations: List<SectionTranslation>): LocalResult<List<Long>> {
        return withContext(ioDispatcher) {
            try {
                val id = localDatabase.getSectionTranslationDao().upsert(sectionTranslations)
                LocalResult.Success(id)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun upsertSectionTranslation(sectionTranslation: SectionTranslation): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                val id = localDatabase.getSectionTranslationDao().upsert(sectionTranslation)
                LocalResult.Success(id)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * This reports the same DELETING_MODEL_ERROR as deleteSectionTranslationsBySectionId.
     */
    override suspend fun deleteSectionTranslations(sectionTranslations: List<SectionTranslation>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val number = localDatabase.getSectionTranslationDao().delete(sectionTranslations)
                LocalResult.Success(number)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(DELETING_MODEL_ERROR)
            }
        }
    }

    override suspend fun deleteSectionTranslationsBySectionId(sectionId: Long): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                // The delete is keyed on sectionId alone, so it can remove several rows in one
                // call. The returned number is passed through unchanged.
                val number = localDatabase.getSectionTranslationDao().deleteSectionTranslationsBySectionId(sectionId = sectionId)
                LocalResult.Success(number)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(DELETING_MODEL_ERROR)
            }
        }
    }


}
