package toolmenu

import android.view.View

class DismissClickListener(
    private val fragment: PaletteColorMenuDialog
) : Function1<View, Unit> {
    /**
     * The view model is notified before o() is called on the fragment.
     */
    override fun invoke(view: View) {
        fragment.viewModel.onDismissMenu()
        fragment.o()
    }
}
