/*
 * Collects every media file referenced by the current organization's content that is not yet on
 * the device, downloads and saves those files one at a time while emitting progress, and then
 * stores a Download record. The steps must run in order: app settings supply the organization,
 * language, user and version ids used to fetch the organization tree, and that tree drives the
 * download queue. A queue list and a filename-to-source map are filled together while walking the
 * tree and then read by the download loop. Any error from settings, the organization, a network
 * drop or the record save emits one Error and ends the flow.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.device.FileManager
import com.zalnobex.domain.device.InternetConnectionManager
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Download
import com.zalnobex.domain.model.Language
import com.zalnobex.domain.model.Organization
import com.zalnobex.domain.model.Version
import com.zalnobex.domain.util.DateHelper
import com.zalnobex.domain.util.DomainError
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper
import com.zalnobex.domain.util.extractFilename
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each invocation builds a fresh cold flow, so the queue and counters start empty every time it is
 * collected.
 */
class DownloadVersionFilesUseCase(
    private val repository: Repository,
    private val internetConnectionManager: InternetConnectionManager,
    private val fileManager: FileManager
) {

    /**
     * Emits Loading(0, 0, true) first, then one Loading with indeterminate false per attempted file, then
     * Success(true). On failure it emits a single Error and ends the flow instead.
     */
    suspend operator fun invoke(): Flow<DomainResult<Boolean>> = flow {
        // Declared without a value and assigned exactly once, after the queue is complete, so it
        // fixes the progress maximum for the whole loop.
        val total: Int

        // Connectivity is checked only here. A drop later in the run is detected only through the
        // repository's network error inside the download loop.
        if (internetConnectionManager.hasInternetConnection()) {
            emit(
                DomainResult.Loading(
                    maxProgress = 0,
                    progress = 0,
                    indeterminate = true
                )
            )
        } else {
            emit(DomainResult.Error(DomainError.NETWORK_CONNECTION_UNAVAILABLE_ERROR))
            return@flow
        }

        // Settings must load before anything else because every later id, including the version
        // that picks the media kind, comes from them.
        val result = getAppSettings()
        if (result is DomainResult.Error) {
            emit(result)
            return@flow
        }
        // The helper returns only Success or Error, so once the Error case has returned this cast
        // holds.
        val appSettings = (result as DomainResult.Success<AppSettings>).data

        val currentOrganizationId = appSettings.currentOrganizationId
        val currentLanguageId = appSettings.currentLanguageId
        val currentUserId = appSettings.currentUserId

        // The list keeps discovery order and drives the download loop. The map, keyed by extracted
        // filename, keeps the full source value that is later passed to saveFile and also marks a
        // filename as already queued.
        val downloadList = arrayListOf<String>()
        val downloadMap = mutableMapOf<String, String>()

        val organizationResult = getOrganizationWithAllInfo(
            organizationId = currentOrganizationId,
            languageId = currentLanguageId,
            userId = currentUserId
        )
        if (organizationResult is DomainResult.Error) {
            emit(organizationResult)
            return@flow
        }
        val organization = (organizationResult as DomainResult.Success<Organization>).data


        // Every candidate goes through the same three checks: the extracted filename is not empty,
        // it is not queued yet, and the file for its full source value is not already on disk.
        // Duplicates are resolved by filename, so if a tour image and a section image both extract
        // to a.jpg, only the tour's source is kept.
        var filename = organization.map.extractFilename()
        if (filename != "" && downloadMap[filename] == null && !fileManager.fileExists(
                organization.map
            )
        ) {
            downloadList.add(filename)
            downloadMap[filename] = organization.map
        }

        // The walk goes from the organization map to each tour image, then that tour's section
        // images, then each item's media. This order sets both the queue order and which source
        // wins when filenames collide.
        for (tour in organization.tours) {
            filename = tour.image.extractFilename()
            if (filename != "" && downloadMap[filename] == null && !fileManager.fileExists(
                    tour.image
                )
            ) {
                downloadList.add(filename)
                downloadMap[filename] = tour.image
            }

            for (section in tour.sections) {
                filename = section.image.extractFilename()
                if (filename != "" && downloadMap[filename] == null && !fileManager.fileExists(
                        section.image
                    )
                ) {
                    downloadList.add(filename)
                    downloadMap[filename] = section.image
                }

                for (item in section.items) {
                    filename = item.listImage.extractFilename()
                    if (filename != "" && downloadMap[filename] == null && !fileManager.fileExists(
                            item.listImage
                        )
                    ) {
                        downloadList.add(filename)
                        downloadMap[filename] = item.listImage
                    }

                    filename = item.thumbnailImage.extractFilename()
                    if (filename != "" && downloadMap[filename] == null && !fileManager.fileExists(
                            item.thumbnailImage
                        )
                    ) {
                        downloadList.add(filename)
                        downloadMap[filename] = item.thumbnailImage
                    }

                    filename = item.baseImage.extractFilename()
                    if (filename != "" && downloadMap[filename] == null && !fileManager.fileExists(
                            item.baseImage
                        )
                    ) {
                        downloadList.add(filename)
                        downloadMap[filename] = item.baseImage
                    }

                    filename = item.socialNetworksImage.extractFilename()
                    if (filename != "" && downloadMap[filename] == null && !fileManager.fileExists(
                            item.socialNetworksImage
                        )
                    ) {
                        downloadList.add(filename)
                        downloadMap[filename] = item.socialNetworksImage
                    }

                    // The version id selects at most one per-item audio or video: 1 queues the
                    // general audio, 2 the audio description, 3 the sign language video, and 4 the
                    // childish audio. Any other id queues none of them.
                    if (appSettings.currentVersionId == 1L) {
                        filename = item.generalVersionAudio.extractFilename()
                        if (filename != "" && downloadMap[filename] == null && !fileManager.fileExists(
                                item.generalVersionAudio
                            )
                        ) {
                            downloadList.add(filename)
                            downloadMap[filename] = item.generalVersionAudio
                        }
                    }

                    if (appSettings.currentVersionId == 2L) {
                        filename = item.audioDescriptionVersionAudio.extractFilename()
                        if (filename != "" && downloadMap[filename] == null && !fileManager.fileExists(
                                item.audioDescriptionVersionAudio
                            )
                        ) {
                            downloadList.add(filename)
                            downloadMap[filename] = item.audioDescriptionVersionAudio
                        }
                    }

                    if (appSettings.currentVersionId == 3L) {
                        filename = item.signLanguageVersionVideo.extractFilename()
                        if (filename != "" && downloadMap[filename] == null && !fileManager.fileExists(
                                item.signLanguageVersionVideo
                            )
                        ) {
                            downloadList.add(filename)
                            downloadMap[filename] = item.signLanguageVersionVideo
                        }
                    }

                    if (appSettings.currentVersionId == 4L) {
                        filename = item.childishVersionAudio.extractFilename()
                        if (filename != "" && downloadMap[filename] == null && !fileManager.fileExists(
                                item.childishVersionAudio
                            )
                        ) {
                            downloadList.add(filename)
                            downloadMap[filename] = item.childishVersionAudio
                        }
                    }

                    // Slideshow images are skipped only for version 3. Every other id queues them,
                    // including ids outside 1 to 4.
                    if (appSettings.currentVersionId != 3L) {
                        for (slideshowImage in item.slideshowImages) {
                            filename = slideshowImage.image.extractFilename()
                            if (filename != "" && downloadMap[filename] == null && !fileManager.fileExists(
                                    slideshowImage.image
                                )
                            ) {
                                downloadList.add(filename)
                                downloadMap[filename] = slideshowImage.image
                            }
                        }
                    }

                    // Gallery and question images are queued whatever the version.
                    for (galleryImage in item.galleryImages) {
                        filename = galleryImage.image.extractFilename()
                        if (filename != "" && downloadMap[filename] == null && !fileManager.fileExists(
                                galleryImage.image
                            )
                        ) {
                            downloadList.add(filename)
                            downloadMap[filename] = galleryImage.image
                        }
                    }

                    for (question in item.questions) {
                        filename = question.image.extractFilename()
                        if (filename != "" && downloadMap[filename] == null && !fileManager.fileExists(
                                question.image
                            )
                        ) {
                            downloadList.add(filename)
                            downloadMap[filename] = question.image
                        }
                    }
                }
            }
        }


        // The total counts only files that were missing from disk. If everything already exists it
        // is 0, the loop body never runs, no determinate Loading is emitted, and the flow goes
        // straight to saving the record.
        total = downloadList.size
        var success = 0
        var error = 0

        // The repository is asked for the extracted filename, while saving uses the full source
        // value from the map.
        for (queuedFilename in downloadList) {
            val loadResult = repository.loadFile(queuedFilename)

            when (loadResult) {
                is RepositoryResult.Success -> {
                    // The non-null assertion holds because each queued filename was written to the
                    // map in the same step that added it to the list.
                    val saveResult = fileManager.saveFile(downloadMap[queuedFilename]!!, loadResult.data)
                    // A failed save is counted and the loop moves on to the next file instead of
                    // stopping.
                    if (saveResult) success++ else error++
                }

                is RepositoryResult.Error -> {
                    // Only a network connection error aborts the run. Files saved before that
                    // point stay on disk, no Download record is written, and no further progress
                    // is emitted. Any other repository error is counted as a failed file.
                    if (loadResult.error == com.zalnobex.domain.data.Repository.Error.NETWORK_CONNECTION_ERROR) {
                        emit(
                            DomainResult.Error(
                                DomainError.NETWORK_CONNECTION_INTERRUPTED_ERROR
                            )
                        )
                        return@flow
                    } else error++
                }
            }
            // progress counts successes and failures together, so it reaches total even when some
            // files fail. For example, with total 5, after the third file with one failure it is
            // 3.
            emit(
                DomainResult.Loading(
                    maxProgress = total,
                    progress = success + error,
                    indeterminate = false
                )
            )
        }

        // The record is written even when some files failed, so the final Success(true) does not
        // report per-file failures. The id is drawn from 1 up to, but not including,
        // Long.MAX_VALUE.
        val download = Download(
            id = Random.nextLong(1, Long.MAX_VALUE),
            downloadedAt = DateHelper.getCurrentIsoDateTime(),
            organizationId = appSettings.currentOrganizationId,
            tourId = appSettings.currentTourId,
            versionId = appSettings.currentVersionId,
            languageId = appSettings.currentLanguageId,
            userId = appSettings.currentUserId
        )
        // A failed save of the record replaces the final Success with that Error.
        val downloadResult = saveDownload(download)
        if (downloadResult is DomainResult.Error) {
            emit(downloadResult)
            return@flow
        }
        emit(DomainResult.Success(true))
    }

    /**
     * Each private helper calls one repository method and maps Success data through unchanged. An
     * Error is translated into a DomainError by TreatRepositoryErrorHelper.treatError.
     */
    private suspend fun getAppSettings(): DomainResult<AppSettings> {
        return when (val result = repository.getAppSettings()) {
            is RepositoryResult.Success -> DomainResult.Success(result.data)
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
        }
    }

    /**
     * Wraps the language lookup for the given id in the same Success or Error mapping.
     */
    private suspend fun getLanguage(languageId: Long): DomainResult<Language> {
        return when (val result = repository.getLanguage(languageId = languageId)) {
            is RepositoryResult.Success -> DomainResult.Success(result.data)
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
        }
    }

    /**
     * Passes all five ids through by name to the repository's version lookup.
     */
    private suspend fun getVersion(
        versionId: Long,
        languageId: Long,
        organizationId: Long,
        tourId: Long,
        userId: Long
    ): DomainResult<Version> {
        return when (val result = repository.getVersion(
            versionId = versionId,
            languageId = languageId,
            organizationId = organizationId,
            tourId = tourId,
            userId = userId
        )) {
            is RepositoryResult.Success -> DomainResult.Success(result.data)
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
        }
    }

    /**
     * Fetches the organization together with its tours, sections and items for the given language
     * and user. Those nested lists are what the queue walk in invoke reads.
     */
    private suspend fun getOrganizationWithAllInfo(
        organizationId: Long,
        languageId: Long,
        userId: Long
    ): DomainResult<Organization> {
        return when (val result = repository.getOrganizationWithAllInfo(
            organizationId = organizationId,
            languageId = languageId,
            userId = userId
        )) {
            is RepositoryResult.Success -> DomainResult.Success(result.data)
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
        }
    }

    /**
     * The repository's Boolean result is passed on as Success data, so a false value still counts
     * as Success here.
     */
    private suspend fun saveDownload(download: Download): DomainResult<Boolean> {
        return when (val result = repository.saveDownload(download = download)) {
            is RepositoryResult.Success -> DomainResult.Success(result.data)
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
        }
    }
}
