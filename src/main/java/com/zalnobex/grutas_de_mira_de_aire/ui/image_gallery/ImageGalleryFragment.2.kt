package com.zalnobex.grutas_de_mira_de_aire.ui.image_gallery

/**
 * Package-qualified identifier for the unexpected error dialog, kept distinct.
 */
private const val UNEXPECTED_ERROR_DIALOG =
    "com.zalnobex.grutas_de_mira_de_aire.ui.image_gallery.unexpected_error_dialog"
