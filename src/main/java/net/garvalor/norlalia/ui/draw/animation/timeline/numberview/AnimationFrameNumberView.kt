/*
 * A frame layout that inflates the frame number layout into itself and shows an integer as text in
 * that layout's number text view.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.numberview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding3.ViewAnimationFrameNumberViewBinding
import net.garvalor.norlalia.R

class AnimationFrameNumberView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {
    /**
     * Inflated with attachToRoot true, so the layout's root is added as a child of this view; the
     * binding stays public for callers.
     */
    val binding: ViewAnimationFrameNumberViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_animation_frame_number_view,
        this,
        true,
        null
    )

    /**
     * Writes the decimal form, so 7 shows "7" and -3 shows "-3".
     */
    fun setNumber(number: Int) {
        binding.numberText.text = number.toString()
    }
}
