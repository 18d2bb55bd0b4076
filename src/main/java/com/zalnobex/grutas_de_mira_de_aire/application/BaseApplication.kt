/*
 * Builds the process-wide dependency container for the app. When Android creates the application,
 * onCreate resolves a storage path ending in a slash, obtains the repository, language,
 * connectivity, file and audio implementations, and hands them to initializeInstances, which
 * stores them in companion-object fields. Each use-case getter then builds a new use case around
 * those stored fields on every access. The fields are lateinit, so reading any getter before
 * onCreate has run throws UninitializedPropertyAccessException. Outside code can reach only
 * applicationFilesDir, the use-case getters and audioPlayerManager; the other fields stay private.
 */
package com.zalnobex.grutas_de_mira_de_aire.application

import android.app.Application

import com.zalnobex.audio_player_manager.AudioPlayerManager
import com.zalnobex.audio_player_manager.AudioPlayerManagerImpl
import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.device.FileManager
import com.zalnobex.domain.device.InternetConnectionManager
import com.zalnobex.domain.device.LanguageManager
import com.zalnobex.domain.use_case.AddFavoriteUseCase
import com.zalnobex.domain.use_case.CancelDownloadingVersionFilesUseCase
import com.zalnobex.domain.use_case.ConfigureAppSettingsUseCase
import com.zalnobex.domain.use_case.ConfigureInitialAppDataUseCase
import com.zalnobex.domain.use_case.ConfigureLanguagesUseCase
import com.zalnobex.domain.use_case.ConfigureOrganizationsUseCase
import com.zalnobex.domain.use_case.ConfigureVersionsUseCase
import com.zalnobex.domain.use_case.CreateUserUseCase
import com.zalnobex.domain.use_case.DeleteFavoriteUseCase
import com.zalnobex.domain.use_case.DeleteVersionFilesUseCase
import com.zalnobex.domain.use_case.DownloadVersionFilesUseCase
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetCurrentLanguageUseCase
import com.zalnobex.domain.use_case.GetCurrentOrganizationUseCase
import com.zalnobex.domain.use_case.GetCurrentTourUseCase
import com.zalnobex.domain.use_case.GetCurrentUserUseCase
import com.zalnobex.domain.use_case.GetCurrentVersionUseCase
import com.zalnobex.domain.use_case.GetFavoriteItemsUseCase
import com.zalnobex.domain.use_case.GetGalleryImagesUseCase
import com.zalnobex.domain.use_case.GetItemUseCase
import com.zalnobex.domain.use_case.GetItemsUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.use_case.GetLanguageUseCase
import com.zalnobex.domain.use_case.GetLanguagesUseCase
import com.zalnobex.domain.use_case.GetOrganizationUseCase
import com.zalnobex.domain.use_case.GetOrganizationsUseCase
import com.zalnobex.domain.use_case.GetSectionsUseCase
import com.zalnobex.domain.use_case.GetSlideshowImagesUseCase
import com.zalnobex.domain.use_case.GetTourUseCase
import com.zalnobex.domain.use_case.GetToursUseCase
import com.zalnobex.domain.use_case.GetUserUseCase
import com.zalnobex.domain.use_case.GetVersionUseCase
import com.zalnobex.domain.use_case.GetVersionsUseCase
import com.zalnobex.domain.use_case.LoadRemoteDataUseCase
import com.zalnobex.domain.use_case.UpdateAppSettingsUseCase
import com.zalnobex.domain.use_case.UpdateUserUseCase
import com.zalnobex.grutas_de_mira_de_aire.data.RepositoryImpl
import com.zalnobex.grutas_de_mira_de_aire.device.FileManagerImpl
import com.zalnobex.grutas_de_mira_de_aire.device.InternetConnectionManagerImpl
import com.zalnobex.grutas_de_mira_de_aire.device.LanguageManagerImpl

/**
 * Android runs onCreate on the Application once per process, before any activity starts, so the
 * companion state is filled before screens ask for use cases.
 */
class BaseApplication: Application() {

