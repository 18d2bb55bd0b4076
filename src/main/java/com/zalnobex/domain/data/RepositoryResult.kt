/*
 * Repository call outcome: Success holds data; Error holds a Repository.Error.
 */
package com.zalnobex.domain.data

sealed class RepositoryResult<out R> {

    data class Success<out T>(val data: T) : RepositoryResult<T>()
    data class Error(val error: Repository.Error) : RepositoryResult<Nothing>()
}
