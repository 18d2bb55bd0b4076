/*
 * Loads a user by id from the repository and wraps the outcome in a DomainResult, converting
 * repository errors through TreatRepositoryErrorHelper. Unlike the tour use cases, it reads no app
 * settings or language.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.User
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

class GetUserUseCase(
    private val repository: Repository
) {
    suspend operator fun invoke(userId: Long): DomainResult<User> = getUser(userId)

    private suspend fun getUser(userId: Long): DomainResult<User> =
        when (val result = repository.getUser(userId)) {
            is RepositoryResult.Success -> DomainResult.Success(result.data)
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
        }
}
