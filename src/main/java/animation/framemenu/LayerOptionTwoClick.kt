/*
 * Click handler that calls getLayerOptionTwo for the menu's layer index, then closes the layer
 * menu.
 */
package animation.framemenu

class LayerOptionTwoClick(private val fragment: AnimationLayerMenuDialogFragment) : (android.view.View) -> kotlin.Unit {
  override fun invoke(v: android.view.View) {
    fragment.layerViewModel.getLayerOptionTwo(fragment.layerIndex)
    fragment.dismiss()
  }
}
