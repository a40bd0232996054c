/*
 * Three shape tools, each with a lowercase string label.
 */
package app.canvas

enum class ShapeTool(val label: String) {
    LINE("line"),
    RECTANGLE("rectangle"),
    CIRCLE("circle"),
}
