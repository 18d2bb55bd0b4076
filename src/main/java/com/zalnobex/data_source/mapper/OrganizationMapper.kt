/*
 * Builds the app's data-model tree for an organization from the remote response, one language at a
 * time, and converts the organization row between the local and data models. The remote path
 * starts at RemoteOrganization.asDataModel, which fills the organization fields and then passes
 * control to the tour, section, item, image, question and answer converters. Each converter passes
 * its own id down as the parent id of the children it builds. Every translation list created on
 * that path holds exactly one entry, tagged with the languageId given at the top. The local
 * conversions copy only the flat organization fields, so translations and tours never cross
 * between the local and data models here.
 */
package com.zalnobex.data_source.mapper

import com.zalnobex.data_source.model.AnswerOption
import com.zalnobex.data_source.model.AnswerOptionTranslation
import com.zalnobex.data_source.model.GalleryImage
import com.zalnobex.data_source.model.GalleryImageTranslation
import com.zalnobex.data_source.model.Item
import com.zalnobex.data_source.model.ItemTranslation
import com.zalnobex.data_source.model.Organization
import com.zalnobex.data_source.model.OrganizationTranslation
import com.zalnobex.data_source.model.Question
import com.zalnobex.data_source.model.QuestionTranslation
import com.zalnobex.data_source.model.Section
import com.zalnobex.data_source.model.SectionTranslation
import com.zalnobex.data_source.model.SlideshowImage
import com.zalnobex.data_source.model.SlideshowImageTranslation
import com.zalnobex.data_source.model.Tour
import com.zalnobex.data_source.model.TourTranslation
import com.zalnobex.local_data_source.model.Organization as LocalOrganization
import com.zalnobex.remote_data_source.model.Answer as RemoteAnswer
import com.zalnobex.remote_data_source.model.Organization as RemoteOrganization
import com.zalnobex.remote_data_source.model.Point as RemotePoint
import com.zalnobex.remote_data_source.model.Question as RemoteQuestion
import com.zalnobex.remote_data_source.model.Room as RemoteRoom
import com.zalnobex.remote_data_source.model.SlideshowImage as RemoteSlideshowImage

/**
 * Reads the remote organization once and defaults each absent value to an empty string or zero. It
 * then builds one translation for languageId and the tour list, and attributes.hasSingleTour
 * decides the tour layout.
 */
