/*
 * Adapts a file library that reports outcomes as FileResult values to the domain FileManager
 * interface, which works with plain Booleans or a nullable File. Each suspend operation passes its
 * arguments unchanged to the wrapped manager. On Success it returns true or the payload. On Error
 * it hands the error to treatError, which only writes a log line, and then returns false or null.
 * Callers therefore never see which error happened; only the log records it. One shared instance
 * is built lazily by getInstance while holding a lock.
 */
package com.zalnobex.grutas_de_mira_de_aire.device

import android.util.Log

import com.zalnobex.domain.device.FileManager
import com.zalnobex.file_manager.FileManager.Error
import com.zalnobex.file_manager.FileResult

import java.io.File
import java.io.InputStream

/**
 * Log tag shared by every message that treatError writes.
 */
private const val TAG = "DebugData"
/**
 * The wrapped manager comes in through the constructor; getInstance passes the library's own
 * shared instance, while direct construction makes an object separate from the cached one.
 */
class FileManagerImpl(private val fileManager: com.zalnobex.file_manager.FileManager) : FileManager {
    companion object {
        /**
         * All reads and writes of instance happen inside synchronized, which already orders them
         * between threads.
         */
        @Volatile
        private var instance: FileManager? = null
        fun getInstance(): FileManager {
            // Every call takes the lock, even after creation. The first caller builds the
            // instance, and each later caller gets that same object back.
            return synchronized(this) {
                instance ?: FileManagerImpl(
                    fileManager = com.zalnobex.file_manager.FileManagerImpl.getInstance(),
                ).also { instance = it }
            }
        }
    }

    override suspend fun createDir(filename: String): Boolean {
        return when (val result = fileManager.createDir(filename)) {
            is FileResult.Success -> true
            is FileResult.Error -> {
                // The error kind is logged and then dropped, so the caller only learns that the
                // call failed.
                treatError(result.error)
                false
            }
        }
    }

    override suspend fun deleteDir(filename: String): Boolean {
        return when (val result = fileManager.deleteDir(filename)) {
            is FileResult.Success -> true
            is FileResult.Error -> {
                treatError(result.error)
                false
            }
        }
    }

    override suspend fun fileExists(filename: String): Boolean {
        // This delegates to fileOrDirExists rather than a file-only check. On Success the data is
        // force-unwrapped, so a Success carrying null throws NullPointerException instead of
        // returning false.
        return when (val result = fileManager.fileOrDirExists(filename)) {
            is FileResult.Success -> result.data!!
            is FileResult.Error -> {
                treatError(result.error)
                false
            }
        }
    }

    /**
     * The stream is handed straight to the wrapped manager; this method neither reads it nor
     * closes it itself.
     */
    override suspend fun saveFile(filename: String, inputStream: InputStream): Boolean {
        return when (val result = fileManager.saveFile(filename, inputStream)) {
            is FileResult.Success -> true
            is FileResult.Error -> {
                treatError(result.error)
                false
            }
        }
    }

    override suspend fun copyFile(filename: String, destFilename: String): Boolean {
        return when (val result = fileManager.copyFile(filename, destFilename)) {
            is FileResult.Success -> true
            is FileResult.Error -> {
                treatError(result.error)
                false
            }
        }
    }

    override suspend fun deleteFile(filename: String): Boolean {
        return when (val result = fileManager.deleteFile(filename)) {
            is FileResult.Success -> true
            is FileResult.Error -> {
                treatError(result.error)
                false
            }
        }
    }

    override suspend fun unzipFile(filename: String, destFilename: String): Boolean {
        return when (val result = fileManager.unzipFile(filename, destFilename)) {
            is FileResult.Success -> true
            is FileResult.Error -> {
                treatError(result.error)
                false
            }
        }
    }

    /**
     * A null result is ambiguous: it comes from an Error, but also from a Success whose data is
     * null.
     */
    override suspend fun loadFile(filename: String): File? {
        return when (val result = fileManager.loadFile(filename)) {
            is FileResult.Success -> result.data
            is FileResult.Error -> {
                treatError(result.error)
                null
            }
        }
    }

    /**
     * Turns each error constant into a fixed message logged at info level. It returns nothing and
     * throws nothing, so the calling method alone decides the value to return.
     */
    private fun treatError(error: Error) {
        when (error) {
            Error.UNKNOWN_ERROR -> {
                Log.i(TAG, "Error: unknown.")
            }
            Error.CREATING_A_DIRECTORY_ERROR -> {
                Log.i(TAG, "Error: creating a directory.")
            }
            Error.DELETING_A_DIRECTORY_ERROR -> {
                Log.i(TAG, "Error: deleting a directory.")
            }
            Error.CREATING_A_FILE_ERROR -> {
                Log.i(TAG, "Error: creating a file.")
            }
            Error.COPYING_A_FILE_ERROR -> {
                Log.i(TAG, "Error: copying a file.")
            }
            Error.DELETING_A_FILE_ERROR -> {
                Log.i(TAG, "Error: deleting a file.")
            }
            Error.UNZIPPING_FILE_ERROR -> {
                Log.i(TAG, "Error: unzipping a file.")
            }
            Error.FILENAME_UNDEFINED_ERROR -> {
                Log.i(TAG, "Error: filename undefined.")
            }
            Error.FILENAME_IS_NOT_A_DIRECTORY_ERROR -> {
                Log.i(TAG, "Error: filename isn't a directory.")
            }
            Error.FILENAME_IS_A_DIRECTORY_ERROR -> {
                Log.i(TAG, "Error: filename is a directory.")
            }
            Error.DIRECTORY_ALREADY_EXISTS_ERROR -> {
                Log.i(TAG, "Error: directory already exists.")
            }
            Error.DIRECTORY_DOES_NOT_EXIST_ERROR -> {
                Log.i(TAG, "Error: directory doesn't exist.")
            }
            Error.FILE_DOES_NOT_EXIST_ERROR -> {
                Log.i(TAG, "Error: file doesn't exist.")
            }
        }
    }
}
