/*
 * Adapts the activity's finish call to a plain no-argument function.
 */
package net.garvalor.norlalia.ui.draw.create

class FinishFunction(private val activity: CreateNewDrawActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
