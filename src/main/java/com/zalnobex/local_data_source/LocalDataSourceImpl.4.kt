package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.Version
import com.zalnobex.local_data_source.model.VersionTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Every call switches to ioDispatcher, so callers may invoke these from the main thread. Failures
 * never propagate as exceptions and come back as LocalResult.Error instead.
 */
class LocalDataSourceImpl(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    //////////////////////////////////////
    // Object
    //////////////////////////////////////
    companion object {
        @Volatile
        private var INSTANCE: LocalDataSource? = null

    }

    //////////////////////////////////////
    // Version with translations
    //////////////////////////////////////
    override suspend fun getVersionsWithTranslations(): LocalResult<Map<Version, List<VersionTranslation>>> =
        withContext(ioDispatcher) {
            // Any exception from the DAO is reduced to a single error code. Its detail reaches
            // only the stack trace printed below.
            try {
                val result = localDatabase.versionDao.getVersionsWithTranslations()
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                // All read methods report failure as LOADING_MODEL_ERROR, so the result alone does
                // not tell callers which query failed.
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getVersionsWithTranslationsByLanguageId(languageId: Long): LocalResult<Map<Version, List<VersionTranslation>>> =
        withContext(ioDispatcher) {
            try {
                val result = localDatabase.versionDao.getVersionsWithTranslationsByLanguageId(languageId = languageId)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Even a lookup by id yields a map keyed by Version, so callers take the entry from it rather
     * than getting a single object.
     */
    override suspend fun getVersionWithTranslationsById(id: Long): LocalResult<Map<Version, List<VersionTranslation>>> =
        withContext(ioDispatcher) {
            try {
                val result = localDatabase.versionDao.getVersionWithTranslationsById(id = id)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getVersionWithTranslationsByCode(code: String): LocalResult<Map<Version, List<VersionTranslation>>> =
        withContext(ioDispatcher) {
            try {
                val result = localDatabase.versionDao.getVersionWithTranslationsByCode(code = code)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getVersionWithTranslationByVersionIdAndLanguageId(versionId: Long, languageId: Long):
            LocalResult<Map<Version, List<VersionTranslation>>> =
        withContext(ioDispatcher) {
            try {
                val result = localDatabase.versionDao.getVersionWithTranslationByVersionIdAndLanguageId(
                    versionId = versionId,
                    languageId = languageId)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun insertVersionTranslations(versionTranslations: List<VersionTranslation>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            // Insert failures map to CREATING_MODEL_ERROR instead, which lets callers tell write
            // errors apart from read errors.
            try {
                // The returned list comes straight from the DAO for the whole batch. On an
                // exception, no partial list is returned.
                val result = localDatabase.versionTranslationDao.insert(versionTranslations)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    override suspend fun insertVersionTranslation(versionTranslation: VersionTranslation): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                val result = localDatabase.versionTranslationDao.insert(versionTranslation)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }
}