    /**
     * Companion fields act as static state shared by the whole process; all six are assigned
     * together in initializeInstances and are never reset here.
     */
    companion object {
        /**
         * Holds the resolved storage path, always ending in a slash; it is set only from onCreate.
         */
        private lateinit var filesDir: String
        private lateinit var repository: Repository
        private lateinit var languageManager: LanguageManager
        private lateinit var internetConnectionManager: InternetConnectionManager
        private lateinit var fileManager: FileManager
        /**
         * This is the only dependency exposed directly. Callers may read it, but only
         * initializeInstances can assign it, through the private setter.
         */
        lateinit var audioPlayerManager: AudioPlayerManager
            private set

        /**
         * This is the single place the shared state is assigned. It is called only from onCreate,
         * and a second call would simply overwrite every field.
         */
        private fun initializeInstances(
            filesDir: String,
            repository: Repository,
            languageManager: LanguageManager,
            internetConnectionManager: InternetConnectionManager,
            fileManager: FileManager,
            audioPlayerManager: AudioPlayerManager
        ) {
            // Inside the companion, this names the companion object, so the qualified left sides
            // reach the fields while the same-named parameters supply the values.
            this.filesDir = filesDir
            this.repository = repository
            this.languageManager = languageManager
            this.internetConnectionManager = internetConnectionManager
            this.fileManager = fileManager
            this.audioPlayerManager = audioPlayerManager
        }

        /**
         * Read-only view of the private path. It ends in a slash, for example /x/files/, so
         * callers can append file names directly.
         */
        val applicationFilesDir: String get() {
            return this.filesDir
        }

        /**
         * Each getter constructs a fresh use case on every read rather than caching one, so two
         * reads give two different objects sharing the same stored dependencies. This one is the
         * only getter that pairs the repository with the language manager.
         */
        val configureAppSettingsUseCase: ConfigureAppSettingsUseCase get() {
            return ConfigureAppSettingsUseCase(repository, languageManager)
        }

        val getAppSettingsUseCase: GetAppSettingsUseCase get() {
            return GetAppSettingsUseCase(repository)
        }

        val updateAppSettingsUseCase: UpdateAppSettingsUseCase get() {
            return UpdateAppSettingsUseCase(repository)
        }

        val createUserUseCase: CreateUserUseCase get() {
            return CreateUserUseCase(repository)
        }

        val updateUserUseCase: UpdateUserUseCase get() {
            return UpdateUserUseCase(repository)
        }

        val getUserUseCase: GetUserUseCase get() {
            return GetUserUseCase(repository)
        }

        val getCurrentUserUseCase: GetCurrentUserUseCase get() {
            return GetCurrentUserUseCase(repository)
        }

        val configureInitialAppDataUseCase: ConfigureInitialAppDataUseCase get() {
            return ConfigureInitialAppDataUseCase(repository)
        }

        val configureLanguagesUseCase: ConfigureLanguagesUseCase get() {
            return ConfigureLanguagesUseCase(repository)
        }

        val getLanguagesUseCase: GetLanguagesUseCase get() {
            return GetLanguagesUseCase(repository)
        }

        val getLanguageUseCase: GetLanguageUseCase get() {
            return GetLanguageUseCase(repository)
        }

        val getCurrentLanguageUseCase: GetCurrentLanguageUseCase get() {
            return GetCurrentLanguageUseCase(repository)
        }

        /**
         * Built from the language manager alone, without the repository.
         */
        val getLanguageResourcesUseCase: GetLanguageResourcesUseCase get() {
            return GetLanguageResourcesUseCase(languageManager)
        }

        val configureVersionsUseCase: ConfigureVersionsUseCase get() {
            return ConfigureVersionsUseCase(repository)
        }

        val getVersionsUseCase: GetVersionsUseCase get() {
            return GetVersionsUseCase(repository)
        }

        val getVersionUseCase: GetVersionUseCase get() {
            return GetVersionUseCase(repository)
        }

        val getCurrentVersionUseCase: GetCurrentVersionUseCase get() {
            return GetCurrentVersionUseCase(repository)
        }

        val configureOrganizationsUseCase: ConfigureOrganizationsUseCase get() {
            return ConfigureOrganizationsUseCase(repository)
        }

        val getOrganizationsUseCase: GetOrganizationsUseCase get() {
            return GetOrganizationsUseCase(repository)
        }

        val getOrganizationUseCase: GetOrganizationUseCase get() {
            return GetOrganizationUseCase(repository)
        }

        val getCurrentOrganizationUseCase: GetCurrentOrganizationUseCase get() {
            return GetCurrentOrganizationUseCase(repository)
        }

        val getToursUseCase: GetToursUseCase get() {
            return GetToursUseCase(repository)
        }

        val getTourUseCase: GetTourUseCase get() {
            return GetTourUseCase(repository)
        }

        val getCurrentTourUseCase: GetCurrentTourUseCase get() {
            return GetCurrentTourUseCase(repository)
        }

        val getSectionsUseCase: GetSectionsUseCase get() {
            return GetSectionsUseCase(repository)
        }

        val getItemsUseCase: GetItemsUseCase get() {
            return GetItemsUseCase(repository)
        }

        val getItemUseCase: GetItemUseCase get() {
            return GetItemUseCase(repository)
        }

        val getSlideshowImagesUseCase: GetSlideshowImagesUseCase get() {
            return GetSlideshowImagesUseCase(repository)
        }

        val getGalleryImagesUseCase: GetGalleryImagesUseCase get() {
            return GetGalleryImagesUseCase(repository)
        }

        val addFavoriteUseCase: AddFavoriteUseCase get() {
            return AddFavoriteUseCase(repository)
        }

        val deleteFavoriteUseCase: DeleteFavoriteUseCase get() {
            return DeleteFavoriteUseCase(repository)
        }

        val getFavoriteItemsUseCase: GetFavoriteItemsUseCase get() {
            return GetFavoriteItemsUseCase(repository)
        }

        /**
         * Receives the connectivity manager alongside the repository; it is the only getter
         * pairing just those two.
         */
        val loadRemoteDataUseCase: LoadRemoteDataUseCase get() {
            return LoadRemoteDataUseCase(repository, internetConnectionManager)
        }

        /**
         * This is the only getter that combines all three of the repository, the connectivity
         * manager and the file manager.
         */
        val downloadVersionFilesUseCase: DownloadVersionFilesUseCase get() {
            return DownloadVersionFilesUseCase(repository, internetConnectionManager, fileManager)
        }

        /**
         * Takes the repository and the file manager without the connectivity manager, the same
         * pairing as deleteVersionFilesUseCase below.
         */
        val cancelDownloadingVersionFilesUseCase: CancelDownloadingVersionFilesUseCase get() {
            return CancelDownloadingVersionFilesUseCase(repository, fileManager)
        }

        val deleteVersionFilesUseCase: DeleteVersionFilesUseCase get() {
            return DeleteVersionFilesUseCase(repository, fileManager)
        }

    }

