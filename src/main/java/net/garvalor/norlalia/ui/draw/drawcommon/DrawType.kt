/*
 * Kinds of drawing, each carrying a lowercase string key.
 */
package net.garvalor.norlalia.ui.draw.drawcommon

enum class DrawType(val key: String) {
    CANVAS("canvas"),
    ANIMATION("animation"),
}
