/*
 * Checks the local data source against a real database file under Robolectric. setUp clears the
 * stored singletons and deletes the file, so each test builds everything again from getInstance,
 * and tearDown closes the database. writeContent inserts one row of each content model, linked
 * through id 1, with parents before children. The tests then read back per-language maps and
 * per-user lists, check that deleting a parent removes its dependants, and check that missing rows
 * and broken references come back as LocalResult.Error values instead of exceptions.
 */
package com.zalnobex.local_data_source

import android.content.Context
import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.ConcludedItem
import com.zalnobex.local_data_source.model.FavoriteItem
import com.zalnobex.local_data_source.model.GalleryImage
import com.zalnobex.local_data_source.model.GalleryImageTranslation
import com.zalnobex.local_data_source.model.Item
import com.zalnobex.local_data_source.model.ItemTranslation
import com.zalnobex.local_data_source.model.Language
import com.zalnobex.local_data_source.model.Organization
import com.zalnobex.local_data_source.model.OrganizationTranslation
import com.zalnobex.local_data_source.model.Section
import com.zalnobex.local_data_source.model.SectionTranslation
import com.zalnobex.local_data_source.model.Session
import com.zalnobex.local_data_source.model.SlideshowImage
import com.zalnobex.local_data_source.model.SlideshowImageTranslation
import com.zalnobex.local_data_source.model.Tour
import com.zalnobex.local_data_source.model.TourTranslation
import com.zalnobex.local_data_source.model.User
import com.zalnobex.local_data_source.model.Version
import com.zalnobex.local_data_source.model.ViewedItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric gives the test an Application context and an Android runtime, so the database can be
 * created as a file under the app's database directory.
 */
