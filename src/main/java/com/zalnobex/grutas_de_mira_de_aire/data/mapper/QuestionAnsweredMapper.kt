/*
 * Maps a user's answer to a question between the data-source and domain models, copying the same
 * five fields each way.
 */
package com.zalnobex.grutas_de_mira_de_aire.data.mapper

import com.zalnobex.domain.model.QuestionAnswered
import com.zalnobex.data_source.model.QuestionAnswered as DataQuestionAnswered

fun DataQuestionAnswered.asDomainModel(): QuestionAnswered = QuestionAnswered(
    id = id,
    answeredAt = answeredAt,
    selectedAnswerOptionId = selectedAnswerOptionId,
    questionId = questionId,
    userId = userId
)

/**
 * Nothing is derived or dropped, so a round trip keeps every field.
 */
fun QuestionAnswered.asDataModel(): DataQuestionAnswered = DataQuestionAnswered(
    id = id,
    answeredAt = answeredAt,
    selectedAnswerOptionId = selectedAnswerOptionId,
    questionId = questionId,
    userId = userId
)
