/*
 * Gives the message codes 1 to 3 that the handler matches against msg.what.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description

enum class UpdateTimeProgressSignal(val value: Int) {
    START(1),
    STOP(2),
    UPDATE(3)
}
