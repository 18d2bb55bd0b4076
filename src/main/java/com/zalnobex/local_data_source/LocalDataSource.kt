/*
 * Declares the contract the rest of the program uses to read and change locally stored records,
 * with one block of suspend functions per record type and every result wrapped in LocalResult.
 * Most blocks share one shape: list all, fetch by id, fetch by a parent id, insert and upsert
 * yielding Long (List<Long> for lists), update and delete yielding Int, and delete by id or by
 * parent id. Translation blocks address one row by a pair of owner id and language id. The "with
 * translations" blocks return a Map from each record to its list of translations. The nested
 * LocalError enum names kinds of failure.
 */
package com.zalnobex.local_data_source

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
 * Because every record type sits behind this single interface and none of its members has a body,
 * each implementer must supply every method below, and adding a member forces a change in every
 * implementation. The annotation suppresses the function-count check named TooManyFunctions that
 * this size would otherwise trigger.
 */
@SuppressWarnings("TooManyFunctions")
interface LocalDataSource {

    // ANSWER_OPTION

    suspend fun getAnswerOptions(): LocalResult<List<AnswerOption>>
    /**
     * Every member is a suspend function, so callers need a coroutine or another suspend function.
     * The suspend modifier alone doesn't move work off the calling thread; that is up to the
     * implementation. Single-record lookups return the record type, not a list. A caller that must
     * tell an absent record from a read failure has to inspect what LocalResult carries, and
     * MODEL_NOT_FOUND in LocalError is the only not-found name the interface declares.
     */
    suspend fun getAnswerOptionById(id: Long): LocalResult<AnswerOption>
    /**
     * Filters options by the id of the question that owns them. It pairs with
     * deleteAnswerOptionsByQuestionId, which clears the same set in one call.
     */
    suspend fun getAnswerOptionsByQuestionId(questionId: Long): LocalResult<List<AnswerOption>>
    /**
     * A single insert yields a Long inside LocalResult, while the list form yields a List<Long>.
     * Code that handles both must unwrap them differently.
     */
    suspend fun insertAnswerOption(answerOption: AnswerOption): LocalResult<Long>
    /**
     * Upsert has exactly the same parameter and result types as insert, so a call site can switch
     * between the two without changing how it reads the Long.
     */
    suspend fun upsertAnswerOption(answerOption: AnswerOption): LocalResult<Long>
    /**
     * Batch counterpart of insertAnswerOption. It takes a List and returns a List<Long> rather
     * than one value.
     */
    suspend fun insertAnswerOptions(answerOptions: List<AnswerOption>): LocalResult<List<Long>>
    suspend fun upsertAnswerOptions(answerOptions: List<AnswerOption>): LocalResult<List<Long>>
    /**
     * Update and delete return Int, not Long. Their list forms also return a single Int for the
     * whole list rather than one value per element, so per-record outcomes aren't visible from a
     * batch call.
     */
    suspend fun updateAnswerOption(answerOption: AnswerOption): LocalResult<Int>
    suspend fun updateAnswerOptions(answerOptions: List<AnswerOption>): LocalResult<Int>
    suspend fun deleteAnswerOption(answerOption: AnswerOption): LocalResult<Int>
    suspend fun deleteAnswerOptions(answerOptions: List<AnswerOption>): LocalResult<Int>
    /**
     * Deleting by id needs only the Long key, so a record can be removed without loading it first.
     * The object form above needs a full AnswerOption instance.
     */
    suspend fun deleteAnswerOptionById(id: Long): LocalResult<Int>
    /**
     * Bulk delete scoped to one question. Like every other delete here, it reports a single Int.
     */
    suspend fun deleteAnswerOptionsByQuestionId(questionId: Long): LocalResult<Int>

    // ANSWER_OPTION_TRANSLATION

    suspend fun getAnswerOptionTranslations(): LocalResult<List<AnswerOptionTranslation>>
    /**
     * Takes two ids, the answer option's and the language's, and returns one
     * AnswerOptionTranslation. This id pair is how callers address a single translation throughout
     * the translation blocks.
     */
    suspend fun getAnswerOptionTranslationByAnswerOptionIdAndLanguageId(
        answerOptionId: Long,
        languageId: Long
    ): LocalResult<AnswerOptionTranslation>

    /**
     * Returns every translation of one answer option, across all languages, as a plain list
     * without the parent record. The WithTranslations queries below return both together.
     */
    suspend fun getAnswerOptionTranslationsByAnswerOptionId(answerOptionId: Long): LocalResult<List<AnswerOptionTranslation>>
    /**
     * Translation writes mirror the record writes: Long for one, List<Long> for a list, and Int
     * for update and delete.
     */
    suspend fun insertAnswerOptionTranslation(answerOptionTranslation: AnswerOptionTranslation): LocalResult<Long>
    suspend fun upsertAnswerOptionTranslation(answerOptionTranslation: AnswerOptionTranslation): LocalResult<Long>
    suspend fun insertAnswerOptionTranslations(answerOptionTranslations: List<AnswerOptionTranslation>): LocalResult<List<Long>>
    suspend fun upsertAnswerOptionTranslations(answerOptionTranslations: List<AnswerOptionTranslation>): LocalResult<List<Long>>
    suspend fun updateAnswerOptionTranslation(answerOptionTranslation: AnswerOptionTranslation): LocalResult<Int>
    suspend fun updateAnswerOptionTranslations(answerOptionTranslations: List<AnswerOptionTranslation>): LocalResult<Int>
    suspend fun deleteAnswerOptionTranslation(answerOptionTranslation: AnswerOptionTranslation): LocalResult<Int>
    suspend fun deleteAnswerOptionTranslations(answerOptionTranslations: List<AnswerOptionTranslation>): LocalResult<Int>
    /**
     * Removes the one translation addressed by the same id pair used in
     * getAnswerOptionTranslationByAnswerOptionIdAndLanguageId.
     */
    suspend fun deleteAnswerOptionTranslationByAnswerOptionIdAndLanguageId(
        answerOptionId: Long,
        languageId: Long
    ): LocalResult<Int>

    /**
     * Removes all translations of one answer option in one call, whatever their language.
     */
    suspend fun deleteAnswerOptionTranslationsByAnswerOptionId(answerOptionId: Long): LocalResult<Int>

    // ANSWER_OPTION_WITH_TRANSLATION

    suspend fun getAnswerOptionsWithTranslations(): LocalResult<Map<AnswerOption, List<AnswerOptionTranslation>>>
    /**
     * Although it takes a single id, this returns the same Map type as the list queries. Callers
     * read the option from the map's keys instead of receiving a lone object.
     */
    suspend fun getAnswerOptionWithTranslationsById(id: Long): LocalResult<Map<AnswerOption, List<AnswerOptionTranslation>>>
    /**
     * Narrows the Map to the options whose owning question matches questionId.
     */
    suspend fun getAnswerOptionsWithTranslationsByQuestionId(questionId: Long): LocalResult<Map<AnswerOption, List<AnswerOptionTranslation>>>
    /**
     * Takes only a language id. Unlike the ByQuestionIdAndLanguageId form, its parameters don't
     * narrow the Map to one question.
     */
    suspend fun getAnswerOptionsWithTranslationsByLanguageId(languageId: Long): LocalResult<Map<AnswerOption, List<AnswerOptionTranslation>>>
    /**
     * Applies both filters at once, the owning question and the language. This is the combination
     * a single question's options in one language need.
     */
    suspend fun getAnswerOptionsWithTranslationsByQuestionIdAndLanguageId(
        questionId: Long,
        languageId: Long
    ): LocalResult<Map<AnswerOption, List<AnswerOptionTranslation>>>

