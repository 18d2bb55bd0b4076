/*
 * Immutable answer option tied to its question through questionId, with an integer position.
 */
package com.zalnobex.domain.model

data class AnswerOption(
    val id: Long,
    val position: Int,
    val isCorrect: Boolean,
    val answer: String,
    val questionId: Long
)
