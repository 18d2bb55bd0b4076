/*
 * Declares the app's Room database: the annotation registers every table, Room's generated
 * subclass fills in the abstract DAO properties, and the companion hands out one shared instance.
 * Callers get the database through getInstance and then reach each table through its DAO property.
 * Room does not open the file when the database is built, only on first access. The single
 * instance lives in a companion field that is set under a lock, so all callers in the process
 * share one database object and one file.
 */
package com.zalnobex.local_data_source.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zalnobex.local_data_source.dao.AnswerOptionDao
import com.zalnobex.local_data_source.dao.AnswerOptionTranslationDao
import com.zalnobex.local_data_source.dao.ConcludedItemDao
import com.zalnobex.local_data_source.dao.DownloadDao
import com.zalnobex.local_data_source.dao.FavoriteItemDao
import com.zalnobex.local_data_source.dao.GalleryImageDao
import com.zalnobex.local_data_source.dao.GalleryImageTranslationDao
import com.zalnobex.local_data_source.dao.ItemDao
import com.zalnobex.local_data_source.dao.ItemTranslationDao
import com.zalnobex.local_data_source.dao.LanguageDao
import com.zalnobex.local_data_source.dao.OrganizationDao
import com.zalnobex.local_data_source.dao.OrganizationTranslationDao
import com.zalnobex.local_data_source.dao.QuestionAnsweredDao
import com.zalnobex.local_data_source.dao.QuestionDao
import com.zalnobex.local_data_source.dao.QuestionTranslationDao
import com.zalnobex.local_data_source.dao.SectionDao
import com.zalnobex.local_data_source.dao.SectionTranslationDao
import com.zalnobex.local_data_source.dao.SessionDao
import com.zalnobex.local_data_source.dao.SlideshowImageDao
import com.zalnobex.local_data_source.dao.SlideshowImageTranslationDao
import com.zalnobex.local_data_source.dao.TourDao
import com.zalnobex.local_data_source.dao.TourTranslationDao
import com.zalnobex.local_data_source.dao.UserDao
import com.zalnobex.local_data_source.dao.VersionDao
import com.zalnobex.local_data_source.dao.VersionTranslationDao
import com.zalnobex.local_data_source.dao.ViewedItemDao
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

/**
 * Every entity that another entity points at through a foreign key must be in this list, because
 * Room resolves those parent tables inside the same database at compile time. Raise version
 * whenever any listed entity's columns, keys or indices change. If an existing file's schema no
 * longer matches its stored version, Room throws when it opens that file.
 */
@Database(
    entities = [
        Version::class,
        Session::class,
        Organization::class,
        OrganizationTranslation::class,
        VersionTranslation::class,
        Download::class,
        FavoriteItem::class,
        ViewedItem::class,
        ConcludedItem::class,
        User::class,
        Language::class,
        Tour::class,
        TourTranslation::class,
        Section::class,
        SectionTranslation::class,
        Question::class,
        QuestionTranslation::class,
        Item::class,
        ItemTranslation::class,
        GalleryImage::class,
        SlideshowImage::class,
        GalleryImageTranslation::class,
        SlideshowImageTranslation::class,
        AnswerOption::class,
        AnswerOptionTranslation::class,
        QuestionAnswered::class
    ],
    version = 3
)
/**
 * Abstract because Room generates the concrete subclass at build time. It is never constructed
 * directly, only through Room.databaseBuilder in getInstance.
 */
abstract class LocalDatabase: RoomDatabase() {
    /**
     * The generated subclass implements each abstract property and returns that table's DAO. There
     * is one for each entity in the list above, and a DAO can only be reached once it is declared
     * here.
     */
    abstract val versionDao : VersionDao
    abstract val sessionDao : SessionDao
    abstract val organizationDao : OrganizationDao
    abstract val organizationTranslationDao : OrganizationTranslationDao
    abstract val versionTranslationDao: VersionTranslationDao
    abstract val downloadDao: DownloadDao
    abstract val userDao: UserDao
    abstract val languageDao: LanguageDao
    abstract val tourDao: TourDao
    abstract val tourTranslationDao: TourTranslationDao
    abstract val sectionDao: SectionDao
    abstract val sectionTranslationDao: SectionTranslationDao
    abstract val questionDao: QuestionDao
    abstract val questionTranslationDao: QuestionTranslationDao
    abstract val itemDao: ItemDao
    abstract val itemTranslationDao: ItemTranslationDao
    abstract val galleryImageDao: GalleryImageDao
    abstract val galleryImageTranslationDao: GalleryImageTranslationDao
    abstract val slideshowImageDao: SlideshowImageDao
    abstract val slideshowImageTranslationDao: SlideshowImageTranslationDao
    abstract val answerOptionDao: AnswerOptionDao
    abstract val answerOptionTranslationDao: AnswerOptionTranslationDao
    abstract val favoriteItemDao: FavoriteItemDao
    abstract val viewedItemDao: ViewedItemDao
    abstract val concludedItemDao: ConcludedItemDao
    abstract val questionAnsweredDao: QuestionAnsweredDao

    companion object {
        /**
         * Volatile so that a reference written by one thread is seen at once by other threads. The
         * write itself happens inside the lock below.
         */
        @Volatile
        private var INSTANCE: LocalDatabase? = null

        /**
         * Returns the cached database if there is one; otherwise it builds one on the application
         * context, so the instance does not keep an Activity alive. The file name comes from
         * appPackageName: for example, "demo" gives "demo_local_database.db". Only the first
         * successful call's name counts, because later calls return the stored instance and ignore
         * both arguments.
         */
        fun getInstance(context: Context, appPackageName: String): LocalDatabase {
            // Every call takes the lock, so two threads racing on the first call cannot both build
            // a database. The second thread finds INSTANCE already set.
            synchronized(this) {
                // The new instance is stored before it is returned. If build() throws, INSTANCE
                // stays null and the next call tries again.
                return INSTANCE ?: Room.databaseBuilder(context.applicationContext, LocalDatabase::class.java, "${appPackageName}_local_database.db")
                    .build().also { INSTANCE = it }
            }
        }
    }
}
