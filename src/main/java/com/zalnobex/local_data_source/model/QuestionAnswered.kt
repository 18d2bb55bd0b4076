/*
 * Records which answer option a user selected for a question, with the answered_at value stored as
 * text. Deleting the user removes these records. The question and answer option links use
 * NO_ACTION, so while foreign keys are enforced, deleting a question or answer option that is
 * still referenced here fails with a constraint error.
 */
package com.zalnobex.local_data_source.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    foreignKeys = [
        ForeignKey(
            entity = Question::class,
            parentColumns = ["id"],
            childColumns = ["question_id"],
            onDelete = ForeignKey.NO_ACTION
        ),
        ForeignKey(
            entity = AnswerOption::class,
            parentColumns = ["id"],
            childColumns = ["selected_answer_option_id"],
            onDelete = ForeignKey.NO_ACTION
        ),
        ForeignKey(
            entity = User::class,
            parentColumns = ["id"],
            childColumns = ["user_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("id"), Index("question_id"), Index("selected_answer_option_id"), Index("user_id"), Index("id", "question_id", "selected_answer_option_id", "user_id")]
)
data class QuestionAnswered(
    @PrimaryKey
    val id: Long,
    @ColumnInfo(name = "answered_at")
    val answeredAt: String,
    @ColumnInfo(name = "selected_answer_option_id")
    val selectedAnswerOptionId: Long,
    @ColumnInfo(name = "question_id")
    val questionId: Long,
    @ColumnInfo(name = "user_id")
    val userId: Long
)
