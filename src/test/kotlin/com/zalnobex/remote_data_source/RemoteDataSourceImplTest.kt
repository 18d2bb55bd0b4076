/*
 * Runs RemoteDataSourceImpl against the local content server that ContentServerRule starts before
 * each test, and compares the RemoteResult values it returns. The tests cover organization data in
 * two languages, file bytes compared with the file on disk, and posting a statistic. They also
 * check which RemoteError each case gives: a wrong key, a missing file and a closed port. The
 * organization helper blocks on loadData and casts the result to Success, so an Error fails the
 * test with a ClassCastException.
 */
package com.zalnobex.remote_data_source

import com.zalnobex.remote_data_source.RemoteDataSource.RemoteError
import com.zalnobex.remote_data_source.model.Organization
import com.zalnobex.remote_data_source.model.Statistic
import com.zalnobex.testing.ContentServerRule
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * RemoteDataSourceImpl against the stand-in content server in stubs/content-server.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteDataSourceImplTest {

    @get:Rule
    val contentServer = ContentServerRule()

    private fun remote() = RemoteDataSourceImpl.getInstance()

    private fun organization(languageCode: String): Organization = runBlocking {
        (remote().loadData(languageCode, ContentServerRule.API_KEY) as RemoteResult.Success).data
    }

    @Test
    fun loadData_givesTheOrganizationInEachLanguage() {
        // Both language versions come from the same server, so any difference between them comes
        // only from the language code.
        val portuguese = organization("pt")
        val english = organization("en")

        assertEquals(42L, english.id)
        assertEquals("Grutas de Exemplo", portuguese.title)
        assertEquals("Example Caverns", english.title)
        // Checks a nested point by index, so the order of rooms and points in the response is part
        // of what is asserted.
        assertEquals("Saída", portuguese.rooms!![1].points!![2].title)
        assertEquals("Exit", english.rooms!![1].points!![2].title)
        assertEquals("<h4>Credits</h4><p>Texts and photographs: Example Team</p>",
            english.contents!!.single { it.title == "Credits" }.content)
    }

    @Test
    fun loadData_wrongApiKey_isWrongParameterSpecification() = runBlocking {
        // A bad key and a missing file both give WRONG_PARAMETER_SPECIFICATION_ERROR, so callers
        // cannot tell the two apart by the error.
        assertEquals(RemoteResult.Error(RemoteError.WRONG_PARAMETER_SPECIFICATION_ERROR),
            remote().loadData("en", "WRONG_KEY"))
    }

    @Test
    fun loadFile_givesTheFileBytes() = runBlocking {
        // The stream is read and closed by use, and compared byte for byte with the server's copy
        // of the file.
        val result = remote().loadFile("p101_base.png") as RemoteResult.Success<InputStream>

        assertArrayEquals(File("stubs/content-server/data/files/p101_base.png").readBytes(),
            result.data.use { it.readBytes() })
    }

    @Test
    fun loadFile_missingFile_isWrongParameterSpecification() = runBlocking {
        assertEquals(RemoteResult.Error(RemoteError.WRONG_PARAMETER_SPECIFICATION_ERROR),
            remote().loadFile("missing.png"))
    }

    @Test
    fun saveStatistic_isAccepted() = runBlocking {
        val statistic = Statistic("user", "2024-01-01 10:00:00", "en", true, false, "", "", emptyList(), emptyList())

        assertEquals(RemoteResult.Success(Unit), remote().saveStatistic(statistic, ContentServerRule.API_KEY))
    }

    @Test
    fun noServerListening_isNetworkConnectionError() = runBlocking {
        // Closes the port for this test only; the rule's before starts the server again for the
        // next test.
        contentServer.stop()

        assertEquals(RemoteResult.Error(RemoteError.NETWORK_CONNECTION_ERROR),
            remote().loadData("en", ContentServerRule.API_KEY))
    }
}
