package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.mapper.asDomainModel
import com.zalnobex.data_source.model.Organization
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Implements DataSource by running local data source calls on an IO dispatcher and mapping
// their results into data results.
class DataSourceImpl(private val localDataSource: LocalDataSource,
                     private val ioDispatcher: CoroutineDispatcher): DataSource {

    /**
     * ****************************************** ORGANIZATION *********************************************
     */
    override suspend fun insertOrganization(organization: Organization) = withContext(ioDispatcher){
        localDataSource.insert(organization.asDomainModel()).let {result ->
            when (result) {
                is LocalResult.Success -> {
                    // The local payload is passed through unchanged, so the caller receives
                    // whatever insert reports rather than a mapped model.
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    // Local errors are translated into a data-layer error here, so no LocalResult
                    // type ever leaves this class.
                    getDataResultErrorFromLocalError(result.localError)
                }
            }
        }
    }

    override suspend fun updateOrganization(organization: Organization) = withContext(ioDispatcher){
        localDataSource.update(organization.asDomainModel()).let {result ->
            when (result) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(result.localError)
                }
            }
        }
    }

    override suspend fun updateOrganizations(organizations: List<Organization>) = withContext(ioDispatcher){
        // The whole list is converted and sent in one local call, so success or error covers the
        // batch as a whole.
        localDataSource.update(organizations.asDomainModel()).let {result ->
            when (result) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(result.localError)
                }
            }
        }
    }

    override suspend fun upsertOrganization(organization: Organization) = withContext(ioDispatcher){
        localDataSource.upsert(organization.asDomainModel()).let {result ->
            when (result) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(result.localError)
                }
            }
        }
    }

    override suspend fun upsertOrganizations(organizations: List<Organization>) = withContext(ioDispatcher){
        localDataSource.upsert(organizations.asDomainModel()).let {result ->
            when (result) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(result.localError)
                }
            }
        }
    }

    override suspend fun deleteOrganization(organization: Organization) = withContext(ioDispatcher){
        localDataSource.delete(organization.asDomainModel()).let {result ->
            when (result) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(result.localError)
                }
            }
        }
    }

    override suspend fun deleteOrganizationById(id: Long) = withContext(ioDispatcher){
        // The id goes straight to the local source with no model conversion; an unknown id
        // surfaces as whatever that call returns.
        localDataSource.deleteOrganizationById(id).let {result ->
            when (result) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(result.localError)
                }
            }
        }
    }

    override suspend fun deleteOrganizations(organizations: List<Organization>) = withContext(ioDispatcher){
        localDataSource.delete(organizations.asDomainModel()).let {result ->
            when (result) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(result.localError)
                }
            }
        }
    }

    override suspend fun getOrganizations() : DataResult<List<Organization>> = withContext(ioDispatcher){
        localDataSource.getOrganizations().let {result ->
            when (result) {
                is LocalResult.Success -> {
                    // Each domain entity is converted back to the data model; an empty list from
                    // the local source is still a Success with an empty list.
                    DataResult.Success(result.data.map { it.asDataModel() })
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    }

    override suspend fun getOrganizationById(id: Long) = withContext(ioDispatcher){
        localDataSource.getOrganizationById(id).let {result ->
            when (result) {
                is LocalResult.Success -> { DataResult.Success(result.data.asDataModel()) }
                is LocalResult.Error -> { getDataResultErrorFromLocalError(result.localError) }
            }
        }
    }

    /**
     * -------- WithTranslations -------
     */
    override suspend fun getOrganizationsWithTranslations(): DataResult<List<Organization>> = withContext(ioDispatcher){
        localDataSource.getOrganizationsWithTranslations().let {result ->
            when (result){
                is LocalResult.Success -> {
                    // Each map entry pairs an organization (key) with its translations (value);
                    // the result keeps the map's iteration order.
                    DataResult.Success(result.data.map {
                        val organization = it.key
                        val translations = it.value
                        organization.asDataModel().apply {
                            // Translations are appended to the list the mapped model already
                            // holds, so whatever asDataModel puts there is kept and these are
                            // added after it.
                            this.translations.addAll(translations.map { it.asDataModel() })
                        }
                    })
                }
                is LocalResult.Error -> { getDataResultErrorFromLocalError(result.localError) }
            }
        }
    }

    override suspend fun getOrganizationsWithTranslationsByLanguageId(languageId: Long) = withContext(ioDispatcher){
        localDataSource.getOrganizationsWithTranslationsByLanguageId(languageId).let {result ->
            when (result){
                is LocalResult.Success -> {
                    DataResult.Success(result.data.map {
                        val organization = it.key
                        val translations = it.value
                        organization.asDataModel().apply {
                            // Same merge as the unfiltered query; the language filter is applied
                            // by the local source, so an organization may arrive with an empty
                            // translation list.
                            this.translations.addAll(translations.map { it.asDataModel() })
                        }
                    })
                }
                is LocalResult.Error -> { getDataResultErrorFromLocalError(result.localError) }
            }
        }
    }

    override suspend fun getOrganizationWithTranslationsById(id: Long): DataResult<Organization> = withContext(ioDispatcher){
        localDataSource.getOrganizationWithTranslationsById(id).let {result ->
            when (result){
                is LocalResult.Success -> {
                    // The local call returns a map from each organization to its translations even
                    // for a single id, so it is flattened to a list here and only the first entry
                    // is used; any further entries are dropped.
                    val organization = result.data.map {
                        val organization = it.key
                        val translations = it.value
                        organization.asDataModel().apply {
                            this.translations.addAll(translations.map { it.asDataModel() })
                        }
                    }
                    // An empty map counts as a failure rather than a successful empty result, so a
                    // missing id yields LOADING_MODEL_ERROR instead of a null organization.
                    if (organization.isNotEmpty()) {
                        DataResult.Success(organization[0])
                    } else {
                        getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                    }

                }
                is LocalResult.Error -> { getDataResultErrorFromLocalError(result.localError) }
            }
        }
    }

}
