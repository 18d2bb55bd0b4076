package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.AnswerOptionTranslation
import com.zalnobex.local_data_source.model.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Local data source backed by the database. Each suspending data-access function runs on the IO
// dispatcher and reports failures as a LocalResult error.
class LocalDataSourceImpl(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): LocalDataSource {

    companion object {

        /**
         * Volatile makes the instance written inside the lock visible to the unlocked read in
         * getInstance.
         */
        @Volatile
        private var INSTANCE: LocalDataSource? = null

        /**
         * After the first call, the same instance is returned and any later localDatabase argument
         * is ignored.
         */
        fun getInstance(
            localDatabase: LocalDatabase
        ): LocalDataSource = INSTANCE ?: synchronized(LocalDataSource::class.java) {

            // Checked again inside the lock so that two threads passing the first check together
            // still create only one instance.
            INSTANCE ?: LocalDataSourceImpl(localDatabase)
                .also { INSTANCE = it }
        }
    }

    // ------------------ AnswerOptionTranslation ------------------

    override suspend fun getAnswerOptionTranslationsByAnswerOptionId(
        answerOptionId: Long
    ): LocalResult<List<AnswerOptionTranslation>> = withContext(ioDispatcher) {
        // Any exception from the DAO is printed and turned into LocalResult.Error instead of
        // reaching the caller.
        try {
            val result = localDatabase.answerOptionTranslationDao.getAnswerOptionTranslationsByAnswerOptionId(answerOptionId)

            return@withContext LocalResult.Success(result)

        } catch (e: Exception) {
            e.printStackTrace()

            return@withContext LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
        }
    }

    override suspend fun getAnswerOptionTranslationByAnswerOptionIdAndLanguageId(
        answerOptionId: Long,
        languageId: Long
    ): LocalResult<AnswerOptionTranslation?> =
        withContext(ioDispatcher) {
            try {
                val result =
                    localDatabase.answerOptionTranslationDao.getAnswerOptionTranslationByAnswerOptionIdAndLanguageId(
                        answerOptionId, languageId
                    )

                // A missing row is reported as LOADING_MODEL_ERROR, the same as a failed query, so
                // Success never carries null even though the type allows it.
                if (result == null)
                    return@withContext LocalResult.Error(LocalError.LOADING_MODEL_ERROR)

                return@withContext LocalResult.Success(result)

            } catch (e: Exception) {

                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
            }
        }


    // ------------------ User ------------------

    override suspend fun insertUsers(
        users: List<User>
    ): LocalResult<List<Long>> = withContext(ioDispatcher) {
        // Insert failures map to CREATING_MODEL_ERROR, update failures to UPDATING_MODEL_ERROR,
        // and upsert failures to CREATING_OR_UPDATING_MODEL_ERROR.
        try {
            // The returned list of Long values is passed through unchanged as the Success value.
            val result = localDatabase.userDao.insert(users)

            return@withContext LocalResult.Success(result)
        } catch (e: Exception) {
            e.printStackTrace()

            return@withContext LocalResult.Error(LocalError.CREATING_MODEL_ERROR)
        }
    }

    override suspend fun insertUser(
        user: User
    ): LocalResult<Long> = withContext(ioDispatcher) {
        try {
            val result = localDatabase.userDao.insert(user)

            return@withContext LocalResult.Success(result)
        } catch (e: Exception) {
            e.printStackTrace()

            return@withContext LocalResult.Error(LocalError.CREATING_MODEL_ERROR)
        }
    }

    override suspend fun updateUsers(
        users: List<User>
    ): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            val result = localDatabase.userDao.update(users)

            return@withContext LocalResult.Success(result)
        } catch (e: Exception) {
            e.printStackTrace()

            return@withContext LocalResult.Error(LocalError.UPDATING_MODEL_ERROR)
        }
    }

    override suspend fun updateUser(
        user: User
    ): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            val result = localDatabase.userDao.update(user)

            return@withContext LocalResult.Success(result)
        } catch (e: Exception) {
            e.printStackTrace()

            return@withContext LocalResult.Error(LocalError.UPDATING_MODEL_ERROR)
        }
    }

    override suspend fun upsertUsers(
        users: List<User>
    ): LocalResult<List<Long>> = withContext(ioDispatcher) {
        try {
            val result = localDatabase.userDao.upsert(users)

            return@withContext LocalResult.Success(result)
        } catch (e: Exception) {
            e.printStackTrace()

            return@withContext LocalResult.Error(LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
        }
    }

    override suspend fun upsertUser(
        user: User
    ): LocalResult<Long> = withContext(ioDispatcher) {
        try {
            val result = localDatabase.userDao.upsert(user)

            return@withContext LocalResult.Success(result)
        } catch (e: Exception) {
            e.printStackTrace()

            return@withContext LocalResult.Error(LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
        }
    }

}
