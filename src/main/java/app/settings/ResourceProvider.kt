package app.settings

import android.graphics.Bitmap

interface ResourceProvider {
    fun getResourceId(resName: Int): Int
    /**
     * Either end of the range may be null.
     */
    fun formatRange(rangeStart: Int?, rangeEnd: Int?): String
    fun getBitmap(): Bitmap
    fun formatString(resName: Int, position: Any): String
    fun getCount(): Int
    fun getString(name: Int): String
}
