package com.zalnobex.grutas_de_mira_de_aire.data.mapper

import com.zalnobex.domain.model.ViewedItem
import com.zalnobex.data_source.model.ViewedItem as ViewedItemSQL

/**
 * Converte de ViewedItem do SQL para ViewedItem do Domínio; ambos
 * os objetos guardam as informações relativas aos viewed items
 *
 * @fun ViewedItemSQL.asDomainModel()
 * @return ViewedItem
 */

fun ViewedItemSQL.asDomainModel(): ViewedItem {
    // Field-for-field copy with no lookup or defaults. No value is changed or checked, so
    // startedAt, endedAt and timeDisplayed arrive exactly as stored.
    return ViewedItem(
        id = this.id,
        startedAt = this.startedAt,
        endedAt = this.endedAt,
        timeDisplayed = this.timeDisplayed,
        concluded = this.concluded,
        accessedBy = this.accessedBy,
        accessedQuiz = this.accessedQuiz,
        accessedGallery = this.accessedGallery,
        accessedAr = this.accessedAr,

        // IDs
        itemId = this.itemId,
        sessionId = this.sessionId,
        userId = this.userId,
    )
}

/**
 * Converte de ViewedItem do Domínio para ViewedItem do SQL; ambos
 * os objetos guardam as informações relativas aos viewed items
 *
 * @fun ViewedItem.asDataModel()
 * @return ViewedItemSQL
 */

fun ViewedItem.asDataModel(): ViewedItemSQL {
    // Mirrors asDomainModel field for field, so every field named in both mappers passes through a
    // round trip unchanged.
    return ViewedItemSQL(
        id = this.id,
        startedAt = this.startedAt,
        endedAt = this.endedAt,
        timeDisplayed = this.timeDisplayed,
        concluded = this.concluded,
        accessedBy = this.accessedBy,
        accessedQuiz = this.accessedQuiz,
        accessedGallery = this.accessedGallery,
        accessedAr = this.accessedAr,

        // IDs
        itemId = this.itemId,
        sessionId = this.sessionId,
        userId = this.userId,
    )
}
