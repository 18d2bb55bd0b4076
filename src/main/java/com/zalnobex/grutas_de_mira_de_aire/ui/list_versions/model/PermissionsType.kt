/*
 * Lists permission groups; UNKNOWN is the default that RequestPermissions falls back to.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model

enum class PermissionsType {

    UNKNOWN,
    STORAGE_PERMISSIONS

}
