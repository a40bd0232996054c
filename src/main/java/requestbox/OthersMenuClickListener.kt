package requestbox

import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.u0_2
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

        // Positions 0, 1 and 2 pair with translate, block and mute below. Reordering this list
        // requires the indices to change too.
        val menuItems = arrayListOf(
            binding.root.resources.getString(R.string.translate_request),
            binding.root.resources.getString(R.string.block_this_user),
            binding.root.resources.getString(R.string.mute_this_user),
        )
        val popupMenu = u0_2(binding.root.context).apply {
            r()
            // g must be assigned first, because h is computed from it.
            g = binding.root.resources.getDimensionPixelSize(R.dimen.popup_menu_width)
            // Screen width minus menu width, e.g. 1080 − 600 = 480 px.
            h = binding.root.resources.displayMetrics.widthPixels - g
            q = binding.othersImageView
            o(
                ArrayAdapter(binding.root.context, R.layout.listpopup_item, android.R.id.text1, menuItems)
            )
            r = NotificationSettingsViewModel(
                menuItems,
                menuItems[0],
                onTranslateClick,
                viewModel,
                menuItems[1],
                onBlockClick,
                menuItems[2],
                onMuteClick,
                this
            )
        }
        // A new popup and new strings are built on every click.
        popupMenu.show()
    }
}
