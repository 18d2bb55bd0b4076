/*
 * Implements a coroutine-based file manager over java.io. Each public operation switches to the
 * injected dispatcher, checks its path arguments and reports the outcome as a FileResult success
 * or an Error code instead of throwing. Paths are plain strings split on File.separator. createDir
 * builds missing parent directories one segment at a time, and saveFile, copyFile and unzipFile
 * call it before writing, while deleteDir calls itself for nested directories. Only IOException is
 * caught, and only around the byte copying; the private helpers wrap the File queries shared by
 * every operation.
 */
package com.zalnobex.file_manager

import com.zalnobex.file_manager.FileManager.Error
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipFile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Instances come only from getInstance, which supplies Dispatchers.IO; the class holds no state
 * beyond that dispatcher, so calls do not depend on each other.
 */
internal class FileManagerImpl private constructor(private val ioDispatcher: CoroutineDispatcher) :
    FileManager {

    override suspend fun createDir(filename: String): FileResult<Boolean> {
        return withContext(ioDispatcher) {
            if (isFilenameUndefined(filename)) {
                return@withContext FileResult.Error(Error.FILENAME_UNDEFINED_ERROR)
            }
            // An existing path of any kind, file or directory, is reported as already existing;
            // unzipFile tolerates this by checking isDirectory afterwards.
            if (fileExists(filename)) {
                return@withContext FileResult.Error(Error.DIRECTORY_ALREADY_EXISTS_ERROR)
            }

            // Walks the path prefix by prefix so missing parents are created too: with '/' as
            // separator, "a/b/c" gives "a/", "a/b/", "a/b/c/", while an absolute "/x/y" splits to
            // "", "x", "y" and its first prefix "/" already exists, so it is skipped.
            val dirs = filename.split(File.separator)
            val path = StringBuilder()
            dirs.forEach { dir ->
                path.append(dir).append(File.separator)
                // return@forEach only moves on to the next segment, while return@withContext below
                // ends the whole operation, which works because forEach is inline.
                if (fileExists(path.toString())) return@forEach
                if (!File(path.toString()).mkdir()) {
                    return@withContext FileResult.Error(Error.CREATING_A_DIRECTORY_ERROR)
                }
            }

            FileResult.Success(true)
        }
    }

    override suspend fun deleteDir(filename: String): FileResult<Boolean> {
        return withContext(ioDispatcher) {
            if (isFilenameUndefined(filename)) {
                return@withContext FileResult.Error(Error.FILENAME_UNDEFINED_ERROR)
            }
            if (!fileExists(filename)) {
                return@withContext FileResult.Error(Error.DIRECTORY_DOES_NOT_EXIST_ERROR)
            }
            if (!isDirectory(filename)) {
                return@withContext FileResult.Error(Error.FILENAME_IS_NOT_A_DIRECTORY_ERROR)
            }
            val dir = File(filename)
            // Contents are removed depth-first because File.delete fails on a non-empty directory;
            // if listFiles returns null the loop is skipped and the final delete decides the
            // result.
            dir.listFiles()?.forEach {
                if (it.isDirectory) {
                    val newDirPath = "$filename${File.separator}${it.name}"
                    // The recursive call re-enters withContext on the same dispatcher; any nested
                    // error, whatever its code, becomes DELETING_A_DIRECTORY_ERROR, and entries
                    // already removed stay removed.
                    val recursionResult = deleteDir(newDirPath)
                    if (recursionResult is FileResult.Error) {
                        return@withContext FileResult.Error(Error.DELETING_A_DIRECTORY_ERROR)
                    }
                } else {
                    if (!it.delete()) {
                        return@withContext FileResult.Error(Error.DELETING_A_FILE_ERROR)
                    }
                }
            }

            if (!dir.delete()) {
                return@withContext FileResult.Error(Error.DELETING_A_DIRECTORY_ERROR)
            }

            FileResult.Success(true)
        }
    }

    /**
     * Performs no validation, so files and directories both count and no error is ever returned.
     */
    override suspend fun fileOrDirExists(filename: String): FileResult<Boolean> {
        return withContext(ioDispatcher) {
            FileResult.Success(fileExists(filename))
        }
    }

    override suspend fun saveFile(
        filename: String,
        inputStream: InputStream,
    ): FileResult<Boolean> {
        return withContext(ioDispatcher) {
            if (isFilenameUndefined(filename)) {
                return@withContext FileResult.Error(Error.FILENAME_UNDEFINED_ERROR)
            }

            // An existing target is deleted first; if it is a non-empty directory that delete
            // fails and DELETING_A_FILE_ERROR is returned.
            if (fileExists(filename)) {
                if (!File(filename).delete()) {
                    return@withContext FileResult.Error(Error.DELETING_A_FILE_ERROR)
                }
            }

            // Everything before the last segment is the parent path: "docs/report.txt" gives
            // "docs/", while a bare "report.txt" gives an empty path and no directory is created.
            val dirs = filename.split(File.separator)
            val path = StringBuilder()
            dirs.subList(0, dirs.size - 1).forEach { dir ->
                path.append(dir).append(File.separator)
            }
            if (path.isNotEmpty() && !fileExists(path.toString())) {
                val result = createDir(path.toString())
                if (result is FileResult.Error) {
                    return@withContext FileResult.Error(Error.CREATING_A_DIRECTORY_ERROR)
                }
            }

            try {
                val file = File(filename)
                // The whole input stream is read into memory before the output file is opened, so
                // a read failure leaves no partial file; the caller's stream is not closed here.
                ByteArrayInputStream(inputStream.readBytes()).use { c ->
                    FileOutputStream(file).use { o ->
                        c.copyTo(o, 4096)
                    }
                }

                FileResult.Success(true)

            } catch (e: IOException) {
                e.printStackTrace()
                FileResult.Error(Error.CREATING_A_FILE_ERROR)
            }
        }
    }

    override suspend fun copyFile(
        filename: String,
        destFilename: String,
    ): FileResult<Boolean> {
        return withContext(ioDispatcher) {
            if (isFilenameUndefined(filename)) {
                return@withContext FileResult.Error(Error.FILENAME_UNDEFINED_ERROR)
            }
            if (!fileExists(filename)) {
                return@withContext FileResult.Error(Error.FILE_DOES_NOT_EXIST_ERROR)
            }
            if (isFilenameUndefined(destFilename)) {
                return@withContext FileResult.Error(Error.FILENAME_UNDEFINED_ERROR)
            }
            if (isDirectory(destFilename)) {
                return@withContext FileResult.Error(Error.FILENAME_IS_A_DIRECTORY_ERROR)
            }

            val dirs = destFilename.split(File.separator)
            val dirPath = StringBuilder()
            val filePath = StringBuilder()
            // Splits the destination the same way as saveFile: "out/copy.txt" yields dirPath
            // "out/" and filePath "copy.txt", which are joined again into destFile once the parent
            // exists.
            dirs.subList(0, dirs.size - 1).forEach { dir ->
                dirPath.append(dir).append(File.separator)
            }
            filePath.append(dirs[dirs.size - 1])

            if (dirPath.isNotEmpty() && !fileExists(dirPath.toString())) {
                val result = createDir(dirPath.toString())
                if (result is FileResult.Error) {
                    return@withContext FileResult.Error(Error.CREATING_A_DIRECTORY_ERROR)
                }
            }

            try {
                val file = File(filename)
                val destFile = File(
                    dirPath.toString() +
                            filePath.toString()
                )
                // FileOutputStream truncates an existing destination file, so a copy onto an
                // existing name overwrites it.
                ByteArrayInputStream(file.readBytes()).use { c ->
                    FileOutputStream(destFile).use { o ->
                        c.copyTo(o, 4096)
                    }
                }

                FileResult.Success(true)

            } catch (e: IOException) {
                e.printStackTrace()
                FileResult.Error(Error.COPYING_A_FILE_ERROR)
            }
        }
    }

    override suspend fun deleteFile(filename: String): FileResult<Boolean> {
        return withContext(ioDispatcher) {
            if (isFilenameUndefined(filename)) {
                return@withContext FileResult.Error(Error.FILENAME_UNDEFINED_ERROR)
            }
            if (!fileExists(filename)) {
                return@withContext FileResult.Error(Error.FILE_DOES_NOT_EXIST_ERROR)
            }
            // Directories are refused here and must go through deleteDir, which empties them
            // first.
            if (isDirectory(filename)) {
                return@withContext FileResult.Error(Error.FILENAME_IS_A_DIRECTORY_ERROR)
            }
            if (!File(filename).delete()) {
                return@withContext FileResult.Error(Error.DELETING_A_FILE_ERROR)
            }

            FileResult.Success(true)
        }
    }

    override suspend fun unzipFile(
        filename: String,
        destFilename: String,
    ): FileResult<Boolean> {
        return withContext(ioDispatcher) {
            if (isFilenameUndefined(filename)) {
                return@withContext FileResult.Error(Error.FILENAME_UNDEFINED_ERROR)
            }
            if (!fileExists(filename)) {
                return@withContext FileResult.Error(Error.FILE_DOES_NOT_EXIST_ERROR)
            }
            if (isDirectory(filename)) {
                return@withContext FileResult.Error(Error.FILENAME_IS_A_DIRECTORY_ERROR)
            }
            if (isFilenameUndefined(destFilename)) {
                return@withContext FileResult.Error(Error.FILENAME_UNDEFINED_ERROR)
            }
            // An existing destination must be a directory; a missing one is created along with its
            // parents.
            if (fileExists(destFilename) && !isDirectory(destFilename)) {
                return@withContext FileResult.Error(Error.FILENAME_IS_NOT_A_DIRECTORY_ERROR)
            }
            if (!fileExists(destFilename)) {
                val result = createDir(destFilename)
                if (result is FileResult.Error) {
                    return@withContext FileResult.Error(Error.CREATING_A_DIRECTORY_ERROR)
                }
            }

            try {
                // Entries must resolve inside the destination directory
                val destRoot = File(destFilename).canonicalPath + File.separator

                // use closes the archive even when a return@withContext leaves the loop early,
                // since use and forEach are inline; entries extracted before a rejected or failed
                // one remain on disk.
                ZipFile(File(filename)).use { file ->

                    file.entries().asSequence().forEach { entry ->
                        val entryName = entry.name
                        if (entry.isDirectory) {
                            val dirPath = destFilename + File.separator + entryName
                            // The trailing separator lets an entry that resolves to the
                            // destination itself pass the prefix check, while an entry such as
                            // "../x/" resolves outside it and aborts the extraction.
                            if (!(File(dirPath).canonicalPath + File.separator).startsWith(destRoot)) {
                                return@withContext FileResult.Error(Error.UNZIPPING_FILE_ERROR)
                            }
                            val result = createDir(dirPath)
                            // createDir reports DIRECTORY_ALREADY_EXISTS_ERROR when an earlier
                            // file entry already created this folder, so an error is fatal only if
                            // no directory exists afterwards.
                            if (result is FileResult.Error && !isDirectory(dirPath)) {
                                return@withContext FileResult.Error(Error.CREATING_A_DIRECTORY_ERROR)
                            }
                        } else {
                            // With '/' as separator, destination "/out" and entry "a/b.txt" build
                            // dirPath "/out/a/" and entryPath "/out/a/b.txt", whose canonical form
                            // starts with "/out/"; an entry "../evil.txt" canonicalises to
                            // "/evil.txt" and is rejected before anything is written.
                            val dirs = entryName.split(File.separator)
                            val dirPath = StringBuilder()
                            val filePath = StringBuilder()
                            dirPath.append(destFilename).append(File.separator)
                            dirs.subList(0, dirs.size - 1).forEach { dir ->
                                dirPath.append(dir).append(File.separator)
                            }
                            filePath.append(dirs[dirs.size - 1])
                            val entryPath = File(dirPath.toString() + filePath.toString())
                            if (!entryPath.canonicalPath.startsWith(destRoot)) {
                                return@withContext FileResult.Error(Error.UNZIPPING_FILE_ERROR)
                            }
                            if (!fileExists(dirPath.toString())) {
                                val result = createDir(dirPath.toString())
                                if (result is FileResult.Error) {
                                    return@withContext FileResult.Error(Error.CREATING_A_DIRECTORY_ERROR)
                                }
                            }
                            // Each entry is buffered fully in memory before writing, and an
                            // existing file at entryPath is overwritten.
                            file.getInputStream(entry).use { i ->
                                ByteArrayInputStream(i.readBytes()).use { c ->
                                    FileOutputStream(entryPath).use { o ->
                                        c.copyTo(o, 4096)
                                    }
                                }
                            }
                        }
                    }
                }

                FileResult.Success(true)

            } catch (e: IOException) {
                // A ZipException from a corrupt archive is an IOException, so it also ends up here
                // as UNZIPPING_FILE_ERROR.
                e.printStackTrace()
                FileResult.Error(Error.UNZIPPING_FILE_ERROR)
            }
        }
    }

    override suspend fun loadFile(filename: String): FileResult<File> {
        return withContext(ioDispatcher) {
            if (isFilenameUndefined(filename)) {
                return@withContext FileResult.Error(Error.FILENAME_UNDEFINED_ERROR)
            }
            if (!fileExists(filename)) {
                return@withContext FileResult.Error(Error.FILE_DOES_NOT_EXIST_ERROR)
            }
            // Only existence is checked, so a directory path also succeeds; the returned File is
            // not opened.
            FileResult.Success(File(filename))
        }
    }

    private fun isFilenameUndefined(filename: String): Boolean {
        // Only the empty string counts as undefined; a blank name such as " " passes and is left
        // to the File calls.
        return (filename == "")
    }

    private fun fileExists(filename: String): Boolean {
        return File(filename).exists()
    }

    private fun isDirectory(filename: String): Boolean {
        return File(filename).isDirectory
    }

    companion object {
        fun getInstance(): FileManager {
            // Each call builds a new instance; the lock on the companion only serialises
            // construction and does not make it a singleton.
            return synchronized(this) {
                FileManagerImpl(
                    Dispatchers.IO
                )
            }
        }
    }
}
