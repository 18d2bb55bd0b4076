package com.zalnobex.grutas_de_mira_de_aire.ui.permissions

/**
 * Codes accepted by RequestPermissionsViewModel.requestPermissions; any other value requests
 * nothing.
 */
const val STORAGE_PERMISSIONS_TYPE = 1
const val LOCATION_PERMISSIONS_TYPE = 2
const val CAMERA_PERMISSIONS_TYPE = 3

private const val REQUEST_STORAGE_PERMISSIONS_DIALOG =
    "com.zalnobex.grutas_de_mira_de_aire.ui.permissions.request_storage_permissions_dialog"
private const val REQUEST_LOCATION_PERMISSIONS_DIALOG =
    "com.zalnobex.grutas_de_mira_de_aire.ui.permissions.request_location_permissions_dialog"
private const val REQUEST_CAMERA_PERMISSIONS_DIALOG =
    "com.zalnobex.grutas_de_mira_de_aire.ui.permissions.request_camera_permissions_dialog"

private const val PERMISSIONS_TYPE_PARAM =
    "com.zalnobex.grutas_de_mira_de_aire.ui.permissions.permissions_type_param"
