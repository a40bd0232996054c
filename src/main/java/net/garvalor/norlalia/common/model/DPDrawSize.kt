/*
 * Describes a drawing's pixel width and height, and can shrink it to fit a maximum side while
 * keeping the aspect ratio.
 */
package net.garvalor.norlalia.common.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DPDrawSize(val width: Int, val height: Int) : Parcelable {

    val longSize: Int
        get() = if (width > height) {
            width
        } else {
            height
        }

    fun isZero(): Boolean {
        return width == 0 && height == 0
    }

    /**
     * Scales the longer side to resizeMax and truncates the other; e.g. 400x200 with resizeMax 100
     * gives 100*200/400 = 50, so 100x50.
     */
    fun resized(resizeMax: Int): DPDrawSize {
        if (width <= resizeMax && height <= resizeMax) {
            return DPDrawSize(width, height)
        }
        return if (width > height) {
            val ratio = resizeMax * 1f * height / width
            DPDrawSize(resizeMax, ratio.toInt())
        } else {
            val ratio = resizeMax * 1f * width / height
            DPDrawSize(ratio.toInt(), resizeMax)
        }
    }
}
