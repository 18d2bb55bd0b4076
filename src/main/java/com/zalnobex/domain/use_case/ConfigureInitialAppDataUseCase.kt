package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.model.Language
import com.zalnobex.domain.model.Organization
import com.zalnobex.domain.model.Version
import com.zalnobex.domain.util.DomainResult

/**
 * Configures the app's initial data: the languages, then the versions and the organizations per
 * language id, each through its own use case on the same repository.
 */
class ConfigureInitialAppDataUseCase(
    private val repository: Repository
) {
    /**
     * Runs the three configurations in order. The first one that fails stops the run and its
     * error is returned, so the later ones are not attempted; otherwise the result is
     * Success(true).
     */
    suspend operator fun invoke(
        languages: List<Language>,
        versions: Map<Long, List<Version>>,
        organizations: Map<Long, List<Organization>>
    ): DomainResult<Boolean> {
        val languagesResult = ConfigureLanguagesUseCase(repository)(languages)
        if (languagesResult is DomainResult.Error) {
            return languagesResult
        }

        val versionsResult = ConfigureVersionsUseCase(repository)(versions)
        if (versionsResult is DomainResult.Error) {
            return versionsResult
        }

        val organizationsResult = ConfigureOrganizationsUseCase(repository)(organizations)
        if (organizationsResult is DomainResult.Error) {
            return organizationsResult
        }

        return DomainResult.Success(true)
    }
}
