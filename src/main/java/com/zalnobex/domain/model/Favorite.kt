/*
 * Immutable record linking a user id to an item id, with a string timestamp.
 */
package com.zalnobex.domain.model

data class Favorite(
    val id: Long,
    val addedAt: String,
    val itemId: Long,
    val userId: Long
)
