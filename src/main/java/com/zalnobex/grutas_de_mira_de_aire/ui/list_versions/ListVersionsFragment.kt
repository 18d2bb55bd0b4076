package com.zalnobex.grutas_de_mira_de_aire.ui.list_versions

/**
 * These tags are prefixed with the full package name so they cannot clash with tags defined
 * elsewhere in the app.
 */
private const val REQUEST_STORAGE_PERMISSIONS_FRAGMENT =
    "com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.request_storage_permissions_fragment"
private const val DELETE_APPLICATION_CONTENT_FRAGMENT =
    "com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.delete_application_content_fragment"

private const val NETWORK_CONNECTION_UNAVAILABLE_DIALOG =
    "com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.network_connection_unavailable_dialog"
private const val NETWORK_CONNECTION_INTERRUPTED_DIALOG =
    "com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.network_connection_interrupted_dialog"
private const val DOWNLOAD_ERROR_DIALOG =
    "com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.download_error_dialog"
private const val UNEXPECTED_ERROR_DIALOG =
    "com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.unexpected_error_dialog"
