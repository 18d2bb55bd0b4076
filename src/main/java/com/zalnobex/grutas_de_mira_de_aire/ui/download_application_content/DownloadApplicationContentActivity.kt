package com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content

/**
 * Fully qualified strings keep these tags distinct from tags declared by other screens or
 * libraries.
 */
private const val LIST_VERSIONS_FRAGMENT = "com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.list_versions_fragment"
private const val LIST_LANGUAGES_FRAGMENT = "com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.list_languages_fragment"
private const val LEAVE_APPLICATION_DIALOG = "com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.leave_application_dialog"
private const val UNEXPECTED_ERROR_DIALOG = "com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.unexpected_error_dialog"
