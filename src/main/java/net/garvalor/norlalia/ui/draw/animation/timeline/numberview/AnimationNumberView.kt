/*
 * A frame layout that inflates the animation number layout into itself through a card text binding
 * and shows an integer in the binding's title text view.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.numberview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding3.CardTextBinding
import net.garvalor.norlalia.R

class AnimationNumberView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {
    /**
     * attachToRoot is true, so the inflated root becomes this view's only child.
     */
    val binding: CardTextBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_animation_number_view,
        this,
        true,
        null
    )

    fun setNumber(number: Int) {
        // Replaces any earlier text; 12 shows "12".
        binding.titleTextView.text = number.toString()
    }
}
