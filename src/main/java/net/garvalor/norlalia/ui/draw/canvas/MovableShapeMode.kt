/*
 * Lists the two shapes a movable shape can take: rectangle or circle.
 */
package net.garvalor.norlalia.ui.draw.canvas

enum class MovableShapeMode {
    RECTANGLE,
    CIRCLE,
}
