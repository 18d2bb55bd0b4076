package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.model.AnswerOption
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Data source implementation that maps local data source models to domain models.
 */
class DataSourceImpl(
    val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : DataSource {

    companion object {
        @Volatile
        private var INSTANCE: DataSource? = null
    }

    /**
     * The local call and the mapping run on the injected ioDispatcher, not the caller's
     * dispatcher. withContext suspends the caller and resumes it on its own context with the
     * result.
     */
    override suspend fun getAnswerOptionById(id: Long): DataResult<AnswerOption> = withContext(ioDispatcher)
    {
        // Every local error goes through getDataResultErrorFromLocalError, so all methods in this
        // class translate errors the same way.
        when(val localResult = localDataSource.getAnswerOptionById(id)) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
            is LocalResult.Success -> DataResult.Success(localResult.data.asDataModel())
        }
    }

    override suspend fun getAnswerOptionsWithTranslations(): DataResult<List<AnswerOption>> = withContext(ioDispatcher)
    {
        when(val localResult = localDataSource.getAnswerOptionsWithTranslations()) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
            is LocalResult.Success -> {
                // Each local entry splits into the option and its translations. The mapped
                // translations are appended to the mapped option's translations list, after
                // anything the mapping already put there.
                val answerOptions = localResult.data.map { (answerOption, translations) ->
                    val answerOptionTemp = answerOption.asDataModel() // Mapea la respuesta local a una respuesta
                    // Añade las traducciones mapeadas a la respuesta
                    answerOptionTemp.translations.addAll(translations.map {
                        it.asDataModel()
                    })
                    answerOptionTemp // Devuelve la respuesta con las traducciones añadidas
                }
                // Unlike the single lookup by id, no matches here still gives a Success carrying
                // an empty list, not an error.
                DataResult.Success(answerOptions)
            }
        }
    }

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

    override suspend fun getAnswerOptionWithTranslationsById(id: Long): DataResult<AnswerOption> = withContext(ioDispatcher)
    {
        when(val localResult = localDataSource.getAnswerOptionWithTranslationsById(id)) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
            is LocalResult.Success -> {
                // The mapping repeats the list methods, so a change to how translations are
                // attached must be made in all five places.
                val answerOptions = localResult.data.map { (answerOption, translations) ->
                    val answerOptionTemp = answerOption.asDataModel() // Mapea la respuesta local a una respuesta
                    // Añade las traducciones mapeadas a la respuesta
                    answerOptionTemp.translations.addAll(translations.map {
                        it.asDataModel()
                    })
                    answerOptionTemp // Devuelve la respuesta con las traducciones añadidas
                }
                // The local lookup returns a list even for a single id. Only the first entry
                // becomes the result, and any further matches with the same id are dropped.
                if (answerOptions.isNotEmpty())
                {
                    DataResult.Success(answerOptions[0])
                }
                else
                {
                    // When no row matches the id, the result is an error built from
                    // LOADING_MODEL_ERROR rather than a success with no value. This differs from
                    // the list methods.
                    getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                }
            }
        }

    }
}
