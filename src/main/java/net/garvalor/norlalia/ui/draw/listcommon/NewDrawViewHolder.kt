/*
 * Shows the fixed "new drawing" entry of the list and forwards a tap on its text container to an
 * optional callback.
 */
package net.garvalor.norlalia.ui.draw.listcommon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderNewDrawBinding
import net.garvalor.norlalia.extension.setOnOneClickListener

class NewDrawViewHolder(
    val binding: ViewHolderNewDrawBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A null clickListener leaves taps with no effect.
     */
    fun bind(clickListener: (() -> Unit)? = null) {
        binding.newDrawTextContainer.setOnOneClickListener { clickListener?.invoke() }
    }

    companion object {
        /**
         * The view is inflated without attaching it, so RecyclerView can add it.
         */
        fun createViewHolder(parent: ViewGroup?): NewDrawViewHolder =
            NewDrawViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent?.context),
                    R.layout.view_holder_new_draw, parent, false
                )
            )
    }
}
