/*
 * Stores the text of one question in one language, keyed by the question id and language id pair,
 * so each question has at most one text per language. Deleting either the question or the language
 * removes the row.
 */
package com.zalnobex.local_data_source.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    primaryKeys = ["question_id", "language_id"],
    foreignKeys = [
        ForeignKey(
            entity = Question::class,
            parentColumns = ["id"],
            childColumns = ["question_id"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = Language::class,
            parentColumns = ["id"],
            childColumns = ["language_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("question_id"), Index("language_id"), Index("question_id", "language_id")]
)
data class QuestionTranslation(
    val question: String,
    @ColumnInfo(name = "question_id")
    val questionId: Long,
    @ColumnInfo(name = "language_id")
    val languageId: Long
)