@RunWith(RobolectricTestRunner::class)
class LocalDataSourceImplTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Assigned only in setUp, after the singletons are reset, so each test gets an instance built
     * against the freshly deleted file.
     */
    private lateinit var local: LocalDataSource

    /**
     * The fixtures are built from positional arguments. The tests depend only on each row sharing
     * id 1 with the rows it references, so every translation and child below resolves to these
     * parents.
     */
    private val language = Language(1, 0, "pt", "Português", "pt.png", "pt2.png", true)
    private val organization = Organization(
        1, 0, "logo", "image", "fb", "ig", "tw", "yt", "web", "key", "map",
        1.0, 2.0, 3.0, 4.0, 10, 18, "shape", 5.0, 6.0, 14, "1234", "4321", 3, "beacons"
    )
    private val organizationTranslation = OrganizationTranslation(
        "Grutas", "", "subtitle", "", "text", "info", "who", "information", "access", "credits",
        "", "", "", "", 1, 1
    )
    private val tour = Tour(1, 0, "tour.png", "#fff", "path", "alt", "0,0", 15, 1, "1h", "1km", 60, 3, 1)
    private val section = Section(1, 0, "#000", "section.png", 1)
    private val item = Item(1, 1, "#111", "list", "thumb", "base", "social", "point", "b1", "high", "0,0", 5, "N", 1)
    private val version = Version(1, 0, "general", "v.png", "v2.png", true)
    private val user = User(1, "visitor", "pt", "2024-01-01", true, false, false, 1, "pt", 1, "general", 1, 1)

    /**
     * This is an unchecked cast, so an Error result throws ClassCastException and fails the test
     * at the exact call that went wrong.
     */
    private fun <T> LocalResult<T>.data(): T = (this as LocalResult.Success).data

    /**
     * The order matters: language and organization come first, then tour, section and item, then
     * the images. Each row is inserted before any translation or child that points at it, so every
     * insert succeeds. Calling data() on each result stops the test at the first failed insert.
     */
    private suspend fun writeContent() {
        local.insertLanguage(language).data()
        local.insertOrganization(organization).data()
        local.insertOrganizationTranslation(organizationTranslation).data()
        local.insertTour(tour).data()
        local.insertTourTranslation(TourTranslation("Tour", "", "sub", "", "text", "info", 1, 1)).data()
        local.insertSection(section).data()
        local.insertSectionTranslation(SectionTranslation("Section", "sub", 1, 1)).data()
        local.insertItem(item).data()
        local.insertItemTranslation(
            ItemTranslation("Item", "sub", "g", "g.mp3", "ad", "ad.mp3", "sl", "sl.mp4", "c", "c.mp3", 1, 1)
        ).data()
        local.insertSlideshowImage(SlideshowImage(1, "slide.png", 1)).data()
        local.insertSlideshowImageTranslation(SlideshowImageTranslation(1500, 1, 1)).data()
        local.insertGalleryImage(GalleryImage(1, 0, "gallery.png", 1)).data()
        local.insertGalleryImageTranslation(GalleryImageTranslation("A hall", 1, 1)).data()
    }

    @Before
    fun setUp() {
        // Both singletons outlive a test; each test starts on a fresh database file.
        listOf(LocalDataSourceImpl::class.java, LocalDatabase::class.java).forEach {
            // Sets the static INSTANCE field of each class to null by reflection, so the next
            // getInstance call builds a new object. If a class has no field by that name, this
            // throws NoSuchFieldException.
            it.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        }
        // This is the same file name that contentIsWrittenAndReadBackForOneLanguage checks for
        // after writing, so deleting it ensures no earlier test's rows are read.
        context.deleteDatabase("test_local_database.db")
        local = LocalDataSourceImpl.getInstance(context, "test")
    }

    @After
    fun tearDown() {
        // Uses the same "test" name as setUp. The database is closed before the next setUp resets
        // the singletons and deletes its file.
        LocalDatabase.getInstance(context, "test").close()
    }

    @Test
    fun contentIsWrittenAndReadBackForOneLanguage() = runBlocking {
        writeContent()

        assertTrue(context.getDatabasePath("test_local_database.db").exists())
        // The whole map is compared, so a second organization or a second translation for language
        // 1 would fail this check.
        assertEquals(
            mapOf(organization to listOf(organizationTranslation)),
            local.getOrganizationsWithTranslationsByLanguageId(1).data()
        )
        // getValue throws if the tour is not a key, and single() fails unless exactly one
        // translation came back for it.
        assertEquals("Tour", local.getToursWithTranslationsByLanguageId(1).data().getValue(tour).single().title)
        assertEquals("Section", local.getSectionsWithTranslationsByLanguageId(1).data().getValue(section).single().title)
        // Reads a field near the end of the twelve-argument translation, which shows that later
        // columns also survive the round trip.
        assertEquals("sl.mp4", local.getItemsWithTranslationsByLanguageId(1).data().getValue(item).single().signLanguageVersionVideo)
        assertEquals(
            mapOf(SlideshowImage(1, "slide.png", 1) to listOf(SlideshowImageTranslation(1500, 1, 1))),
            local.getSlideshowImagesWithTranslationsByLanguageId(1).data()
        )
        assertEquals(
            mapOf(GalleryImage(1, 0, "gallery.png", 1) to listOf(GalleryImageTranslation("A hall", 1, 1))),
            local.getGalleryImagesWithTranslationsByLanguageId(1).data()
        )
    }

    /**
     * The user-side rows need their parents first. Version and user are inserted before the
     * session, and the session before the viewed item, because the viewed item is read back
     * through session id 1.
     */
    @Test
    fun userKeepsFavouritesConcludedAndViewedItems() = runBlocking {
        writeContent()
        local.insertVersion(version).data()
        local.insertUser(user).data()
        local.insertSession(Session(1, "2024-01-01 10:00", "", 1, 1, 1, 1, 1)).data()
        val favorite = FavoriteItem(1, "2024-01-01 10:05", 1, 1)
        val concluded = ConcludedItem(1, "2024-01-01 10:10", 1, 1)
        val viewed = ViewedItem(1, "10:00", "10:10", 600, true, "list", false, true, false, 1, 1, 1)
        local.insertFavoriteItem(favorite).data()
        local.insertConcludedItem(concluded).data()
        local.insertViewedItem(viewed).data()

        // Each list is compared whole, so exactly one stored row per user or session is expected.
        assertEquals(listOf(favorite), local.getFavoriteItemsByUserId(1).data())
        assertEquals(listOf(concluded), local.getConcludedItemsByUserId(1).data())
        assertEquals(listOf(viewed), local.getViewedItemsBySessionId(1).data())
    }

    /**
     * A single-row lookup of a deleted row gives Error, while a per-language map query gives an
     * empty Success. Callers have to handle both shapes.
     */
    @Test
    fun deletingParentsRemovesTheirChildren() = runBlocking {
        writeContent()
        local.insertUser(user).data()
        local.insertFavoriteItem(FavoriteItem(1, "2024-01-01", 1, 1)).data()

        // The delete returns the number of rows removed, which is 1 for the one user.
        assertEquals(1, local.deleteUser(user).data())
        // The favourite went away together with its user, and the query returns an empty list
        // rather than an Error.
        assertEquals(emptyList<FavoriteItem>(), local.getFavoriteItemsByUserId(1).data())

        // Deleting the organization also makes the tour and item that were written under it
        // unreadable, and empties the item and gallery maps for language 1.
        assertEquals(1, local.deleteOrganization(organization).data())
        assertTrue(local.getTourById(1) is LocalResult.Error)
        assertTrue(local.getItemById(1) is LocalResult.Error)
        assertEquals(emptyMap<Item, List<ItemTranslation>>(), local.getItemsWithTranslationsByLanguageId(1).data())
        assertEquals(
            emptyMap<GalleryImage, List<GalleryImageTranslation>>(),
            local.getGalleryImagesWithTranslationsByLanguageId(1).data()
        )
    }

    /**
     * Two kinds of lookup miss give two different error codes: an unknown language id gives
     * LOADING_MODEL_ERROR, while an absent version translation gives MODEL_NOT_FOUND.
     */
    @Test
    fun missingRowsComeBackAsErrors() = runBlocking {
        assertEquals(
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR),
            local.getLanguageById(42)
        )
        assertEquals(
            LocalResult.Error(LocalDataSource.LocalError.MODEL_NOT_FOUND),
            local.getVersionTranslationByVersionIdAndLanguageId(1, 1)
        )
        // A translation whose language is not stored breaks a foreign key: an error, not a crash.
        assertTrue(local.insertTourTranslation(TourTranslation("", "", "", "", "", "", 9, 9)) is LocalResult.Error)
    }
}
