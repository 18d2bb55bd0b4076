/*
 * Immutable question with a position, image, text, answer options and its item's id.
 */
package com.zalnobex.domain.model

data class Question(
    val id: Long,
    val position: Int,
    val image: String,
    val question: String,
    val answerOptions: List<AnswerOption>,
    val itemId: Long
)