fun RemoteOrganization.asDataModel(languageId: Long): Organization {
    // Organization
    val organizationId = this.id
    val organizationFacebookUrl = this.facebook.orEmpty()
    val organizationInstagramUrl = this.instagram.orEmpty()
    val organizationTwitterUrl = this.twitter.orEmpty()
    val organizationYoutubeUrl = this.youtube.orEmpty()
    // Website, API key and logo have no remote source on this path, so they are always stored
    // empty.
    val organizationWebsiteUrl = ""
    val organizationRemoteApiKey = ""
    val organizationLogo = ""
    // OrganizationTranslation
    var organizationContactsInformation = ""
    var organizationCreditsInformation = ""
    var organizationWhoWeAre = ""
    var organizationAccessibility = ""
    var organizationInfoDetails1 = ""
    var organizationInfoDetails2 = ""
    var organizationInfoDetails3 = ""
    var organizationInfoDetails4 = ""
    // The remote title becomes the translated name, not an organization field.
    val organizationName = this.title.orEmpty()
    // Contents are matched by their title in any supported language; the others fill the free detail slots in order
    this.contents?.forEach { content ->
        val organizationInfo = content.content.toString()
        // Matching is exact and case-sensitive, so a lower-case title such as "contacts" falls
        // through to the detail slots. If two contents map to the same heading, the later one
        // overwrites the earlier.
        when (content.title) {
            "CONTACTOS", "Contacts", "CONTACTS", "INFORMATIONS", "Informations", "INFORMACI\u00d3N", "Informaci\u00f3n", "Information", "INFORMATION", "INFORMA\u00c7\u00d5ES", "Informa\u00e7\u00f5es", "Contactos" ->
                organizationContactsInformation = organizationInfo
            "CREDITOS", "Cr\u00e9ditos", "CREDITS", "Creditos", "Kredite", "Credits", "KREDITE", "CR\u00c9DITS", "CR\u00c9DITOS", "Cr\u00e9dits" ->
                organizationCreditsInformation = organizationInfo
            "QUEM SOMOS", "QUIENES SOMOS", "Wer wir sind", "Who we are", "Quem somos", "WER WIR SIND", "Quienes somos", "WHO WE ARE", "Qui nous sommes", "QUI NOUS SOMMES" ->
                organizationWhoWeAre = organizationInfo
            "ACCESSIBILITY", "Accessibility", "Acessibilidades", "ACESSIBILIDADES" ->
                organizationAccessibility = organizationInfo
            else -> {
                // A slot counts as free while it still holds "", so unmatched contents fill slots
                // 1 to 4 in arrival order. For example, titles "History", "Map", "Hours" land in
                // details 1, 2 and 3. A fifth or later unmatched content is dropped. A content
                // whose text is empty leaves its slot free for the next one.
                if (organizationInfoDetails1 == "") organizationInfoDetails1 = organizationInfo
                else if (organizationInfoDetails2 == "") organizationInfoDetails2 = organizationInfo
                else if (organizationInfoDetails3 == "") organizationInfoDetails3 = organizationInfo
                else if (organizationInfoDetails4 == "") organizationInfoDetails4 = organizationInfo
            }
        }
    }
    val organizationLanguageId = languageId // cross reference for this organization data and its translations
    // Argument position fixes the field each value fills: the name, five empty texts, who-we-are,
    // contacts, accessibility, credits, the four detail slots, then the organization and language
    // ids.
    val organizationTranslations: MutableList<OrganizationTranslation> = mutableListOf(
        OrganizationTranslation(
            organizationName,               "",                             "",
            "",                             "",                             "",
            organizationWhoWeAre,           organizationContactsInformation,organizationAccessibility,
            organizationCreditsInformation,
            organizationInfoDetails1,       organizationInfoDetails2,       organizationInfoDetails3,
            organizationInfoDetails4,
            organizationId,                 organizationLanguageId
        )
    )
    // End Organization

    // OrganizationAttributes
    val organizationMap = this.attributes?.map.orEmpty()
    // When attributes is absent, all four corner values and the initial position become 0.0, and
    // every zoom level becomes 0.
    val organizationSouthWestCornerLatitude = this.attributes?.southWestCornerLatitude?: 0.0
    val organizationSouthWestCornerLongitude = this.attributes?.southWestCornerLongitude?: 0.0
    val organizationNorthEastCornerLatitude = this.attributes?.northeastCornerLatitude?: 0.0
    val organizationNorthEastCornerLongitude = this.attributes?.northeastCornerLongitude?: 0.0
    val organizationMinZoom: Int = this.attributes?.minZoom?: 0
    val organizationMaxZoom: Int = this.attributes?.maxZoom?: 0
    val organizationShape: String = this.attributes?.contorno.orEmpty()
    val organizationInitialLatitude = this.attributes?.initialLatitude?: 0.0
    val organizationInitialLongitude = this.attributes?.initialLongitude?: 0.0
    val organizationInitialZoom: Int = this.attributes?.initialZoom?: 0
    // Unlock and delete-version codes default to empty strings, correctQuestions defaults to 0 and
    // beacons to an empty value.
    val organizationUnlockCode: String = this.attributes?.unlockCode.orEmpty()
    val organizationDeleteVersionCode: String = this.attributes?.deleteVersionCode.orEmpty()
    val organizationCorrectQuestions: Int = this.attributes?.correctQuestions?: 0
    val organizationBeacons = this.attributes?.beacons.orEmpty()
    // End OrganizationAttributes

    // Tours
    // If it has single tour or a list of rooms
    val organizationTours: MutableList<Tour> = mutableListOf()
    // `!= false` holds for both true and null, so a missing attributes or hasSingleTour means one
    // tour; only an explicit false switches to one tour per room. hasImageGallery uses `== true`,
    // so null there means no gallery.
    if (this.attributes?.hasSingleTour != false) { // If it has single tour
        organizationTours.add(convertOrganizationRemoteModelToTourDataModel(this, this.attributes?.hasImageGallery == true, languageId)) // the slideshow vs. gallery differentiation is done in each convertPointRemoteModelToItemDataModel operation
    } else
        this.rooms.orEmpty().forEach {
            // Each room becomes its own tour, in list order. With a null or empty room list and
            // hasSingleTour false, the organization gets no tours.
            organizationTours.add(convertRoomRemoteModelToTourDataModel(it, this.attributes?.hasImageGallery == true, organizationId, languageId))
        } // If it has a list of rooms
    // End Tours

    return Organization(
        organizationId,                     0,                                  organizationLogo,
        "",                                 organizationFacebookUrl,
        organizationInstagramUrl,           organizationTwitterUrl,             organizationYoutubeUrl,
        organizationWebsiteUrl,             organizationRemoteApiKey,           organizationMap,
        organizationSouthWestCornerLatitude,organizationSouthWestCornerLongitude,organizationNorthEastCornerLatitude,
        organizationNorthEastCornerLongitude,
        organizationMinZoom,                organizationMaxZoom,                organizationShape,
        organizationInitialLatitude,        organizationInitialLongitude,       organizationInitialZoom,
        organizationUnlockCode,             organizationDeleteVersionCode,      organizationCorrectQuestions,
        organizationBeacons,                organizationTranslations,           organizationTours
    )
}

