/*
 * Value holding one language entry; equality, hashCode and copy come from all seven constructor
 * properties.
 */
package com.zalnobex.data_source.model

data class Language(val id: Long,
                    val position: Int,
                    val code: String,
                    val title: String,
                    val mainIcon: String,
                    val secondaryIcon: String,
                    val enabled: Boolean
)
