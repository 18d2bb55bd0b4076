package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.OrganizationTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so instances can only be created from inside this class, including
 * its companion object.
 */
class LocalDataSourceImpl private constructor(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    /**
     * --- ORGANIZATION TRANSLATION OPERATIONS ---
     */

    override suspend fun upsertOrganizationTranslations(organizationTranslations: List<OrganizationTranslation>): LocalResult<List<Long>> {
        // Every method runs its DAO call on ioDispatcher, so callers can invoke it from any
        // coroutine context.
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase.organizationTranslationDao.upsert(organizationTranslations)
                // The DAO's return value is passed through unchanged, with no check on its size or
                // contents.
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                // The exception is printed here and not returned. Callers only ever receive the
                // LocalError category, never the cause.
                e.printStackTrace()
                // Both upsert methods report a failure as CREATING_OR_UPDATING_MODEL_ERROR, so
                // callers cannot tell an insert failure from an update failure.
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun upsertOrganizationTranslation(organizationTranslation: OrganizationTranslation): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase.organizationTranslationDao.upsert(organizationTranslation)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun deleteOrganizationTranslations(organizationTranslations: List<OrganizationTranslation>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase.organizationTranslationDao.delete(organizationTranslations)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                // All four delete methods share DELETING_MODEL_ERROR, whether they delete by
                // entity or by id.
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    override suspend fun deleteOrganizationTranslationsByOrganizationId(organizationId: Long): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val result =
                    localDatabase.organizationTranslationDao.deleteOrganizationTranslationsByOrganizationId(
                        organizationId
                    )
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    override suspend fun deleteOrganizationTranslation(organizationTranslation: OrganizationTranslation): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val result =
                    localDatabase.organizationTranslationDao.delete(organizationTranslation)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    override suspend fun deleteOrganizationTranslationByOrganizationIdAndLanguageId(
        organizationId: Long,
        languageId: Long
    ): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase.organizationTranslationDao
                    .deleteOrganizationTranslationByOrganizationIdAndLanguageId(
                        organizationId = organizationId,
                        languageId = languageId
                    )
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    override suspend fun getOrganizationTranslations(): LocalResult<List<OrganizationTranslation>> {
        return withContext(ioDispatcher) {
            try {
                val result =
                    localDatabase.organizationTranslationDao.getOrganizationTranslations()
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                // A read failure returns LOADING_MODEL_ERROR and no partial list.
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: LocalDataSource? = null

    }
}
