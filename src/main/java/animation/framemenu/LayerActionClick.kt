/*
 * Click handler that calls setLayerVisibility for the menu's layer index, then closes the layer
 * menu.
 */
package animation.framemenu

class LayerActionClick(private val fragment: AnimationLayerMenuDialogFragment) : (android.view.View) -> kotlin.Unit {
  override fun invoke(v: android.view.View) {
    fragment.layerViewModel.setLayerVisibility(fragment.layerIndex)
    fragment.dismiss()
  }
}
