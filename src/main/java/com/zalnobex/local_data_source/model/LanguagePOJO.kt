/*
 * Plain data holder describing one language option with ordering, icons and enabled flag.
 */
package com.zalnobex.local_data_source.model

data class LanguagePOJO(
    val id: Long,
    val position: Int,
    val code: String,
    val title: String,
    val mainIcon: String,
    val secondaryIcon: String,
    val enabled: Boolean,
)
