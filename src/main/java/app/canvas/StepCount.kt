/*
 * Two StepCount constants, each carrying a lowercase word label.
 */
package app.canvas

enum class StepCount(val label: String) {
    TWO("two"),
    FOUR("four"),
}
