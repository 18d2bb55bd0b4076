package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.Item
import com.zalnobex.local_data_source.model.SectionTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Every DAO call below runs inside withContext(ioDispatcher), so callers may call these from any
 * dispatcher. The private constructor means instances can only be created inside this class.
 */
class LocalDataSourceImpl private constructor(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) :
    LocalDataSource {

    companion object {

        @Volatile
        private var INSTANCE: LocalDataSource? = null

    }

    //region SECTION_TRANSLATIONS
    override suspend fun deleteSectionTranslation(sectionTranslation: SectionTranslation): LocalResult<Int?> =
        withContext(ioDispatcher) {
            try {
                val sectionTranslationDao = localDatabase.getSectionTranslationDao()
                // Whatever count the DAO returns is wrapped as Success, so deleting nothing (0) is
                // not an error.
                return@withContext sectionTranslationDao.delete(sectionTranslation).let {
                    return@let LocalResult.Success(
                        it
                    )
                }
            } catch (ex: Exception) {
                // Any exception is logged and turned into a LocalResult.Error with an error code
                // for the kind of operation, so callers never receive the exception itself.
                ex.printStackTrace()
                return@withContext LocalResult.Error(
                    LocalDataSource.LocalError.DELETING_MODEL_ERROR
                )
            }
        }

    override suspend fun deleteSectionTranslationBySectionIdAndLanguageId(
        sectionId: Long,
        languageId: Long
    ): LocalResult<Int?> =
        withContext(ioDispatcher) {
            try {
                val sectionTranslationDao = localDatabase.getSectionTranslationDao()
                return@withContext sectionTranslationDao.deleteSectionTranslationBySectionIdAndLanguageId(
                    sectionId,
                    languageId
                ).let {
                    return@let LocalResult.Success(
                        it
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return@withContext LocalResult.Error(
                    LocalDataSource.LocalError.DELETING_MODEL_ERROR
                )
            }
        }

    override suspend fun getSectionTranslations(): LocalResult<List<SectionTranslation>?> =
        withContext(ioDispatcher) {
            try {
                val sectionTranslationDao = localDatabase.getSectionTranslationDao()
                // The list is passed through as is, so an empty result is a Success and not an
                // error.
                return@withContext sectionTranslationDao.getSectionTranslations().let {
                    return@let LocalResult.Success(
                        it
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return@withContext LocalResult.Error(
                    LocalDataSource.LocalError.LOADING_MODEL_ERROR
                )
            }
        }

    override suspend fun getSectionTranslationsBySectionId(sectionId: Long): LocalResult<List<SectionTranslation>?> =
        withContext(ioDispatcher) {
            try {
                val sectionTranslationDao = localDatabase.getSectionTranslationDao()
                return@withContext sectionTranslationDao.getSectionTranslationsBySectionId(sectionId)
                    .let {
                        return@let LocalResult.Success(
                            it
                        )
                    }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return@withContext LocalResult.Error(
                    LocalDataSource.LocalError.LOADING_MODEL_ERROR
                )
            }
        }

    override suspend fun getSectionTranslationBySectionIdAndLanguageId(
        sectionId: Long,
        languageId: Long
    ): LocalResult<SectionTranslation?> =
        withContext(ioDispatcher) {
            try {
                val sectionTranslationDao = localDatabase.getSectionTranslationDao()
                return@withContext sectionTranslationDao.getSectionTranslationBySectionIdAndLanguageId(
                    sectionId,
                    languageId
                ).let {
                    // A missing translation is reported as a loading error
                    it?.let {
                        // This return@let targets the inner it?.let, so a found row becomes
                        // Success and a null falls through to the elvis branch.
                        return@let LocalResult.Success(
                            it
                        )
                    } ?: LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return@withContext LocalResult.Error(
                    LocalDataSource.LocalError.LOADING_MODEL_ERROR
                )
            }
        }

    //endregion
    //region ITEM
    override suspend fun insertItems(items: List<Item>): LocalResult<List<Long>?> =
        withContext(ioDispatcher) {
            try {
                val itemDao = localDatabase.getItemDao()
                // The DAO's returned list is wrapped unchanged; no check is made that its size
                // matches items.
                return@withContext itemDao.insert(items).let { return@let LocalResult.Success(it) }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return@withContext LocalResult.Error(
                    LocalDataSource.LocalError.CREATING_MODEL_ERROR
                )
            }
        }

    override suspend fun insertItem(item: Item): LocalResult<Long?> = withContext(ioDispatcher) {
        try {
            val itemDao = localDatabase.getItemDao()
            return@withContext itemDao.insert(item).let { return@let LocalResult.Success(it) }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
        }
    }

    override suspend fun updateItems(items: List<Item>): LocalResult<Int?> =
        withContext(ioDispatcher) {
            try {
                val itemDao = localDatabase.getItemDao()
                // A count of 0, meaning no row was updated, still comes back as Success, unlike
                // the missing-row case in getSectionTranslationBySectionIdAndLanguageId.
                return@withContext itemDao.update(items).let { return@let LocalResult.Success(it) }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return@withContext LocalResult.Error(
                    LocalDataSource.LocalError.UPDATING_MODEL_ERROR
                )
            }
        }

    //endregion
}
