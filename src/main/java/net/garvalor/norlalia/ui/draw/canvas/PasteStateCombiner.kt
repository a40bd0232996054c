/*
 * Packs paste visibility, clipboard presence and the clipboard draw into a Triple in the order
 * PasteButtonVisibilityCollector destructures it.
 */
package net.garvalor.norlalia.ui.draw.canvas

import net.garvalor.norlalia.common.model.application.Draw

class PasteStateCombiner {
  suspend operator fun invoke(
    isPasteVisible: Boolean,
    isClipboardExists: Boolean,
    clipboardDraw: Draw
  ): Triple<Boolean, Boolean, Draw> {
    return Triple(isPasteVisible, isClipboardExists, clipboardDraw)
  }
}