    /**
     * Calls super first, as Application requires, then fills the shared state; no companion getter
     * is usable until this returns.
     */
    override fun onCreate() {
        super.onCreate()

        // getExternalFilesDir(null) gives the app's top-level external files directory, or null
        // when shared storage is unavailable, so the result stays nullable until a branch below
        // settles it.
        var externalFilePath: String? = applicationContext.getExternalFilesDir(null)?.absolutePath

        if (externalFilePath == null) {
            // The fallback literal already ends in a slash, matching what the other branch
            // produces.
            externalFilePath = "/storage/emulated/0/Android/data/com.zalnobex.grutas_de_mira_de_aire/files/"
        } else {
            // Appends a slash so both branches yield the same shape, for example /x/files becomes
            // /x/files/.
            externalFilePath = "${externalFilePath}/"
        }

        // Named arguments are evaluated in the order written, so the repository is obtained first
        // and the audio player manager last. All but the file manager receive applicationContext,
        // and the repository also receives the package name.
        initializeInstances(
            filesDir = externalFilePath,
            repository = RepositoryImpl.getInstance(
                context = applicationContext,
                appPackageName = packageName
            ),
            languageManager = LanguageManagerImpl.getInstance(
                context = applicationContext
            ),
            internetConnectionManager = InternetConnectionManagerImpl.getInstance(
                context = applicationContext
            ),
            fileManager = FileManagerImpl.getInstance(),
            audioPlayerManager = AudioPlayerManagerImpl.getInstance(
                context = applicationContext
            )
        )
    }

}
