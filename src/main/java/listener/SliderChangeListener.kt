package listener

/**
 * Told of a drag on a DPSlider: when it starts, each value on the way, and the value where it ends.
 */
interface SliderChangeListener {
    fun onStartTracking()
    fun onValueChange(value: Int)
    fun onStopTracking(value: Int)
}
