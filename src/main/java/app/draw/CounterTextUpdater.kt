/*
 * Collects the view model's counter flow and writes each emitted number as text into the
 * activity's shape label; update suspends until collection ends.
 */
package app.draw

import kotlinx.coroutines.flow.FlowCollector
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity

object CounterTextUpdater {
    suspend fun update(activity: DrawActivity) {
        activity.viewModel.counter.collect(CounterTextSetter(activity))
    }

    private class CounterTextSetter(private val activity: DrawActivity) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            activity.binding.shapeLabel.text = value.toString()
        }
    }
}
