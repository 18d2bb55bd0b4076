package com.zalnobex.data_source

/**
 * What a DataSource call gives back: Success with its data, or Error with the DataSource.Error
 * that says what failed. R is covariant, so an Error fits any DataResult.
 */
sealed class DataResult<out R> {
    data class Success<out T>(val data: T) : DataResult<T>()
    data class Error(val error: DataSource.Error) : DataResult<Nothing>()
}
