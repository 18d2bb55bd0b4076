/*
 * Wraps the PermissionsType to request, which defaults to UNKNOWN.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.permissions.model

data class RequestPermissions(val permissionsType: PermissionsType = PermissionsType.UNKNOWN)