// Used when the organization has a single tour: its rooms become the sections of that tour
private fun convertOrganizationRemoteModelToTourDataModel(organizationAsSingleTour: RemoteOrganization, organizationHasImageGallery: Boolean, languageId: Long): Tour {
    // Tour
    val tourId = organizationAsSingleTour.id
    // The organization has no tour-level fields, so every tour value here is a fixed empty string
    // or 0. The tour id and its owning organization id are the same number.
    val tourOrder = 0
    val tourColor = ""
    val tourImage = ""
    val tourShape = ""
    val pointDestination = ""
    val tourGPSCenter = ""
    val tourInitialZoom = 0
    val tourDifficulty = 0
    val tourDuration = ""
    val tourLength = ""
    val tourTime = 0
    val tourCorrectQuestions = 0
    // TourTranslation
    val tourName = organizationAsSingleTour.title.orEmpty()
    val tourLetterColor = ""
    val tourContactsInformation = ""
    val tourMobilityInformation = ""
    val tourDescription = ""
    val tourInformation = ""
    val tourOrganizationId = organizationAsSingleTour.id // cross reference for this tour data and its translations
    val tourLanguageId = languageId // cross reference for this tour data and its translations
    val tourTranslations: MutableList<TourTranslation> = mutableListOf(
        TourTranslation(
            tourName,               tourLetterColor,        tourContactsInformation,
            tourMobilityInformation,tourDescription,        tourInformation,
            tourOrganizationId,     tourLanguageId
        )
    )
    // End Tour

    // Sections
    val organizationAsSingleTourId = organizationAsSingleTour.id // cross reference for organization data, its translations, and its sections
    // Every room becomes a section of this one tour, keeping room order. Each section's tourId is
    // the organization id, which is also this tour's id.
    val tourSections: MutableList<Section> =
        organizationAsSingleTour.rooms.orEmpty()
            .map { convertRoomRemoteModelToSectionDataModel(it, organizationHasImageGallery, organizationAsSingleTourId, languageId) }
            .toMutableList()
    // End Sections

    return Tour(
        tourId,             tourOrder,              tourImage,
        tourColor,          tourShape,              pointDestination,
        tourGPSCenter,      tourInitialZoom,        tourDifficulty,
        tourDuration,       tourLength,             tourTime,
        tourCorrectQuestions,
        tourTranslations,   tourSections,           organizationAsSingleTourId
    )
}

/**
 * Builds a tour from one room, and the same room also supplies the tour's only section. The room
 * id becomes the tour id, the section id and the section's parent tourId, while the tour's own
 * parent is organizationId.
 */
