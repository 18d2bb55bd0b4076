/*
 * Lists the slideshow images of an item in the language set in the app settings, in entryTime
 * order. invoke reads the settings and returns any failure unchanged, then asks the repository for
 * the item's images with currentLanguageId. TreatRepositoryErrorHelper.treatError turns errors
 * from either repository call into DomainResult.Error.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.SlideshowImage
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

class GetSlideshowImagesUseCase(
  private val repository: Repository
) {
    suspend operator fun invoke(itemId: Long): DomainResult<List<SlideshowImage>> {
        val appSettingsDomainResult = getAppSettings()

        // Without settings there is no language id, so the image request is skipped and the
        // settings error is passed back.
        if (appSettingsDomainResult is DomainResult.Error) {
            return appSettingsDomainResult
        }

        val appSettings = (appSettingsDomainResult as DomainResult.Success).data

        return getSlideshowImages(itemId, appSettings.currentLanguageId)
    }

    private suspend fun getAppSettings(): DomainResult<AppSettings> {
        return when (val appSettingsRepoResult = repository.getAppSettings()) {
            is RepositoryResult.Success -> DomainResult.Success(appSettingsRepoResult.data)
            is RepositoryResult.Error -> {
                val appError = TreatRepositoryErrorHelper.treatError(appSettingsRepoResult.error)
                return DomainResult.Error(error = appError)
            }
        }
    }

    private suspend fun getSlideshowImages(itemId: Long, languageId: Long): DomainResult<List<SlideshowImage>> {
        return when (val slideshowImagesRepoResult = repository.getSlideshowImagesByItemId(itemId, languageId)) {
            is RepositoryResult.Success -> {
                // Sorts ascending by entryTime into a new list; sortedBy is stable, so images with
                // equal entryTime keep the order the repository returned them in.
                val slideshowImages = slideshowImagesRepoResult.data.sortedBy { it.entryTime }
                DomainResult.Success(slideshowImages)
            }
            is RepositoryResult.Error -> {
                val appError = TreatRepositoryErrorHelper.treatError(slideshowImagesRepoResult.error)
                return DomainResult.Error(error = appError)
            }
        }
    }
}
