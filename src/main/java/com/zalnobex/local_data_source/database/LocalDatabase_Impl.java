/*
 * Defines the on-device SQLite schema behind LocalDatabase and the hooks Room uses to create,
 * check, open and wipe it. Room calls createOpenHelper, whose callback runs createAllTables on a
 * fresh file or checks an existing file table by table in onValidateSchema. After that, onOpen
 * turns on foreign-key enforcement and starts the invalidation tracker built by
 * createInvalidationTracker. The schema is a content tree running from Organization through Tour,
 * Section and Item down to images and questions, with per-language translation tables beside it,
 * plus activity tables tied to a User row. DAO objects are built lazily, one per type, and cached
 * in volatile fields shared by all threads using this instance.
 */
package com.zalnobex.local_data_source.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zalnobex.local_data_source.dao.AnswerOptionDao;
import com.zalnobex.local_data_source.dao.AnswerOptionDao_Impl;
import com.zalnobex.local_data_source.dao.AnswerOptionTranslationDao;
import com.zalnobex.local_data_source.dao.AnswerOptionTranslationDao_Impl;
import com.zalnobex.local_data_source.dao.ConcludedItemDao;
import com.zalnobex.local_data_source.dao.ConcludedItemDao_Impl;
import com.zalnobex.local_data_source.dao.DownloadDao;
import com.zalnobex.local_data_source.dao.DownloadDao_Impl;
import com.zalnobex.local_data_source.dao.FavoriteItemDao;
import com.zalnobex.local_data_source.dao.FavoriteItemDao_Impl;
import com.zalnobex.local_data_source.dao.GalleryImageDao;
import com.zalnobex.local_data_source.dao.GalleryImageDao_Impl;
import com.zalnobex.local_data_source.dao.GalleryImageTranslationDao;
import com.zalnobex.local_data_source.dao.GalleryImageTranslationDao_Impl;
import com.zalnobex.local_data_source.dao.ItemDao;
import com.zalnobex.local_data_source.dao.ItemDao_Impl;
import com.zalnobex.local_data_source.dao.ItemTranslationDao;
import com.zalnobex.local_data_source.dao.ItemTranslationDao_Impl;
import com.zalnobex.local_data_source.dao.LanguageDao;
import com.zalnobex.local_data_source.dao.LanguageDao_Impl;
import com.zalnobex.local_data_source.dao.OrganizationDao;
import com.zalnobex.local_data_source.dao.OrganizationDao_Impl;
import com.zalnobex.local_data_source.dao.OrganizationTranslationDao;
import com.zalnobex.local_data_source.dao.OrganizationTranslationDao_Impl;
import com.zalnobex.local_data_source.dao.QuestionAnsweredDao;
import com.zalnobex.local_data_source.dao.QuestionAnsweredDao_Impl;
import com.zalnobex.local_data_source.dao.QuestionDao;
import com.zalnobex.local_data_source.dao.QuestionDao_Impl;
import com.zalnobex.local_data_source.dao.QuestionTranslationDao;
import com.zalnobex.local_data_source.dao.QuestionTranslationDao_Impl;
import com.zalnobex.local_data_source.dao.SectionDao;
import com.zalnobex.local_data_source.dao.SectionDao_Impl;
import com.zalnobex.local_data_source.dao.SectionTranslationDao;
import com.zalnobex.local_data_source.dao.SectionTranslationDao_Impl;
import com.zalnobex.local_data_source.dao.SessionDao;
import com.zalnobex.local_data_source.dao.SessionDao_Impl;
import com.zalnobex.local_data_source.dao.SlideshowImageDao;
import com.zalnobex.local_data_source.dao.SlideshowImageDao_Impl;
import com.zalnobex.local_data_source.dao.SlideshowImageTranslationDao;
import com.zalnobex.local_data_source.dao.SlideshowImageTranslationDao_Impl;
import com.zalnobex.local_data_source.dao.TourDao;
import com.zalnobex.local_data_source.dao.TourDao_Impl;
import com.zalnobex.local_data_source.dao.TourTranslationDao;
import com.zalnobex.local_data_source.dao.TourTranslationDao_Impl;
import com.zalnobex.local_data_source.dao.UserDao;
import com.zalnobex.local_data_source.dao.UserDao_Impl;
import com.zalnobex.local_data_source.dao.VersionDao;
import com.zalnobex.local_data_source.dao.VersionDao_Impl;
import com.zalnobex.local_data_source.dao.VersionTranslationDao;
import com.zalnobex.local_data_source.dao.VersionTranslationDao_Impl;
import com.zalnobex.local_data_source.dao.ViewedItemDao;
import com.zalnobex.local_data_source.dao.ViewedItemDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of LocalDatabase that supplies the open helper, the invalidation tracker, the
 * full table wipe, converter and migration metadata, and one getter per DAO. The suppressed
 * warnings cover unchecked generic casts and deprecated Room and SQLite calls used below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDatabase_Impl extends LocalDatabase {
  // Each of the 26 DAO fields starts null and is set on the first call to its getter, then kept
  // for the life of this object because nothing here resets it. Declaring the field volatile means
  // a thread that reads a non-null reference on the unsynchronized fast path also sees the fully
  // constructed object behind it, not a half-initialised one.
  private volatile LanguageDao _languageDao;

  private volatile VersionDao _versionDao;

  private volatile VersionTranslationDao _versionTranslationDao;

  private volatile OrganizationDao _organizationDao;

  private volatile OrganizationTranslationDao _organizationTranslationDao;

  private volatile TourDao _tourDao;

  private volatile TourTranslationDao _tourTranslationDao;

  private volatile SectionDao _sectionDao;

  private volatile SectionTranslationDao _sectionTranslationDao;

  private volatile ItemDao _itemDao;

  private volatile ItemTranslationDao _itemTranslationDao;

  private volatile SlideshowImageDao _slideshowImageDao;

  private volatile SlideshowImageTranslationDao _slideshowImageTranslationDao;

  private volatile GalleryImageDao _galleryImageDao;

  private volatile GalleryImageTranslationDao _galleryImageTranslationDao;

  private volatile QuestionDao _questionDao;

  private volatile QuestionTranslationDao _questionTranslationDao;

  private volatile AnswerOptionDao _answerOptionDao;

  private volatile AnswerOptionTranslationDao _answerOptionTranslationDao;

  private volatile UserDao _userDao;

  private volatile DownloadDao _downloadDao;

  private volatile SessionDao _sessionDao;

  private volatile ViewedItemDao _viewedItemDao;

  private volatile ConcludedItemDao _concludedItemDao;

  private volatile FavoriteItemDao _favoriteItemDao;

  private volatile QuestionAnsweredDao _questionAnsweredDao;

  // Room calls this once during initialisation, passing the builder's configuration. The helper
  // returned here is what all later database access goes through, so the schema steps in the
  // delegate run when a connection is first opened, not at this point.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. RoomOpenHelper uses that version, the delegate
    // methods below and the two hash strings passed after the delegate to decide, on open, whether
    // to create the schema, run migrations, or check the existing tables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs for a brand-new file and again after dropAllTables, before onCreate. Each table is
      // followed by its indices, and IF NOT EXISTS turns any statement into a no-op when that
      // table or index is already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Language is referenced by all nine translation tables with ON DELETE CASCADE and by
        // Download and Session with NO ACTION. Every column of the 26 entity tables is NOT NULL,
        // so an insert that leaves any field null, for example a Language row without a title,
        // fails with a constraint error instead of storing a gap.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Language` (`id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `code` TEXT NOT NULL, `title` TEXT NOT NULL, `main_icon` TEXT NOT NULL, `secondary_icon` TEXT NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Non-unique index on the primary-key column. The same id index appears on every table
        // that has an id column, and onValidateSchema expects each one under exactly this name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Language_id` ON `Language` (`id`)");
        // Version has the same columns as Language minus title. Its per-language text lives in
        // VersionTranslation, whose rows are removed by cascade when the Version row they point at
        // is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Version` (`id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `code` TEXT NOT NULL, `main_icon` TEXT NOT NULL, `secondary_icon` TEXT NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Version_id` ON `Version` (`id`)");
        // The composite key (version_id, language_id) allows one translation per version per
        // language, so inserting version 3 with language 2 twice hits the primary key. Both
        // foreign keys are ON DELETE CASCADE: once onOpen has enabled enforcement, deleting
        // Version 3 or Language 2 removes that row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VersionTranslation` (`title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `info` TEXT NOT NULL, `version_id` INTEGER NOT NULL, `language_id` INTEGER NOT NULL, PRIMARY KEY(`version_id`, `language_id`), FOREIGN KEY(`version_id`) REFERENCES `Version`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`language_id`) REFERENCES `Language`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_VersionTranslation_version_id` ON `VersionTranslation` (`version_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_VersionTranslation_language_id` ON `VersionTranslation` (`language_id`)");
        // This two-column index orders entries by version_id, then language_id. The single-column
        // indices just above serve filters on one id alone, and onValidateSchema lists all three.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_VersionTranslation_version_id_language_id` ON `VersionTranslation` (`version_id`, `language_id`)");
        // Organization is the root of the content tree and has no foreign keys of its own. Its 25
        // columns include a bounding box and an initial position as six REAL values, and zoom
        // levels as INTEGER. Deleting a row here cascades to OrganizationTranslation and Tour.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Organization` (`id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `logo` TEXT NOT NULL, `image` TEXT NOT NULL, `facebook_url` TEXT NOT NULL, `instagram_url` TEXT NOT NULL, `twitter_url` TEXT NOT NULL, `youtube_url` TEXT NOT NULL, `website_url` TEXT NOT NULL, `remote_api_key` TEXT NOT NULL, `map` TEXT NOT NULL, `south_west_corner_latitude` REAL NOT NULL, `south_west_corner_longitude` REAL NOT NULL, `north_east_corner_latitude` REAL NOT NULL, `north_east_corner_longitude` REAL NOT NULL, `min_zoom` INTEGER NOT NULL, `max_zoom` INTEGER NOT NULL, `shape` TEXT NOT NULL, `initial_latitude` REAL NOT NULL, `initial_longitude` REAL NOT NULL, `initial_zoom` INTEGER NOT NULL, `unlock_code` TEXT NOT NULL, `delete_version_code` TEXT NOT NULL, `correct_questions` INTEGER NOT NULL, `beacons` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Organization_id` ON `Organization` (`id`)");
        // Sixteen columns keyed by (organization_id, language_id), fourteen of them text that
        // varies per language. One organization shown in three languages therefore needs three
        // rows here, and deleting either the Organization or the Language removes the matching
        // rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrganizationTranslation` (`title` TEXT NOT NULL, `customized_title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `customized_subtitle` TEXT NOT NULL, `textual_description` TEXT NOT NULL, `additional_information` TEXT NOT NULL, `who_are_we_description` TEXT NOT NULL, `information_description` TEXT NOT NULL, `accessibility_description` TEXT NOT NULL, `credits_description` TEXT NOT NULL, `extra1` TEXT NOT NULL, `extra2` TEXT NOT NULL, `extra3` TEXT NOT NULL, `extra4` TEXT NOT NULL, `organization_id` INTEGER NOT NULL, `language_id` INTEGER NOT NULL, PRIMARY KEY(`organization_id`, `language_id`), FOREIGN KEY(`organization_id`) REFERENCES `Organization`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`language_id`) REFERENCES `Language`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_OrganizationTranslation_organization_id` ON `OrganizationTranslation` (`organization_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_OrganizationTranslation_language_id` ON `OrganizationTranslation` (`language_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_OrganizationTranslation_organization_id_language_id` ON `OrganizationTranslation` (`organization_id`, `language_id`)");
        // Tour hangs under Organization. Deleting an Organization cascades to its tours and from
        // there through Section, Item, SlideshowImage, GalleryImage, Question and AnswerOption,
        // plus their translations, because each of those links is ON DELETE CASCADE. The delete
        // fails instead if any Download or Session row still points at the organization or one of
        // its tours, since those references are NO ACTION.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tour` (`id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `image` TEXT NOT NULL, `color` TEXT NOT NULL, `path` TEXT NOT NULL, `alternative_path` TEXT NOT NULL, `location_coordinates` TEXT NOT NULL, `zoom` INTEGER NOT NULL, `difficulty` INTEGER NOT NULL, `duration` TEXT NOT NULL, `distance` TEXT NOT NULL, `content_usage_time` INTEGER NOT NULL, `correct_questions` INTEGER NOT NULL, `organization_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `Organization`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Tour_id` ON `Tour` (`id`)");
        // Indexing the child column lets SQLite find the tours of one organization, including
        // during the cascade from Organization, without scanning the whole Tour table. Each child
        // table in this schema indexes its parent column the same way.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Tour_organization_id` ON `Tour` (`organization_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Tour_id_organization_id` ON `Tour` (`id`, `organization_id`)");
        // Same per-language pattern as OrganizationTranslation, with six text columns. A Tour in
        // two languages has two rows keyed (tour_id, language_id), and both go when the Tour is
        // deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TourTranslation` (`title` TEXT NOT NULL, `customized_title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `customized_subtitle` TEXT NOT NULL, `textual_description` TEXT NOT NULL, `additional_information` TEXT NOT NULL, `tour_id` INTEGER NOT NULL, `language_id` INTEGER NOT NULL, PRIMARY KEY(`tour_id`, `language_id`), FOREIGN KEY(`tour_id`) REFERENCES `Tour`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`language_id`) REFERENCES `Language`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TourTranslation_tour_id` ON `TourTranslation` (`tour_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TourTranslation_language_id` ON `TourTranslation` (`language_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TourTranslation_tour_id_language_id` ON `TourTranslation` (`tour_id`, `language_id`)");
        // Sections sit under a Tour and are removed by cascade with it. Position, color and image
        // are stored once per section, while the titles live in SectionTranslation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Section` (`id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `color` TEXT NOT NULL, `image` TEXT NOT NULL, `tour_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`tour_id`) REFERENCES `Tour`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Section_id` ON `Section` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Section_tour_id` ON `Section` (`tour_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Section_id_tour_id` ON `Section` (`id`, `tour_id`)");
        // Only title and subtitle vary per language for a section. The (section_id, language_id)
        // key rejects a second title for the same pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SectionTranslation` (`title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `section_id` INTEGER NOT NULL, `language_id` INTEGER NOT NULL, PRIMARY KEY(`section_id`, `language_id`), FOREIGN KEY(`section_id`) REFERENCES `Section`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`language_id`) REFERENCES `Language`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SectionTranslation_section_id` ON `SectionTranslation` (`section_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SectionTranslation_language_id` ON `SectionTranslation` (`language_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SectionTranslation_section_id_language_id` ON `SectionTranslation` (`section_id`, `language_id`)");
        // Items belong to a Section. SlideshowImage, GalleryImage and Question point back here
        // with CASCADE, while ViewedItem, ConcludedItem and FavoriteItem point here with NO
        // ACTION. As a result, an Item that has recorded activity cannot be deleted while those
        // rows remain, and neither can its Section, Tour or Organization, whose cascade would
        // reach it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Item` (`id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `color` TEXT NOT NULL, `list_image` TEXT NOT NULL, `thumbnail_image` TEXT NOT NULL, `base_image` TEXT NOT NULL, `social_networks_image` TEXT NOT NULL, `type` TEXT NOT NULL, `bluetooth_id` TEXT NOT NULL, `priority` TEXT NOT NULL, `location_coordinates` TEXT NOT NULL, `gps_radius` INTEGER NOT NULL, `gps_direction` TEXT NOT NULL, `section_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`section_id`) REFERENCES `Section`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Item_id` ON `Item` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Item_section_id` ON `Item` (`section_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Item_id_section_id` ON `Item` (`id`, `section_id`)");
        // Twelve columns keyed by (item_id, language_id): title, subtitle and four pairs of a
        // textual description with an audio or video field. All ten text columns are NOT NULL, so
        // a translation that lacks one variant must still store a non-null value there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ItemTranslation` (`title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `general_version_textual_description` TEXT NOT NULL, `general_version_audio` TEXT NOT NULL, `audio_description_version_textual_description` TEXT NOT NULL, `audio_description_version_audio` TEXT NOT NULL, `sign_language_version_textual_description` TEXT NOT NULL, `sign_language_version_video` TEXT NOT NULL, `childish_version_textual_description` TEXT NOT NULL, `childish_version_audio` TEXT NOT NULL, `item_id` INTEGER NOT NULL, `language_id` INTEGER NOT NULL, PRIMARY KEY(`item_id`, `language_id`), FOREIGN KEY(`item_id`) REFERENCES `Item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`language_id`) REFERENCES `Language`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ItemTranslation_item_id` ON `ItemTranslation` (`item_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ItemTranslation_language_id` ON `ItemTranslation` (`language_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ItemTranslation_item_id_language_id` ON `ItemTranslation` (`item_id`, `language_id`)");
        // Slideshow images belong to an Item and are removed by cascade with it. Unlike
        // GalleryImage, this table stores no position column; its only per-language value,
        // entry_time, is kept in SlideshowImageTranslation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SlideshowImage` (`id` INTEGER NOT NULL, `image` TEXT NOT NULL, `item_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`item_id`) REFERENCES `Item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SlideshowImage_id` ON `SlideshowImage` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SlideshowImage_item_id` ON `SlideshowImage` (`item_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SlideshowImage_id_item_id` ON `SlideshowImage` (`id`, `item_id`)");
        // Each slide has one INTEGER entry_time per language, keyed (slideshow_image_id,
        // language_id). Deleting the slide, its Item, or the Language removes the row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SlideshowImageTranslation` (`entry_time` INTEGER NOT NULL, `slideshow_image_id` INTEGER NOT NULL, `language_id` INTEGER NOT NULL, PRIMARY KEY(`slideshow_image_id`, `language_id`), FOREIGN KEY(`slideshow_image_id`) REFERENCES `SlideshowImage`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`language_id`) REFERENCES `Language`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SlideshowImageTranslation_slideshow_image_id` ON `SlideshowImageTranslation` (`slideshow_image_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SlideshowImageTranslation_language_id` ON `SlideshowImageTranslation` (`language_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SlideshowImageTranslation_slideshow_image_id_language_id` ON `SlideshowImageTranslation` (`slideshow_image_id`, `language_id`)");
        // Gallery images carry a position and are removed by cascade with their Item.
        // SlideshowImage and Question use the same item_id column and the same three-index layout.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GalleryImage` (`id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `image` TEXT NOT NULL, `item_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`item_id`) REFERENCES `Item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_GalleryImage_id` ON `GalleryImage` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_GalleryImage_item_id` ON `GalleryImage` (`item_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_GalleryImage_id_item_id` ON `GalleryImage` (`id`, `item_id`)");
        // One description per gallery image and language. Both parents cascade, so deleting a
        // gallery image removes its descriptions in every language.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GalleryImageTranslation` (`description` TEXT NOT NULL, `gallery_image_id` INTEGER NOT NULL, `language_id` INTEGER NOT NULL, PRIMARY KEY(`gallery_image_id`, `language_id`), FOREIGN KEY(`gallery_image_id`) REFERENCES `GalleryImage`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`language_id`) REFERENCES `Language`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_GalleryImageTranslation_gallery_image_id` ON `GalleryImageTranslation` (`gallery_image_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_GalleryImageTranslation_language_id` ON `GalleryImageTranslation` (`language_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_GalleryImageTranslation_gallery_image_id_language_id` ON `GalleryImageTranslation` (`gallery_image_id`, `language_id`)");
        // Questions hang under an Item. Deleting a Question cascades to its AnswerOption rows and
        // both translation tables, but QuestionAnswered references it with NO ACTION, so a
        // question that has a recorded answer cannot be deleted while that record exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Question` (`id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `image` TEXT NOT NULL, `item_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`item_id`) REFERENCES `Item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Question_id` ON `Question` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Question_item_id` ON `Question` (`item_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Question_id_item_id` ON `Question` (`id`, `item_id`)");
        // Question text per language, keyed (question_id, language_id), and removed by cascade
        // with either parent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionTranslation` (`question` TEXT NOT NULL, `question_id` INTEGER NOT NULL, `language_id` INTEGER NOT NULL, PRIMARY KEY(`question_id`, `language_id`), FOREIGN KEY(`question_id`) REFERENCES `Question`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`language_id`) REFERENCES `Language`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuestionTranslation_question_id` ON `QuestionTranslation` (`question_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuestionTranslation_language_id` ON `QuestionTranslation` (`language_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuestionTranslation_question_id_language_id` ON `QuestionTranslation` (`question_id`, `language_id`)");
        // is_correct is stored as INTEGER because SQLite has no boolean type. Options are removed
        // by cascade with their Question; a QuestionAnswered row that names an option blocks
        // deleting it, since that reference is NO ACTION.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AnswerOption` (`id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `is_correct` INTEGER NOT NULL, `question_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`question_id`) REFERENCES `Question`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AnswerOption_id` ON `AnswerOption` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AnswerOption_question_id` ON `AnswerOption` (`question_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AnswerOption_id_question_id` ON `AnswerOption` (`id`, `question_id`)");
        // Answer text per option and language. Deleting a Question reaches these rows through two
        // cascades, first AnswerOption and then this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AnswerOptionTranslation` (`answer` TEXT NOT NULL, `answer_option_id` INTEGER NOT NULL, `language_id` INTEGER NOT NULL, PRIMARY KEY(`answer_option_id`, `language_id`), FOREIGN KEY(`answer_option_id`) REFERENCES `AnswerOption`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`language_id`) REFERENCES `Language`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AnswerOptionTranslation_answer_option_id` ON `AnswerOptionTranslation` (`answer_option_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AnswerOptionTranslation_language_id` ON `AnswerOptionTranslation` (`language_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AnswerOptionTranslation_answer_option_id_language_id` ON `AnswerOptionTranslation` (`answer_option_id`, `language_id`)");
        // User has no foreign keys. The selected_* ids are plain INTEGER columns rather than
        // references, so nothing in the schema ties them to existing Language, Version,
        // Organization or Tour rows. The six activity tables below all reference User with ON
        // DELETE CASCADE.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `username` TEXT NOT NULL, `device_language` TEXT NOT NULL, `created_at` TEXT NOT NULL, `statistics_enabled` INTEGER NOT NULL, `detection_enabled` INTEGER NOT NULL, `was_installed_from_play_store` INTEGER NOT NULL, `selected_language_id` INTEGER NOT NULL, `selected_language_code` TEXT NOT NULL, `selected_version_id` INTEGER NOT NULL, `selected_version_code` TEXT NOT NULL, `selected_organization_id` INTEGER NOT NULL, `selected_tour_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_User_id` ON `User` (`id`)");
        // Download has five foreign keys, and only the one to User cascades. Deleting a User
        // removes that user's downloads, while deleting an Organization, Tour, Version or Language
        // that a download still names fails under NO ACTION.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Download` (`id` INTEGER NOT NULL, `downloaded_at` TEXT NOT NULL, `organization_id` INTEGER NOT NULL, `tour_id` INTEGER NOT NULL, `version_id` INTEGER NOT NULL, `language_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `Organization`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`tour_id`) REFERENCES `Tour`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`version_id`) REFERENCES `Version`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`language_id`) REFERENCES `Language`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`user_id`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Download_id` ON `Download` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Download_organization_id` ON `Download` (`organization_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Download_tour_id` ON `Download` (`tour_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Download_version_id` ON `Download` (`version_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Download_language_id` ON `Download` (`language_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Download_user_id` ON `Download` (`user_id`)");
        // Six-column index starting with id. onValidateSchema lists the same columns in the same
        // order, so reordering either list without the other makes validation fail.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Download_id_organization_id_tour_id_version_id_language_id_user_id` ON `Download` (`id`, `organization_id`, `tour_id`, `version_id`, `language_id`, `user_id`)");
        // Session has the same five references as Download, with started_at and ended_at as text.
        // ViewedItem refers to Session with NO ACTION, so a session that has viewed items cannot
        // be deleted on its own.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Session` (`id` INTEGER NOT NULL, `started_at` TEXT NOT NULL, `ended_at` TEXT NOT NULL, `organization_id` INTEGER NOT NULL, `tour_id` INTEGER NOT NULL, `version_id` INTEGER NOT NULL, `language_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `Organization`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`tour_id`) REFERENCES `Tour`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`version_id`) REFERENCES `Version`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`language_id`) REFERENCES `Language`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`user_id`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Session_id` ON `Session` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Session_organization_id` ON `Session` (`organization_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Session_tour_id` ON `Session` (`tour_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Session_version_id` ON `Session` (`version_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Session_language_id` ON `Session` (`language_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Session_user_id` ON `Session` (`user_id`)");
        // Unlike Download's composite index, this one starts at organization_id and leaves out id.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Session_organization_id_tour_id_version_id_language_id_user_id` ON `Session` (`organization_id`, `tour_id`, `version_id`, `language_id`, `user_id`)");
        // ViewedItem cascades only from User. Deleting a User removes its Session and ViewedItem
        // rows in the same statement, so the NO ACTION check from ViewedItem to Session, made at
        // the end of that statement, finds nothing left to violate. Deleting a Session alone while
        // its viewed items remain fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewedItem` (`id` INTEGER NOT NULL, `started_at` TEXT NOT NULL, `ended_at` TEXT NOT NULL, `time_displayed` INTEGER NOT NULL, `concluded` INTEGER NOT NULL, `accessed_by` TEXT NOT NULL, `accessed_quiz` INTEGER NOT NULL, `accessed_gallery` INTEGER NOT NULL, `accessed_ar` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `session_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`item_id`) REFERENCES `Item`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`session_id`) REFERENCES `Session`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`user_id`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ViewedItem_id` ON `ViewedItem` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ViewedItem_item_id` ON `ViewedItem` (`item_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ViewedItem_session_id` ON `ViewedItem` (`session_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ViewedItem_user_id` ON `ViewedItem` (`user_id`)");
        // Composite index over id, session_id and user_id; item_id is indexed only on its own,
        // just above.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ViewedItem_id_session_id_user_id` ON `ViewedItem` (`id`, `session_id`, `user_id`)");
        // ConcludedItem holds one row per recorded completion, with concluded_at as text. The User
        // reference cascades, while the Item reference is NO ACTION and blocks deleting that item.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConcludedItem` (`id` INTEGER NOT NULL, `concluded_at` TEXT NOT NULL, `item_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`item_id`) REFERENCES `Item`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`user_id`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ConcludedItem_id` ON `ConcludedItem` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ConcludedItem_item_id` ON `ConcludedItem` (`item_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ConcludedItem_user_id` ON `ConcludedItem` (`user_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ConcludedItem_id_item_id_user_id` ON `ConcludedItem` (`id`, `item_id`, `user_id`)");
        // Same shape and reference rules as ConcludedItem, with added_at in place of concluded_at.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteItem` (`id` INTEGER NOT NULL, `added_at` TEXT NOT NULL, `item_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`item_id`) REFERENCES `Item`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`user_id`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_FavoriteItem_id` ON `FavoriteItem` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_FavoriteItem_item_id` ON `FavoriteItem` (`item_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_FavoriteItem_user_id` ON `FavoriteItem` (`user_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_FavoriteItem_id_item_id_user_id` ON `FavoriteItem` (`id`, `item_id`, `user_id`)");
        // Records which answer option a user picked: selected_answer_option_id references
        // AnswerOption and question_id references Question, both with NO ACTION. Deleting the User
        // removes these rows by cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionAnswered` (`id` INTEGER NOT NULL, `answered_at` TEXT NOT NULL, `selected_answer_option_id` INTEGER NOT NULL, `question_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`question_id`) REFERENCES `Question`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`selected_answer_option_id`) REFERENCES `AnswerOption`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`user_id`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuestionAnswered_id` ON `QuestionAnswered` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuestionAnswered_question_id` ON `QuestionAnswered` (`question_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuestionAnswered_selected_answer_option_id` ON `QuestionAnswered` (`selected_answer_option_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuestionAnswered_user_id` ON `QuestionAnswered` (`user_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuestionAnswered_id_question_id_selected_answer_option_id_user_id` ON `QuestionAnswered` (`id`, `question_id`, `selected_answer_option_id`, `user_id`)");
        // Bookkeeping table that Room reads on later opens. It is not one of the 26 entity tables,
        // so it is absent from dropAllTables, clearAllTables and the invalidation tracker's list.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under that id, so running this again overwrites it
        // instead of adding a duplicate. The stored hash string must equal the first hash string
        // passed to RoomOpenHelper below, or Room will refuse to open the file as this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c316dbfab769255a7b0d91e8cad09b90')");
      }

      // Used when Room falls back to destructive migration. It drops the 26 entity tables, with IF
      // EXISTS so that absent tables are skipped, then notifies the callbacks. All data is lost,
      // and Room rebuilds the schema through createAllTables afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Language`");
        _db.execSQL("DROP TABLE IF EXISTS `Version`");
        _db.execSQL("DROP TABLE IF EXISTS `VersionTranslation`");
        _db.execSQL("DROP TABLE IF EXISTS `Organization`");
        _db.execSQL("DROP TABLE IF EXISTS `OrganizationTranslation`");
        _db.execSQL("DROP TABLE IF EXISTS `Tour`");
        _db.execSQL("DROP TABLE IF EXISTS `TourTranslation`");
        _db.execSQL("DROP TABLE IF EXISTS `Section`");
        _db.execSQL("DROP TABLE IF EXISTS `SectionTranslation`");
        _db.execSQL("DROP TABLE IF EXISTS `Item`");
        _db.execSQL("DROP TABLE IF EXISTS `ItemTranslation`");
        _db.execSQL("DROP TABLE IF EXISTS `SlideshowImage`");
        _db.execSQL("DROP TABLE IF EXISTS `SlideshowImageTranslation`");
        _db.execSQL("DROP TABLE IF EXISTS `GalleryImage`");
        _db.execSQL("DROP TABLE IF EXISTS `GalleryImageTranslation`");
        _db.execSQL("DROP TABLE IF EXISTS `Question`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestionTranslation`");
        _db.execSQL("DROP TABLE IF EXISTS `AnswerOption`");
        _db.execSQL("DROP TABLE IF EXISTS `AnswerOptionTranslation`");
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Download`");
        _db.execSQL("DROP TABLE IF EXISTS `Session`");
        _db.execSQL("DROP TABLE IF EXISTS `ViewedItem`");
        _db.execSQL("DROP TABLE IF EXISTS `ConcludedItem`");
        _db.execSQL("DROP TABLE IF EXISTS `FavoriteItem`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestionAnswered`");
        // mCallbacks is the list registered on the database builder and is null when none were
        // added. Each callback here sees the file after the drops but before the tables are
        // recreated.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once for a new file, after createAllTables has built every table, so callbacks can
      // seed rows into the finished schema.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation, migration or validation has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so that anything called below, including callbacks that query,
        // reaches this connection through the base class.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Attaches the tracker from createInvalidationTracker to this connection, so that later
        // writes to the listed tables can be reported to registered observers.
        internalInitInvalidationTracker(_db);
        // Callbacks run last, after foreign-key enforcement and change tracking are already
        // active.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration steps and removes FTS sync triggers so the migrations can alter
      // tables. createAllTables defines no FTS tables or triggers, so on files built from this
      // schema there is nothing for it to remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No step runs here; after migrations Room checks the result with onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table, in the same order as createAllTables, and
      // compares it with what TableInfo.read finds in the file. The first mismatch returns a
      // failed result naming the table and its model class with both descriptions, and the tables
      // after it are not checked. Each block must stay in step with its CREATE statements:
      // changing one without the other breaks validation of existing files.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The Column arguments are name, SQL type, not-null flag, position in the primary key (0
        // means not part of it) and default value. id has position 1 because it is Language's only
        // key column, and the capacity 7 matches the seven columns put below.
        final HashMap<String, TableInfo.Column> _columnsLanguage = new HashMap<String, TableInfo.Column>(7);
        _columnsLanguage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguage.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguage.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguage.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguage.put("main_icon", new TableInfo.Column("main_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguage.put("secondary_icon", new TableInfo.Column("secondary_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguage.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set still has to equal what TableInfo.read reports, so a foreign key added to
        // Language in SQL alone would fail this check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguage = new HashSet<TableInfo.Index>(1);
        // The Index arguments are name, unique flag, column list and sort orders. false matches
        // the plain CREATE INDEX above, and ASC matches SQLite's default order when none is
        // written.
        _indicesLanguage.add(new TableInfo.Index("index_Language_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoLanguage = new TableInfo("Language", _columnsLanguage, _foreignKeysLanguage, _indicesLanguage);
        final TableInfo _existingLanguage = TableInfo.read(_db, "Language");
        // TableInfo.equals compares columns, foreign keys and indices together, so a difference in
        // any one of them fails the table.
        if (! _infoLanguage.equals(_existingLanguage)) {
          // The message puts the expected description before the found one, so a failed open shows
          // which part of the table differs; RoomOpenHelper raises it as an exception.
          return new RoomOpenHelper.ValidationResult(false, "Language(com.zalnobex.local_data_source.model.Language).\n"
                  + " Expected:\n" + _infoLanguage + "\n"
                  + " Found:\n" + _existingLanguage);
        }
        // Version block: six columns, no foreign keys and one index, matching the CREATE TABLE
        // `Version` statement column for column, including code as TEXT and enabled as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsVersion = new HashMap<String, TableInfo.Column>(6);
        _columnsVersion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("main_icon", new TableInfo.Column("main_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("secondary_icon", new TableInfo.Column("secondary_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersion.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVersion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVersion = new HashSet<TableInfo.Index>(1);
        _indicesVersion.add(new TableInfo.Index("index_Version_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoVersion = new TableInfo("Version", _columnsVersion, _foreignKeysVersion, _indicesVersion);
        final TableInfo _existingVersion = TableInfo.read(_db, "Version");
        if (! _infoVersion.equals(_existingVersion)) {
          return new RoomOpenHelper.ValidationResult(false, "Version(com.zalnobex.local_data_source.model.Version).\n"
                  + " Expected:\n" + _infoVersion + "\n"
                  + " Found:\n" + _existingVersion);
        }
        // Key positions 1 and 2 reproduce PRIMARY KEY(`version_id`, `language_id`). Swapping them
        // to describe (language_id, version_id) would make this check fail even though the columns
        // themselves are the same.
        final HashMap<String, TableInfo.Column> _columnsVersionTranslation = new HashMap<String, TableInfo.Column>(5);
        _columnsVersionTranslation.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersionTranslation.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersionTranslation.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersionTranslation.put("version_id", new TableInfo.Column("version_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersionTranslation.put("language_id", new TableInfo.Column("language_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVersionTranslation = new HashSet<TableInfo.ForeignKey>(2);
        // The ForeignKey arguments are referenced table, delete action, update action, local
        // columns and referenced columns. "CASCADE", "NO ACTION" therefore matches ON UPDATE NO
        // ACTION ON DELETE CASCADE, which the DDL writes in the opposite order.
        _foreignKeysVersionTranslation.add(new TableInfo.ForeignKey("Version", "CASCADE", "NO ACTION", Arrays.asList("version_id"), Arrays.asList("id")));
        _foreignKeysVersionTranslation.add(new TableInfo.ForeignKey("Language", "CASCADE", "NO ACTION", Arrays.asList("language_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesVersionTranslation = new HashSet<TableInfo.Index>(3);
        _indicesVersionTranslation.add(new TableInfo.Index("index_VersionTranslation_version_id", false, Arrays.asList("version_id"), Arrays.asList("ASC")));
        _indicesVersionTranslation.add(new TableInfo.Index("index_VersionTranslation_language_id", false, Arrays.asList("language_id"), Arrays.asList("ASC")));
        // Composite index columns and their orders are listed in index order, version_id first,
        // matching the CREATE INDEX statement for this name.
        _indicesVersionTranslation.add(new TableInfo.Index("index_VersionTranslation_version_id_language_id", false, Arrays.asList("version_id","language_id"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoVersionTranslation = new TableInfo("VersionTranslation", _columnsVersionTranslation, _foreignKeysVersionTranslation, _indicesVersionTranslation);
        final TableInfo _existingVersionTranslation = TableInfo.read(_db, "VersionTranslation");
        if (! _infoVersionTranslation.equals(_existingVersionTranslation)) {
          return new RoomOpenHelper.ValidationResult(false, "VersionTranslation(com.zalnobex.local_data_source.model.VersionTranslation).\n"
                  + " Expected:\n" + _infoVersionTranslation + "\n"
                  + " Found:\n" + _existingVersionTranslation);
        }
        // Organization block: 25 columns with id as the sole key column. Six are declared REAL and
        // three zoom values INTEGER, and a declared type that differs from the CREATE statement
        // makes the comparison fail.
        final HashMap<String, TableInfo.Column> _columnsOrganization = new HashMap<String, TableInfo.Column>(25);
        _columnsOrganization.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("facebook_url", new TableInfo.Column("facebook_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("instagram_url", new TableInfo.Column("instagram_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("twitter_url", new TableInfo.Column("twitter_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("youtube_url", new TableInfo.Column("youtube_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("website_url", new TableInfo.Column("website_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("remote_api_key", new TableInfo.Column("remote_api_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("map", new TableInfo.Column("map", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("south_west_corner_latitude", new TableInfo.Column("south_west_corner_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("south_west_corner_longitude", new TableInfo.Column("south_west_corner_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("north_east_corner_latitude", new TableInfo.Column("north_east_corner_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("north_east_corner_longitude", new TableInfo.Column("north_east_corner_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("min_zoom", new TableInfo.Column("min_zoom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("max_zoom", new TableInfo.Column("max_zoom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("shape", new TableInfo.Column("shape", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("initial_latitude", new TableInfo.Column("initial_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("initial_longitude", new TableInfo.Column("initial_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("initial_zoom", new TableInfo.Column("initial_zoom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("unlock_code", new TableInfo.Column("unlock_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("delete_version_code", new TableInfo.Column("delete_version_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("correct_questions", new TableInfo.Column("correct_questions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("beacons", new TableInfo.Column("beacons", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganization = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganization = new HashSet<TableInfo.Index>(1);
        _indicesOrganization.add(new TableInfo.Index("index_Organization_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoOrganization = new TableInfo("Organization", _columnsOrganization, _foreignKeysOrganization, _indicesOrganization);
        final TableInfo _existingOrganization = TableInfo.read(_db, "Organization");
        if (! _infoOrganization.equals(_existingOrganization)) {
          return new RoomOpenHelper.ValidationResult(false, "Organization(com.zalnobex.local_data_source.model.Organization).\n"
                  + " Expected:\n" + _infoOrganization + "\n"
                  + " Found:\n" + _existingOrganization);
        }
        // Sixteen columns; only organization_id and language_id are part of the key, at positions
        // 1 and 2. Two cascading foreign keys and three indices mirror the DDL.
        final HashMap<String, TableInfo.Column> _columnsOrganizationTranslation = new HashMap<String, TableInfo.Column>(16);
        _columnsOrganizationTranslation.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationTranslation.put("customized_title", new TableInfo.Column("customized_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationTranslation.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationTranslation.put("customized_subtitle", new TableInfo.Column("customized_subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationTranslation.put("textual_description", new TableInfo.Column("textual_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationTranslation.put("additional_information", new TableInfo.Column("additional_information", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationTranslation.put("who_are_we_description", new TableInfo.Column("who_are_we_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationTranslation.put("information_description", new TableInfo.Column("information_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationTranslation.put("accessibility_description", new TableInfo.Column("accessibility_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationTranslation.put("credits_description", new TableInfo.Column("credits_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationTranslation.put("extra1", new TableInfo.Column("extra1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationTranslation.put("extra2", new TableInfo.Column("extra2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationTranslation.put("extra3", new TableInfo.Column("extra3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationTranslation.put("extra4", new TableInfo.Column("extra4", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationTranslation.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationTranslation.put("language_id", new TableInfo.Column("language_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganizationTranslation = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysOrganizationTranslation.add(new TableInfo.ForeignKey("Organization", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        _foreignKeysOrganizationTranslation.add(new TableInfo.ForeignKey("Language", "CASCADE", "NO ACTION", Arrays.asList("language_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesOrganizationTranslation = new HashSet<TableInfo.Index>(3);
        _indicesOrganizationTranslation.add(new TableInfo.Index("index_OrganizationTranslation_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        _indicesOrganizationTranslation.add(new TableInfo.Index("index_OrganizationTranslation_language_id", false, Arrays.asList("language_id"), Arrays.asList("ASC")));
        _indicesOrganizationTranslation.add(new TableInfo.Index("index_OrganizationTranslation_organization_id_language_id", false, Arrays.asList("organization_id","language_id"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoOrganizationTranslation = new TableInfo("OrganizationTranslation", _columnsOrganizationTranslation, _foreignKeysOrganizationTranslation, _indicesOrganizationTranslation);
        final TableInfo _existingOrganizationTranslation = TableInfo.read(_db, "OrganizationTranslation");
        if (! _infoOrganizationTranslation.equals(_existingOrganizationTranslation)) {
          return new RoomOpenHelper.ValidationResult(false, "OrganizationTranslation(com.zalnobex.local_data_source.model.OrganizationTranslation).\n"
                  + " Expected:\n" + _infoOrganizationTranslation + "\n"
                  + " Found:\n" + _existingOrganizationTranslation);
        }
        // organization_id has key position 0 because Tour's key is id alone; the column is tied to
        // Organization only through the single foreign key below.
        final HashMap<String, TableInfo.Column> _columnsTour = new HashMap<String, TableInfo.Column>(14);
        _columnsTour.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTour.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTour.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTour.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTour.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTour.put("alternative_path", new TableInfo.Column("alternative_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTour.put("location_coordinates", new TableInfo.Column("location_coordinates", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTour.put("zoom", new TableInfo.Column("zoom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTour.put("difficulty", new TableInfo.Column("difficulty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTour.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTour.put("distance", new TableInfo.Column("distance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTour.put("content_usage_time", new TableInfo.Column("content_usage_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTour.put("correct_questions", new TableInfo.Column("correct_questions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTour.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTour = new HashSet<TableInfo.ForeignKey>(1);
        // The delete action here must match the CREATE TABLE `Tour` statement exactly; a NO ACTION
        // in one place and CASCADE in the other counts as a mismatch.
        _foreignKeysTour.add(new TableInfo.ForeignKey("Organization", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTour = new HashSet<TableInfo.Index>(3);
        _indicesTour.add(new TableInfo.Index("index_Tour_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesTour.add(new TableInfo.Index("index_Tour_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        _indicesTour.add(new TableInfo.Index("index_Tour_id_organization_id", false, Arrays.asList("id","organization_id"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoTour = new TableInfo("Tour", _columnsTour, _foreignKeysTour, _indicesTour);
        final TableInfo _existingTour = TableInfo.read(_db, "Tour");
        if (! _infoTour.equals(_existingTour)) {
          return new RoomOpenHelper.ValidationResult(false, "Tour(com.zalnobex.local_data_source.model.Tour).\n"
                  + " Expected:\n" + _infoTour + "\n"
                  + " Found:\n" + _existingTour);
        }
        // TourTranslation block: eight columns, of which only tour_id and language_id are key
        // columns, plus cascading references to Tour and Language.
        final HashMap<String, TableInfo.Column> _columnsTourTranslation = new HashMap<String, TableInfo.Column>(8);
        _columnsTourTranslation.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourTranslation.put("customized_title", new TableInfo.Column("customized_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourTranslation.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourTranslation.put("customized_subtitle", new TableInfo.Column("customized_subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourTranslation.put("textual_description", new TableInfo.Column("textual_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourTranslation.put("additional_information", new TableInfo.Column("additional_information", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourTranslation.put("tour_id", new TableInfo.Column("tour_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourTranslation.put("language_id", new TableInfo.Column("language_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTourTranslation = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTourTranslation.add(new TableInfo.ForeignKey("Tour", "CASCADE", "NO ACTION", Arrays.asList("tour_id"), Arrays.asList("id")));
        _foreignKeysTourTranslation.add(new TableInfo.ForeignKey("Language", "CASCADE", "NO ACTION", Arrays.asList("language_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTourTranslation = new HashSet<TableInfo.Index>(3);
        _indicesTourTranslation.add(new TableInfo.Index("index_TourTranslation_tour_id", false, Arrays.asList("tour_id"), Arrays.asList("ASC")));
        _indicesTourTranslation.add(new TableInfo.Index("index_TourTranslation_language_id", false, Arrays.asList("language_id"), Arrays.asList("ASC")));
        _indicesTourTranslation.add(new TableInfo.Index("index_TourTranslation_tour_id_language_id", false, Arrays.asList("tour_id","language_id"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoTourTranslation = new TableInfo("TourTranslation", _columnsTourTranslation, _foreignKeysTourTranslation, _indicesTourTranslation);
        final TableInfo _existingTourTranslation = TableInfo.read(_db, "TourTranslation");
        if (! _infoTourTranslation.equals(_existingTourTranslation)) {
          return new RoomOpenHelper.ValidationResult(false, "TourTranslation(com.zalnobex.local_data_source.model.TourTranslation).\n"
                  + " Expected:\n" + _infoTourTranslation + "\n"
                  + " Found:\n" + _existingTourTranslation);
        }
        // Section block: five columns, one cascading reference to Tour, and the usual three
        // indices on id, tour_id and the pair.
        final HashMap<String, TableInfo.Column> _columnsSection = new HashMap<String, TableInfo.Column>(5);
        _columnsSection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("tour_id", new TableInfo.Column("tour_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSection = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSection.add(new TableInfo.ForeignKey("Tour", "CASCADE", "NO ACTION", Arrays.asList("tour_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSection = new HashSet<TableInfo.Index>(3);
        _indicesSection.add(new TableInfo.Index("index_Section_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesSection.add(new TableInfo.Index("index_Section_tour_id", false, Arrays.asList("tour_id"), Arrays.asList("ASC")));
        _indicesSection.add(new TableInfo.Index("index_Section_id_tour_id", false, Arrays.asList("id","tour_id"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoSection = new TableInfo("Section", _columnsSection, _foreignKeysSection, _indicesSection);
        final TableInfo _existingSection = TableInfo.read(_db, "Section");
        if (! _infoSection.equals(_existingSection)) {
          return new RoomOpenHelper.ValidationResult(false, "Section(com.zalnobex.local_data_source.model.Section).\n"
                  + " Expected:\n" + _infoSection + "\n"
                  + " Found:\n" + _existingSection);
        }
        // SectionTranslation block: four columns, two of them forming the key (section_id at 1,
        // language_id at 2).
        final HashMap<String, TableInfo.Column> _columnsSectionTranslation = new HashMap<String, TableInfo.Column>(4);
        _columnsSectionTranslation.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionTranslation.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionTranslation.put("section_id", new TableInfo.Column("section_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionTranslation.put("language_id", new TableInfo.Column("language_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSectionTranslation = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysSectionTranslation.add(new TableInfo.ForeignKey("Section", "CASCADE", "NO ACTION", Arrays.asList("section_id"), Arrays.asList("id")));
        _foreignKeysSectionTranslation.add(new TableInfo.ForeignKey("Language", "CASCADE", "NO ACTION", Arrays.asList("language_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSectionTranslation = new HashSet<TableInfo.Index>(3);
        _indicesSectionTranslation.add(new TableInfo.Index("index_SectionTranslation_section_id", false, Arrays.asList("section_id"), Arrays.asList("ASC")));
        _indicesSectionTranslation.add(new TableInfo.Index("index_SectionTranslation_language_id", false, Arrays.asList("language_id"), Arrays.asList("ASC")));
        _indicesSectionTranslation.add(new TableInfo.Index("index_SectionTranslation_section_id_language_id", false, Arrays.asList("section_id","language_id"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoSectionTranslation = new TableInfo("SectionTranslation", _columnsSectionTranslation, _foreignKeysSectionTranslation, _indicesSectionTranslation);
        final TableInfo _existingSectionTranslation = TableInfo.read(_db, "SectionTranslation");
        if (! _infoSectionTranslation.equals(_existingSectionTranslation)) {
          return new RoomOpenHelper.ValidationResult(false, "SectionTranslation(com.zalnobex.local_data_source.model.SectionTranslation).\n"
                  + " Expected:\n" + _infoSectionTranslation + "\n"
                  + " Found:\n" + _existingSectionTranslation);
        }
        // Item block: 14 columns, with gps_radius as the only INTEGER besides id, position and
        // section_id; section_id is not a key column, and the single foreign key goes to Section.
        final HashMap<String, TableInfo.Column> _columnsItem = new HashMap<String, TableInfo.Column>(14);
        _columnsItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("list_image", new TableInfo.Column("list_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("thumbnail_image", new TableInfo.Column("thumbnail_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("base_image", new TableInfo.Column("base_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("social_networks_image", new TableInfo.Column("social_networks_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("bluetooth_id", new TableInfo.Column("bluetooth_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("priority", new TableInfo.Column("priority", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("location_coordinates", new TableInfo.Column("location_coordinates", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("gps_radius", new TableInfo.Column("gps_radius", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("gps_direction", new TableInfo.Column("gps_direction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("section_id", new TableInfo.Column("section_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysItem.add(new TableInfo.ForeignKey("Section", "CASCADE", "NO ACTION", Arrays.asList("section_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesItem = new HashSet<TableInfo.Index>(3);
        _indicesItem.add(new TableInfo.Index("index_Item_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesItem.add(new TableInfo.Index("index_Item_section_id", false, Arrays.asList("section_id"), Arrays.asList("ASC")));
        _indicesItem.add(new TableInfo.Index("index_Item_id_section_id", false, Arrays.asList("id","section_id"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoItem = new TableInfo("Item", _columnsItem, _foreignKeysItem, _indicesItem);
        final TableInfo _existingItem = TableInfo.read(_db, "Item");
        if (! _infoItem.equals(_existingItem)) {
          return new RoomOpenHelper.ValidationResult(false, "Item(com.zalnobex.local_data_source.model.Item).\n"
                  + " Expected:\n" + _infoItem + "\n"
                  + " Found:\n" + _existingItem);
        }
        // ItemTranslation block: twelve columns, ten of them TEXT content columns and two key
        // columns, with both references cascading.
        final HashMap<String, TableInfo.Column> _columnsItemTranslation = new HashMap<String, TableInfo.Column>(12);
        _columnsItemTranslation.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemTranslation.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemTranslation.put("general_version_textual_description", new TableInfo.Column("general_version_textual_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemTranslation.put("general_version_audio", new TableInfo.Column("general_version_audio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemTranslation.put("audio_description_version_textual_description", new TableInfo.Column("audio_description_version_textual_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemTranslation.put("audio_description_version_audio", new TableInfo.Column("audio_description_version_audio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemTranslation.put("sign_language_version_textual_description", new TableInfo.Column("sign_language_version_textual_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemTranslation.put("sign_language_version_video", new TableInfo.Column("sign_language_version_video", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemTranslation.put("childish_version_textual_description", new TableInfo.Column("childish_version_textual_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemTranslation.put("childish_version_audio", new TableInfo.Column("childish_version_audio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemTranslation.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemTranslation.put("language_id", new TableInfo.Column("language_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemTranslation = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysItemTranslation.add(new TableInfo.ForeignKey("Item", "CASCADE", "NO ACTION", Arrays.asList("item_id"), Arrays.asList("id")));
        _foreignKeysItemTranslation.add(new TableInfo.ForeignKey("Language", "CASCADE", "NO ACTION", Arrays.asList("language_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesItemTranslation = new HashSet<TableInfo.Index>(3);
        _indicesItemTranslation.add(new TableInfo.Index("index_ItemTranslation_item_id", false, Arrays.asList("item_id"), Arrays.asList("ASC")));
        _indicesItemTranslation.add(new TableInfo.Index("index_ItemTranslation_language_id", false, Arrays.asList("language_id"), Arrays.asList("ASC")));
        _indicesItemTranslation.add(new TableInfo.Index("index_ItemTranslation_item_id_language_id", false, Arrays.asList("item_id","language_id"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoItemTranslation = new TableInfo("ItemTranslation", _columnsItemTranslation, _foreignKeysItemTranslation, _indicesItemTranslation);
        final TableInfo _existingItemTranslation = TableInfo.read(_db, "ItemTranslation");
        if (! _infoItemTranslation.equals(_existingItemTranslation)) {
          return new RoomOpenHelper.ValidationResult(false, "ItemTranslation(com.zalnobex.local_data_source.model.ItemTranslation).\n"
                  + " Expected:\n" + _infoItemTranslation + "\n"
                  + " Found:\n" + _existingItemTranslation);
        }
        // SlideshowImage block: three columns, with item_id outside the key and a cascading
        // reference to Item.
        final HashMap<String, TableInfo.Column> _columnsSlideshowImage = new HashMap<String, TableInfo.Column>(3);
        _columnsSlideshowImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideshowImage.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideshowImage.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSlideshowImage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSlideshowImage.add(new TableInfo.ForeignKey("Item", "CASCADE", "NO ACTION", Arrays.asList("item_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSlideshowImage = new HashSet<TableInfo.Index>(3);
        _indicesSlideshowImage.add(new TableInfo.Index("index_SlideshowImage_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesSlideshowImage.add(new TableInfo.Index("index_SlideshowImage_item_id", false, Arrays.asList("item_id"), Arrays.asList("ASC")));
        _indicesSlideshowImage.add(new TableInfo.Index("index_SlideshowImage_id_item_id", false, Arrays.asList("id","item_id"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoSlideshowImage = new TableInfo("SlideshowImage", _columnsSlideshowImage, _foreignKeysSlideshowImage, _indicesSlideshowImage);
        final TableInfo _existingSlideshowImage = TableInfo.read(_db, "SlideshowImage");
        if (! _infoSlideshowImage.equals(_existingSlideshowImage)) {
          return new RoomOpenHelper.ValidationResult(false, "SlideshowImage(com.zalnobex.local_data_source.model.SlideshowImage).\n"
                  + " Expected:\n" + _infoSlideshowImage + "\n"
                  + " Found:\n" + _existingSlideshowImage);
        }
        // entry_time is the only non-key column here; slideshow_image_id and language_id occupy
        // key positions 1 and 2.
        final HashMap<String, TableInfo.Column> _columnsSlideshowImageTranslation = new HashMap<String, TableInfo.Column>(3);
        _columnsSlideshowImageTranslation.put("entry_time", new TableInfo.Column("entry_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideshowImageTranslation.put("slideshow_image_id", new TableInfo.Column("slideshow_image_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideshowImageTranslation.put("language_id", new TableInfo.Column("language_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSlideshowImageTranslation = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysSlideshowImageTranslation.add(new TableInfo.ForeignKey("SlideshowImage", "CASCADE", "NO ACTION", Arrays.asList("slideshow_image_id"), Arrays.asList("id")));
        _foreignKeysSlideshowImageTranslation.add(new TableInfo.ForeignKey("Language", "CASCADE", "NO ACTION", Arrays.asList("language_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSlideshowImageTranslation = new HashSet<TableInfo.Index>(3);
        _indicesSlideshowImageTranslation.add(new TableInfo.Index("index_SlideshowImageTranslation_slideshow_image_id", false, Arrays.asList("slideshow_image_id"), Arrays.asList("ASC")));
        _indicesSlideshowImageTranslation.add(new TableInfo.Index("index_SlideshowImageTranslation_language_id", false, Arrays.asList("language_id"), Arrays.asList("ASC")));
        _indicesSlideshowImageTranslation.add(new TableInfo.Index("index_SlideshowImageTranslation_slideshow_image_id_language_id", false, Arrays.asList("slideshow_image_id","language_id"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoSlideshowImageTranslation = new TableInfo("SlideshowImageTranslation", _columnsSlideshowImageTranslation, _foreignKeysSlideshowImageTranslation, _indicesSlideshowImageTranslation);
        final TableInfo _existingSlideshowImageTranslation = TableInfo.read(_db, "SlideshowImageTranslation");
        if (! _infoSlideshowImageTranslation.equals(_existingSlideshowImageTranslation)) {
          return new RoomOpenHelper.ValidationResult(false, "SlideshowImageTranslation(com.zalnobex.local_data_source.model.SlideshowImageTranslation).\n"
                  + " Expected:\n" + _infoSlideshowImageTranslation + "\n"
                  + " Found:\n" + _existingSlideshowImageTranslation);
        }
        // GalleryImage block: four columns, position included, with one cascading reference to
        // Item.
        final HashMap<String, TableInfo.Column> _columnsGalleryImage = new HashMap<String, TableInfo.Column>(4);
        _columnsGalleryImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryImage.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryImage.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryImage.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGalleryImage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysGalleryImage.add(new TableInfo.ForeignKey("Item", "CASCADE", "NO ACTION", Arrays.asList("item_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGalleryImage = new HashSet<TableInfo.Index>(3);
        _indicesGalleryImage.add(new TableInfo.Index("index_GalleryImage_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesGalleryImage.add(new TableInfo.Index("index_GalleryImage_item_id", false, Arrays.asList("item_id"), Arrays.asList("ASC")));
        _indicesGalleryImage.add(new TableInfo.Index("index_GalleryImage_id_item_id", false, Arrays.asList("id","item_id"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoGalleryImage = new TableInfo("GalleryImage", _columnsGalleryImage, _foreignKeysGalleryImage, _indicesGalleryImage);
        final TableInfo _existingGalleryImage = TableInfo.read(_db, "GalleryImage");
        if (! _infoGalleryImage.equals(_existingGalleryImage)) {
          return new RoomOpenHelper.ValidationResult(false, "GalleryImage(com.zalnobex.local_data_source.model.GalleryImage).\n"
                  + " Expected:\n" + _infoGalleryImage + "\n"
                  + " Found:\n" + _existingGalleryImage);
        }
        // GalleryImageTranslation block: description plus the two key columns, each referencing
        // its parent with CASCADE.
        final HashMap<String, TableInfo.Column> _columnsGalleryImageTranslation = new HashMap<String, TableInfo.Column>(3);
        _columnsGalleryImageTranslation.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryImageTranslation.put("gallery_image_id", new TableInfo.Column("gallery_image_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryImageTranslation.put("language_id", new TableInfo.Column("language_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGalleryImageTranslation = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysGalleryImageTranslation.add(new TableInfo.ForeignKey("GalleryImage", "CASCADE", "NO ACTION", Arrays.asList("gallery_image_id"), Arrays.asList("id")));
        _foreignKeysGalleryImageTranslation.add(new TableInfo.ForeignKey("Language", "CASCADE", "NO ACTION", Arrays.asList("language_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGalleryImageTranslation = new HashSet<TableInfo.Index>(3);
        _indicesGalleryImageTranslation.add(new TableInfo.Index("index_GalleryImageTranslation_gallery_image_id", false, Arrays.asList("gallery_image_id"), Arrays.asList("ASC")));
        _indicesGalleryImageTranslation.add(new TableInfo.Index("index_GalleryImageTranslation_language_id", false, Arrays.asList("language_id"), Arrays.asList("ASC")));
        _indicesGalleryImageTranslation.add(new TableInfo.Index("index_GalleryImageTranslation_gallery_image_id_language_id", false, Arrays.asList("gallery_image_id","language_id"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoGalleryImageTranslation = new TableInfo("GalleryImageTranslation", _columnsGalleryImageTranslation, _foreignKeysGalleryImageTranslation, _indicesGalleryImageTranslation);
        final TableInfo _existingGalleryImageTranslation = TableInfo.read(_db, "GalleryImageTranslation");
        if (! _infoGalleryImageTranslation.equals(_existingGalleryImageTranslation)) {
          return new RoomOpenHelper.ValidationResult(false, "GalleryImageTranslation(com.zalnobex.local_data_source.model.GalleryImageTranslation).\n"
                  + " Expected:\n" + _infoGalleryImageTranslation + "\n"
                  + " Found:\n" + _existingGalleryImageTranslation);
        }
        // Question block: four columns, id as key, image as TEXT, and a cascading reference to
        // Item.
        final HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap<String, TableInfo.Column>(4);
        _columnsQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestion = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysQuestion.add(new TableInfo.ForeignKey("Item", "CASCADE", "NO ACTION", Arrays.asList("item_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesQuestion = new HashSet<TableInfo.Index>(3);
        _indicesQuestion.add(new TableInfo.Index("index_Question_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesQuestion.add(new TableInfo.Index("index_Question_item_id", false, Arrays.asList("item_id"), Arrays.asList("ASC")));
        _indicesQuestion.add(new TableInfo.Index("index_Question_id_item_id", false, Arrays.asList("id","item_id"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoQuestion = new TableInfo("Question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
        final TableInfo _existingQuestion = TableInfo.read(_db, "Question");
        if (! _infoQuestion.equals(_existingQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "Question(com.zalnobex.local_data_source.model.Question).\n"
                  + " Expected:\n" + _infoQuestion + "\n"
                  + " Found:\n" + _existingQuestion);
        }
        // QuestionTranslation block: the question text plus the two-column key, and three indices
        // as in the DDL.
        final HashMap<String, TableInfo.Column> _columnsQuestionTranslation = new HashMap<String, TableInfo.Column>(3);
        _columnsQuestionTranslation.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionTranslation.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionTranslation.put("language_id", new TableInfo.Column("language_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionTranslation = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysQuestionTranslation.add(new TableInfo.ForeignKey("Question", "CASCADE", "NO ACTION", Arrays.asList("question_id"), Arrays.asList("id")));
        _foreignKeysQuestionTranslation.add(new TableInfo.ForeignKey("Language", "CASCADE", "NO ACTION", Arrays.asList("language_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesQuestionTranslation = new HashSet<TableInfo.Index>(3);
        _indicesQuestionTranslation.add(new TableInfo.Index("index_QuestionTranslation_question_id", false, Arrays.asList("question_id"), Arrays.asList("ASC")));
        _indicesQuestionTranslation.add(new TableInfo.Index("index_QuestionTranslation_language_id", false, Arrays.asList("language_id"), Arrays.asList("ASC")));
        _indicesQuestionTranslation.add(new TableInfo.Index("index_QuestionTranslation_question_id_language_id", false, Arrays.asList("question_id","language_id"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoQuestionTranslation = new TableInfo("QuestionTranslation", _columnsQuestionTranslation, _foreignKeysQuestionTranslation, _indicesQuestionTranslation);
        final TableInfo _existingQuestionTranslation = TableInfo.read(_db, "QuestionTranslation");
        if (! _infoQuestionTranslation.equals(_existingQuestionTranslation)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestionTranslation(com.zalnobex.local_data_source.model.QuestionTranslation).\n"
                  + " Expected:\n" + _infoQuestionTranslation + "\n"
                  + " Found:\n" + _existingQuestionTranslation);
        }
        // AnswerOption block: is_correct is expected as INTEGER, and question_id is a non-key
        // column referencing Question with CASCADE.
        final HashMap<String, TableInfo.Column> _columnsAnswerOption = new HashMap<String, TableInfo.Column>(4);
        _columnsAnswerOption.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerOption.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerOption.put("is_correct", new TableInfo.Column("is_correct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerOption.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnswerOption = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAnswerOption.add(new TableInfo.ForeignKey("Question", "CASCADE", "NO ACTION", Arrays.asList("question_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAnswerOption = new HashSet<TableInfo.Index>(3);
        _indicesAnswerOption.add(new TableInfo.Index("index_AnswerOption_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesAnswerOption.add(new TableInfo.Index("index_AnswerOption_question_id", false, Arrays.asList("question_id"), Arrays.asList("ASC")));
        _indicesAnswerOption.add(new TableInfo.Index("index_AnswerOption_id_question_id", false, Arrays.asList("id","question_id"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoAnswerOption = new TableInfo("AnswerOption", _columnsAnswerOption, _foreignKeysAnswerOption, _indicesAnswerOption);
        final TableInfo _existingAnswerOption = TableInfo.read(_db, "AnswerOption");
        if (! _infoAnswerOption.equals(_existingAnswerOption)) {
          return new RoomOpenHelper.ValidationResult(false, "AnswerOption(com.zalnobex.local_data_source.model.AnswerOption).\n"
                  + " Expected:\n" + _infoAnswerOption + "\n"
                  + " Found:\n" + _existingAnswerOption);
        }
        // AnswerOptionTranslation block: answer text keyed by answer_option_id and language_id.
        final HashMap<String, TableInfo.Column> _columnsAnswerOptionTranslation = new HashMap<String, TableInfo.Column>(3);
        _columnsAnswerOptionTranslation.put("answer", new TableInfo.Column("answer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerOptionTranslation.put("answer_option_id", new TableInfo.Column("answer_option_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerOptionTranslation.put("language_id", new TableInfo.Column("language_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnswerOptionTranslation = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysAnswerOptionTranslation.add(new TableInfo.ForeignKey("AnswerOption", "CASCADE", "NO ACTION", Arrays.asList("answer_option_id"), Arrays.asList("id")));
        _foreignKeysAnswerOptionTranslation.add(new TableInfo.ForeignKey("Language", "CASCADE", "NO ACTION", Arrays.asList("language_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAnswerOptionTranslation = new HashSet<TableInfo.Index>(3);
        _indicesAnswerOptionTranslation.add(new TableInfo.Index("index_AnswerOptionTranslation_answer_option_id", false, Arrays.asList("answer_option_id"), Arrays.asList("ASC")));
        _indicesAnswerOptionTranslation.add(new TableInfo.Index("index_AnswerOptionTranslation_language_id", false, Arrays.asList("language_id"), Arrays.asList("ASC")));
        _indicesAnswerOptionTranslation.add(new TableInfo.Index("index_AnswerOptionTranslation_answer_option_id_language_id", false, Arrays.asList("answer_option_id","language_id"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoAnswerOptionTranslation = new TableInfo("AnswerOptionTranslation", _columnsAnswerOptionTranslation, _foreignKeysAnswerOptionTranslation, _indicesAnswerOptionTranslation);
        final TableInfo _existingAnswerOptionTranslation = TableInfo.read(_db, "AnswerOptionTranslation");
        if (! _infoAnswerOptionTranslation.equals(_existingAnswerOptionTranslation)) {
          return new RoomOpenHelper.ValidationResult(false, "AnswerOptionTranslation(com.zalnobex.local_data_source.model.AnswerOptionTranslation).\n"
                  + " Expected:\n" + _infoAnswerOptionTranslation + "\n"
                  + " Found:\n" + _existingAnswerOptionTranslation);
        }
        // User block: 13 columns, an empty foreign-key set and one index. The selected_* columns
        // are described as plain INTEGER or TEXT columns, consistent with their not being foreign
        // keys in the DDL.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(13);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("device_language", new TableInfo.Column("device_language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("statistics_enabled", new TableInfo.Column("statistics_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("detection_enabled", new TableInfo.Column("detection_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("was_installed_from_play_store", new TableInfo.Column("was_installed_from_play_store", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("selected_language_id", new TableInfo.Column("selected_language_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("selected_language_code", new TableInfo.Column("selected_language_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("selected_version_id", new TableInfo.Column("selected_version_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("selected_version_code", new TableInfo.Column("selected_version_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("selected_organization_id", new TableInfo.Column("selected_organization_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("selected_tour_id", new TableInfo.Column("selected_tour_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(1);
        _indicesUser.add(new TableInfo.Index("index_User_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.zalnobex.local_data_source.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Download block: seven columns and five foreign keys. Four foreign keys expect NO ACTION
        // on delete and only the User reference expects CASCADE, matching the DDL one for one.
        final HashMap<String, TableInfo.Column> _columnsDownload = new HashMap<String, TableInfo.Column>(7);
        _columnsDownload.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("downloaded_at", new TableInfo.Column("downloaded_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("tour_id", new TableInfo.Column("tour_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("version_id", new TableInfo.Column("version_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("language_id", new TableInfo.Column("language_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownload = new HashSet<TableInfo.ForeignKey>(5);
        _foreignKeysDownload.add(new TableInfo.ForeignKey("Organization", "NO ACTION", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        _foreignKeysDownload.add(new TableInfo.ForeignKey("Tour", "NO ACTION", "NO ACTION", Arrays.asList("tour_id"), Arrays.asList("id")));
        _foreignKeysDownload.add(new TableInfo.ForeignKey("Version", "NO ACTION", "NO ACTION", Arrays.asList("version_id"), Arrays.asList("id")));
        _foreignKeysDownload.add(new TableInfo.ForeignKey("Language", "NO ACTION", "NO ACTION", Arrays.asList("language_id"), Arrays.asList("id")));
        _foreignKeysDownload.add(new TableInfo.ForeignKey("User", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDownload = new HashSet<TableInfo.Index>(7);
        _indicesDownload.add(new TableInfo.Index("index_Download_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesDownload.add(new TableInfo.Index("index_Download_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        _indicesDownload.add(new TableInfo.Index("index_Download_tour_id", false, Arrays.asList("tour_id"), Arrays.asList("ASC")));
        _indicesDownload.add(new TableInfo.Index("index_Download_version_id", false, Arrays.asList("version_id"), Arrays.asList("ASC")));
        _indicesDownload.add(new TableInfo.Index("index_Download_language_id", false, Arrays.asList("language_id"), Arrays.asList("ASC")));
        _indicesDownload.add(new TableInfo.Index("index_Download_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        // Seven indices in total for Download: six single-column indices plus this six-column one,
        // whose column order must equal the CREATE INDEX statement's.
        _indicesDownload.add(new TableInfo.Index("index_Download_id_organization_id_tour_id_version_id_language_id_user_id", false, Arrays.asList("id","organization_id","tour_id","version_id","language_id","user_id"), Arrays.asList("ASC","ASC","ASC","ASC","ASC","ASC")));
        final TableInfo _infoDownload = new TableInfo("Download", _columnsDownload, _foreignKeysDownload, _indicesDownload);
        final TableInfo _existingDownload = TableInfo.read(_db, "Download");
        if (! _infoDownload.equals(_existingDownload)) {
          return new RoomOpenHelper.ValidationResult(false, "Download(com.zalnobex.local_data_source.model.Download).\n"
                  + " Expected:\n" + _infoDownload + "\n"
                  + " Found:\n" + _existingDownload);
        }
        // Session block: eight columns with the same five references as Download, including
        // CASCADE only toward User.
        final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(8);
        _columnsSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("started_at", new TableInfo.Column("started_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("ended_at", new TableInfo.Column("ended_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("tour_id", new TableInfo.Column("tour_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("version_id", new TableInfo.Column("version_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("language_id", new TableInfo.Column("language_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSession = new HashSet<TableInfo.ForeignKey>(5);
        _foreignKeysSession.add(new TableInfo.ForeignKey("Organization", "NO ACTION", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        _foreignKeysSession.add(new TableInfo.ForeignKey("Tour", "NO ACTION", "NO ACTION", Arrays.asList("tour_id"), Arrays.asList("id")));
        _foreignKeysSession.add(new TableInfo.ForeignKey("Version", "NO ACTION", "NO ACTION", Arrays.asList("version_id"), Arrays.asList("id")));
        _foreignKeysSession.add(new TableInfo.ForeignKey("Language", "NO ACTION", "NO ACTION", Arrays.asList("language_id"), Arrays.asList("id")));
        _foreignKeysSession.add(new TableInfo.ForeignKey("User", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSession = new HashSet<TableInfo.Index>(7);
        _indicesSession.add(new TableInfo.Index("index_Session_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesSession.add(new TableInfo.Index("index_Session_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        _indicesSession.add(new TableInfo.Index("index_Session_tour_id", false, Arrays.asList("tour_id"), Arrays.asList("ASC")));
        _indicesSession.add(new TableInfo.Index("index_Session_version_id", false, Arrays.asList("version_id"), Arrays.asList("ASC")));
        _indicesSession.add(new TableInfo.Index("index_Session_language_id", false, Arrays.asList("language_id"), Arrays.asList("ASC")));
        _indicesSession.add(new TableInfo.Index("index_Session_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        // This composite index starts at organization_id and has no id column, unlike Download's,
        // so copying Download's list here would fail validation.
        _indicesSession.add(new TableInfo.Index("index_Session_organization_id_tour_id_version_id_language_id_user_id", false, Arrays.asList("organization_id","tour_id","version_id","language_id","user_id"), Arrays.asList("ASC","ASC","ASC","ASC","ASC")));
        final TableInfo _infoSession = new TableInfo("Session", _columnsSession, _foreignKeysSession, _indicesSession);
        final TableInfo _existingSession = TableInfo.read(_db, "Session");
        if (! _infoSession.equals(_existingSession)) {
          return new RoomOpenHelper.ValidationResult(false, "Session(com.zalnobex.local_data_source.model.Session).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
        // ViewedItem block: twelve columns, three foreign keys (Item and Session with NO ACTION,
        // User with CASCADE) and five indices.
        final HashMap<String, TableInfo.Column> _columnsViewedItem = new HashMap<String, TableInfo.Column>(12);
        _columnsViewedItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewedItem.put("started_at", new TableInfo.Column("started_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewedItem.put("ended_at", new TableInfo.Column("ended_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewedItem.put("time_displayed", new TableInfo.Column("time_displayed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewedItem.put("concluded", new TableInfo.Column("concluded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewedItem.put("accessed_by", new TableInfo.Column("accessed_by", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewedItem.put("accessed_quiz", new TableInfo.Column("accessed_quiz", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewedItem.put("accessed_gallery", new TableInfo.Column("accessed_gallery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewedItem.put("accessed_ar", new TableInfo.Column("accessed_ar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewedItem.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewedItem.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewedItem.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViewedItem = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysViewedItem.add(new TableInfo.ForeignKey("Item", "NO ACTION", "NO ACTION", Arrays.asList("item_id"), Arrays.asList("id")));
        _foreignKeysViewedItem.add(new TableInfo.ForeignKey("Session", "NO ACTION", "NO ACTION", Arrays.asList("session_id"), Arrays.asList("id")));
        _foreignKeysViewedItem.add(new TableInfo.ForeignKey("User", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesViewedItem = new HashSet<TableInfo.Index>(5);
        _indicesViewedItem.add(new TableInfo.Index("index_ViewedItem_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesViewedItem.add(new TableInfo.Index("index_ViewedItem_item_id", false, Arrays.asList("item_id"), Arrays.asList("ASC")));
        _indicesViewedItem.add(new TableInfo.Index("index_ViewedItem_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
        _indicesViewedItem.add(new TableInfo.Index("index_ViewedItem_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        // Composite index over id, session_id and user_id; item_id appears only in its
        // single-column index.
        _indicesViewedItem.add(new TableInfo.Index("index_ViewedItem_id_session_id_user_id", false, Arrays.asList("id","session_id","user_id"), Arrays.asList("ASC","ASC","ASC")));
        final TableInfo _infoViewedItem = new TableInfo("ViewedItem", _columnsViewedItem, _foreignKeysViewedItem, _indicesViewedItem);
        final TableInfo _existingViewedItem = TableInfo.read(_db, "ViewedItem");
        if (! _infoViewedItem.equals(_existingViewedItem)) {
          return new RoomOpenHelper.ValidationResult(false, "ViewedItem(com.zalnobex.local_data_source.model.ViewedItem).\n"
                  + " Expected:\n" + _infoViewedItem + "\n"
                  + " Found:\n" + _existingViewedItem);
        }
        // ConcludedItem block: four columns, two foreign keys and four indices, the last one
        // spanning id, item_id and user_id.
        final HashMap<String, TableInfo.Column> _columnsConcludedItem = new HashMap<String, TableInfo.Column>(4);
        _columnsConcludedItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConcludedItem.put("concluded_at", new TableInfo.Column("concluded_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConcludedItem.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConcludedItem.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConcludedItem = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysConcludedItem.add(new TableInfo.ForeignKey("Item", "NO ACTION", "NO ACTION", Arrays.asList("item_id"), Arrays.asList("id")));
        _foreignKeysConcludedItem.add(new TableInfo.ForeignKey("User", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesConcludedItem = new HashSet<TableInfo.Index>(4);
        _indicesConcludedItem.add(new TableInfo.Index("index_ConcludedItem_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesConcludedItem.add(new TableInfo.Index("index_ConcludedItem_item_id", false, Arrays.asList("item_id"), Arrays.asList("ASC")));
        _indicesConcludedItem.add(new TableInfo.Index("index_ConcludedItem_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        _indicesConcludedItem.add(new TableInfo.Index("index_ConcludedItem_id_item_id_user_id", false, Arrays.asList("id","item_id","user_id"), Arrays.asList("ASC","ASC","ASC")));
        final TableInfo _infoConcludedItem = new TableInfo("ConcludedItem", _columnsConcludedItem, _foreignKeysConcludedItem, _indicesConcludedItem);
        final TableInfo _existingConcludedItem = TableInfo.read(_db, "ConcludedItem");
        if (! _infoConcludedItem.equals(_existingConcludedItem)) {
          return new RoomOpenHelper.ValidationResult(false, "ConcludedItem(com.zalnobex.local_data_source.model.ConcludedItem).\n"
                  + " Expected:\n" + _infoConcludedItem + "\n"
                  + " Found:\n" + _existingConcludedItem);
        }
        // FavoriteItem block: same structure as ConcludedItem, with added_at as the text column.
        final HashMap<String, TableInfo.Column> _columnsFavoriteItem = new HashMap<String, TableInfo.Column>(4);
        _columnsFavoriteItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteItem.put("added_at", new TableInfo.Column("added_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteItem.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteItem.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteItem = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysFavoriteItem.add(new TableInfo.ForeignKey("Item", "NO ACTION", "NO ACTION", Arrays.asList("item_id"), Arrays.asList("id")));
        _foreignKeysFavoriteItem.add(new TableInfo.ForeignKey("User", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFavoriteItem = new HashSet<TableInfo.Index>(4);
        _indicesFavoriteItem.add(new TableInfo.Index("index_FavoriteItem_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesFavoriteItem.add(new TableInfo.Index("index_FavoriteItem_item_id", false, Arrays.asList("item_id"), Arrays.asList("ASC")));
        _indicesFavoriteItem.add(new TableInfo.Index("index_FavoriteItem_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        _indicesFavoriteItem.add(new TableInfo.Index("index_FavoriteItem_id_item_id_user_id", false, Arrays.asList("id","item_id","user_id"), Arrays.asList("ASC","ASC","ASC")));
        final TableInfo _infoFavoriteItem = new TableInfo("FavoriteItem", _columnsFavoriteItem, _foreignKeysFavoriteItem, _indicesFavoriteItem);
        final TableInfo _existingFavoriteItem = TableInfo.read(_db, "FavoriteItem");
        if (! _infoFavoriteItem.equals(_existingFavoriteItem)) {
          return new RoomOpenHelper.ValidationResult(false, "FavoriteItem(com.zalnobex.local_data_source.model.FavoriteItem).\n"
                  + " Expected:\n" + _infoFavoriteItem + "\n"
                  + " Found:\n" + _existingFavoriteItem);
        }
        // QuestionAnswered block: five columns and three foreign keys, two of them NO ACTION
        // toward content tables and one CASCADE toward User.
        final HashMap<String, TableInfo.Column> _columnsQuestionAnswered = new HashMap<String, TableInfo.Column>(5);
        _columnsQuestionAnswered.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswered.put("answered_at", new TableInfo.Column("answered_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswered.put("selected_answer_option_id", new TableInfo.Column("selected_answer_option_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswered.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswered.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionAnswered = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysQuestionAnswered.add(new TableInfo.ForeignKey("Question", "NO ACTION", "NO ACTION", Arrays.asList("question_id"), Arrays.asList("id")));
        // Here the local column name differs from the referenced table's name:
        // selected_answer_option_id maps to AnswerOption.id.
        _foreignKeysQuestionAnswered.add(new TableInfo.ForeignKey("AnswerOption", "NO ACTION", "NO ACTION", Arrays.asList("selected_answer_option_id"), Arrays.asList("id")));
        _foreignKeysQuestionAnswered.add(new TableInfo.ForeignKey("User", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesQuestionAnswered = new HashSet<TableInfo.Index>(5);
        _indicesQuestionAnswered.add(new TableInfo.Index("index_QuestionAnswered_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesQuestionAnswered.add(new TableInfo.Index("index_QuestionAnswered_question_id", false, Arrays.asList("question_id"), Arrays.asList("ASC")));
        _indicesQuestionAnswered.add(new TableInfo.Index("index_QuestionAnswered_selected_answer_option_id", false, Arrays.asList("selected_answer_option_id"), Arrays.asList("ASC")));
        _indicesQuestionAnswered.add(new TableInfo.Index("index_QuestionAnswered_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        _indicesQuestionAnswered.add(new TableInfo.Index("index_QuestionAnswered_id_question_id_selected_answer_option_id_user_id", false, Arrays.asList("id","question_id","selected_answer_option_id","user_id"), Arrays.asList("ASC","ASC","ASC","ASC")));
        final TableInfo _infoQuestionAnswered = new TableInfo("QuestionAnswered", _columnsQuestionAnswered, _foreignKeysQuestionAnswered, _indicesQuestionAnswered);
        final TableInfo _existingQuestionAnswered = TableInfo.read(_db, "QuestionAnswered");
        if (! _infoQuestionAnswered.equals(_existingQuestionAnswered)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestionAnswered(com.zalnobex.local_data_source.model.QuestionAnswered).\n"
                  + " Expected:\n" + _infoQuestionAnswered + "\n"
                  + " Found:\n" + _existingQuestionAnswered);
        }
        // Reached only when all 26 tables match their expected descriptions; a null message
        // accompanies a valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c316dbfab769255a7b0d91e8cad09b90", "fad4a034a1ffe295d2108da3592fc691");
    // A null name in the configuration yields an in-memory database instead of a file. The
    // callback built above is attached here, and that attachment is how the delegate methods get
    // invoked.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the configuration, so whichever SQLite open-helper implementation the
    // builder chose produces the helper returned here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every entity table so that observers registered with the tracker can be told when one
  // changes. A table added to createAllTables but not to this list would never notify observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps: the schema defines no FTS tables with shadow tables, and no database views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The 26 names here are the same set as in createAllTables, dropAllTables and clearAllTables;
    // room_master_table is deliberately absent.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Language","Version","VersionTranslation","Organization","OrganizationTranslation","Tour","TourTranslation","Section","SectionTranslation","Item","ItemTranslation","SlideshowImage","SlideshowImageTranslation","GalleryImage","GalleryImageTranslation","Question","QuestionTranslation","AnswerOption","AnswerOptionTranslation","User","Download","Session","ViewedItem","ConcludedItem","FavoriteItem","QuestionAnswered");
  }

  // Empties all 26 entity tables in one transaction while keeping the schema, then checkpoints the
  // log and compacts the file. assertNotMainThread throws when this is called on the main thread
  // unless the builder allowed main-thread queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database opens the file, running creation or validation first if no
    // connection is open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Without deferred foreign keys, constraints are switched off while the tables are emptied.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      // SQLite ignores changes to foreign_keys inside a transaction, so on the older path
      // enforcement is switched off before beginTransaction is called.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      // defer_foreign_keys resets when each transaction ends, so it is set after beginTransaction.
      // Violations are then checked only at commit, when every table is empty. For example,
      // deleting Language while Download still names it would otherwise fail at once under NO
      // ACTION, but Download is emptied later in the same transaction.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With enforcement on, this delete also cascades to all nine translation tables, and
      // deleting Organization below cascades down to Tour, Section, Item, the images, the
      // questions and the answer options. Most later DELETE statements then find their tables
      // already empty.
      _db.execSQL("DELETE FROM `Language`");
      _db.execSQL("DELETE FROM `Version`");
      _db.execSQL("DELETE FROM `VersionTranslation`");
      _db.execSQL("DELETE FROM `Organization`");
      _db.execSQL("DELETE FROM `OrganizationTranslation`");
      _db.execSQL("DELETE FROM `Tour`");
      _db.execSQL("DELETE FROM `TourTranslation`");
      _db.execSQL("DELETE FROM `Section`");
      _db.execSQL("DELETE FROM `SectionTranslation`");
      _db.execSQL("DELETE FROM `Item`");
      _db.execSQL("DELETE FROM `ItemTranslation`");
      _db.execSQL("DELETE FROM `SlideshowImage`");
      _db.execSQL("DELETE FROM `SlideshowImageTranslation`");
      _db.execSQL("DELETE FROM `GalleryImage`");
      _db.execSQL("DELETE FROM `GalleryImageTranslation`");
      _db.execSQL("DELETE FROM `Question`");
      _db.execSQL("DELETE FROM `QuestionTranslation`");
      _db.execSQL("DELETE FROM `AnswerOption`");
      _db.execSQL("DELETE FROM `AnswerOptionTranslation`");
      // Deleting User cascades to Download, Session, ViewedItem, ConcludedItem, FavoriteItem and
      // QuestionAnswered. On the older path, with foreign keys off, no cascade happens, which is
      // why every table still gets its own DELETE statement.
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Download`");
      _db.execSQL("DELETE FROM `ViewedItem`");
      _db.execSQL("DELETE FROM `Session`");
      _db.execSQL("DELETE FROM `ConcludedItem`");
      _db.execSQL("DELETE FROM `FavoriteItem`");
      _db.execSQL("DELETE FROM `QuestionAnswered`");
      // Skipped if any DELETE throws; endTransaction then rolls everything back, leaving all
      // tables as they were.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A FULL checkpoint writes the cleared pages from the write-ahead log into the main file.
      // The returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If a caller's outer transaction is still open,
      // the vacuum is skipped and the file keeps its size for now.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing; Room
  // checks these against the converters supplied to the builder. There are 26 entries, one per DAO
  // getter below.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LanguageDao.class, LanguageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VersionDao.class, VersionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VersionTranslationDao.class, VersionTranslationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrganizationDao.class, OrganizationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrganizationTranslationDao.class, OrganizationTranslationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TourDao.class, TourDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TourTranslationDao.class, TourTranslationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SectionDao.class, SectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SectionTranslationDao.class, SectionTranslationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemDao.class, ItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemTranslationDao.class, ItemTranslationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SlideshowImageDao.class, SlideshowImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SlideshowImageTranslationDao.class, SlideshowImageTranslationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GalleryImageDao.class, GalleryImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GalleryImageTranslationDao.class, GalleryImageTranslationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionDao.class, QuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionTranslationDao.class, QuestionTranslationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnswerOptionDao.class, AnswerOptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnswerOptionTranslationDao.class, AnswerOptionTranslationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionDao.class, SessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ViewedItemDao.class, ViewedItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConcludedItemDao.class, ConcludedItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteItemDao.class, FavoriteItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionAnsweredDao.class, QuestionAnsweredDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Empty set: no auto-migration spec classes have to be provided for this database.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no automatic migrations, so any move away from schema version 1 must rely on
  // migrations or a destructive fallback configured on the builder.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Lazy single-instance getter using double-checked locking. Suppose two threads call it at once
  // and both see null: the first takes the lock, creates LanguageDao_Impl and stores it; the
  // second then enters, sees the field set, and returns that same object.
  @Override
  public LanguageDao getLanguageDao() {
    // Fast path: once the field is set, a call costs one volatile read and never takes the lock.
    if (_languageDao != null) {
      return _languageDao;
    } else {
      // Locks on this database object, which all 26 getters share. Concurrent first calls to two
      // different getters therefore wait on each other briefly.
      synchronized(this) {
        // Re-checked under the lock because another thread may have created the instance between
        // the first check and acquiring the monitor.
        if(_languageDao == null) {
          _languageDao = new LanguageDao_Impl(this);
        }
        return _languageDao;
      }
    }
  }

  // Same pattern as getLanguageDao. The VersionDao_Impl gets this database as its only constructor
  // argument and stays in _versionDao, since no code here clears the field.
  @Override
  public VersionDao getVersionDao() {
    if (_versionDao != null) {
      return _versionDao;
    } else {
      synchronized(this) {
        if(_versionDao == null) {
          _versionDao = new VersionDao_Impl(this);
        }
        return _versionDao;
      }
    }
  }

  @Override
  public VersionTranslationDao getVersionTranslationDao() {
    if (_versionTranslationDao != null) {
      return _versionTranslationDao;
    } else {
      synchronized(this) {
        if(_versionTranslationDao == null) {
          _versionTranslationDao = new VersionTranslationDao_Impl(this);
        }
        return _versionTranslationDao;
      }
    }
  }

  // Without the volatile modifier on _organizationDao, the unlocked read above could observe the
  // reference before the constructor's writes, which is why the field declaration matters to this
  // getter.
  @Override
  public OrganizationDao getOrganizationDao() {
    if (_organizationDao != null) {
      return _organizationDao;
    } else {
      synchronized(this) {
        if(_organizationDao == null) {
          _organizationDao = new OrganizationDao_Impl(this);
        }
        return _organizationDao;
      }
    }
  }

  @Override
  public OrganizationTranslationDao getOrganizationTranslationDao() {
    if (_organizationTranslationDao != null) {
      return _organizationTranslationDao;
    } else {
      synchronized(this) {
        if(_organizationTranslationDao == null) {
          _organizationTranslationDao = new OrganizationTranslationDao_Impl(this);
        }
        return _organizationTranslationDao;
      }
    }
  }

  @Override
  public TourDao getTourDao() {
    if (_tourDao != null) {
      return _tourDao;
    } else {
      synchronized(this) {
        if(_tourDao == null) {
          _tourDao = new TourDao_Impl(this);
        }
        return _tourDao;
      }
    }
  }

  @Override
  public TourTranslationDao getTourTranslationDao() {
    if (_tourTranslationDao != null) {
      return _tourTranslationDao;
    } else {
      synchronized(this) {
        if(_tourTranslationDao == null) {
          _tourTranslationDao = new TourTranslationDao_Impl(this);
        }
        return _tourTranslationDao;
      }
    }
  }

  @Override
  public SectionDao getSectionDao() {
    if (_sectionDao != null) {
      return _sectionDao;
    } else {
      synchronized(this) {
        if(_sectionDao == null) {
          _sectionDao = new SectionDao_Impl(this);
        }
        return _sectionDao;
      }
    }
  }

  @Override
  public SectionTranslationDao getSectionTranslationDao() {
    if (_sectionTranslationDao != null) {
      return _sectionTranslationDao;
    } else {
      synchronized(this) {
        if(_sectionTranslationDao == null) {
          _sectionTranslationDao = new SectionTranslationDao_Impl(this);
        }
        return _sectionTranslationDao;
      }
    }
  }

  // Returns the field from inside the synchronized block; it is non-null at that point because it
  // is either assigned just above or was already set by another thread.
  @Override
  public ItemDao getItemDao() {
    if (_itemDao != null) {
      return _itemDao;
    } else {
      synchronized(this) {
        if(_itemDao == null) {
          _itemDao = new ItemDao_Impl(this);
        }
        return _itemDao;
      }
    }
  }

  @Override
  public ItemTranslationDao getItemTranslationDao() {
    if (_itemTranslationDao != null) {
      return _itemTranslationDao;
    } else {
      synchronized(this) {
        if(_itemTranslationDao == null) {
          _itemTranslationDao = new ItemTranslationDao_Impl(this);
        }
        return _itemTranslationDao;
      }
    }
  }

  @Override
  public SlideshowImageDao getSlideshowImageDao() {
    if (_slideshowImageDao != null) {
      return _slideshowImageDao;
    } else {
      synchronized(this) {
        if(_slideshowImageDao == null) {
          _slideshowImageDao = new SlideshowImageDao_Impl(this);
        }
        return _slideshowImageDao;
      }
    }
  }

  @Override
  public SlideshowImageTranslationDao getSlideshowImageTranslationDao() {
    if (_slideshowImageTranslationDao != null) {
      return _slideshowImageTranslationDao;
    } else {
      synchronized(this) {
        if(_slideshowImageTranslationDao == null) {
          _slideshowImageTranslationDao = new SlideshowImageTranslationDao_Impl(this);
        }
        return _slideshowImageTranslationDao;
      }
    }
  }

  @Override
  public GalleryImageDao getGalleryImageDao() {
    if (_galleryImageDao != null) {
      return _galleryImageDao;
    } else {
      synchronized(this) {
        if(_galleryImageDao == null) {
          _galleryImageDao = new GalleryImageDao_Impl(this);
        }
        return _galleryImageDao;
      }
    }
  }

  @Override
  public GalleryImageTranslationDao getGalleryImageTranslationDao() {
    if (_galleryImageTranslationDao != null) {
      return _galleryImageTranslationDao;
    } else {
      synchronized(this) {
        if(_galleryImageTranslationDao == null) {
          _galleryImageTranslationDao = new GalleryImageTranslationDao_Impl(this);
        }
        return _galleryImageTranslationDao;
      }
    }
  }

  @Override
  public QuestionDao getQuestionDao() {
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        if(_questionDao == null) {
          _questionDao = new QuestionDao_Impl(this);
        }
        return _questionDao;
      }
    }
  }

  @Override
  public QuestionTranslationDao getQuestionTranslationDao() {
    if (_questionTranslationDao != null) {
      return _questionTranslationDao;
    } else {
      synchronized(this) {
        if(_questionTranslationDao == null) {
          _questionTranslationDao = new QuestionTranslationDao_Impl(this);
        }
        return _questionTranslationDao;
      }
    }
  }

  @Override
  public AnswerOptionDao getAnswerOptionDao() {
    if (_answerOptionDao != null) {
      return _answerOptionDao;
    } else {
      synchronized(this) {
        if(_answerOptionDao == null) {
          _answerOptionDao = new AnswerOptionDao_Impl(this);
        }
        return _answerOptionDao;
      }
    }
  }

  @Override
  public AnswerOptionTranslationDao getAnswerOptionTranslationDao() {
    if (_answerOptionTranslationDao != null) {
      return _answerOptionTranslationDao;
    } else {
      synchronized(this) {
        if(_answerOptionTranslationDao == null) {
          _answerOptionTranslationDao = new AnswerOptionTranslationDao_Impl(this);
        }
        return _answerOptionTranslationDao;
      }
    }
  }

  // UserDao_Impl is the implementation named for UserDao in getRequiredTypeConverters, so the
  // class created here is the one whose converters Room checks.
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public DownloadDao getDownloadDao() {
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }

  @Override
  public SessionDao getSessionDao() {
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionDao_Impl(this);
        }
        return _sessionDao;
      }
    }
  }

  @Override
  public ViewedItemDao getViewedItemDao() {
    if (_viewedItemDao != null) {
      return _viewedItemDao;
    } else {
      synchronized(this) {
        if(_viewedItemDao == null) {
          _viewedItemDao = new ViewedItemDao_Impl(this);
        }
        return _viewedItemDao;
      }
    }
  }

  @Override
  public ConcludedItemDao getConcludedItemDao() {
    if (_concludedItemDao != null) {
      return _concludedItemDao;
    } else {
      synchronized(this) {
        if(_concludedItemDao == null) {
          _concludedItemDao = new ConcludedItemDao_Impl(this);
        }
        return _concludedItemDao;
      }
    }
  }

  @Override
  public FavoriteItemDao getFavoriteItemDao() {
    if (_favoriteItemDao != null) {
      return _favoriteItemDao;
    } else {
      synchronized(this) {
        if(_favoriteItemDao == null) {
          _favoriteItemDao = new FavoriteItemDao_Impl(this);
        }
        return _favoriteItemDao;
      }
    }
  }

  // Last of the 26 getters; like the others it creates its implementation at most once per
  // LocalDatabase_Impl instance.
  @Override
  public QuestionAnsweredDao getQuestionAnsweredDao() {
    if (_questionAnsweredDao != null) {
      return _questionAnsweredDao;
    } else {
      synchronized(this) {
        if(_questionAnsweredDao == null) {
          _questionAnsweredDao = new QuestionAnsweredDao_Impl(this);
        }
        return _questionAnsweredDao;
      }
    }
  }
}
