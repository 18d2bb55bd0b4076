package com.zalnobex.grutas_de_mira_de_aire.data.mapper

import com.zalnobex.data_source.model.SlideshowImageTranslation
import com.zalnobex.domain.model.SlideshowImage
import com.zalnobex.data_source.model.SlideshowImage as SlideshowImageSQL

/**
 * Converte de SlideshowImage do SQL para SlideshowImage do Domínio;
 * ambos os objetos guardam as informações relativas aos slideshows gerais.
 *
 * As traduções são determinadas, para que apenas seja atribuído ao objeto
 * do domínio o tempo de entrada conforme a linguagem definida do utilizador
 * (0 quando não existe tradução para essa linguagem)
 *
 * @fun SlideshowImageSQL.asDomainModel()
 * @return SlideshowImage
 *
 * @param languageId
 */

fun SlideshowImageSQL.asDomainModel(languageId: Long): SlideshowImage {
    // Stays null when no translation matches languageId, which includes an empty translations
    // list. In that case entryTime falls back to 0.
    var translationData: SlideshowImageTranslation? = null

    // There is no break, so if several translations share languageId, the last one in list order
    // wins.
    for (translation in translations) {
        if (translation.languageId == languageId) {
            translationData = translation
        }
    }

    return SlideshowImage(
        id = this.id,
        image = this.image,
        entryTime = translationData?.entryTime ?: 0L,
        itemId = this.itemId,
    )
}

/**
 * Converte de SlideshowImage do Domínio para SlideshowImage do SQL;
 * ambos os objetos guardam as informações relativas aos slideshows gerais.
 *
 * Como o tempo de entrada do slideshow é traduzível, apenas é atribuída
 * ao objeto SQL uma lista com a tradução do tempo de entrada e id do
 * slideshow conforme a linguagem definida do utilizador
 *
 * @fun SlideshowImage.asDataModel()
 * @return SlideshowImageSQL
 *
 * @param languageId
 */

fun SlideshowImage.asDataModel(languageId: Long): SlideshowImageSQL {
    // The result holds exactly one translation, for languageId only. Converting it back with
    // another languageId gives entryTime 0.
    val translations = mutableListOf<SlideshowImageTranslation>()
    translations.add(
        SlideshowImageTranslation(
            entryTime = this.entryTime,
            slideshowImageId = this.id,
            languageId = languageId,
        )
    )

    return SlideshowImageSQL(
        id = this.id,
        image = this.image,
        translations = translations,
        itemId = this.itemId,
    )
}
