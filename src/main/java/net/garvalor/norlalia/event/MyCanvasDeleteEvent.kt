/*
 * Holds one Canvas reference and carries no behavior of its own.
 */
package net.garvalor.norlalia.event

import net.garvalor.norlalia.model.Canvas

class MyCanvasDeleteEvent(val canvas: Canvas)
