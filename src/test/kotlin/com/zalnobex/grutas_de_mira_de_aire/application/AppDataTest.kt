/*
 * Runs the app's jobs through BaseApplication's use cases, in the order the screens use them.
 * firstRun configures the settings, the initial data and a user. Each test then loads remote data,
 * downloads or deletes a version's files, or edits favourites, and checks the stored state after
 * each step.
 */
package com.zalnobex.grutas_de_mira_de_aire.application

import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.util.DomainError
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.grutas_de_mira_de_aire.application.data.LanguageData
import com.zalnobex.grutas_de_mira_de_aire.application.data.OrganizationData
import com.zalnobex.grutas_de_mira_de_aire.application.data.VersionData
import com.zalnobex.testing.ContentServerRule
import com.zalnobex.testing.DownloadedApp
import com.zalnobex.testing.data
import java.io.File
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's jobs through BaseApplication's use cases, the repository, the device helpers and the stand-in content
 * server, as the screens run them.
 */
@RunWith(RobolectricTestRunner::class)
class AppDataTest {

    @get:Rule
    val server = ContentServerRule()

    /** First run as the splash screen does it, then the download screen's choice: Portuguese, general version. */
    private fun firstRun(): AppSettings = runBlocking {
        val filesDir = BaseApplication.applicationFilesDir
        BaseApplication.configureAppSettingsUseCase(
            filesDir, true, true, false, 1, LanguageData.createPortugueseLanguage(), LanguageData.createLanguages()
        ).data()
        // Stores the languages, versions and organizations before the settings below point at
        // them. The first test confirms that organization 42 is then found as the current one.
        BaseApplication.configureInitialAppDataUseCase(
            LanguageData.createLanguages(), VersionData.createVersions(), OrganizationData.createOrganizations()
        ).data()
        val user = BaseApplication.createUserUseCase().data()
        val settings = BaseApplication.getAppSettingsUseCase().data()
        // Points the settings at the created user, at Portuguese with id 4, at version 1 with code
        // gav, and at organization and tour 42.
        BaseApplication.updateAppSettingsUseCase(
            settings.copy(
                currentUserId = user.id, currentLanguageId = 4, currentLanguageCode = "pt", currentVersionId = 1,
                currentVersionCode = "gav", currentOrganizationId = 42, currentTourId = 42
            )
        ).data()
    }

    /**
     * Runs before each test, so every firstRun starts from what DownloadedApp.fresh() sets up.
     */
    @Before
    fun setUp() {
        DownloadedApp.fresh()
    }

    @Test
    fun firstConfigurationStoresSettingsInitialDataAndCreatesAUser() = runBlocking {
        val settings = firstRun()
        // The device language (Robolectric's en) is supported, so it is the initial one.
        assertEquals("en", BaseApplication.getAppSettingsUseCase().data().initialLanguageCode)
        // filesDir ends in a slash, which is why the tests below build the organization folder as
        // filesDir + "42" with no separator.
        assertTrue(settings.filesDir.endsWith("/"))
        // Languages and versions must come back in exactly the order listed here.
        assertEquals(listOf("pt", "en", "es", "fr", "de"), BaseApplication.getLanguagesUseCase().data().map { it.code })
        assertEquals(listOf("gav", "slv", "cav"), BaseApplication.getVersionsUseCase().data().map { it.code })
        assertEquals(42L, BaseApplication.getCurrentOrganizationUseCase().data().id)
        assertTrue(settings.currentUserId > 0)
        assertEquals(settings.currentUserId, BaseApplication.getCurrentUserUseCase().data().id)
    }

    @Test
    fun loadingRemoteDataStoresTheOrganizationsContent() = runBlocking {
        firstRun()
        // After the remote load, the organization carries the delete code 1234 that the deletion
        // test enters, and two sections are stored for id 42.
        assertTrue(BaseApplication.loadRemoteDataUseCase() is DomainResult.Success)
        assertEquals("1234", BaseApplication.getCurrentOrganizationUseCase().data().deleteVersionCode)
        assertEquals(2, BaseApplication.getSectionsUseCase(42).data().size)
    }

    @Test
    fun downloadingPutsTheFilesUnderTheFilesFolderAndCancellingRemovesThem() = runBlocking {
        val settings = firstRun()
        BaseApplication.loadRemoteDataUseCase().data()
        // toList collects every emission of the download flow. At least one must be a determinate
        // Loading with progress above zero, and the last must be Success.
        val results = BaseApplication.downloadVersionFilesUseCase().toList()
        assertTrue(results.any { it is DomainResult.Loading && !it.indeterminate && it.progress > 0 })
        assertTrue(results.last() is DomainResult.Success)
        val orgDir = File(settings.filesDir + "42")
        assertTrue(orgDir.listFiles()!!.isNotEmpty())

        // Cancelling after a finished download still clears the files. The check accepts either a
        // missing folder or an empty one.
        BaseApplication.cancelDownloadingVersionFilesUseCase().toList()
        assertFalse(orgDir.exists() && orgDir.listFiles()!!.isNotEmpty())
    }

    @Test
    fun deletingAVersionsFilesNeedsTheDeleteCode() = runBlocking {
        val settings = firstRun()
        BaseApplication.loadRemoteDataUseCase().data()
        BaseApplication.downloadVersionFilesUseCase().toList()
        val orgDir = File(settings.filesDir + "42")

        // A code other than the organization's 1234 ends the flow with
        // CODE_TO_DELETE_FILES_INCORRECT_ERROR and leaves the downloaded files in place.
        val refused = BaseApplication.deleteVersionFilesUseCase("0000").toList().last()
        assertEquals(DomainError.CODE_TO_DELETE_FILES_INCORRECT_ERROR, (refused as DomainResult.Error).error)
        assertTrue(orgDir.listFiles()!!.isNotEmpty())

        // With the right code, the last emission is Success and the folder is removed or emptied.
        assertTrue(BaseApplication.deleteVersionFilesUseCase("1234").toList().last() is DomainResult.Success)
        assertFalse(orgDir.exists() && orgDir.listFiles()!!.isNotEmpty())
    }

    @Test
    fun addingAFavouriteListsItAndRemovingItEmptiesTheList() = runBlocking {
        firstRun()
        BaseApplication.loadRemoteDataUseCase().data()
        // Runs after the remote load, so the item with id 101 is already stored when it is added
        // as a favourite.
        BaseApplication.addFavoriteUseCase(101).data()
        assertEquals(listOf(101L), BaseApplication.getFavoriteItemsUseCase().data().map { it.id })
        BaseApplication.deleteFavoriteUseCase(101).data()
        assertEquals(emptyList<Long>(), BaseApplication.getFavoriteItemsUseCase().data().map { it.id })
    }
}
