/*
 * Maps stored strings to pen modes; unknown strings fall back to NORMAL.
 */
package net.garvalor.norlalia.ui.draw.canvas

enum class PenMode(val value: String) {
    NORMAL("normal"),
    MESH("mesh");

    companion object {
        fun fromString(value: String) = values().firstOrNull { it.value == value } ?: NORMAL
    }
}
