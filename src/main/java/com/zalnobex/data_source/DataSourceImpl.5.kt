package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Organization
import com.zalnobex.data_source.model.OrganizationTranslation
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Every call is moved onto ioDispatcher, so callers may invoke these suspend functions from any
 * dispatcher. Local errors are converted through getDataResultErrorFromLocalError rather than
 * passed through raw.
 */
class DataSourceImpl private constructor(
    private val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) : DataSource {
    companion object {
        @Volatile
        private var INSTANCE: DataSource? = null
        fun getInstance(
            localDataSource: LocalDataSource,
            ioDispatcher: CoroutineDispatcher,
        ): DataSource =
            INSTANCE ?: synchronized(this) {
                // The second check runs under the lock so two threads that both passed the first
                // null check still create only one instance. Arguments from any later call are
                // ignored once an instance exists.
                INSTANCE ?: DataSourceImpl(
                    localDataSource = localDataSource,
                    ioDispatcher = ioDispatcher,
                )
                    .also { INSTANCE = it }
            }
    }

    override suspend fun getOrganizationWithTranslationByOrganizationIdAndLanguageId(
        id: Long,
        languageId: Long,
    ): DataResult<Organization> =
        withContext(ioDispatcher) {
            when (
                val response =
                    localDataSource
                        .getOrganizationWithTranslationByOrganizationIdAndLanguageId(id, languageId)
            ) {
                is LocalResult.Success -> {
                    // Only the first mapped pair is kept and any further pairs are dropped. An
                    // empty response gives null here instead of throwing.
                    val result =
                        response.data
                            .map { (organization, organizationTranslations) ->
                                organization
                                    .asDataModel()
                                    .also {
                                        // The translations are added to the list on the model just
                                        // built, so the mapped model's translations must be a
                                        // mutable collection.
                                        it.translations.addAll(
                                            organizationTranslations.map { translation -> translation.asDataModel() },
                                        )
                                    }
                            }
                            .firstOrNull()
                    // A successful but empty local lookup is reported as LOADING_MODEL_ERROR, so
                    // callers never receive a Success without an organization.
                    if (result != null) {
                        DataResult.Success(result)
                    } else {
                        getDataResultErrorFromLocalError(
                            LocalDataSource.LocalError.LOADING_MODEL_ERROR,
                        )
                    }
                }

                is LocalResult.Error -> getDataResultErrorFromLocalError(response.localError)
            }
        }

    /**
     * Each item is converted to its local model before the call. The returned list of Long values
     * is passed through unchanged.
     */
    override suspend fun insertOrganizationTranslations(
        organizationTranslations: List<OrganizationTranslation>,
    ): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            when (
                val response =
                    localDataSource.insertOrganizationTranslations(
                        organizationTranslations.map { it.asLocalModel() },
                    )
            ) {
                is LocalResult.Success -> DataResult.Success(response.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(response.localError)
            }
        }

    override suspend fun insertOrganizationTranslation(
        organizationTranslation: OrganizationTranslation,
    ): DataResult<Long> =
        withContext(ioDispatcher) {
            when (
                val response =
                    localDataSource.insertOrganizationTranslation(organizationTranslation.asLocalModel())
            ) {
                is LocalResult.Success -> DataResult.Success(response.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(response.localError)
            }
        }

    /**
     * The Int from the local layer is returned unchanged. A mapping failure in asLocalModel
     * propagates as an exception rather than a DataResult error.
     */
    override suspend fun updateOrganizationTranslations(
        organizationTranslations: List<OrganizationTranslation>,
    ): DataResult<Int> =
        withContext(ioDispatcher) {
            when (
                val response =
                    localDataSource.updateOrganizationTranslations(
                        organizationTranslations.map { it.asLocalModel() },
                    )
            ) {
                is LocalResult.Success -> DataResult.Success(response.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(response.localError)
            }
        }

    override suspend fun updateOrganizationTranslation(
        organizationTranslation: OrganizationTranslation,
    ): DataResult<Int> =
        withContext(ioDispatcher) {
            when (
                val response =
                    localDataSource.updateOrganizationTranslation(organizationTranslation.asLocalModel())
            ) {
                is LocalResult.Success -> DataResult.Success(response.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(response.localError)
            }
        }

    override suspend fun upsertOrganizationTranslations(
        organizationTranslations: List<OrganizationTranslation>,
    ): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            when (
                val response =
                    localDataSource.upsertOrganizationTranslations(
                        organizationTranslations.map { it.asLocalModel() },
                    )
            ) {
                is LocalResult.Success -> DataResult.Success(response.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(response.localError)
            }
        }

    override suspend fun upsertOrganizationTranslation(
        organizationTranslation: OrganizationTranslation,
    ): DataResult<Long> =
        withContext(ioDispatcher) {
            when (
                val response =
                    localDataSource.upsertOrganizationTranslation(organizationTranslation.asLocalModel())
            ) {
                is LocalResult.Success -> DataResult.Success(response.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(response.localError)
            }
        }

    override suspend fun deleteOrganizationTranslations(
        organizationTranslations: List<OrganizationTranslation>,
    ): DataResult<Int> =
        withContext(ioDispatcher) {
            when (
                val response =
                    localDataSource.deleteOrganizationTranslations(
                        organizationTranslations.map { it.asLocalModel() },
                    )
            ) {
                is LocalResult.Success -> DataResult.Success(response.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(response.localError)
            }
        }

    /**
     * All translations for the organization are targeted by id, so no data models are converted
     * here.
     */
    override suspend fun deleteOrganizationTranslationsByOrganizationId(
        organizationId: Long,
    ): DataResult<Int> =
        withContext(ioDispatcher) {
            when (
                val response =
                    localDataSource.deleteOrganizationTranslationsByOrganizationId(organizationId)
            ) {
                is LocalResult.Success -> DataResult.Success(response.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(response.localError)
            }
        }

    override suspend fun deleteOrganizationTranslation(
        organizationTranslation: OrganizationTranslation,
    ): DataResult<Int> =
        withContext(ioDispatcher) {
            when (
                val response =
                    localDataSource.deleteOrganizationTranslation(organizationTranslation.asLocalModel())
            ) {
                is LocalResult.Success -> DataResult.Success(response.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(response.localError)
            }
        }

    override suspend fun deleteOrganizationTranslationByOrganizationIdAndLanguageId(
        organizationId: Long,
        languageId: Long,
    ): DataResult<Int> =
        withContext(ioDispatcher) {
            when (
                val response =
                    localDataSource
                        .deleteOrganizationTranslationByOrganizationIdAndLanguageId(
                            organizationId,
                            languageId,
                        )
            ) {
                is LocalResult.Success -> DataResult.Success(response.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(response.localError)
            }
        }

    /**
     * An empty table gives Success with an empty list, not an error, unlike the
     * single-organization lookup above.
     */
    override suspend fun getOrganizationTranslations(): DataResult<List<OrganizationTranslation>> =
        withContext(ioDispatcher) {
            when (val response = localDataSource.getOrganizationTranslations()) {
                is LocalResult.Success -> {
                    DataResult.Success(
                        response.data.map { it.asDataModel() },
                    )
                }

                is LocalResult.Error -> getDataResultErrorFromLocalError(response.localError)
            }
        }

    override suspend fun getOrganizationTranslationsByOrganizationId(
        organizationId: Long,
    ): DataResult<List<OrganizationTranslation>> =
        withContext(ioDispatcher) {
            when (
                val response =
                    localDataSource.getOrganizationTranslationsByOrganizationId(organizationId)
            ) {
                is LocalResult.Success -> {
                    DataResult.Success(
                        response.data.map { it.asDataModel() },
                    )
                }

                is LocalResult.Error -> getDataResultErrorFromLocalError(response.localError)
            }
        }
}
