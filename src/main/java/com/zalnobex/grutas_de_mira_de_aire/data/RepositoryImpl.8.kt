package com.zalnobex.grutas_de_mira_de_aire.data

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AnswerOption
import com.zalnobex.domain.model.GalleryImage
import com.zalnobex.domain.model.Item
import com.zalnobex.domain.model.Organization
import com.zalnobex.domain.model.Question
import com.zalnobex.domain.model.Section
import com.zalnobex.domain.model.SlideshowImage
import com.zalnobex.domain.model.Tour
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Every lookup this class makes runs on the ioDispatcher given here, so callers may call it from
 * the main thread and tests can pass a test dispatcher.
 */
class RepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
): Repository {

    companion object {
        @Volatile
        private var INSTANCE: Repository? = null
    }

    // Gathers an organization together with its tours, sections, items, and each item's slideshow
    // images, gallery images, questions and answer options, all loaded on the IO dispatcher.
    // The first failed lookup is returned as it is.
    override suspend fun getOrganizationWithAllInfo(
        organizationId: Long,
        languageId: Long,
        userId: Long,
    ): RepositoryResult<Organization> {
        // The lookups below run one after another, never in parallel. Counting calls: 1
        // organization, 1 tours, 1 per tour, 1 per section, 3 per item and 1 per question. For 2
        // tours of 3 sections, 4 items per section and 2 questions per item, that is 1 + 1 + 2 + 6
        // + 72 + 48 = 130 calls.
        return withContext(context = ioDispatcher) {
            val organizationResult: RepositoryResult<Organization> =
                getOrganization(
                    organizationId = organizationId,
                    languageId = languageId,
                )
            // Nothing about tours is fetched when the organization lookup fails.
            if (organizationResult is RepositoryResult.Error) {
                organizationResult
            } else {
                // This cast assumes that any result that is not Error is Success. Any other
                // RepositoryResult subtype would throw ClassCastException here.
                val organization: Organization =
                    (organizationResult as RepositoryResult.Success).data
                // The tours are looked up by the id of the loaded organization, not by the
                // organizationId argument.
                val toursResult =
                    getToursByOrganizationId(
                        organizationId = organization.id,
                        languageId = languageId,
                    )
                // An organization with no tours is not an error. It ends up as Success with an
                // empty tours list.
                if (toursResult is RepositoryResult.Error) {
                    toursResult
                } else {
                    // These lists are filled in the order the lookups return, so the order of
                    // tours, sections, items and so on follows whatever order the lookups give.
                    val tours: MutableList<Tour> = mutableListOf()
                    (toursResult as RepositoryResult.Success).data.forEach { tour ->
                        val sectionsResult =
                            getSectionsByTourId(
                                tourId = tour.id,
                                languageId = languageId,
                            )
                        if (sectionsResult is RepositoryResult.Error) {
                            // forEach is inline, so this labelled return leaves the whole
                            // withContext block from inside the lambda, not just this iteration.
                            // Tours already built are dropped, and the caller gets only this
                            // error.
                            return@withContext sectionsResult
                        } else {
                            // A tour with no sections still gets added, with an empty sections
                            // list.
                            val sections: MutableList<Section> = mutableListOf()
                            (sectionsResult as RepositoryResult.Success).data.forEach { section ->
                                val itemsResult =
                                    getItemsBySectionId(
                                        sectionId = section.id,
                                        languageId = languageId,
                                        userId = userId,
                                    )
                                // userId reaches only the items lookup. Every other lookup here is
                                // keyed by id and languageId alone.
                                if (itemsResult is RepositoryResult.Error) {
                                    return@withContext itemsResult
                                } else {
                                    // Every item from the section lookup gets its own three
                                    // lookups below (slideshow, gallery, questions), in that
                                    // order. A failure in an earlier one skips the later ones.
                                    val items: MutableList<Item> = mutableListOf()
                                    (itemsResult as RepositoryResult.Success).data.forEach { item ->
                                        val slideshowImagesResult =
                                            getSlideshowImagesByItemId(
                                                itemId = item.id,
                                                languageId = languageId,
                                            )
                                        if (slideshowImagesResult is RepositoryResult.Error) {
                                            return@withContext slideshowImagesResult
                                        } else {
                                            // Each slideshow image is rebuilt field by field into
                                            // a new object, and the list keeps the order of the
                                            // lookup.
                                            val slideshowImages: MutableList<SlideshowImage> =
                                                mutableListOf()
                                            (slideshowImagesResult as RepositoryResult.Success).data.forEach { slideshowImage ->
                                                slideshowImages +=
                                                    SlideshowImage(
                                                        id = slideshowImage.id,
                                                        image = slideshowImage.image,
                                                        entryTime = slideshowImage.entryTime,
                                                        itemId = slideshowImage.itemId,
                                                    )
                                            }
                                            // The gallery lookup runs only after the slideshow
                                            // lookup has succeeded, so a slideshow failure hides
                                            // any gallery failure for the same item.
                                            val galleryImagesResult =
                                                getGalleryImagesByItemId(
                                                    itemId = item.id,
                                                    languageId = languageId,
                                                )
                                            if (galleryImagesResult is RepositoryResult.Error) {
                                                return@withContext galleryImagesResult
                                            } else {
                                                val galleryImages: MutableList<GalleryImage> =
                                                    mutableListOf()
                                                (galleryImagesResult as RepositoryResult.Success).data.forEach { galleryImage ->
                                                    galleryImages +=
                                                        GalleryImage(
                                                            id = galleryImage.id,
                                                            position = galleryImage.position,
                                                            image = galleryImage.image,
                                                            description = galleryImage.description,
                                                            itemId = galleryImage.itemId,
                                                        )
                                                }
                                                // Questions are fetched last for each item. Each
                                                // question then costs one more answer options
                                                // lookup.
                                                val questionsResult =
                                                    getQuestionsByItemId(
                                                        itemId = item.id,
                                                        languageId = languageId,
                                                    )
                                                if (questionsResult is RepositoryResult.Error) {
                                                    return@withContext questionsResult
                                                } else {
                                                    val questions: MutableList<Question> =
                                                        mutableListOf()
                                                    (questionsResult as RepositoryResult.Success).data.forEach { question ->
                                                        val answerOptionsResult =
                                                            getAnswerOptionsByQuestionId(
                                                                questionId = question.id,
                                                                languageId = languageId,
                                                            )
                                                        // A failure for the answer options of any one
                                                        // question ends the whole load, even when every
                                                        // other question loaded.
                                                        if (answerOptionsResult is RepositoryResult.Error) {
                                                            return@withContext answerOptionsResult
                                                        } else {
                                                            val answerOptions: MutableList<AnswerOption> =
                                                                mutableListOf()
                                                            (answerOptionsResult as RepositoryResult.Success).data.forEach { answerOption ->
                                                                answerOptions +=
                                                                    AnswerOption(
                                                                        id = answerOption.id,
                                                                        position = answerOption.position,
                                                                        isCorrect = answerOption.isCorrect,
                                                                        answer = answerOption.answer,
                                                                        questionId = answerOption.questionId,
                                                                    )
                                                            }
                                                            // The question is rebuilt around the freshly loaded
                                                            // answer options, in place of any answerOptions it
                                                            // came with from its own lookup.
                                                            questions +=
                                                                Question(
                                                                    id = question.id,
                                                                    position = question.position,
                                                                    image = question.image,
                                                                    question = question.question,
                                                                    answerOptions = answerOptions,
                                                                    itemId = question.itemId,
                                                                )
                                                        }
                                                    }
                                                    // The item is rebuilt with the three lists loaded
                                                    // above. Every other property is passed across by
                                                    // name, so a property added to Item must also be
                                                    // passed here for this copy to carry the loaded
                                                    // value.
                                                    items +=
                                                        Item(
                                                            id = item.id,
                                                            position = item.position,
                                                            color = item.color,
                                                            listImage = item.listImage,
                                                            thumbnailImage = item.thumbnailImage,
                                                            baseImage = item.baseImage,
                                                            socialNetworksImage = item.socialNetworksImage,
                                                            title = item.title,
                                                            subtitle = item.subtitle,
                                                            generalVersionTextualDescription = item.generalVersionTextualDescription,
                                                            generalVersionAudio = item.generalVersionAudio,
                                                            audioDescriptionVersionTextualDescription = item.audioDescriptionVersionTextualDescription,
                                                            audioDescriptionVersionAudio = item.audioDescriptionVersionAudio,
                                                            signLanguageVersionTextualDescription = item.signLanguageVersionTextualDescription,
                                                            signLanguageVersionVideo = item.signLanguageVersionVideo,
                                                            childishVersionTextualDescription = item.childishVersionTextualDescription,
                                                            childishVersionAudio = item.childishVersionAudio,
                                                            type = item.type,
                                                            bluetoothId = item.bluetoothId,
                                                            priority = item.priority,
                                                            locationCoordinates = item.locationCoordinates,
                                                            gpsRadius = item.gpsRadius,
                                                            gpsDirection = item.gpsDirection,
                                                            isFavorite = item.isFavorite,
                                                            isConcluded = item.isConcluded,
                                                            slideshowImages = slideshowImages,
                                                            galleryImages = galleryImages,
                                                            questions = questions,
                                                            sectionId = item.sectionId,
                                                        )
                                                }
                                            }
                                        }
                                    }
                                    // A section is added only after all of its items have loaded
                                    // without error. An empty items list is kept, not treated as a
                                    // failure.
                                    sections +=
                                        Section(
                                            id = section.id,
                                            position = section.position,
                                            color = section.color,
                                            image = section.image,
                                            title = section.title,
                                            subtitle = section.subtitle,
                                            items = items,
                                            tourId = section.tourId,
                                        )
                                }
                            }
                            // The tour keeps its own fields and gets the sections built above, so
                            // each tour's sections contain fully loaded items.
                            tours +=
                                Tour(
                                    id = tour.id,
                                    position = tour.position,
                                    image = tour.image,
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
                                    sections = sections,
                                    organizationId = tour.organizationId,
                                )
                        }
                    }
                    // This is reached only when every lookup above succeeded. Apart from tours,
                    // which is replaced by the assembled list, each organization field is passed
                    // through unchanged.
                    RepositoryResult.Success(
                        data = Organization(
                            id = organization.id,
                            position = organization.position,
                            logo = organization.logo,
                            image = organization.image,
                            title = organization.title,
                            customizedTitle = organization.customizedTitle,
                            subtitle = organization.subtitle,
                            customizedSubtitle = organization.customizedSubtitle,
                            textualDescription = organization.textualDescription,
                            additionalInformation = organization.additionalInformation,
                            whoAreWeDescription = organization.whoAreWeDescription,
                            informationDescription = organization.informationDescription,
                            accessibilityDescription = organization.accessibilityDescription,
                            creditsDescription = organization.creditsDescription,
                            extra1 = organization.extra1,
                            extra2 = organization.extra2,
                            extra3 = organization.extra3,
                            extra4 = organization.extra4,
                            facebookUrl = organization.facebookUrl,
                            instagramUrl = organization.instagramUrl,
                            twitterUrl = organization.twitterUrl,
                            youtubeUrl = organization.youtubeUrl,
                            websiteUrl = organization.websiteUrl,
                            remoteApiKey = organization.remoteApiKey,
                            map = organization.map,
                            southWestCornerLatitude = organization.southWestCornerLatitude,
                            southWestCornerLongitude = organization.southWestCornerLongitude,
                            northEastCornerLatitude = organization.northEastCornerLatitude,
                            northEastCornerLongitude = organization.northEastCornerLongitude,
                            minZoom = organization.minZoom,
                            maxZoom = organization.maxZoom,
                            shape = organization.shape,
                            initialLatitude = organization.initialLatitude,
                            initialLongitude = organization.initialLongitude,
                            initialZoom = organization.initialZoom,
                            unlockCode = organization.unlockCode,
                            deleteVersionCode = organization.deleteVersionCode,
                            correctQuestions = organization.correctQuestions,
                            beacons = organization.beacons,
                            tours = tours,
                        ),
                    )
                }
            }
        }
    }
}
