/*
 * A float stepper view that keeps value between minValue and maxValue and enables each button only
 * while one more step in its direction stays in range. Assigning value clamps it, shows it with
 * two decimals through formatFloatFloor, and refreshes both buttons. Changing a bound or the step
 * refreshes only the buttons. The buttons never change value themselves: the caller's callbacks
 * must assign it.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding3.AbstractStepperBinding
import net.garvalor.norlalia.R
import io.reactivex.rxjava3.subjects.PublishSubject
import support.formatFloatFloor
import app.util.ClickUtils
import widgets.StepperDialogClickListener

class InputStepperView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    private val binding: AbstractStepperBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_input_stepper, this, true, null)

    /**
     * The initializers write the backing fields directly, so the text and buttons keep their
     * inflated state until one of these four properties is first assigned.
     */
    var value: Float = 0f
        set(value) {
            // With min 0 and max 10, assigning 12 stores 10 and assigning -3 stores 0. If minValue
            // exceeds maxValue, the result is always maxValue.
            field = Math.min(maxValue, Math.max(minValue, value))
            binding.valueText.text = formatFloatFloor(field, 2)

            // ボタンの制限を更新
            updateButtonStates()
        }
    /**
     * A new bound does not re-clamp the stored value; only the next assignment to value does.
     */
    var maxValue = 0f
        set(value) {
            field = value
            updateButtonStates()
        }
    var minValue = 0f
        set(value) {
            field = value
            updateButtonStates()
        }
    var stepValue = 0f
        set(value) {
            field = value
            updateButtonStates()
        }

    /**
     * A PublishSubject passes subscribers only the floats pushed after they subscribe.
     */
    val inputValueObserver = PublishSubject.create<Float>()

    init {
        ClickUtils.setOnClick(binding.valueContainer, StepperDialogClickListener(this))
    }

    private fun updateButtonStates() {
        // プラスボタンの状態更新
        binding.plusStepper.isEnabled = value + stepValue <= maxValue
        // マイナスボタンの状態更新
        binding.minusStepper.isEnabled = value - stepValue >= minValue
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The callback gets no argument, so it must read and write value itself.
     */
    fun setOnClickMinusListener(callback: () -> Unit) {
        binding.minusStepper.setOnClickListener { callback() }
    }

    fun setOnClickPlusListener(callback: () -> Unit) {
        binding.plusStepper.setOnClickListener { callback() }
    }
}
