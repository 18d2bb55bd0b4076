package com.zalnobex.testing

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
import com.zalnobex.remote_data_source.RemoteDataSourceImpl
import com.zalnobex.remote_data_source.api.RemoteApi
import java.lang.reflect.Modifier
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Brings the app into the state of a user who chose a language and downloaded one version of the tour from the
 * stand-in content server (start a [ContentServerRule] first), through BaseApplication's use cases in the order
 * the start-up and download screens run them. A screen's activity can then be started directly.
 */
object DownloadedApp {

    /**
     * Forgets the singletons that the last test's application built (its database, settings and managers), and
     * wires this test's application again, so that every test starts from a first run.
     * The remote data source is built on the stand-in's address: RemoteApiService reads content.server.url once,
     * when the JVM's first application starts, which is before any [ContentServerRule] has set it.
     */
    fun fresh(): BaseApplication {
        listOf(RepositoryImpl::class.java, DataSourceImpl::class.java, LocalDataSourceImpl::class.java,
            LocalDatabase::class.java, RemoteDataSourceImpl::class.java, FileManagerImpl::class.java,
            InternetConnectionManagerImpl::class.java, LanguageManagerImpl::class.java).forEach { type ->
            type.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.name.lowercase().endsWith("instance") }
                .forEach { it.isAccessible = true; it.set(null, null) }
        }
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${ContentServerRule.port}/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(RemoteApi::class.java)
        RemoteDataSourceImpl::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null,
            RemoteDataSourceImpl::class.java.getDeclaredConstructor(RemoteApi::class.java, CoroutineDispatcher::class.java).apply { isAccessible = true }
                .newInstance(api, Dispatchers.IO))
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

    private fun <T> DomainResult<T>.data(): T {
        check(this is DomainResult.Success) { "$this" }
        return (this as DomainResult.Success).data
    }
}
