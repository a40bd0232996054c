/*
 * Guide modes keyed by stored strings; fromString falls back to ALL for any unknown value.
 */
package net.garvalor.norlalia.ui.draw.canvas

enum class GuideMode(val value: String) {
    ALL("all"),
    TWO("two"),
    THREE("three");

    companion object {
        fun fromString(value: String): GuideMode {
            return entries.firstOrNull { it.value == value } ?: ALL
        }
    }
}
