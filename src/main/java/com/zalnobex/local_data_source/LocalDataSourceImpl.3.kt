package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.Version
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.jvm.Volatile

/**
 * Every call runs the DAO on ioDispatcher and turns any Exception it throws into a
 * LocalResult.Error, so callers check the result instead of catching.
 */
class LocalDataSourceImpl(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    override suspend fun upsertVersions(versions: List<Version>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.versionDao.upsert(versions))
            } catch (e: Exception) {
                // The error value keeps only an enum code, so the stack trace printed here is the
                // only record of the cause.
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    override suspend fun upsertVersion(version: Version): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.versionDao.upsert(version))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Success carries the Int the DAO returns for the delete.
     */
    override suspend fun deleteVersions(versions: List<Version>): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.versionDao.delete(versions))
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    override suspend fun deleteVersion(version: Version): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.versionDao.delete(version))
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    override suspend fun deleteVersionById(id: Long): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.versionDao.deleteVersionById(id))
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    override suspend fun getVersions(): LocalResult<List<Version>> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.versionDao.getVersions())
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    override suspend fun getVersionById(id: Long): LocalResult<Version> = withContext(ioDispatcher) {
        try {
            val result = localDatabase.versionDao.getVersionById(id)
            // A missing row gives the same LOADING_MODEL_ERROR as a failed query, so callers
            // cannot tell "not found" from "failed".
            if (result == null) {
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            } else {
                LocalResult.Success(result)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    override suspend fun getVersionByCode(code: String): LocalResult<Version> = withContext(ioDispatcher) {
        try {
            val result = localDatabase.versionDao.getVersionByCode(code)
            // As with getVersionById, a missing code and a failed query give the same error.
            if (result == null) {
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            } else {
                LocalResult.Success(result)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: LocalDataSource? = null
    }
}
