/*
 * Abstracts lookups of resource ids, strings and formatted strings, plus a formatted range, a
 * bitmap and a count.
 */
package app.settings

import android.graphics.Bitmap

interface ResourceProvider {
    fun getResourceId(resName: Int): Int
    fun formatRange(rangeStart: Int?, rangeEnd: Int?): String
    val bitmap: Bitmap
    fun formatString(resName: Int, position: Any): String
    val count: Int
    fun getString(name: Int): String
}
