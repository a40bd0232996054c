/*
 * Mutable holder for one layer's bitmap, visibility, alpha-lock flag and transparency.
 */
package net.garvalor.norlalia.common.model.application

import android.graphics.Bitmap

data class DPLayer(
  var image: Bitmap,
  var isVisible: Boolean,
  var isAlphaLock: Boolean,
  var transparency: Float
)
