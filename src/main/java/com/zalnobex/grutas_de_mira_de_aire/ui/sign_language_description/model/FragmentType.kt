/*
 * Lists the fragment actions a Fragment can carry, with UNKNOWN as the Fragment default.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model

enum class FragmentType
{
    UNKNOWN, CREATE_IMAGE_GALLERY, EXPAND_IMAGE_GALLERY, COLLAPSE_IMAGE_GALLERY, HIDE_IMAGE_GALLERY, DESTROY_IMAGE_GALLERY, 
    TEXTUAL_DESCRIPTION, NEXT_ITEM
}