    /**
     * Uses the same id pair as the single translation lookup but returns the Map shape holding the
     * option with its translations. The name says Translation in the singular, yet each value is
     * still a List.
     */
    suspend fun getAnswerOptionWithTranslationByAnswerOptionIdAndLanguageId(
        answerOptionId: Long,
        languageId: Long
    ): LocalResult<Map<AnswerOption, List<AnswerOptionTranslation>>>

    // CONCLUDED_ITEM

    suspend fun getConcludedItems(): LocalResult<List<ConcludedItem>>
    /**
     * Concluded items are filtered by user id rather than by a content parent. This lookup and
     * deleteConcludedItemsByUserId act on one user's records.
     */
    suspend fun getConcludedItemsByUserId(userId: Long): LocalResult<List<ConcludedItem>>
    /**
     * Lookup by the concluded item's own id. It returns one ConcludedItem, not a list.
     */
    suspend fun getConcludedItemById(id: Long): LocalResult<ConcludedItem>
    suspend fun insertConcludedItem(concludedItem: ConcludedItem): LocalResult<Long>
    /**
     * Same parameter and result types as insertConcludedItem, so the two can be swapped at a call
     * site.
     */
    suspend fun upsertConcludedItem(concludedItem: ConcludedItem): LocalResult<Long>
    suspend fun insertConcludedItems(concludedItems: List<ConcludedItem>): LocalResult<List<Long>>
    suspend fun upsertConcludedItems(concludedItems: List<ConcludedItem>): LocalResult<List<Long>>
    suspend fun updateConcludedItem(concludedItem: ConcludedItem): LocalResult<Int>
    suspend fun updateConcludedItems(concludedItems: List<ConcludedItem>): LocalResult<Int>
    suspend fun deleteConcludedItem(concludedItem: ConcludedItem): LocalResult<Int>
    suspend fun deleteConcludedItems(concludedItems: List<ConcludedItem>): LocalResult<Int>
    suspend fun deleteConcludedItemById(id: Long): LocalResult<Int>
    /**
     * Clears every concluded item of one user. The same per-user bulk delete exists for downloads,
     * favorite items, answered questions and sessions.
     */
    suspend fun deleteConcludedItemsByUserId(userId: Long): LocalResult<Int>

    // DOWNLOAD

    suspend fun getDownloads(): LocalResult<List<Download>>
    /**
     * Downloads can be filtered two ways, by user id here or by version id below. Each filter has
     * a matching bulk delete further down.
     */
    suspend fun getDownloadsByUserId(userId: Long): LocalResult<List<Download>>
    /**
     * Filters downloads by the version id they refer to. A Version's id comes from getVersionById
     * or getVersionByCode.
     */
    suspend fun getDownloadsByVersionId(versionId: Long): LocalResult<List<Download>>
    suspend fun getDownloadById(id: Long): LocalResult<Download>
    suspend fun insertDownload(download: Download): LocalResult<Long>
    suspend fun upsertDownload(download: Download): LocalResult<Long>
    suspend fun insertDownloads(downloads: List<Download>): LocalResult<List<Long>>
    suspend fun upsertDownloads(downloads: List<Download>): LocalResult<List<Long>>
    suspend fun updateDownload(download: Download): LocalResult<Int>
    suspend fun updateDownloads(downloads: List<Download>): LocalResult<Int>
    suspend fun deleteDownload(download: Download): LocalResult<Int>
    suspend fun deleteDownloads(downloads: List<Download>): LocalResult<Int>
    suspend fun deleteDownloadById(id: Long): LocalResult<Int>
    /**
     * Removes every download tied to one version id. It takes a Long only, not a Version object.
     */
    suspend fun deleteDownloadsByVersionId(versionId: Long): LocalResult<Int>
    /**
     * Removes every download tied to one user id. It is the second bulk delete in this block,
     * beside the by-version one.
     */
    suspend fun deleteDownloadsByUserId(userId: Long): LocalResult<Int>

    // FAVORITE_ITEM

    suspend fun getFavoriteItems(): LocalResult<List<FavoriteItem>>
    /**
     * Returns all favorites of one user as a list.
     */
    suspend fun getFavoriteItemsByUserId(userId: Long): LocalResult<List<FavoriteItem>>
    suspend fun getFavoriteItemById(id: Long): LocalResult<FavoriteItem>
    /**
     * Looks up one FavoriteItem by the pair of item id and user id. A caller can check one
     * user–item combination without scanning the list from getFavoriteItemsByUserId.
     */
    suspend fun getFavoriteItemByItemIdAndUserId(itemId: Long, userId: Long): LocalResult<FavoriteItem>
    suspend fun insertFavoriteItem(favoriteItem: FavoriteItem): LocalResult<Long>
    suspend fun upsertFavoriteItem(favoriteItem: FavoriteItem): LocalResult<Long>
    suspend fun insertFavoriteItems(favoriteItems: List<FavoriteItem>): LocalResult<List<Long>>
    suspend fun upsertFavoriteItems(favoriteItems: List<FavoriteItem>): LocalResult<List<Long>>
    suspend fun updateFavoriteItem(favoriteItem: FavoriteItem): LocalResult<Int>
    suspend fun updateFavoriteItems(favoriteItems: List<FavoriteItem>): LocalResult<Int>
    suspend fun deleteFavoriteItem(favoriteItem: FavoriteItem): LocalResult<Int>
    suspend fun deleteFavoriteItems(favoriteItems: List<FavoriteItem>): LocalResult<Int>
    suspend fun deleteFavoriteItemById(id: Long): LocalResult<Int>
    /**
     * This block's only bulk delete is scoped by user. Removing a single favorite goes through the
     * id or object forms above.
     */
    suspend fun deleteFavoriteItemsByUserId(userId: Long): LocalResult<Int>

    // GALLERY_IMAGE

