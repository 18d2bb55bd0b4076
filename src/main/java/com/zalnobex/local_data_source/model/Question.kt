package com.zalnobex.local_data_source.model

/**
 * Refers to its item only by itemId. Nothing here checks the position range.
 */
data class Question(
    val id: Long,
    val position: Int,
    val image: String,
    val itemId: Long
)
