/*
 * Turns one ranking view model into a RecyclerView row and resizes parts of the row by a
 * per-holder scale factor. createViewHolder inflates the data-binding layout and wraps it. bind
 * then sets the row width, resizes the heart button and rank badge through a ConstraintSet cloned
 * from the container, hands the view model to the binding, and wires both click callbacks.
 */
package net.garvalor.norlalia.ui.work.ranking

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderRankingWorkBinding
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.extension.setOnOneClickListener

class RankingWorkViewHolder(val binding: ViewHolderRankingWorkBinding, private val scale: Float) : RecyclerView.ViewHolder(binding.root) {

    init {
        // If the context is not a LifecycleOwner this is null, and LiveData fields in the view
        // model will not update the views.
        binding.lifecycleOwner = binding.root.context as? LifecycleOwner
    }

    fun bind(
        viewModel: RankingWorkViewModel,
        itemClickListener: ((ImageView) -> Unit)? = null,
        likeImageViewClickListener: (() -> Unit)? = null
    ) {
        // The height wraps its content. The default width of -1 is MATCH_PARENT.
        binding.container.layoutParams = RecyclerView.LayoutParams(viewModel.width, RecyclerView.LayoutParams.WRAP_CONTENT)

        // With scale 1.5 this is dp(12), applied on all four sides of the heart.
        val padding = dp(8 * scale).toInt()
        binding.heartImageView.setPadding(padding, padding, padding, padding)
        binding.rankTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22 * scale)

        // Scale the heart and rank image sizes with the item scale
        val constraintSet = ConstraintSet().also {
            it.clone(binding.container)
            // Padding is added on both sides, so the 24 by 26 icon area is kept inside the padded
            // button.
            it.constrainHeight(binding.heartImageView.id, dp(24 * scale).toInt() + padding * 2)
            it.constrainWidth(binding.heartImageView.id, dp(26 * scale).toInt() + padding * 2)

            it.constrainHeight(binding.rankImageView.id, dp(24 * scale).toInt())
            it.constrainWidth(binding.rankImageView.id, dp(28 * scale).toInt())
            it.setMargin(binding.rankImageView.id, ConstraintSet.TOP, padding)
            it.setMargin(binding.rankImageView.id, ConstraintSet.START, padding)
        }
        // Changes made in the set take effect only when it is applied.
        constraintSet.applyTo(binding.container)

        binding.viewModel = viewModel

        // A null listener leaves the click as a no-op; the callback receives the item's image
        // view.
        itemView.setOnOneClickListener {
            itemClickListener?.invoke(binding.imageView)
        }
        binding.heartImageView.setOnClickListener {
            likeImageViewClickListener?.invoke()
        }
    }

    companion object {
        fun createViewHolder(parent: ViewGroup?, scale: Float): RankingWorkViewHolder =
            DataBindingUtil.inflate<ViewHolderRankingWorkBinding>(
                LayoutInflater.from(parent?.context),
                R.layout.view_holder_ranking_work,
                parent,
                false
            ).run { RankingWorkViewHolder(this, scale) }
    }
}
