/*
 * Holds either Success carrying data or Error carrying a LocalError, and Error fits any result
 * type.
 */
package com.zalnobex.local_data_source

sealed class LocalResult<out R> {
    data class Success<T>(val data: T) : LocalResult<T>()
    data class Error(val localError: LocalDataSource.LocalError) : LocalResult<Nothing>()
}
