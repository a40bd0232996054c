/*
 * An integer stepper with a title, a slider, and plus and minus buttons. Each of count, minCount
 * and maxCount passes its new value to the slider and then recomputes which buttons are enabled.
 * The buttons only run callbacks the caller installs, so the caller has to write count back for
 * the display to move.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding3.AbstractStepperSliderBinding
import listener.SliderChangeListener
import net.garvalor.norlalia.R

class SliderStepperView : FrameLayout {
    /**
     * This property initializer runs before the secondary constructor body, so titleText already
     * exists when the constructor assigns it.
     */
    private val binding: AbstractStepperSliderBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_slider_stepper, this, true, null)

    var maxCount: Int = 0
        set(maxCount) {
            field = maxCount;
            binding.slider.setMaxValue(maxCount)
            updateButtonStates()
        }

    var minCount: Int = 0
        set(minCount) {
            field = minCount
            binding.slider.setMinValue(minCount)
            updateButtonStates()
        }

    /**
     * The value is stored as given, with no clamping to minCount..maxCount. The initial value
     * reaches the slider only on a later assignment.
     */
    var count: Int = DEFAULT_VALUE
        set(count) {
            field = count
            binding.slider.setValue(count)
            updateButtonStates()
        }

    /**
     * The comparisons are strict. With min 0 and max 10, count 10 disables plus, count 0 disables
     * minus, and count 5 enables both.
     */
    private fun updateButtonStates() {
        // プラスボタンの状態更新
        binding.plusStepper.isEnabled = count < this.maxCount
        // マイナスボタンの状態更新
        binding.minusStepper.isEnabled = count > this.minCount
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Without attrs, the title keeps the text from the inflated layout.
        if (attrs != null) {
            // カスタムxml属性を所得する。
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StepperView, 0, 0)

            // viewに値をセットする
            binding.titleText.text = typedArray.getString(0) ?: ""

            // recycle() hands the TypedArray back for reuse, so it must not be read after this
            // call.
            typedArray.recycle()
        }
    }

    /**
     * The listener goes straight to the slider; this view does not update count from it.
     */
    fun setDPSliderListener(listener: SliderChangeListener) {
        binding.slider.setListener(listener)
    }

    fun setOnClickMinusListener(callback: () -> Unit) {
        binding.minusStepper.setOnClickListener { callback() }
    }

    fun setOnClickPlusListener(callback: () -> Unit) {
        binding.plusStepper.setOnClickListener { callback() }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
