/*
 * Implements LocalDataSource by handing each create, update, upsert, delete and read request for
 * every local model type to the matching dao on one shared LocalDatabase. Every overriding method
 * moves to the injected I/O dispatcher with withContext, makes exactly one dao call, and wraps the
 * outcome in LocalResult: Success with the dao's value, or Error with a LocalError code chosen by
 * the kind of operation (insert, update, upsert, delete or load). Any Exception from the dao is
 * printed and swallowed, so callers get only an error code and never an Exception. Single-row
 * lookups also turn a null dao result into an Error, while list and map reads return Success even
 * when they are empty. One instance is shared through getInstance, which builds it on first use
 * from LocalDatabase.getInstance and Dispatchers.IO.
 */
package com.zalnobex.local_data_source

import android.content.Context
import com.zalnobex.local_data_source.LocalDataSource.LocalError
import com.zalnobex.local_data_source.LocalDataSource.LocalError.*
import com.zalnobex.local_data_source.LocalDataSource.LocalError.CREATING_MODEL_ERROR
import com.zalnobex.local_data_source.LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR
import com.zalnobex.local_data_source.LocalDataSource.LocalError.DELETING_MODEL_ERROR
import com.zalnobex.local_data_source.LocalDataSource.LocalError.LOADING_MODEL_ERROR
import com.zalnobex.local_data_source.LocalDataSource.LocalError.UPDATING_MODEL_ERROR
import com.zalnobex.local_data_source.LocalResult.Error
import com.zalnobex.local_data_source.LocalResult.Success
import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.AnswerOption
import com.zalnobex.local_data_source.model.AnswerOptionTranslation
import com.zalnobex.local_data_source.model.ConcludedItem
import com.zalnobex.local_data_source.model.Download
import com.zalnobex.local_data_source.model.FavoriteItem
import com.zalnobex.local_data_source.model.GalleryImage
import com.zalnobex.local_data_source.model.GalleryImageTranslation
import com.zalnobex.local_data_source.model.Item
import com.zalnobex.local_data_source.model.ItemTranslation
import com.zalnobex.local_data_source.model.Language
import com.zalnobex.local_data_source.model.Organization
import com.zalnobex.local_data_source.model.OrganizationTranslation
import com.zalnobex.local_data_source.model.Question
import com.zalnobex.local_data_source.model.QuestionAnswered
import com.zalnobex.local_data_source.model.QuestionTranslation
import com.zalnobex.local_data_source.model.Section
import com.zalnobex.local_data_source.model.SectionTranslation
import com.zalnobex.local_data_source.model.Session
import com.zalnobex.local_data_source.model.SlideshowImage
import com.zalnobex.local_data_source.model.SlideshowImageTranslation
import com.zalnobex.local_data_source.model.Tour
import com.zalnobex.local_data_source.model.TourTranslation
import com.zalnobex.local_data_source.model.User
import com.zalnobex.local_data_source.model.Version
import com.zalnobex.local_data_source.model.VersionTranslation
import com.zalnobex.local_data_source.model.ViewedItem
import kotlin.jvm.Volatile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so instances come only from getInstance in the companion. Both
 * constructor values are fixed for the life of the instance and are shared by every method below:
 * localDatabase supplies the daos and ioDispatcher is the context each call switches to.
 */
