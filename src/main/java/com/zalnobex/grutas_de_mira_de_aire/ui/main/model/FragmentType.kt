/*
 * Lists the fragment kinds a Fragment can name; UNKNOWN is Fragment's default.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.main.model

enum class FragmentType {
    UNKNOWN,
    LIST_ITEMS,
    NUMERIC_KEYBOARD,
}
