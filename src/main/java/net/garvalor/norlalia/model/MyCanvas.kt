/*
 * Pairs a Canvas with a Bitmap image, and both properties can be reassigned.
 */
package net.garvalor.norlalia.model

import android.graphics.Bitmap

data class MyCanvas(
        var canvas: Canvas,
        var image: Bitmap
)
