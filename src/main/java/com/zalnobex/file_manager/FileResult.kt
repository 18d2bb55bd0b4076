/*
 * Holds a file operation's outcome: data on success, or a FileManager.Error.
 */
package com.zalnobex.file_manager

sealed class FileResult<out R> {
    data class Success<out T>(val data: T) : FileResult<T>()
    data class Error(val error: FileManager.Error) : FileResult<Nothing>()
}
