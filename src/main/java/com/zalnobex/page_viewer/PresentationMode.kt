package com.zalnobex.page_viewer

/**
 * Available presentation modes.
 * <p>
 * @property value The param of the corresponding type.
 */
enum class PresentationMode(val value: Int) {
    /**
     * In manual mode, the presentation controls depend on the user's gesture.
     */
    MANUAL(1),

    /**
     * In semi automatic mode part of the presentation controls can be controlled by code and another part depends on the user's gesture.
     */
    SEMI_AUTOMATIC(2),

    /**
     * In automatic mode, the presentation controls are driven by code.
     */
    AUTOMATIC(3)
}
