/*
 * Copies question translations between the data and local models. The question text, questionId
 * and languageId pass through unchanged in both directions.
 */
package com.zalnobex.data_source.mapper

import com.zalnobex.data_source.model.QuestionTranslation
import com.zalnobex.local_data_source.model.QuestionTranslation as LocalQuestionTranslation

fun QuestionTranslation.asLocalModel() = LocalQuestionTranslation(
    question = question,
    questionId = questionId,
    languageId = languageId,
)

fun LocalQuestionTranslation.asDataModel() = QuestionTranslation(
    question = question,
    questionId = questionId,
    languageId = languageId,
)
