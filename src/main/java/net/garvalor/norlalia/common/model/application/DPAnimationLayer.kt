/*
 * Groups a list of bitmaps with visibility, alpha-lock and transparency values.
 */
package net.garvalor.norlalia.common.model.application

import android.graphics.Bitmap

data class DPAnimationLayer(
    var images: List<Bitmap>,
    var isVisible: Boolean,
    var isAlphaLock: Boolean,
    var transparency: Float
)
