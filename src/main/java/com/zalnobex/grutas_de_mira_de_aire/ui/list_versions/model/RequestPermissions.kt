/*
 * Wraps a PermissionsType; calling RequestPermissions() with no argument yields UNKNOWN.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model

data class RequestPermissions(val permissionsType: PermissionsType = PermissionsType.UNKNOWN)
