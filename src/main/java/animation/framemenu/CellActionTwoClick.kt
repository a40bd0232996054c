/*
 * Click handler that copies the cell at the menu's frame and layer, then closes the menu.
 */
package animation.framemenu

class CellActionTwoClick(private val fragment: CellMenuDialogFragment) : (android.view.View) -> kotlin.Unit {
  override fun invoke(v: android.view.View) {
    fragment.cellViewModel.copy(fragment.frameIndex, fragment.layerIndex)
    fragment.dismiss()
  }
}
