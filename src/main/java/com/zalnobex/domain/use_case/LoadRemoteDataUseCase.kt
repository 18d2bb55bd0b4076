/*
 * Refreshes the stored content of the current organization from its remote server, for the current
 * language. The public invoke checks connectivity, then reads the app settings, the current
 * language and the stored organization through the repository, and downloads the organization tree
 * using that organization's API key. It flattens the tree of tours, sections, items, slideshow
 * images, gallery images, questions and answer options into one list per type, adding a local
 * folder prefix to file fields. It then saves each list in parent-to-child order. Each private
 * helper wraps one repository call, and the first Error met stops the run and is returned as is.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.device.InternetConnectionManager
import com.zalnobex.domain.model.AnswerOption
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.GalleryImage
import com.zalnobex.domain.model.Item
import com.zalnobex.domain.model.Language
import com.zalnobex.domain.model.Organization
import com.zalnobex.domain.model.Question
import com.zalnobex.domain.model.Section
import com.zalnobex.domain.model.SlideshowImage
import com.zalnobex.domain.model.Tour
import com.zalnobex.domain.util.DomainError
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

/**
 * Keeps no state between runs apart from its two dependencies; each invoke builds fresh local
 * lists, so repeated calls do not share collected data.
 */
class LoadRemoteDataUseCase(
    private val repository: Repository,
    private val internetConnectionManager: InternetConnectionManager
) {
    /**
     * Returns Success(true) only when every step succeeds; otherwise it returns the first Error
     * met and skips all later steps. The steps must run in this order because each needs the one
     * before: settings give the language and organization ids, the language gives the id and code
     * for the download, and the stored organization gives the API key.
     */
    suspend operator fun invoke(): DomainResult<Boolean> {
        //check if there is a connection
        if(internetConnectionManager.hasInternetConnection() == false) {
            // Checked before any repository read, so no stored data is touched and no remote
            // request is attempted without a connection.
            return DomainResult.Error(DomainError.NETWORK_CONNECTION_UNAVAILABLE_ERROR)
        }

        //get app settings
        val appSettings: AppSettings
        // Settings supply currentLanguageId, currentOrganizationId and filesDir, and all three are
        // used further down.
        val getAppSettingsResult = getAppSettings()
        if(getAppSettingsResult is DomainResult.Error) {
            // The Error is passed back unchanged, carrying the domain error already converted
            // inside getAppSettings.
            return getAppSettingsResult
        } else {
            // The explicit cast narrows the result so that data can be read; it cannot fail here
            // because the Error case has already returned.
            getAppSettingsResult as DomainResult.Success
            appSettings = getAppSettingsResult.data
        }

        //get language
        val language: Language
        // The language is looked up by the id kept in settings. Its id tags every later read and
        // save, and its code is sent only to the remote load.
        val getLanguageResult = getLanguage(appSettings.currentLanguageId)
        if(getLanguageResult is DomainResult.Error) {
            return getLanguageResult
        } else {
            // Same narrowing as for settings: reached only when the lookup did not return Error.
            getLanguageResult as DomainResult.Success
            language = getLanguageResult.data
        }

        //get organization
        val organization: Organization
        // The stored organization is read for the current language. It provides remoteApiKey for
        // the download and the locally kept fields that are merged into the saved copy below.
        val getOrganizationResult = getOrganization(appSettings.currentOrganizationId, language.id)
        if(getOrganizationResult is DomainResult.Error) {
            return getOrganizationResult
        } else {
            // Reached only on Success, so organization.remoteApiKey is available for the remote
            // call that follows.
            getOrganizationResult as DomainResult.Success
            organization = getOrganizationResult.data
        }

        //load organization from server
        val loadOrganizationResult = loadOrganizationFromRemoteServer(
            languageId = language.id,
            languageCode = language.code,
            organizationApiKey = organization.remoteApiKey
        )
        // Nothing has been saved at this point, so a failed download leaves the stored content as
        // it was.
        if(loadOrganizationResult is DomainResult.Error) {
            return loadOrganizationResult
        } else {
            loadOrganizationResult as DomainResult.Success
            // _organization is the downloaded copy, and organization without the underscore is the
            // stored one. In the merged Organization below, id, position, logo, image, the titles,
            // subtitles, textual and additional descriptions, and remoteApiKey come from the
            // stored copy. Every other field comes from the download, and only map gets the path
            // prefix.
            val _organization = loadOrganizationResult.data

            //entities
            val organizations = mutableListOf<Organization>()
            // Together with organizations, these lists hold one flat batch per entity type, filled
            // by the nested walk below. Parent objects still carry their child lists as
            // downloaded: Organization.tours, Tour.sections, Section.items, and Item's slideshow,
            // gallery and question lists keep unprefixed paths. Only the flat lists hold full
            // paths.
            val tours = mutableListOf<Tour>()
            val sections = mutableListOf<Section>()
            val items = mutableListOf<Item>()
            val slideshowImages = mutableListOf<SlideshowImage>()
            val galleryImages = mutableListOf<GalleryImage>()
            val questions = mutableListOf<Question>()
            // The prefix is filesDir, then the organization id as text, then a slash. Nothing is
            // inserted between filesDir and the id, so filesDir must end with a separator. For
            // example, filesDir "/files/" and id 7 give "/files/7/", and a server value
            // "img/a.jpg" becomes "/files/7/img/a.jpg".
            val answerOptions = mutableListOf<AnswerOption>()

            //used to concatenate the server fies dir with the local files dir
            val serverAndLocalFullPath =
                appSettings.filesDir + appSettings.currentOrganizationId + "/"

            //organization
            organizations.add(
                Organization(
                    id = organization.id,
                    position = organization.position,
                    logo = organization.logo, //local image
                    image = organization.image, //local image
                    title = organization.title,
                    customizedTitle = organization.customizedTitle,
                    subtitle = organization.subtitle,
                    customizedSubtitle = organization.customizedSubtitle,
                    textualDescription = organization.textualDescription,
                    additionalInformation = organization.additionalInformation,
                    whoAreWeDescription = _organization.whoAreWeDescription,
                    informationDescription = _organization.informationDescription,
                    accessibilityDescription = _organization.accessibilityDescription,
                    creditsDescription = _organization.creditsDescription,
                    extra1 = _organization.extra1,
                    extra2 = _organization.extra2,
                    extra3 = _organization.extra3,
                    extra4 = _organization.extra4,
                    facebookUrl = _organization.facebookUrl,
                    instagramUrl = _organization.instagramUrl,
                    twitterUrl = _organization.twitterUrl,
                    youtubeUrl = _organization.youtubeUrl,
                    websiteUrl = _organization.websiteUrl,
                    remoteApiKey = organization.remoteApiKey,
                    map = serverAndLocalFullPath + _organization.map, //make the full path
                    southWestCornerLatitude = _organization.southWestCornerLatitude,
                    southWestCornerLongitude = _organization.southWestCornerLongitude,
                    northEastCornerLatitude = _organization.northEastCornerLatitude,
                    northEastCornerLongitude = _organization.northEastCornerLongitude,
                    minZoom = _organization.minZoom,
                    maxZoom = _organization.maxZoom,
                    shape = _organization.shape,
                    initialLatitude = _organization.initialLatitude,
                    initialLongitude = _organization.initialLongitude,
                    initialZoom= _organization.initialZoom,
                    unlockCode = _organization.unlockCode,
                    deleteVersionCode = _organization.deleteVersionCode,
                    correctQuestions = _organization.correctQuestions,
                    beacons  = _organization.beacons,
                    tours = _organization.tours
                )
            )

            //tours
            _organization.tours.forEach { tour ->
                tours.add(
                    Tour(
                        id = tour.id,
                        position = tour.position,
                        image = serverAndLocalFullPath + tour.image,//make the full path
                        title = tour.title,
                        customizedTitle = tour.customizedTitle,
                        subtitle = tour.subtitle,
                        customizedSubtitle = tour.customizedSubtitle,
                        textualDescription = tour.textualDescription,
                        additionalInformation = tour.additionalInformation,
                        color = tour.color,
                        path = tour.path,
                        alternativePath = tour.alternativePath,
                        locationCoordinates = tour.locationCoordinates,
                        zoom = tour.zoom,
                        difficulty = tour.difficulty,
                        duration = tour.duration,
                        distance = tour.distance,
                        contentUsageTime = tour.contentUsageTime,
                        correctQuestions = tour.correctQuestions,
                        sections = tour.sections,
                        organizationId = tour.organizationId
                    )
                )

                //sections
                tour.sections.forEach { section ->
                    sections.add(
                        Section(
                            id = section.id,
                            position = section.position,
                            color = section.color,
                            image = serverAndLocalFullPath + section.image, //make the full path
                            title = section.title,
                            subtitle = section.subtitle,
                            items = section.items,
                            tourId = section.tourId
                        )
                    )

                    //items
                    section.items.forEach { item ->
                        items.add(
                            Item(
                                id = item.id,
                                position = item.position,
                                color = item.color,
                                listImage = serverAndLocalFullPath + item.listImage, //make the full path
                                thumbnailImage = serverAndLocalFullPath + item.thumbnailImage, //make the full path
                                baseImage = serverAndLocalFullPath + item.baseImage, //make the full path
                                socialNetworksImage = serverAndLocalFullPath + item.socialNetworksImage, //make the full path
                                title = item.title,
                                subtitle = item.subtitle,
                                generalVersionTextualDescription = item.generalVersionTextualDescription,
                                generalVersionAudio = serverAndLocalFullPath + item.generalVersionAudio, //make the full path
                                audioDescriptionVersionTextualDescription = item.audioDescriptionVersionTextualDescription,
                                audioDescriptionVersionAudio = serverAndLocalFullPath + item.audioDescriptionVersionAudio, //make the full path
                                signLanguageVersionTextualDescription = item.signLanguageVersionTextualDescription,
                                signLanguageVersionVideo = serverAndLocalFullPath + item.signLanguageVersionVideo, //make the full path
                                childishVersionTextualDescription = item.childishVersionTextualDescription,
                                childishVersionAudio = serverAndLocalFullPath + item.childishVersionAudio, //make the full path
                                type = item.type,
                                bluetoothId = item.bluetoothId,
                                priority = item.priority,
                                locationCoordinates = item.locationCoordinates,
                                gpsRadius = item.gpsRadius,
                                gpsDirection = item.gpsDirection,
                                isFavorite = item.isFavorite,
                                isConcluded = item.isConcluded,
                                slideshowImages = item.slideshowImages,
                                galleryImages = item.galleryImages,
                                questions = item.questions,
                                sectionId = item.sectionId
                            )
                        )

                        //slideshow images
                        item.slideshowImages.forEach { slideshowImage ->
                            slideshowImages.add(
                                SlideshowImage(
                                    id = slideshowImage.id,
                                    image = serverAndLocalFullPath + slideshowImage.image, //make the full path,
                                    entryTime = slideshowImage.entryTime,
                                    itemId = slideshowImage.itemId
                                )
                            )
                        }

                        //gallery images
                        item.galleryImages.forEach { galleryImage ->
                            galleryImages.add(
                                GalleryImage(
                                    id = galleryImage.id,
                                    position = galleryImage.position,
                                    image = serverAndLocalFullPath + galleryImage.image, //make the full path,
                                    description = galleryImage.description,
                                    itemId = galleryImage.itemId
                                )
                            )
                        }

                        //questions
                        item.questions.forEach { question ->
                            questions.add(
                                Question(
                                    id = question.id,
                                    position = question.position,
                                    image = serverAndLocalFullPath + question.image, //make the full path,
                                    question = question.question,
                                    answerOptions = question.answerOptions,
                                    itemId = question.itemId
                                )
                            )

                            //answer options
                            question.answerOptions.forEach { answerOption ->
                                answerOptions.add(answerOption)
                            }
                        }
                    }
                }
            }

            //save data
            val saveOrganizationsResult = saveOrganizations(organizations, language.id)
            // The saves run parents before children: organizations, tours, sections, items, then
            // slideshow images, gallery images, questions and answer options. Only the Error case
            // is checked, and the Boolean inside a Success is not read. A failure stops the
            // remaining saves, and nothing here undoes the batches already written, so stored
            // content can end up partly refreshed.
            if(saveOrganizationsResult is DomainResult.Error) {
                return saveOrganizationsResult
            }

            // Tours are saved right after their organization and before the sections that
            // reference them through tourId.
            val saveToursResult = saveTours(tours, language.id)
            if(saveToursResult is DomainResult.Error) {
                return saveToursResult
            }

            // Sections come after tours and before the items that point to them through sectionId.
            val saveSectionsResult = saveSections(sections, language.id)
            if(saveSectionsResult is DomainResult.Error) {
                return saveSectionsResult
            }

            // Items are saved before the three item-level batches, which reference them through
            // itemId.
            val saveItemsResult = saveItems(items, language.id)
            if(saveItemsResult is DomainResult.Error) {
                return saveItemsResult
            }

            // Slideshow images keep their entryTime as downloaded; only the image path was
            // prefixed.
            val saveSlideshowImagesResult = saveSlideshowImages(slideshowImages, language.id)
            if(saveSlideshowImagesResult is DomainResult.Error) {
                return saveSlideshowImagesResult
            }

            val saveGalleryImagesResult = saveGalleryImages(galleryImages, language.id)
            if(saveGalleryImagesResult is DomainResult.Error) {
                return saveGalleryImagesResult
            }

            // Questions are saved before their answer options. The nested answerOptions inside
            // each question are the unprefixed downloaded objects.
            val saveQuestionsResult = saveQuestions(questions, language.id)
            if(saveQuestionsResult is DomainResult.Error) {
                return saveQuestionsResult
            }

            // The answerOptions list holds the downloaded objects themselves, not rebuilt copies,
            // and no field in them was prefixed. This is the final batch.
            val saveAnswerOptionsResult = saveAnswerOptions(answerOptions, language.id)
            if(saveAnswerOptionsResult is DomainResult.Error) {
                return saveAnswerOptionsResult
            }
        }

        // Reached only after the download and all eight saves returned Success.
        return DomainResult.Success(true)
    }

    /**
     * Every private helper follows the same pattern: call one repository method, pass Success data
     * through unchanged, and convert a repository error into a DomainError with
     * TreatRepositoryErrorHelper.treatError. This way invoke only ever handles DomainResult
     * values. The when covers both result cases, so it can be used directly as the return value.
     */
    private suspend fun getAppSettings() : DomainResult<AppSettings> {
        return when(val getAppSettingsResult = repository.getAppSettings()) {
            is RepositoryResult.Success -> {
                DomainResult.Success(getAppSettingsResult.data)
            }
            is RepositoryResult.Error -> {
                DomainResult.Error(TreatRepositoryErrorHelper.treatError(getAppSettingsResult.error))
            }
        }
    }

    /**
     * Looks the language up only by id. The returned Language supplies both the id used for every
     * save and the code sent to the remote load.
     */
    private suspend fun getLanguage(languageId: Long) : DomainResult<Language> {
        return when(val getLanguageResult = repository.getLanguage(languageId)) {
            is RepositoryResult.Success -> {
                DomainResult.Success(getLanguageResult.data)
            }
            is RepositoryResult.Error -> {
                DomainResult.Error(TreatRepositoryErrorHelper.treatError(getLanguageResult.error))
            }
        }
    }

    /**
     * Takes both the organization id and the language id, so the organization comes back as stored
     * for that language. Its remoteApiKey and local display fields depend on that choice.
     */
    private suspend fun getOrganization(organizationId: Long, languageId: Long) : DomainResult<Organization> {
        return when(val getOrganizationToUpdateResult = repository.getOrganization(organizationId, languageId)) {
            is RepositoryResult.Success -> {
                DomainResult.Success(getOrganizationToUpdateResult.data)
            }
            is RepositoryResult.Error -> {
                DomainResult.Error(
                    TreatRepositoryErrorHelper.treatError(getOrganizationToUpdateResult.error)
                )
            }
        }
    }

    /**
     * This is the only remote call in the flow. The language id, language code and API key are
     * passed straight to the repository, and its result or error is converted like the local
     * reads.
     */
    private suspend fun loadOrganizationFromRemoteServer(
        languageId: Long, languageCode: String, organizationApiKey: String
    ): DomainResult<Organization> {
        return when(val loadOrganizationResult = repository.loadOrganization(languageId, languageCode, organizationApiKey)) {
            is RepositoryResult.Success -> {
                DomainResult.Success(loadOrganizationResult.data)
            }
            is RepositoryResult.Error -> {
                DomainResult.Error(TreatRepositoryErrorHelper.treatError(loadOrganizationResult.error))
            }
        }
    }

    /**
     * Each save helper takes the language id together with its list, so every batch goes to the
     * repository tagged with the language it was downloaded for.
     */
    private suspend fun saveOrganizations(
        organizations: List<Organization>, languageId: Long
    ): DomainResult<Boolean> {
        return when(val saveOrganizationsResult = repository.saveOrganizations(organizations, languageId)) {
            is RepositoryResult.Success -> {
                DomainResult.Success(saveOrganizationsResult.data)
            }
            is RepositoryResult.Error -> {
                DomainResult.Error(TreatRepositoryErrorHelper.treatError(saveOrganizationsResult.error))
            }
        }
    }

    /**
     * Receives tours whose image fields already carry the full local prefix built in invoke.
     */
    private suspend fun saveTours(
        tours: List<Tour>, languageId: Long
    ): DomainResult<Boolean> {
        return when(val saveToursResult = repository.saveTours(tours, languageId)) {
            is RepositoryResult.Success -> {
                DomainResult.Success(saveToursResult.data)
            }
            is RepositoryResult.Error -> {
                DomainResult.Error(TreatRepositoryErrorHelper.treatError(saveToursResult.error))
            }
        }
    }

    /**
     * Receives sections with prefixed image paths; their nested items are the unmodified
     * downloaded objects.
     */
    private suspend fun saveSections(
        sections: List<Section>, languageId: Long
    ): DomainResult<Boolean> {
        return when(val saveSectionsResult = repository.saveSections(sections, languageId)) {
            is RepositoryResult.Success -> {
                DomainResult.Success(saveSectionsResult.data)
            }
            is RepositoryResult.Error -> {
                DomainResult.Error(TreatRepositoryErrorHelper.treatError(saveSectionsResult.error))
            }
        }
    }

    /**
     * Receives items in which all four image fields and the four audio or video fields are
     * prefixed.
     */
    private suspend fun saveItems(
        items: List<Item>, languageId: Long
    ): DomainResult<Boolean> {
        return when(val saveItemsResult = repository.saveItems(items, languageId)) {
            is RepositoryResult.Success -> {
                DomainResult.Success(saveItemsResult.data)
            }
            is RepositoryResult.Error -> {
                DomainResult.Error(TreatRepositoryErrorHelper.treatError(saveItemsResult.error))
            }
        }
    }

    /**
     * Receives slideshow images collected from every item of every section and tour, in traversal
     * order.
     */
    private suspend fun saveSlideshowImages(
        slideshowImages: List<SlideshowImage>, languageId: Long
    ): DomainResult<Boolean> {
        return when(val saveSlideshowImagesResult = repository.saveSlideshowImages(slideshowImages, languageId)) {
            is RepositoryResult.Success -> {
                DomainResult.Success(saveSlideshowImagesResult.data)
            }
            is RepositoryResult.Error -> {
                DomainResult.Error(TreatRepositoryErrorHelper.treatError(saveSlideshowImagesResult.error))
            }
        }
    }

    /**
     * Receives gallery images with prefixed paths, gathered across all items into a single batch.
     */
    private suspend fun saveGalleryImages(
        galleryImages: List<GalleryImage>, languageId: Long
    ): DomainResult<Boolean> {
        return when(val saveGalleryImagesResult = repository.saveGalleryImages(galleryImages, languageId)) {
            is RepositoryResult.Success -> {
                DomainResult.Success(saveGalleryImagesResult.data)
            }
            is RepositoryResult.Error -> {
                DomainResult.Error(TreatRepositoryErrorHelper.treatError(saveGalleryImagesResult.error))
            }
        }
    }

    /**
     * Receives questions with prefixed image paths; they are saved before the answer options that
     * belong to them.
     */
    private suspend fun saveQuestions(
        questions: List<Question>, languageId: Long
    ): DomainResult<Boolean> {
        return when(val saveQuestionsResult = repository.saveQuestions(questions, languageId)) {
            is RepositoryResult.Success -> {
                DomainResult.Success(saveQuestionsResult.data)
            }
            is RepositoryResult.Error -> {
                DomainResult.Error(TreatRepositoryErrorHelper.treatError(saveQuestionsResult.error))
            }
        }
    }

    /**
     * Receives answer options exactly as downloaded, gathered from every question in one batch and
     * saved last.
     */
    private suspend fun saveAnswerOptions(
        answerOptions: List<AnswerOption>, languageId: Long
    ): DomainResult<Boolean> {
        return when(val saveAnswerOptionsResult = repository.saveAnswerOptions(answerOptions, languageId)) {
            is RepositoryResult.Success -> {
                DomainResult.Success(saveAnswerOptionsResult.data)
            }
            is RepositoryResult.Error -> {
                DomainResult.Error(TreatRepositoryErrorHelper.treatError(saveAnswerOptionsResult.error))
            }
        }
    }
}
