/*
 * Wraps a remote call's outcome as either returned data or a remote error.
 */
package com.zalnobex.remote_data_source

sealed class RemoteResult<out R> {
    data class Success<T>(val data: T): RemoteResult<T>()
    data class Error(val remoteError: RemoteDataSource.RemoteError): RemoteResult<Nothing>()
}
