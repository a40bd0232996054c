package animation.framemenu

import android.view.View

class MenuDismissAction(private val menuFragment: AnimationLayerMenuDialogFragment) :
    (View) -> Unit {
        /**
         * Reports the layer index first, then dismisses the fragment.
         */
        override fun invoke(view: View) {
            menuFragment.layerViewModel.onLayerMenuItemClicked(menuFragment.layerIndex)
            menuFragment.dismiss()
        }
    }
