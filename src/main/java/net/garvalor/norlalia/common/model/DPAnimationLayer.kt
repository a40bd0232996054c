/*
 * Holds a layer's bitmap sequence with visibility, alpha-lock and transparency settings.
 */
package net.garvalor.norlalia.common.model

import android.graphics.Bitmap

data class DPAnimationLayer(
    var images: List<Bitmap>,
    var isVisible: Boolean,
    var isAlphaLock: Boolean,
    var transparency: Float
)
