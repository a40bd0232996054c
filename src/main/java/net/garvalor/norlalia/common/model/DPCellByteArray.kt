/*
 * Pairs a raw byte array with the frame and layer it belongs to.
 */
package net.garvalor.norlalia.common.model

data class DPCellByteArray(
    val frameIndex: Int,
    val layerIndex: Int,
    val byteArray: ByteArray
)
