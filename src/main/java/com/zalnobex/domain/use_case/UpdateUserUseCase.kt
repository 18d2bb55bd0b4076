/*
 * Saves a User through the repository and maps the outcome into a DomainResult, converting
 * repository errors with TreatRepositoryErrorHelper.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.User
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

class UpdateUserUseCase (
    private val repository: Repository,
) {
    suspend operator fun invoke(user: User): DomainResult<User> {
        return saveUser(user)
    }

    private suspend fun saveUser(user: User):
            DomainResult<User> {

        return when (val saveUserRepositoryResult =
            repository.saveUser(user)) {
            is RepositoryResult.Success -> {
                // The user passed in is returned on success, and whatever data saveUser's result
                // carries is ignored.
                DomainResult.Success(user)
            }
            is RepositoryResult.Error -> {
                DomainResult.Error(
                    TreatRepositoryErrorHelper.treatError(saveUserRepositoryResult.error)
                )
            }
        }
    }
}
