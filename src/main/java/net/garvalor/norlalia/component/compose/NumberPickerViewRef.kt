/*
 * Lets callers read a wrapped NumberPicker's current value on demand.
 */
package net.garvalor.norlalia.component.compose

interface NumberPickerViewRef {
    fun getValue(): Int
}
