/*
 * Holds one item's fields in a data class, where every property is read-only except state.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model

/**
 * Because state is a var, reassigning it changes this instance in place.
 */
data class ItemInfo(
  val id: Long,
  val position: Int,
  val order: Int,
  val socialMediaImage: String,
  val title: String,
  val subtitle: String,
  val description: String,
  val audio: String,
  val images: List<ImageInfo>,
  val isFavorite: Boolean,
  val hasPrevious: Boolean,
  val hasNext: Boolean,
  val sectionId: Long,
  var state: ItemState
)
