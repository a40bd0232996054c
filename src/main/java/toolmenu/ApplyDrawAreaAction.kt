package toolmenu

import android.view.View

class ApplyDrawAreaAction(private val fragment: PaletteColorMenuDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        // Passes anchorRect too; the view model call runs before o().
        fragment.viewModel.applyDrawArea(fragment.anchorRect)
        fragment.o()
    }
}
