/*
 * Two fill kinds, bucket and gradient, each with a string label.
 */
package app.canvas

enum class FillType(val label: String) {
    BUCKET("bucket"),
    GRADIENT("gradient"),
}
