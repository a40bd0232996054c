/*
 * Read and write access to a picker's current value.
 */
package picker

/**
 * NumberPickerWrapper用のインタフェース
 */
interface NumberPickerHolder {
    fun setValue(value: Int)
    fun getValue(): Int
}