    suspend fun getGalleryImages(): LocalResult<List<GalleryImage>>
    /**
     * Gallery images are filtered by item id, the same parent used by questions and slideshow
     * images.
     */
    suspend fun getGalleryImagesByItemId(itemId: Long): LocalResult<List<GalleryImage>>
    /**
     * Fetches one gallery image by its own id.
     */
    suspend fun getGalleryImageById(id: Long): LocalResult<GalleryImage>
    suspend fun insertGalleryImage(galleryImage: GalleryImage): LocalResult<Long>
    suspend fun upsertGalleryImage(galleryImage: GalleryImage): LocalResult<Long>
    suspend fun insertGalleryImages(galleryImages: List<GalleryImage>): LocalResult<List<Long>>
    suspend fun upsertGalleryImages(galleryImages: List<GalleryImage>): LocalResult<List<Long>>
    suspend fun updateGalleryImage(galleryImage: GalleryImage): LocalResult<Int>
    suspend fun updateGalleryImages(galleryImages: List<GalleryImage>): LocalResult<Int>
    suspend fun deleteGalleryImage(galleryImage: GalleryImage): LocalResult<Int>
    suspend fun deleteGalleryImages(galleryImages: List<GalleryImage>): LocalResult<Int>
    suspend fun deleteGalleryImageById(id: Long): LocalResult<Int>
    /**
     * Removes every gallery image of one item in a single call.
     */
    suspend fun deleteGalleryImagesByItemId(itemId: Long): LocalResult<Int>

    // GALLERY_IMAGE_TRANSLATION

    suspend fun getGalleryImageTranslations(): LocalResult<List<GalleryImageTranslation>>
    /**
     * Addresses one gallery image translation by the image id and language id pair. It returns the
     * translation alone, without the image.
     */
    suspend fun getGalleryImageTranslationByGalleryImageIdAndLanguageId(
        galleryImageId: Long,
        languageId: Long
    ): LocalResult<GalleryImageTranslation>

    /**
     * All translations of one gallery image as a flat list, one entry per stored translation.
     */
    suspend fun getGalleryImageTranslationsByGalleryImageId(galleryImageId: Long): LocalResult<List<GalleryImageTranslation>>
    suspend fun insertGalleryImageTranslation(galleryImageTranslation: GalleryImageTranslation): LocalResult<Long>
    suspend fun upsertGalleryImageTranslation(galleryImageTranslation: GalleryImageTranslation): LocalResult<Long>
    suspend fun insertGalleryImageTranslations(galleryImageTranslations: List<GalleryImageTranslation>): LocalResult<List<Long>>
    suspend fun upsertGalleryImageTranslations(galleryImageTranslations: List<GalleryImageTranslation>): LocalResult<List<Long>>
    suspend fun updateGalleryImageTranslation(galleryImageTranslation: GalleryImageTranslation): LocalResult<Int>
    suspend fun updateGalleryImageTranslations(galleryImageTranslations: List<GalleryImageTranslation>): LocalResult<Int>
    suspend fun deleteGalleryImageTranslation(galleryImageTranslation: GalleryImageTranslation): LocalResult<Int>
    suspend fun deleteGalleryImageTranslations(galleryImageTranslations: List<GalleryImageTranslation>): LocalResult<Int>
    /**
     * Deletes the single translation matched by the image id and language id pair.
     */
    suspend fun deleteGalleryImageTranslationByGalleryImageIdAndLanguageId(
        galleryImageId: Long,
        languageId: Long
    ): LocalResult<Int>

    /**
     * Deletes all translations of one gallery image at once.
     */
    suspend fun deleteGalleryImageTranslationsByGalleryImageId(galleryImageId: Long): LocalResult<Int>

    // GALLERY_IMAGE_WITH_TRANSLATION

