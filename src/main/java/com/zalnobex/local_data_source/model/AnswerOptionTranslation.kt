/*
 * Room table holding the answer text of one answer option in one language.
 */
package com.zalnobex.local_data_source.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The composite key allows one text per option and language: option 5 in language 2 has key (5,
 * 2), so a second row with that pair conflicts. Deleting either the option or the language deletes
 * the row.
 */
@Entity(
    primaryKeys = ["answer_option_id", "language_id"],
    foreignKeys = [
        ForeignKey(
            entity = AnswerOption::class,
            parentColumns = ["id"],
            childColumns = ["answer_option_id"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = Language::class,
            parentColumns = ["id"],
            childColumns = ["language_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("answer_option_id"), Index("language_id"), Index("answer_option_id", "language_id")]
)
data class AnswerOptionTranslation(
    val answer: String,
    @ColumnInfo(name = "answer_option_id")
    val answerOptionId: Long,
    @ColumnInfo(name = "language_id")
    val languageId: Long
)