private fun convertRoomRemoteModelToTourDataModel(room: RemoteRoom, organizationHasImageGallery: Boolean, organizationId: Long, languageId: Long): Tour {
    // Tour
    val tourId = room.id
    // A missing order defaults to 0, so rooms without an order share position 0.
    val tourOrder = room.order ?: 0
    val tourColor = room.color.orEmpty()
    val tourImage = room.image.orEmpty()
    val tourShape = room.coordsList.orEmpty()
    val pointDestination = room.attributes?.percurso2.orEmpty()
    val tourGPSCenter = room.attributes?.gpsCenter.orEmpty()
    // With no room attributes, zoom, difficulty, time and correct-question count become 0 and the
    // text values become empty.
    val tourInitialZoom: Int = room.attributes?.zoom?:0
    val tourDifficulty: Int = room.attributes?.difficulty?:0
    val tourDuration = room.attributes?.duration.orEmpty()
    val tourLength = room.attributes?.length.orEmpty()
    val tourTime = room.attributes?.time?:0
    val tourCorrectQuestions: Int = room.attributes?.correctQuestions?:0
    // TourTranslation
    val tourName: String = room.title.orEmpty()
    val tourLetterColor = ""
    val tourContactsInformation = ""
    val tourMobilityInformation = ""
    val tourDescription = room.desc.orEmpty()
    val tourInformation = room.info.orEmpty()
    val tourRoomId = room.id // cross reference for this tour data and its translations
    val tourLanguageId = languageId // cross reference for this tour data and its translations
    val tourTranslations: MutableList<TourTranslation> = mutableListOf(
        TourTranslation(
            tourName,               tourLetterColor,        tourContactsInformation,
            tourMobilityInformation,tourDescription,        tourInformation,
            tourRoomId,             tourLanguageId
        )
    )
    // End Tour

    // Sections
    val tourSections: MutableList<Section> =
        mutableListOf(convertRoomRemoteModelToSectionDataModel(room, organizationHasImageGallery, tourRoomId, languageId))
    // End Sections

    return Tour(
        tourId,             tourOrder,              tourImage,
        tourColor,          tourShape,              pointDestination,
        tourGPSCenter,      tourInitialZoom,        tourDifficulty,
        tourDuration,       tourLength,             tourTime,
        tourCorrectQuestions,
        tourTranslations,   tourSections,           organizationId
    )
}

/**
 * Both tour layouts share this converter. tourId is the organization id in single-tour mode and
 * the room id in room-per-tour mode. The room image is stored in the section's map slot, and the
 * second translation text is always empty.
 */
private fun convertRoomRemoteModelToSectionDataModel(roomAsSingleSection: RemoteRoom, organizationHasImageGallery: Boolean, tourId: Long, languageId: Long): Section {
    // Section
    val sectionId: Long = roomAsSingleSection.id
    val sectionOrder = roomAsSingleSection.order ?: 0
    val sectionLetterColor = roomAsSingleSection.color.orEmpty()
    val sectionMap = roomAsSingleSection.image.orEmpty()
    // SectionTranslation
    val sectionName = roomAsSingleSection.title.orEmpty()
    val sectionLanguageId = languageId // cross reference for this section data and its translations
    val sectionTranslations = mutableListOf(SectionTranslation(sectionName, "", sectionId, sectionLanguageId))
    // End Section

    // Items
    val items: MutableList<Item> =
        roomAsSingleSection.points.orEmpty()
            .map { convertPointRemoteModelToItemDataModel(it, organizationHasImageGallery, sectionId, languageId) }
            .toMutableList()
    // End Items

    return Section(
        sectionId, sectionOrder, sectionLetterColor,
        sectionMap,
        sectionTranslations, items, tourId
    )
}

/**
 * Converts one remote point into an item under sectionId. The gallery flag decides where the
 * remote slideshow goes, and questions are converted in every case.
 */
