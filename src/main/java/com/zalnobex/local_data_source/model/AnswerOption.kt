package com.zalnobex.local_data_source.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * position orders options within one question; questionId has no foreign-key constraint.
 */
@Entity
data class AnswerOption(
    @PrimaryKey val id: Long,
    val position: Int,
    val isCorrect: Boolean,
    val questionId: Long
)
