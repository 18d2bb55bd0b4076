/*
 * Message codes for UpdateTimeProgressHandler, matched against Message.what.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.audio_description

enum class UpdateTimeProgressSignal(val value: Int) {
    START(1),
    STOP(2),
    UPDATE(3)
}
