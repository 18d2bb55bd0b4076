/*
 * Declares a suspend-only contract for storing, reading, changing and removing twenty-six model
 * types. It also covers loading a named file as a stream and one loadData call that yields an
 * Organization. Every call wraps its payload in DataResult, and the nested Error enum lists
 * failure kinds. Methods are grouped by operation: insert and upsert yield Long or List<Long>,
 * update and delete yield Int, and getters yield a nullable model or a list. The interface holds
 * no state and declares no required call order, so any ordering between dependent records rests
 * with callers and implementations.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.model.AnswerOption
import com.zalnobex.data_source.model.AnswerOptionTranslation
import com.zalnobex.data_source.model.ConcludedItem
import com.zalnobex.data_source.model.Download
import com.zalnobex.data_source.model.FavoriteItem
import com.zalnobex.data_source.model.GalleryImage
import com.zalnobex.data_source.model.GalleryImageTranslation
import com.zalnobex.data_source.model.Item
import com.zalnobex.data_source.model.ItemTranslation
import com.zalnobex.data_source.model.Language
import com.zalnobex.data_source.model.Organization
import com.zalnobex.data_source.model.OrganizationTranslation
import com.zalnobex.data_source.model.Question
import com.zalnobex.data_source.model.QuestionAnswered
import com.zalnobex.data_source.model.QuestionTranslation
import com.zalnobex.data_source.model.Section
import com.zalnobex.data_source.model.SectionTranslation
import com.zalnobex.data_source.model.Session
import com.zalnobex.data_source.model.SlideshowImage
import com.zalnobex.data_source.model.SlideshowImageTranslation
import com.zalnobex.data_source.model.Tour
import com.zalnobex.data_source.model.TourTranslation
import com.zalnobex.data_source.model.User
import com.zalnobex.data_source.model.Version
import com.zalnobex.data_source.model.VersionTranslation
import com.zalnobex.data_source.model.ViewedItem

import java.io.InputStream

/**
 * No member has a default body, so every implementation, test doubles included, must supply all of
 * them, even ones a test never calls. Each function is suspend, so callers must run inside a
 * coroutine or another suspend function, and any thread switching is up to the implementation.
 * Results never come back as bare values: reading a payload always goes through DataResult.
 */
interface DataSource {
    /**
     * Nested inside the interface, so outside code names it DataSource.Error. It is a plain enum
     * with no fields or methods, so each entry carries only its name and ordinal. Nothing in this
     * interface maps an entry to a particular method.
     */
    enum class Error {
        /**
         * Declared first, so its ordinal is 0. Inserting an entry above it shifts every later
         * ordinal, which matters to any code that stores or compares ordinals rather than names.
         */
        UNKNOWN_ERROR,
        EMPTY_DATA_ERROR,
        BAD_REQUEST_ERROR,
        WRONG_PARAMETER_SPECIFICATION_ERROR,
        NETWORK_CONNECTION_ERROR,
        PARSE_DATA_ERROR,
        /**
         * The five entries from here down pair model work with a verb: creating, updating,
         * creating-or-updating, deleting and loading. CREATING_OR_UPDATING_MODEL_ERROR is a
         * constant of its own, not a combination of the two before it, so a when over this enum
         * has to list it separately.
         */
        CREATING_MODEL_ERROR,
        UPDATING_MODEL_ERROR,
        CREATING_OR_UPDATING_MODEL_ERROR,
        DELETING_MODEL_ERROR,
        /**
         * Last of eleven entries, ordinal 10. A when expression used as a value over this enum
         * must cover all eleven entries or have an else branch. Adding an entry therefore stops
         * such expressions without else from compiling until they handle it.
         */
        LOADING_MODEL_ERROR
    }

    /**
     * Takes a file name and yields an InputStream payload. The payload type is nullable, so a
     * successful result may still carry no stream. An InputStream keeps its source open until
     * closed, and nothing here closes it, so the caller that receives a non-null stream is the one
     * who can close it, for example with use { }. What the name is resolved against is left to the
     * implementation.
     */
    suspend fun loadFile(filename: String): DataResult<InputStream?>

