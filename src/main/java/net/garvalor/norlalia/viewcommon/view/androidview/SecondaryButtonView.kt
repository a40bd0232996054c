/*
 * A FrameLayout button inflates an icon-and-text layout, reads its icon, size and label from XML
 * attributes, and draws a ripple over a secondary button background. The size attribute is read
 * once in init and drives both the text size and the fixed height that onMeasure forces, so it is
 * in place before the first measure. The disabled state is shown at half alpha.
 */
package net.garvalor.norlalia.viewcommon.view.androidview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.databinding4.ImageTextListBinding
import app.ui.dpToPxIntView
import net.garvalor.norlalia.R


class SecondaryButtonView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val binding: ImageTextListBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_secondary_button,
        this,
        true
    )

    var text: CharSequence
        get() = binding.textView.text
        set(value) {
            binding.textView.text = value
        }

    /**
     * 0, the default, gives the large variant (48dp tall, 16sp text); any other value gives the
     * compact variant (32dp, 14sp).
     */
    private var size = 0

    init {
        attrs?.also { attributeSet ->
            val styledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.SecondaryButtonView, 0, 0)
            size = styledAttributes.getInt(1, 0)

            val text = styledAttributes.getString(2)
            binding.textView.text = text

            val iconResourceId = styledAttributes.getResourceId(0, 0)
            setIconResourceId(iconResourceId)

            binding.textView.textSize = if (size == 0) 16f else 14f

            styledAttributes.recycle()
        }

        background = RippleDrawable(
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.mono80_alpha80)),
            ContextCompat.getDrawable(context, R.drawable.secondary_button),
            ContextCompat.getDrawable(context, R.drawable.secondary_button)
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredHeight = if (size == 0) dpToPxIntView(48) else dpToPxIntView(32)
        // The parent's height spec is ignored. super.onMeasure measures the children at exactly
        // desiredHeight and sets the final dimensions, replacing this preliminary call.
        setMeasuredDimension(widthMeasureSpec, desiredHeight)
        val desiredHeightMeasureSpec = MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, desiredHeightMeasureSpec)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (isEnabled) 1f else 0.5f
    }

    /**
     * An id of 0 or below hides the icon and leaves whatever image it held before.
     */
    fun setIconResourceId(iconResourceId: Int) {
        binding.imageView.isVisible = iconResourceId > 0

        if (iconResourceId > 0) {
            binding.imageView.setImageResource(iconResourceId)
        }
    }
}
