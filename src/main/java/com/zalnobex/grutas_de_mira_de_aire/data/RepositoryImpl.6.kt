package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.data_source.DataSource
import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Download
import com.zalnobex.domain.model.Language
import com.zalnobex.domain.model.Version
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDomainModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val dataSource: DataSource
) : Repository {

    companion object {

        @Volatile
        private var INSTANCE: Repository? = null

        fun getRepositoryInstance(
            coroutineDispatcher: CoroutineDispatcher,
            dataSource: DataSource
        ): Repository {
            // Only the first call builds the instance. Later calls return it and ignore the
            // dispatcher and data source they pass.
            synchronized(this) {
                return INSTANCE ?: let {
                    RepositoryImpl(coroutineDispatcher, dataSource)
                }.also {
                    INSTANCE = it
                }
            }
        }
    }


    /**
     * Any data-layer success maps to true, whatever value it returned. That value is only logged.
     */
    override suspend fun deleteLanguageById(languageId: Long): RepositoryResult<Boolean> = withContext(ioDispatcher) {

        when (val dataResult = dataSource.deleteLanguageById(languageId = languageId)) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "deleteLanguageById() - language -> ${dataResult.data}")
                RepositoryResult.Success(data = true)
            }
            is DataResult.Error -> {
                getRepositoryErrorFromDataError(error = dataResult.error)
            }
        }
    }

    override suspend fun getLanguages(): RepositoryResult<List<Language>> = withContext(ioDispatcher) {

        when (val dataResult = dataSource.getLanguages()) {
            is DataResult.Success -> {
                RepositoryResult.Success(data = dataResult.data.map { it.asDomainModel() })
            }
            is DataResult.Error -> {
                getRepositoryErrorFromDataError(error = dataResult.error)
            }
        }
    }

    override suspend fun getLanguage(languageId: Long): RepositoryResult<Language> = withContext(ioDispatcher) {

        when (val dataResult = dataSource.getLanguageById(languageId = languageId)) {
            is DataResult.Success -> {
                RepositoryResult.Success(data = dataResult.data.asDomainModel())
            }
            is DataResult.Error -> {
                getRepositoryErrorFromDataError(error = dataResult.error)
            }
        }
    }


    override suspend fun saveVersions(
        versions: List<Version>,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {

        // Stops at the first failed save and returns that error. Versions saved before it stay
        // saved. An empty list returns success.
        versions.forEach { version ->
            val result = saveVersion(version = version, languageId = languageId)
            if (result is RepositoryResult.Error) {
                return@withContext result
            }
        }
        RepositoryResult.Success(data = true)
    }

    override suspend fun saveVersion(
        version: Version,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {

        // The language id is attached here because the data model stores a version per language.
        val dataVersion = version.asDataModel(languageId = languageId)
        when (val dataResult = dataSource.saveVersion(version = dataVersion)) {
            is DataResult.Success -> {
                RepositoryResult.Success(data = true)
            }
            is DataResult.Error -> {
                getRepositoryErrorFromDataError(error = dataResult.error)
            }
        }
    }

    override suspend fun deleteVersions(
        versions: List<Version>,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {

        // Stops at the first failed delete and returns that error. Earlier deletions are not
        // undone. An empty list returns success.
        versions.forEach { version ->
            val result = deleteVersion(version = version, languageId = languageId)
            if (result is RepositoryResult.Error) {
                return@withContext result
            }
        }
        RepositoryResult.Success(data = true)
    }

    override suspend fun deleteVersion(
        version: Version,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {

        // Only the version's id is used for the deletion.
        deleteVersionById(versionId = version.id, languageId = languageId)
    }

    override suspend fun deleteVersionById(
        versionId: Long,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {

        // This language's translation goes first. If that fails, the method returns before the
        // version row is looked at or deleted.
        when (val versionTranslationDataResult = dataSource.deleteVersionTranslationByVersionIdAndLanguageId(
            versionId = versionId,
            languageId = languageId
        )) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "deleteVersionById() - version translation -> ${versionTranslationDataResult.data}")
            }
            is DataResult.Error -> {
                return@withContext getRepositoryErrorFromDataError(error = versionTranslationDataResult.error)
            }
        }

        // The version itself is only deleted once no translations of it remain.
        when (val versionDataResult = dataSource.getVersionWithTranslationsById(versionRoomId = versionId)) {
            is DataResult.Success -> {
                // The version still has translations in other languages, so its row is kept and
                // the call still reports success.
                return@withContext RepositoryResult.Success(data = true)
            }
            is DataResult.Error -> {
                // A failed lookup is taken to mean no translations of the version remain, so the
                // version row itself is removed.
                when (val deleteResult = dataSource.deleteVersionById(versionId = versionId)) {
                    is DataResult.Success -> {
                        Log.i("RepositoryImpl", "deleteVersion() - version -> ${deleteResult.data}")
                        RepositoryResult.Success(data = true)
                    }
                    is DataResult.Error -> {
                        getRepositoryErrorFromDataError(error = deleteResult.error)
                    }
                }
            }
        }
    }

    override suspend fun getVersions(
        languageId: Long,
        organizationId: Long,
        tourId: Long,
        userId: Long
    ): RepositoryResult<List<Version>> = withContext(ioDispatcher) {

        when (val versionsDataResult = dataSource.getVersionsWithTranslationsByLanguageId(languageId = languageId)) {
            is DataResult.Success -> {
                // The domain mapping needs the language id to pick the translation for this
                // language.
                val tempVersions: List<Version> = versionsDataResult.data.map { it.asDomainModel(languageId = languageId) }
                var downloads = mutableListOf<Download>()

                when (val downloadsResult = dataSource.getDownloadsByUserId(userId = userId)) {
                    is DataResult.Success -> {
                        downloads.addAll(elements = downloadsResult.data.map { it.asDomainModel() })
                    }
                    is DataResult.Error -> {
                        /** We treat any Download error as none existing. */
                    }
                }

                val finalVersions = mutableListOf<Version>()
                // No downloads, including a failed download lookup, leaves every version as it was
                // mapped.
                if (downloads.isNotEmpty()) {
                    tempVersions.forEach { version ->
                        var foundDownload: Download? = null
                        // The download must match the version, user, language, organization and
                        // tour. If several match, the last one is kept, though only whether any
                        // match is used.
                        downloads.forEach { download ->
                            if (download.versionId == version.id && download.userId == userId &&
                                download.languageId == languageId && download.organizationId == organizationId && download.tourId == tourId) {
                                foundDownload = download
                            }
                        }
                        if (foundDownload == null) {
                            finalVersions.add(element = version)
                        } else {
                            // The version is rebuilt field by field to set downloaded to true. A
                            // field added to Version must also be passed here, or it is not
                            // copied.
                            finalVersions.add(Version(
                                id = version.id,
                                position = version.position,
                                code = version.code,
                                mainIcon = version.mainIcon,
                                secondaryIcon = version.secondaryIcon,
                                title = version.title,
                                subtitle = version.subtitle,
                                info = version.info,
                                enabled = version.enabled,
                                downloaded = true
                            ))
                        }
                    }
                } else {
                    finalVersions.addAll(elements = tempVersions)
                }

                RepositoryResult.Success(data = finalVersions)
            }
            is DataResult.Error -> {
                getRepositoryErrorFromDataError(error = versionsDataResult.error)
            }
        }
    }

}
