/*
 * Loads every language from the repository and returns them ordered by position for display. If
 * the repository call fails, it returns a domain error translated by the shared helper instead.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Language
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

class GetLanguagesUseCase(private val repository: Repository){

    suspend operator fun invoke(): DomainResult<List<Language>> = getLanguages()

    private suspend fun getLanguages(): DomainResult<List<Language>> {
        return when (val repositoryResultLanguageList: RepositoryResult<List<Language>> = repository.getLanguages()) {
            is RepositoryResult.Success -> {
                // sortedBy is stable and returns a new list, so languages with equal positions
                // keep the repository's order; e.g. positions 2, 1, 2 for A, B, C give B, A, C. An
                // empty list stays empty.
                val orderedLanguages = repositoryResultLanguageList.data.sortedBy { language ->
                    language.position
                }
                DomainResult.Success(orderedLanguages)
            }
            is RepositoryResult.Error -> {
                val error = TreatRepositoryErrorHelper.treatError(repositoryResultLanguageList.error)
                DomainResult.Error(error)
            }
        }
    }

}
