package com.zalnobex.grutas_de_mira_de_aire.data.mapper

import com.zalnobex.domain.model.User
import com.zalnobex.data_source.model.User as UserSQL

/**
 * Converte de User do SQL para User do Domínio; ambos
 * os objetos guardam as informações relativas aos utilizadores
 *
 * Nota: as listas associadas ao utilizador não são retiradas
 * do objeto SQL; estas propriedades são inicializadas como
 * listas vazias
 *
 * @fun UserSQL.asDomainModel()
 * @return User
 */

fun UserSQL.asDomainModel(): User {
    // No language lookup happens here, since this mapping takes no languageId. The five
    // collections start empty whatever the SQL object holds. A round trip through asDomainModel
    // and asDataModel therefore drops uniqueEntities, tours, sections, places and
    // pointsOfInterest.
    return User(
        id = this.id,
        username = this.username,
        deviceLanguage = this.deviceLanguage,
        createdAt = this.createdAt,
        statisticsEnabled = this.statisticsEnabled,
        detectionEnabled = this.detectionEnabled,
        wasInstalledFromPlayStore = this.wasInstalledFromPlayStore,
        selectedLanguageId = this.selectedLanguageId,
        selectedLanguageCode = this.selectedLanguageCode,
        selectedVersionId = this.selectedVersionId,
        selectedVersionCode = this.selectedVersionCode,
        selectedOrganizationId = this.selectedOrganizationId,
        selectedTourId = this.selectedTourId,

        // Inicializa as coleções, mas não as preenche
        downloads = mutableListOf(),
        sessions = mutableListOf(),
        concludedItems = mutableListOf(),
        favorites = mutableListOf(),
        questionsAnswered = mutableListOf(),
    )
}

/**
 * Converte de User do Domínio para User do SQL; ambos
 * os objetos guardam as informações relativas aos utilizadores
 *
 * Nota: as listas associadas ao utilizador não são colocadas
 * no objeto SQL; estas propriedades são inicializadas como
 * listas vazias
 *
 * @fun User.asDataModel()
 * @return UserSQL
 */

fun User.asDataModel(): UserSQL {
    // Scalar fields are copied one to one, mirroring asDomainModel. The related lists are not
    // written back: entities in the domain User's lists are absent from this SQL object.
    return UserSQL(
        id = this.id,
        username = this.username,
        deviceLanguage = this.deviceLanguage,
        createdAt = this.createdAt,
        statisticsEnabled = this.statisticsEnabled,
        detectionEnabled = this.detectionEnabled,
        wasInstalledFromPlayStore = this.wasInstalledFromPlayStore,
        selectedLanguageId = this.selectedLanguageId,
        selectedLanguageCode = this.selectedLanguageCode,
        selectedVersionId = this.selectedVersionId,
        selectedVersionCode = this.selectedVersionCode,
        selectedOrganizationId = this.selectedOrganizationId,
        selectedTourId = this.selectedTourId,

        // Inicializa as coleções, mas não as preenche
        downloads = mutableListOf(),
        sessions = mutableListOf(),
        concludedItems = mutableListOf(),
        favoriteItems = mutableListOf(),
        questionsAnswered = mutableListOf(),
    )
}
