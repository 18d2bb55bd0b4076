/*
 * Copies a concluded-item record field by field between the data-source and domain models in both
 * directions, with no language handling, so each direction reverses the other.
 */
package com.zalnobex.grutas_de_mira_de_aire.data.mapper

import com.zalnobex.domain.model.ConcludedItem
import com.zalnobex.data_source.model.ConcludedItem as ConcludedItemDM

fun ConcludedItemDM.asDomainModel() : ConcludedItem {
    return ConcludedItem(
        id = this.id,
        concludedAt = this.concludedAt,
        itemId = this.itemId,
        userId = this.userId
    )
}

fun ConcludedItem.asDataModel() : ConcludedItemDM {
    return ConcludedItemDM(
        id = this.id,
        concludedAt = this.concludedAt,
        itemId = this.itemId,
        userId = this.userId
    )
}
