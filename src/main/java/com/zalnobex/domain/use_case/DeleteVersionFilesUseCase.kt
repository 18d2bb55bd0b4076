/*
 * Deletes from the device the media files tied to the user's current download, once a code given
 * by the caller matches the organization's delete code, and then removes the download record. The
 * invoke flow loads app settings, the current organization and the user's downloads through
 * private helpers. Each helper turns a RepositoryResult into a DomainResult, and the flow stops by
 * emitting the first error it gets. It then gathers file paths from the organization tree into a
 * map keyed by filename and deletes each path through FileManager, emitting progress after every
 * attempt. deleteDownload runs last, so the record is removed only after every file deletion has
 * been attempted.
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
import com.zalnobex.domain.util.DomainError
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper
import com.zalnobex.domain.util.extractFilename

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteVersionFilesUseCase(
    private val repository: Repository,
    private val fileManager: FileManager
) {
    //Esse usecase eu vou buscar pro dispositio todos os arquivos da versao selecionada
    //Vou buscar o caminho de todos e deletar do dispositivo
    suspend operator fun invoke(codeToDeleteVersion: String): Flow<DomainResult<Boolean>> = flow {
        // The first Loading has zero counts and a true flag and is emitted before any lookup.
        // Later progress emissions pass false with real counts.
        emit(DomainResult.Loading(0, 0, true))
        //BUSCA APP SETTINGS
        val appSettingsResult = getAppSettings()
        // An error from a lookup is emitted as it is, and return@flow ends the flow. No file is
        // touched when settings, organization or downloads fail to load.
        if (appSettingsResult is DomainResult.Error) { emit(appSettingsResult)
            return@flow
        }
        // The helpers return only Success or Error, so once Error has been ruled out this cast
        // holds.
        val appSettings = (appSettingsResult as DomainResult.Success<AppSettings>).data

        //BUSCA ORGANIZACAO ATUAL
        val organizationResult = getOrganizationWithAllInfo(
            appSettings.currentOrganizationId,
            appSettings.currentLanguageId,
            appSettings.currentUserId
        )
        if (organizationResult is DomainResult.Error) { emit(organizationResult)
            return@flow
        }
        val organization = (organizationResult as DomainResult.Success<Organization>).data

        //VERIFICA SE O CODIGO PARA DELETAR É O MESMO
        if(codeToDeleteVersion != organization.deleteVersionCode){
            // A code mismatch ends the flow before downloads are read, so nothing is deleted and
            // the record stays.
            emit(DomainResult.Error(DomainError.CODE_TO_DELETE_FILES_INCORRECT_ERROR))
            return@flow
        }

        //BUSCA DOWNLOADS
        val downloadsResult = getDownloads(appSettings.currentUserId)
        if (downloadsResult is DomainResult.Error) { emit(downloadsResult)
            return@flow
        }
        val downloadsList = (downloadsResult as DomainResult.Success<List<Download>>).data

        //VERIFICA SE EXISTE APENAS UM DOWNLOAD DO USUARIO E APENAS UM DOWNLOAD DO TOUR ATUAL (FORA LIBRAS) PRO USUARIO ATUAL
        val onlyUserDownload = downloadsList.size<2

        // Collects the user's downloads for the current organization and tour across all versions,
        // leaving out versionId 3. For example, downloads of versions 1 and 2 of this tour give a
        // size of 2.
        val tourCurrentUser = downloadsList.filter { download ->
            download.organizationId == appSettings.currentOrganizationId &&
            download.tourId == appSettings.currentTourId &&
            download.versionId != 3.toLong() &&
            download.userId == appSettings.currentUserId
        }
        // True only when at most one such download exists and the current version is not 3.
        // Slideshow images are collected only when this is true.
        val onlyTourDownloadCurrentUser = tourCurrentUser.size<2 && appSettings.currentVersionId != 3.toLong()

        // Picks the download that matches all five current settings, and this is the record
        // removed at the end. An empty list yields null here and ends the flow, so file collection
        // only runs with at least one download. That makes onlyUserDownload mean exactly one
        // download.
        var download = downloadsList.find { download ->
            download.organizationId == appSettings.currentOrganizationId &&
            download.tourId == appSettings.currentTourId &&
            download.languageId == appSettings.currentLanguageId &&
            download.versionId == appSettings.currentVersionId &&
            download.userId == appSettings.currentUserId
        }
        // A missing match is reported as LOCAL_DATA_ERROR before any file is deleted.
        if (download == null) { emit(DomainResult.Error(DomainError.LOCAL_DATA_ERROR))
            return@flow
        }

        // Keys are extracted filenames and values are full paths. A blank filename is skipped, and
        // the first path stored for a name wins, so two paths ending in the same name lead to one
        // deletion. For example, if the map and a tour image both end in a.png, only the map path
        // is kept.
        val files = mutableMapOf<String,String>()
        //Salva o mapa da organizacao
        if(onlyUserDownload) {
            // The organization map, like the tour, section, list, thumbnail, base and social
            // network images below, is collected only when onlyUserDownload is true.
            var filename = organization.map.extractFilename()
            if (filename != "" && files[filename] == null) {
                files[filename] = organization.map
            }
        }

        // Salva as imagens, áudios e gallery images de cada tour, seção e item
        for(tour in organization.tours){
            // Another tour's version media and slideshow images may belong to that tour's own
            // download, so they are collected only for the current tour, or for every tour when
            // this is the user's only download.
            val collectTourMedia = onlyUserDownload || tour.id == appSettings.currentTourId
            if(onlyUserDownload){
                var filename = tour.image.extractFilename()
                if (filename != "" && files[filename]==null) {
                    files[filename] = tour.image
                }
            }

            for(section in tour.sections){
                if(onlyUserDownload){
                    var filename = section.image.extractFilename()
                    if (filename != "" && files[filename]==null) {
                        files[filename] = section.image
                    }
                }

                for(item in section.items){
                    if(onlyUserDownload){
                        var filename = item.listImage.extractFilename()
                        if (filename != "" && files[filename] == null) {
                            files[filename] = item.listImage
                        }
                        filename = item.thumbnailImage.extractFilename()
                        if (filename != "" && files[filename] == null) {
                            files[filename] = item.thumbnailImage
                        }

                        filename = item.baseImage.extractFilename()
                        if (filename != "" && files[filename] == null) {
                            files[filename] = item.baseImage
                        }

                        filename = item.socialNetworksImage.extractFilename()
                        if (filename != "" && files[filename] == null) {
                            files[filename] = item.socialNetworksImage
                        }
                    }

                    // Only the media field matching currentVersionId is added. A version id
                    // outside 1 to 4 adds no media file for the item.
                    if (collectTourMedia) when(appSettings.currentVersionId){
                        1.toLong() -> {
                            val filename = item.generalVersionAudio.extractFilename()
                            if (filename != "" && files[filename] == null) {
                                files[filename] = item.generalVersionAudio
                            }
                        }
                        2.toLong() -> {
                            val filename = item.audioDescriptionVersionAudio.extractFilename()
                            if (filename != "" && files[filename] == null) {
                                files[filename] = item.audioDescriptionVersionAudio
                            }
                        }
                        3.toLong() -> {
                            val filename = item.signLanguageVersionVideo.extractFilename()
                            if (filename != "" && files[filename] == null) {
                                files[filename] = item.signLanguageVersionVideo
                            }
                        }
                        4.toLong() -> {
                            val filename = item.childishVersionAudio.extractFilename()
                            if (filename != "" && files[filename] == null) {
                                files[filename] = item.childishVersionAudio
                            }
                        }
                    }

                    // Slideshow images need both flags. If the user has two downloads,
                    // onlyUserDownload is false, so only items of the current tour qualify, and
                    // only when that tour has at most one download outside version 3.
                    if(onlyTourDownloadCurrentUser && collectTourMedia) {
                        item.slideshowImages.forEach { slideShowImage ->
                            val filename = slideShowImage.image.extractFilename()
                            if (filename != "" && files[filename] == null) {
                                files[filename] = slideShowImage.image
                            }
                        }
                    }
                    // Gallery and question images depend only on onlyUserDownload, so they are
                    // kept whenever the user has another download.
                    if(onlyUserDownload) {
                        item.galleryImages.forEach { galleryImage ->
                            val filename = galleryImage.image.extractFilename()
                            if (filename != "" && files[filename] == null) {
                                files[filename] = galleryImage.image
                            }
                        }
                    }
                    if(onlyUserDownload) {
                        item.questions.forEach { question ->
                            val filename = question.image.extractFilename()
                            if (filename != "" && files[filename] == null) {
                                files[filename] = question.image
                            }
                        }
                    }
                }
            }
        }

        // Both counters grow inside the loop. A failed deletion is counted and the loop moves on,
        // so one failure does not stop the others.
        var downloadedQuantity = 0
        var failedDownloadQuantity = 0
        files.values.forEach { path ->
            val result = fileManager.deleteFile(path)
            if (result) {
                downloadedQuantity += 1
            } else {
                failedDownloadQuantity += 1
            }
            // Progress carries the total and the number attempted so far. With 4 files where the
            // second fails, emissions are (4,1), (4,2), (4,3) and (4,4), the same as with no
            // failures.
            emit(DomainResult.Loading(files.count(), downloadedQuantity + failedDownloadQuantity, false))
        }

        //REMOVER DOWNLOAD
        val deleteDownloadResult = deleteDownload(download)
        // The files have already been deleted when this runs, so an error here leaves the download
        // record in place without its files.
        if (deleteDownloadResult is DomainResult.Error) { emit(deleteDownloadResult)
            return@flow
        }

        // Success is emitted even when some file deletions failed, but an error from
        // deleteDownload is emitted instead.
        emit(DomainResult.Success(true))
    }

    /**
     * Each private helper wraps one repository call: it passes Success data through and converts
     * the repository error with TreatRepositoryErrorHelper.
     */
    private suspend fun getAppSettings(): DomainResult<AppSettings> {
        when (val result = repository.getAppSettings()) {
            is RepositoryResult.Success -> {
                return DomainResult.Success(result.data)
            }
            is RepositoryResult.Error -> {
                return DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
            }
        }
    }

    private suspend fun getLanguage(id: Long): DomainResult<Language> {
        when (val result = repository.getLanguage(id)) {
            is RepositoryResult.Success -> {
                return DomainResult.Success(result.data)
            }
            is RepositoryResult.Error -> {
                return DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
            }
        }
    }

    private suspend fun getVersion(id: Long, languageId: Long, organizationId: Long, tourId: Long,
                                   userId: Long): DomainResult<Version> {
        when (val result = repository.getVersion(id, languageId, organizationId, tourId, userId)) {
            is RepositoryResult.Success -> {
                return DomainResult.Success(result.data)
            }
            is RepositoryResult.Error -> {
                return DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
            }
        }
    }

    /**
     * Returns every download of the user, whatever the organization or tour. invoke filters this
     * list itself.
     */
    private suspend fun getDownloads(userId: Long): DomainResult<List<Download>> {
        when (val result = repository.getDownloadsByUserId(userId)) {
            is RepositoryResult.Success -> {
                return DomainResult.Success(result.data)
            }
            is RepositoryResult.Error -> {
                return DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
            }
        }
    }

    /**
     * Called with the current language and user, so the organization tree, and with it the
     * collected paths, follow those settings.
     */
    private suspend fun getOrganizationWithAllInfo(id: Long, languageId: Long, userId: Long): DomainResult<Organization> {
        when (val result = repository.getOrganizationWithAllInfo(id, languageId, userId)) {
            is RepositoryResult.Success -> {
                return DomainResult.Success(result.data)
            }
            is RepositoryResult.Error -> {
                return DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
            }
        }
    }

    /**
     * Returns the repository's Boolean inside Success. invoke checks only for Error and does not
     * read that value.
     */
    private suspend fun deleteDownload(download: Download): DomainResult<Boolean> {
        when (val result = repository.deleteDownload(download)) {
            is RepositoryResult.Success -> {
                return DomainResult.Success(result.data)
            }
            is RepositoryResult.Error -> {
                return DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
            }
        }
    }
}
