package com.zalnobex.grutas_de_mira_de_aire.data

import android.content.Context
import android.util.Log
import com.zalnobex.application_data_settings.ApplicationDataSettings
import com.zalnobex.application_data_settings.ApplicationDataSettingsImpl
import com.zalnobex.data_source.DataResult
import com.zalnobex.data_source.DataSource
import com.zalnobex.data_source.DataSourceImpl
import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AnswerOption
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.ConcludedItem
import com.zalnobex.domain.model.Download
import com.zalnobex.domain.model.Favorite
import com.zalnobex.domain.model.GalleryImage
import com.zalnobex.domain.model.Item
import com.zalnobex.domain.model.Language
import com.zalnobex.domain.model.Organization
import com.zalnobex.domain.model.Question
import com.zalnobex.domain.model.QuestionAnswered
import com.zalnobex.domain.model.Section
import com.zalnobex.domain.model.Session
import com.zalnobex.domain.model.SlideshowImage
import com.zalnobex.domain.model.Tour
import com.zalnobex.domain.model.User
import com.zalnobex.domain.model.Version
import com.zalnobex.domain.model.ViewedItem
import com.zalnobex.grutas_de_mira_de_aire.data.deleteGalleryImage as deleteGalleryImageInternal
import com.zalnobex.grutas_de_mira_de_aire.data.deleteGalleryImages as deleteGalleryImagesInternal
import com.zalnobex.grutas_de_mira_de_aire.data.deleteItem as deleteItemWork
import com.zalnobex.grutas_de_mira_de_aire.data.deleteItems as deleteItemsWork
import com.zalnobex.grutas_de_mira_de_aire.data.deleteQuestions as deleteQuestionsTask
import com.zalnobex.grutas_de_mira_de_aire.data.deleteQuestionsAnswered as deleteQuestionsAnsweredBlock
import com.zalnobex.grutas_de_mira_de_aire.data.deleteSection as deleteSectionBlock
import com.zalnobex.grutas_de_mira_de_aire.data.deleteSections as deleteSectionsBlock
import com.zalnobex.grutas_de_mira_de_aire.data.saveAnswerOption as saveAnswerOptionWithTranslation
import com.zalnobex.grutas_de_mira_de_aire.data.saveAnswerOptions as saveAnswerOptionsWithTranslations
import com.zalnobex.grutas_de_mira_de_aire.data.saveConcludedItem as saveConcludedItemBlock
import com.zalnobex.grutas_de_mira_de_aire.data.saveConcludedItems as saveConcludedItemsBlock
import com.zalnobex.grutas_de_mira_de_aire.data.saveItem as saveItemWork
import com.zalnobex.grutas_de_mira_de_aire.data.saveItems as saveItemsWork
import com.zalnobex.grutas_de_mira_de_aire.data.saveOrganization as saveOrganizationTask
import com.zalnobex.grutas_de_mira_de_aire.data.saveSection as saveSectionBlock
import com.zalnobex.grutas_de_mira_de_aire.data.saveSections as saveSectionsBlock
import com.zalnobex.grutas_de_mira_de_aire.data.saveSlideshowImage as saveSlideshowImageOnIo
import com.zalnobex.grutas_de_mira_de_aire.data.saveSlideshowImages as saveSlideshowImagesOnIo
import com.zalnobex.grutas_de_mira_de_aire.data.saveTour as saveTourInner
import com.zalnobex.grutas_de_mira_de_aire.data.saveTours as saveToursInner
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDomainModel
import java.io.InputStream
import kotlin.jvm.Volatile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Log tag used by the methods that pass TAG. Several other methods pass the literal
 * "RepositoryImpl", and a few use RepositoryImpl::class.java.simpleName, which gives the same text
 * as long as the class keeps its name. Because the constant is internal, other files in the module
 * can log under the same tag.
 */
internal const val TAG = "RepositoryImpl"


/**
 * The dataSource is internal rather than private, so code in the same module can reach it, such as
 * the action classes and helper functions that receive this@RepositoryImpl. ioDispatcher is the
 * context the data source methods switch to before touching dataSource.
 */
