/*
 * Keeps the cell menu's paste option in step with the shared clipboard bitmap by collecting its
 * flow. invoke suspends while it collects, so the fragment launches it in its own scope and it
 * stops when that scope is cancelled.
 */
package animation.framemenu

import android.graphics.Bitmap
import android.view.View
import app.databinding3.AbstractCardBinding
import kotlinx.coroutines.flow.FlowCollector

class CellPasteCoroutine(private val fragment: CellMenuDialogFragment, private val binding: AbstractCardBinding) {

  suspend operator fun invoke() {
    fragment.clipboardViewModel.clipboardBitmap.collect(PasteVisibilityCollector(binding))
  }

  // Paste is only offered while something is in the clipboard
  class PasteVisibilityCollector(private val binding: AbstractCardBinding) : FlowCollector<Bitmap?> {
    /**
     * GONE rather than INVISIBLE, so the hidden row takes no space in the card.
     */
    override suspend fun emit(value: Bitmap?) { binding.pasteContainer.visibility = if (value != null) View.VISIBLE else View.GONE }
  }
}
