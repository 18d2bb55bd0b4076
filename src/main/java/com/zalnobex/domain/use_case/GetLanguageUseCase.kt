/*
 * Fetches one language by id from the repository and turns the repository result into a domain
 * result. Success data passes through unchanged, and a repository error is translated by the
 * shared helper before being wrapped.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Language
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

class GetLanguageUseCase(private val repository: Repository){

    suspend operator fun invoke(languageId: Long): DomainResult<Language> = getLanguage(languageId)

    private suspend fun getLanguage(languageId: Long): DomainResult<Language> {
        return when (val repositoryLanguageResult = repository.getLanguage(languageId)) {
            is RepositoryResult.Success -> DomainResult.Success(repositoryLanguageResult.data)
            is RepositoryResult.Error -> {
                // The repository error is mapped here, so callers of this use case only ever
                // receive domain errors.
                val error = TreatRepositoryErrorHelper.treatError(repositoryLanguageResult.error)
                DomainResult.Error(error)
            }
        }
    }
}
