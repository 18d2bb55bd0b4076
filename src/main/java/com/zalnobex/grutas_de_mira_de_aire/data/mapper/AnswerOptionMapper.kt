/*
 * Converts answer options between the data-source shape, which holds a list of per-language
 * translations, and the domain shape, which holds one answer string for a chosen language, so a
 * round trip keeps only that language's text.
 */
package com.zalnobex.grutas_de_mira_de_aire.data.mapper

import com.zalnobex.data_source.model.AnswerOptionTranslation
import com.zalnobex.domain.model.AnswerOption
import com.zalnobex.data_source.model.AnswerOption as AnswerOptionDM

fun AnswerOptionDM.asDomainModel(
    languageId: Long
) : AnswerOption {
    // When several translations share the language id, findLast takes the one latest in the list;
    // with no match the answer falls back to an empty string.
    val translation: AnswerOptionTranslation? =
        this.translations.findLast { it.languageId == languageId }
    return AnswerOption(
        id = this.id,
        position = this.position,
        isCorrect = this.isCorrect,
        answer = translation?.answer ?: "",
        questionId = this.questionId
    )
}

fun AnswerOption.asDataModel(languageId: Long) : AnswerOptionDM {
    val translations: MutableList<AnswerOptionTranslation> = mutableListOf()
    translations.add(
        AnswerOptionTranslation(
            answer = this.answer,
            languageId = languageId,
            answerOptionId = this.id
        )
    )
    return AnswerOptionDM(
        id = this.id,
        position = this.position,
        isCorrect = this.isCorrect,
        translations = translations,
        questionId = this.questionId
    )
}
