package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Organization
import com.zalnobex.data_source.model.Version
import com.zalnobex.data_source.model.VersionTranslation
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import com.zalnobex.local_data_source.model.VersionTranslation as LocalViewVersionTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Adapts LocalDataSource to DataSource. Every call runs on ioDispatcher, maps models between
 * layers, and turns each LocalResult.Error into a DataResult through
 * getDataResultErrorFromLocalError.
 */
class DataSourceImpl(
    private val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : DataSource {

    companion object {

        @Volatile
        private var INSTANCE: DataSource? = null

    }

    /**
     * Loads a version together with its translations for the given language. Returns the first
     * version from the local result, or an error if nothing came back.
     */
    override suspend fun getVersionWithTranslationByVersionIdAndLanguageId(
        id: Long,
        languageId: Long
    ): DataResult<Version> =
        withContext(ioDispatcher) {
            when (val result =
                localDataSource.getVersionWithTranslationByVersionIdAndLanguageId(id, languageId)) {
                is LocalResult.Success -> {
                    // result.data is a map from a version to its translations. Each entry becomes
                    // one data-model Version with those translations appended.
                    result.data.map { versionWithTranslationList ->
                        versionWithTranslationList.value.let { versionTranslationList ->
                            versionWithTranslationList.key.asDataModel().apply {
                                // This appends to the translations list that asDataModel produced,
                                // so that list must be mutable.
                                translations.addAll(versionTranslationList.map { it.asDataModel() })
                            }
                        }
                    }.let {
                        // Only the first entry is returned. Any further entries in the map are
                        // dropped.
                        if (it.isNotEmpty()) {
                            DataResult.Success(it[0])
                        } else {
                            // An empty map is reported as LOADING_MODEL_ERROR, because the local
                            // call itself succeeded and carries no error of its own.
                            getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                        }
                    }
                }
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

    /**
     * Inserts only the translations that are not already stored. Equality is decided by the local
     * model's equals. For example, if {A, B} is stored and the input is [A, C], only [C] is
     * inserted. If every item is already stored, an empty list is passed to the insert.
     */
    override suspend fun insertVersionTranslations(versionTranslations: List<VersionTranslation>): DataResult<List<Long>> =
        withContext(ioDispatcher) {

            val check = mutableListOf<VersionTranslation>()

            // This reads the whole stored table on every call so it can filter against it.
            localDataSource.getVersionTranslations().let { result ->
                if (result is LocalResult.Success) {
                    versionTranslations.forEach {
                        if (result.data.contains(it.asLocalModel()).not()) {
                            check.add(it)
                        }
                    }
                } else if (result is LocalResult.Error) {
                    // If reading the stored rows fails, the method returns before any write
                    // happens.
                    return@withContext getDataResultErrorFromLocalError(result.localError)
                }
            }

            localDataSource.insertVersionTranslations(check.map { it.asLocalModel() })
                .let { result ->
                    if (result is LocalResult.Success) return@withContext DataResult.Success(result.data)

                    // The cast holds because LocalResult has only Success and Error. Every when
                    // over it in this class is exhaustive with just those two branches.
                    return@withContext getDataResultErrorFromLocalError((result as LocalResult.Error).localError)


                }

        }

    override suspend fun insertVersionTranslation(versionTranslation: VersionTranslation): DataResult<Long> =
        withContext(ioDispatcher) {
            when (val result =
                localDataSource.insertVersionTranslation(versionTranslation.asLocalModel())) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)

            }
        }

    override suspend fun updateVersionTranslations(versionTranslations: List<VersionTranslation>): DataResult<Int> =
        withContext(ioDispatcher) {


            when (val result =
                localDataSource.updateVersionTranslations(versionTranslations.map { it.asLocalModel() })) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

    override suspend fun updateVersionTranslation(versionTranslation: VersionTranslation): DataResult<Int> =
        withContext(ioDispatcher) {

            when (val result =
                localDataSource.updateVersionTranslation(versionTranslation.asLocalModel())) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }

        }

    /**
     * Splits the input by whether an equal local model is already stored. Stored ones are updated
     * and new ones are inserted. For example, with {A} stored and input [A, B], A is updated and B
     * is inserted.
     */
    override suspend fun upsertVersionTranslations(versionTranslations: List<VersionTranslation>): DataResult<List<Long>> =
        withContext(ioDispatcher) {

            val insertTranslations: MutableList<VersionTranslation> = mutableListOf()
            val updateTranslations: MutableList<VersionTranslation> = mutableListOf()

            localDataSource.getVersionTranslations().let { result ->
                if (result is LocalResult.Success) {
                    val localModels = result.data
                    versionTranslations.forEach { versionTranslation ->
                        if (localModels.contains(versionTranslation.asLocalModel())) {
                            updateTranslations.add(versionTranslation)
                        } else {
                            insertTranslations.add(versionTranslation)
                        }
                    }
                } else if (result is LocalResult.Error) {
                    return@withContext getDataResultErrorFromLocalError(result.localError)
                }
            }

            // Only ids from the insert step are returned. Updated rows add no ids, so an input
            // where every item is already stored yields an empty list.
            var translationIds: MutableList<Long> = mutableListOf()

            // Inserts run before updates. If the insert fails, the method returns and no update is
            // attempted.
            localDataSource.insertVersionTranslations(insertTranslations.map { it.asLocalModel() })
                .let { result ->
                    if (result is LocalResult.Success) {
                        translationIds = result.data.toMutableList()
                    } else {
                        return@withContext getDataResultErrorFromLocalError((result as LocalResult.Error).localError)
                    }
                }

            localDataSource.updateVersionTranslations(updateTranslations.map { it.asLocalModel() })

            DataResult.Success(translationIds)

        }

    /**
     * Looks up the row by version_id and language_id. If it exists, the row is updated. If the
     * lookup reports MODEL_NOT_FOUND, an insert is attempted instead.
     */
    override suspend fun upsertVersionTranslation(versionTranslation: VersionTranslation): DataResult<Long> =
        withContext(ioDispatcher) {

            when (val result =
                localDataSource.getVersionTranslationByVersionIdAndLanguageId(
                    versionTranslation.version_id,
                    versionTranslation.language_id
                )) {
                is LocalResult.Success -> {
                    localDataSource.updateVersionTranslation(versionTranslation.asLocalModel())
                        .let { result2 ->
                            if (result2 is LocalResult.Success && result2.data > 0) {
                                // On success this returns the id of the row found by the lookup,
                                // not the update count. An update count of 0 is treated as
                                // FAILED_UPDATE.
                                DataResult.Success(result.data.id)
                            } else {
                                getDataResultErrorFromLocalError(LocalDataSource.LocalError.FAILED_UPDATE)
                            }
                        }
                }

                is LocalResult.Error -> {
                    // Only MODEL_NOT_FOUND leads to an insert. Any other lookup error skips the
                    // insert entirely.
                    if (result.localError == LocalDataSource.LocalError.MODEL_NOT_FOUND) {
                        localDataSource.insertVersionTranslation(versionTranslation.asLocalModel())
                            .let { result2 ->
                                if (result2 is LocalResult.Success) {
                                    DataResult.Success(result2.data)
                                } else {
                                    getDataResultErrorFromLocalError(LocalDataSource.LocalError.FAILED_INSERT)
                                }
                            }
                    }

                    return@withContext getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    override suspend fun deleteVersionTranslations(versionTranslations: List<VersionTranslation>): DataResult<Int> =
        withContext(ioDispatcher) {

            when (val result =
                localDataSource.deleteVersionTranslations(versionTranslations.map { it.asLocalModel() })) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }
                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    override suspend fun deleteVersionTranslationsByVersionId(versionId: Long): DataResult<Int> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.deleteVersionTranslationsByVersionId(versionId)) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }
                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    override suspend fun deleteVersionTranslation(versionTranslation: VersionTranslation): DataResult<Int> =
        withContext(ioDispatcher) {
            when (val result =
                localDataSource.deleteVersionTranslation(versionTranslation.asLocalModel())) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }
                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    override suspend fun deleteVersionTranslationByVersionIdAndLanguageId(
        versionId: Long,
        languageId: Long
    ): DataResult<Int> =
        withContext(ioDispatcher) {
            when (val result =
                localDataSource.deleteVersionTranslationByVersionIdAndLanguageId(
                    versionId,
                    languageId
                )) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }
                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(result.localError)
                }
            }
        }


    override suspend fun getVersionTranslations(): DataResult<List<VersionTranslation>> =
        withContext(ioDispatcher) {

            return@withContext when (val result: LocalResult<List<LocalViewVersionTranslation>> =
                localDataSource.getVersionTranslations()) {

                is LocalResult.Success -> {
                    DataResult.Success(result.data.map { it.asDataModel() })
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(result.localError)
                }

            }

        }

    override suspend fun getVersionTranslationsByVersionId(versionId: Long): DataResult<List<VersionTranslation>> =
        withContext(ioDispatcher) {

            when (val result =
                localDataSource.getVersionTranslationsByVersionId(versionId)) {

                is LocalResult.Success -> {
                    DataResult.Success(result.data.map { it.asDataModel() })
                }

                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)

            }
        }

    override suspend fun getVersionTranslationByVersionIdAndLanguageId(
        versionId: Long,
        languageId: Long
    ): DataResult<VersionTranslation> =
        withContext(ioDispatcher) {

            return@withContext when (val result: LocalResult<LocalViewVersionTranslation> =
                localDataSource.getVersionTranslationByVersionIdAndLanguageId(versionId, languageId)) {

                is LocalResult.Success -> {
                    DataResult.Success(result.data.asDataModel())
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(result.localError)
                }

            }
        }

    /**
     * The cast in the else branch relies on LocalResult having only Success and Error.
     */
    override suspend fun insertOrganizations(organizations: List<Organization>): DataResult<List<Long>> =
        withContext(ioDispatcher) {

            localDataSource.insertOrganizations(organizations.map { it.asLocalModel() })
                .let { result2 ->
                    if (result2 is LocalResult.Success) {
                        DataResult.Success(result2.data)
                    } else {
                        getDataResultErrorFromLocalError(
                            (result2 as LocalResult.Error).localError
                        )
                    }
                }
        }

}
