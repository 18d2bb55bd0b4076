package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.VersionTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Update, upsert and delete version translations, each run on the IO dispatcher and wrapped in a LocalResult.
class LocalDataSourceImpl private constructor(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    companion object {

        @Volatile
        private var INSTANCE: LocalDataSource? = null
    }

    override suspend fun updateVersionTranslations(versionTranslations: List<VersionTranslation>): LocalResult<Int> {
        // Every DAO call runs on the injected dispatcher, so callers may invoke these functions
        // from the main thread.
        return withContext(ioDispatcher) {
            // Catching Exception also catches CancellationException, so a caller cancelled during
            // the write gets an Error result here instead of the cancellation propagating.
            return@withContext try {
                // The DAO is fetched inside the try, so a failure while obtaining it also becomes
                // an Error result.
                val versionTranslationDao = localDatabase.versionTranslationDao
                LocalResult.Success(versionTranslationDao.update(versionTranslations))
            }
            catch (e: Exception) {
                // The exception is only printed to stderr. Callers receive just the LocalError
                // kind, never the cause.
                e.printStackTrace()
                LocalResult.Error(LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun updateVersionTranslation(versionTranslation: VersionTranslation): LocalResult<Int> {
        return withContext(ioDispatcher) {
            return@withContext try {
                val versionTranslationDao = localDatabase.versionTranslationDao
                LocalResult.Success(versionTranslationDao.update(versionTranslation))
            }
            catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * The single-item upsert yields one Long, while this list form yields a List<Long>. Both
     * report failure as CREATING_OR_UPDATING_MODEL_ERROR.
     */
    override suspend fun upsertVersionTranslations(versionTranslations: List<VersionTranslation>): LocalResult<List<Long>> {
        return withContext(ioDispatcher) {
            return@withContext try {
                val versionTranslationDao = localDatabase.versionTranslationDao
                LocalResult.Success(versionTranslationDao.upsert(versionTranslations))
            }
            catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun upsertVersionTranslation(versionTranslation: VersionTranslation): LocalResult<Long> {
        return withContext(ioDispatcher) {
            return@withContext try {
                val versionTranslationDao = localDatabase.versionTranslationDao
                LocalResult.Success(versionTranslationDao.upsert(versionTranslation))
            }
            catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * All three delete variants map any failure to the same DELETING_MODEL_ERROR.
     */
    override suspend fun deleteVersionTranslations(versionTranslations: List<VersionTranslation>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            return@withContext try {
                val versionTranslationDao = localDatabase.versionTranslationDao
                LocalResult.Success(versionTranslationDao.delete(versionTranslations))
            }
            catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Removes rows by version id alone, with no entity instances needed. The Int is whatever count
     * the DAO returns.
     */
    override suspend fun deleteVersionTranslationsByVersionId(versionId: Long): LocalResult<Int> {
        return withContext(ioDispatcher) {
            return@withContext try {
                val versionTranslationDao = localDatabase.versionTranslationDao
                LocalResult.Success(versionTranslationDao.deleteVersionTranslationsByVersionId(versionId))
            }
            catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    override suspend fun deleteVersionTranslation(versionTranslation: VersionTranslation): LocalResult<Int> {
        return withContext(ioDispatcher) {
            return@withContext try {
                val versionTranslationDao = localDatabase.versionTranslationDao
                LocalResult.Success(versionTranslationDao.delete(versionTranslation))
            }
            catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
            }
        }
    }
}
