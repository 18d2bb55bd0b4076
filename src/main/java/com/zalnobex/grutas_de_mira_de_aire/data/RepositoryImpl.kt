package com.zalnobex.grutas_de_mira_de_aire.data

import android.content.Context
import com.zalnobex.application_data_settings.ApplicationDataSettings
import com.zalnobex.application_data_settings.ApplicationDataSettingsImpl
import com.zalnobex.data_source.DataSource
import com.zalnobex.data_source.DataSourceImpl
import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class RepositoryImpl(
    private val dataSource: DataSource,
    private val applicationDataSettings: ApplicationDataSettings,
    private val ioDispatcher: CoroutineDispatcher
) : Repository {
    companion object {
        /**
         * Makes the instance written inside the lock visible to every thread.
         */
        @Volatile
        private var repositoryInstance: Repository? = null
        /**
         * Only the first call builds the instance; later calls return it unchanged, so their
         * context and appPackageName are ignored.
         */
        fun getInstance(context: Context, appPackageName: String): Repository {
            // The whole check-and-create runs under the companion's lock, so concurrent first
            // calls cannot build two repositories.
            return synchronized(this) {
                repositoryInstance ?: RepositoryImpl(
                    DataSourceImpl.getInstance(context, appPackageName),
                    ApplicationDataSettingsImpl.getInstance(context, appPackageName),
                    Dispatchers.IO
                ).also {
                    repositoryInstance = it
                }
            }
        }
    }

    /**
     * Copies each AppSettings field into applicationDataSettings one at a time with no rollback.
     * If a setter throws, fields already written stay saved and the exception reaches the caller.
     */
    override suspend fun saveAppSettings(appSettings: AppSettings): RepositoryResult<Boolean> {
        // Guarda las configuraciones de la aplicación
        applicationDataSettings.setFilesDir(appSettings.filesDir)
        applicationDataSettings.setInstalledFromPlayStore(appSettings.installedFromPlayStore)
        applicationDataSettings.setStatisticsEnabled(appSettings.statisticsEnabled)
        applicationDataSettings.setDetectionEnabled(appSettings.detectionEnabled)
        applicationDataSettings.setDeviceLanguageCode(appSettings.deviceLanguageCode)
        applicationDataSettings.setInitialLanguageId(appSettings.initialLanguageId)
        applicationDataSettings.setInitialLanguageCode(appSettings.initialLanguageCode)
        applicationDataSettings.setStatisticsWorkerId(appSettings.statisticsWorkerId)
        applicationDataSettings.setStatisticsWorkerEnabled(appSettings.statisticsWorkerEnabled)
        applicationDataSettings.setFontSizeId(appSettings.fontSizeId)
        applicationDataSettings.setCurrentUserId(appSettings.currentUserId)
        applicationDataSettings.setCurrentLanguageId(appSettings.currentLanguageId)
        applicationDataSettings.setCurrentLanguageCode(appSettings.currentLanguageCode)
        applicationDataSettings.setCurrentVersionId(appSettings.currentVersionId)
        applicationDataSettings.setCurrentVersionCode(appSettings.currentVersionCode)
        applicationDataSettings.setCurrentOrganizationId(appSettings.currentOrganizationId)
        applicationDataSettings.setCurrentTourId(appSettings.currentTourId)
        applicationDataSettings.setCurrentSectionId(appSettings.currentSectionId)
        applicationDataSettings.setCurrentItemId(appSettings.currentItemId)

        // Reached only when every setter returned, so success is always reported as true.
        return RepositoryResult.Success(true)
    }
}
