/*
 * Enumerates the two color value models, HSB and RGB, each with a lowercase string value.
 */
package net.garvalor.norlalia.common.model.application

enum class DrawEditColorValueType(val value: String) {
    HSB("hsb"),
    RGB("rgb")
}
