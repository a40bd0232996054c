/*
 * Enumerates the color editing modes, each paired with a lowercase string value.
 */
package net.garvalor.norlalia.common.model.application

enum class DrawEditColorType(val value: String) {
    PRESET("preset"),
    VALUE("value"),
    MY_PALETTE("my_palette")
}
