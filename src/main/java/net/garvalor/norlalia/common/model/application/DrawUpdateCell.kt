/*
 * Marks one frame-and-layer cell as updatable. frameIndex defaults to 0, so a caller may pass only
 * layerIndex.
 */
package net.garvalor.norlalia.common.model.application

data class DrawUpdateCell(val frameIndex: Int = 0, val layerIndex: Int) : DrawUpdatable