private fun convertPointRemoteModelToItemDataModel(point: RemotePoint, organizationHasImageGallery: Boolean, sectionId: Long, languageId: Long): Item {
    // Item
    val pointId = point.id
    // A missing number or GPS radius defaults to 0.
    val pointNumber = point.number ?: 0
    val pointLetterColor = point.attributes?.color.orEmpty()
    val pointSmallIcon = point.listImage.orEmpty()
    val pointMediumIcon = point.thumbnailImage.orEmpty()
    val pointBigIcon = point.baseImage.orEmpty()
    val pointShareMedia = point.socialNetworksMedia.orEmpty()
    val pointType = point.type.orEmpty()
    // By argument position, the bluetooth id fills the item's information field and the priority
    // fills its category field.
    val pointInformation = point.bluetoothId.orEmpty()
    val pointCategory = point.priority.orEmpty()
    val pointLocation: String = point.coords.orEmpty()
    val pointGpsActiveRadix = point.gpsActiveRadix ?: 0
    val pointDirection = point.attributes?.direction.orEmpty()
    // End Item

    // SlideshowImages & GalleryImages & Questions
    val slideshowImages: MutableList<SlideshowImage> = mutableListOf()
    val galleryImages: MutableList<GalleryImage> = mutableListOf()
    val questions: MutableList<Question> = mutableListOf()

    if (organizationHasImageGallery) {
        // The base image is the only slideshow image; the remote slideshow fills the gallery instead
        val slideshowImageTranslations: MutableList<SlideshowImageTranslation> = mutableListOf(SlideshowImageTranslation(0L, pointId, languageId))
        // The added image uses pointId both as its own id and as its parent point id, and its
        // translation carries time 0.
        slideshowImages.add(SlideshowImage(pointId, pointBigIcon, slideshowImageTranslations, pointId))
        point.slideshow.orEmpty().forEach { slideshowImage ->
            galleryImages.add(convertSlideshowImageRemoteModelToGalleryImageDataModel(slideshowImage, pointId, languageId))
        }
    } else {
        // Without a gallery, every remote slideshow entry becomes a slideshow image and the
        // gallery list stays empty. Captions are not carried on this path.
        point.slideshow.orEmpty().forEach { slideshowImage ->
            slideshowImages.add(convertSlideshowImageRemoteModelToSlideshowImageDataModel(slideshowImage, pointId, languageId))
        }
    }
    // Question position is the 0-based index in the remote list; for example, the third question
    // gets position 2.
    point.questions.orEmpty().forEachIndexed { index, questionRemoteModel ->
        questions.add(convertQuestionRemoteModelToQuestionDataModel(questionRemoteModel, index, pointId, languageId))
    }
    // End SlideshowImages & GalleryImages & Questions

    // ItemTranslation
    val pointTitle = point.title.orEmpty()
    val pointSubtitle = point.subtitle.orEmpty()
    val pointASHTML = point.languageDesc.orEmpty()
    val pointASIMG = point.media.orEmpty()
    val pointASTXT = point.languageDescAudio.orEmpty()
    val pointASTXTIMG2 = point.mediaAudio.orEmpty()
    val pointLSHTML = point.languageDescSignLanguage.orEmpty()
    val pointLSIMG = point.mediaSignLanguage.orEmpty()
    val pointFLHTML = point.languageDescChildish.orEmpty()
    val pointFLIMG = point.mediaChildish.orEmpty()
    val pointLanguageId = languageId // cross reference for this point data and its translations
    // Argument order matters: title, subtitle, the four AS values, the LS pair, the FL pair, then
    // pointId and languageId.
    val pointTranslations: MutableList<ItemTranslation> = mutableListOf(
        ItemTranslation(
            pointTitle,     pointSubtitle,  pointASHTML,
            pointASIMG,     pointASTXT,     pointASTXTIMG2,
            pointLSHTML,    pointLSIMG,     pointFLHTML,
            pointFLIMG,     pointId,        pointLanguageId
        )
    )
    // End ItemTranslation

    return Item(
        pointId,                pointNumber,            pointLetterColor,
        pointSmallIcon,         pointMediumIcon,        pointBigIcon,
        pointShareMedia,        pointType,              pointInformation,
        pointCategory,          pointLocation,          pointGpsActiveRadix,
        pointDirection,
        pointTranslations,      slideshowImages,        galleryImages,
        questions,              sectionId
    )
}

/**
 * Used only when the organization has no image gallery. The display time goes into the
 * translation, defaulting to 0, while the URL stays on the image.
 */
private fun convertSlideshowImageRemoteModelToSlideshowImageDataModel(slideshowImage: RemoteSlideshowImage, pointId: Long, languageId: Long): SlideshowImage {
    // SlideshowImage data and its translations
    val slideshowImageId = slideshowImage.id
    val slideshowImageURL = slideshowImage.url.orEmpty()
    val slideshowImageTime = slideshowImage.time ?: 0L

    val slideshowImageLanguageId = languageId // cross reference for this slideshow image data and its translations
    val slideshowImageTranslations: MutableList<SlideshowImageTranslation> = mutableListOf()
    slideshowImageTranslations.add(SlideshowImageTranslation(
        slideshowImageTime,
        slideshowImageId, slideshowImageLanguageId))

    return SlideshowImage(
        slideshowImageId,   slideshowImageURL,
        slideshowImageTranslations, pointId
    )
}

/**
 * Used only in gallery mode. Keeps the remote image id and URL, with the caption as the only
 * translated text.
 */
