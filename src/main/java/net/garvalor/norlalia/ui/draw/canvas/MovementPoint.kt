/*
 * Holds an integer offset as separate x and y differences.
 */
package net.garvalor.norlalia.ui.draw.canvas

data class MovementPoint(val diffX: Int, val diffY: Int)
