/*
 * Custom button with an optional icon and a label, inflated from a data-binding layout and styled
 * from XML attributes. A size attribute sets the label text size in init and the fixed height in
 * onMeasure. A ripple background gives touch feedback, and half transparency marks the disabled
 * state.
 */
package net.garvalor.norlalia.viewcommon.view.androidview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding4.ImageTextBinding
import net.garvalor.norlalia.R

import app.ui.dpToPxIntView

class PrimaryButtonView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    /**
     * Size code read from XML: 0, 1 or any other value; it stays 0 when no attrs are given.
     */
    private var size = 0
    init {
        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<ImageTextBinding>(
            inflater,
            R.layout.view_primary_button, this, true
        )


        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(
                    attrs,
                    R.styleable.PrimaryButtonView,
                    0, 0
                )
            size =
                typedArray.getInt(1, 0)
            // Text size in sp: 16 for size 0 or 1, and 14 for any other value.
            val textSize =
                if (size == 0 || size == 1) 16f else 14f
            binding.textView.textSize = textSize
            // Attribute 0 is the icon; when it is missing, the image view is removed from layout.
            val drawable = typedArray.getDrawable(0)
            val visible = if (drawable != null) View.VISIBLE else View.GONE
            binding.imageView.visibility = visible
            drawable?.let { binding.imageView.setImageDrawable(it) }
            val text = typedArray.getString(2)
            binding.textView.text = text
            typedArray.recycle()
        }

        // ripple effect
        background = RippleDrawable(
            ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, R.color.mono00_alpha80)),
            androidx.core.content.ContextCompat.getDrawable(context, R.drawable.primary_button),
            androidx.core.content.ContextCompat.getDrawable(context, R.drawable.primary_button)
        )
    }

    /**
     * Height ignores the parent's spec: size 0 gives 56dp, size 1 gives 48dp, any other value
     * gives 32dp, and the children are measured at that exact height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dp = when (size) {
            0 -> 56
            1 -> 48
            else -> 32
        }
        val height = dpToPxIntView(dp)
        setMeasuredDimension(widthMeasureSpec, height)
        val newHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, newHeightSpec)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Reads isEnabled after super so the alpha matches the new state; a disabled button draws
        // at half opacity.
        alpha = if (isEnabled) 1.0f else 0.5f
    }
}
