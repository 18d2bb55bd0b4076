/*
 * Converts tour items between the data-source model, whose texts and media paths live in
 * per-language translations, and the flat domain model holding one language's values. Reading
 * picks one translation and fills its ten text and media fields from it, and writing wraps the
 * domain values back into a single translation. Slideshow images, gallery images and questions are
 * not mapped in either direction and come out as empty lists, and the favorite and concluded flags
 * start false, so those parts do not survive a conversion here.
 */
package com.zalnobex.grutas_de_mira_de_aire.data.mapper

import com.zalnobex.data_source.model.ItemTranslation
import com.zalnobex.domain.model.GalleryImage
import com.zalnobex.domain.model.Item
import com.zalnobex.domain.model.Question
import com.zalnobex.domain.model.SlideshowImage
import com.zalnobex.data_source.model.Item as ItemDM

fun ItemDM.asDomainModel(
    languageId: Long
) : Item {
    // As in the other mappers, findLast means the last matching translation in the list is used;
    // with no translation for languageId every translated field becomes an empty string, so a
    // missing language yields blank text instead of an error.
    val translation: ItemTranslation? =
        this.translations.findLast { it.languageId == languageId }
    return Item(
        id = this.id,
        position = this.position,
        color = this.color,
        listImage = this.listImage,
        thumbnailImage = this.thumbnailImage,
        baseImage = this.baseImage,
        socialNetworksImage = this.socialNetworksImage,
        title = translation?.title ?: "",
        subtitle = translation?.subtitle ?: "",
        generalVersionTextualDescription = translation?.generalVersionTextualDescription ?: "",
        generalVersionAudio = translation?.generalVersionAudio ?: "",
        audioDescriptionVersionTextualDescription = translation?.audioDescriptionVersionTextualDescription ?: "",
        audioDescriptionVersionAudio = translation?.audioDescriptionVersionAudio ?: "",
        signLanguageVersionTextualDescription = translation?.signLanguageVersionTextualDescription ?: "",
        signLanguageVersionVideo = translation?.signLanguageVersionVideo ?: "",
        childishVersionTextualDescription = translation?.childishVersionTextualDescription ?: "",
        childishVersionAudio = translation?.childishVersionAudio ?: "",
        type = this.type,
        bluetoothId = this.bluetoothId,
        priority = this.priority,
        locationCoordinates = this.locationCoordinates,
        gpsRadius = this.gpsRadius,
        gpsDirection = this.gpsDirection,
        isFavorite = false,
        isConcluded = false,
        slideshowImages = arrayListOf<SlideshowImage>(),
        galleryImages = arrayListOf<GalleryImage>(),
        questions = arrayListOf<Question>(),
        sectionId = this.sectionId
    )
}

/**
 * Only fields present on the data model are written, so the domain item's favorite and concluded
 * flags are not passed on.
 */
fun Item.asDataModel(languageId: Long) : ItemDM {
    val translations: MutableList<ItemTranslation> = mutableListOf()
    // Single translation for languageId, with itemId reusing the item's id;
    // translations in other languages are not carried.
    translations.add(
        ItemTranslation(
            title = this.title,
            subtitle = this.subtitle,
            generalVersionTextualDescription = this.generalVersionTextualDescription,
            generalVersionAudio = this.generalVersionAudio,
            audioDescriptionVersionTextualDescription = this.audioDescriptionVersionTextualDescription,
            audioDescriptionVersionAudio = this.audioDescriptionVersionAudio,
            signLanguageVersionTextualDescription = this.signLanguageVersionTextualDescription,
            signLanguageVersionVideo = this.signLanguageVersionVideo,
            childishVersionTextualDescription = this.childishVersionTextualDescription,
            childishVersionAudio = this.childishVersionAudio,
            languageId = languageId,
            itemId = this.id
        )
    )
    // Nested collections are passed as new empty lists, so an item written this way carries none
    // of its slideshow images, gallery images or questions, even when the domain item had them.
    return ItemDM(
        id = this.id,
        position = this.position,
        color = this.color,
        listImage = this.listImage,
        thumbnailImage = this.thumbnailImage,
        baseImage = this.baseImage,
        socialNetworksImage = this.socialNetworksImage,
        type =  this.type,
        bluetoothId = this.bluetoothId,
        priority = this.priority,
        locationCoordinates = this.locationCoordinates,
        gpsRadius = this.gpsRadius,
        gpsDirection = this.gpsDirection,
        translations = translations,
        slideshowImages = arrayListOf(),
        galleryImages = arrayListOf(),
        questions = arrayListOf(),
        sectionId = this.sectionId
    )
}
