/*
 * Repaints the preview's background view with the view model's current background color whenever
 * the collected flow emits.
 */
package net.garvalor.norlalia.ui.draw.canvas

import kotlinx.coroutines.flow.FlowCollector

class BackgroundColorCollector(private val activity: DrawActivity) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    (value as Number).toInt()
    // The emitted number only triggers this; the color itself is read from the view model.
    activity.binding.drawPreviewView.backgroundColorView.setBackgroundColor(activity.viewModel.backgroundColor.value)
  }
}
