/*
 * Click handler that pastes into the cell at the menu's frame and layer, then closes the menu.
 */
package animation.framemenu

class CellActionFourClick(private val fragment: CellMenuDialogFragment) : (android.view.View) -> kotlin.Unit {
  override fun invoke(v: android.view.View) {
    fragment.cellViewModel.paste(fragment.frameIndex, fragment.layerIndex)
    fragment.dismiss()
  }
}