    /**
     * Each of the twenty-six model types has a single insert yielding a Long and a list insert
     * yielding a List<Long>, fifty-two methods in all. They are ordered alphabetically by method
     * name, which puts the XTranslation forms between the single X and list Xs forms. How the Long
     * relates to stored records is defined by the implementation.
     */
    suspend fun insertAnswerOption(answerOption: AnswerOption): DataResult<Long>
    suspend fun insertAnswerOptionTranslation(answerOptionTranslation: AnswerOptionTranslation): DataResult<Long>
    /**
     * The whole list goes in one call, and an empty list is a valid argument by type. The
     * signature does not say whether the returned List<Long> lines up index by index with the
     * input, so code that maps results back to inputs depends on the implementation.
     */
    suspend fun insertAnswerOptionTranslations(answerOptionTranslations: List<AnswerOptionTranslation>): DataResult<List<Long>>
    suspend fun insertAnswerOptions(answerOptions: List<AnswerOption>): DataResult<List<Long>>
    suspend fun insertConcludedItem(concludedItem: ConcludedItem): DataResult<Long>
    suspend fun insertConcludedItems(concludedItems: List<ConcludedItem>): DataResult<List<Long>>
    suspend fun insertDownload(download: Download): DataResult<Long>
    suspend fun insertDownloads(downloads: List<Download>): DataResult<List<Long>>
    suspend fun insertFavoriteItem(favoriteItem: FavoriteItem): DataResult<Long>
    suspend fun insertFavoriteItems(favoriteItems: List<FavoriteItem>): DataResult<List<Long>>
    suspend fun insertGalleryImage(galleryImage: GalleryImage): DataResult<Long>
    suspend fun insertGalleryImageTranslation(galleryImageTranslation: GalleryImageTranslation): DataResult<Long>
    suspend fun insertGalleryImageTranslations(galleryImageTranslations: List<GalleryImageTranslation>): DataResult<List<Long>>
    suspend fun insertGalleryImages(galleryImages: List<GalleryImage>): DataResult<List<Long>>
    suspend fun insertItem(item: Item): DataResult<Long>
    suspend fun insertItemTranslation(itemTranslation: ItemTranslation): DataResult<Long>
    suspend fun insertItemTranslations(itemTranslations: List<ItemTranslation>): DataResult<List<Long>>
    suspend fun insertItems(items: List<Item>): DataResult<List<Long>>
    suspend fun insertLanguage(language: Language): DataResult<Long>
    suspend fun insertLanguages(languages: List<Language>): DataResult<List<Long>>
    suspend fun insertOrganization(organization: Organization): DataResult<Long>
    suspend fun insertOrganizationTranslation(organizationTranslation: OrganizationTranslation): DataResult<Long>
    suspend fun insertOrganizationTranslations(organizationTranslations: List<OrganizationTranslation>): DataResult<List<Long>>
    suspend fun insertOrganizations(organizations: List<Organization>): DataResult<List<Long>>
    suspend fun insertQuestion(question: Question): DataResult<Long>
    /**
     * The list form pluralises Question rather than Answered, as insertQuestionsAnswered, and the
     * upsert, delete, get and update groups follow the same pattern. Search for QuestionsAnswered,
     * not QuestionAnswereds.
     */
    suspend fun insertQuestionAnswered(questionAnswered: QuestionAnswered): DataResult<Long>
    suspend fun insertQuestionTranslation(questionTranslation: QuestionTranslation): DataResult<Long>
    suspend fun insertQuestionTranslations(questionTranslations: List<QuestionTranslation>): DataResult<List<Long>>
    suspend fun insertQuestions(questions: List<Question>): DataResult<List<Long>>
    suspend fun insertQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): DataResult<List<Long>>
    suspend fun insertSection(section: Section): DataResult<Long>
    suspend fun insertSectionTranslation(sectionTranslation: SectionTranslation): DataResult<Long>
    suspend fun insertSectionTranslations(sectionTranslations: List<SectionTranslation>): DataResult<List<Long>>
    suspend fun insertSections(sections: List<Section>): DataResult<List<Long>>
    suspend fun insertSession(session: Session): DataResult<Long>
    suspend fun insertSessions(sessions: List<Session>): DataResult<List<Long>>
    suspend fun insertSlideshowImage(slideshowImage: SlideshowImage): DataResult<Long>
    suspend fun insertSlideshowImageTranslation(slideshowImageTranslation: SlideshowImageTranslation): DataResult<Long>
    suspend fun insertSlideshowImageTranslations(slideshowImageTranslations: List<SlideshowImageTranslation>): DataResult<List<Long>>
    suspend fun insertSlideshowImages(slideshowImages: List<SlideshowImage>): DataResult<List<Long>>
    suspend fun insertTour(tour: Tour): DataResult<Long>
    suspend fun insertTourTranslation(tourTranslation: TourTranslation): DataResult<Long>
    suspend fun insertTourTranslations(tourTranslations: List<TourTranslation>): DataResult<List<Long>>
    suspend fun insertTours(tours: List<Tour>): DataResult<List<Long>>
    suspend fun insertUser(user: User): DataResult<Long>
    suspend fun insertUsers(users: List<User>): DataResult<List<Long>>
    suspend fun insertVersion(version: Version): DataResult<Long>
    suspend fun insertVersionTranslation(versionTranslation: VersionTranslation): DataResult<Long>
    suspend fun insertVersionTranslations(versionTranslations: List<VersionTranslation>): DataResult<List<Long>>
    suspend fun insertVersions(versions: List<Version>): DataResult<List<Long>>
    suspend fun insertViewedItem(viewedItem: ViewedItem): DataResult<Long>
    suspend fun insertViewedItems(viewedItems: List<ViewedItem>): DataResult<List<Long>>

    /**
     * Mirrors the insert group name for name and return shape, covering the same twenty-six types.
     * The interface does not say how an incoming entity is matched against stored ones, so which
     * record an upsert affects depends on the implementation.
     */
    suspend fun upsertAnswerOption(answerOption: AnswerOption): DataResult<Long>
    suspend fun upsertAnswerOptionTranslation(answerOptionTranslation: AnswerOptionTranslation): DataResult<Long>
    suspend fun upsertAnswerOptionTranslations(answerOptionTranslations: List<AnswerOptionTranslation>): DataResult<List<Long>>
    suspend fun upsertAnswerOptions(answerOptions: List<AnswerOption>): DataResult<List<Long>>
    suspend fun upsertConcludedItem(concludedItem: ConcludedItem): DataResult<Long>
    suspend fun upsertConcludedItems(concludedItems: List<ConcludedItem>): DataResult<List<Long>>
    suspend fun upsertDownload(download: Download): DataResult<Long>
    suspend fun upsertDownloads(downloads: List<Download>): DataResult<List<Long>>
    suspend fun upsertFavoriteItem(favoriteItem: FavoriteItem): DataResult<Long>
    suspend fun upsertFavoriteItems(favoriteItems: List<FavoriteItem>): DataResult<List<Long>>
    suspend fun upsertGalleryImage(galleryImage: GalleryImage): DataResult<Long>
    suspend fun upsertGalleryImageTranslation(galleryImageTranslation: GalleryImageTranslation): DataResult<Long>
    suspend fun upsertGalleryImageTranslations(galleryImageTranslations: List<GalleryImageTranslation>): DataResult<List<Long>>
    suspend fun upsertGalleryImages(galleryImages: List<GalleryImage>): DataResult<List<Long>>
    suspend fun upsertItem(item: Item): DataResult<Long>
    suspend fun upsertItemTranslation(itemTranslation: ItemTranslation): DataResult<Long>
    suspend fun upsertItemTranslations(itemTranslations: List<ItemTranslation>): DataResult<List<Long>>
    suspend fun upsertItems(items: List<Item>): DataResult<List<Long>>
    suspend fun upsertLanguage(language: Language): DataResult<Long>
    suspend fun upsertLanguages(languages: List<Language>): DataResult<List<Long>>
    suspend fun upsertOrganization(organization: Organization): DataResult<Long>
    suspend fun upsertOrganizationTranslation(organizationTranslation: OrganizationTranslation): DataResult<Long>
    suspend fun upsertOrganizationTranslations(organizationTranslations: List<OrganizationTranslation>): DataResult<List<Long>>
    suspend fun upsertOrganizations(organizations: List<Organization>): DataResult<List<Long>>
    suspend fun upsertQuestion(question: Question): DataResult<Long>
    suspend fun upsertQuestionAnswered(questionAnswered: QuestionAnswered): DataResult<Long>
    suspend fun upsertQuestionTranslation(questionTranslation: QuestionTranslation): DataResult<Long>
    suspend fun upsertQuestionTranslations(questionTranslations: List<QuestionTranslation>): DataResult<List<Long>>
    suspend fun upsertQuestions(questions: List<Question>): DataResult<List<Long>>
    suspend fun upsertQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): DataResult<List<Long>>
    suspend fun upsertSection(section: Section): DataResult<Long>
    suspend fun upsertSectionTranslation(sectionTranslation: SectionTranslation): DataResult<Long>
    suspend fun upsertSectionTranslations(sectionTranslations: List<SectionTranslation>): DataResult<List<Long>>
    suspend fun upsertSections(sections: List<Section>): DataResult<List<Long>>
    suspend fun upsertSession(session: Session): DataResult<Long>
    suspend fun upsertSessions(sessions: List<Session>): DataResult<List<Long>>
    suspend fun upsertSlideshowImage(slideshowImage: SlideshowImage): DataResult<Long>
    suspend fun upsertSlideshowImageTranslation(slideshowImageTranslation: SlideshowImageTranslation): DataResult<Long>
    suspend fun upsertSlideshowImageTranslations(slideshowImageTranslations: List<SlideshowImageTranslation>): DataResult<List<Long>>
    suspend fun upsertSlideshowImages(slideshowImages: List<SlideshowImage>): DataResult<List<Long>>
    suspend fun upsertTour(tour: Tour): DataResult<Long>
    suspend fun upsertTourTranslation(tourTranslation: TourTranslation): DataResult<Long>
    suspend fun upsertTourTranslations(tourTranslations: List<TourTranslation>): DataResult<List<Long>>
    suspend fun upsertTours(tours: List<Tour>): DataResult<List<Long>>
    suspend fun upsertUser(user: User): DataResult<Long>
    suspend fun upsertUsers(users: List<User>): DataResult<List<Long>>
    suspend fun upsertVersion(version: Version): DataResult<Long>
    suspend fun upsertVersionTranslation(versionTranslation: VersionTranslation): DataResult<Long>
    suspend fun upsertVersionTranslations(versionTranslations: List<VersionTranslation>): DataResult<List<Long>>
    suspend fun upsertVersions(versions: List<Version>): DataResult<List<Long>>
    suspend fun upsertViewedItem(viewedItem: ViewedItem): DataResult<Long>
    suspend fun upsertViewedItems(viewedItems: List<ViewedItem>): DataResult<List<Long>>

    /**
     * Every delete yields an Int, list forms included, so a bulk delete reports one combined value
     * rather than one per element. Base types have four shapes: by entity, by id, by list, and by
     * some other id named in the method. Translation types have no by-id form.
     */
    suspend fun deleteAnswerOption(answerOption: AnswerOption): DataResult<Int>
    /**
     * Each of the seventeen non-translation types has a ById delete. Translation types are
     * addressed instead by owner id plus language id, or by owner id alone.
     */
    suspend fun deleteAnswerOptionById(id: Long): DataResult<Int>
    suspend fun deleteAnswerOptionTranslation(answerOptionTranslation: AnswerOptionTranslation): DataResult<Int>
    /**
     * Both parameters are Long, so swapping answerOptionId and languageId still compiles and
     * targets a different pair. Named arguments at the call site guard against that, and the same
     * holds for every ...AndLanguageId method in this interface.
     */
    suspend fun deleteAnswerOptionTranslationByAnswerOptionIdAndLanguageId(
        answerOptionId: Long,
        languageId: Long
    ): DataResult<Int>
    suspend fun deleteAnswerOptionTranslations(answerOptionTranslations: List<AnswerOptionTranslation>): DataResult<Int>
    /**
     * Takes only the owner id, with no language id, in contrast to the pair-keyed delete above. No
     * delete in this interface takes a language id alone.
     */
    suspend fun deleteAnswerOptionTranslationsByAnswerOptionId(answerOptionId: Long): DataResult<Int>
    suspend fun deleteAnswerOptions(answerOptions: List<AnswerOption>): DataResult<Int>
    /**
     * Deletes keyed by another record's id exist for answer options by question, items by section,
     * sections by tour and tours by organization. Gallery images, slideshow images and questions
     * are keyed by item, viewed items by session, downloads by user or version, and concluded
     * items, favourites, answered questions and sessions by user. Language, Organization, User and
     * Version have no such delete.
     */
    suspend fun deleteAnswerOptionsByQuestionId(questionId: Long): DataResult<Int>
    suspend fun deleteConcludedItem(concludedItem: ConcludedItem): DataResult<Int>
    suspend fun deleteConcludedItemById(id: Long): DataResult<Int>
    suspend fun deleteConcludedItems(concludedItems: List<ConcludedItem>): DataResult<Int>
    /**
     * Nothing in this interface ties deleteUser to the by-user deletes. Any removal of user-keyed
     * rows when a user goes away is either the implementation's work or a separate call the caller
     * makes.
     */
    suspend fun deleteConcludedItemsByUserId(userId: Long): DataResult<Int>
    suspend fun deleteDownload(download: Download): DataResult<Int>
    suspend fun deleteDownloadById(id: Long): DataResult<Int>
    suspend fun deleteDownloads(downloads: List<Download>): DataResult<Int>
    suspend fun deleteDownloadsByUserId(userId: Long): DataResult<Int>
    /**
     * Download is the only type with deletes keyed by two different ids, user and version. Each
     * call filters on one of them, never on both together.
     */
    suspend fun deleteDownloadsByVersionId(versionId: Long): DataResult<Int>
    suspend fun deleteFavoriteItem(favoriteItem: FavoriteItem): DataResult<Int>
    suspend fun deleteFavoriteItemById(id: Long): DataResult<Int>
    suspend fun deleteFavoriteItems(favoriteItems: List<FavoriteItem>): DataResult<Int>
    suspend fun deleteFavoriteItemsByUserId(userId: Long): DataResult<Int>
    suspend fun deleteGalleryImage(galleryImage: GalleryImage): DataResult<Int>
    suspend fun deleteGalleryImageById(id: Long): DataResult<Int>
    suspend fun deleteGalleryImageTranslation(galleryImageTranslation: GalleryImageTranslation): DataResult<Int>
    suspend fun deleteGalleryImageTranslationByGalleryImageIdAndLanguageId(
        galleryImageId: Long,
        languageId: Long
    ): DataResult<Int>
    suspend fun deleteGalleryImageTranslations(galleryImageTranslations: List<GalleryImageTranslation>): DataResult<Int>
    suspend fun deleteGalleryImageTranslationsByGalleryImageId(galleryImageId: Long): DataResult<Int>
    suspend fun deleteGalleryImages(galleryImages: List<GalleryImage>): DataResult<Int>
    suspend fun deleteGalleryImagesByItemId(itemId: Long): DataResult<Int>
    suspend fun deleteItem(item: Item): DataResult<Int>
    suspend fun deleteItemById(id: Long): DataResult<Int>
    suspend fun deleteItemTranslation(itemTranslation: ItemTranslation): DataResult<Int>
    suspend fun deleteItemTranslationByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): DataResult<Int>
    suspend fun deleteItemTranslations(itemTranslations: List<ItemTranslation>): DataResult<Int>
    suspend fun deleteItemTranslationsByItemId(itemId: Long): DataResult<Int>
    suspend fun deleteItems(items: List<Item>): DataResult<Int>
    suspend fun deleteItemsBySectionId(sectionId: Long): DataResult<Int>
    /**
     * Language has no translation type and no keyed delete, so only the entity, id and list forms
     * exist for it. Although many methods take a language id, none of the deletes removes
     * translations by language id alone.
     */
    suspend fun deleteLanguage(language: Language): DataResult<Int>
    suspend fun deleteLanguageById(id: Long): DataResult<Int>
    suspend fun deleteLanguages(languages: List<Language>): DataResult<Int>
    /**
     * Organization sits at the top of the keyed chain: tours are deleted by organization, sections
     * by tour and items by section, but nothing deletes organizations by another id.
     */
    suspend fun deleteOrganization(organization: Organization): DataResult<Int>
    suspend fun deleteOrganizationById(id: Long): DataResult<Int>
    suspend fun deleteOrganizationTranslation(organizationTranslation: OrganizationTranslation): DataResult<Int>
    suspend fun deleteOrganizationTranslationByOrganizationIdAndLanguageId(
        organizationId: Long,
        languageId: Long
    ): DataResult<Int>
    suspend fun deleteOrganizationTranslations(organizationTranslations: List<OrganizationTranslation>): DataResult<Int>
    suspend fun deleteOrganizationTranslationsByOrganizationId(organizationId: Long): DataResult<Int>
    suspend fun deleteOrganizations(organizations: List<Organization>): DataResult<Int>
    suspend fun deleteQuestion(question: Question): DataResult<Int>
    suspend fun deleteQuestionAnswered(questionAnswered: QuestionAnswered): DataResult<Int>
    suspend fun deleteQuestionAnsweredById(id: Long): DataResult<Int>
    suspend fun deleteQuestionById(id: Long): DataResult<Int>
    suspend fun deleteQuestionTranslation(questionTranslation: QuestionTranslation): DataResult<Int>
    suspend fun deleteQuestionTranslationByQuestionIdAndLanguageId(
        questionId: Long,
        languageId: Long
    ): DataResult<Int>
    suspend fun deleteQuestionTranslations(questionTranslations: List<QuestionTranslation>): DataResult<Int>
    suspend fun deleteQuestionTranslationsByQuestionId(questionId: Long): DataResult<Int>
    suspend fun deleteQuestions(questions: List<Question>): DataResult<Int>
    suspend fun deleteQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): DataResult<Int>
    suspend fun deleteQuestionsAnsweredByUserId(userId: Long): DataResult<Int>
    suspend fun deleteQuestionsByItemId(itemId: Long): DataResult<Int>
    suspend fun deleteSection(section: Section): DataResult<Int>
    suspend fun deleteSectionById(id: Long): DataResult<Int>
    suspend fun deleteSectionTranslation(sectionTranslation: SectionTranslation): DataResult<Int>
    suspend fun deleteSectionTranslationBySectionIdAndLanguageId(
        sectionId: Long,
        languageId: Long
    ): DataResult<Int>
    suspend fun deleteSectionTranslations(sectionTranslations: List<SectionTranslation>): DataResult<Int>
    suspend fun deleteSectionTranslationsBySectionId(sectionId: Long): DataResult<Int>
    suspend fun deleteSections(sections: List<Section>): DataResult<Int>
    suspend fun deleteSectionsByTourId(tourId: Long): DataResult<Int>
    suspend fun deleteSession(session: Session): DataResult<Int>
    suspend fun deleteSessionById(id: Long): DataResult<Int>
    suspend fun deleteSessions(sessions: List<Session>): DataResult<Int>
    suspend fun deleteSessionsByUserId(userId: Long): DataResult<Int>
    suspend fun deleteSlideshowImage(slideshowImage: SlideshowImage): DataResult<Int>
    suspend fun deleteSlideshowImageById(id: Long): DataResult<Int>
    suspend fun deleteSlideshowImageTranslation(slideshowImageTranslation: SlideshowImageTranslation): DataResult<Int>
    suspend fun deleteSlideshowImageTranslationBySlideshowImageIdAndLanguageId(
        slideshowImageId: Long,
        languageId: Long
    ): DataResult<Int>
    suspend fun deleteSlideshowImageTranslations(slideshowImageTranslations: List<SlideshowImageTranslation>): DataResult<Int>
    suspend fun deleteSlideshowImageTranslationsBySlideshowImageId(slideshowImageId: Long): DataResult<Int>
    suspend fun deleteSlideshowImages(slideshowImages: List<SlideshowImage>): DataResult<Int>
    suspend fun deleteSlideshowImagesByItemId(itemId: Long): DataResult<Int>
    suspend fun deleteTour(tour: Tour): DataResult<Int>
    suspend fun deleteTourById(id: Long): DataResult<Int>
    suspend fun deleteTourTranslation(tourTranslation: TourTranslation): DataResult<Int>
    suspend fun deleteTourTranslationByTourIdAndLanguageId(
        tourId: Long,
        languageId: Long
    ): DataResult<Int>
    suspend fun deleteTourTranslations(tourTranslations: List<TourTranslation>): DataResult<Int>
    suspend fun deleteTourTranslationsByTourId(tourId: Long): DataResult<Int>
    suspend fun deleteTours(tours: List<Tour>): DataResult<Int>
    suspend fun deleteToursByOrganizationId(organizationId: Long): DataResult<Int>
    suspend fun deleteUser(user: User): DataResult<Int>
    suspend fun deleteUserById(id: Long): DataResult<Int>
    suspend fun deleteUsers(users: List<User>): DataResult<Int>
    suspend fun deleteVersion(version: Version): DataResult<Int>
    suspend fun deleteVersionById(id: Long): DataResult<Int>
    suspend fun deleteVersionTranslation(versionTranslation: VersionTranslation): DataResult<Int>
    suspend fun deleteVersionTranslationByVersionIdAndLanguageId(
        versionId: Long,
        languageId: Long
    ): DataResult<Int>
    suspend fun deleteVersionTranslations(versionTranslations: List<VersionTranslation>): DataResult<Int>
    suspend fun deleteVersionTranslationsByVersionId(versionId: Long): DataResult<Int>
    suspend fun deleteVersions(versions: List<Version>): DataResult<Int>
    suspend fun deleteViewedItem(viewedItem: ViewedItem): DataResult<Int>
    suspend fun deleteViewedItemById(id: Long): DataResult<Int>
    suspend fun deleteViewedItems(viewedItems: List<ViewedItem>): DataResult<Int>
    /**
     * Viewed items have a session-keyed delete but no user-keyed one. Using this interface alone,
     * clearing a user's viewed items means fetching that user's sessions with getSessionsByUserId
     * and calling this once per session.
     */
    suspend fun deleteViewedItemsBySessionId(sessionId: Long): DataResult<Int>

    /**
     * Getters are grouped by type rather than sorted by method name. List getters yield
     * DataResult<List<T>> and single lookups DataResult<T?>. No getter takes paging or sort
     * arguments, so any limit or order of the returned list comes from the implementation.
     */
    suspend fun getAnswerOptions(): DataResult<List<AnswerOption>>
    /**
     * The payload type is nullable, so a successful result can still hold null and callers need a
     * null check before use. List getters have a non-null list payload, so their no-match payload
     * can only be a list, possibly empty.
     */
    suspend fun getAnswerOptionById(id: Long): DataResult<AnswerOption?>
    suspend fun getAnswerOptionsByQuestionId(questionId: Long): DataResult<List<AnswerOption>>
    /**
     * WithTranslations getters return the base type, AnswerOption here, not
     * AnswerOptionTranslation. Any translation data they deliver must therefore be held by the
     * base model. The plain getter returns the same type, so the signature alone does not show the
     * difference between the two forms.
     */
    suspend fun getAnswerOptionsWithTranslations(): DataResult<List<AnswerOption>>
    suspend fun getAnswerOptionWithTranslationsById(id: Long): DataResult<AnswerOption?>
    suspend fun getAnswerOptionTranslations(): DataResult<List<AnswerOptionTranslation>>
    suspend fun getAnswerOptionTranslationsByAnswerOptionId(answerOptionId: Long): DataResult<List<AnswerOptionTranslation>>
    /**
     * Returns the translation row itself for one owner and language.
     * getAnswerOptionWithTranslationByAnswerOptionIdAndLanguageId takes the same two ids and
     * returns the base AnswerOption instead, so choose by which type the caller needs.
     */
    suspend fun getAnswerOptionTranslationByAnswerOptionIdAndLanguageId(answerOptionId: Long, languageId: Long): DataResult<AnswerOptionTranslation?>
    /**
     * Takes only a language id, with no owner id, and returns base models. Each of the nine
     * translated types has one method of this shape.
     */
    suspend fun getAnswerOptionsWithTranslationsByLanguageId(languageId: Long): DataResult<List<AnswerOption>>
    suspend fun getAnswerOptionsWithTranslationsByQuestionId(questionId: Long): DataResult<List<AnswerOption>>
    suspend fun getAnswerOptionWithTranslationByAnswerOptionIdAndLanguageId(answerOptionId: Long,languageId: Long): DataResult<AnswerOption?>
    /**
     * Combines a filter on the owning record, here question id, with a language filter. Each
     * translated type with a keyed list getter has the same combined form: gallery images,
     * slideshow images and questions by item, items by section, sections by tour and tours by
     * organization.
     */
    suspend fun getAnswerOptionsWithTranslationsByQuestionIdAndLanguageId(questionId: Long, languageId: Long) : DataResult<List<AnswerOption>>
    suspend fun getConcludedItems(): DataResult<List<ConcludedItem>>
    suspend fun getConcludedItemById(id: Long): DataResult<ConcludedItem?>
    suspend fun getConcludedItemsByUserId(userId: Long): DataResult<List<ConcludedItem>>
    suspend fun getDownloads(): DataResult<List<Download>>
    suspend fun getDownloadById(id: Long): DataResult<Download?>
    suspend fun getDownloadsByUserId(userId: Long): DataResult<List<Download>>
    suspend fun getDownloadsByVersionId(versionId: Long): DataResult<List<Download>>
    suspend fun getFavoriteItems(): DataResult<List<FavoriteItem>>
    suspend fun getFavoriteItemById(id: Long): DataResult<FavoriteItem?>
    suspend fun getFavoriteItemsByUserId(userId: Long): DataResult<List<FavoriteItem>>
    /**
     * Takes item id first and user id second; both are Long, so a swapped call compiles. The
     * nullable payload lets a caller check for an existing favourite before inserting one, since
     * the interface has no separate exists call.
     */
    suspend fun getFavoriteItemByItemIdAndUserId(itemId: Long, userId: Long): DataResult<FavoriteItem?>
    suspend fun getGalleryImages(): DataResult<List<GalleryImage>>
    suspend fun getGalleryImageById(id: Long): DataResult<GalleryImage?>
    suspend fun getGalleryImagesByItemId(itemId: Long): DataResult<List<GalleryImage>>
    suspend fun getGalleryImagesWithTranslations(): DataResult<List<GalleryImage>>
    suspend fun getGalleryImageWithTranslationsById(id: Long): DataResult<GalleryImage?>
    suspend fun getGalleryImagesWithTranslationsByItemId(itemId: Long): DataResult<List<GalleryImage>>
    suspend fun getGalleryImageTranslations(): DataResult<List<GalleryImageTranslation>>
    suspend fun getGalleryImageTranslationsByGalleryImageId(galleryImageId: Long): DataResult<List<GalleryImageTranslation>>
    suspend fun getGalleryImageTranslationByGalleryImageIdAndLanguageId(galleryImageId: Long, languageId: Long): DataResult<GalleryImageTranslation?>
    suspend fun getGalleryImagesWithTranslationsByLanguageId(languageId: Long): DataResult<List<GalleryImage>>
    suspend fun getGalleryImageWithTranslationByGalleryImageIdAndLanguageId(galleryImageId: Long, languageId: Long): DataResult<GalleryImage?>
    suspend fun getGalleryImagesWithTranslationsByItemIdAndLanguageId(itemId: Long, languageId: Long): DataResult<List<GalleryImage>>
    suspend fun getItems(): DataResult<List<Item>>
    suspend fun getItemById(id: Long): DataResult<Item?>
    suspend fun getItemsBySectionId(sectionId: Long): DataResult<List<Item>>
    suspend fun getItemsWithTranslations(): DataResult<List<Item>>
    suspend fun getItemWithTranslationsById(id: Long): DataResult<Item?>
    suspend fun getItemsWithTranslationsBySectionId(sectionId: Long): DataResult<List<Item>>
    suspend fun getItemTranslations(): DataResult<List<ItemTranslation>>
    suspend fun getItemTranslationsByItemId(itemId: Long): DataResult<List<ItemTranslation>>
    suspend fun getItemTranslationByItemIdAndLanguageId(itemId: Long, languageId: Long): DataResult<ItemTranslation?>
    suspend fun getItemsWithTranslationsByLanguageId(languageId: Long): DataResult<List<Item>>
    suspend fun getItemWithTranslationByItemIdAndLanguageId(itemId: Long, languageId: Long): DataResult<Item?>
    suspend fun getItemsWithTranslationsBySectionIdAndLanguageId(sectionId: Long, languageId: Long): DataResult<List<Item>>
    suspend fun getLanguages(): DataResult<List<Language>>
    suspend fun getLanguageById(id: Long): DataResult<Language?>
    /**
     * Language can be found by a String code as well as by id. The signature does not say how
     * codes are compared, so callers pass codes in the same form they were stored in.
     */
    suspend fun getLanguageByCode(code: String): DataResult<Language?>
    suspend fun getOrganizations(): DataResult<List<Organization>>
    suspend fun getOrganizationById(id: Long): DataResult<Organization?>
    suspend fun getOrganizationWithTranslationsById(id: Long): DataResult<Organization?>
    suspend fun getOrganizationsWithTranslations(): DataResult<List<Organization>>
    suspend fun getOrganizationTranslations(): DataResult<List<OrganizationTranslation>>
    suspend fun getOrganizationTranslationsByOrganizationId(organizationId: Long): DataResult<List<OrganizationTranslation>>
    suspend fun getOrganizationTranslationByOrganizationIdAndLanguageId(organizationId: Long, languageId: Long): DataResult<OrganizationTranslation?>
    suspend fun getOrganizationsWithTranslationsByLanguageId(languageId: Long): DataResult<List<Organization>>
    /**
     * The first parameter is named id, not organizationId, unlike the translation lookup above.
     * Callers using named arguments must write id = here, and renaming the parameter breaks such
     * calls. The Section, Tour and Version pair lookups use the same id naming, while the other
     * types use their own owner-id names.
     */
    suspend fun getOrganizationWithTranslationByOrganizationIdAndLanguageId(id: Long, languageId: Long): DataResult<Organization?>
    suspend fun getQuestions(): DataResult<List<Question>>
    /**
     * Answered-question getters sit among the question getters. QuestionAnswered has no
     * translation type and no WithTranslations getters.
     */
    suspend fun getQuestionsAnswered(): DataResult<List<QuestionAnswered>>
    suspend fun getQuestionsAnsweredByUserId(userId: Long): DataResult<List<QuestionAnswered>>
    suspend fun getQuestionById(id: Long): DataResult<Question?>
    suspend fun getQuestionsByItemId(itemId: Long): DataResult<List<Question>>
    suspend fun getQuestionAnsweredById(id: Long): DataResult<QuestionAnswered?>
    suspend fun getQuestionsWithTranslations(): DataResult<List<Question>>
    suspend fun getQuestionWithTranslationsById(id: Long): DataResult<Question?>
    suspend fun getQuestionsWithTranslationsByItemId(itemId: Long): DataResult<List<Question>>
    suspend fun getQuestionTranslations(): DataResult<List<QuestionTranslation>>
    suspend fun getQuestionTranslationsByQuestionId(questionId: Long): DataResult<List<QuestionTranslation>>
    suspend fun getQuestionTranslationByQuestionIdAndLanguageId(questionId: Long, languageId: Long): DataResult<QuestionTranslation?>
    suspend fun getQuestionsWithTranslationsByLanguageId(languageId: Long): DataResult<List<Question>>
    suspend fun getQuestionWithTranslationByQuestionIdAndLanguageId(questionId: Long, languageId: Long): DataResult<Question?>
    suspend fun getQuestionsWithTranslationsByItemIdAndLanguageId(itemId: Long, languageId: Long): DataResult<List<Question>>
    suspend fun getSections(): DataResult<List<Section>>
    suspend fun getSectionById(id: Long): DataResult<Section?>
    suspend fun getSectionsByTourId(tourId: Long): DataResult<List<Section>>
    suspend fun getSectionsWithTranslations(): DataResult<List<Section>>
    suspend fun getSectionWithTranslationsById(id: Long): DataResult<Section?>
    suspend fun getSectionsWithTranslationsByTourId(tourId: Long): DataResult<List<Section>>
    suspend fun getSectionTranslations(): DataResult<List<SectionTranslation>>
    suspend fun getSectionTranslationsBySectionId(sectionId: Long): DataResult<List<SectionTranslation>>
    suspend fun getSectionTranslationBySectionIdAndLanguageId(sectionId: Long, languageId: Long): DataResult<SectionTranslation?>
    suspend fun getSectionsWithTranslationsByLanguageId(languageId: Long): DataResult<List<Section>>
    suspend fun getSectionWithTranslationBySectionIdAndLanguageId(id: Long, languageId: Long): DataResult<Section?>
    suspend fun getSectionsWithTranslationsByTourIdAndLanguageId(tourId: Long, languageId: Long): DataResult<List<Section>>
    suspend fun getSessions(): DataResult<List<Session>>
    suspend fun getSessionById(id: Long): DataResult<Session?>
    /**
     * Sessions connect users and viewed items in these signatures: sessions are fetched by user
     * here, and viewed items by session at getViewedItemsBySessionId.
     */
    suspend fun getSessionsByUserId(userId: Long): DataResult<List<Session>>
    suspend fun getSlideshowImages(): DataResult<List<SlideshowImage>>
    suspend fun getSlideshowImageById(id: Long): DataResult<SlideshowImage?>
    suspend fun getSlideshowImagesByItemId(itemId: Long): DataResult<List<SlideshowImage>>
    suspend fun getSlideshowImagesWithTranslations(): DataResult<List<SlideshowImage>>
    suspend fun getSlideshowImageWithTranslationsById(id: Long): DataResult<SlideshowImage?>
    suspend fun getSlideshowImagesWithTranslationsByItemId(itemId: Long): DataResult<List<SlideshowImage>>
    suspend fun getSlideshowImageTranslations(): DataResult<List<SlideshowImageTranslation>>
    suspend fun getSlideshowImageTranslationsBySlideshowImageId(slideshowImageId: Long): DataResult<List<SlideshowImageTranslation>>
    suspend fun getSlideshowImageTranslationBySlideshowImageIdAndLanguageId(slideshowImageId: Long, languageId: Long): DataResult<SlideshowImageTranslation?>
    suspend fun getSlideshowImagesWithTranslationsByLanguageId(languageId: Long): DataResult<List<SlideshowImage>>
    suspend fun getSlideshowImageWithTranslationBySlideshowImageIdAndLanguageId(slideshowImageId: Long, languageId: Long): DataResult<SlideshowImage?>
    suspend fun getSlideshowImagesWithTranslationsByItemIdAndLanguageId(itemId: Long, languageId: Long): DataResult<List<SlideshowImage>>
    suspend fun getTours(): DataResult<List<Tour>>
    suspend fun getTourById(id: Long): DataResult<Tour?>
    suspend fun getToursByOrganizationId(organizationId: Long): DataResult<List<Tour>>
    suspend fun getToursWithTranslations(): DataResult<List<Tour>>
    suspend fun getTourWithTranslationsById(id: Long): DataResult<Tour?>
    suspend fun getToursWithTranslationsByOrganizationId(organizationId: Long): DataResult<List<Tour>>
    suspend fun getTourTranslations(): DataResult<List<TourTranslation>>
    suspend fun getTourTranslationsByTourId(tourId: Long): DataResult<List<TourTranslation>>
    suspend fun getTourTranslationByTourIdAndLanguageId(tourId: Long, languageId: Long): DataResult<TourTranslation?>
    suspend fun getToursWithTranslationsByLanguageId(languageId: Long): DataResult<List<Tour>>
    suspend fun getTourWithTranslationByTourIdAndLanguageId(id: Long, languageId: Long): DataResult<Tour?>
    suspend fun getToursWithTranslationsByOrganizationIdAndLanguageId(organizationId: Long, languageId: Long): DataResult<List<Tour>>
    /**
     * Users have only an all-rows getter and a by-id getter. No other field can be used for lookup
     * through this interface.
     */
    suspend fun getUsers(): DataResult<List<User>>
    suspend fun getUserById(id: Long): DataResult<User?>
    suspend fun getVersions(): DataResult<List<Version>>
    suspend fun getVersionById(id: Long): DataResult<Version?>
    suspend fun getVersionsWithTranslations(): DataResult<List<Version>>
    suspend fun getVersionWithTranslationsById(id: Long): DataResult<Version?>
    /**
     * Version, like Language, can be found by a String code. The WithTranslations form below takes
     * the same code and also yields a nullable Version.
     */
    suspend fun getVersionByCode(code: String): DataResult<Version?>
    suspend fun getVersionWithTranslationsByCode(code: String): DataResult<Version?>
    suspend fun getVersionTranslations(): DataResult<List<VersionTranslation>>
    suspend fun getVersionTranslationsByVersionId(versionId: Long): DataResult<List<VersionTranslation>>
    suspend fun getVersionTranslationByVersionIdAndLanguageId(versionId: Long, languageId: Long): DataResult<VersionTranslation?>
    suspend fun getVersionsWithTranslationsByLanguageId(languageId: Long): DataResult<List<Version>>
    suspend fun getVersionWithTranslationByVersionIdAndLanguageId(id: Long, languageId: Long): DataResult<Version?>
    suspend fun getViewedItems(): DataResult<List<ViewedItem>>
    suspend fun getViewedItemById(id: Long): DataResult<ViewedItem?>
    suspend fun getViewedItemsBySessionId(sessionId: Long): DataResult<List<ViewedItem>>


    /**
     * The fifty-two update methods cover the same twenty-six types as insert and upsert. None
     * takes an id alone, so the caller passes the full model to change.
     */
    suspend fun updateAnswerOption(answerOption: AnswerOption): DataResult<Int>
    suspend fun updateAnswerOptionTranslation(answerOptionTranslation: AnswerOptionTranslation): DataResult<Int>
    /**
     * A list update yields one Int for the whole list, unlike list inserts and upserts, which
     * yield a List<Long>. The result cannot show which element of the list was affected.
     */
    suspend fun updateAnswerOptionTranslations(answerOptionTranslations: List<AnswerOptionTranslation>): DataResult<Int>
    suspend fun updateAnswerOptions(answerOptions: List<AnswerOption>): DataResult<Int>
    suspend fun updateConcludedItem(concludedItem: ConcludedItem): DataResult<Int>
    suspend fun updateConcludedItems(concludedItems: List<ConcludedItem>): DataResult<Int>
    suspend fun updateDownload(download: Download): DataResult<Int>
    suspend fun updateDownloads(downloads: List<Download>): DataResult<Int>
    suspend fun updateFavoriteItem(favoriteItem: FavoriteItem): DataResult<Int>
    suspend fun updateFavoriteItems(favoriteItems: List<FavoriteItem>): DataResult<Int>
    suspend fun updateGalleryImage(galleryImage: GalleryImage): DataResult<Int>
    suspend fun updateGalleryImageTranslation(galleryImageTranslation: GalleryImageTranslation): DataResult<Int>
    suspend fun updateGalleryImageTranslations(galleryImageTranslations: List<GalleryImageTranslation>): DataResult<Int>
    suspend fun updateGalleryImages(galleryImages: List<GalleryImage>): DataResult<Int>
    suspend fun updateItem(item: Item): DataResult<Int>
    suspend fun updateItemTranslation(itemTranslation: ItemTranslation): DataResult<Int>
    suspend fun updateItemTranslations(itemTranslations: List<ItemTranslation>): DataResult<Int>
    suspend fun updateItems(items: List<Item>): DataResult<Int>
    suspend fun updateLanguage(language: Language): DataResult<Int>
    suspend fun updateLanguages(languages: List<Language>): DataResult<Int>
    suspend fun updateOrganization(organization: Organization): DataResult<Int>
    suspend fun updateOrganizationTranslation(organizationTranslation: OrganizationTranslation): DataResult<Int>
    suspend fun updateOrganizationTranslations(organizationTranslations: List<OrganizationTranslation>): DataResult<Int>
    suspend fun updateOrganizations(organizations: List<Organization>): DataResult<Int>
    suspend fun updateQuestion(question: Question): DataResult<Int>
    suspend fun updateQuestionAnswered(questionAnswered: QuestionAnswered): DataResult<Int>
    suspend fun updateQuestionTranslation(questionTranslation: QuestionTranslation): DataResult<Int>
    suspend fun updateQuestionTranslations(questionTranslations: List<QuestionTranslation>): DataResult<Int>
    suspend fun updateQuestions(questions: List<Question>): DataResult<Int>
    suspend fun updateQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): DataResult<Int>
    suspend fun updateSection(section: Section): DataResult<Int>
    suspend fun updateSectionTranslation(sectionTranslation: SectionTranslation): DataResult<Int>
    suspend fun updateSectionTranslations(sectionTranslations: List<SectionTranslation>): DataResult<Int>
    suspend fun updateSections(sections: List<Section>): DataResult<Int>
    suspend fun updateSession(session: Session): DataResult<Int>
    suspend fun updateSessions(sessions: List<Session>): DataResult<Int>
    suspend fun updateSlideshowImage(slideshowImage: SlideshowImage): DataResult<Int>
    suspend fun updateSlideshowImageTranslation(slideshowImageTranslation: SlideshowImageTranslation): DataResult<Int>
    suspend fun updateSlideshowImageTranslations(slideshowImageTranslations: List<SlideshowImageTranslation>): DataResult<Int>
    suspend fun updateSlideshowImages(slideshowImages: List<SlideshowImage>): DataResult<Int>
    suspend fun updateTour(tour: Tour): DataResult<Int>
    suspend fun updateTourTranslation(tourTranslation: TourTranslation): DataResult<Int>
    suspend fun updateTourTranslations(tourTranslations: List<TourTranslation>): DataResult<Int>
    suspend fun updateTours(tours: List<Tour>): DataResult<Int>
    suspend fun updateUser(user: User): DataResult<Int>
    suspend fun updateUsers(users: List<User>): DataResult<Int>
    suspend fun updateVersion(version: Version): DataResult<Int>
    suspend fun updateVersionTranslation(versionTranslation: VersionTranslation): DataResult<Int>
    suspend fun updateVersionTranslations(versionTranslations: List<VersionTranslation>): DataResult<Int>
    suspend fun updateVersions(versions: List<Version>): DataResult<Int>
    suspend fun updateViewedItem(viewedItem: ViewedItem): DataResult<Int>
    suspend fun updateViewedItems(viewedItems: List<ViewedItem>): DataResult<Int>

    /**
     * Takes a language id, a language code and an API key and yields a non-null Organization
     * payload. Every single-record getter, by contrast, has a nullable payload. The signature does
     * not tie the id and the code together, so callers pass values belonging to the same Language.
     * apiKey is an opaque String here; nothing in this interface stores or checks it.
     */
    suspend fun loadData(languageId: Long, languageCode: String, apiKey: String): DataResult<Organization>
}
