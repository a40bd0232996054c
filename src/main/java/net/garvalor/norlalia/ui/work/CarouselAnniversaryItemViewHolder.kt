/*
 * Inflates one anniversary tile for the carousel from its data-bound layout, and bind copies the
 * view model's drawable resource and title into that layout.
 */
package net.garvalor.norlalia.ui.work

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderCarouselAnniversaryItemBinding

class CarouselAnniversaryItemViewHolder(val binding: ViewHolderCarouselAnniversaryItemBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun createViewHolder(parent: ViewGroup?): CarouselAnniversaryItemViewHolder {

            val inflater = LayoutInflater.from(parent?.context)
            // Passing false leaves attaching the row to the RecyclerView, while the parent still
            // supplies the layout params for the inflated root.
            val binding = DataBindingUtil.inflate<ViewHolderCarouselAnniversaryItemBinding>(
                inflater, R.layout.view_holder_carousel_anniversary_item, parent, false
            )
            return CarouselAnniversaryItemViewHolder(binding)
        }
    }

    fun bind(viewModel: CarouseAnniversaryItemViewModel) {
        binding.imageView.setImageResource(viewModel.imageResourceId)
        binding.textView.text = viewModel.title
    }
}
