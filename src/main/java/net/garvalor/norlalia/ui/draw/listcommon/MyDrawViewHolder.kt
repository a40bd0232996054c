/*
 * Binds one saved drawing or animation row of a RecyclerView to its MyDrawViewModel, and opens an
 * overflow menu whose choices report the item's id back to the caller. createViewHolder inflates
 * the data-bound layout, then bind must be called with a lifecycle owner so the layout's LiveData
 * bindings, such as the title, refresh. Each tap on the menu icon builds a new popup from string
 * resources, and each menu listener receives viewModel.id.
 */
package net.garvalor.norlalia.ui.draw.listcommon

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderMyDrawBinding
import net.garvalor.norlalia.extension.setOnOneClickListener

/**
 * The constructor is private, so instances come only from createViewHolder, which inflates the
 * matching layout.
 */
class MyDrawViewHolder private constructor(val binding: ViewHolderMyDrawBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Every listener is optional; a null one makes its tap do nothing, though the popup still
     * closes.
     */
    fun bind(
        lifecycleOwner: LifecycleOwner,
        viewModel: MyDrawViewModel,
        drawItemClickListener: ((Int) -> Unit)? = null,
        menuItemChangeTitleClickListener: ((Int) -> Unit)? = null,
        menuItemPostClickListener: ((Int) -> Unit)? = null,
        menuItemSaveAsImageClickListener: ((Int) -> Unit)? = null,
        menuItemCopyClickListener: ((Int) -> Unit)? = null,
        menuItemConvertAnimationClickListener: ((Int) -> Unit)? = null,
        menuItemDeleteClickListener: ((Int) -> Unit)? = null
    ) {
        // Without a lifecycle owner the binding would not observe viewModel.title, and renames
        // would not show until the row is rebound.
        binding.lifecycleOwner = lifecycleOwner
        binding.viewModel = viewModel

        // A plain tap on the image reports the id through drawItemClickListener.
        binding.imageView.setOnOneClickListener { drawItemClickListener?.invoke(viewModel.id) }
        binding.menuImageView.setOnClickListener {
            // The popup is rebuilt on each click, so its entries always reflect the current
            // viewModel.
            val listPopupWindow = ListPopupWindow(binding.root.context).apply {
                isModal = true
                width =
                    binding.root.resources.getDimensionPixelSize(R.dimen.popup_menu_width)
                // For example, a 1080 px wide screen and a 200 px menu give an offset of 880 px
                // from the anchor's left edge.
                horizontalOffset = binding.root.resources.displayMetrics.widthPixels - width
                anchorView = binding.menuImageView
            }

            val changeTitle = binding.root.resources.getString(R.string.rename_title)
            val postItem = binding.root.resources.getString(R.string.draw_setting_post)
            val saveAsImage = binding.root.resources.getString(R.string.draw_setting_save)
            val copyItem = binding.root.resources.getString(R.string.copy)
            val convertAnimation = binding.root.resources.getString(R.string.create_animation)
            val deleteItem = binding.root.resources.getString(R.string.delete)
            // The menu order is rename, post, save, copy, then the optional animation entry, then
            // delete last.
            val listPopupItems = mutableListOf(changeTitle, postItem, saveAsImage, copyItem)
            // The conversion entry is only listed when the view model allows it, so that branch
            // below cannot be chosen otherwise.
            if (viewModel.isVisibleConvertAnimation) {
                listPopupItems.add(convertAnimation)
            }
            listPopupItems.add(deleteItem)
            listPopupWindow.setAdapter(
                ArrayAdapter(
                    binding.root.context,
                    R.layout.listpopup_item,
                    android.R.id.text1,
                    listPopupItems
                )
            )

            // Items are identified by their displayed title
            listPopupWindow.setOnItemClickListener { _, _, position, _ ->
                when (listPopupItems[position]) {
                    // The tapped text is compared against each label in order, and the first
                    // matching branch runs.
                    changeTitle -> menuItemChangeTitleClickListener?.invoke(viewModel.id)
                    postItem -> menuItemPostClickListener?.invoke(viewModel.id)
                    saveAsImage -> menuItemSaveAsImageClickListener?.invoke(viewModel.id)
                    copyItem -> menuItemCopyClickListener?.invoke(viewModel.id)
                    convertAnimation -> menuItemConvertAnimationClickListener?.invoke(viewModel.id)
                    deleteItem -> menuItemDeleteClickListener?.invoke(viewModel.id)
                }
                // The popup is dismissed after any choice, including one whose listener is null.
                listPopupWindow.dismiss()
            }
            listPopupWindow.show()
        }
    }

    companion object {
        /**
         * The view is inflated with attachToParent false, because RecyclerView attaches it itself;
         * a null parent means LayoutInflater.from receives a null context.
         */
        fun createViewHolder(parent: ViewGroup?): MyDrawViewHolder =
            MyDrawViewHolder(
                DataBindingUtil.inflate<ViewHolderMyDrawBinding>(
                    LayoutInflater.from(parent?.context),
                    R.layout.view_holder_my_draw, parent, false
                )
            )
    }
}
