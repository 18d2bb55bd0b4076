/*
 * Records which answer option a user selected for a question, and when.
 */
package com.zalnobex.data_source.model

data class QuestionAnswered(
    val id: Long,
    val answeredAt: String,
    val selectedAnswerOptionId: Long,
    val questionId: Long,
    val userId: Long
)
