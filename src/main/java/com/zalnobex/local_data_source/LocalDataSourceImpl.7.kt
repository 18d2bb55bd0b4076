package com.zalnobex.local_data_source

import android.content.Context
import com.zalnobex.local_data_source.LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR
import com.zalnobex.local_data_source.LocalDataSource.LocalError.DELETING_MODEL_ERROR
import com.zalnobex.local_data_source.LocalDataSource.LocalError.LOADING_MODEL_ERROR
import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.Organization
import com.zalnobex.local_data_source.model.OrganizationTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every operation runs on ioDispatcher and turns any Exception into a LocalResult.Error with a
 * LocalError code, so callers get a result instead of a thrown database error.
 */
class LocalDataSourceImpl private constructor(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : LocalDataSource {

    private val localDatabase: LocalDatabase = LocalDatabase(context)

    // Singleton
    companion object {
        // Volatile makes the instance written by one thread visible to the unlocked read in invoke
        // on other threads.
        @Volatile private var INSTANCE: LocalDataSource? = null
        // Only the first call's context builds the database; the context passed to any later call
        // is ignored.
        operator fun invoke(context: Context) = INSTANCE ?: synchronized(this) {
            // Checked again under the lock because another thread may have built the instance
            // while this one waited; without this second check two LocalDataSourceImpl instances,
            // each with its own LocalDatabase, could be created.
            INSTANCE ?: LocalDataSourceImpl(context).also { INSTANCE = it }
        }
    }

    override suspend fun upsertOrganizations(
        organizations: List<Organization>
    ): LocalResult<List<Long>> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.getOrganizationDao().upsert(organizations))
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(CREATING_OR_UPDATING_MODEL_ERROR)
        }
    }

    override suspend fun upsertOrganization(organization: Organization): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    localDatabase.getOrganizationDao().upsert(organization)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    override suspend fun deleteOrganizations(
        organizations: List<Organization>
    ): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.getOrganizationDao().delete(organizations))
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(DELETING_MODEL_ERROR)
        }
    }

    override suspend fun deleteOrganization(organization: Organization): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.getOrganizationDao().delete(organization))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(DELETING_MODEL_ERROR)
            }
        }

    override suspend fun deleteOrganizationById(id: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.getOrganizationDao().deleteOrganizationById(id))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(DELETING_MODEL_ERROR)
            }
        }

    override suspend fun getOrganizations(): LocalResult<List<Organization>> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.getOrganizationDao().getOrganizations())
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getOrganizationById(id: Long): LocalResult<Organization> =
        withContext(ioDispatcher) {
            try {
                // A missing row gives the same LOADING_MODEL_ERROR as a failed query, so callers
                // cannot tell "not found" from a failure.
                localDatabase.getOrganizationDao()
                    .getOrganizationById(id)?.let { organization ->
                        LocalResult.Success(organization)
                    } ?: LocalResult.Error(LOADING_MODEL_ERROR)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getOrganizationsWithTranslations():
            LocalResult<Map<Organization, List<OrganizationTranslation>>> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    localDatabase.getOrganizationDao().getOrganizationsWithTranslations()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LOADING_MODEL_ERROR)
            }
        }

}
