/*
 * Immutable record that ties a user and a question to the selected answer option, with a string
 * timestamp.
 */
package com.zalnobex.domain.model

data class QuestionAnswered(
    val id: Long,
    val answeredAt: String,
    val selectedAnswerOptionId: Long,
    val questionId: Long,
    val userId: Long
)
