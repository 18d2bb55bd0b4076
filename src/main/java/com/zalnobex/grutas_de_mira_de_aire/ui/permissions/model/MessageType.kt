/*
 * Message kinds: UNKNOWN as the default, plus rationale messages for storage, location and camera.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.permissions.model

enum class MessageType {
    UNKNOWN,
    STORAGE_PERMISSIONS_RATIONALE,
    LOCATION_PERMISSIONS_RATIONALE,
    CAMERA_PERMISSIONS_RATIONALE
}
