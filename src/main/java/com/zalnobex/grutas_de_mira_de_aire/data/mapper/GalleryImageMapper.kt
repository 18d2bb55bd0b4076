/*
 * Converts gallery images between the data-source shape, which carries per-language description
 * translations, and the domain shape, which holds one description for the requested language;
 * position, image and item id copy straight across.
 */
package com.zalnobex.grutas_de_mira_de_aire.data.mapper

import com.zalnobex.data_source.model.GalleryImageTranslation
import com.zalnobex.domain.model.GalleryImage
import com.zalnobex.data_source.model.GalleryImage as GalleryImageDM

fun GalleryImageDM.asDomainModel(
    languageId: Long
) : GalleryImage {
    // The last translation that matches languageId wins; with no match the description becomes an
    // empty string rather than null.
    val translation: GalleryImageTranslation? =
        this.translations.findLast { it.languageId == languageId }
    return GalleryImage(
        id = this.id,
        position = this.position,
        image = this.image,
        description = translation?.description ?: "",
        itemId = this.itemId
    )
}

fun GalleryImage.asDataModel(languageId: Long) : GalleryImageDM {
    val translations: MutableList<GalleryImageTranslation> = mutableListOf()
    translations.add(
        GalleryImageTranslation(
            description = this.description,
            languageId = languageId,
            galleryImageId = this.id
        )
    )
    return GalleryImageDM(
        id = this.id,
        position = this.position,
        image = this.image,
        translations = translations,
        itemId = this.itemId
    )
}
