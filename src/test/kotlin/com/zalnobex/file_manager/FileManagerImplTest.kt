/*
 * Exercises FileManagerImpl on real files in a temporary folder. It runs a save, find, load and
 * delete cycle, and checks the errors returned for a missing file and for a directory passed as a
 * file.
 */
package com.zalnobex.file_manager

import java.io.File
import kotlin.io.path.createTempDirectory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class FileManagerImplTest {
    private val fileManager = FileManagerImpl.getInstance()
    private val dir = createTempDirectory("files").toFile()

    @Test
    fun savesFindsLoadsAndDeletesAFile() = runBlocking {
        // The file sits two folders below dir, and neither folder exists yet, so saveFile must
        // create them for the save to succeed.
        val name = File(dir, "42/audio/item.mp3").path

        assertEquals(FileResult.Success(true), fileManager.saveFile(name, "sound".byteInputStream()))
        assertEquals(FileResult.Success(true), fileManager.fileOrDirExists(name))
        val loaded = fileManager.loadFile(name) as FileResult.Success
        assertEquals("sound", loaded.data.readText())

        assertEquals(FileResult.Success(true), fileManager.deleteFile(name))
        // After the delete, fileOrDirExists answers Success(false), not an error. deleteDir then
        // removes the 42 folder together with its now-empty audio subfolder.
        assertEquals(FileResult.Success(false), fileManager.fileOrDirExists(name))
        assertEquals(FileResult.Success(true), fileManager.deleteDir(File(dir, "42").path))
    }

    @Test
    fun reportsAMissingFileAsItsError() = runBlocking {
        val name = File(dir, "missing.png").path
        assertEquals(FileResult.Error(FileManager.Error.FILE_DOES_NOT_EXIST_ERROR), fileManager.loadFile(name))
        assertEquals(FileResult.Error(FileManager.Error.FILE_DOES_NOT_EXIST_ERROR), fileManager.deleteFile(name))
        assertEquals(FileResult.Error(FileManager.Error.FILENAME_IS_A_DIRECTORY_ERROR), fileManager.deleteFile(dir.path))
    }
}
