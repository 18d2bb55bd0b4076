package com.zalnobex.page_viewer

/**
 * Available page transition types.
 * <p>
 * @property value The param of the corresponding type.
 */
enum class PageTransition(val value: Int) {
    /**
     * Horizontal sliding.
     */
    SLIDE(1),

    /**
     * Fade-in and fade-out with slide.
     */
    FADE(2),

    /**
     * Zoom-out and fade-out with slide.
     */
    ZOOM_OUT(3),

    /**
     * Swipe move backward with fade-in and fade-out.
     */
    DEPTH(4)
}
