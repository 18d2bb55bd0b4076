/*
 * Lists fragment kinds; UNKNOWN is the default that Fragment falls back to.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model

enum class FragmentType {

    UNKNOWN,
    DELETE_APPLICATION_CONTENT

}