private fun convertSlideshowImageRemoteModelToGalleryImageDataModel(slideshowImage: RemoteSlideshowImage, pointId: Long, languageId: Long): GalleryImage {
    // GalleryImage data and its translations
    val galleryImageId: Long = slideshowImage.id
    val galleryImageTime = slideshowImage.time ?: 0L
    val galleryImageURL = slideshowImage.url.orEmpty()
    val galleryImageCaption = slideshowImage.caption.orEmpty()

    val galleryImageLanguageId = languageId // cross reference for this gallery image data and its translations
    val galleryImageTranslations: MutableList<GalleryImageTranslation> = mutableListOf()
    galleryImageTranslations.add(GalleryImageTranslation(
        galleryImageCaption,
        galleryImageId, galleryImageLanguageId))

    // toInt keeps the low 32 bits of the Long, so times within Int range pass unchanged; an absent
    // time gives 0.
    return GalleryImage(
        galleryImageId,
        galleryImageTime.toInt(), galleryImageURL,
        galleryImageTranslations, pointId)
}

/**
 * Answers are converted first so the finished list can go into the Question. The question URL is
 * always empty, and the question text is the only translated field.
 */
private fun convertQuestionRemoteModelToQuestionDataModel(question: RemoteQuestion, questionPosition: Int, pointId: Long, languageId: Long): Question {
    // Question data and its translations
    val answerOptions: MutableList<AnswerOption> = mutableListOf()

    val questionId: Long = question.id
    val questionURL = ""

    // Answer position is the 0-based index, so the first answer is 0. The number of correct
    // answers is taken as given, including zero or several.
    question.answers.orEmpty().forEachIndexed { index, answerOptionRemoteModel ->
        answerOptions.add(convertAnswerOptionRemoteModelToAnswerOptionDataModel(answerOptionRemoteModel, index, questionId, languageId))
    }

    val questionLanguageId = languageId // cross reference for this question data and its translations
    val questionTranslations: MutableList<QuestionTranslation> = mutableListOf()
    questionTranslations.add(QuestionTranslation(question.question.orEmpty(), questionId, questionLanguageId))

    return Question(
        questionId,     questionPosition,   questionURL,
        questionTranslations,               answerOptions,
        pointId
    )
}

private fun convertAnswerOptionRemoteModelToAnswerOptionDataModel(answerOption: RemoteAnswer, answerOptionPosition: Int, questionId: Long, languageId: Long): AnswerOption {
    // AnswerOption data and its translations
    val answerOptionId = answerOption.id

    // A missing isCorrect flag is stored as false.
    val answerOptionCorrect = answerOption.isCorrect ?: false
    val answerOptionLanguageId = languageId // cross reference for this answer option data and its translations
    val answerOptionTranslations: MutableList<AnswerOptionTranslation> = mutableListOf()
    answerOptionTranslations.add(AnswerOptionTranslation(
        answerOption.answer.orEmpty(), answerOptionId, answerOptionLanguageId))

    return AnswerOption(
        answerOptionId,         answerOptionPosition,
        answerOptionCorrect,    answerOptionTranslations,   questionId
    )
}

/**
 * Rebuilds only the flat organization from the local row. Translations and tours start as empty
 * lists, so anything that needs them has to attach them separately.
 */
fun LocalOrganization.asDataModel(): Organization {
    return Organization(
        id,                         position,                   logo,
        image,                      facebookUrl,                instagramUrl,
        twitterUrl,                 youtubeUrl,                 websiteUrl,
        remoteApiKey,               map,
        southWestCornerLatitude,    southWestCornerLongitude,
        northEastCornerLatitude,    northEastCornerLongitude,
        minZoom,                    maxZoom,                    shape,
        initialLatitude,            initialLongitude,           initialZoom,
        unlockCode,                 deleteVersionCode,          correctQuestions,
        beacons,                    mutableListOf(),            mutableListOf()
    )
}

/**
 * The reverse copy of the local-to-data conversion. Translations and tours have no place in the
 * local row and are left behind, so a round trip through asLocalModel and asDataModel returns
 * empty lists for them.
 */
fun Organization.asLocalModel(): LocalOrganization {
    return LocalOrganization(
        id,                         position,                   logo,
        image,                      facebookUrl,                instagramUrl,
        twitterUrl,                 youtubeUrl,                 websiteUrl,
        remoteApiKey,               map,
        southWestCornerLatitude,    southWestCornerLongitude,
        northEastCornerLatitude,    northEastCornerLongitude,
        minZoom,                    maxZoom,                    shape,
        initialLatitude,            initialLongitude,           initialZoom,
        unlockCode,                 deleteVersionCode,          correctQuestions,
        beacons
    )
}
