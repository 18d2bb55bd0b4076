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

class RepositoryImpl(
    private val dataSource: DataSource,
    private val ioDispatcher: CoroutineDispatcher
) : Repository {
    // Loads an item and marks it as favorite and/or concluded for the given user.
    override suspend fun getItem(
        itemId: Long,
        languageId: Long,
        userId: Long
    ): RepositoryResult<Item> {
        return withContext(ioDispatcher) {
            when (val itemResult = dataSource.getItemWithTranslationByItemIdAndLanguageId(itemId, languageId)) {
                is DataResult.Success -> {
                    val item = itemResult.data.asDomainModel(languageId)

                    val favoriteItemsResult = dataSource.getFavoriteItemsByUserId(userId)
                    val favorites = mutableListOf<Favorite>()
                    // A failed favorites load leaves the list empty, so the item is returned
                    // unmarked instead of failing the whole call.
                    when (favoriteItemsResult) {
                        is DataResult.Success -> {
                            favorites.addAll(favoriteItemsResult.data.map { favorite -> favorite.asDomainModel() })
                        }
                        is DataResult.Error -> {

                        }
                    }
                    // Picks the first favorite matching both this item and user, so duplicate
                    // favorite rows give the same result; with none, favoriteItem stays null.
                    val favoriteItem: Item? = favorites.firstNotNullOfOrNull { favorite ->
                        if (favorite.itemId == item.id && favorite.userId == userId) {
                            item.copy(favorite = true)
                        } else { null }
                    }

                    val item2: Item = favoriteItem ?: item

                    val concludedItemsResult = dataSource.getConcludedItemsByUserId(userId)
                    val concluded = mutableListOf<ConcludedItem>()
                    // A failed concluded load is likewise ignored, so the item is returned without
                    // the concluded flag.
                    when (concludedItemsResult) {
                        is DataResult.Success -> {
                            concluded.addAll(concludedItemsResult.data.map { it.asDomainModel() })
                        }
                        is DataResult.Error -> {

                        }
                    }

                    // Copies item2, not item, so a favorite flag set above is kept alongside
                    // concluded.
                    val concludedItem: Item? = concluded.firstNotNullOfOrNull {
                        if (it.itemId == item2.id && it.userId == userId) {
                            item2.copy(concluded = true)
                        } else {
                            null
                        }
                    }

                    RepositoryResult.Success(concludedItem ?: item2)
                }
                is DataResult.Error -> getRepositoryErrorFromDataError(itemResult.error)
            }
        }
    }

    override suspend fun getFavoriteItemsByUserId(
        languageId: Long,
        userId: Long
    ): RepositoryResult<List<Item>> {
        return withContext(ioDispatcher) {
            when (val favoritesResult = getFavoritesByUserId(userId)) {
                is RepositoryResult.Error -> {
                    // A failure to load favorites fails the whole call, unlike failures of single
                    // items.
                    favoritesResult
                }

                is RepositoryResult.Success<List<Favorite>> -> {
                    val items = mutableListOf<Item>()
                    // Each getItem call reloads the favorite and concluded lists, so this makes
                    // three data source calls per favorite. Items that fail to load are skipped,
                    // and the rest keep the favorites' order.
                    favoritesResult.data.forEach { favorite ->
                        when (val itemResult = getItem(favorite.itemId, languageId, favorite.userId)) {
                            is RepositoryResult.Error -> {

                            }
                            is RepositoryResult.Success<Item> -> {
                                items.add(itemResult.data)
                            }
                        }
                    }
                    RepositoryResult.Success(items)
                }
            }
        }
    }

}
