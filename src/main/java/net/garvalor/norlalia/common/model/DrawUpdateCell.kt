/*
 * Marks one cell for update by layer, with frame 0 by default.
 */
package net.garvalor.norlalia.common.model

data class DrawUpdateCell(val frameIndex: Int = 0, val layerIndex: Int) : DrawUpdatable
