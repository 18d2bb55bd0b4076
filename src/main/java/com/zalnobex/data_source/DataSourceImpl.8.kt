package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Section
import com.zalnobex.data_source.model.TourTranslation
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Adapts LocalDataSource to DataSource. Every call runs on ioDispatcher, and every LocalResult
 * becomes a DataResult, with errors converted by getDataResultErrorFromLocalError.
 */
class DataSourceImpl(
    val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : DataSource {

    companion object {
        @Volatile
        private var INSTANCE: DataSource? = null
    }

    override suspend fun deleteSectionsByTourId(tourId: Long): DataResult<Int> {
        // The local call runs on ioDispatcher, not the caller's thread. The caller suspends until
        // the result is mapped.
        return withContext(ioDispatcher) {
            val deleteCounterResult = localDataSource.deleteSectionsByTourId(tourId)
            // This when is the block's value, so it must cover every LocalResult subtype. A new
            // subtype must get a branch here and in each method below.
            when (deleteCounterResult) {
                is LocalResult.Success -> DataResult.Success(deleteCounterResult.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(deleteCounterResult.localError)
            }
        }
    }

    override suspend fun deleteSectionById(id: Long): DataResult<Int> {
        return withContext(ioDispatcher) {
            // Same pattern as deleteSectionsByTourId, keyed by a single id.
            val counterResult = localDataSource.deleteSectionById(id)
            when (counterResult) {
                is LocalResult.Success -> DataResult.Success(counterResult.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(counterResult.localError)
            }
        }
    }

    override suspend fun deleteTourTranslationsByTourId(tourId: Long): DataResult<Int> {
        return withContext(ioDispatcher) {
            val deleteCounterResult = localDataSource.deleteTourTranslationsByTourId(tourId)
            when (deleteCounterResult) {
                is LocalResult.Success -> DataResult.Success(deleteCounterResult.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(deleteCounterResult.localError)
            }
        }
    }

    override suspend fun deleteTourTranslation(tourTranslation: TourTranslation): DataResult<Int> {
        return withContext(ioDispatcher) {
            // The translation is converted to the local model before the call, so the local layer
            // never sees the data model.
            val deleteResult = localDataSource.deleteTourTranslation(tourTranslation.asLocalModel())
            when (deleteResult) {
                is LocalResult.Success -> DataResult.Success(deleteResult.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(deleteResult.localError)
            }
        }
    }

    override suspend fun deleteTourTranslationByTourIdAndLanguageId(
        tourId: Long,
        languageId: Long
    ): DataResult<Int> {
        return withContext(ioDispatcher) {
            // The Int is passed through as it is, so the caller sees exactly what the local layer
            // returned.
            val deleteResult = localDataSource.deleteTourTranslationByTourIdAndLanguageId(tourId, languageId)
            when (deleteResult) {
                is LocalResult.Success<Int> -> DataResult.Success(deleteResult.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(deleteResult.localError)
            }
        }
    }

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

    override suspend fun insertSections(sections: List<Section>): DataResult<List<Long>> {
        return withContext(ioDispatcher) {
            // The sections are mapped one to one, in the same order. An empty list is still passed
            // on, as an empty list.
            val insertResult = localDataSource.insertSections(sections.map { it.asLocalModel() })
            when (insertResult) {
                is LocalResult.Success -> DataResult.Success(insertResult.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(insertResult.localError)
            }
        }
    }

    override suspend fun insertSection(section: Section): DataResult<Long> {
        return withContext(ioDispatcher) {
            // The Long from the local layer is returned without any check or conversion.
            val insertResult = localDataSource.insertSection(section.asLocalModel())
            when (insertResult) {
                is LocalResult.Success -> DataResult.Success(insertResult.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(insertResult.localError)
            }
        }
    }

    override suspend fun updateSections(sections: List<Section>): DataResult<Int> {
        return withContext(ioDispatcher) {
            val updateResult = localDataSource.updateSections(sections.map { it.asLocalModel() })
            when (updateResult) {
                is LocalResult.Success -> DataResult.Success(updateResult.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(updateResult.localError)
            }
        }
    }

    override suspend fun updateSection(section: Section): DataResult<Int> {
        return withContext(ioDispatcher) {
            val updateResult = localDataSource.updateSection(section.asLocalModel())
            when (updateResult) {
                is LocalResult.Success -> DataResult.Success(updateResult.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(updateResult.localError)
            }
        }
    }

    override suspend fun upsertSections(sections: List<Section>): DataResult<List<Long>> {
        return withContext(ioDispatcher) {
            // The List<Long> from the local layer is returned unchanged, in whatever order it
            // comes back.
            val upsertResult = localDataSource.upsertSections(sections.map { it.asLocalModel() })
            when (upsertResult) {
                is LocalResult.Success -> DataResult.Success(upsertResult.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(upsertResult.localError)
            }
        }
    }

    override suspend fun upsertSection(section: Section): DataResult<Long> {
        return withContext(ioDispatcher) {
            val upsertResult = localDataSource.upsertSection(section.asLocalModel())
            when (upsertResult) {
                is LocalResult.Success -> DataResult.Success(upsertResult.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(upsertResult.localError)
            }
        }
    }

    override suspend fun deleteSections(sections: List<Section>): DataResult<Int> {
        return withContext(ioDispatcher) {
            val deleteResult = localDataSource.deleteSections(sections.map { it.asLocalModel() })
            when (deleteResult) {
                is LocalResult.Success -> DataResult.Success(deleteResult.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(deleteResult.localError)
            }
        }
    }

    override suspend fun deleteSection(section: Section): DataResult<Int> {
        return withContext(ioDispatcher) {
            // Errors are only translated, never retried or swallowed, so the caller gets every
            // local failure.
            val deleteResult = localDataSource.deleteSection(section.asLocalModel())
            when (deleteResult) {
                is LocalResult.Success -> DataResult.Success(deleteResult.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(deleteResult.localError)
            }
        }
    }

}