internal class LocalDataSourceImpl private constructor(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    /**
     * Holds the process-wide instance. The lock taken in getInstance is this companion object
     * itself, so any other code that synchronizes on it would contend with instance creation.
     */
    companion object {
        /**
         * Volatile makes a write to INSTANCE by one thread visible to later reads on other
         * threads. getInstance both reads and writes the field only while holding the lock.
         */
        @Volatile
        private var INSTANCE: LocalDataSource? = null

        // Lazily creates the single instance backed by the app's database on the IO dispatcher
        fun getInstance(context: Context, appPackageName: String): LocalDataSource {
            // The whole check-and-create sequence runs under the lock on every call, not only the
            // first. Two threads calling at the same moment therefore cannot both see null and
            // build two instances over two database handles.
            return synchronized(this) {
                // The field is copied into a local so that the null check and the returned value
                // come from a single read, and so the compiler can treat the value as non-null
                // after the if assigns it.
                var instance = INSTANCE
                if (instance == null) {
                    // The instance is built only when no earlier call created one. The context and
                    // appPackageName of later calls are never used, so a second call with a
                    // different package name still returns the instance built from the first
                    // call's arguments.
                    instance = LocalDataSourceImpl(
                        LocalDatabase.getInstance(context, appPackageName),
                        Dispatchers.IO
                    )
                    // The field is set before the lock is released, so the next caller, on any
                    // thread, finds it non-null and skips construction.
                    INSTANCE = instance
                }
                // This is the value of the synchronized block, and therefore what getInstance
                // returns: the new instance on the first call and the stored one afterwards.
                instance
            }
        }
    }

    //INSERT

    override suspend fun insertLanguage(language: Language): LocalResult<Long> =
        withContext(ioDispatcher) {
            // The try encloses the dao call, so any Exception it throws becomes
            // Error(CREATING_MODEL_ERROR) instead of reaching the caller. The Long the dao returns
            // is passed through unchanged inside Success.
            try {
                val newRowId = localDatabase.languageDao.insert(language)
                LocalResult.Success(newRowId)
            } catch (e: Exception) {
                // The printed stack trace is the only record of the cause. The value returned
                // below carries just the enum code, not the exception or its message.
                e.printStackTrace()
                LocalResult.Error(CREATING_MODEL_ERROR)
            }
        }

    /**
     * List form of insertLanguage. The whole list goes to the dao in one call, an empty list
     * included, since nothing here checks its size. A failure anywhere turns the whole result into
     * CREATING_MODEL_ERROR, with no partial list of ids.
     */
    override suspend fun insertLanguages(languages: List<Language>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                val newRowIds = localDatabase.languageDao.insert(languages)
                LocalResult.Success(newRowIds)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(CREATING_MODEL_ERROR)
            }
        }

    //UPDATE

    override suspend fun updateLanguage(language: Language): LocalResult<Int> =
        withContext(ioDispatcher) {
            // Success holds the dao's Int unchanged. If the dao reports 0, the caller gets
            // Success(0) rather than an Error. Only a thrown Exception produces
            // UPDATING_MODEL_ERROR.
            try {
                val rowsUpdated = localDatabase.languageDao.update(language)
                LocalResult.Success(rowsUpdated)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Same contract as updateLanguage, for a list. The Int from the dao is passed up unchanged,
     * and nothing compares it with languages.size. A caller that needs every row to match must
     * make that check itself.
     */
    override suspend fun updateLanguages(languages: List<Language>): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val rowsUpdated = localDatabase.languageDao.update(languages)
                LocalResult.Success(rowsUpdated)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(UPDATING_MODEL_ERROR)
            }
        }

    //UPSERT

    override suspend fun upsertLanguage(language: Language): LocalResult<Long> =
        withContext(ioDispatcher) {
            // Upsert failures are reported with the combined CREATING_OR_UPDATING_MODEL_ERROR
            // code, not CREATING or UPDATING alone, because a single upsert call can do either.
            try {
                val newRowId = localDatabase.languageDao.upsert(language)
                LocalResult.Success(newRowId)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    /**
     * The whole list is forwarded to the dao's list upsert. The returned List<Long> is wrapped as
     * it is, with no check that its size matches languages.size.
     */
    override suspend fun upsertLanguages(languages: List<Language>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                val newRowIds = localDatabase.languageDao.upsert(languages)
                LocalResult.Success(newRowIds)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    //DELETE

    override suspend fun deleteLanguage(language: Language): LocalResult<Int> =
        withContext(ioDispatcher) {
            // Deletes by handing the Language object itself to the dao. Whatever Int the dao
            // returns, zero included, becomes Success. Only an Exception gives
            // DELETING_MODEL_ERROR.
            try {
                val rowsDeleted = localDatabase.languageDao.delete(language)
                LocalResult.Success(rowsDeleted)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(DELETING_MODEL_ERROR)
            }
        }

    /**
     * List delete in a single dao call. Nothing here removes duplicates or skips an empty list
     * before the call is made.
     */
    override suspend fun deleteLanguages(languages: List<Language>): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val rowsDeleted = localDatabase.languageDao.delete(languages)
                LocalResult.Success(rowsDeleted)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(DELETING_MODEL_ERROR)
            }
        }

    /**
     * Deletes by id instead of by object. A returned count of 0 is still Success, so an id with no
     * matching row is not reported as an error by this method.
     */
    override suspend fun deleteLanguageById(id: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                // Inside with, the dao is the innermost receiver, so deleteLanguageById(id) binds
                // to the dao's member of that name. If the dao lost that method, the same call
                // would bind to this class's own suspend deleteLanguageById and recurse.
                with(localDatabase.languageDao) { LocalResult.Success(deleteLanguageById(id)) }
            } catch (e: Exception) {
                e.printStackTrace()
                // Bare Error here is LocalResult.Error, through the explicit import. An explicit
                // import takes precedence over kotlin.Error from the default imports, so removing
                // that import would change what this name refers to.
                Error(DELETING_MODEL_ERROR)
            }
        }

    /**
     * Reads every language. An empty list from the dao is still Success, because the list is never
     * inspected before it is wrapped.
     */
    override suspend fun getLanguages(): LocalResult<List<Language>> = withContext(ioDispatcher) {
        try {
            // Same receiver rule as in deleteLanguageById: getLanguages() resolves to the dao's
            // member because the dao is the innermost receiver of with, not to this overriding
            // method.
            with(localDatabase.languageDao) { LocalResult.Success(getLanguages()) }
        } catch (e: Exception) {
            e.printStackTrace()
            Error(LOADING_MODEL_ERROR)
        }
    }

    /**
     * The dao may return null. That case and a thrown Exception both give
     * Error(LOADING_MODEL_ERROR), so a caller cannot tell a missing id from a failed query.
     */
    override suspend fun getLanguageById(id: Long): LocalResult<Language> =
        withContext(ioDispatcher) {
            try {
                with(localDatabase.languageDao) {
                    // In this elvis chain, a non-null Language becomes Success(it) and null falls
                    // through to Error. Success and Error are the LocalResult subclasses brought
                    // in by the explicit imports.
                    getLanguageById(id)
                        ?.let { Success(it) }
                        ?: Error(LOADING_MODEL_ERROR)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Error(LOADING_MODEL_ERROR)
            }
        }


    /**
     * Lookup by code, with the same null handling as getLanguageById. A code the dao does not find
     * yields Error(LOADING_MODEL_ERROR), which is the same result as a query that threw.
     */
    override suspend fun getLanguageByCode(code: String): LocalResult<Language> =
        withContext(ioDispatcher) {
            try {
                with(localDatabase.languageDao) {
                    // Through the with receiver, this resolves to the dao's getLanguageByCode and
                    // not to this method of the same name and signature.
                    getLanguageByCode(code)
                        ?.let { Success(it) }
                        ?: Error(LOADING_MODEL_ERROR)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Error(LOADING_MODEL_ERROR)
            }
        }

    /**
     * Bulk insert of versions through versionDao, using with so that insert is called on the dao.
     * Success carries the dao's List<Long>, and any Exception becomes CREATING_MODEL_ERROR.
     */
    override suspend fun insertVersions(versions: List<Version>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                with(localDatabase.versionDao) {
                    LocalResult.Success(insert(versions))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Error(CREATING_MODEL_ERROR)
            }
        }

    /**
     * Single-version insert. Its shape and error code match insertVersions, with one Long instead
     * of a list.
     */
    override suspend fun insertVersion(version: Version): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                with(localDatabase.versionDao) {
                    LocalResult.Success(insert(version))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Error(CREATING_MODEL_ERROR)
            }
        }

    /**
     * Bulk update of versions. The Int from the dao, which may be 0, is wrapped without any check
     * against versions.size.
     */
    override suspend fun updateVersions(versions: List<Version>): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                with(localDatabase.versionDao) {
                    LocalResult.Success(update(versions))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Error(UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Single-version update. An Exception gives UPDATING_MODEL_ERROR, and any returned count, 0
     * included, is Success.
     */
    override suspend fun updateVersion(version: Version): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                with(localDatabase.versionDao) {
                    LocalResult.Success(update(version))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Error(UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Upsert of a list of versions. Failures are reported with the fully qualified
     * CREATING_OR_UPDATING_MODEL_ERROR, the same enum value that the short imported name elsewhere
     * refers to.
     */
    override suspend fun upsertVersions(versions: List<Version>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.versionDao.upsert(versions))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Block-bodied form of the single upsert. It behaves like upsertVersions for one version and
     * returns the dao's Long inside Success.
     */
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
     * List delete of versions. The count the dao returns goes straight into Success, and only an
     * Exception gives DELETING_MODEL_ERROR.
     */
    override suspend fun deleteVersions(versions: List<Version>): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.versionDao.delete(versions))
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * Deletes one version object. A count of 0 is still Success; only an Exception is
     * DELETING_MODEL_ERROR.
     */
    override suspend fun deleteVersion(version: Version): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.versionDao.delete(version))
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * Deletes by id through the dao's dedicated query. The count is passed through unchanged.
     * Version translations or downloads tied to that id are not touched by any call in this
     * method.
     */
    override suspend fun deleteVersionById(id: Long): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.versionDao.deleteVersionById(id))
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * Returns all versions. An empty list from the dao is Success, not an error.
     */
    override suspend fun getVersions(): LocalResult<List<Version>> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.versionDao.getVersions())
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * A null from the dao and a thrown Exception both map to LOADING_MODEL_ERROR, so the two
     * causes look identical to the caller.
     */
    override suspend fun getVersionById(id: Long): LocalResult<Version> = withContext(ioDispatcher) {
        try {
            val result = localDatabase.versionDao.getVersionById(id)
            // An explicit if is used instead of an elvis. The behaviour matches the elvis chains
            // in the language lookups: null gives Error, anything else gives Success.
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

    /**
     * Lookup by code. A code with no match yields Error(LOADING_MODEL_ERROR), the same as a query
     * that throws, so callers cannot distinguish "not present" from "failed".
     */
    override suspend fun getVersionByCode(code: String): LocalResult<Version> = withContext(ioDispatcher) {
        try {
            val result = localDatabase.versionDao.getVersionByCode(code)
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

    //////////////////////////////////////
    // Version with translations
    //////////////////////////////////////
    override suspend fun getVersionsWithTranslations(): LocalResult<Map<Version, List<VersionTranslation>>> =
        withContext(ioDispatcher) {
            // Wraps the dao's Map from each version to its translation list. The map is not
            // inspected here, so an empty map, or any entry the dao gives an empty list, comes
            // through as Success unchanged.
            try {
                val result = localDatabase.versionDao.getVersionsWithTranslations()
                // return@withContext ends the withContext lambda with this value. Because
                // withContext is the function's expression body, that value is also the function's
                // result.
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Filtering by languageId happens inside the dao. A language with no matching translations
     * still gives Success with whatever map the dao returns, possibly empty.
     */
    override suspend fun getVersionsWithTranslationsByLanguageId(languageId: Long): LocalResult<Map<Version, List<VersionTranslation>>> =
        withContext(ioDispatcher) {
            try {
                val result = localDatabase.versionDao.getVersionsWithTranslationsByLanguageId(languageId = languageId)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Although it targets one id, this returns a Map, not a single Version. An id with no row is
     * not turned into an Error: whatever map the dao returns, an empty one included, is Success.
     */
    override suspend fun getVersionWithTranslationsById(id: Long): LocalResult<Map<Version, List<VersionTranslation>>> =
        withContext(ioDispatcher) {
            try {
                val result = localDatabase.versionDao.getVersionWithTranslationsById(id = id)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Same as the by-id variant but keyed by code. No null or empty check is made on the map
     * before it is wrapped.
     */
    override suspend fun getVersionWithTranslationsByCode(code: String): LocalResult<Map<Version, List<VersionTranslation>>> =
        withContext(ioDispatcher) {
            try {
                val result = localDatabase.versionDao.getVersionWithTranslationsByCode(code = code)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Narrows the result to one version and one language. The Map return type is kept, and an
     * empty map is passed on as Success rather than reported as an error.
     */
    override suspend fun getVersionWithTranslationByVersionIdAndLanguageId(versionId: Long, languageId: Long):
            LocalResult<Map<Version, List<VersionTranslation>>> =
        withContext(ioDispatcher) {
            try {
                val result = localDatabase.versionDao.getVersionWithTranslationByVersionIdAndLanguageId(
                    versionId = versionId,
                    languageId = languageId)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Inserts a list of version translations through versionTranslationDao. The returned
     * List<Long> is passed on as is, and any Exception becomes CREATING_MODEL_ERROR.
     */
    override suspend fun insertVersionTranslations(versionTranslations: List<VersionTranslation>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                val result = localDatabase.versionTranslationDao.insert(versionTranslations)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    /**
     * Inserts a single version translation, with the same error mapping as the list form.
     */
    override suspend fun insertVersionTranslation(versionTranslation: VersionTranslation): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                val result = localDatabase.versionTranslationDao.insert(versionTranslation)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    /**
     * return@withContext on the try expression makes its value, whether Success or Error, the
     * result of withContext and therefore of the function.
     */
    override suspend fun updateVersionTranslations(versionTranslations: List<VersionTranslation>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            return@withContext try {
                val versionTranslationDao = localDatabase.versionTranslationDao
                LocalResult.Success(versionTranslationDao.update(versionTranslations))
            }
            catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Single translation update. A returned 0 becomes Success(0); only a thrown Exception is
     * UPDATING_MODEL_ERROR.
     */
    override suspend fun updateVersionTranslation(versionTranslation: VersionTranslation): LocalResult<Int> {
        return withContext(ioDispatcher) {
            return@withContext try {
                val versionTranslationDao = localDatabase.versionTranslationDao
                LocalResult.Success(versionTranslationDao.update(versionTranslation))
            }
            catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * List upsert of version translations. Failures use CREATING_OR_UPDATING_MODEL_ERROR, the code
     * shared by every upsert in this class.
     */
    override suspend fun upsertVersionTranslations(versionTranslations: List<VersionTranslation>): LocalResult<List<Long>> {
        return withContext(ioDispatcher) {
            return@withContext try {
                val versionTranslationDao = localDatabase.versionTranslationDao
                LocalResult.Success(versionTranslationDao.upsert(versionTranslations))
            }
            catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Single upsert of a version translation. The Long the dao returns is wrapped unchanged.
     */
    override suspend fun upsertVersionTranslation(versionTranslation: VersionTranslation): LocalResult<Long> {
        return withContext(ioDispatcher) {
            return@withContext try {
                val versionTranslationDao = localDatabase.versionTranslationDao
                LocalResult.Success(versionTranslationDao.upsert(versionTranslation))
            }
            catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Deletes the given translation objects. The count is returned without any comparison to the
     * size of the list.
     */
    override suspend fun deleteVersionTranslations(versionTranslations: List<VersionTranslation>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            return@withContext try {
                val versionTranslationDao = localDatabase.versionTranslationDao
                LocalResult.Success(versionTranslationDao.delete(versionTranslations))
            }
            catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Removes every translation of one version, by versionId, in a single dao query. This method
     * makes no call on versionDao, so the Version row itself is left alone here.
     */
    override suspend fun deleteVersionTranslationsByVersionId(versionId: Long): LocalResult<Int> {
        return withContext(ioDispatcher) {
            return@withContext try {
                val versionTranslationDao = localDatabase.versionTranslationDao
                LocalResult.Success(versionTranslationDao.deleteVersionTranslationsByVersionId(versionId))
            }
            catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Deletes one translation object. A count of 0 is still Success.
     */
    override suspend fun deleteVersionTranslation(versionTranslation: VersionTranslation): LocalResult<Int> {
        return withContext(ioDispatcher) {
            return@withContext try {
                val versionTranslationDao = localDatabase.versionTranslationDao
                LocalResult.Success(versionTranslationDao.delete(versionTranslation))
            }
            catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Deletes the translation for one version and language pair. The count, 0 included, is
     * Success; only an Exception yields DELETING_MODEL_ERROR.
     */
    override suspend fun deleteVersionTranslationByVersionIdAndLanguageId(
        versionId: Long,
        languageId: Long
    ): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val count = localDatabase.versionTranslationDao.deleteVersionTranslationByVersionIdAndLanguageId(versionId, languageId)
                LocalResult.Success(count)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Returns every version translation across all versions and languages. An empty list is
     * Success.
     */
    override suspend fun getVersionTranslations(): LocalResult<List<VersionTranslation>> {
        return withContext(ioDispatcher) {
            try {
                val versionTranslations = localDatabase.versionTranslationDao.getVersionTranslations()
                LocalResult.Success(versionTranslations)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    /**
     * Returns the translations of one version in every language. A version with none yields
     * Success with an empty list, not an error.
     */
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

    /**
     * Unlike the other single-row lookups in this class, which report a null row as
     * LOADING_MODEL_ERROR, this one returns MODEL_NOT_FOUND, so callers that match on error codes
     * must handle both values.
     */
    override suspend fun getVersionTranslationByVersionIdAndLanguageId(
        versionId: Long,
        languageId: Long
    ): LocalResult<VersionTranslation> {
        return withContext(ioDispatcher) {
            try {
                val versionTranslation = localDatabase.versionTranslationDao.getVersionTranslationByVersionIdAndLanguageId(versionId, languageId)
                // A missing row is reported as MODEL_NOT_FOUND, apart from a thrown failure.
                if (versionTranslation == null) {
                    LocalResult.Error(LocalDataSource.LocalError.MODEL_NOT_FOUND)
                } else {
                    LocalResult.Success(versionTranslation)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    /**
     * Bulk insert of organizations through organizationDao. The returned id list is wrapped
     * unchanged, and an Exception gives CREATING_MODEL_ERROR.
     */
    override suspend fun insertOrganizations(organizations: List<Organization>): LocalResult<List<Long>> {
        return withContext(ioDispatcher) {
            try {
                val ids = localDatabase.organizationDao.insert(organizations)
                LocalResult.Success(ids)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Single organization insert. Any Exception becomes CREATING_MODEL_ERROR, and the dao's Long
     * is returned in Success.
     */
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

    /**
     * Bulk update of organizations. The count is passed up unchecked, so a 0 is still Success.
     */
    override suspend fun updateOrganizations(organizations: List<Organization>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val count = localDatabase.organizationDao.update(organizations)
                LocalResult.Success(count)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Single organization update, with the same count pass-through and UPDATING_MODEL_ERROR on an
     * Exception.
     */
    override suspend fun updateOrganization(organization: Organization): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val count = localDatabase.organizationDao.update(organization)
                LocalResult.Success(count)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * List upsert of organizations. The combined create-or-update code is used on failure, because
     * an upsert can do either.
     */
    override suspend fun upsertOrganizations(
        organizations: List<Organization>
    ): LocalResult<List<Long>> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.organizationDao.upsert(organizations))
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(CREATING_OR_UPDATING_MODEL_ERROR)
        }
    }

    /**
     * Single organization upsert. Success wraps the dao's Long, and errors use
     * CREATING_OR_UPDATING_MODEL_ERROR.
     */
    override suspend fun upsertOrganization(organization: Organization): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    localDatabase.organizationDao.upsert(organization)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Deletes the given organizations in one dao call. The count is not compared with the size of
     * the list.
     */
    override suspend fun deleteOrganizations(
        organizations: List<Organization>
    ): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.organizationDao.delete(organizations))
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(DELETING_MODEL_ERROR)
        }
    }

    /**
     * Deletes one organization by object. A count of 0 is Success.
     */
    override suspend fun deleteOrganization(organization: Organization): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.organizationDao.delete(organization))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(DELETING_MODEL_ERROR)
            }
        }

    /**
     * Deletes by id. No call in this method goes to the translation or tour daos, so rows that
     * refer to the organization are handled, if at all, elsewhere.
     */
    override suspend fun deleteOrganizationById(id: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.organizationDao.deleteOrganizationById(id))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(DELETING_MODEL_ERROR)
            }
        }

    /**
     * Lists all organizations. An empty list is Success.
     */
    override suspend fun getOrganizations(): LocalResult<List<Organization>> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.organizationDao.getOrganizations())
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LOADING_MODEL_ERROR)
            }
        }

    /**
     * let turns a found organization into Success. A null falls through to the elvis and gives
     * LOADING_MODEL_ERROR, the same code a thrown failure gets.
     */
    override suspend fun getOrganizationById(id: Long): LocalResult<Organization> =
        withContext(ioDispatcher) {
            try {
                localDatabase.organizationDao
                    .getOrganizationById(id)?.let { organization ->
                        LocalResult.Success(organization)
                    } ?: LocalResult.Error(LOADING_MODEL_ERROR)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LOADING_MODEL_ERROR)
            }
        }

    /**
     * Returns a map from each organization to its translations, grouped as the dao returns them;
     * no filtering or ordering happens here.
     */
    override suspend fun getOrganizationsWithTranslations():
            LocalResult<Map<Organization, List<OrganizationTranslation>>> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    localDatabase.organizationDao.getOrganizationsWithTranslations()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LOADING_MODEL_ERROR)
            }
        }

    /**
     * Translations are filtered to one language inside the dao. The result is Success even if the
     * map is empty.
     */
    override suspend fun getOrganizationsWithTranslationsByLanguageId(languageId: Long)
            : LocalResult<Map<Organization, List<OrganizationTranslation>>> =
        withContext(ioDispatcher) {
            // The value of the try expression is what withContext returns, so the Success or Error
            // built in either branch becomes the function's result.
            return@withContext try {
                LocalResult.Success(
                    localDatabase.organizationDao.getOrganizationsWithTranslationsByLanguageId(
                        languageId
                    )
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * One organization with its translations, still returned as a Map. An unknown id gives Success
     * with whatever map the dao returns, not an Error.
     */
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

    /**
     * One organization in one language, again as a Map. The catch names the exception ex but maps
     * it to the same LOADING_MODEL_ERROR as the other reads.
     */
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
     * Bulk insert of organization translations through organizationTranslationDao. The List<Long>
     * from the dao is wrapped as is.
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
            LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
        }
    }

    /**
     * Single organization translation insert. An Exception gives CREATING_MODEL_ERROR.
     */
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
     * Bulk update of organization translations. The dao's count, which may be 0, is returned
     * unchanged.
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

    /**
     * Single organization translation update. Zero is still Success; an Exception is
     * UPDATING_MODEL_ERROR.
     */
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

    /**
     * --- ORGANIZATION TRANSLATION OPERATIONS ---
     */

    override suspend fun upsertOrganizationTranslations(organizationTranslations: List<OrganizationTranslation>): LocalResult<List<Long>> {
        // List upsert of organization translations, with the combined error code on failure.
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase.organizationTranslationDao.upsert(organizationTranslations)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Single organization translation upsert. The Long from the dao is returned through
     * return@withContext.
     */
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

    /**
     * Deletes the listed organization translations in one call. The count is not checked against
     * the list size.
     */
    override suspend fun deleteOrganizationTranslations(organizationTranslations: List<OrganizationTranslation>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase.organizationTranslationDao.delete(organizationTranslations)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Deletes every translation of one organization in one query. The organization row itself is
     * not addressed by this method.
     */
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

    /**
     * Deletes one organization translation object. A count of 0 is Success.
     */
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

    /**
     * Deletes the translation for one organization and language pair. The arguments are passed by
     * name, so the two Long ids cannot be swapped by reordering them.
     */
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

    /**
     * Returns all organization translations. An empty list is Success.
     */
    override suspend fun getOrganizationTranslations(): LocalResult<List<OrganizationTranslation>> {
        return withContext(ioDispatcher) {
            try {
                val result =
                    localDatabase.organizationTranslationDao.getOrganizationTranslations()
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    /**
     * Returns the translations of one organization. An organization with none yields Success with
     * an empty list.
     */
    override suspend fun getOrganizationTranslationsByOrganizationId(organizationId: Long): LocalResult<List<OrganizationTranslation>> {
        return withContext(ioDispatcher) {
            try {
                val translations =
                    localDatabase.organizationTranslationDao
                        .getOrganizationTranslationsByOrganizationId(organizationId)
                LocalResult.Success(translations)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    /**
     * A missing translation gives LOADING_MODEL_ERROR here, not the MODEL_NOT_FOUND that the
     * version-translation lookup uses. A thrown failure gets the same code, so the two cases look
     * alike.
     */
    override suspend fun getOrganizationTranslationByOrganizationIdAndLanguageId(
        organizationId: Long,
        languageId: Long
    ): LocalResult<OrganizationTranslation> {
        return withContext(ioDispatcher) {
            try {
                val translation =
                    localDatabase.organizationTranslationDao
                        .getOrganizationTranslationByOrganizationIdAndLanguageId(
                            organizationId,
                            languageId
                        )
                if (translation == null) {
                    LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                } else {
                    LocalResult.Success(translation)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    /**
     * Bulk tour insert through tourDao. The returned id list is wrapped unchanged, and any
     * Exception yields CREATING_MODEL_ERROR.
     */
    override suspend fun insertTours(tours: List<Tour>): LocalResult<List<Long>> {
        return withContext(ioDispatcher) {
            try {
                val tourIds = localDatabase.tourDao.insert(tours)
                LocalResult.Success(tourIds)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Single tour insert. Success carries the dao's Long.
     */
    override suspend fun insertTour(tour: Tour): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                val tourId = localDatabase.tourDao.insert(tour)
                LocalResult.Success(tourId)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Bulk tour update. The count passes through; an Exception becomes UPDATING_MODEL_ERROR.
     */
    override suspend fun updateTours(tours: List<Tour>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val tourCount = localDatabase.tourDao.update(tours)
                LocalResult.Success(tourCount)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Single tour update. A count of 0 is still Success.
     */
    override suspend fun updateTour(tour: Tour): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val tourCount = localDatabase.tourDao.update(tour)
                LocalResult.Success(tourCount)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * List upsert of tours. Failures are reported as CREATING_OR_UPDATING_MODEL_ERROR.
     */
    override suspend fun upsertTours(tours: List<Tour>): LocalResult<List<Long>> {
        return withContext(ioDispatcher) {
            try {
                val tourIds = localDatabase.tourDao.upsert(tours)
                LocalResult.Success(tourIds)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Single tour upsert. The dao's Long is returned unchanged.
     */
    override suspend fun upsertTour(tour: Tour): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                val tourId = localDatabase.tourDao.upsert(tour)
                LocalResult.Success(tourId)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Deletes the given tours in one dao call. The count is wrapped as Success.
     */
    override suspend fun deleteTours(tours: List<Tour>): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            val row = localDatabase.tourDao.delete(tours)
            LocalResult.Success(row)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * Deletes every tour of one organization by organizationId in one dao query. Sections under
     * those tours are not addressed by this method.
     */
    override suspend fun deleteToursByOrganizationId(organizationId: Long): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            val row = localDatabase.tourDao.deleteToursByOrganizationId(organizationId)
            LocalResult.Success(row)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * Deletes one tour object. A count of 0 is Success.
     */
    override suspend fun deleteTour(tour: Tour): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            val row = localDatabase.tourDao.delete(tour)
            LocalResult.Success(row)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * Deletes a tour by id. Whatever count the dao returns, 0 included, is Success.
     */
    override suspend fun deleteTourById(id: Long): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            val row = localDatabase.tourDao.deleteTourById(id)
            LocalResult.Success(row)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * Lists every tour. An empty list is Success.
     */
    override suspend fun getTours(): LocalResult<List<Tour>> = withContext(ioDispatcher) {
        try {
            val tours = localDatabase.tourDao.getTours()
            LocalResult.Success(tours)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Lists the tours of one organization. An organization without tours yields Success with an
     * empty list.
     */
    override suspend fun getToursByOrganizationId(organizationId: Long): LocalResult<List<Tour>> = withContext(ioDispatcher) {
        try {
            val tours = localDatabase.tourDao.getToursByOrganizationId(organizationId)
            LocalResult.Success(tours)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * A null tour and a thrown Exception both map to LOADING_MODEL_ERROR.
     */
    override suspend fun getTourById(id: Long): LocalResult<Tour> = withContext(ioDispatcher) {
        try {
            val tour = localDatabase.tourDao.getTourById(id)
            if (tour == null) {
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            } else {
                LocalResult.Success(tour)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Returns a map from each tour to its translations, exactly as the dao builds it.
     */
    override suspend fun getToursWithTranslations(): LocalResult<Map<Tour, List<TourTranslation>>> = withContext(ioDispatcher) {
        try {
            val result = localDatabase.tourDao.getToursWithTranslations()
            LocalResult.Success(result)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Tours of one organization with their translations. An empty map is still Success.
     */
    override suspend fun getToursWithTranslationsByOrganizationId(organizationId: Long): LocalResult<Map<Tour, List<TourTranslation>>> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    localDatabase.tourDao.getToursWithTranslationsByOrganizationId(organizationId)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Tours with translations filtered to one language by the dao. The map is not checked here.
     */
    override suspend fun getToursWithTranslationsByLanguageId(languageId: Long): LocalResult<Map<Tour, List<TourTranslation>>> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.tourDao.getToursWithTranslationsByLanguageId(languageId))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Both filters, organization and language, are applied inside the dao. The map comes back as
     * Success even when empty.
     */
    override suspend fun getToursWithTranslationsByOrganizationIdAndLanguageId(
        organizationId: Long,
        languageId: Long,
    ): LocalResult<Map<Tour, List<TourTranslation>>> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(
                localDatabase.tourDao.getToursWithTranslationsByOrganizationIdAndLanguageId(
                    organizationId,
                    languageId
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * One tour with its translations, as a Map. An unknown id is not turned into an Error.
     */
    override suspend fun getTourWithTranslationsById(id: Long): LocalResult<Map<Tour, List<TourTranslation>>> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.tourDao.getTourWithTranslationsById(id))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * One tour in one language, still returned as a Map. An empty map is Success, unlike the
     * single-row lookups that reject null.
     */
    override suspend fun getTourWithTranslationByTourIdAndLanguageId(
        tourId: Long,
        languageId: Long,
    ): LocalResult<Map<Tour, List<TourTranslation>>> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(
                localDatabase.tourDao.getTourWithTranslationByTourIdAndLanguageId(
                    tourId,
                    languageId
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Bulk insert of tour translations through tourTranslationDao. Any Exception gives
     * CREATING_MODEL_ERROR.
     */
    override suspend fun insertTourTranslations(tourTranslations: List<TourTranslation>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.tourTranslationDao.insert(tourTranslations))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    /**
     * Single tour translation insert, with the same error mapping as the list form.
     */
    override suspend fun insertTourTranslation(tourTranslation: TourTranslation): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.tourTranslationDao.insert(tourTranslation))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    /**
     * Bulk update of tour translations. The count is returned through return@withContext without
     * checks.
     */
    override suspend fun updateTourTranslations(tourTranslations: List<TourTranslation>): LocalResult<Int> {
        return withContext(ioDispatcher){
            try {
                val result = localDatabase.tourTranslationDao.update(tourTranslations)
                return@withContext LocalResult.Success(result)
            }
            catch (e:Exception){
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Single tour translation update. A count of 0 is Success.
     */
    override suspend fun updateTourTranslation(tourTranslation: TourTranslation): LocalResult<Int> {
        return withContext(ioDispatcher){
            try {
                val result = localDatabase.tourTranslationDao.update(tourTranslation)
                return@withContext LocalResult.Success(result)
            }
            catch (e:Exception){
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * List upsert of tour translations, with the combined error code on failure.
     */
    override suspend fun upsertTourTranslations(tourTranslations: List<TourTranslation>): LocalResult<List<Long>> {
        return withContext(ioDispatcher){
            try {
                val result = localDatabase.tourTranslationDao.upsert(tourTranslations)
                return@withContext LocalResult.Success(result)
            }
            catch (e:Exception){
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Single tour translation upsert. The dao's Long is wrapped unchanged.
     */
    override suspend fun upsertTourTranslation(tourTranslation: TourTranslation): LocalResult<Long> {
        return withContext(ioDispatcher){
            try {
                val result = localDatabase.tourTranslationDao.upsert(tourTranslation)
                return@withContext LocalResult.Success(result)
            }
            catch (e:Exception){
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Deletes the listed tour translations in one call.
     */
    override suspend fun deleteTourTranslations(tourTranslations: List<TourTranslation>): LocalResult<Int> {
        return withContext(ioDispatcher){
            try {
                val result = localDatabase.tourTranslationDao.delete(tourTranslations)
                return@withContext LocalResult.Success(result)
            }
            catch (e:Exception){
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Deletes every translation of one tour in one query. The tour row itself is not addressed
     * here.
     */
    override suspend fun deleteTourTranslationsByTourId(tourId: Long): LocalResult<Int> {
        return withContext(ioDispatcher){
            try {
                val result = localDatabase.tourTranslationDao.deleteTourTranslationsByTourId(tourId)
                return@withContext LocalResult.Success(result)
            }
            catch (e:Exception){
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Deletes one tour translation object. A count of 0 is still Success.
     */
    override suspend fun deleteTourTranslation(tourTranslation: TourTranslation): LocalResult<Int> {
        return withContext(ioDispatcher){
            try {
                val result = localDatabase.tourTranslationDao.delete(tourTranslation)
                return@withContext LocalResult.Success(result)
            }
            catch (e:Exception){
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Deletes the translation for one tour and language pair. The ids are passed positionally,
     * tourId first.
     */
    override suspend fun deleteTourTranslationByTourIdAndLanguageId(
        tourId: Long,
        languageId: Long
    ): LocalResult<Int> {
        return withContext(ioDispatcher){
            try {
                val result = localDatabase.tourTranslationDao.deleteTourTranslationByTourIdAndLanguageId(tourId,languageId)
                return@withContext LocalResult.Success(result)
            }
            catch (e:Exception){
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Returns all tour translations. An empty list is Success.
     */
    override suspend fun getTourTranslations(): LocalResult<List<TourTranslation>> =
        withContext(ioDispatcher) {
            try {
                val tourTranslations = localDatabase.tourTranslationDao.getTourTranslations()
                LocalResult.Success(tourTranslations)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Returns the translations of one tour in every language.
     */
    override suspend fun getTourTranslationsByTourId(tourId: Long): LocalResult<List<TourTranslation>> =
        withContext(ioDispatcher) {
            try {
                val tourTranslations =
                    localDatabase.tourTranslationDao.getTourTranslationsByTourId(tourId)
                LocalResult.Success(tourTranslations)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * A missing translation and a thrown Exception both give LOADING_MODEL_ERROR, not
     * MODEL_NOT_FOUND.
     */
    override suspend fun getTourTranslationByTourIdAndLanguageId(
        tourId: Long,
        languageId: Long
    ): LocalResult<TourTranslation> =
        withContext(ioDispatcher) {
            try {
                val tourTranslation = localDatabase
                    .tourTranslationDao
                    .getTourTranslationByTourIdAndLanguageId(tourId, languageId)
                // The else branch has no braces, but the if-else is still a single expression
                // whose value is the try's result.
                if (tourTranslation == null) {
                    LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                } else LocalResult.Success(tourTranslation)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    // Insert Section

    override suspend fun insertSections(sections: List<Section>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            // Bulk section insert through sectionDao. The returned List<Long>, held in a variable
            // named id, is wrapped unchanged.
            try {
                val id = localDatabase.sectionDao.insert(sections)
                LocalResult.Success(id)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    /**
     * Single section insert. Any Exception gives CREATING_MODEL_ERROR.
     */
    override suspend fun insertSection(section: Section): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                val id = localDatabase.sectionDao.insert(section)
                LocalResult.Success(id)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    /**
     * Bulk section update. The dao's count, 0 included, becomes Success.
     */
    override suspend fun updateSections(sections: List<Section>): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val rowsUpdated = localDatabase.sectionDao.update(sections)
                LocalResult.Success(rowsUpdated)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Single section update, with the same count pass-through.
     */
    override suspend fun updateSection(section: Section): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val rowsUpdated = localDatabase.sectionDao.update(section)
                LocalResult.Success(rowsUpdated)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }

    /**
     * List upsert of sections. Errors are reported with CREATING_OR_UPDATING_MODEL_ERROR.
     */
    override suspend fun upsertSections(sections: List<Section>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                val ids = localDatabase.sectionDao.upsert(sections)
                LocalResult.Success(ids)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    // Sección
    override suspend fun upsertSection(section: Section): LocalResult<Long> =
        withContext(ioDispatcher) {
            // Single section upsert. The short LocalError.CREATING_OR_UPDATING_MODEL_ERROR names
            // the same enum value as the fully qualified form used elsewhere.
            try {
                LocalResult.Success(localDatabase.sectionDao.upsert(section))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Deletes the given sections in one call. The count is Success.
     */
    override suspend fun deleteSections(sections: List<Section>): LocalResult<Int> =
            withContext(ioDispatcher) {
                try {
                    LocalResult.Success(localDatabase.sectionDao.delete(sections))
                } catch (e: Exception) {
                    e.printStackTrace()
                    LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
                }
            }

    /**
     * Deletes every section of one tour by tourId. Items under those sections are not addressed by
     * this method.
     */
    override suspend fun deleteSectionsByTourId(tourId: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.sectionDao.deleteSectionsByTourId(tourId))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
            }
        }

    /**
     * Deletes one section object. A count of 0 is still Success.
     */
    override suspend fun deleteSection(section: Section): LocalResult<Int> =
            withContext(ioDispatcher) {
                try {
                    LocalResult.Success(localDatabase.sectionDao.delete(section))
                } catch (e: Exception) {
                    e.printStackTrace()
                    LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
                }
            }

    /**
     * Deletes a section by id. An Exception gives DELETING_MODEL_ERROR.
     */
    override suspend fun deleteSectionById(id: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.sectionDao.deleteSectionById(id))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
            }
        }

    /**
     * Lists every section. An empty list is Success.
     */
    override suspend fun getSections(): LocalResult<List<Section>> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.sectionDao.getSections())
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Lists the sections of one tour. A tour without sections yields an empty list in Success.
     */
    override suspend fun getSectionsByTourId(tourId: Long): LocalResult<List<Section>> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.sectionDao.getSectionsByTourId(tourId))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * A null section and a thrown Exception both map to LOADING_MODEL_ERROR.
     */
    override suspend fun getSectionById(id: Long): LocalResult<Section> =
        withContext(ioDispatcher) {
            try {
                val result = localDatabase.sectionDao.getSectionById(id)
                if (result == null) {
                    LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
                } else {
                    LocalResult.Success(result)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Returns a map from each section to its translations. The dao is held in a local only for
     * readability; it is read once either way.
     */
    override suspend fun getSectionsWithTranslations():
            LocalResult<Map<Section, List<SectionTranslation>>> = withContext(ioDispatcher){
        return@withContext try {
            val sectionDao = localDatabase.sectionDao
            val result = sectionDao.getSectionsWithTranslations()
            LocalResult.Success(result)
        } catch (e: Exception){
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Sections of one tour with their translations. An empty map is Success.
     */
    override suspend fun getSectionsWithTranslationsByTourId(tourId: Long):
            LocalResult<Map<Section, List<SectionTranslation>>> = withContext(ioDispatcher){
        return@withContext try {
            val sectionDao = localDatabase.sectionDao
            val result = sectionDao.getSectionsWithTranslationsByTourId(tourId)
            LocalResult.Success(result)
        } catch (e: Exception){
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Sections with translations filtered to one language inside the dao.
     */
    override suspend fun getSectionsWithTranslationsByLanguageId(
        languageId: Long): LocalResult<Map<Section, List<SectionTranslation>>> =
        withContext(ioDispatcher){
                return@withContext try {
                    val sectionDao = localDatabase.sectionDao
                    val result = sectionDao.getSectionsWithTranslationsByLanguageId(languageId)
                    LocalResult.Success(result)
                } catch (e: Exception){
                    e.printStackTrace()
                    LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                }
        }

    /**
     * Applies both the tour and the language filter in the dao. The resulting map is wrapped
     * without checks.
     */
    override suspend fun getSectionsWithTranslationsByTourIdAndLanguageId(
        tourId: Long,
        languageId: Long
    ): LocalResult<Map<Section, List<SectionTranslation>>> = withContext(ioDispatcher){
        return@withContext try {
            val sectionDao = localDatabase.sectionDao
            val result = sectionDao.getSectionsWithTranslationsByTourIdAndLanguageId(tourId, languageId)
            LocalResult.Success(result)
        } catch (e: Exception){
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * One section with its translations, returned as a Map. An unknown id is not reported as an
     * error.
     */
    override suspend fun getSectionWithTranslationsById(id: Long):
            LocalResult<Map<Section, List<SectionTranslation>>> = withContext(ioDispatcher){
        return@withContext try {
            val sectionDao = localDatabase.sectionDao
            val result = sectionDao.getSectionWithTranslationsById(id)
            LocalResult.Success(result)
        } catch (e: Exception){
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * One section in one language, as a Map. An empty result is still Success.
     */
    override suspend fun getSectionWithTranslationBySectionIdAndLanguageId(
        sectionId: Long,
        languageId: Long
    ): LocalResult<Map<Section, List<SectionTranslation>>> = withContext(ioDispatcher){
        return@withContext try {
            val sectionDao = localDatabase.sectionDao
            val result = sectionDao.getSectionWithTranslationBySectionIdAndLanguageId(sectionId, languageId)
            LocalResult.Success(result)
        } catch (e: Exception){
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }


    /**
     * Bulk insert of section translations through sectionTranslationDao. Any Exception yields
     * CREATING_MODEL_ERROR.
     */
    override suspend fun insertSectionTranslations(sectionTranslations: List<SectionTranslation>):
            LocalResult<List<Long>> = withContext(ioDispatcher){
        return@withContext try {
            val sectionTranslationDao = localDatabase.sectionTranslationDao
            val result = sectionTranslationDao.insert(sectionTranslations)
            LocalResult.Success(result)
        } catch (e: Exception){
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
        }
    }

    /**
     * Single section translation insert. The Long from the dao is wrapped in Success.
     */
    override suspend fun insertSectionTranslation(sectionTranslation: SectionTranslation): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                val id = localDatabase.sectionTranslationDao.insert(sectionTranslation)
                LocalResult.Success(id)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(CREATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Bulk update of section translations. The count is passed up unchecked.
     */
    override suspend fun updateSectionTranslations(sectionTranslations: List<SectionTranslation>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {

                val number = localDatabase.sectionTranslationDao.update(sectionTranslations)
                LocalResult.Success(number)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Single section translation update. A count of 0 is Success.
     */
    override suspend fun updateSectionTranslation(sectionTranslation: SectionTranslation): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {

                val number = localDatabase.sectionTranslationDao.update(sectionTranslation)
                LocalResult.Success(number)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * List upsert of section translations, with the combined error code on failure.
     */
    override suspend fun upsertSectionTranslations(sectionTranslations: List<SectionTranslation>): LocalResult<List<Long>> {
        return withContext(ioDispatcher) {
            try {
                val id = localDatabase.sectionTranslationDao.upsert(sectionTranslations)
                LocalResult.Success(id)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Single section translation upsert. The dao's Long is returned as is.
     */
    override suspend fun upsertSectionTranslation(sectionTranslation: SectionTranslation): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                val id = localDatabase.sectionTranslationDao.upsert(sectionTranslation)
                LocalResult.Success(id)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Deletes the listed section translations in one call.
     */
    override suspend fun deleteSectionTranslations(sectionTranslations: List<SectionTranslation>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val number = localDatabase.sectionTranslationDao.delete(sectionTranslations)
                LocalResult.Success(number)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Deletes every translation of one section. sectionId is passed by name to the dao.
     */
    override suspend fun deleteSectionTranslationsBySectionId(sectionId: Long): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val number = localDatabase.sectionTranslationDao.deleteSectionTranslationsBySectionId(sectionId = sectionId)
                LocalResult.Success(number)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(DELETING_MODEL_ERROR)
            }
        }
    }

    //region SECTION_TRANSLATIONS
    override suspend fun deleteSectionTranslation(sectionTranslation: SectionTranslation): LocalResult<Int> =
        withContext(ioDispatcher) {
            // The dao is read into a local, and its delete result flows through let into Success.
            try {
                val sectionTranslationDao = localDatabase.sectionTranslationDao
                // let with return@let only wraps the dao's count in Success; return@withContext
                // then makes that value the function's result.
                return@withContext sectionTranslationDao.delete(sectionTranslation).let {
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

    /**
     * Deletes the translation for one section and language pair. The count, 0 included, becomes
     * Success.
     */
    override suspend fun deleteSectionTranslationBySectionIdAndLanguageId(
        sectionId: Long,
        languageId: Long
    ): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val sectionTranslationDao = localDatabase.sectionTranslationDao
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

    /**
     * Returns all section translations. An empty list is Success.
     */
    override suspend fun getSectionTranslations(): LocalResult<List<SectionTranslation>> =
        withContext(ioDispatcher) {
            try {
                val sectionTranslationDao = localDatabase.sectionTranslationDao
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

    /**
     * Returns the translations of one section in every language. An empty list is Success.
     */
    override suspend fun getSectionTranslationsBySectionId(sectionId: Long): LocalResult<List<SectionTranslation>> =
        withContext(ioDispatcher) {
            try {
                val sectionTranslationDao = localDatabase.sectionTranslationDao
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

    /**
     * The outer let receives a possibly null translation; the inner ?.let builds Success only for
     * a non-null value, and the elvis supplies the Error otherwise.
     */
    override suspend fun getSectionTranslationBySectionIdAndLanguageId(
        sectionId: Long,
        languageId: Long
    ): LocalResult<SectionTranslation> =
        withContext(ioDispatcher) {
            try {
                val sectionTranslationDao = localDatabase.sectionTranslationDao
                return@withContext sectionTranslationDao.getSectionTranslationBySectionIdAndLanguageId(
                    sectionId,
                    languageId
                ).let {
                    // A missing translation is reported as a loading error
                    it?.let {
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
    override suspend fun insertItems(items: List<Item>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            // Bulk item insert through itemDao. The result is wrapped by let and returned with
            // return@withContext.
            try {
                val itemDao = localDatabase.itemDao
                return@withContext itemDao.insert(items).let { return@let LocalResult.Success(it) }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return@withContext LocalResult.Error(
                    LocalDataSource.LocalError.CREATING_MODEL_ERROR
                )
            }
        }

    /**
     * Single item insert. Any Exception becomes CREATING_MODEL_ERROR.
     */
    override suspend fun insertItem(item: Item): LocalResult<Long> = withContext(ioDispatcher) {
        try {
            val itemDao = localDatabase.itemDao
            return@withContext itemDao.insert(item).let { return@let LocalResult.Success(it) }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
        }
    }

    /**
     * Bulk item update. The count passes through let into Success.
     */
    override suspend fun updateItems(items: List<Item>): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val itemDao = localDatabase.itemDao
                return@withContext itemDao.update(items).let { return@let LocalResult.Success(it) }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return@withContext LocalResult.Error(
                    LocalDataSource.LocalError.UPDATING_MODEL_ERROR
                )
            }
        }

    //endregion

    override suspend fun updateItem(item: Item): LocalResult<Int> {
        // Single item update. A count of 0 is Success; only an Exception gives
        // UPDATING_MODEL_ERROR.
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.itemDao.update(item))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * List upsert of items, with the combined create-or-update code on failure.
     */
    override suspend fun upsertItems(items: List<Item>): LocalResult<List<Long>> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.itemDao.upsert(items))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Single item upsert. The dao's Long is returned unchanged.
     */
    override suspend fun upsertItem(item: Item): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.itemDao.upsert(item))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Deletes the given items in one dao call.
     */
    override suspend fun deleteItems(items: List<Item>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.itemDao.delete(items))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Deletes every item of one section by sectionId. Translations and images of those items are
     * not addressed here.
     */
    override suspend fun deleteItemsBySectionId(sectionId: Long): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    localDatabase.itemDao.deleteItemsBySectionId(sectionId)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Deletes one item object. A count of 0 is still Success.
     */
    override suspend fun deleteItem(item: Item): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.itemDao.delete(item))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Deletes an item by id. An Exception yields DELETING_MODEL_ERROR.
     */
    override suspend fun deleteItemById(id: Long): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.itemDao.deleteItemById(id))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Lists every item. An empty list is Success.
     */
    override suspend fun getItems(): LocalResult<List<Item>> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.itemDao.getItems())
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    //_________________________________ ITEMS QUERIES _________________________________________
    override suspend fun getItemsBySectionId(sectionId: Long): LocalResult<List<Item>> =
        withContext(ioDispatcher) {
            // Lists the items of one section. A section without items yields Success with an empty
            // list.
            return@withContext try {
                val itemDao = localDatabase.itemDao
                LocalResult.Success(itemDao.getItemsBySectionId(sectionId))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * A null item and a thrown Exception both give LOADING_MODEL_ERROR.
     */
    override suspend fun getItemById(id: Long): LocalResult<Item> =
        withContext(ioDispatcher) {
            return@withContext try {
                val itemDao = localDatabase.itemDao
                val item = itemDao.getItemById(id)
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
     * Returns a map from each item to its translations, as the dao builds it.
     */
    override suspend fun getItemsWithTranslations(): LocalResult<Map<Item, List<ItemTranslation>>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val itemDao = localDatabase.itemDao
                LocalResult.Success(itemDao.getItemsWithTranslations())
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Items of one section with their translations. An empty map is Success.
     */
    override suspend fun getItemsWithTranslationsBySectionId(sectionId: Long): LocalResult<Map<Item, List<ItemTranslation>>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val itemDao = localDatabase.itemDao
                LocalResult.Success(itemDao.getItemsWithTranslationsBySectionId(sectionId))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Items with translations filtered to one language inside the dao.
     */
    override suspend fun getItemsWithTranslationsByLanguageId(languageId: Long): LocalResult<Map<Item, List<ItemTranslation>>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val itemDao = localDatabase.itemDao
                LocalResult.Success(itemDao.getItemsWithTranslationsByLanguageId(languageId))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Applies both the section and the language filter in the dao. The map is wrapped without
     * inspection.
     */
    override suspend fun getItemsWithTranslationsBySectionIdAndLanguageId(sectionId: Long, languageId: Long): LocalResult<Map<Item, List<ItemTranslation>>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val itemDao = localDatabase.itemDao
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

    /**
     * One item with its translations, as a Map. An unknown id is not an error here.
     */
    override suspend fun getItemWithTranslationsById(id: Long): LocalResult<Map<Item, List<ItemTranslation>>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val itemDao = localDatabase.itemDao
                LocalResult.Success(itemDao.getItemWithTranslationsById(id))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * One item in one language, still as a Map. An empty result is Success.
     */
    override suspend fun getItemWithTranslationByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): LocalResult<Map<Item, List<ItemTranslation>>> {
        return withContext(ioDispatcher) {
            try {
                val itemWithTranslations = localDatabase.itemDao.getItemWithTranslationByItemIdAndLanguageId(itemId, languageId)
                LocalResult.Success(itemWithTranslations)
            } catch (e: Exception){
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    /**
     * Bulk insert of item translations through itemTranslationDao. Any Exception becomes
     * CREATING_MODEL_ERROR.
     */
    override suspend fun insertItemTranslations(itemTranslations: List<ItemTranslation>): LocalResult<List<Long>> {
        return withContext(ioDispatcher) {
            try {
                val ids = localDatabase.itemTranslationDao.insert(itemTranslations)
                LocalResult.Success(ids)
            } catch (e: Exception){
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Single item translation insert, with the same error mapping.
     */
    override suspend fun insertItemTranslation(itemTranslation: ItemTranslation): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                val id = localDatabase.itemTranslationDao.insert(itemTranslation)
                LocalResult.Success(id)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Bulk update of item translations. The count is returned unchanged.
     */
    override suspend fun updateItemTranslations(itemTranslations: List<ItemTranslation>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val numberOfRowAffected = localDatabase.itemTranslationDao.update(itemTranslations)
                LocalResult.Success(numberOfRowAffected)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Single item translation update. Zero rows is Success(0).
     */
    override suspend fun updateItemTranslation(itemTranslation: ItemTranslation): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val numberOfRowAffected = localDatabase.itemTranslationDao.update(itemTranslation)
                LocalResult.Success(numberOfRowAffected)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * List upsert of item translations, with the combined error code.
     */
    override suspend fun upsertItemTranslations(itemTranslations: List<ItemTranslation>): LocalResult<List<Long>> {
        return withContext(ioDispatcher) {
            try {
                val ids = localDatabase.itemTranslationDao.upsert(itemTranslations)
                LocalResult.Success(ids)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Single item translation upsert. The dao's Long is wrapped as is.
     */
    override suspend fun upsertItemTranslation(itemTranslation: ItemTranslation): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                val id = localDatabase.itemTranslationDao.upsert(itemTranslation)
                LocalResult.Success(id)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Returns all item translations. The local named role just holds the dao's list.
     */
    override suspend fun getItemTranslations(): LocalResult<List<ItemTranslation>> {
        return withContext(ioDispatcher) {

            return@withContext try {
                val role = localDatabase.itemTranslationDao.getItemTranslations()
                LocalResult.Success(role)
            }catch (ex: Exception){
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    /**
     * Deletes the listed item translations in one call.
     */
    override suspend fun deleteItemTranslations(itemTranslations: List<ItemTranslation>): LocalResult<Int> {
        return withContext(ioDispatcher) {

            return@withContext try {
                val row = localDatabase.itemTranslationDao.delete(itemTranslations)
                LocalResult.Success(row)
            }catch (ex: Exception){
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Deletes every translation of one item by itemId. The item row itself is not addressed here.
     */
    override suspend fun deleteItemTranslationsByItemId(itemId: Long): LocalResult<Int> {
        return withContext(ioDispatcher) {

            return@withContext try {
                val row = localDatabase.itemTranslationDao.deleteItemTranslationsByItemId(itemId)
                LocalResult.Success(row)
            }catch (ex: Exception){
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Deletes one item translation object. A count of 0 is Success.
     */
    override suspend fun deleteItemTranslation(itemTranslation: ItemTranslation): LocalResult<Int> {
        return withContext(ioDispatcher) {

            return@withContext try {
                val row = localDatabase.itemTranslationDao.delete(itemTranslation)
                LocalResult.Success(row)
            }catch (ex: Exception){
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Returns the translations of one item in every language. An empty list is Success.
     */
    override suspend fun getItemTranslationsByItemId(itemId: Long): LocalResult<List<ItemTranslation>> {
        return withContext(ioDispatcher) {

            return@withContext try {
                val role = localDatabase.itemTranslationDao.getItemTranslationsByItemId(itemId)
                LocalResult.Success(role)
            }catch (ex: Exception){
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    /**
     * A missing translation and a thrown Exception both give LOADING_MODEL_ERROR.
     */
    override suspend fun getItemTranslationByItemIdAndLanguageId(itemId: Long, languageId: Long): LocalResult<ItemTranslation> {
        return withContext(ioDispatcher) {

            return@withContext try {
                val role = localDatabase.itemTranslationDao.getItemTranslationByItemIdAndLanguageId(itemId, languageId)
                // The brace-less if-else is a single expression whose value becomes the try's
                // result.
                if(role == null)
                    LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                else
                    LocalResult.Success(role)
            }catch (ex: Exception){
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    /**
     * Deletes the translation for one item and language pair. The count, 0 included, is Success.
     */
    override suspend fun deleteItemTranslationByItemIdAndLanguageId(itemId: Long, languageId: Long): LocalResult<Int> {
        return withContext(ioDispatcher) {

            return@withContext try {
                val row = localDatabase.itemTranslationDao.deleteItemTranslationByItemIdAndLanguageId(itemId, languageId)
                LocalResult.Success(row)
            }catch (ex: Exception){
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Bulk insert of slideshow images through slideshowImageDao. The List<Long> is wrapped, and
     * any Exception gives CREATING_MODEL_ERROR.
     */
    override suspend fun insertSlideshowImages(slideshowImages: List<SlideshowImage>):
            LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                val id = localDatabase.slideshowImageDao.insert(slideshowImages)
                return@withContext LocalResult.Success(id)
            } catch (exception: Exception) {
                exception.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    /**
     * Single slideshow image insert. The returned Long is passed through.
     */
    override suspend fun insertSlideshowImage(slideshowImage: SlideshowImage):
            LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                val id = localDatabase.slideshowImageDao.insert(slideshowImage)
                return@withContext LocalResult.Success(id)
            } catch (exception: Exception) {
                exception.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    /**
     * Bulk update of slideshow images. The count is passed up unchecked.
     */
    override suspend fun updateSlideshowImages(slideshowImages: List<SlideshowImage>):
            LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val rowsNumber = localDatabase.slideshowImageDao.update(slideshowImages)
                return@withContext LocalResult.Success(rowsNumber)
            } catch (exception: Exception) {
                exception.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Single slideshow image update. A count of 0 is Success.
     */
    override suspend fun updateSlideshowImage(slideshowImage: SlideshowImage): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val rowsNumber = localDatabase.slideshowImageDao.update(slideshowImage)
                return@withContext LocalResult.Success(rowsNumber)
            } catch (exception: Exception) {
                exception.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }

    /**
     * List upsert of slideshow images, with the combined error code on failure.
     */
    override suspend fun upsertSlideshowImages(slideshowImages: List<SlideshowImage>):
            LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                val id = localDatabase.slideshowImageDao.upsert(slideshowImages)
                return@withContext LocalResult.Success(id)
            } catch (exception: Exception) {
                exception.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Single slideshow image upsert. The dao's Long is wrapped unchanged.
     */
    override suspend fun upsertSlideshowImage(slideshowImage: SlideshowImage):
            LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                val id = localDatabase.slideshowImageDao.upsert(slideshowImage)
                return@withContext LocalResult.Success(id)
            } catch (exception: Exception) {
                exception.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Deletes the given slideshow images in one call.
     */
    override suspend fun deleteSlideshowImages(slideshowImages: List<SlideshowImage>):
            LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val rowsNumber = localDatabase.slideshowImageDao.delete(slideshowImages)
                return@withContext LocalResult.Success(rowsNumber)
            } catch (exception: Exception) {
                exception.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    /**
     * Deletes every slideshow image of one item by itemId. Their translations are not addressed by
     * this method.
     */
    override suspend fun deleteSlideshowImagesByItemId(itemId: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val rowsNumber = localDatabase.slideshowImageDao.deleteSlideshowImagesByItemId(itemId)
                return@withContext LocalResult.Success(rowsNumber)
            } catch (exception: Exception) {
                exception.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    /**
     * Deletes one slideshow image. The local named id holds the dao's Int result, which is what
     * Success carries.
     */
    override suspend fun deleteSlideshowImage(slideshowImage: SlideshowImage): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            val id = localDatabase.slideshowImageDao.delete(slideshowImage)
            LocalResult.Success(id)
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * Deletes a slideshow image by id. deletedId holds the dao's Int result and is wrapped as is.
     */
    override suspend fun deleteSlideshowImageById(id: Long): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            val deletedId = localDatabase.slideshowImageDao.deleteSlideshowImageById(id)
            LocalResult.Success(deletedId)
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * Lists every slideshow image. An empty list is Success.
     */
    override suspend fun getSlideshowImages(): LocalResult<List<SlideshowImage>> = withContext(ioDispatcher) {
        try {
            val slideshowImages = localDatabase.slideshowImageDao.getSlideshowImages()
            LocalResult.Success(slideshowImages)
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Lists the slideshow images of one item. An item without images yields an empty list in
     * Success.
     */
    override suspend fun getSlideshowImagesByItemId(itemId: Long): LocalResult<List<SlideshowImage>> = withContext(ioDispatcher) {
        try {
            val slideshowImages = localDatabase.slideshowImageDao.getSlideshowImagesByItemId(itemId)
            LocalResult.Success(slideshowImages)
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * A null image and a thrown Exception both map to LOADING_MODEL_ERROR.
     */
    override suspend fun getSlideshowImageById(id: Long): LocalResult<SlideshowImage> = withContext(ioDispatcher) {
        try {
            val slideshowImage = localDatabase.slideshowImageDao.getSlideshowImageById(id)
            if (slideshowImage == null) {
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            } else {
                LocalResult.Success(slideshowImage)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Returns a map from each slideshow image to its translations. No filtering happens here.
     */
    override suspend fun getSlideshowImagesWithTranslations(): LocalResult<Map<SlideshowImage, List<SlideshowImageTranslation>>> = withContext(ioDispatcher) {
        try {
            val slideshows = localDatabase.slideshowImageDao.getSlideshowImagesWithTranslations()
            LocalResult.Success(slideshows)
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Slideshow images of one item with their translations. An empty map is Success.
     */
    override suspend fun getSlideshowImagesWithTranslationsByItemId(itemId: Long):
            LocalResult<Map<SlideshowImage, List<SlideshowImageTranslation>>> = withContext(ioDispatcher) {
        try {
            val slideshows = localDatabase.slideshowImageDao.getSlideshowImagesWithTranslationsByItemId(itemId)
            LocalResult.Success(slideshows)
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Slideshow images with translations filtered to one language in the dao.
     */
    override suspend fun getSlideshowImagesWithTranslationsByLanguageId(languageId: Long):
            LocalResult<Map<SlideshowImage, List<SlideshowImageTranslation>>> = withContext(ioDispatcher) {
        try {
            val slideshows = localDatabase.slideshowImageDao.getSlideshowImagesWithTranslationsByLanguageId(languageId)
            LocalResult.Success(slideshows)
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Both filters, item and language, run in the dao. The result is Success even when the map is
     * empty.
     */
    override suspend fun getSlideshowImagesWithTranslationsByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): LocalResult<Map<SlideshowImage, List<SlideshowImageTranslation>>> {
        return withContext(ioDispatcher) {
            try {
                localDatabase.slideshowImageDao
                    .getSlideshowImagesWithTranslationsByItemIdAndLanguageId(
                        itemId,
                        languageId
                    ).run {
                        // Inside run, this is the dao's map, passed to Success through its named
                        // parameter data.
                        LocalResult.Success(data = this)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(localError = LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    /**
     * One slideshow image with its translations, as a Map. An unknown id still yields Success.
     */
    override suspend fun getSlideshowImageWithTranslationsById(id: Long): LocalResult<Map<SlideshowImage, List<SlideshowImageTranslation>>> {
        return withContext(ioDispatcher) {
            try {
                localDatabase.slideshowImageDao.getSlideshowImageWithTranslationsById(id)
                    .run {
                        LocalResult.Success(data = this)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(localError = LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    /**
     * One slideshow image in one language, still returned as a Map. An empty map is not treated as
     * an error.
     */
    override suspend fun getSlideshowImageWithTranslationBySlideshowImageIdAndLanguageId(
        slideshowImageId: Long,
        languageId: Long
    ): LocalResult<Map<SlideshowImage, List<SlideshowImageTranslation>>> {
        return withContext(ioDispatcher) {
            try {
                localDatabase.slideshowImageDao
                    .getSlideshowImageWithTranslationBySlideshowImageIdAndLanguageId(
                        slideshowImageId,
                        languageId
                    ).run {
                        LocalResult.Success(data = this)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(localError = LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    /**
     * Bulk insert of slideshow image translations. The dao's parameter is named entities, so
     * renaming it in the dao would break this call.
     */
    override suspend fun insertSlideshowImageTranslations(slideshowImageTranslations: List<SlideshowImageTranslation>): LocalResult<List<Long>> {
        return withContext(ioDispatcher) {
            try {
                localDatabase.slideshowImageTranslationDao
                    .insert(entities = slideshowImageTranslations)
                    .run {
                        LocalResult.Success(data = this)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(localError = LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Single slideshow image translation insert, passed by the dao parameter name entity.
     */
    override suspend fun insertSlideshowImageTranslation(slideshowImageTranslation: SlideshowImageTranslation): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                localDatabase.slideshowImageTranslationDao
                    .insert(entity = slideshowImageTranslation)
                    .run {
                        LocalResult.Success(data = this)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(localError = LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Bulk update of slideshow image translations. The count is wrapped through run.
     */
    override suspend fun updateSlideshowImageTranslations(slideshowImageTranslations: List<SlideshowImageTranslation>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                localDatabase.slideshowImageTranslationDao
                    .update(entities = slideshowImageTranslations)
                    .run {
                        LocalResult.Success(data = this)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(localError = LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Single slideshow image translation update. A count of 0 is Success.
     */
    override suspend fun updateSlideshowImageTranslation(slideshowImageTranslation: SlideshowImageTranslation): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                localDatabase.slideshowImageTranslationDao
                    .update(entity = slideshowImageTranslation)
                    .run {
                        LocalResult.Success(data = this)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(localError = LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    // slideshowImageTranslations
    override suspend fun upsertSlideshowImageTranslations(slideshowImageTranslations: List<SlideshowImageTranslation>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            // List upsert of slideshow image translations. The parentheses around Success do not
            // change the value of the try expression.
            try {
                val slideshowImageTranslationDao = localDatabase.slideshowImageTranslationDao
                val rowIds = slideshowImageTranslationDao.upsert(slideshowImageTranslations)
                (LocalResult.Success(rowIds))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Single slideshow image translation upsert. The dao's Long is returned unchanged.
     */
    override suspend fun upsertSlideshowImageTranslation(slideshowImageTranslation: SlideshowImageTranslation): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                val slideshowImageTranslationDao = localDatabase.slideshowImageTranslationDao
                val rowId = slideshowImageTranslationDao.upsert(slideshowImageTranslation)
                (LocalResult.Success(rowId))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Deletes the listed slideshow image translations in one call.
     */
    override suspend fun deleteSlideshowImageTranslations(slideshowImageTranslations: List<SlideshowImageTranslation>): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val slideshowImageTranslationDao = localDatabase.slideshowImageTranslationDao
                val deletedRows = slideshowImageTranslationDao.delete(slideshowImageTranslations)
                (LocalResult.Success(deletedRows))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    /**
     * Deletes every translation of one slideshow image. The image row is not addressed by this
     * method.
     */
    override suspend fun deleteSlideshowImageTranslationsBySlideshowImageId(slideshowImageId: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val slideshowImageTranslationDao = localDatabase.slideshowImageTranslationDao
                val deletedRows =
                    slideshowImageTranslationDao.deleteSlideshowImageTranslationsBySlideshowImageId(
                        slideshowImageId
                    )
                (LocalResult.Success(deletedRows))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    /**
     * Deletes one slideshow image translation object. A count of 0 is Success.
     */
    override suspend fun deleteSlideshowImageTranslation(slideshowImageTranslation: SlideshowImageTranslation): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val slideshowImageTranslationDao = localDatabase.slideshowImageTranslationDao
                val deletedRows = slideshowImageTranslationDao.delete(slideshowImageTranslation)
                (LocalResult.Success(deletedRows))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    /**
     * Deletes the translation for one slideshow image and language pair. The count becomes
     * Success.
     */
    override suspend fun deleteSlideshowImageTranslationBySlideshowImageIdAndLanguageId(
        slideshowImageId: Long,
        languageId: Long
    ): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val slideshowImageTranslationDao = localDatabase.slideshowImageTranslationDao
                val deletedRows =
                    slideshowImageTranslationDao.deleteSlideshowImageTranslationBySlideshowImageIdAndLanguageId(
                        slideshowImageId,
                        languageId
                    )
                (LocalResult.Success(deletedRows))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    /**
     * Returns all slideshow image translations. An empty list is Success.
     */
    override suspend fun getSlideshowImageTranslations(): LocalResult<List<SlideshowImageTranslation>> =
        withContext(ioDispatcher) {
            try {
                val slideshowImageTranslationDao = localDatabase.slideshowImageTranslationDao
                val slideshowImageTranslations =
                    slideshowImageTranslationDao.getSlideshowImageTranslations()
                (LocalResult.Success(slideshowImageTranslations))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Returns the translations of one slideshow image. An empty list is Success.
     */
    override suspend fun getSlideshowImageTranslationsBySlideshowImageId(slideshowImageId: Long): LocalResult<List<SlideshowImageTranslation>> =
        withContext(ioDispatcher) {
            try {
                localDatabase.slideshowImageTranslationDao
                    .getSlideshowImageTranslationsBySlideshowImageId(slideshowImageId).let {
                        // let is inline, so return@withContext here leaves the whole withContext
                        // block directly with Success.
                        return@withContext LocalResult.Success(it)
                    }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * A missing translation and a thrown Exception both give LOADING_MODEL_ERROR.
     */
    override suspend fun getSlideshowImageTranslationBySlideshowImageIdAndLanguageId(
        slideshowImageId: Long,
        languageId: Long
    ): LocalResult<SlideshowImageTranslation> = withContext(ioDispatcher) {
        try {
            localDatabase.slideshowImageTranslationDao
                .getSlideshowImageTranslationBySlideshowImageIdAndLanguageId(
                    slideshowImageId = slideshowImageId,
                    languageId = languageId
                )?.let {
                    // A non-null translation leaves through this return; a null skips let, and the
                    // elvis returns the Error instead.
                    return@withContext LocalResult.Success(it)
                } ?: return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Bulk insert of gallery images through galleryImageDao. The inline let returns Success
     * straight out of withContext.
     */
    override suspend fun insertGalleryImages(galleryImages: List<GalleryImage>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                localDatabase.galleryImageDao.insert(galleryImages).let {
                    return@withContext LocalResult.Success(it)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    /**
     * Single gallery image insert. Any Exception becomes CREATING_MODEL_ERROR.
     */
    override suspend fun insertGalleryImage(galleryImage: GalleryImage): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                localDatabase.galleryImageDao.insert(galleryImage)
                    .let {
                        return@withContext LocalResult.Success(it)
                    }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    /**
     * Bulk update of gallery images. The count is passed up unchecked.
     */
    override suspend fun updateGalleryImages(galleryImages: List<GalleryImage>): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                localDatabase.galleryImageDao.update(galleryImages)
                    .let {
                        return@withContext LocalResult.Success(it)
                    }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Single gallery image update. A count of 0 is Success.
     */
    override suspend fun updateGalleryImage(galleryImage: GalleryImage): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                localDatabase.galleryImageDao.update(galleryImage)
                    .let {
                        return@withContext LocalResult.Success(it)
                    }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }

    /**
     * List upsert of gallery images, with the combined error code on failure.
     */
    override suspend fun upsertGalleryImages(galleryImages: List<GalleryImage>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                localDatabase.galleryImageDao.upsert(galleryImages)
                    .let {
                        return@withContext LocalResult.Success(it)
                    }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Single gallery image upsert. On failure it uses the imported short name for the combined
     * code.
     */
    override suspend fun upsertGalleryImage(galleryImage: GalleryImage): LocalResult<Long> =
        withContext(ioDispatcher) {
            return@withContext try {
                val id = localDatabase.galleryImageDao.upsert(galleryImage)
                // This inner return@withContext leaves the block before the outer
                // return@withContext on the try gets a value; both paths end with the same result.
                return@withContext LocalResult.Success(data = id)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(localError = CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Deletes the given gallery images in one call. The local named id holds the dao's Int result.
     */
    override suspend fun deleteGalleryImages(galleryImages: List<GalleryImage>): LocalResult<Int> =
        withContext(ioDispatcher) {
            return@withContext try {
                val id = localDatabase.galleryImageDao.delete(galleryImages)
                return@withContext LocalResult.Success(data = id)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(localError = DELETING_MODEL_ERROR)
            }
        }

    /**
     * Deletes every gallery image of one item by itemId. Their translations are not addressed
     * here.
     */
    override suspend fun deleteGalleryImagesByItemId(itemId: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            return@withContext try {
                val id = localDatabase.galleryImageDao.deleteGalleryImagesByItemId(itemId)
                return@withContext LocalResult.Success(data = id)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(localError = DELETING_MODEL_ERROR)
            }
        }

    /**
     * Deletes one gallery image. A count of 0 is Success.
     */
    override suspend fun deleteGalleryImage(galleryImage: GalleryImage): LocalResult<Int> =
        withContext(ioDispatcher) {
            return@withContext try {
                val id = localDatabase.galleryImageDao.delete(galleryImage)
                return@withContext LocalResult.Success(data = id)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(localError = DELETING_MODEL_ERROR)
            }
        }

    /**
     * Deletes a gallery image by id.
     */
    override suspend fun deleteGalleryImageById(id: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            return@withContext try {
                // The leading underscore keeps the result from shadowing the id parameter. The
                // value is the dao's Int result, which Success carries.
                val _id = localDatabase.galleryImageDao.deleteGalleryImageById(id)
                return@withContext LocalResult.Success(data = _id)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(localError = DELETING_MODEL_ERROR)
            }
        }

    /**
     * Lists every gallery image. An empty list is Success.
     */
    override suspend fun getGalleryImages(): LocalResult<List<GalleryImage>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val galleryImages = localDatabase.galleryImageDao.getGalleryImages()
                return@withContext LocalResult.Success(data = galleryImages)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(localError = LOADING_MODEL_ERROR)
            }
        }

    /**
     * Lists the gallery images of one item. An item without images yields an empty list.
     */
    override suspend fun getGalleryImagesByItemId(itemId: Long): LocalResult<List<GalleryImage>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val galleryImages = localDatabase.galleryImageDao.getGalleryImagesByItemId(itemId)
                return@withContext LocalResult.Success(data = galleryImages)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(localError = LOADING_MODEL_ERROR)
            }
        }

    /**
     * A null image and a thrown Exception both give LOADING_MODEL_ERROR.
     */
    override suspend fun getGalleryImageById(id: Long): LocalResult<GalleryImage> =
        withContext(ioDispatcher) {
            return@withContext try {
                val galleryImage = localDatabase.galleryImageDao.getGalleryImageById(id)
                // The if-else is returned as one expression. The parentheses around each branch do
                // not change its value.
                return@withContext if (galleryImage == null) {
                    (LocalResult.Error(localError = LOADING_MODEL_ERROR))
                } else {
                    (LocalResult.Success(data = galleryImage))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(localError = LOADING_MODEL_ERROR)
            }
        }

    // Each query below runs on the I/O dispatcher and turns any failure into an error result.
    override suspend fun getGalleryImagesWithTranslations(): LocalResult<Map<GalleryImage, List<GalleryImageTranslation>>> = withContext(ioDispatcher) {
        // Returns a map from each gallery image to its translations, as the dao builds it.
        try {
            LocalResult.Success(localDatabase.galleryImageDao.getGalleryImagesWithTranslations())
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Gallery images of one item with their translations. An empty map is Success.
     */
    override suspend fun getGalleryImagesWithTranslationsByItemId(itemId: Long): LocalResult<Map<GalleryImage, List<GalleryImageTranslation>>> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.galleryImageDao.getGalleryImagesWithTranslationsByItemId(itemId))
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Gallery images with translations filtered to one language in the dao.
     */
    override suspend fun getGalleryImagesWithTranslationsByLanguageId(languageId: Long): LocalResult<Map<GalleryImage, List<GalleryImageTranslation>>> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.galleryImageDao.getGalleryImagesWithTranslationsByLanguageId(languageId))
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Both filters, item and language, run in the dao. The map is wrapped without inspection.
     */
    override suspend fun getGalleryImagesWithTranslationsByItemIdAndLanguageId(itemId: Long, languageId: Long): LocalResult<Map<GalleryImage, List<GalleryImageTranslation>>> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.galleryImageDao.getGalleryImagesWithTranslationsByItemIdAndLanguageId(itemId, languageId))
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * One gallery image with its translations, as a Map. An unknown id still yields Success.
     */
    override suspend fun getGalleryImageWithTranslationsById(id: Long): LocalResult<Map<GalleryImage, List<GalleryImageTranslation>>> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.galleryImageDao.getGalleryImageWithTranslationsById(id))
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * One gallery image in one language, still returned as a Map. An empty result is not an error.
     */
    override suspend fun getGalleryImageWithTranslationByGalleryImageIdAndLanguageId(
        galleryImageId: Long,
        languageId: Long
    ): LocalResult<Map<GalleryImage, List<GalleryImageTranslation>>> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(
                localDatabase.galleryImageDao.getGalleryImageWithTranslationByGalleryImageIdAndLanguageId(
                    galleryImageId,
                    languageId
                )
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Bulk insert of gallery image translations through galleryImageTranslationDao. Any Exception
     * gives CREATING_MODEL_ERROR.
     */
    override suspend fun insertGalleryImageTranslations(galleryImageTranslations: List<GalleryImageTranslation>): LocalResult<List<Long>> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.galleryImageTranslationDao.insert(galleryImageTranslations))
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
        }
    }

    /**
     * Single gallery image translation insert. The dao's Long is wrapped in Success.
     */
    override suspend fun insertGalleryImageTranslation(
        galleryImageTranslation: GalleryImageTranslation
    ): LocalResult<Long> = withContext(ioDispatcher) {
        return@withContext try {
            LocalResult.Success(
                localDatabase.galleryImageTranslationDao.insert(galleryImageTranslation)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
        }
    }

    /**
     * Bulk update of gallery image translations. The count is returned unchanged.
     */
    override suspend fun updateGalleryImageTranslations(
        galleryImageTranslations: List<GalleryImageTranslation>
    ): LocalResult<Int> = withContext(ioDispatcher) {
        return@withContext try {
            LocalResult.Success(
                localDatabase.galleryImageTranslationDao.update(galleryImageTranslations)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
        }
    }

    /**
     * Single gallery image translation update. A count of 0 is Success.
     */
    override suspend fun updateGalleryImageTranslation(
        galleryImageTranslation: GalleryImageTranslation
    ): LocalResult<Int> = withContext(ioDispatcher) {
        return@withContext try {
            LocalResult.Success(
                localDatabase.galleryImageTranslationDao.update(galleryImageTranslation)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
        }
    }

    /**
     * List upsert of gallery image translations, with the combined error code.
     */
    override suspend fun upsertGalleryImageTranslations(
        galleryImageTranslations: List<GalleryImageTranslation>
    ): LocalResult<List<Long>> = withContext(ioDispatcher) {
        return@withContext try {
            LocalResult.Success(
                localDatabase.galleryImageTranslationDao.upsert(galleryImageTranslations)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
        }
    }

    /**
     * Single gallery image translation upsert. The Long is passed through.
     */
    override suspend fun upsertGalleryImageTranslation(
        galleryImageTranslation: GalleryImageTranslation
    ): LocalResult<Long> = withContext(ioDispatcher) {
        return@withContext try {
            LocalResult.Success(
                localDatabase.galleryImageTranslationDao.upsert(galleryImageTranslation)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
        }
    }

    /**
     * Deletes the listed gallery image translations in one call.
     */
    override suspend fun deleteGalleryImageTranslations(
        galleryImageTranslations: List<GalleryImageTranslation>
    ): LocalResult<Int> = withContext(ioDispatcher) {
        return@withContext try {
            LocalResult.Success(
                localDatabase.galleryImageTranslationDao.delete(galleryImageTranslations)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * Deletes every translation of one gallery image. The image row is not addressed here.
     */
    override suspend fun deleteGalleryImageTranslationsByGalleryImageId(
        galleryImageId: Long
    ): LocalResult<Int> = withContext(ioDispatcher) {
        return@withContext try {
            LocalResult.Success(
                localDatabase.galleryImageTranslationDao
                    .deleteGalleryImageTranslationsByGalleryImageId(galleryImageId)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * Deletes one gallery image translation. The dao's parameter is named entity, and Success is
     * built through its named parameter data.
     */
    override suspend fun deleteGalleryImageTranslation(galleryImageTranslation: GalleryImageTranslation): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    data = localDatabase.galleryImageTranslationDao
                        .delete(entity = galleryImageTranslation)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(localError = LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    /**
     * Deletes the translation for one gallery image and language pair. The ids are passed by name,
     * so they cannot be swapped by reordering.
     */
    override suspend fun deleteGalleryImageTranslationByGalleryImageIdAndLanguageId(
        galleryImageId: Long,
        languageId: Long
    ): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    data = localDatabase.galleryImageTranslationDao
                        .deleteGalleryImageTranslationByGalleryImageIdAndLanguageId(
                            galleryImageId = galleryImageId,
                            languageId = languageId
                        )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(localError = LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    /**
     * Returns all gallery image translations. An empty list is Success.
     */
    override suspend fun getGalleryImageTranslations(): LocalResult<List<GalleryImageTranslation>> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    data = localDatabase.galleryImageTranslationDao
                        .getGalleryImageTranslations()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(localError = LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Returns the translations of one gallery image in every language.
     */
    override suspend fun getGalleryImageTranslationsByGalleryImageId(galleryImageId: Long): LocalResult<List<GalleryImageTranslation>> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    data = localDatabase.galleryImageTranslationDao
                        .getGalleryImageTranslationsByGalleryImageId(galleryImageId = galleryImageId)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(localError = LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * A missing translation gives LOADING_MODEL_ERROR, the same code as a thrown failure.
     */
    override suspend fun getGalleryImageTranslationByGalleryImageIdAndLanguageId(
        galleryImageId: Long,
        languageId: Long
    ): LocalResult<GalleryImageTranslation> =
        withContext(ioDispatcher) {
            try {
                val galleryImageTranslation =
                    localDatabase.galleryImageTranslationDao
                        .getGalleryImageTranslationByGalleryImageIdAndLanguageId(
                            galleryImageId = galleryImageId,
                            languageId = languageId
                        )

                // Null is checked explicitly, so Success never carries a null translation.
                if (galleryImageTranslation == null) {
                    LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                } else {
                    LocalResult.Success(
                        data = galleryImageTranslation
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(localError = LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Bulk insert of questions through questionDao, passed by the dao parameter name entities.
     */
    override suspend fun insertQuestions(questions: List<Question>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    data = localDatabase.questionDao.insert(entities = questions)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(localError = LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    /**
     * Single question insert, passed by the dao parameter name entity. Any Exception gives
     * CREATING_MODEL_ERROR.
     */
    override suspend fun insertQuestion(question: Question): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(data = localDatabase.questionDao.insert(entity = question))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(localError = LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    /** ///// QUESTIONS ///// **/
    override suspend fun updateQuestions(questions: List<Question>): LocalResult<Int> =
        withContext(ioDispatcher) {
            // Bulk question update. The count, 0 included, becomes Success.
            try {
                val rowsUpdated = localDatabase.questionDao.update(questions)
                LocalResult.Success(rowsUpdated)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Single question update, with the same count pass-through.
     */
    override suspend fun updateQuestion(question: Question): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val rowsUpdated = localDatabase.questionDao.update(question)
                LocalResult.Success(rowsUpdated)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(UPDATING_MODEL_ERROR)
            }
        }

    /**
     * List upsert of questions. The local named identification holds the dao's List<Long>.
     */
    override suspend fun upsertQuestions(questions: List<Question>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                val identification = localDatabase.questionDao.upsert(questions)
                LocalResult.Success(identification)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Single question upsert. Failures use CREATING_OR_UPDATING_MODEL_ERROR.
     */
    override suspend fun upsertQuestion(question: Question): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                val identification = localDatabase.questionDao.upsert(question)
                LocalResult.Success(identification)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Deletes the given questions in one call. The count is Success.
     */
    override suspend fun deleteQuestions(questions: List<Question>): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val rowsDeleted = localDatabase.questionDao.delete(questions)
                LocalResult.Success(rowsDeleted)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(DELETING_MODEL_ERROR)
            }

        }

    /**
     * Deletes every question of one item by itemId. Answer options of those questions are not
     * addressed here.
     */
    override suspend fun deleteQuestionsByItemId(itemId: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val rowsDeleted = localDatabase.questionDao.deleteQuestionsByItemId(itemId)
                LocalResult.Success(rowsDeleted)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(DELETING_MODEL_ERROR)
            }
        }

    /**
     * Deletes one question object. A count of 0 is still Success.
     */
    override suspend fun deleteQuestion(question: Question): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val rowsDeleted = localDatabase.questionDao.delete(question)
                LocalResult.Success(rowsDeleted)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(DELETING_MODEL_ERROR)
            }
        }

    /**
     * Deletes a question by id. An Exception gives DELETING_MODEL_ERROR.
     */
    override suspend fun deleteQuestionById(id: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val rowsDeleted = localDatabase.questionDao.deleteQuestionById(id)
                LocalResult.Success(rowsDeleted)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(DELETING_MODEL_ERROR)
            }
        }

    /**
     * Lists every question. An empty list is Success.
     */
    override suspend fun getQuestions(): LocalResult<List<Question>> =
        withContext(ioDispatcher){
            try {
                val questions = localDatabase.questionDao.getQuestions()
                return@withContext LocalResult.Success(questions)
            } catch (e: Exception) {
                // Handle any exceptions here
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }

        }

    /**
     * Lists the questions of one item. An item without questions yields an empty list.
     */
    override suspend fun getQuestionsByItemId(itemId: Long): LocalResult<List<Question>> =
        withContext(ioDispatcher){
            try {
                val questions = localDatabase.questionDao.getQuestionsByItemId(itemId)
                return@withContext LocalResult.Success(questions)
            } catch (e: Exception) {
                // Handle any exceptions here
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * A null question and a thrown Exception both give LOADING_MODEL_ERROR.
     */
    override suspend fun getQuestionById(id: Long): LocalResult<Question> =
        withContext(ioDispatcher){
            try {
                val question = localDatabase.questionDao.getQuestionById(id)
                // The early return on null leaves before the Success line, so Success never holds
                // null.
                if (question == null){
                    return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                }
                return@withContext LocalResult.Success(question)
            } catch (e: Exception) {
                // Handle any exceptions here
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Returns a map from each question to its translations, as the dao builds it.
     */
    override suspend fun getQuestionsWithTranslations(): LocalResult<Map<Question, List<QuestionTranslation>>> =
        withContext(ioDispatcher){
            try {
                val list = localDatabase.questionDao.getQuestionsWithTranslations()

                return@withContext LocalResult.Success(list)

            } catch (e: Exception) {
                // Handle any exceptions here
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Questions of one item with their translations. An empty map is Success.
     */
    override suspend fun getQuestionsWithTranslationsByItemId(itemId: Long): LocalResult<Map<Question, List<QuestionTranslation>>> =
        withContext(ioDispatcher){
            try {
                val list = localDatabase.questionDao.getQuestionsWithTranslationsByItemId(itemId)
                return@withContext LocalResult.Success(list)
            } catch (e: Exception) {
                // Handle any exceptions here
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Questions with translations filtered to one language in the dao.
     */
    override suspend fun getQuestionsWithTranslationsByLanguageId(languageId: Long): LocalResult<Map<Question, List<QuestionTranslation>>> = withContext(ioDispatcher){
        try {
            val list = localDatabase.questionDao.getQuestionsWithTranslationsByLanguageId(languageId)
            return@withContext LocalResult.Success(list)

        } catch (e: Exception) {
            // Handle any exceptions here
            e.printStackTrace()
            return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Both filters, item and language, run in the dao. The map is wrapped without checks.
     */
    override suspend fun getQuestionsWithTranslationsByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): LocalResult<Map<Question, List<QuestionTranslation>>> = withContext(ioDispatcher){
        try {
            val list = localDatabase.questionDao.getQuestionsWithTranslationsByItemIdAndLanguageId(itemId, languageId)
            return@withContext LocalResult.Success(list)

        } catch (e: Exception) {
            // Handle any exceptions here
            e.printStackTrace()
            return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * One question with its translations, as a Map. An unknown id still yields Success.
     */
    override suspend fun getQuestionWithTranslationsById(id: Long): LocalResult<Map<Question, List<QuestionTranslation>>> = withContext(ioDispatcher){
        try {
            val list = localDatabase.questionDao.getQuestionWithTranslationsById(id)

            return@withContext LocalResult.Success(list)

        } catch (e: Exception) {
            // Handle any exceptions here
            e.printStackTrace()
            return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }

    }

    ///////////////////////////////////////////////////////////////////////////
    /// QUESTIONS
    ///////////////////////////////////////////////////////////////////////////

    override suspend fun getQuestionWithTranslationByQuestionIdAndLanguageId(questionId: Long, languageId: Long): LocalResult<Map<Question, List<QuestionTranslation>>> =
        withContext(ioDispatcher) {
            // One question in one language, still returned as a Map. An empty map is not treated
            // as an error.
            try {
                val model = localDatabase.questionDao.getQuestionWithTranslationByQuestionIdAndLanguageId(questionId = questionId, languageId = languageId)
                LocalResult.Success(model)
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
            }
        }

    ///////////////////////////////////////////////////////////////////////////
    /// QUESTION TRANSLATIONS
    ///////////////////////////////////////////////////////////////////////////

    override suspend fun insertQuestionTranslations(questionTranslations: List<QuestionTranslation>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            // Bulk insert of question translations through questionTranslationDao. Any Exception
            // gives CREATING_MODEL_ERROR.
            try {
                val models = localDatabase.questionTranslationDao.insert(questionTranslations)
                LocalResult.Success(models)
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalError.CREATING_MODEL_ERROR)
            }
        }

    /**
     * Single question translation insert. The dao's Long is wrapped unchanged.
     */
    override suspend fun insertQuestionTranslation(questionTranslation: QuestionTranslation): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                val model = localDatabase.questionTranslationDao.insert(questionTranslation)
                LocalResult.Success(model)
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalError.CREATING_MODEL_ERROR)
            }
        }

    /**
     * Bulk update of question translations. The count is passed up unchecked.
     */
    override suspend fun updateQuestionTranslations(questionTranslations: List<QuestionTranslation>): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val models = localDatabase.questionTranslationDao.update(questionTranslations)
                LocalResult.Success(models)
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalError.UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Single question translation update. A count of 0 is Success.
     */
    override suspend fun updateQuestionTranslation(questionTranslation: QuestionTranslation): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val model = localDatabase.questionTranslationDao.update(questionTranslation)
                LocalResult.Success(model)
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalError.UPDATING_MODEL_ERROR)
            }
        }

    /**
     * List upsert of question translations, with the combined error code.
     */
    override suspend fun upsertQuestionTranslations(questionTranslations: List<QuestionTranslation>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                val models = localDatabase.questionTranslationDao.upsert(questionTranslations)
                LocalResult.Success(models)
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Single question translation upsert. The local named models holds one Long, not a list.
     */
    override suspend fun upsertQuestionTranslation(questionTranslation: QuestionTranslation): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                val models = localDatabase.questionTranslationDao.upsert(questionTranslation)
                LocalResult.Success(models)
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Deletes the listed question translations in one call.
     */
    override suspend fun deleteQuestionTranslations(questionTranslations: List<QuestionTranslation>): LocalResult<Int> = withContext (ioDispatcher){
        try {
            val questionTranslationDao = localDatabase.questionTranslationDao
            val count = questionTranslationDao.delete(questionTranslations)
            LocalResult.Success(count)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * Deletes every translation of one question. The question row is not addressed here.
     */
    override suspend fun deleteQuestionTranslationsByQuestionId(questionId: Long): LocalResult<Int> = withContext (ioDispatcher){
        try {
            val questionTranslationDao = localDatabase.questionTranslationDao
            val count = questionTranslationDao.deleteQuestionTranslationsByQuestionId(questionId)
            LocalResult.Success(count)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * Deletes one question translation object. A count of 0 is Success.
     */
    override suspend fun deleteQuestionTranslation(questionTranslation: QuestionTranslation): LocalResult<Int> = withContext (ioDispatcher){
        try {
            val questionTranslationDao = localDatabase.questionTranslationDao
            val count = questionTranslationDao.delete(questionTranslation)
            LocalResult.Success(count)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * Deletes the translation for one question and language pair. The explicit Int type only
     * restates the dao's return type.
     */
    override suspend fun deleteQuestionTranslationByQuestionIdAndLanguageId(questionId: Long, languageId: Long): LocalResult<Int> = withContext (ioDispatcher){
        try {
            val questionTranslationDao = localDatabase.questionTranslationDao
            val count : Int = questionTranslationDao.deleteQuestionTranslationByQuestionIdAndLanguageId(questionId,languageId)
            LocalResult.Success(count)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * Returns all question translations. An empty list is Success.
     */
    override suspend fun getQuestionTranslations(): LocalResult<List<QuestionTranslation>> = withContext(ioDispatcher) {
        try {

            val questionTranslationDao = localDatabase.questionTranslationDao
            val list: List<QuestionTranslation> =  questionTranslationDao.getQuestionTranslations()

            LocalResult.Success(list)

        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Returns the translations of one question in every language.
     */
    override suspend fun getQuestionTranslationsByQuestionId(questionId: Long): LocalResult<List<QuestionTranslation>> = withContext(ioDispatcher) {
        try {

            val questionTranslationDao = localDatabase.questionTranslationDao

            val list: List<QuestionTranslation> =  questionTranslationDao.getQuestionTranslationsByQuestionId(questionId)

            LocalResult.Success(list)

        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * The nullable type is spelled out, and the if below maps null to LOADING_MODEL_ERROR.
     */
    override suspend fun getQuestionTranslationByQuestionIdAndLanguageId(questionId: Long,languageId: Long): LocalResult<QuestionTranslation> = withContext(ioDispatcher) {
        try {

            val questionTranslationDao = localDatabase.questionTranslationDao
            val questionTranslation: QuestionTranslation? =  questionTranslationDao.getQuestionTranslationByQuestionIdAndLanguageId(questionId, languageId)

            // A missing translation gives LOADING_MODEL_ERROR, the same code as a thrown failure.
            if (questionTranslation == null) {
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            } else {
                LocalResult.Success(questionTranslation)
            }


        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Bulk insert of answer options through answerOptionDao. Any Exception becomes
     * CREATING_MODEL_ERROR.
     */
    override suspend fun insertAnswerOptions(answerOptions: List<AnswerOption>): LocalResult<List<Long>> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.answerOptionDao.insert(answerOptions))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Single answer option insert. The dao's Long is wrapped in Success.
     */
    override suspend fun insertAnswerOption(answerOption: AnswerOption): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.answerOptionDao.insert(answerOption))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Bulk answer option update. The count, 0 included, becomes Success.
     */
    override suspend fun updateAnswerOptions(answerOptions: List<AnswerOption>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.answerOptionDao.update(answerOptions))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Single answer option update, with the same count pass-through.
     */
    override suspend fun updateAnswerOption(answerOption: AnswerOption): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.answerOptionDao.update(answerOption))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * List upsert of answer options, with the combined error code on failure.
     */
    override suspend fun upsertAnswerOptions(answerOptions: List<AnswerOption>): LocalResult<List<Long>> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.answerOptionDao.upsert(answerOptions))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Single answer option upsert. The dao's Long is returned unchanged.
     */
    override suspend fun upsertAnswerOption(answerOption: AnswerOption): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.answerOptionDao.upsert(answerOption))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Deletes the given answer options in one call.
     */
    override suspend fun deleteAnswerOptions(answerOptions: List<AnswerOption>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.answerOptionDao.delete(answerOptions))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Deletes every answer option of one question by questionId. Their translations are not
     * addressed here.
     */
    override suspend fun deleteAnswerOptionsByQuestionId(questionId: Long): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    localDatabase.answerOptionDao
                        .deleteAnswerOptionsByQuestionId(questionId)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    //region answer-option-domain area

    override suspend fun deleteAnswerOption(answerOption: AnswerOption): LocalResult<Int> =
        withContext(ioDispatcher) {
            // Deletes one answer option object. The count is returned through return@withContext.
            try {
                val numberOfRowsDeleted =
                    localDatabase.answerOptionDao.delete(answerOption)

                return@withContext LocalResult.Success(numberOfRowsDeleted)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    /**
     * Deletes an answer option by id. A count of 0 is Success.
     */
    override suspend fun deleteAnswerOptionById(id: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val numberOfRowsDeleted =
                    localDatabase.answerOptionDao.deleteAnswerOptionById(id)

                return@withContext LocalResult.Success(numberOfRowsDeleted)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    /**
     * Lists every answer option. An empty list is Success.
     */
    override suspend fun getAnswerOptions(): LocalResult<List<AnswerOption>> =
        withContext(ioDispatcher) {
            try {
                val data =
                    localDatabase.answerOptionDao.getAnswerOptions()

                return@withContext LocalResult.Success(data)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Lists the answer options of one question. A question without options yields an empty list.
     */
    override suspend fun getAnswerOptionsByQuestionId(questionId: Long): LocalResult<List<AnswerOption>> =
        withContext(ioDispatcher) {
            try {
                val data =
                    localDatabase.answerOptionDao.getAnswerOptionsByQuestionId(questionId)

                return@withContext LocalResult.Success(data)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * A null option and a thrown Exception both give LOADING_MODEL_ERROR.
     */
    override suspend fun getAnswerOptionById(id: Long): LocalResult<AnswerOption> =
        withContext(ioDispatcher) {
            try {
                val data =
                    localDatabase.answerOptionDao.getAnswerOptionById(id)

                // The non-null case is tested first here, the reverse order of the other lookups,
                // but the outcomes are the same.
                return@withContext if (data != null) {
                    LocalResult.Success(data)
                } else {
                    LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

//      region with translations

    override suspend fun getAnswerOptionsWithTranslations():
            LocalResult<Map<AnswerOption, List<AnswerOptionTranslation>>> =
        withContext(ioDispatcher) {
            // Returns a map from each answer option to its translations, as the dao builds it.
            try {
                val data =
                    localDatabase.answerOptionDao.getAnswerOptionsWithTranslations()

                return@withContext LocalResult.Success(data)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Answer options of one question with their translations. An empty map is Success.
     */
    override suspend fun getAnswerOptionsWithTranslationsByQuestionId(questionId: Long):
            LocalResult<Map<AnswerOption, List<AnswerOptionTranslation>>> =
        withContext(ioDispatcher) {
            try {
                val data =
                    localDatabase.answerOptionDao
                        .getAnswerOptionsWithTranslationsByQuestionId(questionId)

                return@withContext LocalResult.Success(data)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Answer options with translations filtered to one language in the dao.
     */
    override suspend fun getAnswerOptionsWithTranslationsByLanguageId(languageId: Long):
            LocalResult<Map<AnswerOption, List<AnswerOptionTranslation>>> =
        withContext(ioDispatcher) {
            try {
                val data =
                    localDatabase.answerOptionDao
                        .getAnswerOptionsWithTranslationsByLanguageId(languageId)

                return@withContext LocalResult.Success(data)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Both filters, question and language, run in the dao. The map is wrapped without inspection.
     */
    override suspend fun getAnswerOptionsWithTranslationsByQuestionIdAndLanguageId(
        questionId: Long,
        languageId: Long
    ): LocalResult<Map<AnswerOption, List<AnswerOptionTranslation>>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val result = localDatabase.answerOptionDao
                    .getAnswerOptionsWithTranslationsByQuestionIdAndLanguageId(questionId, languageId)
                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * One answer option with its translations, as a Map. An unknown id still yields Success.
     */
    override suspend fun getAnswerOptionWithTranslationsById(id: Long): LocalResult<Map<AnswerOption, List<AnswerOptionTranslation>>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val result = localDatabase.answerOptionDao.getAnswerOptionWithTranslationsById(id)
                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * One answer option in one language, still returned as a Map. An empty result is not an error.
     */
    override suspend fun getAnswerOptionWithTranslationByAnswerOptionIdAndLanguageId(
        answerOptionId: Long,
        languageId: Long
    ): LocalResult<Map<AnswerOption, List<AnswerOptionTranslation>>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val result = localDatabase.answerOptionDao
                    .getAnswerOptionWithTranslationByAnswerOptionIdAndLanguageId(answerOptionId, languageId)
                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Bulk insert of answer option translations through answerOptionTranslationDao. Any Exception
     * gives CREATING_MODEL_ERROR.
     */
    override suspend fun insertAnswerOptionTranslations(answerOptionTranslations: List<AnswerOptionTranslation>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val result =
                    localDatabase.answerOptionTranslationDao.insert(answerOptionTranslations)
                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalError.CREATING_MODEL_ERROR)
            }

        }

    /**
     * Single answer option translation insert. The dao's Long is wrapped unchanged.
     */
    override suspend fun insertAnswerOptionTranslation(answerOptionTranslation: AnswerOptionTranslation): LocalResult<Long> =
        withContext(ioDispatcher) {
            return@withContext try {
                val result =
                    localDatabase.answerOptionTranslationDao.insert(answerOptionTranslation)
                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalError.CREATING_MODEL_ERROR)
            }
        }

    /**
     * Bulk update of answer option translations. The count is returned unchecked.
     */
    override suspend fun updateAnswerOptionTranslations(answerOptionTranslations: List<AnswerOptionTranslation>): LocalResult<Int> =
        withContext(ioDispatcher) {
            return@withContext try {
                val result =
                    localDatabase.answerOptionTranslationDao.update(answerOptionTranslations)
                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalError.UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Single answer option translation update. A count of 0 is Success.
     */
    override suspend fun updateAnswerOptionTranslation(answerOptionTranslation: AnswerOptionTranslation): LocalResult<Int> =
        withContext(ioDispatcher) {
            return@withContext try {
                val result =
                    localDatabase.answerOptionTranslationDao.update(answerOptionTranslation)
                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalError.UPDATING_MODEL_ERROR)
            }
        }

    /**
     * List upsert of answer option translations, with the combined error code.
     */
    override suspend fun upsertAnswerOptionTranslations(
        answerOptionTranslations: List<AnswerOptionTranslation>
    ): LocalResult<List<Long>> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    localDatabase.answerOptionTranslationDao.upsert(answerOptionTranslations)
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Single answer option translation upsert. The Long from the dao is passed through.
     */
    override suspend fun upsertAnswerOptionTranslation(answerOptionTranslation: AnswerOptionTranslation): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    localDatabase.answerOptionTranslationDao
                        .upsert(answerOptionTranslation)
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Deletes the listed answer option translations in one call.
     */
    override suspend fun deleteAnswerOptionTranslations(answerOptionTranslations: List<AnswerOptionTranslation>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.answerOptionTranslationDao.delete(answerOptionTranslations))
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Forwards answerOptionId to the dao's deleteAnswerOptionsByAnswerId, and wraps the count that
     * method returns.
     */
    override suspend fun deleteAnswerOptionTranslationsByAnswerOptionId(answerOptionId: Long): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    localDatabase.answerOptionTranslationDao
                        .deleteAnswerOptionsByAnswerId(answerOptionId)
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Deletes one answer option translation object. A count of 0 is Success.
     */
    override suspend fun deleteAnswerOptionTranslation(answerOptionTranslation: AnswerOptionTranslation): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    localDatabase.answerOptionTranslationDao
                        .delete(answerOptionTranslation)
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Forwards both ids to the dao's deleteAnswerOptionByAnswerOptionIdAndLanguageId and wraps its
     * count.
     */
    override suspend fun deleteAnswerOptionTranslationByAnswerOptionIdAndLanguageId(
        answerOptionId: Long,
        languageId: Long
    ): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    localDatabase.answerOptionTranslationDao
                        .deleteAnswerOptionByAnswerOptionIdAndLanguageId(
                            answerOptionId,
                            languageId
                        )
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Returns all answer option translations. An empty list is Success.
     */
    override suspend fun getAnswerOptionTranslations(): LocalResult<List<AnswerOptionTranslation>> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    localDatabase.answerOptionTranslationDao
                        .getAnswerOptionTranslations()
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    // ------------------ AnswerOptionTranslation ------------------

    override suspend fun getAnswerOptionTranslationsByAnswerOptionId(
        answerOptionId: Long
    ): LocalResult<List<AnswerOptionTranslation>> = withContext(ioDispatcher) {
        // Returns the translations of one answer option in every language. An empty list is
        // Success.
        try {
            val result = localDatabase.answerOptionTranslationDao.getAnswerOptionTranslationsByAnswerOptionId(answerOptionId)

            return@withContext LocalResult.Success(result)

        } catch (e: Exception) {
            e.printStackTrace()

            return@withContext LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Looks up one answer option translation by answer option and language. The result is read
     * into result and checked for null before it is wrapped.
     */
    override suspend fun getAnswerOptionTranslationByAnswerOptionIdAndLanguageId(
        answerOptionId: Long,
        languageId: Long
    ): LocalResult<AnswerOptionTranslation> =
        withContext(ioDispatcher) {
            try {
                val result =
                    localDatabase.answerOptionTranslationDao.getAnswerOptionTranslationByAnswerOptionIdAndLanguageId(
                        answerOptionId, languageId
                    )

                // A missing row is reported as LOADING_MODEL_ERROR, the same as a failed query, so
                // Success never carries null.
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
        // Bulk user insert through userDao. Any Exception gives CREATING_MODEL_ERROR.
        try {
            val result = localDatabase.userDao.insert(users)

            return@withContext LocalResult.Success(result)
        } catch (e: Exception) {
            e.printStackTrace()

            return@withContext LocalResult.Error(LocalError.CREATING_MODEL_ERROR)
        }
    }

    /**
     * Single user insert. The dao's Long is wrapped in Success.
     */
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

    /**
     * Bulk user update. The count, 0 included, becomes Success.
     */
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

    /**
     * Single user update, with the same count pass-through.
     */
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

    /**
     * List upsert of users, with the combined error code on failure.
     */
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

    /**
     * Single user upsert. The dao's Long is returned unchanged.
     */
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

    /**
     * Deletes the given users in one call. Downloads, sessions and other records tied to them are
     * not addressed by this method.
     */
    override suspend fun deleteUsers(users: List<User>): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val deletions = localDatabase.userDao.delete(users)

                LocalResult.Success(deletions)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(DELETING_MODEL_ERROR)
            }
        }

    /**
     * Deletes one user object. A count of 0 is Success.
     */
    override suspend fun deleteUser(user: User): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            val deletions = localDatabase.userDao.delete(user)

            LocalResult.Success(deletions)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(DELETING_MODEL_ERROR)
        }
    }

    /**
     * Deletes a user by id. No other dao is called here, so rows keyed by that user id are
     * handled, if at all, elsewhere.
     */
    override suspend fun deleteUserById(id: Long): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            val deletions = localDatabase.userDao.deleteUserById(id)

            LocalResult.Success(deletions)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(DELETING_MODEL_ERROR)
        }
    }

    /**
     * Lists every user. An empty list is Success.
     */
    override suspend fun getUsers(): LocalResult<List<User>> = withContext(ioDispatcher) {
        try {
            val users = localDatabase.userDao.getUsers()

            LocalResult.Success(users)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LOADING_MODEL_ERROR)
        }
    }

    /**
     * A null user and a thrown Exception both give LOADING_MODEL_ERROR.
     */
    override suspend fun getUserById(id: Long): LocalResult<User> =withContext(ioDispatcher) {
        try {
            val user = localDatabase.userDao.getUserById(id)
            if (user == null) LocalResult.Error(LOADING_MODEL_ERROR)
            else LocalResult.Success(user)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LOADING_MODEL_ERROR)
        }
    }

    /**
     * Bulk download insert through downloadDao. Any Exception becomes CREATING_MODEL_ERROR.
     */
    override suspend fun insertDownloads(downloads: List<Download>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                val ids = localDatabase.downloadDao.insert(downloads)

                LocalResult.Success(ids)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(CREATING_MODEL_ERROR)
            }
        }

    /**
     * Single download insert. The dao's Long is wrapped in Success.
     */
    override suspend fun insertDownload(download: Download): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                val id = localDatabase.downloadDao.insert(download)

                LocalResult.Success(id)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(CREATING_MODEL_ERROR)
            }
        }

    /**
     * Bulk download update. The count is passed up unchecked.
     */
    override suspend fun updateDownloads(downloads: List<Download>): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val updates = localDatabase.downloadDao.update(downloads)

                LocalResult.Success(updates)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Single download update. A count of 0 is Success.
     */
    override suspend fun updateDownload(download: Download): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.downloadDao.update(download))
        } catch (e: Exception){
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
        }
    }

    /**
     * List upsert of downloads, with the combined error code on failure.
     */
    override suspend fun upsertDownloads(downloads: List<Download>): LocalResult<List<Long>> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.downloadDao.upsert(downloads))
        } catch (e: Exception){
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
        }
    }

    /**
     * Single download upsert. The dao's Long is returned unchanged.
     */
    override suspend fun upsertDownload(download: Download): LocalResult<Long> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.downloadDao.upsert(download))
        } catch (e: Exception){
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
        }
    }

    /**
     * Deletes the given downloads in one call.
     */
    override suspend fun deleteDownloads(downloads: List<Download>): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.downloadDao.delete(downloads))
        } catch (e: Exception){
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * Deletes every download of one user by userId. The count is Success.
     */
    override suspend fun deleteDownloadsByUserId(userId: Long): LocalResult<Int>  = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.downloadDao.deleteDownloadsByUserId(userId))
        } catch (e: Exception){
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * Deletes every download of one version by versionId. The version row is not addressed here.
     */
    override suspend fun deleteDownloadsByVersionId(versionId: Long): LocalResult<Int>  = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.downloadDao.deleteDownloadsByVersionId(versionId))
        } catch (e: Exception){
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * Deletes one download object. A count of 0 is Success.
     */
    override suspend fun deleteDownload(download: Download): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.downloadDao.delete(download))
        } catch (e: Exception){
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * Deletes a download by id. An Exception gives DELETING_MODEL_ERROR.
     */
    override suspend fun deleteDownloadById(id: Long): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.downloadDao.deleteDownloadById(id))
        } catch (e: Exception){
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    //----------------------------------------------------------------------
    //
    //  PUBLIC INTERFACE
    //
    //----------------------------------------------------------------------

    override suspend fun getDownloads(): LocalResult<List<Download>> = withContext(ioDispatcher) {

        // The try expression's value, Success or Error, is what withContext returns.
        return@withContext try {

            // Lists every download. The list passes through let into Success, even when it is
            // empty.
            localDatabase.downloadDao.getDownloads().let {

                LocalResult.Success(it)
            }
        }
        catch (e: Exception) {

            e.printStackTrace()

            LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Lists the downloads of one user. userId is passed to the dao by name.
     */
    override suspend fun getDownloadsByUserId(
        userId: Long
    ): LocalResult<List<Download>> = withContext(ioDispatcher) {

        return@withContext try {

            localDatabase.downloadDao.getDownloadsByUserId(
                userId = userId
            ).let {

                LocalResult.Success(it)
            }
        }
        catch (e: Exception) {

            e.printStackTrace()

            LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Lists the downloads of one version. An empty list is Success.
     */
    override suspend fun getDownloadsByVersionId(
        versionId: Long
    ): LocalResult<List<Download>> = withContext(ioDispatcher) {

        return@withContext try {

            localDatabase.downloadDao.getDownloadsByVersionId(
                versionId = versionId
            ).let {

                LocalResult.Success(it)
            }
        }
        catch (e: Exception) {

            e.printStackTrace()

            LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * A null download and a thrown Exception both give LOADING_MODEL_ERROR.
     */
    override suspend fun getDownloadById(id: Long): LocalResult<Download> = withContext(ioDispatcher) {

        return@withContext try {

            // ?.let builds Success only for a non-null Download; a null skips it and reaches the
            // elvis Error.
            localDatabase.downloadDao.getDownloadById(id)?.let {

                LocalResult.Success(it)
            }?: LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
        }
        catch (e: Exception) {

            e.printStackTrace()

            LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Bulk session insert through sessionDao. Any Exception becomes CREATING_MODEL_ERROR.
     */
    override suspend fun insertSessions(sessions: List<Session>): LocalResult<List<Long>> = withContext(ioDispatcher) {

        return@withContext try {

            localDatabase.sessionDao.insert(sessions).let {

                LocalResult.Success(it)
            }
        }
        catch (e: Exception) {

            e.printStackTrace()

            LocalResult.Error(LocalError.CREATING_MODEL_ERROR)
        }
    }

    /**
     * Single session insert. The dao's Long is wrapped through let.
     */
    override suspend fun insertSession(session: Session): LocalResult<Long> = withContext(ioDispatcher) {

        return@withContext try {

            localDatabase.sessionDao.insert(session).let {

                LocalResult.Success(it)
            }
        }
        catch (e: Exception) {

            e.printStackTrace()

            LocalResult.Error(LocalError.CREATING_MODEL_ERROR)
        }
    }

    /**
     * Bulk session update. The count is passed up unchecked.
     */
    override suspend fun updateSessions(sessions: List<Session>): LocalResult<Int> = withContext(ioDispatcher) {

        return@withContext try {

            localDatabase.sessionDao.update(sessions).let {

                LocalResult.Success(it)
            }
        }
        catch (e: Exception) {

            e.printStackTrace()

            LocalResult.Error(LocalError.UPDATING_MODEL_ERROR)
        }
    }

    /**
     * Single session update. A count of 0 is Success.
     */
    override suspend fun updateSession(session: Session): LocalResult<Int> = withContext(ioDispatcher) {

        return@withContext try {

            localDatabase.sessionDao.update(session).let {

                LocalResult.Success(it)
            }
        }
        catch (e: Exception) {

            e.printStackTrace()

            LocalResult.Error(LocalError.UPDATING_MODEL_ERROR)
        }
    }

    /**
     * List upsert of sessions, with the combined error code on failure.
     */
    override suspend fun upsertSessions(sessions: List<Session>): LocalResult<List<Long>> = withContext(
        ioDispatcher
    ) {
        try {
            val result = localDatabase.sessionDao.upsert(sessions)
            LocalResult.Success(result)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
        }
    }

    /**
     * Single session upsert. The dao's Long is returned unchanged.
     */
    override suspend fun upsertSession(session: Session): LocalResult<Long> = withContext(ioDispatcher) {
        try {
            val result = localDatabase.sessionDao.upsert(session)
            LocalResult.Success(result)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
        }
    }

    /**
     * Deletes the given sessions in one call.
     */
    override suspend fun deleteSessions(sessions: List<Session>): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            val result = localDatabase.sessionDao.delete(sessions)
            LocalResult.Success(result)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * Deletes every session of one user by userId. Viewed items of those sessions are not
     * addressed here.
     */
    override suspend fun deleteSessionsByUserId(userId: Long): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            val result = localDatabase.sessionDao.deleteSessionsByUserId(userId)
            LocalResult.Success(result)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * Deletes one session object. A count of 0 is Success.
     */
    override suspend fun deleteSession(session: Session): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            val result = localDatabase.sessionDao.delete(session)
            LocalResult.Success(result)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * Deletes a session by id. An Exception gives DELETING_MODEL_ERROR.
     */
    override suspend fun deleteSessionById(id: Long): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            val result = localDatabase.sessionDao.deleteSessionById(id)
            LocalResult.Success(result)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * Lists every session. An empty list is Success.
     */
    override suspend fun getSessions(): LocalResult<List<Session>> = withContext(ioDispatcher) {
        try {
            val result = localDatabase.sessionDao.getSessions()
            LocalResult.Success(result)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Lists the sessions of one user. A user without sessions yields an empty list.
     */
    override suspend fun getSessionsByUserId(userId: Long): LocalResult<List<Session>> = withContext(ioDispatcher) {
        try {
            val result = localDatabase.sessionDao.getSessionsByUserId(userId)
            LocalResult.Success(result)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * A null session and a thrown Exception both give LOADING_MODEL_ERROR.
     */
    override suspend fun getSessionById(id: Long): LocalResult<Session> {
        return withContext(ioDispatcher) {
            try {
                val session = localDatabase
                    .sessionDao
                    .getSessionById(id)

                if (session == null) {
                    LocalResult.Error(
                        localError = LocalError.LOADING_MODEL_ERROR
                    )
                }
                else {
                    LocalResult.Success(session)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(
                    localError = LocalError.LOADING_MODEL_ERROR
                )
            }
        }
    }

    /**
     * Bulk insert of viewed items through viewedItemDao. Any Exception becomes
     * CREATING_MODEL_ERROR.
     */
    override suspend fun insertViewedItems(viewedItems: List<ViewedItem>): LocalResult<List<Long>> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase
                    .viewedItemDao
                    .insert(viewedItems)

                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(
                    localError = LocalError.CREATING_MODEL_ERROR
                )
            }
        }
    }

    /**
     * Single viewed item insert. The dao's Long is wrapped in Success.
     */
    override suspend fun insertViewedItem(viewedItem: ViewedItem): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase
                    .viewedItemDao
                    .insert(viewedItem)

                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(
                    localError = LocalError.CREATING_MODEL_ERROR
                )
            }
        }
    }

    /**
     * Bulk update of viewed items. The count is passed up unchecked.
     */
    override suspend fun updateViewedItems(viewedItems: List<ViewedItem>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase
                    .viewedItemDao
                    .update(viewedItems)

                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(
                    localError = LocalError.UPDATING_MODEL_ERROR
                )
            }
        }
    }

    /**
     * Single viewed item update. A count of 0 is Success.
     */
    override suspend fun updateViewedItem(viewedItem: ViewedItem): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase
                    .viewedItemDao
                    .update(viewedItem)

                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(
                    localError = LocalError.UPDATING_MODEL_ERROR
                )
            }
        }
    }

    /**
     * List upsert of viewed items, with the combined error code on failure.
     */
    override suspend fun upsertViewedItems(viewedItems: List<ViewedItem>): LocalResult<List<Long>> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase
                    .viewedItemDao
                    .upsert(viewedItems)

                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(
                    localError = LocalError.CREATING_OR_UPDATING_MODEL_ERROR
                )
            }
        }
    }

    /**
     * Single viewed item upsert. The dao's Long is returned unchanged.
     */
    override suspend fun upsertViewedItem(viewedItem: ViewedItem): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase
                    .viewedItemDao
                    .upsert(viewedItem)

                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(
                    localError = LocalError.CREATING_OR_UPDATING_MODEL_ERROR
                )
            }
        }
    }

    /**
     * Deletes the given viewed items in one call.
     */
    override suspend fun deleteViewedItems(viewedItems: List<ViewedItem>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase
                    .viewedItemDao
                    .delete(viewedItems)

                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(
                    localError = LocalError.DELETING_MODEL_ERROR
                )
            }
        }
    }

    /**
     * Forwards sessionId to the dao's deleteViewedItemBySessionId and wraps the count it returns.
     */
    override suspend fun deleteViewedItemsBySessionId(sessionId: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    localDatabase.viewedItemDao.deleteViewedItemBySessionId(sessionId)
                )
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    /**
     * Deletes one viewed item object. A count of 0 is Success.
     */
    override suspend fun deleteViewedItem(viewedItem: ViewedItem): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.viewedItemDao.delete(viewedItem))
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    /**
     * Deletes a viewed item by id. An Exception gives DELETING_MODEL_ERROR.
     */
    override suspend fun deleteViewedItemById(id: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.viewedItemDao.deleteViewedItemById(id))
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    /**
     * Lists every viewed item. An empty list is Success.
     */
    override suspend fun getViewedItems(): LocalResult<List<ViewedItem>> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.viewedItemDao.getViewedItems())
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Lists the viewed items of one session. An empty list is Success.
     */
    override suspend fun getViewedItemsBySessionId(sessionId: Long): LocalResult<List<ViewedItem>> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    localDatabase.viewedItemDao.getViewedItemsBySessionId(sessionId)
                )
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * A null viewed item and a thrown Exception both give LOADING_MODEL_ERROR.
     */
    override suspend fun getViewedItemById(id: Long): LocalResult<ViewedItem> =
        withContext(ioDispatcher) {
            try {
                val viewedItem = localDatabase.viewedItemDao.getViewedItemById(id)
                if (viewedItem == null) {
                    LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                } else {
                    LocalResult.Success(viewedItem)
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Bulk insert of concluded items through concludedItemDao. Any Exception becomes
     * CREATING_MODEL_ERROR.
     */
    override suspend fun insertConcludedItems(concludedItems: List<ConcludedItem>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    localDatabase.concludedItemDao.insert(concludedItems)
                )
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    /**
     * Single concluded item insert. The dao's Long is wrapped in Success.
     */
    override suspend fun insertConcludedItem(concludedItem: ConcludedItem): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    localDatabase.concludedItemDao.insert(concludedItem)
                )
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    /**
     * Bulk update of concluded items. The count is returned through return@withContext.
     */
    override suspend fun updateConcludedItems(concludedItems: List<ConcludedItem>): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                return@withContext LocalResult.Success(
                    localDatabase.concludedItemDao.update(concludedItems))
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Single concluded item update. A count of 0 is Success.
     */
    override suspend fun updateConcludedItem(concludedItem: ConcludedItem): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                return@withContext LocalResult.Success(
                    localDatabase.concludedItemDao.update(concludedItem))
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }

    /**
     * List upsert of concluded items, with the combined error code on failure.
     */
    override suspend fun upsertConcludedItems(concludedItems: List<ConcludedItem>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                return@withContext LocalResult.Success(
                    localDatabase.concludedItemDao.upsert(concludedItems))
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Single concluded item upsert. The dao's Long is returned unchanged.
     */
    override suspend fun upsertConcludedItem(concludedItem: ConcludedItem): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                return@withContext LocalResult.Success(
                    localDatabase.concludedItemDao.upsert(concludedItem))
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Deletes the given concluded items in one call.
     */
    override suspend fun deleteConcludedItems(concludedItems: List<ConcludedItem>): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                return@withContext LocalResult.Success(
                    localDatabase.concludedItemDao.delete(concludedItems))
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    /**
     * Deletes every concluded item of one user by userId.
     */
    override suspend fun deleteConcludedItemsByUserId(userId: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                return@withContext LocalResult.Success(
                    localDatabase.concludedItemDao.deleteConcludedItemsByUserId(userId))
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    /**
     * Deletes one concluded item object. A count of 0 is Success.
     */
    override suspend fun deleteConcludedItem(concludedItem: ConcludedItem): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                return@withContext LocalResult.Success(
                    localDatabase.concludedItemDao.delete(concludedItem))
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    /**
     * Deletes a concluded item by id. An Exception gives DELETING_MODEL_ERROR.
     */
    override suspend fun deleteConcludedItemById(id: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                return@withContext LocalResult.Success(
                    localDatabase.concludedItemDao.deleteConcludedItemById(id))
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    /**
     * Lists every concluded item. An empty list is Success.
     */
    override suspend fun getConcludedItems(): LocalResult<List<ConcludedItem>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val concludedItemDao = localDatabase.concludedItemDao
                val modelList = concludedItemDao.getConcludedItems()
                LocalResult.Success(modelList)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Lists the concluded items of one user. An empty list is Success.
     */
    override suspend fun getConcludedItemsByUserId(userId: Long): LocalResult<List<ConcludedItem>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val concludedItemDao = localDatabase.concludedItemDao
                val modelList = concludedItemDao.getConcludedItemsByUserId(userId)
                LocalResult.Success(modelList)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * A null item and a thrown Exception both give LOADING_MODEL_ERROR. The local named modelList
     * holds a single nullable item, not a list.
     */
    override suspend fun getConcludedItemById(id: Long): LocalResult<ConcludedItem> =
        withContext(ioDispatcher) {
            return@withContext try {
                val concludedItemDao = localDatabase.concludedItemDao
                val modelList = concludedItemDao.getConcludedItemById(id)
                modelList?.let {
                    LocalResult.Success(it)
                } ?: kotlin.run {
                    LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Bulk insert of favorite items through favoriteItemDao. Any Exception becomes
     * CREATING_MODEL_ERROR.
     */
    override suspend fun insertFavoriteItems(favoriteItems: List<FavoriteItem>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val dao = localDatabase.favoriteItemDao
                val insertResult = dao.insert(favoriteItems)
                LocalResult.Success(insertResult)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    /**
     * Single favorite item insert. The dao's Long is wrapped in Success.
     */
    override suspend fun insertFavoriteItem(favoriteItem: FavoriteItem): LocalResult<Long> =
        withContext(ioDispatcher) {
            return@withContext try {
                val dao = localDatabase.favoriteItemDao
                val insertResult = dao.insert(favoriteItem)
                LocalResult.Success(insertResult)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    /**
     * Bulk update of favorite items. The count is passed up unchecked.
     */
    override suspend fun updateFavoriteItems(favoriteItems: List<FavoriteItem>): LocalResult<Int> =
        withContext(ioDispatcher) {
            return@withContext try {
                val dao = localDatabase.favoriteItemDao
                val updateResult = dao.update(favoriteItems)
                LocalResult.Success(updateResult)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Single favorite item update. A count of 0 is Success.
     */
    override suspend fun updateFavoriteItem(favoriteItem: FavoriteItem): LocalResult<Int> =
        withContext(ioDispatcher) {
            return@withContext try {
                val dao = localDatabase.favoriteItemDao
                val updateResult = dao.update(favoriteItem)
                LocalResult.Success(updateResult)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }

    /**
     * List upsert of favorite items, with the combined error code on failure.
     */
    override suspend fun upsertFavoriteItems(favoriteItems: List<FavoriteItem>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val dao = localDatabase.favoriteItemDao
                val upsertResult = dao.upsert(favoriteItems)
                LocalResult.Success(upsertResult)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Single favorite item upsert. The dao's Long is returned through return@withContext.
     */
    override suspend fun upsertFavoriteItem(favoriteItem: FavoriteItem): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase.favoriteItemDao.upsert(favoriteItem)

                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Deletes the given favorite items in one call.
     */
    override suspend fun deleteFavoriteItems(favoriteItems: List<FavoriteItem>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase.favoriteItemDao.delete(favoriteItems)

                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Deletes every favorite item of one user by userId.
     */
    override suspend fun deleteFavoriteItemsByUserId(userId: Long): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase.favoriteItemDao.deleteFavoriteItemsByUserId(userId)

                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Deletes one favorite item object. A count of 0 is Success.
     */
    override suspend fun deleteFavoriteItem(favoriteItem: FavoriteItem): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase.favoriteItemDao.delete(favoriteItem)

                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Deletes a favorite item by id. An Exception gives DELETING_MODEL_ERROR.
     */
    override suspend fun deleteFavoriteItemById(id: Long): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase.favoriteItemDao.deleteFavoriteItemById(id)

                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Lists every favorite item. An empty list is Success.
     */
    override suspend fun getFavoriteItems(): LocalResult<List<FavoriteItem>> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase.favoriteItemDao.getFavoriteItems()

                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    /**
     * Lists the favorite items of one user. A user without favorites yields an empty list.
     */
    override suspend fun getFavoriteItemsByUserId(userId: Long): LocalResult<List<FavoriteItem>> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase.favoriteItemDao.getFavoriteItemsByUserId(userId)

                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    /**
     * Looks up one favorite item by id. A thrown failure gives LOADING_MODEL_ERROR, the same code
     * the null case gets.
     */
    override suspend fun getFavoriteItemById(id: Long): LocalResult<FavoriteItem> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase.favoriteItemDao.getFavoriteItemById(id)

                // A missing row is reported as a loading error
                return@withContext if (result == null) {
                    LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
                } else {
                    LocalResult.Success(result)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    /**
     * Looks up by the item and user pair, with itemId passed first. A thrown failure and a missing
     * row share LOADING_MODEL_ERROR.
     */
    override suspend fun getFavoriteItemByItemIdAndUserId(
        itemId: Long,
        userId: Long
    ): LocalResult<FavoriteItem> = withContext(ioDispatcher) {
        try {
            val item = localDatabase.favoriteItemDao.getFavoriteItemByItemIdAndUserId(itemId, userId)
            // A missing item is reported as a loading error
            return@withContext if (item == null) {
                LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
            } else {
                LocalResult.Success(item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Bulk insert of answered questions through questionAnsweredDao. Any Exception becomes
     * CREATING_MODEL_ERROR.
     */
    override suspend fun insertQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                val result = localDatabase.questionAnsweredDao.insert(questionsAnswered)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.CREATING_MODEL_ERROR)
            }
        }

    /**
     * Single answered-question insert. The dao's Long is wrapped in Success.
     */
    override suspend fun insertQuestionAnswered(questionAnswered: QuestionAnswered): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                val result = localDatabase.questionAnsweredDao.insert(questionAnswered)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.CREATING_MODEL_ERROR)
            }
        }

    /**
     * Bulk update of answered questions. The count is passed up unchecked.
     */
    override suspend fun updateQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val result = localDatabase.questionAnsweredDao.update(questionsAnswered)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Single answered-question update. A count of 0 is Success.
     */
    override suspend fun updateQuestionAnswered(questionAnswered: QuestionAnswered): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val result = localDatabase.questionAnsweredDao.update(questionAnswered)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.UPDATING_MODEL_ERROR)
            }
        }

    /**
     * List upsert of answered questions, with the combined error code on failure.
     */
    override suspend fun upsertQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                val result = localDatabase.questionAnsweredDao.upsert(questionsAnswered)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Single answered-question upsert. The dao's Long is returned unchanged.
     */
    override suspend fun upsertQuestionAnswered(questionAnswered: QuestionAnswered): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                val result = localDatabase.questionAnsweredDao.upsert(questionAnswered)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    //QuestionAnswered
    override suspend fun getQuestionsAnswered(): LocalResult<List<QuestionAnswered>> =
        withContext(ioDispatcher) {
            // Lists every answered-question record. An empty list is Success.
            return@withContext try {
                val models: List<QuestionAnswered> =
                    localDatabase.questionAnsweredDao.getQuestionsAnswered()
                LocalResult.Success(models)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * Lists the answered questions of one user. An empty list is Success.
     */
    override suspend fun getQuestionsAnsweredByUserId(userId: Long): LocalResult<List<QuestionAnswered>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val models: List<QuestionAnswered> =
                    localDatabase.questionAnsweredDao.getQuestionsAnsweredByUserId(userId)
                LocalResult.Success(models)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }


    /**
     * A null record and a thrown Exception both give LOADING_MODEL_ERROR.
     */
    override suspend fun getQuestionAnsweredById(id: Long): LocalResult<QuestionAnswered> =
        withContext(ioDispatcher) {
            return@withContext try {
                val model: QuestionAnswered? =
                    localDatabase.questionAnsweredDao.getQuestionAnsweredById(id)

                // The annotation silences the IDE inspection that suggests rewriting this if into
                // an elvis. The if form works the same and is kept as written.
                @Suppress("IfThenToElvis")
                if (model == null) {
                    LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                } else {
                    LocalResult.Success(model)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }



    /**
     * Deletes the given answered-question records in one call. The local named models holds the
     * dao's Int result.
     */
    override suspend fun deleteQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): LocalResult<Int> =
        withContext(ioDispatcher) {
            return@withContext try {
                val models: Int = localDatabase.questionAnsweredDao.delete(questionsAnswered)
                LocalResult.Success(models)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    /**
     * Deletes every answered-question record of one user by userId.
     */
    override suspend fun deleteQuestionsAnsweredByUserId(userId: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            return@withContext try {
                val models: Int =
                    localDatabase.questionAnsweredDao.deleteQuestionsAnsweredByUserId(userId)
                LocalResult.Success(models)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    /**
     * Deletes one answered-question record. A count of 0 is Success.
     */
    override suspend fun deleteQuestionAnswered(questionAnswered: QuestionAnswered): LocalResult<Int> =
        withContext(ioDispatcher) {
            return@withContext try {
                val models: Int = localDatabase.questionAnsweredDao.delete(questionAnswered)
                LocalResult.Success(models)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }


    /**
     * Deletes an answered-question record by id. An Exception gives DELETING_MODEL_ERROR.
     */
    override suspend fun deleteQuestionAnsweredById(id: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            return@withContext try {
                val models: Int = localDatabase.questionAnsweredDao.deleteQuestionAnsweredById(id)
                LocalResult.Success(models)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
}
