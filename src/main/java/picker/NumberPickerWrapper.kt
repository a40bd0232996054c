/*
 * Forwards value reads and writes straight to the wrapped platform NumberPicker, keeping no state
 * of its own.
 */
package picker

import android.widget.NumberPicker

class NumberPickerWrapper(private val picker: NumberPicker) : NumberPickerHolder {
    override fun setValue(value: Int) {
        picker.value = value
    }

    override fun getValue(): Int = picker.value
}
