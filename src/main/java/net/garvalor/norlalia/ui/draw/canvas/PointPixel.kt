/*
 * Pairs an integer colour with the x and y position of a pixel.
 */
package net.garvalor.norlalia.ui.draw.canvas

data class PointPixel(val color: Int, val x: Int, val y: Int)
