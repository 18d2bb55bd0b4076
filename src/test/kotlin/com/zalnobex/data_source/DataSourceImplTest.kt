/*
 * Runs DataSourceImpl end to end. One test stores a remote load's organization tree through the
 * upsert calls and reads it back per language. Others compare a file download byte for byte and
 * check the errors for a wrong API key and for a translation whose section does not exist.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.model.Language
import com.zalnobex.data_source.model.SectionTranslation
import com.zalnobex.testing.ContentServerRule
import com.zalnobex.testing.DownloadedApp
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * DataSourceImpl as getInstance builds it: the real Room database and the stand-in content server.
 */
@RunWith(RobolectricTestRunner::class)
class DataSourceImplTest {

    @get:Rule
    val contentServer = ContentServerRule()

    private lateinit var dataSource: DataSource

    @Before
    fun setUp() {
        // Each test builds the data source from the context that DownloadedApp.fresh() returns,
        // together with that context's package name.
        val context = DownloadedApp.fresh()
        dataSource = DataSourceImpl.getInstance(context, context.packageName)
    }

    /**
     * Fails with the result's text as its message when the result is not Success. The test then
     * stops at the first failing call rather than at a later cast.
     */
    private fun <T> DataResult<T>.data(): T {
        assertTrue("$this", this is DataResult.Success)
        return (this as DataResult.Success).data
    }

    @Test
    fun loadData_storedContent_readsBackToursSectionsAndItemsWithTranslations() = runBlocking {
        // loadData returns the whole organization tree, which is flattened below into tours,
        // sections and items.
        val organization = dataSource.loadData(ENGLISH.id, "en", ContentServerRule.API_KEY).data()
        val tours = organization.tours
        val sections = tours.flatMap { it.sections }
        val items = sections.flatMap { it.items }
        // Stores parents before children: the language and organization first, then each level
        // followed by its translations. Every stored id therefore points at a row that is already
        // there.
        dataSource.upsertLanguage(ENGLISH).data()
        dataSource.upsertOrganization(organization).data()
        dataSource.upsertOrganizationTranslations(organization.translations).data()
        dataSource.upsertTours(tours).data()
        dataSource.upsertTourTranslations(tours.flatMap { it.translations }).data()
        dataSource.upsertSections(sections).data()
        dataSource.upsertSectionTranslations(sections.flatMap { it.translations }).data()
        dataSource.upsertItems(items).data()
        dataSource.upsertItemTranslations(items.flatMap { it.translations }).data()

        val tour = dataSource.getToursWithTranslationsByOrganizationIdAndLanguageId(organization.id, ENGLISH.id)
            .data().single()
        assertEquals(tours.single().translations, tour.translations)
        val storedSections = dataSource.getSectionsWithTranslationsByTourIdAndLanguageId(tour.id, ENGLISH.id).data()
        // Sections come back in this order, with one English translation each.
        assertEquals(listOf("Great Hall", "Lake Hall"), storedSections.map { it.translations.single().title })
        // storedSections[1] is the second section. Its items must come back in this order, with
        // the same translations that loadData produced.
        val storedItems = dataSource.getItemsWithTranslationsBySectionIdAndLanguageId(storedSections[1].id, ENGLISH.id)
            .data()
        assertEquals(listOf("Lake", "Bridge", "Exit"), storedItems.map { it.translations.single().title })
        assertEquals(items.filter { it.sectionId == storedSections[1].id }.map { it.translations },
            storedItems.map { it.translations })
    }

    @Test
    fun loadFile_givesTheFileBytes() = runBlocking {
        // The returned bytes must equal those of the file with the same name under
        // stubs/content-server/data/files.
        val stream: InputStream? = dataSource.loadFile("p101_base.png").data()

        assertArrayEquals(File("stubs/content-server/data/files/p101_base.png").readBytes(),
            stream!!.use { it.readBytes() })
    }

    @Test
    fun loadData_wrongApiKey_isWrongParameterSpecification() = runBlocking {
        assertEquals(DataResult.Error(DataSource.Error.WRONG_PARAMETER_SPECIFICATION_ERROR),
            dataSource.loadData(ENGLISH.id, "en", "WRONG_KEY"))
    }

    @Test
    fun insertTranslationOfMissingSection_isCreatingModelError() = runBlocking {
        // Only the language is stored, so section 99 is the one missing parent of the translation,
        // and the insert fails with CREATING_MODEL_ERROR.
        dataSource.upsertLanguage(ENGLISH).data()

        assertEquals(DataResult.Error(DataSource.Error.CREATING_MODEL_ERROR),
            dataSource.insertSectionTranslation(SectionTranslation("Hall", "", sectionId = 99, languageId = ENGLISH.id)))
    }

    companion object {
        private val ENGLISH = Language(2, 1, "en", "English", "", "", true)
    }
}
