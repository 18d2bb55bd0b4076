/*
 * Text of one question in one language, linked by questionId and languageId.
 */
package com.zalnobex.data_source.model

data class QuestionTranslation(
    val question: String,
    val questionId: Long,
    val languageId: Long
)
