/*
 * Image view that draws every drawable without bitmap filtering, so scaled pixel art stays crisp
 * instead of blurred. Resource ids are resolved through ResourcesCompat with the view's theme and
 * then go through the same unfiltered setImageDrawable. An id that cannot be found clears the
 * image instead.
 */
package net.garvalor.norlalia.component

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat

class DotImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun setImageDrawable(drawable: Drawable?) {
        drawable?.isFilterBitmap = false
        super.setImageDrawable(drawable)
    }

    override fun setImageResource(resId: Int) {
        try {
            val drawable = ResourcesCompat.getDrawable(resources, resId, context.theme)!!
            setImageDrawable(drawable)
        } catch (e: Resources.NotFoundException) {
            super.setImageResource(0)
        }
    }
}
