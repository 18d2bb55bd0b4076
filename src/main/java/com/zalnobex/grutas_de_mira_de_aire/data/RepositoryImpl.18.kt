package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.data_source.DataSource
import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AnswerOption
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDomainModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Repository backed by a DataSource; each public call runs on ioDispatcher and turns DataResult
 * errors into RepositoryResult errors.
 */
class RepositoryImpl(
    private val dataSource: DataSource,
    private val ioDispatcher: CoroutineDispatcher
) : Repository {


    companion object {
        @Volatile
        private var INSTANCE: Repository? = null
    }

    override suspend fun deleteAnswerOptionByQuestionId(
        questionId: Long,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        val aWTResult =
            dataSource.getAnswerOptionsWithTranslationsByQuestionIdAndLanguageId(
                questionId = questionId, languageId = languageId
            )
        val answerOptions: List<com.zalnobex.data_source.model.AnswerOption>
        when (aWTResult) {
            is DataResult.Success -> answerOptions = aWTResult.data
            is DataResult.Error -> {
                // Nothing has been deleted yet when the read fails.
                return@withContext getRepositoryErrorFromDataError(error = aWTResult.error)
            }
        }

        // Only the first translation of each option is deleted, and an option with an empty
        // translations list makes first() throw.
        val translations = answerOptions.map { option -> option.translations.first() }
        val aOTResult = dataSource.deleteAnswerOptionTranslations(items = translations)
        when (aOTResult) {
            is DataResult.Success -> Log.i(
                "RepositoryImpl",
                "deleteAnswerOptionsByItemId() - answerOption translations -> ${aOTResult.data}"
            )

            is DataResult.Error -> {
                // No option rows are touched when removing translations fails.
                return@withContext getRepositoryErrorFromDataError(error = aOTResult.error)
            }
        }

        // Translations for this language are already gone here; a lookup that succeeds means other
        // translations remain, so the option is kept.
        for (answerOption in answerOptions) {
            val aOWTResult = dataSource.getAnswerOptionWithTranslationsById(answerOption.id)
            when (aOWTResult) {
                // If there are still translations!, no need to delete it
                is DataResult.Success -> continue
                is DataResult.Error -> {
                    val aOResult = dataSource.deleteAnswerOption(answerOption = answerOption)

                    when (aOResult) {
                        is DataResult.Success -> Log.i(
                            "RepositoryImpl",
                            "deleteAnswerOptionsByQuestionId() - answerOption -> ${aOResult.data}"
                        )

                        is DataResult.Error -> {
                            // Returning here leaves the translations and any options removed in
                            // earlier iterations deleted.
                            return@withContext getRepositoryErrorFromDataError(error = aOResult.error)
                        }
                    }
                }
            }
        }
        // Also reached when the question has no options, so an empty list still reports success.
        RepositoryResult.Success(data = true)
    }

    override suspend fun deleteAnswerOption(
        answerOption: AnswerOption,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        // Nested withContext on the same dispatcher; the result of the by-id call is returned
        // unchanged.
        deleteAnswerOptionById(
            answerOptionId = answerOption.id,
            languageId = languageId
        )
    }

    override suspend fun deleteAnswerOptionById(
        answerOptionId: Long,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        val aOTResult = dataSource.deleteAnswerOptionTranslationByAnswerOptionIdAndLanguageId(
            answerOptionId = answerOptionId, languageId = languageId
        )
        when (aOTResult) {
            is DataResult.Success -> Log.i(
                "RepositoryImpl",
                "deleteAnswerOptionById() - answerOption translation -> ${aOTResult.data}"
            )

            is DataResult.Error -> {
                return@withContext getRepositoryErrorFromDataError(error = aOTResult.error)
            }
        }


        // Same rule as above: the option row is removed only after its last translation is gone.
        when (dataSource.getAnswerOptionWithTranslationsById(answerOptionId)) {
            // If there are still translations!, no need to delete it
            is DataResult.Success -> RepositoryResult.Success(data = true)
            is DataResult.Error -> {
                when (val aOResult =
                    dataSource.deleteAnswerOptionById(answerOptionId = answerOptionId)) {
                    is DataResult.Success -> {
                        Log.i(
                            "RepositoryImpl",
                            "deleteAnswerOptionById() - answerOption -> ${aOResult.data}"
                        )
                        RepositoryResult.Success(data = true)
                    }

                    is DataResult.Error -> getRepositoryErrorFromDataError(error = aOResult.error)
                }
            }
        }

    }

    override suspend fun getAnswerOptions(languageId: Long): RepositoryResult<List<AnswerOption>> =
        withContext(ioDispatcher) {
            when (val result =
                dataSource.getAnswerOptionsWithTranslationsByLanguageId(languageId = languageId)) {
                is DataResult.Success -> RepositoryResult.Success(
                    data = result.data.map { item -> item.asDomainModel(languageId = languageId) }
                )

                is DataResult.Error -> getRepositoryErrorFromDataError(error = result.error)
            }
        }

    override suspend fun getAnswerOptionsByQuestionId(
        questionId: Long,
        languageId: Long
    ): RepositoryResult<List<AnswerOption>> {
        return withContext(ioDispatcher) {
            val result =
                dataSource.getAnswerOptionsWithTranslationsByQuestionIdAndLanguageId(
                    questionId = questionId, languageId = languageId
                )
            when (result) {
                is DataResult.Success -> RepositoryResult.Success(
                    data = result.data.map { item -> item.asDomainModel(languageId = languageId) }
                )

                is DataResult.Error -> getRepositoryErrorFromDataError(error = result.error)
            }
        }
    }

}
