/*
 * One answer choice of a question, with its position, correctness flag and mutable list of
 * translations.
 */
package com.zalnobex.data_source.model

data class AnswerOption(
    val id: Long,
    val position: Int,
    val isCorrect: Boolean,
    val translations: MutableList<AnswerOptionTranslation>,
    val questionId: Long
)
