/*
 * Writes domain objects to the Android info log under the "DebugData" tag, one Log.i line per
 * field, so their contents can be read in logcat. Each list method prints a dashed header once,
 * then a starred header and the fields for every element, so an empty list yields only the dashed
 * header. Values go through string templates, so nulls show as "null" and nested objects appear as
 * their toString. Only the single-organization method walks the whole tree below an organization.
 * The other methods print one level. Three organization fields are always replaced by a fixed
 * mask.
 */
package com.zalnobex.domain.util

import android.util.Log
import com.zalnobex.domain.model.AnswerOption
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Download
import com.zalnobex.domain.model.GalleryImage
import com.zalnobex.domain.model.Item
import com.zalnobex.domain.model.Language
import com.zalnobex.domain.model.Organization
import com.zalnobex.domain.model.Question
import com.zalnobex.domain.model.Section
import com.zalnobex.domain.model.SlideshowImage
import com.zalnobex.domain.model.Tour
import com.zalnobex.domain.model.User
import com.zalnobex.domain.model.Version

private const val TAG = "DebugData"

class DebugData {

    companion object {
        /**
         * Prints one settings object, so the dashed and starred headers each appear once before
         * its eighteen fields, twenty log lines in all. The method only reads the object, so
         * calling it before and after a settings change gives two blocks that can be compared line
         * by line.
         */
        fun debugAppSettings(appSettings: AppSettings) {
            Log.i("DebugData", "-------- APP SETTINGS --------")

            Log.i("DebugData", "******** APP SETTINGS ********")
            Log.i("DebugData", "filesDir: ${appSettings.filesDir}")
            Log.i("DebugData", "installedFromPlayStore: ${appSettings.installedFromPlayStore}")
            Log.i("DebugData", "statisticsEnabled: ${appSettings.statisticsEnabled}")
            Log.i("DebugData", "detectionEnabled: ${appSettings.detectionEnabled}")
            Log.i("DebugData", "deviceLanguageCode: ${appSettings.deviceLanguageCode}")
            Log.i("DebugData", "initialLanguageId: ${appSettings.initialLanguageId}")
            Log.i("DebugData", "initialLanguageCode: ${appSettings.initialLanguageCode}")
            Log.i("DebugData", "statisticsWorkerId: ${appSettings.statisticsWorkerId}")
            Log.i("DebugData", "statisticsWorkerEnabled: ${appSettings.statisticsWorkerEnabled}")
            Log.i("DebugData", "currentUserId: ${appSettings.currentUserId}")
            Log.i("DebugData", "currentLanguageId: ${appSettings.currentLanguageId}")
            Log.i("DebugData", "currentLanguageCode: ${appSettings.currentLanguageCode}")
            Log.i("DebugData", "currentVersionId: ${appSettings.currentVersionId}")
            Log.i("DebugData", "currentVersionCode: ${appSettings.currentVersionCode}")
            Log.i("DebugData", "currentOrganizationId: ${appSettings.currentOrganizationId}")
            Log.i("DebugData", "currentTourId: ${appSettings.currentTourId}")
            Log.i("DebugData", "currentSectionId: ${appSettings.currentSectionId}")
            Log.i("DebugData", "currentItemId: ${appSettings.currentItemId}")
        }

        /**
         * Emits one eight-line block per language after a single dashed header, so three languages
         * give 1 + 3 × 8 = 25 lines. The list is not sorted first, so blocks follow list order,
         * not the position field that each block prints.
         */
        fun debugLanguages(languages: List<Language>) {
            Log.i("DebugData", "-------- LANGUAGES --------")

            for (language in languages) {
                Log.i("DebugData", "******** LANGUAGE ********")
                Log.i("DebugData", "id: ${language.id}")
                Log.i("DebugData", "position: ${language.position}")
                Log.i("DebugData", "code: ${language.code}")
                Log.i("DebugData", "title: ${language.title}")
                Log.i("DebugData", "mainIcon: ${language.mainIcon}")
                Log.i("DebugData", "secondaryIcon: ${language.secondaryIcon}")
                Log.i("DebugData", "enabled: ${language.enabled}")
            }
        }

        /**
         * Each user block is a starred header plus thirteen field lines, fourteen in all. The
         * fields print in a fixed order from id to selectedTourId, so blocks from separate calls
         * line up when compared.
         */
        fun debugUsers(users: List<User>) {
            Log.i("DebugData", "-------- USERS --------")

            for (user in users) {
                Log.i("DebugData", "******** USER ********")
                Log.i("DebugData", "id: ${user.id}")
                Log.i("DebugData", "username: ${user.username}")
                Log.i("DebugData", "deviceLanguage: ${user.deviceLanguage}")
                Log.i("DebugData", "createdAt: ${user.createdAt}")
                Log.i("DebugData", "statisticsEnabled: ${user.statisticsEnabled}")
                Log.i("DebugData", "detectionEnabled: ${user.detectionEnabled}")
                Log.i("DebugData", "wasInstalledFromPlayStore: ${user.wasInstalledFromPlayStore}")
                Log.i("DebugData", "selectedLanguageId: ${user.selectedLanguageId}")
                Log.i("DebugData", "selectedLanguageCode: ${user.selectedLanguageCode}")
                Log.i("DebugData", "selectedVersionId: ${user.selectedVersionId}")
                Log.i("DebugData", "selectedVersionCode: ${user.selectedVersionCode}")
                Log.i("DebugData", "selectedOrganizationId: ${user.selectedOrganizationId}")
                Log.i("DebugData", "selectedTourId: ${user.selectedTourId}")
            }
        }

        /**
         * Each download block shows its own id, downloadedAt and five reference ids, eight lines
         * with the header. The ids are printed raw, not resolved to titles, so matching them needs
         * the output of the corresponding debug methods.
         */
        fun debugDownloads(downloads: List<Download>) {
            Log.i("DebugData", "-------- DOWNLOADS --------")

            for (download in downloads) {
                Log.i("DebugData", "******** DOWNLOAD ********")
                Log.i("DebugData", "id: ${download.id}")
                Log.i("DebugData", "downloadedAt: ${download.downloadedAt}")
                Log.i("DebugData", "organizationId: ${download.organizationId}")
                Log.i("DebugData", "tourId: ${download.tourId}")
                Log.i("DebugData", "versionId: ${download.versionId}")
                Log.i("DebugData", "languageId: ${download.languageId}")
                Log.i("DebugData", "userId: ${download.userId}")
            }
        }

        /**
         * Version blocks carry ten fields, eleven lines each, including both the enabled and
         * downloaded flags. As with the other list methods, an empty list prints only the dashed
         * VERSIONS header, which tells an empty result apart from a call that never ran.
         */
        fun debugVersions(versions: List<Version>) {
            Log.i("DebugData", "-------- VERSIONS --------")

            for (version in versions) {
                Log.i("DebugData", "******** VERSION ********")
                Log.i("DebugData", "id: ${version.id}")
                Log.i("DebugData", "position: ${version.position}")
                Log.i("DebugData", "code: ${version.code}")
                Log.i("DebugData", "mainIcon: ${version.mainIcon}")
                Log.i("DebugData", "secondaryIcon: ${version.secondaryIcon}")
                Log.i("DebugData", "title: ${version.title}")
                Log.i("DebugData", "subtitle: ${version.subtitle}")
                Log.i("DebugData", "info: ${version.info}")
                Log.i("DebugData", "enabled: ${version.enabled}")
                Log.i("DebugData", "downloaded: ${version.downloaded}")
            }
        }

        /**
         * Dumps one organization and then, depth first, every tour, section and item beneath it,
         * along with each item's slideshow images, gallery images, questions and answer options.
         * Unlike the list methods, there is no dashed ORGANIZATIONS header, only the starred one,
         * followed by thirty-four field lines. Each child's headers come right after its parent's
         * fields, so a child block always belongs to the nearest preceding block of the parent
         * kind. The line count grows with every nested element.
         */
        fun debugOrganizationWithAllInfo(organization: Organization) {
            Log.i("DebugData", "******** ORGANIZATION ********")
            Log.i("DebugData", "id: ${organization.id}")
            Log.i("DebugData", "position: ${organization.position}")
            Log.i("DebugData", "logo: ${organization.logo}")
            Log.i("DebugData", "image: ${organization.image}")
            Log.i("DebugData", "title: ${organization.title}")
            Log.i("DebugData", "customizedTitle: ${organization.customizedTitle}")
            Log.i("DebugData", "subtitle: ${organization.subtitle}")
            Log.i("DebugData", "customizedSubtitle: ${organization.customizedSubtitle}")
            Log.i("DebugData", "textualDescription: ${organization.textualDescription}")
            Log.i("DebugData", "additionalInformation: ${organization.additionalInformation}")
            Log.i("DebugData", "whoAreWeDescription: ${organization.whoAreWeDescription}")
            Log.i("DebugData", "informationDescription: ${organization.informationDescription}")
            Log.i("DebugData", "accessibilityDescription: ${organization.accessibilityDescription}")
            Log.i("DebugData", "creditsDescription: ${organization.creditsDescription}")
            Log.i("DebugData", "facebookUrl: ${organization.facebookUrl}")
            Log.i("DebugData", "twitterUrl: ${organization.twitterUrl}")
            Log.i("DebugData", "youtubeUrl: ${organization.youtubeUrl}")
            Log.i("DebugData", "websiteUrl: ${organization.websiteUrl}")
            // Secret values are masked so they never reach the log
            Log.i("DebugData", "remoteApiKey: ***")
            // map, and likewise shape and beacons below, print whatever their types' toString
            // gives, so if one of them is a collection or other object, the line shows its string
            // form rather than its parts.
            Log.i("DebugData", "map: ${organization.map}")
            Log.i("DebugData", "southWestCornerLatitude: ${organization.southWestCornerLatitude}")
            Log.i("DebugData", "southWestCornerLongitude: ${organization.southWestCornerLongitude}")
            Log.i("DebugData", "northEastCornerLatitude: ${organization.northEastCornerLatitude}")
            Log.i("DebugData", "northEastCornerLongitude: ${organization.northEastCornerLongitude}")
            Log.i("DebugData", "minZoom: ${organization.minZoom}")
            Log.i("DebugData", "maxZoom: ${organization.maxZoom}")
            Log.i("DebugData", "shape: ${organization.shape}")
            Log.i("DebugData", "initialLatitude: ${organization.initialLatitude}")
            Log.i("DebugData", "initialLongitude: ${organization.initialLongitude}")
            Log.i("DebugData", "initialZoom: ${organization.initialZoom}")
            // Like the API key, these two fields print a fixed placeholder, so the log never shows
            // whether they are set or empty; checking their real values needs some route other
            // than this method.
            Log.i("DebugData", "unlockCode: ***")
            Log.i("DebugData", "deleteVersionCode: ***")
            Log.i("DebugData", "correctQuestions: ${organization.correctQuestions}")
            // beacons is printed as one value rather than iterated, unlike tours below, so its
            // line holds only its string form.
            Log.i("DebugData", "beacons: ${organization.beacons}")

            Log.i("DebugData", "-------- TOURS --------")
            // Tours are taken from organization.tours in its own order, and every level below
            // repeats its dashed header once per parent. An organization with 2 tours of 3
            // sections each prints one TOURS header, 2 TOUR blocks, 2 SECTIONS headers and 6
            // SECTION blocks.
            for (tour in organization.tours) {
                Log.i("DebugData", "******** TOUR ********")
                Log.i("DebugData", "id: ${tour.id}")
                Log.i("DebugData", "position: ${tour.position}")
                Log.i("DebugData", "image: ${tour.image}")
                Log.i("DebugData", "title: ${tour.title}")
                Log.i("DebugData", "customizedTitle: ${tour.customizedTitle}")
                Log.i("DebugData", "subtitle: ${tour.subtitle}")
                Log.i("DebugData", "customizedSubtitle: ${tour.customizedSubtitle}")
                Log.i("DebugData", "textualDescription: ${tour.textualDescription}")
                Log.i("DebugData", "additionalInformation: ${tour.additionalInformation}")
                Log.i("DebugData", "color: ${tour.color}")
                Log.i("DebugData", "path: ${tour.path}")
                Log.i("DebugData", "alternativePath: ${tour.alternativePath}")
                Log.i("DebugData", "locationCoordinates: ${tour.locationCoordinates}")
                Log.i("DebugData", "zoom: ${tour.zoom}")
                Log.i("DebugData", "difficulty: ${tour.difficulty}")
                Log.i("DebugData", "duration: ${tour.duration}")
                Log.i("DebugData", "distance: ${tour.distance}")
                Log.i("DebugData", "contentUsageTime: ${tour.contentUsageTime}")
                Log.i("DebugData", "correctQuestions: ${tour.correctQuestions}")
                Log.i("DebugData", "organizationId: ${tour.organizationId}")

                // This header is printed inside the tour loop, after that tour's fields, so a tour
                // with no sections still leaves a bare SECTIONS header that marks it as empty.
                Log.i("DebugData", "-------- SECTIONS --------")
                for (section in tour.sections) {
                    Log.i("DebugData", "******** SECTION ********")
                    Log.i("DebugData", "id: ${section.id}")
                    Log.i("DebugData", "position: ${section.position}")
                    Log.i("DebugData", "color: ${section.color}")
                    Log.i("DebugData", "image: ${section.image}")
                    Log.i("DebugData", "title: ${section.title}")
                    Log.i("DebugData", "subtitle: ${section.subtitle}")
                    Log.i("DebugData", "tourId: ${section.tourId}")

                    Log.i("DebugData", "-------- ITEMS --------")
                    // Item blocks are the largest in the dump: a starred header, twenty-six
                    // fields, then up to four child lists, and each section adds its own ITEMS
                    // header even when it has no items.
                    for (item in section.items) {
                        Log.i("DebugData", "******** ITEM ********")
                        Log.i("DebugData", "id: ${item.id}")
                        Log.i("DebugData", "position: ${item.position}")
                        Log.i("DebugData", "color: ${item.color}")
                        Log.i("DebugData", "listImage: ${item.listImage}")
                        Log.i("DebugData", "thumbnailImage: ${item.thumbnailImage}")
                        Log.i("DebugData", "baseImage: ${item.baseImage}")
                        Log.i("DebugData", "socialNetworksImage: ${item.socialNetworksImage}")
                        Log.i("DebugData", "title: ${item.title}")
                        Log.i("DebugData", "subtitle: ${item.subtitle}")
                        Log.i("DebugData", "generalVersionTextualDescription: ${item.generalVersionTextualDescription}")
                        Log.i("DebugData", "generalVersionAudio: ${item.generalVersionAudio}")
                        Log.i("DebugData", "audioDescriptionVersionTextualDescription: ${item.audioDescriptionVersionTextualDescription}")
                        Log.i("DebugData", "audioDescriptionVersionAudio: ${item.audioDescriptionVersionAudio}")
                        Log.i("DebugData", "signLanguageVersionTextualDescription: ${item.signLanguageVersionTextualDescription}")
                        Log.i("DebugData", "signLanguageVersionVideo: ${item.signLanguageVersionVideo}")
                        Log.i("DebugData", "childishVersionTextualDescription: ${item.childishVersionTextualDescription}")
                        Log.i("DebugData", "childishVersionAudio: ${item.childishVersionAudio}")
                        Log.i("DebugData", "type: ${item.type}")
                        Log.i("DebugData", "bluetoothId: ${item.bluetoothId}")
                        Log.i("DebugData", "priority: ${item.priority}")
                        Log.i("DebugData", "locationCoordinates: ${item.locationCoordinates}")
                        Log.i("DebugData", "gpsRadius: ${item.gpsRadius}")
                        Log.i("DebugData", "gpsDirection: ${item.gpsDirection}")
                        Log.i("DebugData", "isFavorite: ${item.isFavorite}")
                        Log.i("DebugData", "isConcluded: ${item.isConcluded}")
                        // sectionId appears just below the enclosing section's block, so a child
                        // pointing at the wrong parent shows up as an id mismatch.
                        Log.i("DebugData", "sectionId: ${item.sectionId}")

                        // An item's child lists print in a fixed order: slideshow images, gallery
                        // images, questions, then answer options inside each question. Every one
                        // of these lists prints its dashed header even when empty, so each item
                        // ends with at least three header lines.
                        Log.i("DebugData", "-------- SLIDESHOW IMAGES --------")
                        for (slideshowImage in item.slideshowImages) {
                            Log.i("DebugData", "******** SLIDESHOW IMAGE ********")
                            Log.i("DebugData", "id: ${slideshowImage.id}")
                            Log.i("DebugData", "image: ${slideshowImage.image}")
                            Log.i("DebugData", "entryTime: ${slideshowImage.entryTime}")
                            Log.i("DebugData", "itemId: ${slideshowImage.itemId}")
                        }

                        // Gallery images carry a position field but are printed in list order,
                        // because nothing here sorts them.
                        Log.i("DebugData", "-------- GALLERY IMAGES --------")
                        for (galleryImage in item.galleryImages) {
                            Log.i("DebugData", "******** GALLERY IMAGE ********")
                            Log.i("DebugData", "id: ${galleryImage.id}")
                            Log.i("DebugData", "position: ${galleryImage.position}")
                            Log.i("DebugData", "image: ${galleryImage.image}")
                            Log.i("DebugData", "description: ${galleryImage.description}")
                            Log.i("DebugData", "itemId: ${galleryImage.itemId}")
                        }

                        Log.i("DebugData", "-------- QUESTIONS --------")
                        // Each question's answer options are printed directly below its own
                        // fields, before the next question begins.
                        for (question in item.questions) {
                            Log.i("DebugData", "******** QUESTION ********")
                            Log.i("DebugData", "id: ${question.id}")
                            Log.i("DebugData", "position: ${question.position}")
                            Log.i("DebugData", "image: ${question.image}")
                            Log.i("DebugData", "question: ${question.question}")
                            Log.i("DebugData", "itemId: ${question.itemId}")

                            // Answer options sit at the deepest level. With 2 questions of 4
                            // options each, an item prints 1 QUESTIONS header, 2 QUESTION blocks,
                            // 2 ANSWER OPTIONS headers and 8 ANSWER OPTION blocks of six lines
                            // each.
                            Log.i("DebugData", "-------- ANSWER OPTIONS --------")
                            for (answerOption in question.answerOptions) {
                                Log.i("DebugData", "******** ANSWER OPTION ********")
                                Log.i("DebugData", "id: ${answerOption.id}")
                                Log.i("DebugData", "position: ${answerOption.position}")
                                Log.i("DebugData", "isCorrect: ${answerOption.isCorrect}")
                                Log.i("DebugData", "answer: ${answerOption.answer}")
                                Log.i("DebugData", "questionId: ${answerOption.questionId}")
                            }
                        }
                    }
                }
            }
        }

        /**
         * Prints the same thirty-four organization fields as the single-organization dump, masks
         * included, but stops there: tours and everything below them are not visited. The field
         * list exists twice, so a field added to Organization must be added in both places for the
         * two dumps to match.
         */
        fun debugOrganizations(organizations: List<Organization>) {
            Log.i("DebugData", "-------- ORGANIZATIONS --------")

            for (organization in organizations) {
                Log.i("DebugData", "******** ORGANIZATION ********")
                Log.i("DebugData", "id: ${organization.id}")
                Log.i("DebugData", "position: ${organization.position}")
                Log.i("DebugData", "logo: ${organization.logo}")
                Log.i("DebugData", "image: ${organization.image}")
                Log.i("DebugData", "title: ${organization.title}")
                Log.i("DebugData", "customizedTitle: ${organization.customizedTitle}")
                Log.i("DebugData", "subtitle: ${organization.subtitle}")
                Log.i("DebugData", "customizedSubtitle: ${organization.customizedSubtitle}")
                Log.i("DebugData", "textualDescription: ${organization.textualDescription}")
                Log.i("DebugData", "additionalInformation: ${organization.additionalInformation}")
                Log.i("DebugData", "whoAreWeDescription: ${organization.whoAreWeDescription}")
                Log.i("DebugData", "informationDescription: ${organization.informationDescription}")
                Log.i("DebugData", "accessibilityDescription: ${organization.accessibilityDescription}")
                Log.i("DebugData", "creditsDescription: ${organization.creditsDescription}")
                Log.i("DebugData", "facebookUrl: ${organization.facebookUrl}")
                Log.i("DebugData", "twitterUrl: ${organization.twitterUrl}")
                Log.i("DebugData", "youtubeUrl: ${organization.youtubeUrl}")
                Log.i("DebugData", "websiteUrl: ${organization.websiteUrl}")
                // Secret values are masked so they never reach the log
                Log.i("DebugData", "remoteApiKey: ***")
                Log.i("DebugData", "map: ${organization.map}")
                Log.i("DebugData", "southWestCornerLatitude: ${organization.southWestCornerLatitude}")
                Log.i("DebugData", "southWestCornerLongitude: ${organization.southWestCornerLongitude}")
                Log.i("DebugData", "northEastCornerLatitude: ${organization.northEastCornerLatitude}")
                Log.i("DebugData", "northEastCornerLongitude: ${organization.northEastCornerLongitude}")
                Log.i("DebugData", "minZoom: ${organization.minZoom}")
                Log.i("DebugData", "maxZoom: ${organization.maxZoom}")
                Log.i("DebugData", "shape: ${organization.shape}")
                Log.i("DebugData", "initialLatitude: ${organization.initialLatitude}")
                Log.i("DebugData", "initialLongitude: ${organization.initialLongitude}")
                Log.i("DebugData", "initialZoom: ${organization.initialZoom}")
                // These are masked the same way as in the single-organization dump, so both
                // methods print identical placeholders for these two fields.
                Log.i("DebugData", "unlockCode: ***")
                Log.i("DebugData", "deleteVersionCode: ***")
                Log.i("DebugData", "correctQuestions: ${organization.correctQuestions}")
                Log.i("DebugData", "beacons: ${organization.beacons}")
            }
        }

        /**
         * A flat tour dump: it prints the same twenty fields that the nested dump shows for each
         * tour, with no SECTIONS header or child blocks. organizationId is printed but not
         * checked, so tours from several organizations can be mixed in one call.
         */
        fun debugTours(tours: List<Tour>) {
            Log.i("DebugData", "-------- TOURS --------")

            for (tour in tours) {
                Log.i("DebugData", "******** TOUR ********")
                Log.i("DebugData", "id: ${tour.id}")
                Log.i("DebugData", "position: ${tour.position}")
                Log.i("DebugData", "image: ${tour.image}")
                Log.i("DebugData", "title: ${tour.title}")
                Log.i("DebugData", "customizedTitle: ${tour.customizedTitle}")
                Log.i("DebugData", "subtitle: ${tour.subtitle}")
                Log.i("DebugData", "customizedSubtitle: ${tour.customizedSubtitle}")
                Log.i("DebugData", "textualDescription: ${tour.textualDescription}")
                Log.i("DebugData", "additionalInformation: ${tour.additionalInformation}")
                Log.i("DebugData", "color: ${tour.color}")
                Log.i("DebugData", "path: ${tour.path}")
                Log.i("DebugData", "alternativePath: ${tour.alternativePath}")
                Log.i("DebugData", "locationCoordinates: ${tour.locationCoordinates}")
                Log.i("DebugData", "zoom: ${tour.zoom}")
                Log.i("DebugData", "difficulty: ${tour.difficulty}")
                Log.i("DebugData", "duration: ${tour.duration}")
                Log.i("DebugData", "distance: ${tour.distance}")
                Log.i("DebugData", "contentUsageTime: ${tour.contentUsageTime}")
                Log.i("DebugData", "correctQuestions: ${tour.correctQuestions}")
                Log.i("DebugData", "organizationId: ${tour.organizationId}")
            }
        }

        /**
         * Prints each section's seven fields without its items. tourId ties each block to a tour
         * shown by debugTours or by the nested dump.
         */
        fun debugSections(sections: List<Section>) {
            Log.i("DebugData", "-------- SECTIONS --------")

            for (section in sections) {
                Log.i("DebugData", "******** SECTION ********")
                Log.i("DebugData", "id: ${section.id}")
                Log.i("DebugData", "position: ${section.position}")
                Log.i("DebugData", "color: ${section.color}")
                Log.i("DebugData", "image: ${section.image}")
                Log.i("DebugData", "title: ${section.title}")
                Log.i("DebugData", "subtitle: ${section.subtitle}")
                Log.i("DebugData", "tourId: ${section.tourId}")
            }
        }

        /**
         * Prints the same twenty-six item fields as the nested dump, but leaves out slideshow
         * images, gallery images and questions even when the items hold them. The dedicated
         * methods below print those lists.
         */
        fun debugItems(items: List<Item>) {
            Log.i("DebugData", "-------- ITEMS --------")

            for (item in items) {
                Log.i("DebugData", "******** ITEM ********")
                Log.i("DebugData", "id: ${item.id}")
                Log.i("DebugData", "position: ${item.position}")
                Log.i("DebugData", "color: ${item.color}")
                Log.i("DebugData", "listImage: ${item.listImage}")
                Log.i("DebugData", "thumbnailImage: ${item.thumbnailImage}")
                Log.i("DebugData", "baseImage: ${item.baseImage}")
                Log.i("DebugData", "socialNetworksImage: ${item.socialNetworksImage}")
                Log.i("DebugData", "title: ${item.title}")
                Log.i("DebugData", "subtitle: ${item.subtitle}")
                Log.i("DebugData", "generalVersionTextualDescription: ${item.generalVersionTextualDescription}")
                Log.i("DebugData", "generalVersionAudio: ${item.generalVersionAudio}")
                Log.i("DebugData", "audioDescriptionVersionTextualDescription: ${item.audioDescriptionVersionTextualDescription}")
                Log.i("DebugData", "audioDescriptionVersionAudio: ${item.audioDescriptionVersionAudio}")
                Log.i("DebugData", "signLanguageVersionTextualDescription: ${item.signLanguageVersionTextualDescription}")
                Log.i("DebugData", "signLanguageVersionVideo: ${item.signLanguageVersionVideo}")
                Log.i("DebugData", "childishVersionTextualDescription: ${item.childishVersionTextualDescription}")
                Log.i("DebugData", "childishVersionAudio: ${item.childishVersionAudio}")
                Log.i("DebugData", "type: ${item.type}")
                Log.i("DebugData", "bluetoothId: ${item.bluetoothId}")
                Log.i("DebugData", "priority: ${item.priority}")
                Log.i("DebugData", "locationCoordinates: ${item.locationCoordinates}")
                Log.i("DebugData", "gpsRadius: ${item.gpsRadius}")
                Log.i("DebugData", "gpsDirection: ${item.gpsDirection}")
                Log.i("DebugData", "isFavorite: ${item.isFavorite}")
                Log.i("DebugData", "isConcluded: ${item.isConcluded}")
                Log.i("DebugData", "sectionId: ${item.sectionId}")
            }
        }

        /**
         * Each slideshow block is five lines: the header, id, image, entryTime and itemId.
         * entryTime is printed as stored, with no unit added.
         */
        fun debugSlideshowImages(slideshowImages: List<SlideshowImage>) {
            Log.i("DebugData", "-------- SLIDESHOW IMAGES --------")

            for (slideshowImage in slideshowImages) {
                Log.i("DebugData", "******** SLIDESHOW IMAGE ********")
                Log.i("DebugData", "id: ${slideshowImage.id}")
                Log.i("DebugData", "image: ${slideshowImage.image}")
                Log.i("DebugData", "entryTime: ${slideshowImage.entryTime}")
                Log.i("DebugData", "itemId: ${slideshowImage.itemId}")
            }
        }

        /**
         * Gallery blocks are six lines, the header plus five fields, and itemId links each image
         * back to its item.
         */
        fun debugGalleryImages(galleryImages: List<GalleryImage>) {
            Log.i("DebugData", "-------- GALLERY IMAGES --------")

            for (galleryImage in galleryImages) {
                Log.i("DebugData", "******** GALLERY IMAGE ********")
                Log.i("DebugData", "id: ${galleryImage.id}")
                Log.i("DebugData", "position: ${galleryImage.position}")
                Log.i("DebugData", "image: ${galleryImage.image}")
                Log.i("DebugData", "description: ${galleryImage.description}")
                Log.i("DebugData", "itemId: ${galleryImage.itemId}")
            }
        }

        /**
         * Prints questions without their answer options, unlike the nested dump.
         * debugAnswerOptions covers those, and its questionId lines match the id lines printed
         * here.
         */
        fun debugQuestions(questions: List<Question>) {
            Log.i("DebugData", "-------- QUESTIONS --------")

            for (question in questions) {
                Log.i("DebugData", "******** QUESTION ********")
                Log.i("DebugData", "id: ${question.id}")
                Log.i("DebugData", "position: ${question.position}")
                Log.i("DebugData", "image: ${question.image}")
                Log.i("DebugData", "question: ${question.question}")
                Log.i("DebugData", "itemId: ${question.itemId}")
            }
        }

        /**
         * isCorrect is printed beside the answer text, so the correct options for a question can
         * be read straight off the log. Blocks follow list order, not position.
         */
        fun debugAnswerOptions(answerOptions: List<AnswerOption>) {
            Log.i("DebugData", "-------- ANSWER OPTIONS --------")

            for (answerOption in answerOptions) {
                Log.i("DebugData", "******** ANSWER OPTION ********")
                Log.i("DebugData", "id: ${answerOption.id}")
                Log.i("DebugData", "position: ${answerOption.position}")
                Log.i("DebugData", "isCorrect: ${answerOption.isCorrect}")
                Log.i("DebugData", "answer: ${answerOption.answer}")
                Log.i("DebugData", "questionId: ${answerOption.questionId}")
            }
        }
    }

}
