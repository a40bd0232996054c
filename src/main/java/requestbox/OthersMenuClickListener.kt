/*
 * Builds and shows a modal popup with three labelled entries, anchored to the row's overflow icon,
 * each time the icon is clicked. The chosen entry is matched back to the translate, block or mute
 * callback, which receives the captured row view model, and then the popup closes. A new popup and
 * adapter are built on every click, so no popup state carries over between clicks.
 */
package requestbox

import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import net.garvalor.norlalia.R

class OthersMenuClickListener(
    val viewHolder: RequestBoxRequestViewHolder,
    val viewModel: RequestBoxRequestViewModel,
    val onTranslateClick: (item: RequestBoxRequestViewModel) -> Unit,
    val onBlockClick: (item: RequestBoxRequestViewModel) -> Unit,
    val onMuteClick: (item: RequestBoxRequestViewModel) -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        val binding = viewHolder.binding

        val menuItems = arrayListOf(
            binding.root.resources.getString(R.string.translate_request),
            binding.root.resources.getString(R.string.block_this_user),
            binding.root.resources.getString(R.string.mute_this_user),
        )
        val popupMenu = ListPopupWindow(binding.root.context).apply {
            isModal = true
            // width must be assigned first, because horizontalOffset is computed from it.
            width = binding.root.resources.getDimensionPixelSize(R.dimen.popup_menu_width)
            // Worked example: with a 1080 px wide display and a 200 px menu, the horizontal offset
            // is 880 px.
            horizontalOffset = binding.root.resources.displayMetrics.widthPixels - width
            anchorView = binding.othersImageView
            setAdapter(
                ArrayAdapter(binding.root.context, R.layout.listpopup_item, android.R.id.text1, menuItems)
            )
            // The entry is found by comparing its label text with the three labels, not by using
            // position directly.
            setOnItemClickListener { _, _, position, _ ->
                when (menuItems[position]) {
                    menuItems[0] -> onTranslateClick(viewModel)
                    menuItems[1] -> onBlockClick(viewModel)
                    menuItems[2] -> onMuteClick(viewModel)
                }
                dismiss()
            }
        }
        popupMenu.show()
    }
}