    suspend fun getGalleryImagesWithTranslations(): LocalResult<Map<GalleryImage, List<GalleryImageTranslation>>>
    /**
     * Narrows the Map to the images of one item.
     */
    suspend fun getGalleryImagesWithTranslationsByItemId(itemId: Long): LocalResult<Map<GalleryImage, List<GalleryImageTranslation>>>
    /**
     * Single-id query that still returns the Map type, so the image is read from the map's keys.
     */
    suspend fun getGalleryImageWithTranslationsById(id: Long): LocalResult<Map<GalleryImage, List<GalleryImageTranslation>>>
    /**
     * Language-only filter. Its parameters don't limit the Map to one item.
     */
    suspend fun getGalleryImagesWithTranslationsByLanguageId(languageId: Long): LocalResult<Map<GalleryImage, List<GalleryImageTranslation>>>
    /**
     * Filters by item and language together.
     */
    suspend fun getGalleryImagesWithTranslationsByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): LocalResult<Map<GalleryImage, List<GalleryImageTranslation>>>

    /**
     * Same id pair as the single translation lookup, returned in the Map shape. Each value stays a
     * List despite the singular name.
     */
    suspend fun getGalleryImageWithTranslationByGalleryImageIdAndLanguageId(
        galleryImageId: Long,
        languageId: Long
    ): LocalResult<Map<GalleryImage, List<GalleryImageTranslation>>>

    // ITEM

    suspend fun getItems(): LocalResult<List<Item>>
    /**
     * Items are filtered by section id. A section's id comes from the section block further down.
     */
    suspend fun getItemsBySectionId(sectionId: Long): LocalResult<List<Item>>
    /**
     * Lookup by the item's own id. It returns one Item.
     */
    suspend fun getItemById(id: Long): LocalResult<Item>
    suspend fun insertItem(item: Item): LocalResult<Long>
    suspend fun upsertItem(item: Item): LocalResult<Long>
    suspend fun insertItems(items: List<Item>): LocalResult<List<Long>>
    suspend fun upsertItems(items: List<Item>): LocalResult<List<Long>>
    suspend fun updateItem(item: Item): LocalResult<Int>
    suspend fun updateItems(items: List<Item>): LocalResult<Int>
    suspend fun deleteItem(item: Item): LocalResult<Int>
    suspend fun deleteItems(items: List<Item>): LocalResult<Int>
    suspend fun deleteItemById(id: Long): LocalResult<Int>
    /**
     * Deletes every item of one section. Its signature takes only the section id and mentions
     * nothing under those items; questions, images and translations each have their own ByItemId
     * or ById deletes.
     */
    suspend fun deleteItemsBySectionId(sectionId: Long): LocalResult<Int>

    // ITEM_TRANSLATION

    suspend fun getItemTranslations(): LocalResult<List<ItemTranslation>>
    /**
     * Looks up one item translation by item id and language id. It is the same key pair as the
     * other translation blocks, written on one line.
     */
    suspend fun getItemTranslationByItemIdAndLanguageId(itemId: Long, languageId: Long): LocalResult<ItemTranslation>
    /**
     * Every translation of one item, as a flat list.
     */
    suspend fun getItemTranslationsByItemId(itemId: Long): LocalResult<List<ItemTranslation>>
    suspend fun insertItemTranslation(itemTranslation: ItemTranslation): LocalResult<Long>
    suspend fun upsertItemTranslation(itemTranslation: ItemTranslation): LocalResult<Long>
    suspend fun insertItemTranslations(itemTranslations: List<ItemTranslation>): LocalResult<List<Long>>
    suspend fun upsertItemTranslations(itemTranslations: List<ItemTranslation>): LocalResult<List<Long>>
    suspend fun updateItemTranslation(itemTranslation: ItemTranslation): LocalResult<Int>
    suspend fun updateItemTranslations(itemTranslations: List<ItemTranslation>): LocalResult<Int>
    suspend fun deleteItemTranslation(itemTranslation: ItemTranslation): LocalResult<Int>
    suspend fun deleteItemTranslations(itemTranslations: List<ItemTranslation>): LocalResult<Int>
    /**
     * Removes the single translation matched by the item id and language id pair.
     */
    suspend fun deleteItemTranslationByItemIdAndLanguageId(itemId: Long, languageId: Long): LocalResult<Int>
    /**
     * Removes all translations of one item in one call.
     */
    suspend fun deleteItemTranslationsByItemId(itemId: Long): LocalResult<Int>

    // ITEM_WITH_TRANSLATIONS

    suspend fun getItemsWithTranslations(): LocalResult<Map<Item, List<ItemTranslation>>>
    /**
     * Narrows the Map to the items of one section.
     */
    suspend fun getItemsWithTranslationsBySectionId(sectionId: Long): LocalResult<Map<Item, List<ItemTranslation>>>
    /**
     * Takes one id but returns the Map type, so the item is read from its keys.
     */
    suspend fun getItemWithTranslationsById(id: Long): LocalResult<Map<Item, List<ItemTranslation>>>
    /**
     * Language-only filter. Nothing in its parameters restricts the result to one section.
     */
    suspend fun getItemsWithTranslationsByLanguageId(languageId: Long): LocalResult<Map<Item, List<ItemTranslation>>>
    /**
     * Filters by section and language together.
     */
    suspend fun getItemsWithTranslationsBySectionIdAndLanguageId(
        sectionId: Long,
        languageId: Long
    ): LocalResult<Map<Item, List<ItemTranslation>>>

    /**
     * Same key pair as getItemTranslationByItemIdAndLanguageId, returned as the Map of item to
     * translation list.
     */
    suspend fun getItemWithTranslationByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): LocalResult<Map<Item, List<ItemTranslation>>>

    // LANGUAGE

    suspend fun getLanguages(): LocalResult<List<Language>>
    /**
     * Lookup by the Long id. It returns a single Language.
     */
    suspend fun getLanguageById(id: Long): LocalResult<Language>
    /**
     * Language can also be fetched by a String code. Apart from the two Version code lookups, this
     * is the only String-keyed query in the interface.
     */
    suspend fun getLanguageByCode(code: String): LocalResult<Language>
    suspend fun insertLanguage(language: Language): LocalResult<Long>
    suspend fun upsertLanguage(language: Language): LocalResult<Long>
    suspend fun insertLanguages(languages: List<Language>): LocalResult<List<Long>>
    suspend fun upsertLanguages(languages: List<Language>): LocalResult<List<Long>>
    suspend fun updateLanguage(language: Language): LocalResult<Int>
    suspend fun updateLanguages(languages: List<Language>): LocalResult<Int>
    suspend fun deleteLanguage(language: Language): LocalResult<Int>
    suspend fun deleteLanguages(languages: List<Language>): LocalResult<Int>
    /**
     * This block deletes only by object, by list or by id, since it has no parent-id filter to
     * delete by.
     */
    suspend fun deleteLanguageById(id: Long): LocalResult<Int>

    // ORGANIZATION

    suspend fun getOrganizations(): LocalResult<List<Organization>>
    /**
     * Organizations have no parent-id filter, so the block offers only all, by id and the write
     * methods.
     */
    suspend fun getOrganizationById(id: Long): LocalResult<Organization>
    suspend fun insertOrganization(organization: Organization): LocalResult<Long>
    suspend fun upsertOrganization(organization: Organization): LocalResult<Long>
    suspend fun insertOrganizations(organizations: List<Organization>): LocalResult<List<Long>>
    suspend fun upsertOrganizations(organizations: List<Organization>): LocalResult<List<Long>>
    suspend fun updateOrganization(organization: Organization): LocalResult<Int>
    suspend fun updateOrganizations(organizations: List<Organization>): LocalResult<Int>
    suspend fun deleteOrganization(organization: Organization): LocalResult<Int>
    suspend fun deleteOrganizations(organizations: List<Organization>): LocalResult<Int>
    suspend fun deleteOrganizationById(id: Long): LocalResult<Int>

    // ORGANIZATION_TRANSLATION

    suspend fun getOrganizationTranslations(): LocalResult<List<OrganizationTranslation>>
    /**
     * Addresses one organization translation by organization id and language id.
     */
    suspend fun getOrganizationTranslationByOrganizationIdAndLanguageId(
        organizationId: Long,
        languageId: Long
    ): LocalResult<OrganizationTranslation>
    /**
     * Every translation of one organization as a flat list.
     */
    suspend fun getOrganizationTranslationsByOrganizationId(organizationId: Long): LocalResult<List<OrganizationTranslation>>
    suspend fun insertOrganizationTranslation(organizationTranslation: OrganizationTranslation): LocalResult<Long>
    suspend fun upsertOrganizationTranslation(organizationTranslation: OrganizationTranslation): LocalResult<Long>
    suspend fun insertOrganizationTranslations(organizationTranslations: List<OrganizationTranslation>): LocalResult<List<Long>>
    suspend fun upsertOrganizationTranslations(organizationTranslations: List<OrganizationTranslation>): LocalResult<List<Long>>
    suspend fun updateOrganizationTranslation(organizationTranslation: OrganizationTranslation): LocalResult<Int>
    suspend fun updateOrganizationTranslations(organizationTranslations: List<OrganizationTranslation>): LocalResult<Int>
    suspend fun deleteOrganizationTranslation(organizationTranslation: OrganizationTranslation): LocalResult<Int>
    suspend fun deleteOrganizationTranslations(organizationTranslations: List<OrganizationTranslation>): LocalResult<Int>
    /**
     * Removes the single translation matched by the organization id and language id pair.
     */
    suspend fun deleteOrganizationTranslationByOrganizationIdAndLanguageId(
        organizationId: Long,
        languageId: Long
    ): LocalResult<Int>

    /**
     * Removes all translations of one organization at once.
     */
    suspend fun deleteOrganizationTranslationsByOrganizationId(organizationId: Long): LocalResult<Int>

    // ORGANIZATION_WITH_TRANSLATION

    suspend fun getOrganizationsWithTranslations(): LocalResult<Map<Organization, List<OrganizationTranslation>>>
    /**
     * Single-id query returning the Map type; the organization is read from its keys.
     */
    suspend fun getOrganizationWithTranslationsById(id: Long): LocalResult<Map<Organization, List<OrganizationTranslation>>>
    /**
     * Language-only filter over all organizations.
     */
    suspend fun getOrganizationsWithTranslationsByLanguageId(languageId: Long): LocalResult<Map<Organization, List<OrganizationTranslation>>>
    /**
     * Same id pair as the single translation lookup, in the Map shape, with each value still a
     * List.
     */
    suspend fun getOrganizationWithTranslationByOrganizationIdAndLanguageId(
        organizationId: Long,
        languageId: Long
    ): LocalResult<Map<Organization, List<OrganizationTranslation>>>

    // QUESTION

    suspend fun getQuestions(): LocalResult<List<Question>>
    /**
     * Questions are filtered by item id, and answer options in turn by question id in the first
     * block.
     */
    suspend fun getQuestionsByItemId(itemId: Long): LocalResult<List<Question>>
    /**
     * Fetches one question by its own id.
     */
    suspend fun getQuestionById(id: Long): LocalResult<Question>
    suspend fun insertQuestion(question: Question): LocalResult<Long>
    suspend fun upsertQuestion(question: Question): LocalResult<Long>
    suspend fun insertQuestions(questions: List<Question>): LocalResult<List<Long>>
    suspend fun upsertQuestions(questions: List<Question>): LocalResult<List<Long>>
    suspend fun updateQuestion(question: Question): LocalResult<Int>
    suspend fun updateQuestions(questions: List<Question>): LocalResult<Int>
    suspend fun deleteQuestion(question: Question): LocalResult<Int>
    suspend fun deleteQuestions(questions: List<Question>): LocalResult<Int>
    suspend fun deleteQuestionById(id: Long): LocalResult<Int>
    /**
     * Removes every question of one item. Its answer options have their own
     * deleteAnswerOptionsByQuestionId.
     */
    suspend fun deleteQuestionsByItemId(itemId: Long): LocalResult<Int>

    // QUESTION_TRANSLATION

    suspend fun getQuestionTranslations(): LocalResult<List<QuestionTranslation>>
    /**
     * Addresses one question translation by question id and language id.
     */
    suspend fun getQuestionTranslationByQuestionIdAndLanguageId(
        questionId: Long,
        languageId: Long
    ): LocalResult<QuestionTranslation>

    /**
     * Every translation of one question as a flat list.
     */
    suspend fun getQuestionTranslationsByQuestionId(questionId: Long): LocalResult<List<QuestionTranslation>>
    suspend fun insertQuestionTranslation(questionTranslation: QuestionTranslation): LocalResult<Long>
    suspend fun upsertQuestionTranslation(questionTranslation: QuestionTranslation): LocalResult<Long>
    suspend fun insertQuestionTranslations(questionTranslations: List<QuestionTranslation>): LocalResult<List<Long>>
    suspend fun upsertQuestionTranslations(questionTranslations: List<QuestionTranslation>): LocalResult<List<Long>>
    suspend fun updateQuestionTranslation(questionTranslation: QuestionTranslation): LocalResult<Int>
    suspend fun updateQuestionTranslations(questionTranslations: List<QuestionTranslation>): LocalResult<Int>
    suspend fun deleteQuestionTranslation(questionTranslation: QuestionTranslation): LocalResult<Int>
    suspend fun deleteQuestionTranslations(questionTranslations: List<QuestionTranslation>): LocalResult<Int>
    /**
     * Removes the single translation matched by the question id and language id pair.
     */
    suspend fun deleteQuestionTranslationByQuestionIdAndLanguageId(questionId: Long, languageId: Long): LocalResult<Int>
    /**
     * Removes all translations of one question at once.
     */
    suspend fun deleteQuestionTranslationsByQuestionId(questionId: Long): LocalResult<Int>

    // QUESTION_WITH_TRANSLATIONS

    suspend fun getQuestionsWithTranslations(): LocalResult<Map<Question, List<QuestionTranslation>>>
    /**
     * Narrows the Map to the questions of one item.
     */
    suspend fun getQuestionsWithTranslationsByItemId(itemId: Long): LocalResult<Map<Question, List<QuestionTranslation>>>
    /**
     * Takes one id but returns the Map type.
     */
    suspend fun getQuestionWithTranslationsById(id: Long): LocalResult<Map<Question, List<QuestionTranslation>>>
    /**
     * Language-only filter. It isn't limited to one item.
     */
    suspend fun getQuestionsWithTranslationsByLanguageId(languageId: Long): LocalResult<Map<Question, List<QuestionTranslation>>>
    /**
     * Filters by item and language together.
     */
    suspend fun getQuestionsWithTranslationsByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): LocalResult<Map<Question, List<QuestionTranslation>>>

    /**
     * Same key pair as the single translation lookup, returned as the Map of question to
     * translation list.
     */
    suspend fun getQuestionWithTranslationByQuestionIdAndLanguageId(
        questionId: Long,
        languageId: Long
    ): LocalResult<Map<Question, List<QuestionTranslation>>>

    // QUESTION_ANSWERED

    suspend fun getQuestionsAnswered(): LocalResult<List<QuestionAnswered>>
    /**
     * Answered questions are filtered by user id, like concluded items.
     */
    suspend fun getQuestionsAnsweredByUserId(userId: Long): LocalResult<List<QuestionAnswered>>
    /**
     * Fetches one answered-question record by its own id.
     */
    suspend fun getQuestionAnsweredById(id: Long): LocalResult<QuestionAnswered>
    suspend fun insertQuestionAnswered(questionAnswered: QuestionAnswered): LocalResult<Long>
    suspend fun upsertQuestionAnswered(questionAnswered: QuestionAnswered): LocalResult<Long>
    /**
     * The plural puts "Questions" first, so the batch methods here are named
     * insertQuestionsAnswered, not insertQuestionAnswereds.
     */
    suspend fun insertQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): LocalResult<List<Long>>
    suspend fun upsertQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): LocalResult<List<Long>>
    suspend fun updateQuestionAnswered(questionAnswered: QuestionAnswered): LocalResult<Int>
    suspend fun updateQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): LocalResult<Int>
    suspend fun deleteQuestionAnswered(questionAnswered: QuestionAnswered): LocalResult<Int>
    suspend fun deleteQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): LocalResult<Int>
    suspend fun deleteQuestionAnsweredById(id: Long): LocalResult<Int>
    /**
     * Removes all answered-question records of one user in one call.
     */
    suspend fun deleteQuestionsAnsweredByUserId(userId: Long): LocalResult<Int>

    // SECTION

    suspend fun getSections(): LocalResult<List<Section>>
    /**
     * Sections are filtered by tour id. A tour's id comes from the tour block further down.
     */
    suspend fun getSectionsByTourId(tourId: Long): LocalResult<List<Section>>
    /**
     * Lookup by the section's own id. It returns one Section.
     */
    suspend fun getSectionById(id: Long): LocalResult<Section>
    suspend fun insertSection(section: Section): LocalResult<Long>
    suspend fun upsertSection(section: Section): LocalResult<Long>
    suspend fun insertSections(sections: List<Section>): LocalResult<List<Long>>
    suspend fun upsertSections(sections: List<Section>): LocalResult<List<Long>>
    suspend fun updateSection(section: Section): LocalResult<Int>
    suspend fun updateSections(sections: List<Section>): LocalResult<Int>
    suspend fun deleteSection(section: Section): LocalResult<Int>
    suspend fun deleteSections(sections: List<Section>): LocalResult<Int>
    suspend fun deleteSectionById(id: Long): LocalResult<Int>
    /**
     * Removes every section of one tour. It takes only the tour id.
     */
    suspend fun deleteSectionsByTourId(tourId: Long): LocalResult<Int>

    // SECTION_TRANSLATION

    suspend fun getSectionTranslations(): LocalResult<List<SectionTranslation>>
    /**
     * Addresses one section translation by section id and language id.
     */
    suspend fun getSectionTranslationBySectionIdAndLanguageId(
        sectionId: Long,
        languageId: Long
    ): LocalResult<SectionTranslation>

    /**
     * Every translation of one section as a flat list.
     */
    suspend fun getSectionTranslationsBySectionId(sectionId: Long): LocalResult<List<SectionTranslation>>
    suspend fun insertSectionTranslation(sectionTranslation: SectionTranslation): LocalResult<Long>
    suspend fun upsertSectionTranslation(sectionTranslation: SectionTranslation): LocalResult<Long>
    suspend fun insertSectionTranslations(sectionTranslations: List<SectionTranslation>): LocalResult<List<Long>>
    suspend fun upsertSectionTranslations(sectionTranslations: List<SectionTranslation>): LocalResult<List<Long>>
    suspend fun updateSectionTranslation(sectionTranslation: SectionTranslation): LocalResult<Int>
    suspend fun updateSectionTranslations(sectionTranslations: List<SectionTranslation>): LocalResult<Int>
    suspend fun deleteSectionTranslation(sectionTranslation: SectionTranslation): LocalResult<Int>
    suspend fun deleteSectionTranslations(sectionTranslations: List<SectionTranslation>): LocalResult<Int>
    /**
     * Removes the single translation matched by the section id and language id pair.
     */
    suspend fun deleteSectionTranslationBySectionIdAndLanguageId(sectionId: Long, languageId: Long): LocalResult<Int>
    /**
     * Removes all translations of one section at once.
     */
    suspend fun deleteSectionTranslationsBySectionId(sectionId: Long): LocalResult<Int>

    // SECTION_WITH_TRANSLATIONS

    suspend fun getSectionsWithTranslations(): LocalResult<Map<Section, List<SectionTranslation>>>
    /**
     * Narrows the Map to the sections of one tour.
     */
    suspend fun getSectionsWithTranslationsByTourId(tourId: Long): LocalResult<Map<Section, List<SectionTranslation>>>
    /**
     * Single-id query that still returns the Map type.
     */
    suspend fun getSectionWithTranslationsById(id: Long): LocalResult<Map<Section, List<SectionTranslation>>>
    /**
     * Language-only filter. It isn't limited to one tour.
     */
    suspend fun getSectionsWithTranslationsByLanguageId(languageId: Long): LocalResult<Map<Section, List<SectionTranslation>>>
    /**
     * Filters by tour and language together.
     */
    suspend fun getSectionsWithTranslationsByTourIdAndLanguageId(
        tourId: Long,
        languageId: Long
    ): LocalResult<Map<Section, List<SectionTranslation>>>

    /**
     * Same id pair as the single translation lookup, in the Map shape.
     */
    suspend fun getSectionWithTranslationBySectionIdAndLanguageId(
        sectionId: Long,
        languageId: Long
    ): LocalResult<Map<Section, List<SectionTranslation>>>

    // SESSION

    suspend fun getSessions(): LocalResult<List<Session>>
    /**
     * Sessions are filtered by user id, and viewed items by session id. Within this interface, the
     * way from a user to their viewed items is getSessionsByUserId followed by
     * getViewedItemsBySessionId.
     */
    suspend fun getSessionsByUserId(userId: Long): LocalResult<List<Session>>
    /**
     * Fetches one session by its own id.
     */
    suspend fun getSessionById(id: Long): LocalResult<Session>
    suspend fun insertSession(session: Session): LocalResult<Long>
    suspend fun upsertSession(session: Session): LocalResult<Long>
    suspend fun insertSessions(sessions: List<Session>): LocalResult<List<Long>>
    suspend fun upsertSessions(sessions: List<Session>): LocalResult<List<Long>>
    suspend fun updateSession(session: Session): LocalResult<Int>
    suspend fun updateSessions(sessions: List<Session>): LocalResult<Int>
    suspend fun deleteSession(session: Session): LocalResult<Int>
    suspend fun deleteSessions(sessions: List<Session>): LocalResult<Int>
    suspend fun deleteSessionById(id: Long): LocalResult<Int>
    /**
     * Takes a user id only. Viewed items are deleted per session through
     * deleteViewedItemsBySessionId.
     */
    suspend fun deleteSessionsByUserId(userId: Long): LocalResult<Int>

    // SLIDESHOW_IMAGE

    suspend fun getSlideshowImages(): LocalResult<List<SlideshowImage>>
    /**
     * Slideshow images are filtered by item id, the same parent as gallery images.
     */
    suspend fun getSlideshowImagesByItemId(itemId: Long): LocalResult<List<SlideshowImage>>
    /**
     * Fetches one slideshow image by its own id.
     */
    suspend fun getSlideshowImageById(id: Long): LocalResult<SlideshowImage>
    suspend fun insertSlideshowImage(slideshowImage: SlideshowImage): LocalResult<Long>
    suspend fun upsertSlideshowImage(slideshowImage: SlideshowImage): LocalResult<Long>
    suspend fun insertSlideshowImages(slideshowImages: List<SlideshowImage>): LocalResult<List<Long>>
    suspend fun upsertSlideshowImages(slideshowImages: List<SlideshowImage>): LocalResult<List<Long>>
    suspend fun updateSlideshowImage(slideshowImage: SlideshowImage): LocalResult<Int>
    suspend fun updateSlideshowImages(slideshowImages: List<SlideshowImage>): LocalResult<Int>
    suspend fun deleteSlideshowImage(slideshowImage: SlideshowImage): LocalResult<Int>
    suspend fun deleteSlideshowImages(slideshowImages: List<SlideshowImage>): LocalResult<Int>
    suspend fun deleteSlideshowImageById(id: Long): LocalResult<Int>
    /**
     * Removes every slideshow image of one item.
     */
    suspend fun deleteSlideshowImagesByItemId(itemId: Long): LocalResult<Int>

    // SLIDESHOW_IMAGE_TRANSLATION

    suspend fun getSlideshowImageTranslations(): LocalResult<List<SlideshowImageTranslation>>
    /**
     * Addresses one slideshow image translation by image id and language id.
     */
    suspend fun getSlideshowImageTranslationBySlideshowImageIdAndLanguageId(
        slideshowImageId: Long,
        languageId: Long
    ): LocalResult<SlideshowImageTranslation>

    /**
     * Every translation of one slideshow image as a flat list.
     */
    suspend fun getSlideshowImageTranslationsBySlideshowImageId(slideshowImageId: Long): LocalResult<List<SlideshowImageTranslation>>
    suspend fun insertSlideshowImageTranslation(slideshowImageTranslation: SlideshowImageTranslation): LocalResult<Long>
    suspend fun upsertSlideshowImageTranslation(slideshowImageTranslation: SlideshowImageTranslation): LocalResult<Long>
    suspend fun insertSlideshowImageTranslations(slideshowImageTranslations: List<SlideshowImageTranslation>): LocalResult<List<Long>>
    suspend fun upsertSlideshowImageTranslations(slideshowImageTranslations: List<SlideshowImageTranslation>): LocalResult<List<Long>>
    suspend fun updateSlideshowImageTranslation(slideshowImageTranslation: SlideshowImageTranslation): LocalResult<Int>
    suspend fun updateSlideshowImageTranslations(slideshowImageTranslations: List<SlideshowImageTranslation>): LocalResult<Int>
    suspend fun deleteSlideshowImageTranslation(slideshowImageTranslation: SlideshowImageTranslation): LocalResult<Int>
    suspend fun deleteSlideshowImageTranslations(slideshowImageTranslations: List<SlideshowImageTranslation>): LocalResult<Int>
    /**
     * Removes the single translation matched by the image id and language id pair.
     */
    suspend fun deleteSlideshowImageTranslationBySlideshowImageIdAndLanguageId(
        slideshowImageId: Long,
        languageId: Long
    ): LocalResult<Int>

    /**
     * Removes all translations of one slideshow image at once.
     */
    suspend fun deleteSlideshowImageTranslationsBySlideshowImageId(slideshowImageId: Long): LocalResult<Int>

    // SLIDESHOW_IMAGE_WITH_TRANSLATIONS

    suspend fun getSlideshowImagesWithTranslations(): LocalResult<Map<SlideshowImage, List<SlideshowImageTranslation>>>
    /**
     * Narrows the Map to the slideshow images of one item.
     */
    suspend fun getSlideshowImagesWithTranslationsByItemId(itemId: Long): LocalResult<Map<SlideshowImage, List<SlideshowImageTranslation>>>
    /**
     * Takes one id but returns the Map type.
     */
    suspend fun getSlideshowImageWithTranslationsById(id: Long): LocalResult<Map<SlideshowImage, List<SlideshowImageTranslation>>>
    /**
     * Language-only filter over all slideshow images.
     */
    suspend fun getSlideshowImagesWithTranslationsByLanguageId(languageId: Long): LocalResult<Map<SlideshowImage, List<SlideshowImageTranslation>>>
    /**
     * Filters by item and language together.
     */
    suspend fun getSlideshowImagesWithTranslationsByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): LocalResult<Map<SlideshowImage, List<SlideshowImageTranslation>>>

    /**
     * Same key pair as the single translation lookup, returned in the Map shape.
     */
    suspend fun getSlideshowImageWithTranslationBySlideshowImageIdAndLanguageId(
        slideshowImageId: Long,
        languageId: Long
    ): LocalResult<Map<SlideshowImage, List<SlideshowImageTranslation>>>

    // TOUR

    suspend fun getTours(): LocalResult<List<Tour>>
    /**
     * Tours are filtered by organization id. Sections below are filtered by tour id, and items by
     * section id.
     */
    suspend fun getToursByOrganizationId(organizationId: Long): LocalResult<List<Tour>>
    /**
     * Lookup by the tour's own id. It returns one Tour.
     */
    suspend fun getTourById(id: Long): LocalResult<Tour>
    suspend fun insertTour(tour: Tour): LocalResult<Long>
    suspend fun upsertTour(tour: Tour): LocalResult<Long>
    suspend fun insertTours(tours: List<Tour>): LocalResult<List<Long>>
    suspend fun upsertTours(tours: List<Tour>): LocalResult<List<Long>>
    suspend fun updateTour(tour: Tour): LocalResult<Int>
    suspend fun updateTours(tours: List<Tour>): LocalResult<Int>
    suspend fun deleteTour(tour: Tour): LocalResult<Int>
    suspend fun deleteTours(tours: List<Tour>): LocalResult<Int>
    suspend fun deleteTourById(id: Long): LocalResult<Int>
    /**
     * Removes every tour of one organization. It takes only the organization id.
     */
    suspend fun deleteToursByOrganizationId(organizationId: Long): LocalResult<Int>

    // TOUR_TRANSLATION

    suspend fun getTourTranslations(): LocalResult<List<TourTranslation>>
    /**
     * Addresses one tour translation by tour id and language id.
     */
    suspend fun getTourTranslationByTourIdAndLanguageId(tourId: Long, languageId: Long): LocalResult<TourTranslation>
    /**
     * Every translation of one tour as a flat list.
     */
    suspend fun getTourTranslationsByTourId(tourId: Long): LocalResult<List<TourTranslation>>
    suspend fun insertTourTranslation(tourTranslation: TourTranslation): LocalResult<Long>
    suspend fun upsertTourTranslation(tourTranslation: TourTranslation): LocalResult<Long>
    suspend fun insertTourTranslations(tourTranslations: List<TourTranslation>): LocalResult<List<Long>>
    suspend fun upsertTourTranslations(tourTranslations: List<TourTranslation>): LocalResult<List<Long>>
    suspend fun updateTourTranslation(tourTranslation: TourTranslation): LocalResult<Int>
    suspend fun updateTourTranslations(tourTranslations: List<TourTranslation>): LocalResult<Int>
    suspend fun deleteTourTranslation(tourTranslation: TourTranslation): LocalResult<Int>
    suspend fun deleteTourTranslations(tourTranslations: List<TourTranslation>): LocalResult<Int>
    /**
     * Removes the single translation matched by the tour id and language id pair.
     */
    suspend fun deleteTourTranslationByTourIdAndLanguageId(tourId: Long, languageId: Long): LocalResult<Int>
    /**
     * Removes all translations of one tour at once.
     */
    suspend fun deleteTourTranslationsByTourId(tourId: Long): LocalResult<Int>

    // TOUR_WITH_TRANSLATIONS

    suspend fun getToursWithTranslations(): LocalResult<Map<Tour, List<TourTranslation>>>
    /**
     * Narrows the Map to the tours of one organization.
     */
    suspend fun getToursWithTranslationsByOrganizationId(organizationId: Long): LocalResult<Map<Tour, List<TourTranslation>>>
    /**
     * Single-id query returning the Map type.
     */
    suspend fun getTourWithTranslationsById(id: Long): LocalResult<Map<Tour, List<TourTranslation>>>
    /**
     * Language-only filter. It isn't limited to one organization.
     */
    suspend fun getToursWithTranslationsByLanguageId(languageId: Long): LocalResult<Map<Tour, List<TourTranslation>>>
    /**
     * Filters by organization and language together.
     */
    suspend fun getToursWithTranslationsByOrganizationIdAndLanguageId(
        organizationId: Long,
        languageId: Long
    ): LocalResult<Map<Tour, List<TourTranslation>>>

    /**
     * Same id pair as the single translation lookup, in the Map shape.
     */
    suspend fun getTourWithTranslationByTourIdAndLanguageId(
        tourId: Long,
        languageId: Long
    ): LocalResult<Map<Tour, List<TourTranslation>>>

    // USER

    suspend fun getUsers(): LocalResult<List<User>>
    /**
     * User has no parent filter and no translation block, so users are fetched only all together
     * or by id.
     */
    suspend fun getUserById(id: Long): LocalResult<User>
    suspend fun insertUser(user: User): LocalResult<Long>
    suspend fun upsertUser(user: User): LocalResult<Long>
    suspend fun insertUsers(users: List<User>): LocalResult<List<Long>>
    suspend fun upsertUsers(users: List<User>): LocalResult<List<Long>>
    suspend fun updateUser(user: User): LocalResult<Int>
    suspend fun updateUsers(users: List<User>): LocalResult<Int>
    suspend fun deleteUser(user: User): LocalResult<Int>
    suspend fun deleteUsers(users: List<User>): LocalResult<Int>
    /**
     * Deletes one user by id. The per-user bulk deletes in the other blocks take the same Long id.
     */
    suspend fun deleteUserById(id: Long): LocalResult<Int>

    // VERSION

    suspend fun getVersions(): LocalResult<List<Version>>
    /**
     * Lookup by the Long id.
     */
    suspend fun getVersionById(id: Long): LocalResult<Version>
    /**
     * Version can also be fetched by a String code, in parallel with getLanguageByCode.
     */
    suspend fun getVersionByCode(code: String): LocalResult<Version>
    suspend fun insertVersion(version: Version): LocalResult<Long>
    suspend fun upsertVersion(version: Version): LocalResult<Long>
    suspend fun insertVersions(versions: List<Version>): LocalResult<List<Long>>
    suspend fun upsertVersions(versions: List<Version>): LocalResult<List<Long>>
    suspend fun updateVersion(version: Version): LocalResult<Int>
    suspend fun updateVersions(versions: List<Version>): LocalResult<Int>
    suspend fun deleteVersion(version: Version): LocalResult<Int>
    suspend fun deleteVersions(versions: List<Version>): LocalResult<Int>
    /**
     * Deletes one version by id. Downloads that refer to it have their own
     * deleteDownloadsByVersionId.
     */
    suspend fun deleteVersionById(id: Long): LocalResult<Int>

    // VERSION_TRANSLATION

    suspend fun getVersionTranslations(): LocalResult<List<VersionTranslation>>
    /**
     * Addresses one version translation by version id and language id.
     */
    suspend fun getVersionTranslationByVersionIdAndLanguageId(versionId: Long, languageId: Long): LocalResult<VersionTranslation>
    /**
     * Every translation of one version as a flat list.
     */
    suspend fun getVersionTranslationsByVersionId(versionId: Long): LocalResult<List<VersionTranslation>>
    suspend fun insertVersionTranslation(versionTranslation: VersionTranslation): LocalResult<Long>
    suspend fun upsertVersionTranslation(versionTranslation: VersionTranslation): LocalResult<Long>
    suspend fun insertVersionTranslations(versionTranslations: List<VersionTranslation>): LocalResult<List<Long>>
    suspend fun upsertVersionTranslations(versionTranslations: List<VersionTranslation>): LocalResult<List<Long>>
    suspend fun updateVersionTranslation(versionTranslation: VersionTranslation): LocalResult<Int>
    suspend fun updateVersionTranslations(versionTranslations: List<VersionTranslation>): LocalResult<Int>
    suspend fun deleteVersionTranslation(versionTranslation: VersionTranslation): LocalResult<Int>
    suspend fun deleteVersionTranslations(versionTranslations: List<VersionTranslation>): LocalResult<Int>
    /**
     * Removes the single translation matched by the version id and language id pair.
     */
    suspend fun deleteVersionTranslationByVersionIdAndLanguageId(versionId: Long, languageId: Long): LocalResult<Int>
    /**
     * Removes all translations of one version at once.
     */
    suspend fun deleteVersionTranslationsByVersionId(versionId: Long): LocalResult<Int>

    // VERSION_WITH_TRANSLATIONS

    suspend fun getVersionsWithTranslations(): LocalResult<Map<Version, List<VersionTranslation>>>
    /**
     * Single-id query returning the Map type.
     */
    suspend fun getVersionWithTranslationsById(id: Long): LocalResult<Map<Version, List<VersionTranslation>>>
    /**
     * The only WithTranslations query keyed by a String rather than an id. It returns the same Map
     * shape as its siblings.
     */
    suspend fun getVersionWithTranslationsByCode(code: String): LocalResult<Map<Version, List<VersionTranslation>>>
    /**
     * Language-only filter over all versions.
     */
    suspend fun getVersionsWithTranslationsByLanguageId(languageId: Long): LocalResult<Map<Version, List<VersionTranslation>>>
    /**
     * Same key pair as the single translation lookup, in the Map shape.
     */
    suspend fun getVersionWithTranslationByVersionIdAndLanguageId(
        versionId: Long,
        languageId: Long
    ): LocalResult<Map<Version, List<VersionTranslation>>>

    // VIEWED_ITEM

    suspend fun getViewedItems(): LocalResult<List<ViewedItem>>
    /**
     * Viewed items are filtered by session id, unlike the per-user records above.
     */
    suspend fun getViewedItemsBySessionId(sessionId: Long): LocalResult<List<ViewedItem>>
    /**
     * Fetches one viewed item by its own id.
     */
    suspend fun getViewedItemById(id: Long): LocalResult<ViewedItem>
    suspend fun insertViewedItem(viewedItem: ViewedItem): LocalResult<Long>
    suspend fun upsertViewedItem(viewedItem: ViewedItem): LocalResult<Long>
    suspend fun insertViewedItems(viewedItems: List<ViewedItem>): LocalResult<List<Long>>
    suspend fun upsertViewedItems(viewedItems: List<ViewedItem>): LocalResult<List<Long>>
    suspend fun updateViewedItem(viewedItem: ViewedItem): LocalResult<Int>
    suspend fun updateViewedItems(viewedItems: List<ViewedItem>): LocalResult<Int>
    suspend fun deleteViewedItem(viewedItem: ViewedItem): LocalResult<Int>
    suspend fun deleteViewedItems(viewedItems: List<ViewedItem>): LocalResult<Int>
    suspend fun deleteViewedItemById(id: Long): LocalResult<Int>
    /**
     * Removes all viewed items of one session in one call.
     */
    suspend fun deleteViewedItemsBySessionId(sessionId: Long): LocalResult<Int>

    /**
     * Nested inside the interface, so outside code names it LocalDataSource.LocalError. A when
     * expression over it must cover all nine constants or add an else branch, so adding a constant
     * breaks such exhaustive whens at compile time.
     */
    enum class LocalError {
        // By name, the first five constants line up with the method verbs above: creating with
        // insert, updating with update, creating-or-updating with upsert, deleting with delete and
        // loading with get. FAILED_INSERT and FAILED_UPDATE sit beside CREATING_MODEL_ERROR and
        // UPDATING_MODEL_ERROR, so code that maps failures must check whichever constant of each
        // pair the implementation produces.
        CREATING_MODEL_ERROR,
        UPDATING_MODEL_ERROR,
        CREATING_OR_UPDATING_MODEL_ERROR,
        DELETING_MODEL_ERROR,
        LOADING_MODEL_ERROR,
        UNKNOWN_ERROR,
        MODEL_NOT_FOUND,
        FAILED_INSERT,
        FAILED_UPDATE
    }
}
