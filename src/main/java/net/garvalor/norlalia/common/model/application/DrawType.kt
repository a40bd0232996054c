/*
 * Maps drawing kinds to string values and looks a kind up from its string.
 */
package net.garvalor.norlalia.common.model.application

enum class DrawType(val value: String) {
    CANVAS("canvas"),
    ANIMATION("animation");

    companion object {
        fun fromString(value: String): DrawType {
            DrawType.values().forEach {
                if (it.value == value) return it
            }

            // Any string that matches no value falls back to CANVAS and does not throw. Matching
            // is case-sensitive, so "Animation" also gives CANVAS.
            return CANVAS
        }
    }
}
