/*
 * Copies answer option translations between the data and local models. The answer, answerOptionId
 * and languageId pass through unchanged in both directions, so a round trip keeps them.
 */
package com.zalnobex.data_source.mapper

import com.zalnobex.data_source.model.AnswerOptionTranslation
import com.zalnobex.local_data_source.model.AnswerOptionTranslation as LocalAnswerOptionTranslation

fun AnswerOptionTranslation.asLocalModel() = LocalAnswerOptionTranslation(
    answer = answer,
    answerOptionId = answerOptionId,
    languageId = languageId,
)

fun LocalAnswerOptionTranslation.asDataModel() = AnswerOptionTranslation(
    answer = answer,
    answerOptionId = answerOptionId,
    languageId = languageId,
)
