package com.zalnobex.local_data_source.model

/**
 * Carries no id of its own. Equality covers the text plus both ids.
 */
data class QuestionTranslation(
    val question: String,
    val questionId: Long,
    val languageId: Long
)
