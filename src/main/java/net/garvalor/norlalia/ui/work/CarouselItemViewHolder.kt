/*
 * Inflates and fills one regular carousel card: an image loaded from a URL, a coloured label, a
 * title, optional body text and a tappable by-name line. The factory inflates the layout without
 * attaching it, and bind writes every field and the click listener again on each call, so a reused
 * holder shows no data left over from its previous item.
 */
package net.garvalor.norlalia.ui.work

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderCarouselItemBinding
import net.garvalor.norlalia.extension.setImageUrl

class CarouselItemViewHolder(val binding: ViewHolderCarouselItemBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun createViewHolder(parent: ViewGroup?): CarouselItemViewHolder {

            val inflater = LayoutInflater.from(parent?.context)
            val binding = DataBindingUtil.inflate<ViewHolderCarouselItemBinding>(
                inflater, R.layout.view_holder_carousel_item, parent, false
            )
            return CarouselItemViewHolder(binding)
        }
    }

    fun bind(viewModel: CarouseItemViewModel, byNameClickListener: () -> Unit) {
        binding.imageView.setImageUrl(viewModel.carouselItem.imageUrl)
        // Color.parseColor throws IllegalArgumentException when labelHexColor is not a colour
        // string it accepts, such as "#RRGGBB".
        binding.labelTextView.setBackgroundColor(Color.parseColor(viewModel.carouselItem.labelHexColor))
        binding.labelTextView.text = viewModel.carouselItem.label
        binding.titleTextView.text = viewModel.carouselItem.title
        // Empty text uses GONE rather than INVISIBLE, so the text view takes no space in the card.
        binding.textTextView.visibility = if (viewModel.carouselItem.text.isNotEmpty()) View.VISIBLE else View.GONE
        binding.textTextView.text = viewModel.carouselItem.text
        binding.byNameTextView.text = viewModel.carouselItem.byName
        // The listener is replaced on every bind, so a recycled card only calls the callback for
        // the item it now shows.
        binding.byNameTextView.setOnClickListener {
            byNameClickListener()
        }
    }
}
