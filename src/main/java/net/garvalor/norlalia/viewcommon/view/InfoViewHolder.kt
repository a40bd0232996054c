/*
 * Wraps an inflated InfoBinding in a RecyclerView holder. create inflates the layout without
 * attaching it to the parent. The init block gives the binding a lifecycle owner only when the
 * inflating context is one. bind later replaces that owner, sets the item as the binding's view
 * model and sizes the info view from the item's size code.
 */
package net.garvalor.norlalia.viewcommon.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding4.InfoBinding
import app.ui.dpToPxIntContext
import net.garvalor.norlalia.R
import net.garvalor.norlalia.ui.common.InfoViewSize

class InfoViewHolder(
    val binding: InfoBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object InfoViewHolderFactory {
        const val VIEW_TYPE = 0

        fun create(parent: ViewGroup?): InfoViewHolder {
            val binding: InfoBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent?.context),
                R.layout.view_holder_info_view,
                parent,
                false
            )
            return InfoViewHolder(binding)
        }
    }

    /**
     * Without a lifecycle owner, LiveData expressions in the layout are not observed, so a
     * non-owner context leaves the binding unobserved until bind supplies one.
     */
    init {
        this.binding.lifecycleOwner = when (val context = binding.root.context) {
            is LifecycleOwner -> context
            else -> null
        }
    }

    /**
     * viewModel.size must run from 1 to the number of InfoViewSize entries, because 0 or a larger
     * value makes the array lookup throw.
     */
    fun bind(
        viewModel: InfoViewItem,
        lifecycleOwner: LifecycleOwner
    ) {
        this.binding.lifecycleOwner = lifecycleOwner
        this.binding.setInfoViewModel(viewModel)
        // The view's height comes from viewModel.size, a 1-based InfoViewSize code (1 gives 64dp,
        // 4 gives 156dp), converted to pixels for this context.
        binding.infoView.layoutParams.height =
            this.binding.root.context.dpToPxIntContext(InfoViewSize.values()[viewModel.size - 1].value)
    }
}
