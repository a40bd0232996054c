/*
 * Binds one canvas row. It sets the data-binding view model, wires a tap on the container, and
 * builds a popup menu whenever the menu icon is tapped. Each of the six menu entries maps by its
 * list position to one of the listeners passed to bind, and each listener is called with the row's
 * canvasId. createViewHolder inflates the row layout, and the adapter then calls bind each time
 * the row shows a new item.
 */
package net.garvalor.norlalia.ui.draw.mycanvas

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderMyCanvasBinding
import net.garvalor.norlalia.extension.setOnOneClickListener

class MyCanvasViewHolder(
    val binding: ViewHolderMyCanvasBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // When the context is not a LifecycleOwner this is null, and data binding then does not
        // observe LiveData values in the view model.
        binding.lifecycleOwner = binding.root.context as? LifecycleOwner
    }

    fun bind(
        viewModel: MyCanvasViewModel,
        itemClickListener: ((Int) -> Unit)? = null,
        menuItemChangeTitleClickListener: ((Int) -> Unit)? = null,
        menuItemPostWorkClickListener: ((Int) -> Unit)? = null,
        menuItemSaveAsImageClickListener: ((Int) -> Unit)? = null,
        menuItemCopyWorkClickListener: ((Int) -> Unit)? = null,
        menuItemRegisterPaletteClickListener: ((Int) -> Unit)? = null,
        menuItemDeleteWorkClickListener: ((Int) -> Unit)? = null
    ) {
        binding.viewModel = viewModel
        // The lambda captures this bind's viewModel, so rebinding the holder replaces it with one
        // for the new row.
        binding.container.setOnOneClickListener { itemClickListener?.invoke(viewModel.canvasId) }
        binding.menuImageView.setOnClickListener {
            // A new popup is built on every tap of the menu icon.
            val listPopupWindow = ListPopupWindow(binding.root.context).also {
                it.isModal = true
                it.width = binding.root.resources.getDimensionPixelSize(R.dimen.popup_menu_width)
                // For example, a 1080 px wide screen and a 560 px popup give an offset of 520 px
                // from the anchor.
                it.horizontalOffset = binding.root.resources.displayMetrics.widthPixels - it.width
                it.anchorView = binding.menuImageView
            }
            // This order must match the indices in the when below; moving an entry changes which
            // listener fires.
            val menuItems = listOf(
                R.string.rename_title,
                R.string.draw_setting_post,
                R.string.draw_setting_save,
                R.string.copy,
                R.string.register_palette,
                R.string.delete
            ).map { binding.root.resources.getString(it) }
            listPopupWindow.setAdapter(
                ArrayAdapter(
                    binding.root.context,
                    R.layout.listpopup_item,
                    android.R.id.text1,
                    menuItems
                )
            )
            // position indexes menuItems; any index outside 0 to 5 does nothing.
            listPopupWindow.setOnItemClickListener { _, _, position, _ ->
                when (position) {
                    0 -> menuItemChangeTitleClickListener?.invoke(viewModel.canvasId)
                    1 -> menuItemPostWorkClickListener?.invoke(viewModel.canvasId)
                    2 -> menuItemSaveAsImageClickListener?.invoke(viewModel.canvasId)
                    3 -> menuItemCopyWorkClickListener?.invoke(viewModel.canvasId)
                    4 -> menuItemRegisterPaletteClickListener?.invoke(viewModel.canvasId)
                    5 -> menuItemDeleteWorkClickListener?.invoke(viewModel.canvasId)
                }
                // The popup closes after any choice, even when the matching listener is null.
                listPopupWindow.dismiss()
            }
            listPopupWindow.show()
        }
    }

    companion object {
        fun createViewHolder(parent: ViewGroup?): MyCanvasViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself; parent still
            // supplies the layout params.
            val binding = DataBindingUtil.inflate<ViewHolderMyCanvasBinding>(
                LayoutInflater.from(parent?.context),
                R.layout.view_holder_my_canvas,
                parent,
                false
            )
            return MyCanvasViewHolder(binding)
        }
    }
}
