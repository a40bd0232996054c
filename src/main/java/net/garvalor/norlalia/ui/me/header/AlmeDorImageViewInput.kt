package net.garvalor.norlalia.ui.me.header

/**
 * Implemented by AlmeDorImageActivity, which returns the crop position as its result and
 * closes.
 */
interface AlmeDorImageViewInput {
    fun saveHeaderImage(cropYPosition: Float)
}
