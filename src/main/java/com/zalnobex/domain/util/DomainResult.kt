/*
 * Wraps a domain outcome as success with data, progress that is indeterminate by default with zero
 * counts, or a typed error.
 */
package com.zalnobex.domain.util

sealed class DomainResult<out R> {
    data class Success<out T>(val data: T): DomainResult<T>()
    data class Loading(val maxProgress: Int = 0, val progress: Int = 0, val indeterminate: Boolean = true): DomainResult<Nothing>()
    data class Error(val error: DomainError = DomainError.UNKNOWN_ERROR): DomainResult<Nothing>()
}
