package com.zalnobex.data_source

import android.content.Context
import com.zalnobex.data_source.deleteAnswerOptionTranslation as deleteAnswerOptionTranslationBlock
import com.zalnobex.data_source.deleteAnswerOptionTranslations as deleteAnswerOptionTranslationsBlock
import com.zalnobex.data_source.deleteConcludedItem as deleteConcludedItemBlock
import com.zalnobex.data_source.deleteConcludedItems as deleteConcludedItemsBlock
import com.zalnobex.data_source.deleteOrganizations as deleteOrganizationsResult
import com.zalnobex.data_source.deleteQuestion as deleteQuestionOnIo
import com.zalnobex.data_source.deleteQuestions as deleteQuestionsOnIo
import com.zalnobex.data_source.deleteQuestionsAnswered as deleteQuestionsAnsweredBlock
import com.zalnobex.data_source.insertGalleryImageTranslation as insertGalleryImageTranslationBlock
import com.zalnobex.data_source.insertGalleryImageTranslations as insertGalleryImageTranslationsBlock
import com.zalnobex.data_source.insertItemTranslation as insertItemTranslationWork
import com.zalnobex.data_source.insertItemTranslations as insertItemTranslationsWork
import com.zalnobex.data_source.insertOrganization as insertOrganizationResult
import com.zalnobex.data_source.insertQuestion as insertQuestionOnIo
import com.zalnobex.data_source.insertQuestionAnswered as insertQuestionAnsweredBlock
import com.zalnobex.data_source.insertQuestions as insertQuestionsOnIo
import com.zalnobex.data_source.insertQuestionsAnswered as insertQuestionsAnsweredBlock
import com.zalnobex.data_source.insertSlideshowImages as insertSlideshowImagesWork
import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.AnswerOption
import com.zalnobex.data_source.model.AnswerOptionTranslation
import com.zalnobex.data_source.model.ConcludedItem
import com.zalnobex.data_source.model.Download
import com.zalnobex.data_source.model.FavoriteItem
import com.zalnobex.data_source.model.GalleryImage
import com.zalnobex.data_source.model.GalleryImageTranslation
import com.zalnobex.data_source.model.Item
import com.zalnobex.data_source.model.ItemTranslation
import com.zalnobex.data_source.model.Language
import com.zalnobex.data_source.model.Organization
import com.zalnobex.data_source.model.OrganizationTranslation
import com.zalnobex.data_source.model.Question
import com.zalnobex.data_source.model.QuestionAnswered
import com.zalnobex.data_source.model.QuestionTranslation
import com.zalnobex.data_source.model.Section
import com.zalnobex.data_source.model.SectionTranslation
import com.zalnobex.data_source.model.Session
import com.zalnobex.data_source.model.SlideshowImage
import com.zalnobex.data_source.model.SlideshowImageTranslation
import com.zalnobex.data_source.model.Tour
import com.zalnobex.data_source.model.TourTranslation
import com.zalnobex.data_source.model.User
import com.zalnobex.data_source.model.Version
import com.zalnobex.data_source.model.VersionTranslation
import com.zalnobex.data_source.model.ViewedItem
import com.zalnobex.data_source.updateAnswerOptionTranslation as updateAnswerOptionTranslationBlock
import com.zalnobex.data_source.updateAnswerOptionTranslations as updateAnswerOptionTranslationsBlock
import com.zalnobex.data_source.updateConcludedItem as updateConcludedItemBlock
import com.zalnobex.data_source.updateConcludedItems as updateConcludedItemsBlock
import com.zalnobex.data_source.updateItemTranslation as updateItemTranslationWork
import com.zalnobex.data_source.updateItemTranslations as updateItemTranslationsWork
import com.zalnobex.data_source.updateOrganization as updateOrganizationResult
import com.zalnobex.data_source.updateQuestionsAnswered as updateQuestionsAnsweredBlock
import com.zalnobex.data_source.upsertConcludedItems as upsertConcludedItemsBlock
import com.zalnobex.data_source.upsertFavoriteItem as upsertFavoriteItemBlock
import com.zalnobex.data_source.upsertFavoriteItems as upsertFavoriteItemsBlock
import com.zalnobex.data_source.upsertGalleryImageTranslation as upsertGalleryImageTranslationBlock
import com.zalnobex.data_source.upsertQuestions as upsertQuestionsOnIo
import com.zalnobex.data_source.upsertQuestionsAnswered as upsertQuestionsAnsweredBlock
import com.zalnobex.data_source.upsertViewedItem as upsertViewedItemWork
import com.zalnobex.data_source.upsertViewedItems as upsertViewedItemsWork
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalDataSourceImpl
import com.zalnobex.local_data_source.LocalResult
import com.zalnobex.local_data_source.model.Section as LocalSection
import com.zalnobex.local_data_source.model.Tour as TourLocal
import com.zalnobex.local_data_source.model.TourTranslation as TourTranslationLocal
import com.zalnobex.local_data_source.model.VersionTranslation as LocalVersionTranslation
import com.zalnobex.remote_data_source.RemoteDataSource
import com.zalnobex.remote_data_source.RemoteDataSourceImpl
import com.zalnobex.remote_data_source.RemoteResult
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the two backends and the dispatcher that every public method switches to; the private
 * constructor forces creation through getInstance. localDataSource is internal rather than
 * private, so module code that is handed this instance can reach the local store directly.
 */
