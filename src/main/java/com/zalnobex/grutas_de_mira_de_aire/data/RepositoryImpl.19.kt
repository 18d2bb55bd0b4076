package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.data_source.DataSource
import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AnswerOption
import com.zalnobex.domain.model.Favorite
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataSourceModel
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDomainModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.jvm.Volatile

// Runs the data source calls on the IO dispatcher and maps the results to
// domain models or repository errors.
class RepositoryImpl(
    private val dataSource: DataSource,
    private val ioDispatcher: CoroutineDispatcher
) : Repository {

    // region Answer Option API -----------------------------------------------

    override suspend fun getAnswerOption(
        answerOptionId: Long,
        languageId: Long
    ): RepositoryResult<AnswerOption> =
        withContext(ioDispatcher) {
            // The same languageId selects the translation in the query and is handed to the
            // mapper, so both must match.
            when (val result = dataSource.getAnswerOptionWithTranslationByAnswerOptionIdAndLanguageId(
                answerOptionId,
                languageId
            )) {
                is DataResult.Success -> RepositoryResult.Success(result.data.asDomainModel(languageId))
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    // endregion Answer Option API --------------------------------------------

    // region Favorite API -----------------------------------------------------

    override suspend fun saveFavorites(favorites: List<Favorite>): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // Each favorite is converted before the call, so the data source gets the whole list
            // in one insert. An empty list is passed through as is.
            when (val result = dataSource.insertFavoriteItems(favorites.map { it.asDataSourceModel() })) {
                is DataResult.Success -> {
                    // The data source's result is only logged here. The caller always gets true on
                    // success, whatever that result holds.
                    Log.i(TAG, "saveFavorites() - favorites -> ${result.data.toString()}")
                    RepositoryResult.Success(true)
                }
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    override suspend fun saveFavorite(favorite: Favorite): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            when (val result = dataSource.insertFavoriteItem(favorite.asDataSourceModel())) {
                is DataResult.Success -> {
                    Log.i(TAG, "saveFavorite() - Favorite -> ${result.data.toString()}")
                    RepositoryResult.Success(true)
                }
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    /**
     * This follows the same pattern as saveFavorites: one call for the whole list, and true on
     * success.
     */
    override suspend fun deleteFavorites(favorites: List<Favorite>): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            when (val result = dataSource.deleteFavoriteItems(favorites.map { it.asDataSourceModel() })) {
                is DataResult.Success -> {
                    Log.i(TAG, "deleteFavorites() - favorites -> ${result.data.toString()}")
                    RepositoryResult.Success(true)
                }
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    /**
     * Deletes by user id alone, so the caller needs no Favorite objects.
     */
    override suspend fun deleteFavoritesByUserId(userId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            when (val result = dataSource.deleteFavoriteItemsByUserId(userId)) {
                is DataResult.Success -> {
                    Log.i(TAG, "deleteFavoritesByUserId() - favorites -> ${result.data.toString()}")
                    RepositoryResult.Success(true)
                }
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    override suspend fun deleteFavorite(favorite: Favorite): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            when (val result = dataSource.deleteFavoriteItem(favorite.asDataSourceModel())) {
                is DataResult.Success -> {
                    Log.i(TAG, "deleteFavorite() - Favorite -> ${result.data.toString()}")
                    RepositoryResult.Success(true)
                }
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    /**
     * Deletes by primary id without loading the favorite first.
     */
    override suspend fun deleteFavoriteById(favoriteId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            when (val result = dataSource.deleteFavoriteItemById(favoriteId)) {
                is DataResult.Success -> {
                    Log.i(TAG, "deleteFavoriteById() - Favorite -> ${result.data.toString()}")
                    RepositoryResult.Success(true)
                }
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    /**
     * An empty list from the data source comes back as a Success with an empty list, not as an
     * error.
     */
    override suspend fun getFavorites(): RepositoryResult<List<Favorite>> =
        withContext(ioDispatcher) {
            when (val result = dataSource.getFavoriteItems()) {
                is DataResult.Success -> RepositoryResult.Success(result.data.map { it.asDomainModel() })
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    override suspend fun getFavoritesByUserId(userId: Long): RepositoryResult<List<Favorite>> =
        withContext(ioDispatcher) {
            when (val result = dataSource.getFavoriteItemsByUserId(userId)) {
                is DataResult.Success -> RepositoryResult.Success(result.data.map { it.asDomainModel() })
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    /**
     * Any data source failure for this id is turned into a repository error by
     * getRepositoryErrorFromDataError.
     */
    override suspend fun getFavorite(favoriteId: Long): RepositoryResult<Favorite> =
        withContext(ioDispatcher) {
            when (val result = dataSource.getFavoriteItemById(favoriteId)) {
                is DataResult.Success -> RepositoryResult.Success(result.data.asDomainModel())
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    /**
     * The data source is asked for the single favorite matching both itemId and userId.
     */
    override suspend fun getFavoriteByItemIdAndUseId(
        itemId: Long,
        userId: Long
    ): RepositoryResult<Favorite> =
        withContext(ioDispatcher) {
            when (val result = dataSource.getFavoriteItemByItemIdAndUserId(itemId, userId)) {
                is DataResult.Success -> RepositoryResult.Success(result.data.asDomainModel())
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    // endregion Favorite API --------------------------------------------------

    companion object {
        /**
         * TAG labels every Log call in this class.
         */
        private const val TAG = "RepositoryImpl"

        @Volatile
        private var INSTANCE: Repository? = null
    }

}
