/*
 * Converts favorite item records between the data and local models by copying id, addedAt, itemId
 * and userId unchanged in each direction.
 */
package com.zalnobex.data_source.mapper

import com.zalnobex.data_source.model.FavoriteItem
import com.zalnobex.local_data_source.model.FavoriteItem as LocalFavoriteItem

fun FavoriteItem.asLocalModel() = LocalFavoriteItem(
    id = id,
    addedAt = addedAt,
    itemId = itemId,
    userId = userId,
)

fun LocalFavoriteItem.asDataModel() = FavoriteItem(
    id = id,
    addedAt = addedAt,
    itemId = itemId,
    userId = userId,
)
