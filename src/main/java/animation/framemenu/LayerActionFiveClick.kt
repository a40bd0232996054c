/*
 * Click handler that deletes the menu's layer through the layer view model, then closes the menu.
 */
package animation.framemenu

class LayerActionFiveClick(private val fragment: AnimationLayerMenuDialogFragment) : (android.view.View) -> kotlin.Unit {
  override fun invoke(v: android.view.View) {
    fragment.layerViewModel.deleteLayer(fragment.layerIndex)
    fragment.dismiss()
  }
}
