/*
 * Declares the data-access contract: suspend methods that read, save and delete each domain model,
 * with every outcome wrapped in RepositoryResult as either Success with data or Error with one of
 * the codes below. Reads return one non-null object or a list, while writes and deletes return
 * Success holding a Boolean, so a caller checks both the variant and the flag. Localized content
 * (answer options, images, items, organizations, questions, sections, tours, versions) is keyed by
 * languageId as well as its own id, while per-user records such as sessions, downloads and
 * favorites are not. Because every method suspends, callers must invoke them from a coroutine.
 */
package com.zalnobex.domain.data

import com.zalnobex.domain.model.AnswerOption
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.ConcludedItem
import com.zalnobex.domain.model.Download
import com.zalnobex.domain.model.Favorite
import com.zalnobex.domain.model.GalleryImage
import com.zalnobex.domain.model.Item
import com.zalnobex.domain.model.Language
import com.zalnobex.domain.model.Organization
import com.zalnobex.domain.model.Question
import com.zalnobex.domain.model.QuestionAnswered
import com.zalnobex.domain.model.Section
import com.zalnobex.domain.model.Session
import com.zalnobex.domain.model.SlideshowImage
import com.zalnobex.domain.model.Tour
import com.zalnobex.domain.model.User
import com.zalnobex.domain.model.Version
import com.zalnobex.domain.model.ViewedItem
import java.io.InputStream

interface Repository {
    /**
     * Failure codes carried by RepositoryResult.Error, grouped by blank lines into general,
     * request, network, parsing, model-write and model-read failures. A `when` expression over
     * them with no else branch stops compiling when a constant is added, which points to each
     * place that needs updating.
     */
    enum class Error {
        UNKNOWN_ERROR,

        EMPTY_DATA_ERROR,

        BAD_REQUEST_ERROR,
        WRONG_PARAMETER_SPECIFICATION_ERROR,

        NETWORK_CONNECTION_ERROR,

        PARSE_DATA_ERROR,

        /**
         * Writes have four separate codes: create, update, create-or-update, and delete. A caller
         * matching on a save result may need to handle both the combined code and the narrower
         * pair.
         */
        CREATING_MODEL_ERROR,
        UPDATING_MODEL_ERROR,
        CREATING_OR_UPDATING_MODEL_ERROR,
        DELETING_MODEL_ERROR,

        /**
         * Ordinals follow declaration order, so inserting a constant above this one shifts the
         * ordinals of the later ones if anything stores them.
         */
        LOADING_MODEL_ERROR
    }

    // region ANSWER OPTION

    suspend fun getAnswerOption(answerOptionId: Long, languageId: Long): RepositoryResult<AnswerOption>

    /**
     * Content types such as answer options are read per languageId. The single-object getter in
     * each region returns a non-null value, so a missing row comes back as an Error.
     */
    suspend fun getAnswerOptions(languageId: Long): RepositoryResult<List<AnswerOption>>

    /**
     * The List type allows an empty Success, yet EMPTY_DATA_ERROR also exists, so for a question
     * with no options a caller should handle both an empty list and that Error.
     */
    suspend fun getAnswerOptionsByQuestionId(questionId: Long, languageId: Long): RepositoryResult<List<AnswerOption>>

    /**
     * Success wraps a Boolean, so Success(false) is a possible result and the flag must be read as
     * well as the variant. Pass the same languageId that was used to read the object.
     */
    suspend fun saveAnswerOption(answerOption: AnswerOption, languageId: Long): RepositoryResult<Boolean>

