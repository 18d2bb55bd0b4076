/*
 * Copies a language field by field between the data-source and domain models in both directions,
 * including its code, title, two icons and enabled flag; unlike the translated models, it takes no
 * language id and drops nothing.
 */
package com.zalnobex.grutas_de_mira_de_aire.data.mapper

import com.zalnobex.domain.model.Language
import com.zalnobex.data_source.model.Language as LanguageDM

fun LanguageDM.asDomainModel() : Language {
    return Language(
        id = this.id,
        position = this.position,
        code = this.code,
        title = this.title,
        mainIcon = this.mainIcon,
        secondaryIcon = this.secondaryIcon,
        enabled = this.enabled
    )
}

fun Language.asDataModel() : LanguageDM {
    return LanguageDM(
        id = this.id,
        position = this.position,
        code = this.code,
        title = this.title,
        mainIcon = this.mainIcon,
        secondaryIcon = this.secondaryIcon,
        enabled = this.enabled
    )
}
