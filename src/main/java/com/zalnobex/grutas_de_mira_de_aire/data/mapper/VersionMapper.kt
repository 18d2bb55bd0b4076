package com.zalnobex.grutas_de_mira_de_aire.data.mapper

import com.zalnobex.data_source.model.VersionTranslation
import com.zalnobex.domain.model.Version
import com.zalnobex.data_source.model.Version as VersionSQL

/**
 * Converte de Version do SQL para Version do Domínio;
 * ambos os objetos guardam as informações relativas às
 * versões gerais.
 *
 * Os campos com traduções (title, subtitle e info) são
 * depois determinados, para que a partir do Version
 * SQL apenas seja retirada a tradução conforme a
 * linguagem definida do utilizador
 *
 * @fun VersionSQL.asDomainModel()
 * @return Version
 *
 * @param languageId
 */

fun VersionSQL.asDomainModel(languageId: Long): Version {
    // Null when no translation matches languageId. Title, subtitle and info then become empty
    // strings.
    var translationData: VersionTranslation? = null

    // Without a break, duplicate translations for one language resolve to the last one in the
    // list.
    for (translation in translations) {
        if (translation.languageId == languageId) {
            translationData = translation
        }
    }

    // downloaded always starts false here, so a download is never preserved through mapping from
    // SQL.
    return Version(
        id = this.id,
        position = this.position,
        code = this.code,
        mainIcon = this.mainIcon,
        secondaryIcon = this.secondaryIcon,
        title = translationData?.title ?: "",
        subtitle = translationData?.subtitle ?: "",
        info = translationData?.info ?: "",
        enabled = this.enabled,

        // Esta propriedade não vem do SQL
        downloaded = false,
    )
}

/**
 * Converte de Version do Domínio para Version do SQL;
 * ambos os objetos guardam as informações relativas às
 * versões gerais.
 *
 * Como os campos de Version são traduzíveis, apenas é
 * atribuída ao objeto SQL uma lista com a tradução do
 * conteúdo e id da versão conforme a linguagem definida
 * do utilizador
 *
 * @fun Version.asDataModel()
 * @return VersionSQL
 *
 * @param languageId
 */

fun Version.asDataModel(languageId: Long): VersionSQL {
    // The SQL object gets a single translation, for languageId. downloaded has no SQL counterpart
    // and is dropped.
    val translations = mutableListOf<VersionTranslation>()
    translations.add(
        VersionTranslation(
            title = this.title,
            subtitle = this.subtitle,
            info = this.info,
            versionId = this.id,
            languageId = languageId
        )
    )

    return VersionSQL(
        id = this.id,
        position = this.position,
        code = this.code,
        mainIcon = this.mainIcon,
        secondaryIcon = this.secondaryIcon,
        translations = translations,
        enabled = this.enabled,
    )
}
