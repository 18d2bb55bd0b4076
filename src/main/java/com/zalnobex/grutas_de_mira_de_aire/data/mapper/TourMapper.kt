package com.zalnobex.grutas_de_mira_de_aire.data.mapper

import com.zalnobex.data_source.model.TourTranslation
import com.zalnobex.domain.model.Tour
import com.zalnobex.data_source.model.Tour as TourSQL

/**
 * Converte de Tour do SQL para Tour do Domínio;
 * ambos os objetos guardam as informações relativas aos tours gerais.
 *
 * Todos os campos com traduções são depois determinados, para que a partir
 * do Tour SQL apenas seja retirada a tradução conforme a linguagem
 * definida do utilizador
 *
 * Nota: a lista de secções associadas a cada Tour não é retirada do objeto
 * SQL; esta propriedade é inicializada como uma lista vazia
 *
 * @fun TourSQL.asDomainModel()
 * @return Tour
 *
 * @param languageId
 */

fun TourSQL.asDomainModel(languageId: Long): Tour {
    // Null when no translation matches languageId, including when the list is empty. Every
    // translated text field then becomes an empty string, never null.
    var translationData: TourTranslation? = null

    // The loop does not stop at the first match. If one language has duplicate entries, the last
    // one in the list is used.
    for (translation in translations) {
        if (translation.languageId == languageId) {
            translationData = translation
        }
    }

    // Sections come back empty whatever the SQL object holds, so mapping from SQL and back again
    // drops them.
    return Tour(
        id = this.id,
        position = this.position,
        image = this.image,
        title = translationData?.title ?: "",
        customizedTitle = translationData?.customizedTitle ?: "",
        subtitle = translationData?.subtitle ?: "",
        customizedSubtitle = translationData?.customizedSubtitle ?: "",
        textualDescription = translationData?.textualDescription ?: "",
        additionalInformation = translationData?.additionalInformation ?: "",
        color = this.color,
        path = this.path,
        alternativePath = this.alternativePath,

        locationCoordinates = this.locationCoordinates,
        zoom = this.zoom,
        difficulty = this.difficulty,
        duration = this.duration,
        distance = this.distance,
        contentUsageTime = this.contentUsageTime,
        correctQuestions = this.correctQuestions,

        // Inicializa a coleção de secções apenas, sem a preencher
        sections = mutableListOf(),

        organizationId = this.organizationId,
    )
}

/**
 * Converte de Tour do Domínio para Tour do SQL;
 * ambos os objetos guardam as informações relativas aos tours gerais.
 *
 * Como os campos da Tour são traduzíveis, apenas é atribuída ao objeto
 * SQL uma lista com a tradução do conteúdo e id da tour conforme a
 * linguagem definida do utilizador
 *
 * Nota: as secções do Tour não são colocadas no objeto SQL; esta
 * propriedade é inicializada como uma lista vazia
 *
 * @fun Tour.asDataModel()
 * @return TourSQL
 *
 * @param languageId
 */

fun Tour.asDataModel(languageId: Long): TourSQL {
    // Only the translation for languageId is built, so a TourSQL made here carries that one
    // language's texts and none of the others.
    val translations = mutableListOf<TourTranslation>()
    translations.add(
        TourTranslation(
            title = this.title,
            customizedTitle = this.customizedTitle,
            subtitle = this.subtitle,
            customizedSubtitle = this.customizedSubtitle,
            textualDescription = this.textualDescription,
            additionalInformation = this.additionalInformation,
            tourId = this.id,
            languageId = languageId,
        )
    )

    // Fields that are not translated are copied one to one. Sections are replaced by an empty
    // list, so sections held by the domain Tour are not carried into the SQL object.
    return TourSQL(
        id = this.id,
        position = this.position,
        image = this.image,
        translations = translations,
        color = this.color,
        path = this.path,
        alternativePath = this.alternativePath,

        locationCoordinates = this.locationCoordinates,
        zoom = this.zoom,
        difficulty = this.difficulty,
        duration = this.duration,
        distance = this.distance,
        contentUsageTime = this.contentUsageTime,
        correctQuestions = this.correctQuestions,

        // Inicializa a coleção de secções apenas, mas não a preenche
        sections = mutableListOf(),

        organizationId = this.organizationId,
    )
}
