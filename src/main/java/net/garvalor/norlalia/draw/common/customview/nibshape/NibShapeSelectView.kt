/*
 * Hosts an inflated layout with circle, square and help buttons, and lets its owner attach click
 * callbacks and mirror the chosen BrushShape into the buttons' active state and label colours.
 * Clicks are only forwarded to the owner, and setNibShape is never called from inside this class,
 * so the owner must call it to move the highlight.
 */
package net.garvalor.norlalia.draw.common.customview.nibshape

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.canvas.BrushShape
import app.databinding.NibShapeBinding
import net.garvalor.norlalia.R

class NibShapeSelectView(
        context: Context,
        attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * attachToRoot is true, so the inflated layout becomes this FrameLayout's child during
     * construction.
     */
    val binding = DataBindingUtil.inflate<NibShapeBinding>(LayoutInflater.from(context), R.layout.view_nib_shape_select, this, true, null)

    /**
     * A button is active only when nibShape equals its shape, so at most one is highlighted; its
     * label turns brand-coloured and the other label uses text_primary.
     */
    fun setNibShape(nibShape: BrushShape) {
        binding.nibCircleButton.active = nibShape == BrushShape.CIRCLE
        binding.nibCircleText.setTextColor(ContextCompat.getColor(context, if (binding.nibCircleButton.active) R.color.brand else R.color.text_primary))
        binding.nibSquareButton.active = nibShape == BrushShape.SQUARE
        binding.nibSquareText.setTextColor(ContextCompat.getColor(context, if (binding.nibSquareButton.active) R.color.brand else R.color.text_primary))
        binding.nibSquareButton.invalidate()
    }

    /**
     * The wrapper drops the clicked View and calls the callback with no arguments.
     */
    fun setOnClickCircleListener(callback: () -> Unit) = binding.nibCircleButton.setOnClickListener { callback() }

    fun setOnClickSquareListener(callback: () -> Unit) = binding.nibSquareButton.setOnClickListener { callback() }
    fun setupOnClickHelpListener(listener: View.OnClickListener) {
        binding.helpButton.setOnClickListener(listener)
    }

}
