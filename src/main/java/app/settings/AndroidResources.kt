/*
 * Implements ResourceProvider by reading from the Context it is given. Every property and method
 * calls into the context's resources or getString on each access, so nothing is cached and each
 * read of bitmap decodes the drawable again.
 */
package app.settings

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import net.garvalor.norlalia.R

class AndroidResources(val context: Context) : ResourceProvider {
    override val bitmap: Bitmap
        get() {
            return BitmapFactory.decodeResource(context.resources, R.drawable.default_palette_thumbnail)
        }

    // Screen width in pixels.
    override val count: Int
        get() = context.resources.displayMetrics.widthPixels

    override fun formatRange(first: Int?, second: Int?): String {
        // Passes both nullable values as the format arguments of the anniversary count-down
        // string.
        return context.getString(R.string.anniversary_count_down, first, second)
    }

    override fun formatString(resourceId: Int, arg: Any): String {
        return context.getString(resourceId, arg)
    }

    // Pixel size of the given dimension resource.
    override fun getResourceId(resourceId: Int): Int {
        return context.resources.getDimensionPixelSize(resourceId)
    }

    override fun getString(resourceId: Int): String {
        return context.getString(resourceId)
    }
}
