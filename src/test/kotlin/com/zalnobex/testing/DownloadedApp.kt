package com.zalnobex.testing

import androidx.core.content.FileProvider
import com.zalnobex.data_source.DataSourceImpl
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.grutas_de_mira_de_aire.application.BaseApplication
import com.zalnobex.grutas_de_mira_de_aire.application.data.LanguageData
import com.zalnobex.grutas_de_mira_de_aire.application.data.OrganizationData
import com.zalnobex.grutas_de_mira_de_aire.application.data.VersionData
import com.zalnobex.grutas_de_mira_de_aire.data.RepositoryImpl
import com.zalnobex.grutas_de_mira_de_aire.device.FileManagerImpl
import com.zalnobex.grutas_de_mira_de_aire.device.InternetConnectionManagerImpl
import com.zalnobex.grutas_de_mira_de_aire.device.LanguageManagerImpl
import com.zalnobex.local_data_source.LocalDataSourceImpl
import com.zalnobex.local_data_source.database.LocalDatabase
import java.lang.reflect.Modifier
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/**
 * Brings the app into the state of a user who chose a language and downloaded one version of the tour from the
 * stand-in content server (start a [ContentServerRule] first), through BaseApplication's use cases in the order
 * the start-up and download screens run them. A screen's activity can then be started directly.
 */
object DownloadedApp {

    /**
     * Forgets the singletons that the last test's application built (its database, settings and managers, and the
     * FileProvider's roots), and
     * wires this test's application again, so that every test starts from a first run.
     * The remote data source stays the one that [ContentServerRule] points at the stand-in.
     */
    fun fresh(): BaseApplication {
        listOf(RepositoryImpl::class.java, DataSourceImpl::class.java, LocalDataSourceImpl::class.java,
            LocalDatabase::class.java, FileManagerImpl::class.java,
            InternetConnectionManagerImpl::class.java, LanguageManagerImpl::class.java).forEach { type ->
            type.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.name.lowercase().endsWith("instance") }
                .forEach { it.isAccessible = true; it.set(null, null) }
        }
        // FileProvider keeps the roots it resolved (the last test's files dirs) in a static cache
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        return (RuntimeEnvironment.getApplication() as BaseApplication).also { it.onCreate() }
    }

    /**
     * A fresh app whose user has chosen [languageCode] and downloaded version [versionId] (1 general audio,
     * 3 sign language and 4 children's audio for "pt"; 1 for every language); returns the settings then saved.
     */
    fun prepare(languageCode: String = "en", versionId: Long = 1L): AppSettings = runBlocking {
        fresh()
        val language = LanguageData.createLanguages().single { it.code == languageCode }
        val version = VersionData.createVersions()[language.id]!!.single { it.id == versionId }
        BaseApplication.configureAppSettingsUseCase(BaseApplication.applicationFilesDir, true, true, false, 1,
            LanguageData.createPortugueseLanguage(), LanguageData.createLanguages()).data()
        BaseApplication.configureInitialAppDataUseCase(LanguageData.createLanguages(), VersionData.createVersions(),
            OrganizationData.createOrganizations()).data()
        val user = BaseApplication.createUserUseCase().data()
        BaseApplication.updateAppSettingsUseCase(BaseApplication.getAppSettingsUseCase().data().copy(
            currentUserId = user.id, currentOrganizationId = 42L, currentTourId = 42L,
            currentLanguageId = language.id, currentLanguageCode = language.code,
            currentVersionId = version.id, currentVersionCode = version.code)).data()
        check(BaseApplication.loadRemoteDataUseCase().data()) { "remote data not loaded" }
        BaseApplication.downloadVersionFilesUseCase().last().data()
        val settings = BaseApplication.getAppSettingsUseCase().data()
        BaseApplication.updateUserUseCase(BaseApplication.getCurrentUserUseCase().data().copy(
            selectedLanguageId = settings.currentLanguageId, selectedLanguageCode = settings.currentLanguageCode,
            selectedVersionId = settings.currentVersionId, selectedVersionCode = settings.currentVersionCode,
            selectedOrganizationId = settings.currentOrganizationId, selectedTourId = settings.currentTourId)).data()
        settings
    }

}

/** The data of a use case's Success; any other result fails the test with that result. */
fun <T> DomainResult<T>.data(): T {
    check(this is DomainResult.Success) { "$this" }
    return (this as DomainResult.Success).data
}
