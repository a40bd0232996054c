package app.tutorial

/**
 * Told which tutorial page's button was tapped.
 */
interface StepListener {
    fun onStepChanged(position: Int)
}
