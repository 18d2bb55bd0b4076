/*
 * Wraps the language manager's context for a language code in a success result; nothing here
 * catches a failure from the manager.
 */
package com.zalnobex.domain.use_case

import android.content.Context
import com.zalnobex.domain.device.LanguageManager
import com.zalnobex.domain.util.DomainResult

class GetLanguageResourcesUseCase(private val languageManager: LanguageManager) {

    operator fun invoke(languageCode: String): DomainResult<Context> {
        return DomainResult.Success(
            languageManager.getResourcesFromALanguage(languageCode))
    }
}