class DataSourceImpl private constructor(
    private val remoteDataSource: RemoteDataSource,
    internal val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : DataSource {

    /**
     * Lazily created, process-wide instance guarded by the companion object's monitor.
     */
    companion object {
        @Volatile
        private var instance: DataSource? = null
        /**
         * Returns the shared instance. Only the first call's context and appPackageName matter:
         * once instance is set, later calls return it and ignore their arguments, so a different
         * package name passed later has no effect. The check and the creation both run under
         * synchronized(this), so two threads calling at the same moment cannot build two
         * instances.
         */
        fun getInstance(context: Context, appPackageName: String): DataSource =
            synchronized(this) {
                // The elvis operator returns the cached instance; otherwise a new one is built
                // from the remote and local singletons with Dispatchers.IO, and also stores it
                // before it is returned.
                instance ?: DataSourceImpl(
                    RemoteDataSourceImpl.getInstance(),
                    LocalDataSourceImpl.getInstance(context, appPackageName),
                    Dispatchers.IO
                ).also { instance = it }
            }
    }

    // Languages

    override suspend fun insertLanguages(languages: List<Language>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            // Converts each language with asLocalModel inside the IO context and forwards the
            // local result; on success the id list is returned unchanged, and on failure the local
            // error is mapped, so a local FAILED_INSERT would reach the caller as
            // CREATING_MODEL_ERROR.
            localDataSource.insertLanguages(languages.map { it.asLocalModel() }).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * Single-row insert; the Long produced by the local insert is passed through without
     * inspection, so whatever the local layer returns as the new id is what the caller sees.
     */
    override suspend fun insertLanguage(language: Language): DataResult<Long> =
        withContext(ioDispatcher) {
            localDataSource.insertLanguage(language.asLocalModel()).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * The Int in the success value is whatever updateLanguages reports, passed through without
     * checks, so an update that touched 0 rows is still a DataResult.Success here.
     */
    override suspend fun updateLanguages(languages: List<Language>): DataResult<Int> =
        withContext(ioDispatcher) {
            localDataSource.updateLanguages(languages.map { it.asLocalModel() }).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * Same mapping as the list update for one language; a row count of 0 is not turned into an
     * error at this layer.
     */
    override suspend fun updateLanguage(language: Language): DataResult<Int> =
        withContext(ioDispatcher) {
            localDataSource.updateLanguage(language.asLocalModel()).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * The insert-or-update decision is made entirely by localDataSource.upsertLanguages; this
     * layer only converts the models and maps the outcome.
     */
    override suspend fun upsertLanguages(languages: List<Language>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            localDataSource.upsertLanguages(languages.map { it.asLocalModel() }).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * Single upsert; the Long comes straight from the local layer, and an UPDATING_MODEL_ERROR or
     * CREATING_OR_UPDATING_MODEL_ERROR keeps its name after mapping.
     */
    override suspend fun upsertLanguage(language: Language): DataResult<Long> =
        withContext(ioDispatcher) {
            localDataSource.upsertLanguage(language.asLocalModel()).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * Returns the local delete count; an empty input list is forwarded like any other and yields
     * whatever count the local layer reports.
     */
    override suspend fun deleteLanguages(languages: List<Language>): DataResult<Int> =
        withContext(ioDispatcher) {
            localDataSource.deleteLanguages(languages.map { it.asLocalModel() }).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * Deletes one language by passing its converted model; the success value is the local row
     * count.
     */
    override suspend fun deleteLanguage(language: Language): DataResult<Int> =
        withContext(ioDispatcher) {
            localDataSource.deleteLanguage(language.asLocalModel()).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * Deletes by primary key without building a model, so nothing is converted on the way in or
     * out.
     */
    override suspend fun deleteLanguageById(id: Long): DataResult<Int> =
        withContext(ioDispatcher) {
            localDataSource.deleteLanguageById(id).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * Reads every language and converts each local model back with asDataModel; an empty local
     * list gives a successful empty list, not an error.
     */
    override suspend fun getLanguages(): DataResult<List<Language>> =
        withContext(ioDispatcher) {
            localDataSource.getLanguages().let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data.map {
                        it.asDataModel()
                    })
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * Any lookup error is mapped; a local MODEL_NOT_FOUND, for example, becomes
     * LOADING_MODEL_ERROR, because the mapper has no separate not-found error on the data side.
     */
    override suspend fun getLanguageById(id: Long): DataResult<Language> =
        withContext(ioDispatcher) {
            localDataSource.getLanguageById(id).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(
                        result.data.asDataModel()
                    )
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * Looks a language up by its code string; the code is passed as given, and the single local
     * model is converted with asDataModel on success.
     */
    override suspend fun getLanguageByCode(code: String): DataResult<Language> =
        withContext(ioDispatcher) {
            localDataSource.getLanguageByCode(code).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(
                        result.data.asDataModel()
                    )
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    // Versions

    override suspend fun insertVersions(versions: List<Version>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            // Version writes mirror the language block: convert, call the local method, map the
            // result; the id list is forwarded as the local layer returned it.
            localDataSource.insertVersions(versions.map { it.asLocalModel() }).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * Single version insert; a local FAILED_INSERT would surface as CREATING_MODEL_ERROR after
     * mapping.
     */
    override suspend fun insertVersion(version: Version): DataResult<Long> =
        withContext(ioDispatcher) {
            localDataSource.insertVersion(version.asLocalModel()).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * Bulk update; the affected-row count is forwarded even when it is 0.
     */
    override suspend fun updateVersions(versions: List<Version>): DataResult<Int> =
        withContext(ioDispatcher) {
            localDataSource.updateVersions(versions.map { it.asLocalModel() }).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * Single version update; the count comes back unchanged and 0 is still a success.
     */
    override suspend fun updateVersion(version: Version): DataResult<Int> =
        withContext(ioDispatcher) {
            localDataSource.updateVersion(version.asLocalModel()).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * Bulk version upsert delegated wholly to the local layer, unlike upsertVersionTranslations
     * below, which makes the insert-or-update split itself.
     */
    override suspend fun upsertVersions(versions: List<Version>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            localDataSource.upsertVersions(versions.map { it.asLocalModel() }).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * Single version upsert; the returned Long is the local layer's value.
     */
    override suspend fun upsertVersion(version: Version): DataResult<Long> =
        withContext(ioDispatcher) {
            localDataSource.upsertVersion(version.asLocalModel()).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * Deletes the given versions by their converted models and returns the local count.
     */
    override suspend fun deleteVersions(versions: List<Version>): DataResult<Int> =
        withContext(ioDispatcher) {
            localDataSource.deleteVersions(versions.map { it.asLocalModel() }).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * Deletes one version by model; the count is forwarded as is.
     */
    override suspend fun deleteVersion(version: Version): DataResult<Int> =
        withContext(ioDispatcher) {
            localDataSource.deleteVersion(version.asLocalModel()).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * Deletes a version by id with no model conversion.
     */
    override suspend fun deleteVersionById(id: Long): DataResult<Int> =
        withContext(ioDispatcher) {
            localDataSource.deleteVersionById(id).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * Reads all versions without translations; each local model is converted individually, and an
     * empty list stays a success.
     */
    override suspend fun getVersions(): DataResult<List<Version>> =
        withContext(ioDispatcher) {
            localDataSource.getVersions().let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data.map {
                        it.asDataModel()
                    })
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }


    /**
     * Binds the result as the when subject so the smart cast to Success or Error is available
     * inside each branch.
     */
    override suspend fun getVersionById(id: Long): DataResult<Version> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getVersionById(id)) {
                is LocalResult.Success -> DataResult.Success(result.data.asDataModel())
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

    /**
     * Looks up by code instead of id; the error mapping is the same as for getVersionById.
     */
    override suspend fun getVersionByCode(code: String): DataResult<Version> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getVersionByCode(code)) {
                is LocalResult.Success -> DataResult.Success(result.data.asDataModel())
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

    /**
     * The local layer returns a map from each local version to its translations; each entry
     * becomes one data Version with its translations list filled. Example: {v1 -> [t1, t2], v2 ->
     * []} gives two versions, the first holding two translations and the second none. Output order
     * follows the map's iteration order.
     */
    override suspend fun getVersionsWithTranslations(): DataResult<List<Version>> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getVersionsWithTranslations()) {
                is LocalResult.Success -> DataResult.Success(
                    result.data.map {
                        val translations = it.value.map { localTranslation ->
                            localTranslation.asDataModel()
                        }
                        val version = it.key.asDataModel()
                        // addAll mutates the freshly converted version, so the data model's
                        // translations must be a mutable collection; the filled version is the
                        // value of the lambda.
                        version.translations.addAll(translations)
                        version
                    }
                )
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

    /**
     * Same rebuild as getVersionsWithTranslations; any filtering by languageId happens in the
     * local query, and the conversion here does not look at the language.
     */
    override suspend fun getVersionsWithTranslationsByLanguageId(languageId: Long): DataResult<List<Version>> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getVersionsWithTranslationsByLanguageId(languageId)) {
                is LocalResult.Success -> DataResult.Success(
                    result.data.map {
                        val translations = it.value.map { localTranslation ->
                            localTranslation.asDataModel()
                        }
                        val version = it.key.asDataModel()
                        version.translations.addAll(translations)
                        version
                    }
                )
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

    /**
     * Converts every entry of the returned map into a version, then keeps only the first.
     */
    override suspend fun getVersionWithTranslationsById(id: Long): DataResult<Version> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getVersionWithTranslationsById(id)) {
                is LocalResult.Success -> {
                    val version = result.data.map {
                        val translations = it.value.map { localTranslation ->
                            localTranslation.asDataModel()
                        }
                        val versionData = it.key.asDataModel()
                        versionData.translations.addAll(translations)
                        versionData
                    }
                    // An empty result means the version could not be loaded
                    if (version.isNotEmpty()) {
                        // Index 0 is the first map entry in iteration order; any further entries
                        // are dropped.
                        DataResult.Success(version[0])
                    } else {
                        getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                    }
                }
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

    /**
     * Looks the version up by code and applies the same first-entry rule as the id variant: a
     * successful but empty map becomes LOADING_MODEL_ERROR instead of a success without data.
     */
    override suspend fun getVersionWithTranslationsByCode(code: String): DataResult<Version> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getVersionWithTranslationsByCode(code)) {
                is LocalResult.Success -> {
                    val version = result.data.map {
                        val translations = it.value.map { localTranslation ->
                            localTranslation.asDataModel()
                        }
                        val versionData = it.key.asDataModel()
                        versionData.translations.addAll(translations)
                        versionData
                    }
                    // An empty result means the version could not be loaded
                    if (version.isNotEmpty()) {
                        DataResult.Success(version[0])
                    } else {
                        getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                    }
                }
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }


    /**
     * Reads one version together with its translation for one language and returns a single
     * Version.
     */
    override suspend fun getVersionWithTranslationByVersionIdAndLanguageId(
        id: Long,
        languageId: Long
    ): DataResult<Version> =
        withContext(ioDispatcher) {
            when (val result =
                localDataSource.getVersionWithTranslationByVersionIdAndLanguageId(id, languageId)) {
                is LocalResult.Success -> {
                    // The nested let only names the translation list before apply appends the
                    // converted translations to the converted version.
                    result.data.map { versionWithTranslationList ->
                        versionWithTranslationList.value.let { versionTranslationList ->
                            versionWithTranslationList.key.asDataModel().apply {
                                translations.addAll(versionTranslationList.map { it.asDataModel() })
                            }
                        }
                    }.let {
                        // An empty map after a successful query is reported as
                        // LOADING_MODEL_ERROR; otherwise the first rebuilt version is returned.
                        if (it.isNotEmpty()) {
                            DataResult.Success(it[0])
                        } else {
                            getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                        }
                    }
                }
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

    /**
     * Inserts only the inputs that are not already stored. All existing version translations are
     * loaded first, each input is compared against them, and the rest are inserted in one call, so
     * the returned id list can be shorter than the input.
     */
    override suspend fun insertVersionTranslations(versionTranslations: List<VersionTranslation>): DataResult<List<Long>> =
        withContext(ioDispatcher) {

            // Collects the inputs that pass the duplicate check; its contents decide both what is
            // inserted and how many ids come back.
            val translationsToInsert = mutableListOf<VersionTranslation>()

            // Loads every stored version translation; a load failure returns at once and nothing
            // is inserted.
            localDataSource.getVersionTranslations().let { result ->
                if (result is LocalResult.Success) {
                    versionTranslations.forEach {
                        // contains relies on the local model's equality, so an input counts as
                        // present only when its converted form equals a stored row in every field.
                        // Example: inputs [a, b] with a already stored give translationsToInsert =
                        // [b] and a one-element id list.
                        if (result.data.contains(it.asLocalModel()).not()) {
                            translationsToInsert.add(it)
                        }
                    }
                } else if (result is LocalResult.Error) {
                    return@withContext getDataResultErrorFromLocalError(result.localError)
                }
            }

            // When all inputs were already stored, an empty list is still passed to
            // insertVersionTranslations and its result forwarded.
            localDataSource.insertVersionTranslations(translationsToInsert.map { it.asLocalModel() })
                .let { result ->
                    if (result is LocalResult.Success) return@withContext DataResult.Success(result.data)

                    // The cast cannot fail: the when expressions in this class match LocalResult
                    // with only Success and Error and no else branch, which compiles only if those
                    // are its only subtypes.
                    return@withContext getDataResultErrorFromLocalError((result as LocalResult.Error).localError)


                }

        }

    /**
     * Unlike the list variant, no duplicate check is made; the row goes straight to the local
     * insert.
     */
    override suspend fun insertVersionTranslation(versionTranslation: VersionTranslation): DataResult<Long> =
        withContext(ioDispatcher) {
            when (val result =
                localDataSource.insertVersionTranslation(versionTranslation.asLocalModel())) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)

            }
        }

    /**
     * Updates the given translations in one local call; the count is forwarded and no pre-read is
     * made.
     */
    override suspend fun updateVersionTranslations(versionTranslations: List<VersionTranslation>): DataResult<Int> =
        withContext(ioDispatcher) {


            when (val result =
                localDataSource.updateVersionTranslations(versionTranslations.map { it.asLocalModel() })) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

    /**
     * Single translation update; 0 affected rows still counts as success here, unlike inside
     * upsertVersionTranslation.
     */
    override suspend fun updateVersionTranslation(versionTranslation: VersionTranslation): DataResult<Int> =
        withContext(ioDispatcher) {

            when (val result =
                localDataSource.updateVersionTranslation(versionTranslation.asLocalModel())) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }

        }

    /**
     * Splits the inputs into those equal to a stored row (updated) and the rest (inserted), runs
     * the inserts first and the updates second, and returns only the inserted ids. Example: three
     * inputs with one already stored give two inserts, one update and a two-element result;
     * updated rows add nothing to the list.
     */
    override suspend fun upsertVersionTranslations(versionTranslations: List<VersionTranslation>): DataResult<List<Long>> =
        withContext(ioDispatcher) {

            // The two partitions are disjoint, and each input lands in exactly one of them.
            val insertTranslations: MutableList<VersionTranslation> = mutableListOf()
            val updateTranslations: MutableList<VersionTranslation> = mutableListOf()

            // A load failure returns before either write, so neither inserts nor updates take
            // place.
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

            // Holds the ids from the insert step; the insert result replaces the empty list rather
            // than being appended to it.
            var translationIds: MutableList<Long> = mutableListOf()

            // If the insert fails, the method returns at once and the update step is skipped.
            localDataSource.insertVersionTranslations(insertTranslations.map { it.asLocalModel() })
                .let { result ->
                    if (result is LocalResult.Success) {
                        translationIds = result.data.toMutableList()
                    } else {
                        return@withContext getDataResultErrorFromLocalError((result as LocalResult.Error).localError)
                    }
                }

            // The update count is ignored; only an error stops the method, and by then the insert
            // call has already succeeded.
            localDataSource.updateVersionTranslations(updateTranslations.map { it.asLocalModel() })
                .let { result ->
                    if (result is LocalResult.Error) {
                        return@withContext getDataResultErrorFromLocalError(result.localError)
                    }
                }

            // The success value lists inserted ids only, so its size equals the number of inputs
            // that were not found among the stored rows.
            DataResult.Success(translationIds)

        }

    /**
     * Decides by a key lookup on versionId and languageId rather than by equality: a found row is
     * updated, MODEL_NOT_FOUND leads to an insert, and any other lookup error is returned after
     * mapping.
     */
    override suspend fun upsertVersionTranslation(versionTranslation: VersionTranslation): DataResult<Long> =
        withContext(ioDispatcher) {

            // The lookup result is kept as result because the update branch later returns the
            // versionId of the row it found.
            when (val result =
                localDataSource.getVersionTranslationByVersionIdAndLanguageId(
                    versionTranslation.versionId,
                    versionTranslation.languageId
                )) {
                is LocalResult.Success -> {
                    // The update branch succeeds only when the local update succeeded and touched
                    // at least one row.
                    localDataSource.updateVersionTranslation(versionTranslation.asLocalModel())
                        .let { result2 ->
                            if (result2 is LocalResult.Success && result2.data > 0) {
                                // On success this returns the version id of the row found by the
                                // lookup, not the update count. An update count of 0 is treated as
                                // FAILED_UPDATE.
                                DataResult.Success(result.data.versionId)
                            } else {
                                // Any update failure, whatever its local error, is reported as
                                // FAILED_UPDATE, which the mapper turns into UPDATING_MODEL_ERROR.
                                getDataResultErrorFromLocalError(LocalDataSource.LocalError.FAILED_UPDATE)
                            }
                        }
                }

                is LocalResult.Error -> {
                    // Only MODEL_NOT_FOUND leads to an insert; every other lookup error falls
                    // through to the mapping below.
                    if (result.localError == LocalDataSource.LocalError.MODEL_NOT_FOUND) {
                        // On success the id from the insert is returned; any insert failure is
                        // collapsed into FAILED_INSERT, which maps to CREATING_MODEL_ERROR, so the
                        // original local error is not passed on.
                        return@withContext localDataSource.insertVersionTranslation(versionTranslation.asLocalModel())
                            .let { result2 ->
                                if (result2 is LocalResult.Success) {
                                    DataResult.Success(result2.data)
                                } else {
                                    getDataResultErrorFromLocalError(LocalDataSource.LocalError.FAILED_INSERT)
                                }
                            }
                    }

                    // Reached only for lookup errors other than MODEL_NOT_FOUND, for example
                    // LOADING_MODEL_ERROR or UNKNOWN_ERROR.
                    return@withContext getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * Deletes the given translations by model in one local call and returns the count.
     */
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

    /**
     * Removes every translation of one version in a single local call keyed by versionId; the
     * count is passed through.
     */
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

    /**
     * Deletes one translation by its converted model; the count comes back unchanged.
     */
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

    /**
     * Deletes by the composite key, so no model is needed; the local count is forwarded.
     */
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

    /**
     * The explicit LocalResult type on the subject shows that the local layer returns its own
     * VersionTranslation type, imported as LocalVersionTranslation, which is converted element by
     * element.
     */
    override suspend fun getVersionTranslations(): DataResult<List<VersionTranslation>> =
        withContext(ioDispatcher) {

            return@withContext when (val result: LocalResult<List<LocalVersionTranslation>> =
                localDataSource.getVersionTranslations()) {

                is LocalResult.Success -> {
                    DataResult.Success(result.data.map { it.asDataModel() })
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(result.localError)
                }

            }

        }

    /**
     * Lists the translations of one version; an empty list stays a success.
     */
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

    /**
     * Reads one translation by composite key and converts it; a missing row comes back as whatever
     * error the local lookup reports, after mapping.
     */
    override suspend fun getVersionTranslationByVersionIdAndLanguageId(
        versionId: Long,
        languageId: Long
    ): DataResult<VersionTranslation> =
        withContext(ioDispatcher) {

            return@withContext when (val result: LocalResult<LocalVersionTranslation> =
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
     * Uses if/else instead of when; the else branch casts to Error, which holds for the same
     * reason as the other casts in this class, since LocalResult has only the two subtypes.
     */
    override suspend fun insertOrganizations(organizations: List<Organization>): DataResult<List<Long>> =
        withContext(ioDispatcher) {

            localDataSource.insertOrganizations(organizations.map { it.asLocalModel() })
                .let { result ->
                    if (result is LocalResult.Success) {
                        DataResult.Success(result.data)
                    } else {
                        getDataResultErrorFromLocalError(
                            (result as LocalResult.Error).localError
                        )
                    }
                }
        }


    /**
     * ****************************************** ORGANIZATION *********************************************
     */
    override suspend fun insertOrganization(organization: Organization) = withContext(ioDispatcher){
        // Delegates to the package-level insertOrganization, imported under the alias
        // insertOrganizationResult; this method only adds the dispatcher switch, and its return
        // type is inferred from that function.
        insertOrganizationResult(organization)
    }

    override suspend fun updateOrganization(organization: Organization) = withContext(ioDispatcher){
        // Delegates to the package-level updateOrganization through its alias; the result is
        // returned as produced.
        updateOrganizationResult(organization)
    }

    override suspend fun updateOrganizations(organizations: List<Organization>) = withContext(ioDispatcher){
        // updateOrganizationsResult is called by its own name, since it is not among the aliased
        // imports; only the dispatcher switch is added here.
        updateOrganizationsResult(organizations)
    }

    override suspend fun upsertOrganization(organization: Organization) = withContext(ioDispatcher){
        // Single organization upsert forwarded to upsertOrganizationResult on the IO dispatcher.
        upsertOrganizationResult(organization)
    }

    override suspend fun upsertOrganizations(organizations: List<Organization>) = withContext(ioDispatcher){
        // Bulk organization upsert forwarded to upsertOrganizationsResult; the return type is
        // whatever that function returns.
        upsertOrganizationsResult(organizations)
    }

    override suspend fun deleteOrganization(organization: Organization) = withContext(ioDispatcher){
        // Single organization delete forwarded to deleteOrganizationResult.
        deleteOrganizationResult(organization)
    }

    override suspend fun deleteOrganizationById(id: Long) = withContext(ioDispatcher){
        // Handled inline because only an id is involved; the local count is wrapped and errors are
        // mapped.
        localDataSource.deleteOrganizationById(id).let {result ->
            when (result) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(result.localError)
                }
            }
        }
    }

    override suspend fun deleteOrganizations(organizations: List<Organization>) = withContext(ioDispatcher){
        // Delegates to the package-level deleteOrganizations through its alias
        // deleteOrganizationsResult.
        deleteOrganizationsResult(organizations)
    }

    /**
     * Reads all organizations and converts each one; an empty local list is a successful empty
     * list.
     */
    override suspend fun getOrganizations() : DataResult<List<Organization>> = withContext(ioDispatcher){
        localDataSource.getOrganizations().let {result ->
            when (result) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data.map { it.asDataModel() })
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    }

    /**
     * The return type is inferred from the when branches, whose common type is the DataResult of
     * the converted organization.
     */
    override suspend fun getOrganizationById(id: Long) = withContext(ioDispatcher){
        localDataSource.getOrganizationById(id).let {result ->
            when (result) {
                is LocalResult.Success -> { DataResult.Success(result.data.asDataModel()) }
                is LocalResult.Error -> { getDataResultErrorFromLocalError(result.localError) }
            }
        }
    }

    /**
     * -------- WithTranslations -------
     */
    override suspend fun getOrganizationsWithTranslations(): DataResult<List<Organization>> = withContext(ioDispatcher){
        // Each entry is unpacked into organization and translations, the organization is
        // converted, and the converted translations are appended inside apply; the inner it is
        // each translation, shadowing the outer entry.
        localDataSource.getOrganizationsWithTranslations().let {result ->
            when (result){
                is LocalResult.Success -> {
                    DataResult.Success(result.data.map {
                        val organization = it.key
                        val translations = it.value
                        organization.asDataModel().apply {
                            // this is needed because the local val translations shadows the data
                            // model's translations property inside apply; without it the code
                            // would refer to the list of local translations.
                            this.translations.addAll(translations.map { it.asDataModel() })
                        }
                    })
                }
                is LocalResult.Error -> { getDataResultErrorFromLocalError(result.localError) }
            }
        }
    }

    override suspend fun getOrganizationsWithTranslationsByLanguageId(languageId: Long) = withContext(ioDispatcher){
        // Same rebuild as the unfiltered variant; the languageId filter is applied by the local
        // query, and the return type is inferred.
        localDataSource.getOrganizationsWithTranslationsByLanguageId(languageId).let {result ->
            when (result){
                is LocalResult.Success -> {
                    DataResult.Success(result.data.map {
                        val organization = it.key
                        val translations = it.value
                        organization.asDataModel().apply {
                            this.translations.addAll(translations.map { it.asDataModel() })
                        }
                    })
                }
                is LocalResult.Error -> { getDataResultErrorFromLocalError(result.localError) }
            }
        }
    }

    /**
     * Rebuilds every entry, then returns the first one or LOADING_MODEL_ERROR when the map was
     * empty.
     */
    override suspend fun getOrganizationWithTranslationsById(id: Long): DataResult<Organization> = withContext(ioDispatcher){
        localDataSource.getOrganizationWithTranslationsById(id).let {result ->
            when (result){
                is LocalResult.Success -> {
                    val organization = result.data.map {
                        val organization = it.key
                        val translations = it.value
                        organization.asDataModel().apply {
                            this.translations.addAll(translations.map { it.asDataModel() })
                        }
                    }
                    // Guards the [0] access; without this check an empty map would throw
                    // IndexOutOfBoundsException.
                    if (organization.isNotEmpty()) {
                        DataResult.Success(organization[0])
                    } else {
                        getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                    }

                }
                is LocalResult.Error -> { getDataResultErrorFromLocalError(result.localError) }
            }
        }
    }


    /**
     * Destructures each entry, converts it with also, and takes firstOrNull; null means the map
     * was empty and becomes LOADING_MODEL_ERROR.
     */
    override suspend fun getOrganizationWithTranslationByOrganizationIdAndLanguageId(
        id: Long,
        languageId: Long,
    ): DataResult<Organization> =
        withContext(ioDispatcher) {
            when (
                val response =
                    localDataSource
                        .getOrganizationWithTranslationByOrganizationIdAndLanguageId(id, languageId)
            ) {
                is LocalResult.Success -> {
                    // firstOrNull replaces the isNotEmpty-plus-index pattern used elsewhere; both
                    // keep only the first entry in map order.
                    val result =
                        response.data
                            .map { (organization, organizationTranslations) ->
                                organization
                                    .asDataModel()
                                    .also {
                                        it.translations.addAll(
                                            organizationTranslations.map { translation -> translation.asDataModel() },
                                        )
                                    }
                            }
                            .firstOrNull()
                    // A null here only means the successful query returned no entries; a failed
                    // query never reaches this branch.
                    if (result != null) {
                        DataResult.Success(result)
                    } else {
                        getDataResultErrorFromLocalError(
                            LocalDataSource.LocalError.LOADING_MODEL_ERROR,
                        )
                    }
                }

                is LocalResult.Error -> getDataResultErrorFromLocalError(response.localError)
            }
        }

    /**
     * Inserts organization translations in one local call and forwards the id list.
     */
    override suspend fun insertOrganizationTranslations(
        organizationTranslations: List<OrganizationTranslation>,
    ): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            when (
                val response =
                    localDataSource.insertOrganizationTranslations(
                        organizationTranslations.map { it.asLocalModel() },
                    )
            ) {
                is LocalResult.Success -> DataResult.Success(response.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(response.localError)
            }
        }

    /**
     * Single organization translation insert; the id is forwarded as is.
     */
    override suspend fun insertOrganizationTranslation(
        organizationTranslation: OrganizationTranslation,
    ): DataResult<Long> =
        withContext(ioDispatcher) {
            when (
                val response =
                    localDataSource.insertOrganizationTranslation(organizationTranslation.asLocalModel())
            ) {
                is LocalResult.Success -> DataResult.Success(response.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(response.localError)
            }
        }

    /**
     * Bulk update; the row count is passed through without a zero check.
     */
    override suspend fun updateOrganizationTranslations(
        organizationTranslations: List<OrganizationTranslation>,
    ): DataResult<Int> =
        withContext(ioDispatcher) {
            when (
                val response =
                    localDataSource.updateOrganizationTranslations(
                        organizationTranslations.map { it.asLocalModel() },
                    )
            ) {
                is LocalResult.Success -> DataResult.Success(response.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(response.localError)
            }
        }

    /**
     * Single update; 0 affected rows is still a success.
     */
    override suspend fun updateOrganizationTranslation(
        organizationTranslation: OrganizationTranslation,
    ): DataResult<Int> =
        withContext(ioDispatcher) {
            when (
                val response =
                    localDataSource.updateOrganizationTranslation(organizationTranslation.asLocalModel())
            ) {
                is LocalResult.Success -> DataResult.Success(response.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(response.localError)
            }
        }

    /**
     * Unlike upsertVersionTranslations, the insert-or-update decision is left entirely to
     * localDataSource.upsertOrganizationTranslations, so no stored rows are read first.
     */
    override suspend fun upsertOrganizationTranslations(
        organizationTranslations: List<OrganizationTranslation>,
    ): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            when (
                val response =
                    localDataSource.upsertOrganizationTranslations(
                        organizationTranslations.map { it.asLocalModel() },
                    )
            ) {
                is LocalResult.Success -> DataResult.Success(response.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(response.localError)
            }
        }

    /**
     * Single upsert handled wholly by the local layer, with no key lookup or count check here, in
     * contrast to upsertVersionTranslation.
     */
    override suspend fun upsertOrganizationTranslation(
        organizationTranslation: OrganizationTranslation,
    ): DataResult<Long> =
        withContext(ioDispatcher) {
            when (
                val response =
                    localDataSource.upsertOrganizationTranslation(organizationTranslation.asLocalModel())
            ) {
                is LocalResult.Success -> DataResult.Success(response.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(response.localError)
            }
        }

    /**
     * Deletes the given translations by model and forwards the count.
     */
    override suspend fun deleteOrganizationTranslations(
        organizationTranslations: List<OrganizationTranslation>,
    ): DataResult<Int> =
        withContext(ioDispatcher) {
            when (
                val response =
                    localDataSource.deleteOrganizationTranslations(
                        organizationTranslations.map { it.asLocalModel() },
                    )
            ) {
                is LocalResult.Success -> DataResult.Success(response.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(response.localError)
            }
        }

    /**
     * Deletes all translations of one organization in one call keyed by organizationId.
     */
    override suspend fun deleteOrganizationTranslationsByOrganizationId(
        organizationId: Long,
    ): DataResult<Int> =
        withContext(ioDispatcher) {
            when (
                val response =
                    localDataSource.deleteOrganizationTranslationsByOrganizationId(organizationId)
            ) {
                is LocalResult.Success -> DataResult.Success(response.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(response.localError)
            }
        }

    /**
     * Deletes a single organization translation by its converted model.
     */
    override suspend fun deleteOrganizationTranslation(
        organizationTranslation: OrganizationTranslation,
    ): DataResult<Int> =
        withContext(ioDispatcher) {
            when (
                val response =
                    localDataSource.deleteOrganizationTranslation(organizationTranslation.asLocalModel())
            ) {
                is LocalResult.Success -> DataResult.Success(response.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(response.localError)
            }
        }

    /**
     * Deletes by the composite key of organization and language, so no model is needed.
     */
    override suspend fun deleteOrganizationTranslationByOrganizationIdAndLanguageId(
        organizationId: Long,
        languageId: Long,
    ): DataResult<Int> =
        withContext(ioDispatcher) {
            when (
                val response =
                    localDataSource
                        .deleteOrganizationTranslationByOrganizationIdAndLanguageId(
                            organizationId,
                            languageId,
                        )
            ) {
                is LocalResult.Success -> DataResult.Success(response.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(response.localError)
            }
        }

    /**
     * Reads all organization translations and converts each; the data-layer list has the same
     * length and order as the local one.
     */
    override suspend fun getOrganizationTranslations(): DataResult<List<OrganizationTranslation>> =
        withContext(ioDispatcher) {
            when (val response = localDataSource.getOrganizationTranslations()) {
                is LocalResult.Success -> {
                    DataResult.Success(
                        response.data.map { it.asDataModel() },
                    )
                }

                is LocalResult.Error -> getDataResultErrorFromLocalError(response.localError)
            }
        }

    /**
     * Lists the translations of one organization; an empty result stays a success.
     */
    override suspend fun getOrganizationTranslationsByOrganizationId(
        organizationId: Long,
    ): DataResult<List<OrganizationTranslation>> =
        withContext(ioDispatcher) {
            when (
                val response =
                    localDataSource.getOrganizationTranslationsByOrganizationId(organizationId)
            ) {
                is LocalResult.Success -> {
                    DataResult.Success(
                        response.data.map { it.asDataModel() },
                    )
                }

                is LocalResult.Error -> getDataResultErrorFromLocalError(response.localError)
            }
        }


    /**
     * The when lists Error first; branch order makes no difference because the two subtypes are
     * disjoint.
     */
    override suspend fun getOrganizationTranslationByOrganizationIdAndLanguageId(
        organizationId: Long,
        languageId: Long
    ): DataResult<OrganizationTranslation> = withContext(ioDispatcher) {
        when(val result = localDataSource.getOrganizationTranslationByOrganizationIdAndLanguageId(organizationId, languageId)) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data.asDataModel())
        }
    }

    /**
     * Tour writes follow the convert, call and map pattern; the id list is returned as the local
     * insert produced it.
     */
    override suspend fun insertTours(tours: List<Tour>): DataResult<List<Long>> = withContext(ioDispatcher) {
        when(val result = localDataSource.insertTours(tours.map { it.asLocalModel() })) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }

    /**
     * Single tour insert; a local FAILED_INSERT would reach the caller as CREATING_MODEL_ERROR.
     */
    override suspend fun insertTour(tour: Tour): DataResult<Long> = withContext(ioDispatcher) {
        when(val result = localDataSource.insertTour(tour.asLocalModel())) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }

    /**
     * Bulk tour update; the count is forwarded unchanged.
     */
    override suspend fun updateTours(tours: List<Tour>): DataResult<Int> = withContext(ioDispatcher) {
        when(val result = localDataSource.updateTours(tours.map { it.asLocalModel() })) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }

    /**
     * Single tour update; 0 rows updated is still a success.
     */
    override suspend fun updateTour(tour: Tour): DataResult<Int> = withContext(ioDispatcher) {
        when(val result = localDataSource.updateTour(tour.asLocalModel())) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }

    /**
     * Bulk tour upsert left to the local layer.
     */
    override suspend fun upsertTours(tours: List<Tour>): DataResult<List<Long>> = withContext(ioDispatcher) {
        when(val result = localDataSource.upsertTours(tours.map { it.asLocalModel() })) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }

    /**
     * Single tour upsert; the Long is the local layer's return value.
     */
    override suspend fun upsertTour(tour: Tour): DataResult<Long> = withContext(ioDispatcher) {
        when(val result = localDataSource.upsertTour(tour.asLocalModel())) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }

    /**
     * Deletes the given tours by converted models.
     */
    override suspend fun deleteTours(tours: List<Tour>): DataResult<Int> = withContext(ioDispatcher) {
        when(val result = localDataSource.deleteTours(tours.map { it.asLocalModel() })) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }

    /**
     * Deletes every tour of one organization in a single local call; nothing here touches the
     * tours' sections or translations.
     */
    override suspend fun deleteToursByOrganizationId(organizationId: Long): DataResult<Int> = withContext(ioDispatcher) {
        when (val result = localDataSource.deleteToursByOrganizationId(organizationId)) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }

    /**
     * Deletes one tour by model and returns the count.
     */
    override suspend fun deleteTour(tour: Tour): DataResult<Int> = withContext(ioDispatcher) {
        when(val result = localDataSource.deleteTour(tour.asLocalModel())) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }

    /**
     * Deletes one tour by id without building a model.
     */
    override suspend fun deleteTourById(id: Long): DataResult<Int> = withContext(ioDispatcher) {
        when(val result = localDataSource.deleteTourById(id)) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }

    /**
     * Reads all tours without translations; each local tour is converted individually.
     */
    override suspend fun getTours(): DataResult<List<Tour>> = withContext(ioDispatcher) {
        when(val result = localDataSource.getTours()) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(
                result.data.map {
                    it.asDataModel()
                }
            )
        }
    }

    /**
     * Lists tours of one organization; an organization with no tours gives a successful empty
     * list.
     */
    override suspend fun getToursByOrganizationId(organizationId: Long): DataResult<List<Tour>> = withContext(ioDispatcher) {
        when (val result = localDataSource.getToursByOrganizationId(organizationId)) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
        }
    }

    /**
     * Reads one tour by id; lookup errors are mapped, so MODEL_NOT_FOUND becomes
     * LOADING_MODEL_ERROR.
     */
    override suspend fun getTourById(id: Long): DataResult<Tour> = withContext(ioDispatcher) {
        when(val result = localDataSource.getTourById(id)) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data.asDataModel())
        }
    }

    /**
     * The destructuring names the types TourLocal and List<TourTranslationLocal>, the import
     * aliases that keep the local classes apart from the data-layer Tour and TourTranslation
     * imported under their plain names.
     */
    override suspend fun getToursWithTranslations(): DataResult<List<Tour>> = withContext(ioDispatcher) {
        when(val result = localDataSource.getToursWithTranslations()) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(
                result.data.entries.map { (tour: TourLocal, translations: List<TourTranslationLocal>) ->
                    tour.asDataModel().apply {
                        // this is needed here too, since the destructured translations would
                        // otherwise shadow the property inside apply.
                        this.translations.addAll(
                            translations.map {
                                it.asDataModel()
                            }
                        )
                    }
                }
            )
        }
    }


  /**
   * Builds the list from the map of local tours to translations returned for one organization;
   * tours without translations come out with an empty translations list.
   */
  override suspend fun getToursWithTranslationsByOrganizationId(organizationId: Long): DataResult<List<Tour>> {
    return withContext(ioDispatcher) {
      when(val localResult = localDataSource.getToursWithTranslationsByOrganizationId(organizationId)) {
        is LocalResult.Success -> {
          val toursMap = localResult.data
          // Map each local tour and its translations to data models, attaching the translations to the tour
          val tours = toursMap.map { (localTour, localTourTranslations) ->
            val listTourTranslation = localTourTranslations.map { tourTranslation -> tourTranslation.asDataModel() }
            val tour = localTour.asDataModel()
            tour.translations.addAll(listTourTranslation)
            tour
          }
          DataResult.Success(tours)
        }
        is LocalResult.Error -> {
          getDataResultErrorFromLocalError(localResult.localError)
        }
      }
    }
  }

  /**
   * Same rebuild as the organization filter, keyed by languageId; which translations appear is
   * decided by the local query.
   */
  override suspend fun getToursWithTranslationsByLanguageId(languageId: Long): DataResult<List<Tour>> {
    return withContext(ioDispatcher) {
      when(val localResult = localDataSource.getToursWithTranslationsByLanguageId(languageId)) {
        is LocalResult.Success -> {
          val toursMap = localResult.data
          // Map each local tour and its translations to data models, attaching the translations to the tour
          val tours = toursMap.map { (localTour, localTourTranslations) ->
            val listTourTranslation = localTourTranslations.map { tourTranslation -> tourTranslation.asDataModel() }
            val tour = localTour.asDataModel()
            tour.translations.addAll(listTourTranslation)
            tour
          }
          DataResult.Success(tours)
        }
        is LocalResult.Error -> {
          getDataResultErrorFromLocalError(localResult.localError)
        }
      }
    }
  }

  /**
   * Combines both filters in one local query; the rebuild step is unchanged.
   */
  override suspend fun getToursWithTranslationsByOrganizationIdAndLanguageId(organizationId: Long, languageId: Long): DataResult<List<Tour>> {
    return withContext(ioDispatcher) {
      when(val localResult = localDataSource.getToursWithTranslationsByOrganizationIdAndLanguageId(organizationId, languageId)) {
        is LocalResult.Success -> {
          val toursMap = localResult.data
          // Map each local tour and its translations to data models, attaching the translations to the tour
          val tours = toursMap.map { (localTour, localTourTranslations) ->
            val listTourTranslation = localTourTranslations.map { tourTranslation -> tourTranslation.asDataModel() }
            val tour = localTour.asDataModel()
            tour.translations.addAll(listTourTranslation)
            tour
          }
          DataResult.Success(tours)
        }
        is LocalResult.Error -> {
          getDataResultErrorFromLocalError(localResult.localError)
        }
      }
    }
  }

  /**
   * Rebuilds every entry and returns the first; a successful query with no entries is reported as
   * LOADING_MODEL_ERROR.
   */
  override suspend fun getTourWithTranslationsById(id: Long): DataResult<Tour> {
    return withContext(ioDispatcher) {
      when (val localResult = localDataSource.getTourWithTranslationsById(id)) {
        is LocalResult.Success -> {
          val toursMap = localResult.data
          // Map each local tour and its translations to data models, attaching the translations to the tour
          val tours = toursMap.map { (localTour, localTourTranslations) ->
            val listTourTranslation = localTourTranslations.map { tourTranslation -> tourTranslation.asDataModel() }
            val tour = localTour.asDataModel()
            tour.translations.addAll(listTourTranslation)
            tour
          }
          // Guards the [0] access; an empty map would otherwise throw instead of returning an
          // error.
          if (tours.isNotEmpty()) {
            DataResult.Success(tours[0])
          } else {
            getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
          }
        }
        is LocalResult.Error -> {
          getDataResultErrorFromLocalError(localResult.localError)
        }
      }
    }
  }

  /**
   * Reads one tour with its translation for one language; same first-entry and empty-map rules as
   * getTourWithTranslationsById.
   */
  override suspend fun getTourWithTranslationByTourIdAndLanguageId(id: Long, languageId: Long): DataResult<Tour> {
    return withContext(ioDispatcher) {
      when (val localResult = localDataSource.getTourWithTranslationByTourIdAndLanguageId(id, languageId)) {
        is LocalResult.Success -> {
          val toursMap = localResult.data
          // Map each local tour and its translations to data models, attaching the translations to the tour
          val tours = toursMap.map { (localTour, localTourTranslations) ->
            val listTourTranslation = localTourTranslations.map { tourTranslation -> tourTranslation.asDataModel() }
            val tour = localTour.asDataModel()
            tour.translations.addAll(listTourTranslation)
            tour
          }
          if (tours.isNotEmpty()) {
            DataResult.Success(tours[0])
          } else {
            getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
          }
        }
        is LocalResult.Error -> {
          getDataResultErrorFromLocalError(localResult.localError)
        }
      }
    }
  }

  /**
   * Inserts tour translations in one local call; the id list is passed through.
   */
  override suspend fun insertTourTranslations(tourTranslations: List<TourTranslation>): DataResult<List<Long>> {
    return withContext(ioDispatcher) {
      when (val localResult = localDataSource.insertTourTranslations(tourTranslations.map { it.asLocalModel() })) {
        is LocalResult.Success -> {
          DataResult.Success(localResult.data)
        }
        is LocalResult.Error -> {
          getDataResultErrorFromLocalError(localResult.localError)
        }
      }
    }
  }

  /**
   * Single tour translation insert; the id is forwarded unchanged.
   */
  override suspend fun insertTourTranslation(tourTranslation: TourTranslation): DataResult<Long> {
    return withContext(ioDispatcher) {
      when (val localResult = localDataSource.insertTourTranslation(tourTranslation.asLocalModel())) {
        is LocalResult.Success -> {
          DataResult.Success(localResult.data)
        }
        is LocalResult.Error -> {
          getDataResultErrorFromLocalError(localResult.localError)
        }
      }
    }
  }

  /**
   * Bulk update of tour translations; the row count is forwarded.
   */
  override suspend fun updateTourTranslations(tourTranslations: List<TourTranslation>): DataResult<Int> {
    return withContext(ioDispatcher) {
      when (val localResult = localDataSource.updateTourTranslations(tourTranslations.map { it.asLocalModel() })) {
        is LocalResult.Success -> {
          DataResult.Success(localResult.data)
        }
        is LocalResult.Error -> {
          getDataResultErrorFromLocalError(localResult.localError)
        }
      }
    }
  }

  /**
   * Single update; 0 rows affected is not treated as an error here.
   */
  override suspend fun updateTourTranslation(tourTranslation: TourTranslation): DataResult<Int> {
    return withContext(ioDispatcher) {
      when (val localResult = localDataSource.updateTourTranslation(tourTranslation.asLocalModel())) {
        is LocalResult.Success -> {
          DataResult.Success(localResult.data)
        }
        is LocalResult.Error -> {
          getDataResultErrorFromLocalError(localResult.localError)
        }
      }
    }
  }

  /**
   * The insert-or-update decision is left to localDataSource.upsertTourTranslations.
   */
  override suspend fun upsertTourTranslations(tourTranslations: List<TourTranslation>): DataResult<List<Long>> {
    return withContext(ioDispatcher) {
      when (val localResult = localDataSource.upsertTourTranslations(tourTranslations.map { it.asLocalModel() })) {
        is LocalResult.Success -> {
          DataResult.Success(localResult.data)
        }
        is LocalResult.Error -> {
          getDataResultErrorFromLocalError(localResult.localError)
        }
      }
    }
  }

  /**
   * Single upsert handled wholly by the local layer; the returned Long is forwarded.
   */
  override suspend fun upsertTourTranslation(tourTranslation: TourTranslation): DataResult<Long> {
    return withContext(ioDispatcher) {
      when (val localResult = localDataSource.upsertTourTranslation(tourTranslation.asLocalModel())) {
        is LocalResult.Success -> {
          DataResult.Success(localResult.data)
        }
        is LocalResult.Error -> {
          getDataResultErrorFromLocalError(localResult.localError)
        }
      }
    }
  }

  /**
   * Deletes the given tour translations by converted models.
   */
  override suspend fun deleteTourTranslations(tourTranslations: List<TourTranslation>): DataResult<Int> {
    return withContext(ioDispatcher) {
      when (val localResult = localDataSource.deleteTourTranslations(tourTranslations.map { it.asLocalModel() })) {
        is LocalResult.Success -> {
          DataResult.Success(localResult.data)
        }
        is LocalResult.Error -> {
          getDataResultErrorFromLocalError(localResult.localError)
        }
      }
    }
  }


    /**
     * Deletes all sections of one tour in a single local call; the count is the number of section
     * rows the local layer reports.
     */
    override suspend fun deleteSectionsByTourId(tourId: Long): DataResult<Int> {
        return withContext(ioDispatcher) {
            val deleteCounterResult = localDataSource.deleteSectionsByTourId(tourId)
            when (deleteCounterResult) {
                is LocalResult.Success -> DataResult.Success(deleteCounterResult.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(deleteCounterResult.localError)
            }
        }
    }

    /**
     * Deletes one section by id; the result is bound to a local before the when, which behaves the
     * same as binding it in the when subject.
     */
    override suspend fun deleteSectionById(id: Long): DataResult<Int> {
        return withContext(ioDispatcher) {
            val counterResult = localDataSource.deleteSectionById(id)
            when (counterResult) {
                is LocalResult.Success -> DataResult.Success(counterResult.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(counterResult.localError)
            }
        }
    }

    /**
     * Deletes all translations of one tour, keyed by tourId.
     */
    override suspend fun deleteTourTranslationsByTourId(tourId: Long): DataResult<Int> {
        return withContext(ioDispatcher) {
            val deleteCounterResult = localDataSource.deleteTourTranslationsByTourId(tourId)
            when (deleteCounterResult) {
                is LocalResult.Success -> DataResult.Success(deleteCounterResult.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(deleteCounterResult.localError)
            }
        }
    }

    /**
     * Deletes one tour translation by its converted model.
     */
    override suspend fun deleteTourTranslation(tourTranslation: TourTranslation): DataResult<Int> {
        return withContext(ioDispatcher) {
            val deleteResult = localDataSource.deleteTourTranslation(tourTranslation.asLocalModel())
            when (deleteResult) {
                is LocalResult.Success -> DataResult.Success(deleteResult.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(deleteResult.localError)
            }
        }
    }

    /**
     * Deletes by the composite key; the explicit Success<Int> type argument in the branch matches
     * what the when would infer.
     */
    override suspend fun deleteTourTranslationByTourIdAndLanguageId(
        tourId: Long,
        languageId: Long
    ): DataResult<Int> {
        return withContext(ioDispatcher) {
            val deleteResult = localDataSource.deleteTourTranslationByTourIdAndLanguageId(tourId, languageId)
            when (deleteResult) {
                is LocalResult.Success<Int> -> DataResult.Success(deleteResult.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(deleteResult.localError)
            }
        }
    }

    /**
     * Reads all tour translations and converts each one.
     */
    override suspend fun getTourTranslations(): DataResult<List<TourTranslation>> {
        return withContext(ioDispatcher) {
            val tourTranslationsResult = localDataSource.getTourTranslations()
            when (tourTranslationsResult) {
                is LocalResult.Success -> DataResult.Success(tourTranslationsResult.data.map {
                    it.asDataModel()
                })
                is LocalResult.Error -> getDataResultErrorFromLocalError(tourTranslationsResult.localError)
            }
        }
    }

    /**
     * Lists the translations of one tour; none found gives a successful empty list.
     */
    override suspend fun getTourTranslationsByTourId(tourId: Long): DataResult<List<TourTranslation>> {
        return withContext(ioDispatcher) {
            val tourTranslationsResult = localDataSource.getTourTranslationsByTourId(tourId)
            when (tourTranslationsResult) {
                is LocalResult.Success -> DataResult.Success(tourTranslationsResult.data.map {
                    it.asDataModel()
                })
                is LocalResult.Error -> getDataResultErrorFromLocalError(tourTranslationsResult.localError)
            }
        }
    }

    /**
     * Reads one tour translation by composite key and converts it; a lookup error is mapped.
     */
    override suspend fun getTourTranslationByTourIdAndLanguageId(
        tourId: Long,
        languageId: Long
    ): DataResult<TourTranslation> {
        return withContext(ioDispatcher) {
            val tourTranslationAndLanguageResult =
                localDataSource.getTourTranslationByTourIdAndLanguageId(tourId, languageId)
            when (tourTranslationAndLanguageResult) {
                is LocalResult.Success -> DataResult.Success(tourTranslationAndLanguageResult.data.asDataModel())
                is LocalResult.Error -> getDataResultErrorFromLocalError(
                    tourTranslationAndLanguageResult.localError
                )
            }
        }
    }

    /**
     * Section writes follow the convert, call and map pattern; the id list is forwarded.
     */
    override suspend fun insertSections(sections: List<Section>): DataResult<List<Long>> {
        return withContext(ioDispatcher) {
            val insertResult = localDataSource.insertSections(sections.map { it.asLocalModel() })
            when (insertResult) {
                is LocalResult.Success -> DataResult.Success(insertResult.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(insertResult.localError)
            }
        }
    }

    /**
     * Single section insert; the new id comes straight from the local layer.
     */
    override suspend fun insertSection(section: Section): DataResult<Long> {
        return withContext(ioDispatcher) {
            val insertResult = localDataSource.insertSection(section.asLocalModel())
            when (insertResult) {
                is LocalResult.Success -> DataResult.Success(insertResult.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(insertResult.localError)
            }
        }
    }

    /**
     * Bulk section update; the count is forwarded even when it is 0.
     */
    override suspend fun updateSections(sections: List<Section>): DataResult<Int> {
        return withContext(ioDispatcher) {
            val updateResult = localDataSource.updateSections(sections.map { it.asLocalModel() })
            when (updateResult) {
                is LocalResult.Success -> DataResult.Success(updateResult.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(updateResult.localError)
            }
        }
    }

    /**
     * Single section update; the count is forwarded unchanged.
     */
    override suspend fun updateSection(section: Section): DataResult<Int> {
        return withContext(ioDispatcher) {
            val updateResult = localDataSource.updateSection(section.asLocalModel())
            when (updateResult) {
                is LocalResult.Success -> DataResult.Success(updateResult.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(updateResult.localError)
            }
        }
    }

    /**
     * Bulk section upsert handled by the local layer.
     */
    override suspend fun upsertSections(sections: List<Section>): DataResult<List<Long>> {
        return withContext(ioDispatcher) {
            val upsertResult = localDataSource.upsertSections(sections.map { it.asLocalModel() })
            when (upsertResult) {
                is LocalResult.Success -> DataResult.Success(upsertResult.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(upsertResult.localError)
            }
        }
    }

    /**
     * Single section upsert; the Long is passed through.
     */
    override suspend fun upsertSection(section: Section): DataResult<Long> {
        return withContext(ioDispatcher) {
            val upsertResult = localDataSource.upsertSection(section.asLocalModel())
            when (upsertResult) {
                is LocalResult.Success -> DataResult.Success(upsertResult.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(upsertResult.localError)
            }
        }
    }

    /**
     * Deletes the given sections by converted models.
     */
    override suspend fun deleteSections(sections: List<Section>): DataResult<Int> {
        return withContext(ioDispatcher) {
            val deleteResult = localDataSource.deleteSections(sections.map { it.asLocalModel() })
            when (deleteResult) {
                is LocalResult.Success -> DataResult.Success(deleteResult.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(deleteResult.localError)
            }
        }
    }

    /**
     * Deletes one section by model; the count is forwarded.
     */
    override suspend fun deleteSection(section: Section): DataResult<Int> {
        return withContext(ioDispatcher) {
            val deleteResult = localDataSource.deleteSection(section.asLocalModel())
            when (deleteResult) {
                is LocalResult.Success -> DataResult.Success(deleteResult.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(deleteResult.localError)
            }
        }
    }


    /**
     * Uses the receiver form getDataResultErrorFromLocalError() declared at the end of the class;
     * it delegates to the parameter form, so the mapping is identical.
     */
    override suspend fun getSections(): DataResult<List<Section>> =
        withContext(ioDispatcher) {
            when (val response: LocalResult<List<LocalSection>> = localDataSource.getSections()) {
                is LocalResult.Success -> DataResult.Success(
                    data =  response.data.map { it.asDataModel() }
                )
                is LocalResult.Error -> response.localError.getDataResultErrorFromLocalError()
            }
        }

    /**
     * Lists sections of one tour; the explicit LocalSection type marks the local model that is
     * converted element by element.
     */
    override suspend fun getSectionsByTourId(tourId: Long): DataResult<List<Section>> =
        withContext(ioDispatcher) {
            when (
                val response: LocalResult<List<LocalSection>> = localDataSource
                    .getSectionsByTourId(tourId)
            ) {
                is LocalResult.Success -> DataResult.Success(
                    data =  response.data.map { it.asDataModel() }
                )
                is LocalResult.Error -> response.localError.getDataResultErrorFromLocalError()
            }
        }

    /**
     * Reads one section by id; a lookup error is mapped through the receiver form.
     */
    override suspend fun getSectionById(id: Long): DataResult<Section> =
        withContext(ioDispatcher) {
            when (val response = localDataSource.getSectionById(id)) {
                is LocalResult.Success -> DataResult.Success(data = response.data.asDataModel())
                is LocalResult.Error -> response.localError.getDataResultErrorFromLocalError()
            }
        }

    /**
     * Converts the translations first, then the section, and appends the translations, so each
     * data Section carries the list the local layer grouped under it.
     */
    override suspend fun getSectionsWithTranslations(): DataResult<List<Section>> =
        withContext(ioDispatcher) {
            when (
                val response = localDataSource.getSectionsWithTranslations()
            ) {
                // Each map entry pairs a local section (key) with its translations (value)
                is LocalResult.Success -> DataResult.Success(
                    data =  response.data.map { localSectionWithTranslation ->
                        val translations = localSectionWithTranslation
                            .value
                            .map { it.asDataModel() }
                        val dSection: Section = localSectionWithTranslation.key.asDataModel()
                        dSection.translations.addAll(translations)

                        dSection
                    }
                )
                is LocalResult.Error -> response.localError.getDataResultErrorFromLocalError()
            }
        }

    /**
     * Same rebuild as getSectionsWithTranslations, limited to one tour by the local query.
     */
    override suspend fun getSectionsWithTranslationsByTourId(tourId: Long): DataResult<List<Section>> =
        withContext(ioDispatcher) {
            when (
                val response = localDataSource.getSectionsWithTranslationsByTourId(tourId)
            ) {
                is LocalResult.Success -> DataResult.Success(
                    data =  response.data.map { localSectionWithTranslation ->
                        val translations = localSectionWithTranslation
                            .value
                            .map { it.asDataModel() }
                        val dSection: Section = localSectionWithTranslation.key.asDataModel()
                        dSection.translations.addAll(translations)

                        dSection
                    }
                )
                is LocalResult.Error -> response.localError.getDataResultErrorFromLocalError()
            }
        }

    /**
     * Same rebuild, with the language filter applied by the local query.
     */
    override suspend fun getSectionsWithTranslationsByLanguageId(languageId: Long): DataResult<List<Section>> =
        withContext(ioDispatcher) {
            when (
                val response = localDataSource.getSectionsWithTranslationsByLanguageId(languageId)
            ) {
                is LocalResult.Success -> DataResult.Success(
                    data =  response.data.map { localSectionWithTranslation ->
                        val translations = localSectionWithTranslation
                            .value
                            .map { it.asDataModel() }
                        val dSection: Section = localSectionWithTranslation.key.asDataModel()
                        dSection.translations.addAll(translations)

                        dSection
                    }
                )
                is LocalResult.Error -> response.localError.getDataResultErrorFromLocalError()
            }
        }


    /**
     * Combines the tour and language filters in one local query and rebuilds each section.
     */
    override suspend fun getSectionsWithTranslationsByTourIdAndLanguageId(
        tourId: Long,
        languageId: Long
    ): DataResult<List<Section>> {
        return withContext(ioDispatcher) {
            when(
                val result = localDataSource.getSectionsWithTranslationsByTourIdAndLanguageId(
                    tourId, languageId)
            ) {
                is LocalResult.Success -> {
                    DataResult.Success(
                        result.data.map {
                            val section = it.key.asDataModel()
                            // The inner it in this map refers to each translation and shadows the
                            // outer map entry.
                            section.translations.addAll(it.value.map { it.asDataModel() })
                            section
                        }
                    )
                }
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Rebuilds every entry and keeps the first; an empty map becomes LOADING_MODEL_ERROR.
     */
    override suspend fun getSectionWithTranslationsById(id: Long): DataResult<Section> {
        return withContext(ioDispatcher) {
            when(
                val result = localDataSource.getSectionWithTranslationsById(id)
            ) {
                is LocalResult.Success -> {
                    val list = result.data.map {
                        val section = it.key.asDataModel()
                        section.translations.addAll(it.value.map { it.asDataModel() })
                        section
                    }
                    // Guards the [0] access for a successful but empty result.
                    if (list.isNotEmpty()) {
                        DataResult.Success(list[0])
                    }
                    else {
                        getDataResultErrorFromLocalError(
                            LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                    }
                }
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Reads one section with its translation for one language; same first-entry rule as the id
     * variant.
     */
    override suspend fun getSectionWithTranslationBySectionIdAndLanguageId(
        id: Long,
        languageId: Long
    ): DataResult<Section> {
        return withContext(ioDispatcher) {
            when(
                val result = localDataSource.getSectionWithTranslationBySectionIdAndLanguageId(
                    id, languageId
                )
            ) {
                is LocalResult.Success -> {
                    val list = result.data.map {
                        val section = it.key.asDataModel()
                        section.translations.addAll(it.value.map { it.asDataModel() })
                        section
                    }
                    if (list.isNotEmpty()) {
                        DataResult.Success(list[0])
                    }
                    else {
                        getDataResultErrorFromLocalError(
                            LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                    }
                }
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Inserts section translations in one local call; the id list is forwarded.
     */
    override suspend fun insertSectionTranslations(
        sectionTranslations: List<SectionTranslation>
    ): DataResult<List<Long>> {
        return withContext(ioDispatcher) {
            when(
                val result = localDataSource.insertSectionTranslations(
                    sectionTranslations.map { it.asLocalModel() })
            ) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Single section translation insert; the id comes back unchanged.
     */
    override suspend fun insertSectionTranslation(
        sectionTranslation: SectionTranslation
    ): DataResult<Long> {
        return withContext(ioDispatcher) {
            when(
                val result = localDataSource.insertSectionTranslation(
                    sectionTranslation.asLocalModel())
            ) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Bulk update of section translations; the row count is forwarded.
     */
    override suspend fun updateSectionTranslations(
        sectionTranslations: List<SectionTranslation>
    ): DataResult<Int> {
        return withContext(ioDispatcher) {
            when(
                val result = localDataSource.updateSectionTranslations(
                    sectionTranslations.map { it.asLocalModel() })
            ) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Single update; a count of 0 is still a success.
     */
    override suspend fun updateSectionTranslation(
        sectionTranslation: SectionTranslation
    ): DataResult<Int> {
        return withContext(ioDispatcher) {
            when(
                val result = localDataSource.updateSectionTranslation(
                    sectionTranslation.asLocalModel())
            ) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Bulk upsert left to the local layer.
     */
    override suspend fun upsertSectionTranslations(
        sectionTranslations: List<SectionTranslation>
    ): DataResult<List<Long>> {
        return withContext(ioDispatcher) {
            when(
                val result = localDataSource.upsertSectionTranslations(
                    sectionTranslations.map { it.asLocalModel() })
            ) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Single upsert left to the local layer; the Long is forwarded.
     */
    override suspend fun upsertSectionTranslation(
        sectionTranslation: SectionTranslation
    ): DataResult<Long> {
        return withContext(ioDispatcher) {
            when(
                val result = localDataSource.upsertSectionTranslation(
                    sectionTranslation.asLocalModel())
            ) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Deletes the given section translations by converted models.
     */
    override suspend fun deleteSectionTranslations(
        sectionTranslations: List<SectionTranslation>
    ): DataResult<Int> {
        return withContext(ioDispatcher) {
            when(
                val result = localDataSource.deleteSectionTranslations(
                    sectionTranslations.map { it.asLocalModel() })
            ) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Deletes all translations of one section, keyed by sectionId.
     */
    override suspend fun deleteSectionTranslationsBySectionId(sectionId: Long): DataResult<Int> {
        return withContext(ioDispatcher) {
            when(val result = localDataSource.deleteSectionTranslationsBySectionId(sectionId)) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Deletes one section translation by model.
     */
    override suspend fun deleteSectionTranslation(
        sectionTranslation: SectionTranslation
    ): DataResult<Int> {
        return withContext(ioDispatcher) {
            when(
                val result = localDataSource.deleteSectionTranslation(
                    sectionTranslation.asLocalModel())
            ) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Deletes by the composite key of section and language.
     */
    override suspend fun deleteSectionTranslationBySectionIdAndLanguageId(
        sectionId: Long,
        languageId: Long
    ): DataResult<Int> {
        return withContext(ioDispatcher) {
            when(
                val result = localDataSource.deleteSectionTranslationBySectionIdAndLanguageId(
                    sectionId, languageId)
            ) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }


    /**
     * Reads all section translations and converts each; an empty table gives an empty success.
     */
    override suspend fun getSectionTranslations(): DataResult<List<SectionTranslation>> =
        withContext(ioDispatcher) {
            return@withContext when (val result = localDataSource.getSectionTranslations()) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data.map { localModel -> localModel.asDataModel() })
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * Lists the translations of one section.
     */
    override suspend fun getSectionTranslationsBySectionId(sectionId: Long): DataResult<List<SectionTranslation>> =
        withContext(ioDispatcher) {
            return@withContext when (val result =
                localDataSource.getSectionTranslationsBySectionId(sectionId)) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data.map { localModel -> localModel.asDataModel() })
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * Reads one section translation using named arguments, which keep sectionId and languageId
     * from being swapped, since both are Long.
     */
    override suspend fun getSectionTranslationBySectionIdAndLanguageId(
        sectionId: Long,
        languageId: Long
    ): DataResult<SectionTranslation> = withContext(ioDispatcher) {
        return@withContext when (val result =
            localDataSource.getSectionTranslationBySectionIdAndLanguageId(
                sectionId = sectionId,
                languageId = languageId
            )) {
            is LocalResult.Success -> {
                DataResult.Success(result.data.asDataModel())
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Item writes pass named error arguments to the mapper; otherwise the convert, call and map
     * pattern is unchanged.
     */
    override suspend fun insertItems(items: List<Item>): DataResult<List<Long>> =
        withContext(
            ioDispatcher
        ) {
            return@withContext when (val result =
                localDataSource.insertItems(items.map { item -> item.asLocalModel() })) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(error = result.localError)
                }
            }
        }

    /**
     * Single item insert; the new id is forwarded.
     */
    override suspend fun insertItem(item: Item): DataResult<Long> =
        withContext(
            ioDispatcher
        ) {
            return@withContext when (val result = localDataSource.insertItem(item.asLocalModel())) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(error = result.localError)
                }
            }
        }

    /**
     * Bulk item update; the count is forwarded.
     */
    override suspend fun updateItems(items: List<Item>): DataResult<Int> =
        withContext(
            ioDispatcher
        ) {
            return@withContext when (val result =
                localDataSource.updateItems(items.map { item -> item.asLocalModel() })) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(error = result.localError)
                }
            }
        }

    /**
     * Single item update; 0 rows is still a success.
     */
    override suspend fun updateItem(item: Item): DataResult<Int> =
        withContext(
            ioDispatcher
        ) {
            return@withContext when (val result = localDataSource.updateItem(item.asLocalModel())) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(error = result.localError)
                }
            }
        }

    /**
     * Bulk item upsert handled by the local layer.
     */
    override suspend fun upsertItems(items: List<Item>): DataResult<List<Long>> =
        withContext(
            ioDispatcher
        ) {
            return@withContext when (val result =
                localDataSource.upsertItems(items.map { item -> item.asLocalModel() })) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(error = result.localError)
                }
            }
        }

    /**
     * Single item upsert; the Long comes from the local layer.
     */
    override suspend fun upsertItem(item: Item): DataResult<Long> =
        withContext(
            ioDispatcher
        ) {
            return@withContext when (val result = localDataSource.upsertItem(item.asLocalModel())) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(error = result.localError)
                }
            }
        }

    /**
     * Deletes the given items by converted models.
     */
    override suspend fun deleteItems(items: List<Item>): DataResult<Int> =
        withContext(
            ioDispatcher
        ) {
            return@withContext when (val result =
                localDataSource.deleteItems(items.map { item -> item.asLocalModel() })) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(error = result.localError)
                }
            }
        }

    /**
     * Deletes all items of one section in a single call keyed by sectionId.
     */
    override suspend fun deleteItemsBySectionId(sectionId: Long): DataResult<Int> =
        withContext(ioDispatcher) {
            return@withContext when (val result =
                localDataSource.deleteItemsBySectionId(sectionId = sectionId)) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(error = result.localError)
                }
            }
        }

    /**
     * Deletes one item by model.
     */
    override suspend fun deleteItem(item: Item): DataResult<Int> =
        withContext(
            ioDispatcher
        ) {
            return@withContext when (val result = localDataSource.deleteItem(item.asLocalModel())) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(error = result.localError)
                }
            }
        }

    /**
     * Deletes one item by id with no model conversion.
     */
    override suspend fun deleteItemById(id: Long): DataResult<Int> =
        withContext(ioDispatcher) {
            return@withContext when (val result = localDataSource.deleteItemById(id = id)) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(error = result.localError)
                }
            }
        }

    /**
     * Reads all items and converts each local model.
     */
    override suspend fun getItems(): DataResult<List<Item>> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.getItems()) {
            is LocalResult.Success -> {
                DataResult.Success(result.data.map { localModel -> localModel.asDataModel() })
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(error = result.localError)
            }
        }
    }

    /**
     * Lists the items of one section; none found gives an empty success.
     */
    override suspend fun getItemsBySectionId(sectionId: Long): DataResult<List<Item>> =
        withContext(ioDispatcher) {
            return@withContext when (val result =
                localDataSource.getItemsBySectionId(sectionId = sectionId)) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data.map { localModel -> localModel.asDataModel() })
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(error = result.localError)
                }
            }
        }


    /**
     * Each branch returns explicitly from withContext; the effect is the same as using the when as
     * the block's value.
     */
    override suspend fun getItemById(id: Long): DataResult<Item> {
        return withContext(ioDispatcher) {
            when (val res = localDataSource.getItemById(id)) {
                is LocalResult.Success -> {
                    return@withContext DataResult.Success(res.data.asDataModel())
                }
                is LocalResult.Error -> {
                    return@withContext getDataResultErrorFromLocalError(res.localError)
                }
            }
        }
    }

    /**
     * Each entry is destructured into item and translations, and the converted translations are
     * appended to the converted item.
     */
    override suspend fun getItemsWithTranslations(): DataResult<List<Item>> {
        return withContext(ioDispatcher) {
            when (val res = localDataSource.getItemsWithTranslations()) {
                is LocalResult.Success -> {
                    return@withContext DataResult.Success(
                        res.data.map { (item, translations) ->
                            item.asDataModel().apply {
                                // this@apply is needed because the destructured translations
                                // shadows the property inside apply.
                                this@apply.translations.addAll(translations.map { it.asDataModel() })
                            }
                        }
                    )
                }
                is LocalResult.Error -> {
                    return@withContext getDataResultErrorFromLocalError(res.localError)
                }
            }
        }
    }

    /**
     * Same rebuild, limited to one section by the local query.
     */
    override suspend fun getItemsWithTranslationsBySectionId(sectionId: Long): DataResult<List<Item>> {
        return withContext(ioDispatcher) {
            when (val res = localDataSource.getItemsWithTranslationsBySectionId(sectionId)) {
                is LocalResult.Success -> {
                    return@withContext DataResult.Success(
                        res.data.map { (item, translations) ->
                            item.asDataModel().apply {
                                this@apply.translations.addAll(translations.map { it.asDataModel() })
                            }
                        }
                    )
                }
                is LocalResult.Error -> {
                    return@withContext getDataResultErrorFromLocalError(res.localError)
                }
            }
        }
    }

    /**
     * Same rebuild, with the language filter applied by the local query.
     */
    override suspend fun getItemsWithTranslationsByLanguageId(languageId: Long): DataResult<List<Item>> {
        return withContext(ioDispatcher) {
            when (val res = localDataSource.getItemsWithTranslationsByLanguageId(languageId)) {
                is LocalResult.Success -> {
                    return@withContext DataResult.Success(
                        res.data.map { (item, translations) ->
                            item.asDataModel().apply {
                                this@apply.translations.addAll(translations.map { it.asDataModel() })
                            }
                        }
                    )
                }
                is LocalResult.Error -> {
                    return@withContext getDataResultErrorFromLocalError(res.localError)
                }
            }
        }
    }

    /**
     * Combines section and language filters; the rebuild is unchanged.
     */
    override suspend fun getItemsWithTranslationsBySectionIdAndLanguageId(
        sectionId: Long,
        languageId: Long
    ): DataResult<List<Item>> {
        return withContext(ioDispatcher) {
            when (val res = localDataSource.getItemsWithTranslationsBySectionIdAndLanguageId(sectionId, languageId)) {
                is LocalResult.Success -> {
                   return@withContext DataResult.Success(
                        res.data.map { (item, translations) ->
                            item.asDataModel().apply {
                                this@apply.translations.addAll(translations.map { it.asDataModel() })
                            }
                        }
                    )
                }
                is LocalResult.Error -> {
                    return@withContext getDataResultErrorFromLocalError(res.localError)
                }
            }
        }
    }

    /**
     * Rebuilds every entry and returns the first, or LOADING_MODEL_ERROR for an empty map.
     */
    override suspend fun getItemWithTranslationsById(id: Long): DataResult<Item> {
        return withContext(ioDispatcher) {
            when (val res = localDataSource.getItemWithTranslationsById(id)) {
                is LocalResult.Success -> {
                    val list = res.data.map { (item, translations) ->
                        item.asDataModel().apply {
                            this@apply.translations.addAll(translations.map { it.asDataModel() })
                        }
                    }
                    // Written as an if expression; it behaves like the first-entry checks
                    // elsewhere, so a successful but empty map never yields a Success.
                    return@withContext if (list.isNotEmpty()) DataResult.Success(list[0]) else getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                }
                is LocalResult.Error -> {
                    return@withContext getDataResultErrorFromLocalError(res.localError)
                }
            }
        }
    }


    /**
     * Converts each item and its translations, then keeps the first entry.
     */
    override suspend fun getItemWithTranslationByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): DataResult<Item> = withContext(ioDispatcher) {
        when(val localResult = localDataSource.getItemWithTranslationByItemIdAndLanguageId(itemId, languageId)) {
            is LocalResult.Success -> {
                val itemsWithTranslations = localResult.data.map {
                    val item = it.key.asDataModel()
                    val translations = it.value.map {
                        it.asDataModel()
                    }
                    item.translations.addAll(translations)

                    item
                }
                // Guards the [0] access; an empty map becomes LOADING_MODEL_ERROR.
                if (itemsWithTranslations.isNotEmpty()) {
                    val item = itemsWithTranslations[0]
                    DataResult.Success(item)
                }
                else {
                    getDataResultErrorFromLocalError(
                        LocalDataSource.LocalError.LOADING_MODEL_ERROR
                    )
                }
            }
            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(localResult.localError)
            }
        }
    }

    /**
     * Delegates to the package-level insertItemTranslations through its alias
     * insertItemTranslationsWork; only the dispatcher switch is added.
     */
    override suspend fun insertItemTranslations(itemTranslations: List<ItemTranslation>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            insertItemTranslationsWork(itemTranslations)
        }

    /**
     * Delegates to the aliased insertItemTranslation on the IO dispatcher.
     */
    override suspend fun insertItemTranslation(itemTranslation: ItemTranslation): DataResult<Long> =
        withContext(ioDispatcher) {
            insertItemTranslationWork(itemTranslation)
        }

    /**
     * Delegates to the aliased updateItemTranslations; the count is whatever that function
     * returns.
     */
    override suspend fun updateItemTranslations(itemTranslations: List<ItemTranslation>): DataResult<Int> =
        withContext(ioDispatcher) {
            updateItemTranslationsWork(itemTranslations)
        }

    /**
     * Delegates to the aliased updateItemTranslation.
     */
    override suspend fun updateItemTranslation(itemTranslation: ItemTranslation): DataResult<Int> =
        withContext(ioDispatcher) {
            updateItemTranslationWork(itemTranslation)
        }

    /**
     * upsertItemTranslationsResult is called by its own name, since it is not among the aliased
     * imports; only the dispatcher switch is added.
     */
    override suspend fun upsertItemTranslations(itemTranslations: List<ItemTranslation>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            upsertItemTranslationsResult(itemTranslations)
        }

    /**
     * Delegates the single upsert to upsertItemTranslationResult.
     */
    override suspend fun upsertItemTranslation(itemTranslation: ItemTranslation): DataResult<Long> =
        withContext(ioDispatcher) {
            upsertItemTranslationResult(itemTranslation)
        }

    /**
     * Delegates the bulk delete to deleteItemTranslationsResult.
     */
    override suspend fun deleteItemTranslations(itemTranslations: List<ItemTranslation>): DataResult<Int> =
        withContext(ioDispatcher) {
            deleteItemTranslationsResult(itemTranslations)
        }

    /**
     * Handled inline because only an id is involved; the count is wrapped and errors are mapped.
     */
    override suspend fun deleteItemTranslationsByItemId(itemId: Long): DataResult<Int> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.deleteItemTranslationsByItemId(itemId)) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }
                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(
                        result.localError
                    )
                }
            }
        }

    /**
     * Delegates the single delete to deleteItemTranslationResult.
     */
    override suspend fun deleteItemTranslation(itemTranslation: ItemTranslation): DataResult<Int> =
        withContext(ioDispatcher) {
            deleteItemTranslationResult(itemTranslation)
        }

    /**
     * Deletes by the composite key of item and language, inline.
     */
    override suspend fun deleteItemTranslationByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): DataResult<Int> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.deleteItemTranslationByItemIdAndLanguageId(itemId, languageId)) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }
                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(
                        result.localError
                    )
                }
            }
        }

    /**
     * Reads all item translations and converts each one.
     */
    override suspend fun getItemTranslations(): DataResult<List<ItemTranslation>> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getItemTranslations()) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data.map {itemTranslationLocal ->
                        itemTranslationLocal.asDataModel()
                    })
                }
                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(
                        result.localError
                    )
                }
            }
        }

    /**
     * Lists the translations of one item; none found gives an empty success.
     */
    override suspend fun getItemTranslationsByItemId(itemId: Long): DataResult<List<ItemTranslation>> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getItemTranslationsByItemId(itemId)) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data.map {itemTranslationLocal ->
                        itemTranslationLocal.asDataModel()
                    })
                }
                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(
                        result.localError
                    )
                }
            }
        }

    /**
     * Reads one item translation by composite key; a lookup error is mapped.
     */
    override suspend fun getItemTranslationByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): DataResult<ItemTranslation> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getItemTranslationByItemIdAndLanguageId(itemId, languageId)) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data.asDataModel())
                }
                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(
                        result.localError
                    )
                }
            }
        }

    /**
     * Delegates to the package-level insertSlideshowImages through its alias
     * insertSlideshowImagesWork.
     */
    override suspend fun insertSlideshowImages(slideshowImages: List<SlideshowImage>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            return@withContext insertSlideshowImagesWork(slideshowImages)
        }


    /**
     * Single slideshow image insert handled inline; the new id is forwarded.
     */
    override suspend fun insertSlideshowImage(slideshowImage: SlideshowImage): DataResult<Long> = withContext(ioDispatcher) {
        when(val result = localDataSource.insertSlideshowImage(slideshowImage.asLocalModel())) {
            is LocalResult.Success -> {
                DataResult.Success(result.data)
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Bulk slideshow image update; the count is forwarded.
     */
    override suspend fun updateSlideshowImages(slideshowImages: List<SlideshowImage>): DataResult<Int> = withContext(ioDispatcher) {
        when(val result = localDataSource.updateSlideshowImages(slideshowImages.map { it.asLocalModel() })) {
            is LocalResult.Success -> {
                DataResult.Success(result.data)
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Single slideshow image update; 0 rows is still a success.
     */
    override suspend fun updateSlideshowImage(slideshowImage: SlideshowImage): DataResult<Int> = withContext(ioDispatcher) {
        when(val result = localDataSource.updateSlideshowImage(slideshowImage.asLocalModel())) {
            is LocalResult.Success -> {
                DataResult.Success(result.data)
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Bulk upsert handled by the local layer.
     */
    override suspend fun upsertSlideshowImages(slideshowImages: List<SlideshowImage>): DataResult<List<Long>> = withContext(ioDispatcher) {
        when(val result = localDataSource.upsertSlideshowImages(slideshowImages.map { it.asLocalModel() })) {
            is LocalResult.Success -> {
                DataResult.Success(result.data)
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Single upsert handled by the local layer.
     */
    override suspend fun upsertSlideshowImage(slideshowImage: SlideshowImage): DataResult<Long> = withContext(ioDispatcher) {
        when(val result = localDataSource.upsertSlideshowImage(slideshowImage.asLocalModel())) {
            is LocalResult.Success -> {
                DataResult.Success(result.data)
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Deletes the given slideshow images by converted models.
     */
    override suspend fun deleteSlideshowImages(slideshowImages: List<SlideshowImage>): DataResult<Int> = withContext(ioDispatcher) {
        when(val result = localDataSource.deleteSlideshowImages(slideshowImages.map { it.asLocalModel() })) {
            is LocalResult.Success -> {
                DataResult.Success(result.data)
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Deletes every slideshow image of one item, keyed by itemId.
     */
    override suspend fun deleteSlideshowImagesByItemId(itemId: Long): DataResult<Int> = withContext(ioDispatcher) {
        when (val result = localDataSource.deleteSlideshowImagesByItemId(itemId)) {
            is LocalResult.Success -> {
                DataResult.Success(result.data)
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Deletes one slideshow image by model.
     */
    override suspend fun deleteSlideshowImage(slideshowImage: SlideshowImage): DataResult<Int> = withContext(ioDispatcher) {
        when(val result = localDataSource.deleteSlideshowImage(slideshowImage.asLocalModel())) {
            is LocalResult.Success -> {
                DataResult.Success(result.data)
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Deletes one slideshow image by id.
     */
    override suspend fun deleteSlideshowImageById(id: Long): DataResult<Int> = withContext(ioDispatcher) {
        when (val result = localDataSource.deleteSlideshowImageById(id)) {
            is LocalResult.Success -> {
                DataResult.Success(result.data)
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Reads all slideshow images and converts each.
     */
    override suspend fun getSlideshowImages(): DataResult<List<SlideshowImage>> = withContext(ioDispatcher) {
        when(val result = localDataSource.getSlideshowImages()) {
            is LocalResult.Success -> {
                DataResult.Success(result.data.map { it.asDataModel() })
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Lists the slideshow images of one item.
     */
    override suspend fun getSlideshowImagesByItemId(itemId: Long): DataResult<List<SlideshowImage>> = withContext(ioDispatcher) {
        when(val result = localDataSource.getSlideshowImagesByItemId(itemId)) {
            is LocalResult.Success -> {
                DataResult.Success(result.data.map { it.asDataModel() })
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Reads one slideshow image by id; lookup errors are mapped.
     */
    override suspend fun getSlideshowImageById(id: Long): DataResult<SlideshowImage> = withContext(ioDispatcher) {
        when(val result = localDataSource.getSlideshowImageById(id)) {
            is LocalResult.Success -> {
                DataResult.Success(result.data.asDataModel())
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Destructures each entry into the local image and its translations and returns the converted
     * image with the converted translations appended.
     */
    override suspend fun getSlideshowImagesWithTranslations(): DataResult<List<SlideshowImage>> = withContext(ioDispatcher) {
        when(val result = localDataSource.getSlideshowImagesWithTranslations()) {
            is LocalResult.Success -> {
                DataResult.Success(result.data.map { (slideshowImageDbModel, translationsDbModel) ->
                    val slideshowImageDataModel = slideshowImageDbModel.asDataModel()
                    slideshowImageDataModel.translations.addAll(translationsDbModel.map { it.asDataModel() })

                    slideshowImageDataModel
                })
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }


    /**
     * Get all slideshow image records with their translations for a certain item
     *
     * @param itemId ID of the item
     * @return DataResult of a list of SlideshowImage instances
     */
    override suspend fun getSlideshowImagesWithTranslationsByItemId(itemId: Long): DataResult<List<SlideshowImage>> =
        withContext(ioDispatcher) {
            // Each entry's translations are converted before the image so they can be appended in
            // one addAll call.
            when (
                val result =
                    localDataSource.getSlideshowImagesWithTranslationsByItemId(itemId)
            ) {
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                is LocalResult.Success -> {
                    DataResult.Success(result.data.map {
                        val slideshowImageTranslations = it.value.map { it.asDataModel() }
                        val slideshowImage = it.key.asDataModel()
                        slideshowImage.translations.addAll(slideshowImageTranslations)
                        slideshowImage
                    })
                }
            }
        }

    /**
     * Get all slideshow image records with their translations for a certain language
     *
     * @param languageId ID of the language
     * @return DataResult of a list of SlideshowImage instances
     */
    override suspend fun getSlideshowImagesWithTranslationsByLanguageId(languageId: Long): DataResult<List<SlideshowImage>> =
        withContext(ioDispatcher) {
            // The language filter is applied by the local query; each entry is rebuilt the same
            // way as in the item variant.
            when (
                val result =
                    localDataSource.getSlideshowImagesWithTranslationsByLanguageId(languageId)
            ) {
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                is LocalResult.Success -> {
                    DataResult.Success(result.data.map {
                        val slideshowImageTranslations = it.value.map { it.asDataModel() }
                        val slideshowImage = it.key.asDataModel()
                        slideshowImage.translations.addAll(slideshowImageTranslations)
                        slideshowImage
                    })
                }
            }
        }

    /**
     * Get all slideshow image records with their translations for a certain item and language
     *
     * @param itemId ID of the item
     * @param languageId ID of the language
     * @return DataResult of a list of SlideshowImage instances
     */
    override suspend fun getSlideshowImagesWithTranslationsByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): DataResult<List<SlideshowImage>> = withContext(ioDispatcher) {
        // Both filters are applied by the local query; the rebuild is unchanged.
        when (
            val result =
                localDataSource.getSlideshowImagesWithTranslationsByItemIdAndLanguageId(
                    itemId, languageId
                )
        ) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> {
                DataResult.Success(result.data.map {
                    val slideshowImageTranslations = it.value.map { it.asDataModel() }
                    val slideshowImage = it.key.asDataModel()
                    slideshowImage.translations.addAll(slideshowImageTranslations)
                    slideshowImage
                })
            }
        }
    }

    /**
     * Get a slideshow image record by ID with its translations
     *
     * @param id ID of the slideshow image
     * @return DataResult of a SlideshowImage instance
     */
    override suspend fun getSlideshowImageWithTranslationsById(id: Long): DataResult<SlideshowImage> =
        withContext(ioDispatcher) {
            // Rebuilds every entry, then keeps only the first.
            when (
                val result =
                    localDataSource.getSlideshowImageWithTranslationsById(id)
            ) {
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                is LocalResult.Success -> {
                    val list = result.data.map {
                        val slideshowImageTranslations = it.value.map { it.asDataModel() }
                        val slideshowImage = it.key.asDataModel()
                        slideshowImage.translations.addAll(slideshowImageTranslations)
                        slideshowImage
                    }
                    // A successful but empty map is turned into LOADING_MODEL_ERROR rather than a
                    // Success without an image.
                    if (list.isNotEmpty()) {
                        DataResult.Success(list[0])
                    } else {
                        getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                    }
                }
            }
        }

    /**
     * Get a slideshow image record by ID with its translation for a certain language
     *
     * @param slideshowImageId ID of the slideshow image
     * @param languageId ID of the language
     * @return DataResult of a SlideshowImage instance
     */
    override suspend fun getSlideshowImageWithTranslationBySlideshowImageIdAndLanguageId(
        slideshowImageId: Long,
        languageId: Long
    ): DataResult<SlideshowImage> = withContext(ioDispatcher) {
        // Same rebuild and first-entry rule as getSlideshowImageWithTranslationsById.
        when (
            val result =
                localDataSource.getSlideshowImageWithTranslationBySlideshowImageIdAndLanguageId(
                    slideshowImageId, languageId
                )
        ) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> {
                val list = result.data.map {
                    val slideshowImageTranslations = it.value.map { it.asDataModel() }
                    val slideshowImage = it.key.asDataModel()
                    slideshowImage.translations.addAll(slideshowImageTranslations)
                    slideshowImage
                }
                if (list.isNotEmpty()) {
                    DataResult.Success(list[0])
                } else {
                    getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                }
            }
        }
    }

    /**
     * Inserts a list of slideshow image translations to the database
     *
     * @param slideshowImageTranslations list of slideshow image translation
     * @return DataResult of a list of Long used to indicate the ID of the newly inserted
     *  slideshow image translation items
     *
     */
    override suspend fun insertSlideshowImageTranslations(
        slideshowImageTranslations: List<SlideshowImageTranslation>
    ): DataResult<List<Long>> = withContext(ioDispatcher) {
        // The error branch is listed first; both branches are checked by type, so their order is
        // irrelevant.
        when (
            val result =
                localDataSource.insertSlideshowImageTranslations(slideshowImageTranslations.map { it.asLocalModel() })
        ) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }

    /**
     * Inserts a slideshow image translation to the database
     *
     * @param slideshowImageTranslation SlideshowImageTranslation instance to be inserted
     * @return DataResult of a Long used to indicate the ID of the newly inserted slideshow image translation item
     *
     */
    override suspend fun insertSlideshowImageTranslation(
        slideshowImageTranslation: SlideshowImageTranslation
    ): DataResult<Long> = withContext(ioDispatcher) {
        // The new id from the local insert is forwarded unchanged.
        when (
            val result =
                localDataSource.insertSlideshowImageTranslation(slideshowImageTranslation.asLocalModel())
        ) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }

    /**
     * Updates a list of slideshow image translations
     *
     * @param slideshowImageTranslations List of slideshow image translation items
     * @return DataResult of Int indicating the number of affected rows
     */
    override suspend fun updateSlideshowImageTranslations(slideshowImageTranslations: List<SlideshowImageTranslation>): DataResult<Int> =
        withContext(ioDispatcher) {
            // The affected-row count from the local update is forwarded without a zero check.
            when (
                val result =
                    localDataSource.updateSlideshowImageTranslations(slideshowImageTranslations.map { it.asLocalModel() })
            ) {
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                is LocalResult.Success -> DataResult.Success(result.data)
            }
        }

    /**
     * Updates a slideshow image translation
     *
     * @param slideshowImageTranslation SlideshowImageTranslation instance to be updated
     * @return DataResult of Int indicating the number of affected rows
     */
    override suspend fun updateSlideshowImageTranslation(slideshowImageTranslation: SlideshowImageTranslation): DataResult<Int> =
        withContext(ioDispatcher) {
            // A count of 0 still yields DataResult.Success.
            when (
                val result =
                    localDataSource.updateSlideshowImageTranslation(slideshowImageTranslation.asLocalModel())
            ) {
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                is LocalResult.Success -> DataResult.Success(result.data)
            }
        }

    /**
     * Upserts a list of slideshow image translations
     *
     * @param slideshowImageTranslations List of slideshow image translations
     * @return DataResult of a list of Long used to indicate the ID of the newly inserted
     *  slideshow image translation items
     *
     */
    override suspend fun upsertSlideshowImageTranslations(slideshowImageTranslations: List<SlideshowImageTranslation>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            // The insert-or-update decision is left to
            // localDataSource.upsertSlideshowImageTranslations.
            when (
                val result =
                    localDataSource.upsertSlideshowImageTranslations(slideshowImageTranslations.map { it.asLocalModel() })
            ) {
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                is LocalResult.Success -> DataResult.Success(result.data)
            }
        }


    /**
     * Single upsert; the named argument matches the local method's parameter name.
     */
    override suspend fun upsertSlideshowImageTranslation(slideshowImageTranslation: SlideshowImageTranslation): DataResult<Long> = withContext(ioDispatcher) {
        return@withContext when (val upsertResult = localDataSource.upsertSlideshowImageTranslation(slideshowImageTranslation = slideshowImageTranslation.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(data = upsertResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(upsertResult.localError)
        }
    }

    /**
     * Bulk delete by converted models; the count is forwarded.
     */
    override suspend fun deleteSlideshowImageTranslations(slideshowImageTranslations: List<SlideshowImageTranslation>): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val deleteResult = localDataSource.deleteSlideshowImageTranslations(slideshowImageTranslations = slideshowImageTranslations.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(data = deleteResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(deleteResult.localError)
        }
    }

    /**
     * Deletes all translations of one slideshow image, keyed by its id.
     */
    override suspend fun deleteSlideshowImageTranslationsBySlideshowImageId(slideshowImageId: Long): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val deleteResult = localDataSource.deleteSlideshowImageTranslationsBySlideshowImageId(slideshowImageId = slideshowImageId)) {
            is LocalResult.Success -> DataResult.Success(data = deleteResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(deleteResult.localError)
        }
    }

    /**
     * Deletes one slideshow image translation by model.
     */
    override suspend fun deleteSlideshowImageTranslation(slideshowImageTranslation: SlideshowImageTranslation): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val deleteResult = localDataSource.deleteSlideshowImageTranslation(slideshowImageTranslation = slideshowImageTranslation.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(data = deleteResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(deleteResult.localError)
        }
    }

    /**
     * Deletes by the composite key of slideshow image and language.
     */
    override suspend fun deleteSlideshowImageTranslationBySlideshowImageIdAndLanguageId(
        slideshowImageId: Long,
        languageId: Long
    ): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val deleteResult = localDataSource.deleteSlideshowImageTranslationBySlideshowImageIdAndLanguageId(slideshowImageId = slideshowImageId, languageId = languageId)) {
            is LocalResult.Success -> DataResult.Success(data = deleteResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(deleteResult.localError)
        }
    }

    /**
     * Reads all slideshow image translations and converts each.
     */
    override suspend fun getSlideshowImageTranslations(): DataResult<List<SlideshowImageTranslation>> = withContext(ioDispatcher) {
        return@withContext when (val slideshowImageTranslationsGetResult = localDataSource.getSlideshowImageTranslations()) {
            is LocalResult.Success -> DataResult.Success(data = slideshowImageTranslationsGetResult.data.map { it.asDataModel() })
            is LocalResult.Error -> getDataResultErrorFromLocalError(slideshowImageTranslationsGetResult.localError)
        }
    }

    /**
     * Lists the translations of one slideshow image.
     */
    override suspend fun getSlideshowImageTranslationsBySlideshowImageId(slideshowImageId: Long): DataResult<List<SlideshowImageTranslation>> = withContext(ioDispatcher) {
        return@withContext when (val slideshowImageTranslationsGetResult = localDataSource.getSlideshowImageTranslationsBySlideshowImageId(slideshowImageId)) {
            is LocalResult.Success -> DataResult.Success(data = slideshowImageTranslationsGetResult.data.map { it.asDataModel() })
            is LocalResult.Error -> getDataResultErrorFromLocalError(slideshowImageTranslationsGetResult.localError)
        }
    }

    /**
     * The declared result type allows a null translation, though the success branch always wraps
     * the converted model; callers must still handle the nullable type.
     */
    override suspend fun getSlideshowImageTranslationBySlideshowImageIdAndLanguageId(
        slideshowImageId: Long,
        languageId: Long
    ): DataResult<SlideshowImageTranslation?> = withContext(ioDispatcher) {
        return@withContext when (val slideshowImageTranslationGetResult = localDataSource.getSlideshowImageTranslationBySlideshowImageIdAndLanguageId(slideshowImageId = slideshowImageId, languageId = languageId)) {
            is LocalResult.Success -> DataResult.Success(data = slideshowImageTranslationGetResult.data.asDataModel())
            is LocalResult.Error -> getDataResultErrorFromLocalError(slideshowImageTranslationGetResult.localError)
        }
    }

    /**
     * Gallery writes use named arguments that match the local method's parameter names; the id
     * list is forwarded.
     */
    override suspend fun insertGalleryImages(galleryImages: List<GalleryImage>): DataResult<List<Long>> = withContext(ioDispatcher) {
        return@withContext when (val insertResult = localDataSource.insertGalleryImages(galleryImages = galleryImages.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(data = insertResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(insertResult.localError)
        }
    }

    /**
     * Single gallery image insert; the new id is forwarded.
     */
    override suspend fun insertGalleryImage(galleryImage: GalleryImage): DataResult<Long> = withContext(ioDispatcher) {
        return@withContext when (val insertResult = localDataSource.insertGalleryImage(galleryImage = galleryImage.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(data = insertResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(insertResult.localError)
        }
    }

    /**
     * Bulk gallery image update; the count is forwarded.
     */
    override suspend fun updateGalleryImages(galleryImages: List<GalleryImage>): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val updateResult = localDataSource.updateGalleryImages(galleryImages = galleryImages.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(data = updateResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(updateResult.localError)
        }
    }

    /**
     * Single gallery image update; 0 rows is still a success.
     */
    override suspend fun updateGalleryImage(galleryImage: GalleryImage): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val updateResult = localDataSource.updateGalleryImage(galleryImage = galleryImage.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(data = updateResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(updateResult.localError)
        }
    }

    /**
     * Bulk upsert handled by the local layer.
     */
    override suspend fun upsertGalleryImages(galleryImages: List<GalleryImage>): DataResult<List<Long>> = withContext(ioDispatcher) {
        return@withContext when (val upsertResult = localDataSource.upsertGalleryImages(galleryImages = galleryImages.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(data = upsertResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(upsertResult.localError)
        }
    }

    /**
     * Single upsert handled by the local layer.
     */
    override suspend fun upsertGalleryImage(galleryImage: GalleryImage): DataResult<Long> = withContext(ioDispatcher) {
        return@withContext when (val upsertResult = localDataSource.upsertGalleryImage(galleryImage = galleryImage.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(data = upsertResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(upsertResult.localError)
        }
    }

    /**
     * Deletes the given gallery images by converted models.
     */
    override suspend fun deleteGalleryImages(galleryImages: List<GalleryImage>): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val deleteResult = localDataSource.deleteGalleryImages(galleryImages = galleryImages.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(data = deleteResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(deleteResult.localError)
        }
    }

    /**
     * Deletes every gallery image of one item, keyed by itemId.
     */
    override suspend fun deleteGalleryImagesByItemId(itemId: Long): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val deleteGalleryImagesByItemIdResult = localDataSource.deleteGalleryImagesByItemId(itemId = itemId)) {
            is LocalResult.Success -> DataResult.Success(data = deleteGalleryImagesByItemIdResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(deleteGalleryImagesByItemIdResult.localError)
        }
    }


    /**
     * Delegates the single delete to deleteLocalGalleryImage, run on the IO dispatcher.
     */
    override suspend fun deleteGalleryImage(galleryImage: GalleryImage): DataResult<Int> {
        return withContext(ioDispatcher) {
            deleteLocalGalleryImage(galleryImage)
        }
    }

    /**
     * Deletes one gallery image by id, inline.
     */
    override suspend fun deleteGalleryImageById(id: Long): DataResult<Int> {
        return withContext(ioDispatcher) {
            when (val result = localDataSource.deleteGalleryImageById(id = id)) {
                is LocalResult.Success -> DataResult.Success(data = result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
            }
        }
    }

    /**
     * Reads all gallery images and converts each.
     */
    override suspend fun getGalleryImages(): DataResult<List<GalleryImage>> {
        return withContext(ioDispatcher) {
            when (val result = localDataSource.getGalleryImages()) {
                is LocalResult.Success -> DataResult.Success(data = result.data.map {
                    it.asDataModel()
                }
                )
                is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
            }
        }
    }

    /**
     * Lists gallery images of one item; none found gives an empty success.
     */
    override suspend fun getGalleryImagesByItemId(itemId: Long): DataResult<List<GalleryImage>> {
        return withContext(ioDispatcher) {
            when (val result = localDataSource.getGalleryImagesByItemId(itemId = itemId)) {
                is LocalResult.Success -> DataResult.Success(data = result.data.map {
                    it.asDataModel()
                }
                )
                is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
            }
        }
    }

    /**
     * Reads one gallery image by id; a lookup error is mapped.
     */
    override suspend fun getGalleryImageById(id: Long): DataResult<GalleryImage> {
        return withContext(ioDispatcher) {
            when (val result = localDataSource.getGalleryImageById(id = id)) {
                is LocalResult.Success -> DataResult.Success(data = result.data.asDataModel())
                is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
            }
        }
    }

    /**
     * Converts each entry's translations and appends them to the converted gallery image.
     */
    override suspend fun getGalleryImagesWithTranslations(): DataResult<List<GalleryImage>> {
        return withContext(ioDispatcher) {
            when (val result = localDataSource.getGalleryImagesWithTranslations()) {
                is LocalResult.Success -> DataResult.Success(data = result.data.map {
                    val translations = it.value.map { translation ->
                        translation.asDataModel()
                    }
                    val galleryImage = it.key.asDataModel()
                    galleryImage.translations.addAll(translations)
                    galleryImage
                }
                )
                is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
            }
        }
    }

    /**
     * Same rebuild, limited to one item by the local query.
     */
    override suspend fun getGalleryImagesWithTranslationsByItemId(itemId: Long): DataResult<List<GalleryImage>> {
        return withContext(ioDispatcher) {
            when (val result =
                localDataSource.getGalleryImagesWithTranslationsByItemId(itemId = itemId)) {
                is LocalResult.Success -> DataResult.Success(data = result.data.map {
                    val translations = it.value.map { translation ->
                        translation.asDataModel()
                    }
                    val galleryImage = it.key.asDataModel()
                    galleryImage.translations.addAll(translations)
                    galleryImage
                }
                )
                is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
            }
        }
    }

    /**
     * Same rebuild, with the language filter applied by the local query.
     */
    override suspend fun getGalleryImagesWithTranslationsByLanguageId(languageId: Long): DataResult<List<GalleryImage>> {
        return withContext(ioDispatcher) {
            when (val result =
                localDataSource.getGalleryImagesWithTranslationsByLanguageId(languageId = languageId)
            ) {
                is LocalResult.Success -> DataResult.Success(data = result.data.map {
                    val translations = it.value.map { translation ->
                        translation.asDataModel()
                    }
                    val galleryImage = it.key.asDataModel()
                    galleryImage.translations.addAll(translations)
                    galleryImage
                }
                )
                is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
            }
        }
    }


    /**
     * Builds the result with forEach and add into a new mutable list, which gives the same list as
     * the map-based rebuilds elsewhere.
     */
    override suspend fun getGalleryImagesWithTranslationsByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): DataResult<List<GalleryImage>> = withContext(ioDispatcher) {
        when (val result = localDataSource.getGalleryImagesWithTranslationsByItemIdAndLanguageId(
            itemId,
            languageId
        )) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success ->
                DataResult.Success(
                    mutableListOf<GalleryImage>().apply {
                        // The lambda parameter galleryImageTranslation is the whole translation
                        // list of the entry; the inner map reuses the name for each element and
                        // shadows it.
                        result.data.forEach { (galleryImage, galleryImageTranslation) ->
                            add(
                                galleryImage.asDataModel().apply {
                                    translations.addAll(galleryImageTranslation.map { galleryImageTranslation ->
                                        galleryImageTranslation.asDataModel()
                                    }
                                    )
                                }
                            )
                        }
                    })
        }
    }

    /**
     * Collects every rebuilt image into galleryImages, then returns the first or
     * LOADING_MODEL_ERROR.
     */
    override suspend fun getGalleryImageWithTranslationsById(id: Long): DataResult<GalleryImage> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getGalleryImageWithTranslationsById(id)) {
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                is LocalResult.Success -> {
                    val galleryImages: MutableList<GalleryImage> = mutableListOf()
                    result.data.forEach { (galleryImage, galleryImageTranslation) ->
                        galleryImages.add(galleryImage.asDataModel().apply {
                            this.translations.addAll(galleryImageTranslation.map { galleryImageTranslation ->
                                galleryImageTranslation.asDataModel()
                            })
                        })
                    }
                    // Guards the [0] access; a successful but empty map becomes
                    // LOADING_MODEL_ERROR.
                    if (galleryImages.isNotEmpty()) {
                        DataResult.Success(galleryImages[0])
                    } else {
                        getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                    }
                }
            }
        }

    /**
     * Same collection and first-entry rule as getGalleryImageWithTranslationsById, for one
     * language.
     */
    override suspend fun getGalleryImageWithTranslationByGalleryImageIdAndLanguageId(
        galleryImageId: Long,
        languageId: Long
    ): DataResult<GalleryImage> = withContext(ioDispatcher) {
        when (val result =
            localDataSource.getGalleryImageWithTranslationByGalleryImageIdAndLanguageId(
                galleryImageId,
                languageId
            )) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> {
                val galleryImages: MutableList<GalleryImage> = mutableListOf()
                result.data.forEach { (galleryImage, galleryImageTranslation) ->
                    galleryImages.add(galleryImage.asDataModel().apply {
                        this.translations.addAll(galleryImageTranslation.map {
                            it.asDataModel()
                        })
                    })
                }
                if (galleryImages.isNotEmpty()) {
                    DataResult.Success(galleryImages[0])
                } else {
                    getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                }
            }
        }
    }

    /**
     * Delegates to the package-level insertGalleryImageTranslations through its alias.
     */
    override suspend fun insertGalleryImageTranslations(galleryImageTranslations: List<GalleryImageTranslation>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            insertGalleryImageTranslationsBlock(galleryImageTranslations)
        }

    /**
     * Delegates to the aliased insertGalleryImageTranslation.
     */
    override suspend fun insertGalleryImageTranslation(galleryImageTranslation: GalleryImageTranslation): DataResult<Long> =
        withContext(ioDispatcher) {
            insertGalleryImageTranslationBlock(galleryImageTranslation)
        }

    /**
     * Delegates the bulk update to suspendUpdateGalleryImageTranslations on the IO dispatcher.
     */
    override suspend fun updateGalleryImageTranslations(galleryImageTranslations: List<GalleryImageTranslation>): DataResult<Int> =
        withContext(ioDispatcher) {
            suspendUpdateGalleryImageTranslations(galleryImageTranslations)
        }

    /**
     * Delegates the single update to suspendUpdateGalleryImageTranslation.
     */
    override suspend fun updateGalleryImageTranslation(galleryImageTranslation: GalleryImageTranslation): DataResult<Int> =
        withContext(ioDispatcher) {
            suspendUpdateGalleryImageTranslation(galleryImageTranslation)
        }

    /**
     * Delegates the bulk upsert to upsertGalleryImageTranslationsResult.
     */
    override suspend fun upsertGalleryImageTranslations(galleryImageTranslations: List<GalleryImageTranslation>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            upsertGalleryImageTranslationsResult(galleryImageTranslations)
        }

    /**
     * Delegates to the package-level upsertGalleryImageTranslation through its alias.
     */
    override suspend fun upsertGalleryImageTranslation(galleryImageTranslation: GalleryImageTranslation): DataResult<Long> =
        withContext(ioDispatcher) {
            upsertGalleryImageTranslationBlock(galleryImageTranslation)
        }

    /**
     * Delegates the bulk delete to deleteLocalGalleryImageTranslations.
     */
    override suspend fun deleteGalleryImageTranslations(galleryImageTranslations: List<GalleryImageTranslation>): DataResult<Int> =
        withContext(ioDispatcher) {
            deleteLocalGalleryImageTranslations(galleryImageTranslations)
        }

    /**
     * Deletes all translations of one gallery image, inline.
     */
    override suspend fun deleteGalleryImageTranslationsByGalleryImageId(galleryImageId: Long): DataResult<Int> =
        withContext(ioDispatcher) {
            when (val result =
                localDataSource.deleteGalleryImageTranslationsByGalleryImageId(galleryImageId)) {
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                is LocalResult.Success -> DataResult.Success(result.data)
            }
        }

    /**
     * Delegates the single delete to deleteLocalGalleryImageTranslation.
     */
    override suspend fun deleteGalleryImageTranslation(galleryImageTranslation: GalleryImageTranslation): DataResult<Int> =
        withContext(ioDispatcher) {
            deleteLocalGalleryImageTranslation(galleryImageTranslation)
        }

    /**
     * Deletes by the composite key of gallery image and language, inline.
     */
    override suspend fun deleteGalleryImageTranslationByGalleryImageIdAndLanguageId(
        galleryImageId: Long,
        languageId: Long
    ): DataResult<Int> =
        withContext(ioDispatcher) {
            when (val result =
                localDataSource.deleteGalleryImageTranslationByGalleryImageIdAndLanguageId(
                    galleryImageId,
                    languageId
                )) {
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                is LocalResult.Success -> DataResult.Success(result.data)
            }
        }


    /**
     * Fully qualified names distinguish the data-layer GalleryImageTranslation from the local
     * class of the same name, which has no import alias.
     */
    override suspend fun getGalleryImageTranslations(): DataResult<List<com.zalnobex.data_source.model.GalleryImageTranslation>> =
        withContext(
            ioDispatcher
        ) {
            // The explicit local type makes the model being converted visible; the error goes
            // through the receiver-form mapper.
            val localResult: LocalResult<List<com.zalnobex.local_data_source.model.GalleryImageTranslation>> = localDataSource.getGalleryImageTranslations()
            when(localResult) {
                is LocalResult.Success -> {
                    DataResult.Success(
                        data = localResult.data.map {
                            it.asDataModel()
                        }
                    )
                }
                is LocalResult.Error -> {
                    localResult.localError.getDataResultErrorFromLocalError()
                }
            }
        }

    /**
     * Lists the translations of one gallery image; the named argument matches the local method's
     * parameter.
     */
    override suspend fun getGalleryImageTranslationsByGalleryImageId(galleryImageId: Long): DataResult<List<com.zalnobex.data_source.model.GalleryImageTranslation>> =
        withContext(
            ioDispatcher
        ) {
            val localResult: LocalResult<List<com.zalnobex.local_data_source.model.GalleryImageTranslation>> = localDataSource.getGalleryImageTranslationsByGalleryImageId(
                galleryImageId = galleryImageId
            )
            when(localResult) {
                is LocalResult.Success -> {
                    DataResult.Success(
                        data = localResult.data.map {
                            it.asDataModel()
                        }
                    )
                }
                is LocalResult.Error -> {
                    localResult.localError.getDataResultErrorFromLocalError()
                }
            }
        }

    /**
     * Reads one gallery image translation by composite key and converts it.
     */
    override suspend fun getGalleryImageTranslationByGalleryImageIdAndLanguageId(
        galleryImageId: Long,
        languageId: Long
    ): DataResult<com.zalnobex.data_source.model.GalleryImageTranslation> =
        withContext(ioDispatcher) {
            val localResult: LocalResult<com.zalnobex.local_data_source.model.GalleryImageTranslation> = localDataSource.getGalleryImageTranslationByGalleryImageIdAndLanguageId(
                galleryImageId = galleryImageId,
                languageId = languageId
            )
            when(localResult) {
                is LocalResult.Success -> {
                    DataResult.Success(
                        data = localResult.data.asDataModel()
                    )
                }
                is LocalResult.Error -> {
                    localResult.localError.getDataResultErrorFromLocalError()
                }
            }
        }

    /**
     * Delegates to the package-level insertQuestions through its alias insertQuestionsOnIo; the
     * alias suffix does not switch dispatchers, this withContext does.
     */
    override suspend fun insertQuestions(questions: List<Question>): DataResult<List<Long>> =
        withContext(
            ioDispatcher
        ) {
            insertQuestionsOnIo(questions)
        }

    /**
     * Delegates to the aliased insertQuestion.
     */
    override suspend fun insertQuestion(question: Question): DataResult<Long> =
        withContext(
            ioDispatcher
        ) {
            insertQuestionOnIo(question)
        }

    /**
     * Delegates the bulk update to updateQuestionsResult.
     */
    override suspend fun updateQuestions(questions: List<Question>): DataResult<Int> =
        withContext(
            ioDispatcher
        ) {
            updateQuestionsResult(questions)
        }

    /**
     * Delegates the single update to updateQuestionResult.
     */
    override suspend fun updateQuestion(question: Question): DataResult<Int> =
        withContext(
            ioDispatcher
        ) {
            updateQuestionResult(question)
        }

    /**
     * Delegates to the package-level upsertQuestions through its alias.
     */
    override suspend fun upsertQuestions(questions: List<Question>): DataResult<List<Long>> =
        withContext(
            ioDispatcher
        ) {
            upsertQuestionsOnIo(questions)
        }

    /**
     * Delegates the single upsert to upsertQuestionResult.
     */
    override suspend fun upsertQuestion(question: Question): DataResult<Long> =
        withContext(
            ioDispatcher
        ) {
            upsertQuestionResult(question)
        }

    /**
     * Delegates to the package-level deleteQuestions through its alias.
     */
    override suspend fun deleteQuestions(questions: List<Question>): DataResult<Int> =
        withContext(
            ioDispatcher
        ) {
            deleteQuestionsOnIo(questions)
        }

    /**
     * Deletes every question of one item inline; the count is wrapped and errors are mapped
     * through the receiver form.
     */
    override suspend fun deleteQuestionsByItemId(itemId: Long): DataResult<Int> =
        withContext(
            ioDispatcher
        ) {
            val localResult: LocalResult<Int> = localDataSource.deleteQuestionsByItemId(
                itemId = itemId
            )
            when(localResult) {
                is LocalResult.Success -> {
                    DataResult.Success(
                        data = localResult.data
                    )
                }
                is LocalResult.Error -> {
                    localResult.localError.getDataResultErrorFromLocalError()
                }
            }
        }

    /**
     * Delegates to the package-level deleteQuestion through its alias.
     */
    override suspend fun deleteQuestion(question: Question): DataResult<Int> =
        withContext(
            ioDispatcher
        ) {
            deleteQuestionOnIo(question)
        }

    /**
     * Deletes one question by id inline.
     */
    override suspend fun deleteQuestionById(id: Long): DataResult<Int> =
        withContext(
            ioDispatcher
        ) {
            val localResult: LocalResult<Int> = localDataSource.deleteQuestionById(
                id = id
            )
            when(localResult) {
                is LocalResult.Success -> {
                    DataResult.Success(
                        data = localResult.data
                    )
                }
                is LocalResult.Error -> {
                    localResult.localError.getDataResultErrorFromLocalError()
                }
            }
        }

    /**
     * Reads all questions; the explicit type names the local Question class, which has no import
     * alias.
     */
    override suspend fun getQuestions(): DataResult<List<Question>> =
        withContext(
            ioDispatcher
        ) {
            val localResult: LocalResult<List<com.zalnobex.local_data_source.model.Question>> = localDataSource.getQuestions()
            when(localResult) {
                is LocalResult.Success -> {
                    DataResult.Success(
                        data = localResult.data.map {
                            it.asDataModel()
                        }
                    )
                }
                is LocalResult.Error -> {
                    localResult.localError.getDataResultErrorFromLocalError()
                }
            }
        }


    /**
     * Lists the questions of one item; none found gives an empty success.
     */
    override suspend fun getQuestionsByItemId(itemId: Long): DataResult<List<Question>> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.getQuestionsByItemId(itemId)) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
        }
    }

    /**
     * Reads one question by id; a lookup error is mapped.
     */
    override suspend fun getQuestionById(id: Long): DataResult<Question> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.getQuestionById(id)) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data.asDataModel())
        }
    }

    /**
     * Destructures each entry and appends the converted translations to the converted question.
     */
    override suspend fun getQuestionsWithTranslations(): DataResult<List<Question>> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.getQuestionsWithTranslations()) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data.map { (question, translations) ->
                question.asDataModel().apply {
                    this.translations.addAll(translations.map { it.asDataModel() })
                }
            })
        }
    }

    /**
     * Same rebuild, limited to one item by the local query.
     */
    override suspend fun getQuestionsWithTranslationsByItemId(itemId: Long): DataResult<List<Question>> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getQuestionsWithTranslationsByItemId(itemId)) {
                is LocalResult.Success -> DataResult.Success(result.data.map { (question, translations) ->
                    question.asDataModel().apply {
                        this.translations.addAll(translations.map { it.asDataModel() })
                    }
                })
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

    /**
     * Same rebuild, with the language filter applied by the local query.
     */
    override suspend fun getQuestionsWithTranslationsByLanguageId(languageId: Long): DataResult<List<Question>> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getQuestionsWithTranslationsByLanguageId(languageId)) {
                is LocalResult.Success -> DataResult.Success(result.data.map { (question, translations) ->
                    question.asDataModel().apply {
                        this.translations.addAll(translations.map { it.asDataModel() })
                    }
                })
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

    /**
     * Combines item and language filters; the rebuild is unchanged.
     */
    override suspend fun getQuestionsWithTranslationsByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): DataResult<List<Question>> =
        withContext(ioDispatcher) {
            when (val result =
                localDataSource.getQuestionsWithTranslationsByItemIdAndLanguageId(itemId, languageId)) {
                is LocalResult.Success -> DataResult.Success(result.data.map { (question, translations) ->
                    question.asDataModel().apply {
                        this.translations.addAll(translations.map { it.asDataModel() })
                    }
                })
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }


    // Questions
    override suspend fun getQuestionWithTranslationsById(
        id: Long
    ): DataResult<Question> = withContext(ioDispatcher) {
        // Copies each entry's converted translations into a new list, appends them to the
        // converted question, and keeps the first question.
        when (val localResult = localDataSource.getQuestionWithTranslationsById(id)) {
            is LocalResult.Success -> {
                val loadedModel = localResult.data?.map { (question, translations) ->
                    val internalTranslations = mutableListOf<QuestionTranslation>()
                    translations.forEach {
                        internalTranslations.add(it.asDataModel())
                    }
                    val internalQuestion = question.asDataModel()
                    internalQuestion.translations.addAll(internalTranslations)
                    internalQuestion
                }

                // An empty map means no question was loaded and is reported as
                // LOADING_MODEL_ERROR.
                if (loadedModel!!.isNotEmpty()) {
                    DataResult.Success(loadedModel[0])
                } else {
                    getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                }
            }
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
        }
    }

    /**
     * Same rebuild and first-entry rule as getQuestionWithTranslationsById, for one language.
     */
    override suspend fun getQuestionWithTranslationByQuestionIdAndLanguageId(
        questionId: Long,
        languageId: Long
    ): DataResult<Question> = withContext(ioDispatcher) {
        when (val localResult =
            localDataSource.getQuestionWithTranslationByQuestionIdAndLanguageId(
                questionId,
                languageId
            )) {
            is LocalResult.Success -> {
                val loadedModel = localResult.data?.map { (question, translations) ->
                    val internalTranslations = mutableListOf<QuestionTranslation>()
                    translations.forEach {
                        internalTranslations.add(it.asDataModel())
                    }
                    val internalQuestion = question.asDataModel()
                    internalQuestion.translations.addAll(internalTranslations)
                    internalQuestion
                }

                if (loadedModel!!.isNotEmpty()) {
                    DataResult.Success(loadedModel[0])
                } else {
                    getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                }
            }
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
        }
    }

    // Question Translation
    override suspend fun insertQuestionTranslations(
        questionTranslations: List<QuestionTranslation>
    ): DataResult<List<Long>> = withContext(ioDispatcher) {
        // Inserts question translations in one local call; the id list is forwarded.
        when (val localResult =
            localDataSource.insertQuestionTranslations(questionTranslations.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(localResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
        }
    }

    /**
     * Single question translation insert; the id is forwarded.
     */
    override suspend fun insertQuestionTranslation(
        questionTranslation: QuestionTranslation
    ): DataResult<Long> = withContext(ioDispatcher) {
        when (val localResult =
            localDataSource.insertQuestionTranslation(questionTranslation.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(localResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
        }
    }

    /**
     * Bulk update; the count is forwarded without a zero check.
     */
    override suspend fun updateQuestionTranslations(
        questionTranslations: List<QuestionTranslation>
    ): DataResult<Int> = withContext(ioDispatcher) {
        when (val localResult =
            localDataSource.updateQuestionTranslations(questionTranslations.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(localResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
        }
    }

    /**
     * Single update; 0 rows still counts as success.
     */
    override suspend fun updateQuestionTranslation(
        questionTranslation: QuestionTranslation
    ): DataResult<Int> = withContext(ioDispatcher) {
        when (val localResult =
            localDataSource.updateQuestionTranslation(questionTranslation.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(localResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
        }
    }

    /**
     * Bulk upsert left to the local layer.
     */
    override suspend fun upsertQuestionTranslations(
        questionTranslations: List<QuestionTranslation>
    ): DataResult<List<Long>> = withContext(ioDispatcher) {
        when (val localResult =
            localDataSource.upsertQuestionTranslations(questionTranslations.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(localResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
        }
    }

    /**
     * Single upsert left to the local layer.
     */
    override suspend fun upsertQuestionTranslation(
        questionTranslation: QuestionTranslation
    ): DataResult<Long> = withContext(ioDispatcher) {
        when (val localResult =
            localDataSource.upsertQuestionTranslation(questionTranslation.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(localResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
        }
    }

    /**
     * Deletes the given question translations by converted models.
     */
    override suspend fun deleteQuestionTranslations(
        questionTranslations: List<QuestionTranslation>
    ): DataResult<Int> = withContext(ioDispatcher) {
        when (val localResult =
            localDataSource.deleteQuestionTranslations(questionTranslations.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(localResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
        }
    }

    /**
     * Deletes all translations of one question, keyed by questionId.
     */
    override suspend fun deleteQuestionTranslationsByQuestionId(
        questionId: Long
    ): DataResult<Int> = withContext(ioDispatcher) {
        when (val localResult =
            localDataSource.deleteQuestionTranslationsByQuestionId(questionId)) {
            is LocalResult.Success -> DataResult.Success(localResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
        }
    }

    /**
     * Deletes one question translation by model.
     */
    override suspend fun deleteQuestionTranslation(
        questionTranslation: QuestionTranslation
    ): DataResult<Int> = withContext(ioDispatcher) {
        when (val localResult =
            localDataSource.deleteQuestionTranslation(questionTranslation.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(localResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
        }
    }

    /**
     * Deletes by the composite key of question and language.
     */
    override suspend fun deleteQuestionTranslationByQuestionIdAndLanguageId(
        questionId: Long,
        languageId: Long
    ): DataResult<Int> = withContext(ioDispatcher) {
        when (val localResult = localDataSource.deleteQuestionTranslationByQuestionIdAndLanguageId(
            questionId,
            languageId
        )) {
            is LocalResult.Success -> DataResult.Success(localResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
        }
    }

    /**
     * Fills a new mutable list with forEach; the result matches a map over the local list, in the
     * same order.
     */
    override suspend fun getQuestionTranslations(
    ): DataResult<List<QuestionTranslation>> = withContext(ioDispatcher) {
        when (val localResult = localDataSource.getQuestionTranslations()) {
            is LocalResult.Success -> {
                val translations = mutableListOf<QuestionTranslation>()
                localResult.data.forEach { translations.add(it.asDataModel()) }
                DataResult.Success(translations)
            }
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
        }
    }


    /**
     * Lists the translations of one question.
     */
    override suspend fun getQuestionTranslationsByQuestionId(
        questionId: Long
    ): DataResult<List<QuestionTranslation>> = withContext(ioDispatcher) {
        return@withContext when(val result = localDataSource.getQuestionTranslationsByQuestionId(questionId)) {
            is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Reads one question translation by composite key; a lookup error is mapped.
     */
    override suspend fun getQuestionTranslationByQuestionIdAndLanguageId(
        questionId: Long,
        languageId: Long
    ): DataResult<QuestionTranslation> = withContext(ioDispatcher) {
        return@withContext when(val result = localDataSource.getQuestionTranslationByQuestionIdAndLanguageId(questionId, languageId)) {
            is LocalResult.Success -> DataResult.Success(result.data.asDataModel())
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Answer option writes follow the convert, call and map pattern; the id list is forwarded.
     */
    override suspend fun insertAnswerOptions(answerOptions: List<AnswerOption>): DataResult<List<Long>> = withContext(ioDispatcher) {
        return@withContext when(val result = localDataSource.insertAnswerOptions(answerOptions.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Single answer option insert; the id is forwarded.
     */
    override suspend fun insertAnswerOption(answerOption: AnswerOption): DataResult<Long> = withContext(ioDispatcher) {
        return@withContext when(val result = localDataSource.insertAnswerOption(answerOption.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Bulk update; the count is forwarded.
     */
    override suspend fun updateAnswerOptions(answerOptions: List<AnswerOption>): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when(val result = localDataSource.updateAnswerOptions(answerOptions.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Single update; 0 rows is still a success.
     */
    override suspend fun updateAnswerOption(answerOption: AnswerOption): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when(val result = localDataSource.updateAnswerOption(answerOption.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Bulk upsert handled by the local layer.
     */
    override suspend fun upsertAnswerOptions(answerOptions: List<AnswerOption>): DataResult<List<Long>> = withContext(ioDispatcher) {
        return@withContext when(val result = localDataSource.upsertAnswerOptions(answerOptions.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Single upsert handled by the local layer.
     */
    override suspend fun upsertAnswerOption(answerOption: AnswerOption): DataResult<Long> = withContext(ioDispatcher) {
        return@withContext when(val result = localDataSource.upsertAnswerOption(answerOption.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Deletes the given answer options by converted models.
     */
    override suspend fun deleteAnswerOptions(answerOptions: List<AnswerOption>): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when(val result = localDataSource.deleteAnswerOptions(answerOptions.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Deletes all answer options of one question, keyed by questionId.
     */
    override suspend fun deleteAnswerOptionsByQuestionId(questionId: Long): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when(val result = localDataSource.deleteAnswerOptionsByQuestionId(questionId)) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Deletes one answer option by model.
     */
    override suspend fun deleteAnswerOption(answerOption: AnswerOption): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when(val result = localDataSource.deleteAnswerOption(answerOption.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Deletes one answer option by id.
     */
    override suspend fun deleteAnswerOptionById(id: Long): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when(val result = localDataSource.deleteAnswerOptionById(id)) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Reads all answer options and converts each.
     */
    override suspend fun getAnswerOptions(): DataResult<List<AnswerOption>> = withContext(ioDispatcher) {
        return@withContext when(val result = localDataSource.getAnswerOptions()) {
            is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Lists the answer options of one question.
     */
    override suspend fun getAnswerOptionsByQuestionId(questionId: Long): DataResult<List<AnswerOption>> = withContext(ioDispatcher) {
        return@withContext when(val result = localDataSource.getAnswerOptionsByQuestionId(questionId)) {
            is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }


    /**
     * Reads one answer option by id; a lookup error is mapped.
     */
    override suspend fun getAnswerOptionById(id: Long): DataResult<AnswerOption> = withContext(ioDispatcher)
    {
        when(val localResult = localDataSource.getAnswerOptionById(id)) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
            is LocalResult.Success -> DataResult.Success(localResult.data.asDataModel())
        }
    }

    /**
     * Rebuilds each answer option with its translations; an empty map gives an empty success list.
     */
    override suspend fun getAnswerOptionsWithTranslations(): DataResult<List<AnswerOption>> = withContext(ioDispatcher)
    {
        when(val localResult = localDataSource.getAnswerOptionsWithTranslations()) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
            is LocalResult.Success -> {
                val answerOptions = localResult.data.map { (answerOption, translations) ->
                    val answerOptionTemp = answerOption.asDataModel() // Mapea la respuesta local a una respuesta
                    // Añade las traducciones mapeadas a la respuesta
                    answerOptionTemp.translations.addAll(translations.map {
                        it.asDataModel()
                    })
                    answerOptionTemp // Devuelve la respuesta con las traducciones añadidas
                }
                DataResult.Success(answerOptions)
            }
        }
    }

    /**
     * Same rebuild, limited to one question by the local query.
     */
    override suspend fun getAnswerOptionsWithTranslationsByQuestionId(questionId: Long): DataResult<List<AnswerOption>> = withContext(ioDispatcher)
    {
        when(val localResult = localDataSource.getAnswerOptionsWithTranslationsByQuestionId(questionId)) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
            is LocalResult.Success -> {
                val answerOptions = localResult.data.map { (answerOption, translations) ->
                    val answerOptionTemp = answerOption.asDataModel() // Mapea la respuesta local a una respuesta
                    // Añade las traducciones mapeadas a la respuesta
                    answerOptionTemp.translations.addAll(translations.map {
                        it.asDataModel()
                    })
                    answerOptionTemp // Devuelve la respuesta con las traducciones añadidas
                }
                DataResult.Success(answerOptions)
            }
        }
    }

    /**
     * Same rebuild, with the language filter applied by the local query.
     */
    override suspend fun getAnswerOptionsWithTranslationsByLanguageId(languageId: Long): DataResult<List<AnswerOption>> = withContext(ioDispatcher)
    {
        when(val localResult = localDataSource.getAnswerOptionsWithTranslationsByLanguageId(languageId)) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
            is LocalResult.Success -> {
                val answerOptions = localResult.data.map { (answerOption, translations) ->
                    val answerOptionTemp = answerOption.asDataModel() // Mapea la respuesta local a una respuesta
                    // Añade las traducciones mapeadas a la respuesta
                    answerOptionTemp.translations.addAll(translations.map {
                        it.asDataModel()
                    })
                    answerOptionTemp // Devuelve la respuesta con las traducciones añadidas
                }
                DataResult.Success(answerOptions)
            }
        }
    }

    /**
     * Combines question and language filters; the rebuild is unchanged.
     */
    override suspend fun getAnswerOptionsWithTranslationsByQuestionIdAndLanguageId(questionId: Long, languageId: Long): DataResult<List<AnswerOption>> = withContext(ioDispatcher)
    {
        when(val localResult = localDataSource.getAnswerOptionsWithTranslationsByQuestionIdAndLanguageId(questionId, languageId)) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
            is LocalResult.Success -> {
                val answerOptions = localResult.data.map { (answerOption, translations) ->
                    val answerOptionTemp = answerOption.asDataModel() // Mapea la respuesta local a una respuesta
                    // Añade las traducciones mapeadas a la respuesta
                    answerOptionTemp.translations.addAll(translations.map {
                        it.asDataModel()
                    })
                    answerOptionTemp // Devuelve la respuesta con las traducciones añadidas
                }
                DataResult.Success(answerOptions)
            }
        }
    }

    /**
     * Rebuilds every entry, then keeps only the first.
     */
    override suspend fun getAnswerOptionWithTranslationsById(id: Long): DataResult<AnswerOption> = withContext(ioDispatcher)
    {
        when(val localResult = localDataSource.getAnswerOptionWithTranslationsById(id)) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
            is LocalResult.Success -> {
                val answerOptions = localResult.data.map { (answerOption, translations) ->
                    val answerOptionTemp = answerOption.asDataModel() // Mapea la respuesta local a una respuesta
                    // Añade las traducciones mapeadas a la respuesta
                    answerOptionTemp.translations.addAll(translations.map {
                        it.asDataModel()
                    })
                    answerOptionTemp // Devuelve la respuesta con las traducciones añadidas
                }
                // A successful but empty map becomes LOADING_MODEL_ERROR instead of a Success
                // without an answer option.
                if (answerOptions.isNotEmpty())
                {
                    DataResult.Success(answerOptions[0])
                }
                else
                {
                    getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                }
            }
        }

    }


    /**
     * Converts each entry's translations, attaches them with also, and returns the first option or
     * LOADING_MODEL_ERROR.
     */
    override suspend fun getAnswerOptionWithTranslationByAnswerOptionIdAndLanguageId(
        answerOptionId: Long,
        languageId: Long
    ): DataResult<AnswerOption> {
        return withContext(ioDispatcher) {
            when (val result =
                localDataSource.getAnswerOptionWithTranslationByAnswerOptionIdAndLanguageId(
                    answerOptionId,
                    languageId
                )) {
                is LocalResult.Success -> {
                    val answerOptionList = result.data.map { entry ->
                        val answerOptionTranslationDataList =
                            entry.value.map { answerOptionTranslation ->
                                answerOptionTranslation.asDataModel()
                            }
                        entry.key.asDataModel().also {
                            it.translations.addAll(
                                answerOptionTranslationDataList
                            )
                        }
                    }
                    if (answerOptionList.isNotEmpty())
                        DataResult.Success(answerOptionList[0])
                    else getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                }

                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Runs the InsertAnswerOptionTranslations helper object on the IO dispatcher and returns its
     * result.
     */
    override suspend fun insertAnswerOptionTranslations(answerOptionTranslations: List<AnswerOptionTranslation>): DataResult<List<Long>> {
        return withContext(ioDispatcher) {
            // this@DataSourceImpl is required because inside withContext a bare this is the
            // CoroutineScope receiver, not this class.
            InsertAnswerOptionTranslations(answerOptionTranslations, this@DataSourceImpl).execute()
        }
    }

    /**
     * Builds an InsertAnswerOptionTranslation helper with this instance and runs execute on the IO
     * dispatcher.
     */
    override suspend fun insertAnswerOptionTranslation(answerOptionTranslation: AnswerOptionTranslation): DataResult<Long> {
        return withContext(ioDispatcher) {
            InsertAnswerOptionTranslation(answerOptionTranslation, this@DataSourceImpl).execute()
        }
    }

    /**
     * Delegates to the package-level updateAnswerOptionTranslations through its alias.
     */
    override suspend fun updateAnswerOptionTranslations(answerOptionTranslations: List<AnswerOptionTranslation>): DataResult<Int> {
        return withContext(ioDispatcher) {
            updateAnswerOptionTranslationsBlock(answerOptionTranslations)
        }
    }

    /**
     * Delegates to the aliased updateAnswerOptionTranslation.
     */
    override suspend fun updateAnswerOptionTranslation(answerOptionTranslation: AnswerOptionTranslation): DataResult<Int> {
        return withContext(ioDispatcher) {
            updateAnswerOptionTranslationBlock(answerOptionTranslation)
        }
    }

    /**
     * Runs a DataSourceImplUpsertAnswerOptionTranslations helper built with this instance on the
     * IO dispatcher.
     */
    override suspend fun upsertAnswerOptionTranslations(answerOptionTranslations: List<AnswerOptionTranslation>): DataResult<List<Long>> {
        return withContext(ioDispatcher) {
            // The trailing () calls the helper through its invoke operator.
            DataSourceImplUpsertAnswerOptionTranslations(answerOptionTranslations, this@DataSourceImpl)()
        }
    }

    /**
     * Builds the single-item upsert helper with this instance and invokes it.
     */
    override suspend fun upsertAnswerOptionTranslation(answerOptionTranslation: AnswerOptionTranslation): DataResult<Long> {
        return withContext(ioDispatcher) {
            DataSourceImplUpsertAnswerOptionTranslation(answerOptionTranslation, this@DataSourceImpl)()
        }
    }

    /**
     * Delegates to the package-level deleteAnswerOptionTranslations through its alias.
     */
    override suspend fun deleteAnswerOptionTranslations(answerOptionTranslations: List<AnswerOptionTranslation>): DataResult<Int> {
        return withContext(ioDispatcher) {
            deleteAnswerOptionTranslationsBlock(answerOptionTranslations)
        }
    }

    /**
     * Deletes all translations of one answer option, inline.
     */
    override suspend fun deleteAnswerOptionTranslationsByAnswerOptionId(answerOptionId: Long): DataResult<Int> {
        return withContext(ioDispatcher) {
            when (val localResult =
                localDataSource.deleteAnswerOptionTranslationsByAnswerOptionId(answerOptionId)) {
                is LocalResult.Success -> {
                    DataResult.Success(localResult.data)
                }

                is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
            }
        }
    }

    /**
     * Delegates to the aliased deleteAnswerOptionTranslation.
     */
    override suspend fun deleteAnswerOptionTranslation(answerOptionTranslation: AnswerOptionTranslation): DataResult<Int> {
        return withContext(ioDispatcher) {
            deleteAnswerOptionTranslationBlock(answerOptionTranslation)
        }
    }

    /**
     * Deletes by the composite key of answer option and language, inline.
     */
    override suspend fun deleteAnswerOptionTranslationByAnswerOptionIdAndLanguageId(
        answerOptionId: Long,
        languageId: Long
    ): DataResult<Int> {
        return withContext(ioDispatcher) {
            when (val localResult =
                localDataSource.deleteAnswerOptionTranslationByAnswerOptionIdAndLanguageId(
                    answerOptionId,
                    languageId
                )) {
                is LocalResult.Success -> {
                    DataResult.Success(localResult.data)
                }

                is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
            }
        }
    }

    /**
     * Reads all answer option translations and converts each.
     */
    override suspend fun getAnswerOptionTranslations(): DataResult<List<AnswerOptionTranslation>> {
        return withContext(ioDispatcher) {
            when (val localResult = localDataSource.getAnswerOptionTranslations()) {
                is LocalResult.Success -> {
                    val answerOptionTranslationDataList =
                        localResult.data.map { answerOptionTranslation ->
                            answerOptionTranslation.asDataModel()
                        }
                    DataResult.Success(answerOptionTranslationDataList)
                }

                is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
            }
        }
    }

    /**
     * Lists the translations of one answer option.
     */
    override suspend fun getAnswerOptionTranslationsByAnswerOptionId(answerOptionId: Long): DataResult<List<AnswerOptionTranslation>> {
        return withContext(ioDispatcher) {
            when (val localResult =
                localDataSource.getAnswerOptionTranslationsByAnswerOptionId(answerOptionId)) {
                is LocalResult.Success -> {
                    val answerOptionTranslationDataList =
                        localResult.data.map { answerOptionTranslation ->
                            answerOptionTranslation.asDataModel()
                        }
                    DataResult.Success(answerOptionTranslationDataList)
                }

                is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
            }
        }
    }


    /**
     * Reads one translation by composite key; a lookup error is mapped.
     */
    override suspend fun getAnswerOptionTranslationByAnswerOptionIdAndLanguageId(
        answerOptionId: Long,
        languageId: Long
    ): DataResult<AnswerOptionTranslation> = withContext(ioDispatcher) {
        when (val result = localDataSource.getAnswerOptionTranslationByAnswerOptionIdAndLanguageId(
            answerOptionId,languageId
        )) {
            is LocalResult.Success -> DataResult.Success(result.data.asDataModel())
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * User writes pass named arguments to the local layer; the id list is forwarded.
     */
    override suspend fun insertUsers(users: List<User>): DataResult<List<Long>> = withContext(ioDispatcher) {
        when (val result = localDataSource.insertUsers(
            users = users.map { it.asLocalModel() }
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Single user insert; the new id is forwarded.
     */
    override suspend fun insertUser(user: User): DataResult<Long> {
        return withContext(ioDispatcher) {
            when (val result = localDataSource.insertUser(
                user = user.asLocalModel()
            )) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Bulk user update; the count is forwarded.
     */
    override suspend fun updateUsers(users: List<User>): DataResult<Int> = withContext(ioDispatcher) {
        when (val result = localDataSource.updateUsers(
            users = users.map { it.asLocalModel() }
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Single user update; 0 rows is still a success.
     */
    override suspend fun updateUser(user: User): DataResult<Int> = withContext(ioDispatcher) {
        when (val result = localDataSource.updateUser(
            user = user.asLocalModel()
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Bulk user upsert handled by the local layer.
     */
    override suspend fun upsertUsers(users: List<User>): DataResult<List<Long>> = withContext(ioDispatcher) {
        when (val result = localDataSource.upsertUsers(
            users = users.map { it.asLocalModel() }
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Single user upsert handled by the local layer.
     */
    override suspend fun upsertUser(user: User): DataResult<Long> = withContext(ioDispatcher) {
        when (val result = localDataSource.upsertUser(
            user = user.asLocalModel()
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Deletes the given users by converted models; rows tied to a user are not touched here.
     */
    override suspend fun deleteUsers(users: List<User>): DataResult<Int> = withContext(ioDispatcher) {
        when (val result = localDataSource.deleteUsers(
            users = users.map { it.asLocalModel() }
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Deletes one user by model.
     */
    override suspend fun deleteUser(user : User): DataResult<Int> = withContext(ioDispatcher) {
        when (val result = localDataSource.deleteUser(
            user = user.asLocalModel()
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Deletes one user by id.
     */
    override suspend fun deleteUserById(id: Long): DataResult<Int> = withContext(ioDispatcher) {
        when (val result =localDataSource.deleteUserById(
            id = id
        )) {
            is LocalResult.Success ->  DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Reads all users and converts each.
     */
    override suspend fun getUsers(): DataResult<List<User>> = withContext(ioDispatcher) {
        when (val result = localDataSource.getUsers())
        {
            is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Reads one user by id; a lookup error is mapped.
     */
    override suspend fun getUserById(id: Long): DataResult<User> = withContext(ioDispatcher) {
        when (val result = localDataSource.getUserById(
            id = id
        )) {
            is LocalResult.Success -> DataResult.Success(result.data.asDataModel())
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Download writes follow the convert, call and map pattern; the id list is forwarded.
     */
    override suspend fun insertDownloads(downloads: List<Download>): DataResult<List<Long>> = withContext(ioDispatcher) {
        when (val result = localDataSource.insertDownloads(
            downloads = downloads.map { it.asLocalModel() }
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Single download insert; the id is forwarded.
     */
    override suspend fun insertDownload(download: Download): DataResult<Long> = withContext(ioDispatcher) {
        when (val result = localDataSource.insertDownload(
            download = download.asLocalModel()
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Bulk download update; the count is forwarded.
     */
    override suspend fun updateDownloads(downloads: List<Download>): DataResult<Int> = withContext(ioDispatcher) {
        when (val result = localDataSource.updateDownloads(
            downloads = downloads.map { it.asLocalModel() }
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Single download update; 0 rows is still a success.
     */
    override suspend fun updateDownload(download: Download): DataResult<Int> = withContext(ioDispatcher) {
        when (val result = localDataSource.updateDownload(
            download = download.asLocalModel()
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Bulk download upsert handled by the local layer.
     */
    override suspend fun upsertDownloads(downloads: List<Download>): DataResult<List<Long>> = withContext(ioDispatcher) {
        when (val result = localDataSource.upsertDownloads(
            downloads = downloads.map { it.asLocalModel() }
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Single download upsert handled by the local layer.
     */
    override suspend fun upsertDownload(download: Download): DataResult<Long> = withContext(ioDispatcher) {
        when (val result = localDataSource.upsertDownload(
            download = download.asLocalModel()
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Deletes the given downloads by converted models.
     */
    override suspend fun deleteDownloads(downloads: List<Download>): DataResult<Int> = withContext(ioDispatcher) {
        when (val result = localDataSource.deleteDownloads(
            downloads = downloads.map { it.asLocalModel() }
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Deletes every download of one user, keyed by userId.
     */
    override suspend fun deleteDownloadsByUserId(userId: Long): DataResult<Int> = withContext(ioDispatcher) {
        when (val result = localDataSource.deleteDownloadsByUserId(
            userId = userId
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Deletes every download of one version, keyed by versionId.
     */
    override suspend fun deleteDownloadsByVersionId(versionId: Long): DataResult<Int> = withContext(ioDispatcher) {
        when (val result = localDataSource.deleteDownloadsByVersionId(
            versionId = versionId
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Deletes one download by model.
     */
    override suspend fun deleteDownload(download: Download): DataResult<Int> = withContext(ioDispatcher) {
        when (val result = localDataSource.deleteDownload(
            download = download.asLocalModel()
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }


    /**
     * Deletes one download by id.
     */
    override suspend fun deleteDownloadById(id: Long): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.deleteDownloadById(id)) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    /**
     * Reads all downloads and converts each.
     */
    override suspend fun getDownloads(): DataResult<List<Download>> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.getDownloads()) {
            is LocalResult.Success -> DataResult.Success(data = result.data.map { it.asDataModel() })
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    /**
     * Lists downloads of one user.
     */
    override suspend fun getDownloadsByUserId(userId: Long): DataResult<List<Download>> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.getDownloadsByUserId(userId = userId)) {
            is LocalResult.Success -> DataResult.Success(data = result.data.map { it.asDataModel() })
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    /**
     * Lists downloads of one version.
     */
    override suspend fun getDownloadsByVersionId(versionId: Long): DataResult<List<Download>> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.getDownloadsByVersionId(versionId = versionId)) {
            is LocalResult.Success -> DataResult.Success(data = result.data.map { it.asDataModel() })
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    /**
     * Reads one download by id; a lookup error is mapped.
     */
    override suspend fun getDownloadById(id: Long): DataResult<Download> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.getDownloadById(id)) {
            is LocalResult.Success -> DataResult.Success(data = result.data.asDataModel())
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    /**
     * Session writes follow the convert, call and map pattern; the id list is forwarded.
     */
    override suspend fun insertSessions(sessions: List<Session>): DataResult<List<Long>> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.insertSessions(sessions.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    /**
     * Single session insert; the id is forwarded.
     */
    override suspend fun insertSession(session: Session): DataResult<Long> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.insertSession(session.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    /**
     * Bulk session update; the count is forwarded.
     */
    override suspend fun updateSessions(sessions: List<Session>): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.updateSessions(sessions.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    /**
     * Single session update; 0 rows is still a success.
     */
    override suspend fun updateSession(session: Session): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.updateSession(session.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    /**
     * Bulk session upsert handled by the local layer.
     */
    override suspend fun upsertSessions(sessions: List<Session>): DataResult<List<Long>> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.upsertSessions(sessions.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    /**
     * Single session upsert handled by the local layer.
     */
    override suspend fun upsertSession(session: Session): DataResult<Long> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.upsertSession(session.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    /**
     * Deletes the given sessions by converted models.
     */
    override suspend fun deleteSessions(sessions: List<Session>): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.deleteSessions(sessions.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    /**
     * Deletes every session of one user, keyed by userId.
     */
    override suspend fun deleteSessionsByUserId(userId: Long): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.deleteSessionsByUserId(userId)) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    /**
     * Deletes one session by model.
     */
    override suspend fun deleteSession(session: Session): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.deleteSession(session.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    /**
     * Deletes one session by id.
     */
    override suspend fun deleteSessionById(id: Long): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.deleteSessionById(id)) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }


    /**
     * Reads all sessions and converts each.
     */
    override suspend fun getSessions(): DataResult<List<Session>> = withContext(ioDispatcher) {
        when (val result = localDataSource.getSessions()) {
            is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Lists the sessions of one user.
     */
    override suspend fun getSessionsByUserId(userId: Long): DataResult<List<Session>> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getSessionsByUserId(userId)) {
                is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

    /**
     * Reads one session by id; a lookup error is mapped.
     */
    override suspend fun getSessionById(id: Long): DataResult<Session> = withContext(ioDispatcher) {
        when (val result = localDataSource.getSessionById(id)) {
            is LocalResult.Success -> DataResult.Success(result.data.asDataModel())
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Delegates the bulk insert to insertViewedItemsResult on the IO dispatcher.
     */
    override suspend fun insertViewedItems(viewedItems: List<ViewedItem>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            insertViewedItemsResult(viewedItems)
        }

    /**
     * Delegates the single insert to insertViewedItemResult.
     */
    override suspend fun insertViewedItem(viewedItem: ViewedItem): DataResult<Long> =
        withContext(ioDispatcher) {
            insertViewedItemResult(viewedItem)
        }

    /**
     * Runs a DataSourceImplUpdateViewedItems helper built with this instance.
     */
    override suspend fun updateViewedItems(viewedItems: List<ViewedItem>): DataResult<Int> =
        withContext(ioDispatcher) {
            // The helper is called through its invoke operator.
            DataSourceImplUpdateViewedItems(viewedItems, this@DataSourceImpl)()
        }

    /**
     * Same helper pattern for a single viewed item update.
     */
    override suspend fun updateViewedItem(viewedItem: ViewedItem): DataResult<Int> =
        withContext(ioDispatcher) {
            DataSourceImplUpdateViewedItem(viewedItem, this@DataSourceImpl)()
        }

    /**
     * Delegates to the package-level upsertViewedItems through its alias upsertViewedItemsWork.
     */
    override suspend fun upsertViewedItems(viewedItems: List<ViewedItem>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            upsertViewedItemsWork(viewedItems)
        }

    /**
     * Delegates to the aliased upsertViewedItem.
     */
    override suspend fun upsertViewedItem(viewedItem: ViewedItem): DataResult<Long> =
        withContext(ioDispatcher) {
            upsertViewedItemWork(viewedItem)
        }

    /**
     * Runs a DeleteViewedItems helper built with this instance.
     */
    override suspend fun deleteViewedItems(viewedItems: List<ViewedItem>): DataResult<Int> =
        withContext(ioDispatcher) {
            // The helper is run through execute, not through invoke as with the update helpers.
            DeleteViewedItems(viewedItems, this@DataSourceImpl).execute()
        }

    /**
     * Deletes all viewed items of one session, inline.
     */
    override suspend fun deleteViewedItemsBySessionId(sessionId: Long): DataResult<Int> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.deleteViewedItemsBySessionId(sessionId)) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

    /**
     * Runs a DeleteViewedItem helper for a single item.
     */
    override suspend fun deleteViewedItem(viewedItem: ViewedItem): DataResult<Int> =
        withContext(ioDispatcher) {
            DeleteViewedItem(viewedItem, this@DataSourceImpl).execute()
        }

    /**
     * Deletes one viewed item by id, inline.
     */
    override suspend fun deleteViewedItemById(id: Long): DataResult<Int> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.deleteViewedItemById(id)) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

    /**
     * Reads all viewed items and converts each.
     */
    override suspend fun getViewedItems(): DataResult<List<ViewedItem>> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getViewedItems()) {
                is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

    /**
     * Lists viewed items of one session.
     */
    override suspend fun getViewedItemsBySessionId(sessionId: Long): DataResult<List<ViewedItem>> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getViewedItemsBySessionId(sessionId)) {
                is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }


    /**
     * Reads one viewed item by id; a lookup error is mapped.
     */
    override suspend fun getViewedItemById(id: Long): DataResult<ViewedItem> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.getViewedItemById(id)) {
            is LocalResult.Success -> DataResult.Success(result.data.asDataModel())
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Delegates the bulk insert to insertConcludedItemsResult on the IO dispatcher.
     */
    override suspend fun insertConcludedItems(concludedItems: List<ConcludedItem>): DataResult<List<Long>> = withContext(ioDispatcher) {
        return@withContext insertConcludedItemsResult(concludedItems)
    }

    /**
     * Delegates the single insert to insertConcludedItemResult.
     */
    override suspend fun insertConcludedItem(concludedItem: ConcludedItem): DataResult<Long> = withContext(ioDispatcher) {
        return@withContext insertConcludedItemResult(concludedItem)
    }

    /**
     * Delegates to the package-level updateConcludedItems through its alias.
     */
    override suspend fun updateConcludedItems(concludedItems: List<ConcludedItem>): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext updateConcludedItemsBlock(concludedItems)
    }

    /**
     * Delegates to the aliased updateConcludedItem.
     */
    override suspend fun updateConcludedItem(concludedItem: ConcludedItem): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext updateConcludedItemBlock(concludedItem)
    }

    /**
     * Delegates to the package-level upsertConcludedItems through its alias.
     */
    override suspend fun upsertConcludedItems(concludedItems: List<ConcludedItem>): DataResult<List<Long>> = withContext(ioDispatcher) {
        return@withContext upsertConcludedItemsBlock(concludedItems)
    }

    /**
     * Runs a DataSourceImplUpsertConcludedItem helper built with this instance.
     */
    override suspend fun upsertConcludedItem(concludedItem: ConcludedItem): DataResult<Long> = withContext(ioDispatcher) {
        // Invoked with (), so the helper's invoke operator produces the result.
        return@withContext DataSourceImplUpsertConcludedItem(concludedItem, this@DataSourceImpl)()
    }

    /**
     * Delegates to the package-level deleteConcludedItems through its alias.
     */
    override suspend fun deleteConcludedItems(concludedItems: List<ConcludedItem>): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext deleteConcludedItemsBlock(concludedItems)
    }

    /**
     * Deletes every concluded item of one user, inline.
     */
    override suspend fun deleteConcludedItemsByUserId(userId: Long): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.deleteConcludedItemsByUserId(userId)) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Delegates to the aliased deleteConcludedItem.
     */
    override suspend fun deleteConcludedItem(concludedItem: ConcludedItem): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext deleteConcludedItemBlock(concludedItem)
    }

    /**
     * Deletes one concluded item by id, inline.
     */
    override suspend fun deleteConcludedItemById(id: Long): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.deleteConcludedItemById(id)) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Reads all concluded items and converts each.
     */
    override suspend fun getConcludedItems(): DataResult<List<ConcludedItem>> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.getConcludedItems()) {
            is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Lists concluded items of one user.
     */
    override suspend fun getConcludedItemsByUserId(userId: Long): DataResult<List<ConcludedItem>> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.getConcludedItemsByUserId(userId)) {
            is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Reads one concluded item by id; a lookup error is mapped.
     */
    override suspend fun getConcludedItemById(id: Long): DataResult<ConcludedItem> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.getConcludedItemById(id)) {
            is LocalResult.Success -> DataResult.Success(result.data.asDataModel())
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Delegates the bulk insert to insertFavoriteItemsResult.
     */
    override suspend fun insertFavoriteItems(favoriteItems: List<FavoriteItem>): DataResult<List<Long>> = withContext(ioDispatcher) {
        return@withContext insertFavoriteItemsResult(favoriteItems)
    }

    /**
     * Delegates the single insert to insertFavoriteItemResult.
     */
    override suspend fun insertFavoriteItem(favoriteItem: FavoriteItem): DataResult<Long> = withContext(ioDispatcher) {
        return@withContext insertFavoriteItemResult(favoriteItem)
    }

    /**
     * Delegates the bulk update to suspendUpdateFavoriteItems.
     */
    override suspend fun updateFavoriteItems(favoriteItems: List<FavoriteItem>): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext suspendUpdateFavoriteItems(favoriteItems)
    }

    /**
     * Delegates the single update to suspendUpdateFavoriteItem.
     */
    override suspend fun updateFavoriteItem(favoriteItem: FavoriteItem): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext suspendUpdateFavoriteItem(favoriteItem)
    }

    /**
     * Delegates to the package-level upsertFavoriteItems through its alias.
     */
    override suspend fun upsertFavoriteItems(favoriteItems: List<FavoriteItem>): DataResult<List<Long>> = withContext(ioDispatcher) {
        return@withContext upsertFavoriteItemsBlock(favoriteItems)
    }

    /**
     * Delegates to the aliased upsertFavoriteItem.
     */
    override suspend fun upsertFavoriteItem(favoriteItem: FavoriteItem): DataResult<Long> = withContext(ioDispatcher) {
        return@withContext upsertFavoriteItemBlock(favoriteItem)
    }

    /**
     * Delegates the bulk delete to deleteLocalFavoriteItems.
     */
    override suspend fun deleteFavoriteItems(favoriteItems: List<FavoriteItem>): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext deleteLocalFavoriteItems(favoriteItems)
    }


    /**
     * Deletes every favorite of one user, inline.
     */
    override suspend fun deleteFavoriteItemsByUserId(userId: Long): DataResult<Int> =
        withContext(ioDispatcher) {

            when (val response = localDataSource.deleteFavoriteItemsByUserId(userId)) {
                is LocalResult.Success -> DataResult.Success(data = response.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(
                    error = response.localError
                )
            }
        }

    /**
     * Delegates the single delete to deleteLocalFavoriteItem.
     */
    override suspend fun deleteFavoriteItem(favoriteItem: FavoriteItem): DataResult<Int> =
        withContext(ioDispatcher) {
            deleteLocalFavoriteItem(favoriteItem)
        }

    /**
     * Deletes one favorite by id, inline.
     */
    override suspend fun deleteFavoriteItemById(id: Long): DataResult<Int> =
        withContext(ioDispatcher) {

            when (val response = localDataSource.deleteFavoriteItemById(id)) {
                is LocalResult.Success -> DataResult.Success(data = response.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(
                    error = response.localError
                )
            }
        }

    /**
     * Reads all favorites and converts each.
     */
    override suspend fun getFavoriteItems(): DataResult<List<FavoriteItem>> =
        withContext(ioDispatcher) {

            when (val response = localDataSource.getFavoriteItems()) {
                is LocalResult.Success -> DataResult.Success(data = response.data.map { it.asDataModel() })
                is LocalResult.Error -> getDataResultErrorFromLocalError(
                    error = response.localError
                )
            }
        }

    /**
     * Lists favorites of one user.
     */
    override suspend fun getFavoriteItemsByUserId(userId: Long): DataResult<List<FavoriteItem>> =
        withContext(ioDispatcher) {

            when (val response = localDataSource.getFavoriteItemsByUserId(userId)) {
                is LocalResult.Success -> DataResult.Success(data = response.data.map { it.asDataModel() })
                is LocalResult.Error -> getDataResultErrorFromLocalError(
                    error = response.localError
                )
            }
        }

    /**
     * Reads one favorite by id; a lookup error is mapped.
     */
    override suspend fun getFavoriteItemById(id: Long): DataResult<FavoriteItem> =
        withContext(ioDispatcher) {

            when (val response = localDataSource.getFavoriteItemById(id)) {
                is LocalResult.Success -> DataResult.Success(data = response.data.asDataModel())
                is LocalResult.Error -> getDataResultErrorFromLocalError(
                    error = response.localError
                )
            }
        }

    /**
     * Reads the favorite that links one item to one user; both ids are Long, so the argument order
     * itemId, userId must match the local method.
     */
    override suspend fun getFavoriteItemByItemIdAndUserId(
        itemId: Long,
        userId: Long
    ): DataResult<FavoriteItem> =
        withContext(ioDispatcher) {

            when (val response = localDataSource.getFavoriteItemByItemIdAndUserId(itemId, userId)) {
                is LocalResult.Success -> DataResult.Success(data = response.data.asDataModel())
                is LocalResult.Error -> getDataResultErrorFromLocalError(
                    error = response.localError
                )
            }
        }

    /**
     * Delegates to the package-level insertQuestionsAnswered through its alias.
     */
    override suspend fun insertQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            insertQuestionsAnsweredBlock(questionsAnswered)
        }

    /**
     * Delegates to the aliased insertQuestionAnswered.
     */
    override suspend fun insertQuestionAnswered(questionAnswered: QuestionAnswered): DataResult<Long> =
        withContext(ioDispatcher) {
            insertQuestionAnsweredBlock(questionAnswered)
        }

    /**
     * Delegates to the aliased updateQuestionsAnswered.
     */
    override suspend fun updateQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): DataResult<Int> =
        withContext(ioDispatcher) {
            updateQuestionsAnsweredBlock(questionsAnswered)
        }

    /**
     * Delegates the single update to updateQuestionAnsweredResult.
     */
    override suspend fun updateQuestionAnswered(questionAnswered: QuestionAnswered): DataResult<Int> =
        withContext(ioDispatcher) {
            updateQuestionAnsweredResult(questionAnswered)
        }

    /**
     * Delegates to the aliased upsertQuestionsAnswered.
     */
    override suspend fun upsertQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            upsertQuestionsAnsweredBlock(questionsAnswered)
        }

    /**
     * Delegates the single upsert to upsertQuestionAnsweredResult.
     */
    override suspend fun upsertQuestionAnswered(questionAnswered: QuestionAnswered): DataResult<Long> =
        withContext(ioDispatcher) {
            upsertQuestionAnsweredResult(questionAnswered)
        }

    /**
     * Delegates to the aliased deleteQuestionsAnswered.
     */
    override suspend fun deleteQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): DataResult<Int> =
        withContext(ioDispatcher) {
            deleteQuestionsAnsweredBlock(questionsAnswered)
        }

    /**
     * Deletes every answered question of one user, inline.
     */
    override suspend fun deleteQuestionsAnsweredByUserId(userId: Long): DataResult<Int> =
        withContext(ioDispatcher) {

            when (val response = localDataSource.deleteQuestionsAnsweredByUserId(userId)) {
                is LocalResult.Success -> DataResult.Success(data = response.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(
                    error = response.localError
                )
            }
        }


    /**
     * Fetches content from the remote source and converts it into an Organization. languageCode
     * and apiKey go to the remote call, while languageId is only passed to asDataModel; nothing is
     * written to the local store here.
     */
    override suspend fun loadData(
        languageId: Long,
        languageCode: String,
        apiKey: String
    ): DataResult<Organization> {
        return withContext(ioDispatcher) {
            // Remote failures are mapped by getDataResultErrorFromRemoteError, not by the local
            // mapper.
            when (val result = remoteDataSource.loadData(languageCode, apiKey)) {
                is RemoteResult.Success -> DataResult.Success(result.data.asDataModel(languageId))
                is RemoteResult.Error -> getDataResultErrorFromRemoteError(result.remoteError)
            }
        }
    }

    /**
     * Maps each remote error one-to-one onto the DataSource error of the same name; as a when
     * expression with no else it must list every RemoteError, so a new remote error needs a branch
     * here.
     */
    private fun getDataResultErrorFromRemoteError(error: RemoteDataSource.RemoteError): DataResult.Error {
        return when (error) {
            RemoteDataSource.RemoteError.EMPTY_DATA_ERROR -> DataResult.Error(DataSource.Error.EMPTY_DATA_ERROR)
            RemoteDataSource.RemoteError.BAD_REQUEST_ERROR -> DataResult.Error(DataSource.Error.BAD_REQUEST_ERROR)
            RemoteDataSource.RemoteError.WRONG_PARAMETER_SPECIFICATION_ERROR ->
                DataResult.Error(
                    DataSource.Error.WRONG_PARAMETER_SPECIFICATION_ERROR
                )
            RemoteDataSource.RemoteError.NETWORK_CONNECTION_ERROR ->
                DataResult.Error(
                    DataSource.Error.NETWORK_CONNECTION_ERROR
                )
            RemoteDataSource.RemoteError.PARSE_DATA_ERROR -> DataResult.Error(DataSource.Error.PARSE_DATA_ERROR)
            RemoteDataSource.RemoteError.UNKNOWN_ERROR -> DataResult.Error(DataSource.Error.UNKNOWN_ERROR)
        }
    }

    /**
     * Fetches a file by name from the remote source and returns the stream as is; this method
     * neither reads nor closes it, so closing it is left to the caller.
     */
    override suspend fun loadFile(
        filename: String
    ): DataResult<InputStream> {
        return withContext(ioDispatcher) {
            when (val result = remoteDataSource.loadFile(filename)) {
                is RemoteResult.Success -> DataResult.Success(result.data)
                is RemoteResult.Error -> getDataResultErrorFromRemoteError(result.remoteError)
            }
        }
    }

    /**
     * Deletes one answered question by its converted model; the count is forwarded.
     */
    override suspend fun deleteQuestionAnswered(
        questionAnswered: QuestionAnswered
    ): DataResult<Int> {
        return withContext(ioDispatcher) {
            when (val result = localDataSource.deleteQuestionAnswered(questionAnswered.asLocalModel())) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Deletes one answered question by id.
     */
    override suspend fun deleteQuestionAnsweredById(
        id: Long
    ): DataResult<Int> {
        return withContext(ioDispatcher) {
            when (val result = localDataSource.deleteQuestionAnsweredById(id)) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Reads all answered questions and converts each.
     */
    override suspend fun getQuestionsAnswered(): DataResult<List<QuestionAnswered>> {
        return withContext(ioDispatcher) {
            when (val result = localDataSource.getQuestionsAnswered()) {
                is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Lists answered questions of one user.
     */
    override suspend fun getQuestionsAnsweredByUserId(
        userId: Long
    ): DataResult<List<QuestionAnswered>> {
        return withContext(ioDispatcher) {
            when (val result = localDataSource.getQuestionsAnsweredByUserId(userId)) {
                is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Reads one answered question by id; a lookup error is mapped.
     */
    override suspend fun getQuestionAnsweredById(
        id: Long
    ): DataResult<QuestionAnswered> {
        return withContext(ioDispatcher) {
            when (val result = localDataSource.getQuestionAnsweredById(id)) {
                is LocalResult.Success -> DataResult.Success(result.data.asDataModel())
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Central mapping from local errors to DataSource errors, used by nearly every method. Several
     * local errors share a data error: MODEL_NOT_FOUND and LOADING_MODEL_ERROR both become
     * LOADING_MODEL_ERROR, so callers cannot tell a missing row from a failed read. It is internal
     * so other code in the module can reach it.
     */
    internal fun getDataResultErrorFromLocalError(error: LocalDataSource.LocalError): DataResult.Error {
        return when (error) {
            LocalDataSource.LocalError.CREATING_MODEL_ERROR -> DataResult.Error(DataSource.Error.CREATING_MODEL_ERROR)
            LocalDataSource.LocalError.UPDATING_MODEL_ERROR -> DataResult.Error(DataSource.Error.UPDATING_MODEL_ERROR)
            LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR ->
                DataResult.Error(
                    DataSource.Error.CREATING_OR_UPDATING_MODEL_ERROR
                )
            LocalDataSource.LocalError.DELETING_MODEL_ERROR -> DataResult.Error(DataSource.Error.DELETING_MODEL_ERROR)
            LocalDataSource.LocalError.LOADING_MODEL_ERROR -> DataResult.Error(DataSource.Error.LOADING_MODEL_ERROR)
            LocalDataSource.LocalError.UNKNOWN_ERROR -> DataResult.Error(DataSource.Error.UNKNOWN_ERROR)
            // Not-found becomes a loading error; no separate not-found value exists on the data
            // side.
            LocalDataSource.LocalError.MODEL_NOT_FOUND -> DataResult.Error(DataSource.Error.LOADING_MODEL_ERROR)
            // FAILED_INSERT and FAILED_UPDATE, which upsertVersionTranslation produces itself,
            // collapse into the generic create and update errors.
            LocalDataSource.LocalError.FAILED_INSERT -> DataResult.Error(DataSource.Error.CREATING_MODEL_ERROR)
            LocalDataSource.LocalError.FAILED_UPDATE -> DataResult.Error(DataSource.Error.UPDATING_MODEL_ERROR)
        }
    }

    @JvmName("getDataResultErrorFromLocalErrorReceiver")
    internal fun LocalDataSource.LocalError.getDataResultErrorFromLocalError(): DataResult.Error =
        getDataResultErrorFromLocalError(this)
}
