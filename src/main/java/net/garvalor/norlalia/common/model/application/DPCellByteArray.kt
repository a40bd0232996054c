/*
 * Pairs a byte array with a frame index and a layer index.
 */
package net.garvalor.norlalia.common.model.application

data class DPCellByteArray(
    val frameIndex: Int,
    val layerIndex: Int,
    val byteArray: ByteArray
)
