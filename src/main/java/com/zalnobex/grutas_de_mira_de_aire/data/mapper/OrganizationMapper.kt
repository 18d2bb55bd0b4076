/*
 * Converts organization content between the data-source model, which keeps its texts in
 * per-language translation lists, and the domain model, which carries one language's texts.
 * Reading walks the whole tree: tours, then sections, then items, and below items their questions
 * with answer options, slideshow images and gallery images. Each child takes its parent key from
 * the object it is nested in, not from a stored field. With translations for languages 1, 2, 1,
 * language 1 reads the third entry. Language 3 reads empty strings, and 0 for slideshow entry
 * times. Items always come out with isFavorite and isConcluded false.
 */
package com.zalnobex.grutas_de_mira_de_aire.data.mapper

import com.zalnobex.data_source.model.OrganizationTranslation
import com.zalnobex.domain.model.AnswerOption
import com.zalnobex.domain.model.GalleryImage
import com.zalnobex.domain.model.Item
import com.zalnobex.domain.model.Organization
import com.zalnobex.domain.model.Question
import com.zalnobex.domain.model.Section
import com.zalnobex.domain.model.SlideshowImage
import com.zalnobex.domain.model.Tour
import com.zalnobex.data_source.model.Organization as DataOrganization

// The last translation matching the language wins; missing texts become empty strings.
fun DataOrganization.asDomainModel(languageId: Long): Organization = Organization(
    id = id,
    position = position,
    logo = logo,
    image = image,
    title = translations.lastOrNull { it.languageId == languageId }?.title ?: "",
    customizedTitle = translations.lastOrNull { it.languageId == languageId }?.customizedTitle ?: "",
    subtitle = translations.lastOrNull { it.languageId == languageId }?.subtitle ?: "",
    customizedSubtitle = translations.lastOrNull { it.languageId == languageId }?.customizedSubtitle ?: "",
    textualDescription = translations.lastOrNull { it.languageId == languageId }?.textualDescription ?: "",
    additionalInformation = translations.lastOrNull { it.languageId == languageId }?.additionalInformation ?: "",
    whoAreWeDescription = translations.lastOrNull { it.languageId == languageId }?.whoAreWeDescription ?: "",
    informationDescription = translations.lastOrNull { it.languageId == languageId }?.informationDescription ?: "",
    accessibilityDescription = translations.lastOrNull { it.languageId == languageId }?.accessibilityDescription ?: "",
    creditsDescription = translations.lastOrNull { it.languageId == languageId }?.creditsDescription ?: "",
    extra1 = translations.lastOrNull { it.languageId == languageId }?.extra1 ?: "",
    extra2 = translations.lastOrNull { it.languageId == languageId }?.extra2 ?: "",
    extra3 = translations.lastOrNull { it.languageId == languageId }?.extra3 ?: "",
    extra4 = translations.lastOrNull { it.languageId == languageId }?.extra4 ?: "",
    facebookUrl = facebookUrl,
    instagramUrl = instagramUrl,
    twitterUrl = twitterUrl,
    youtubeUrl = youtubeUrl,
    websiteUrl = websiteUrl,
    remoteApiKey = remoteApiKey,
    map = map,
    southWestCornerLatitude = southWestCornerLatitude,
    southWestCornerLongitude = southWestCornerLongitude,
    northEastCornerLatitude = northEastCornerLatitude,
    northEastCornerLongitude = northEastCornerLongitude,
    minZoom = minZoom,
    maxZoom = maxZoom,
    shape = shape,
    initialLatitude = initialLatitude,
    initialLongitude = initialLongitude,
    initialZoom = initialZoom,
    unlockCode = unlockCode,
    deleteVersionCode = deleteVersionCode,
    correctQuestions = correctQuestions,
    beacons = beacons,
    tours = tours.map { tour ->
        Tour(
            id = tour.id,
            position = tour.position,
            image = tour.image,
            title = tour.translations.lastOrNull { it.languageId == languageId }?.title ?: "",
            customizedTitle = tour.translations.lastOrNull { it.languageId == languageId }?.customizedTitle ?: "",
            subtitle = tour.translations.lastOrNull { it.languageId == languageId }?.subtitle ?: "",
            customizedSubtitle = tour.translations.lastOrNull { it.languageId == languageId }?.customizedSubtitle ?: "",
            textualDescription = tour.translations.lastOrNull { it.languageId == languageId }?.textualDescription ?: "",
            additionalInformation = tour.translations.lastOrNull { it.languageId == languageId }?.additionalInformation ?: "",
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
            organizationId = this.id,
            sections = tour.sections.map { section ->
                Section(
                    position = section.position,
                    color = section.color,
                    image = section.image,
                    title = section.translations.lastOrNull { it.languageId == languageId }?.title ?: "",
                    subtitle = section.translations.lastOrNull { it.languageId == languageId }?.subtitle ?: "",
                    id = section.id,
                    tourId = tour.id,
                    items = section.items.map { item ->
                        Item(
                            position = item.position,
                            color = item.color,
                            listImage = item.listImage,
                            thumbnailImage = item.thumbnailImage,
                            baseImage = item.baseImage,
                            socialNetworksImage = item.socialNetworksImage,
                            priority = item.priority,
                            locationCoordinates = item.locationCoordinates,
                            gpsRadius = item.gpsRadius,
                            gpsDirection = item.gpsDirection,
                            type = item.type,
                            bluetoothId = item.bluetoothId,
                            id = item.id,
                            sectionId = section.id,
                            title = item.translations.lastOrNull { it.languageId == languageId }?.title ?: "",
                            subtitle = item.translations.lastOrNull { it.languageId == languageId }?.subtitle ?: "",
                            generalVersionTextualDescription = item.translations.lastOrNull { it.languageId == languageId }?.generalVersionTextualDescription ?: "",
                            generalVersionAudio = item.translations.lastOrNull { it.languageId == languageId }?.generalVersionAudio ?: "",
                            audioDescriptionVersionTextualDescription = item.translations.lastOrNull { it.languageId == languageId }?.audioDescriptionVersionTextualDescription ?: "",
                            audioDescriptionVersionAudio = item.translations.lastOrNull { it.languageId == languageId }?.audioDescriptionVersionAudio ?: "",
                            signLanguageVersionTextualDescription = item.translations.lastOrNull { it.languageId == languageId }?.signLanguageVersionTextualDescription ?: "",
                            signLanguageVersionVideo = item.translations.lastOrNull { it.languageId == languageId }?.signLanguageVersionVideo ?: "",
                            childishVersionTextualDescription = item.translations.lastOrNull { it.languageId == languageId }?.childishVersionTextualDescription ?: "",
                            childishVersionAudio = item.translations.lastOrNull { it.languageId == languageId }?.childishVersionAudio ?: "",
                            isFavorite = false,
                            isConcluded = false,
                            questions = item.questions.map { question ->
                                Question(
                                    position = question.position,
                                    itemId = item.id,
                                    id = question.id,
                                    image = question.image,
                                    question = question.translations.lastOrNull { it.languageId == languageId }?.question ?: "",
                                    answerOptions = question.answerOptions.map { answerOption ->
                                        AnswerOption(
                                            position = answerOption.position,
                                            isCorrect = answerOption.isCorrect,
                                            answer = answerOption.translations.lastOrNull { it.languageId == languageId }?.answer ?: "",
                                            id = answerOption.id,
                                            questionId = question.id
                                        )
                                    }
                                )
                            },
                            slideshowImages = item.slideshowImages.map { slideshowImage ->
                                SlideshowImage(
                                    image = slideshowImage.image,
                                    entryTime = slideshowImage.translations.lastOrNull { it.languageId == languageId }?.entryTime ?: 0L,
                                    id = slideshowImage.id,
                                    itemId = item.id
                                )
                            },
                            galleryImages = item.galleryImages.map { galleryImage ->
                                GalleryImage(
                                    position = galleryImage.position,
                                    image = galleryImage.image,
                                    description = galleryImage.translations.lastOrNull { it.languageId == languageId }?.description ?: "",
                                    id = galleryImage.id,
                                    itemId = item.id
                                )
                            }
                        )
                    }
                )
            }
        )
    }
)

