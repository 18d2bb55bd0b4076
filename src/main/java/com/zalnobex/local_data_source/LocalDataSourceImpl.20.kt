package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.Item
import com.zalnobex.local_data_source.model.ItemTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Suspending item queries, each run on the IO dispatcher and wrapped in a LocalResult.
 */
class LocalDataSourceImpl(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    //_________________________________ ITEMS QUERIES _________________________________________
    override suspend fun getItemsBySectionId(sectionId: Long): LocalResult<List<Item>> =
        withContext(ioDispatcher) {
            // The try is the value of withContext, so the result is produced on ioDispatcher and
            // handed back to the caller's context.
            return@withContext try {
                // The DAO is fetched inside the try so that a failure to open the database also
                // ends as LocalResult.Error instead of propagating.
                val itemDao = localDatabase.getItemDao()
                LocalResult.Success(itemDao.getItemsBySectionId(sectionId))
            } catch (e: Exception) {
                // Every exception collapses to the same error code, so the printed stack trace is
                // the only record of the actual cause.
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getItemById(id: Long): LocalResult<Item> =
        withContext(ioDispatcher) {
            return@withContext try {
                val itemDao = localDatabase.getItemDao()
                val item = itemDao.getItemById(id)
                // A missing row and a thrown exception both give LOADING_MODEL_ERROR, so callers
                // cannot tell "not found" from a failed query.
                if (item == null) {
                    LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                } else {
                    LocalResult.Success(item)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Each Item key maps to its ItemTranslation rows, as grouped by the DAO query.
     */
    override suspend fun getItemsWithTranslations(): LocalResult<Map<Item, List<ItemTranslation>>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val itemDao = localDatabase.getItemDao()
                LocalResult.Success(itemDao.getItemsWithTranslations())
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getItemsWithTranslationsBySectionId(sectionId: Long): LocalResult<Map<Item, List<ItemTranslation>>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val itemDao = localDatabase.getItemDao()
                LocalResult.Success(itemDao.getItemsWithTranslationsBySectionId(sectionId))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getItemsWithTranslationsByLanguageId(languageId: Long): LocalResult<Map<Item, List<ItemTranslation>>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val itemDao = localDatabase.getItemDao()
                LocalResult.Success(itemDao.getItemsWithTranslationsByLanguageId(languageId))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getItemsWithTranslationsBySectionIdAndLanguageId(sectionId: Long, languageId: Long): LocalResult<Map<Item, List<ItemTranslation>>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val itemDao = localDatabase.getItemDao()
                LocalResult.Success(
                    itemDao.getItemsWithTranslationsBySectionIdAndLanguageId(
                        sectionId,
                        languageId
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getItemWithTranslationsById(id: Long): LocalResult<Map<Item, List<ItemTranslation>>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val itemDao = localDatabase.getItemDao()
                // There is no null or empty check here, unlike getItemById, so an unknown id still
                // yields Success with whatever map the DAO returns.
                LocalResult.Success(itemDao.getItemWithTranslationsById(id))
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
