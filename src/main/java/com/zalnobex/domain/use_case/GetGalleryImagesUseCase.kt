/*
 * Fetches one item's gallery images in the current language. The app settings are read first to
 * get the language id, then the repository is queried with that id, and each repository error
 * becomes a domain error through TreatRepositoryErrorHelper.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.GalleryImage
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

class GetGalleryImagesUseCase(
    private val repository: Repository
) {
    suspend operator fun invoke(itemId: Long): DomainResult<List<GalleryImage>> {
        // Settings must load before images are requested because the language id comes from them;
        // if they fail, their error is returned and no image query is made.
        return when (val appSettingsResult = getAppSettings()) {
            is DomainResult.Success -> getGalleryImages(itemId, appSettingsResult.data.currentLanguageId)
            is DomainResult.Error -> appSettingsResult
            is DomainResult.Loading -> appSettingsResult
        }
    }

    private suspend fun getAppSettings(): DomainResult<AppSettings> {
        return when (val result = repository.getAppSettings()) {
            is RepositoryResult.Success -> DomainResult.Success(result.data)
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
        }
    }

    private suspend fun getGalleryImages(itemId: Long, languageId: Long,): DomainResult<List<GalleryImage>> {
        // Images come back as a new list sorted ascending by position, e.g. positions 3, 1, 2
        // become 1, 2, 3.
        return when (val result = repository.getGalleryImagesByItemId(itemId, languageId)) {
            is RepositoryResult.Success -> DomainResult.Success(result.data.sortedBy { it.position })
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
        }
    }
}
