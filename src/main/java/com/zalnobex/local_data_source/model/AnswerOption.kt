/*
 * Room table of the selectable answers to a question, each flagged as correct or not and tied to
 * its parent Question row by question_id.
 */
package com.zalnobex.local_data_source.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * position orders options within one question; deleting the question deletes its options.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = Question::class,
            parentColumns = ["id"],
            childColumns = ["question_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("id"), Index("question_id"), Index("id", "question_id")]
)
/**
 * The caller assigns id rather than Room generating it, so it must be unique across all questions.
 */
data class AnswerOption(
    @PrimaryKey val id: Long,
    val position: Int,
    @ColumnInfo(name = "is_correct")
    val isCorrect: Boolean,
    @ColumnInfo(name = "question_id")
    val questionId: Long
)
