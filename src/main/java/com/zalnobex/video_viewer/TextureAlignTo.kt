/*
 * Texture placements, each keyed by its XML attribute integer value.
 */
package com.zalnobex.video_viewer

enum class TextureAlignTo(val value: Int) {
    TOP (1),
    CENTER (2),
    BOTTOM (3),
}
