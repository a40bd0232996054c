/*
 * Three selection tools with labels; RECT is labelled rectangle.
 */
package app.canvas

enum class SelectTool(val label: String) {
    RECT("rectangle"),
    MAGIC("magic"),
    LASSO("lasso"),
}
