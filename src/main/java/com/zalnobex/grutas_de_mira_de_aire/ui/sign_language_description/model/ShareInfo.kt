/*
 * Pairs a java.io.File with a description; both are read-only and non-null.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model

import java.io.File

data class ShareInfo(val file: File, val description: String)
