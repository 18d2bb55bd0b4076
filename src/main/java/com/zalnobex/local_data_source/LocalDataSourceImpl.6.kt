package com.zalnobex.local_data_source

import android.content.Context
import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.Organization
import com.zalnobex.local_data_source.model.VersionTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Data source for the local data operations.
 *
 *
 * @param [localDatabase] is the database from where we extract data.
 *
 * @property [ioDispatcher] is the dispatcher for the coroutines.
 */
class LocalDataSourceImpl private constructor(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    companion object {

        // For Singleton instantiation
        @Volatile
        private var INSTANCE: LocalDataSource? = null

        /**
         * Retrieves an instance of [LocalDataSourceImpl]
         *
         * @param context Context needed to instantiate database.
         * @param ioDispatcher [CoroutineDispatcher] used by the data source operations.
         *
         * @return LocalDataSourceImpl instance.
         */
        fun getInstance(context: Context, ioDispatcher: CoroutineDispatcher): LocalDataSource {
            // Returns the cached instance without locking; otherwise builds one under the
            // companion's lock and caches it. Once cached, the ioDispatcher passed by later
            // callers is ignored and the first one is kept.
            return INSTANCE ?: synchronized(this) {
                LocalDataSourceImpl(
                    LocalDatabase.getDatabase(context),
                    ioDispatcher
                ).apply { INSTANCE = this }
            }
        }
    }

    override suspend fun deleteVersionTranslationByVersionIdAndLanguageId(
        versionId: Long,
        languageId: Long
    ): LocalResult<Int> {
        // Runs the DAO call on ioDispatcher so callers can suspend here from any thread, including
        // the main one.
        return withContext(ioDispatcher) {
            try {
                val count = localDatabase.versionTranslationDao.deleteVersionTranslationByVersionIdAndLanguageId(versionId, languageId)
                // A count of zero means no row matched, and it is still reported as Success.
                LocalResult.Success(count)
            } catch (e: Exception) {
                // Every DAO failure is printed and turned into a LocalResult.Error, so no
                // exception reaches the caller.
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    override suspend fun getVersionTranslations(): LocalResult<List<VersionTranslation>> {
        return withContext(ioDispatcher) {
            try {
                // An empty list is a Success, not an error.
                val versionTranslations = localDatabase.versionTranslationDao.getVersionTranslations()
                LocalResult.Success(versionTranslations)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    override suspend fun getVersionTranslationsByVersionId(
        versionId: Long
    ): LocalResult<List<VersionTranslation>> {
        return withContext(ioDispatcher) {
            try {
                val versionTranslations = localDatabase.versionTranslationDao.getVersionTranslationsByVersionId(versionId)
                LocalResult.Success(versionTranslations)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    override suspend fun getVersionTranslationByVersionIdAndLanguageId(
        versionId: Long,
        languageId: Long
    ): LocalResult<VersionTranslation> {
        return withContext(ioDispatcher) {
            try {
                val versionTranslation = localDatabase.versionTranslationDao.getVersionTranslationByVersionIdAndLanguageId(versionId, languageId)
                // A missing row is reported with the same LOADING_MODEL_ERROR as a thrown failure,
                // so callers cannot tell "not found" from "failed".
                if (versionTranslation == null) {
                    LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                } else {
                    LocalResult.Success(versionTranslation)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    override suspend fun insertOrganizations(organizations: List<Organization>): LocalResult<List<Long>> {
        return withContext(ioDispatcher) {
            try {
                // The ids come back from the DAO unchanged inside the Success.
                val ids = localDatabase.organizationDao.insert(organizations)
                LocalResult.Success(ids)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun insertOrganization(organization: Organization): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                val id = localDatabase.organizationDao.insert(organization)
                LocalResult.Success(id)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun updateOrganizations(organizations: List<Organization>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                // The count may be lower than organizations.size when some rows do not match, and
                // it is still a Success.
                val count = localDatabase.organizationDao.update(organizations)
                LocalResult.Success(count)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun updateOrganization(organization: Organization): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                // A count of zero means the organization matched no row.
                val count = localDatabase.organizationDao.update(organization)
                LocalResult.Success(count)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }
}
