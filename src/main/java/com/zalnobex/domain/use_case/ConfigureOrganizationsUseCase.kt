/*
 * Replaces each language's stored organizations with a new list, but only while the current user
 * has no downloads. invoke reads the app settings to find the current user and then that user's
 * downloads. It stops early with any Error or Loading result from those two reads. Per language,
 * it saves the new list and then deletes stored organizations that the new list no longer
 * contains. The private helpers turn repository results into domain results or plain values, so
 * failed saves, deletes and reads do not change the returned result.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Download
import com.zalnobex.domain.model.Organization
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

class ConfigureOrganizationsUseCase(private val repository: Repository) {
    /**
     * Returns Success(true) whenever both reads succeed, even if saves or deletes for some
     * languages fail, since those outcomes only steer the loop.
     */
    suspend operator fun invoke(organizationsByLanguage: Map<Long, List<Organization>>): DomainResult<Boolean> {
        when (val result = getAppSettings()) {
            is DomainResult.Success -> {
                val currentUserId = result.data.currentUserId
                when (val downloads = getDownloads(currentUserId)) {
                    is DomainResult.Success -> {
                        // When the user has any downloads, nothing is saved or deleted and the
                        // call still reports success.
                        if (downloads.data.isEmpty()) {
                            organizationsByLanguage.forEach { (languageId, organizations) ->
                                val oldList = getOrganizations(languageId)
                                val newList = organizations
                                val isSaved = saveOrganizations(newList, languageId)
                                if (isSaved && oldList.isNotEmpty()) {
                                    // Re-read after saving so the comparison uses what the
                                    // repository actually holds.
                                    val newListSaved = getOrganizations(languageId)
                                    // Stored organizations whose id is not in the new list appear only once
                                    val organizationsToDelete = (newListSaved + newList)
                                        .groupBy { it.id }.filter {
                                            // Example: saved ids 1,2,3,4 plus new ids 2,3,4 give
                                            // counts 1:1, 2:2, 3:2, 4:2, so only organization 1 is
                                            // deleted.
                                            it.value.size == 1
                                        }.flatMap {
                                            it.value
                                        }.distinct()

                                    // The Boolean returned here is ignored, so a failed delete is
                                    // not reported to the caller.
                                    deleteOrganizations(organizationsToDelete, languageId)
                                }
                            }
                        } else return DomainResult.Success(true)
                    }

                    is DomainResult.Error -> return downloads
                    is DomainResult.Loading -> return downloads
                }

                return DomainResult.Success(true)
            }

            is DomainResult.Error -> return result
            is DomainResult.Loading -> return result
        }
    }

    /**
     * Passes success data through and maps a repository error through treatError into
     * DomainResult.Error.
     */
    private suspend fun getAppSettings(): DomainResult<AppSettings> {
        val result = repository.getAppSettings()
        return when (result) {
            is RepositoryResult.Success -> {
                return DomainResult.Success(result.data)
            }

            is RepositoryResult.Error -> DomainResult.Error(
                TreatRepositoryErrorHelper.treatError(
                    result.error
                )
            )
        }
    }

    private suspend fun getDownloads(userId: Long): DomainResult<List<Download>> {
        val result = repository.getDownloadsByUserId(userId)
        return when (result) {
            is RepositoryResult.Success -> {
                return DomainResult.Success(result.data)
            }

            is RepositoryResult.Error -> DomainResult.Error(
                TreatRepositoryErrorHelper.treatError(
                    result.error
                )
            )
        }
    }

    /**
     * Errors go through treatError but its result is discarded, so a failure becomes false, which
     * only skips deletion.
     */
    private suspend fun saveOrganizations(
        organizations: List<Organization>,
        languageId: Long
    ): Boolean {
        val result = repository.saveOrganizations(organizations, languageId)
        return when (result) {
            is RepositoryResult.Success -> {
                result.data
            }

            is RepositoryResult.Error -> {
                TreatRepositoryErrorHelper.treatError(result.error)
                false
            }
        }
    }

    private suspend fun deleteOrganizations(
        organizations: List<Organization>,
        languageId: Long
    ): Boolean {
        val result = repository.deleteOrganizations(organizations, languageId)
        return when (result) {
            is RepositoryResult.Success -> {
                result.data
            }

            is RepositoryResult.Error -> {
                TreatRepositoryErrorHelper.treatError(result.error)
                false
            }
        }
    }

    /**
     * An error returns an empty list, so the caller cannot tell a failed read from a language with
     * no stored organizations.
     */
    private suspend fun getOrganizations(languageId: Long): List<Organization> {
        val result = repository.getOrganizations(languageId)
        return when (result) {
            is RepositoryResult.Success -> {
                result.data
            }

            is RepositoryResult.Error -> {
                TreatRepositoryErrorHelper.treatError(result.error)
                listOf()
            }
        }
    }
}
