/*
 * Declares suspending file and directory operations addressed by filename strings. Each one
 * reports its outcome as a FileResult: a Boolean for checks and actions, or a File for loading,
 * with failures named by the nested Error enum.
 */
package com.zalnobex.file_manager

import java.io.File
import java.io.InputStream

interface FileManager {
    /**
     * These are the failure kinds an implementation can report through FileResult.Error, so
     * callers branch on these values rather than on exceptions.
     */
    enum class Error {
        UNKNOWN_ERROR,
        CREATING_A_DIRECTORY_ERROR,
        DELETING_A_DIRECTORY_ERROR,
        CREATING_A_FILE_ERROR,
        COPYING_A_FILE_ERROR,
        DELETING_A_FILE_ERROR,
        UNZIPPING_FILE_ERROR,
        FILENAME_UNDEFINED_ERROR,
        FILENAME_IS_NOT_A_DIRECTORY_ERROR,
        FILENAME_IS_A_DIRECTORY_ERROR,
        DIRECTORY_ALREADY_EXISTS_ERROR,
        DIRECTORY_DOES_NOT_EXIST_ERROR,
        FILE_DOES_NOT_EXIST_ERROR
    }
    suspend fun fileOrDirExists(filename: String): FileResult<Boolean>
    suspend fun saveFile(filename: String, inputStream: InputStream): FileResult<Boolean>
    suspend fun createDir(filename: String): FileResult<Boolean>
    suspend fun copyFile(filename: String, destFilename: String): FileResult<Boolean>
    suspend fun unzipFile(filename: String, destFilename: String): FileResult<Boolean>
    suspend fun deleteFile(filename: String): FileResult<Boolean>
    suspend fun deleteDir(filename: String): FileResult<Boolean>
    suspend fun loadFile(filename: String): FileResult<File>
}
