package com.zalnobex.local_data_source.model

/**
 * answeredAt is kept as a String, so nothing here parses or orders it.
 */
data class QuestionAnswered(
    val id: Long,
    val answeredAt: String,
    val selectedAnswerOptionId: Long,
    val questionId: Long,
    val userId: Long
)
