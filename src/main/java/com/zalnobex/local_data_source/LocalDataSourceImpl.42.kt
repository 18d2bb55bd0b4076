package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.Download
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Download operations run on the IO dispatcher; any failure is printed and mapped to a LocalResult.Error.
class LocalDataSourceImpl(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher : CoroutineDispatcher
) : LocalDataSource {

    /**
     * The DAO call is switched onto ioDispatcher, so callers may invoke this from any coroutine
     * context; the result is returned on the caller's context.
     */
    override suspend fun updateDownload(download: Download): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.downloadDao.update(download))
        } catch (e: Exception){
            e.printStackTrace()
            // The Error carries only the error kind; the exception itself survives only in the
            // printed stack trace.
            LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
        }
    }

    override suspend fun upsertDownloads(downloads: List<Download>): LocalResult<List<Long>> = withContext(ioDispatcher) {
        try {
            // The DAO's list of Longs is wrapped as is, with no per-item check.
            LocalResult.Success(localDatabase.downloadDao.upsert(downloads))
        } catch (e: Exception){
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
        }
    }

    override suspend fun upsertDownload(download: Download): LocalResult<Long> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.downloadDao.upsert(download))
        } catch (e: Exception){
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
        }
    }

    /**
     * Every delete variant maps failures to the same DELETING_MODEL_ERROR, so callers cannot tell
     * which delete failed.
     */
    override suspend fun deleteDownloads(downloads: List<Download>): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.downloadDao.delete(downloads))
        } catch (e: Exception){
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    override suspend fun deleteDownloadsByUserId(userId: Long): LocalResult<Int>  = withContext(ioDispatcher) {
        try {
            // The Int returned by the DAO is passed through unchanged.
            LocalResult.Success(localDatabase.downloadDao.deleteDownloadsByUserId(userId))
        } catch (e: Exception){
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    override suspend fun deleteDownloadsByVersionId(versionId: Long): LocalResult<Int>  = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.downloadDao.deleteDownloadsByVersionId(versionId))
        } catch (e: Exception){
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    override suspend fun deleteDownload(download: Download): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.downloadDao.delete(download))
        } catch (e: Exception){
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    override suspend fun deleteDownloadById(id: Long): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.downloadDao.deleteDownloadById(id))
        } catch (e: Exception){
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }



    companion object {
        @Volatile
        private var INSTANCE: LocalDataSource? = null

    }
}
