/*
 * Copies a favorite between the data-source FavoriteItem and the domain Favorite in both
 * directions, keeping the same id, time, item and user.
 */
package com.zalnobex.grutas_de_mira_de_aire.data.mapper

import com.zalnobex.data_source.model.FavoriteItem
import com.zalnobex.domain.model.Favorite

fun FavoriteItem.asDomainModel() : Favorite {
    return Favorite(
        id = this.id,
        addedAt = this.addedAt,
        itemId = this.itemId,
        userId = this.userId
    )
}

fun Favorite.asDataModel() : FavoriteItem {
    return FavoriteItem(
        id = this.id,
        addedAt = this.addedAt,
        itemId = this.itemId,
        userId = this.userId
    )
}