class RepositoryImpl(
    internal val dataSource: DataSource,
    private val applicationDataSettings: ApplicationDataSettings,
    private val ioDispatcher: CoroutineDispatcher
) : Repository {
    /**
     * Holds the single instance that getInstance hands out for the whole process.
     */
    companion object {
        @Volatile
        private var repositoryInstance: Repository? = null
        /**
         * Returns the cached repository, or builds one from the DataSourceImpl and
         * ApplicationDataSettingsImpl singletons for this context and package name, using
         * Dispatchers.IO. Once an instance exists, later arguments are ignored: a second call with
         * a different appPackageName still returns the first instance.
         */
        fun getInstance(context: Context, appPackageName: String): Repository {
            // Locking on the companion object stops two threads that call at the same moment from
            // each building an instance. The second caller waits, then finds repositoryInstance
            // already set and returns it.
            return synchronized(this) {
                // The elvis returns the cached instance when one exists. A new RepositoryImpl is
                // built only when the field is still null.
                repositoryInstance ?: RepositoryImpl(
                    DataSourceImpl.getInstance(context, appPackageName),
                    ApplicationDataSettingsImpl.getInstance(context, appPackageName),
                    Dispatchers.IO
                ).also {
                    // The new instance is stored inside also{} before it is returned, so every
                    // later call takes the cached branch of the elvis.
                    repositoryInstance = it
                }
            }
        }
    }

    /**
     * Copies each field of AppSettings into the settings store through its matching setter, in the
     * order written, and then reports success. This runs on the caller's coroutine context, not on
     * ioDispatcher. If a setter throws, the exception propagates and the fields set before it stay
     * written while the later ones keep their old values.
     */
    override suspend fun saveAppSettings(appSettings: AppSettings): RepositoryResult<Boolean> {
        // Guarda las configuraciones de la aplicación
        applicationDataSettings.setFilesDir(appSettings.filesDir)
        // Each flag is written on its own, so a reader running concurrently can see some fields
        // already updated and others not yet.
        applicationDataSettings.setInstalledFromPlayStore(appSettings.installedFromPlayStore)
        applicationDataSettings.setStatisticsEnabled(appSettings.statisticsEnabled)
        applicationDataSettings.setDetectionEnabled(appSettings.detectionEnabled)
        applicationDataSettings.setDeviceLanguageCode(appSettings.deviceLanguageCode)
        // The initial language id and code are stored as separate entries. Nothing here checks
        // that they name the same language, so callers must pass a consistent pair, or
        // getAppSettings will return a mismatched id and code.
        applicationDataSettings.setInitialLanguageId(appSettings.initialLanguageId)
        applicationDataSettings.setInitialLanguageCode(appSettings.initialLanguageCode)
        applicationDataSettings.setStatisticsWorkerId(appSettings.statisticsWorkerId)
        applicationDataSettings.setStatisticsWorkerEnabled(appSettings.statisticsWorkerEnabled)
        applicationDataSettings.setFontSizeId(appSettings.fontSizeId)
        applicationDataSettings.setCurrentUserId(appSettings.currentUserId)
        // The current language id and code form a second independent pair, saved the same way as
        // the initial pair above.
        applicationDataSettings.setCurrentLanguageId(appSettings.currentLanguageId)
        applicationDataSettings.setCurrentLanguageCode(appSettings.currentLanguageCode)
        // The version id and code are stored separately as well, and getAppSettings reads them
        // back with no default applied.
        applicationDataSettings.setCurrentVersionId(appSettings.currentVersionId)
        applicationDataSettings.setCurrentVersionCode(appSettings.currentVersionCode)
        // The organization, tour, section and item ids are saved as given. getAppSettings later
        // turns a null tour, section or item id into -1L, but it passes the organization id
        // through as it is.
        applicationDataSettings.setCurrentOrganizationId(appSettings.currentOrganizationId)
        applicationDataSettings.setCurrentTourId(appSettings.currentTourId)
        applicationDataSettings.setCurrentSectionId(appSettings.currentSectionId)
        applicationDataSettings.setCurrentItemId(appSettings.currentItemId)

        // The Boolean carries no information beyond having reached this line, because no setter
        // result is inspected.
        return RepositoryResult.Success(true)
    }



    // Reads each stored setting in turn from the application data settings and
    // combines them into one AppSettings value.
    override suspend fun getAppSettings():
            RepositoryResult<AppSettings> {
        // The files dir and the flag getters below get no default, so whatever the store returns
        // passes straight into AppSettings.
        val filesDir = applicationDataSettings.getFilesDir()
        val installedFromPlayStore = applicationDataSettings.getInstalledFromPlayStore()
        val statisticsEnabled = applicationDataSettings.getStatisticsEnabled()
        val detectionEnabled = applicationDataSettings.getDetectionEnabled()
        // Getters that can return null get defaults here: an empty string for language codes and
        // -1L for ids. For example, if getCurrentTourId() returns null, currentTourId becomes -1L,
        // so callers should read -1L as "no stored id" and never as a real row id.
        val deviceLanguageCode = applicationDataSettings.getDeviceLanguageCode() ?: ""
        // -1L is the sentinel for a missing initial language id. It matches the default used for
        // the current language, tour, section and item ids below.
        val initialLanguageId = applicationDataSettings.getInitialLanguageId() ?: -1L
        val initialLanguageCode = applicationDataSettings.getInitialLanguageCode() ?: ""
        // The statistics worker id and enabled flag are read with no fallback, unlike the language
        // ids around them.
        val statisticsWorkerId = applicationDataSettings.getStatisticsWorkerId()
        val statisticsWorkerEnabled = applicationDataSettings.getStatisticsWorkerEnabled()
        val fontSizeId = applicationDataSettings.getFontSizeId()
        val currentUserId = applicationDataSettings.getCurrentUserId()
        val currentLanguageId = applicationDataSettings.getCurrentLanguageId() ?: -1L
        val currentLanguageCode = applicationDataSettings.getCurrentLanguageCode() ?: ""
        // The version and organization ids get no -1L fallback, unlike the language, tour, section
        // and item ids. Their nullability follows the store's getter types.
        val currentVersionId = applicationDataSettings.getCurrentVersionId()
        val currentVersionCode = applicationDataSettings.getCurrentVersionCode()
        val currentOrganizationId = applicationDataSettings.getCurrentOrganizationId()
        val currentTourId = applicationDataSettings.getCurrentTourId() ?: -1L
        val currentSectionId = applicationDataSettings.getCurrentSectionId() ?: -1L
        val currentItemId = applicationDataSettings.getCurrentItemId() ?: -1L

        // Named arguments make the order of the reads above irrelevant. Each field is read back
        // from the same entry that saveAppSettings writes, so a saved value returns unchanged
        // unless the getter gave null and a default was applied.
        val appSettings = AppSettings(
            filesDir = filesDir,
            installedFromPlayStore = installedFromPlayStore,
            statisticsEnabled = statisticsEnabled,
            detectionEnabled = detectionEnabled,
            deviceLanguageCode = deviceLanguageCode,
            initialLanguageId = initialLanguageId,
            initialLanguageCode = initialLanguageCode,
            statisticsWorkerId = statisticsWorkerId,
            statisticsWorkerEnabled = statisticsWorkerEnabled,
            fontSizeId = fontSizeId,
            currentUserId = currentUserId,
            currentLanguageId = currentLanguageId,
            currentLanguageCode = currentLanguageCode,
            currentVersionId = currentVersionId,
            currentVersionCode = currentVersionCode,
            currentOrganizationId = currentOrganizationId,
            currentTourId = currentTourId,
            currentSectionId = currentSectionId,
            currentItemId = currentItemId
        )
        // There is no error branch: missing values become the defaults above, so this method
        // always returns Success.
        return RepositoryResult.Success(appSettings)
    }



    // Implements the repository's user and session operations by running data source
    // calls on the IO dispatcher and mapping their results to domain results.
    override suspend fun saveUsers(users: List<User>): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // Maps every User to its data model and upserts the whole list in one data source
            // call. On success the payload is dropped and true is returned; on error the
            // DataSource.Error goes through getRepositoryErrorFromDataError. An empty list is
            // still passed on as one call.
            return@withContext when (val result = dataSource.upsertUsers(users.map { it.asDataModel() })) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    /**
     * Single-user form of saveUsers: one upsert of the mapped user, reduced to true or a
     * translated error.
     */
    override suspend fun saveUser(user: User): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            return@withContext when (val result = dataSource.upsertUser(user.asDataModel())) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    /**
     * Deletes by handing over mapped data models, so the data source decides which stored rows
     * match them. Rows it does not find are not reported here unless the data source returns an
     * Error.
     */
    override suspend fun deleteUsers(users: List<User>): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            return@withContext when (val result = dataSource.deleteUsers(users.map { it.asDataModel() })) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    /**
     * Single-user form of deleteUsers, with the same reduction of the result to true or a
     * translated error.
     */
    override suspend fun deleteUser(user: User): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            return@withContext when (val result = dataSource.deleteUser(user.asDataModel())) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    /**
     * A delete by id returns a DataResult<Int>. The Int is only logged, so a Success carrying 0
     * still gives Success(true), and this method does not report a missing id as an error.
     */
    override suspend fun deleteUserById(userId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            val delete: DataResult<Int> = dataSource.deleteUserById(userId)
            return@withContext when (delete) {
                is DataResult.Success -> RepositoryResult.Success<Boolean>(true.also {
                    Log.i(RepositoryImpl::class.java.simpleName,
                        "deleteUserById() - user -> " + delete.data)
                })
                is DataResult.Error -> getRepositoryErrorFromDataError(delete.error)
            }
        }

    /**
     * Maps every stored user to a domain User. A Success with no rows gives an empty list; if the
     * data source reports EMPTY_DATA_ERROR instead, the caller gets
     * Repository.Error.EMPTY_DATA_ERROR.
     */
    override suspend fun getUsers(): RepositoryResult<List<User>> = withContext(ioDispatcher) {
        return@withContext when (val result = dataSource.getUsers()) {
            is DataResult.Success -> RepositoryResult.Success(result.data.map { it.asDomainModel() })
            is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
        }
    }

    /**
     * The single-row lookup has nullable data, and !! means a Success whose data is null throws
     * NullPointerException here instead of becoming an error result. The data source must
     * therefore report a missing user as an Error.
     */
    override suspend fun getUser(userId: Long): RepositoryResult<User> = withContext(ioDispatcher) {
        return@withContext when (val result = dataSource.getUserById(userId)) {
            is DataResult.Success -> RepositoryResult.Success(result.data!!.asDomainModel())
            is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
        }
    }

    /**
     * Upserts all mapped sessions in one call; the data source's payload is discarded.
     */
    override suspend fun saveSessions(sessions: List<Session>): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            return@withContext when (val result = dataSource.upsertSessions(sessions.map { it.asDataModel() })) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    /**
     * Single-session upsert, reduced to true or a translated error.
     */
    override suspend fun saveSession(session: Session): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            return@withContext when (val result = dataSource.upsertSession(session.asDataModel())) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    /**
     * Deletes the mapped sessions in one call; matching is left to the data source.
     */
    override suspend fun deleteSessions(sessions: List<Session>): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            return@withContext when (val result = dataSource.deleteSessions(sessions.map { it.asDataModel() })) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    /**
     * Removes all sessions of userId in one call. The returned Int is only logged, so a user with
     * no sessions still yields Success(true) when the data source reports success.
     */
    override suspend fun deleteSessionsByUserId(userId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            val delete: DataResult<Int> = dataSource.deleteSessionsByUserId(userId)
            return@withContext when (delete) {
                is DataResult.Success -> RepositoryResult.Success<Boolean>(true.also {
                    Log.i(RepositoryImpl::class.java.simpleName,
                        "deleteSessionsByUserId() - sessions -> " + delete.data)
                })
                is DataResult.Error -> getRepositoryErrorFromDataError(delete.error)
            }
        }

    /**
     * Single-session delete by data model.
     */
    override suspend fun deleteSession(session: Session): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            return@withContext when (val result = dataSource.deleteSession(session.asDataModel())) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    /**
     * Delete by id, with the same rule as deleteUserById: the Int is logged, and success does not
     * depend on its value.
     */
    override suspend fun deleteSessionById(sessionId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            val delete: DataResult<Int> = dataSource.deleteSessionById(sessionId)
            return@withContext when (delete) {
                is DataResult.Success -> RepositoryResult.Success<Boolean>(true.also {
                    Log.i(RepositoryImpl::class.java.simpleName,
                        "deleteSessionById() - session -> " + delete.data)
                })
                is DataResult.Error -> getRepositoryErrorFromDataError(delete.error)
            }
        }

    /**
     * Returns every stored session mapped to domain models, in the order the data source gives.
     */
    override suspend fun getSessions(): RepositoryResult<List<Session>> =
        withContext(ioDispatcher) {
            return@withContext when (val result = dataSource.getSessions()) {
                is DataResult.Success -> RepositoryResult.Success(
                    result.data.map {
                        it.asDomainModel()
                    }
                )
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    // Session and viewed-item methods call the data source on the IO dispatcher
    // and map its results to domain models or to repository errors.
// ------------------- Session ---------------------------------------------------------------------
    override suspend fun getSessionsByUserId(userId: Long): RepositoryResult<List<Session>> =
        withContext(ioDispatcher) {
            // This when is the last expression of the withContext lambda, so its value is returned
            // without return@withContext. This has the same effect as the explicit form used in
            // the methods above.
            when (val sessions = dataSource.getSessionsByUserId(userId)) {
                is DataResult.Success -> RepositoryResult.Success(sessions.data.map { it.asDomainModel() })
                is DataResult.Error -> getRepositoryErrorFromDataError(sessions.error)
            }
        }

    /**
     * !! assumes that a Success for a session id always carries data. A null payload throws
     * instead of becoming a repository error.
     */
    override suspend fun getSession(sessionId: Long): RepositoryResult<Session> = withContext(ioDispatcher) {
        when (val session = dataSource.getSessionById(sessionId)) {
            is DataResult.Success -> RepositoryResult.Success(session.data!!.asDomainModel())
            is DataResult.Error -> getRepositoryErrorFromDataError(session.error)
        }
    }

// ------------------- ViewedItems -----------------------------------------------------------------

    override suspend fun saveViewedItems(viewedItems: List<ViewedItem>): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        // The upsert payload is logged under TAG before true is returned; callers never see that
        // payload.
        when (val result = dataSource.upsertViewedItems(viewedItems.map { it.asDataModel() })) {
            is DataResult.Success ->{
                Log.i(TAG, "saveViewedItems() - viewedItems -> ${result.data}")
                RepositoryResult.Success(true)
            }
            is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
        }
    }

    /**
     * Single viewed-item upsert, logged the same way as saveViewedItems.
     */
    override suspend fun saveViewedItem(viewedItem: ViewedItem): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        when (val result = dataSource.upsertViewedItem(viewedItem.asDataModel())) {
            is DataResult.Success ->{
                Log.i(TAG, "saveViewedItem() - viewedItem -> ${result.data}")
                RepositoryResult.Success(true)
            }
            is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
        }
    }

    /**
     * Deletes the mapped viewed items in one data source call.
     */
    override suspend fun deleteViewedItems(viewedItems: List<ViewedItem>): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            when (val result = dataSource.deleteViewedItems(viewedItems.map { it.asDataModel() })) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    /**
     * Removes every viewed item of the session in one call. The logged data is whatever the data
     * source reports, and any success value yields true.
     */
    override suspend fun deleteViewedItemsBySessionId(sessionId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            when (val viewedItems = dataSource.deleteViewedItemsBySessionId(sessionId)) {
                is DataResult.Success -> {
                    Log.i("RepositoryImpl", "deleteViewedItemsBySessionId() - viewedItems -> ${viewedItems.data}")
                    RepositoryResult.Success(true)
                }
                is DataResult.Error -> getRepositoryErrorFromDataError(viewedItems.error)
            }
        }

    /**
     * Single viewed-item delete by data model.
     */
    override suspend fun deleteViewedItem(viewedItem: ViewedItem): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            when (val result = dataSource.deleteViewedItem(viewedItem.asDataModel())) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    /**
     * Delete by id. The result value is logged, not checked, so success does not depend on how
     * many rows went.
     */
    override suspend fun deleteViewedItemById(viewedItemId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            when (val viewedItem = dataSource.deleteViewedItemById(viewedItemId)) {
                is DataResult.Success -> {
                    Log.i("RepositoryImpl", "deleteViewedItemById() - viewedItem -> ${viewedItem.data}")
                    RepositoryResult.Success(true)
                }
                is DataResult.Error -> getRepositoryErrorFromDataError(viewedItem.error)
            }
        }

    /**
     * Returns all viewed items mapped to domain models.
     */
    override suspend fun getViewedItems(): RepositoryResult<List<ViewedItem>> = withContext(ioDispatcher) {
        when (val viewedItems = dataSource.getViewedItems()) {
            is DataResult.Success -> RepositoryResult.Success(viewedItems.data.map { it.asDomainModel() })
            is DataResult.Error -> getRepositoryErrorFromDataError(viewedItems.error)
        }
    }

    /**
     * Returns the viewed items of one session. Unless the data source reports an error, an empty
     * session gives an empty list.
     */
    override suspend fun getViewedItemsBySessionId(sessionId: Long): RepositoryResult<List<ViewedItem>> =
        withContext(ioDispatcher) {
            when (val viewedItems = dataSource.getViewedItemsBySessionId(sessionId)) {
                is DataResult.Success -> RepositoryResult.Success(viewedItems.data.map { it.asDomainModel() })
                is DataResult.Error -> getRepositoryErrorFromDataError(viewedItems.error)
            }
        }

    // Runs the data source calls on the IO dispatcher and maps the results to domain models
    // or repository errors.
    override suspend fun getViewedItem(viewedItemId: Long): RepositoryResult<ViewedItem> {
        // The block body returns withContext's value. This is equivalent to the expression-bodied
        // form used by the neighbouring methods.
        return withContext(ioDispatcher) {
            // !! makes a Success with null data throw, so a missing viewed item must come back as
            // an Error from the data source.
            when (val result = dataSource.getViewedItemById(viewedItemId)) {
                is DataResult.Success -> RepositoryResult.Success(result.data!!.asDomainModel())
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    /**
     * Upserts all mapped downloads at once. getVersions and getVersion later read these rows to
     * set the downloaded flag.
     */
    override suspend fun saveDownloads(downloads: List<Download>): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            when (val result = dataSource.upsertDownloads(downloads.map { it.asDataModel() })) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    /**
     * Single download upsert. A saved download affects getVersion and getVersions only when its
     * user, language, organization and tour ids all match the ones those calls receive.
     */
    override suspend fun saveDownload(download: Download): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            when (val result = dataSource.upsertDownload(download.asDataModel())) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    /**
     * Deletes the mapped downloads in one call, which clears the downloaded flag for the matching
     * versions on the next read.
     */
    override suspend fun deleteDownloads(downloads: List<Download>): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            when (val result = dataSource.deleteDownloads(downloads.map { it.asDataModel() })) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    /**
     * Removes every download of userId. After this, getVersions and getVersion return versions
     * with the downloaded value that comes from the mapper.
     */
    override suspend fun deleteDownloadsByUserId(userId: Long): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            when (val result = dataSource.deleteDownloadsByUserId(userId)) {
                is DataResult.Success -> {
                    Log.i("RepositoryImpl", "deleteDownloadsByUserId() - downloads -> ${result.data}")
                    RepositoryResult.Success(true)
                }

                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    /**
     * Single download delete by data model.
     */
    override suspend fun deleteDownload(download: Download): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            when (val result = dataSource.deleteDownload(download.asDataModel())) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    /**
     * Delete by id. The logged data is not inspected, so any success gives true.
     */
    override suspend fun deleteDownloadById(downloadId: Long): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            when (val result = dataSource.deleteDownloadById(downloadId)) {
                is DataResult.Success -> {
                    Log.i("RepositoryImpl", "deleteDownloadById() - download -> ${result.data}")
                    RepositoryResult.Success(true)
                }

                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    /**
     * Returns every stored download mapped to domain models.
     */
    override suspend fun getDownloads(): RepositoryResult<List<Download>> {
        return withContext(ioDispatcher) {
            when (val result = dataSource.getDownloads()) {
                is DataResult.Success -> RepositoryResult.Success(result.data.map { it.asDomainModel() })
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    /**
     * Returns one user's downloads. This is the lookup that getVersions and getVersion make
     * directly on the data source.
     */
    override suspend fun getDownloadsByUserId(userId: Long): RepositoryResult<List<Download>> {
        return withContext(ioDispatcher) {
            when (val result = dataSource.getDownloadsByUserId(userId)) {
                is DataResult.Success -> RepositoryResult.Success(result.data.map { it.asDomainModel() })
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    /**
     * !! makes a Success with null data throw rather than return an error.
     */
    override suspend fun getDownload(downloadId: Long): RepositoryResult<Download> {
        return withContext(ioDispatcher) {
            when (val result = dataSource.getDownloadById(downloadId)) {
                is DataResult.Success -> RepositoryResult.Success(result.data!!.asDomainModel())
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    /**
     * Languages have no translation rows here, so a save is a single upsert of the mapped list.
     */
    override suspend fun saveLanguages(languages: List<Language>): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            when (val result = dataSource.upsertLanguages(languages.map { it.asDataModel() })) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    /**
     * Single language upsert.
     */
    override suspend fun saveLanguage(language: Language): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            when (val result = dataSource.upsertLanguage(language.asDataModel())) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    /**
     * Deletes the mapped languages in one call. Translations of other entities that point at these
     * languages are not touched by this method.
     */
    override suspend fun deleteLanguages(languages: List<Language>): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            when (val result = dataSource.deleteLanguages(languages.map { it.asDataModel() })) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    /**
     * Single language delete by data model.
     */
    override suspend fun deleteLanguage(language: Language): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            when (val result = dataSource.deleteLanguage(language.asDataModel())) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }
    /**
     * Unlike the translated entities, a language row is deleted in one step, with no check for
     * remaining translations.
     */
    override suspend fun deleteLanguageById(languageId: Long): RepositoryResult<Boolean> = withContext(ioDispatcher) {

        when (val dataResult = dataSource.deleteLanguageById(id = languageId)) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "deleteLanguageById() - language -> ${dataResult.data}")
                RepositoryResult.Success(data = true)
            }
            is DataResult.Error -> {
                getRepositoryErrorFromDataError(error = dataResult.error)
            }
        }
    }

    /**
     * Returns all languages mapped to domain models.
     */
    override suspend fun getLanguages(): RepositoryResult<List<Language>> = withContext(ioDispatcher) {

        when (val dataResult = dataSource.getLanguages()) {
            is DataResult.Success -> {
                RepositoryResult.Success(data = dataResult.data.map { it.asDomainModel() })
            }
            is DataResult.Error -> {
                getRepositoryErrorFromDataError(error = dataResult.error)
            }
        }
    }

    /**
     * !! assumes that a Success always carries a language.
     */
    override suspend fun getLanguage(languageId: Long): RepositoryResult<Language> = withContext(ioDispatcher) {

        when (val dataResult = dataSource.getLanguageById(id = languageId)) {
            is DataResult.Success -> {
                RepositoryResult.Success(data = dataResult.data!!.asDomainModel())
            }
            is DataResult.Error -> {
                getRepositoryErrorFromDataError(error = dataResult.error)
            }
        }
    }


    /**
     * Writes versions in two steps: the base rows first, then one translation per version.
     * asDataModel(languageId) builds each data version together with its translations, and the
     * first entry is what gets upserted as the translation. A version mapped with an empty
     * translations list makes first() throw NoSuchElementException.
     */
    override suspend fun saveVersions(
        versions: List<Version>,
        languageId: Long
        ): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        // Versions are mapped once, so the same data objects feed both upserts.
        val versionTranslations = versions.map { it.asDataModel(languageId) }
        // Only the first translation of each version is taken. For example, with three versions,
        // three translations are upserted in one batch.
        val versionTitlesAndDescriptions = versionTranslations.map { it.translations.first() }

        // If the base upsert fails, the method returns at once, so no translation is written for a
        // version whose row may be missing. The Success branch only logs and then falls through to
        // the translation step.
        when (val versionResult = dataSource.upsertVersions(versionTranslations)) {
            is DataResult.Success ->
                Log.i(TAG, "saveVersions() - versions -> ${versionResult.data}")
            is DataResult.Error ->
                return@withContext getRepositoryErrorFromDataError(versionResult.error)
        }

        // Translations are upserted after their versions. If this step fails, the version rows
        // written above stay in place, and the error is returned.
        return@withContext when (val result = dataSource.upsertVersionTranslations(
            versionTitlesAndDescriptions
            )) {
            is DataResult.Success ->{
                Log.i(TAG, "saveVersions() - version translations -> ${result.data}")
                RepositoryResult.Success(true)
            }
            is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
        }
    }

    /**
     * Single-version form of saveVersions: the row is upserted first, then its first translation,
     * and the method stops at the first error.
     */
    override suspend fun saveVersion(
        version: Version,
        languageId: Long
        ): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        // The data model is built with languageId, and its first translation is the one that gets
        // stored.
        val versionTranslation = version.asDataModel(languageId)
        val versionTitleAndDescription = versionTranslation.translations.first()
        // A failure here returns before the translation is written.
        when (val result = dataSource.upsertVersion(versionTranslation)) {
            is DataResult.Success ->
                Log.i(TAG, "saveVersion() - version -> ${result.data}")
            is DataResult.Error ->
                return@withContext getRepositoryErrorFromDataError(result.error)
        }
        // The translation upsert runs only after the version upsert succeeds. Its result decides
        // what the method returns.
        return@withContext when (val result = dataSource.upsertVersionTranslation(versionTitleAndDescription)) {
            is DataResult.Success ->{
                Log.i(TAG, "saveVersion() - version translation -> ${result.data}")
                RepositoryResult.Success(true)
            }
            is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
        }
    }

    /**
     * Deletes versions one by one through deleteVersion and stops at the first error. Example: for
     * [A, B, C] where B fails, A is processed, B's error is returned and C is not tried. An empty
     * list returns Success(true) without calling the data source.
     */
    override suspend fun deleteVersions(
        versions: List<Version>,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {

        // The forEach is inline, so return@withContext inside it leaves the whole method with the
        // error.
        versions.forEach { version ->
            val result = deleteVersion(version = version, languageId = languageId)
            if (result is RepositoryResult.Error) {
                return@withContext result
            }
        }
        // Reached only when every version succeeded, or when the list was empty.
        RepositoryResult.Success(data = true)
    }

    /**
     * Only version.id is used; the other fields of the Version play no part. The nested
     * withContext in deleteVersionById uses the same dispatcher, so no thread switch happens.
     */
    override suspend fun deleteVersion(
        version: Version,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {

        // Forwards the id and languageId unchanged.
        deleteVersionById(versionId = version.id, languageId = languageId)
    }

    /**
     * Removes the translation for languageId, then looks the version up with its translations. A
     * Success means translations in other languages remain, so the base row is kept. Any Error
     * from that lookup is taken as "none left", and the row is deleted.
     */
    override suspend fun deleteVersionById(
        versionId: Long,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {

        // If the translation delete fails, the method returns before the base row is checked or
        // touched.
        when (val versionTranslationDataResult = dataSource.deleteVersionTranslationByVersionIdAndLanguageId(
            versionId = versionId,
            languageId = languageId
        )) {
            is DataResult.Success -> {
                // The Success branch only logs, and the method goes on to the
                // remaining-translation check.
                Log.i("RepositoryImpl", "deleteVersionById() - version translation -> ${versionTranslationDataResult.data}")
            }
            is DataResult.Error -> {
                return@withContext getRepositoryErrorFromDataError(error = versionTranslationDataResult.error)
            }
        }

        // The version itself is only deleted once no translations of it remain.
        when (val versionDataResult = dataSource.getVersionWithTranslationsById(id = versionId)) {
            is DataResult.Success -> {
                // The version is kept because translations remain, and the call still counts as a
                // success for the caller.
                return@withContext RepositoryResult.Success(data = true)
            }
            is DataResult.Error -> {
                // Reached for whatever Error the lookup returns. If this delete fails, its error
                // is what the caller receives.
                when (val deleteResult = dataSource.deleteVersionById(id = versionId)) {
                    is DataResult.Success -> {
                        Log.i("RepositoryImpl", "deleteVersion() - version -> ${deleteResult.data}")
                        RepositoryResult.Success(data = true)
                    }
                    is DataResult.Error -> {
                        getRepositoryErrorFromDataError(error = deleteResult.error)
                    }
                }
            }
        }
    }

    /**
     * Loads the versions in languageId and sets downloaded = true on each one the user has a
     * matching Download for. Example: for user 7, language 1, organization 2 and tour 3, a
     * Download(versionId 5, userId 7, languageId 1, organizationId 2, tourId 3) marks version 5; a
     * download of version 5 for tour 4 does not.
     */
    override suspend fun getVersions(
        languageId: Long,
        organizationId: Long,
        tourId: Long,
        userId: Long
    ): RepositoryResult<List<Version>> = withContext(ioDispatcher) {

        // Only a failure to load the versions becomes an error result; a failure to load downloads
        // does not.
        when (val versionsDataResult = dataSource.getVersionsWithTranslationsByLanguageId(languageId = languageId)) {
            is DataResult.Success -> {
                // Mapped with the same languageId, so the titles and texts come from that
                // language's translation.
                val tempVersions: List<Version> = versionsDataResult.data.map { it.asDomainModel(languageId = languageId) }
                // Filled only when the download lookup succeeds, and left empty on error.
                var downloads = mutableListOf<Download>()

                // Downloads are fetched by userId alone. The language, organization and tour
                // filters are applied in the loop below.
                when (val downloadsResult = dataSource.getDownloadsByUserId(userId = userId)) {
                    is DataResult.Success -> {
                        downloads.addAll(elements = downloadsResult.data.map { it.asDomainModel() })
                    }
                    is DataResult.Error -> {
                        /** We treat any Download error as none existing. */
                    }
                }

                // finalVersions keeps the order that the data source returned the versions in.
                val finalVersions = mutableListOf<Version>()
                // With no downloads, every version passes through unchanged, which skips the
                // nested loop.
                if (downloads.isNotEmpty()) {
                    tempVersions.forEach { version ->
                        var foundDownload: Download? = null
                        // The scan has no break, so the last matching download wins. Since only
                        // its presence is used, the result is the same whichever one matches. The
                        // cost is versions times downloads comparisons.
                        downloads.forEach { download ->
                            if (download.versionId == version.id && download.userId == userId &&
                                download.languageId == languageId && download.organizationId == organizationId && download.tourId == tourId) {
                                foundDownload = download
                            }
                        }
                        // When nothing matched, the loaded version is added as it is, with the
                        // downloaded value the mapper gave it.
                        if (foundDownload == null) {
                            finalVersions.add(element = version)
                        } else {
                            // A new Version is built from the listed fields with downloaded forced
                            // to true. Any Version property not named here would take its
                            // constructor default.
                            finalVersions.add(Version(
                                id = version.id,
                                position = version.position,
                                code = version.code,
                                mainIcon = version.mainIcon,
                                secondaryIcon = version.secondaryIcon,
                                title = version.title,
                                subtitle = version.subtitle,
                                info = version.info,
                                enabled = version.enabled,
                                downloaded = true
                            ))
                        }
                    }
                } else {
                    // Every loaded version is added unchanged.
                    finalVersions.addAll(elements = tempVersions)
                }

                // The result has one entry per loaded version, so a download can change a flag but
                // never the count.
                RepositoryResult.Success(data = finalVersions)
            }
            is DataResult.Error -> {
                getRepositoryErrorFromDataError(error = versionsDataResult.error)
            }
        }
    }


    /*
     * Repository calls for versions and organizations, each run on the I/O dispatcher.
     * Declared elsewhere in this class:
     *
     * fun getRepositoryErrorFromDataError(error: DataSource.Error): RepositoryResult.Error
     */
    /**
     * Returns the version in the given language, with downloaded forced to true when the user
     * has a matching download. Only a failure to load the version becomes an error.
     */
    override suspend fun getVersion(
        versionId: Long,
        languageId: Long,
        organizationId: Long,
        tourId: Long,
        userId: Long
    ): RepositoryResult<Version> = withContext(ioDispatcher) {

        // get version
        val version: Version = when (val result = dataSource.getVersionWithTranslationByVersionIdAndLanguageId(
            id = versionId, languageId = languageId
        )) {
            is DataResult.Success -> result.data!!.asDomainModel(languageId)
            is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(result.error)
        }

        // get user downloads
        var downloads = ArrayList<Download>()
        // This lookup is by user only. The match on language, organization and tour happens in the
        // loop, so a download the user made for another tour leaves the version unmarked.
        when (val result = dataSource.getDownloadsByUserId(userId)) {
            is DataResult.Success -> downloads.addAll(result.data.map { it.asDomainModel() })
            is DataResult.Error -> { /* do nothing */ }
        }

        // a matching download marks the version as downloaded
        var downloadedVersion: Version? = null
        // The loop has no break, so every match rebuilds the same copy and the result is identical
        // whichever match comes last.
        for (download in downloads) {
            if (download.versionId == version.id && download.userId == userId
                && download.languageId == languageId && download.organizationId == organizationId
                && download.tourId == tourId
            ) {
                // Copies each listed field of the loaded version and sets downloaded to true
                // whatever the loaded value was.
                downloadedVersion = Version(
                    id = version.id,
                    position = version.position,
                    code = version.code,
                    mainIcon = version.mainIcon,
                    secondaryIcon = version.secondaryIcon,
                    title = version.title,
                    subtitle = version.subtitle,
                    info = version.info,
                    enabled = version.enabled,
                    downloaded = true
                )
            }
        }

        // result
        RepositoryResult.Success(data = downloadedVersion ?: version)
    }

    /**
     * Builds SaveOrganizationsAction with this repository and invokes it at once through (). The
     * action runs inside this withContext, so whatever it does directly happens on ioDispatcher.
     * Its result becomes this method's result unchanged.
     */
    override suspend fun saveOrganizations(
        organizations: List<Organization>,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        SaveOrganizationsAction(organizations, this@RepositoryImpl, languageId)()
    }

    /**
     * The package function saveOrganization is imported as saveOrganizationTask. Calling the bare
     * name here would resolve to this member override, which has the same two-parameter shape, and
     * would recurse.
     */
    override suspend fun saveOrganization(
        organization: Organization,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        saveOrganizationTask(organization, languageId)
    }

    /**
     * With three arguments, the bare name resolves to an overload that takes the repository, not
     * to this two-parameter member, so no alias is needed to avoid recursion.
     */
    override suspend fun deleteOrganizations(
        organizations: List<Organization>,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        deleteOrganizations(organizations, this@RepositoryImpl, languageId)
    }

    /**
     * Calls the three-argument deleteOrganization overload (organization, languageId, repository).
     * The extra argument keeps it from matching this member.
     */
    override suspend fun deleteOrganization(
        organization: Organization,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        deleteOrganization(organization, languageId, this@RepositoryImpl)
    }

    /**
     * Follows the same order as deleteVersionById: delete this language's translation, check for
     * remaining translations, and only then delete the row. If the translation delete fails, the
     * method returns before the row is looked at.
     */
    override suspend fun deleteOrganizationById(
        organizationId: Long,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {

        // delete organization translation
        when (val result = dataSource.deleteOrganizationTranslationByOrganizationIdAndLanguageId(
            organizationId = organizationId, languageId = languageId
        )) {
            is DataResult.Success -> Log.i("RepositoryImpl", "deleteOrganizationById() - organization translation -> ${result.data}")
            is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(result.error)
        }

        // check that organization has no translations
        when (dataSource.getOrganizationWithTranslationsById(id = organizationId)) {
            is DataResult.Success -> { return@withContext RepositoryResult.Success(true) }
            else -> { /* do nothing */ }
        }

        // delete organization
        when (val result = dataSource.deleteOrganizationById(id = organizationId)) {
            is DataResult.Success -> {
                // Reached only after the remaining-translation lookup has failed. The logged value
                // is whatever the data source reports for the row delete.
                Log.i("RepositoryImpl", "deleteOrganizationById() - organization -> ${result.data}")
                RepositoryResult.Success(true)
            }
            is DataResult.Error -> { getRepositoryErrorFromDataError(result.error) }
        }
    }

    /**
     * Returns the organizations translated into languageId, each mapped with that language.
     */
    override suspend fun getOrganizations(
        languageId: Long
    ): RepositoryResult<List<Organization>> = withContext(ioDispatcher) {
        when (val result = dataSource.getOrganizationsWithTranslationsByLanguageId(
            languageId = languageId
        )) {
            is DataResult.Success -> { RepositoryResult.Success(data = result.data.map { it.asDomainModel(languageId) }) }
            is DataResult.Error -> { getRepositoryErrorFromDataError(error = result.error) }
        }
    }

    /**
     * !! assumes that a Success carries an organization. getOrganizationWithAllInfo starts from
     * this call.
     */
    override suspend fun getOrganization(
        organizationId: Long,
        languageId: Long
    ): RepositoryResult<Organization> = withContext(ioDispatcher) {
        when (val result = dataSource.getOrganizationWithTranslationByOrganizationIdAndLanguageId(
            id = organizationId, languageId = languageId
        )) {
            is DataResult.Success -> { RepositoryResult.Success(data = result.data!!.asDomainModel(languageId)) }
            is DataResult.Error -> { getRepositoryErrorFromDataError(result.error) }
        }
    }


    /**
     * Every lookup this class makes runs on the ioDispatcher given here, so callers may call it from
     * the main thread and tests can pass a test dispatcher.
     */
    // Gathers an organization together with its tours, sections, items, and each item's slideshow
    // images, gallery images, questions and answer options, all loaded on the IO dispatcher.
    // The first failed lookup is returned as it is.
    override suspend fun getOrganizationWithAllInfo(
        organizationId: Long,
        languageId: Long,
        userId: Long,
    ): RepositoryResult<Organization> {
        // The block body returns withContext's value, and the nested if/else chain inside it
        // yields the final result. Because forEach is inline, return@withContext can leave the
        // whole lambda from deep inside the loops.
        return withContext(context = ioDispatcher) {
            // Calls the repository's own getters, and each of them calls withContext(ioDispatcher)
            // again. The context already uses that dispatcher, so these nested calls run without
            // another thread switch.
            val organizationResult: RepositoryResult<Organization> =
                getOrganization(
                    organizationId = organizationId,
                    languageId = languageId,
                )
            // An organization error is returned as the result, and nothing below is loaded.
            if (organizationResult is RepositoryResult.Error) {
                organizationResult
            } else {
                // Reached only when the result is not an Error, and the cast then expects a
                // Success.
                val organization: Organization =
                    (organizationResult as RepositoryResult.Success).data
                // The call count grows with the tree. For example, 2 tours × 3 sections × 4 items
                // gives 1 organization + 1 tours + 2 section + 6 item lookups, plus 3 per item
                // (72) and one answer-option lookup per question. Each item lookup also fetches
                // favorites and concluded items.
                val toursResult =
                    getToursByOrganizationId(
                        organizationId = organization.id,
                        languageId = languageId,
                    )
                // A tours error ends the call here, so none of the sections are looked at.
                if (toursResult is RepositoryResult.Error) {
                    toursResult
                } else {
                    // Tours are rebuilt rather than reused, so that each new Tour can carry the
                    // sections loaded for it.
                    val tours: MutableList<Tour> = mutableListOf()
                    (toursResult as RepositoryResult.Success).data.forEach { tour ->
                        val sectionsResult =
                            getSectionsByTourId(
                                tourId = tour.id,
                                languageId = languageId,
                            )
                        // Any failure below the organization aborts the whole load. If the data
                        // source reports a tour with no sections as EMPTY_DATA_ERROR rather than
                        // as an empty Success, that also makes the organization unavailable.
                        if (sectionsResult is RepositoryResult.Error) {
                            return@withContext sectionsResult
                        } else {
                            val sections: MutableList<Section> = mutableListOf()
                            (sectionsResult as RepositoryResult.Success).data.forEach { section ->
                                val itemsResult =
                                    getItemsBySectionId(
                                        sectionId = section.id,
                                        languageId = languageId,
                                        userId = userId,
                                    )
                                if (itemsResult is RepositoryResult.Error) {
                                    return@withContext itemsResult
                                } else {
                                    val items: MutableList<Item> = mutableListOf()
                                    (itemsResult as RepositoryResult.Success).data.forEach { item ->
                                        val slideshowImagesResult =
                                            getSlideshowImagesByItemId(
                                                itemId = item.id,
                                                languageId = languageId,
                                            )
                                        // As with sections, an error for a single item's slideshow
                                        // images ends the whole call with that error.
                                        if (slideshowImagesResult is RepositoryResult.Error) {
                                            return@withContext slideshowImagesResult
                                        } else {
                                            val slideshowImages: MutableList<SlideshowImage> =
                                                mutableListOf()
                                            (slideshowImagesResult as RepositoryResult.Success).data.forEach { slideshowImage ->
                                                slideshowImages +=
                                                    SlideshowImage(
                                                        id = slideshowImage.id,
                                                        image = slideshowImage.image,
                                                        entryTime = slideshowImage.entryTime,
                                                        itemId = slideshowImage.itemId,
                                                    )
                                            }
                                            // Gallery images are loaded only after the slideshow
                                            // lookup succeeds, so the first failure wins and is
                                            // returned.
                                            val galleryImagesResult =
                                                getGalleryImagesByItemId(
                                                    itemId = item.id,
                                                    languageId = languageId,
                                                )
                                            if (galleryImagesResult is RepositoryResult.Error) {
                                                return@withContext galleryImagesResult
                                            } else {
                                                val galleryImages: MutableList<GalleryImage> =
                                                    mutableListOf()
                                                (galleryImagesResult as RepositoryResult.Success).data.forEach { galleryImage ->
                                                    galleryImages +=
                                                        GalleryImage(
                                                            id = galleryImage.id,
                                                            position = galleryImage.position,
                                                            image = galleryImage.image,
                                                            description = galleryImage.description,
                                                            itemId = galleryImage.itemId,
                                                        )
                                                }
                                                // Questions come third for each item, and any error
                                                // ends the whole call.
                                                val questionsResult =
                                                    getQuestionsByItemId(
                                                        itemId = item.id,
                                                        languageId = languageId,
                                                    )
                                                if (questionsResult is RepositoryResult.Error) {
                                                    return@withContext questionsResult
                                                } else {
                                                    val questions: MutableList<Question> =
                                                        mutableListOf()
                                                    (questionsResult as RepositoryResult.Success).data.forEach { question ->
                                                        val answerOptionsResult =
                                                            getAnswerOptionsByQuestionId(
                                                                questionId = question.id,
                                                                languageId = languageId,
                                                            )
                                                        // An answer-option error for any single question
                                                        // aborts the whole organization load.
                                                        if (answerOptionsResult is RepositoryResult.Error) {
                                                            return@withContext answerOptionsResult
                                                        } else {
                                                            val answerOptions: MutableList<AnswerOption> =
                                                                mutableListOf()
                                                            (answerOptionsResult as RepositoryResult.Success).data.forEach { answerOption ->
                                                                answerOptions +=
                                                                    AnswerOption(
                                                                        id = answerOption.id,
                                                                        position = answerOption.position,
                                                                        isCorrect = answerOption.isCorrect,
                                                                        answer = answerOption.answer,
                                                                        questionId = answerOption.questionId,
                                                                    )
                                                            }
                                                            // Each question is rebuilt with the answer options
                                                            // just loaded, in place of whatever list it came
                                                            // with.
                                                            questions +=
                                                                Question(
                                                                    id = question.id,
                                                                    position = question.position,
                                                                    image = question.image,
                                                                    question = question.question,
                                                                    answerOptions = answerOptions,
                                                                    itemId = question.itemId,
                                                                )
                                                        }
                                                    }
                                                    // The item keeps the flags set by
                                                    // getItemsBySectionId and takes the three lists
                                                    // filled above.
                                                    items +=
                                                        Item(
                                                            id = item.id,
                                                            position = item.position,
                                                            color = item.color,
                                                            listImage = item.listImage,
                                                            thumbnailImage = item.thumbnailImage,
                                                            baseImage = item.baseImage,
                                                            socialNetworksImage = item.socialNetworksImage,
                                                            title = item.title,
                                                            subtitle = item.subtitle,
                                                            generalVersionTextualDescription = item.generalVersionTextualDescription,
                                                            generalVersionAudio = item.generalVersionAudio,
                                                            audioDescriptionVersionTextualDescription = item.audioDescriptionVersionTextualDescription,
                                                            audioDescriptionVersionAudio = item.audioDescriptionVersionAudio,
                                                            signLanguageVersionTextualDescription = item.signLanguageVersionTextualDescription,
                                                            signLanguageVersionVideo = item.signLanguageVersionVideo,
                                                            childishVersionTextualDescription = item.childishVersionTextualDescription,
                                                            childishVersionAudio = item.childishVersionAudio,
                                                            type = item.type,
                                                            bluetoothId = item.bluetoothId,
                                                            priority = item.priority,
                                                            locationCoordinates = item.locationCoordinates,
                                                            gpsRadius = item.gpsRadius,
                                                            gpsDirection = item.gpsDirection,
                                                            isFavorite = item.isFavorite,
                                                            isConcluded = item.isConcluded,
                                                            slideshowImages = slideshowImages,
                                                            galleryImages = galleryImages,
                                                            questions = questions,
                                                            sectionId = item.sectionId,
                                                        )
                                                }
                                            }
                                        }
                                    }
                                    // Each section is rebuilt with its assembled items, in load
                                    // order.
                                    sections +=
                                        Section(
                                            id = section.id,
                                            position = section.position,
                                            color = section.color,
                                            image = section.image,
                                            title = section.title,
                                            subtitle = section.subtitle,
                                            items = items,
                                            tourId = section.tourId,
                                        )
                                }
                            }
                            // Each tour is rebuilt with its sections, keeping the other fields
                            // that were loaded.
                            tours +=
                                Tour(
                                    id = tour.id,
                                    position = tour.position,
                                    image = tour.image,
                                    title = tour.title,
                                    customizedTitle = tour.customizedTitle,
                                    subtitle = tour.subtitle,
                                    customizedSubtitle = tour.customizedSubtitle,
                                    textualDescription = tour.textualDescription,
                                    additionalInformation = tour.additionalInformation,
                                    color = tour.color,
                                    path = tour.path,
                                    alternativePath = tour.alternativePath,
                                    locationCoordinates = tour.locationCoordinates,
                                    zoom = tour.zoom,
                                    difficulty = tour.difficulty,
                                    duration = tour.duration,
                                    distance = tour.distance,
                                    contentUsageTime = tour.contentUsageTime,
                                    correctQuestions = tour.correctQuestions,
                                    sections = sections,
                                    organizationId = tour.organizationId,
                                )
                        }
                    }
                    // The final Organization copies every listed field of the loaded one and sets
                    // tours to the assembled tree.
                    RepositoryResult.Success(
                        data = Organization(
                            id = organization.id,
                            position = organization.position,
                            logo = organization.logo,
                            image = organization.image,
                            title = organization.title,
                            customizedTitle = organization.customizedTitle,
                            subtitle = organization.subtitle,
                            customizedSubtitle = organization.customizedSubtitle,
                            textualDescription = organization.textualDescription,
                            additionalInformation = organization.additionalInformation,
                            whoAreWeDescription = organization.whoAreWeDescription,
                            informationDescription = organization.informationDescription,
                            accessibilityDescription = organization.accessibilityDescription,
                            creditsDescription = organization.creditsDescription,
                            extra1 = organization.extra1,
                            extra2 = organization.extra2,
                            extra3 = organization.extra3,
                            extra4 = organization.extra4,
                            facebookUrl = organization.facebookUrl,
                            instagramUrl = organization.instagramUrl,
                            twitterUrl = organization.twitterUrl,
                            youtubeUrl = organization.youtubeUrl,
                            websiteUrl = organization.websiteUrl,
                            remoteApiKey = organization.remoteApiKey,
                            map = organization.map,
                            southWestCornerLatitude = organization.southWestCornerLatitude,
                            southWestCornerLongitude = organization.southWestCornerLongitude,
                            northEastCornerLatitude = organization.northEastCornerLatitude,
                            northEastCornerLongitude = organization.northEastCornerLongitude,
                            minZoom = organization.minZoom,
                            maxZoom = organization.maxZoom,
                            shape = organization.shape,
                            initialLatitude = organization.initialLatitude,
                            initialLongitude = organization.initialLongitude,
                            initialZoom = organization.initialZoom,
                            unlockCode = organization.unlockCode,
                            deleteVersionCode = organization.deleteVersionCode,
                            correctQuestions = organization.correctQuestions,
                            beacons = organization.beacons,
                            tours = tours,
                        ),
                    )
                }
            }
        }
    }

    // Repository that saves, deletes and reads tours through the data source on the IO dispatcher.
    override suspend fun saveTours(tours: List<Tour>, languageId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // The package function saveTours is imported as saveToursInner. Using the bare name
            // with these two arguments would resolve to this member and recurse.
            saveToursInner(tours, languageId)
        }

    override suspend fun saveTour(tour: Tour, languageId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // Same alias reason as saveTours: the bare name saveTour with two arguments would
            // resolve to this member.
            saveTourInner(tour, languageId)
        }

    override suspend fun deleteTours(tours: List<Tour>, languageId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // Delegates to runDeleteTours, which has a different name and so cannot be confused
            // with this member.
            runDeleteTours(tours, languageId)
        }

    /**
     * Loads the organization's tours in languageId, deletes their translations in one batch, and
     * then deletes each tour whose lookup with translations now fails. Tours still translated into
     * other languages stay. A load or batch error stops the method before any tour row is removed,
     * and a per-tour error stops the loop with the earlier tours already deleted.
     */
    override suspend fun deleteToursByOrganizationId(organizationId: Long, languageId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // If the load fails, the method returns at once, and nothing has been deleted.
            val toursResult = dataSource.getToursWithTranslationsByOrganizationIdAndLanguageId(organizationId, languageId)
            when(toursResult){
                is DataResult.Error -> {
                    return@withContext getRepositoryErrorFromDataError(toursResult.error)
                }
                is DataResult.Success -> {
                    // These are data models, and the later deleteTour call takes them directly.
                    val tours = toursResult.data
                    // The lookup was made for languageId, and the first translation of each loaded
                    // tour is the one deleted. A tour with an empty translations list makes
                    // first() throw NoSuchElementException.
                    val translations = tours.map { tour -> tour.translations.first() }
                    // All translations go in one call. With no tours, the call receives an empty
                    // list.
                    val translationsResult = dataSource.deleteTourTranslations(translations)
                    when(translationsResult){
                        is DataResult.Error -> {
                            return@withContext getRepositoryErrorFromDataError(translationsResult.error)
                        }
                        is DataResult.Success -> {
                            // Only after the batch succeeds does the per-tour check run.
                            Log.i("RepositoryImpl", "deleteToursByOrganizationId() - tour translations -> ${translationsResult.data}")

                            // One lookup per tour; a tour is deleted only when the lookup returns
                            // an Error.
                            tours.forEach { tour ->
                                val tourResult = dataSource.getTourWithTranslationsById(tour.id)
                                // A Success means translations in other languages remain; its
                                // branch is empty, so the tour is kept.
                                when(tourResult) {
                                    is DataResult.Error -> {
                                        // Deletes using the loaded data model, not the tour's id.
                                        val tourResultDeleteTour = dataSource.deleteTour(tour)
                                        when(tourResultDeleteTour) {
                                            is DataResult.Error -> {
                                                // Tours deleted earlier in the loop stay deleted
                                                // when a later one fails here.
                                                return@withContext getRepositoryErrorFromDataError(tourResultDeleteTour.error)
                                            }
                                            is DataResult.Success -> {
                                                Log.i("RepositoryImpl", "deleteToursByOrganizationId() - tour -> ${tourResultDeleteTour.data}")
                                            }
                                        }
                                    }
                                    is DataResult.Success -> {

                                    }
                                }
                            }

                            // Returned when every tour was either kept or deleted without an
                            // error.
                            return@withContext RepositoryResult.Success(true)
                        }
                    }

                }
            }
        }

    override suspend fun deleteTour(tour: Tour, languageId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            runDeleteTour(tour, languageId)
        }

    /**
     * Same order as deleteVersionById: this language's translation first, then the tour row only
     * if the lookup with translations fails.
     */
    override suspend fun deleteTourById(tourId: Long, languageId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // If the translation delete fails, the method returns before the tour is checked.
            val translationResult =
                dataSource.deleteTourTranslationByTourIdAndLanguageId(tourId, languageId)
            when(translationResult) {
                is DataResult.Error -> {
                    return@withContext getRepositoryErrorFromDataError(translationResult.error)
                }
                is DataResult.Success -> {
                    Log.i("RepositoryImpl", "deleteTourById() - tour translation -> ${translationResult.data}")
                }
            }
            // An Error from this lookup means no translations remain, and it leads to deleting the
            // row.
            val tourResult = dataSource.getTourWithTranslationsById(tourId)
            when(tourResult) {
                is DataResult.Error -> {
                    // Deletes by id. Its error, if any, is returned as this method's error.
                    val tourResultDeleteTour = dataSource.deleteTourById(tourId)
                    when(tourResultDeleteTour) {
                        is DataResult.Error -> {
                            return@withContext getRepositoryErrorFromDataError(tourResultDeleteTour.error)
                        }
                        is DataResult.Success -> {
                            Log.i("RepositoryImpl", "deleteTourById() - tour -> ${tourResultDeleteTour.data}")
                            return@withContext RepositoryResult.Success(true)
                        }
                    }
                }
                is DataResult.Success -> {
                    // The tour still has translations in other languages, so only the one
                    // translation was removed.
                    return@withContext RepositoryResult.Success(true)
                }
            }
        }

    /**
     * Returns all tours translated into languageId, mapped with that language.
     */
    override suspend fun getTours(languageId: Long): RepositoryResult<List<Tour>> =
        withContext(ioDispatcher) {
            when(val result = dataSource.getToursWithTranslationsByLanguageId(languageId)) {
                is DataResult.Error -> {
                    getRepositoryErrorFromDataError(result.error)
                }
                is DataResult.Success -> {
                    // Each tour is mapped with the same languageId that was used for the query.
                    val tours = result.data.map { tour -> tour.asDomainModel(languageId) }
                    RepositoryResult.Success(tours)
                }
            }
        }

    /**
     * Used by getOrganizationWithAllInfo. Unless the data source reports an Error, an organization
     * without tours gives an empty list.
     */
    override suspend fun getToursByOrganizationId(organizationId: Long, languageId: Long): RepositoryResult<List<Tour>> =
        withContext(ioDispatcher) {
            when(val result = dataSource.getToursWithTranslationsByOrganizationIdAndLanguageId(organizationId, languageId)) {
                is DataResult.Error -> {
                    getRepositoryErrorFromDataError(result.error)
                }
                is DataResult.Success -> {
                    val tours = result.data.map { tour -> tour.asDomainModel(languageId) }
                    RepositoryResult.Success(tours)
                }
            }
        }


    /**
     * Repository whose suspending data accessors for tours and sections run their work
     * on the IO dispatcher and map data-source results to domain results.
     */

    override suspend fun getTour(tourId: Long, languageId: Long): RepositoryResult<Tour> =
        withContext(ioDispatcher) {
            // !! assumes that a Success carries a tour; a null payload throws
            // NullPointerException.
            when (val dataResult =
                dataSource.getTourWithTranslationByTourIdAndLanguageId(tourId, languageId)) {
                is DataResult.Success -> {
                    RepositoryResult.Success(data = dataResult.data!!.asDomainModel(languageId))
                }

                is DataResult.Error -> getRepositoryErrorFromDataError(dataResult.error)
            }
        }

    override suspend fun saveSections(
        sections: List<Section>,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // The package function saveSections is imported as saveSectionsBlock, because the bare
            // name would resolve to this member.
            saveSectionsBlock(sections, languageId)
        }

    override suspend fun saveSection(
        section: Section,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // saveSection is aliased for the same reason as saveSections.
            saveSectionBlock(section, languageId)
        }

    override suspend fun deleteSections(
        sections: List<Section>,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // deleteSections is aliased as deleteSectionsBlock, so the call does not resolve to
            // this member.
            deleteSectionsBlock(sections, languageId)
        }

    /**
     * Loads the tour's sections in languageId, deletes their translations in one batch, and then
     * deletes each section that no longer loads with translations. A load or batch error stops the
     * method before any row is removed.
     */
    override suspend fun deleteSectionsByTourId(
        tourId: Long,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // Declared without a value and assigned in the Success branch; the Error branch
            // returns, so the compiler treats sections as definitely assigned below.
            val sections: List<com.zalnobex.data_source.model.Section>

            when (val dataSourceSectionWithTranslationsResult =
                dataSource.getSectionsWithTranslationsByTourIdAndLanguageId(
                    tourId = tourId,
                    languageId = languageId
                )
            ) {
                is DataResult.Success -> {
                    // Keeps the data models, which deleteSection later takes directly.
                    sections = dataSourceSectionWithTranslationsResult.data
                }

                is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(
                    dataSourceSectionWithTranslationsResult.error
                )
            }

            // The first translation of each section is taken as this language's; a section with no
            // translations makes first() throw.
            val sectionTranslations = sections.map { sectionWithTranslations ->
                sectionWithTranslations.translations.first()
            }

            // All the section translations are deleted in one data source call.
            when (val dataSourceSectionTranslationListBooleanResult =
                dataSource.deleteSectionTranslations(sectionTranslations = sectionTranslations)
            ) {
                is DataResult.Success -> Log.i(
                    "RepositoryImpl",
                    "deleteSectionsByTourId() - section translations -> ${dataSourceSectionTranslationListBooleanResult.data}"
                )

                is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(
                    dataSourceSectionTranslationListBooleanResult.error
                )
            }

            // A section is only deleted once it can no longer be loaded with translations
            sections.forEach { sectionWithTranslations ->
                when (dataSource.getSectionWithTranslationsById(sectionWithTranslations.id)) {
                    is DataResult.Success -> {
                        // Inside the inline forEach, return@forEach skips to the next section,
                        // like continue. A section that still has translations is left alone.
                        return@forEach
                    }

                    is DataResult.Error -> Unit
                }

                // Reached only after the lookup failed. The section row is deleted using its data
                // model.
                when (val dataSourceSectionBooleanResult =
                    dataSource.deleteSection(sectionWithTranslations)
                ) {
                    is DataResult.Success -> Log.i(
                        "RepositoryImpl",
                        "deleteSectionsByTourId() - section -> ${dataSourceSectionBooleanResult.data}"
                    )

                    is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(
                        dataSourceSectionBooleanResult.error
                    )
                }
            }

            // Sections deleted before a failure would already have returned an error; reaching
            // here means each section was kept or deleted.
            return@withContext RepositoryResult.Success(data = true)
        }

    override suspend fun deleteSection(
        section: Section,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // Calls the aliased package function deleteSection, because the bare name would
            // resolve to this member.
            deleteSectionBlock(section, languageId)
        }

    override suspend fun deleteSectionById(
        sectionId: Long,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // The translation for languageId is deleted first, and an error here returns before
            // the row is looked at.
            when (val dataSourceSectionTranslationBooleanResult =
                dataSource.deleteSectionTranslationBySectionIdAndLanguageId(
                    sectionId = sectionId,
                    languageId = languageId
                )
            ) {
                is DataResult.Success -> Log.i(
                    "RepositoryImpl",
                    "deleteSectionById() - section translation -> ${dataSourceSectionTranslationBooleanResult.data}"
                )

                is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(
                    dataSourceSectionTranslationBooleanResult.error
                )
            }

            // The section still has translations in other languages, so it is kept
            when (dataSource.getSectionWithTranslationsById(id = sectionId)) {
                is DataResult.Success -> return@withContext RepositoryResult.Success(data = true)
                is DataResult.Error -> Unit
            }

            // Deletes the row only after the lookup with translations failed, and returns this
            // delete's result.
            return@withContext when (val dataSourceSectionWithTranslationsResult =
                dataSource.deleteSectionById(id = sectionId)) {
                is DataResult.Success -> {
                    Log.i(
                        "RepositoryImpl",
                        "deleteSectionById() - section -> ${dataSourceSectionWithTranslationsResult.data}"
                    )
                    RepositoryResult.Success(data = true)
                }

                is DataResult.Error -> {
                    getRepositoryErrorFromDataError(dataSourceSectionWithTranslationsResult.error)
                }
            }
        }

    /**
     * Returns every section translated into languageId, mapped with that language.
     */
    override suspend fun getSections(languageId: Long):
            RepositoryResult<List<Section>> = withContext(ioDispatcher) {
        when (val sectionsDataSourceResult = dataSource.getSectionsWithTranslationsByLanguageId(
            languageId
        )) {
            is DataResult.Success -> {
                // Each section is mapped with the same languageId that was used for the query.
                val sectionList = sectionsDataSourceResult.data.map { sectionWithTranslations ->
                    sectionWithTranslations.asDomainModel(languageId = languageId)
                }

                RepositoryResult.Success(data = sectionList)
            }

            is DataResult.Error -> getRepositoryErrorFromDataError(sectionsDataSourceResult.error)
        }
    }

    /**
     * getOrganizationWithAllInfo calls this once per tour.
     */
    override suspend fun getSectionsByTourId(
        tourId: Long,
        languageId: Long
    ): RepositoryResult<List<Section>> = withContext(ioDispatcher) {

        when (val result =
            dataSource.getSectionsWithTranslationsByTourIdAndLanguageId(tourId, languageId)) {
            is DataResult.Success -> {
                // Each section is mapped with the same languageId that was used for the query.
                val sections = result.data.map { it.asDomainModel(languageId) }
                RepositoryResult.Success(sections)
            }

            is DataResult.Error -> {
                getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    /**
     * A single-section lookup by id and language.
     */
    override suspend fun getSection(
        sectionId: Long,
        languageId: Long
    ): RepositoryResult<Section> = withContext(ioDispatcher) {

        when (val result =
            dataSource.getSectionWithTranslationBySectionIdAndLanguageId(sectionId, languageId)) {
            is DataResult.Success -> {
                // !! assumes that a Success carries a section.
                RepositoryResult.Success(result.data!!.asDomainModel(languageId))
            }

            is DataResult.Error -> {
                getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    override suspend fun saveItems(
        items: List<Item>,
        languageId: Long,
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // saveItems is imported as saveItemsWork, so this two-argument call does not resolve
            // to the member.
            return@withContext saveItemsWork(items, languageId)
        }

    override suspend fun saveItem(
        item: Item,
        languageId: Long,
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // saveItem is aliased as saveItemWork for the same reason.
            return@withContext saveItemWork(item, languageId)
        }

    override suspend fun deleteItems(
        items: List<Item>,
        languageId: Long,
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // deleteItems is aliased as deleteItemsWork for the same reason.
            return@withContext deleteItemsWork(items, languageId)
        }

    /**
     * Same three-step pattern as deleteSectionsByTourId, applied to the items of one section in
     * languageId.
     */
    override suspend fun deleteItemsBySectionId(
        sectionId: Long,
        languageId: Long,
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {

            // The when yields the data models; the Error branch leaves the method before anything
            // is deleted.
            val items = when (val itemsResult =
                dataSource.getItemsWithTranslationsBySectionIdAndLanguageId(sectionId, languageId)) {
                is DataResult.Success -> {
                    itemsResult.data
                }

                is DataResult.Error -> {
                    return@withContext getRepositoryErrorFromDataError(itemsResult.error)
                }
            }

            // The first translation of each item is the one deleted; an item with no translations
            // makes first() throw.
            val itemTranslations = items.map { it.translations.first() }

            // Batch deletion of the translations; if it fails, no item rows are touched.
            when (val itemTranslationsResult =
                dataSource.deleteItemTranslations(itemTranslations)) {
                is DataResult.Success -> {
                    Log.i(
                        "RepositoryImpl",
                        "deleteItemsBySectionId() - item translations -> ${itemTranslationsResult.data}"
                    )
                }

                is DataResult.Error -> {
                    return@withContext getRepositoryErrorFromDataError(itemTranslationsResult.error)
                }
            }


            // An item is deleted only when looking it up with its translations fails
            items.forEach { item ->

                when (dataSource.getItemWithTranslationsById(item.id)) {
                    is DataResult.Success -> {
                        // return@forEach skips the item because its other translations remain.
                        return@forEach
                    }

                    is DataResult.Error -> {
                        // Deletes with the loaded data model. A failure stops the loop, and the
                        // items deleted earlier stay deleted.
                        when (val itemsResult = dataSource.deleteItem(item)) {
                            is DataResult.Success -> {
                                Log.i(
                                    "RepositoryImpl",
                                    "deleteItemsBySectionId() - item -> ${itemsResult.data}"
                                )
                            }

                            is DataResult.Error -> {
                                return@withContext getRepositoryErrorFromDataError(itemsResult.error)
                            }
                        }
                    }
                }
            }

            // Success means each item was either kept or deleted.
            return@withContext RepositoryResult.Success(true)
        }

    override suspend fun deleteItem(
        item: Item,
        languageId: Long,
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // deleteItem is aliased as deleteItemWork, because the bare name with these arguments
            // would resolve to this member.
            return@withContext deleteItemWork(item, languageId)
        }

    /**
     * Removes one item's translation for languageId, and removes the item row only when the lookup
     * with translations then fails.
     */
    override suspend fun deleteItemById(
        itemId: Long,
        languageId: Long,
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {

            // If the translation delete fails, the method returns before the item is looked up.
            when (val itemTranslationsResult =
                dataSource.deleteItemTranslationByItemIdAndLanguageId(itemId, languageId)) {
                is DataResult.Success -> {
                    Log.i(
                        "RepositoryImpl",
                        "deleteItemById() - item translation -> ${itemTranslationsResult.data}"
                    )
                }

                is DataResult.Error -> {
                    return@withContext getRepositoryErrorFromDataError(itemTranslationsResult.error)
                }
            }

            // A Success means translations in other languages remain; the item is kept and the
            // call still succeeds.
            when (dataSource.getItemWithTranslationsById(itemId)) {
                is DataResult.Success -> {
                    return@withContext RepositoryResult.Success(true)
                }

                is DataResult.Error -> {
                    // Reached for any lookup error. The result of the row delete becomes the
                    // method's result.
                    when (val itemsResult = dataSource.deleteItemById(itemId)) {
                        is DataResult.Success -> {
                            Log.i("RepositoryImpl", "deleteItemById() - item -> ${itemsResult.data}")
                            return@withContext RepositoryResult.Success(true)
                        }

                        is DataResult.Error -> {
                            return@withContext getRepositoryErrorFromDataError(itemsResult.error)
                        }
                    }
                }
            }

        }


    /**
     * Builds domain items for one language from the data source and marks which ones a user has
     * favorited or concluded. All data-source calls run on ioDispatcher.
     */
    // Items
    override suspend fun getItems(
        languageId: Long,
        userId: Long
    ): RepositoryResult<List<Item>> = withContext(ioDispatcher) {
        // Only a failure to load the items is returned as an error. Favorite and concluded lookups
        // that fail are treated as empty.
        val items = when (val result = dataSource.getItemsWithTranslationsByLanguageId(languageId)) {
            is DataResult.Success -> {
                result.data.map { item ->
                    item.asDomainModel(languageId)
                }
            }

            is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(result.error)
        }

        // Favorites are collected for the user across every item, not only the items of this
        // language.
        val favorites = arrayListOf<Favorite>()
        val favoriteResult = dataSource.getFavoriteItemsByUserId(userId)

        // An Error leaves favorites empty, so no item is marked in the first pass.
        if (favoriteResult is DataResult.Success) {
            favoriteResult.data.forEach { favoriteDto ->
                favorites.add(favoriteDto.asDomainModel())
            }
        }

        val favoriteItems = arrayListOf<Item>()

        // With no favorites, the items pass through unchanged, which skips the per-item search.
        if (favorites.isNotEmpty()) {
            // A linear search per item, so the cost is items times favorites. Example: with userId
            // 3, item 10 and Favorite(itemId 10, userId 3), item 10 gets isFavorite = true, while
            // item 11 keeps the value its mapper set.
            items.forEach { item ->
                val favoriteItem = favorites.firstOrNull { favorite ->
                    return@firstOrNull favorite.itemId == item.id && favorite.userId == userId
                }

                val itemWithFavorite = if (favoriteItem != null) {
                    // copy keeps every other field and changes only the favorite flag.
                    item.copy(isFavorite = true )
                } else {
                    item
                }

                favoriteItems.add(itemWithFavorite)
            }
        } else {
            favoriteItems.addAll(items)
        }


        // The concluded records are loaded the same way, and a failure is treated as none.
        val concludedItemsList = arrayListOf<ConcludedItem>()
        val concludedResult = dataSource.getConcludedItemsByUserId(userId)

        if (concludedResult is DataResult.Success) {
            concludedResult.data.forEach { concludedItemDto ->
                concludedItemsList.add(concludedItemDto.asDomainModel())
            }
        }

        val concludedItems = arrayListOf<Item>()

        if (concludedItemsList.isNotEmpty()) {
            // The second pass runs over favoriteItems, not items, so the favorite flag from the
            // first pass survives into the result.
            favoriteItems.forEach { item ->
                val concludedItem = concludedItemsList.firstOrNull { concludedItem ->
                    return@firstOrNull concludedItem.itemId == item.id && concludedItem.userId == userId
                }

                val itemWithConclusion = if (concludedItem != null) {
                    // An item can end up with both flags. For example, item 10 that is both
                    // favorite and concluded comes out with isFavorite and isConcluded both true.
                    item.copy(isConcluded = true)
                } else {
                    item
                }

                concludedItems.add(itemWithConclusion)
            }
        } else {
            concludedItems.addAll(favoriteItems)
        }


        // The list keeps the order in which the data source returned the items.
        RepositoryResult.Success(concludedItems)
    }

    override suspend fun getItemsBySectionId(
        sectionId: Long,
        languageId: Long,
        userId: Long
    ): RepositoryResult<List<Item>> = withContext(ioDispatcher) {
        // Same two-pass marking as getItems, limited to one section. getOrganizationWithAllInfo
        // relies on it for the item flags.
        val items = when (val result = dataSource.getItemsWithTranslationsBySectionIdAndLanguageId(
            sectionId,
            languageId
        )) {
            is DataResult.Success -> {
                result.data.map { item ->
                    item.asDomainModel(languageId)
                }
            }

            is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(result.error)
        }

        // Fetched again on every call, so a tree of 6 sections reads the favorites 6 times.
        val favorites = arrayListOf<Favorite>()
        val favoriteResult = dataSource.getFavoriteItemsByUserId(userId)

        if (favoriteResult is DataResult.Success) {
            favoriteResult.data.forEach { favoriteDto ->
                favorites.add(favoriteDto.asDomainModel())
            }
        }

        val favoriteItems = arrayListOf<Item>()

        // An empty favorites list passes the items through unmarked.
        if (favorites.isNotEmpty()) {
            items.forEach { item ->
                val favoriteItem = favorites.firstOrNull { favorite ->
                    return@firstOrNull favorite.itemId == item.id && favorite.userId == userId
                }

                val itemWithFavorite = if (favoriteItem != null) {
                    item.copy(isFavorite = true)
                } else {
                    item
                }

                favoriteItems.add(itemWithFavorite)
            }
        } else {
            favoriteItems.addAll(items)
        }


        val concludedItemsList = arrayListOf<ConcludedItem>()
        // A concluded-items error is treated as no concluded items.
        val concludedResult = dataSource.getConcludedItemsByUserId(userId)

        if (concludedResult is DataResult.Success) {
            concludedResult.data.forEach { concludedItemDto ->
                concludedItemsList.add(concludedItemDto.asDomainModel())
            }
        }

        val concludedItems = arrayListOf<Item>()

        if (concludedItemsList.isNotEmpty()) {
            // Works on favoriteItems, so both flags can be present on the same item.
            favoriteItems.forEach { item ->
                val concludedItem = concludedItemsList.firstOrNull { concludedItem ->
                    return@firstOrNull concludedItem.itemId == item.id && concludedItem.userId == userId
                }

                val itemWithConclusion = if (concludedItem != null) {
                    item.copy(isConcluded = true)
                } else {
                    item
                }

                concludedItems.add(itemWithConclusion)
            }
        } else {
            concludedItems.addAll(favoriteItems)
        }


        // Items are returned in load order with their flags applied.
        RepositoryResult.Success(concludedItems)
    }

    // Loads an item and marks it as favorite and/or concluded for the given user.
    override suspend fun getItem(
        itemId: Long,
        languageId: Long,
        userId: Long
    ): RepositoryResult<Item> {
        // Only a failure to load the item itself becomes an error. The favorite and concluded
        // lookups fall back to empty lists.
        return withContext(ioDispatcher) {
            when (val itemResult = dataSource.getItemWithTranslationByItemIdAndLanguageId(itemId, languageId)) {
                is DataResult.Success -> {
                    // !! assumes that a Success carries the item; a null payload throws.
                    val item = itemResult.data!!.asDomainModel(languageId)

                    // Loads all of the user's favorites, and the matching item is searched for
                    // below.
                    val favoriteItemsResult = dataSource.getFavoriteItemsByUserId(userId)
                    val favorites = mutableListOf<Favorite>()
                    when (favoriteItemsResult) {
                        is DataResult.Success -> {
                            favorites.addAll(favoriteItemsResult.data.map { favorite -> favorite.asDomainModel() })
                        }
                        is DataResult.Error -> {

                        }
                    }
                    // firstNotNullOfOrNull returns the copy made for the first matching favorite,
                    // or null when none matches.
                    val favoriteItem: Item? = favorites.firstNotNullOfOrNull { favorite ->
                        if (favorite.itemId == item.id && favorite.userId == userId) {
                            item.copy(isFavorite = true)
                        } else { null }
                    }

                    // Falls back to the unmarked item when no favorite matches.
                    val itemWithFavorite: Item = favoriteItem ?: item

                    // An error in this lookup leaves concluded empty, so the item is not marked as
                    // concluded.
                    val concludedItemsResult = dataSource.getConcludedItemsByUserId(userId)
                    val concluded = mutableListOf<ConcludedItem>()
                    when (concludedItemsResult) {
                        is DataResult.Success -> {
                            concluded.addAll(concludedItemsResult.data.map { it.asDomainModel() })
                        }
                        is DataResult.Error -> {

                        }
                    }

                    // Copies itemWithFavorite, not item, so a favorite flag set above is kept
                    // alongside concluded.
                    val concludedItem: Item? = concluded.firstNotNullOfOrNull {
                        if (it.itemId == itemWithFavorite.id && it.userId == userId) {
                            itemWithFavorite.copy(isConcluded = true)
                        } else {
                            null
                        }
                    }

                    // Example: an item that is both favorite and concluded gets both flags; a
                    // concluded-only item gets isConcluded = true and keeps its mapped isFavorite.
                    RepositoryResult.Success(concludedItem ?: itemWithFavorite)
                }
                is DataResult.Error -> getRepositoryErrorFromDataError(itemResult.error)
            }
        }
    }

    /**
     * Loads the user's favorites, then calls getItem for each one. Items that fail to load are
     * dropped, so the list can be shorter than the favorites. With 5 favorites this makes 1
     * favorites call plus 5 × 3 calls inside getItem, or 16 data source calls.
     */
    override suspend fun getFavoriteItemsByUserId(
        languageId: Long,
        userId: Long
    ): RepositoryResult<List<Item>> {
        return withContext(ioDispatcher) {
            // An error here is returned as it is. An empty favorites list gives Success with an
            // empty list.
            when (val favoritesResult = getFavoritesByUserId(userId)) {
                is RepositoryResult.Error -> {
                    favoritesResult
                }

                is RepositoryResult.Success<List<Favorite>> -> {
                    val items = mutableListOf<Item>()
                    // The Error branch is empty, so a favorite whose item getItem cannot load is
                    // skipped silently.
                    favoritesResult.data.forEach { favorite ->
                        when (val itemResult = getItem(favorite.itemId, languageId, favorite.userId)) {
                            is RepositoryResult.Error -> {

                            }
                            is RepositoryResult.Success<Item> -> {
                                // getItem sees the same favorite, so each returned item has
                                // isFavorite = true.
                                items.add(itemResult.data)
                            }
                        }
                    }
                    // Items are listed in the order of the favorites.
                    RepositoryResult.Success(items)
                }
            }
        }
    }


    /**
     * Succeeds only when the user has a favorite for itemId and the item loads. For an item that
     * is not a favorite, the caller gets whatever error the favorite lookup returns.
     */
    override suspend fun getFavoriteItem(
        itemId: Long,
        languageId: Long,
        userId: Long
    ): RepositoryResult<Item> =
        withContext(ioDispatcher) {
            // Uses getFavoriteByItemIdAndUseId, whose !! requires the data source to report a
            // missing favorite as an Error.
            when (
                val repositoryResultFavorite =
                    getFavoriteByItemIdAndUseId(
                        itemId,
                        userId
                    )
            ) {
                is RepositoryResult.Error -> {
                    // The favorite error is returned unchanged, and no item lookup is made.
                    repositoryResultFavorite
                }
                is RepositoryResult.Success -> {
                    val favorite = repositoryResultFavorite.data
                    // The ids are taken from the found favorite, which match the itemId and userId
                    // passed in.
                    when (
                        val repositoryResultItem =
                            getItem(favorite.itemId, languageId, favorite.userId)
                    ) {
                        is RepositoryResult.Error -> {
                            repositoryResultItem
                        }
                        is RepositoryResult.Success -> {
                            val item = repositoryResultItem.data
                            // Re-wrapped in a new Success carrying the same item that getItem
                            // returned.
                            RepositoryResult.Success(item)
                        }
                    }
                }
            }
        }

    override suspend fun saveSlideshowImages(
        slideshowImages: List<SlideshowImage>,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // The package function saveSlideshowImages is imported as saveSlideshowImagesOnIo, so
            // the call does not resolve to this member.
            saveSlideshowImagesOnIo(
                slideshowImages,
                languageId
            )
        }

    override suspend fun saveSlideshowImage(
        slideshowImage: SlideshowImage,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // saveSlideshowImage is aliased for the same reason.
            saveSlideshowImageOnIo(
                slideshowImage,
                languageId
            )
        }

    override suspend fun deleteSlideshowImages(
        slideshowImages: List<SlideshowImage>,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // Builds RepositoryImplDeleteSlideshowImages with this repository and invokes it at
            // once; its result is returned as it is.
            RepositoryImplDeleteSlideshowImages(
                slideshowImages,
                languageId,
                this@RepositoryImpl
            )()
        }

    /**
     * Same translation-then-row pattern as the other ByX deletes, for the slideshow images of one
     * item in languageId.
     */
    override suspend fun deleteSlideshowImagesByItemId(
        itemId: Long,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // If the load fails, the method returns before anything is deleted.
            val slideshowImagesResult =
                dataSource.getSlideshowImagesWithTranslationsByItemIdAndLanguageId(
                    itemId,
                    languageId
                )
            val slideshowImages = when (slideshowImagesResult) {
                is DataResult.Error -> {
                    return@withContext getRepositoryErrorFromDataError(slideshowImagesResult.error)
                }
                is DataResult.Success -> {
                    slideshowImagesResult.data
                }
            }
            // The first translation of each image is taken; an image without translations makes
            // first() throw.
            val slideshowImageTranslations = slideshowImages.map { it.translations.first() }
            val slideshowImageTranslationResult =
                dataSource.deleteSlideshowImageTranslations(slideshowImageTranslations)
            when (slideshowImageTranslationResult) {
                is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(
                    slideshowImageTranslationResult.error
                )
                is DataResult.Success -> {
                    // let only forwards the payload to the log; the value is not used otherwise.
                    slideshowImageTranslationResult.data.let { Log.i(TAG, "deleteSlideshowImagesByItemId() - slideshowImage translations -> $it") }
                }
            }
            // An image whose translations are all gone is deleted as well
            slideshowImages.forEach {
                // One lookup per image, and an Error means no translations remain.
                val slideshowImageWithTranslationsResult = dataSource.getSlideshowImageWithTranslationsById(it.id)
                // A Success skips the image, so images still translated into other languages are
                // kept.
                if (slideshowImageWithTranslationsResult is DataResult.Error) {
                    // A failure stops the loop, and the images deleted earlier stay deleted.
                    val slideshowImageDeleteResult = dataSource.deleteSlideshowImage(it)
                    when (slideshowImageDeleteResult) {
                        is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(
                            slideshowImageDeleteResult.error
                        )
                        is DataResult.Success -> {
                            slideshowImageDeleteResult.data.let { Log.i(TAG, "deleteSlideshowImagesByItemId() - slideshowImage -> $it") }
                        }
                    }
                }
            }
            // Returned when every image was either kept or deleted.
            RepositoryResult.Success(true)
        }

    override suspend fun deleteSlideshowImage(
        slideshowImage: SlideshowImage,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // Builds RepositoryImplDeleteSlideshowImage for one image and invokes it inside the IO
            // context.
            RepositoryImplDeleteSlideshowImage(
                slideshowImage,
                languageId,
                this@RepositoryImpl
            )()
        }

    /**
     * Deletes one image's translation for languageId, then drops the image row only if no
     * translations remain.
     */
    override suspend fun deleteSlideshowImageById(
        slideshowImageId: Long,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // An error here returns before the row is checked.
            val deleteSlideshowImageTranslationResult =
                dataSource.deleteSlideshowImageTranslationBySlideshowImageIdAndLanguageId(
                    slideshowImageId,
                    languageId
                )
            when (deleteSlideshowImageTranslationResult) {
                is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(
                    deleteSlideshowImageTranslationResult.error
                )
                is DataResult.Success -> deleteSlideshowImageTranslationResult.data.let { Log.i(TAG, "deleteSlideshowImageById() - slideshowImage translation -> $it") }
            }
            // The image itself is only deleted once no translation is left
            val slideshowImageWithTranslationsResult =
                dataSource.getSlideshowImageWithTranslationsById(slideshowImageId)
            // A Success means other translations remain, and the call ends successfully without
            // deleting the row.
            when (slideshowImageWithTranslationsResult) {
                is DataResult.Error -> Unit
                is DataResult.Success -> return@withContext RepositoryResult.Success(true)
            }
            // Reached only after the lookup failed, and its result decides the method's result.
            val deleteSlideshowImageResult = dataSource.deleteSlideshowImageById(slideshowImageId)
            when (deleteSlideshowImageResult) {
                is DataResult.Error -> getRepositoryErrorFromDataError(deleteSlideshowImageResult.error)
                is DataResult.Success -> {
                    deleteSlideshowImageResult.data.let { Log.i(TAG, "deleteSlideshowImageById() - slideshowImage -> $it") }
                    RepositoryResult.Success(true)
                }
            }
        }

    /**
     * Returns all slideshow images in languageId, mapped with that language.
     */
    override suspend fun getSlideshowImages(languageId: Long): RepositoryResult<List<SlideshowImage>> =
        withContext(ioDispatcher) {
            when (val result = dataSource.getSlideshowImagesWithTranslationsByLanguageId(languageId)) {
                is DataResult.Error -> {
                    getRepositoryErrorFromDataError(result.error)
                }
                is DataResult.Success -> {
                    RepositoryResult.Success(
                        result.data.map { it.asDomainModel(languageId) }
                    )
                }
            }
        }

    /**
     * Used by getOrganizationWithAllInfo once per item.
     */
    override suspend fun getSlideshowImagesByItemId(
        itemId: Long,
        languageId: Long
    ): RepositoryResult<List<SlideshowImage>> =
        withContext(ioDispatcher) {
            when (val result =
                dataSource.getSlideshowImagesWithTranslationsByItemIdAndLanguageId(itemId, languageId)) {
                is DataResult.Success -> {
                    RepositoryResult.Success(result.data.map {
                        it.asDomainModel(
                            languageId
                        )
                    })
                }

                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }

        }

    /**
     * !! assumes that a Success carries the image.
     */
    override suspend fun getSlideshowImage(
        slideshowImageId: Long,
        languageId: Long
    ): RepositoryResult<SlideshowImage> =
        withContext(ioDispatcher) {
            when (val result =
                dataSource.getSlideshowImageWithTranslationBySlideshowImageIdAndLanguageId(slideshowImageId, languageId)) {
                is DataResult.Success -> {
                    RepositoryResult.Success(result.data!!.asDomainModel(
                        languageId
                    ))
                }

                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    override suspend fun saveGalleryImages(
        galleryImages: List<GalleryImage>,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // Delegates to saveGalleryImagesResult and returns its result unchanged.
            saveGalleryImagesResult(galleryImages, languageId)
        }

    override suspend fun saveGalleryImage(
        galleryImage: GalleryImage,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // Delegates to saveGalleryImageResult for a single image.
            saveGalleryImageResult(galleryImage, languageId)
        }

    override suspend fun deleteGalleryImages(
        galleryImages: List<GalleryImage>,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // deleteGalleryImages is imported as deleteGalleryImagesInternal, because the bare
            // name would resolve to this member.
            deleteGalleryImagesInternal(galleryImages, languageId)
        }

    /**
     * Same three-step pattern for the gallery images of one item: load them, delete their
     * translations for languageId, then delete the rows that are left untranslated.
     */
    override suspend fun deleteGalleryImagesByItemId(
        itemId: Long,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {

            // Getting galleryImages
            val galleryImagesList: List<com.zalnobex.data_source.model.GalleryImage> =
                when (val result =
                    dataSource.getGalleryImagesWithTranslationsByItemIdAndLanguageId(itemId, languageId)) {
                    is DataResult.Success -> result.data
                    is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(result.error)
                }

            // Deleting gallery image translations
            val galleryImageTranslationList = galleryImagesList.map { it.translations.first() }
            // A single batch call. If it fails, no gallery image row is deleted.
            when (val result = dataSource.deleteGalleryImageTranslations(galleryImageTranslationList)) {
                is DataResult.Success -> Log.i(
                    "RepositoryImpl",
                    "deleteGalleryImagesByItemId() - galleryImage translations -> ${result.data}"
                )

                is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(result.error)
            }

            // Deleting gallery images that have no translations left
            galleryImagesList.forEach { galleryImage ->
                if (dataSource.getGalleryImageWithTranslationsById(
                        galleryImage.id
                    ) !is DataResult.Success
                ) {
                    // The !is Success check above means that any non-success lookup result leads
                    // here.
                    when (val result = dataSource.deleteGalleryImage(galleryImage)) {
                        is DataResult.Success -> Log.i(
                            "RepositoryImpl",
                            "deleteGalleryImagesByItemId() - galleryImage -> ${result.data}"
                        )

                        is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(result.error)
                    }
                }
            }

            // Returned when every image was either kept or deleted.
            RepositoryResult.Success(true)
        }

    override suspend fun deleteGalleryImage(
        galleryImage: GalleryImage,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // deleteGalleryImage is aliased as deleteGalleryImageInternal to avoid resolving to
            // this member.
            deleteGalleryImageInternal(galleryImage, languageId)
        }

    override suspend fun deleteGalleryImageById(
        galleryImageId: Long,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {

            // The translation delete comes first; an error here returns before the row is touched.
            when (val result =
                dataSource.deleteGalleryImageTranslationByGalleryImageIdAndLanguageId(
                    galleryImageId,
                    languageId
                )) {
                is DataResult.Success -> Log.i(
                    "RepositoryImpl",
                    "deleteGalleryImageById() - galleryImage translation -> ${result.data}"
                )

                is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(
                    result.error
                )
            }

            // The image itself is removed only once it has no translations left
            if (dataSource.getGalleryImageWithTranslationsById(galleryImageId) !is DataResult.Success) {
                // Runs only when the lookup with translations did not succeed.
                when (val result = dataSource.deleteGalleryImageById(galleryImageId)) {
                    is DataResult.Success -> Log.i(
                        "RepositoryImpl",
                        "deleteGalleryImageById() - galleryImage -> ${result.data}"
                    )

                    is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(
                        result.error
                    )
                }
            }
            // Success also covers the case where the image was kept because other translations
            // remain.
            RepositoryResult.Success(true)
        }




    /**
     * Returns all gallery images in languageId, mapped with that language.
     */
    override suspend fun getGalleryImages(languageId: Long): RepositoryResult<List<GalleryImage>> {
        return withContext(ioDispatcher) {
            val result = dataSource.getGalleryImagesWithTranslationsByLanguageId(languageId)
            // The explicitly typed local holds either branch, and it is returned on the next line.
            val rtnValue: RepositoryResult<List<GalleryImage>> = when (result) {
                is DataResult.Success ->
                    RepositoryResult.Success(data = result.data.map { it.asDomainModel(languageId) })
                is DataResult.Error -> getRepositoryErrorFromDataError(error = result.error)
            }
            return@withContext rtnValue
        }
    }

    /**
     * Used by getOrganizationWithAllInfo once per item.
     */
    override suspend fun getGalleryImagesByItemId(
        itemId: Long,
        languageId: Long
    ): RepositoryResult<List<GalleryImage>> {
        return withContext(ioDispatcher) {
            val result = dataSource.getGalleryImagesWithTranslationsByItemIdAndLanguageId(itemId, languageId)
            val rtnValue: RepositoryResult<List<GalleryImage>> = when (result) {
                is DataResult.Success ->
                    RepositoryResult.Success(data = result.data.map { it.asDomainModel(languageId) })
                is DataResult.Error -> getRepositoryErrorFromDataError(error = result.error)
            }
            return@withContext rtnValue
        }
    }

    /**
     * A single gallery-image lookup by id and language.
     */
    override suspend fun getGalleryImage(galleryImageId: Long, languageId: Long): RepositoryResult<GalleryImage> {
        return withContext(ioDispatcher) {
            val result = dataSource.getGalleryImageWithTranslationByGalleryImageIdAndLanguageId(
                galleryImageId = galleryImageId, languageId = languageId
            )
            // !! assumes that a Success carries the image.
            val rtnValue: RepositoryResult<GalleryImage> = when (result) {
                is DataResult.Success -> RepositoryResult.Success(data = result.data!!.asDomainModel(languageId))
                is DataResult.Error -> getRepositoryErrorFromDataError(error = result.error)
            }
            return@withContext rtnValue
        }
    }

    override suspend fun saveQuestions(questions: List<Question>, languageId: Long): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            // Here the repository is the second constructor argument, while SaveQuestionAction
            // below takes it third; keep that order when changing either call.
            return@withContext SaveQuestionsAction(questions, this@RepositoryImpl, languageId)()
        }
    }

    override suspend fun saveQuestion(question: Question, languageId: Long): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            // The action is invoked at once, and its result is returned as it is.
            return@withContext SaveQuestionAction(question, languageId, this@RepositoryImpl)()
        }
    }

    override suspend fun deleteQuestions(questions: List<Question>, languageId: Long): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            // deleteQuestions is aliased as deleteQuestionsTask, so this two-argument call does
            // not resolve to this member.
            return@withContext deleteQuestionsTask(questions, languageId)
        }
    }

    /**
     * Same three-step pattern for the questions of one item in languageId: load them, batch-delete
     * the translations, then delete the rows left untranslated.
     */
    override suspend fun deleteQuestionsByItemId(itemId: Long, languageId: Long): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            val result = dataSource.getQuestionsWithTranslationsByItemIdAndLanguageId(itemId, languageId)

            // An if/else replaces a when here; the else branch handles the failure.
            val questionDtos = if (result is DataResult.Success) {
                result.data
            } else {
                // The cast assumes that any non-Success result is a DataResult.Error; any other
                // subtype would throw ClassCastException.
                return@withContext getRepositoryErrorFromDataError(error = (result as DataResult.Error).error)
            }

            // The first translation of each question is taken; a question without translations
            // makes first() throw.
            val questionTranslationDtos = questionDtos.map { it.translations.first() }

            val questionTranslationResult = dataSource.deleteQuestionTranslations(questionTranslationDtos)

            // A failed batch returns before any question row is checked.
            if (questionTranslationResult is DataResult.Success) {
                Log.i(TAG, "deleteQuestionsByItemId() - question translations -> ${questionTranslationResult.data}")
            } else if (questionTranslationResult is DataResult.Error) {
                return@withContext getRepositoryErrorFromDataError(error = questionTranslationResult.error)
            }

            // A question left without any translation is deleted as well
            for (questionDto in questionDtos) {
                // One lookup per question, and an Error means no translations remain.
                val checkResult = dataSource.getQuestionWithTranslationsById(questionDto.id)
                if ((checkResult is DataResult.Error)) {
                    // Deletes with the loaded data model; a failure returns with the earlier
                    // deletions kept.
                    val resultDeleteQ = dataSource.deleteQuestion(questionDto)
                    if (resultDeleteQ is DataResult.Success) {
                        Log.i(TAG, "deleteQuestionsByItemId() - question -> ${resultDeleteQ.data}")
                    } else if (resultDeleteQ is DataResult.Error) {
                        return@withContext getRepositoryErrorFromDataError(error = resultDeleteQ.error)
                    }
                }
            }
            // Reached when every question was kept or deleted.
            val rtnValue: RepositoryResult<Boolean> = RepositoryResult.Success(data = true)

            return@withContext rtnValue
        }
    }

    override suspend fun deleteQuestion(question: Question, languageId: Long): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            // With three arguments this calls the deleteQuestion overload that takes the
            // repository, not this two-parameter member, so it does not recurse.
            return@withContext deleteQuestion(question, languageId, this@RepositoryImpl)
        }
    }



    /**
     * Deletes one question's translation for languageId, and deletes the question row only when it
     * then has no translations.
     */
    override suspend fun deleteQuestionById(
        questionId: Long,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        // An error here returns before the remaining-translation check.
        when(val questionTranslationLanguageResult = dataSource.deleteQuestionTranslationByQuestionIdAndLanguageId(questionId, languageId)) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "deleteQuestionById() - question translation -> ${questionTranslationLanguageResult.data}")
            }
            is DataResult.Error -> {
                return@withContext getRepositoryErrorFromDataError(questionTranslationLanguageResult.error)
            }
        }
        // if when deleting current question translation there are still question translations left, that question will not be deleted
        when(dataSource.getQuestionWithTranslationsById(questionId)) {
            is DataResult.Success -> {
                // The question is kept, and the call reports success.
                return@withContext RepositoryResult.Success(true)
            }
            else -> Unit
        }
        // Reached for any non-success lookup, and the row delete's result becomes the method's
        // result.
        return@withContext when(val deleteQuestionResult = dataSource.deleteQuestionById(questionId)) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "deleteQuestionById() - question -> ${deleteQuestionResult.data}")
                RepositoryResult.Success(true)
            }
            is DataResult.Error -> {
                getRepositoryErrorFromDataError(deleteQuestionResult.error)
            }
        }
    }

    /**
     * Returns all questions in languageId, mapped with that language.
     */
    override suspend fun getQuestions(languageId: Long): RepositoryResult<List<Question>> = withContext(ioDispatcher) {
        when (val questionsWithTranslationResult = dataSource.getQuestionsWithTranslationsByLanguageId(languageId)) {
            is DataResult.Success -> {
                val questions = questionsWithTranslationResult.data.map { it.asDomainModel(languageId) }
                RepositoryResult.Success(questions)
            }
            is DataResult.Error -> {
                getRepositoryErrorFromDataError(questionsWithTranslationResult.error)
            }
        }
    }

    /**
     * Used by getOrganizationWithAllInfo once per item.
     */
    override suspend fun getQuestionsByItemId(itemId: Long, languageId: Long): RepositoryResult<List<Question>> = withContext(ioDispatcher) {
        when (val questionsWithTranslationResult = dataSource.getQuestionsWithTranslationsByItemIdAndLanguageId(itemId, languageId)) {
            is DataResult.Success -> {
                val questions = questionsWithTranslationResult.data.map { it.asDomainModel(languageId) }
                RepositoryResult.Success(questions)
            }
            is DataResult.Error -> {
                getRepositoryErrorFromDataError(questionsWithTranslationResult.error)
            }
        }
    }

    /**
     * A single-question lookup by id and language.
     */
    override suspend fun getQuestion(questionId: Long, languageId: Long): RepositoryResult<Question> = withContext(ioDispatcher){
        when(val questionResult = dataSource.getQuestionWithTranslationByQuestionIdAndLanguageId(questionId, languageId)) {
            is DataResult.Success -> {
                // !! assumes that a Success carries the question.
                val question = questionResult.data!!.asDomainModel(languageId)
                RepositoryResult.Success(question)
            }
            is DataResult.Error -> {
                getRepositoryErrorFromDataError(questionResult.error)
            }
        }
    }

    override suspend fun saveAnswerOptions(answerOptions: List<AnswerOption>, languageId: Long): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        // saveAnswerOptions is imported as saveAnswerOptionsWithTranslations, so the call does not
        // resolve to this member.
        saveAnswerOptionsWithTranslations(answerOptions, languageId)
    }

    override suspend fun saveAnswerOption(
        answerOption: AnswerOption,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        // saveAnswerOption is aliased as saveAnswerOptionWithTranslation for the same reason.
        saveAnswerOptionWithTranslation(answerOption, languageId)
    }

    override suspend fun deleteAnswerOptions(answerOptions: List<AnswerOption>, languageId: Long): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        // Delegates to runDeleteAnswerOptions, whose distinct name cannot clash with this member.
        runDeleteAnswerOptions(answerOptions, languageId)
    }


    /**
     * Same three-step pattern for the answer options of one question in languageId. Its log lines
     * carry the labels deleteAnswerOptionsByItemId() and deleteAnswerOptionsByQuestionId(), which
     * are the strings to search for in the log output.
     */
    override suspend fun deleteAnswerOptionByQuestionId(
        questionId: Long,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        // If the load fails, nothing has been deleted when the error is returned.
        val aWTResult =
            dataSource.getAnswerOptionsWithTranslationsByQuestionIdAndLanguageId(
                questionId = questionId, languageId = languageId
            )
        // Assigned only in the Success branch, because the Error branch returns.
        val answerOptions: List<com.zalnobex.data_source.model.AnswerOption>
        when (aWTResult) {
            is DataResult.Success -> answerOptions = aWTResult.data
            is DataResult.Error -> {
                return@withContext getRepositoryErrorFromDataError(error = aWTResult.error)
            }
        }

        // The first translation of each option is taken; an option without translations makes
        // first() throw.
        val translations = answerOptions.map { option -> option.translations.first() }
        // A single batch delete; its failure stops the method before any option row is touched.
        val aOTResult = dataSource.deleteAnswerOptionTranslations(answerOptionTranslations = translations)
        when (aOTResult) {
            is DataResult.Success -> Log.i(
                "RepositoryImpl",
                "deleteAnswerOptionsByItemId() - answerOption translations -> ${aOTResult.data}"
            )

            is DataResult.Error -> {
                return@withContext getRepositoryErrorFromDataError(error = aOTResult.error)
            }
        }

        // A plain for loop, so continue moves to the next option.
        for (answerOption in answerOptions) {
            val aOWTResult = dataSource.getAnswerOptionWithTranslationsById(answerOption.id)
            when (aOWTResult) {
                // If there are still translations!, no need to delete it
                is DataResult.Success -> continue
                is DataResult.Error -> {
                    // Reached when the lookup fails; a delete error returns, and earlier deletions
                    // stay.
                    val aOResult = dataSource.deleteAnswerOption(answerOption = answerOption)

                    when (aOResult) {
                        is DataResult.Success -> Log.i(
                            "RepositoryImpl",
                            "deleteAnswerOptionsByQuestionId() - answerOption -> ${aOResult.data}"
                        )

                        is DataResult.Error -> {
                            return@withContext getRepositoryErrorFromDataError(error = aOResult.error)
                        }
                    }
                }
            }
        }
        // Returned when every option was kept or deleted.
        RepositoryResult.Success(data = true)
    }

    /**
     * Only answerOption.id is used; the call goes through deleteAnswerOptionById on the same
     * dispatcher.
     */
    override suspend fun deleteAnswerOption(
        answerOption: AnswerOption,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        deleteAnswerOptionById(
            answerOptionId = answerOption.id,
            languageId = languageId
        )
    }

    /**
     * Deletes the translation for languageId, then drops the option row only if no translations
     * remain.
     */
    override suspend fun deleteAnswerOptionById(
        answerOptionId: Long,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        // An error here returns before the row is checked.
        val aOTResult = dataSource.deleteAnswerOptionTranslationByAnswerOptionIdAndLanguageId(
            answerOptionId = answerOptionId, languageId = languageId
        )
        when (aOTResult) {
            is DataResult.Success -> Log.i(
                "RepositoryImpl",
                "deleteAnswerOptionById() - answerOption translation -> ${aOTResult.data}"
            )

            is DataResult.Error -> {
                return@withContext getRepositoryErrorFromDataError(error = aOTResult.error)
            }
        }


        // The when is the lambda's last expression, so each branch's value becomes the result. A
        // Success returns true without deleting the row.
        when (dataSource.getAnswerOptionWithTranslationsById(answerOptionId)) {
            // If there are still translations!, no need to delete it
            is DataResult.Success -> RepositoryResult.Success(data = true)
            is DataResult.Error -> {
                // The result of the row delete is what the caller receives in this case.
                when (val aOResult =
                    dataSource.deleteAnswerOptionById(id = answerOptionId)) {
                    is DataResult.Success -> {
                        Log.i(
                            "RepositoryImpl",
                            "deleteAnswerOptionById() - answerOption -> ${aOResult.data}"
                        )
                        RepositoryResult.Success(data = true)
                    }

                    is DataResult.Error -> getRepositoryErrorFromDataError(error = aOResult.error)
                }
            }
        }

    }

    /**
     * Returns all answer options in languageId, mapped with that language.
     */
    override suspend fun getAnswerOptions(languageId: Long): RepositoryResult<List<AnswerOption>> =
        withContext(ioDispatcher) {
            when (val result =
                dataSource.getAnswerOptionsWithTranslationsByLanguageId(languageId = languageId)) {
                is DataResult.Success -> RepositoryResult.Success(
                    data = result.data.map { item -> item.asDomainModel(languageId = languageId) }
                )

                is DataResult.Error -> getRepositoryErrorFromDataError(error = result.error)
            }
        }

    /**
     * Used by getOrganizationWithAllInfo once per question.
     */
    override suspend fun getAnswerOptionsByQuestionId(
        questionId: Long,
        languageId: Long
    ): RepositoryResult<List<AnswerOption>> {
        return withContext(ioDispatcher) {
            val result =
                dataSource.getAnswerOptionsWithTranslationsByQuestionIdAndLanguageId(
                    questionId = questionId, languageId = languageId
                )
            when (result) {
                is DataResult.Success -> RepositoryResult.Success(
                    data = result.data.map { item -> item.asDomainModel(languageId = languageId) }
                )

                is DataResult.Error -> getRepositoryErrorFromDataError(error = result.error)
            }
        }
    }


    // Runs the data source calls on the IO dispatcher and maps the results to
    // domain models or repository errors.

    // region Answer Option API -----------------------------------------------

    override suspend fun getAnswerOption(
        answerOptionId: Long,
        languageId: Long
    ): RepositoryResult<AnswerOption> =
        withContext(ioDispatcher) {
            // !! assumes that a Success carries the answer option.
            when (val result = dataSource.getAnswerOptionWithTranslationByAnswerOptionIdAndLanguageId(
                answerOptionId,
                languageId
            )) {
                is DataResult.Success -> RepositoryResult.Success(result.data!!.asDomainModel(languageId))
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    // endregion Answer Option API --------------------------------------------

    // region Favorite API -----------------------------------------------------

    override suspend fun saveFavorites(favorites: List<Favorite>): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // This uses insert rather than upsert, so the handling of an already stored favorite
            // is left to the data source. Any failure it reports comes back as an error.
            when (val result = dataSource.insertFavoriteItems(favorites.map { it.asDataModel() })) {
                is DataResult.Success -> {
                    Log.i(TAG, "saveFavorites() - favorites -> ${result.data.toString()}")
                    RepositoryResult.Success(true)
                }
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    override suspend fun saveFavorite(favorite: Favorite): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // Single favorite insert. The favorite flags in getItems, getItemsBySectionId and
            // getItem come from these rows.
            when (val result = dataSource.insertFavoriteItem(favorite.asDataModel())) {
                is DataResult.Success -> {
                    Log.i(TAG, "saveFavorite() - Favorite -> ${result.data.toString()}")
                    RepositoryResult.Success(true)
                }
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    override suspend fun deleteFavorites(favorites: List<Favorite>): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // Deletes the mapped favorites in one call; the logged payload is not checked.
            when (val result = dataSource.deleteFavoriteItems(favorites.map { it.asDataModel() })) {
                is DataResult.Success -> {
                    Log.i(TAG, "deleteFavorites() - favorites -> ${result.data.toString()}")
                    RepositoryResult.Success(true)
                }
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    override suspend fun deleteFavoritesByUserId(userId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // Removes all favorites of userId, so that user's items lose isFavorite on the next
            // read.
            when (val result = dataSource.deleteFavoriteItemsByUserId(userId)) {
                is DataResult.Success -> {
                    Log.i(TAG, "deleteFavoritesByUserId() - favorites -> ${result.data.toString()}")
                    RepositoryResult.Success(true)
                }
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    override suspend fun deleteFavorite(favorite: Favorite): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // Single favorite delete by data model.
            when (val result = dataSource.deleteFavoriteItem(favorite.asDataModel())) {
                is DataResult.Success -> {
                    Log.i(TAG, "deleteFavorite() - Favorite -> ${result.data.toString()}")
                    RepositoryResult.Success(true)
                }
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    override suspend fun deleteFavoriteById(favoriteId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // Delete by id; any success gives true, whatever the payload.
            when (val result = dataSource.deleteFavoriteItemById(favoriteId)) {
                is DataResult.Success -> {
                    Log.i(TAG, "deleteFavoriteById() - Favorite -> ${result.data.toString()}")
                    RepositoryResult.Success(true)
                }
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    override suspend fun getFavorites(): RepositoryResult<List<Favorite>> =
        withContext(ioDispatcher) {
            // Returns every user's favorites mapped to domain models.
            when (val result = dataSource.getFavoriteItems()) {
                is DataResult.Success -> RepositoryResult.Success(result.data.map { it.asDomainModel() })
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    override suspend fun getFavoritesByUserId(userId: Long): RepositoryResult<List<Favorite>> =
        withContext(ioDispatcher) {
            // getFavoriteItemsByUserId reads through this method.
            when (val result = dataSource.getFavoriteItemsByUserId(userId)) {
                is DataResult.Success -> RepositoryResult.Success(result.data.map { it.asDomainModel() })
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    override suspend fun getFavorite(favoriteId: Long): RepositoryResult<Favorite> =
        withContext(ioDispatcher) {
            // !! assumes that a Success carries the favorite.
            when (val result = dataSource.getFavoriteItemById(favoriteId)) {
                is DataResult.Success -> RepositoryResult.Success(result.data!!.asDomainModel())
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    override suspend fun getFavoriteByItemIdAndUseId(
        itemId: Long,
        userId: Long
    ): RepositoryResult<Favorite> =
        withContext(ioDispatcher) {
            // The !! means a missing favorite must come back from the data source as an Error;
            // getFavoriteItem relies on this.
            when (val result = dataSource.getFavoriteItemByItemIdAndUserId(itemId, userId)) {
                is DataResult.Success -> RepositoryResult.Success(result.data!!.asDomainModel())
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }



    override suspend fun saveConcludedItems(concludedItems: List<ConcludedItem>): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // saveConcludedItems is aliased as saveConcludedItemsBlock, so the call does not
            // resolve to this member.
            saveConcludedItemsBlock(concludedItems)
        }

    override suspend fun saveConcludedItem(concludedItem: ConcludedItem): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // saveConcludedItem is aliased as saveConcludedItemBlock for the same reason.
            saveConcludedItemBlock(concludedItem)
        }

    override suspend fun deleteConcludedItems(concludedItems: List<ConcludedItem>): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // Delegates to runDeleteConcludedItems, whose distinct name avoids the member.
            runDeleteConcludedItems(concludedItems)
        }

    override suspend fun deleteConcludedItemsByUserId(userId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // Removes all concluded records of userId, so that user's items lose isConcluded on
            // the next read.
            val dataResult = dataSource.deleteConcludedItemsByUserId(userId)
            when(dataResult) {
                is DataResult.Success -> {
                    Log.i("RepositoryImpl", "deleteConcludedItemsByUserId() - concludedItems -> ${dataResult.data}")
                    RepositoryResult.Success(true)
                }
                is DataResult.Error -> {
                    getRepositoryErrorFromDataError(dataResult.error)
                }
            }
        }

    override suspend fun deleteConcludedItem(concludedItem: ConcludedItem): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // Delegates to runDeleteConcludedItem for one record.
            runDeleteConcludedItem(concludedItem)
        }

    override suspend fun deleteConcludedItemById(concludedItemId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // Delete by id; the logged value is not inspected.
            val dataResult = dataSource.deleteConcludedItemById(concludedItemId)
            when(dataResult) {
                is DataResult.Success -> {
                    Log.i("RepositoryImpl", "deleteConcludedItemById() - concludedItem -> ${dataResult.data}")
                    RepositoryResult.Success(true)
                }
                is DataResult.Error -> {
                    getRepositoryErrorFromDataError(dataResult.error)
                }
            }
        }

    override suspend fun getConcludedItems(): RepositoryResult<List<ConcludedItem>> =
        withContext(ioDispatcher) {
            // Returns every concluded record mapped to domain models.
            val dataResult = dataSource.getConcludedItems()
            when (dataResult) {
                is DataResult.Success -> {
                    val model = dataResult.data.map { it.asDomainModel() }
                    RepositoryResult.Success(model)
                }
                is DataResult.Error -> {
                    getRepositoryErrorFromDataError(dataResult.error)
                }
            }
        }

    override suspend fun getConcludedItemsByUserId(userId: Long): RepositoryResult<List<ConcludedItem>> =
        withContext(ioDispatcher) {
            // Returns the concluded records of one user.
            val dataResult = dataSource.getConcludedItemsByUserId(userId)
            when(dataResult) {
                is DataResult.Success -> {
                    val concludedItem = dataResult.data.map { it.asDomainModel() }
                    RepositoryResult.Success(concludedItem)
                }
                is DataResult.Error -> {
                    getRepositoryErrorFromDataError(dataResult.error)
                }
            }
        }

    override suspend fun getConcludedItem(concludedItemId: Long): RepositoryResult<ConcludedItem> =
        withContext(ioDispatcher) {
            val dataResult = dataSource.getConcludedItemById(concludedItemId)
            when(dataResult) {
                is DataResult.Success -> {
                    // !! assumes that a Success carries the record.
                    val concludedItem = dataResult.data!!.asDomainModel()
                    RepositoryResult.Success(concludedItem)
                }
                is DataResult.Error -> {
                    getRepositoryErrorFromDataError(dataResult.error)
                }
            }
        }

    override suspend fun saveQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // Builds SaveQuestionsAnsweredAction with this repository and invokes it at once on
            // the IO context.
            SaveQuestionsAnsweredAction(questionsAnswered, this@RepositoryImpl)()
        }

    override suspend fun saveQuestionAnswered(questionAnswered: QuestionAnswered): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // The single-record action is invoked the same way.
            SaveQuestionAnsweredAction(questionAnswered, this@RepositoryImpl)()
        }

    override suspend fun deleteQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // deleteQuestionsAnswered is aliased as deleteQuestionsAnsweredBlock, so it does not
            // resolve to this member.
            deleteQuestionsAnsweredBlock(questionsAnswered)
        }

    override suspend fun deleteQuestionsAnsweredByUserId(userId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // Removes all of the user's answered-question records in one call.
            val dataResult = dataSource.deleteQuestionsAnsweredByUserId(userId)
            when(dataResult) {
                is DataResult.Success -> {
                    Log.i("RepositoryImpl", "deleteQuestionsAnsweredByUserId() - questionsAnswered -> ${dataResult.data}")
                    RepositoryResult.Success(true)
                }
                is DataResult.Error -> {
                    getRepositoryErrorFromDataError(dataResult.error)
                }
            }
        }

    override suspend fun deleteQuestionAnswered(questionAnswered: QuestionAnswered): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // The two-argument call resolves to a deleteQuestionAnswered overload that takes the
            // repository, not this one-parameter member.
            deleteQuestionAnswered(questionAnswered, this@RepositoryImpl)
        }


    // Repository that forwards data source calls to the IO dispatcher and maps their
    // results to repository results.
    override suspend fun deleteQuestionAnsweredById(questionAnsweredId: Long): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            // Delete by id; the logged payload does not affect the result.
            when(val questionAnswered = dataSource.deleteQuestionAnsweredById(questionAnsweredId)) {
                is DataResult.Success -> {
                    Log.i(TAG, "deleteQuestionAnsweredById() - questionAnswered -> ${questionAnswered.data}")
                    RepositoryResult.Success(true)
                }
                is DataResult.Error -> getRepositoryErrorFromDataError(questionAnswered.error)
            }
        }
    }

    override suspend fun getQuestionsAnswered(): RepositoryResult<List<QuestionAnswered>> {
        return withContext(ioDispatcher) {
            // Returns all answered-question records mapped to domain models.
            when(val questionsAnswered = dataSource.getQuestionsAnswered()) {
                is DataResult.Success -> {
                    RepositoryResult.Success(questionsAnswered.data.map { it.asDomainModel() })
                }
                is DataResult.Error -> getRepositoryErrorFromDataError(questionsAnswered.error)
            }
        }
    }

    override suspend fun getQuestionsAnsweredByUserId(userId: Long): RepositoryResult<List<QuestionAnswered>> {
        return withContext(ioDispatcher) {
            // Returns one user's answered-question records.
            when(val questionsAnswered = dataSource.getQuestionsAnsweredByUserId(userId)) {
                is DataResult.Success -> {
                    RepositoryResult.Success(questionsAnswered.data.map { it.asDomainModel() })
                }
                is DataResult.Error -> getRepositoryErrorFromDataError(questionsAnswered.error)
            }
        }
    }

    override suspend fun getQuestionAnswered(questionAnsweredId: Long): RepositoryResult<QuestionAnswered> {
        return withContext(ioDispatcher) {
            // !! assumes that a Success carries the record.
            when(val questionAnswered = dataSource.getQuestionAnsweredById(questionAnsweredId)) {
                is DataResult.Success -> RepositoryResult.Success(questionAnswered.data!!.asDomainModel())
                is DataResult.Error -> getRepositoryErrorFromDataError(questionAnswered.error)
            }
        }
    }

    /**
     * Asks the data source to load an organization for the given language id, language code and
     * apiKey, and maps the result with languageId. Unlike the by-id getters, no !! is applied to
     * the payload here.
     */
    override suspend fun loadOrganization(
        languageId: Long,
        languageCode: String,
        apiKey: String
    ): RepositoryResult<Organization> {
        return withContext(ioDispatcher) {
            when(val organization = dataSource.loadData(languageId, languageCode, apiKey)) {
                is DataResult.Success -> RepositoryResult.Success(organization.data.asDomainModel(languageId))
                is DataResult.Error -> getRepositoryErrorFromDataError(organization.error)
            }
        }
    }

    override suspend fun loadFile(filename: String): RepositoryResult<InputStream> {
        return withContext(ioDispatcher) {
            // The stream is handed to the caller as it is; this method does not close it, so
            // whoever receives it must.
            when(val inputStream = dataSource.loadFile(filename= filename)) {
                is DataResult.Success -> RepositoryResult.Success(inputStream.data!!)
                is DataResult.Error -> getRepositoryErrorFromDataError(inputStream.error)
            }
        }
    }

    /*
     *   Transform DataSource.Error to Repository.Error.
     */

    internal fun getRepositoryErrorFromDataError(error: DataSource.Error): RepositoryResult.Error {
        // A when over DataSource.Error constants with an else branch: a constant not listed here
        // maps to UNKNOWN_ERROR, so a new data-side constant needs its own line to keep its
        // meaning.
        return when(error) {
            // Each listed constant maps to the Repository.Error of the same name, so callers can
            // branch on the same categories that the data source reports.
            DataSource.Error.EMPTY_DATA_ERROR -> RepositoryResult.Error(Repository.Error.EMPTY_DATA_ERROR)
            DataSource.Error.BAD_REQUEST_ERROR -> RepositoryResult.Error(Repository.Error.BAD_REQUEST_ERROR)
            DataSource.Error.WRONG_PARAMETER_SPECIFICATION_ERROR -> RepositoryResult.Error(Repository.Error.WRONG_PARAMETER_SPECIFICATION_ERROR)
            DataSource.Error.NETWORK_CONNECTION_ERROR -> RepositoryResult.Error(Repository.Error.NETWORK_CONNECTION_ERROR)
            DataSource.Error.PARSE_DATA_ERROR -> RepositoryResult.Error(Repository.Error.PARSE_DATA_ERROR)
            // UNKNOWN_ERROR maps to itself, which the else branch below also returns.
            DataSource.Error.UNKNOWN_ERROR -> RepositoryResult.Error(Repository.Error.UNKNOWN_ERROR)
            DataSource.Error.CREATING_MODEL_ERROR -> RepositoryResult.Error(Repository.Error.CREATING_MODEL_ERROR)
            DataSource.Error.UPDATING_MODEL_ERROR -> RepositoryResult.Error(Repository.Error.UPDATING_MODEL_ERROR)
            DataSource.Error.CREATING_OR_UPDATING_MODEL_ERROR -> RepositoryResult.Error(Repository.Error.CREATING_OR_UPDATING_MODEL_ERROR)
            DataSource.Error.DELETING_MODEL_ERROR -> RepositoryResult.Error(Repository.Error.DELETING_MODEL_ERROR)
            DataSource.Error.LOADING_MODEL_ERROR -> RepositoryResult.Error(Repository.Error.LOADING_MODEL_ERROR)
            else -> {
                // Fallback for any constant not listed above.
                RepositoryResult.Error(Repository.Error.UNKNOWN_ERROR)
            }
        }
    }

}
