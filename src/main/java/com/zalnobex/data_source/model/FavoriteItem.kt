/*
 * Records that a user added an item to favorites, with the time kept as a string.
 */
package com.zalnobex.data_source.model

data class FavoriteItem(
    val id: Long,
    val addedAt: String,
    val itemId: Long,
    val userId: Long,
)
