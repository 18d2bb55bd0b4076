package com.zalnobex.grutas_de_mira_de_aire.data

import com.zalnobex.data_source.DataResult
import com.zalnobex.data_source.DataSource
import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.ConcludedItem
import com.zalnobex.domain.model.Favorite
import com.zalnobex.domain.model.Item
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDomainModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Builds domain items for one language from the data source and marks which ones a user has
 * favorited or concluded. All data-source calls run on ioDispatcher.
 */
class RepositoryImpl(
    private val dataSource: DataSource,
    private val ioDispatcher: CoroutineDispatcher
) : Repository {
    companion object {
        @Volatile
        private var INSTANCE: Repository? = null
    }

    // Items
    override suspend fun getItems(
        languageId: Long,
        userId: Long
    ): RepositoryResult<List<Item>> = withContext(ioDispatcher) {
        // Only a failure loading the items ends the call with an error. The favorite and
        // conclusion lookups below are optional extras.
        val items = when (val result = dataSource.getItemsWithTranslationsByLanguageId(languageId)) {
            is DataResult.Success -> {
                result.data.map { item ->
                    item.asDomainModel(languageId)
                }
            }

            is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(result.error)
        }

        val favorites = arrayListOf<Favorite>()
        val favoriteResult = dataSource.getFavoriteItemsByUserId(userId)

        // If the favorites lookup fails, that is not reported. The list stays empty and the items
        // come back without favorite marks.
        if (favoriteResult is DataResult.Success) {
            favoriteResult.data.forEach { favoriteDto ->
                favorites.add(favoriteDto.asDomainModel())
            }
        }

        val favoriteItems = arrayListOf<Item>()

        if (favorites.isNotEmpty()) {
            // Every item is compared with every favorite, so the cost grows as items times
            // favorites. A favorite only counts if it has the same item id and this user id.
            // Duplicate records still set the flag just once.
            items.forEach { item ->
                val favoriteItem = favorites.firstOrNull { favorite ->
                    return@firstOrNull favorite.itemId == item.id && favorite.userId == userId
                }

                val itemWithFavorite = if (favoriteItem != null) {
                    item.copy(isFavorite = true )
                } else {
                    item
                }

                favoriteItems.add(itemWithFavorite)
            }
        } else {
            // With no favorites to match, items pass through exactly as asDomainModel built them.
            favoriteItems.addAll(items)
        }


        val concludedItemsList = arrayListOf<ConcludedItem>()
        val concludedResult = dataSource.getConcludedItemsByUserId(userId)

        // If the conclusions lookup fails, it is ignored in the same way as a failed favorites
        // lookup.
        if (concludedResult is DataResult.Success) {
            concludedResult.data.forEach { concludedItemDto ->
                concludedItemsList.add(concludedItemDto.asDomainModel())
            }
        }

        val concludedItems = arrayListOf<Item>()

        if (concludedItemsList.isNotEmpty()) {
            // This loop runs over favoriteItems, not items, so the favorite flag set above is
            // kept. The output keeps the data source's item order.
            favoriteItems.forEach { item ->
                val concludedItem = concludedItemsList.firstOrNull { concludedItem ->
                    return@firstOrNull concludedItem.itemId == item.id && concludedItem.userId == userId
                }

                val itemWithConclusion = if (concludedItem != null) {
                    item.copy(isConcluded = true)
                } else {
                    item
                }

                concludedItems.add(itemWithConclusion)
            }
        } else {
            concludedItems.addAll(favoriteItems)
        }


        RepositoryResult.Success(concludedItems)
    }

    /**
     * Follows the same steps and failure rules as getItems, but only for one section.
     */
    override suspend fun getItemsBySectionId(
        sectionId: Long,
        languageId: Long,
        userId: Long
    ): RepositoryResult<List<Item>> = withContext(ioDispatcher) {
        val items = when (val result = dataSource.getItemsWithTranslationsBySectionIdAndLanguageId(
            sectionId,
            languageId
        )) {
            is DataResult.Success -> {
                result.data.map { item ->
                    item.asDomainModel(languageId)
                }
            }

            is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(result.error)
        }

        val favorites = arrayListOf<Favorite>()
        val favoriteResult = dataSource.getFavoriteItemsByUserId(userId)

        if (favoriteResult is DataResult.Success) {
            favoriteResult.data.forEach { favoriteDto ->
                favorites.add(favoriteDto.asDomainModel())
            }
        }

        val favoriteItems = arrayListOf<Item>()

        if (favorites.isNotEmpty()) {
            items.forEach { item ->
                val favoriteItem = favorites.firstOrNull { favorite ->
                    return@firstOrNull favorite.itemId == item.id && favorite.userId == userId
                }

                val itemWithFavorite = if (favoriteItem != null) {
                    item.copy(isFavorite = true)
                } else {
                    item
                }

                favoriteItems.add(itemWithFavorite)
            }
        } else {
            favoriteItems.addAll(items)
        }


        val concludedItemsList = arrayListOf<ConcludedItem>()
        val concludedResult = dataSource.getConcludedItemsByUserId(userId)

        if (concludedResult is DataResult.Success) {
            concludedResult.data.forEach { concludedItemDto ->
                concludedItemsList.add(concludedItemDto.asDomainModel())
            }
        }

        val concludedItems = arrayListOf<Item>()

        if (concludedItemsList.isNotEmpty()) {
            favoriteItems.forEach { item ->
                val concludedItem = concludedItemsList.firstOrNull { concludedItem ->
                    return@firstOrNull concludedItem.itemId == item.id && concludedItem.userId == userId
                }

                val itemWithConclusion = if (concludedItem != null) {
                    item.copy(isConcluded = true)
                } else {
                    item
                }

                concludedItems.add(itemWithConclusion)
            }
        } else {
            concludedItems.addAll(favoriteItems)
        }


        RepositoryResult.Success(concludedItems)
    }

}
