/*
 * Handles a tap in the tag suggestion popup. It reads the tag at the tapped position from the form
 * state's selectedTags, adds it through the view and dismisses the popup.
 */
package editwork

import android.view.View
import android.widget.AdapterView
import android.widget.ListPopupWindow
import net.garvalor.norlalia.sns.work.upload.edit.EditWorkInfoView
import upload.UploadWorkFormState

/** Picking a suggested tag adds it and closes the suggestions. */
class SuggestionItemClickListener(
    private val viewModel: UploadWorkFormState,
    private val view: EditWorkInfoView,
    private val window: ListPopupWindow,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, item: View?, position: Int, id: Long) {
        // If the list is null or the position is past its end, nothing is added and the popup
        // stays open.
        val tag = viewModel.selectedTags.value?.getOrNull(position) ?: return
        view.addTag(tag)
        window.dismiss()
    }
}
