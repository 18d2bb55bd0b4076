package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.Section
import com.zalnobex.local_data_source.model.SectionTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Every query switches to ioDispatcher, so callers may invoke these from any coroutine context.
 */
class LocalDataSourceImpl(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    companion object {
        /**
         * Volatile so a thread that skips the lock still sees a fully built instance that another
         * thread published.
         */
        @Volatile private var INSTANCE: LocalDataSource? = null

        fun getInstance(
            localDatabase: LocalDatabase,
            ioDispatcher: CoroutineDispatcher,
            ): LocalDataSource =
            INSTANCE ?: synchronized(this) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited. The arguments of the first successful call win,
                // and later arguments are ignored.
                INSTANCE ?: LocalDataSourceImpl(localDatabase, ioDispatcher).also { dataSource ->
                    INSTANCE = dataSource
                }
            }
    }
    override suspend fun getSectionsWithTranslations():
            LocalResult<Map<Section, List<SectionTranslation>>> = withContext(ioDispatcher){
        // Any exception from the DAO becomes a LocalResult.Error, so callers branch on the result
        // instead of catching.
        return@withContext try {
            val sectionDao = localDatabase.getSectionDao()
            val result = sectionDao.getSectionsWithTranslations()
            LocalResult.Success(result)
        } catch (e: Exception){
            e.printStackTrace()
            // Every read method maps failures to LOADING_MODEL_ERROR, so callers cannot tell which
            // query failed.
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    override suspend fun getSectionsWithTranslationsByTourId(tourId: Long):
            LocalResult<Map<Section, List<SectionTranslation>>> = withContext(ioDispatcher){
        return@withContext try {
            val sectionDao = localDatabase.getSectionDao()
            val result = sectionDao.getSectionsWithTranslationsByTourId(tourId)
            LocalResult.Success(result)
        } catch (e: Exception){
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    override suspend fun getSectionsWithTranslationsByLanguageId(
        languageId: Long): LocalResult<Map<Section, List<SectionTranslation>>> =
        withContext(ioDispatcher){
                return@withContext try {
                    val sectionDao = localDatabase.getSectionDao()
                    val result = sectionDao.getSectionsWithTranslationsByLanguageId(languageId)
                    LocalResult.Success(result)
                } catch (e: Exception){
                    e.printStackTrace()
                    LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                }
        }

    override suspend fun getSectionsWithTranslationsByTourIdAndLanguageId(
        tourId: Long,
        languageId: Long
    ): LocalResult<Map<Section, List<SectionTranslation>>> = withContext(ioDispatcher){
        return@withContext try {
            val sectionDao = localDatabase.getSectionDao()
            val result = sectionDao.getSectionsWithTranslationsByTourIdAndLanguageId(tourId, languageId)
            LocalResult.Success(result)
        } catch (e: Exception){
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    override suspend fun getSectionWithTranslationsById(id: Long):
            LocalResult<Map<Section, List<SectionTranslation>>> = withContext(ioDispatcher){
        return@withContext try {
            val sectionDao = localDatabase.getSectionDao()
            val result = sectionDao.getSectionWithTranslationsById(id)
            LocalResult.Success(result)
        } catch (e: Exception){
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    override suspend fun getSectionWithTranslationBySectionIdAndLanguageId(
        sectionId: Long,
        languageId: Long
    ): LocalResult<Map<Section, List<SectionTranslation>>> = withContext(ioDispatcher){
        return@withContext try {
            val sectionDao = localDatabase.getSectionDao()
            val result = sectionDao.getSectionWithTranslationBySectionIdAndLanguageId(sectionId, languageId)
            LocalResult.Success(result)
        } catch (e: Exception){
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }


    /**
     * The whole list goes to the DAO in one call, and the DAO's List<Long> is passed on unchanged.
     */
    override suspend fun insertSectionTranslations(sectionTranslations: List<SectionTranslation>):
            LocalResult<List<Long>> = withContext(ioDispatcher){
        return@withContext try {
            val sectionTranslationDao = localDatabase.getSectionTranslationDao()
            val result = sectionTranslationDao.insert(sectionTranslations)
            LocalResult.Success(result)
        } catch (e: Exception){
            e.printStackTrace()
            // Insert failures use CREATING_MODEL_ERROR, which keeps them apart from read failures.
            LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
        }
    }

}
