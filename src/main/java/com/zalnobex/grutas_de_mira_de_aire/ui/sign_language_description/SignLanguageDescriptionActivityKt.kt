package com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description

/**
 * Public, unlike the keys below, so other files can use it; the package prefix keeps it distinct.
 */
const val FROM_FAVORITES_PARAM = "com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.from_favorites_param"


/**
 * Package-qualified tags keep these keys from clashing with others.
 */
private const val NEXT_ITEM_FRAGMENT = "com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.next_item_fragment"
private const val IMAGE_GALLERY_FRAGMENT = "com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.image_gallery_fragment"
private const val TEXTUAL_DESCRIPTION_FRAGMENT = "com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.textual_description_fragment"

private const val UNEXPECTED_ERROR_DIALOG = "com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.unexpected_error_dialog"
