/*
 * Holds one bitmap layer with visibility, alpha-lock and transparency settings.
 */
package net.garvalor.norlalia.common.model

import android.graphics.Bitmap

data class DPLayer(var image: Bitmap, var isVisible: Boolean, var isAlphaLock: Boolean, var transparency: Float)
