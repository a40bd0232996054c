package toolmenu

import android.view.View

class DismissClickListener(
    private val fragment: PaletteColorMenuDialog
) : Function1<View, Unit> {
    /**
     * The view model is notified before the fragment is dismissed.
     */
    override fun invoke(view: View) {
        fragment.viewModel.onClickDeletePaletteColor()
        fragment.dismiss()
    }
}
