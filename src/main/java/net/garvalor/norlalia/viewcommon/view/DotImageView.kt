/*
 * Image view for pixel art that turns off bitmap filtering on every drawable it receives, so
 * scaled images keep hard pixel edges. Resource ids go through the same path.
 */
package net.garvalor.norlalia.viewcommon.view

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class DotImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun setImageDrawable(drawable: Drawable?) {
        drawable?.isFilterBitmap = false
        super.setImageDrawable(drawable)
    }

    /**
     * Resolves the id with the current theme and routes it through setImageDrawable, so filtering
     * is disabled here too. An unknown id falls back to resource 0, which leaves the view empty.
     */
    override fun setImageResource(resId: Int) = try {
        setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(resources, resId, context.theme)!!)
    } catch (e: Resources.NotFoundException) {
        super.setImageResource(0)
    }
}
