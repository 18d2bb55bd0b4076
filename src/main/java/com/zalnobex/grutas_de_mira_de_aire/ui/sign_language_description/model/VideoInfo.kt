/*
 * Carries a video string and an Int current time with a mutable VideoState.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model

data class VideoInfo(var state: VideoState, val video: String, val currentTime: Int)
