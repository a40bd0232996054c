/*
 * Two brush tip shapes, each paired with a lowercase string label.
 */
package app.canvas

enum class BrushShape(val label: String) {
    CIRCLE("circle"),
    SQUARE("square"),
}