    /**
     * The batch form returns one Boolean for the whole list, so the result cannot show which
     * element failed.
     */
    suspend fun saveAnswerOptions(answerOptions: List<AnswerOption>, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteAnswerOption(answerOption: AnswerOption, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteAnswerOptionById(answerOptionId: Long, languageId: Long): RepositoryResult<Boolean>

    /**
     * Deletes come in three forms: by object, by id, or by parent question. Each also takes
     * languageId.
     */
    suspend fun deleteAnswerOptionByQuestionId(questionId: Long, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteAnswerOptions(answerOptions: List<AnswerOption>, languageId: Long): RepositoryResult<Boolean>

    // endregion

    //region CONCLUDED ITEM

    suspend fun getConcludedItem(concludedItemId: Long): RepositoryResult<ConcludedItem>

    /**
     * Per-user records such as concluded items take no languageId. This list has no user filter,
     * so getConcludedItemsByUserId is the form that limits it to one user.
     */
    suspend fun getConcludedItems(): RepositoryResult<List<ConcludedItem>>

    suspend fun getConcludedItemsByUserId(userId: Long): RepositoryResult<List<ConcludedItem>>

    suspend fun saveConcludedItem(concludedItem: ConcludedItem): RepositoryResult<Boolean>

    suspend fun saveConcludedItems(concludedItems: List<ConcludedItem>): RepositoryResult<Boolean>

    suspend fun deleteConcludedItem(concludedItem: ConcludedItem): RepositoryResult<Boolean>

    suspend fun deleteConcludedItemById(concludedItemId: Long): RepositoryResult<Boolean>

    suspend fun deleteConcludedItems(concludedItems: List<ConcludedItem>): RepositoryResult<Boolean>

    /**
     * Removes all of one user's concluded items in one call. deleteUser takes only the user, so
     * its signature does not show whether these records go with it.
     */
    suspend fun deleteConcludedItemsByUserId(userId: Long): RepositoryResult<Boolean>

    //endregion

    // region DOWNLOAD

    suspend fun getDownload(downloadId: Long): RepositoryResult<Download>

    suspend fun getDownloads(): RepositoryResult<List<Download>>

    /**
     * Same shape as the concluded-item region: one user's downloads, with no language key.
     */
    suspend fun getDownloadsByUserId(userId: Long): RepositoryResult<List<Download>>

    suspend fun saveDownload(download: Download): RepositoryResult<Boolean>

    suspend fun saveDownloads(downloads: List<Download>): RepositoryResult<Boolean>

    suspend fun deleteDownload(download: Download): RepositoryResult<Boolean>

    suspend fun deleteDownloadById(downloadId: Long): RepositoryResult<Boolean>

    suspend fun deleteDownloads(downloads: List<Download>): RepositoryResult<Boolean>

    suspend fun deleteDownloadsByUserId(userId: Long): RepositoryResult<Boolean>

    // endregion

    // region FAVORITE

    suspend fun getFavorite(favoriteId: Long): RepositoryResult<Favorite>

    /**
     * The method name is kept as spelled. The lookup needs both ids, and the non-null result lets
     * "no favorite for this pair" come back only as an Error.
     */
    suspend fun getFavoriteByItemIdAndUseId(itemId: Long, userId: Long): RepositoryResult<Favorite>

    suspend fun getFavorites(): RepositoryResult<List<Favorite>>

    suspend fun getFavoritesByUserId(userId: Long): RepositoryResult<List<Favorite>>

    /**
     * Returns an Item rather than a Favorite and takes the same three ids as getItem, so the
     * favorite is looked up through the item.
     */
    suspend fun getFavoriteItem(itemId: Long, languageId: Long, userId: Long): RepositoryResult<Item>

    /**
     * languageId comes before userId here, and both are Long, so passing them in the wrong order
     * still compiles and silently queries the wrong keys.
     */
    suspend fun getFavoriteItemsByUserId(languageId: Long, userId: Long): RepositoryResult<List<Item>>

    suspend fun saveFavorite(favorite: Favorite): RepositoryResult<Boolean>

    suspend fun saveFavorites(favorites: List<Favorite>): RepositoryResult<Boolean>

    suspend fun deleteFavorite(favorite: Favorite): RepositoryResult<Boolean>

    suspend fun deleteFavoriteById(favoriteId: Long): RepositoryResult<Boolean>

    suspend fun deleteFavorites(favorites: List<Favorite>): RepositoryResult<Boolean>

    suspend fun deleteFavoritesByUserId(userId: Long): RepositoryResult<Boolean>

    // endregion

    // region GALLERY IMAGE

    suspend fun getGalleryImage(galleryImageId: Long, languageId: Long): RepositoryResult<GalleryImage>

    suspend fun getGalleryImages(languageId: Long): RepositoryResult<List<GalleryImage>>

    /**
     * Images are listed per item within one language. This read and deleteGalleryImagesByItemId
     * below use the same itemId and languageId pair.
     */
    suspend fun getGalleryImagesByItemId(itemId: Long, languageId: Long): RepositoryResult<List<GalleryImage>>

    suspend fun saveGalleryImage(galleryImage: GalleryImage, languageId: Long): RepositoryResult<Boolean>

    suspend fun saveGalleryImages(galleryImages: List<GalleryImage>, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteGalleryImage(galleryImage: GalleryImage, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteGalleryImageById(galleryImageId: Long, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteGalleryImages(galleryImages: List<GalleryImage>, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteGalleryImagesByItemId(itemId: Long, languageId: Long): RepositoryResult<Boolean>

    // endregion

    // region ITEM

    suspend fun getItem(itemId: Long, languageId: Long, userId: Long): RepositoryResult<Item>

    /**
     * Item reads need a userId, but saveItem and the deletes take only languageId, so whatever the
     * userId adds on read is never passed back when writing.
     */
    suspend fun getItems(languageId: Long, userId: Long): RepositoryResult<List<Item>>

    /**
     * Argument order is sectionId, languageId, userId, all Long, so a swap is not caught by the
     * compiler.
     */
    suspend fun getItemsBySectionId(sectionId: Long, languageId: Long, userId: Long): RepositoryResult<List<Item>>

    suspend fun saveItem(item: Item, languageId: Long): RepositoryResult<Boolean>

    suspend fun saveItems(items: List<Item>, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteItem(item: Item, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteItemById(itemId: Long, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteItems(items: List<Item>, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteItemsBySectionId(sectionId: Long, languageId: Long): RepositoryResult<Boolean>

    // endregion

    // region LANGUAGE

    suspend fun getLanguage(languageId: Long): RepositoryResult<Language>

    /**
     * Languages themselves take no languageId.
     */
    suspend fun getLanguages(): RepositoryResult<List<Language>>

    suspend fun saveLanguage(language: Language): RepositoryResult<Boolean>

    suspend fun saveLanguages(languages: List<Language>): RepositoryResult<Boolean>

    suspend fun deleteLanguage(language: Language): RepositoryResult<Boolean>

    /**
     * Takes only the id. The signature does not say whether content stored under that languageId
     * is removed as well.
     */
    suspend fun deleteLanguageById(languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteLanguages(languages: List<Language>): RepositoryResult<Boolean>

    // endregion

    // region ORGANIZATION

    suspend fun getOrganization(organizationId: Long, languageId: Long): RepositoryResult<Organization>

    suspend fun getOrganizations(languageId: Long): RepositoryResult<List<Organization>>

    /**
     * Has the same return type as getOrganization but also takes a userId. The result is non-null,
     * so an absent organization comes back as an Error.
     */
    suspend fun getOrganizationWithAllInfo(
        organizationId: Long,
        languageId: Long,
        userId: Long
    ): RepositoryResult<Organization>

    /**
     * Like the get functions, Success here always holds a non-null Organization, so an absent
     * organization has to come back as an Error. The languageId and languageCode are separate
     * arguments, and nothing in this signature ties them together.
     */
    suspend fun loadOrganization(languageId: Long, languageCode: String, apiKey: String): RepositoryResult<Organization>

    /**
     * Organization writes take languageId only, even though getOrganizationWithAllInfo also reads
     * with a userId.
     */
    suspend fun saveOrganization(organization: Organization, languageId: Long): RepositoryResult<Boolean>

    suspend fun saveOrganizations(organizations: List<Organization>, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteOrganization(organization: Organization, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteOrganizationById(organizationId: Long, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteOrganizations(organizations: List<Organization>, languageId: Long): RepositoryResult<Boolean>

    // endregion

    // region QUESTION

    suspend fun getQuestion(questionId: Long, languageId: Long): RepositoryResult<Question>

    suspend fun getQuestions(languageId: Long): RepositoryResult<List<Question>>

    /**
     * Questions are listed per item, the same parent used by the image regions.
     */
    suspend fun getQuestionsByItemId(itemId: Long, languageId: Long): RepositoryResult<List<Question>>

    suspend fun saveQuestion(question: Question, languageId: Long): RepositoryResult<Boolean>

    suspend fun saveQuestions(questions: List<Question>, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteQuestion(question: Question, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteQuestionById(questionId: Long, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteQuestions(questions: List<Question>, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteQuestionsByItemId(itemId: Long, languageId: Long): RepositoryResult<Boolean>

    // endregion

    // region QUESTION ANSWERED

    suspend fun getQuestionAnswered(questionAnsweredId: Long): RepositoryResult<QuestionAnswered>

    suspend fun getQuestionsAnswered(): RepositoryResult<List<QuestionAnswered>>

    /**
     * Answered questions are per user and have no language key, like sessions and concluded items.
     */
    suspend fun getQuestionsAnsweredByUserId(userId: Long): RepositoryResult<List<QuestionAnswered>>

    suspend fun saveQuestionAnswered(questionAnswered: QuestionAnswered): RepositoryResult<Boolean>

    suspend fun saveQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): RepositoryResult<Boolean>

    suspend fun deleteQuestionAnswered(questionAnswered: QuestionAnswered): RepositoryResult<Boolean>

    suspend fun deleteQuestionAnsweredById(questionAnsweredId: Long): RepositoryResult<Boolean>

    suspend fun deleteQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): RepositoryResult<Boolean>

    suspend fun deleteQuestionsAnsweredByUserId(userId: Long): RepositoryResult<Boolean>

    // endregion

    //region SECTION

    suspend fun getSection(sectionId: Long, languageId: Long): RepositoryResult<Section>

    suspend fun getSections(languageId: Long): RepositoryResult<List<Section>>

    /**
     * The ByX readers form a parent-to-child chain: getToursByOrganizationId, then this method,
     * then getItemsBySectionId, getQuestionsByItemId and getAnswerOptionsByQuestionId. Each step
     * passes the same languageId down.
     */
    suspend fun getSectionsByTourId(tourId: Long, languageId: Long): RepositoryResult<List<Section>>

    suspend fun saveSection(section: Section, languageId: Long): RepositoryResult<Boolean>

    suspend fun saveSections(sections: List<Section>, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteSection(section: Section, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteSectionById(sectionId: Long, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteSections(sections: List<Section>, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteSectionsByTourId(tourId: Long, languageId: Long): RepositoryResult<Boolean>

    // endregion

    // region SESSION

    suspend fun getSession(sessionId: Long): RepositoryResult<Session>

    suspend fun getSessions(): RepositoryResult<List<Session>>

    /**
     * Sessions belong to a user; viewed items in turn belong to a session.
     */
    suspend fun getSessionsByUserId(userId: Long): RepositoryResult<List<Session>>

    suspend fun saveSession(session: Session): RepositoryResult<Boolean>

    suspend fun saveSessions(sessions: List<Session>): RepositoryResult<Boolean>

    suspend fun deleteSession(session: Session): RepositoryResult<Boolean>

    suspend fun deleteSessionById(sessionId: Long): RepositoryResult<Boolean>

    suspend fun deleteSessions(sessions: List<Session>): RepositoryResult<Boolean>

    suspend fun deleteSessionsByUserId(userId: Long): RepositoryResult<Boolean>

    // endregion

    // region SLIDESHOW IMAGE

    suspend fun getSlideshowImage(slideshowImageId: Long, languageId: Long): RepositoryResult<SlideshowImage>

    suspend fun getSlideshowImages(languageId: Long): RepositoryResult<List<SlideshowImage>>

    /**
     * Mirrors the gallery-image readers: per item, within one language.
     */
    suspend fun getSlideshowImagesByItemId(itemId: Long, languageId: Long): RepositoryResult<List<SlideshowImage>>

    suspend fun saveSlideshowImage(slideshowImage: SlideshowImage, languageId: Long): RepositoryResult<Boolean>

    suspend fun saveSlideshowImages(slideshowImages: List<SlideshowImage>, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteSlideshowImage(slideshowImage: SlideshowImage, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteSlideshowImageById(slideshowImageId: Long, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteSlideshowImages(slideshowImages: List<SlideshowImage>, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteSlideshowImagesByItemId(itemId: Long, languageId: Long): RepositoryResult<Boolean>

    // endregion

    // region TOUR

    suspend fun getTour(tourId: Long, languageId: Long): RepositoryResult<Tour>

    suspend fun getTours(languageId: Long): RepositoryResult<List<Tour>>

    /**
     * Tours are read per organization and language, which is the first link of the chain that
     * starts here.
     */
    suspend fun getToursByOrganizationId(organizationId: Long, languageId: Long): RepositoryResult<List<Tour>>

    suspend fun saveTour(tour: Tour, languageId: Long): RepositoryResult<Boolean>

    suspend fun saveTours(tours: List<Tour>, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteTour(tour: Tour, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteTourById(tourId: Long, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteTours(tours: List<Tour>, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteToursByOrganizationId(organizationId: Long, languageId: Long): RepositoryResult<Boolean>

    // endregion

    // region USER

    suspend fun getUser(userId: Long): RepositoryResult<User>

    /**
     * Users have no language key. Their ids are the userId that item, favorite, version and
     * per-user reads take.
     */
    suspend fun getUsers(): RepositoryResult<List<User>>

    suspend fun saveUser(user: User): RepositoryResult<Boolean>

    suspend fun saveUsers(users: List<User>): RepositoryResult<Boolean>

    suspend fun deleteUser(user: User): RepositoryResult<Boolean>

    /**
     * Takes only the id. Per-user records have their own ByUserId deletes, and nothing here shows
     * whether this call triggers them.
     */
    suspend fun deleteUserById(userId: Long): RepositoryResult<Boolean>

    suspend fun deleteUsers(users: List<User>): RepositoryResult<Boolean>

    // endregion

    // region VERSION

    suspend fun getVersion(versionId: Long, languageId: Long, organizationId: Long, tourId: Long, userId: Long): RepositoryResult<Version>

    /**
     * Takes four Long filters in a row: languageId, organizationId, tourId, userId. Any swap
     * compiles, so keep this order exactly; getVersion adds versionId in front.
     */
    suspend fun getVersions(languageId: Long, organizationId: Long, tourId: Long, userId: Long): RepositoryResult<List<Version>>

    /**
     * Saving needs only languageId, not the organization, tour or user ids used on read.
     */
    suspend fun saveVersion(version: Version, languageId: Long): RepositoryResult<Boolean>

    suspend fun saveVersions(versions: List<Version>, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteVersion(version: Version, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteVersionById(versionId: Long, languageId: Long): RepositoryResult<Boolean>

    suspend fun deleteVersions(versions: List<Version>, languageId: Long): RepositoryResult<Boolean>

    // endregion

    // region VIEWED ITEM

    suspend fun getViewedItem(viewedItemId: Long): RepositoryResult<ViewedItem>

    suspend fun getViewedItems(): RepositoryResult<List<ViewedItem>>

    /**
     * Viewed items are reached per session, so getting one user's views means calling
     * getSessionsByUserId first and then this method for each session.
     */
    suspend fun getViewedItemsBySessionId(sessionId: Long): RepositoryResult<List<ViewedItem>>

    suspend fun saveViewedItem(viewedItem: ViewedItem): RepositoryResult<Boolean>

    suspend fun saveViewedItems(viewedItems: List<ViewedItem>): RepositoryResult<Boolean>

    suspend fun deleteViewedItem(viewedItem: ViewedItem): RepositoryResult<Boolean>

    suspend fun deleteViewedItemById(viewedItemId: Long): RepositoryResult<Boolean>

    suspend fun deleteViewedItems(viewedItems: List<ViewedItem>): RepositoryResult<Boolean>

    /**
     * Clears one session's viewed items, the counterpart of the per-user deletes in the other
     * regions.
     */
    suspend fun deleteViewedItemsBySessionId(sessionId: Long): RepositoryResult<Boolean>

    // endregion

    // region APP SETTINGS

    suspend fun getAppSettings(): RepositoryResult<AppSettings>

    /**
     * App settings have no id because there is a single object. getAppSettings returns it as
     * non-null, so an unset value reads back as its defaults or an Error.
     */
    suspend fun saveAppSettings(appSettings: AppSettings): RepositoryResult<Boolean>

    // endregion

    /// FILE
    suspend fun loadFile(filename: String): RepositoryResult<InputStream>
}
