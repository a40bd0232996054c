package net.garvalor.norlalia.ui.work

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.databinding.ViewHolderCarouselBinding

/**
 * The carousel row of the works lists (the first commit names it in WorkAdapter without holding
 * it): its items side by side in a horizontal list through CarouselAdapter, with PageControl's
 * dots.
 */
class CarouselViewHolder(private val binding: ViewHolderCarouselBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        viewModel: CarouselViewModel,
        itemClickListener: ((CarouseItemViewModel) -> Unit)?,
        byNameClickListener: ((CarouseItemViewModel) -> Unit)?,
        anniversaryItemClickListener: (() -> Unit)?
    ) {
        (binding.recyclerView.adapter as CarouselAdapter).apply {
            this.itemClickListener = itemClickListener
            this.byNameClickListener = byNameClickListener
            this.anniversaryItemClickListener = anniversaryItemClickListener
            carouselItems = viewModel.carouselItems
        }
        binding.pageControl.setupRecyclerView(binding.recyclerView)
    }

    companion object {
        fun createViewHolder(parent: ViewGroup): CarouselViewHolder {
            val binding = ViewHolderCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.recyclerView.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.adapter = CarouselAdapter()
            return CarouselViewHolder(binding)
        }
    }
}
