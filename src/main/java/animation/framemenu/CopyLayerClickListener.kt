/*
 * Copy click handler: copies the menu's layer through the presenter, then closes the menu.
 */
package animation.framemenu

import android.view.View

class CopyLayerClickListener(private val fragment: AnimationLayerMenuDialogFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.layerViewModel.copyLayer(fragment.layerIndex)
        fragment.dismiss()
    }
}
