package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.data_source.DataSource
import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Download
import com.zalnobex.domain.model.Organization
import com.zalnobex.domain.model.Version
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDomainModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/*
 * Repository calls for versions and organizations, each run on the I/O dispatcher.
 * Declared elsewhere in this class:
 *
 * fun getRepositoryErrorFromDataError(error: DataSource.Error): RepositoryResult.Error
 */
class RepositoryImpl private constructor(
    private val dataSource: DataSource,
    private val ioDispatcher: CoroutineDispatcher
) : Repository {

    companion object {
        @Volatile
        private var INSTANCE: Repository? = null
    }

    /**
     * Returns the version in the given language, with downloadEnabled forced to true when the user
     * has a matching download. Only a failure to load the version becomes an error.
     */
    override suspend fun getVersion(
        versionId: Long,
        languageId: Long,
        organizationId: Long,
        tourId: Long,
        userId: Long
    ): RepositoryResult<Version> = withContext(ioDispatcher) {

        // get version
        val version: Version = when (val result = dataSource.getVersionWithTranslationByVersionIdAndLanguageId(
            versionId = versionId, languageId = languageId
        )) {
            is DataResult.Success -> result.data.asDomainModel(languageId)
            is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(result.error)
        }

        // get user downloads
        var downloads = ArrayList<Download>()
        // If loading downloads fails, the list stays empty and the version is returned unchanged
        // rather than as an error.
        when (val result = dataSource.getDownloadsByUserId(userId)) {
            is DataResult.Success -> downloads.addAll(result.data.map { it.asDomainModel() })
            is DataResult.Error -> { /* do nothing */ }
        }

        // a matching download marks the version as downloaded
        var downloadedVersion: Version? = null
        // Every match builds the same copy, so more than one match gives the same result as one.
        for (download in downloads) {
            // All five ids must match. A download of the same version for another language,
            // organization or tour does not count.
            if (download.versionId == version.id && download.userId == userId
                && download.languageId == languageId && download.organizationId == organizationId
                && download.tourId == tourId
            ) {
                // Copies each listed field of the loaded version and sets downloadEnabled to true
                // whatever the loaded value was.
                downloadedVersion = Version(
                    id = version.id,
                    position = version.position,
                    code = version.code,
                    mainIcon = version.mainIcon,
                    secondaryIcon = version.secondaryIcon,
                    title = version.title,
                    subtitle = version.subtitle,
                    info = version.info,
                    enabled = version.enabled,
                    downloadEnabled = true
                )
            }
        }

        // result
        RepositoryResult.Success(data = downloadedVersion ?: version)
    }

    /**
     * Each of these calls creates a new Task, runs it on the I/O dispatcher and returns its result
     * as is.
     */
    override suspend fun saveOrganizations(
        organizations: List<Organization>,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        Task().saveOrganizations(
            dataSource = dataSource,
            list = organizations,
            languageId = languageId
        )
    }

    override suspend fun saveOrganization(
        organization: Organization,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        Task().saveOrganization(
            dataSource = dataSource,
            organization = organization,
            languageId = languageId
        )
    }

    override suspend fun deleteOrganizations(
        organizations: List<Organization>,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        Task().deleteOrganizations(
            dataSource = dataSource,
            list = organizations,
            languageId = languageId
        )
    }

    override suspend fun deleteOrganization(
        organization: Organization,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        Task().deleteOrganization(
            dataSource = dataSource,
            organization = organization,
            languageId = languageId
        )
    }

    /**
     * The order matters: the translation for this language is removed first. If that fails,
     * nothing else is touched.
     */
    override suspend fun deleteOrganizationById(
        organizationId: Long,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {

        // delete organization translation
        when (val result = dataSource.deleteOrganizationTranslationByOrganizationIdAndLanguageId(
            id = organizationId, languageId = languageId
        )) {
            is DataResult.Success -> Log.i("RepositoryImpl", "deleteOrganizationById() - organization translation -> ${result.data}")
            is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(result.error)
        }

        // check that organization has no translations
        when (dataSource.getOrganizationWithTranslationsById(id = organizationId)) {
            is DataResult.Success -> { return@withContext RepositoryResult.Success(true) }
            else -> { /* do nothing */ }
        }

        // delete organization
        when (val result = dataSource.deleteOrganizationById(id = organizationId)) {
            is DataResult.Success -> {
                // Success is returned whatever value result.data holds.
                Log.i("RepositoryImpl", "deleteOrganizationById() - organization -> ${result.data}")
                RepositoryResult.Success(true)
            }
            is DataResult.Error -> { getRepositoryErrorFromDataError(result.error) }
        }
    }

    override suspend fun getOrganizations(
        languageId: Long
    ): RepositoryResult<List<Organization>> = withContext(ioDispatcher) {
        // Each organization is mapped using the requested languageId.
        when (val result = dataSource.getOrganizationsWithTranslationsByLanguageId(
            languageId = languageId
        )) {
            is DataResult.Success -> { RepositoryResult.Success(data = result.data.map { it.asDomainModel(languageId) }) }
            is DataResult.Error -> { getRepositoryErrorFromDataError(error = result.error) }
        }
    }

    override suspend fun getOrganization(
        organizationId: Long,
        languageId: Long
    ): RepositoryResult<Organization> = withContext(ioDispatcher) {
        when (val result = dataSource.getOrganizationWithTranslationByOrganizationIdAndLanguageId(
            organizationId = organizationId, languageId = languageId
        )) {
            is DataResult.Success -> { RepositoryResult.Success(data = result.data.asDomainModel(languageId)) }
            is DataResult.Error -> { getRepositoryErrorFromDataError(result.error) }
        }
    }

}
