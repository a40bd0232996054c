/*
 * Image view that measures its height from the width spec and scales its drawable by hand to fill
 * that width, drawing it unfiltered. Every constructor forces ScaleType.MATRIX so the imageMatrix
 * set here is honored. The scale is computed when a drawable is set and again on each layout,
 * because width is still zero before the first layout pass.
 */
package net.garvalor.norlalia.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat

@Deprecated("")
class DotSquareImageView : AppCompatImageView {

    constructor(context: Context?) : super(context!!) {
        scaleType = ImageView.ScaleType.MATRIX
    }

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0) {
        scaleType = ImageView.ScaleType.MATRIX
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec as the height spec makes the height follow the width; for
        // example, an exact 80px width gives an 80x80 view.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        drawable?.let {
            val matrix = imageMatrix
            // The scale is uniform and based on intrinsic width: a 16px-wide drawable in a
            // 64px-wide view gets scale 4, anchored at the top-left corner.
            val scale = width / it.intrinsicWidth.toFloat()
            matrix.setScale(scale, scale, 0f, 0f)
            imageMatrix = matrix
        }
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        if (drawable == null) return
        drawable.isFilterBitmap = false
        super.setImageDrawable(drawable)
        val matrix = imageMatrix
        val scale = width / drawable.intrinsicWidth.toFloat()
        matrix.setScale(scale, scale, 0f, 0f)
        imageMatrix = matrix
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
    }

    override fun setImageResource(resId: Int) {
        // Id 0 clears the image through the superclass, because the overridden setImageDrawable
        // returns early on null.
        if (resId == 0) {
            super.setImageDrawable(null)
            return
        }
        setImageDrawable(ResourcesCompat.getDrawable(resources, resId, context.theme))
    }
}
