/*
 * Lists the kinds a Message can carry, with UNKNOWN as its default.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model

enum class MessageType {
  UNKNOWN,
  UNEXPECTED_ERROR,
  AUDIO_ERROR,
  ITEM_ADDED_TO_FAVORITES,
  ITEM_REMOVED_FROM_FAVORITES,
  UNABLE_TO_SHARE_ITEM_ERROR
}
