/*
 * Maps a single question between the two models without its answer options, carrying one
 * language's text.
 */
package com.zalnobex.grutas_de_mira_de_aire.data.mapper

import com.zalnobex.data_source.model.QuestionTranslation
import com.zalnobex.domain.model.Question
import com.zalnobex.data_source.model.Question as DataQuestion

/**
 * answerOptions is always empty here; OrganizationMapper's asDomainModel fills them when it reads
 * a whole organization.
 */
fun DataQuestion.asDomainModel(languageId: Long): Question = Question(
    position = position,
    itemId = itemId,
    id = id,
    image = image,
    question = translations.lastOrNull { it.languageId == languageId }?.question ?: "",
    answerOptions = mutableListOf()
)

/**
 * The text is stored as the only translation, for languageId, with questionId set to this
 * question's id.
 */
fun Question.asDataModel(languageId: Long): DataQuestion = DataQuestion(
    position = position,
    itemId = itemId,
    id = id,
    image = image,
    answerOptions = mutableListOf(),
    translations = mutableListOf(
        QuestionTranslation(
            question = question,
            questionId = id,
            languageId = languageId
        )
    )
)
