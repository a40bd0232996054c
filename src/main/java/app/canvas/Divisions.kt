/*
 * Three Divisions constants, each carrying a fixed lowercase string label.
 */
package app.canvas

enum class Divisions(val label: String) {
    ALL("all"),
    TWO("two"),
    THREE("three"),
}
