package com.zalnobex.grutas_de_mira_de_aire.ui.audio_description

/**
 * Public, unlike the keys below, so code outside this file can read the same key; the package
 * prefix keeps it from clashing.
 */
const val FROM_FAVORITES_PARAM = "com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.from_favorites_param"
private const val IMAGE_GALLERY_FRAGMENT = "com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.image_gallery_fragment"
private const val TEXTUAL_DESCRIPTION_FRAGMENT = "com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.textual_description_fragment"
private const val NEXT_ITEM_FRAGMENT = "com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.next_item_fragment"
private const val UNEXPECTED_ERROR_DIALOG = "com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.unexpected_error_dialog"
