/*
 * Pairs an item id with a user id, with concludedAt kept as a String.
 */
package com.zalnobex.domain.model

data class ConcludedItem(
    val id: Long,
    val concludedAt: String,
    val itemId: Long,
    val userId: Long
)
