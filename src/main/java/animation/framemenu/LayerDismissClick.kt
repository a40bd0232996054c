/*
 * Click handler that only closes the layer menu and runs no layer action.
 */
package animation.framemenu

class LayerDismissClick(private val fragment: AnimationLayerMenuDialogFragment) : (android.view.View) -> kotlin.Unit {
  override fun invoke(view: android.view.View) {
    fragment.dismiss()
  }
}
