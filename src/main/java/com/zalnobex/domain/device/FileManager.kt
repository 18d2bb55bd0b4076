package com.zalnobex.domain.device

import java.io.File
import java.io.InputStream

/**
 * Every member is a suspend function, so callers need a coroutine or another suspend function.
 */
interface FileManager {

    suspend fun saveFile(filename: String, inputStream: InputStream): Boolean

    suspend fun deleteFile(filename: String): Boolean

    /**
     * The return type is nullable, so a missing file is reported as null.
     */
    suspend fun loadFile(filename: String): File?

    suspend fun unzipFile(filename: String, destFilename: String): Boolean

    suspend fun copyFile(filename: String, destFilename: String): Boolean

    suspend fun createDir(filename: String): Boolean

    suspend fun deleteDir(filename: String): Boolean

    suspend fun fileExists(filename: String): Boolean

}
