/*
 * Converts concluded item records between the data and local models by copying id, concludedAt,
 * itemId and userId unchanged in each direction.
 */
package com.zalnobex.data_source.mapper

import com.zalnobex.data_source.model.ConcludedItem
import com.zalnobex.local_data_source.model.ConcludedItem as LocalConcludedItem

fun ConcludedItem.asLocalModel() = LocalConcludedItem(
    id = id,
    concludedAt = concludedAt,
    itemId = itemId,
    userId = userId,
)

fun LocalConcludedItem.asDataModel() = ConcludedItem(
    id = id,
    concludedAt = concludedAt,
    itemId = itemId,
    userId = userId,
)
