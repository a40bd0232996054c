/*
 * Binds one saved palette to a list row and turns taps on it into EventBus events. setPalette
 * fills the data-binding layout and makes a row tap post ShowNewCanvasSetupView with that palette.
 * It also shows the overflow icon, whose tap opens the popup that showPopupMenu builds. The
 * popup's entries depend on isDownloaded, and its click handler maps positions back through the
 * same check, so the two lists must stay in the same order. Instances come only from
 * createViewHolder because the constructor is private.
 */
package net.garvalor.norlalia.view.viewholder

import androidx.databinding.DataBindingUtil
import androidx.appcompat.widget.ListPopupWindow
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import de.greenrobot.event.EventBus

import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderPaletteBinding
import net.garvalor.norlalia.event.ConfirmDeletePaletteEvent
import net.garvalor.norlalia.event.ShowNewCanvasSetupView
import net.garvalor.norlalia.event.ShowPostPaletteEvent
import net.garvalor.norlalia.model.Palette

class DorsaVanViewHolder private constructor(val binding: ViewHolderPaletteBinding): RecyclerView.ViewHolder(binding.root) {

    fun setPalette(palette: Palette) {
        binding.palette = palette
        // Applies the binding right away, so a recycled row does not briefly show the palette it
        // held before.
        binding.executePendingBindings()

        binding.root.setOnClickListener {
            EventBus.getDefault().post(ShowNewCanvasSetupView(
                    selectedPalette = palette
            ))
        }

        // Made visible on every bind, so the icon shows whatever visibility the inflated layout
        // starts with.
        binding.popupImageView.visibility = View.VISIBLE
        binding.popupImageView.setOnClickListener { view ->
            showPopupMenu(view, palette)
        }
    }

    private fun showPopupMenu(anchorView: View, palette: Palette) {
        val context = anchorView.context

        // Downloaded palettes cannot be posted, so only the delete entry is offered
        val items = if (palette.isDownloaded) {
            listOf(context.getString(R.string.palette_menu_delete))
        } else {
            listOf(context.getString(R.string.palette_menu_post), context.getString(R.string.palette_menu_delete))
        }

        val adapter = ArrayAdapter(context, R.layout.listpopup_item, android.R.id.text1, items)

        val display = context.resources.displayMetrics
        val menuWidth = context.resources.getDimensionPixelSize(R.dimen.popup_menu_width)

        val popup = ListPopupWindow(context).apply {
            setModal(true)
            width = menuWidth
            // Pushes the popup right by the screen width minus its own width, e.g. a 1080px screen
            // and a 300px menu give an offset of 780px.
            horizontalOffset = display.widthPixels - menuWidth
            this.anchorView = anchorView
            this.setAdapter(adapter)
        }

        // Downloaded palettes have one entry, so position 0 means delete; otherwise 0 means post
        // and 1 means delete, and any other position posts nothing.
        popup.setOnItemClickListener { _, _, position, _ ->
            if (palette.isDownloaded) {
                when (position) {
                    0 -> EventBus.getDefault().post(ConfirmDeletePaletteEvent(palette))
                }
            } else {
                when (position) {
                    0 -> EventBus.getDefault().post(ShowPostPaletteEvent(palette))
                    1 -> EventBus.getDefault().post(ConfirmDeletePaletteEvent(palette))
                }
            }

            // Closes the popup after any item click, even one that matched no branch.
            popup.dismiss()
        }

        popup.show()
    }

    companion object {
        fun createViewHolder(parent: ViewGroup?): DorsaVanViewHolder {
            // Passes false because RecyclerView attaches the row to the parent itself.
            val binding = DataBindingUtil.inflate<ViewHolderPaletteBinding>(LayoutInflater.from(parent?.context), R.layout.view_holder_palette, parent, false)
            return DorsaVanViewHolder(binding)
        }
    }
}
