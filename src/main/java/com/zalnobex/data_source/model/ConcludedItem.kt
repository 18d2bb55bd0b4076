/*
 * Records that a user concluded an item, with the time kept as a string.
 */
package com.zalnobex.data_source.model

data class ConcludedItem(
    val id: Long,
    val concludedAt: String,
    val itemId: Long,
    val userId: Long,
)
