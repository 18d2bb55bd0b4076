/*
 * Permission groups that can be requested, with UNKNOWN as the default value.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.permissions.model

enum class PermissionsType {
    UNKNOWN,
    STORAGE_PERMISSIONS,
    LOCATION_PERMISSIONS,
    CAMERA_PERMISSIONS
}
