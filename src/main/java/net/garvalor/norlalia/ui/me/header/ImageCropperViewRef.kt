/*
 * Exposes the cropper's vertical crop position so the save button can read it.
 */
package net.garvalor.norlalia.ui.me.header

interface ImageCropperViewRef {
    val cropYPosition: Float
}
