/*
 * States a VideoInfo can hold; its state field is a var, so one instance can move between them.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model

enum class VideoState
{
    INITIALIZE, INITIALIZED, PLAY, PLAYING, PAUSE, PAUSED, STOP, STOPPED, CONCLUDED,
    CURRENT_TIME_CHANGED, SKIP_CURRENT_TIME,
    ERROR
}
