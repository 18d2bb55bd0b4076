/*
 * A question with its per-language texts and answer options; translations can be changed in place,
 * but answerOptions is read-only.
 */
package com.zalnobex.data_source.model

data class Question(
    val id: Long,
    val position: Int,
    val image: String,
    val translations: MutableList<QuestionTranslation>,
    val answerOptions: List<AnswerOption>,
    val itemId: Long
)
