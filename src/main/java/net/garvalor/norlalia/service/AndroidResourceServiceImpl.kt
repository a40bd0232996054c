/*
 * Implements the resource lookups by forwarding each call to the held Context or its Resources, so
 * callers can depend on the interface instead of on a Context.
 */
package net.garvalor.norlalia.service

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

class AndroidResourceServiceImpl(
    private val context: Context,
) : AndroidResourceService {
    override fun getString(resourceId: Int): String {
        return context.getString(resourceId)
    }

    override fun getString(
        resourceId: Int,
        arg1: Any,
    ): String {
        // The extra arguments fill the format placeholders of the string resource, in order.
        return context.getString(resourceId, arg1)
    }

    override fun getString(
        resourceId: Int,
        arg1: Any,
        arg2: Any,
    ): String {
        return context.getString(resourceId, arg1, arg2)
    }

    override fun getDimensionPixelSize(resourceId: Int): Int {
        // The dimension comes back already converted to whole pixels for the current display
        // density.
        return context.resources.getDimensionPixelSize(resourceId)
    }

    override fun getImage(resourceId: Int): Bitmap {
        // A new Bitmap is decoded on every call, and nothing is cached between calls.
        return BitmapFactory.decodeResource(context.resources, resourceId)
    }

    override fun getIntArray(resourceId: Int): IntArray {
        return context.resources.getIntArray(resourceId)
    }
}
