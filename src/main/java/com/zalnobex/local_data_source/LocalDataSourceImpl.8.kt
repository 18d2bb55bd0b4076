package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.Organization
import com.zalnobex.local_data_source.model.OrganizationTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Every operation runs on ioDispatcher and reports failure through LocalResult instead of
 * throwing, so callers can invoke it from any coroutine without their own try/catch.
 */
class LocalDataSourceImpl private constructor(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    companion object {

        /**
         * Volatile makes a write to INSTANCE from one thread visible to reads on other threads.
         */
        @Volatile
        private var INSTANCE: LocalDataSource? = null
    }

    /**
     * The Map holds each matching Organization as a key with its translations as the value list.
     */
    override suspend fun getOrganizationsWithTranslationsByLanguageId(languageId: Long)
            : LocalResult<Map<Organization, List<OrganizationTranslation>>> =
        withContext(ioDispatcher) {
            // Any Exception from the DAO becomes a LocalResult.Error. The caller learns only the
            // error category; the details appear in the printed stack trace.
            return@withContext try {
                LocalResult.Success(
                    localDatabase.organizationDao.getOrganizationsWithTranslationsByLanguageId(
                        languageId
                    )
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                // All read methods share LOADING_MODEL_ERROR, so callers cannot tell which query
                // failed from the result alone.
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getOrganizationWithTranslationsById(id: Long)
            : LocalResult<Map<Organization, List<OrganizationTranslation>>> =
        withContext(ioDispatcher) {
            return@withContext try {
                LocalResult.Success(
                    localDatabase.organizationDao.getOrganizationWithTranslationsById(
                        id
                    )
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getOrganizationWithTranslationByOrganizationIdAndLanguageId(
        organizationId: Long,
        languageId: Long
    ): LocalResult<Map<Organization, List<OrganizationTranslation>>> =
        withContext(ioDispatcher) {
            return@withContext try {
                LocalResult.Success(
                    localDatabase.organizationDao.getOrganizationWithTranslationByOrganizationIdAndLanguageId(
                        organizationId,
                        languageId
                    )
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * The List<Long> is passed through exactly as the DAO's insert returns it.
     */
    override suspend fun insertOrganizationTranslations(
        organizationTranslations: List<OrganizationTranslation>
    ): LocalResult<List<Long>> = withContext(ioDispatcher) {
        return@withContext try {
            LocalResult.Success(
                localDatabase.organizationTranslationDao.insert(organizationTranslations)
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Insert failures map to CREATING_MODEL_ERROR, separate from load and update failures.
            LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
        }
    }

    override suspend fun insertOrganizationTranslation(
        organizationTranslation: OrganizationTranslation
    ): LocalResult<Long> = withContext(ioDispatcher) {
        return@withContext try {
            LocalResult.Success(
                localDatabase.organizationTranslationDao.insert(organizationTranslation)
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
        }
    }

    /**
     * The Int is the DAO's update result, passed through unchanged.
     */
    override suspend fun updateOrganizationTranslations(
        organizationTranslations: List<OrganizationTranslation>
    ): LocalResult<Int> = withContext(ioDispatcher) {
        return@withContext try {
            LocalResult.Success(
                localDatabase.organizationTranslationDao.update(
                    organizationTranslations
                )
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
        }
    }

    override suspend fun updateOrganizationTranslation(
        organizationTranslation: OrganizationTranslation
    ): LocalResult<Int> = withContext(ioDispatcher) {
        return@withContext try {
            LocalResult.Success(
                localDatabase.organizationTranslationDao.update(
                    organizationTranslation
                )
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
        }
    }

}
