/*
 * Fragment commands: UNKNOWN is the idle value; the rest drive the gallery, text and next item.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model

enum class FragmentType {
    UNKNOWN,
    CREATE_IMAGE_GALLERY,
    EXPAND_IMAGE_GALLERY,
    COLLAPSE_IMAGE_GALLERY,
    HIDE_IMAGE_GALLERY,
    DESTROY_IMAGE_GALLERY,
    TEXTUAL_DESCRIPTION,
    NEXT_ITEM
}
