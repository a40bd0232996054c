/*
 * Merge click handler: passes the menu's layer index to the presenter's merge call, then
 * dismisses.
 */
package animation.framemenu

import android.view.View

class MergeLayerClickListener(private val fragment: AnimationLayerMenuDialogFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.layerViewModel.onClickMergeBottomLayer(fragment.layerIndex)
        fragment.dismiss()
    }
}
