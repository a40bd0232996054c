package app.pastemenu

import android.content.DialogInterface

/** "Discard" in the confirmation: the pasted pixels are dropped and the menu closes. */
internal class DiscardPositiveClickListener(
    private val fragment: PasteMenuDialogFragment,
    @Suppress("unused") private val variant: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.editorViewModel.onClickDiscardSelection()
        fragment.dismiss()
    }
}

/** "Cancel" in the confirmation: only the confirmation closes. */
internal class DiscardNegativeClickListener(
    @Suppress("unused") private val variant: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
