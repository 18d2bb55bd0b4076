/*
 * Deletes the local files of the currently selected tour version and then its download record,
 * reporting progress as a Flow of DomainResult. The flow loads the app settings, then the current
 * organization with its tours, sections and items, then the user's downloads; an Error from any of
 * these is emitted and ends the flow. The download list decides whether shared organization images
 * and slideshow images are still needed by other downloads. Paths are gathered into a map keyed by
 * extracted filename and deleted one by one through FileManager, with a Loading after each, before
 * the matching download is removed and Success(true) is emitted.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.device.FileManager
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Download
import com.zalnobex.domain.model.Language
import com.zalnobex.domain.model.Organization
import com.zalnobex.domain.model.Version
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.extractFilename
import com.zalnobex.domain.util.TreatRepositoryErrorHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CancelDownloadingVersionFilesUseCase(
    private val repository: Repository,
    private val fileManager: FileManager
) {
    /**
     * The flow is cold, so nothing runs until it is collected. A full run emits one indeterminate
     * Loading, one Loading per unique path and a final Success; a failed lookup emits the first
     * Loading and then a single Error.
     */
    operator fun invoke(): Flow<DomainResult<Boolean>> = flow {
        // The first Loading is sent before any file count is known, so maxProgress and progress
        // are 0 and indeterminate is true. Loading values sent during deletion carry false.
        emit(DomainResult.Loading(maxProgress = 0, progress = 0, indeterminate = true))

        // The else branch casts to Success because getAppSettings only returns Error or Success.
        val appSettings = when (val fetchedAppSettings = this@CancelDownloadingVersionFilesUseCase.getAppSettings()) {
            is DomainResult.Error -> {
                emit(fetchedAppSettings)
                // Returning here ends the flow before any file is touched.
                return@flow
            }
            else -> (fetchedAppSettings as DomainResult.Success<AppSettings>).data
        }

        // The organization tree fetched for the current organization, language and user is the
        // only source of candidate paths.
        val organizationWithAllInfo = when (val fetchedOrganizationWithAllInfo = this@CancelDownloadingVersionFilesUseCase.getOrganizationWithAllInfo(
            organizationId = appSettings.currentOrganizationId,
            languageId = appSettings.currentLanguageId,
            userId = appSettings.currentUserId,
        )) {
            is DomainResult.Error -> {
                emit(fetchedOrganizationWithAllInfo)
                return@flow
            }
            else -> (fetchedOrganizationWithAllInfo as DomainResult.Success<Organization>).data
        }

        // These are all downloads of the current user, across every organization, tour, language
        // and version.
        val downloads = when (val result = getDownloads(userId = appSettings.currentUserId)) {
            is DomainResult.Error -> {
                emit(result)
                return@flow
            }
            else -> (result as DomainResult.Success<List<Download>>).data
        }
        // Version ids: 1 general, 2 audio description, 3 sign language, 4 childish
        var includeOrganizationFiles = downloads.size <= 1
        // Organization-wide images are only candidates when the user has at most one download in
        // total. Common files are only candidates when at most one non-3 download exists for this
        // organization, tour and user, in any language. For example, downloads of versions 1 and 2
        // of the same tour give a size of 2, so slideshow images stay.
        var includeCommonFiles = downloads.filter {
            it.organizationId == appSettings.currentOrganizationId &&
                    it.tourId == appSettings.currentTourId &&
                    it.versionId != 3L &&
                    it.userId == appSettings.currentUserId
        }.size <= 1
        val includeDownloadedVersionFiles = appSettings.currentVersionId != 3L
        // This is the download that matches all five current settings. It is null when the
        // selected version has no download record.
        val downloadToBeDeleted = downloads.firstOrNull {
            it.organizationId == appSettings.currentOrganizationId &&
                    it.tourId == appSettings.currentTourId &&
                    it.languageId == appSettings.currentLanguageId &&
                    it.versionId == appSettings.currentVersionId &&
                    it.userId == appSettings.currentUserId
        }

        // Collect target files
        val targetFiles: MutableMap<String, String> = mutableMapOf()
        // An empty key is skipped, and only the first path for each filename is kept. Images
        // shared by several items are therefore deleted once, and a second path with the same
        // filename is never added.
        fun addTargetFile(key: String, path: String) {
            if (key != "") {
                if (targetFiles[key] == null) {
                    targetFiles[key] = path
                }
            }
        }
        // If downloads exist but none matches the current selection, the remaining files belong to
        // other downloads, so both flags are cleared. For example, a single download of another
        // tour sets includeOrganizationFiles to true through size <= 1, but it is cleared here.
        // With no downloads at all, both flags stay true.
        if (downloadToBeDeleted == null && downloads.isNotEmpty()) {
            if (includeOrganizationFiles) {
                includeOrganizationFiles = false
            }
            if (includeCommonFiles) {
                includeCommonFiles = false
            }
        }
        // The organization map image is shared by every tour, so it is tied to the organization
        // flag.
        if (includeOrganizationFiles) {
            addTargetFile(key = organizationWithAllInfo.map.extractFilename(), path = organizationWithAllInfo.map)
        }
        organizationWithAllInfo.tours.forEach { tour ->
            // Add tour files
            if (includeOrganizationFiles) {
                addTargetFile(key = tour.image.extractFilename(), path = tour.image)
            }
            // Add sections files
            tour.sections.forEach { section ->
                // Add section files
                if (includeOrganizationFiles) {
                    addTargetFile(key = section.image.extractFilename(), path = section.image)
                }
                // Add items files
                section.items.forEach { item ->
                    // Add item files
                    if (includeOrganizationFiles) {
                        addTargetFile(
                            key = item.run { listImage.extractFilename() },
                            path = item.listImage
                        )
                        addTargetFile(
                            key = item.run { thumbnailImage.extractFilename() },
                            path = item.thumbnailImage
                        )
                        addTargetFile(key = item.run { baseImage.extractFilename() }, path = item.baseImage)
                        addTargetFile(
                            key = item.run { socialNetworksImage.extractFilename() },
                            path = item.socialNetworksImage
                        )
                    }
                    // The media for the selected version is added regardless of either flag. A
                    // version id other than 1 to 4 adds nothing.
                    when (appSettings.currentVersionId) {
                        1L -> {
                            addTargetFile(
                                key = item.run { generalVersionAudio.extractFilename() },
                                path = item.generalVersionAudio
                            )
                        }
                        2L -> {
                            addTargetFile(
                                key = item.run { audioDescriptionVersionAudio.extractFilename() },
                                path = item.audioDescriptionVersionAudio
                            )
                        }
                        3L -> {
                            addTargetFile(
                                key = item.run { signLanguageVersionVideo.extractFilename() },
                                path = item.signLanguageVersionVideo
                            )
                        }
                        4L -> {
                            addTargetFile(
                                key = item.run { childishVersionAudio.extractFilename() },
                                path = item.childishVersionAudio
                            )
                        }
                        else -> {}
                    }
                    // Slideshow images need both flags to be true.
                    if (includeDownloadedVersionFiles && includeCommonFiles) {
                        item.run {
                            item.slideshowImages.forEach { slideshowImage ->
                                addTargetFile(
                                    key = slideshowImage.image.extractFilename(),
                                    path = slideshowImage.image
                                )
                            }
                        }
                    }
                    // Gallery images are handled like the other organization images.
                    if (includeOrganizationFiles) {
                        item.run {
                            item.galleryImages.forEach { galleryImage ->
                                addTargetFile(
                                    key = galleryImage.image.extractFilename(),
                                    path = galleryImage.image
                                )
                            }
                        }
                    }
                    // Question images also follow the organization flag.
                    if (includeOrganizationFiles) {
                        item.run {
                            item.questions.forEach { question ->
                                addTargetFile(
                                    key = question.image.extractFilename(),
                                    path = question.image
                                )
                            }
                        }
                    }
                }
            }
        }

        // Iterate target files
        val paths = targetFiles.values
        // The total counts unique filenames, not items, so it can be smaller than the number of
        // references in the tree.
        val total = paths.size
        var deleted = 0
        var errors = 0
        // A failed delete is counted and the loop goes on. Progress is deleted plus errors, so the
        // last Loading always equals total. For example, with three paths and a failure on the
        // second, progress goes 1, 2, 3.
        paths.forEach { path ->
            val success = fileManager.deleteFile(filename = path)
            if (success) ++deleted else ++errors

            val progress = deleted + errors
            emit(DomainResult.Loading(
                maxProgress = total, progress = progress, indeterminate = false
            ))
        }
        // The record is removed only after every file has been attempted. Its DomainResult is not
        // emitted.
        downloadToBeDeleted?.let { download ->
            deleteDownload(download = download)
        }
        // Success(true) is emitted whatever the value of errors.
        emit(DomainResult.Success(data = true))
    }

    /**
     * Each helper turns a RepositoryResult into a DomainResult, passing repository errors through
     * TreatRepositoryErrorHelper.treatError.
     */
    private suspend fun getAppSettings(): DomainResult<AppSettings> {
        return when (val result = repository.getAppSettings()) {
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
            is RepositoryResult.Success -> DomainResult.Success(data = result.data)
        }
    }

    private suspend fun getLanguage(languageId: Long): DomainResult<Language> {
        return when (val result = repository.getLanguage(languageId = languageId)) {
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
            is RepositoryResult.Success -> DomainResult.Success(data = result.data)
        }
    }

    private suspend fun getVersion(versionId: Long, languageId: Long, organizationId: Long, tourId: Long, userId: Long): DomainResult<Version> {
        return when (val result = repository.getVersion(versionId = versionId, languageId = languageId, organizationId = organizationId, tourId = tourId, userId = userId)) {
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
            is RepositoryResult.Success -> DomainResult.Success(data = result.data)
        }
    }

    /**
     * A single call returns the downloads of all organizations and versions for this user, which
     * the flag calculations rely on.
     */
    private suspend fun getDownloads(userId: Long): DomainResult<List<Download>> {
        return when (val result = repository.getDownloadsByUserId(userId = userId)) {
            is RepositoryResult.Error -> DomainResult.Error(error = TreatRepositoryErrorHelper.treatError(result.error))
            is RepositoryResult.Success -> DomainResult.Success(data = result.data)
        }
    }

    /**
     * The organization comes back with its full tour, section and item tree, which holds every
     * path the flow walks.
     */
    private suspend fun getOrganizationWithAllInfo(organizationId: Long, languageId: Long, userId: Long): DomainResult<Organization> {
        return when (val result = repository.getOrganizationWithAllInfo(organizationId = organizationId, languageId = languageId, userId = userId)) {
            is RepositoryResult.Error -> DomainResult.Error(error = TreatRepositoryErrorHelper.treatError(result.error))
            is RepositoryResult.Success -> DomainResult.Success(data = result.data)
        }
    }

    private suspend fun deleteDownload(download: Download): DomainResult<Boolean> {
        return when (val result = repository.deleteDownload(download)) {
            is RepositoryResult.Error -> DomainResult.Error(error = TreatRepositoryErrorHelper.treatError(result.error))
            is RepositoryResult.Success -> DomainResult.Success(data = result.data)
        }
    }
}
