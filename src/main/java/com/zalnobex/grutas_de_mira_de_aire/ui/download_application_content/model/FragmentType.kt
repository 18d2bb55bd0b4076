/*
 * Enumerates fragment kinds: the UNKNOWN default, LIST_LANGUAGES and LIST_VERSIONS.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.model

enum class FragmentType {
    UNKNOWN,
    LIST_LANGUAGES,
    LIST_VERSIONS
}
