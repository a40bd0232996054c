/*
 * Click handler that calls getLayerOptionOne for the menu's layer index, then closes the layer
 * menu.
 */
package animation.framemenu

class LayerOptionOneClick(private val fragment: AnimationLayerMenuDialogFragment) : (android.view.View) -> kotlin.Unit {
  override fun invoke(v: android.view.View) {
    fragment.layerViewModel.getLayerOptionOne(fragment.layerIndex)
    fragment.dismiss()
  }
}
