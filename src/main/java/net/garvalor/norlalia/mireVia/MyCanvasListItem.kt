/*
 * Pairs a stored canvas with the bitmap shown for it in the list.
 */
package net.garvalor.norlalia.mireVia

import android.graphics.Bitmap

import net.garvalor.norlalia.model.Canvas

data class MyCanvasListItem(var canvas: Canvas, var image: Bitmap)
