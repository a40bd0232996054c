/*
 * Renders a blank square spacer in the grid. create is the only way to build a holder, because the
 * constructor is private. bind sizes the space view inside its constraint container from the
 * model's size.
 */
package net.garvalor.norlalia.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderSpaceBinding
import net.garvalor.norlalia.extension.dp

class SpaceViewHolder private constructor(private val binding: ViewHolderSpaceBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(viewModel: SpaceViewModel) {
        val constraintSet = ConstraintSet()
        // Cloning copies the container's existing constraints, so only the spacer's width and
        // height change and the rest of the layout stays as inflated.
        constraintSet.clone(binding.container)
        // The same value passed through dp sets both the width and the height, so the spacer is
        // always square.
        constraintSet.constrainWidth(binding.space.id, dp(viewModel.size))
        constraintSet.constrainHeight(binding.space.id, dp(viewModel.size))
        constraintSet.applyTo(binding.container)
    }

    companion object {

        fun create(parent: ViewGroup): SpaceViewHolder {
            val binding = DataBindingUtil.inflate<ViewHolderSpaceBinding>(
                LayoutInflater.from(parent.context),
                R.layout.view_holder_space,
                parent,
                false
            )
            return SpaceViewHolder(binding)
        }
    }
}
