package com.zalnobex.local_data_source.model

import androidx.room.Entity

/**
 * The composite key allows at most one text per option and language.
 */
@Entity(primaryKeys = ["answerOptionId", "languageId"])
data class AnswerOptionTranslation(
    val answer: String,
    val answerOptionId: Long,
    val languageId: Long
)
