/*
 * Declares lookups by resource id for strings, pixel dimensions, bitmaps and integer arrays; the
 * string overloads take up to two format arguments.
 */
package net.garvalor.norlalia.service

import android.graphics.Bitmap

interface AndroidResourceService {
    fun getString(resourceId: Int): String

    fun getString(resourceId: Int, arg1: Any): String

    fun getString(resourceId: Int, arg1: Any, arg2: Any): String

    fun getDimensionPixelSize(resourceId: Int): Int

    fun getImage(resourceId: Int): Bitmap

    fun getIntArray(resourceId: Int): IntArray
}
