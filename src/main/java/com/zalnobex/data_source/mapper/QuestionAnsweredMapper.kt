/*
 * Converts answered-question records between the data and local models. Each direction copies id,
 * answeredAt, selectedAnswerOptionId, questionId and userId unchanged, so the selected option link
 * survives a round trip.
 */
package com.zalnobex.data_source.mapper

import com.zalnobex.data_source.model.QuestionAnswered
import com.zalnobex.local_data_source.model.QuestionAnswered as LocalQuestionAnswered

fun QuestionAnswered.asLocalModel() = LocalQuestionAnswered(
    id = id,
    answeredAt = answeredAt,
    selectedAnswerOptionId = selectedAnswerOptionId,
    questionId = questionId,
    userId = userId,
)

fun LocalQuestionAnswered.asDataModel() = QuestionAnswered(
    id = id,
    answeredAt = answeredAt,
    selectedAnswerOptionId = selectedAnswerOptionId,
    questionId = questionId,
    userId = userId,
)
