/*
 * A frame layout that inflates its layout into itself. Its label text comes from the first
 * attribute of the AnimationAddView styleable.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.addview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding3.TitleBaseBinding as AnimationAddViewBinding
import net.garvalor.norlalia.R

class AnimationAddView : FrameLayout {
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, 0) {
        val binding = DataBindingUtil.inflate<AnimationAddViewBinding>(
            LayoutInflater.from(context),
            R.layout.view_animation_add_view,
            this,
            true
        )
        // With null attrs, the label keeps whatever text the inflated layout gives it.
        attrs?.also {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.AnimationAddView,
                0,
                0
            )
            // Index 0 is the first attribute declared in the styleable. An unset attribute yields
            // an empty label.
            binding.labelTextView.text =
                typedArray.getString(0) ?: ""
            // Recycling must come after the read, since the TypedArray can't be used afterwards.
            typedArray.recycle()
        }
    }
}
