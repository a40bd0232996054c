/*
 * Shows a float value kept between minValue and maxValue, formatted to decimalPlaces digits, with
 * plus and minus buttons enabled only while one stepValue step stays in range. Clicks only run the
 * callbacks given to the listener setters, so the caller must assign the new value. Set the bounds
 * before value, because value is clamped against the bounds at that moment, which both start at 0.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import Cc.LayoutHelper
import G0.NumberFormatter
import P8.Styleables
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import b2.BindingInflater
import b9.InputStepperBinding
import f8.ValueObserver
import kotlin.math.max
import kotlin.math.min

class InputStepperAndroidView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    private val binding = BindingInflater.inflate(
        LayoutInflater.from(context),
        2131558650,
        this,
        true,
        null
    ) as InputStepperBinding

    val inputValueObserver = ValueObserver<Float>()

    private val decimalPlaces: Int
    private val maxPrecision: Int
    private val label: String

    init {
        LayoutHelper.afterMeasure(binding.valueContainer) {
            // Each button's side margin is a fifth of the measured container width; a 500 px
            // container gives 100 px.
            val padding = width / 5
            (binding.minusButton.layoutParams as LayoutParams).marginStart = padding
            (binding.plusButton.layoutParams as LayoutParams).marginEnd = padding
        }

        // 小数点何桁まで表示するかを取得、何桁まで入力可能かを取得
        val array = context.obtainStyledAttributes(attrs, Styleables.InputStepperAndroidView, 0, 0)
        decimalPlaces = array.getInt(0, 2)
        maxPrecision = array.getInt(1, 3)
        label = array.getString(2).orEmpty()
        // The array must not be read after recycle, so all three reads come first.
        array.recycle()
    }

    var value: Float = 0f
        set(value) {
            // With bounds 0..10, 12 becomes 10 and -3 becomes 0; if minValue exceeds maxValue, the
            // result is maxValue.
            field = min(maxValue, max(minValue, value))
            binding.valueText.text = NumberFormatter.format(field, decimalPlaces)
            updateButtonStates()
        }

    var maxValue: Float = 0f
        set(value) {
            field = value
            updateButtonStates()
        }

    var minValue: Float = 0f
        set(value) {
            field = value
            updateButtonStates()
        }

    var stepValue: Float = 0f
        set(value) {
            field = value
            updateButtonStates()
        }

    /**
     * With value 9.5, step 1 and max 10, plus is disabled because 10.5 > 10.
     */
    private fun updateButtonStates() {
        val nextValue = value + stepValue
        binding.plusButton.isEnabled = nextValue <= maxValue
        binding.minusButton.isEnabled = value - stepValue >= minValue
    }

    fun setOnClickPlusListener(callback: () -> Unit) {
        binding.plusButton.setOnClickListener {
            callback()
        }
    }

    fun setOnClickMinusListener(callback: () -> Unit) {
        binding.minusButton.setOnClickListener {
            callback()
        }
    }
}
