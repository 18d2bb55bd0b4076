/*
 * Message codes that PresentationHandler compares with msg.what to start, stop or advance the
 * slideshow.
 */
package com.zalnobex.page_viewer.handler

enum class PresentationSignal(val value: Int) {
    START(1),
    STOP(2),
    UPDATE(3)
}
