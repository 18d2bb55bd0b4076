/*
 * The answer text in one language, tied to its answer option by id.
 */
package com.zalnobex.data_source.model

data class AnswerOptionTranslation(
    val answer: String,
    val answerOptionId: Long,
    val languageId: Long
)