/**
 * Converts back only at organization level. The domain texts become a single
 * OrganizationTranslation tagged with languageId and this id, and tours is left empty, so nested
 * content and other languages' texts are not carried back. Reading the result with the same
 * languageId gives the same texts, while any other languageId gives empty strings.
 */
fun Organization.asDataModel(languageId: Long): DataOrganization = DataOrganization(
    id = id,
    position = position,
    logo = logo,
    image = image,
    facebookUrl = facebookUrl,
    instagramUrl = instagramUrl,
    twitterUrl = twitterUrl,
    youtubeUrl = youtubeUrl,
    websiteUrl = websiteUrl,
    remoteApiKey = remoteApiKey,
    map = map,
    southWestCornerLatitude = southWestCornerLatitude,
    southWestCornerLongitude = southWestCornerLongitude,
    northEastCornerLatitude = northEastCornerLatitude,
    northEastCornerLongitude = northEastCornerLongitude,
    minZoom = minZoom,
    maxZoom = maxZoom,
    shape = shape,
    initialLatitude = initialLatitude,
    initialLongitude = initialLongitude,
    initialZoom = initialZoom,
    unlockCode = unlockCode,
    deleteVersionCode = deleteVersionCode,
    correctQuestions = correctQuestions,
    beacons = beacons,
    translations = mutableListOf(
        OrganizationTranslation(
            title = title,
            customizedTitle = customizedTitle,
            subtitle = subtitle,
            customizedSubtitle = customizedSubtitle,
            textualDescription = textualDescription,
            additionalInformation = additionalInformation,
            whoAreWeDescription = whoAreWeDescription,
            informationDescription = informationDescription,
            accessibilityDescription = accessibilityDescription,
            creditsDescription = creditsDescription,
            extra1 = extra1,
            extra2 = extra2,
            extra3 = extra3,
            extra4 = extra4,
            organizationId = id,
            languageId = languageId
        )
    ),
    tours = mutableListOf()
)
