/*
 * Applies a paste-state triple to the activity's views: the paste button and pen layout share one
 * visibility, and the premium icon depends on the clipboard draw.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import net.garvalor.norlalia.common.model.application.Draw

class PasteButtonVisibilityCollector(private val activity: DrawActivity) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    (value as Triple<Boolean, Boolean, Draw>).let { (isPasteVisible, isClipboardExists, clipboardDraw) ->
      activity.binding.run {
        // Visible only when a clipboard exists and isPasteVisible is false, e.g. (false, true, _)
        // gives VISIBLE.
        pasteButtonView.visibility = if (isClipboardExists && !isPasteVisible) View.VISIBLE else View.GONE
        // Copies the value set just above, so this line must stay after it.
        penLayout.visibility = pasteButtonView.visibility
        pastePremiumImageView.visibility = if (clipboardDraw == activity.draw.value) View.GONE else View.VISIBLE
      }
    }
  }
}
